/*
 * Backs a grid of layout thumbnails drawn from one of the drawable-id arrays in GridResources,
 * chosen by the gridType string given at construction. getCount and getView each map the same set
 * of gridType strings to the same arrays, so the count matches the array that getView indexes
 * into. An unrecognised string gives a count of zero and therefore no cells. Images are loaded
 * through ImageLoader into recycled cells whose holder sits in the view's tag.
 */
package com.calvarel.babystoryphotoeditor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.common.GridResources;
import com.calvarel.babystoryphotoeditor.confetti.widget.CustomSquareImageView;
import com.calvarel.babystoryphotoeditor.loader.ImageLoader;

public class SnapAdapter extends BaseAdapter {
    public Context context;
    /**
     * Compared with equals on every call, so it must be non-null and match a key exactly,
     * including case: "babyGrid" starts lower-case while the other keys start upper-case.
     */
    public String gridType;

    public SnapAdapter(Context context, String gridType) {
        this.context = context;
        this.gridType = gridType;
    }

    @Override
    public int getCount() {
        // Keys are used as they stand and each is tied to its array only by this chain, e.g.
        // "SexGrid" to sixGrid and "TulbGrid" to twelveGrid. Adding a grid type means adding the
        // same branch here and in getView, or the count and the images fall out of step.
        if (gridType.equals("ZeroGrid")) {
            return GridResources.zeroGrid.length;
        } else if (gridType.equals("OneGrid")) {
            return GridResources.oneGrid.length;
        } else if (gridType.equals("TwoGrid")) {
            return GridResources.twoGrid.length;
        } else if (gridType.equals("ThreeGrid")) {
            return GridResources.threeGrid.length;
        } else if (gridType.equals("FourthGrid")) {
            return GridResources.fourGrid.length;
        } else if (gridType.equals("FiveGrid")) {
            return GridResources.fiveGrid.length;
        } else if (gridType.equals("SexGrid")) {
            return GridResources.sixGrid.length;
        } else if (gridType.equals("SevenGrid")) {
            return GridResources.sevenGrid.length;
        } else if (gridType.equals("EightGrid")) {
            return GridResources.eightGrid.length;
        } else if (gridType.equals("NineGrid")) {
            return GridResources.nineGrid.length;
        } else if (gridType.equals("TenGrid")) {
            return GridResources.tenGrid.length;
        } else if (gridType.equals("ElavinGrid")) {
            return GridResources.elevenGrid.length;
        } else if (gridType.equals("TulbGrid")) {
            return GridResources.twelveGrid.length;
        } else if (gridType.equals("ThartinGrid")) {
            return GridResources.thirteenGrid.length;
        } else if (gridType.equals("ForthtinGrid")) {
            return GridResources.fourteenGrid.length;
        } else if (gridType.equals("babyGrid")) {
            return GridResources.babyGrid.length;
        }
        // Reached for any unlisted gridType, so the grid shows nothing rather than failing.
        return 0;
    }

    /**
     * Each request center-crops the drawable into the cell with animation turned off, and passes
     * the same no_image drawable as both placeholder and error image.
     */
    public void loadImage(int resource, ImageView imageView) {
        ImageLoader.with(context).load(resource)
                .thumbnail(0.1f)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(imageView);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View view, ViewGroup parent) {
        SnapViewHolder holder;
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.item_snap, null);
            holder = new SnapViewHolder();
            holder.thumbnail = view.findViewById(R.id.thumbnail_image);
            view.setTag(holder);
        } else {
            holder = (SnapViewHolder) view.getTag();
        }
        // The position is in range only because getCount used the same array; e.g. with "TwoGrid",
        // if twoGrid held 6 ids, positions 0 to 5 are asked for and each loads twoGrid[position].
        if (gridType.equals("ZeroGrid")) {
            loadImage(GridResources.zeroGrid[position], holder.thumbnail);
        } else if (gridType.equals("OneGrid")) {
            loadImage(GridResources.oneGrid[position], holder.thumbnail);
        } else if (gridType.equals("TwoGrid")) {
            loadImage(GridResources.twoGrid[position], holder.thumbnail);
        } else if (gridType.equals("ThreeGrid")) {
            loadImage(GridResources.threeGrid[position], holder.thumbnail);
        } else if (gridType.equals("FourthGrid")) {
            loadImage(GridResources.fourGrid[position], holder.thumbnail);
        } else if (gridType.equals("FiveGrid")) {
            loadImage(GridResources.fiveGrid[position], holder.thumbnail);
        } else if (gridType.equals("SexGrid")) {
            loadImage(GridResources.sixGrid[position], holder.thumbnail);
        } else if (gridType.equals("SevenGrid")) {
            loadImage(GridResources.sevenGrid[position], holder.thumbnail);
        } else if (gridType.equals("EightGrid")) {
            loadImage(GridResources.eightGrid[position], holder.thumbnail);
        } else if (gridType.equals("NineGrid")) {
            loadImage(GridResources.nineGrid[position], holder.thumbnail);
        } else if (gridType.equals("TenGrid")) {
            loadImage(GridResources.tenGrid[position], holder.thumbnail);
        } else if (gridType.equals("ElavinGrid")) {
            loadImage(GridResources.elevenGrid[position], holder.thumbnail);
        } else if (gridType.equals("TulbGrid")) {
            loadImage(GridResources.twelveGrid[position], holder.thumbnail);
        } else if (gridType.equals("ThartinGrid")) {
            loadImage(GridResources.thirteenGrid[position], holder.thumbnail);
        } else if (gridType.equals("ForthtinGrid")) {
            loadImage(GridResources.fourteenGrid[position], holder.thumbnail);
        } else if (gridType.equals("babyGrid")) {
            loadImage(GridResources.babyGrid[position], holder.thumbnail);
        }
        return view;
    }

    public class SnapViewHolder {
        public CustomSquareImageView thumbnail;
    }
}
