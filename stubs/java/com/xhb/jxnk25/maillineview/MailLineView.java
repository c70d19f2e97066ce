// Stand-in for com.xhb.jxnk25.maillineview.MailLineView: the airmail-envelope edge, slanted red and blue
// stripes across the view.
package com.xhb.jxnk25.maillineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MailLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public MailLineView(Context context) {
        this(context, null);
    }

    public MailLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = 3 * h + 1;
        for (int i = 0; i * w < getWidth() + h; i++) {
            paint.setColor(i % 2 == 0 ? Color.rgb(0xF9, 0x3B, 0x01) : Color.rgb(0x3A, 0x7B, 0xD5));
            path.reset();
            path.moveTo(i * w, 0);
            path.lineTo(i * w + w * 0.8f, 0);
            path.lineTo(i * w + w * 0.8f - h, h);
            path.lineTo(i * w - h, h);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
