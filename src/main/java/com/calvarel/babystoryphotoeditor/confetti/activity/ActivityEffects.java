package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.app.Activity;

public class ActivityEffects extends Activity {
}
