/*
 * Rotates or flips the editor's shared picture with four buttons. Each tap replaces the current
 * bitmap with a transformed copy of it, so taps accumulate; for example, two right turns give a
 * half turn. OK writes the result to ActivityPhotoEditor.editedBitmap, and Back discards it.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.base.BaseActivity;

/**
 * Turns the editor's picture left or right, or flips it; OK keeps the result.
 */
public class ActivityOrientation extends BaseActivity implements View.OnClickListener {
    public ImageView imageView;
    /**
     * Starts as the editor's picture and is replaced on every tap; no copy of the starting picture
     * is kept.
     */
    public Bitmap bitmap;
    public Button rotateLeft, rotateRight, flipHorizontal, flipVertical;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bitmap = ActivityPhotoEditor.editedBitmap;
        imageView = showTool(R.string.tool_rotate, bitmap, this);
        LinearLayout row = new LinearLayout(this);
        ((LinearLayout) findViewById(R.id.controls)).addView(row);
        rotateLeft = addButton(row, R.string.rotate_left);
        rotateRight = addButton(row, R.string.rotate_right);
        flipHorizontal = addButton(row, R.string.flip_horizontal);
        flipVertical = addButton(row, R.string.flip_vertical);
    }

    public Button addButton(LinearLayout row, int label) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(this);
        // A width of 0 with weight 1 gives the four buttons equal shares of the row.
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_bck) {
            finish();
            return;
        }
        if (view.getId() == R.id.btn_ok) {
            ActivityPhotoEditor.editedBitmap = bitmap;
            finish();
            return;
        }
        Matrix matrix = new Matrix();
        if (view == rotateLeft) {
            matrix.postRotate(-90);
        } else if (view == rotateRight) {
            matrix.postRotate(90);
        } else if (view == flipHorizontal) {
            matrix.postScale(-1, 1);
        } else {
            matrix.postScale(1, -1);
        }
        // A quarter turn swaps width and height, so an 800x600 picture becomes 600x800. The true
        // argument filters the pixels as they are transformed.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        imageView.setImageBitmap(bitmap);
    }
}
