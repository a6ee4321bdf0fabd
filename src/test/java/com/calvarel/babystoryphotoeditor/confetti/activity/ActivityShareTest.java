/*
 * Robolectric tests of the share screen opened on a saved picture. They check that the share
 * button offers the file through a chooser or shows a toast when the file is missing. They also
 * follow the rating dialogs through to an email, check the toast shown without an email app, and
 * cover the more-apps and home buttons and back after the opening animation. Share works on
 * another thread, so share polls the main looper until something visible happens. Before each
 * test, setUp calls ActivityMugGamesMainTest.forgetFileProviderRoots.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.calvarel.babystoryphotoeditor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityShareTest {

    @Before
    public void setUp() throws Exception {
        ActivityMugGamesMainTest.forgetFileProviderRoots();
    }

    /**
     * openingAnim tells the screen whether to play its opening animation; only the back test
     * passes true.
     */
    public static ActivityShare open(String path, boolean openingAnim) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityShare.class);
        intent.putExtra("path", path);
        intent.putExtra("openingAnim", openingAnim);
        return Robolectric.buildActivity(ActivityShare.class, intent).setup().get();
    }

    /**
     * Writes a 10 x 10 PNG into the same folder the picture screen saves to, and returns its
     * absolute path.
     */
    public static String picture() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), ActivityPictureCreate.CREATIONS_FOLDER);
        // Creates the folder if it is absent; otherwise the FileOutputStream below cannot open the
        // file.
        folder.mkdirs();
        File file = new File(folder, "shared.png");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file.getAbsolutePath();
    }

    /** Share works on its own thread: waits until it has started the chooser or shown a toast. */
    public static Intent share(ActivityShare activity) throws InterruptedException {
        activity.shareLayout.performClick();
        Intent started = null;
        // Polls up to 100 times, 20 ms apart (about 2 s), and stops early on a started activity or
        // on any toast; returns null after a toast or a timeout.
        for (int i = 0; i < 100 && started == null && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(20);
            // Idling lets the main-thread work posted by the share thread run before the started
            // activities are checked.
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started;
    }

    @Test
    public void shareOffersTheFileOrSaysItIsMissing() throws Exception {
        ActivityShare activity = open(picture(), false);
        assertNotNull(activity.bitmap);
        Intent chooser = share(activity);
        // The send intent is expected to be wrapped in a chooser rather than started directly.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // the receiving app opens the picture through the stream's URI
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Opening the URI through the content resolver proves it leads to a readable image, not
        // just that an extra is present.
        assertNotNull(BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream)));

        // This file is never created, so share ends in the toast below and returns null.
        ActivityShare missing = open(new File(activity.getCacheDir(), "gone.png").getPath(), false);
        share(missing);
        assertEquals("Sorry this file not found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateThenNoThenYesWritesAnEmail() throws Exception {
        ActivityShare activity = open(picture(), false);
        activity.rateLayout.performClick();
        // Declining the first dialog is expected to open a second one whose positive button writes
        // the email; idling between clicks lets each dialog appear.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent email = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // A bare mailto: leaves the address empty; the body comes from R.string.email_msg.
        assertEquals("mailto:", email.getDataString());
        assertEquals(activity.getString(R.string.email_msg), email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutAnEmailAppTheSuggestionSaysSo() throws Exception {
        ActivityShare activity = open(picture(), false);
        // Makes startActivity fail when no activity resolves the intent, so the email has no app
        // to go to and the screen is expected to show email_error.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.rateLayout.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.email_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void moreAppsOpensTheStoreAndHomeGoesBackToTheMainScreen() throws Exception {
        ActivityShare activity = open(picture(), false);
        activity.moreLayout.performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        // A VIEW intent on the store page address given here.
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", more.getDataString());

        activity.homeLayout.performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMugGamesMain.class.getName(), home.getComponent().getClassName());
        // Home is expected to return to the main screen with CLEAR_TOP and to finish this screen.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backAfterTheOpeningAnimationCloses() throws Exception {
        ActivityShare activity = open(picture(), true);
        // Idling for a second lets the opening animation finish before back is pressed; the second
        // idle lets the closing step run until the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.btn_bck).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(activity.isFinishing());
    }
}
