/*
 * Checks that the main screen's gift button opens the album screen with one card per entry of the
 * album_titles array, each showing its title and a thumbnail.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvarel.babystoryphotoeditor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainGiftTest {

    /**
     * The very tall screen lets the RecyclerView lay out all 16 cards at once, since it only
     * creates child views for rows that fit.
     */
    @Test
    @Config(qualifiers = "w320dp-h2000dp")
    public void giftButtonOpensACardPerAlbumWithItsTitle() {
        ActivityMugGamesMain main = ActivityMugGamesMainTest.startSeeded();
        main.adsButton.performClick();
        // The started intent is built into a real ActivityMainGift, so the gift screen gets
        // exactly what the main screen sent.
        Intent intent = shadowOf(main).getNextStartedActivity();
        ActivityMainGift gift = Robolectric.buildActivity(ActivityMainGift.class, intent).setup().get();

        RecyclerView list = gift.findViewById(R.id.recycler_view);
        String[] titles = gift.getResources().getStringArray(R.array.album_titles);
        assertEquals(16, list.getAdapter().getItemCount());
        assertEquals(16, list.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) list.getChildAt(i).findViewById(R.id.title)).getText());
            assertNotNull(((ImageView) list.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable());
        }
    }
}
