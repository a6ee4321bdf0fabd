/*
 * An EditText that refits its text size whenever its text or its size changes. Starting from the
 * size it had when constructed, fitText lays the whole text out at the inner width and lowers the
 * size one pixel at a time until the layout's height fits the inner height. The size found is
 * applied in pixels.
 */
package com.calvarel.babystoryphotoeditor.confetti.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

/**
 * An EditText whose text size shrinks, from the size it was given, until the text fits its box.
 */
public class AutoFitEditText extends EditText {
    public float maxTextSize;

    public AutoFitEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Taken once from the size the view was inflated with; later fitText calls do not change
        // it, so text can grow back as it gets shorter.
        maxTextSize = getTextSize();
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fitText();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        fitText();
    }

    public void fitText() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        // Before layout the inner box is zero or less, so nothing is fitted.
        if (maxTextSize == 0 || width <= 0 || height <= 0) {
            return;
        }
        // A copy, so trial sizes leave the view's own paint alone.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // The loop stops at 1 pixel even when nothing fits; a 40-pixel start that fits at 32
        // builds nine layouts.
        while (size > 1) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder
                    .obtain(getText(), 0, getText().length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
            if (layout.getHeight() <= height) {
                break;
            }
            size--;
        }
        // Only a changed size is set, which saves a relayout when the text already fits.
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
