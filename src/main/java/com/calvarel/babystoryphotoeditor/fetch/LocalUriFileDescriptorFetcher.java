package com.calvarel.babystoryphotoeditor.fetch;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A loader for loading an {@link android.os.ParcelFileDescriptor} from a local file URL.
 */
public class LocalUriFileDescriptorFetcher extends LocalUriFetcher<ParcelFileDescriptor> {

    public LocalUriFileDescriptorFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public ParcelFileDescriptor openUri(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // Opened read-only with mode "r". A missing or unreadable URI surfaces from load() as
        // FileNotFoundException.
        return contentResolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }

    @Override
    public void closeData(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
