/*
 * Feeds a RecyclerView with album cards, one per AlbumItem in the given list, each showing the
 * album title and a thumbnail. Cards are inflated from card_album and wrapped in holders that look
 * up their title and thumbnail views once. Each bind then fills a holder from the item at that
 * position. The list is read on every call, so its current size and order decide what is shown.
 */
package com.calvarel.babystoryphotoeditor.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.loader.ImageLoader;
import com.calvarel.babystoryphotoeditor.model.AlbumItem;

import java.util.List;

public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

    public Context context;
    public List<AlbumItem> albums;
    public Typeface typeface;

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public ImageView thumbnail;

        public AlbumViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            thumbnail = view.findViewById(R.id.thumbnail);
        }
    }

    public AlbumAdapter(Context context, List<AlbumItem> albums) {
        this.context = context;
        // Loaded once here and reused by every bind, so the font asset is read when the adapter is
        // built rather than once per row.
        this.typeface = Typeface.createFromAsset(context.getAssets(), "GOTHAM-BOOK.OTF");
        this.albums = albums;
    }

    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView attaches the item view itself;
        // passing the parent still lets the card's layout params apply.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_album, parent, false);
        return new AlbumViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        AlbumItem album = albums.get(position);
        holder.title.setText(album.getTitle());
        holder.title.setTypeface(typeface);
        ImageLoader.with(context).load(album.getThumbnail())
                .fitCenter()
                .into(holder.thumbnail);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }
}
