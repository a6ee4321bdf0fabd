package com.calvarel.babystoryphotoeditor.fetch;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens a file descriptor to an asset that can be used to fetch image data.
 */
public class AssetFileDescriptorFetcher extends AssetFetcher<ParcelFileDescriptor> {

    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public ParcelFileDescriptor openAsset(AssetManager assetManager, String path) throws IOException {
        // openFd only succeeds for assets stored uncompressed. Only the ParcelFileDescriptor is
        // returned, so the asset's start offset and length within the package are not passed on.
        return assetManager.openFd(path).getParcelFileDescriptor();
    }

    @Override
    public void closeData(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
