/*
 * Drives the fluent ImageLoader builder into an ImageView, then checks the decoded bitmap width,
 * the scale type and the error fallback. Native graphics mode makes the PNG encode and decode
 * real, so the pixel widths are meaningful. Each assertion reads the view straight after into
 * returns, so the test expects loading to finish by then.
 */
package com.calvarel.babystoryphotoeditor.loader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.calvarel.babystoryphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageLoaderTest {

    @Test
    public void loadsAFileUriAtTheThumbnailSizeButNotTooSmallAndADrawableId() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        // Each pair is a source width and the width expected on screen. 400 × 0.25 gives 100, but
        // 160 × 0.25 would be 40 and 80 is expected, so the thumbnail factor is not applied below
        // some minimum size.
        int[][] sizesAndShown = {{400, 100}, {160, 80}};
        for (int[] sizeAndShown : sizesAndShown) {
            File file = new File(context.getCacheDir(), sizeAndShown[0] + ".png");
            FileOutputStream out = new FileOutputStream(file);
            // Only the width varies between cases; the height stays 20.
            Bitmap.createBitmap(sizeAndShown[0], 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            ImageLoader.with(context).load(Uri.fromFile(file).toString()).thumbnail(0.25f).centerCrop()
                    .placeholder(R.drawable.no_image).into(view);
            assertEquals(sizeAndShown[1], ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        }
        // The centerCrop call must carry through to the view's scale type.
        assertEquals(ImageView.ScaleType.CENTER_CROP, view.getScaleType());

        ImageLoader.with(context).load(Integer.valueOf(R.drawable.sb28)).fitCenter().into(view);
        // A resource id passed as an Integer is expected to load the drawable itself, shown 48
        // pixels wide.
        assertEquals(48, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aSourceThatCannotBeLoadedShowsTheErrorDrawable() {
        Context context = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(context);
        ImageLoader.with(context).load("file:///no/such/picture.png").placeholder(R.drawable.sb28)
                .error(R.drawable.no_image).into(view);
        // getCreatedFromResId names the resource behind the drawable, which shows that the error
        // image replaced the placeholder.
        assertEquals(R.drawable.no_image, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
