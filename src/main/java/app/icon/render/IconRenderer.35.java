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

// Draws vector icons from shared, reused paint and path buffers.
public class IconRenderer {

    /**
     * Holds a typeface loaded on demand and one SRC_IN transfer mode that all layer composites
     * share.
     */
    public static class FontHolder {
        public static Typeface typeface = null;
        /**
         * SRC_IN keeps the source colour only where the destination already has alpha, so it works
         * as a mask when a layer is merged back.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        /**
         * Only the first successful call loads anything. Later calls, even with a different
         * Context, keep the first typeface. If createFromAsset throws, typeface stays null and the
         * next call tries again.
         */
        public static void loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(
                        context.getAssets(),
                        "Avenir Next.ttc"
                );
            }
        }
    }

    /**
     * Every getter returns the same static instance on each call. Two drawing calls that overlap
     * on these buffers would overwrite each other's paths and bounds, and a caller must not keep a
     * reference expecting it to stay unchanged.
     */
    public static class DrawCache3 {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path pathB = new Path();
        public static RectF bounds3 = new RectF();
        public static Path pathC = new Path();
        public static RectF bounds4 = new RectF();
        public static Path pathD = new Path();
        public static RectF bounds5 = new RectF();
        public static Path pathE = new Path();

        public static Paint getPaint() { return paint; }
        public static RectF getBounds() { return bounds; }
        public static Path getOutline() { return outline; }

        public static RectF getBounds2() { return bounds2; }
        public static Path getPathB() { return pathB; }
        public static RectF getBounds3() { return bounds3; }
        public static Path getPathC() { return pathC; }
        public static RectF getBounds4() { return bounds4; }
        public static Path getPathD() { return pathD; }
        public static RectF getBounds5() { return bounds5; }
        public static Path getPathE() { return pathE; }
    }

    /**
     * These are the buffers drawIcon3 uses, shared by every call. fillPaint's style and colour are
     * changed in that method and keep those values afterwards. layerPaint is reused for both layer
     * passes in one call.
     */
    public static class DrawBuffers6 {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig primaryHelper = new BlurShadowConfig();
        public static BlurShadowConfig fillStyle = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF iconBounds = new RectF();
        public static Path innerOutline = new Path();

        public static Paint getFillPaint() { return fillPaint; }
        public static Paint getLayerPaint() { return layerPaint; }
        public static BlurShadowConfig getPrimaryHelper() { return primaryHelper; }
        public static BlurShadowConfig getFillStyle() { return fillStyle; }

        public static RectF getBounds() { return bounds; }
        public static Path getOutline() { return outline; }
        public static RectF getIconBounds() { return iconBounds; }
        public static Path getInnerOutline() { return innerOutline; }
    }

    /**
     * Draws two shapes in the same way. Each shape is drawn through its shadow style into a layer,
     * then filled inside a second layer that SRC_IN clips to that drawing. waveAmount is passed
     * into applyColorAndScale to make the red channel. someScale and scale become the green and
     * blue channels, and withColor picks which style supplies the layer offset and colour.
     */
    public static void drawIcon3(
            Canvas canvas,
            RectF rect,
            float waveAmount,
            float someScale,
            boolean withColor,
            float scale
    ) {
        // paint is shared static state. It is given its style and colour explicitly before each
        // fill rather than relying on whatever the last call left.
        Paint paint = DrawBuffers6.getFillPaint();

        Color.argb(255, 50, 50, 50);

        BlurShadowConfig primaryHelper = DrawBuffers6.getPrimaryHelper();
        // primaryHelper is refreshed on every call, so values left by an earlier call never carry
        // over. Its colour is black with alpha 0.
        primaryHelper.update(ColorUtils.withAlpha(Color.BLACK, 0), 3f, 3f, 5f);

        BlurShadowConfig fillStyle = DrawBuffers6.getFillStyle();
        // Color.argb packs the channels by shifting and does not clamp them. someScale and scale
        // should stay within 0..1. For example, 0.5 gives (int) 127.5 = 127, while 1.2 gives 306,
        // which no longer fits in one byte. The red channel comes from applyColorAndScale and is
        // cast to int the same way.
        int fillColor = Color.argb(
                255,
                (int) DrawHelper.applyColorAndScale(
                        Color.BLACK,
                        191,
                        fillStyle,
                        1f,
                        1f,
                        0f,
                        waveAmount,
                        255f
                ),
                (int) (someScale * 255f),
                (int) (255f * scale)
        );

        // The chosen style alone supplies the offset and colour for both passes below. fillStyle
        // is used when withColor is true, and the transparent primaryHelper otherwise.
        BlurShadowConfig effectiveFillStyle = withColor ? fillStyle : primaryHelper;

        RectF bounds = DrawBuffers6.getBounds();
        float left = rect.left;
        float top = rect.top;
        // These offsets are fixed pixels added to rect's corner and do not scale with rect. The
        // box is 115 wide by about 60 tall.
        bounds.set(12f + left, 70.99f + top, left + 127f, top + 131f);

        Path outline = DrawBuffers6.getOutline();
        // The path is a shared static, so without reset the previous call's segments would be
        // drawn again.
        outline.reset();
        // Points are passed as fractions paired with rect's left or top edge. The first subpath is
        // five cubics that start and end exactly at (0.24275, 0.63043), so close() adds no visible
        // edge.
        float x = DrawHelper.scaledWidth(rect, 0.24275f, rect.left);
        DrawHelper.moveToScaled(rect, 0.63043f, rect.top, outline, x);
        x = DrawHelper.scaledWidth(rect, 0.22474f, rect.left);
        float y = DrawHelper.scaledHeight(rect, 0.63043f, rect.top);
        float x2 = DrawHelper.scaledWidth(rect, 0.21014f, rect.left);
        float y2 = DrawHelper.scaledHeight(rect, 0.64503f, rect.top);
        float x3 = DrawHelper.scaledWidth(rect, 0.21014f, rect.left);
        float y3 = DrawHelper.scaledHeight(rect, 0.66304f, rect.top);
        outline.cubicTo(x, y, x2, y2, x3, y3);

        x = DrawHelper.scaledWidth(rect, 0.21014f, rect.left);
        y = DrawHelper.scaledHeight(rect, 0.68105f, rect.top);
        x2 = DrawHelper.scaledWidth(rect, 0.22474f, rect.left);
        y2 = DrawHelper.scaledHeight(rect, 0.69565f, rect.top);
        x3 = DrawHelper.scaledWidth(rect, 0.24275f, rect.left);
        y3 = DrawHelper.scaledHeight(rect, 0.69565f, rect.top);
        outline.cubicTo(x, y, x2, y2, x3, y3);

        x = DrawHelper.scaledWidth(rect, 0.26076f, rect.left);
        y = DrawHelper.scaledHeight(rect, 0.69565f, rect.top);
        x2 = DrawHelper.scaledWidth(rect, 0.27536f, rect.left);
        y2 = DrawHelper.scaledHeight(rect, 0.68105f, rect.top);
        x3 = DrawHelper.scaledWidth(rect, 0.27536f, rect.left);
        y3 = DrawHelper.scaledHeight(rect, 0.66304f, rect.top);
        outline.cubicTo(x, y, x2, y2, x3, y3);

        x = DrawHelper.scaledWidth(rect, 0.27536f, rect.left);
        y = DrawHelper.scaledHeight(rect, 0.65344f, rect.top);
        x2 = DrawHelper.scaledWidth(rect, 0.27121f, rect.left);
        y2 = DrawHelper.scaledHeight(rect, 0.6448f, rect.top);
        x3 = DrawHelper.scaledWidth(rect, 0.2646f, rect.left);
        y3 = DrawHelper.scaledHeight(rect, 0.63883f, rect.top);
        outline.cubicTo(x, y, x2, y2, x3, y3);

        x = DrawHelper.scaledWidth(rect, 0.25882f, rect.left);
        y = DrawHelper.scaledHeight(rect, 0.63361f, rect.top);
        x2 = DrawHelper.scaledWidth(rect, 0.25116f, rect.left);
        y2 = DrawHelper.scaledHeight(rect, 0.63043f, rect.top);
        x3 = DrawHelper.scaledWidth(rect, 0.24275f, rect.left);
        y3 = DrawHelper.scaledHeight(rect, 0.63043f, rect.top);
        outline.cubicTo(x, y, x2, y2, x3, y3);

        outline.close();

        // A second subpath in the same Path. It starts at (0.4157, 0.5145), and its last cubic
        // returns to that same point.
        float ux = DrawHelper.scaledWidth(rect, 0.4157f, rect.left);
        DrawHelper.moveToScaled(rect, 0.5145f, rect.top, outline, ux);

        float controlX = DrawHelper.scaledWidth(rect, 0.50606f, rect.left);
        float controlY = DrawHelper.scaledHeight(rect, 0.51651f, rect.top);
        float anchorX = DrawHelper.scaledWidth(rect, 0.6096f, rect.left);
        float anchorY = DrawHelper.scaledHeight(rect, 0.54324f, rect.top);
        float endX = DrawHelper.scaledWidth(rect, 0.72521f, rect.left);
        float endY = DrawHelper.scaledHeight(rect, 0.65019f, rect.top);
        outline.cubicTo(controlX, controlY, anchorX, anchorY, endX, endY);

        float arcX = DrawHelper.scaledWidth(rect, 0.81326f, rect.left);
        float arcY = DrawHelper.scaledHeight(rect, 0.58696f, rect.top);
        float closeX1 = DrawHelper.scaledWidth(rect, 0.8209f, rect.left);
        float closeY1 = DrawHelper.scaledHeight(rect, 0.58696f, rect.top);
        float midX = DrawHelper.scaledWidth(rect, 0.92029f, rect.left);
        float midY = DrawHelper.scaledHeight(rect, 0.53866f, rect.top);
        outline.cubicTo(arcX, arcY, closeX1, closeY1, midX, midY);

        float endCurveX = DrawHelper.scaledWidth(rect, 0.92029f, rect.left);
        float endCurveY = DrawHelper.scaledHeight(rect, 0.67014f, rect.top);
        float closeX2 = DrawHelper.scaledWidth(rect, 0.91921f, rect.left);
        float closeY2 = DrawHelper.scaledHeight(rect, 0.78586f, rect.top);
        float curveMidX = DrawHelper.scaledWidth(rect, 0.92029f, rect.left);
        float curveMidY = DrawHelper.scaledHeight(rect, 0.90902f, rect.top);
        outline.cubicTo(endCurveX, endCurveY, closeX2, closeY2, curveMidX, curveMidY);

        float innerEndX = DrawHelper.scaledWidth(rect, 0.83213f, rect.left);
        float innerEndY = DrawHelper.scaledHeight(rect, 0.87326f, rect.top);
        float innerClose1X = DrawHelper.scaledWidth(rect, 0.83619f, rect.left);
        float innerClose1Y = DrawHelper.scaledHeight(rect, 0.86876f, rect.top);
        float finalMidX = DrawHelper.scaledWidth(rect, 0.72421f, rect.left);
        float finalMidY = DrawHelper.scaledHeight(rect, 0.79092f, rect.top);
        outline.cubicTo(innerEndX, innerEndY, innerClose1X, innerClose1Y, finalMidX, finalMidY);

        float outerCurveX = DrawHelper.scaledWidth(rect, 0.61349f, rect.left);
        float outerCurveY = DrawHelper.scaledHeight(rect, 0.93182f, rect.top);
        float outerClose1X = DrawHelper.scaledWidth(rect, 0.50033f, rect.left);
        float outerClose1Y = DrawHelper.scaledHeight(rect, 0.94928f, rect.top);
        float outerMidX = DrawHelper.scaledWidth(rect, 0.4157f, rect.left);
        float outerMidY = DrawHelper.scaledHeight(rect, 0.94928f, rect.top);
        outline.cubicTo(outerCurveX, outerCurveY, outerClose1X, outerClose1Y, outerMidX, outerMidY);

        float wideCurveStartX = DrawHelper.scaledWidth(rect, 0.29338f, rect.left);
        float wideCurveStartY = DrawHelper.scaledHeight(rect, 0.94928f, rect.top);
        float wideMidX = DrawHelper.scaledWidth(rect, 0.16836f, rect.left);
        float wideMidY = DrawHelper.scaledHeight(rect, 0.88835f, rect.top);
        float wideEndX = DrawHelper.scaledWidth(rect, 0.08696f, rect.left);
        float wideEndY = DrawHelper.scaledHeight(rect, 0.74315f, rect.top);
        outline.cubicTo(wideCurveStartX, wideCurveStartY, wideMidX, wideMidY, wideEndX, wideEndY);

        float finalCurveStartX = DrawHelper.scaledWidth(rect, 0.17126f, rect.left);
        float finalCurveStartY = DrawHelper.scaledHeight(rect, 0.59118f, rect.top);
        float finalMidX2 = DrawHelper.scaledWidth(rect, 0.27907f, rect.left);
        float finalMidY2 = DrawHelper.scaledHeight(rect, 0.51147f, rect.top);
        float backToStartX = DrawHelper.scaledWidth(rect, 0.4157f, rect.left);
        float backToStartY = DrawHelper.scaledHeight(rect, 0.5145f, rect.top);
        outline.cubicTo(finalCurveStartX, finalCurveStartY, finalMidX2, finalMidY2, backToStartX, backToStartY);

        DrawHelper.closeAndReset(outline, paint, 1);
        // With null bounds the layer covers the whole clip. The translate that follows applies to
        // everything drawn after it in this method.
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(effectiveFillStyle.offsetX, effectiveFillStyle.offsetY);

        Paint p1Cache = DrawBuffers6.getLayerPaint();
        // This copies every attribute of fillPaint into the layer paint before the style's applyTo
        // changes it. As a result, those changes never reach fillPaint, which is reused for the
        // plain fill further down.
        p1Cache.set(paint);
        effectiveFillStyle.applyTo(p1Cache);
        canvas.drawPath(outline, p1Cache);

        // Following drawing is clipped to the shape drawn above.
        p1Cache.setXfermode(FontHolder.srcInMode);
        // The layer takes the paint that now holds SRC_IN. When it is composited back, its pixels
        // survive only where the layer underneath already has alpha, meaning inside the shape
        // drawn just above.
        canvas.saveLayer(null, p1Cache, Canvas.ALL_SAVE_FLAG);

        DrawHelper.clearCanvas(canvas, effectiveFillStyle.color);

        paint.setStyle(Paint.Style.FILL);
        // fillColor was computed once at the top. Both passes fill with the same colour.
        paint.setColor(fillColor);
        canvas.drawPath(outline, paint);

        RectF newBounds = DrawBuffers6.getIconBounds();
        // floor keeps the box's left and top on whole pixels, and the size stays fixed at 102 by
        // 52. For example, an offset of 37.6 gives 37, so the box runs from 37 to 139.
        newBounds.set(
                rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 102f, 0.5f, 0.5f)),
                rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 52f, 0.08142f, 0.5f)) + 0f,
                rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 102f, 0.5f, 0.5f)) + 102f,
                rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 52f, 0.08142f, 0.5f)) + 0f + 52f);

        Path innerPath = DrawBuffers6.getInnerOutline();
        // The path is shared like outline, so it must be cleared before the new subpaths are
        // added.
        innerPath.reset();

        // innerPath holds several closed subpaths. The last one, built further down, is a rounded
        // box spanning about 0.130 to 0.870 across and 0.051 to 0.428 down, and it encloses all
        // the earlier ones. Whether those earlier subpaths fill or show as holes depends on the
        // path's fill type and on the direction each is traced. Reversing a subpath's point order
        // can therefore change the result.
        x = DrawHelper.scaledWidth(rect, 0.75178f, rect.left);
        DrawHelper.moveToScaled(rect, 0.16110f, rect.top, innerPath, x);

        float cx_inner = DrawHelper.scaledWidth(rect, 0.75877f, rect.left);
        float cy_inner = DrawHelper.scaledHeight(rect, 0.16195f, rect.top);
        float k = DrawHelper.scaledWidth(rect, 0.76403f, rect.left);
        float l = DrawHelper.scaledHeight(rect, 0.16438f, rect.top);
        float m = DrawHelper.scaledWidth(rect, 0.76756f, rect.left);
        float n = DrawHelper.scaledHeight(rect, 0.16839f, rect.top);
        innerPath.cubicTo(cx_inner, cy_inner, k, l, m, n);

        k = DrawHelper.scaledWidth(rect, 0.77110f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.17240f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.77287f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.17762f, rect.top);
        float o = DrawHelper.scaledWidth(rect, 0.77287f, rect.left);
        float p = DrawHelper.scaledHeight(rect, 0.18403f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.77287f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.19073f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.77082f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.19613f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.76671f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.20024f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.76261f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.20434f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.75697f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.20682f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.74980f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.20767f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.74584f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.20814f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.73570f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.20838f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.71937f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.20838f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        x = DrawHelper.scaledWidth(rect, 0.69192f, rect.left);
        DrawHelper.lineToScaled(rect, 0.20838f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.69192f, rect.left);
        DrawHelper.lineToScaled(rect, 0.16040f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.71598f, rect.left);
        DrawHelper.lineToScaled(rect, 0.16040f, rect.top, innerPath, x);

        k = DrawHelper.scaledWidth(rect, 0.73570f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.16040f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.74763f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.16063f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.75178f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.16110f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        innerPath.close();

        x = DrawHelper.scaledWidth(rect, 0.26436f, rect.left);
        DrawHelper.moveToScaled(rect, 0.17428f, rect.top, innerPath, x);

        // This cubic ends on its own second control point, and it starts 0.00001 off the subpath's
        // start point. The closing line below therefore adds only a near-zero segment.
        k = DrawHelper.scaledWidth(rect, 0.26435f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.17427f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.29294f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.25126f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.29294f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.25126f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        x = DrawHelper.scaledWidth(rect, 0.23633f, rect.left);
        DrawHelper.lineToScaled(rect, 0.25126f, rect.top, innerPath, x);

        k = DrawHelper.scaledWidth(rect, 0.23633f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.25126f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.23955f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.24241f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.24381f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.23072f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.25211f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.20791f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.26435f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.17427f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.26435f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.17427f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        x = DrawHelper.scaledWidth(rect, 0.26436f, rect.left);
        DrawHelper.lineToScaledClose(rect, 0.17428f, rect.top, innerPath, x);

        // This subpath is made only of straight lines, a zigzag between y 0.12586 and about 0.333.
        // It ends back at its start.
        x = DrawHelper.scaledWidth(rect, 0.62851f, rect.left);
        DrawHelper.moveToScaled(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.58633f, rect.left);
        DrawHelper.lineToScaled(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.55449f, rect.left);
        DrawHelper.lineToScaled(rect, 0.27079f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.51812f, rect.left);
        DrawHelper.lineToScaled(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.46830f, rect.left);
        DrawHelper.lineToScaled(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.43037f, rect.left);
        DrawHelper.lineToScaled(rect, 0.26839f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.39909f, rect.left);
        DrawHelper.lineToScaled(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.3562f, rect.left);
        DrawHelper.lineToScaled(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.40574f, rect.left);
        DrawHelper.lineToScaled(rect, 0.33335f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.45117f, rect.left);
        DrawHelper.lineToScaled(rect, 0.33335f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.49236f, rect.left);
        DrawHelper.lineToScaled(rect, 0.17823f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.53368f, rect.left);
        DrawHelper.lineToScaled(rect, 0.33335f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.57812f, rect.left);
        DrawHelper.lineToScaled(rect, 0.33335f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.62851f, rect.left);
        DrawHelper.lineToScaledClose(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.76289f, rect.left);
        DrawHelper.moveToScaled(rect, 0.24588f, rect.top, innerPath, x);

        // x and y2 are reused here as the first control point. Any later code that reads them gets
        // these values, not the ones from the first outline.
        x = DrawHelper.scaledWidth(rect, 0.76860f, rect.left);
        y2 = DrawHelper.scaledHeight(rect, 0.24786f, rect.top);
        k = DrawHelper.scaledWidth(rect, 0.77297f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.25102f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.77599f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.25536f, rect.top);
        innerPath.cubicTo(x, y2, k, l, m, n);

        k = DrawHelper.scaledWidth(rect, 0.77900f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.25970f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.78051f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.26499f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.78051f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.27122f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.78051f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.27858f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.77856f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.28445f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.77464f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.28884f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.77072f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.29322f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.76565f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.29598f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.75943f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.29712f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.75537f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.29797f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.74579f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.29839f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.73070f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.29839f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        x = DrawHelper.scaledWidth(rect, 0.69192f, rect.left);
        DrawHelper.lineToScaled(rect, 0.29839f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.69192f, rect.left);
        DrawHelper.lineToScaled(rect, 0.24291f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.72574f, rect.left);
        DrawHelper.lineToScaled(rect, 0.24291f, rect.top, innerPath, x);

        k = DrawHelper.scaledWidth(rect, 0.74480f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.24291f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.75719f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.24390f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.76289f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.24588f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        innerPath.close();

        x = DrawHelper.scaledWidth(rect, 0.73296f, rect.left);
        DrawHelper.moveToScaled(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.65002f, rect.left);
        DrawHelper.lineToScaled(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.65002f, rect.left);
        DrawHelper.lineToScaled(rect, 0.33335f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.72065f, rect.left);
        DrawHelper.lineToScaled(rect, 0.33335f, rect.top, innerPath, x);

        k = DrawHelper.scaledWidth(rect, 0.74735f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.33316f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.76419f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.33269f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.77117f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.33193f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.78231f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.33071f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.79167f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.32743f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.79927f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.32210f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.80686f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.31677f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.81285f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.30964f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.81724f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.30072f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.82163f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.29181f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.82382f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.28263f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.82382f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.27320f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.82382f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.26121f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.82043f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.25079f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.81363f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.24192f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.80684f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.23305f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.79712f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.22678f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.78448f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.22310f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.79344f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.21904f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.80054f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.21295f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.80578f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.20484f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.81101f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.19672f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.81363f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.18781f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.81363f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.17809f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.81363f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.16912f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.81151f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.16103f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.80726f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.15382f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.80302f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.14660f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.79771f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.14082f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.79134f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.13648f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.78497f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.13214f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.77775f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.12928f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.76969f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.12792f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.76162f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.12655f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.74938f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.12586f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.73296f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.12586f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        innerPath.close();

        x = DrawHelper.scaledWidth(rect, 0.28700f, rect.left);
        DrawHelper.moveToScaled(rect, 0.12586f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.24270f, rect.left);
        DrawHelper.lineToScaled(rect, 0.12586f, rect.top, innerPath, x);

        k = DrawHelper.scaledWidth(rect, 0.24270f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.12586f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.22885f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.16140f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.21263f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.20307f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.18965f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.26207f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.16188f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.33335f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.16188f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.33335f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        // k is reused as a plain x coordinate for the straight segments. Its earlier control-point
        // value is discarded.
        k = DrawHelper.scaledWidth(rect, 0.20632f, rect.left);
        DrawHelper.lineToScaled(rect, 0.33335f, rect.top, innerPath, k);

        k = DrawHelper.scaledWidth(rect, 0.22345f, rect.left);
        DrawHelper.lineToScaled(rect, 0.28622f, rect.top, innerPath, k);

        k = DrawHelper.scaledWidth(rect, 0.30639f, rect.left);
        DrawHelper.lineToScaled(rect, 0.28622f, rect.top, innerPath, k);

        k = DrawHelper.scaledWidth(rect, 0.32450f, rect.left);
        DrawHelper.lineToScaled(rect, 0.33335f, rect.top, innerPath, k);

        k = DrawHelper.scaledWidth(rect, 0.37007f, rect.left);
        DrawHelper.lineToScaled(rect, 0.33335f, rect.top, innerPath, k);

        x = DrawHelper.scaledWidth(rect, 0.28700f, rect.left);
        DrawHelper.lineToScaledClose(rect, 0.12586f, rect.top, innerPath, x);

        // The enclosing rounded box is traced last. Its corners are short cubics of about 0.01 of
        // rect, joined by straight edges.
        x = DrawHelper.scaledWidth(rect, 0.85959f, rect.left);
        DrawHelper.moveToScaled(rect, 0.05160f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.86416f, rect.left);
        y2 = DrawHelper.scaledHeight(rect, 0.05319f, rect.top);
        k = DrawHelper.scaledWidth(rect, 0.86712f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.05614f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.86848f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.05989f, rect.top);
        innerPath.cubicTo(x, y2, k, l, m, n);

        k = DrawHelper.scaledWidth(rect, 0.86957f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.06332f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.86957f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.06651f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.86957f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.07289f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.86957f, rect.left);
        DrawHelper.lineToScaled(rect, 0.40538f, rect.top, innerPath, k);

        k = DrawHelper.scaledWidth(rect, 0.86957f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.41176f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.86957f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.41495f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.86862f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.41783f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.86712f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.42213f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.86416f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.42509f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.86041f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.42645f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.85698f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.42754f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.85379f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.42754f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.84741f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.42754f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        x = DrawHelper.scaledWidth(rect, 0.15259f, rect.left);
        DrawHelper.lineToScaled(rect, 0.42754f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.14621f, rect.left);
        y2 = DrawHelper.scaledHeight(rect, 0.42754f, rect.top);
        k = DrawHelper.scaledWidth(rect, 0.14302f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.42754f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.14014f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.42659f, rect.top);
        innerPath.cubicTo(x, y2, k, l, m, n);

        k = DrawHelper.scaledWidth(rect, 0.13584f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.42509f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.13288f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.42213f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.13152f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.41838f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.13043f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.41495f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.13043f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.41176f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.13043f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.40538f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        x = DrawHelper.scaledWidth(rect, 0.13043f, rect.left);
        DrawHelper.lineToScaled(rect, 0.07289f, rect.top, innerPath, x);

        x = DrawHelper.scaledWidth(rect, 0.13043f, rect.left);
        y2 = DrawHelper.scaledHeight(rect, 0.06651f, rect.top);
        k = DrawHelper.scaledWidth(rect, 0.13043f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.06332f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.13138f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.06045f, rect.top);
        innerPath.cubicTo(x, y2, k, l, m, n);

        k = DrawHelper.scaledWidth(rect, 0.13288f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.05614f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.13584f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.05319f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.13959f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.05182f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        k = DrawHelper.scaledWidth(rect, 0.14302f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.05074f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.14621f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.05074f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.15259f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.05074f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        x = DrawHelper.scaledWidth(rect, 0.84741f, rect.left);
        DrawHelper.lineToScaled(rect, 0.05074f, rect.top, innerPath, x);

        k = DrawHelper.scaledWidth(rect, 0.85379f, rect.left);
        l = DrawHelper.scaledHeight(rect, 0.05074f, rect.top);
        m = DrawHelper.scaledWidth(rect, 0.85698f, rect.left);
        n = DrawHelper.scaledHeight(rect, 0.05074f, rect.top);
        o = DrawHelper.scaledWidth(rect, 0.85986f, rect.left);
        p = DrawHelper.scaledHeight(rect, 0.05169f, rect.top);
        innerPath.cubicTo(k, l, m, n, o, p);

        x = DrawHelper.scaledWidth(rect, 0.85959f, rect.left);
        DrawHelper.lineToCloseAndReset(rect, 0.05160f, rect.top, innerPath, x, paint, 1);

        // This is the same two-layer sequence as for outline, now applied to innerPath. Changes to
        // one pass usually need to be made in the other as well.
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(effectiveFillStyle.offsetX, effectiveFillStyle.offsetY);

        // getLayerPaint returns the same Paint object as p1Cache, which still carries the SRC_IN
        // xfermode from the first pass. The set(paint) call below overwrites every attribute,
        // including the xfermode, with fillPaint's. fillPaint itself is never given the xfermode
        // here, so without this copy the shadow draw would use SRC_IN.
        Paint p2 = DrawBuffers6.getLayerPaint();
        p2.set(paint);
        effectiveFillStyle.applyTo(p2);
        canvas.drawPath(innerPath, p2);

        // The xfermode is set only after the shadow path has been drawn. That draw composites
        // normally, and SRC_IN affects only how the next layer is merged back. Swapping these two
        // steps would make the shadow draw itself use SRC_IN.
        p2.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, p2, Canvas.ALL_SAVE_FLAG);

        DrawHelper.clearCanvas(canvas, effectiveFillStyle.color);

        // The fill style is set again because applyTo acted only on the copy, and this keeps the
        // fill independent of anything left on paint.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(innerPath, paint);
    }

}
