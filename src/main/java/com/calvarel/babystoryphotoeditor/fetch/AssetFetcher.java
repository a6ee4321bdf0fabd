package com.calvarel.babystoryphotoeditor.fetch;

import android.content.res.AssetManager;
import android.util.Log;

import com.calvarel.babystoryphotoeditor.loader.LoadOptions;

import java.io.IOException;

/**
 * A base class for loading asset data (such as the input stream).
 *
 * @param <T> The type of data that will be obtained for the asset (such as an InputStream).
 */
public abstract class AssetFetcher<T> implements DataFetcher<T> {
    public final String assetPath;
    public final AssetManager assets;
    public T data;

    /**
     * Constructor.
     *
     * @param assets An {@link AssetManager} for accessing asset resources.
     * @param assetPath The string path to the asset.
     */
    public AssetFetcher(AssetManager assets, String assetPath) {
        this.assets = assets;
        this.assetPath = assetPath;
    }

    @Override
    public T load(LoadOptions options) throws IOException {
        // The opened data is kept in the field so that close() can release it later.
        data = openAsset(assets, assetPath);
        return data;
    }

    /**
     * Called to open the asset and obtain the desired data type (such as an InputStream).
     *
     * @param assetManager An {@link AssetManager} for the application's assets.
     * @param path The path to the asset.
     * @return The asset's data.
     * @throws IOException
     */
    public abstract T openAsset(AssetManager assetManager, String path) throws IOException;

    /**
     * Called to close the asset's data stream.
     *
     * @param data The data to close.
     * @throws IOException
     */
    public abstract void closeData(T data) throws IOException;

    @Override
    public String getId() {
        // The asset path is the id, so two fetchers for the same path report the same id.
        return assetPath;
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    @Override
    public void close() {
        // If load() was never called, or openAsset threw, data is still null and there is nothing
        // to close.
        if (data == null) {
            return;
        }

        try {
            closeData(data);
        } catch (IOException e) {
            // Close failures are never rethrown. They are only logged, and only when verbose
            // logging is enabled for the "AssetUriFetcher" tag.
            if (Log.isLoggable("AssetUriFetcher", Log.VERBOSE)) {
                Log.v("AssetUriFetcher", "Failed to close data", e);
            }
        }
    }
}
