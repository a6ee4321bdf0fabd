package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.app.Activity;

public class ActivityCrop extends Activity {
}
