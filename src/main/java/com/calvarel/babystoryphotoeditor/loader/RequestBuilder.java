package com.calvarel.babystoryphotoeditor.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.calvarel.babystoryphotoeditor.fetch.DataFetcher;

import java.io.InputStream;

/**
 * One load: its options, then into(view) fetches and decodes the picture and shows it. The
 * placeholder shows until then, and the error drawable if it cannot be loaded.
 */
public class RequestBuilder {
    /** A thumbnail keeps at least this many pixels on its longer side. */
    public static final int MIN_THUMBNAIL_SIZE = 64;
    public final DataFetcher<InputStream> fetcher;
    public final LoadOptions options = new LoadOptions();
    public ImageView.ScaleType scaleType;
    public int placeholderId;
    public int errorId;

    public RequestBuilder(DataFetcher<InputStream> fetcher) {
        this.fetcher = fetcher;
    }

    /**
     * Decodes at about sizeMultiplier of the full size (rounded to a power of two), but no
     * smaller than MIN_THUMBNAIL_SIZE.
     */
    public RequestBuilder thumbnail(float sizeMultiplier) {
        options.sampleSize = Integer.highestOneBit(Math.max(1, (int) (1 / sizeMultiplier)));
        return this;
    }

    /**
     * Pictures are shown at once, without a fade.
     */
    public RequestBuilder dontAnimate() {
        return this;
    }

    public RequestBuilder centerCrop() {
        scaleType = ImageView.ScaleType.CENTER_CROP;
        return this;
    }

    public RequestBuilder fitCenter() {
        scaleType = ImageView.ScaleType.FIT_CENTER;
        return this;
    }

    public RequestBuilder placeholder(int resId) {
        placeholderId = resId;
        return this;
    }

    public RequestBuilder error(int resId) {
        errorId = resId;
        return this;
    }

    public void into(ImageView imageView) {
        if (scaleType != null) {
            imageView.setScaleType(scaleType);
        }
        if (placeholderId != 0) {
            imageView.setImageResource(placeholderId);
        }
        Bitmap bitmap = null;
        try {
            if (options.sampleSize > 1) {
                // the size is read first, to keep the thumbnail from getting too small
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(fetcher.load(options), null, bounds);
                fetcher.close();
                int longerSide = Math.max(bounds.outWidth, bounds.outHeight);
                while (options.sampleSize > 1 && longerSide / options.sampleSize < MIN_THUMBNAIL_SIZE) {
                    options.sampleSize /= 2;
                }
            }
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = options.sampleSize;
            bitmap = BitmapFactory.decodeStream(fetcher.load(options), null, decodeOptions);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            fetcher.close();
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else if (errorId != 0) {
            imageView.setImageResource(errorId);
        }
    }
}
