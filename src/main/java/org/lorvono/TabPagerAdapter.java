/*
 * Supplies the tab pages by creating one fragment per class in the array it was given, so the page
 * count equals the array length. FragmentPagerAdapter calls getItem only when no fragment exists
 * yet for a position. It also remembers whichever page is currently primary.
 */
package org.lorvono;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private Class<?> [] fragmentClasses;
    private String [] titles;
    private BaseFragment currentFragment;

    public TabPagerAdapter(FragmentManager manager, Class<?> [] classes ) {
        super(manager);
        this.fragmentClasses = classes;
    }

    private BaseFragment createFragment(int index) {

        BaseFragment fragment = null;
        try {
            // newInstance needs an accessible no-argument constructor. If creation fails, the
            // stack trace is printed and null is returned.
            fragment = (BaseFragment) fragmentClasses[index].newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragment;
    }

    @Override
    public BaseFragment getItem(int index) {
        return createFragment(index);
    }
    public void setTitles(String [] array) {
        this.titles = array;
    }

    @Override
    public int getCount() {
        return fragmentClasses.length;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The instanceof test already excludes null, so only a BaseFragment page becomes current.
        if(object != null && object instanceof BaseFragment) {
           currentFragment = (BaseFragment) object;
        }

    }
}
