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
 * Renders bitmaps from vector paths.
 */
public class IconRenderer {

    public static class FontHolder {
        public static Typeface typeface = null;
        /**
         * One shared SRC_IN mode, reused by every layer paint that composites a fill into a
         * shadow.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        /**
         * The null check makes every call after the first successful load a no-op. The context is
         * only read on that first load.
         */
        public static void loadTypeface(Context context) {
            if(typeface == null)
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
        }
    }

    /**
     * Shared scratch objects reused by every render call instead of allocating per call. Each call
     * overwrites them, so two renders running at once would draw with each other's paths and
     * paints.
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
    }

    /**
     * Renders a framed icon into a new ARGB_8888 bitmap of area.x by area.y pixels, truncated to
     * ints (175.9 becomes 175). The contour fractions scale with the area; the inner rectangle's
     * 2-pixel corner radius does not. Bitmap.createBitmap throws if either size truncates to zero
     * or less. The caller owns the returned bitmap.
     */
    public static Bitmap renderIcon2(PointF area, float redLevel, float greenLevel, boolean showInverted, float blueLevel) {
        Bitmap bmp = Bitmap.createBitmap((int)area.x, (int)area.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);

        RectF rect = new RectF(0, 0, area.x, area.y);
        Paint fillPaint = DrawBuffers.fillPaint;
        BlurShadowConfig shadowNormal = DrawBuffers.shadow;
        // The normal config is refreshed on every call, so earlier calls cannot leave their values
        // in the shared object.
        shadowNormal.update(ColorUtil.withAlpha(Color.BLACK, 0), 3.0f, 3.0f, 5.0f);
        // The inverted config is never updated in this method. It carries whatever state it
        // already holds, including anything applyColorAndScale leaves in it.
        BlurShadowConfig shadowInverted = DrawBuffers.shadowAlt;

        // The result becomes the red channel below, and the other two channels come straight from
        // the levels. Levels are fractions of 255: 0.5 gives 127 because the cast truncates, and
        // 1.0 gives 255. The 0.75 alpha argument works out to 191.
        int cutoutColor = (int) DrawHelper.applyColorAndScale(Color.BLACK, (int)(255 * 0.75f), shadowInverted, 1.0f, 1.0f, 0, redLevel, 255.0f);
        cutoutColor = Color.argb(255, cutoutColor, (int)(255 * greenLevel), (int)(255 * blueLevel));
        BlurShadowConfig shadowToUse = showInverted ? shadowInverted : shadowNormal;
        RectF newBounds = DrawBuffers.rect;
        float left = rect.left;
        float top = rect.top;
        newBounds.set(17.0f + left, 16.0f + top, left + 159.0f, top + 158.0f);
        Path pathIcon = DrawBuffers.path;
        // The shared path still holds the previous call's contours, so it must be cleared before
        // building new ones.
        pathIcon.reset();
        // Inner rounded outline
        DrawHelper.moveToScaled(rect, 0.12571f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.83061f, rect.left));
        // In these helpers the first fraction is the vertical one, and the x value comes as the
        // last argument.
        DrawHelper.lineToScaled(rect, 0.12571f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.17510f, rect.left));
        // Left top
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.16253f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top),
                DrawHelper.scaledWidth(rect, 0.15624f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top),
                DrawHelper.scaledWidth(rect, 0.14947f, rect.left), DrawHelper.scaledHeight(rect, 0.12785f, rect.top));
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.14208f, rect.left), DrawHelper.scaledHeight(rect, 0.13054f, rect.top),
                DrawHelper.scaledWidth(rect, 0.13626f, rect.left), DrawHelper.scaledHeight(rect, 0.13637f, rect.top),
                DrawHelper.scaledWidth(rect, 0.13357f, rect.left), DrawHelper.scaledHeight(rect, 0.14376f, rect.top));

        DrawHelper.lineToScaled(rect, 0.14486f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.13330f, rect.left));
        // Left top
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.15053f, rect.top),
                DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.15681f, rect.top),
                DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.16939f, rect.top));
        DrawHelper.lineToScaled(rect, 0.82490f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.13143f, rect.left));
        // Left bottom
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.83747f, rect.top),
                DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.84376f, rect.top),
                DrawHelper.scaledWidth(rect, 0.13357f, rect.left), DrawHelper.scaledHeight(rect, 0.85053f, rect.top));
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.13626f, rect.left), DrawHelper.scaledHeight(rect, 0.85792f, rect.top),
                DrawHelper.scaledWidth(rect, 0.14208f, rect.left), DrawHelper.scaledHeight(rect, 0.86374f, rect.top),
                DrawHelper.scaledWidth(rect, 0.14947f, rect.left), DrawHelper.scaledHeight(rect, 0.86643f, rect.top));

        DrawHelper.lineToScaled(rect, 0.86670f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.15057f, rect.left));
        // Left bottom
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.15624f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top),
                DrawHelper.scaledWidth(rect, 0.16253f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top),
                DrawHelper.scaledWidth(rect, 0.17510f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top));
        DrawHelper.lineToScaled(rect, 0.86857f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.83061f, rect.left));
        // Right bottom
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.84319f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top),
                DrawHelper.scaledWidth(rect, 0.84947f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top),
                DrawHelper.scaledWidth(rect, 0.85624f, rect.left), DrawHelper.scaledHeight(rect, 0.86643f, rect.top));
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.86363f, rect.left), DrawHelper.scaledHeight(rect, 0.86374f, rect.top),
                DrawHelper.scaledWidth(rect, 0.86946f, rect.left), DrawHelper.scaledHeight(rect, 0.85792f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87215f, rect.left), DrawHelper.scaledHeight(rect, 0.85053f, rect.top));


        DrawHelper.lineToScaled(rect, 0.84943f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.87241f, rect.left));
        // Right bottom
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.84376f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.83747f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.82490f, rect.top));
        DrawHelper.lineToScaled(rect, 0.16939f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.87429f, rect.left));
        // Right top
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.15681f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.15053f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87215f, rect.left), DrawHelper.scaledHeight(rect, 0.14376f, rect.top));
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.86946f, rect.left), DrawHelper.scaledHeight(rect, 0.13637f, rect.top),
                DrawHelper.scaledWidth(rect, 0.86363f, rect.left), DrawHelper.scaledHeight(rect, 0.13054f, rect.top),
                DrawHelper.scaledWidth(rect, 0.85624f, rect.left), DrawHelper.scaledHeight(rect, 0.12785f, rect.top));

        DrawHelper.lineToScaled(rect, 0.12759f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.85514f, rect.left));
        // Right top
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.84947f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top),
                DrawHelper.scaledWidth(rect, 0.84319f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top),
                DrawHelper.scaledWidth(rect, 0.83061f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top));
        pathIcon.close();

        // Outer rounded outline
        DrawHelper.moveToScaled(rect, 0.09330f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.88943f, rect.left));
        DrawHelper.lineToScaled(rect, 0.09357f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.89053f, rect.left));

        // Right top
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.89792f, rect.left), DrawHelper.scaledHeight(rect, 0.09626f, rect.top),
                DrawHelper.scaledWidth(rect, 0.90374f, rect.left), DrawHelper.scaledHeight(rect, 0.10208f, rect.top),
                DrawHelper.scaledWidth(rect, 0.90643f, rect.left), DrawHelper.scaledHeight(rect, 0.10947f, rect.top));
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.11624f, rect.top),
                DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.12253f, rect.top),
                DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.13510f, rect.top));
        DrawHelper.lineToScaled(rect, 0.85918f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.90857f, rect.left));

        // Right bottom
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.87176f, rect.top),
                DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.87805f, rect.top),
                DrawHelper.scaledWidth(rect, 0.90670f, rect.left), DrawHelper.scaledHeight(rect, 0.88372f, rect.top));
        DrawHelper.lineToScaled(rect, 0.88481f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.90643f, rect.left));

        // Right bottom
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.90374f, rect.left), DrawHelper.scaledHeight(rect, 0.89221f, rect.top),
                DrawHelper.scaledWidth(rect, 0.89792f, rect.left), DrawHelper.scaledHeight(rect, 0.89803f, rect.top),
                DrawHelper.scaledWidth(rect, 0.89053f, rect.left), DrawHelper.scaledHeight(rect, 0.90072f, rect.top));
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.88376f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87747f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top),
                DrawHelper.scaledWidth(rect, 0.86490f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top));
        DrawHelper.lineToScaled(rect, 0.90286f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.14082f, rect.left));

        // Left bottom
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.12824f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top),
                DrawHelper.scaledWidth(rect, 0.12195f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top),
                DrawHelper.scaledWidth(rect, 0.11628f, rect.left), DrawHelper.scaledHeight(rect, 0.90099f, rect.top));
        DrawHelper.lineToScaled(rect, 0.90072f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.11519f, rect.left));

        // Left bottom
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.10779f, rect.left), DrawHelper.scaledHeight(rect, 0.89803f, rect.top),
                DrawHelper.scaledWidth(rect, 0.10197f, rect.left), DrawHelper.scaledHeight(rect, 0.89221f, rect.top),
                DrawHelper.scaledWidth(rect, 0.09928f, rect.left), DrawHelper.scaledHeight(rect, 0.88481f, rect.top));
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.87805f, rect.top),
                DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.87176f, rect.top),
                DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.85918f, rect.top));
        DrawHelper.lineToScaled(rect, 0.13510f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.09714f, rect.left));
        // Left top
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.12253f, rect.top),
                DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.11624f, rect.top),
                DrawHelper.scaledWidth(rect, 0.09901f, rect.left), DrawHelper.scaledHeight(rect, 0.11057f, rect.top));
        DrawHelper.lineToScaled(rect, 0.10947f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.09928f, rect.left));

        // Left top
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.10197f, rect.left), DrawHelper.scaledHeight(rect, 0.10208f, rect.top),
                DrawHelper.scaledWidth(rect, 0.10779f, rect.left), DrawHelper.scaledHeight(rect, 0.09626f, rect.top),
                DrawHelper.scaledWidth(rect, 0.11519f, rect.left), DrawHelper.scaledHeight(rect, 0.09357f, rect.top));
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.12195f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top),
                DrawHelper.scaledWidth(rect, 0.12824f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top),
                DrawHelper.scaledWidth(rect, 0.14082f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top));
        DrawHelper.lineToScaled(rect, 0.09143f, rect.top, pathIcon, DrawHelper.scaledWidth(rect, 0.86490f, rect.left));

        // Right top
        pathIcon.cubicTo(DrawHelper.scaledWidth(rect, 0.87747f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top),
                DrawHelper.scaledWidth(rect, 0.88376f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top),
                DrawHelper.scaledWidth(rect, 0.88943f, rect.left), DrawHelper.scaledHeight(rect, 0.09330f, rect.top));

        DrawHelper.closeAndReset(pathIcon, fillPaint, Paint.ANTI_ALIAS_FLAG);
        // Shadow layer, then the fill composited into it with SRC_IN
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        // The offset moves both the shadow and the fill drawn later in this layer.
        canvas.translate(shadowToUse.offsetX, shadowToUse.offsetY);

        {
            Paint shadowPaint = DrawBuffers.layerPaint;
            // This copies every field of the fill paint, so the shadow starts from the same style
            // and flags as the outline.
            shadowPaint.set(fillPaint);
            shadowToUse.applyTo(shadowPaint);

            canvas.drawPath(pathIcon, shadowPaint);

            shadowPaint.setXfermode(FontHolder.srcInMode);

            // The paint given to saveLayer is applied when the layer is composited back. With
            // SRC_IN, the fill drawn into it survives only where the shadow beneath has coverage.
            canvas.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG);
            DrawHelper.clearCanvas(canvas, shadowToUse.color);

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(cutoutColor);
            canvas.drawPath(pathIcon, fillPaint);

            RectF topLeft = DrawBuffers.rectTop;
            // The third argument is 0.5 rather than the rect origin, and the origin is added
            // outside the floor. Since the origin is 0, each edge lands on a whole pixel.
            topLeft.set(
                    rect.left + (float)Math.floor( DrawHelper.scaledWidth(rect, 0.18286f, 0.5f)),
                    rect.top + (float)Math.floor(DrawHelper.scaledHeight(rect, 0.17143f, 0.5f)),
                    rect.left + (float)Math.floor(DrawHelper.scaledWidth(rect, 0.82286f, 0.5f)),
                    rect.top + (float)Math.floor(DrawHelper.scaledHeight(rect, 0.81143f, 0.5f)));
            Path topLeftPath = DrawBuffers.pathTop;
            topLeftPath.reset();
            topLeftPath.addRoundRect(topLeft, 2, 2, Path.Direction.CW);

            // Reset drops the cutout colour and style set above. The nested shadow therefore
            // copies a plain anti-aliased paint.
            fillPaint.reset();
            fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            // Nothing is restored between the two translations, so they add up. This nested block
            // draws at twice the shadow offset from the bitmap origin.
            canvas.translate(shadowToUse.offsetX, shadowToUse.offsetY);

            {
                // This is the same shared object as the outer shadow paint. The set() below
                // overwrites all of its fields, including the SRC_IN mode set on it above.
                Paint shadowPaint1 = DrawBuffers.layerPaint;
                shadowPaint1.set(fillPaint);
                shadowToUse.applyTo(shadowPaint1);

                canvas.drawPath(topLeftPath, shadowPaint1);

                shadowPaint1.setXfermode(FontHolder.srcInMode);

                canvas.saveLayer(null, shadowPaint1, Canvas.ALL_SAVE_FLAG);
                DrawHelper.clearCanvas(canvas, shadowToUse.color);

                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setColor(cutoutColor);
                canvas.drawPath(topLeftPath, fillPaint);
            }
        }

        return bmp;
    }
}
