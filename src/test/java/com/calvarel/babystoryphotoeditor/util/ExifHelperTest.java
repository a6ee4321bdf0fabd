/*
 * Checks that ExifHelper.getRotation turns the EXIF orientation tag into degrees: 90, 180 and 270
 * for the rotate values and 0 otherwise. It writes a small 8×4 JPEG with each tag through a helper
 * from another test.
 */
package com.calvarel.babystoryphotoeditor.util;

import static org.junit.Assert.assertEquals;

import android.media.ExifInterface;

import com.calvarel.babystoryphotoeditor.confetti.activity.ActivityMugGamesMainTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExifHelperTest {

    @Test
    public void rotationFollowsTheOrientationTagAndIsZeroWithoutOne() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        int[][] cases = {{ExifInterface.ORIENTATION_ROTATE_90, 90},
                {ExifInterface.ORIENTATION_ROTATE_180, 180},
                {ExifInterface.ORIENTATION_ROTATE_270, 270},
                {ExifInterface.ORIENTATION_FLIP_HORIZONTAL, 0},
                {0, 0}};
        for (int[] c : cases) {
            File jpeg = ActivityMugGamesMainTest.writeJpeg(new File(dir, "exif" + c[0] + ".jpg"), 8, 4, c[0]);
            assertEquals(c[1], ExifHelper.getRotation(jpeg.getPath()));
        }
        // A file that does not exist gives 0, not an exception.
        assertEquals(0, ExifHelper.getRotation(new File(dir, "missing.jpg").getPath()));
    }
}
