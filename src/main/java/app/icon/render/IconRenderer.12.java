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
 * Renders the icon into a new bitmap. All paths, rects, paints and effect configs are shared
 * statics in IconPaletteQ and are rewritten on every call, so renders must not run concurrently.
 */
public class IconRenderer {
    /**
     * Holds one shared SRC_IN transfer mode and a lazily loaded typeface.
     */
    public static class FontHolder {
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        public static Typeface typeface = null;

        /**
         * Loads the asset only while typeface is still null. Later calls keep the first instance
         * whatever context they pass.
         */
        public static void loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }

        }
    }

    // Shared scratch objects reused on every render call.
    public static class IconPaletteQ {
        public static Path innerPath = new Path();
        public static RectF innerRect = new RectF();
        public static BlurShadowConfig shadow = new BlurShadowConfig();
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig highlight = new BlurShadowConfig();
        public static Path outerPath = new Path();
        public static RectF outerRect = new RectF();
        public static Path ringPath = new Path();
        public static RectF ringRect = new RectF();
    }

    /**
     * Builds a size.x by size.y ARGB_8888 bitmap with a filled oval, a four-pointed star and an
     * outline frame, all in one colour. red, green and blue are expected in 0..1; useHighlight
     * selects which shared effect config is applied under each shape.
     */
    public static Bitmap renderIcon3(PointF size, float red, float green, boolean useHighlight, float blue) {
        // Sizes are truncated to int, so 0.9 becomes 0; Bitmap.createBitmap throws
        // IllegalArgumentException when either side is not positive.
        Bitmap bitmap = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        Paint fillPaint = IconPaletteQ.fillPaint;
        BlurShadowConfig effect = IconPaletteQ.shadow;
        // -16777216 is 0xFF000000, opaque black.
        effect.update(ColorUtils.withAlpha(-16777216, 0), 3.0F, 3.0F, 5.0F);
        effect = IconPaletteQ.highlight;
        // The highlight config is passed in here, so it is prepared on every call even when
        // useHighlight is false.
        float redValue = DrawHelper.applyColorAndScale(-16777216, 191, effect, 1.0F, 1.0F, 0.0F, red, 255.0F);
        // Channels are truncated, not rounded: green 0.5 gives 127.5 and then 127; blue 1.0 gives
        // 255. Inputs outside 0..1 push a channel outside 0..255.
        float greenValue = green * 255.0F;
        float blueValue = 255.0F * blue;
        int fillColor = Color.argb(255, (int)redValue, (int)greenValue, (int)blueValue);
        // The effect is highlight when useHighlight is true, otherwise shadow.
        if(!useHighlight) {
            effect = IconPaletteQ.shadow;
        }

        // Each shape is drawn as an effect layer, then filled through SRC_IN on top of it.
        Path path = IconPaletteQ.outerPath;
        RectF outerRect = IconPaletteQ.outerRect;
        float left = bounds.left;
        float top = bounds.top;
        // Each edge is floored to a whole pixel before left and top are added.
        outerRect.set((float)Math.floor(DrawHelper.scaledWidth(bounds, 0.37143F, 0.5F)) + left, (float)Math.floor(DrawHelper.scaledHeight(bounds, 0.35429F, 0.5F)) + top, (float)Math.floor(DrawHelper.scaledWidth(bounds, 0.64F, 0.5F)) + left, (float)Math.floor(DrawHelper.scaledHeight(bounds, 0.62286F, 0.5F)) + top);
        path.reset();
        DrawHelper.addOvalAndReset(path, outerRect, Path.Direction.CW, fillPaint, 1);
        // 31 is Canvas.ALL_SAVE_FLAG; null bounds make the layer cover the whole canvas.
        canvas.saveLayerAlpha((RectF)null, 255, 31);
        canvas.translate(effect.offsetX, effect.offsetY);
        Paint layerPaint = IconPaletteQ.layerPaint;
        // Paint.set copies every attribute, including the transfer mode. This clears the SRC_IN
        // left on the shared layerPaint by the previous shape or the previous call before the
        // effect shape is drawn.
        layerPaint.set(fillPaint);
        effect.applyTo(layerPaint);
        canvas.drawPath(path, layerPaint);
        // SRC_IN is set only after the effect shape is drawn, so it applies to the second layer
        // and not to the effect shape itself.
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer((RectF)null, layerPaint, 31);
        DrawHelper.clearCanvas(canvas, effect.color);
        // Style and colour are set again before every fill because fillPaint is shared and was
        // handed to DrawHelper while the path was built.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        canvas.drawPath(path, fillPaint);

        // These floored bounds match the star's extreme points below: x from 0.76571 to 0.99429, y
        // from 0.01143 to 0.24.
        IconPaletteQ.innerRect.set(bounds.left + (float)Math.floor(DrawHelper.scaledWidth(bounds, 0.76571F, 0.5F)), bounds.top + (float)Math.floor(DrawHelper.scaledHeight(bounds, 0.01143F, 0.5F)), bounds.left + (float)Math.floor(DrawHelper.scaledWidth(bounds, 0.99429F, 0.5F)), bounds.top + (float)Math.floor(DrawHelper.scaledHeight(bounds, 0.24F, 0.5F)));
        path = IconPaletteQ.innerPath;
        path.reset();
        // The star starts at its top tip (0.88, 0.01143) and runs clockwise through right, bottom
        // and left tips. Each inner vertex sits at 0.02645 from the centre line on both axes. Each
        // step computes x first, then passes the y fraction.
        float x = DrawHelper.scaledWidth(bounds, 0.88F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.01143F, bounds.top, path, x);
        x = DrawHelper.scaledWidth(bounds, 0.90645F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.09926F, bounds.top, path, x);
        x = DrawHelper.scaledWidth(bounds, 0.99429F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12571F, bounds.top, path, x);
        x = DrawHelper.scaledWidth(bounds, 0.90645F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.15217F, bounds.top, path, x);
        x = DrawHelper.scaledWidth(bounds, 0.88F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.24F, bounds.top, path, x);
        x = DrawHelper.scaledWidth(bounds, 0.85355F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.15217F, bounds.top, path, x);
        x = DrawHelper.scaledWidth(bounds, 0.76571F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12571F, bounds.top, path, x);
        x = DrawHelper.scaledWidth(bounds, 0.85355F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.09926F, bounds.top, path, x);
        x = DrawHelper.scaledWidth(bounds, 0.88F, bounds.left);
        // The last point repeats the top tip, so the outline closes where it began.
        DrawHelper.lineToCloseAndReset(bounds, 0.01143F, bounds.top, path, x, fillPaint, 1);

        canvas.saveLayerAlpha((RectF)null, 255, 31);
        canvas.translate(effect.offsetX, effect.offsetY);
        layerPaint = IconPaletteQ.layerPaint;
        layerPaint.set(fillPaint);
        effect.applyTo(layerPaint);
        canvas.drawPath(path, layerPaint);
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer((RectF)null, layerPaint, 31);
        DrawHelper.clearCanvas(canvas, effect.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        canvas.drawPath(path, fillPaint);

        RectF ringRect = IconPaletteQ.ringRect;
        left = bounds.left;
        top = bounds.top;
        ringRect.set(17.0F + left, 16.0F + top, left + 159.0F, top + 158.0F);
        path = IconPaletteQ.ringPath;
        path.reset();
        // The frame is traced as one contour. The inner edge runs from the top at x 0.73143 round
        // the left, bottom and right sides up to y 0.28571, then the outer edge runs back about
        // 0.034 further out. The top-right corner stays open, where the star sits.
        x = DrawHelper.scaledWidth(bounds, 0.73143F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.12571F, bounds.top, path, x);
        x = DrawHelper.scaledWidth(bounds, 0.1751F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12571F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.16253F, bounds.left), DrawHelper.scaledHeight(bounds, 0.12571F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.15624F, bounds.left), DrawHelper.scaledHeight(bounds, 0.12571F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14947F, bounds.left), DrawHelper.scaledHeight(bounds, 0.12785F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.14208F, bounds.left), DrawHelper.scaledHeight(bounds, 0.13054F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13626F, bounds.left), DrawHelper.scaledHeight(bounds, 0.13637F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13357F, bounds.left), DrawHelper.scaledHeight(bounds, 0.14376F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.1333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.14486F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.13143F, bounds.left), DrawHelper.scaledHeight(bounds, 0.15053F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13143F, bounds.left), DrawHelper.scaledHeight(bounds, 0.15681F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13143F, bounds.left), DrawHelper.scaledHeight(bounds, 0.16939F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.13143F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8249F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.13143F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83747F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13143F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84376F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13357F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85053F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.13626F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85792F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14208F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86374F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14947F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86643F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.15057F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8667F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.15624F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.16253F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.1751F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.83061F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86857F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.84319F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84947F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85624F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86643F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.86363F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86374F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86946F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85792F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87215F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85053F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.87241F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.84943F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.87429F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84376F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87429F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83747F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87429F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8249F, bounds.top));
        // All four points share x 0.87429, so this cubic is the straight right inner edge from y
        // 0.8249 up to 0.28571.
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.87429F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8249F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87429F, bounds.left), DrawHelper.scaledHeight(bounds, 0.47405F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87429F, bounds.left), DrawHelper.scaledHeight(bounds, 0.28571F, bounds.top));
        // Steps outward to the outer contour; the right side stops at y 0.28571 on both edges,
        // leaving the gap below the star.
        x = DrawHelper.scaledWidth(bounds, 0.90857F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.28571F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.90857F, bounds.left), DrawHelper.scaledHeight(bounds, 0.49788F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90857F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85918F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90857F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85918F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.90857F, bounds.left), DrawHelper.scaledHeight(bounds, 0.87176F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90857F, bounds.left), DrawHelper.scaledHeight(bounds, 0.87805F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.9067F, bounds.left), DrawHelper.scaledHeight(bounds, 0.88372F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.90643F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.88481F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.90374F, bounds.left), DrawHelper.scaledHeight(bounds, 0.89221F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89792F, bounds.left), DrawHelper.scaledHeight(bounds, 0.89803F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89053F, bounds.left), DrawHelper.scaledHeight(bounds, 0.90072F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.88376F, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87747F, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.8649F, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.14082F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.90286F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.12824F, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12195F, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11628F, bounds.left), DrawHelper.scaledHeight(bounds, 0.90099F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.11519F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.90072F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.10779F, bounds.left), DrawHelper.scaledHeight(bounds, 0.89803F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10197F, bounds.left), DrawHelper.scaledHeight(bounds, 0.89221F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09928F, bounds.left), DrawHelper.scaledHeight(bounds, 0.88481F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.09714F, bounds.left), DrawHelper.scaledHeight(bounds, 0.87805F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09714F, bounds.left), DrawHelper.scaledHeight(bounds, 0.87176F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09714F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85918F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.09714F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.1351F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.09714F, bounds.left), DrawHelper.scaledHeight(bounds, 0.12253F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09714F, bounds.left), DrawHelper.scaledHeight(bounds, 0.11624F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09901F, bounds.left), DrawHelper.scaledHeight(bounds, 0.11057F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.09928F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10947F, bounds.top, path, x);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.10197F, bounds.left), DrawHelper.scaledHeight(bounds, 0.10208F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10779F, bounds.left), DrawHelper.scaledHeight(bounds, 0.09626F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11519F, bounds.left), DrawHelper.scaledHeight(bounds, 0.09357F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.11934F, bounds.left), DrawHelper.scaledHeight(bounds, 0.09226F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12331F, bounds.left), DrawHelper.scaledHeight(bounds, 0.09175F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12866F, bounds.left), DrawHelper.scaledHeight(bounds, 0.09155F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.13204F, bounds.left), DrawHelper.scaledHeight(bounds, 0.09143F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13596F, bounds.left), DrawHelper.scaledHeight(bounds, 0.09143F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14082F, bounds.left), DrawHelper.scaledHeight(bounds, 0.09143F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.73143F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.09143F, bounds.top, path, x);
        // Closes the gap's left side from the outer top edge at 0.09143 down to the inner top edge
        // at 0.12571.
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.73143F, bounds.left), DrawHelper.scaledHeight(bounds, 0.10146F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.73143F, bounds.left), DrawHelper.scaledHeight(bounds, 0.11315F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.73143F, bounds.left), DrawHelper.scaledHeight(bounds, 0.12571F, bounds.top));
        DrawHelper.closeAndReset(path, fillPaint, 1);

        canvas.saveLayerAlpha((RectF)null, 255, 31);
        canvas.translate(effect.offsetX, effect.offsetY);
        layerPaint = IconPaletteQ.layerPaint;
        layerPaint.set(fillPaint);
        effect.applyTo(layerPaint);
        canvas.drawPath(path, layerPaint);
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer((RectF)null, layerPaint, 31);
        DrawHelper.clearCanvas(canvas, effect.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);
        canvas.drawPath(path, fillPaint);
        // Each call returns a freshly created bitmap; only the scratch objects are shared.
        return bitmap;
    }

}
