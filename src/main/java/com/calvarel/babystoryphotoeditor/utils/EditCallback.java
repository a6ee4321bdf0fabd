package com.calvarel.babystoryphotoeditor.utils;

/**
 * Told by the photo editor when its Done has stored the edited picture.
 */
public interface EditCallback {
    void onEditFinished(int result);
}
