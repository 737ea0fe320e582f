package app.icon.render;

import static app.draw.DrawHelper.addOvalAndReset;
import static app.draw.DrawHelper.applyColorAndScale;
import static app.draw.DrawHelper.clearCanvas;
import static app.draw.DrawHelper.closeAndReset;
import static app.draw.DrawHelper.lineToScaled;
import static app.draw.DrawHelper.moveToScaled;
import static app.draw.DrawHelper.scaledHeight;
import static app.draw.DrawHelper.scaledWidth;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Each nested holder keeps static, preallocated drawing objects. Every caller shares them, so
 * anything one draw leaves in them lasts only until the next draw through the same holder, and two
 * draws must not use one holder at the same time.
 */
public class IconRenderer {

    public static class ArcBuffers {
        public static Paint fillPaint = new Paint();
        public static RectF bodyBounds = new RectF();
        public static Path bodyPath = new Path();
        public static RectF bounds2 = new RectF();
        public static Path innerOutline = new Path();
        public static RectF bounds3 = new RectF();
        public static Path headPath = new Path();
    }

    public static class BadgeBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF bounds2 = new RectF();
        public static TextPaint labelPaint = new TextPaint();
        public static TextLayoutCache helperOne = new TextLayoutCache();
        public static RectF bottomTextBounds = new RectF();
        public static TextPaint bottomTextPaint = new TextPaint();
        public static TextLayoutCache bottomLayoutBuilder = new TextLayoutCache();

    }

    /**
     * The getter names do not match the field names. getOutline returns framePath, getInnerOutline
     * returns getLeafPath, getOuterOutline returns getStemPath and getPath4 returns getRimPath, so
     * go by the returned field when choosing one.
     */
    public static class DiamondBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path framePath = new Path();
        public static RectF bounds2 = new RectF();
        public static Path getLeafPath = new Path();
        public static RectF bounds3 = new RectF();
        public static Path getStemPath = new Path();
        public static RectF bounds4 = new RectF();
        public static Path getRimPath = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return framePath;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getInnerOutline() {
            return getLeafPath;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getOuterOutline() {
            return getStemPath;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getPath4() {
            return getRimPath;
        }
    }

    public static class BeveledRectBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path innerOutline = new Path();
        public static RectF bounds3 = new RectF();
        public static Path glowPath = new Path();
        public static RectF bounds4 = new RectF();
        public static Path fillPath = new Path();
        public static RectF bounds5 = new RectF();
        public static Path cornerOutline = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return outline;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getInnerOutline() {
            return innerOutline;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getGlowPath() {
            return glowPath;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getFillPath() {
            return fillPath;
        }

        public static RectF getBounds5() {
            return bounds5;
        }

        public static Path getCornerOutline() {
            return cornerOutline;
        }
    }

    public static class GlowBuffers {
        public static Paint paint = new Paint();
        public static RectF bodyBounds = new RectF();
        public static Path path1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path path4 = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBodyBounds() {
            return bodyBounds;
        }

        public static Path getPath1() {
            return path1;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getPath2() {
            return path2;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getPath3() {
            return path3;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getPath4() {
            return path4;
        }
    }

    /**
     * drawIcon rewrites everything here on each call. It resets and rebuilds outline, glowPath and
     * linePath, refills bounds and bounds2/bounds3, reconfigures outerStyle, and copies into
     * layerPaint three times. Nothing here carries over between calls.
     */
    public static class ArcBuffers2 {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig outerStyle = new BlurShadowConfig();
        public static BlurShadowConfig innerStyle = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path glowPath = new Path();
        public static RectF bounds3 = new RectF();
        public static Path linePath = new Path();

        public static Paint getFillPaint() {
            return fillPaint;
        }

        public static BlurShadowConfig getOuterStyle() {
            return outerStyle;
        }

        public static BlurShadowConfig getInnerStyle() {
            return innerStyle;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return outline;
        }

        public static Paint getLayerPaint() {
            return layerPaint;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getGlowPath() {
            return glowPath;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getLinePath() {
            return linePath;
        }
    }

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

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return outline;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getPathB() {
            return pathB;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getPathC() {
            return pathC;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getPathD() {
            return pathD;
        }

        public static RectF getBounds5() {
            return bounds5;
        }

        public static Path getPathE() {
            return pathE;
        }
    }

    public static class HighlightBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outerPath = new Path();
        public static RectF innerBounds = new RectF();
        public static Path innerOutline = new Path();
    }

    /**
     * Draws three shapes into bounds: an oval, a pair of curved bands, and a rectangular frame.
     * Each shape gets the same two steps, a shadow draw offset by the chosen config and then a
     * solid fill inside a layer composited with LayerModes.maskMode. Path coordinates are
     * fractions of bounds, measured from its left and top.
     */
    public static void drawIcon(
            Canvas canvas,
            RectF bounds,
            float alpha,
            float lineR,
            boolean useInnerStyle,
            float lineG) {

        Paint fillPaint = ArcBuffers2.getFillPaint();
        BlurShadowConfig shadow = ArcBuffers2.getOuterStyle();
        int offsetX = 3;
        int offsetY = 3;
        // Offsets 3 and 3 are what each pass below translates by. They apply only when
        // useInnerStyle is false, because the glow config replaces this one otherwise.
        shadow.update(ColorUtils.withAlpha(Color.BLACK, 0), offsetX, offsetY, 5f);

        int baseColor = Color.BLACK;
        int blendAlpha = 191;
        int progress = 255;
        BlurShadowConfig glow = ArcBuffers2.getInnerStyle();
        // The value is cast to int and becomes the red channel of color. alpha reaches the drawing
        // only through this call.
        int blendedRed = (int) applyColorAndScale(
                baseColor, blendAlpha, glow, 1.0f, 1.0f, 0.0f, alpha, progress);
        // lineR becomes the green channel and lineG the blue channel, both expected in 0..1. The
        // cast truncates, so 0.5f gives 127 and 1.0f gives 255. Alpha is fixed at 255.
        int color = Color.argb(255, (int) blendedRed, (int) (lineR * 255f), (int) (lineG * 255f));
        // From here on, shadow may point at the same config that applyColorAndScale just received.
        if (useInnerStyle) {
            shadow = glow;
        }

        float scaleX = 0.37143f;
        float scaleY = 0.36f;
        float scaleX2 = 0.64f;
        float scaleY2 = 0.62857f;

        RectF ovalBounds = ArcBuffers2.getBounds();
        // Each edge is floored before bounds.left or bounds.top is added, so the oval lands on
        // whole-pixel offsets. The path shapes below keep fractional coordinates.
        ovalBounds.set(
                bounds.left + (float) Math.floor(scaledWidth(bounds, scaleX, 0.5f)),
                bounds.top + (float) Math.floor(scaledHeight(bounds, scaleY, 0.5f)),
                bounds.left + (float) Math.floor(scaledWidth(bounds, scaleX2, 0.5f)),
                bounds.top + (float) Math.floor(scaledHeight(bounds, scaleY2, 0.5f)));

        Path ovalPath = ArcBuffers2.getOutline();
        ovalPath.reset();

        // The helper also receives fillPaint, which is why each fill step restates the style and
        // color instead of relying on earlier settings.
        addOvalAndReset(ovalPath, ovalBounds, Path.Direction.CW, fillPaint, 1);

        // Shadow pass, then the fill drawn into the masked layer
        canvas.saveLayerAlpha(null, progress, Canvas.ALL_SAVE_FLAG);
        // This translate shifts both the shadow draw and the fill drawn after it in this pass, by
        // the offsets of whichever config was chosen above.
        canvas.translate(shadow.offsetX, shadow.offsetY);

        Paint ovalLayerPaint = ArcBuffers2.getLayerPaint();
        // ovalLayerPaint, layerPaint and layerPaint2 are the same shared Paint. set(fillPaint)
        // copies every setting from fillPaint, replacing whatever the previous pass left,
        // including its xfermode.
        ovalLayerPaint.set(fillPaint);

        // The shadow style must be applied after the copy, because set would overwrite it.
        shadow.applyTo(ovalLayerPaint);
        canvas.drawPath(ovalPath, ovalLayerPaint);

        // The xfermode is added only after the shadow draw, so the shadow itself is drawn without
        // the mask mode. The mode then travels with the paint into saveLayer.
        ovalLayerPaint.setXfermode(LayerModes.maskMode);
        // Content drawn after this call lives in a layer that is combined with what lies below
        // through maskMode, using this paint.
        canvas.saveLayer(null, ovalLayerPaint, Canvas.ALL_SAVE_FLAG);

        // The new layer is filled with the shadow config's color before the shape, so the fill is
        // drawn over that color rather than over transparency.
        clearCanvas(canvas, shadow.color);
        // Style and color are restated because the path helper was given fillPaint and may have
        // changed it.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawPath(ovalPath, fillPaint);

        float downFrontX = 38.0f;
        float downFrontY = 36.9f;
        float rightFrontX = 138.0f;
        float rightFrontY = 135.1f;

        RectF innerBounds = ArcBuffers2.getBounds2();

        // These offsets are fixed pixel values, not fractions, so this rectangle does not scale
        // with bounds.
        innerBounds.set(
                bounds.left + downFrontX,
                bounds.top + downFrontY,
                bounds.left + rightFrontX,
                bounds.top + rightFrontY
        );

        Path leafPath = ArcBuffers2.getGlowPath();
        leafPath.reset();

        float leafStartX = scaledWidth(bounds, 0.56286f, bounds.left);
        // moveToScaled and lineToScaled take the y fraction and bounds.top first, then the path,
        // then an x that is already mapped into bounds. So 0.21202f here is the y and leafStartX
        // is the x.
        moveToScaled(bounds, 0.21202f, bounds.top, leafPath, leafStartX);

        // This is the right band. Its outer curve peaks at x 0.78857 and its inner curve at x
        // 0.70857, so the band is 0.08 of the width thick at y 0.49143. The left band mirrors this
        // from 0.21714 to 0.29714.
        leafPath.cubicTo(
                scaledWidth(bounds, 0.69184f, bounds.left),
                scaledHeight(bounds, 0.23959f, bounds.top),
                scaledWidth(bounds, 0.78857f, bounds.left),
                scaledHeight(bounds, 0.35421f, bounds.top),
                scaledWidth(bounds, 0.78857f, bounds.left),
                scaledHeight(bounds, 0.49143f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.78857f, bounds.left),
                scaledHeight(bounds, 0.62864f, bounds.top),
                scaledWidth(bounds, 0.69184f, bounds.left),
                scaledHeight(bounds, 0.74327f, bounds.top),
                scaledWidth(bounds, 0.56286f, bounds.left),
                scaledHeight(bounds, 0.77083f, bounds.top)
        );

        // All three points share x 0.56286, so this cubic is a straight vertical end cap from y
        // 0.77083 up to 0.68825. Give the points different x values and the cap bows.
        leafPath.cubicTo(
                scaledWidth(bounds, 0.56286f, bounds.left),
                scaledHeight(bounds, 0.74534f, bounds.top),
                scaledWidth(bounds, 0.56286f, bounds.left),
                scaledHeight(bounds, 0.71756f, bounds.top),
                scaledWidth(bounds, 0.56286f, bounds.left),
                scaledHeight(bounds, 0.68825f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.6472f, bounds.left),
                scaledHeight(bounds, 0.66258f, bounds.top),
                scaledWidth(bounds, 0.70857f, bounds.left),
                scaledHeight(bounds, 0.58417f, bounds.top),
                scaledWidth(bounds, 0.70857f, bounds.left),
                scaledHeight(bounds, 0.49143f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.70857f, bounds.left),
                scaledHeight(bounds, 0.39869f, bounds.top),
                scaledWidth(bounds, 0.6472f, bounds.left),
                scaledHeight(bounds, 0.32028f, bounds.top),
                scaledWidth(bounds, 0.56286f, bounds.left),
                scaledHeight(bounds, 0.2946f, bounds.top)
        );

        // This straight cap ends exactly at the start point (0.56286, 0.21202), so close() adds no
        // visible segment. If the start point moves, this endpoint must move with it.
        leafPath.cubicTo(
                scaledWidth(bounds, 0.56286f, bounds.left),
                scaledHeight(bounds, 0.26521f, bounds.top),
                scaledWidth(bounds, 0.56286f, bounds.left),
                scaledHeight(bounds, 0.23743f, bounds.top),
                scaledWidth(bounds, 0.56286f, bounds.left),
                scaledHeight(bounds, 0.21202f, bounds.top)
        );

        leafPath.close();

        float stemStartX = scaledWidth(bounds, 0.44857f, bounds.left);
        // The left band is a second closed subpath in the same Path, so both bands share one
        // shadow pass and one fill.
        moveToScaled(bounds, 0.21087f, bounds.top, leafPath, stemStartX);

        // This is the same kind of straight cap at x 0.44857, running down from 0.21087 to
        // 0.29296.
        leafPath.cubicTo(
                scaledWidth(bounds, 0.44857f, bounds.left),
                scaledHeight(bounds, 0.23611f, bounds.top),
                scaledWidth(bounds, 0.44857f, bounds.left),
                scaledHeight(bounds, 0.26372f, bounds.top),
                scaledWidth(bounds, 0.44857f, bounds.left),
                scaledHeight(bounds, 0.29296f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.43909f, bounds.left),
                scaledHeight(bounds, 0.29554f, bounds.top),
                scaledWidth(bounds, 0.42989f, bounds.left),
                scaledHeight(bounds, 0.29879f, bounds.top),
                scaledWidth(bounds, 0.421f, bounds.left),
                scaledHeight(bounds, 0.30264f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.34812f, bounds.left),
                scaledHeight(bounds, 0.33429f, bounds.top),
                scaledWidth(bounds, 0.29714f, bounds.left),
                scaledHeight(bounds, 0.40691f, bounds.top),
                scaledWidth(bounds, 0.29714f, bounds.left),
                scaledHeight(bounds, 0.49143f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.29714f, bounds.left),
                scaledHeight(bounds, 0.58625f, bounds.top),
                scaledWidth(bounds, 0.3613f, bounds.left),
                scaledHeight(bounds, 0.66609f, bounds.top),
                scaledWidth(bounds, 0.44857f, bounds.left),
                scaledHeight(bounds, 0.6899f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.44857f, bounds.left),
                scaledHeight(bounds, 0.71905f, bounds.top),
                scaledWidth(bounds, 0.44857f, bounds.left),
                scaledHeight(bounds, 0.74666f, bounds.top),
                scaledWidth(bounds, 0.44857f, bounds.left),
                scaledHeight(bounds, 0.77199f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.31674f, bounds.left),
                scaledHeight(bounds, 0.74663f, bounds.top),
                scaledWidth(bounds, 0.21714f, bounds.left),
                scaledHeight(bounds, 0.63066f, bounds.top),
                scaledWidth(bounds, 0.21714f, bounds.left),
                scaledHeight(bounds, 0.49143f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.21714f, bounds.left),
                scaledHeight(bounds, 0.384f, bounds.top),
                scaledWidth(bounds, 0.27643f, bounds.left),
                scaledHeight(bounds, 0.29042f, bounds.top),
                scaledWidth(bounds, 0.36407f, bounds.left),
                scaledHeight(bounds, 0.24163f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.37187f, bounds.left),
                scaledHeight(bounds, 0.23728f, bounds.top),
                scaledWidth(bounds, 0.3799f, bounds.left),
                scaledHeight(bounds, 0.23329f, bounds.top),
                scaledWidth(bounds, 0.38813f, bounds.left),
                scaledHeight(bounds, 0.22968f, bounds.top)
        );

        leafPath.cubicTo(
                scaledWidth(bounds, 0.40727f, bounds.left),
                scaledHeight(bounds, 0.22128f, bounds.top),
                scaledWidth(bounds, 0.42751f, bounds.left),
                scaledHeight(bounds, 0.21492f, bounds.top),
                scaledWidth(bounds, 0.44857f, bounds.left),
                scaledHeight(bounds, 0.21087f, bounds.top)
        );

        // The helper also receives fillPaint. See the note at the oval.
        closeAndReset(leafPath, fillPaint, 1);

        // This repeats the oval's pass for both bands: an opaque layer, a translate, the shadow
        // draw, a mask layer, then the fill.
        canvas.saveLayerAlpha(null, progress, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);

        Paint layerPaint = ArcBuffers2.getLayerPaint();
        layerPaint.set(fillPaint);

        shadow.applyTo(layerPaint);
        canvas.drawPath(leafPath, layerPaint);

        layerPaint.setXfermode(LayerModes.maskMode);
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);

        clearCanvas(canvas, shadow.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawPath(leafPath, fillPaint);

        float left3 = 17f;
        float top3 = 16f;
        float right3 = 159f;
        float bottom3 = 158f;

        RectF outerBounds = ArcBuffers2.getBounds3();
        // These are fixed pixel offsets, like innerBounds, and do not scale with bounds.
        outerBounds.set(
                bounds.left + left3,
                bounds.top + top3,
                bounds.left + right3,
                bounds.top + bottom3
        );

        Path linePath = ArcBuffers2.getLinePath();
        linePath.reset();

        // The first subpath is the inner edge of the frame. It spans x 0.13143..0.87429 and y
        // 0.12571..0.86857, with rounded corners about 0.044 of the width across (0.1751 −
        // 0.13143).
        float lineStartX = scaledWidth(bounds, 0.83061f, bounds.left);

        moveToScaled(bounds, 0.12571f, bounds.top, linePath, lineStartX);

        // The inner edge starts along the top, running right to left, which gives it the opposite
        // direction to the outer edge below.
        lineToScaled(bounds, 0.12571f, bounds.top, linePath, scaledWidth(bounds, 0.1751f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.16253f, bounds.left),
                scaledHeight(bounds, 0.12571f, bounds.top),
                scaledWidth(bounds, 0.15624f, bounds.left),
                scaledHeight(bounds, 0.12571f, bounds.top),
                scaledWidth(bounds, 0.14947f, bounds.left),
                scaledHeight(bounds, 0.12785f, bounds.top)
        );

        linePath.cubicTo(
                scaledWidth(bounds, 0.14208f, bounds.left),
                scaledHeight(bounds, 0.13054f, bounds.top),
                scaledWidth(bounds, 0.13626f, bounds.left),
                scaledHeight(bounds, 0.13637f, bounds.top),
                scaledWidth(bounds, 0.13357f, bounds.left),
                scaledHeight(bounds, 0.14376f, bounds.top)
        );

        lineToScaled(bounds, 0.14486f, bounds.top, linePath, scaledWidth(bounds, 0.1333f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.13143f, bounds.left),
                scaledHeight(bounds, 0.15053f, bounds.top),
                scaledWidth(bounds, 0.13143f, bounds.left),
                scaledHeight(bounds, 0.15681f, bounds.top),
                scaledWidth(bounds, 0.13143f, bounds.left),
                scaledHeight(bounds, 0.16939f, bounds.top)
        );

        // The arguments run y first, then x, so this line runs down the left side to y 0.8249 at x
        // 0.13143.
        lineToScaled(bounds, 0.8249f, bounds.top, linePath, scaledWidth(bounds, 0.13143f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.13143f, bounds.left),
                scaledHeight(bounds, 0.83747f, bounds.top),
                scaledWidth(bounds, 0.13143f, bounds.left),
                scaledHeight(bounds, 0.84376f, bounds.top),
                scaledWidth(bounds, 0.13357f, bounds.left),
                scaledHeight(bounds, 0.85053f, bounds.top)
        );

        linePath.cubicTo(
                scaledWidth(bounds, 0.13626f, bounds.left),
                scaledHeight(bounds, 0.85792f, bounds.top),
                scaledWidth(bounds, 0.14208f, bounds.left),
                scaledHeight(bounds, 0.86374f, bounds.top),
                scaledWidth(bounds, 0.14947f, bounds.left),
                scaledHeight(bounds, 0.86643f, bounds.top)
        );

        lineToScaled(bounds, 0.8667f, bounds.top, linePath, scaledWidth(bounds, 0.15057f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.15624f, bounds.left),
                scaledHeight(bounds, 0.86857f, bounds.top),
                scaledWidth(bounds, 0.16253f, bounds.left),
                scaledHeight(bounds, 0.86857f, bounds.top),
                scaledWidth(bounds, 0.1751f, bounds.left),
                scaledHeight(bounds, 0.86857f, bounds.top)
        );

        lineToScaled(bounds, 0.86857f, bounds.top, linePath, scaledWidth(bounds, 0.83061f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.84319f, bounds.left),
                scaledHeight(bounds, 0.86857f, bounds.top),
                scaledWidth(bounds, 0.84947f, bounds.left),
                scaledHeight(bounds, 0.86857f, bounds.top),
                scaledWidth(bounds, 0.85624f, bounds.left),
                scaledHeight(bounds, 0.86643f, bounds.top)
        );

        linePath.cubicTo(
                scaledWidth(bounds, 0.86363f, bounds.left),
                scaledHeight(bounds, 0.86374f, bounds.top),
                scaledWidth(bounds, 0.86946f, bounds.left),
                scaledHeight(bounds, 0.85792f, bounds.top),
                scaledWidth(bounds, 0.87215f, bounds.left),
                scaledHeight(bounds, 0.85053f, bounds.top)
        );

        lineToScaled(bounds, 0.84943f, bounds.top, linePath, scaledWidth(bounds, 0.87241f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.87429f, bounds.left),
                scaledHeight(bounds, 0.84376f, bounds.top),
                scaledWidth(bounds, 0.87429f, bounds.left),
                scaledHeight(bounds, 0.83747f, bounds.top),
                scaledWidth(bounds, 0.87429f, bounds.left),
                scaledHeight(bounds, 0.8249f, bounds.top)
        );

        lineToScaled(bounds, 0.16939f, bounds.top, linePath, scaledWidth(bounds, 0.87429f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.87429f, bounds.left),
                scaledHeight(bounds, 0.15681f, bounds.top),
                scaledWidth(bounds, 0.87429f, bounds.left),
                scaledHeight(bounds, 0.15053f, bounds.top),
                scaledWidth(bounds, 0.87215f, bounds.left),
                scaledHeight(bounds, 0.14376f, bounds.top)
        );

        linePath.cubicTo(
                scaledWidth(bounds, 0.86946f, bounds.left),
                scaledHeight(bounds, 0.13637f, bounds.top),
                scaledWidth(bounds, 0.86363f, bounds.left),
                scaledHeight(bounds, 0.13054f, bounds.top),
                scaledWidth(bounds, 0.85624f, bounds.left),
                scaledHeight(bounds, 0.12785f, bounds.top)
        );

        lineToScaled(bounds, 0.12759f, bounds.top, linePath, scaledWidth(bounds, 0.85514f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.84947f, bounds.left),
                scaledHeight(bounds, 0.12571f, bounds.top),
                scaledWidth(bounds, 0.84319f, bounds.left),
                scaledHeight(bounds, 0.12571f, bounds.top),
                scaledWidth(bounds, 0.83061f, bounds.left),
                scaledHeight(bounds, 0.12571f, bounds.top)
        );

        linePath.close();
        // The second subpath is the outer edge, spanning x 0.09714..0.90857 and y
        // 0.09143..0.90286. It runs the other way round, so with winding fill the inner edge cuts
        // a hole. The result is a band about 0.034 of the width thick (0.13143 − 0.09714).
        moveToScaled(bounds, 0.0933f, bounds.top, linePath, scaledWidth(bounds, 0.88943f, bounds.left));

        // Tiny line segments like this join curve endpoints that differ in the fifth decimal
        // place. Keep each endpoint equal to the next segment's start, or small gaps or spikes
        // appear at the corners.
        lineToScaled(bounds, 0.09357f, bounds.top, linePath, scaledWidth(bounds, 0.89053f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.89792f, bounds.left),
                scaledHeight(bounds, 0.09626f, bounds.top),
                scaledWidth(bounds, 0.90374f, bounds.left),
                scaledHeight(bounds, 0.10208f, bounds.top),
                scaledWidth(bounds, 0.90643f, bounds.left),
                scaledHeight(bounds, 0.10947f, bounds.top)
        );

        linePath.cubicTo(
                scaledWidth(bounds, 0.90857f, bounds.left),
                scaledHeight(bounds, 0.11624f, bounds.top),
                scaledWidth(bounds, 0.90857f, bounds.left),
                scaledHeight(bounds, 0.12253f, bounds.top),
                scaledWidth(bounds, 0.90857f, bounds.left),
                scaledHeight(bounds, 0.1351f, bounds.top)
        );

        lineToScaled(bounds, 0.85918f, bounds.top, linePath, scaledWidth(bounds, 0.90857f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.90857f, bounds.left),
                scaledHeight(bounds, 0.87176f, bounds.top),
                scaledWidth(bounds, 0.90857f, bounds.left),
                scaledHeight(bounds, 0.87805f, bounds.top),
                scaledWidth(bounds, 0.9067f, bounds.left),
                scaledHeight(bounds, 0.88372f, bounds.top)
        );

        lineToScaled(bounds, 0.88481f, bounds.top, linePath, scaledWidth(bounds, 0.90643f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.90374f, bounds.left),
                scaledHeight(bounds, 0.89221f, bounds.top),
                scaledWidth(bounds, 0.89792f, bounds.left),
                scaledHeight(bounds, 0.89803f, bounds.top),
                scaledWidth(bounds, 0.89053f, bounds.left),
                scaledHeight(bounds, 0.90072f, bounds.top)
        );

        linePath.cubicTo(
                scaledWidth(bounds, 0.88376f, bounds.left),
                scaledHeight(bounds, 0.90286f, bounds.top),
                scaledWidth(bounds, 0.87747f, bounds.left),
                scaledHeight(bounds, 0.90286f, bounds.top),
                scaledWidth(bounds, 0.8649f, bounds.left),
                scaledHeight(bounds, 0.90286f, bounds.top)
        );

        lineToScaled(bounds, 0.90286f, bounds.top, linePath, scaledWidth(bounds, 0.14082f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.12824f, bounds.left),
                scaledHeight(bounds, 0.90286f, bounds.top),
                scaledWidth(bounds, 0.12195f, bounds.left),
                scaledHeight(bounds, 0.90286f, bounds.top),
                scaledWidth(bounds, 0.11628f, bounds.left),
                scaledHeight(bounds, 0.90099f, bounds.top)
        );

        lineToScaled(bounds, 0.90072f, bounds.top, linePath, scaledWidth(bounds, 0.11519f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.10779f, bounds.left),
                scaledHeight(bounds, 0.89803f, bounds.top),
                scaledWidth(bounds, 0.10197f, bounds.left),
                scaledHeight(bounds, 0.89221f, bounds.top),
                scaledWidth(bounds, 0.09928f, bounds.left),
                scaledHeight(bounds, 0.88481f, bounds.top)
        );

        linePath.cubicTo(
                scaledWidth(bounds, 0.09714f, bounds.left),
                scaledHeight(bounds, 0.87805f, bounds.top),
                scaledWidth(bounds, 0.09714f, bounds.left),
                scaledHeight(bounds, 0.87176f, bounds.top),
                scaledWidth(bounds, 0.09714f, bounds.left),
                scaledHeight(bounds, 0.85918f, bounds.top)
        );

        lineToScaled(bounds, 0.1351f, bounds.top, linePath, scaledWidth(bounds, 0.09714f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.09714f, bounds.left),
                scaledHeight(bounds, 0.12253f, bounds.top),
                scaledWidth(bounds, 0.09714f, bounds.left),
                scaledHeight(bounds, 0.11624f, bounds.top),
                scaledWidth(bounds, 0.09901f, bounds.left),
                scaledHeight(bounds, 0.11057f, bounds.top)
        );

        lineToScaled(bounds, 0.10947f, bounds.top, linePath, scaledWidth(bounds, 0.09928f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.10197f, bounds.left),
                scaledHeight(bounds, 0.10208f, bounds.top),
                scaledWidth(bounds, 0.10779f, bounds.left),
                scaledHeight(bounds, 0.09626f, bounds.top),
                scaledWidth(bounds, 0.11519f, bounds.left),
                scaledHeight(bounds, 0.09357f, bounds.top)
        );

        linePath.cubicTo(
                scaledWidth(bounds, 0.12195f, bounds.left),
                scaledHeight(bounds, 0.09143f, bounds.top),
                scaledWidth(bounds, 0.12824f, bounds.left),
                scaledHeight(bounds, 0.09143f, bounds.top),
                scaledWidth(bounds, 0.14082f, bounds.left),
                scaledHeight(bounds, 0.09143f, bounds.top)
        );

        lineToScaled(bounds, 0.09143f, bounds.top, linePath, scaledWidth(bounds, 0.8649f, bounds.left));

        linePath.cubicTo(
                scaledWidth(bounds, 0.87747f, bounds.left),
                scaledHeight(bounds, 0.09143f, bounds.top),
                scaledWidth(bounds, 0.88376f, bounds.left),
                scaledHeight(bounds, 0.09143f, bounds.top),
                scaledWidth(bounds, 0.88943f, bounds.left),
                scaledHeight(bounds, 0.0933f, bounds.top)
        );

        // The helper also receives fillPaint, so the fill below sets the style and color again.
        closeAndReset(linePath, fillPaint, 1);

        // This is the third pass, the same steps as the oval and the bands, applied to the frame.
        canvas.saveLayerAlpha(null, progress, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);

        Paint layerPaint2 = ArcBuffers2.getLayerPaint();
        layerPaint2.set(fillPaint);

        shadow.applyTo(layerPaint2);
        canvas.drawPath(linePath, layerPaint2);

        layerPaint2.setXfermode(LayerModes.maskMode);
        canvas.saveLayer(null, layerPaint2, Canvas.ALL_SAVE_FLAG);

        clearCanvas(canvas, shadow.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(color);
        canvas.drawPath(linePath, fillPaint);

    }

}
