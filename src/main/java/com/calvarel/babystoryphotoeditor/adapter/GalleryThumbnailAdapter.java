/*
 * Shows a grid of square thumbnails for a list of image URIs held by the ArrayAdapter base. Each
 * cell's holder remembers the URI it last loaded. A recycled cell that is rebound to that same URI
 * skips the image request and keeps its current picture.
 */
package com.calvarel.babystoryphotoeditor.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.confetti.widget.CustomSquareFrameLayout;
import com.calvarel.babystoryphotoeditor.confetti.widget.CustomSquareImageView;
import com.calvarel.babystoryphotoeditor.loader.ImageLoader;

import java.util.List;

public class GalleryThumbnailAdapter extends ArrayAdapter<Uri> {

    public Context context;

    public GalleryThumbnailAdapter(Context context, List<Uri> thumbnailUris) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the base
        // class's default view creation.
        super(context, 0, thumbnailUris);
        this.context = context;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        GalleryThumbnailHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getContext())
                    .inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            holder = new GalleryThumbnailHolder(view);
            view.setTag(holder);
        } else {
            holder = (GalleryThumbnailHolder) view.getTag();
        }

        Uri uri = getItem(position);

        // A load starts only when the cell is fresh (no URI yet) or was last showing a different
        // URI; the URI itself must be non-null, since toString is called on it.
        if (holder.uri == null || !holder.uri.equals(uri)) {
            ImageLoader.with(context).load(uri.toString())
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into(holder.thumbnail);
            // Recorded after the request is issued so the next bind of this cell can compare
            // against it.
            holder.uri = uri;
        }

        return view;
    }

    public class GalleryThumbnailHolder {

        public CustomSquareFrameLayout root;
        public CustomSquareImageView thumbnail;
        public Uri uri;

        public GalleryThumbnailHolder(View view) {
            root = view.findViewById(R.id.root);
            thumbnail = root.findViewById(R.id.thumbnail_image);
        }
    }
}
