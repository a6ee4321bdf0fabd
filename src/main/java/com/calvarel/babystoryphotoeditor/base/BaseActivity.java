package com.calvarel.babystoryphotoeditor.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvarel.babystoryphotoeditor.R;

/**
 * Common base of the editing screens.
 */
public class BaseActivity extends Activity {

    /**
     * Shows a photo-editor tool screen with its title and picture; its Back and OK go to listener.
     * Returns the view that shows the picture.
     */
    public ImageView showTool(int title, Bitmap picture, View.OnClickListener listener) {
        setContentView(R.layout.tool_activity);
        ((TextView) findViewById(R.id.headertext)).setText(title);
        findViewById(R.id.btn_bck).setOnClickListener(listener);
        findViewById(R.id.btn_ok).setOnClickListener(listener);
        ImageView imageView = findViewById(R.id.image);
        imageView.setImageBitmap(picture);
        return imageView;
    }
}
