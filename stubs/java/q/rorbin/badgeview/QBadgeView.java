// Stand-in for q.rorbin.badgeview.QBadgeView: a round badge with a number ("99+" above 99), drawn in the
// overlay of its target's parent, centred on the target's top-right corner while the target is shown.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View implements Badge {
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG), line = new Paint(Paint.ANTI_ALIAS_FLAG),
            text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final float density;
    private View target;
    private int number;

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        fill.setColor(Color.RED);
        line.setStyle(Paint.Style.STROKE);
        text.setColor(Color.WHITE);
        text.setTextSize(10 * density);
        text.setTextAlign(Paint.Align.CENTER);
    }

    public Badge bindTarget(View target) {
        this.target = target;
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> place());
        place();
        return this;
    }

    private String label() {
        return number > 99 ? "99+" : String.valueOf(number);
    }

    private void place() {
        if (target == null) return;
        int h = (int) (16 * density), w = Math.max(h, (int) (text.measureText(label()) + 8 * density));
        int x = target.getRight(), y = target.getTop();
        layout(x - w / 2, y - h / 2, x - w / 2 + w, y - h / 2 + h);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn for a number at or below zero in this stub, whereas the library hides
        // the badge at zero and shows a plain dot without a number for a negative one.
        if (target == null || number <= 0 || !target.isShown()) return;
        float inset = line.getStrokeWidth() / 2;
        box.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float r = box.height() / 2;
        canvas.drawRoundRect(box, r, r, fill);
        if (line.getStrokeWidth() > 0) canvas.drawRoundRect(box, r, r, line);
        canvas.drawText(label(), box.centerX(), box.centerY() - (text.descent() + text.ascent()) / 2, text);
    }

    @Override
    public Badge setBadgeNumber(int number) {
        this.number = number;
        place();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        text.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        fill.setColor(color);
        invalidate();
        return this;
    }

    @Override
    public Badge stroke(int color, float width, boolean isDpValue) {
        line.setColor(color);
        line.setStrokeWidth(isDpValue ? width * density : width);
        invalidate();
        return this;
    }
}
