// Stand-in for com.idphoto.Beauty, the local beauty model that no registry here serves: its version
// and a pixel-level whitening, smoothing and face-slimming, written from its callers
// (MakingActivity, BitmapUtils.applyBeauty).
package com.idphoto;

import android.graphics.Bitmap;

/**
 * 本地美颜模型。等级 0~5：美白提亮像素，磨皮按等级混合均值模糊，美型把画面中部横向收窄。
 */
public class Beauty {

    /** 本地模型版本，与在线美颜版本相同时走本地美颜 */
    private static final int VERSION = 1;

    public static int BeautyVersion() {
        return VERSION;
    }

    /**
     * 返回处理后的新位图，src 不变
     *
     * @param skinWhite 美白等级 0~5
     * @param skinSoft  磨皮等级 0~5
     * @param faceLift  美型等级 0~5
     */
    public static Bitmap process(Bitmap src, double skinWhite, double skinSoft, double faceLift) {
        if (src == null) return null;
        int w = src.getWidth();
        int h = src.getHeight();
        int[] pixels = new int[w * h];
        src.getPixels(pixels, 0, w, 0, 0, w, h);

        Bitmap result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        result.setPixels(process(pixels, w, h, skinWhite, skinSoft, faceLift), 0, w, 0, 0, w, h);
        return result;
    }

    /**
     * 同上，作用于 w x h 的 ARGB 像素（证件照接口的替身服务器出图也走这里），返回新数组，pixels 不变
     */
    public static int[] process(int[] pixels, int w, int h, double skinWhite, double skinSoft, double faceLift) {
        pixels = pixels.clone();
        if (skinSoft > 0) pixels = smooth(pixels, w, h, Math.min(skinSoft, 5) / 5.0);
        if (faceLift > 0) pixels = slim(pixels, w, h, Math.min(faceLift, 5) / 5.0);
        if (skinWhite > 0) whiten(pixels, Math.min(skinWhite, 5) / 5.0);
        return pixels;
    }

    /** 美白：每个通道向白色靠近，最高提亮 30% */
    private static void whiten(int[] pixels, double strength) {
        double k = 0.3 * strength;
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
            r += (int) ((255 - r) * k);
            g += (int) ((255 - g) * k);
            b += (int) ((255 - b) * k);
            pixels[i] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
        }
    }

    /** 磨皮：半径 2 的均值模糊，与原图按 strength 混合 */
    private static int[] smooth(int[] pixels, int w, int h, double strength) {
        int radius = 2;
        int[] out = new int[pixels.length];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int sr = 0, sg = 0, sb = 0, n = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    int yy = Math.min(h - 1, Math.max(0, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int xx = Math.min(w - 1, Math.max(0, x + dx));
                        int q = pixels[yy * w + xx];
                        sr += (q >> 16) & 0xff;
                        sg += (q >> 8) & 0xff;
                        sb += q & 0xff;
                        n++;
                    }
                }
                int p = pixels[y * w + x];
                int r = mix((p >> 16) & 0xff, sr / n, strength);
                int g = mix((p >> 8) & 0xff, sg / n, strength);
                int b = mix(p & 0xff, sb / n, strength);
                out[y * w + x] = (p & 0xff000000) | (r << 16) | (g << 8) | b;
            }
        }
        return out;
    }

    /** 美型：以中线为轴，中部内容向内收，最多收窄 6% */
    private static int[] slim(int[] pixels, int w, int h, double strength) {
        int[] out = new int[pixels.length];
        double center = (w - 1) / 2.0;
        double k = 0.06 * strength;
        for (int x = 0; x < w; x++) {
            double d = center == 0 ? 0 : (x - center) / center; // -1..1
            // 越靠近中线放大越多，边缘不动，于是中部的脸看起来变窄
            double sx = center + (x - center) * (1 + k * (1 - Math.abs(d)));
            int src = (int) Math.round(Math.min(w - 1, Math.max(0, sx)));
            for (int y = 0; y < h; y++) {
                out[y * w + x] = pixels[y * w + src];
            }
        }
        return out;
    }

    private static int mix(int a, int b, double t) {
        return (int) Math.round(a + (b - a) * t);
    }
}
