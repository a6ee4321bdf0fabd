/*
 * Shows a colour picker dialog with a preview strip over hue, saturation and brightness seek bars.
 * The constructor splits the starting colour into HSV, sets each bar from it, and routes every
 * bar's changes back to this object, which repaints the preview. OK reads the colour back from the
 * bars through getColor and passes it to the listener. Cancel only calls the listener's cancel.
 * Nothing appears until show is called.
 */
package com.calvarel.babystoryphotoeditor.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A dialog that picks a colour with hue, saturation and brightness bars over a preview; OK hands
 * the colour to the listener, Cancel tells it so.
 */
public class ColorPickerDialog implements SeekBar.OnSeekBarChangeListener {

    /**
     * Called with the picked colour when OK is pressed.
     */
    public interface OnColorChangedListener {
        void colorChanged(ColorPickerDialog dialog, int color);

        /**
         * Called when Cancel is pressed; no colour is passed.
         */
        void cancel(ColorPickerDialog dialog);
    }

    public final AlertDialog dialog;
    public final View preview;
    /**
     * Hue in whole degrees, 0 to 360.
     */
    public final SeekBar hueBar;
    /**
     * Saturation as a percent, 0 to 100.
     */
    public final SeekBar saturationBar;
    /**
     * Brightness as a percent, 0 to 100. It is created last, so onProgressChanged uses it to tell
     * whether all three bars exist yet.
     */
    public final SeekBar valueBar;

    public ColorPickerDialog(Context context, int color, final OnColorChangedListener listener) {
        float[] hsv = new float[3];
        // Any alpha in color is lost here, because only hue, saturation and value carry over to
        // the bars; for example, opaque red gives bars 0, 100 and 100.
        Color.colorToHSV(color, hsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        hueBar = addBar(layout, 360, hsv[0]);
        saturationBar = addBar(layout, 100, hsv[1] * 100);
        valueBar = addBar(layout, 100, hsv[2] * 100);
        // The preview needs this explicit paint because the bars' change callbacks fired before
        // all the bars existed and were skipped.
        preview.setBackgroundColor(getColor());
        dialog = new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.colorChanged(ColorPickerDialog.this, getColor());
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        listener.cancel(ColorPickerDialog.this);
                    }
                })
                .create();
    }

    /**
     * Setting the progress here triggers onProgressChanged while the constructor is still running.
     * The listener is attached after that, but the bar order still matters.
     */
    public SeekBar addBar(LinearLayout layout, int max, float progress) {
        SeekBar bar = new SeekBar(layout.getContext());
        bar.setMax(max);
        bar.setProgress(Math.round(progress));
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar);
        return bar;
    }

    /**
     * The opaque colour that the three bars set.
     */
    public int getColor() {
        // Bar values are whole numbers, so a starting colour comes back only to the nearest degree
        // and percent. The result from HSVToColor is always fully opaque.
        return Color.HSVToColor(new float[]{hueBar.getProgress(),
                saturationBar.getProgress() / 100f, valueBar.getProgress() / 100f});
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // During construction hueBar or saturationBar may still be null, and getColor would then
        // fail. valueBar is assigned last, so once it is set all three bars are.
        if (valueBar != null) {
            preview.setBackgroundColor(getColor());
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
