/*
 * Hosts the main photo editing screen: it gets a bitmap, shows it, and opens a separate tool
 * screen for each footer button. The bitmap comes either from an ACTION_SEND share, where the
 * shared file is copied to external storage, decoded and scaled to fit the display, or from
 * ActivityPictureCreate.selectedBitmap when the screen is launched with ACTION_MAIN. The static
 * editedBitmap is the shared working image: onResume redraws it each time the screen returns to
 * the front, and the done button hands it back to ActivityPictureCreate, either through the
 * EditCallback or by starting that activity anew. A banner ad and an interstitial ad are loaded in
 * onCreate, and the interstitial gates the effects screen.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.base.BaseActivity;
import com.calvarel.babystoryphotoeditor.utils.EditCallback;
import com.calvarel.babystoryphotoeditor.utils.ImageUtils;

import java.io.File;
import java.io.IOException;

public class ActivityPhotoEditor extends BaseActivity {

	public ImageView imageView;
	public Bitmap bitmap;
	public EditCallback editCallback;
	public RelativeLayout enhancerLayout,cropLayout, orientationLayout, effectsLayout,framesLayout
		,borderLayout, doneLayout,pictureAreaLayout;
	public Typeface typeface;
	public Button stickersButton,textButton;
	public TextView headerText;
	public Animation bottomUpAnimation;
	public RelativeLayout footer;
	/**
	 * Static, so it outlives this instance and is read by onResume and the done button; it is set
	 * from whichever source supplied the bitmap in onCreate.
	 */
	public static Bitmap editedBitmap;
	public InterstitialAd interstitialAd;
	public AdView adView;

	/**
	 * Resolves a content URI to a file path by reading the DATA column of the first row the
	 * content resolver returns; when the query yields no cursor, the URI's own path is used
	 * instead. The finally block closes the cursor whether or not reading it succeeds.
	 */
	public final String getRealPath(Uri contentUri) {
		Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
		if (cursor == null) {
			return contentUri.getPath();
		} else {
			try {
				cursor.moveToFirst();
				int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
				String realpath = cursor.getString(idx);
				return realpath;
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * Compares canonical paths, so ".." segments and links are resolved before the prefix test.
	 * Appending the separator keeps a sibling such as "dir2" from matching "dir", and a null path
	 * yields false.
	 */
	private boolean isInsideAppDataDir(String path) throws IOException {
		if (path == null) {
			return false;
		}
		String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath();
		String target = new File(path).getCanonicalPath();
		return target.equals(dataDir) || target.startsWith(dataDir + File.separator);
	}

	/**
	 * Replaces the interstitial field with a new ad and starts loading it; it is called from
	 * onCreate and again when a shown ad closes, so the effects button checks a fresh ad.
	 */
	public void loadInterstitialAd(){
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial));

		AdRequest adRequest = new AdRequest.Builder()
				.build();
		interstitialAd.loadAd(adRequest);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Hides the title and status bars; requestWindowFeature has to run before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.photoeditor_activity);
		footer = findViewById(R.id.footer);
		footer.setVisibility(View.INVISIBLE);
		// Casting the static instance; a null instance gives a null callback, which the done
		// button treats as the shared-image case.
		editCallback = (EditCallback) ActivityPictureCreate.activityInstance;
		pictureAreaLayout=findViewById(R.id.forcalrel);
		headerText = findViewById(R.id.headertext);
		enhancerLayout = findViewById(R.id.enhancer);
		cropLayout = findViewById(R.id.crop);
		orientationLayout = findViewById(R.id.orientation);
		effectsLayout = findViewById(R.id.effects);
		framesLayout = findViewById(R.id.frames);
		borderLayout = findViewById(R.id.border);
		stickersButton=findViewById(R.id.stickers);
		textButton=findViewById(R.id.text);
		doneLayout = findViewById(R.id.done);
		imageView = findViewById(R.id.image);

		bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
		// The footer hidden above is shown here and slides up from the bottom.
		footer.setVisibility(View.VISIBLE);
		footer.startAnimation(bottomUpAnimation);

		Intent intent= getIntent();
		String action=intent.getAction();
		if(action.equals(Intent.ACTION_SEND)) {
			Uri selectedImg = intent.getParcelableExtra(Intent.EXTRA_STREAM);
			if (selectedImg != null) {
				try {
					String path = getRealPath(selectedImg);
					// A path inside this app's data directory goes to the same catch as an
					// unreadable file, which shows a toast and finishes.
					if (isInsideAppDataDir(path)) {
						throw new IOException("Shared image is not accessible: " + path);
					}

					// Each share overwrites the same file on external storage, and the bitmap is
					// decoded from this copy rather than from the source path.
					String destfile = Environment.getExternalStorageDirectory() + "/MUS.png";
					try {
						ImageUtils.copyFile(path, destfile);
					} catch (Exception e) {
						e.printStackTrace();
						throw e;
					}
					bitmap = BitmapFactory.decodeFile(destfile);
					DisplayMetrics displaymetrics = new DisplayMetrics();
					getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

					float height = displaymetrics.heightPixels;
					float width = displaymetrics.widthPixels;
					float bitmapHeight = bitmap.getHeight();
					float bitmapWidth = bitmap.getWidth();
					float widthToHeight = bitmapWidth / bitmapHeight;
					float heightToWidth = bitmapHeight / bitmapWidth;

					// Fit the picture to the screen, keeping its aspect ratio
					if ((bitmapWidth > width) || (!(bitmapHeight > height) && ((widthToHeight > 0.75f) || !(heightToWidth > 1.5f)))) {
						height = width * heightToWidth;
					} else {
						width = height * widthToHeight;
					}
					// Casting truncates the fractional sizes, and filtering is off.
					bitmap = Bitmap.createScaledBitmap(bitmap, (int) width, (int) height, false);
					editedBitmap = bitmap;
				} catch (Exception e) {
					e.printStackTrace();
					// Nothing to edit: the shared image cannot be read
					Toast.makeText(this, R.string.error_NotImage, Toast.LENGTH_SHORT).show();
					finish();
				}
			}

		}else if(action.equals(Intent.ACTION_MAIN)){
			// Launched from inside the app: the bitmap already chosen there is reused without
			// scaling.
			bitmap= ActivityPictureCreate.selectedBitmap;
			editedBitmap=bitmap;
		}
		imageView.setImageBitmap(bitmap);

		typeface = Typeface.createFromAsset(getAssets(), "GOTHAM-BOOK.OTF");


		headerText.setTypeface(typeface);
		stickersButton.setTypeface(typeface,Typeface.BOLD);
		textButton.setTypeface(typeface,Typeface.BOLD);

		findViewById(R.id.btn_bck).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
		enhancerLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {


				startActivity(new Intent(ActivityPhotoEditor.this, ActivityCBSS.class));
			}
		});
		cropLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {



				Intent intent = new Intent(ActivityPhotoEditor.this, ActivityCrop.class);
				// Passes the picture area's current height in pixels to the crop screen under the
				// key "forcal"; it is 0 if the layout has not been measured yet.
				intent.putExtra("forcal",pictureAreaLayout.getHeight());
				startActivity(intent);
			}
		});

		orientationLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(ActivityPhotoEditor.this, ActivityOrientation.class));
			}
		});
		effectsLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// With an ad ready, the effects screen opens only after the ad is closed, and a
				// new ad is requested at that point; otherwise the effects screen opens at once.
				if(interstitialAd.isLoaded()){
					interstitialAd.setAdListener(new AdListener() {
						@Override
						public void onAdClosed() {
							super.onAdClosed();
							loadInterstitialAd();
							startActivity(new Intent(ActivityPhotoEditor.this, ActivityEffects.class));

						}
					});
					interstitialAd.show();


				}else {
					startActivity(new Intent(ActivityPhotoEditor.this, ActivityEffects.class));
				}
			}
		});
		framesLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(ActivityPhotoEditor.this, ActivityFrames.class));
			}
		});

		borderLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(ActivityPhotoEditor.this, ActivityBorder.class));
			}
		});

		stickersButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {


			}
		});
		textButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {


			}
		});
		doneLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Writes the working image back before finishing. With a callback,
				// onEditFinished(1) notifies the existing picture screen; without one, the image
				// is also stored for ActivityMugGamesMain and ActivityPictureCreate is started
				// with loadUserFrame set and index -1.
				ActivityPictureCreate.selectedBitmap = editedBitmap;
				if (editCallback != null) {
					editCallback.onEditFinished(1);
				} else {
					// A shared image: open it as a gallery pick does
					ActivityMugGamesMain.selectedBitmap = editedBitmap;
					startActivity(new Intent(ActivityPhotoEditor.this, ActivityPictureCreate.class)
							.putExtra("loadUserFrame", true).putExtra("index", -1));
				}
				finish();
			}
		});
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
		loadInterstitialAd();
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
		// Redraws from the static editedBitmap, so a change made to it while another screen was in
		// front shows on return.
		imageView.setImageBitmap(editedBitmap);
		if (adView != null) {
			adView.resume();
		}
	}
}
