/*
 * An Android screen for editing one styled text item. The user types into an auto-fitting edit
 * field and picks its font from a paged font grid, its color and opacity, its shadow color and
 * radius, and a background (an image from a list, a palette or picker color, or none) with its own
 * opacity. Incoming settings are read from the launching intent's extras by loadExtras once layout
 * is done. On OK, buildExtras writes them back into a Bundle that is returned as the activity
 * result. The tool buttons share selectedView and keyboardHiddenFlag with a global-layout listener
 * that hides the tool panel while the soft keyboard is up and reopens the last tool when it
 * closes.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.confetti.adapter.AdapterHorizontalListView;
import com.calvarel.babystoryphotoeditor.confetti.widget.AutoFitEditText;
import com.calvarel.babystoryphotoeditor.base.BaseActivity;
import com.calvarel.babystoryphotoeditor.adapter.ColorAdapter;
import com.calvarel.babystoryphotoeditor.adapter.ImageResourceAdapter;
import com.calvarel.babystoryphotoeditor.adapter.MainPagerAdapter;
import com.calvarel.babystoryphotoeditor.colorpicker.ColorPickerDialog;
import com.calvarel.babystoryphotoeditor.utils.ImageUtils;
import com.calvarel.babystoryphotoeditor.common.OnFontSelectedListener;

/**
 * One onClick dispatches every button by view id, and one onProgressChanged dispatches all three
 * sliders by seek bar id.
 */
