package com.app.farmaciasdelahorro.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/** Tells marked-up text from plain text. */
public final class HtmlUtils {

    /** An opening, closing or self-closing tag such as <b>, </p> or <br/>. */
    private static final Pattern TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][a-zA-Z0-9]*(\\s[^<>]*)?/?\\s*>");

    private HtmlUtils() {
    }

    /** True when text holds at least one HTML tag; null and empty text hold none. */
    public static boolean containsHtml(String text) {
        return !TextUtils.isEmpty(text) && TAG.matcher(text).find();
    }
}
