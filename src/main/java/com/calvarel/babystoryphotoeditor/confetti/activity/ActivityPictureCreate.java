package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.app.Activity;
import android.graphics.Bitmap;

import com.calvarel.babystoryphotoeditor.utils.EditCallback;

public class ActivityPictureCreate extends Activity implements EditCallback {
    public static Activity activityInstance;
    public static Bitmap selectedBitmap;

    @Override
    public void onEditFinished(int result) {
    }
}
