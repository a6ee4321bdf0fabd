package com.calvarel.babystoryphotoeditor.fetch;

import com.calvarel.babystoryphotoeditor.loader.LoadOptions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * {@link com.calvarel.babystoryphotoeditor.fetch.DataFetcher} implementation that simply returns
 * an {@link java.io.InputStream} from a wrapped byte array. Will not generate an intermediate copy
 * of this byte array and will simply wrap the given array on each request instead.
 */
public class ByteArrayFetcher implements DataFetcher<InputStream> {
    public final byte[] data;
    public final String id;

    public ByteArrayFetcher(byte[] data, String id) {
        this.data = data;
        this.id = id;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public InputStream load(LoadOptions options) {
        // Each call wraps the same array in a fresh stream, so every load starts at the first
        // byte. Writes to the array after construction show up in later loads.
        return new ByteArrayInputStream(data);
    }

    @Override
    public void cancel() {
        // Do nothing.
    }

    /**
     * Nothing to release, because the stream only reads from memory.
     */
    @Override
    public void close() { }
}
