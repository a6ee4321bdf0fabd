package com.calvarel.babystoryphotoeditor.util;

/**
 * A text of a template or a picture. The style fields carry the text screen's extras under the
 * same names; the box is in the template's 1080-pixel square.
 */
public class TextElement {
    public int frameId;
    public String text;
    public String fontName;
    public int tColor;
    public int tAlpha;
    public int shadowColor;
    public int shadowProg;
    public String bgDrawable;
    public int bgColor;
    public int bgAlpha;
    public float posX;
    public float posY;
    public int width;
    public int height;
    public float rotation;
    public String type;
    public int order;

    public TextElement(int frameId, String text, String fontName, int tColor, int tAlpha,
                       int shadowColor, int shadowProg, String bgDrawable, int bgColor, int bgAlpha,
                       float posX, float posY, int width, int height, float rotation, String type,
                       int order) {
        this.frameId = frameId;
        this.text = text;
        this.fontName = fontName;
        this.tColor = tColor;
        this.tAlpha = tAlpha;
        this.shadowColor = shadowColor;
        this.shadowProg = shadowProg;
        this.bgDrawable = bgDrawable;
        this.bgColor = bgColor;
        this.bgAlpha = bgAlpha;
        this.posX = posX;
        this.posY = posY;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.type = type;
        this.order = order;
    }
}
