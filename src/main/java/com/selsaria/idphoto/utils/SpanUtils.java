/*
 * Builds styled text in a chain of calls over one SpannableStringBuilder.
 */
package com.selsaria.idphoto.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

/**
 * 拼接带样式的文字：append 追加一段，其后的 setXxx 作用于刚追加的这一段，create 得到结果
 */
public class SpanUtils {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    // 最后追加的一段在 builder 中的起点
    private int lastStart = 0;

    public SpanUtils append(CharSequence text) {
        // Recorded before appending: after appending "¥" and then "9.90", lastStart is 1, so a
        // following setFontSize covers indices 1 to 5.
        lastStart = builder.length();
        builder.append(text);
        return this;
    }

    /**
     * 设置最后一段的字号，isDp 为 true 时单位为 dp，否则为 px
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        // EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended later.
        builder.setSpan(new AbsoluteSizeSpan(size, isDp), lastStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Returns the live builder, not a copy.
     */
    public SpannableStringBuilder create() {
        return builder;
    }
}
