/*
 * Adds a solid border around the editor's shared picture. The seek bar sets its width and the
 * colour row sets its colour. Every change redraws from the untouched original into a new larger
 * bitmap, so borders never stack. OK writes the last result back to
 * ActivityPhotoEditor.editedBitmap, and Back leaves it unchanged.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.adapter.ColorAdapter;
import com.calvarel.babystoryphotoeditor.base.BaseActivity;
import com.calvarel.babystoryphotoeditor.confetti.adapter.AdapterHorizontalListView;

/**
 * Draws a border of the chosen width and colour around the editor's picture; OK keeps it.
 */
public class ActivityBorder extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
    /**
     * Colour strings given to ColorAdapter. A tapped item's colour is read back from the adapter
     * as an Integer.
     */
    public static final String[] COLORS = {"#FFFFFF", "#000000", "#F48FB1", "#90CAF9", "#FFF59D",
            "#A5D6A7", "#CE93D8", "#FFAB91"};
    public ImageView imageView;
    /**
     * The picture as it was on entry. It is never drawn on, and every redraw starts from it.
     */
    public Bitmap original;
    /**
     * The picture shown and the one OK keeps. Until the first redraw it is the original itself.
     */
    public Bitmap bitmap;
    public SeekBar widthSeekBar;
    public AdapterHorizontalListView colorListView;
    /**
     * The colour used until one is tapped. Only a width change or a colour tap redraws.
     */
    public int borderColor = Color.WHITE;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        original = ActivityPhotoEditor.editedBitmap;
        bitmap = original;
        imageView = showTool(R.string.tool_border, bitmap, this);
        LinearLayout controls = findViewById(R.id.controls);
        widthSeekBar = new SeekBar(this);
        // Caps the border at 20 percent of the shorter side.
        widthSeekBar.setMax(20);
        widthSeekBar.setOnSeekBarChangeListener(this);
        controls.addView(widthSeekBar);
        colorListView = new AdapterHorizontalListView(this, null);
        final ColorAdapter adapter = new ColorAdapter(this, COLORS);
        colorListView.setAdapter(adapter);
        colorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                borderColor = (Integer) adapter.getItem(position);
                drawBorder();
            }
        });
        controls.addView(colorListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.color_row_height)));
    }

    /**
     * The border is the seek bar's percent of the picture's shorter side, on every edge.
     */
    public void drawBorder() {
        // The multiplication comes before the integer division. For example, an 800x600 picture at
        // progress 10 gives 600*10/100 = 60 pixels, so the result is 920x720. At progress 0 the
        // border is 0 and the result is a same-size copy.
        int border = Math.min(original.getWidth(), original.getHeight()) * widthSeekBar.getProgress() / 100;
        bitmap = Bitmap.createBitmap(original.getWidth() + 2 * border, original.getHeight() + 2 * border,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills the whole canvas with the border colour. The original then covers all of it except
        // the band of width border on each edge.
        canvas.drawColor(borderColor);
        canvas.drawBitmap(original, border, border, null);
        imageView.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            // OK hands the bordered picture back to the editor; any other button just closes.
            ActivityPhotoEditor.editedBitmap = bitmap;
        }
        finish();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        drawBorder();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
