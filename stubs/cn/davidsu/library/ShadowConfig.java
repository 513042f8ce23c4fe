/*
 * Stand-in for the cn.davidsu shadow helper's ShadowConfig, which no registry serves: the settings of a
 * view's background with a drop shadow (fill colour, shadow colour, corner radius, shadow offset).
 */
package cn.davidsu.library;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShadowConfig {

    public static class Builder {
        int color;
        int shadowColor;
        int radius;
        int offsetX;
        int offsetY;

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        /** The background: a rounded rectangle in the fill colour, with its shadow below it. */
        public Drawable builder() {
            return new ShadowDrawable(this);
        }
    }

    static class ShadowDrawable extends Drawable {
        private final Builder config;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ShadowDrawable(Builder config) {
            this.config = config;
            paint.setColor(config.color);
            paint.setShadowLayer(config.radius, config.offsetX, config.offsetY, config.shadowColor);
        }

        @Override
        public void draw(Canvas canvas) {
            int pad = config.radius;
            RectF rect = new RectF(getBounds().left + pad, getBounds().top + pad,
                    getBounds().right - pad, getBounds().bottom - pad);
            canvas.drawRoundRect(rect, config.radius, config.radius, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
