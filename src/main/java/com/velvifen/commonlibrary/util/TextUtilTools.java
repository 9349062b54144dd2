/*
 * Builds a spannable copy of the text with each non-overlapping occurrence of key coloured in the
 * base_highlight resource colour.
 */
package com.velvifen.commonlibrary.util;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.velvifen.commonlibrary.R;

/**
 * Text styling.
 */
public class TextUtilTools {

    /** The text with every occurrence of key in the highlight colour. */
    public static SpannableStringBuilder highlight(Context context, String text, String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // A null or empty key returns the text unstyled. With an empty key, indexOf would keep
        // finding the same index, so the loop below would never end.
        if (TextUtils.isEmpty(key)) {
            return builder;
        }
        int color = ContextCompat.getColor(context, R.color.base_highlight);
        // Each search resumes at the end of the last match, so matches never overlap: key "aa" in
        // "aaaa" colours 0–2 and 2–4 but never 1–3. Every match gets its own span object.
        for (int i = text.indexOf(key); i >= 0; i = text.indexOf(key, i + key.length())) {
            builder.setSpan(new ForegroundColorSpan(color), i, i + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
