package org.lorvono;

import android.support.v4.app.Fragment;

/**
 * Base of the app-list pages shown by TabPagerAdapter.
 */
public class BaseFragment extends Fragment {
}
