/*
 * Supplies the InputStream variant of LocalUriFetcher: the stream opened from the ContentResolver
 * is what load returns and what close later shuts.
 */
package com.calvarel.babystoryphotoeditor.fetch;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * A loader for loading an {@link java.io.InputStream} from a local content URL.
 */
public class LocalUriStreamFetcher extends LocalUriFetcher<InputStream> {

    public LocalUriStreamFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public InputStream openUri(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // Throws FileNotFoundException when the URI cannot be opened; load passes it on unchanged.
        return contentResolver.openInputStream(uri);
    }

    @Override
    public void closeData(InputStream data) throws IOException {
        data.close();
    }
}
