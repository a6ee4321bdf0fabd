/*
 * Lets the user crop the editor's shared picture with a rectangle kept in picture pixels. CropView
 * draws the picture scaled to fit and outlined by that rectangle. It maps each touch back into
 * picture coordinates to decide whether to move the rectangle or drag one of its corners. OK cuts
 * the rectangle out of the picture into ActivityPhotoEditor.editedBitmap, and Back leaves the
 * picture as it was.
 */
package com.calvarel.babystoryphotoeditor.confetti.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.calvarel.babystoryphotoeditor.R;
import com.calvarel.babystoryphotoeditor.base.BaseActivity;

/**
 * A crop rectangle over the editor's picture: dragged inside it moves, dragged at a corner it
 * resizes; OK crops the picture to it. The extra "forcal" is the height of the editor's picture
 * area, which this screen's picture area takes.
 */
public class ActivityCrop extends BaseActivity implements View.OnClickListener {
    public CropView cropView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No picture is passed, because CropView draws the picture itself inside the image area.
        showTool(R.string.tool_crop, null, this);
        FrameLayout imageArea = findViewById(R.id.image_area);
        int pictureAreaHeight = getIntent().getIntExtra("forcal", 0);
        // Only a positive extra fixes the height; without it the area keeps its layout size. The
        // weight is cleared so the fixed height is not stretched.
        if (pictureAreaHeight > 0) {
            imageArea.getLayoutParams().height = pictureAreaHeight;
            ((LinearLayout.LayoutParams) imageArea.getLayoutParams()).weight = 0;
        }
        cropView = new CropView(this, ActivityPhotoEditor.editedBitmap);
        imageArea.addView(cropView);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_ok) {
            RectF crop = cropView.crop;
            // The edges are rounded separately, so the width is round(right) minus round(left).
            // The touch handling keeps the rectangle inside the picture and at least a tenth of
            // its shorter side in size.
            int left = Math.round(crop.left);
            int top = Math.round(crop.top);
            ActivityPhotoEditor.editedBitmap = Bitmap.createBitmap(cropView.bitmap, left, top,
                    Math.round(crop.right) - left, Math.round(crop.bottom) - top);
        }
        finish();
    }

    public static class CropView extends View {
        public final Bitmap bitmap;
        /** The crop rectangle in the picture's pixels; it starts as the whole picture. */
        public final RectF crop;
        /**
         * Maps picture pixels to view pixels. It stays the identity until onSizeChanged sets it.
         */
        public final Matrix matrix = new Matrix();
        public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /** The corner being dragged (0 top left, 1 top right, 2 bottom right, 3 bottom left), -1 to move, -2 for none. */
        public int dragging = -2;
        /**
         * The last touch point in picture coordinates. A move's distance is measured from it.
         */
        public float lastX, lastY;

        public CropView(Context context, Bitmap bitmap) {
            super(context);
            this.bitmap = bitmap;
            // The rectangle starts as the whole picture.
            crop = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        @Override
        public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
            // Scales the picture to fit the view while keeping its proportions, and centres it.
            // For example, a 1000x500 picture in a 500x500 view is scaled by 0.5 and shifted 125
            // down.
            matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }

        @Override
        public void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, matrix, null);
            RectF shown = new RectF();
            // The rectangle is stored in picture pixels and converted to view pixels only for
            // drawing.
            matrix.mapRect(shown, crop);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(3);
            paint.setColor(Color.WHITE);
            canvas.drawRect(shown, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float[] point = {event.getX(), event.getY()};
            Matrix inverse = new Matrix();
            // The inverse turns the finger's view position into picture pixels, so all the
            // rectangle arithmetic happens in picture space.
            matrix.invert(inverse);
            inverse.mapPoints(point);
            float x = point[0];
            float y = point[1];
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A 24 dp touch reach converted into picture pixels. At density 2 and scale 0.5,
                // this is 48 view pixels, or 96 picture pixels.
                float reach = inverse.mapRadius(24 * getResources().getDisplayMetrics().density);
                float[][] corners = {{crop.left, crop.top}, {crop.right, crop.top},
                        {crop.right, crop.bottom}, {crop.left, crop.bottom}};
                // A press inside the rectangle moves it, and a press outside does nothing. A
                // nearby corner overrides both, and when corners overlap the last one in the loop
                // wins.
                dragging = crop.contains(x, y) ? -1 : -2;
                for (int i = 0; i < corners.length; i++) {
                    if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= reach) {
                        dragging = i;
                    }
                }
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                // The rectangle may not shrink below a tenth of the picture's shorter side.
                float minimum = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 10f;
                if (dragging == -1) {
                    // Limits the shift so no edge leaves the picture. For example, with left at 10
                    // a drag of -30 moves only -10.
                    float dx = Math.max(-crop.left, Math.min(x - lastX, bitmap.getWidth() - crop.right));
                    float dy = Math.max(-crop.top, Math.min(y - lastY, bitmap.getHeight() - crop.bottom));
                    crop.offset(dx, dy);
                } else if (dragging >= 0) {
                    // A corner may not be dragged outside the picture.
                    x = Math.max(0, Math.min(x, bitmap.getWidth()));
                    y = Math.max(0, Math.min(y, bitmap.getHeight()));
                    if (dragging == 0 || dragging == 3) {
                        // Corners 0 and 3 move the left edge; the others move the right. Each edge
                        // stays at least minimum away from the opposite one.
                        crop.left = Math.min(x, crop.right - minimum);
                    } else {
                        crop.right = Math.max(x, crop.left + minimum);
                    }
                    if (dragging == 0 || dragging == 1) {
                        // Corners 0 and 1 move the top edge; the others move the bottom.
                        crop.top = Math.min(y, crop.bottom - minimum);
                    } else {
                        crop.bottom = Math.max(y, crop.top + minimum);
                    }
                }
                // The view redraws only on moves, because a press alone changes nothing that is
                // drawn.
                invalidate();
            }
            // The point is stored on every event, including the press, so the first move's
            // distance is measured from where the finger went down.
            lastX = x;
            lastY = y;
            // Consuming every event, including the press, is what keeps the move events coming.
            return true;
        }
    }
}
