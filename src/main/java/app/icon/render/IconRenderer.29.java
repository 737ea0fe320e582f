package app.icon.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import app.draw.DrawHelper;

/**
 * Draws a vector icon into caller-supplied bounds. It reuses static scratch Paint, Path and RectF
 * objects, so nothing is allocated per draw.
 */
public class IconRenderer {

    /**
     * Scratch objects shared by every drawLayeredShape call. They hold only the last call's
     * geometry. Two draws running at once would overwrite each other's paths and paints.
     */
    public static class CircleBuffers {
        public static Paint fillPaint;
        public static Paint strokePaint;
        public static BlurShadowConfig layerA;
        public static BlurShadowConfig layerB;
        public static Path outline;
        public static RectF bounds;
        public static Path outline2;
        public static RectF bounds2;
        public static Path outline3;
        public static RectF bounds3;

        static {
            fillPaint = new Paint();
            strokePaint = new Paint();
            layerA = new BlurShadowConfig();
            layerB = new BlurShadowConfig();
            bounds = new RectF();
            outline = new Path();
            bounds2 = new RectF();
            outline2 = new Path();
            bounds3 = new RectF();
            outline3 = new Path();
        }

        public static Paint getFillPaint() {
            return fillPaint;
        }

        public static BlurShadowConfig getLayerA() {
            return layerA;
        }

        public static BlurShadowConfig getLayerB() {
            return layerB;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return outline;
        }

