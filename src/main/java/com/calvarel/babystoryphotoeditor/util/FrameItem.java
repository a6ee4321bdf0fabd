package com.calvarel.babystoryphotoeditor.util;

/**
 * A template: its thumbnail and background drawable names. Its shapes, stickers and texts are
 * rows that carry its id.
 */
public class FrameItem {
    public int id;
    public String thumbnail;
    public String frame;
    public String type;

    public FrameItem(String thumbnail, String frame, String type) {
        this.thumbnail = thumbnail;
        this.frame = frame;
        this.type = type;
    }
}
