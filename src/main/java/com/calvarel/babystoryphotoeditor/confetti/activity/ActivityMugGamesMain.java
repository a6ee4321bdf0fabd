/*
 * Serves as the app's home screen. It wires six views to a single click handler, loads an
 * interstitial ad and a native ad, and on first launch fills the template database on a background
 * thread, guarded by a preference flag and the static seeding flag. A photo picked from the
 * gallery or taken with the camera comes back through onActivityResult. There it is decoded into
 * the static selectedBitmap, and ActivityPictureCreate is opened with loadUserFrame true and index
 * -1. Gallery photos are shrunk to the screen size measured in onCreate and turned by their EXIF
 * rotation, and a back press opens an exit-or-rate dialog instead of closing the screen.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.confetti.utils.NativeTemplate;
import com.calvarel.babystoryphotoeditor.database.DatabaseHelper;
import com.calvarel.babystoryphotoeditor.fileprovider.FileUriProvider;
import com.calvarel.babystoryphotoeditor.permissions.PermissionUtils;
import com.calvarel.babystoryphotoeditor.shared.SharedState;
import com.calvarel.babystoryphotoeditor.util.ExifHelper;
import com.calvarel.babystoryphotoeditor.util.FrameItem;
import com.calvarel.babystoryphotoeditor.util.NativeTemplateStyle;
import com.calvarel.babystoryphotoeditor.util.StickerElement;
import com.calvarel.babystoryphotoeditor.util.TextElement;
import com.calvarel.babystoryphotoeditor.utils.ImageUtils;

import java.io.File;
import java.io.FileDescriptor;

/**
 * Acts as its own View.OnClickListener, so every view wired in bindButtons is handled by the
 * single onClick method, which tells the views apart by id.
 */
public class ActivityMugGamesMain extends Activity implements View.OnClickListener {

    /**
     * These six view fields are filled by bindButtons and stay null until onCreate has called it;
     * onClick compares against the same resource ids.
     */
    public ImageView galleryButton;
    public ImageView cameraButton;
    public ImageView myCreationButton;
    public ImageView templateButton;
    public ImageView adsButton;
    public TextView privacyText;
    /**
     * Static, so it outlives this activity instance and can be read by other classes in the
     * process. initStoryData sets it to the default drawable, each picker clears it, and
     * onActivityResult stores the decoded photo in it before opening ActivityPictureCreate.
     */
    public static Bitmap selectedBitmap;

    /**
     * Each loadInterstitialAd call replaces this with a fresh instance, and onClick checks
     * isLoaded on whichever instance is current at the time of the tap.
     */
    public InterstitialAd interstitialAd;
    /**
     * Measured in onCreate and read by loadBitmapFromUri, which caps the longer side of a decoded
     * photo at the larger of this and contentHeight.
     */
    public float screenWidth;
    /**
     * Full display height in pixels minus what ImageUtils.dpToPx returns for 92.
     */
    public float contentHeight;
    /**
     * Activity-level preferences from getPreferences, whose file is keyed to this activity's class
     * name. Renaming the class therefore opens a new, empty file, isDataStored reads as false, and
     * the templates are seeded again.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Loaded from a font asset in onCreate, before initStoryData, which styles the progress
     * message with it; the exit dialog and the error dialog's button also use it.
     */
    public Typeface typeface;

    /**
     * Set by launchCamera to the temp.jpg file under the external storage root, which the camera
     * app is asked to write to.
     */
    public File tempImageFile = null;
    /**
     * Copy of the isDataStored preference, read in onCreate and set true by the seeding thread
     * once its last insert has run.
     */
    public boolean dataStored = false;
    /** True while a seeding thread runs, so that a screen recreated meanwhile starts no other. */
    public static volatile boolean seeding = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before bindButtons, because findViewById searches this content
        // view and returns null for every id until it exists.
        setContentView(R.layout.muggames_mainactivity);

        // Asks for the permissions under request code 1. Nothing here waits for the user's answer,
        // so the rest of onCreate runs at once.
        PermissionUtils.Companion.requestPermissions(this, 1);
        bindButtons();

        // Loaded before initStoryData because the progress dialog opened there styles its message
        // with this typeface.
        typeface = Typeface.createFromAsset(getAssets(), "GOTHAM-BOOK.OTF");

        DisplayMetrics metrics = new DisplayMetrics();

        preferences = getPreferences(MODE_PRIVATE);
        // Read before initStoryData so that a device which has finished seeding once skips the
        // background thread entirely.
        dataStored = preferences.getBoolean("isDataStored", false);

        // Fills metrics with the default display's size in pixels; the object holds no size until
        // this call.
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // These two values set the photo cap: with widthPixels 1080 and a contentHeight of 1644,
        // loadBitmapFromUri caps a gallery photo's longer side at 1644.
        screenWidth  = metrics.widthPixels;
        contentHeight = metrics.heightPixels - ImageUtils.dpToPx(this, 92);
        // Runs only after the preference and typeface are ready. It starts the seed thread only
        // when neither the stored flag nor the static seeding flag shows the work as done or
        // running.
        initStoryData();
        // Both ad loads start here and complete asynchronously through SDK callbacks, so neither
        // blocks onCreate.
        loadInterstitialAd();

