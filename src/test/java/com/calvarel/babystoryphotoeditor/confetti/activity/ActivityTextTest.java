/*
 * Robolectric tests of the text editing screen, which reads its starting state from intent extras
 * and returns the same keys on OK. They check that given extras are restored and come back
 * unchanged. They check that typing hides the hint, that each tool shows only its own panel, and
 * that the font grid, the colour rows and the colour pickers change the text. They also check that
 * a background image can be chosen and cleared, and that blank text is refused. open idles the
 * main looper after setup so that posted work has run before any check.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.confetti.adapter.AdapterHorizontalListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityTextTest {

    public static ActivityText open(Intent intent) {
        // setup runs the activity through create, start and resume before it is returned.
        ActivityText activity = Robolectric.buildActivity(ActivityText.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Uses the child at the same index as the position, which matches only while the row is not
     * scrolled.
     */
    public static void tap(AdapterHorizontalListView row, int position) {
        row.performItemClick(row.getChildAt(position), position, 0);
    }

    /**
     * Returns the extras of the result intent; when no result was set, this throws before
     * returning.
     */
    public static Bundle ok(ActivityText activity) {
        activity.btnOk.performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getResultIntent().getExtras();
    }

    @Test
    public void givenExtrasAreRestoredAndReturnedOnOk() {
        // Sets every extra the screen restores, so the OK result can be compared key by key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityText.class)
                .putExtra("text", "Baby").putExtra("fontName", "font7.otf").putExtra("tColor", Color.RED)
                .putExtra("tAlpha", 60).putExtra("shadowColor", Color.GREEN).putExtra("shadowProg", 9)
                .putExtra("bgDrawable", "btxt3").putExtra("bgColor", 0).putExtra("bgAlpha", 128);
        ActivityText activity = open(intent);
        // The hint hides because text is present, and the "btxt3" background shows its image view.
        assertEquals(View.GONE, activity.hintText.getVisibility());
        assertEquals(View.VISIBLE, activity.textBgImage.getVisibility());
        // tAlpha 60 shows as view alpha 0.6.
        assertEquals(0.6f, activity.editText.getAlpha(), 0.01f);

        // Nothing is edited, so each extra is expected back unchanged.
        Bundle result = ok(activity);
        assertEquals("Baby", result.getString("text"));
        assertEquals("font7.otf", result.getString("fontName"));
        assertEquals(Color.RED, result.getInt("tColor"));
        assertEquals(60, result.getInt("tAlpha"));
        assertEquals(Color.GREEN, result.getInt("shadowColor"));
        assertEquals(9, result.getInt("shadowProg"));
        assertEquals("btxt3", result.getString("bgDrawable"));
        assertEquals(0, result.getInt("bgColor"));
        assertEquals(128, result.getInt("bgAlpha"));
    }

    @Test
    public void typingHidesTheHintAndEachToolShowsItsPanel() {
        ActivityText activity = open(new Intent());
        assertEquals(View.VISIBLE, activity.hintText.getVisibility());
        activity.editText.setText("a\nb");
        assertEquals(View.GONE, activity.hintText.getVisibility());

        // Tools and panels are paired by index: clicking tool i must show panel i and hide the
        // other three.
        View[] tools = {activity.fontToolLayout, activity.colorToolLayout, activity.shadowToolLayout, activity.bgToolLayout};
        View[] panels = {activity.fontGridLayout, activity.colorLayout, activity.shadowLayout, activity.bgLayout};
        for (int i = 0; i < tools.length; i++) {
            tools[i].performClick();
            for (int j = 0; j < panels.length; j++) {
                assertEquals(i == j ? View.VISIBLE : View.GONE, panels[j].getVisibility());
            }
        }
        // a new text returns the colour and the background opacity that its screen shows
        Bundle result = ok(activity);
        // A new text starts with colour #4149b6, and that colour, not 0, is returned.
        assertEquals(Color.parseColor("#4149b6"), activity.editText.getCurrentTextColor());
        assertEquals(activity.editText.getCurrentTextColor(), result.getInt("tColor"));
        // A new text with no background reports full opacity, 255.
        assertEquals(255, result.getInt("bgAlpha"));
        // lines are joined with a space, as the picture draws one line
        assertEquals("a b", result.getString("text"));
    }

    @Test
    public void fontChosenInTheGridSetsTheTypeface() {
        ActivityText activity = open(new Intent());
        activity.editText.setText("a");
        Typeface before = activity.editText.getTypeface();
        // The first page of the pager is expected to be a grid of 20 fonts.
        GridView grid = (GridView) activity.viewPager.getChildAt(0);
        assertEquals(20, grid.getAdapter().getCount());
        grid.performItemClick(grid.getChildAt(1), 1, 0);
        // Any name of the form font*.ttf or font*.otf passes, in either case.
        assertTrue(activity.fontName.toLowerCase().matches("font.*\\.(ttf|otf)"));
        assertNotSame(before, activity.editText.getTypeface());
        assertEquals(activity.fontName, ok(activity).getString("fontName"));
    }

    @Test
    public void coloursComeFromTheRowsAndThePicker() {
        ActivityText activity = open(new Intent());
        activity.editText.setText("a");
        // The first colour row sets the text colour from the same index of colorPalette.
        tap((AdapterHorizontalListView) activity.findViewById(R.id.color_listview1), 4);
        assertEquals(Color.parseColor(activity.colorPalette[4]), activity.editText.getCurrentTextColor());
        // The seek bar's 12 becomes the shadow radius 12 once a shadow colour is picked from the
        // second row.
        activity.shadowSeekBar.setProgress(12);
        tap((AdapterHorizontalListView) activity.findViewById(R.id.color_listview2), 5);
        assertEquals(Color.parseColor(activity.colorPalette[5]), activity.editText.getShadowColor());
        assertEquals(12f, activity.editText.getShadowRadius(), 0);

        activity.findViewById(R.id.color_picker3).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the picker opens on the current colour: none, which it gives back as opaque black
        assertEquals(Color.BLACK, ((ColorDrawable) activity.textBgImage.getBackground()).getColor());
        // The text colour picker opens on the current colour, palette entry 4, so confirming it
        // leaves that colour in place.
        activity.findViewById(R.id.color_picker1).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(Color.parseColor(activity.colorPalette[4]), activity.textColor);

        Bundle result = ok(activity);
        assertEquals(Color.parseColor(activity.colorPalette[4]), result.getInt("tColor"));
        assertEquals(Color.parseColor(activity.colorPalette[5]), result.getInt("shadowColor"));
        // The black chosen through the background picker is returned as bgColor.
        assertEquals(Color.BLACK, result.getInt("bgColor"));
    }

    @Test
    public void backgroundImageThenNoneClearsIt() {
        ActivityText activity = open(new Intent());
        activity.bgToolLayout.performClick();
        // Position 7 in the background row selects the image named "btxt7".
        tap((AdapterHorizontalListView) activity.findViewById(R.id.listview), 7);
        assertEquals("btxt7", activity.bgDrawable);
        assertNotNull(activity.textBgImage.getDrawable());
        assertEquals(View.VISIBLE, activity.textBgImage.getVisibility());
        // Progress runs over 0 to 255, so 51 gives alpha 51 / 255 = 0.2.
        activity.bgSeekBar.setProgress(51);
        assertEquals(0.2f, activity.textBgImage.getAlpha(), 0.01f);

        // None hides the image, stores the name "0" and resets the colour to 0.
        activity.findViewById(R.id.txt_bg_none).performClick();
        assertEquals(View.GONE, activity.textBgImage.getVisibility());
        assertEquals("0", activity.bgDrawable);
        assertEquals(0, activity.bgColor);
    }

    @Test
    public void blankTextIsNotReturned() {
        ActivityText activity = open(new Intent());
        activity.editText.setText("   ");
        // Whitespace-only text counts as blank: the screen stays open, shows warn_text and sets no
        // result.
        activity.btnOk.performClick();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.warn_text), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getResultIntent());

        // Back closes the screen even though no result was set.
        activity.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }
}
