package com.calvarel.babystoryphotoeditor.loader;

/**
 * What a fetcher is asked to load for: the sample size that the picture is decoded at.
 */
public class LoadOptions {
    public int sampleSize = 1;
}
