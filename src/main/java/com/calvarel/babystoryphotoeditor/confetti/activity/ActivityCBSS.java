/*
 * Adjusts the editor's shared picture with four seek bars. Each has a range of 0 to 200, where 100
 * means no change for contrast, brightness and saturation. Every bar move calls apply, which
 * redraws from the untouched original. Saturation, contrast and brightness are applied in one
 * colour matrix pass, followed by an optional pixel-by-pixel sharpen. OK writes the result back to
 * ActivityPhotoEditor.editedBitmap.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.base.BaseActivity;

/**
 * Contrast, brightness, saturation and sharpness of the editor's picture; OK keeps them.
 */
public class ActivityCBSS extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    public ImageView imageView;
    /**
     * Never drawn on; every apply starts from it, so adjustments are not compounded.
     */
    public Bitmap original;
    public Bitmap bitmap;
    /** 100 is no change for the first three; sharpness starts at 0. */
    public SeekBar contrastSeekBar, brightnessSeekBar, saturationSeekBar, sharpnessSeekBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        original = ActivityPhotoEditor.editedBitmap;
        bitmap = original;
        imageView = showTool(R.string.tool_adjust, bitmap, this);
        LinearLayout controls = findViewById(R.id.controls);
        contrastSeekBar = addSeekBar(controls, R.string.contrast, 100);
        brightnessSeekBar = addSeekBar(controls, R.string.brightness, 100);
        saturationSeekBar = addSeekBar(controls, R.string.saturation, 100);
        sharpnessSeekBar = addSeekBar(controls, R.string.sharpness, 0);
    }

    /**
     * Adds a white label and a bar with the range 0 to 200. Setting the start progress fires
     * onProgressChanged before this bar is stored in its field.
     */
    public SeekBar addSeekBar(LinearLayout controls, int label, int progress) {
        TextView title = new TextView(this);
        title.setText(label);
        title.setTextColor(Color.WHITE);
        controls.addView(title);
        SeekBar seekBar = new SeekBar(this);
        seekBar.setMax(200);
        seekBar.setProgress(progress);
        seekBar.setOnSeekBarChangeListener(this);
        controls.addView(seekBar);
        return seekBar;
    }

    public void apply() {
        // For example, contrast at 150 gives a factor of 1.5 and brightness at 130 gives +30. The
        // offset is then (1 - 1.5) * 128 + 30 = -34, which keeps channel 128 near the middle while
        // scaling around it.
        float contrast = contrastSeekBar.getProgress() / 100f;
        float brightness = brightnessSeekBar.getProgress() - 100;
        float offset = (1 - contrast) * 128 + brightness;
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 turns the picture grey, 1 leaves it unchanged, and 2 doubles the
        // colourfulness.
        matrix.setSaturation(saturationSeekBar.getProgress() / 100f);
        // postConcat applies this matrix after the saturation, so contrast and brightness act on
        // the already saturated colours. Alpha passes through unchanged.
        matrix.postConcat(new ColorMatrix(new float[]{contrast, 0, 0, 0, offset, 0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset, 0, 0, 0, 1, 0}));
        // A fresh blank bitmap each time; drawing through the paint's colour filter fills it.
        bitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(bitmap).drawBitmap(original, 0, 0, paint);
        // At 0 the sharpen pass is skipped.
        if (sharpnessSeekBar.getProgress() > 0) {
            bitmap = sharpen(bitmap, sharpnessSeekBar.getProgress() / 100f);
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Each pixel pushed away from the mean of its four neighbours by amount.
     */
    public static Bitmap sharpen(Bitmap source, float amount) {
        // Builds the result into a new pixel array without changing the source. Each colour
        // channel becomes value + amount * (4 * value - sum of the four neighbours), clamped to
        // the range 0 to 255. For example, a value of 100 with neighbours summing 360 at amount
        // 0.5 gives 100 + 0.5 * 40 = 120.
        int width = source.getWidth();
        int height = source.getHeight();
        int[] in = new int[width * height];
        int[] out = new int[width * height];
        source.getPixels(in, 0, width, 0, 0, width, height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Neighbours past an edge are clamped to the edge pixel itself. At a border that
                // side then contributes the pixel's own value.
                int[] neighbours = {in[y * width + Math.max(x - 1, 0)], in[y * width + Math.min(x + 1, width - 1)],
                        in[Math.max(y - 1, 0) * width + x], in[Math.min(y + 1, height - 1) * width + x]};
                int pixel = in[y * width + x];
                int[] channels = new int[3];
                for (int c = 0; c < 3; c++) {
                    // Shifts of 16, 8 and 0 select red, green and blue from the packed ARGB int.
                    int shift = 16 - 8 * c;
                    int sum = 0;
                    for (int neighbour : neighbours) {
                        sum += (neighbour >> shift) & 0xFF;
                    }
                    int value = (pixel >> shift) & 0xFF;
                    channels[c] = Math.max(0, Math.min(255, Math.round(value + amount * (4 * value - sum))));
                }
                // Alpha is copied from the source pixel and is not sharpened.
                out[y * width + x] = Color.argb(Color.alpha(pixel), channels[0], channels[1], channels[2]);
            }
        }
        return Bitmap.createBitmap(out, width, height, Bitmap.Config.ARGB_8888);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            ActivityPhotoEditor.editedBitmap = bitmap;
        }
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bars are created in order and sharpness comes last. Before it exists, apply would
        // fail on a null bar.
        if (sharpnessSeekBar != null) {
            apply();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
