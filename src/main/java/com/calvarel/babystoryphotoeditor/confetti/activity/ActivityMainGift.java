/*
 * Lists the frame albums in a vertical RecyclerView, one card per album. Each card pairs a title
 * from the album_titles string array with the first frame of the matching GridResources array. The
 * screen has only a Back button; what a card tap does is left to AlbumAdapter.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.adapter.AlbumAdapter;
import com.calvarel.babystoryphotoeditor.common.GridResources;
import com.calvarel.babystoryphotoeditor.model.AlbumItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The frame albums, a card each with its title and its first frame.
 */
public class ActivityMainGift extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gift_activity);
        ((TextView) findViewById(R.id.headertext)).setText(R.string.gift);
        // This screen has nothing to confirm, so OK is hidden.
        findViewById(R.id.btn_ok).setVisibility(View.GONE);
        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The albums pair with the titles by index, so this order must match album_titles. That
        // array needs at least sixteen entries, or the loop fails.
        int[][] albums = {GridResources.zeroGrid, GridResources.oneGrid, GridResources.twoGrid,
                GridResources.threeGrid, GridResources.fourGrid, GridResources.fiveGrid,
                GridResources.sixGrid, GridResources.sevenGrid, GridResources.eightGrid,
                GridResources.nineGrid, GridResources.tenGrid, GridResources.elevenGrid,
                GridResources.twelveGrid, GridResources.thirteenGrid, GridResources.fourteenGrid,
                GridResources.babyGrid};
        String[] titles = getResources().getStringArray(R.array.album_titles);
        List<AlbumItem> items = new ArrayList<>();
        for (int i = 0; i < albums.length; i++) {
            // Each album's first frame serves as its cover image.
            items.add(new AlbumItem(titles[i], albums[i][0]));
        }
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AlbumAdapter(this, items));
    }
}
