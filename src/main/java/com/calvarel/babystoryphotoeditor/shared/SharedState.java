package com.calvarel.babystoryphotoeditor.shared;

/**
 * State handed between screens.
 */
public class SharedState {
    /**
     * True when the template grid was opened from the main screen, so a tap opens a new picture;
     * false when a picture asked for a template and gets the chosen index back.
     */
    public static boolean templateFromMain = false;
}
