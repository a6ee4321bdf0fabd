/*
 * Supplies pages for a fragment pager and relays font choices. A static listener, set through
 * setListener, receives each asset path passed to dispatchEvent, so code without a reference to
 * this adapter can report a selection.
 */
package com.calvarel.babystoryphotoeditor.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import com.calvarel.babystoryphotoeditor.common.OnFontSelectedListener;
import com.calvarel.babystoryphotoeditor.grid.FontListFragment;
import com.calvarel.babystoryphotoeditor.pager.FragmentPagerBase;

public class MainPagerAdapter extends FragmentPagerBase {

    public static int pageCount = 1;
    /**
     * Static, so the most recently set listener serves every instance; dispatchEvent does nothing
     * while it is null.
     */
    public static OnFontSelectedListener listener;

    public MainPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void setListener(OnFontSelectedListener listener) {
        MainPagerAdapter.listener = listener;
    }

    public static void dispatchEvent(String assetPath) {
        if (listener != null) {
            listener.onFontSelected(assetPath);
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Fragment getItem(int i) {
        // Position 0 yields a new font list fragment; any other position yields null.
        switch (i) {
            case 0:
                return new FontListFragment();
        }

        return null;
    }
}
