package com.calvarel.babystoryphotoeditor.base;

import android.app.Activity;

/**
 * Common base of the editing screens.
 */
public class BaseActivity extends Activity {
}