        public static Paint getStrokePaint() {
            return strokePaint;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getOutline2() {
            return outline2;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getOutline3() {
            return outline3;
        }
    }

    /**
     * A second set of static scratch objects, built once when the class loads and then reused the
     * same way as CircleBuffers.
     */
    public static class Buffers3 {
        public static Paint maskPaint;
        public static Path lowerBarPath;
        public static Path middleBarPath;
        public static Path bodyPath;
        public static Path innerOutline;
        public static Path cornerOutline;
        public static RectF bounds;
        public static RectF boundsB;
        public static RectF boundsC;
        public static RectF bodyBounds;
        public static RectF boundsE;

        static {
            maskPaint = new Paint();
            lowerBarPath = new Path();
            middleBarPath = new Path();
            bodyPath = new Path();
            innerOutline = new Path();
            cornerOutline = new Path();
            bounds = new RectF();
            boundsB = new RectF();
            boundsC = new RectF();
            bodyBounds = new RectF();
            boundsE = new RectF();
        }

        public static Paint getMaskPaint() {
            return maskPaint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getLowerBarPath() {
            return lowerBarPath;
        }

        public static RectF getBoundsB() {
            return boundsB;
        }

        public static Path getInnerOutline() {
            return innerOutline;
        }

        public static RectF getBoundsC() {
            return boundsC;
        }

        public static Path getMiddleBarPath() {
            return middleBarPath;
        }

        public static RectF getBodyBounds() {
            return bodyBounds;
        }

        public static Path getBodyPath() {
            return bodyPath;
        }

        public static RectF getBoundsE() {
            return boundsE;
        }

        public static Path getCornerOutline() {
            return cornerOutline;
        }
    }

    /**
     * Holds the SRC_IN transfer mode shared by every shadow/fill layer, and a lazily loaded
     * typeface.
     */
    public static class FontHolder {
        public static PorterDuffXfermode srcInMode;
        public static Typeface typeface;

        /**
         * Loads the asset only while typeface is null. After the first success, later calls ignore
         * their context.
         */
        public static void loadTypeface(final Context context) {
            if (FontHolder.typeface == null) {
                // If createFromAsset throws, the assignment never happens and typeface stays null,
                // so the next call tries again.
                FontHolder.typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }

        static {
            // SRC_IN keeps source pixels only where the destination already has alpha. On a
            // layer's paint, this trims the layer to whatever lies beneath it.
            FontHolder.srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            FontHolder.typeface = null;
        }
    }

    /**
     * Draws three shapes: an oval, a pair of mirrored outlines and two arc bands. Each gets a
     * shadow pass and a fill in one colour, scaled to bounds. Note the odd parameter order: blue
     * comes after useSecondLayer. The method returns with six layers still saved (two per shape)
     * and the translations still applied. The SRC_IN compositing only happens when the caller
     * restores those layers.
     */
    public static void drawLayeredShape(final Canvas canvas, final RectF bounds, final float red, final float green, final boolean useSecondLayer, final float blue) {
        final Paint fillPaint = CircleBuffers.getFillPaint();
        final BlurShadowConfig layerA = CircleBuffers.getLayerA();
        // -16777216 is 0xFF000000, opaque black as an ARGB int. layerA is reconfigured on every
        // call, so nothing set on it earlier survives.
        layerA.update(ColorUtils.withAlpha(-16777216, 0), 3.0f, 3.0f, 5.0f);
        final BlurShadowConfig layerB = CircleBuffers.getLayerB();
        // green and blue are expected in 0..1 and are truncated, not rounded: green 0.5 gives
        // (int)127.5 = 127. Color.argb does not clamp, so a value above 1 spills into the
        // neighbouring channel bits.
        final int rgb = Color.argb(255, (int)DrawHelper.applyColorAndScale(-16777216, 191, layerB, 1.0f, 1.0f, 0.0f, red, 255.0f), (int)(green * 255.0f), (int)(255.0f * blue));
        // The same config drives the shadow of all three shapes. useSecondLayer cannot be applied
        // to just one of them.
        final BlurShadowConfig layerB2 = useSecondLayer ? layerB : layerA;
        final RectF bounds2 = CircleBuffers.getBounds();
        // Math.floor snaps each edge to a whole-unit offset from the bounds corner, so the oval
        // sits on whole-unit edges.
        bounds2.set(bounds.left + (float)Math.floor(DrawHelper.scaledWidth(bounds, 0.37143f, 0.5f)), bounds.top + (float)Math.floor(DrawHelper.scaledHeight(bounds, 0.36f, 0.5f)), bounds.left + (float)Math.floor(DrawHelper.scaledWidth(bounds, 0.64f, 0.5f)), bounds.top + (float)Math.floor(DrawHelper.scaledHeight(bounds, 0.62857f, 0.5f)));
        final Path outline = CircleBuffers.getOutline();
        // The path is a shared static. Without reset, this call's oval would be appended to the
        // previous call's geometry.
        outline.reset();
        DrawHelper.addOvalAndReset(outline, bounds2, Path.Direction.CW, fillPaint, 1);
        // Draw the shape into a shadow layer, then fill it through a SRC_IN layer on top
        canvas.saveLayerAlpha(null, 255, 31);
        // The translation is applied after the save, so restoring this layer undoes it. It also
        // stays in force inside the nested layer opened below, so the fill is drawn at the same
        // offset as the shadow shape.
        canvas.translate(layerB2.offsetX, layerB2.offsetY);
        final Paint strokePaint = CircleBuffers.getStrokePaint();
        // Copies every attribute of fillPaint before the shadow settings are applied. This must
        // happen before fillPaint gets this call's colour, or the shadow pass would draw in rgb.
        strokePaint.set(fillPaint);
        layerB2.applyTo(strokePaint);
        canvas.drawPath(outline, strokePaint);
        // The transfer mode is set only after the shadow shape is drawn. Setting it earlier would
        // apply SRC_IN to the shadow draw itself.
        strokePaint.setXfermode(FontHolder.srcInMode);
        // The same paint becomes the layer paint. When this layer is restored, its content is
        // composited SRC_IN onto the shadow layer beneath.
        canvas.saveLayer(null, strokePaint, 31);
        DrawHelper.clearCanvas(canvas, layerB2.color);
        // fillPaint has passed through DrawHelper and been copied since it was last set, so its
        // style and colour are set again right before every fill.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(rgb);
        canvas.drawPath(outline, fillPaint);
        final RectF bounds3 = CircleBuffers.getBounds2();
        // A fixed 142-unit square that does not depend on the size of bounds. The extra 1.0f moves
        // both its top and bottom down one unit.
        bounds3.set(bounds.left + (float)Math.floor(DrawHelper.offsetWidth(bounds, 142.0f, 0.51515f, 0.5f)), bounds.top + (float)Math.floor(DrawHelper.offsetHeightBy(bounds, 142.0f, 0.48485f, 0.5f)) + 1.0f, bounds.left + (float)Math.floor(DrawHelper.offsetWidth(bounds, 142.0f, 0.51515f, 0.5f)) + 142.0f, bounds.top + (float)Math.floor(DrawHelper.offsetHeightBy(bounds, 142.0f, 0.48485f, 0.5f)) + 1.0f + 142.0f);
        final Path outline2 = CircleBuffers.getOutline2();
        // Shared path; it must be reset for the same reason as outline.
        outline2.reset();
        // The second argument is a height fraction and the last is an already-scaled x. The last
        // cubic of this subpath ends at (0.88943, 0.0933), which closes it exactly onto this start
        // point.
        DrawHelper.moveToScaled(bounds, 0.0933f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.88943f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.09357f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.89053f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.89792f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09626f, bounds.top), DrawHelper.scaledWidth(bounds, 0.90374f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10208f, bounds.top), DrawHelper.scaledWidth(bounds, 0.90643f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10947f, bounds.top));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11624f, bounds.top), DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12253f, bounds.top), DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.1351f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.85918f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87176f, bounds.top), DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87805f, bounds.top), DrawHelper.scaledWidth(bounds, 0.9067f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88372f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.88481f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.90643f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.90374f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89221f, bounds.top), DrawHelper.scaledWidth(bounds, 0.89792f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89803f, bounds.top), DrawHelper.scaledWidth(bounds, 0.89053f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90072f, bounds.top));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.88376f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top), DrawHelper.scaledWidth(bounds, 0.87747f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top), DrawHelper.scaledWidth(bounds, 0.8649f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.90286f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89379f, bounds.top), DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88224f, bounds.top), DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.86857f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.83061f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.84319f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.84947f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.85624f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86643f, bounds.top));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.86363f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86374f, bounds.top), DrawHelper.scaledWidth(bounds, 0.86946f, bounds.left), DrawHelper.scaledHeight(bounds, 0.85792f, bounds.top), DrawHelper.scaledWidth(bounds, 0.87215f, bounds.left), DrawHelper.scaledHeight(bounds, 0.85053f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.84943f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.87241f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left), DrawHelper.scaledHeight(bounds, 0.84376f, bounds.top), DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left), DrawHelper.scaledHeight(bounds, 0.83747f, bounds.top), DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left), DrawHelper.scaledHeight(bounds, 0.8249f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.16939f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15681f, bounds.top), DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15053f, bounds.top), DrawHelper.scaledWidth(bounds, 0.87215f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14376f, bounds.top));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.86946f, bounds.left), DrawHelper.scaledHeight(bounds, 0.13637f, bounds.top), DrawHelper.scaledWidth(bounds, 0.86363f, bounds.left), DrawHelper.scaledHeight(bounds, 0.13054f, bounds.top), DrawHelper.scaledWidth(bounds, 0.85624f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12785f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.12759f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.85514f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.84947f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top), DrawHelper.scaledWidth(bounds, 0.84319f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83061f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.12571f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11204f, bounds.top), DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10049f, bounds.top), DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.09143f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.8649f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.87747f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.88376f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.88943f, bounds.left), DrawHelper.scaledHeight(bounds, 0.0933f, bounds.top));
        // The first closed subpath spans x 0.56571 to 0.90857 of the width and y 0.09143 to
        // 0.90286 of the height.
        outline2.close();
        // The second subpath mirrors the first across the middle: it spans x 0.09714 to 0.44571
        // with the same y range. Its points use the same height-first argument order.
        DrawHelper.moveToScaled(bounds, 0.12571f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.12571f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.1751f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.16253f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top), DrawHelper.scaledWidth(bounds, 0.15624f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top), DrawHelper.scaledWidth(bounds, 0.14947f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12785f, bounds.top));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.14208f, bounds.left), DrawHelper.scaledHeight(bounds, 0.13054f, bounds.top), DrawHelper.scaledWidth(bounds, 0.13626f, bounds.left), DrawHelper.scaledHeight(bounds, 0.13637f, bounds.top), DrawHelper.scaledWidth(bounds, 0.13357f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14376f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.14486f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.1333f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15053f, bounds.top), DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15681f, bounds.top), DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16939f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.8249f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.83747f, bounds.top), DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.84376f, bounds.top), DrawHelper.scaledWidth(bounds, 0.13357f, bounds.left), DrawHelper.scaledHeight(bounds, 0.85053f, bounds.top));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.13626f, bounds.left), DrawHelper.scaledHeight(bounds, 0.85792f, bounds.top), DrawHelper.scaledWidth(bounds, 0.14208f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86374f, bounds.top), DrawHelper.scaledWidth(bounds, 0.14947f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86643f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.8667f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.15057f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.15624f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.16253f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.1751f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.86857f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88224f, bounds.top), DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89379f, bounds.top), DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.90286f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.14082f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.12824f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top), DrawHelper.scaledWidth(bounds, 0.12195f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top), DrawHelper.scaledWidth(bounds, 0.11628f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90099f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.90072f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.11519f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.10779f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89803f, bounds.top), DrawHelper.scaledWidth(bounds, 0.10197f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89221f, bounds.top), DrawHelper.scaledWidth(bounds, 0.09928f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88481f, bounds.top));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87805f, bounds.top), DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87176f, bounds.top), DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.85918f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.1351f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12253f, bounds.top), DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11624f, bounds.top), DrawHelper.scaledWidth(bounds, 0.09901f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11057f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.10947f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.09928f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.10197f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10208f, bounds.top), DrawHelper.scaledWidth(bounds, 0.10779f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09626f, bounds.top), DrawHelper.scaledWidth(bounds, 0.11519f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09357f, bounds.top));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.11578f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09338f, bounds.top), DrawHelper.scaledWidth(bounds, 0.11638f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09321f, bounds.top), DrawHelper.scaledWidth(bounds, 0.11698f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09305f, bounds.top));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.12312f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.12936f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.14082f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.09143f, bounds.top, outline2, DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left));
        outline2.cubicTo(DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10049f, bounds.top), DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11204f, bounds.top), DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top));
        // fillPaint is handed to DrawHelper here, which is another reason its style and colour are
        // set again before the fill below.
        DrawHelper.closeAndReset(outline2, fillPaint, 1);
        // Repeats the oval's shadow-then-fill sequence step for step. The copy, shadow draw,
        // transfer mode and fill colour must stay in the same order.
        canvas.saveLayerAlpha(null, 255, 31);
        canvas.translate(layerB2.offsetX, layerB2.offsetY);
        final Paint strokePaint2 = CircleBuffers.getStrokePaint();
        strokePaint2.set(fillPaint);
        layerB2.applyTo(strokePaint2);
        canvas.drawPath(outline2, strokePaint2);
        strokePaint2.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, strokePaint2, 31);
        DrawHelper.clearCanvas(canvas, layerB2.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(rgb);
        canvas.drawPath(outline2, fillPaint);
        final RectF bounds4 = CircleBuffers.getBounds3();
        final float left = bounds.left;
        final float top = bounds.top;
        // Fixed offsets from the corner rather than fractions: this gives a 98.38 by 100 unit box
        // (137.19 - 38.81 and 136 - 36), whatever the size of bounds.
        bounds4.set(38.81f + left, 36.0f + top, left + 137.19f, top + 136.0f);
        final Path outline3 = CircleBuffers.getOutline3();
        // Shared path; reset before the two arc bands are added.
        outline3.reset();
        // The upper band runs from y 0.20571 down to y 0.43429. Its outer arc reaches x 0.22286 to
        // 0.78286, and its inner arc meets the y 0.43429 line at 0.30518 and 0.70053.
        DrawHelper.moveToScaled(bounds, 0.43429f, bounds.top, outline3, DrawHelper.scaledWidth(bounds, 0.78286f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.43429f, bounds.top, outline3, DrawHelper.scaledWidth(bounds, 0.70053f, bounds.left));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.67577f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34847f, bounds.top), DrawHelper.scaledWidth(bounds, 0.59664f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28571f, bounds.top), DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28571f, bounds.top));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.47377f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28571f, bounds.top), DrawHelper.scaledWidth(bounds, 0.44609f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29175f, bounds.top), DrawHelper.scaledWidth(bounds, 0.421f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30264f, bounds.top));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.36522f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32686f, bounds.top), DrawHelper.scaledWidth(bounds, 0.32226f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37509f, bounds.top), DrawHelper.scaledWidth(bounds, 0.30518f, bounds.left), DrawHelper.scaledHeight(bounds, 0.43429f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.43429f, bounds.top, outline3, DrawHelper.scaledWidth(bounds, 0.22286f, bounds.left));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.23968f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35139f, bounds.top), DrawHelper.scaledWidth(bounds, 0.2924f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28153f, bounds.top), DrawHelper.scaledWidth(bounds, 0.36407f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24163f, bounds.top));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.37187f, bounds.left), DrawHelper.scaledHeight(bounds, 0.23728f, bounds.top), DrawHelper.scaledWidth(bounds, 0.3799f, bounds.left), DrawHelper.scaledHeight(bounds, 0.23329f, bounds.top), DrawHelper.scaledWidth(bounds, 0.38813f, bounds.left), DrawHelper.scaledHeight(bounds, 0.22968f, bounds.top));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.42324f, bounds.left), DrawHelper.scaledHeight(bounds, 0.21427f, bounds.top), DrawHelper.scaledWidth(bounds, 0.46205f, bounds.left), DrawHelper.scaledHeight(bounds, 0.20571f, bounds.top), DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.20571f, bounds.top));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.64108f, bounds.left), DrawHelper.scaledHeight(bounds, 0.20571f, bounds.top), DrawHelper.scaledWidth(bounds, 0.75638f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30387f, bounds.top), DrawHelper.scaledWidth(bounds, 0.78286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.43429f, bounds.top));
        outline3.close();
        // The lower band mirrors the upper one, from y 0.54286 down to 0.77714. This leaves an
        // open gap between y 0.43429 and 0.54286.
        DrawHelper.moveToScaled(bounds, 0.54286f, bounds.top, outline3, DrawHelper.scaledWidth(bounds, 0.78396f, bounds.left));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.75973f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67611f, bounds.top), DrawHelper.scaledWidth(bounds, 0.64309f, bounds.left), DrawHelper.scaledHeight(bounds, 0.77714f, bounds.top), DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.77714f, bounds.top));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.36262f, bounds.left), DrawHelper.scaledHeight(bounds, 0.77714f, bounds.top), DrawHelper.scaledWidth(bounds, 0.24598f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67611f, bounds.top), DrawHelper.scaledWidth(bounds, 0.22176f, bounds.left), DrawHelper.scaledHeight(bounds, 0.54286f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.54286f, bounds.top, outline3, DrawHelper.scaledWidth(bounds, 0.30362f, bounds.left));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.32646f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63158f, bounds.top), DrawHelper.scaledWidth(bounds, 0.407f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69714f, bounds.top), DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69714f, bounds.top));
        outline3.cubicTo(DrawHelper.scaledWidth(bounds, 0.59871f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69714f, bounds.top), DrawHelper.scaledWidth(bounds, 0.67925f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63158f, bounds.top), DrawHelper.scaledWidth(bounds, 0.70209f, bounds.left), DrawHelper.scaledHeight(bounds, 0.54286f, bounds.top));
        DrawHelper.lineToCloseAndReset(bounds, 0.54286f, bounds.top, outline3, DrawHelper.scaledWidth(bounds, 0.78396f, bounds.left), fillPaint, 1);
        // The third shadow-then-fill sequence, identical to the two before it and drawn with the
        // same rgb and shadow config.
        canvas.saveLayerAlpha(null, 255, 31);
        canvas.translate(layerB2.offsetX, layerB2.offsetY);
        final Paint strokePaint3 = CircleBuffers.getStrokePaint();
        strokePaint3.set(fillPaint);
        layerB2.applyTo(strokePaint3);
        canvas.drawPath(outline3, strokePaint3);
        strokePaint3.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, strokePaint3, 31);
        DrawHelper.clearCanvas(canvas, layerB2.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(rgb);
        canvas.drawPath(outline3, fillPaint);
    }
}
