/*
 * Glide bitmap transformation that first center-crops to the requested size, then redraws the
 * result with rounded corners. The dp radius is converted to pixels at construction and kept in a
 * static field that roundBitmap reads.
 */
package com.selsaria.idphoto.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.selsaria.idphoto.ZjzApp;

public class RoundedCornerTransform extends CenterCrop {
    private static float radius = 10f;

    public RoundedCornerTransform(Context context, int radiusDp) {
        this.radius = dpToPx(radiusDp);
    }

    /**
     * Rounds to the nearest pixel, so 8 dp at density 2.0 gives 8 × 2 + 0.5 = 16.5, which is cast
     * down to 16.
     */
    private int dpToPx(float dp) {
        float scale = ZjzApp.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null;
        // Reuses a pooled bitmap of the same size when one is available, and otherwise allocates a
        // new one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // Only pixels inside the rounded rectangle get the source image through the shader.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, super.transform(pool, toTransform, outWidth, outHeight));
    }
}
