/*
 * An ImageView measured with its width constraint used for its height too.
 */
package com.calvarel.babystoryphotoeditor.confetti.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView as tall as it is wide.
 */
public class CustomSquareImageView extends ImageView {

    public CustomSquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, a width of exactly 400 also gives a height of exactly 400.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
