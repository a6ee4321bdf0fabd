/*
 * Offers a row of colour effect buttons over the editor's shared picture. Each button carries its
 * effect index as a tag. Tapping one redraws the untouched original through that effect's colour
 * matrix, so effects replace each other rather than stacking. OK writes the shown result to
 * ActivityPhotoEditor.editedBitmap.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.base.BaseActivity;

/**
 * A row of colour effects; a tap previews one on the editor's picture, OK keeps it.
 */
public class ActivityEffects extends BaseActivity implements View.OnClickListener {
    /**
     * The position of each name is the index that effect uses, so this order must match the cases
     * in effect.
     */
    public static final int[] EFFECT_NAMES = {R.string.effect_none, R.string.effect_grey,
            R.string.effect_sepia, R.string.effect_invert, R.string.effect_warm, R.string.effect_cool};
    public ImageView imageView;
    public Bitmap original;
    public Bitmap bitmap;
    public LinearLayout effectRow;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        original = ActivityPhotoEditor.editedBitmap;
        bitmap = original;
        imageView = showTool(R.string.tool_effects, bitmap, this);
        HorizontalScrollView scroll = new HorizontalScrollView(this);
        effectRow = new LinearLayout(this);
        scroll.addView(effectRow);
        ((LinearLayout) findViewById(R.id.controls)).addView(scroll);
        for (int i = 0; i < EFFECT_NAMES.length; i++) {
            Button button = new Button(this);
            button.setText(EFFECT_NAMES[i]);
            // The index is stored as the tag; onClick reads it back to choose the matrix.
            button.setTag(i);
            button.setOnClickListener(this);
            effectRow.addView(button);
        }
    }

    /**
     * The colour matrix of effect number index.
     */
    public static ColorMatrix effect(int index) {
        // Starts as the identity, so index 0 and any unknown index leave the picture unchanged.
        ColorMatrix matrix = new ColorMatrix();
        switch (index) {
            case 1:
                matrix.setSaturation(0);
                break;
            case 2:
                // Greys first, then scales red, green and blue by their own factors to tint the
                // grey.
                matrix.setSaturation(0);
                ColorMatrix tint = new ColorMatrix();
                tint.setScale(1f, 0.89f, 0.71f, 1f);
                matrix.postConcat(tint);
                break;
            case 3:
                // Each colour channel becomes 255 minus itself, and alpha is kept.
                matrix.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            case 4:
                // Scales red up and blue down by 15 percent; case 5 does the reverse.
                matrix.setScale(1.15f, 1f, 0.85f, 1f);
                break;
            case 5:
                matrix.setScale(0.85f, 1f, 1.15f, 1f);
                break;
            default:
                break;
        }
        return matrix;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_bck) {
            finish();
        } else if (view.getId() == R.id.btn_ok) {
            ActivityPhotoEditor.editedBitmap = bitmap;
            finish();
        } else {
            bitmap = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(effect((Integer) view.getTag())));
            new Canvas(bitmap).drawBitmap(original, 0, 0, paint);
            imageView.setImageBitmap(bitmap);
        }
    }
}
