/*
 * Shows a four-column grid of the baby frames below the editor's shared picture. Tapping a frame
 * copies the untouched original and draws that frame stretched over it. Each tap replaces the
 * previous frame rather than adding to it. OK writes the framed result to
 * ActivityPhotoEditor.editedBitmap, and Back leaves the picture unchanged.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.adapter.SnapAdapter;
import com.calvarel.babystoryphotoeditor.base.BaseActivity;
import com.calvarel.babystoryphotoeditor.common.GridResources;

/**
 * A grid of the baby frames; a tap lays that frame over the editor's picture, OK keeps it.
 */
public class ActivityFrames extends BaseActivity implements View.OnClickListener {
    public ImageView imageView;
    public Bitmap original;
    public Bitmap bitmap;
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        original = ActivityPhotoEditor.editedBitmap;
        bitmap = original;
        imageView = showTool(R.string.tool_frames, bitmap, this);
        gridView = new GridView(this);
        gridView.setNumColumns(4);
        // The grid position must line up with GridResources.babyGrid, which the tap handler
        // indexes.
        gridView.setAdapter(new SnapAdapter(this, "babyGrid"));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A mutable copy is needed to draw on; the original itself is never changed.
                bitmap = original.copy(Bitmap.Config.ARGB_8888, true);
                Bitmap frame = BitmapFactory.decodeResource(getResources(), GridResources.babyGrid[position]);
                // A null source rectangle uses the whole frame. It is stretched to the picture's
                // exact size whatever its own proportions, with filtering to smooth the scaling.
                new Canvas(bitmap).drawBitmap(frame, null, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                        new Paint(Paint.FILTER_BITMAP_FLAG));
                imageView.setImageBitmap(bitmap);
            }
        });
        ((LinearLayout) findViewById(R.id.controls)).addView(gridView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, getResources()
                        .getDimensionPixelSize(R.dimen.tool_grid_height)));
    }

    @Override
    public void onClick(View view) {
        // Only OK hands the framed picture back; Back just closes.
        if (view.getId() == R.id.btn_ok) {
            ActivityPhotoEditor.editedBitmap = bitmap;
        }
        finish();
    }
}
