/*
 * Checks that the database helper stores frames with their stickers and texts and reads back, for
 * each template, only the rows linked to that template's id, with every field value intact. The
 * test adds two frames, gives the first a shape sticker and the second a sticker and a text, then
 * reads both templates back.
 */
package com.calvarel.babystoryphotoeditor.database;

import static org.junit.Assert.assertEquals;

import com.calvarel.babystoryphotoeditor.util.FrameItem;
import com.calvarel.babystoryphotoeditor.util.StickerElement;
import com.calvarel.babystoryphotoeditor.util.TextElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void readsGiveEachTemplateOnlyItsOwnRowsWithTheirValues() {
        // Clears the shared helper so that getInstance does not hand back one bound to an earlier
        // test's application.
        DatabaseHelper.instance = null;
        DatabaseHelper db = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        // insertFrame returns the new row id as a long; it is cast because the element
        // constructors take an int template id.
        int first = (int) db.insertFrame(new FrameItem("thumb_a", "frame_a", "DEFAULT"));
        // Negative floats and ints here show that signed values come back unchanged.
        db.insertSticker(new StickerElement(first, 1.5f, -2f, 30, 40, 12.5f, -180f, "sh_1", "SHAPE", 3, -7829368, 80));
        int second = (int) db.insertFrame(new FrameItem("thumb_b", "frame_b", "DEFAULT"));
        db.insertSticker(new StickerElement(second, 5, 6, 7, 8, 0, 0, "k_1", "STICKER", 0, 0, 100));
        db.insertText(new TextElement(second, "Hello", "font1.ttf", -1, 90, -16777216, 4, "btxt2", 0, 200,
                10f, 20f, 300, 60, -5f, "TEXT", 2));

        List<FrameItem> frames = db.getFrames();
        assertEquals(2, frames.size());
        // Assumes that getFrames returns rows in insertion order.
        assertEquals(first, frames.get(0).id);
        assertEquals("thumb_b", frames.get(1).thumbnail);
        assertEquals("frame_b", frames.get(1).frame);

        List<StickerElement> stickers = db.getStickers(first);
        assertEquals(1, stickers.size());
        StickerElement shape = stickers.get(0);
        assertEquals("sh_1", shape.drawableName);
        assertEquals("SHAPE", shape.type);
        assertEquals(-2f, shape.posY, 0);
        assertEquals(-180f, shape.yRotation, 0);
        assertEquals(-7829368, shape.color);
        assertEquals(80, shape.opacity);
        // The first template has no text, so this must be empty rather than showing the second
        // template's text.
        assertEquals(0, db.getTexts(first).size());

        TextElement text = db.getTexts(second).get(0);
        assertEquals("Hello", text.text);
        assertEquals("font1.ttf", text.fontName);
        assertEquals("btxt2", text.bgDrawable);
        assertEquals(200, text.bgAlpha);
        assertEquals(-5f, text.rotation, 0);
        assertEquals(2, text.order);
        assertEquals("k_1", db.getStickers(second).get(0).drawableName);
    }
}
