/*
 * Backs a grid of text cells, one per font asset path, rendering each cell's label in the typeface
 * loaded from that path; cells are recycled through a holder kept in the view's tag.
 */
package com.calvarel.babystoryphotoeditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calvarel.babystoryphotoeditor.R;

import java.util.ArrayList;

public class FontAdapter extends BaseAdapter {
    public Context context;
    public final ArrayList<String> fontPaths;

    public FontAdapter(Context context, ArrayList<String> fontPaths) {
        this.context = context;
        this.fontPaths = fontPaths;
    }

    @Override
    public int getCount() {
        return fontPaths.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object is offered, so a click handler has to map the position back to fontPaths
        // itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // shows each font asset as the typeface of a text cell
    public View getView(int position, View view, ViewGroup parent) {
        FontViewHolder holder;
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.assets_grid, null);
            holder = new FontViewHolder();
            holder.label = view.findViewById(R.id.grid_text);
            view.setTag(holder);
        } else {
            holder = (FontViewHolder) view.getTag();
        }
        // A new Typeface is read from assets on every bind, including when a recycled cell is
        // rebound, so each path must name an existing font asset.
        holder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths.get(position)));
        return view;
    }

    public class FontViewHolder {
        public TextView label;
    }
}
