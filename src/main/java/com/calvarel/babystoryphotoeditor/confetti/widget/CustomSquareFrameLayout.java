/*
 * A FrameLayout measured with its width constraint used for its height too.
 */
package com.calvarel.babystoryphotoeditor.confetti.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout as tall as it is wide.
 */
public class CustomSquareFrameLayout extends FrameLayout {

    public CustomSquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a width of exactly 400 also gives a height of exactly 400.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
