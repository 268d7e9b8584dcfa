// Stand-in for QBadgeView (q.rorbin.badgeview), written for this project from its callers.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

/**
 * Draws a red dot with the number in white at the target's top right corner, in the target's
 * overlay. Each badge is its own: one bound to the same target before stays drawn.
 */
public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View target;
    private String text = "";

    private final Drawable drawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
            paint.setTextSize(textSize);
            float radius = Math.max(paint.measureText(text) / 2 + textSize / 3, textSize * 0.8f);
            float x = target.getWidth() - radius;
            paint.setColor(0xFFE53935);
            canvas.drawCircle(x, radius, radius, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x, radius - (paint.descent() + paint.ascent()) / 2, paint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
    }

    public Badge bindTarget(View target) {
        this.target = target;
        return this;
    }

    @Override
    public Badge setBadgeNumber(int number) {
        text = String.valueOf(number);
        target.getOverlay().remove(drawable);
        if (number != 0) {
            drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.getOverlay().add(drawable);
        }
        target.invalidate();
        return this;
    }
}
