package com.calvarel.babystoryphotoeditor.compat;

import android.app.Activity;

public class ActivityPermissions {

    /**
     * Asks the user for the given permissions; the activity receives the answer under
     * requestCode.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
