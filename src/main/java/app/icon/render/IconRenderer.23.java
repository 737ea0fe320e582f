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

/**
 * Draws one fixed icon shape as five filled paths, each with its own shadow and composite pass,
 * into a new bitmap.
 */
public class IconRenderer {

    /**
     * Shared static scratch objects. Every user overwrites the same instances, so renders that use
     * them must not run at once.
     */
    public static class DrawBuffers {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();

        public static BlurShadowConfig shadow = new BlurShadowConfig();
        public static BlurShadowConfig shadowAlt = new BlurShadowConfig();

        public static RectF rect = new RectF();
        public static Path path = new Path();

        public static RectF rectTop = new RectF();
        public static Path pathTop = new Path();
        public static RectF rectBottom = new RectF();
        public static Path pathBottom = new Path();

        public static Paint getFillPaint() {
            return fillPaint;
        }

        public static BlurShadowConfig getShadow() {
            return shadow;
        }

        public static BlurShadowConfig getShadowAlt() {
            return shadowAlt;
        }

        public static RectF getRect() {
            return rect;
        }

        public static Path getPath() {
            return path;
        }

        public static Paint getLayerPaint() {
            return layerPaint;
        }

        public static RectF getRectTop() {
            return rectTop;
        }

        public static Path getPathTop() {
            return pathTop;
        }

        public static RectF getRectBottom() {
            return rectBottom;
        }

        public static Path getPathBottom() {
            return pathBottom;
        }
    }

    /**
     * Static buffers reused by createIconBitmap on every call. Each path is reset before reuse,
     * and each call overwrites the paints and shadow helpers.
     */
    public static class IconCache {
        public static Paint fillPaint = new Paint();
        public static Paint secondaryPaint = new Paint();

        public static BlurShadowConfig primaryHelper = new BlurShadowConfig();
        public static BlurShadowConfig secondaryHelper = new BlurShadowConfig();

        public static RectF bounds = new RectF();
        public static Path outline = new Path();

        public static RectF innerBounds = new RectF();
        public static Path innerOutline = new Path();

        public static RectF outerBounds = new RectF();
        public static Path outerOutline = new Path();

        public static RectF rectSide = new RectF();
        public static Path pathSide = new Path();

        public static RectF cornerBounds = new RectF();
        public static Path cornerOutline = new Path();
    }

    /**
     * The SRC_IN mode is built once at class load and shared by every pass.
     */
    public static class FontHolder {
        public static PorterDuffXfermode srcInMode;
        public static Typeface typeface = null;

        static {
            srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        }

        /**
         * Loads only on the first call. Later calls do nothing, even with a different Context.
         */
        public static void loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
    }

