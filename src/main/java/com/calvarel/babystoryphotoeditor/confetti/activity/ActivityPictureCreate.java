/*
 * Builds one bitmap from the selected photo and shows it: the photo alone at its own pixel size,
 * or a template background with the photo cut into each shape, then stickers and texts sorted by
 * their order. onCreate copies the photo from ActivityMugGamesMain, loads a template or none, and
 * redraws. Every later change (a template picked, a text added or edited, the photo-editor
 * callback) ends in redraw, which composes everything again from the current fields. Positions are
 * kept in design units and multiplied by scale on the canvas. Taps are mapped back through the
 * image matrix and scale to find a text box.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.database.DatabaseHelper;
import com.calvarel.babystoryphotoeditor.shared.SharedState;
import com.calvarel.babystoryphotoeditor.util.FrameItem;
import com.calvarel.babystoryphotoeditor.util.StickerElement;
import com.calvarel.babystoryphotoeditor.util.TextElement;
import com.calvarel.babystoryphotoeditor.utils.EditCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Composes the picture: the selected bitmap alone (index -1), or inside the shapes of a template
 * from the database, with the template's stickers and texts and the texts the user adds.
 */
public class ActivityPictureCreate extends Activity implements EditCallback, View.OnClickListener {

    /** The folder under external storage that the creations are saved in. */
    public static final String CREATIONS_FOLDER = "BabyStoryPhotoEditor";
    /**
     * Side of the template design square; scale is screen width over this, so a 720-pixel-wide
     * screen gives 0.667 and a 720x720 composed picture.
     */
    public static final float TEMPLATE_SIZE = 1080f;
    /**
     * Request codes read in onActivityResult, where any code other than REQUEST_TEMPLATE and
     * REQUEST_EDIT_TEXT creates a new text.
     */
    public static final int REQUEST_NEW_TEXT = 1;
    public static final int REQUEST_EDIT_TEXT = 2;
    public static final int REQUEST_TEMPLATE = 3;

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at this instance, so a
     * newer picture screen keeps its place.
     */
    public static Activity activityInstance;
    /**
     * Copied in onCreate before the first compose, which draws it and, with no template, takes the
     * design size from it.
     */
    public static Bitmap selectedBitmap;

