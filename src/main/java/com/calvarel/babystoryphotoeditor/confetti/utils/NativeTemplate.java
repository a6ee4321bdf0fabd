package com.calvarel.babystoryphotoeditor.confetti.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.calvarel.babystoryphotoeditor.util.NativeTemplateStyle;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * The view that shows a native ad. With the ad SDK stand-in no ad arrives, so it stays hidden.
 */
public class NativeTemplate extends FrameLayout {
    public NativeTemplateStyle styles;
    public UnifiedNativeAd nativeAd;

    public NativeTemplate(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStyles(NativeTemplateStyle styles) {
        this.styles = styles;
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
