/*
 * Builds a three-column grid of the font files at the top level of the app's assets and sends the
 * tapped font's asset name through MainPagerAdapter.dispatchEvent. The same fontPaths list feeds
 * FontAdapter and the click handler, so a grid position indexes both alike.
 */
package com.calvarel.babystoryphotoeditor.grid;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.calvarel.babystoryphotoeditor.adapter.FontAdapter;
import com.calvarel.babystoryphotoeditor.adapter.MainPagerAdapter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * The grid of the font assets, each shown in its own typeface; a tap reports its asset path.
 */
public class FontListFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ArrayList<String> fontPaths = new ArrayList<>();
        try {
            // list("") names only the top asset folder, so fonts kept in subfolders are not found.
            for (String name : getActivity().getAssets().list("")) {
                // Lower-casing first lets "Font.TTF" match as well as "font.ttf".
                String lower = name.toLowerCase();
                if (lower.endsWith(".ttf") || lower.endsWith(".otf")) {
                    fontPaths.add(name);
                }
            }
        } catch (IOException e) {
            // A listing failure keeps whatever names were gathered so far, possibly none, and the
            // grid is still shown.
            e.printStackTrace();
        }
        GridView gridView = new GridView(getActivity());
        gridView.setNumColumns(3);
        gridView.setAdapter(new FontAdapter(getActivity(), fontPaths));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainPagerAdapter.dispatchEvent(fontPaths.get(position));
            }
        });
        return gridView;
    }
}
