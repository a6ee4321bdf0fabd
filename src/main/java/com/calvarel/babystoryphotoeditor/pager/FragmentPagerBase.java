package com.calvarel.babystoryphotoeditor.pager;

import android.app.FragmentManager;

import androidx.legacy.app.FragmentPagerAdapter;

/**
 * Pager adapter whose pages are android.app.Fragment instances.
 */
public abstract class FragmentPagerBase extends FragmentPagerAdapter {

    public FragmentPagerBase(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
}
