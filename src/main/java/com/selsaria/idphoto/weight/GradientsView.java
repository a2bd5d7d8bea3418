/*
 * Draws a circular colour swatch filled with a vertical linear gradient, with an optional grey
 * outline and an optional selection ring. setColors parses the hex strings and invalidates. onDraw
 * derives every size from the view's width and height and a 2 dp stroke.
 */
package com.selsaria.idphoto.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形背景色色块：从上到下由起始色渐变到结束色（两色相同即纯色）
 */
public class GradientsView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int startColor = Color.WHITE;
    private int endColor = Color.WHITE;
    private boolean selected;
    private int strokeMode;

    public GradientsView(Context context) {
        this(context, null);
    }

    public GradientsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        // 2 dp in pixels, which is 6 px at density 3; onDraw reuses this width for both rings and
        // for the inset.
        strokePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * 颜色为不带 # 的十六进制串（如 "ff0000"，六位以内视为不透明）。
     * selected 为 true 时在外圈画一道起始色的选中环；strokeMode 为 1 时画浅灰描边（白色色块用）
     */
    public void setColors(String startColor, String endColor, boolean selected, int strokeMode) {
        this.startColor = parseColor(startColor);
        this.endColor = parseColor(endColor);
        this.selected = selected;
        this.strokeMode = strokeMode;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = strokePaint.getStrokeWidth();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // 选中时色块缩进，外圈留给选中环
        float fillRadius = selected ? radius - stroke * 2 : radius - stroke / 2;
        // The gradient spans the fill circle's own top and bottom, so its full range shows
        // whatever the inset.
        fillPaint.setShader(new LinearGradient(0, cy - fillRadius, 0, cy + fillRadius, startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawCircle(cx, cy, fillRadius, fillPaint);
        if (strokeMode == 1) {
            strokePaint.setColor(Color.LTGRAY);
            canvas.drawCircle(cx, cy, fillRadius, strokePaint);
        }
        if (selected) {
            strokePaint.setColor(startColor);
            canvas.drawCircle(cx, cy, radius - stroke / 2, strokePaint);
        }
    }

    /**
     * 解析不带 # 的十六进制颜色，六位以内（无透明度字节）补成不透明
     */
    static int parseColor(String hex) {
        // Invalid or null text makes parseLong throw NumberFormatException, and a leading # is not
        // accepted.
        long value = Long.parseLong(hex, 16);
        if (hex.length() <= 6) {
            // "ff0000" becomes 0xFFFF0000, opaque red, while eight digits such as "80ff0000" keep
            // their own alpha byte.
            value |= 0xFF000000L;
        }
        return (int) value;
    }
}
