package app.icon.render;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

/**
 * A drop shadow as the icon renderers use it: a colour and an offset that the caller applies itself,
 * and a blur radius that applyTo puts on a paint.
 */
public class BlurShadowConfig {
    public int color;
    public float offsetX;
    public float offsetY;
    private float blurRadius;

    public BlurShadowConfig() {
    }

    public BlurShadowConfig(int color, float offsetX, float offsetY, float blurRadius) {
        update(color, offsetX, offsetY, blurRadius);
    }

    public void update(int color, float offsetX, float offsetY, float blurRadius) {
        this.color = color;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.blurRadius = blurRadius;
    }

    public void applyTo(Paint paint) {
        paint.setMaskFilter(blurRadius > 0 ? new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.NORMAL) : null);
    }
}
