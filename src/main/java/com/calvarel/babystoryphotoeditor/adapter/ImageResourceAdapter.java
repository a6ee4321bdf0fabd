/*
 * Backs a grid of image cells, one per drawable resource id in resIds, setting each id as the
 * cell's image. It inflates the same item_btxt_lst layout and grid_image view used for the color
 * swatches and recycles cells through a holder kept in the view's tag.
 */
package com.calvarel.babystoryphotoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvarel.babystoryphotoeditor.R;

public class ImageResourceAdapter extends BaseAdapter {

    public Context context;
    public final int[] resIds;

    public ImageResourceAdapter(Context context, int[] resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds.length;
    }

    @Override
    public Object getItem(int i) {
        // getItem and getItemId carry no data, so callers read resIds by position to learn which
        // resource was picked.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ImageResourceViewHolder holder;
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(
                    R.layout.item_btxt_lst, parent, false);
            holder = new ImageResourceViewHolder();
            holder.image = view.findViewById(R.id.grid_image);
            view.setTag(holder);
        } else {
            holder = (ImageResourceViewHolder) view.getTag();
        }
        // Set directly rather than through ImageLoader, so each bind replaces whatever image a
        // recycled cell held.
        holder.image.setImageResource(resIds[position]);
        return view;
    }

    public class ImageResourceViewHolder {
        public ImageView image;
    }
}
