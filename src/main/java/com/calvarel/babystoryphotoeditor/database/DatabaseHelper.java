/*
 * A SQLite store of templates: one row per template in frames, with its shape and sticker rows in
 * stickers and its text rows in texts, both tied by frame_id. getInstance keeps a single helper
 * built on the application context. The insert methods write objects field by field. The get
 * methods read rows back ordered by id and build objects from column positions, so the column
 * order in onCreate must match the constructor arguments used there.
 */
package com.calvarel.babystoryphotoeditor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvarel.babystoryphotoeditor.util.FrameItem;
import com.calvarel.babystoryphotoeditor.util.StickerElement;
import com.calvarel.babystoryphotoeditor.util.TextElement;

import java.util.ArrayList;
import java.util.List;

/**
 * The template database: one row a template in frames, and its shapes, stickers and texts in
 * stickers and texts under its id.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String DATABASE_NAME = "templates.db";
    public static final int DATABASE_VERSION = 1;
    public static DatabaseHelper instance;

    /**
     * synchronized so two first calls cannot build two helpers; the application context keeps no
     * Activity alive.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE frames (id INTEGER PRIMARY KEY AUTOINCREMENT, thumbnail TEXT,"
                + " frame TEXT, type TEXT)");
        db.execSQL("CREATE TABLE stickers (id INTEGER PRIMARY KEY AUTOINCREMENT, frame_id INTEGER,"
                + " pos_x REAL, pos_y REAL, width INTEGER, height INTEGER, rotation REAL,"
                + " y_rotation REAL, drawable TEXT, type TEXT, ord INTEGER, color INTEGER,"
                + " opacity INTEGER)");
        db.execSQL("CREATE TABLE texts (id INTEGER PRIMARY KEY AUTOINCREMENT, frame_id INTEGER,"
                + " text TEXT, font TEXT, t_color INTEGER, t_alpha INTEGER, shadow_color INTEGER,"
                + " shadow_prog INTEGER, bg_drawable TEXT, bg_color INTEGER, bg_alpha INTEGER,"
                + " pos_x REAL, pos_y REAL, width INTEGER, height INTEGER, rotation REAL,"
                + " type TEXT, ord INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Returns the new template's id.
     */
    public long insertFrame(FrameItem frame) {
        ContentValues values = new ContentValues();
        values.put("thumbnail", frame.thumbnail);
        values.put("frame", frame.frame);
        values.put("type", frame.type);
        // SQLiteDatabase.insert returns the new row id, or -1 on error; that id is the value later
        // rows must use as frame_id.
        return getWritableDatabase().insert("frames", null, values);
    }

    public long insertSticker(StickerElement sticker) {
        ContentValues values = new ContentValues();
        // This must be an id returned by insertFrame, or getStickers will not find the row.
        values.put("frame_id", sticker.frameId);
        values.put("pos_x", sticker.posX);
        values.put("pos_y", sticker.posY);
        values.put("width", sticker.width);
        values.put("height", sticker.height);
        values.put("rotation", sticker.rotation);
        values.put("y_rotation", sticker.yRotation);
        values.put("drawable", sticker.drawableName);
        values.put("type", sticker.type);
        values.put("ord", sticker.order);
        values.put("color", sticker.color);
        values.put("opacity", sticker.opacity);
        return getWritableDatabase().insert("stickers", null, values);
    }

    public long insertText(TextElement text) {
        ContentValues values = new ContentValues();
        // Same rule as for stickers: frameId must be an id from insertFrame.
        values.put("frame_id", text.frameId);
        values.put("text", text.text);
        values.put("font", text.fontName);
        values.put("t_color", text.tColor);
        values.put("t_alpha", text.tAlpha);
        values.put("shadow_color", text.shadowColor);
        values.put("shadow_prog", text.shadowProg);
        values.put("bg_drawable", text.bgDrawable);
        values.put("bg_color", text.bgColor);
        values.put("bg_alpha", text.bgAlpha);
        values.put("pos_x", text.posX);
        values.put("pos_y", text.posY);
        values.put("width", text.width);
        values.put("height", text.height);
        values.put("rotation", text.rotation);
        values.put("type", text.type);
        values.put("ord", text.order);
        return getWritableDatabase().insert("texts", null, values);
    }

    /**
     * Every template, in the order they were stored.
     */
    public List<FrameItem> getFrames() {
        List<FrameItem> frames = new ArrayList<>();
        // A null column list selects every column, so indices 0 to 3 are id, thumbnail, frame,
        // type in CREATE order.
        Cursor cursor = getReadableDatabase().query("frames", null, null, null, null, null, "id");
        while (cursor.moveToNext()) {
            FrameItem frame = new FrameItem(cursor.getString(1), cursor.getString(2),
                    cursor.getString(3));
            // The constructor takes the three strings; the row id is set afterwards and becomes
            // the key for getStickers and getTexts.
            frame.id = cursor.getInt(0);
            frames.add(frame);
        }
        cursor.close();
        return frames;
    }

    /**
     * The shapes and stickers of one template, in the order they were stored.
     */
    public List<StickerElement> getStickers(int frameId) {
        List<StickerElement> stickers = new ArrayList<>();
        // The frame id is bound as a selection argument.
        Cursor cursor = getReadableDatabase().query("stickers", null, "frame_id = ?",
                new String[]{String.valueOf(frameId)}, null, null, "id");
        while (cursor.moveToNext()) {
            // Index 0, the row's own id, is skipped; indices 1 to 12 follow the CREATE order from
            // frame_id to opacity.
            stickers.add(new StickerElement(cursor.getInt(1), cursor.getFloat(2),
                    cursor.getFloat(3), cursor.getInt(4), cursor.getInt(5), cursor.getFloat(6),
                    cursor.getFloat(7), cursor.getString(8), cursor.getString(9),
                    cursor.getInt(10), cursor.getInt(11), cursor.getInt(12)));
        }
        cursor.close();
        return stickers;
    }

    /**
     * The texts of one template, in the order they were stored.
     */
    public List<TextElement> getTexts(int frameId) {
        List<TextElement> texts = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query("texts", null, "frame_id = ?",
                new String[]{String.valueOf(frameId)}, null, null, "id");
        while (cursor.moveToNext()) {
            // Index 0 is skipped again; indices 1 to 17 run from frame_id to ord in CREATE order,
            // the same order as the TextElement constructor.
            texts.add(new TextElement(cursor.getInt(1), cursor.getString(2), cursor.getString(3),
                    cursor.getInt(4), cursor.getInt(5), cursor.getInt(6), cursor.getInt(7),
                    cursor.getString(8), cursor.getInt(9), cursor.getInt(10), cursor.getFloat(11),
                    cursor.getFloat(12), cursor.getInt(13), cursor.getInt(14), cursor.getFloat(15),
                    cursor.getString(16), cursor.getInt(17)));
        }
        cursor.close();
        return texts;
    }
}