    /**
     * Size is truncated to whole pixels (138.9 x 138.2 gives a 138 x 138 bitmap); a dimension
     * under 1 makes Bitmap.createBitmap throw. opacity and xVal become the green and blue channels
     * after x255 truncation, so 0.5 gives 127; they are meant to lie in 0..1.
     */
    public static Bitmap createIconBitmap(PointF size, float lastVal, float opacity, boolean shouldHighlight, float xVal) {
        Bitmap iconBitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(iconBitmap);
        RectF rect = new RectF(0f, 0f, size.x, size.y);
        Paint fillPaint = IconCache.fillPaint;
        BlurShadowConfig shadow = IconCache.primaryHelper;
        shadow.update(ColorUtils.withAlpha(Color.BLACK, 0), 3, 3, 5);
        BlurShadowConfig secondaryShadow = IconCache.secondaryHelper;
        // Computed before the swap below, so applyColorAndScale always receives the secondary
        // helper whatever shouldHighlight is.
        int shadowColor = Color.argb(255, (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, secondaryShadow, 1f, 1f, 0.0f, lastVal, 255f), (int) (255f * opacity), (int) (255f * xVal));
        // Without highlight, the transparent primary shadow replaces the secondary one for every
        // layer below.
        if (!shouldHighlight) {
            secondaryShadow = shadow;
        }

        RectF bounds = IconCache.bounds;
        // The bounds rects use fixed pixel offsets and do not scale with size the way the path
        // points do.
        bounds.set(rect.left + 14, rect.top + 33, rect.left + 88, rect.top + 105);
        Path outline = IconCache.outline;
        // The static path still holds the previous call's segments until reset.
        outline.reset();
        // Points are given as fractions of the icon rect, not pixels, so the shape scales with
        // size.
        DrawHelper.moveTo(rect, 0.44928f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.46377f, rect.left));
        DrawHelper.lineTo(rect, 0.44928f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.28261f, rect.left));
        DrawHelper.lineTo(rect, 0.5942f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.28261f, rect.left));
        DrawHelper.lineTo(rect, 0.5942f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.46377f, rect.left));
        DrawHelper.lineToAndClose(rect, 0.44928f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.46377f, rect.left));

        // Second subpath in the same outline; the first was closed above, so both fill together in
        // one pass.
        DrawHelper.moveTo(rect, 0.23914f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.36958f, rect.left));
        outline.cubicTo(DrawHelper.scaledWidth(rect, 0.36957f, rect.left), DrawHelper.scaledHeight(rect, 0.23913f, rect.top), DrawHelper.scaledWidth(rect, 0.63768f, rect.left), DrawHelper.scaledHeight(rect, 0.42029f, rect.top), DrawHelper.scaledWidth(rect, 0.63768f, rect.left), DrawHelper.scaledHeight(rect, 0.42029f, rect.top));
        DrawHelper.lineTo(rect, 0.42029f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.55072f, rect.left));
        DrawHelper.lineTo(rect, 0.76087f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.55072f, rect.left));
        DrawHelper.lineTo(rect, 0.76087f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.18841f, rect.left));
        DrawHelper.lineTo(rect, 0.42029f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.18841f, rect.left));
        DrawHelper.lineTo(rect, 0.42029f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.10145f, rect.left));
        DrawHelper.lineTo(rect, 0.23913f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.36957f, rect.left));
        DrawHelper.finishClosedPath(rect, 0.23914f, rect.top, outline, DrawHelper.scaledWidth(rect, 0.36958f, rect.left), fillPaint, 1);
        // Shadow is drawn into its own layer; the fill is then composited with SRC_IN
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(secondaryShadow.offsetX, secondaryShadow.offsetY);
        Paint layerPaint = IconCache.secondaryPaint;
        // Paint.set copies fillPaint's current state, so the shadow applied next lands only on
        // layerPaint and fillPaint stays shadow-free.
        layerPaint.set(fillPaint);
        secondaryShadow.applyTo(layerPaint);
        canvas.drawPath(outline, layerPaint);
        // SRC_IN is set only after the shadow draw, so it affects just how the next layer is
        // composited: that layer shows only where pixels already exist.
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, secondaryShadow.color);
        // fillPaint is shared and was just configured by the path helper, so style and colour are
        // set again right before each fill.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(shadowColor);
        canvas.drawPath(outline, fillPaint);

        // The next four shapes repeat the same shadow-then-SRC_IN pass, each with its own static
        // rect and path.
        RectF innerBounds = IconCache.innerBounds;
        innerBounds.set(rect.left + 79, rect.top + 62, rect.left + 126, rect.top + 109);
        Path innerOutline = IconCache.innerOutline;
        // Reset so the static path does not keep the previous call's segments.
        innerOutline.reset();
        DrawHelper.moveTo(rect, 0.44928f, rect.top, innerOutline, DrawHelper.scaledWidth(rect, 0.60145f, rect.left));
        DrawHelper.lineTo(rect, 0.76087f, rect.top, innerOutline, DrawHelper.scaledWidth(rect, 0.91304f, rect.left));
        DrawHelper.lineTo(rect, 0.78986f, rect.top, innerOutline, DrawHelper.scaledWidth(rect, 0.88406f, rect.left));
        // Built with finishPath rather than finishClosedPath, unlike the outline above.
        DrawHelper.finishPath(rect, 0.47826f, rect.top, innerOutline, DrawHelper.scaledWidth(rect, 0.57246f, rect.left), fillPaint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(secondaryShadow.offsetX, secondaryShadow.offsetY);
        layerPaint = IconCache.secondaryPaint;
        layerPaint.set(fillPaint);
        secondaryShadow.applyTo(layerPaint);
        canvas.drawPath(innerOutline, layerPaint);
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, secondaryShadow.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(shadowColor);
        canvas.drawPath(innerOutline, fillPaint);

        RectF outerBounds = IconCache.outerBounds;
        outerBounds.set(rect.left + 79, rect.top + 74, rect.left + 111, rect.top + 108);
        Path outerOutline = IconCache.outerOutline;
        outerOutline.reset();
        DrawHelper.moveTo(rect, 0.53623f, rect.top, outerOutline, DrawHelper.scaledWidth(rect, 0.5942f, rect.left));
        DrawHelper.lineTo(rect, 0.75362f, rect.top, outerOutline, DrawHelper.scaledWidth(rect, 0.80435f, rect.left));
        DrawHelper.lineTo(rect, 0.78261f, rect.top, outerOutline, DrawHelper.scaledWidth(rect, 0.77536f, rect.left));
        DrawHelper.lineTo(rect, 0.56522f, rect.top, outerOutline, DrawHelper.scaledWidth(rect, 0.57246f, rect.left));
        DrawHelper.finishClosedPath(rect, 0.53623f, rect.top, outerOutline, DrawHelper.scaledWidth(rect, 0.5942f, rect.left), fillPaint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(secondaryShadow.offsetX, secondaryShadow.offsetY);
        layerPaint = IconCache.secondaryPaint;
        layerPaint.set(fillPaint);
        secondaryShadow.applyTo(layerPaint);
        canvas.drawPath(outerOutline, layerPaint);
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, secondaryShadow.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(shadowColor);
        canvas.drawPath(outerOutline, fillPaint);

        RectF rectSide = IconCache.rectSide;
        rectSide.set(rect.left + 79, rect.top + 88, rect.left + 99, rect.top + 108);
        Path pathSide = IconCache.pathSide;
        pathSide.reset();
        DrawHelper.moveTo(rect, 0.63768f, rect.top, pathSide, DrawHelper.scaledWidth(rect, 0.60145f, rect.left));
        DrawHelper.lineTo(rect, 0.76087f, rect.top, pathSide, DrawHelper.scaledWidth(rect, 0.71739f, rect.left));
        DrawHelper.lineTo(rect, 0.78261f, rect.top, pathSide, DrawHelper.scaledWidth(rect, 0.68841f, rect.left));
        DrawHelper.finishPath(rect, 0.65942f, rect.top, pathSide, DrawHelper.scaledWidth(rect, 0.57246f, rect.left), fillPaint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(secondaryShadow.offsetX, secondaryShadow.offsetY);
        layerPaint = IconCache.secondaryPaint;
        layerPaint.set(fillPaint);
        secondaryShadow.applyTo(layerPaint);
        canvas.drawPath(pathSide, layerPaint);
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, secondaryShadow.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(shadowColor);
        canvas.drawPath(pathSide, fillPaint);

        RectF cornerBounds = IconCache.cornerBounds;
        cornerBounds.set(rect.left + 79, rect.top + 99, rect.left + 87, rect.top + 108);
        Path cornerOutline = IconCache.cornerOutline;
        cornerOutline.reset();
        DrawHelper.moveTo(rect, 0.71739f, rect.top, cornerOutline, DrawHelper.scaledWidth(rect, 0.5942f, rect.left));
        DrawHelper.lineTo(rect, 0.76087f, rect.top, cornerOutline, DrawHelper.scaledWidth(rect, 0.63043f, rect.left));
        DrawHelper.lineTo(rect, 0.78261f, rect.top, cornerOutline, DrawHelper.scaledWidth(rect, 0.6087f, rect.left));
        DrawHelper.finishPath(rect, 0.73913f, rect.top, cornerOutline, DrawHelper.scaledWidth(rect, 0.57246f, rect.left), fillPaint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(secondaryShadow.offsetX, secondaryShadow.offsetY);
        layerPaint = IconCache.secondaryPaint;
        layerPaint.set(fillPaint);
        secondaryShadow.applyTo(layerPaint);
        canvas.drawPath(cornerOutline, layerPaint);
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, secondaryShadow.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(shadowColor);
        canvas.drawPath(cornerOutline, fillPaint);

        return iconBitmap;
    }
}
