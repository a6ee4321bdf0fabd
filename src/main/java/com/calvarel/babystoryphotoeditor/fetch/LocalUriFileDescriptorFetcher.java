package com.calvarel.babystoryphotoeditor.fetch;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A loader for loading an {@link android.content.res.AssetFileDescriptor} from a local file URL.
 */
public class LocalUriFileDescriptorFetcher extends LocalUriFetcher<AssetFileDescriptor> {

    public LocalUriFileDescriptorFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    public AssetFileDescriptor openUri(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // Opened read-only with mode "r". A missing or unreadable URI surfaces from load() as
        // FileNotFoundException. A file inside the package keeps its start offset and length.
        return contentResolver.openAssetFileDescriptor(uri, "r");
    }

    @Override
    public void closeData(AssetFileDescriptor data) throws IOException {
        data.close();
    }
}