    public ImageView imageView;
    /** The template shown, or null for the picture alone. */
    public FrameItem frame;
    /**
     * Holds both the "SHAPE" entries, which show the photo, and ordinary stickers; loadTemplate
     * replaces the list rather than clearing it.
     */
    public List<StickerElement> stickers = new ArrayList<>();
    public List<TextElement> texts = new ArrayList<>();
    /** Canvas pixels per template pixel. */
    public float scale = 1;
    /**
     * Index into texts of the box opened by openTextAt, read back when REQUEST_EDIT_TEXT returns.
     */
    public int editingText = -1;
    /**
     * Filled only by drawable(), keyed by resource name.
     */
    public final Map<String, Bitmap> drawables = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_create_activity);
        activityInstance = this;
        selectedBitmap = ActivityMugGamesMain.selectedBitmap;
        imageView = findViewById(R.id.image);
        findViewById(R.id.btn_ok).setVisibility(View.GONE);
        findViewById(R.id.btn_bck).setOnClickListener(this);
        findViewById(R.id.btn_edit).setOnClickListener(this);
        findViewById(R.id.btn_text).setOnClickListener(this);
        findViewById(R.id.btn_template).setOnClickListener(this);
        findViewById(R.id.btn_save).setOnClickListener(this);
        // Returning true for every event keeps the whole gesture coming to this listener, so the
        // ACTION_UP arrives; only the UP opens a text.
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    openTextAt(event.getX(), event.getY());
                }
                return true;
            }
        });
        // The user's own picture (loadUserFrame) is shown alone; else the template at index.
        boolean loadUserFrame = getIntent().getBooleanExtra("loadUserFrame", true);
        // With loadUserFrame false but no index extra, the default -1 also gives the photo alone.
        loadTemplate(loadUserFrame ? -1 : getIntent().getIntExtra("index", -1));
        redraw();
    }

    @Override
    public void onDestroy() {
        // The photo editor hands its result to the picture still open, or to none
        if (activityInstance == this) {
            activityInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Loads the template at index of the database's templates; -1 leaves the picture alone.
     */
    public void loadTemplate(int index) {
        // Everything is reset first, so index -1 drops a previous template, its elements and any
        // added texts, and scale returns to 1 for the photo's own pixels.
        frame = null;
        stickers = new ArrayList<>();
        texts = new ArrayList<>();
        scale = 1;
        if (index >= 0) {
            DatabaseHelper db = DatabaseHelper.getInstance(this);
            // The index is a position in getFrames, which is ordered by id, the same order as the
            // template grid.
            frame = db.getFrames().get(index);
            stickers = db.getStickers(frame.id);
            texts = db.getTexts(frame.id);
            // For example, a 1080-pixel-wide screen gives scale 1 and a 720-pixel one 0.667, so
            // the 1080 square fills the screen width.
            scale = getResources().getDisplayMetrics().widthPixels / TEMPLATE_SIZE;
        }
    }

    public void redraw() {
        imageView.setImageBitmap(compose());
    }

    @Override
    public void onEditFinished(int result) {
        redraw();
    }

    /**
     * The drawable of that name, decoded once: a template uses the same art many times.
     */
    public Bitmap drawable(String name) {
        // The first call for a name looks the resource up by name and decodes it; later calls
        // return the same Bitmap. A null decode is stored too, so the next get is null again and
        // decoding is retried.
        Bitmap bitmap = drawables.get(name);
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(getResources(),
                    getResources().getIdentifier(name, "drawable", getPackageName()));
            drawables.put(name, bitmap);
        }
        return bitmap;
    }

    /**
     * The width of the space that positions are given in: the template's square, or the picture.
     */
    public float designWidth() {
        return frame == null ? selectedBitmap.getWidth() : TEMPLATE_SIZE;
    }

    /**
     * Same rule as designWidth, for the height.
     */
    public float designHeight() {
        return frame == null ? selectedBitmap.getHeight() : TEMPLATE_SIZE;
    }

    /**
     * Draws the picture: the template's background, its shapes holding the selected bitmap, then
     * its stickers and the texts in their order.
     */
    public Bitmap compose() {
        float width = designWidth();
        float height = designHeight();
        // The output is the design size times scale, rounded: a 1080 template at scale 0.667 gives
        // 720x720.
        Bitmap picture = Bitmap.createBitmap(Math.round(width * scale), Math.round(height * scale),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        // After this scale every draw call below uses design units.
        canvas.scale(scale, scale);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        if (frame == null) {
            canvas.drawBitmap(selectedBitmap, 0, 0, paint);
        } else {
            // The background is stretched over the whole design square.
            canvas.drawBitmap(drawable(frame.frame), null, new RectF(0, 0, width, height), paint);
        }
        final List<Object> layers = new ArrayList<>();
        for (StickerElement sticker : stickers) {
            // Shapes are drawn at once, under every sticker and text, whatever their order value.
            if ("SHAPE".equals(sticker.type)) {
                drawShape(canvas, sticker);
            } else {
                layers.add(sticker);
            }
        }
        layers.addAll(texts);
        // Collections.sort is stable, so equal orders keep stickers before texts and each in list
        // order; a new text has Integer.MAX_VALUE and goes last.
        Collections.sort(layers, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                return Integer.compare(order(a), order(b));
            }
        });
        // Later layers are painted over earlier ones.
        for (Object layer : layers) {
            if (layer instanceof StickerElement) {
                drawSticker(canvas, (StickerElement) layer);
            } else {
                drawText(canvas, (TextElement) layer);
            }
        }
        return picture;
    }

    public static int order(Object layer) {
        // Anything that is not a StickerElement is cast to TextElement, so the layer list may hold
        // only these two types.
        return layer instanceof StickerElement ? ((StickerElement) layer).order : ((TextElement) layer).order;
    }

    /**
     * The selected bitmap, centre-cropped to the shape's box and cut to the shape's outline.
     */
    public void drawShape(Canvas canvas, StickerElement shape) {
        // The off-screen layer is in design units and has the shape's integer size; the main
        // canvas scales it later.
        Bitmap layer = Bitmap.createBitmap(shape.width, shape.height, Bitmap.Config.ARGB_8888);
        Canvas layerCanvas = new Canvas(layer);
        Rect box = new Rect(0, 0, shape.width, shape.height);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        // The outline drawable is painted first as the mask, stretched to the box.
        layerCanvas.drawBitmap(drawable(shape.drawableName), null, box, paint);
        // With SRC_IN the photo is kept only where the mask has pixels, taking the mask's alpha.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The larger ratio makes the crop cover the whole box. Photo 2000x1000 into a 500x500
        // shape: ratios 0.25 and 0.5, fit 0.5, crop 1000x1000, left 500, top 0.
        float fit = Math.max((float) shape.width / selectedBitmap.getWidth(),
                (float) shape.height / selectedBitmap.getHeight());
        int cropWidth = Math.round(shape.width / fit);
        int cropHeight = Math.round(shape.height / fit);
        int left = (selectedBitmap.getWidth() - cropWidth) / 2;
        int top = (selectedBitmap.getHeight() - cropHeight) / 2;
        layerCanvas.drawBitmap(selectedBitmap, new Rect(left, top, left + cropWidth, top + cropHeight), box, paint);
        // A new paint is used because the first one carries the SRC_IN mode, which would cut
        // against the main canvas.
        drawInBox(canvas, layer, shape, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
    }

    public void drawSticker(Canvas canvas, StickerElement sticker) {
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        // A non-zero colour replaces the sticker's colours with that colour and keeps its alpha.
        if (sticker.color != 0) {
            paint.setColorFilter(new PorterDuffColorFilter(sticker.color, PorterDuff.Mode.SRC_IN));
        }
        // Opacity is a percentage: 50 gives 50*255/100 = 127 in integer arithmetic.
        paint.setAlpha(sticker.opacity * 255 / 100);
        drawInBox(canvas, drawable(sticker.drawableName), sticker, paint);
    }

    /**
     * Draws bitmap into the element's box, turned by its rotation and mirrored when its
     * yRotation is -180.
     */
    public static void drawInBox(Canvas canvas, Bitmap bitmap, StickerElement element, Paint paint) {
        RectF box = new RectF(element.posX, element.posY, element.posX + element.width,
                element.posY + element.height);
        // save and restore keep the rotation and mirroring from reaching the next layer.
        canvas.save();
        // Rotation is in degrees about the box centre.
        canvas.rotate(element.rotation, box.centerX(), box.centerY());
        // Exact float compare: only -180 mirrors, left to right about the centre.
        if (element.yRotation == -180) {
            canvas.scale(-1, 1, box.centerX(), box.centerY());
        }
        canvas.drawBitmap(bitmap, null, box, paint);
        canvas.restore();
    }

    public void drawText(Canvas canvas, TextElement text) {
        // Same box and rotation as drawInBox, without mirroring.
        RectF box = new RectF(text.posX, text.posY, text.posX + text.width, text.posY + text.height);
        canvas.save();
        canvas.rotate(text.rotation, box.centerX(), box.centerY());
        Paint background = new Paint(Paint.FILTER_BITMAP_FLAG);
        // bgAlpha is 0 to 255 as it stands, unlike tAlpha, which is a percentage.
        background.setAlpha(text.bgAlpha);
        // The string "0" means no background image.
        if (!"0".equals(text.bgDrawable)) {
            canvas.drawBitmap(drawable(text.bgDrawable), null, box, background);
        }
        if (text.bgColor != 0) {
            // setColor also sets the colour's own alpha, so bgAlpha is applied again after it.
            background.setColor(text.bgColor);
            background.setAlpha(text.bgAlpha);
            canvas.drawRect(box, background);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(text.tColor);
        // tAlpha is a percentage: 100 gives full opacity.
        paint.setAlpha(text.tAlpha * 255 / 100);
        paint.setTextAlign(Paint.Align.CENTER);
        // Any exception from loading the font asset falls back to the default typeface.
        try {
            paint.setTypeface(Typeface.createFromAsset(getAssets(), text.fontName));
        } catch (Exception e) {
            paint.setTypeface(Typeface.DEFAULT);
        }
        if (text.shadowProg > 0) {
            // shadowProg is the blur radius; zero offsets centre the shadow on the glyphs.
            paint.setShadowLayer(text.shadowProg, 0, 0, text.shadowColor);
        }
        // Size starts at 80% of the box height and is shrunk in proportion when the text is too
        // wide: box 800x120 gives 96, and text measuring 1000 drops it to 96*800/1000 = 76.8.
        paint.setTextSize(box.height() * 0.8f);
        float textWidth = paint.measureText(text.text);
        if (textWidth > box.width()) {
            paint.setTextSize(paint.getTextSize() * box.width() / textWidth);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Ascent is negative and descent positive, so their average moves the baseline to centre
        // the glyphs: ascent -80, descent 20 puts the baseline 30 below the centre.
        canvas.drawText(text.text, box.centerX(), box.centerY() - (metrics.ascent + metrics.descent) / 2, paint);
        canvas.restore();
    }

    /**
     * Opens the text under the view point (x, y), the topmost one, in the text screen.
     */
    public void openTextAt(float x, float y) {
        float[] point = {x, y};
        Matrix inverse = new Matrix();
        // The inverse of the ImageView's image matrix turns view coordinates into composed-bitmap
        // pixels; dividing by scale then gives design units.
        imageView.getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        // Searching from the end of the list lets the last added text win where boxes overlap; the
        // test uses the unrotated box.
        for (int i = texts.size() - 1; i >= 0; i--) {
            TextElement text = texts.get(i);
            RectF box = new RectF(text.posX, text.posY, text.posX + text.width, text.posY + text.height);
            if (box.contains(point[0] / scale, point[1] / scale)) {
                editingText = i;
                // The current values go to the text screen under the same keys that
                // onActivityResult reads back.
                Intent intent = new Intent(this, ActivityText.class);
                intent.putExtra("text", text.text);
                intent.putExtra("fontName", text.fontName);
                intent.putExtra("tColor", text.tColor);
                intent.putExtra("tAlpha", text.tAlpha);
                intent.putExtra("shadowColor", text.shadowColor);
                intent.putExtra("shadowProg", text.shadowProg);
                intent.putExtra("bgDrawable", text.bgDrawable);
                intent.putExtra("bgColor", text.bgColor);
                intent.putExtra("bgAlpha", text.bgAlpha);
                startActivityForResult(intent, REQUEST_EDIT_TEXT);
                // Only the first hit opens; a tap outside every text box does nothing.
                return;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing and skip the redraw.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_TEMPLATE) {
            // loadTemplate resets the lists, so texts added before the switch are dropped; a
            // missing index gives the photo alone.
            loadTemplate(data.getIntExtra("index", -1));
        } else {
            TextElement text;
            if (requestCode == REQUEST_EDIT_TEXT) {
                text = texts.get(editingText);
            } else {
                // A new text goes across the middle of the picture, above everything else.
                float width = designWidth();
                float height = designHeight();
                // Placeholder style values are all replaced below; the box spans 10% to 90% across
                // and starts at 40% down, 15% tall, which is 108, 432, 864x162 on a 1080 template.
                // It is not written to the database.
                text = new TextElement(frame == null ? 0 : frame.id, "", "", 0, 100, 0, 0, "0", 0, 255,
                        width * 0.1f, height * 0.4f, Math.round(width * 0.8f), Math.round(height * 0.15f),
                        0, "TEXT", Integer.MAX_VALUE);
                texts.add(text);
            }
            // Every style field is overwritten from the result, for new and edited texts alike.
            Bundle extras = data.getExtras();
            text.text = extras.getString("text");
            text.fontName = extras.getString("fontName");
            text.tColor = extras.getInt("tColor");
            text.tAlpha = extras.getInt("tAlpha");
            text.shadowColor = extras.getInt("shadowColor");
            text.shadowProg = extras.getInt("shadowProg");
            text.bgDrawable = extras.getString("bgDrawable");
            text.bgColor = extras.getInt("bgColor");
            text.bgAlpha = extras.getInt("bgAlpha");
        }
        redraw();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_bck) {
            finish();
        } else if (id == R.id.btn_edit) {
            Intent intent = new Intent(this, ActivityPhotoEditor.class);
            intent.setAction(Intent.ACTION_MAIN);
            // Started without a request code, so this screen's onActivityResult does not see its
            // result.
            startActivity(intent);
        } else if (id == R.id.btn_text) {
            startActivityForResult(new Intent(this, ActivityText.class), REQUEST_NEW_TEXT);
        } else if (id == R.id.btn_template) {
            // Cleared so the template grid hands the index back here rather than opening another
            // picture screen.
            SharedState.templateFromMain = false;
            startActivityForResult(new Intent(this, ActivityTemplate.class), REQUEST_TEMPLATE);
        } else if (id == R.id.btn_save) {
            save();
        }
    }

    /**
     * Writes the picture as a PNG into the creations folder and opens it in the share screen.
     */
    public void save() {
        File folder = new File(Environment.getExternalStorageDirectory(), CREATIONS_FOLDER);
        // The mkdirs result is not checked; the name is the current time in milliseconds.
        folder.mkdirs();
        File file = new File(folder, System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // The picture is composed again at the current scale, so the file has the on-screen
            // composed size; PNG ignores the quality argument.
            compose().compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
        } catch (IOException e) {
            // On failure the trace is printed and the share screen is not opened.
            e.printStackTrace();
            return;
        }
        Intent intent = new Intent(this, ActivityShare.class);
        intent.putExtra("path", file.getAbsolutePath());
        startActivity(intent);
    }
}
