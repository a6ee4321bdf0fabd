package com.calvarel.babystoryphotoeditor.util;

/**
 * Styles of the native ad template; the app uses the template's defaults.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
