/*
 * Lists the PNG files of the creations folder on external storage in a grid, newest first. Tapping
 * a cell opens ActivityShare with the file's path and the cell's on-screen bounds. The openingAnim
 * flag is set in the same intent.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.adapter.GalleryThumbnailAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The saved creations, newest first; a tap opens one in the share screen, grown from its cell.
 */
public class ActivityMyPicture extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid_activity);
        ((TextView) findViewById(R.id.headertext)).setText(R.string.my_creations);
        findViewById(R.id.btn_ok).setVisibility(View.GONE);
        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // listFiles returns null when the folder is missing or unreadable; the check below then
        // leaves the grid empty.
        File[] files = new File(Environment.getExternalStorageDirectory(),
                ActivityPictureCreate.CREATIONS_FOLDER).listFiles();
        final List<File> pictures = new ArrayList<>();
        if (files != null) {
            for (File file : files) {
                // Only names ending in .png are kept, which skips folders and other files.
                if (file.getName().endsWith(".png")) {
                    pictures.add(file);
                }
            }
        }
        pictures.sort(new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // b is compared before a, which puts the most recently modified file first.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<Uri> uris = new ArrayList<>();
        // The URIs keep the sorted order, so a grid position indexes both this list and pictures.
        for (File picture : pictures) {
            uris.add(Uri.fromFile(picture));
        }
        GridView grid = findViewById(R.id.grid);
        grid.setAdapter(new GalleryThumbnailAdapter(this, uris));
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int[] location = new int[2];
                // The cell's position on the whole screen, together with its size, is sent so the
                // share screen knows where the tapped picture sat.
                view.getLocationOnScreen(location);
                Intent intent = new Intent(ActivityMyPicture.this, ActivityShare.class);
                intent.putExtra("path", pictures.get(position).getAbsolutePath());
                intent.putExtra("left", location[0]);
                intent.putExtra("top", location[1]);
                intent.putExtra("width", view.getWidth());
                intent.putExtra("height", view.getHeight());
                intent.putExtra("openingAnim", true);
                startActivity(intent);
            }
        });
    }
}
