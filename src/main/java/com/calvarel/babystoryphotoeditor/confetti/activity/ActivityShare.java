/*
 * Shows a finished image loaded from a path passed in the intent and offers home, share, more-apps
 * and rate actions on it. On Android 5.0 and later, a fresh start measures the image view in a
 * one-shot pre-draw listener, turning the caller's thumbnail bounds into translation and scale
 * values. animateImageIn grows the image from those bounds while the background overlay fades in,
 * and finishWithAnimation plays the reverse before the activity closes. The openingAnimation flag
 * decides whether back and the back button go through that reverse animation. Sharing runs on a
 * worker thread behind a progress dialog, and a banner plus an interstitial ad are loaded at
 * creation, with the interstitial gating the home button.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.fileprovider.FileUriProvider;
import com.calvarel.babystoryphotoeditor.utils.ImageUtils;

import java.io.File;

public class ActivityShare extends Activity {


    /**
     * Length in milliseconds of both the enter and the exit animation, used for the image and the
     * overlay alike.
     */
    private static final int ANIM_DURATION = 300;

    public Typeface typeface;
    public ImageView imageView;


    /** The values are in pixels and represent the bounding box of
     * the selected image in the previous Activity */
    public int initialLeft;
    /**
     * Filled from the "top", "left", "width" and "height" extras; they stay 0 when the intent
     * carries no extras.
     */
    public int initialTop;
    public int initialWidth;
    public int initialHeight;

    /** Need this Boolean to determine whether a smooth
     * image transition animation needs to occur */
    public boolean openingAnimation = true;

    /** The image shown in the ImageView */
    public Bitmap bitmap;
    /**
     * The main background's own ColorDrawable; its alpha is animated from 0 to 255 on entry and
     * back to 0 on exit.
     */
    public ColorDrawable overlayDrawable;

    public RelativeLayout mainBackground;
    public RelativeLayout homeLayout,shareLayout,moreLayout,rateLayout;

    /** Path of the image that is shown and shared */
    public String path;

    /** Adjust the position of the image */
    public int translationX;
    /**
     * Offset from the image view's on-screen position to the thumbnail's, set in onPreDraw; it is
     * the start of the enter animation and the target of the exit animation.
     */
    public int translationY;

    /** Adjust the size of the image */
    public float scaleX;
    /**
     * Ratio of thumbnail size to view size; for example, a 200-pixel-wide thumbnail and a
     * 1000-pixel-wide view give 0.2.
     */
    public float scaleY;
    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_activity);

        // Starts the interstitial request before any view lookup; the home button checks isLoaded
        // later.
        loadInterstitialAd();
        adView=findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("418955ED90A5C29741F20BEBA82B08CB")
                .build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The banner is made visible only once an ad has loaded.
                adView.setVisibility(View.VISIBLE);
            }
        });
        typeface=Typeface.createFromAsset(getAssets(),"GOTHAM-BOOK.OTF");

         imageView = findViewById(R.id.image);

        homeLayout=findViewById(R.id.home);
        shareLayout=findViewById(R.id.share);
        moreLayout=findViewById(R.id.more);
        rateLayout=findViewById(R.id.rate);
        TextView headerText=findViewById(R.id.headertext);
        headerText.setTypeface(typeface);


        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            initialTop = extras.getInt("top");
            initialLeft = extras.getInt("left");
            initialWidth = extras.getInt("width");
            initialHeight = extras.getInt("height");
            path = extras.getString("path");
            // Inside this branch a missing "openingAnim" extra means false; only when the intent
            // has no extras at all does the field keep its default of true.
            openingAnimation = getIntent().getBooleanExtra("openingAnim", false);
        }


        try {
            // The path string is parsed as a URI for decoding; if decoding throws, the trace is
            // printed and bitmap stays null, and that is what the view is given.
            bitmap = ImageUtils.decodeBitmap(Uri.parse(path), ActivityShare.this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageView.setImageBitmap(bitmap);
        findViewById(R.id.btn_bck).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same choice as onBackPressed: reverse the enter animation and finish when it
                // ends, or finish at once.
                if (openingAnimation) {
                    finishWithAnimation(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    });
                } else {
                    finish();
                }

            }
        });
        homeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an ad ready, navigation waits until the ad is closed, and then a new ad is
                // requested; without one, it happens immediately. In both paths CLEAR_TOP with
                // SINGLE_TOP returns to an existing main-screen instance and removes the
                // activities above it instead of stacking a new copy, and this screen finishes.
                if (interstitialAd.isLoaded()){
                    interstitialAd.show();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            super.onAdClosed();
                            loadInterstitialAd();
                            Intent intent = new Intent(getApplicationContext(), ActivityMugGamesMain.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    });

                }else
                {
                    Intent intent = new Intent(getApplicationContext(), ActivityMugGamesMain.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    finish();
                }
            }
        });
        shareLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog cannot be cancelled, so it stays until the worker thread dismisses it
                // at the end of run, whether the file was found, missing, or an exception was
                // thrown and ignored.
                final ProgressDialog progressDialog = ProgressDialog.show(ActivityShare.this, "", ImageUtils.getStyledText(
                        ActivityShare.this, typeface, R.string.plzwait), true);
                progressDialog.setCancelable(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            File file = new File(path);
                            // Only an existing file is offered; the intent carries the app name as
                            // subject, a text with a store link, and the image as a content URI.
                            if (file.exists()) {
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.setType("image/*");

                                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                                shareIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.sharetext)
                                        + " " + getResources().getString(R.string.app_name) + ". "
                                        + getResources().getString(R.string.sharetext1)
                                        + "https://play.google.com/store/apps/details?id=" + getPackageName());
                                // The file is exposed through a content URI for the package's
                                // ".provider" authority, and the read-grant flag below lets the
                                // chosen app open it.
                                shareIntent.putExtra(Intent.EXTRA_STREAM, FileUriProvider.getUriForFile(ActivityShare.this,
                                        getPackageName() + ".provider", file));
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                // The chooser lets the user pick a target app each time and is
                                // titled with the shareusing string.
                                startActivity(Intent.createChooser(shareIntent, getString(R.string.shareusing)));

                            } else {
                                // Toasts need a Looper, so show it on the UI thread
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(ActivityShare.this, "Sorry this file not found..", Toast.LENGTH_SHORT)
                                                .show();
                                    }
                                });
                            }

                        } catch (Exception e) {
                        }
                        progressDialog.dismiss();
                    }
                }).start();
            }
        });
        moreLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the store's developer page in whatever app handles the link.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(intent);
            }
        });
        rateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Two-step dialog: yes opens this app's store page, and no opens a second dialog
                // that asks for suggestions by email.
                AlertDialog alertDialog = new AlertDialog.Builder(ActivityShare.this,android.R.style.Theme_DeviceDefault_Dialog).create();
                alertDialog.setTitle(ImageUtils.getStyledText(ActivityShare.this, typeface,
                        R.string.rate_us));
                alertDialog.setIcon(R.mipmap.ic_launcher);
                alertDialog.setMessage(ImageUtils.getStyledText(ActivityShare.this, typeface,
                        R.string.rate_msg));

                alertDialog.setButton(ImageUtils.getStyledText(ActivityShare.this, typeface,
                        R.string.yes1), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                        marketIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                                + getPackageName()));
                        startActivity(marketIntent);
                        dialog.cancel();
                    }
                });

                alertDialog.setButton2(ImageUtils.getStyledText(ActivityShare.this, typeface,
                        R.string.no1), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        AlertDialog alertDialog = new AlertDialog.Builder(ActivityShare.this,android.R.style.Theme_DeviceDefault_Dialog).create();
                        alertDialog.setMessage(ImageUtils.getStyledText(ActivityShare.this,
                                typeface, R.string.sugg_msg));
                        alertDialog.setButton(
                                ImageUtils.getStyledText(ActivityShare.this, typeface,
                                        R.string.yes1),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {

                                        // SENDTO with a bare mailto URI limits the targets to
                                        // email apps, and the recipient, subject and body go in as
                                        // extras. When no such app exists, the
                                        // ActivityNotFoundException is turned into a toast.
                                        final Intent emailIntent = new Intent(
                                                Intent.ACTION_SENDTO);
                                        emailIntent.setData(Uri.parse("mailto:"));
                                        emailIntent
                                                .putExtra(
                                                        Intent.EXTRA_EMAIL,
                                                        new String[] {"feedback@studio.example"});
                                        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                                                getResources().getString(R.string.app_name));
                                        emailIntent.putExtra(Intent.EXTRA_TEXT, getResources()
                                                .getString(R.string.email_msg));
                                        try {
                                            startActivity(emailIntent);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(ActivityShare.this, getResources()
                                                    .getString(R.string.email_error), Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                        dialog.cancel();
                                    }
                                });

                        alertDialog.setButton2(
                                ImageUtils.getStyledText(ActivityShare.this, typeface,
                                        R.string.no1),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.cancel();
                                    }
                                });
                        // The window animation style is set before show, so the second dialog
                        // opens with it too.
                        alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                        alertDialog.show();
                        // Closes the first dialog once the second one is shown.
                        dialog.cancel();
                    }
                });
                alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                alertDialog.show();

            }
        });
        mainBackground = findViewById(R.id.main_background);
        // setBackgroundColor gives the view a ColorDrawable background, which the cast on the next
        // line relies on.
        mainBackground.setBackgroundColor(Color.parseColor("#303828"));
        overlayDrawable = (ColorDrawable) mainBackground.getBackground();

        /**
         * Add support for smooth transitions on Android 5.0 and higher
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && savedInstanceState == null) {
            /**
             * Need to be sure that the image is drawn before performing the animation, that's why
             * I am attaching the animation to the OnPreDrawListener and not onCreate.
             */
            try {
                // Registered only when savedInstanceState is null, that is on a fresh launch, so a
                // recreated activity does not replay the entry. Any exception while registering
                // turns openingAnimation off, so leaving skips the reverse animation.
                imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removed at once so measuring and animating happen only on the first draw
                        // pass; returning true lets that frame draw.
                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);

                        // Figure out where the thumbnail and full size versions are, relative to the screen
                        // and adjust.
                        int[] screenLocation = new int[2];
                        imageView.getLocationOnScreen(screenLocation);
                        // Example: a thumbnail at (100, 300) with the view at (0, 200) gives a
                        // translation of (100, 100).
                        translationX = initialLeft - screenLocation[0];
                        translationY = initialTop - screenLocation[1];
                        scaleX = (float) initialWidth / imageView.getWidth();
                        scaleY = (float) initialHeight / imageView.getHeight();

                        // The bounds are computed in every case, but the image animates in only
                        // when openingAnimation is set.
                        if (openingAnimation)
                            animateImageIn();
                        return true;
                    }
                });
            } catch (Exception e) {
                openingAnimation = false;
            }
        }

    }



    @Override
    public void onBackPressed() {
        // Reverses the enter animation and finishes when it ends; without the flag, the default
        // back handling applies.
        if (openingAnimation) {
            finishWithAnimation(new Runnable() {
                @Override
                public void run() {
                    ActivityShare.this.finish();
                }
            });
        } else
            super.onBackPressed();
    }
    @Override
    public void onDestroy() {
        // Destroy, pause and resume are each passed on to the banner so it follows this activity's
        // lifecycle.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    /**
     * Reverse the {@link #animateImageIn()} animation.
     */
    public void finishWithAnimation(Runnable endAction) {
        // Below Android 5.0 the activity finishes directly and endAction is not run; both callers
        // pass a runnable that only finishes, so the result is the same.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            /** Reverse the transition between Activities */
            mainBackground.setBackgroundColor(Color.TRANSPARENT);
            // Scales and translates back to the thumbnail values from onPreDraw, speeding up
            // towards the end; endAction runs once the image animation ends.
            imageView.animate()
                    .setDuration(ANIM_DURATION)
                    .scaleX(scaleX)
                    .scaleY(scaleY)
                    .translationX(translationX)
                    .translationY(translationY)
                    .setInterpolator(new AccelerateInterpolator())
                    .withEndAction(endAction);
            // Only an end value is given, so the fade runs from the overlay's current alpha down
            // to 0.
            ObjectAnimator bgAnim = ObjectAnimator.ofInt(overlayDrawable, "alpha",0);
            bgAnim.setDuration(ANIM_DURATION);
            bgAnim.start();
        } else {
            finish();
        }

    }
    /**
     * The enter animation scales and moves the picture in from its previous thumbnail
     * size/location, while the overlay fades in.
     */
    public void animateImageIn() {

        /**
         * Set the pivot point for SCALE_X and SCALE_Y transformations to the top
         * left corner of the zoomed in view. The default is the center of the
         * view.
         */
        imageView.setPivotX(0f);
        imageView.setPivotY(0f);

        /** Set the starting scale and position to translate from */
        imageView.setScaleX(scaleX);
        imageView.setScaleY(scaleY);
        // With the pivot at the top left, scaling leaves that corner in place, so translating by
        // the thumbnail offset puts the scaled image exactly over the thumbnail.
        imageView.setTranslationX(translationX);
        imageView.setTranslationY(translationY);

        /** Animate the properties above from their current values to be the normal size and position */
        imageView.animate()
                .setDuration(ANIM_DURATION)
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(0)
                .setInterpolator(new DecelerateInterpolator());
        // Fades the overlay from transparent to opaque alongside the image; if starting it throws,
        // openingAnimation is turned off, so leaving skips the reverse animation.
        ObjectAnimator bgAnim = ObjectAnimator.ofInt(overlayDrawable, "alpha", 0, 255);
        bgAnim.setDuration(ANIM_DURATION);
        try {
            bgAnim.start();
        }catch (Exception e){
            openingAnimation = false;
        }

    }

    /**
     * Replaces the field with a new ad on each call; it runs at creation and after each closed ad,
     * so the home button checks a fresh one.
     */
    public void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd.loadAd(adRequest);
    }
}
