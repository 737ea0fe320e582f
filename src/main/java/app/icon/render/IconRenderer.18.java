package app.icon.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.draw.DrawHelper;

public class IconRenderer {

    public static class Buffers {
        public static Paint fillPaint = new Paint();
        public static Paint secondaryPaint = new Paint();
        public static BlurShadowConfig primaryHelper = new BlurShadowConfig();
        public static BlurShadowConfig secondaryHelper = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
    }

    /**
     * Calls share the Buffers objects, so this must not run on two threads at once. Sizes are
     * truncated to int; a size below 1 fails bitmap creation.
     */
    public static Bitmap renderLogo(PointF size, float scaleFactor, float alpha, boolean isBackground, float hue) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0f, 0.0f, size.x, size.y);
        Paint paint = Buffers.fillPaint;
        BlurShadowConfig shadowHelper = Buffers.primaryHelper;
        shadowHelper.update(ColorUtils.withAlpha(-16777216, 0), 3.0f, 3.0f, 5.0f);
        BlurShadowConfig activeShadow = Buffers.secondaryHelper;
        // Built before activeShadow may be switched, so the red channel always uses the secondary
        // config. Alpha and hue are expected in 0..1; 0.5 gives 127.
        int color = Color.argb(255,
                (int) DrawHelper.applyColorAndScale(-16777216, 191, activeShadow, 1.0f, 1.0f, 0.0f, scaleFactor, 255.0f),
                (int) (alpha * 255.0f), (int) (hue * 255.0f));
        // Foreground icons use the primary config set just above; background icons keep the
        // secondary one.
        if (!isBackground) {
            activeShadow = shadowHelper;
        }
        RectF shape = Buffers.bounds;
        shape.set(bounds.left + 46.0f, bounds.top + 25.0f, bounds.left + 92.0f, bounds.top + 123.0f);
        Path path = Buffers.outline;
        // The shared path keeps the previous call's outline until it is reset.
        path.reset();
        // Outline built from points given as fractions of the bounds
        float x1 = DrawHelper.scaledWidth(bounds, 0.41304f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.18116f, bounds.top, path, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.33333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.44203f, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.50725f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.44203f, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.46377f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.60145f, bounds.top, path, x4);
        float x5 = DrawHelper.scaledWidth(bounds, 0.37681f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.60145f, bounds.top, path, x5);
        float x6 = DrawHelper.scaledWidth(bounds, 0.50725f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8913f, bounds.top, path, x6);
        float x7 = DrawHelper.scaledWidth(bounds, 0.66667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.60145f, bounds.top, path, x7);
        float x8 = DrawHelper.scaledWidth(bounds, 0.57971f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.60145f, bounds.top, path, x8);
        float x9 = DrawHelper.scaledWidth(bounds, 0.63768f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.38406f, bounds.top, path, x9);
        float x10 = DrawHelper.scaledWidth(bounds, 0.48551f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.38406f, bounds.top, path, x10);
        float x11 = DrawHelper.scaledWidth(bounds, 0.53623f, bounds.left);
        DrawHelper.lineToAndReset(bounds, 0.18116f, bounds.top, path, x11, paint, 1);
        canvas.saveLayerAlpha(null, 255, 31);
        canvas.translate(activeShadow.offsetX, activeShadow.offsetY);
        Paint localPaint = Buffers.secondaryPaint;
        // The shadow settings go on a copy, so fillPaint keeps its own state.
        localPaint.set(paint);
        activeShadow.applyTo(localPaint);
        canvas.drawPath(path, localPaint);
        // SRC_IN keeps the layer only where the shadow shape has pixels.
        localPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, localPaint, 31);
        DrawHelper.clearCanvas(canvas, activeShadow.color);
        // fillPaint is shared, so its style and color are set on every call.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    public static class FontHolder {
        public static Typeface typeface = null;
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        /**
         * Loads only on the first call; later calls keep the first typeface.
         */
        public static void loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
    }
}
