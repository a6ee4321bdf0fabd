/*
 * Base for fetchers that open a URI through the ContentResolver. load opens the data with the
 * subclass's openUri and keeps it in data, and close later hands that same value to closeData, so
 * each instance is meant to be used as load followed by close.
 */
package com.calvarel.babystoryphotoeditor.fetch;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.calvarel.babystoryphotoeditor.loader.LoadOptions;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements DataFetcher<T> {
    public final Uri uri;
    public final Context context;
    public T data;

    public LocalUriFetcher(Context context, Uri uri) {
        // The application context is kept instead of the one passed in, so the fetcher does not
        // hold a shorter-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public final T load(LoadOptions options) throws FileNotFoundException {
        ContentResolver contentResolver = context.getContentResolver();
        data = openUri(uri, contentResolver);
        return data;
    }

    public abstract T openUri(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException;

    public abstract void closeData(T data) throws IOException;

    @Override
    public void close() {
        // Nothing is released if load never ran or openUri threw, since data is then still null; a
        // failed close is only logged, at verbose level.
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                if (Log.isLoggable("LocalUriFetcher", Log.VERBOSE)) {
                    Log.v("LocalUriFetcher", "failed to close data", e);
                }
            }
        }
    }

    @Override
    public String getId() {
        return uri.toString();
    }

    @Override
    public void cancel() {
        // Do nothing.
    }
}
