/*
 * Robolectric tests of the photo editor tools, which all work on the static
 * ActivityPhotoEditor.editedBitmap: each tool reads it when it opens and replaces it only on OK.
 * setUp fills that field with a 40 x 20 picture, red on the left half and blue on the right, so
 * that every result can be checked by sampling known pixels. The tests cover orientation, effects,
 * the adjustments, crop, frames and border. They also check that Done hands the result back to an
 * open picture screen, and that an image shared from another app opens a new picture screen or,
 * when unreadable, closes the editor.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.common.GridResources;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoEditorToolsTest {
    /**
     * Kept so tests can check that a dropped change leaves this same object in place, and so they
     * can restore it after an OK has replaced editedBitmap.
     */
    public Bitmap picture;

    /** A 40 x 20 picture: red on the left half, blue on the right. */
    @Before
    public void setUp() {
        picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // Blue fills the whole picture first; red is then drawn over columns 0 to 19.
        canvas.drawColor(Color.BLUE);
        Paint red = new Paint();
        red.setColor(Color.RED);
        canvas.drawRect(0, 0, 20, 20, red);
        ActivityPhotoEditor.editedBitmap = picture;
        // Cleared so no picture screen from an earlier test is found; the tests that need one open
        // it themselves.
        ActivityPictureCreate.activityInstance = null;
    }

    public static <T extends Activity> T tool(Class<T> type, Intent intent) {
        // A null intent is replaced with an empty one, as the tools read optional extras.
        return Robolectric.buildActivity(type, intent == null ? new Intent() : intent).setup().get();
    }

    public static void ok(Activity activity) {
        // Every tool is expected to have a btn_ok that closes it.
        activity.findViewById(R.id.btn_ok).performClick();
        assertTrue(activity.isFinishing());
    }

    public static Bitmap edited() {
        return ActivityPhotoEditor.editedBitmap;
    }

    @Test
    public void orientationTurnsAndFlipsAndBackDropsTheChange() {
        ActivityOrientation dropped = tool(ActivityOrientation.class, null);
        dropped.rotateRight.performClick();
        dropped.findViewById(R.id.btn_bck).performClick();
        // Back must leave the very same bitmap in place, not an edited copy.
        assertSame(picture, edited());

        ActivityOrientation orientation = tool(ActivityOrientation.class, null);
        // Rotating right makes the picture 20 x 40 with the red half on top; the vertical flip
        // then puts blue on top and red at the bottom.
        orientation.rotateRight.performClick();
        orientation.flipVertical.performClick();
        ok(orientation);
        assertEquals(20, edited().getWidth());
        assertEquals(40, edited().getHeight());
        assertEquals(Color.BLUE, edited().getPixel(10, 5));
        assertEquals(Color.RED, edited().getPixel(10, 35));

        // The OK above replaced editedBitmap, so it is restored before the next tool.
        ActivityPhotoEditor.editedBitmap = picture;
        ActivityOrientation flip = tool(ActivityOrientation.class, null);
        // The horizontal flip puts red on the right; rotating left then brings that right edge to
        // the top, so (10, 5) is red.
        flip.flipHorizontal.performClick();
        flip.rotateLeft.performClick();
        ok(flip);
        assertEquals(Color.RED, edited().getPixel(10, 5));
    }

    @Test
    public void effectsPreviewOnTapAndOkKeepsTheLastOne() {
        ActivityEffects effects = tool(ActivityEffects.class, null);
        // Tapping an effect only changes the preview in effects.bitmap; item 1 is expected to turn
        // the picture grey, with three equal channels.
        effects.effectRow.getChildAt(1).performClick();
        int grey = effects.bitmap.getPixel(5, 5);
        assertEquals(Color.red(grey), Color.green(grey));
        assertEquals(Color.green(grey), Color.blue(grey));
        effects.effectRow.getChildAt(3).performClick();
        // OK keeps the last effect tapped, item 3: red comes out cyan and blue comes out yellow,
        // as 255 minus each channel gives.
        ok(effects);
        assertEquals(Color.CYAN, edited().getPixel(5, 5));
        assertEquals(Color.YELLOW, edited().getPixel(35, 5));
    }

    @Test
    public void adjustSetsBrightnessSaturationAndSharpness() {
        ActivityCBSS adjust = tool(ActivityCBSS.class, null);
        // Red (255, 0, 0) is expected to become (255, 50, 50): with 100 as no change, progress 150
        // adds 50 to each channel, and red stays clamped at 255.
        adjust.brightnessSeekBar.setProgress(150);
        ok(adjust);
        assertEquals(Color.rgb(255, 50, 50), edited().getPixel(5, 5));

        // Starts from the brightened picture; saturation 0 is expected to give equal red and blue.
        ActivityCBSS grey = tool(ActivityCBSS.class, null);
        grey.saturationSeekBar.setProgress(0);
        ok(grey);
        int pixel = edited().getPixel(5, 5);
        assertEquals(Color.red(pixel), Color.blue(pixel));

        // Sharpness is checked on the original picture, not on the greyed one.
        ActivityPhotoEditor.editedBitmap = picture;
        ActivityCBSS sharp = tool(ActivityCBSS.class, null);
        sharp.sharpnessSeekBar.setProgress(50);
        ok(sharp);
        // at the edge each side is pushed away from the other; away from it nothing changes
        assertEquals(Color.RED, edited().getPixel(5, 5));
        assertEquals(0, Color.blue(edited().getPixel(19, 5)));
        assertEquals(0, Color.red(edited().getPixel(20, 5)));
    }

    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        // One move event between the down and the up, all with the same timestamp.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void cropResizesFromACornerMovesFromInsideAndCropsOnOk() {
        // The forcal extra sets the height of the image area in pixels.
        ActivityCrop crop = tool(ActivityCrop.class, new Intent().putExtra("forcal", 200));
        assertEquals(200, crop.findViewById(R.id.image_area).getHeight());
        ActivityCrop.CropView view = crop.cropView;
        RectF shown = new RectF();
        // The crop rectangle is held in picture pixels and starts as the whole picture; the view
        // matrix maps it to screen coordinates for the touches.
        view.matrix.mapRect(shown, view.crop);
        // the bottom-right corner to the middle, then the rectangle dragged to the right edge
        drag(view, shown.right, shown.bottom, shown.centerX(), shown.centerY());
        assertEquals(new RectF(0, 0, 20, 10), view.crop);
        float right = shown.right;
        view.matrix.mapRect(shown, view.crop);
        // Dragging from inside moves the rectangle without resizing it; 20 picture pixels to the
        // right gives (20, 0, 40, 10), the blue half.
        drag(view, shown.centerX(), shown.centerY(), right, shown.centerY());
        assertEquals(new RectF(20, 0, 40, 10), view.crop);
        ok(crop);
        assertEquals(20, edited().getWidth());
        assertEquals(10, edited().getHeight());
        assertEquals(Color.BLUE, edited().getPixel(0, 0));

        // a corner drag that leaves half pixels still crops to the rectangle shown
        ActivityPhotoEditor.editedBitmap = picture;
        ActivityCrop half = tool(ActivityCrop.class, new Intent().putExtra("forcal", 200));
        // A point in picture pixels, mapped to the screen so that the drag ends exactly there.
        float[] point = {10.5f, 5.5f};
        half.cropView.matrix.mapPoints(point);
        half.cropView.matrix.mapRect(shown, half.cropView.crop);
        drag(half.cropView, shown.left, shown.top, point[0], point[1]);
        assertEquals(new RectF(10.5f, 5.5f, 40, 20), half.cropView.crop);
        ok(half);
        // The expected size fits left and top rounded up to 11 and 6: width 40 - 11 = 29 and
        // height 20 - 6 = 14, and column 9 is then source column 20, the first blue one.
        assertEquals(29, edited().getWidth());
        assertEquals(14, edited().getHeight());
        assertEquals(Color.RED, edited().getPixel(8, 0));
        assertEquals(Color.BLUE, edited().getPixel(9, 0));
    }

    @Test
    public void frameIsLaidOverThePicture() {
        ActivityFrames frames = tool(ActivityFrames.class, null);
        // The grid is expected to have one cell for each entry of GridResources.babyGrid.
        assertEquals(GridResources.babyGrid.length, frames.gridView.getAdapter().getCount());
        frames.gridView.performItemClick(frames.gridView.getChildAt(0), 0, 0);
        ok(frames);
        int frameColor = BitmapFactory.decodeResource(frames.getResources(), GridResources.babyGrid[0]).getPixel(0, 0);
        // The frame's own top-left pixel shows at the corner, while (10, 10) still shows the red
        // picture.
        assertEquals(frameColor, edited().getPixel(0, 0));
        assertEquals(Color.RED, edited().getPixel(10, 10));
    }

    @Test
    public void borderOfTheChosenWidthAndColourGoesAroundThePicture() {
        ActivityBorder border = tool(ActivityBorder.class, null);
        // Progress 10 is expected to add 2 pixels on each side, giving 40 + 4 = 44 by 20 + 4 = 24;
        // colour item 1 gives black.
        border.widthSeekBar.setProgress(10);
        border.colorListView.performItemClick(border.colorListView.getChildAt(1), 1, 0);
        ok(border);
        assertEquals(44, edited().getWidth());
        assertEquals(24, edited().getHeight());
        assertEquals(Color.BLACK, edited().getPixel(0, 0));
        assertEquals(Color.RED, edited().getPixel(2, 2));
    }

    @Test
    public void doneHandsTheEditedPictureBackToPictureCreate() {
        // The picture screen is opened first, so Done finds it and updates it in place instead of
        // starting a new one.
        ActivityMugGamesMain.selectedBitmap = picture;
        ActivityPictureCreate create = ActivityPictureCreateTest.open(-1);
        ActivityPhotoEditor editor = tool(ActivityPhotoEditor.class, new Intent(Intent.ACTION_MAIN));
        ActivityPhotoEditor.editedBitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        editor.doneLayout.performClick();
        // The same object must reach ActivityPictureCreate.selectedBitmap, and the open screen
        // must show its width of 8.
        assertSame(ActivityPhotoEditor.editedBitmap, ActivityPictureCreate.selectedBitmap);
        assertEquals(8, ActivityPictureCreateTest.shown(create).getWidth());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void sharedImageIsEditedThenOpenedAsAGalleryPickIs() throws Exception {
        File shared = new File(Environment.getExternalStorageDirectory(), "shared.png");
        FileOutputStream out = new FileOutputStream(shared);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // A file URI of the saved picture, sent the way another app would share an image.
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared));
        ActivityPhotoEditor editor = tool(ActivityPhotoEditor.class, send);
        // Only the 2:1 ratio is checked, within 0.05, so the loaded picture may be scaled.
        assertEquals(2f, (float) edited().getWidth() / edited().getHeight(), 0.05f);

        // With no picture screen open, Done is expected to start one as open(-1) does, handing the
        // bitmap over through ActivityMugGamesMain.selectedBitmap.
        editor.doneLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(editor).getNextStartedActivity();
        assertEquals(ActivityPictureCreate.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.getBooleanExtra("loadUserFrame", false));
        assertEquals(-1, opened.getIntExtra("index", 0));
        assertSame(edited(), ActivityMugGamesMain.selectedBitmap);

        // a shared file that cannot be read is not edited: the screen says so and closes
        Intent unreadable = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shared.getParent(), "gone.png")));
        // The file was never written, so the editor is expected to show error_NotImage and finish.
        ActivityPhotoEditor failed = tool(ActivityPhotoEditor.class, unreadable);
        assertEquals(failed.getString(R.string.error_NotImage), ShadowToast.getTextOfLatestToast());
        assertTrue(failed.isFinishing());
    }
}