public class ActivityText extends BaseActivity implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {
	public RelativeLayout btnBack, btnOk, belowLayout,bgToolLayout;
	public AutoFitEditText editText;
	public AdView adView;
	public ViewPager viewPager;
	public MainPagerAdapter pagerAdapter;
	public ImageView textBgImage;
	public TextView hintText;
	/**
	 * bgColor 0 means no color background. bgAlpha runs 0..255, matching the background slider,
	 * which divides by 255 to get a view alpha.
	 */
	public int textBgDrawables[], bgColor = 0, bgAlpha = 255;
	/**
	 * The string "0" means no image background. Any other value is a drawable resource name,
	 * resolved at runtime with getIdentifier.
	 */
	public String bgDrawable = "0";
	public InputMethodManager inputMethodManager;
	public RelativeLayout keyboardLayout, fontToolLayout, colorToolLayout,
			shadowToolLayout;
	public View selectedView;
	public SeekBar alphaSeekBar, shadowSeekBar,bgSeekBar;
	public RelativeLayout fontGridLayout, colorLayout, shadowLayout,bgLayout;
	/**
	 * Set true when the keyboard tool is clicked and false when the layout listener sees the
	 * keyboard open. A hidden keyboard with the flag false means the user closed it, so the last
	 * tool is reopened.
	 */
	public boolean keyboardHiddenFlag = true;
	public Bundle extras;
	/**
	 * textHex and shadowHex hold the hex form of the chosen colors. An empty shadowHex makes the
	 * shadow slider use its fallback color. One palette feeds all three color lists.
	 */
	public String fontName = "", text = "", textHex = "", shadowHex = "",
			colorPalette[] = {
	"#4182b6", "#4149b6", "#7641b6", "#b741a7",
			"#c54657", "#d1694a", "#24352a", "#b8c847",
			"#67bb43", "#41b691", "#293b2f", "#1c0101",
			"#420a09", "#b4794b", "#4b86b4", "#93b6d2",
			"#72aa52", "#67aa59", "#fa7916", "#16a1fa",
			"#165efa", "#1697fa"
	};
	/**
	 * These defaults are the same values loadExtras falls back to when a key is absent.
	 */
	public int textAlphaProgress = 100, shadowColor = Color
			.parseColor("#7641b6"), shadowProgress = 5, textAlpha = 100,
			textColor = Color.parseColor("#4149b6");

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_activity);
		// The image list shows these drawables by position. Its click handler does not read this
		// array: it builds the name "btxt" plus the position and resolves that name.
		textBgDrawables = new int[] { R.drawable.s_btxt0, R.drawable.s_btxt1,
				R.drawable.s_btxt2, R.drawable.s_btxt3, R.drawable.s_btxt4,
				R.drawable.s_btxt5, R.drawable.s_btxt6, R.drawable.s_btxt7,
				R.drawable.s_btxt8, R.drawable.s_btxt9, R.drawable.s_btxt10,
				R.drawable.s_btxt11, R.drawable.s_btxt12, R.drawable.s_btxt13,
				R.drawable.s_btxt14, R.drawable.s_btxt15, R.drawable.s_btxt16,
				R.drawable.s_btxt17, R.drawable.s_btxt18, R.drawable.s_btxt19,
				R.drawable.s_btxt20, R.drawable.s_btxt21, R.drawable.s_btxt22,
				R.drawable.s_btxt23, R.drawable.s_btxt24 };
		
		// This face is used only for the header title.
		Typeface typeface = Typeface.createFromAsset(getAssets(),"GOTHAM-BOOK.OTF");
		// Must be set before initViews, which calls showSoftInput at its end.
		inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		initViews();
		initPager();
		// Restore the passed-in settings once the views have been laid out
		textBgImage.post(new Runnable() {
			@Override
			public void run() {
				// Deferred with post because loadExtras scales the background bitmap to editText's
				// width and height, which are still zero before the first layout. Clicking the
				// keyboard tool afterwards sets keyboardHiddenFlag and opens the keyboard.
				loadExtras();
				keyboardLayout.performClick();
			}
		});
		((TextView) findViewById(R.id.headertext)).setTypeface(typeface);
		// Runs on every layout pass, so keyboard open and close are both seen as the visible
		// window frame changes.
		editText.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (isKeyboardShown(editText.getRootView())) {
					((ImageView) keyboardLayout.getChildAt(0))
							.setImageResource(R.drawable.ic_keyboard_press);
					// The tool panel is hidden while typing, and the flag records that the
					// keyboard has been seen open.
					belowLayout.setVisibility(View.INVISIBLE);
					highlightTool(R.id.laykeyboard);
					keyboardHiddenFlag = false;
					return;
				}
				((ImageView) keyboardLayout.getChildAt(0))
						.setImageResource(R.drawable.ic_keyboard);
				// Keyboard was closed: go back to the last selected tool
				if (!keyboardHiddenFlag) {
					// Highlights and re-clicks the last tool so its panel comes back. The default
					// is the font tool set in initViews.
					highlightTool(selectedView.getId());
					selectedView.performClick();
				}
			}
		});
		// The banner is made visible only from onAdLoaded, after an ad has actually arrived.
		adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build();
		adView.loadAd(adRequest);
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Binds every view and wires all listeners. selectedView starts as the font tool, so a
	 * keyboard close before any tool is chosen reopens the font panel.
	 */
	public final void initViews() {
		editText = findViewById(R.id.auto_fit_edit_text);
		textBgImage = findViewById(R.id.lay_back_txt);
		btnBack = findViewById(R.id.btn_back);
		btnOk = findViewById(R.id.btn_ok);
		hintText = findViewById(R.id.hint_txt);
		belowLayout = findViewById(R.id.lay_below);
		keyboardLayout = findViewById(R.id.laykeyboard);
		fontToolLayout = findViewById(R.id.lay_txtfont);
		colorToolLayout = findViewById(R.id.lay_txtcolor);
		shadowToolLayout = findViewById(R.id.lay_txtshadow);
		bgToolLayout =findViewById(R.id.lay_txtbg);
		fontGridLayout = findViewById(R.id.font_grid_rel);
		colorLayout = findViewById(R.id.color_rel);
		shadowLayout = findViewById(R.id.shadow_rel);
		bgLayout = findViewById(R.id.bg_rel);
		selectedView = fontToolLayout;
		alphaSeekBar = findViewById(R.id.seekBar1);
		shadowSeekBar = findViewById(R.id.seekBar2);
		bgSeekBar = findViewById(R.id.seekBar3);
		// Set before the seek bar listener is attached, so this initial value does not fire
		// onProgressChanged.
		alphaSeekBar.setProgress(textAlphaProgress);
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// The hint overlay shows only while the field is empty.
				if (s.length() == 0) {
					hintText.setVisibility(View.VISIBLE);
				} else {
					hintText.setVisibility(View.GONE);
				}
			}
		});

		findViewById(R.id.txt_bg_none).setOnClickListener(this);

		// Picking position 3 stores "btxt3" in bgDrawable and zeroes bgColor. A later buildExtras
		// then reports an image background, and loadExtras will not apply a color.
		AdapterHorizontalListView listview = findViewById(R.id.listview);
		listview.setAdapter(new ImageResourceAdapter(this, textBgDrawables));
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					final int position, final long id) {
				textBgImage.setVisibility(View.VISIBLE);
				String drawable = "btxt" + position;
				int resId = getResources().getIdentifier(drawable, "drawable",
						getPackageName());
				bgDrawable = drawable;
				bgColor = 0;
				// The bitmap is scaled to the edit field's current size so the background matches
				// the text area.
				textBgImage.setImageBitmap(ImageUtils.loadScaledBitmap(
						ActivityText.this, resId, editText
						.getWidth(), editText
						.getHeight()));
			}
		});

		findViewById(R.id.color_picker3).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View view) {
            // The dialog starts from the current background color. A chosen color replaces any
            // image: bgDrawable goes back to "0" and the bitmap is cleared so the color shows
            // through.
            new ColorPickerDialog(ActivityText.this, bgColor,
                    new ColorPickerDialog.OnColorChangedListener() {
                      @Override
                      public void colorChanged(final ColorPickerDialog dialog, final int color) {
                        bgDrawable = "0";
                        bgColor = color;
                        textBgImage.setImageBitmap(null);
                        textBgImage.setBackgroundColor(bgColor);
                        textBgImage.setVisibility(View.VISIBLE);
                      }

                      @Override
                      public void cancel(final ColorPickerDialog dialog) {}
                    }).show();
          }
        });

		findViewById(R.id.color_picker2).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View view) {
            // Shadow color goes through applyColor index 2, which also reapplies the current
            // shadow radius.
            new ColorPickerDialog(ActivityText.this, shadowColor,
                    new ColorPickerDialog.OnColorChangedListener() {
                      @Override
                      public void colorChanged(final ColorPickerDialog dialog, final int color) {
                        applyColor(color, 2);
                      }

                      @Override
                      public void cancel(final ColorPickerDialog dialog) {}
                    }).show();
          }
        });

		findViewById(R.id.color_picker1).setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(final View view) {
            // Text color goes through applyColor index 1.
            new ColorPickerDialog(ActivityText.this, textColor,
                    new ColorPickerDialog.OnColorChangedListener() {
                      @Override
                      public void colorChanged(final ColorPickerDialog dialog, final int color) {
                        applyColor(color, 1);
                      }

                      @Override
                      public void cancel(final ColorPickerDialog dialog) {}
                    }).show();
          }
        });

		AdapterHorizontalListView colorListView3 = findViewById(R.id.color_listview3);
		// Each color list has its own ColorAdapter over the same palette. getItem yields an
		// Integer color, cast here.
		final ListAdapter colorAdapter3 = new ColorAdapter(this, colorPalette);
		colorListView3.setAdapter(colorAdapter3);
		colorListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					final int position, final long id) {
				bgDrawable = "0";
				bgColor = (Integer) colorAdapter3.getItem(position);
				textBgImage.setImageBitmap(null);
				textBgImage.setBackgroundColor(bgColor);
				textBgImage.setVisibility(View.VISIBLE);
			}
		});

		AdapterHorizontalListView colorListView2 = findViewById(R.id.color_listview2);
		final ListAdapter colorAdapter2 = new ColorAdapter(this, colorPalette);
		colorListView2.setAdapter(colorAdapter2);
		colorListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					final int position, final long id) {
				applyColor((Integer) colorAdapter2.getItem(position), 2);
			}
		});

		AdapterHorizontalListView colorListView = findViewById(R.id.color_listview1);
		final ListAdapter colorAdapter1 = new ColorAdapter(this, colorPalette);
		colorListView.setAdapter(colorAdapter1);
		colorListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view,
					final int position, final long id) {
				applyColor((Integer) colorAdapter1.getItem(position), 1);
			}
		});

		btnBack.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		keyboardLayout.setOnClickListener(this);
		fontToolLayout.setOnClickListener(this);
		colorToolLayout.setOnClickListener(this);
		shadowToolLayout.setOnClickListener(this);
		bgToolLayout.setOnClickListener(this);
		alphaSeekBar.setOnSeekBarChangeListener(this);
		shadowSeekBar.setOnSeekBarChangeListener(this);
		bgSeekBar.setOnSeekBarChangeListener(this);
		// Set after the listener is attached, so onProgressChanged runs now. With shadowHex still
		// empty, it draws a radius-5 shadow in the fallback color.
		shadowSeekBar.setProgress(5);
		inputMethodManager.showSoftInput(editText, 0);
	}

	/**
	 * Index 1 sets the text color and index 2 the shadow color; any other index does nothing. The
	 * int is turned into hex and parsed back, for example 0xFF4149B6 becomes "ff4149b6" and then
	 * "#ff4149b6". If parsing throws, the exception is printed and the field keeps the new value.
	 */
	public final void applyColor(final int color, final int index) {
		if (index == 1) {
			try {
				textColor = color;
				textHex = Integer.toHexString(textColor);
				editText.setTextColor(Color.parseColor("#" + textHex));
			} catch (Exception ce) {
				ce.printStackTrace();
			}
		} else if (index == 2) {
			try {
				shadowColor = color;
				// The shadow radius is taken from the slider, so a color change keeps the current
				// radius.
				int prog = shadowSeekBar.getProgress();
				shadowHex = Integer.toHexString(shadowColor);
				editText.setShadowLayer(prog, 0, 0,
						Color.parseColor("#" + shadowHex));
			} catch (Exception ce) {
				ce.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Ad lifecycle follows the activity: resume after super, while pause and destroy run
		// before super.
		if (adView != null)
			adView.resume();
	}

	@Override
	public void onDestroy() {
		if (adView != null)
			adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	/**
	 * Does nothing without extras, leaving the field defaults. The keys read here are the ones
	 * buildExtras writes.
	 */
	public final void loadExtras() {
		extras = getIntent().getExtras();
		if (extras != null) {
			text = extras.getString("text", "");
			fontName = extras.getString("fontName", "");
			textColor = extras.getInt("tColor",
					Color.parseColor("#4149b6"));
			textAlpha = extras.getInt("tAlpha", 100);
			shadowColor = extras.getInt("shadowColor",
					Color.parseColor("#7641b6"));
			shadowProgress = extras.getInt("shadowProg", 5);
			bgDrawable = extras.getString("bgDrawable", "0");
			bgColor = extras.getInt("bgColor", 0);
			bgAlpha = extras.getInt("bgAlpha", 255);
			// setText fires the TextWatcher, which hides the hint when the text is non-empty.
			editText.setText(text);
			// The listeners are already attached, so these setProgress calls apply text alpha and
			// shadow radius right away. The shadow is then recolored by applyColor below.
			alphaSeekBar.setProgress(textAlpha);
			shadowSeekBar.setProgress(shadowProgress);
			try {
				applyColor(textColor, 1);
				applyColor(shadowColor, 2);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// "0" means no image. Otherwise the stored name is resolved and scaled to the edit
			// field, which has been laid out by now.
			if (!bgDrawable.equals("0")) {
				int resource = getResources().getIdentifier(bgDrawable,
						"drawable", getPackageName());
				textBgImage.setImageBitmap(ImageUtils.loadScaledBitmap(
						this, resource, editText.getWidth(),
						editText.getHeight()));
				textBgImage.setVisibility(View.VISIBLE);
				textBgImage.postInvalidate();
				textBgImage.requestLayout();
			}
			// A color whose int value is 0 is treated as no color and skipped.
			if (bgColor != 0) {
				textBgImage.setBackgroundColor(bgColor);
				textBgImage.setVisibility(View.VISIBLE);
			}
			// Fires onProgressChanged for the background slider, which sets textBgImage's alpha to
			// bgAlpha / 255.
			bgSeekBar.setProgress(bgAlpha);
			// An empty or unknown font name makes createFromAsset throw. The exception is
			// swallowed, so the current typeface stays.
			try {
				editText.setTypeface(Typeface.createFromAsset(getAssets(),
						fontName));
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Reuses the incoming bundle when there is one, so keys not written here pass through
	 * unchanged.
	 */
	public final Bundle buildExtras() {
		if (extras == null) {
			extras = new Bundle();
		}
		// The text is trimmed and newlines become spaces: "  Hi\nthere " becomes "Hi there".
		text = editText.getText().toString().trim().replace("\n", " ");
		extras.putString("text", text);
		extras.putString("fontName", fontName);
		extras.putInt("tColor", textColor);
		// The three alpha and radius values are read from the sliders, not from the fields, so
		// they reflect the last user change.
		extras.putInt("tAlpha", alphaSeekBar.getProgress());
		extras.putInt("shadowColor", shadowColor);
		extras.putInt("shadowProg", shadowSeekBar.getProgress());
		extras.putString("bgDrawable", bgDrawable);
		extras.putInt("bgColor", bgColor);
		extras.putInt("bgAlpha", bgSeekBar.getProgress());
		return extras;
	}

	/**
	 * The font listener receives an asset file name. It sets that typeface and then re-sets the
	 * same Editable so the text is laid out again with the new face.
	 */
	public final void initPager() {
		viewPager = findViewById(R.id.imageviewPager);
		pagerAdapter = new MainPagerAdapter(this, getFragmentManager());
		pagerAdapter.setListener(new OnFontSelectedListener() {
			@Override
			public void onFontSelected(final String fontname) {
				fontName = fontname;
				Editable editable = editText.getText();
				editText.setTypeface(Typeface.createFromAsset(getAssets(),
						fontName));
				editText.setText(editable);
				editText.invalidate();
			}
		});
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}

	/**
	 * Each of the four tool cases highlights its icon, records itself as selectedView, shows only
	 * its own panel and hides the keyboard. The keyboard case only shows the keyboard; the layout
	 * listener then hides the panel.
	 */
	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		case R.id.lay_txtfont:
			highlightTool(v.getId());
			selectedView = v;
			fontGridLayout.setVisibility(View.VISIBLE);
			colorLayout.setVisibility(View.GONE);
			shadowLayout.setVisibility(View.GONE);
			bgLayout.setVisibility(View.GONE);
			belowLayout.setVisibility(View.VISIBLE);
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			break;
		case R.id.lay_txtcolor:
			highlightTool(v.getId());
			selectedView = v;
			fontGridLayout.setVisibility(View.GONE);
			colorLayout.setVisibility(View.VISIBLE);
			shadowLayout.setVisibility(View.GONE);
			bgLayout.setVisibility(View.GONE);
			belowLayout.setVisibility(View.VISIBLE);
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			break;
		case R.id.lay_txtshadow:
			highlightTool(v.getId());
			selectedView = v;
			fontGridLayout.setVisibility(View.GONE);
			colorLayout.setVisibility(View.GONE);
			shadowLayout.setVisibility(View.VISIBLE);
			bgLayout.setVisibility(View.GONE);
			belowLayout.setVisibility(View.VISIBLE);
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			break;
		case R.id.lay_txtbg:
			highlightTool(v.getId());
			selectedView = v;
			fontGridLayout.setVisibility(View.GONE);
			colorLayout.setVisibility(View.GONE);
			shadowLayout.setVisibility(View.GONE);
			bgLayout.setVisibility(View.VISIBLE);
			belowLayout.setVisibility(View.VISIBLE);
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			break;
		case R.id.laykeyboard:
			keyboardHiddenFlag = true;
			highlightTool(v.getId());
			inputMethodManager.showSoftInput(editText, 0);
			break;
		// Back finishes without calling setResult, so the caller gets no settings.
		case R.id.btn_back:
			inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			finish();
			break;
		case R.id.btn_ok:
			// OK needs non-blank text. Otherwise a warning toast shows and the screen stays open.
			if (editText.getText().toString().trim().length() > 0) {
				inputMethodManager.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
				Intent intent = new Intent();
				intent.putExtras(buildExtras());
				setResult(RESULT_OK, intent);
				finish();
			} else {
				Toast.makeText(this,
						getResources().getString(R.string.warn_text),
						Toast.LENGTH_SHORT).show();
			}
			break;
		// "None" hides the background view and resets both background markers to their "no
		// background" values.
		case R.id.txt_bg_none:
			textBgImage.setVisibility(View.GONE);
			this.bgDrawable = "0";
			bgColor = 0;
			break;
		}
	}

	/**
	 * Resets four tool icons to normal, then presses the one matching id. An id that matches none
	 * leaves them all unpressed.
	 */
	public void highlightTool(final int id) {
		((ImageView) keyboardLayout.getChildAt(0))
				.setImageResource(R.drawable.ic_keyboard);
		((ImageView) fontToolLayout.getChildAt(0))
				.setImageResource(R.drawable.ic_text);
		((ImageView) colorToolLayout.getChildAt(0))
				.setImageResource(R.drawable.ic_color);
		((ImageView) shadowToolLayout.getChildAt(0))
				.setImageResource(R.drawable.ic_dropshedow);
		if (id == R.id.laykeyboard)
			((ImageView) keyboardLayout.getChildAt(0))
					.setImageResource(R.drawable.ic_keyboard_press);
		if (id == R.id.lay_txtfont)
			((ImageView) fontToolLayout.getChildAt(0))
					.setImageResource(R.drawable.ic_text_press);
		if (id == R.id.lay_txtcolor)
			((ImageView) colorToolLayout.getChildAt(0))
					.setImageResource(R.drawable.ic_color_press);
		if (id == R.id.lay_txtshadow)
			((ImageView) shadowToolLayout.getChildAt(0))
					.setImageResource(R.drawable.ic_dropshedow_press);
	}

	// The soft keyboard counts as shown when the visible frame is more than 128dp shorter than the view
	public final boolean isKeyboardShown(final View rootView) {
		Rect visibleRect = new Rect();
		rootView.getWindowVisibleDisplayFrame(visibleRect);
		DisplayMetrics metrics = rootView.getResources().getDisplayMetrics();
		// Example: at density 2.0 the threshold is 256 px. With a root bottom of 1920 and a
		// visible bottom of 1100, the difference of 820 counts as shown.
		int heightDiff = rootView.getBottom() - visibleRect.bottom;
		boolean shown = heightDiff > metrics.density * 128.0F;
		Log.i("testing", "isKeyboardShown ? " + shown + ", heightDiff:"
				+ heightDiff + ", density:" + metrics.density
				+ "root view height:" + rootView.getHeight() + ", rect:"
				+ visibleRect);
		return shown;
	}

	@Override
	public void onProgressChanged(final SeekBar seekBar, final int progress,
			final boolean fromUser) {
		textAlphaProgress = progress;
		switch (seekBar.getId()) {
		case R.id.seekBar1:
			// Alpha is progress divided by max, so 50 of 100 gives 0.5.
			float alpha = (float) seekBar.getProgress()
					/ seekBar.getMax();
			editText.setAlpha(alpha);
			break;
		case R.id.seekBar2:
			// Before any shadow color is chosen, the shadow uses a fixed fallback color.
			if (shadowHex.equals("")) {
				editText.setShadowLayer(progress, 0, 0,
						Color.parseColor("#fdab52"));
			} else {
				editText.setShadowLayer(progress, 0, 0,
						Color.parseColor("#" + shadowHex));
			}
			break;
		case R.id.seekBar3:
			// Progress 0..255 maps to alpha 0..1, so 128 gives about 0.5.
			textBgImage.setAlpha(progress / 255f);
			break;
		default:
			break;
		}
	}

	/**
	 * Both tracking callbacks are required by the listener interface and do nothing.
	 */
	@Override
	public void onStartTrackingTouch(final SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(final SeekBar seekBar) {
	}

}
