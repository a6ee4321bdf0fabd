/*
 * Backs a grid of color swatches. Each entry of the colors array is a color string that is parsed
 * and painted as the background of an image cell, and cells are recycled through a holder kept in
 * the view's tag.
 */
package com.calvarel.babystoryphotoeditor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvarel.babystoryphotoeditor.R;

public class ColorAdapter extends BaseAdapter {
    public Context context;
    public final String[] colors;

    public ColorAdapter(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the parsed color int boxed as an Integer, e.g. "#FF0000" gives 0xFFFF0000; a
        // string parseColor cannot read throws IllegalArgumentException.
        return Color.parseColor(colors[position]);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    // shows each color as the background of an image cell
    public View getView(int position, View view, ViewGroup parent) {
        ColorViewHolder holder;
        // A null view means no recycled cell is available, so one is inflated and its holder
        // stored as the tag; otherwise the stored holder is reused, skipping the findViewById
        // lookup.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.item_btxt_lst, parent, false);
            holder = new ColorViewHolder();
            holder.swatch = view.findViewById(R.id.grid_image);
            view.setTag(holder);
        } else {
            holder = (ColorViewHolder) view.getTag();
        }
        holder.swatch.setBackgroundColor(Color.parseColor(colors[position]));
        return view;
    }

    public class ColorViewHolder {
        public ImageView swatch;
    }
}
