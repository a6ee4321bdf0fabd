package com.calvarel.babystoryphotoeditor.fileprovider;

import androidx.core.content.FileProvider;

/**
 * Hands the camera app a content URI for the file that it writes the photo to.
 */
public class FileUriProvider extends FileProvider {
}
