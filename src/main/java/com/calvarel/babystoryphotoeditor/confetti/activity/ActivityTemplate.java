/*
 * Shows a grid of every template's thumbnail in database order and treats the tapped position as
 * the template index. SharedState.templateFromMain picks the outcome: when true, a picture screen
 * is started with loadUserFrame false and that index while this grid stays open; when false, the
 * index returns as RESULT_OK to the picture screen, which passes it to loadTemplate. Positions
 * match getFrames indices because both follow the same id order.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.adapter.ImageResourceAdapter;
import com.calvarel.babystoryphotoeditor.database.DatabaseHelper;
import com.calvarel.babystoryphotoeditor.shared.SharedState;
import com.calvarel.babystoryphotoeditor.util.FrameItem;

import java.util.List;

/**
 * The grid of the templates' thumbnails. A tap opens a new picture with that template when the
 * grid came from the main screen, else hands its index back to the picture that asked.
 */
public class ActivityTemplate extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_activity);
        ((TextView) findViewById(R.id.headertext)).setText(R.string.templates);
        findViewById(R.id.btn_ok).setVisibility(View.GONE);
        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Each thumbnail name is resolved to a drawable id; an unknown name gives 0.
        List<FrameItem> frames = DatabaseHelper.getInstance(this).getFrames();
        int[] thumbnails = new int[frames.size()];
        for (int i = 0; i < thumbnails.length; i++) {
            thumbnails[i] = getResources().getIdentifier(frames.get(i).thumbnail, "drawable", getPackageName());
        }
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new ImageResourceAdapter(this, thumbnails));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Static flag shared across screens; ActivityPictureCreate sets it false just
                // before opening this grid.
                if (SharedState.templateFromMain) {
                    Intent intent = new Intent(ActivityTemplate.this, ActivityPictureCreate.class);
                    intent.putExtra("loadUserFrame", false);
                    intent.putExtra("index", position);
                    startActivity(intent);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("index", position));
                    finish();
                }
            }
        });
    }
}
