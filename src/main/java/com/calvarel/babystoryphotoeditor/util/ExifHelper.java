package com.calvarel.babystoryphotoeditor.util;

import android.media.ExifInterface;

public class ExifHelper {

    /**
     * The clockwise rotation in degrees (0, 90, 180 or 270) that the EXIF orientation of the
     * picture at path asks for. A file without that tag, or that cannot be read, gives 0.
     */
    public static int getRotation(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
