package com.calvarel.babystoryphotoeditor.fetch;

import com.calvarel.babystoryphotoeditor.loader.LoadOptions;

import java.io.IOException;

/**
 * An interface for lazily retrieving a resource.
 *
 * @param <T> The type of data returned by this fetcher (such as an InputStream).
 */
public interface DataFetcher<T> {

    /**
     * Fetches the data from which a resource can be decoded.
     */
    T load(LoadOptions options) throws IOException;

    /**
     * Cleans up any resources opened by {@link #load}.
     */
    void close();

    /**
     * Identifies the source, such as the asset path or URI string used by the fetchers here.
     */
    String getId();

    /**
     * Every implementation shown leaves this empty.
     */
    void cancel();
}
