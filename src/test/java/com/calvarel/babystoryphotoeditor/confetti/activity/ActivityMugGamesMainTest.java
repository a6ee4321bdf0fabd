/*
 * Robolectric tests of the main launcher screen: first-launch seeding of the template database,
 * gallery and camera picks, the privacy link and exit dialog, the screen without ads, and the
 * sample-size rule. Static helpers, also used by other tests, start the screen already seeded,
 * wait for seeding, and write JPEG files with a chosen EXIF orientation. setUp drops the
 * DatabaseHelper instance and FileProvider's cached roots before each test, so state held in
 * statics does not carry over between tests.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import androidx.core.content.FileProvider;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.database.DatabaseHelper;
import com.calvarel.babystoryphotoeditor.util.FrameItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMugGamesMainTest {

    @Before
    public void setUp() throws Exception {
        // Nulling the static instance keeps a helper made for an earlier test's application from
        // being reused.
        DatabaseHelper.instance = null;
        forgetFileProviderRoots();
    }

    /** FileProvider keeps the storage root of the first test that used it; each test has its own. */
    public static void forgetFileProviderRoots() throws Exception {
        // The cache field is private, so it is reached by reflection; if FileProvider has no field
        // of that name, getDeclaredField throws and every test fails in setUp.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the main screen as after its first launch, so that no seeding runs. */
    public static ActivityMugGamesMain startSeeded() {
        Context context = RuntimeEnvironment.getApplication();
        // Activity.getPreferences uses a file named after the activity's class name relative to
        // the package, so this is the file the screen reads; commit writes it before the activity
        // starts.
        context.getSharedPreferences("confetti.activity.ActivityMugGamesMain", Context.MODE_PRIVATE).edit()
                .putBoolean("isDataStored", true).commit();
        return Robolectric.buildActivity(ActivityMugGamesMain.class).setup().get();
    }

    public static void waitForSeeding(ActivityMugGamesMain activity) throws InterruptedException {
        // Polls every 50 ms for at most 600 rounds, about 30 seconds, then runs the tasks queued
        // on the main looper.
        for (int i = 0; i < 600 && !activity.getPreferences(Context.MODE_PRIVATE)
                .getBoolean("isDataStored", false); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static File writeJpeg(File file, int width, int height, int orientation) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A solid colour compresses to a valid JPEG of exactly the size asked for.
        bitmap.eraseColor(0xFF3366CC);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // With orientation 0 no tag is written, so ExifHelper.getRotation falls back to the
        // default and gives 0.
        if (orientation != 0) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
            exif.saveAttributes();
        }
        return file;
    }

    public static void assertOpensPictureCreate(Activity activity) {
        // getNextStartedActivity consumes the intent; the fallback values false and 0 differ from
        // the expected ones, so missing extras fail.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPictureCreate.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("loadUserFrame", false));
        assertEquals(-1, started.getIntExtra("index", 0));
    }

    @Test
    public void firstStartSeedsTheTemplatesOnceAndAsksForThePermissions() throws Exception {
        ActivityController<ActivityMugGamesMain> controller =
                Robolectric.buildActivity(ActivityMugGamesMain.class).setup();
        ActivityMugGamesMain activity = controller.get();
        // the screen is turned while the first seeding still runs
        controller.recreate();
        // Preferences live in one app file, so polling the first instance still sees the flag
        // whichever instance sets it.
        waitForSeeding(activity);
        Thread.sleep(200);

        DatabaseHelper db = DatabaseHelper.getInstance(activity);
        // Expected totals of the seeded data: 53 templates with 230 stickers and shapes and 113
        // texts in all.
        List<FrameItem> frames = db.getFrames();
        int stickers = 0;
        int texts = 0;
        for (FrameItem frame : frames) {
            stickers += db.getStickers(frame.id).size();
            texts += db.getTexts(frame.id).size();
        }
        assertEquals(53, frames.size());
        assertEquals(230, stickers);
        assertEquals(113, texts);
        assertTrue(activity.dataStored);
        assertNotNull(ActivityMugGamesMain.selectedBitmap);
        // containsAll lets the request carry further permissions beyond these two.
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .containsAll(Arrays.asList(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)));

        // A second launch finds the stored flag, so the frame count must still be 53, with no
        // seeded rows added again.
        ActivityMugGamesMain second = Robolectric.buildActivity(ActivityMugGamesMain.class).setup().get();
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.dataStored);
        assertEquals(53, db.getFrames().size());
    }

    @Test
    public void galleryPictureIsDecodedWithinTheScreenAndTurnedByItsExifRotation() throws Exception {
        ActivityMugGamesMain activity = startSeeded();
        File jpeg = writeJpeg(new File(activity.getCacheDir(), "pick.jpg"), 800, 400,
                ExifInterface.ORIENTATION_ROTATE_90);

        activity.galleryButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The static bitmap is still empty before the result arrives, so the one asserted below
        // comes from this pick.
        assertNull(ActivityMugGamesMain.selectedBitmap);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));

        // The 800 x 400 picture turned 90 degrees becomes 400 x 800, so its height reaches maxSize
        // and its width is half of it, within 1 for rounding.
        int maxSize = (int) Math.max(activity.screenWidth, activity.contentHeight);
        Bitmap bitmap = ActivityMugGamesMain.selectedBitmap;
        assertEquals(maxSize, bitmap.getHeight());
        assertEquals(maxSize / 2, bitmap.getWidth(), 1);
        assertOpensPictureCreate(activity);
    }

    @Test
    public void galleryFileThatIsNoPictureShowsTheErrorDialog() throws Exception {
        ActivityMugGamesMain activity = startSeeded();
        File text = new File(activity.getCacheDir(), "notes.txt");
        FileOutputStream out = new FileOutputStream(text);
        out.write("not a picture".getBytes());
        out.close();

        activity.galleryButton.performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        // A text file opens fine but decodes to no bitmap, which must show the not-an-image dialog
        // and leave selectedBitmap null.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(text)));

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.error_NotImage),
                shadowOf(dialog).getMessage().toString());
        assertNull(ActivityMugGamesMain.selectedBitmap);
    }

    @Test
    public void cameraPhotoOpensPictureCreate() throws Exception {
        ActivityMugGamesMain activity = startSeeded();

        activity.cameraButton.performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals(activity.getPackageName() + ".provider", output.getAuthority());
        // the camera app writes the photo to the file behind that URI
        writeJpeg(new File(Environment.getExternalStorageDirectory(), "temp.jpg"), 120, 90, 0);
        // The result carries no data intent, so the screen must read the file itself; at 120 x 90
        // the photo is kept at full size.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);

        assertEquals(120, ActivityMugGamesMain.selectedBitmap.getWidth());
        assertEquals(90, ActivityMugGamesMain.selectedBitmap.getHeight());
        assertOpensPictureCreate(activity);

        // a storage root that cannot be listed opens nothing and does not crash
        ShadowEnvironment.setExternalStorageDirectory(new File(activity.getCacheDir(), "gone").toPath());
        // Clearing the started list lets the null check below see only what this second result
        // starts.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void privacyOpensItsPageAndBackAsksBeforeExit() {
        ActivityMugGamesMain activity = startSeeded();

        activity.privacyText.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://privacy.example/baby-story-photo-editor", view.getDataString());

        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button opens the store page and thanks with a toast but keeps the screen
        // open; idling runs what the click queued on the main looper.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=com.calvarel.babystoryphotoeditor",
                rate.getDataString());
        assertEquals(activity.getString(R.string.thank_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Only the negative button finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAdsTheNativeAdIsHiddenAndMyCreationsOpensAtOnce() {
        ActivityMugGamesMain activity = startSeeded();

        // With no ads shown, the native ad container is GONE and My Creations starts
        // ActivityMyPicture directly, with no screen in between.
        assertEquals(View.GONE, activity.findViewById(R.id.admob_native_main_layout).getVisibility());
        activity.myCreationButton.performClick();
        assertEquals(ActivityMyPicture.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sampleSizeIsTheLargestWholeFactorThatKeepsTheLongerSideAtLeastTheLimit() {
        // 4000 x 3000 at limit 1920: factor 2 keeps 2000 on the longer side while 3 would give
        // 1333, so 2; the swapped size gives the same.
        assertEquals(2, ActivityMugGamesMain.calculateSampleSize(4000, 3000, 1920));
        assertEquals(2, ActivityMugGamesMain.calculateSampleSize(3000, 4000, 1920));
        // 3840 / 2 is exactly 1920, and an equal side still passes, so 2.
        assertEquals(2, ActivityMugGamesMain.calculateSampleSize(3840, 100, 1920));
        // The longer side 1000 is already below the limit, so there is no reduction: 1.
        assertEquals(1, ActivityMugGamesMain.calculateSampleSize(1000, 800, 1920));
    }
}
