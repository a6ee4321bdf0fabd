package com.calvarel.babystoryphotoeditor.common;

/**
 * Receives the asset path of the font chosen in the font grid.
 */
public interface OnFontSelectedListener {
    void onFontSelected(String assetPath);
}