        loadNativeAd();

    }

    /**
     * Looks up each view in the current layout and registers this activity as its listener;
     * onClick then dispatches on these same ids.
     */
    public final void bindButtons() {
        galleryButton = findViewById(R.id.btnStartGallery);
        cameraButton = findViewById(R.id.btnStartCamera);
        myCreationButton = findViewById(R.id.iv_myCreation);
        templateButton = findViewById(R.id.iv_template);
        adsButton = findViewById(R.id.iv_ads);
        privacyText = findViewById(R.id.tv_privacy);

        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        myCreationButton.setOnClickListener(this);
        templateButton.setOnClickListener(this);
        adsButton.setOnClickListener(this);
        privacyText.setOnClickListener(this);
    }

    // On first launch, seeds the database with the built-in templates.
    public final void initStoryData() {
        // Always resets selectedBitmap to the default drawable, even when no seeding is needed, so
        // a recreated home screen drops any photo chosen earlier.
        loadDefaultBitmap();

        // dataStored covers a run that finished in any earlier launch; seeding covers a run still
        // in progress in this process, such as one started before a rotation recreated the
        // activity.
        if (!dataStored && !seeding) {
            // Set on the UI thread before the worker starts, so an onCreate that runs before the
            // worker is scheduled still sees it and starts no second thread.
            seeding = true;
            final ProgressDialog progressDialog = ProgressDialog.show(this,
                    "", ImageUtils.getStyledText(this, typeface, R.string.init_data), true);
            // The user cannot dismiss the dialog, so the screen stays blocked until the worker
            // dismisses it after the last insert.
            progressDialog.setCancelable(false);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Passes the application context rather than the activity, because the
                    // activity can be destroyed while this thread is still inserting rows.
                    DatabaseHelper db = DatabaseHelper
                            .getInstance(getApplicationContext());


                    // Each frame block stores insertFrame's returned long id here, narrowed by an
                    // int cast that would wrap above Integer.MAX_VALUE. Every sticker and text row
                    // that follows is keyed to this id, so a block's rows must stay after its own
                    // insertFrame call.
                    int frameID;
                    // Each block below has the same shape: one FrameItem with two raw1_ keys and
                    // DEFAULT, then its sticker rows starting with a SHAPE, then its TEXT rows if
                    // it has any.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485317692788", "raw1_1485317692128", "DEFAULT"));
                    // In every sticker row of this method, the third and fourth numbers are equal.
                    // Below, a row's "sums" are its first number plus half that value, and its
                    // second number plus half that value. Here sh_38 gives 145 + 394 = 539 and 146
                    // + 394 = 540, and k_37 gives 120 + 419 and 121 + 419, the same 539 and 540.
                    // Moving or resizing one of the pair without the other breaks that match.
                    db.insertSticker(new StickerElement(frameID, 145, 146, 788, 788, 0, 0, "sh_38", "SHAPE", 0, -7829368, 100
                    ));
                    db.insertSticker(new StickerElement(frameID, 120, 121, 838, 838, 0, 0, "k_37", "STICKER", 0, 0, 100
                    ));
                    db.insertText(new TextElement(frameID, "Baby's Name", "font10.ttf", -1, 100,
                            -16777216, 6, "0", 0, 255, 0f, -4f, 1126, 148, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Your Text Here",
                            "font7.otf", -1, 100, -16777216, 5, "0", 0, 255, 144, 962, 796, 92, 0, "TEXT", 2));

                    // Each of the three sh_51 shapes, with trailing 0, 1 and 2, has a k_34 sticker
                    // with the same trailing number and the same -90.0 fifth number. h_4, h_5 and
                    // h_9 continue with 3, 4 and 5, and the text ends at 6.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485323662711", "raw1_1485323662132", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 50.409058f, 616.2306f, 554, 554, -90.0f, 0.0f,
                            "sh_51", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 47.409058f, -89.76941f, 554, 554, -90.0f, 0.0f,
                            "sh_51", "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 470.40906f, 260.2306f, 560, 560, -90.0f, 0.0f,
                            "sh_51", "SHAPE", 2, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 48.0f, 614.0f, 563, 563, -90.0f, 0.0f, "k_34",
                            "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 44.0f, -97.0f, 563, 563, -90.0f, 0.0f, "k_34",
                            "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 472.0f, 258.0f, 563, 563, -90.0f, 0.0f, "k_34",
                            "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 632.0f, -38.0f, 420, 420, 0.0f, 0.0f, "h_4",
                            "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 634f, 674f, 420, 420, 0.0f, 0.0f, "h_5",
                            "STICKER", 4, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 59.0f, 313.0f, 360, 360, 0.0f, 0.0f, "h_9",
                            "STICKER", 5, 0, 100));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font3.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 34, 627, 406, 92, 0, "TEXT", 6));

                    // The two p_104 stickers share key and size but differ in their sixth number,
                    // -180.0 against 0.0. Across the stickers and the text, the trailing numbers
                    // run 0 to 4, each used once.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485324541454", "raw1_1485324540820", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0, 0, 1148, 1148, 0, 0, "sh_38", "SHAPE", 0,
                            -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 626.0f, 18.0f, 139, 139, 0.0f, -180.0f,
                            "p_104", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 403.0f, -14.0f, 281, 281, 0.0f, 0.0f,
                            "p_26", "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 319f, 20.0f, 139, 139, 0.0f, 0.0f,
                            "p_104", "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 859.0f, 888.0f, 217, 217, 0.0f, 0.0f,
                            "s_c65", "STICKER", 3, 0, 100));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font7.otf", -1, 100,
                            -16777216, 8, "0", 0, 255, 25, 994, 452, 94, 0, "TEXT", 4));

                    // The sh_49 shape and the k_32 sticker have nearly equal fifth numbers,
                    // 10.702178 and 10.888992, and sizes 891 and 910. The sticker takes trailing
                    // 1, between text rows with 0, 2 and 3.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485343625506", "raw1_1485343624646", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 5.9999366f, 167.99988f, 891, 891, 10.702178f, 0.0f,
                            "sh_49", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, -4.337515f, 160.75896f, 910, 910, 10.888992f, 0.0f,
                            "k_32", "STICKER", 1, 0, 100));

                    db.insertText(new TextElement(frameID, "Daddy's Little Girl", "font36.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 31, -18, 1016, 230, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "Your Name", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 461, 869, 694, 98, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font7.otf", -1, 100,
                            -16777216, 0, "0", 0, 255, 575, 967, 466, 90, 0, "TEXT", 3));

                    // As in the previous frame, sh_49 and k_32 have close fifth numbers, 12.815261
                    // and 12.87762. Here, though, the sticker takes trailing 0 like the shape, and
                    // the two g_7 stickers use different sizes, 473 and 359.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485325299321", "raw1_1485325298774", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 25.068634f, 248.1721f, 853, 853, 12.815261f, 0.0f,
                            "sh_49", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 19.999754f, 241.00003f, 867, 867, 12.87762f, 0.0f,
                            "k_32", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, -57.406197f, -108.068085f, 473, 473, -6.9152665f, 0.0f,
                            "g_7", "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 357.76703f, -65.96643f, 359, 359, 0.0f, 0.0f,
                            "g_7", "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 607, -95, 538, 538, 0.0f, 0.0f,
                            "h_3", "STICKER", 3, 0, 100));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font3.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 408, 959, 716, 92, 0, "TEXT", 4));

                    // Pairing by trailing number does not follow position here. The k_23 sticker
                    // with trailing 0 starts at 17, beside the sh_40 shape with trailing 1 at 21.
                    // The one with trailing 1 starts at 545, beside the shape with trailing 0 at
                    // 551.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485326339148", "raw1_1485326338171", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 551.0f, 154.0f, 490, 490, 0.0f, 0.0f,
                            "sh_40", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 21.0f, 152.0f, 490, 490, 0.0f, 0.0f,
                            "sh_40", "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 17f, 150f, 499, 499, 0.0f, 0.0f,
                            "k_23", "STICKER", 0, -2726761, 100));
                    db.insertSticker(new StickerElement(frameID, 545f, 149f, 499, 499, 0.0f, 0.0f,
                            "k_23", "STICKER", 1, -2726761, 100));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font3.ttf", -2538358, 100,
                            -16777216, 0, "0", 0, 255, 267, 12.0f, 528, 92, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "November 20, Monday, 2017", "", -2931331, 100,
                            -16777216, 0, "0", -1, 255, 0, 794f, 1422, 94, 0, "TEXT", 3));

                    // After its shape, this frame has no sticker rows. Only the love text passes a
                    // nonzero number just before "TEXT" (-17.032925), and only BABY passes a
                    // nonzero number right after the "0" string.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485328195915", "raw1_1485328195123", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0.0f, 82f, 1241, 1241, 0.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));

                    db.insertText(new TextElement(frameID, "love", "font36.ttf", -12665631, 100,
                            -16777216, 0, "0", 0, 255, 320f, 99.00003f, 438, 300, -17.032925f, "TEXT", 0));

                    db.insertText(new TextElement(frameID, "BABY", "font3.ttf", -1, 100,
                            -16777216, 0, "0", -11549983, 255, 0.0f, 44.0f, 1358, 44, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font12.ttf", -12140817, 100,
                            -16777216, 0, "0", 0, 255, 220f, 978.0f, 636, 98, 0, "TEXT", 2));

                    // The sh_38 and k_37 pair nearly match by the sums defined above. 100 + 439.5
                    // = 539.5 against 73 + 467.5 = 540.5, and 39 + 439.5 = 478.5 against 10 +
                    // 467.5 = 477.5.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485328590279", "raw1_1485328589680", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 100, 39, 879, 879, 0, 0, "sh_38", "SHAPE", 0,
                            -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 73, 10, 935, 935, 0, 0, "k_37", "STICKER", 0,
                            0, 100));
                    db.insertSticker(new StickerElement(frameID, 22, 697, 420, 420, 0.0f, 0.0f,
                            "s_c54", "STICKER", 1, 0, 100));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font3.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 510f, 919.0f, 430, 92, 0, "TEXT", 2));

                    db.insertText(new TextElement(frameID, "your text here", "", -1, 100,
                            -16777216, 0, "0", 0, 255, 589f, 983f, 284, 92, 0, "TEXT", 3));

                    // Here the shape and the first sticker match exactly. 203 + 337.5 and 174 +
                    // 366.5 both give 540.5, and 168 + 337.5 and 139 + 366.5 both give 505.5.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485336110979", "raw1_1485336110414", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 203, 168, 675, 675, 0, 0, "sh_45", "SHAPE",
                            0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 174, 139, 733, 733, 0, 0, "k_28", "STICKER",
                            0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, -37, 744f, 338, 338, 0, 0, "s_c53",
                            "STICKER", 1, -1, 100));
                    db.insertText(new TextElement(frameID, "Daddy", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 614, -32, 430, 218, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "YOUR NAME", "font1.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 294, 883, 690, 98, 0, "TEXT", 3));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font7.otf", -1,
                            100, -16777216, 0, "0", 0, 255, 404, 982, 472, 94, 0, "TEXT", 4));
                    db.insertText(new TextElement(frameID, "THE WORLD'S BEST", "font10.ttf", -1,
                            100, -16777216, 0, "0", 0, 255, 34, 47, 588, 90, 0, "TEXT", 5));

                    // Across this frame's STICKER and TEXT rows, the trailing numbers 0 to 11 each
                    // appear once, with p_103 holding 10. Only s_c64 passes 81 as its last
                    // argument; every other sticker row here passes 100.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485339369125", "raw1_1485339368571", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 81, 83, 534, 534, 0, 0,
                            "sh_48", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 78, 78, 538, 538, 0, 0, "k_31",
                            "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, -15, -15, 721, 721, 0, 0, "s_c64",
                            "STICKER", 1, 0, 81));
                    db.insertSticker(new StickerElement(frameID, 686f, -80f, 359, 359, 0, 0,
                            "p_103", "STICKER", 10, 0, 100));
                    db.insertText(new TextElement(frameID, "than", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 445f, 972, 224, 46, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "dad's", "font12.ttf", -1365719, 100,
                            -16777216, 0, "0", 0, 255, 649f, 965f, 224, 75, 0, "TEXT", 3));
                    db.insertText(new TextElement(frameID, "care", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 878f, 955f, 156, 132, 0, "TEXT", 4));
                    db.insertText(new TextElement(frameID, "no care is greater", "font10.ttf", -1,
                            100, -16777216, 0, "0", 0, 255, 483f, 877f, 560, 92, 0, "TEXT", 5));
                    db.insertText(new TextElement(frameID, "no love is greater", "font10.ttf", -1,
                            100, -16777216, 0, "0", 0, 255, 37f, 688f, 560, 92, 0, "TEXT", 6));
                    db.insertText(new TextElement(frameID, "mom's", "font12.ttf", -1365719,
                            100, -16777216, 0, "0", 0, 255, 197, 738f, 258, 184, 0, "TEXT", 7));
                    db.insertText(new TextElement(frameID, "love", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 368f, 775f, 314, 90, 0, "TEXT", 8));
                    db.insertText(new TextElement(frameID, "than", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 0f, 779f, 224, 46, 0, "TEXT", 9));

                    db.insertText(new TextElement(frameID, "Your Text Here", "font3.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 704, 266, 342, 276, 0, "TEXT", 11));

                    // The shape and the k_32 sticker again have close fifth numbers, -23.081808
                    // and -23.706066. The two g_7 stickers differ in their sixth number (-180.0
                    // against 0.0) and in the negative value before the last argument. Sticker and
                    // text trailing numbers run 0 to 6, once each.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485342975647", "raw1_1485342975018", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 47.968784f, 27.581697f, 742, 742, -23.081808f,
                            0.0f, "sh_49", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 447f, 637f, 276, 276, 0.0f, 0.0f, "g_2",
                            "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 39.303253f, 18.354866f, 753, 753, -23.706066f,
                            0.0f, "k_32", "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 247f, 694f, 594, 594, 0.0f, 0.0f,
                            "p_105", "STICKER", 4, -1, 100));
                    db.insertSticker(new StickerElement(frameID, 802.24207f, 834.2317f, 296, 296, 11.309925f,
                            -180.0f, "g_7", "STICKER", 5, -16688243, 100));
                    db.insertSticker(new StickerElement(frameID, -16.999989f, 842.99994f, 296, 296, -7.985353f,
                            0.0f, "g_7", "STICKER", 6, -16622965, 100));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font17.ttf", -16493945,
                            100, -16777216, 0, "0", 0, 255, 741f, 230.0f, 330, 384, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "(your text here)", "font7.otf", -1,
                            100, -16777216, 0, "0", 0, 255, 743, 591f, 328, 92, 0, "TEXT", 3));


                    // Each k_32 sticker pairs with an sh_49 shape by fifth number: 17.517038 sits
                    // near 17.792809, and -14.245976 near -13.838596. Yet in the second pair the
                    // shape's trailing number is 1 and the sticker's is 4. Sticker and text
                    // trailing numbers cover 0 to 6, once each.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485346506685", "raw1_1485346505849", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 480.00006f, 401f, 531, 531, 17.792809f, 0.0f,
                            "sh_49", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 46.999996f, 168.00002f, 531, 531, -13.838596f,
                            0.0f, "sh_49", "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 476.5885f, 397.13443f, 536, 536, 17.517038f,
                            0.0f, "k_32", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 136.90598f, 609.292f, 124, 124, 22.866972f,
                            0.0f, "g_4", "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 42.999958f, 163.00003f, 536, 536, -14.245976f,
                            0.0f, "k_32", "STICKER", 4, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 41.905926f, 629.29205f, 99, 99, -16.639174f,
                            -180.0f, "g_4", "STICKER", 5, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 645.99994f, 116.00006f, 390, 390, 17.340908f,
                            0.0f, "p_38", "STICKER", 6, 0, 100));
                    db.insertText(new TextElement(frameID, "BABY'S NAME", "font12.ttf", -1,
                            100, -16777216, 0, "0", 0, 255, 27f, 717.0f, 510, 132, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font10.ttf", -1,
                            100, -16777216, 0, "0", 0, 255, 31.0f, 819.0f, 406, 94, 0, "TEXT", 3));


                    // The two k_33 stickers share every value except the first and the trailing
                    // number, and the first values differ by exactly 1344 (536.6487 against
                    // -807.3513). The k_34 sticker holds trailing 7, the last of 0 to 7, which
                    // this frame's stickers and texts each use once.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485164476679", "raw1_1485164476097", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, -103, 141, 801, 801, 0, 0, "sh_51", "SHAPE",
                            0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 536.6487f, 110.49048f, 865, 865, -90.0f, 0.0f,
                            "k_33", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, -807.3513f, 110.49048f, 865, 865, -90.0f, 0.0f,
                            "k_33", "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, -211, 359, 366, 366, 0.0f, 0.0f, "k_86",
                            "STICKER", 2, -1267297, 100));
                    db.insertSticker(new StickerElement(frameID, 542, 264, 559, 559, 0.0f, 0.0f, "k_74",
                            "STICKER", 3, -416103, 100));
                    db.insertSticker(new StickerElement(frameID, -107f, 139f, 810, 810, 0.0f, 0.0f, "k_34",
                            "STICKER", 7, -1, 100));
                    db.insertText(new TextElement(frameID, "Baby's Name", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 412f, 360.0f, 792, 94, 0, "TEXT", 4));
                    db.insertText(new TextElement(frameID, "Born Friday, April 22, 2017", "", -1,
                            100, -16777216, 0, "0", 0, 255, 544f, 435f, 532, 92, 0, "TEXT", 5));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font7.otf", -1, 100,
                            -16777216, 0, "0", 0, 255, 628f, 620f, 366, 92, 0, "TEXT", 6));

                    // The k_37 stickers start at (546, 4) and (5, 545), each pairing a value near
                    // 540 with one near 0. The sh_38 shapes start at (11, 10) and (540, 539), so
                    // neither sticker shares its starting pair with the shape that has its
                    // trailing number.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485167084316", "raw1_1485167083793", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 11f, 10f, 530, 530, 0, 0, "sh_38", "SHAPE",
                            0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 540f, 539f, 530, 530, 0, 0, "sh_38", "SHAPE",
                            1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 546f, 4f, 531, 531, 0, 0, "k_37", "STICKER",
                            0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 5f, 545f, 531, 531, 0, 0, "k_37", "STICKER",
                            1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 580f, 37f, 464, 464, 0, 0, "p_26", "STICKER",
                            2, 0, 100));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font7.otf", -1, 100,
                            -16777216, 0, "0", 0, 255, 85, 625, 370, 372, 0, "TEXT", 3));


                    // The four p_67 stickers form two alike pairs. The third and fourth repeat the
                    // first two's fifth and sixth numbers (14.302617 with 0.0, and -12.02825 with
                    // -180.0), at first numbers about 857 and 859 larger. They also pass 0 instead
                    // of -1 before the last argument.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485170089897", "raw1_1485170089381", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 70f, -170f, 938, 938, 0, 0, "sh_37", "SHAPE",
                            0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 332f, 360f, 420, 420, 0.0f, 0.0f,
                            "s_b40", "STICKER", 0, -1, 100));
                    db.insertSticker(new StickerElement(frameID, -35.675655f, 605.3061f, 219, 219, 14.302617f,
                            0.0f, "p_67", "STICKER", 1, -1, 100));
                    db.insertSticker(new StickerElement(frameID, 41.9261f, 607.5399f, 219, 219, -12.02825f,
                            -180.0f, "p_67", "STICKER", 2, -1, 100));
                    db.insertSticker(new StickerElement(frameID, 821.3244f, 604.30597f, 219, 219, 14.302617f,
                            0.0f, "p_67", "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 900.9262f, 604.54016f, 219, 219, -12.02825f,
                            -180.0f, "p_67", "STICKER", 4, 0, 100));
                    db.insertText(new TextElement(frameID, "BABY'S NAME", "font26.ttf", -772, 100,
                            -16777216, 0, "0", 0, 255, 239f, 792f, 602, 156, 0, "TEXT", 5));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font1.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 112f, 937f, 848, 120, 0, "TEXT", 6));

                    // The two k_24 stickers differ by one in size (469 and 468), although their
                    // shapes share 458. The s_c23 stickers share size 122 and second number 2 but
                    // differ in their sixth number: -180.0 for the one at 926, and 0 for the one
                    // at 15.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485171365309", "raw1_1485171363936", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 37f, 567f, 458, 458, 0, 0, "sh_41", "SHAPE",
                            0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 570f, 564f, 458, 458, 0, 0, "sh_41", "SHAPE",
                            1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 29f, 561f, 469, 469, 0, 0, "k_24", "STICKER",
                            0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 564f, 559f, 468, 468, 0, 0, "k_24", "STICKER",
                            1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 926f, 2f, 122, 122, 0, -180.0f, "s_c23",
                            "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 15f, 2f, 122, 122, 0, 0, "s_c23",
                            "STICKER", 4, 0, 100));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font7.otf", -2136457, 100,
                            -16777216, 0, "0", -1, 255, 0f, 23f, 1346, 98, 0, "TEXT", 2));

                    // The B row and the irthday Of row are separate entries in the same font41
                    // file, so changing one string or its position alone breaks the word they
                    // spell together. The sh_38 size of 2970 is the largest in this method.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485175295011", "raw1_1485175294202", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0.07525635f, 0.4753418f, 2970, 2970, 0, 0,
                            "sh_38", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 0, 0, 1760, 1760, 0, 0, "k_37", "STICKER", 0,
                            0, 100));
                    db.insertText(new TextElement(frameID, "B", "font41.ttf", -1, 100,
                            -16777216, 13, "0", 0, 255, 33f, -63f, 180, 390, 0, "TEXT", 1));

                    db.insertText(new TextElement(frameID, "Celebrating the", "font1.ttf", -1, 100,
                            -16777216, 10, "0", 0, 255, 205f, 48f, 484, 92, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "irthday Of", "font41.ttf", -1, 100,
                            -16777216, 13, "0", 0, 255, 100f, 125f, 478, 90, 0, "TEXT", 3));
                    db.insertText(new TextElement(frameID, "BABY'S NAME", "font7.otf", -1, 100,
                            -16777216, 13, "0", 0, 255, 504f, 120f, 478, 90, 0, "TEXT", 4));

                    // The shape passes 90.0 as its fifth number. The first bath text passes -120
                    // as its first number after 255, the only negative value there among this
                    // frame's texts.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485176180932", "raw1_1485176179482", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 190.62119f, 0.11395264f, 1249, 1249, 90.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 2f, -16f, 373, 373, 0.0f, 0.0f,
                            "s_c61", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 429f, -225f, 582, 582, 0.0f, 0.0f,
                            "p_41", "STICKER", 1, 0, 100));
                    db.insertText(new TextElement(frameID, "BABY'S NAME", "font12.ttf", -15765889,
                            100, -16777216, 0, "0", 0, 255, 43f, 580f, 288, 190, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "43006", "font7.otf", -15373701, 100,
                            -16777216, 0, "0", 0, 255, 8f, 914f, 362, 92, 0, "TEXT", 3));
                    db.insertText(new TextElement(frameID, "first bath", "font36.ttf", -15437689,
                            100, -16777216, 0, "0", 0, 255, -120f, 797f, 616, 118, 0, "TEXT", 4));

                    // The sums match exactly again: 154 + 384 and 92 + 446 both give 538, and 161
                    // + 384 and 99 + 446 both give 545. The single text row takes trailing 0, k_37
                    // takes 1 and frame_30 takes 2.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485177618454", "raw1_1485177616805", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 154, 161, 768, 768, 0.0f, 0.0f,
                            "sh_38", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 92f, 99f, 892, 892, 0.0f, 0.0f, "k_37",
                            "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 240.0f, -219.0f, 601, 601, 0.0f, 0.0f,
                            "frame_30", "STICKER", 2, -12281169, 100));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font40.ttf",
                            -11824463, 100, -16777216, 0, "0", 0, 255, 146f, 982f, 792, 94, 0, "TEXT", 0));

                    // Twelve sh_38 shapes of size 272 use trailing 0 to 11. Their starting pairs
                    // take values near 0, 270, 540 and 810, and every pair has at least one value
                    // near 0 or 810. The k_37 sticker's sums, 256 + 284 = 540 on both sides, fall
                    // inside that range.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485178568567", "raw1_1485178567938", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 269, -1, 272, 272, 0.0f, 0.0f, "sh_38",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 540f, -1f, 272, 272, 0.0f, 0.0f, "sh_38",
                            "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 812, -1f, 272, 272, 0.0f, 0.0f, "sh_38",
                            "SHAPE", 2, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 810f, 269f, 272, 272, 0.0f, 0.0f,
                            "sh_38", "SHAPE", 3, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 810, 540, 272, 272, 0.0f, 0.0f,
                            "sh_38", "SHAPE", 4, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 811, 811, 272, 272, 0.0f, 0.0f,
                            "sh_38", "SHAPE", 5, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 539, 811, 272, 272, 0.0f, 0.0f,
                            "sh_38", "SHAPE", 6, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 0f, 810f, 272, 272, 0.0f, 0.0f,
                            "sh_38", "SHAPE", 7, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 270f, 811f, 272, 272, 0.0f, 0.0f,
                            "sh_38", "SHAPE", 8, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 0f, 540f, 272, 272, 0.0f, 0.0f,
                            "sh_38", "SHAPE", 9, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 0, 269, 272, 272, 0.0f, 0.0f, "sh_38",
                            "SHAPE", 10, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 0f, -2f, 272, 272, 0.0f, 0.0f, "sh_38",
                            "SHAPE", 11, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 278f, 215f, 526, 526, 0.0f, 0.0f, "h_9",
                            "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 256, 256, 568, 568, 0.0f, 0.0f, "k_37",
                            "STICKER", 1, 0, 100));
                    db.insertText(new TextElement(frameID, "Your text here", "font7.otf", -1,
                            100, -16777216, 0, "0", 0, 255, 268.0f, 677.0f, 544, 92, 0, "TEXT", 2));

                    // One shape with 90.0 as its fifth number, followed by three text rows with
                    // trailing 0, 1 and 2, and no STICKER rows.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484906671219", "raw1_1484906670715", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 206.26163f, -0.0115356445f, 1258, 1258,
                            90.0f, 0.0f, "sh_37", "SHAPE", 0, -7829368, 100));

                    db.insertText(new TextElement(frameID, "Baby's Name", "font2.otf", -12813652, 100,
                            -16777216, 0, "0", 0, 255, -9f, 645f, 392, 180, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "All of God's grace in one tiny face",
                            "font36.ttf", -1814613, 100, -16777216, 0, "0", 0, 255, 13f, -36f, 370, 622, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Born Nov 1st, 2017", "", -12813652,
                            100, -16777216, 0, "0", 0, 255, 21f, 890f, 346, 116, 0, "TEXT", 2));

                    // The shape and the p_14 sticker both use trailing 0, and the texts continue
                    // at 1 and 2. Only Name Here passes 1 as the number just before "0"; the other
                    // text passes 0.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484908953990", "raw1_1484908953353", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 29f, -150f, 1022, 1022, 0, 0, "sh_37",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 326f, 507f, 430, 430, 0.0f, 0.0f, "p_14",
                            "STICKER", 0, -3643571, 100));

                    db.insertText(new TextElement(frameID, "Name Here", "font36.ttf", -5549248, 100,
                            -16777216, 1, "0", 0, 255, 253f, 801f, 572, 240, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Your Text Here", "", -5747926, 100,
                            -16777216, 0, "0", 0, 255, 381f, 983f, 322, 92, 0, "TEXT", 2));

                    // This frame has no text rows. The k_21 sticker starts at 0, 0 with size 1628,
                    // so both its sums are 814, far from the sh_38 shape's 540, unlike the matched
                    // pairs above.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484909645644", "raw1_1484909644973", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 49, 49, 982, 982, 0, 0, "sh_38", "SHAPE",
                            0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 0, 0, 1628, 1628, 0.0f, 0.0f, "k_21",
                            "STICKER", 0, -1199819, 100));
                    db.insertSticker(new StickerElement(frameID, 330f, -58f, 420, 420, 0.0f, 0.0f, "n_27",
                            "STICKER", 1, -1, 100));

                    // The texts hold trailing 0 and 1, and the stickers 2 to 4. s_c69 passes 10 as
                    // its last argument, where the other rows pass 100. The NE text is a separate
                    // row from the longer line before it.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484911454845", "raw1_1484911454147", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, -1f, -196f, 1249, 1249, 0.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 178f, 850f, 168, 168, 0.0f, 0.0f,
                            "s_c49", "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 510f, 703f, 402, 402, 0.0f, 0.0f,
                            "n_9", "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 0.0f, -455f, 1185, 1185, 0.0f, 0.0f,
                            "s_c69", "STICKER", 4, 0, 10));
                    db.insertText(new TextElement(frameID, "OUR LITTLE BOY IS TURNING", "font34.TTF",
                            -1, 100, -16777216, 3, "0", 0, 255, 120f, 703f, 842, 90, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "NE", "font5.otf", -4128768, 100,
                            -16777216, 0, "0", 0, 255, 276f, 851f, 366, 176, 0, "TEXT", 1));

                    // sh_46 and k_29 nearly share sums: 382 + 332 = 714 against 377 + 338.5 =
                    // 715.5. The Girl ! text is the only row here that passes -3308636 after 100
                    // instead of -16777216.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484913960534", "raw1_1484913959716", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 382f, 383f, 664, 664, 0, 0, "sh_46",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 377f, 379f, 677, 677, 0.0f, 0.0f, "k_29",
                            "STICKER", 0, -2603129, 100));
                    db.insertText(new TextElement(frameID, "WE'RE HAVING A", "", -6148254, 100,
                            -16777216, 0, "0", 0, 255, 275f, 23f, 406, 94, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Girl !", "font10.ttf", -2857571, 100,
                            -3308636, 6, "0", 0, 255, 625f, 15f, 450, 212, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "", -4770469, 100,
                            -16777216, 0, "0", 0, 255, 575f, 236f, 440, 75, 0, "TEXT", 3));

                    // This frame uses two different shape keys: sh_38 with trailing 0, and sh_37
                    // with trailing 1 and a fifth number of 90.0. The s_b38 sticker reuses 0, and
                    // the text takes 1.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484914749262", "raw1_1484914748657", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, -4f, -1f, 533, 533, 0, 0, "sh_38", "SHAPE"
                            , 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 400.65967f, -9.28363f, 823, 823, 90.0f, 0.0f,
                            "sh_37", "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 1f, 542f, 543, 543, 0.0f, 0.0f, "s_b38",
                            "STICKER", 0, 0, 100));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font36.ttf", -1,
                            100, -16777216, 0, "0", 0, 255, 411f, 899f, 786, 98, 0, "TEXT", 1));

                    // The sh_38 shape starts at 0, 0 with size 1989. f_2 is the only sticker, and
                    // the two texts follow at trailing 1 and 2.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484916223342", "raw1_1484916222628", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0f, 0f, 1989, 1989, 0, 0, "sh_38", "SHAPE",
                            0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 374f, -41f, 333, 333, 0, 0, "f_2",
                            "STICKER", 0, 0, 100));
                    db.insertText(new TextElement(frameID, "BABY NAME", "font23.TTF", -1, 100,
                            -16777216, 5, "0", 0, 255, 230f, 202f, 622, 75, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "DATE OF BIRTH", "", -1, 100,
                            -16777216, 0, "0", 0, 255, 678f, 982f, 382, 94, 0, "TEXT", 2));


                    // Sticker and text trailing numbers run 0 to 6, once each. Both s_c70 stickers
                    // pass 40 as their last argument, and only the one starting at 707.0 has
                    // -180.0 as its sixth number. The two g_7 stickers differ in size and in the
                    // negative value before the last argument.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484918075076", "raw1_1484918074448", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0f, 91f, 1281, 1281, 0.0f, 0.0f, "sh_37",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, -50f, 60f, 204, 204, 0.0f, 0.0f, "g_7",
                            "STICKER", 0, -2412496, 100));
                    db.insertSticker(new StickerElement(frameID, 72f, 40f, 187, 187, 0.0f, 0.0f, "g_7",
                            "STICKER", 1, -3855316, 100));
                    db.insertSticker(new StickerElement(frameID, 849f, 15f, 222, 222, 0.0f, 0.0f,
                            "s_c48", "STICKER", 4, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 707.0f, 244.0f, 830, 830,
                            0.0f, -180.0f, "s_c70", "STICKER", 5, 0, 40));
                    db.insertSticker(new StickerElement(frameID, -453f, 243f, 830, 830,
                            0.0f, 0.0f, "s_c70", "STICKER", 6, 0, 40));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font4.otf", -11447983,
                            100, -16777216, 0, "0", 0, 255, 349f, 982f, 386, 96, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "Love Bug", "font13.ttf", -9013642,
                            100, -16777216, 0, "0", 0, 255, 217f, -7f, 632, 300, 0, "TEXT", 3));


                    // k_78 and k_25 share a first sum, 332 + 210 = 346 + 196 = 542, and their
                    // second sums nearly match at 272 and 271; f_7 lands at 539.5 and 259.5. The
                    // k_74 sticker takes trailing 4, between texts 3 and 5.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484919875016", "raw1_1484919874110", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0f, 82f, 1259, 1259, 0, 0, "sh_37",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 332f, 62f, 420, 420, 0.0f, 0.0f, "k_78",
                            "STICKER", 0, -10439197, 100));
                    db.insertSticker(new StickerElement(frameID, 346f, 75f, 392, 392, 0.0f, 0.0f, "k_25",
                            "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 335f, 55f, 409, 409, 0.0f, 0.0f, "f_7",
                            "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 0, 780, 1279, 1279, 0.0f, 0.0f, "k_74",
                            "STICKER", 4, -10832929, 100));
                    db.insertText(new TextElement(frameID, "Baby", "font36.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 416f, 309f, 250, 98, 0, "TEXT", 3));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, -2f, 980.0f, 1102, 92, 0, "TEXT", 5));


                    // Sticker and text trailing numbers 0, 1 and 2 each appear once, with the g_4
                    // sticker holding 2 after the two texts.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484972369858", "raw1_1484972369213", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0f, 0f, 1434, 1434, 0, 0, "sh_38", "SHAPE",
                            0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 328f, 874f, 185, 185, 0.0f, 0.0f, "g_4",
                            "STICKER", 2, 0, 100));
                    db.insertText(new TextElement(frameID, "BABY'S NAME", "", -1, 100,
                            -16777216, 13, "0", 0, 255, 509f, 868f, 488, 94, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "is one month", "font41.ttf", -1, 100,
                            -16777216, 10, "0", 0, 255, 438f, 936f, 622, 138, 0, "TEXT", 1));

                    // Both texts pass 5 as the number just before "0". The n_1 sticker alone holds
                    // trailing 0, and the texts follow at 1 and 2.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484973595353", "raw1_1484973594660", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0f, 0f, 1276, 1276, 0.0f, 0.0f, "sh_38",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 13f, -27f, 420, 420, 0.0f, 0.0f, "n_1",
                            "STICKER", 0, 0, 100));
                    db.insertText(new TextElement(frameID, "YOUR NAME", "", -10835222, 100,
                            -16777216, 5, "0", 0, 255, 663f, 905f, 358, 92, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Date Of Birth", "", -1, 100,
                            -16777216, 5, "0", 0, 255, 665f, 980f, 318, 96, 0, "TEXT", 2));

                    // Trailing 3 is used twice among these texts, by Oh and by the last row. The
                    // Oh row has exactly the same arguments as the Oh row in the next frame, but
                    // the two are separate inserts, so editing one leaves the other unchanged.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484975354110", "raw1_1484975353435", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0f, 190f, 1405, 1405, 0.0f, 0.0f, "sh_37",
                            "SHAPE", 0, -7829368, 100));
                    db.insertText(new TextElement(frameID, "Oh", "font10.ttf", -3877037, 100,
                            -16777216, 0, "0", 0, 255, 148f, 241f, 44, 120, 0, "TEXT", 3));
                    db.insertText(new TextElement(frameID, "Boy!", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 481f, -97f, 502, 408, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "WE'RE HAVING A", "", -1, 100,
                            -16777216, 0, "0", 0, 255, 112f, 16f, 400, 68, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 24f, 283f, 1030, 94, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "17 Jun 2017", "", -1, 100,
                            -16777216, 0, "0", 0, 255, 217f, 104f, 194, 92, 0, "TEXT", 3));

                    // k_24 and k_77 share a first sum, 11 + 184 = 31 + 164 = 195, and nearly share
                    // the second, 219 + 184 = 403 against 238 + 164 = 402. Sticker and text
                    // trailing numbers run 0 to 7, once each.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484978702015", "raw1_1484978701462", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 203f, 0.00012207031f, 1698, 1698, 90.0f,
                            0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, -28f, 735f, 420, 420, 0.0f, 0.0f,
                            "k_74", "STICKER", 0, -9718549, 100));
                    db.insertSticker(new StickerElement(frameID, 11f, 219f, 368, 368, 0.0f, 0.0f,
                            "k_24", "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 31f, 238f, 328, 328, 0.0f, 0.0f,
                            "k_77", "STICKER", 2, 0, 100));
                    db.insertText(new TextElement(frameID, "Oh", "font10.ttf", -3877037, 100,
                            -16777216, 0, "0", 0, 255, 148f, 241f, 44, 120, 0, "TEXT", 3));
                    db.insertText(new TextElement(frameID, "Baby", "font10.ttf", -11617563,
                            100, -16777216, 0, "0", 0, 255, 66f, 395f, 242, 182, 0, "TEXT", 4));
                    db.insertText(new TextElement(frameID, "SWEET", "font10.ttf", -2720316,
                            100, -16777216, 0, "0", 0, 255, 71f, 260f, 252, 260, 0, "TEXT", 5));
                    db.insertText(new TextElement(frameID, "Date Of Birth", "", -1, 100,
                            -16777216, 0, "0", 0, 255, 52f, 936f, 282, 90, 0, "TEXT", 6));
                    db.insertText(new TextElement(frameID, "Baby's Name", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 6f, 810f, 380, 138, 0, "TEXT", 7));

                    // The p_29 sticker takes trailing 2, while the two texts take 0 and 1.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484980711591", "raw1_1484980710970", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0.0f, 191f, 1211, 1211, 0.0f, 0.0f, "sh_37",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 330f, 188f, 420, 420, 0.0f, 0.0f, "p_29",
                            "STICKER", 2, -1, 100));
                    db.insertText(new TextElement(frameID, "Best.  Year.  Ever.", "font8.ttf", -1,
                            100, -16777216, 0, "0", 0, 255, 0.0f, -11f, 1138, 124, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "BABY'S  NAME", "font17.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 103f, 124f, 870, 94, 0, "TEXT", 1));


                    // The four p_104 stickers each pass a different fifth number, except two that
                    // share -13.022052. One of those is written with an upper-case F suffix, which
                    // Java reads as the same float. Sticker and text trailing numbers run 0 to 5,
                    // once each.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484982753816", "raw1_1484982753130", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 92.72212f, 41.52722f, 895, 895, 0.0f,
                            0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 99.60255f, 29.146135f, 158, 158,
                            12.01071f, 0.0f, "p_104", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 908.7665f, 886.90375f, 187, 187,
                            25.434418f, 0.0f, "p_104", "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 820.1972f, 921.3739f, 154, 154,
                            -13.022052F, 0.0f, "p_104", "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, -20.802738f, 8.37393f, 187, 187,
                            -13.022052f, 0.0f, "p_104", "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 331f, 670f, 420, 420, 0.0f, 0.0f,
                            "p_12", "STICKER", 4, 0, 100));
                    db.insertText(new TextElement(frameID, "Baby's Name - 2017", "font7.otf", -1, 100,
                            -16777216, 0, "0", 0, 255, 287f, 92f, 508, 46, 0, "TEXT", 5));

                    // Trailing numbers 0 to 6 are each used once, interleaved: texts take 0, 1, 3
                    // and 4, and stickers take 2, 5 and 6. The k_33 sticker starts at -394 with
                    // size 1061.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484984000772", "raw1_1484983999669", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 196.99994f, 0.0f, 1398, 1398, 90.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 73f, 554f, 207, 207, 0.0f, 0.0f, "s_c50",
                            "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 49f, 23f, 256, 256, 0.0f, 0.0f,
                            "p_93", "STICKER", 5, -13139533, 100));
                    db.insertSticker(new StickerElement(frameID, -394f, 8f, 1061, 1061, 0.0f, 0.0f,
                            "k_33", "STICKER", 6, -11490095, 100));
                    db.insertText(new TextElement(frameID, "Lucky", "font7.otf", -5803471, 100,
                            -16777216, 0, "0", 0, 255, 37f, 910f, 280, 92, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "Baby's Name", "font10.ttf", -7114958,
                            100, -16777216, 0, "0", 0, 255, 19f, 837f, 312, 92, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "BOY", "font11.ttf", -1, 100,
                            -16777216, 10, "0", 0, 255, 16f, 299f, 320, 280, 0, "TEXT", 3));
                    db.insertText(new TextElement(frameID, "It's a", "font7.otf", -1, 100,
                            -16777216, 11, "0", 0, 255, 81f, 255f, 176, 92, 0, "TEXT", 4));

                    // The shape's second number, 2.670288e-05f, is float exponent notation for
                    // about 0.0000267. The l_1 and l_3 stickers pass fifth numbers of -112.399994
                    // and -42.370094. Sticker and text trailing numbers cover 0 to 8, once each.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484990232782", "raw1_1484990232211", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, -189f, 2.670288e-05f, 1909, 1909, 90.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 705.6803f, -10.4165945f, 299, 299,
                            -112.399994f, 0.0f, "l_1", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 729.41833f, 313.57843f, 356, 356,
                            -42.370094f, 0.0f, "l_3", "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 404f, -1f, 1225, 1225, 0.0f, 0.0f,
                            "k_33", "STICKER", 6, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 715f, 918f, 204, 204, 0.0f, 0.0f,
                            "g_7", "STICKER", 7, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 888f, 916f, 204, 204, 0.0f, 0.0f,
                            "g_7", "STICKER", 8, 0, 100));
                    db.insertText(new TextElement(frameID, "a star is", "font7.otf", -1, 100,
                            -16777216, 9, "0", 0, 255, 815f, 165.0f, 258, 92, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Born", "font10.ttf", -1, 100,
                            -16777216, 17, "0", 0, 255, 744f, 233.0f, 318, 198, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "BABY'S NAME", "font1.ttf", -1, 100,
                            -16777216, 5, "0", 0, 255, 728f, 602.0f, 348, 208, 0, "TEXT", 4));

                    db.insertText(new TextElement(frameID, "Date Of Birth", "font4.otf", -1, 100,
                            -16777216, 5, "0", 0, 255, 787f, 839.0f, 232, 92, 0, "TEXT", 5));

                    // This frame has no text rows. The six g_7 stickers share size 233 and start
                    // at -15, 181, 380, 582, 786 and 994. In that order their trailing numbers run
                    // 2, 3, 4, 5, 0, 1, so the numbering does not follow the first number.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484992098140", "raw1_1484992097478", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0.0f, 191f, 2198, 2198, 0.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 786f, -75f, 233, 233, 0.0f, 0.0f,
                            "g_7", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 994f, -73f, 233, 233, 0.0f, 0.0f,
                            "g_7", "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, -15f, -72f, 233, 233, 0.0f, 0.0f,
                            "g_7", "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 181f, -78f, 233, 233, 0.0f, 0.0f,
                            "g_7", "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 380f, -77f, 233, 233, 0.0f, 0.0f,
                            "g_7", "STICKER", 4, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 582f, -76f, 233, 233, 0.0f, 0.0f,
                            "g_7", "STICKER", 5, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 29f, 13f, 420, 420, 0.0f, 0.0f, "p_9",
                            "STICKER", 6, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 297f, -87f, 780, 780, 0.0f, 0.0f,
                            "k_8", "STICKER", 7, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 612f, 26f, 314, 314, 0.0f, 0.0f,
                            "p_16", "STICKER", 8, -14206075, 100));

                    // Each k_28 sticker starts within four units of the sh_45 shape with the same
                    // trailing number: (11, 7) near (12, 11), and (552, 550) near (552, 551). The
                    // three g_7 stickers share size 207 and the value -2531202, with trailing 3, 4
                    // and 5. Numbers 0 to 7 each appear once across stickers and texts.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484994080296", "raw1_1484994079627", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 12f, 11f, 516, 516, 0, 0, "sh_45",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 552f, 551f, 516, 516, 0, 0,
                            "sh_45", "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 11f, 7f, 522, 522, 0, 0, "k_28",
                            "STICKER", 0, -1, 100));
                    db.insertSticker(new StickerElement(frameID, 552f, 550f, 522, 522, 0, 0,
                            "k_28", "STICKER", 1, -1, 100));
                    db.insertSticker(new StickerElement(frameID, 505f, -36f, 603, 603, 0.0f, 0.0f,
                            "h_2", "STICKER", 2, -3056506, 100));
                    db.insertSticker(new StickerElement(frameID, -8f, 505f, 207, 207, 0.0f, 0.0f,
                            "g_7", "STICKER", 3, -2531202, 100));
                    db.insertSticker(new StickerElement(frameID, 169f, 507f, 207, 207, 0.0f, 0.0f,
                            "g_7", "STICKER", 4, -2531202, 100));
                    db.insertSticker(new StickerElement(frameID, 360f, 510f, 207, 207, 0.0f, 0.0f,
                            "g_7", "STICKER", 5, -2531202, 100));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font36.ttf", -2793595,
                            100, -16777216, 0, "0", 0, 255, 31f, 683f, 498, 212, 0, "TEXT", 6));
                    db.insertText(new TextElement(frameID, "Your text here", "font4.otf", -3185787,
                            100, -16777216, 0, "0", 0, 255, 78f, 964f, 412, 94, 0, "TEXT", 7));

                    // sh_51 and the k_34 sticker with trailing 4 both pass -90.0, with sums of
                    // 539.5 against 539 on one side and 357.5 against 354 on the other. Of the two
                    // s_c51 stickers, only the one at 734 passes -180.0 as its sixth number.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484997472923", "raw1_1484997472316", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 71f, -111f, 937, 937, -90.0f, 0.0f,
                            "sh_51", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 357f, 643f, 370, 370, 0.0f, 0.0f,
                            "k_39", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 323f, 613f, 436, 436, 0.0f, 0.0f,
                            "p_14", "STICKER", 1, -9926430, 100));
                    db.insertSticker(new StickerElement(frameID, 332f, 618f, 420, 420, 0.0f, 0.0f,
                            "k_37", "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 58f, -127f, 962, 962, -90.0f, 0.0f,
                            "k_34", "STICKER", 4, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 1f, 732f, 344, 344, 0.0f, 0.0f,
                            "s_c51", "STICKER", 5, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 734f, 732f, 344, 344, 0.0f, -180.0f,
                            "s_c51", "STICKER", 6, 0, 100));
                    db.insertText(new TextElement(frameID, "BABY'S NAME", "font1.ttf", -1, 100,
                            -16777216, 20, "0", 0, 255, 195f, 476f, 688, 198, 0, "TEXT", 2));

                    // sh_42 and k_25 nearly share sums: 36 + 311 = 347 against 34 + 314 = 348, and
                    // 541 against 542. The two p_67 stickers pass fifth numbers of opposite sign,
                    // and only the first has -180.0 as its sixth.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484998854154", "raw1_1484998853514", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 36f, 230f, 622, 622, 0, 0,
                            "sh_42", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 34f, 228f, 628, 628, 0, 0,
                            "k_25", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 636f, 385f, 468, 468, 0.0f, 0.0f,
                            "p_71", "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 646.41785f, 26.044827f, 330, 330,
                            12.077571f, -180.0f, "p_67", "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 763.69867f, 24.867193f, 330, 330,
                            -12.6352415f, 0.0f, "p_67", "STICKER", 4, 0, 100));
                    db.insertText(new TextElement(frameID, "YOUR  TEXT  HERE", "font10.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 85f, 956f, 910, 96, 0, "TEXT", 1));

                    // The three l_3 stickers share size 206, the fifth number -37.515007 and the
                    // value -3192468. They take trailing 0, 3 and 6, with first numbers 511.08,
                    // 701.08 and 874.08. The Baby's Name text is the only row here that passes
                    // -5038768 where the others pass -16777216.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485001041838", "raw1_1485001041053", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, -118, 139, 784, 784, 0, 0, "sh_51", "SHAPE",
                            0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 701.079f, 311.31827f, 206, 206, -37.515007f,
                            0.0f, "l_3", "STICKER", 0, -3192468, 100));
                    db.insertSticker(new StickerElement(frameID, 511.07916f, 316.31845f, 206, 206,
                            -37.515007f, 0.0f, "l_3", "STICKER", 3, -3192468, 100));
                    db.insertSticker(new StickerElement(frameID, -126.0f, 127.0f, 807, 807, 0.0f,
                            0.0f, "k_34", "STICKER", 5, -3584397, 100));
                    db.insertSticker(new StickerElement(frameID, 874.0792f, 312.3184f, 206, 206,
                            -37.515007f, 0.0f, "l_3", "STICKER", 6, -3192468, 100));
                    db.insertText(new TextElement(frameID, "Baby's Name", "font36.ttf", -3786392,
                            100, -5038768, 0, "0", 0, 255, 536f, 236f, 508, 146, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Born Friday, April 22", "", -3783829,
                            100, -16777216, 0, "0", 0, 255, 611f, 736f, 360, 92, 0, "TEXT", 2));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font7.otf", -2535047,
                            100, -16777216, 0, "0", 0, 255, 561f, 512f, 456, 172, 0, "TEXT", 4));

                    // Six sh_01 shapes and no stickers. The shapes share size 373, their first
                    // numbers lie near -18, 355 and 728, and their second number is 0.0 or 707.0,
                    // with trailing 0 to 5. The texts reuse trailing 0 to 2 and all pass 5 before
                    // "0".
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485144643314", "raw1_1485144642375", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 730.0f, 0.0f, 373, 373, 0.0f, 0.0f, "sh_01",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, -16.0f, 0.0f, 373, 373, 0.0f, 0.0f,
                            "sh_01", "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 357.0f, 0.0f, 373, 373, 0.0f, 0.0f,
                            "sh_01", "SHAPE", 2, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, -19.0f, 707.0f, 373, 373, 0.0f, 0.0f,
                            "sh_01", "SHAPE", 3, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 354.0f, 707.0f, 373, 373, 0.0f, 0.0f,
                            "sh_01", "SHAPE", 4, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 727f, 707f, 373, 373, 0.0f, 0.0f,
                            "sh_01", "SHAPE", 5, -7829368, 100));
                    db.insertText(new TextElement(frameID, "All you need is", "font10.ttf",
                            -1, 100, -16777216, 5, "0", 0, 255, 207f, 370f, 668, 100, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "LOVE", "font8.ttf", -1, 100,
                            -16777216, 5, "0", 0, 255, 299f, 415f, 484, 226, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font11.ttf", -1,
                            100, -16777216, 5, "0", 0, 255, 97f, 605f, 880, 122, 0, "TEXT", 2));

                    // One shape and three text rows with trailing 0 to 2; each text passes 5
                    // before "0".
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1485147519101", "raw1_1485147518514", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0f, 195f, 1254, 1254, 0f, 0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertText(new TextElement(frameID, "introducing", "font13.ttf", -1,
                            100, -16777216, 5, "0", 0, 255, 303f, 14f, 476, 122, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "BABY' NAME", "font17.ttf", -1,
                            100, -16777216, 5, "0", 0, 255, 57f, 129f, 966, 174, 0, "TEXT", 1));
                    db.insertText(new TextElement(frameID, "Born on September 7, 2017 ( Thrusday )",
                            "", -1, 100, -16777216, 5, "0", 0, 255, 46f, 279f, 990, 92, 0, "TEXT", 2));

                    // s_c48 takes trailing 0, and p_105 takes trailing 1 with a nonzero value
                    // before its last argument. The single text row follows at 2.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484832539426", "raw1_1484832538791", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0.0f, 81f, 1547, 1547, 0.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 9f, 5f, 357, 357, 0.0f, 0.0f, "s_c48",
                            "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 354f, -181f, 729, 729, 0.0f, 0.0f,
                            "p_105", "STICKER", 1, -2958373, 100));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font3.ttf", -4798518,
                            100, -16777216, 0, "0", 0, 255, 128f, 983f, 828, 92, 0, "TEXT", 2));

                    // This frame has no text rows. The r_3 and r_12 stickers pass the same value,
                    // -7911352, before their last argument, with trailing 1 and 2.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484658632001", "raw1_1484658631416", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 14f, 195f, 1055, 1055, 0.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 205f, -136f, 660, 660, 0.0f, 0.0f,
                            "s_c59", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, -40f, 61f, 266, 266, 0.0f, 0.0f, "r_3",
                            "STICKER", 1, -7911352, 100));
                    db.insertSticker(new StickerElement(frameID, 852f, 110f, 219, 219, 0.0f, 0.0f,
                            "r_12", "STICKER", 2, -7911352, 100));

                    // Stickers and texts use 0 to 7, once each. The two shapes start 543 apart
                    // (-138 and 405), the two k_34 stickers 542 apart (-142 and 400), and the two
                    // font50 texts 539 apart (-261 and 278).
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484732173406", "raw1_1484732172899", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, -138f, 165f, 816, 816, 0.0f, 0.0f,
                            "sh_51", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 405f, 169f, 816, 816, 0.0f, 0.0f,
                            "sh_51", "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, -142f, 162f, 824, 824, 0.0f, 0.0f,
                            "k_34", "STICKER", 0, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 519f, 68f, 354, 354, 0.0f, 0.0f,
                            "s_c75", "STICKER", 1, -515, 100));
                    db.insertSticker(new StickerElement(frameID, -24f, 70f, 354, 354, 0.0f, 0.0f,
                            "s_c75", "STICKER", 2, -515, 100));
                    db.insertSticker(new StickerElement(frameID, 400f, 162f, 824, 824, 0.0f, 0.0f,
                            "k_34", "STICKER", 4, 0, 100));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font50.ttf", -16777216,
                            100, -16777216, 0, "0", 0, 255, -261f, 192.0f, 844, 98, 0, "TEXT", 3));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font50.ttf", -16777216,
                            100, -16777216, 0, "0", 0, 255, 278f, 189.0f, 844, 98, 0, "TEXT", 5));
                    db.insertText(new TextElement(frameID, "WHERE HAS THE TIME GONE?", "", -1,
                            100, -16777216, 3, "0", 0, 255, 81f, -11.0f, 924, 180, 0, "TEXT", 6));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font3.ttf", -1, 100,
                            -16777216, 0, "0", 0, 255, 57f, 982.0f, 956, 46, 0, "TEXT", 7));

                    // This frame has no text rows. The sh_38 shape and the s_c72 sticker both use
                    // trailing 0, and both start within five units of 0, 0.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484822442581", "raw1_1484822441900", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, -1.2430115f, 1.1490479f, 1182, 1182, 0, 0, "sh_38",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 1.823204f, -4.72052f, 1125, 1125, 0, 0,
                            "s_c72", "STICKER", 0, 0, 100));

                    // The two s_b5 stickers have fifth numbers of opposite sign (17.371101 and
                    // -17.255342); only the first passes -180.0, and their values before the last
                    // argument differ. s_c76 passes 24 as its last argument. Text and sticker
                    // trailing numbers run 0 to 5, once each.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484825987322", "raw1_1484825986676", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0.0f, -196f, 1132, 1132, 0.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 238f, -242f, 605, 605, 0.0f, 0.0f,
                            "s_c76", "STICKER", 1, 0, 24));
                    db.insertSticker(new StickerElement(frameID, 238f, 512f, 606, 606, 0.0f, 0.0f,
                            "s_c60", "STICKER", 2, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 409f, 897f, 256, 256, 0.0f, 0.0f,
                            "g_7", "STICKER", 3, 0, 100));
                    db.insertSticker(new StickerElement(frameID, 765.99994f, 722.99976f, 343, 343,
                            17.371101f, -180.0f, "s_b5", "STICKER", 4, -9764864, 100));
                    db.insertSticker(new StickerElement(frameID, -20.000065f, 727.99976f, 343, 343,
                            -17.255342f, 0.0f, "s_b5", "STICKER", 5, -9502720, 100));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font2.otf", -1, 100,
                            -16777216, 7, "0", 0, 255, 308f, 31.0f, 470, 92, 0, "TEXT", 0));

                    // Six sh_38 shapes of size 362 start at first numbers near -5, 368 and 740 and
                    // second numbers near -1 and 722, with trailing 0 to 5. The p_105 sticker
                    // holds trailing 2 and the two texts hold 0 and 1; both texts pass values
                    // other than -16777216 after 100.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484828404199", "raw1_1484828403642", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 740f, -2f, 362, 362, 0, 0, "sh_38",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, -4f, -1f, 362, 362, 0, 0,
                            "sh_38", "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, -6f, 723f, 362, 362, 0, 0,
                            "sh_38", "SHAPE", 2, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 739f, 722f, 362, 362, 0, 0,
                            "sh_38", "SHAPE", 3, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 368f, -1f, 362, 362, 0, 0,
                            "sh_38", "SHAPE", 4, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 367f, 722f, 362, 362, 0, 0,
                            "sh_38", "SHAPE", 5, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 202f, 85f, 675, 675, 0.0f, 0.0f,
                            "p_105", "STICKER", 2, -5030289, 100));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font7.otf", -4831875,
                            100, -7264174, 0, "0", 0, 255, 138f, 509f, 808, 100, 0, "TEXT", 0));
                    db.insertText(new TextElement(frameID, "Your Text Here", "", -5289853, 100,
                            -4175502, 0, "0", 0, 255, 110f, 624f, 856, 92, 0, "TEXT", 1));

                    // The two sh_38 shapes start at (541, -13) and (-15, 541). The p_91 and p_62
                    // stickers each pass a nonzero value before their last argument, and the text
                    // follows at trailing 2.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484829255239", "raw1_1484829254234", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 541f, -13f, 555, 555, 0, 0, "sh_38",
                            "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, -15f, 541f, 555, 555, 0, 0, "sh_38",
                            "SHAPE", 1, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 651f, 775f, 318, 318, 0.0f, 0.0f,
                            "p_91", "STICKER", 0, -16741205, 100));
                    db.insertSticker(new StickerElement(frameID, -22f, -24f, 585, 585, 0.0f, 0.0f,
                            "p_62", "STICKER", 1, -16290163, 100));
                    db.insertText(new TextElement(frameID, "Your Text Here", "font10.ttf", -16747620,
                            100, -16777216, 0, "0", 0, 255, 575f, 521.0f, 476, 306, 0, "TEXT", 2));

                    // The two k_33 stickers both pass -90.0 and start close together (-340 and
                    // -371), with sizes 1188 and 1489. h_16, the two k_33 stickers and the text
                    // take trailing 0 to 3.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_1484831035963", "raw1_1484831035306", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 0.0f, -212f, 1614, 1614, 0.0f, 0.0f,
                            "sh_37", "SHAPE", 0, -7829368, 100));
                    db.insertSticker(new StickerElement(frameID, 209f, 500f, 660, 660, 0.0f, 0.0f,
                            "h_16", "STICKER", 0, -16739116, 100));
                    db.insertSticker(new StickerElement(frameID, -340.00003f, 805.0001f, 1188, 1188,
                            -90.0f, 0.0f, "k_33", "STICKER", 1, 0, 100));
                    db.insertSticker(new StickerElement(frameID, -371.00003f, 790.0f, 1489,
                            1489, -90.0f, 0.0f, "k_33", "STICKER", 2, 0, 100));
                    db.insertText(new TextElement(frameID, "YOUR TEXT HERE", "font3.ttf", -15295277,
                            100, -16777216, 0, "0", 0, 255, 56f, 971f, 970, 116, 0, "TEXT", 3));
                    // The last frame passes the same string as both of its keys and gets a single
                    // shape row, with no sticker or text rows.
                    frameID = (int) db.insertFrame(new FrameItem("raw1_12345", "raw1_12345", "DEFAULT"));
                    db.insertSticker(new StickerElement(frameID, 366f, 27f, 666, 666, 0, 0, "sh_45",
                            "SHAPE", 0, -7829368, 100));

                    Log.e("not rrrrr", "eeeee");
                    // The flag is set only after the final insert. A run cut short before this
                    // point leaves isDataStored false, and the next launch runs every block again
                    // from the first frame.
                    dataStored = true;
                    prefsEditor = preferences.edit();
                    prefsEditor.putBoolean("isDataStored", true);
                    // commit writes to disk synchronously, which happens here on the worker thread
                    // rather than the UI thread. It returns before seeding is cleared, so any
                    // onCreate that then sees seeding false already reads true from the
                    // preference.
                    prefsEditor.commit();
                    seeding = false;
                    // Closes the non-cancelable dialog opened before the thread started,
                    // unblocking the home screen.
                    progressDialog.dismiss();

                    progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            Log.e("rrrrr", "eeeee");
                            loadDefaultBitmap();
                        }
                    });
                }
            }).start();
        }
    }

    /**
     * Decodes the sb28 drawable into the shared selectedBitmap, replacing whatever it held;
     * initStoryData calls this at its start on every onCreate.
     */
    public final void loadDefaultBitmap() {
        selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.sb28);
    }

    /**
     * Builds a new InterstitialAd with the unit id from resources and starts loading it. onClick
     * calls this again after each ad closes, so a later tap checks a fresh ad that has not been
     * shown.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    public void loadNativeAd() {
        final LinearLayout adLayout = findViewById(R.id.admob_native_main_layout);
        // Shows the container but hides the template view until an ad arrives, so no empty ad box
        // appears while loading.
        adLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.templeView).setVisibility(View.GONE);

        AdLoader.Builder builder = new AdLoader.Builder(this,
                getResources().getString(R.string.nativ_ads_large));
        AdLoader adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // On success the template gets default styles and the ad, and both the
                        // container and the template become visible.
                        NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                        NativeTemplate template = findViewById(R.id.templeView);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                        findViewById(R.id.admob_native_main_layout).setVisibility(View.VISIBLE);
                        findViewById(R.id.templeView).setVisibility(View.VISIBLE);
                    }
                }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // On failure the whole container is hidden, along with the template that is still
                // GONE.
                adLayout.setVisibility(View.GONE);
            }
        }).build();
        // Loading runs asynchronously, and whichever callback above fires decides what stays
        // visible.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Points the camera app at a content URI for temp.jpg and waits for the result under request
     * code 9062.
     */
    public final void launchCamera() {
        // Both pickers clear the shared bitmap before starting, so only a successful decode in
        // onActivityResult fills it again.
        selectedBitmap = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Grants the receiving app read access to the content URI passed in EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The name is fixed, so each capture overwrites the previous one, and onActivityResult
        // searches the storage root for this exact name.
        tempImageFile = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        // The authority is the package name plus ".provider", e.g.
        // com.calvarel.babystoryphotoeditor.provider. It has to match the authority the provider is
        // registered under, or no URI is produced.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUriProvider.getUriForFile(ActivityMugGamesMain.this, getApplicationContext().getPackageName() + ".provider", tempImageFile));
        // 9062 is the code onActivityResult matches for the camera branch.
        startActivityForResult(intent, 9062);
    }

    public final void launchGallery() {

        selectedBitmap = null;
        // ACTION_PICK on the external images collection returns the chosen item's content URI as
        // the result Intent's data.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 9072 selects the gallery branch in onActivityResult.
        startActivityForResult(intent, 9072);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled or failed pickers do nothing here, and
        // selectedBitmap stays null.
        if (resultCode == RESULT_OK) {
            // The camera check below is not chained with else, but the two codes differ, so at
            // most one branch runs for any result.
            if (requestCode == 9072) {

                try {
                    // If the result Intent is null, data.getData() throws NullPointerException.
                    // The catch treats that like a decode error: it shows the error dialog and a
                    // toast with the exception message.
                    Bitmap bitmap = loadBitmapFromUri(data.getData());
                    // loadBitmapFromUri catches its own exceptions and returns null, so this else
                    // branch is where those failures end up.
                    if (bitmap != null) {
                        selectedBitmap = bitmap;

                        Log.w("msg", ""+selectedBitmap);
                        Intent intent = new Intent(ActivityMugGamesMain.this,
                                 ActivityPictureCreate.class);
                        // Both success paths pass the same two extras, and in both, selectedBitmap
                        // is assigned before startActivity.
                        intent.putExtra("loadUserFrame", true);
                        intent.putExtra("index", -1);
                        startActivity(intent);
                    } else {
                        showErrorDialog();
                    }
                } catch (Exception e) {
                    Log.e("error type", ""+e.getMessage());
                    e.printStackTrace();
                    showErrorDialog();
                    // String concatenation turns a null exception message into the text null, so
                    // the toast still shows something.
                    Toast.makeText(this,""+e.getMessage(),Toast.LENGTH_LONG).show();
                }
            } if (requestCode == 9062) {
                // Scans the storage root for the file launchCamera wrote. If no "temp.jpg" is
                // found, or the root cannot be listed, file stays the directory itself, and the
                // decode below is given the directory path.
                File dir = Environment.getExternalStorageDirectory();
                File file = dir;
                File[] files = dir.listFiles();
                if (files != null)
                    for (File f : files)
                        if (f.getName().equals("temp.jpg"))
                            file = f;

                try {
                    // Uri.parse on a bare absolute path gives a URI with no scheme;
                    // ImageUtils.decodeBitmap is given that form. A failure here shows the
                    // error dialog, and no screen is opened.
                    selectedBitmap = ImageUtils.decodeBitmap(Uri.parse(file.getAbsolutePath()),ActivityMugGamesMain.this);

                    // Opened only when decodeBitmap returns without throwing, with the same extras
                    // as the gallery branch.
                    Intent intent = new Intent(ActivityMugGamesMain.this,
                            ActivityPictureCreate.class);
                    intent.putExtra("loadUserFrame", true);
                    intent.putExtra("index", -1);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    showErrorDialog();
                }
            }
        }
    }

    /**
     * Builds a dialog in the device-default theme. Its message uses the system default typeface
     * and its single OK button uses the loaded one; OK just cancels the dialog.
     */
    public final void showErrorDialog() {
        AlertDialog errorDialog = new AlertDialog.Builder(this,android.R.style.Theme_DeviceDefault_Dialog)
                .setMessage(ImageUtils.getStyledText(this,
                        Typeface.DEFAULT, R.string.error_NotImage))
                .setPositiveButton(
                        ImageUtils.getStyledText(this, typeface, R.string.ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();

        // Set after create, when the window exists, and before show, so the first appearance
        // already uses this animation.
        errorDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        errorDialog.show();
    }

    /**
     * Returns a bitmap whose longer side is at most the larger of screenWidth and contentHeight,
     * turned by the EXIF rotation of the source. Any exception gives null. The descriptor is
     * closed either way.
     */
    public final Bitmap loadBitmapFromUri(Uri uri) {
        // openFileDescriptor throws FileNotFoundException when the URI cannot be opened, which
        // lands in the catch below and yields null.
        try (ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(uri, "r")) {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            // First pass only reads the image bounds.
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            boundsOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this call fills only outWidth and outHeight, so no
            // pixel memory is spent on the full-size image.
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, boundsOptions);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Worked example: a screenWidth of 1080 and a contentHeight of 1644 give a
            // maxImageSize of 1644.
            int maxImageSize = (int) (screenWidth > contentHeight ? screenWidth : contentHeight);
            // For a 4000 by 3000 photo with that cap, 2 × 1644 = 3288 fits into 4000 and 3 × 1644
            // = 4932 does not, so sampleSize is 2.
            int sampleSize = calculateSampleSize(boundsOptions.outWidth, boundsOptions.outHeight, maxImageSize);

            options.inSampleSize = sampleSize;

            // The decoder applies inSampleSize as a power of two, rounding other values down, so a
            // sampleSize of 3 decodes like 2. In the example, 2 yields about 2000 by 1500.
            Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            Matrix matrix = new Matrix();
            // In the example the decoded image is still above the cap (2000 > 1644), so a scale
            // toward the size reported by ImageUtils.getScaledOptions is added. If the decode
            // returned null, getWidth throws here and the method returns null.
            if (image.getWidth() > maxImageSize || image.getHeight() > maxImageSize) {
                BitmapFactory.Options resizeOptions = ImageUtils.getScaledOptions(image.getWidth(), image.getHeight(), maxImageSize);
                matrix.postScale((float) resizeOptions.outWidth / image.getWidth(), (float) resizeOptions.outHeight / image.getHeight());
            }

            // The path is needed because ExifHelper.getRotation takes a file path rather than a
            // URI.
            String path = ImageUtils.getPathFromUri(uri, this);
            // Rotation is read only on API levels above 4 (Donut).
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.DONUT) {
                int rotation = ExifHelper.getRotation(path);
                if (rotation != 0) {
                    // postRotate is applied after the scale already in the matrix, so the image is
                    // shrunk first and then turned; a 90 or 270 turn swaps the output's width and
                    // height.
                    matrix.postRotate(rotation);
                }
            }

            // A single createBitmap call applies the scale and the rotation together, with
            // filtering on to smooth the scaled pixels.
            image = Bitmap.createBitmap(image, 0, 0, image.getWidth(), image.getHeight(), matrix, true);

            return image;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Largest factor whose multiple of maxSize still fits into the bigger side; at least 1.
    public static int calculateSampleSize(int width, int height, int maxSize) {
        // Only the longer side matters: for 4000 by 3000 with maxSize 1644, the longer side is
        // 4000.
        int bigger = Math.max(width, height);
        int sampleSize = 1;
        int i;
        // Trace for 4000 and 1644: i = 1 gives 1644, i = 2 gives 3288, and i = 3 gives 4932, which
        // exceeds 4000, so i steps back to 2.
        for (i = 1; i < Integer.MAX_VALUE; i++) {
            if (i * maxSize > bigger) {
                i--;
                break;
            }
        }

        // When the longer side is below maxSize, the loop stops at i = 1 and steps back to 0, so
        // this branch returns 1. For 500 and 1644 the result is 1, meaning no subsampling.
        if (i > 0) {
            return i;
        } else {
            return sampleSize;
        }
    }

    @Override
    public void onBackPressed() {

        // Back never closes the screen directly, because super is not called; only the dialog's
        // exit button calls finish.
        AlertDialog alert = new AlertDialog.Builder(this,android.R.style.Theme_DeviceDefault_Dialog)
                .setTitle(ImageUtils.getStyledText(this, typeface, R.string.exit_title))
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(ImageUtils.getStyledText(this, typeface, R.string.exit_warning))
                .setNegativeButton(ImageUtils.getStyledText(this, typeface, R.string.exit1),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Finishes only this activity; other activities in the task are
                                // left as they are.
                                finish();

                            }
                        })
                .setPositiveButton(ImageUtils.getStyledText(this, typeface, R.string.rate_now),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Opens the app's store listing with ACTION_VIEW, then cancels the
                                // dialog and shows a thank-you toast, while this screen stays
                                // open.
                                Intent i = new Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse("https://play.google.com/store/apps/details?id="
                                                + "com.calvarel.babystoryphotoeditor"));

                                startActivity(i);
                                dialog.cancel();
                                Toast.makeText(ActivityMugGamesMain.this,
                                        getResources().getString(R.string.thank_toast),
                                        Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }).create();

        // As in showErrorDialog, the animation is set between create and show so the first
        // appearance uses it.
        alert.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        alert.show();
    }

    @Override
    public void onClick(View view) {
        // Each branch compares the clicked view's id with one bound in bindButtons; any other id
        // matches no branch and nothing happens.
        if (R.id.btnStartGallery == view.getId()) {
            launchGallery();
        } else if (R.id.btnStartCamera == view.getId()) {
            launchCamera();
        } else if (R.id.iv_myCreation == view.getId()) {
            // If the current ad is ready, it is shown and ActivityMyPicture opens only when the ad
            // closes; otherwise the screen opens at once.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
                // The closing callback starts loading a fresh ad before navigating, so this shown
                // instance is never checked again.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        loadInterstitialAd();
                        Intent intent = new Intent(ActivityMugGamesMain.this,
                                ActivityMyPicture.class);
                        startActivity(intent);
                    }
                });
            } else {
                Intent intent = new Intent(ActivityMugGamesMain.this,
                        ActivityMyPicture.class);
                startActivity(intent);
            }

        } else if (R.id.iv_template == view.getId()) {
            // Set before startActivity so the flag is already true when the template screen
            // starts. It is a static field and stays true until other code changes it.
            SharedState.templateFromMain = true;
            Intent intent = new Intent(ActivityMugGamesMain.this,
                    ActivityTemplate.class);
            startActivity(intent);

        } else if (R.id.iv_ads == view.getId()) {
            Intent intent = new Intent(ActivityMugGamesMain.this, ActivityMainGift.class);
            startActivity(intent);

        } else if (R.id.tv_privacy == view.getId()) {
            // Opens the privacy page in whichever app handles ACTION_VIEW for web URIs.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/baby-story-photo-editor"));
            startActivity(i);
        }
    }
}
