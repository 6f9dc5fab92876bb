package org.lorvono;

import android.support.v4.app.FragmentActivity;

/**
 * Base of every screen: a support FragmentActivity, so screens with pages of fragments can use
 * getSupportFragmentManager().
 */
public class BaseActivity extends FragmentActivity {
}
