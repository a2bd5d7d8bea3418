/*
 * Draws a rounded-rectangle colour swatch filled with a top-to-bottom gradient, optionally
 * outlined in light grey. It uses GradientsView's hex parsing, so the same color strings and the
 * same parse errors apply.
 */
package com.selsaria.idphoto.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆角矩形背景色色块：从上到下由起始色渐变到结束色（两色相同即纯色）
 */
public class LinearGradientView extends View {

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int startColor = Color.WHITE;
    private int endColor = Color.WHITE;
    private boolean stroke;

    public LinearGradientView(Context context) {
        this(context, null);
    }

    public LinearGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokePaint.setStyle(Paint.Style.STROKE);
        // A 1 dp stroke, which is 3 px at density 3.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        strokePaint.setColor(Color.LTGRAY);
    }

    /**
     * 颜色为不带 # 的十六进制串（如 "ff0000"）；stroke 为 true 时画浅灰描边（白色色块用）
     */
    public void setColors(String startColor, String endColor, boolean stroke) {
        this.startColor = GradientsView.parseColor(startColor);
        this.endColor = GradientsView.parseColor(endColor);
        this.stroke = stroke;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = strokePaint.getStrokeWidth() / 2;
        float radius = 4 * getResources().getDisplayMetrics().density;
        // Insetting by half the stroke keeps the outline fully inside the view: at density 3 the
        // rect runs from 1.5 to width minus 1.5, and the corners use a 12 px radius.
        rect.set(half, half, getWidth() - half, getHeight() - half);
        // Unlike in GradientsView, the gradient spans the whole view height rather than the inset
        // shape.
        fillPaint.setShader(new LinearGradient(0, 0, 0, getHeight(), startColor, endColor, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        if (stroke) {
            canvas.drawRoundRect(rect, radius, radius, strokePaint);
        }
    }
}
