// Stand-in for com.vondear.rxtool.RxImageTool: loading a bitmap from a file or URL, and stamping text on it.
package com.vondear.rxtool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.InputStream;
import java.net.URL;

public class RxImageTool {
    /** A local path or an http(s) URL (blocking: call it off the main thread); null when it can't be read. */
    public static Bitmap GetLocalOrNetBitmap(String url) {
        if (url == null) return null;
        if (!url.startsWith("http://") && !url.startsWith("https://")) return BitmapFactory.decodeFile(url);
        try (InputStream in = new URL(url).openStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A copy of src with content drawn in color, textSize px high, its baseline starting at (x, y) and turned
     * by degrees around that point; null when src is null.
     */
    public static Bitmap addTextWatermark(Bitmap src, String content, int textSize, int color, int degrees,
                                          float x, float y) {
        if (src == null) return null;
        Bitmap result = src.copy(src.getConfig() == null ? Bitmap.Config.ARGB_8888 : src.getConfig(), true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(textSize);
        Canvas canvas = new Canvas(result);
        canvas.rotate(degrees, x, y);
        canvas.drawText(content, x, y, paint);
        return result;
    }
}
