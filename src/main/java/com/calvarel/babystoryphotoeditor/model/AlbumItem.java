package com.calvarel.babystoryphotoeditor.model;

/**
 * One card of the gift screen: an album's title and its thumbnail drawable.
 */
public class AlbumItem {
    public String title;
    public int thumbnail;

    public AlbumItem(String title, int thumbnail) {
        this.title = title;
        this.thumbnail = thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public int getThumbnail() {
        return thumbnail;
    }
}
