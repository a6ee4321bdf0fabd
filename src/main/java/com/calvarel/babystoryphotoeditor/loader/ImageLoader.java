package com.calvarel.babystoryphotoeditor.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import com.calvarel.babystoryphotoeditor.fetch.DataFetcher;
import com.calvarel.babystoryphotoeditor.fetch.LocalUriStreamFetcher;

import java.io.InputStream;

/**
 * Loads pictures into image views: ImageLoader.with(context).load(model).into(view). A model is a
 * URI string or a drawable resource id.
 */
public class ImageLoader {
    public final Context context;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public RequestBuilder load(Object model) {
        return new RequestBuilder(fetcherFor(model));
    }

    /**
     * A String is read as a URI; an Integer is a drawable, read through its android.resource URI.
     */
    public DataFetcher<InputStream> fetcherFor(Object model) {
        Uri uri;
        if (model instanceof Integer) {
            uri = new Uri.Builder().scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                    .authority(context.getPackageName()).appendPath(String.valueOf(model)).build();
        } else {
            uri = Uri.parse(String.valueOf(model));
        }
        return new LocalUriStreamFetcher(context, uri);
    }
}
