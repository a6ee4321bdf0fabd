/*
 * Robolectric tests of the picture-composing screen. setUp rebuilds the database with two
 * templates and puts a 40 x 30 green bitmap in ActivityMugGamesMain.selectedBitmap as the user's
 * picture. The second template holds a shape, a red-tinted sticker and a text. open starts the
 * screen with the same extras other screens send, shown reads the displayed bitmap, and at samples
 * it in template coordinates. The tests cover the picture alone and the drawn template. They also
 * cover a text edit round trip through ActivityText, saving into the creations list and choosing a
 * template from either entry point.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.GridView;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.database.DatabaseHelper;
import com.calvarel.babystoryphotoeditor.shared.SharedState;
import com.calvarel.babystoryphotoeditor.util.FrameItem;
import com.calvarel.babystoryphotoeditor.util.StickerElement;
import com.calvarel.babystoryphotoeditor.util.TextElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityPictureCreateTest {
    /**
     * Points that should show the user's picture are compared to this fill, so it has to differ
     * from the frame background, the red sticker and the blue text.
     */
    public static final int GREEN = 0xFF00C000;

    @Before
    public void setUp() {
        // Clearing the static instance makes getInstance build a new helper, so each test sees
        // only the rows inserted here and not a helper kept from an earlier test.
        DatabaseHelper.instance = null;
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // The first template has no elements; tests that pass index 1 get the second one below, so
        // the template grid counts two items.
        db.insertFrame(new FrameItem("raw1_1485317692788", "raw1_1485317692128", "DEFAULT"));
        // the second template: a round shape top left, a red-tinted frame sticker bottom right and a
        // text on blue top right
        int frameId = (int) db.insertFrame(new FrameItem("raw1_1485323662711", "raw1_12345", "DEFAULT"));
        // Covers the top-left 540 square of the 1080 template; the picture is expected at its
        // centre (270, 270), and the frame background at (8, 8), a corner outside the round shape.
        db.insertSticker(new StickerElement(frameId, 0, 0, 540, 540, 0, 0, "sh_38", "SHAPE", 1, -7829368, 100));
        // Covers the bottom-right quarter, so (560, 810) falls inside it and is expected to come
        // out red.
        db.insertSticker(new StickerElement(frameId, 540, 540, 540, 540, 0, 0, "k_37", "STICKER", 1, Color.RED, 100));
        // The text box covers the top-right quarter with a blue background: (560, 20) is expected
        // blue, and the tap at (810, 100) lands inside it.
        db.insertText(new TextElement(frameId, "Hi", "font10.ttf", -1, 100, -16777216, 0, "0", Color.BLUE, 255,
                540, 0, 540, 540, 0, "TEXT", 2));
        // With index -1 this bitmap is shown at its own size, so a width of 40 shows that no
        // template was drawn.
        ActivityMugGamesMain.selectedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        ActivityMugGamesMain.selectedBitmap.eraseColor(GREEN);
    }

    /**
     * Index -1 stands for "no template" and sets loadUserFrame; any other index loads that
     * template, as the template grid sends it with loadUserFrame false.
     */
    public static ActivityPictureCreate open(int index) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPictureCreate.class);
        intent.putExtra("loadUserFrame", index == -1);
        intent.putExtra("index", index);
        return Robolectric.buildActivity(ActivityPictureCreate.class, intent).setup().get();
    }

    public static Bitmap shown(ActivityPictureCreate activity) {
        // Assumes the image view holds a BitmapDrawable; any other drawable makes this cast throw.
        return ((BitmapDrawable) activity.imageView.getDrawable()).getBitmap();
    }

    /** The colour of the shown picture at a point of the template's 1080-pixel square. */
    public static int at(Bitmap picture, float x, float y) {
        // Example: a 540-pixel-wide picture gives scale 0.5, so template point (270, 270) reads
        // pixel (135, 135).
        float scale = picture.getWidth() / 1080f;
        return picture.getPixel(Math.round(x * scale), Math.round(y * scale));
    }

    @Test
    public void pictureAloneIsShownAsItIs() {
        Bitmap picture = shown(open(-1));
        assertEquals(40, picture.getWidth());
        assertEquals(GREEN, picture.getPixel(20, 15));
    }

    @Test
    public void templateIsDrawnWithThePictureInItsShapeAndItsStickerAndTextInPlace() {
        ActivityPictureCreate activity = open(1);
        Bitmap picture = shown(activity);
        // Top-left pixel of the frame image named by the second template; points not covered by
        // the shape, sticker or text are expected to match it.
        int background = BitmapFactory.decodeResource(activity.getResources(), R.drawable.raw1_12345).getPixel(0, 0);

        // With a template the result is sized to the screen width, unlike the plain picture, which
        // keeps its own 40 pixels.
        assertEquals(activity.getResources().getDisplayMetrics().widthPixels, picture.getWidth());
        assertEquals(GREEN, at(picture, 270, 270));
        assertEquals(background, at(picture, 8, 8));
        assertEquals(Color.RED, at(picture, 560, 810));
        assertEquals(Color.BLUE, at(picture, 560, 20));
        // The bottom-left quarter holds no element, so only the frame shows there.
        assertEquals(background, at(picture, 100, 1000));
    }

    @Test
    public void tappedTextIsEditedThroughTheTextScreen() {
        ActivityPictureCreate activity = open(1);
        // Template coordinates times activity.scale give bitmap pixels, and the image matrix then
        // maps those into view coordinates, where touch events are read.
        float[] point = {810 * activity.scale, 100 * activity.scale};
        activity.imageView.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and place make a tap.
        activity.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        activity.imageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1], 0));
        // The tap is expected to start the text screen with the tapped text's fields as extras.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals("Hi", edit.getStringExtra("text"));
        assertEquals(Color.BLUE, edit.getIntExtra("bgColor", 0));

        ActivityText text = Robolectric.buildActivity(ActivityText.class, edit).setup().get();
        // Runs the work the text screen posts during setup before the text is changed.
        shadowOf(Looper.getMainLooper()).idle();
        text.editText.setText("Hello baby");
        text.btnOk.performClick();
        // Hands the text screen's result back as the system would; the first text takes the new
        // words and keeps its blue background.
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, shadowOf(text).getResultIntent());

        assertEquals("Hello baby", activity.texts.get(0).text);
        assertEquals(Color.BLUE, activity.texts.get(0).bgColor);
    }

    @Test
    public void savedPictureIsListedInMyCreationsAndOpensInShare() {
        ActivityPictureCreate activity = open(1);
        // Saving is expected to write the picture and start ActivityShare with the file's path;
        // the decoded file has the same width as the shown picture.
        activity.findViewById(R.id.btn_save).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        File saved = new File(share.getStringExtra("path"));
        assertEquals(ActivityShare.class.getName(), share.getComponent().getClassName());
        assertEquals(shown(activity).getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());

        // A new creations screen is expected to list exactly one entry, the file just saved.
        ActivityMyPicture myPicture = Robolectric.buildActivity(ActivityMyPicture.class).setup().get();
        GridView grid = myPicture.findViewById(R.id.grid);
        assertEquals(1, grid.getAdapter().getCount());
        // Tapping the entry passes its path, openingAnim true and the tapped cell's width.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent opened = shadowOf(myPicture).getNextStartedActivity();
        assertEquals(saved.getAbsolutePath(), opened.getStringExtra("path"));
        assertTrue(opened.getBooleanExtra("openingAnim", false));
        assertEquals(grid.getChildAt(0).getWidth(), opened.getIntExtra("width", 0));
    }

    @Test
    public void templateGridOpensATemplateFromMainAndReturnsOneToAPicture() {
        // With the flag set, a tap in the grid starts the picture screen directly with the tapped
        // index and loadUserFrame false.
        SharedState.templateFromMain = true;
        ActivityTemplate fromMain = Robolectric.buildActivity(ActivityTemplate.class).setup().get();
        GridView grid = fromMain.findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        Intent opened = shadowOf(fromMain).getNextStartedActivity();
        assertEquals(ActivityPictureCreate.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("index", -1));
        assertFalse(opened.getBooleanExtra("loadUserFrame", true));

        ActivityPictureCreate picture = open(-1);
        // The template button clears the flag before starting the chooser, so a tap in the chooser
        // finishes it with a result instead of opening a new screen.
        picture.findViewById(R.id.btn_template).performClick();
        assertFalse(SharedState.templateFromMain);
        Intent ask = shadowOf(picture).getNextStartedActivity();
        ActivityTemplate chooser = Robolectric.buildActivity(ActivityTemplate.class, ask).setup().get();
        GridView chooserGrid = chooser.findViewById(R.id.grid);
        chooserGrid.performItemClick(chooserGrid.getChildAt(1), 1, 0);
        assertTrue(chooser.isFinishing());
        // Applying the result switches to the second template's frame and redraws it with the
        // picture inside the shape.
        shadowOf(picture).receiveResult(ask, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        assertEquals("raw1_12345", picture.frame.frame);
        assertEquals(GREEN, at(shown(picture), 270, 270));
    }
}
