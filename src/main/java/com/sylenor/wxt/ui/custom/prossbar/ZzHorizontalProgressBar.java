/*
 * The bar's only state is max and progress. Both setters clamp their value and redraw, and onDraw
 * paints the whole rounded track first, then a rounded fill on top whose width is in proportion to
 * progress. Changing max runs the progress setter again, so the invariant 0 <= progress <= max
 * holds after any call.
 */
package com.sylenor.wxt.ui.custom.prossbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar with round ends: the part progress/max of its width is filled in the
 * progress colour over the background colour. Progress is kept within 0..max.
 */
public class ZzHorizontalProgressBar extends View {
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int max = 100;
    private int progress;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bgPaint.setColor(0xFFFFE0D6);
        progressPaint.setColor(0xFFFF5A36);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A negative max becomes 0. Re-setting progress clamps it to the new max, so progress 80
        // becomes 50 when max is set to 50.
        this.max = Math.max(max, 0);
        setProgress(progress);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // With max 100, a value of -5 is stored as 0 and a value of 150 as 100.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height turns both ends into semicircles.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, bgPaint);
        // The fill is skipped when max is 0, which avoids dividing by zero, and when progress is
        // 0, where nothing would be filled.
        if (max > 0 && progress > 0) {
            // The float cast keeps the fraction. For example, width 300, progress 40 and max 100
            // give a fill 120 px wide.
            rect.set(0, 0, getWidth() * (float) progress / max, getHeight());
            canvas.drawRoundRect(rect, radius, radius, progressPaint);
        }
    }
}
