package com.calvarel.babystoryphotoeditor.fetch;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;

import java.io.IOException;

/**
 * Opens a file descriptor to an asset that can be used to fetch image data.
 */
public class AssetFileDescriptorFetcher extends AssetFetcher<AssetFileDescriptor> {

    public AssetFileDescriptorFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public AssetFileDescriptor openAsset(AssetManager assetManager, String path) throws IOException {
        // openFd only succeeds for assets stored uncompressed. The descriptor keeps the asset's
        // start offset and length within the package.
        return assetManager.openFd(path);
    }

    @Override
    public void closeData(AssetFileDescriptor data) throws IOException {
        data.close();
    }
}
