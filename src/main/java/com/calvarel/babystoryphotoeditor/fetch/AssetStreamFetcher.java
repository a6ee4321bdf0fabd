package com.calvarel.babystoryphotoeditor.fetch;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an input stream to an asset that can be used to fetch image data.
 */
public class AssetStreamFetcher extends AssetFetcher<InputStream> {
    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    public InputStream openAsset(AssetManager assetManager, String path) throws IOException {
        // The path is relative to the assets root. A missing asset makes load() throw IOException.
        return assetManager.open(path);
    }

    @Override
    public void closeData(InputStream data) throws IOException {
        data.close();
    }
}
