package com.calvarel.babystoryphotoeditor.util;

/**
 * A picture slot ("SHAPE") or a sticker ("STICKER") of a template. Positions and sizes are in the
 * template's 1080-pixel square. A yRotation of -180 mirrors it, a color other than 0 tints it,
 * and opacity is in percent.
 */
public class StickerElement {
    public int frameId;
    public float posX;
    public float posY;
    public int width;
    public int height;
    public float rotation;
    public float yRotation;
    public String drawableName;
    public String type;
    public int order;
    public int color;
    public int opacity;

    public StickerElement(int frameId, float posX, float posY, int width, int height,
                          float rotation, float yRotation, String drawableName, String type,
                          int order, int color, int opacity) {
        this.frameId = frameId;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.yRotation = yRotation;
        this.drawableName = drawableName;
        this.type = type;
        this.order = order;
        this.color = color;
        this.opacity = opacity;
    }
}
