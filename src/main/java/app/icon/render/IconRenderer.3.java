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

// Shared paint and geometry buffers for the icon, and the routine that draws one icon onto a new bitmap.
public class IconRenderer {

    /**
     * Draws three shapes into a new ARGB_8888 bitmap sized from sizeModifier. Every path, rect and
     * paint used here comes from the static Buffers4 and is overwritten on each call. Calls must
     * not overlap across threads, and nothing may hold those buffers past return. The returned
     * bitmap belongs to the caller.
     */
    public static Bitmap render(PointF sizeModifier, float bright, float contrast,
                                 boolean toggleColor, float colorMultiplier) {
        // The cast truncates toward zero. A size of 48.9 gives a 48-px bitmap while boundIcon
        // keeps 48.9, so shapes reaching the right or bottom edge can lose up to a pixel.
        // Bitmap.createBitmap throws IllegalArgumentException when either side ends up 0 or
        // negative, which happens for any size below 1.
        int width = (int)sizeModifier.x;
        int height = (int)sizeModifier.y;
        Bitmap iconBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(iconBitmap);

        RectF boundIcon = new RectF(0, 0, sizeModifier.x, sizeModifier.y);

        Paint fillPaint = Buffers4.fillPaint;
        BlurShadowConfig modeDown = Buffers4.shadowLayer;
        int baseColor = Color.BLACK;
        // The shared shadow config is set again on every call before it is read.
        modeDown.update(ColorUtils.withAlpha(baseColor, 0), 3.0f, 3.0f, 5.0f);
        BlurShadowConfig modeUp = Buffers4.highlightLayer;
        // Color.argb shifts each channel straight into place without clamping. So contrast and
        // colorMultiplier must stay within 0..1, and the first colour channel within 0..255, or
        // bits spill into the neighbouring channels. Example: contrast 0.5 and colorMultiplier 1.0
        // give green 127 (127.5 truncated) and blue 255.
        int highlightColor = Color.argb(255,
                (int)DrawHelper.applyColorAndScale(Color.BLACK,
                        191,
                        modeUp,
                        1.0f,
                        1.0f,
                        0.0f,
                        bright,
                        255.0f),
                (int)(contrast * 255),
                (int)(colorMultiplier * 255));

        // false picks the shadow config modeDown and true picks modeUp. The same choice sets the
        // offset, paint effect and clear colour for all three layers.
        BlurShadowConfig modeFill = !toggleColor ? modeDown : modeUp;

        // Первый путь
        RectF ovalBounds1 = Buffers4.firstBounds;
        // Each edge offset is floored to a whole unit, unlike the path coordinates below, which
        // stay fractional.
        ovalBounds1.set(
                boundIcon.left + (float)Math.floor(DrawHelper.scaledWidth(boundIcon, 0.27869f, 0.5f)),
                boundIcon.top + (float)Math.floor(DrawHelper.scaledHeight(boundIcon, 0.36612f, 0.5f)),
                boundIcon.left + (float)Math.floor(DrawHelper.scaledWidth(boundIcon, 0.53552f, 0.5f)),
                boundIcon.top + (float)Math.floor(DrawHelper.scaledHeight(boundIcon, 0.62295f, 0.5f))
        );
        Path path1 = Buffers4.firstPath;
        // reset empties whatever the shared path held from the previous call. Path.reset keeps the
        // fill type.
        path1.reset();
        DrawHelper.addOvalAndReset(path1, ovalBounds1, Path.Direction.CW, fillPaint, 1);

        // Первый слой
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        // The shape is drawn shifted by modeFill's offset, with modeFill's effect applied to the
        // paint.
        canvas.translate(modeFill.offsetX, modeFill.offsetY);
        Paint layerPaint = Buffers4.layerPaint;
        // Paint.set copies every attribute of fillPaint, including its xfermode. That drops any
        // SRC_IN an earlier layer left on this shared paint. It must run before applyTo, or it
        // would overwrite the effect applyTo sets.
        layerPaint.set(fillPaint);
        modeFill.applyTo(layerPaint);
        canvas.drawPath(path1, layerPaint);

        // With SRC_IN on the layer paint, the layer opened next keeps its pixels only where the
        // content beneath has coverage, which is inside the shape just drawn.
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, modeFill.color);

        // Style and colour are set explicitly because fillPaint is shared. The highlight then
        // fills the same path inside the masked layer.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(highlightColor);
        canvas.drawPath(path1, fillPaint);

        // Второй путь
        RectF ovalBounds3 = Buffers4.secondBounds;
        ovalBounds3.set(
                boundIcon.left + 3f,
                boundIcon.top + 20f,
                boundIcon.left + 145f,
                boundIcon.top + 162f
        );
        // Second shape: two closed rounded-rectangle contours in one path. The inner one (x 0.049
        // to 0.760, y 0.142 to 0.852) runs counter-clockwise on screen. The outer one (x 0.016 to
        // 0.792, y 0.109 to 0.885) runs clockwise. Under either fill rule the inner area stays
        // empty and only a frame is filled. Each side of the frame is 0.0328 of the size thick, so
        // about 6 px on a 183-px icon. Both contours use the same corner span of 0.042.
        Path path3 = Buffers4.secondPath;
        path3.reset();
        // The x coordinate is computed first and passed in, while the fraction and boundIcon.top
        // give the y. Every point is a fraction of the icon's width or height.
        float startX3 = DrawHelper.scaledWidth(boundIcon, 0.7178f, boundIcon.left);
        DrawHelper.moveToScaled(boundIcon, 0.14208f, boundIcon.top, path3, startX3);
        float lineX13 = DrawHelper.scaledWidth(boundIcon, 0.09095f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.14208f, boundIcon.top, path3, lineX13);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.07892f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.14208f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.07291f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.14208f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.06643f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.14412f, boundIcon.top));
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.05937f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.1467f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.0538f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.15226f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.05123f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.15933f, boundIcon.top));
        float lineX14 = DrawHelper.scaledWidth(boundIcon, 0.05097f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.16038f, boundIcon.top, path3, lineX14);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.04918f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.1658f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.04918f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.17182f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.04918f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.18384f, boundIcon.top));
        float lineX15 = DrawHelper.scaledWidth(boundIcon, 0.04918f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.81069f, boundIcon.top, path3, lineX15);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.04918f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.82272f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.04918f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.82873f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.05123f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.83521f, boundIcon.top));
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.0538f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.84227f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.05937f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.84784f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.06643f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.85041f, boundIcon.top));
        float lineX16 = DrawHelper.scaledWidth(boundIcon, 0.06748f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.85067f, boundIcon.top, path3, lineX16);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.07291f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.85246f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.07892f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.85246f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.09095f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.85246f, boundIcon.top));
        float lineX17 = DrawHelper.scaledWidth(boundIcon, 0.7178f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.85246f, boundIcon.top, path3, lineX17);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.72982f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.85246f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.73584f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.85246f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.74231f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.85041f, boundIcon.top));
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.74938f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.84784f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.75494f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.84227f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.75752f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.83521f, boundIcon.top));
        float lineX18 = DrawHelper.scaledWidth(boundIcon, 0.75777f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.83415f, boundIcon.top, path3, lineX18);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.75956f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.82873f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.75956f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.82272f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.75956f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.81069f, boundIcon.top));
        float lineX19 = DrawHelper.scaledWidth(boundIcon, 0.75956f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.18384f, boundIcon.top, path3, lineX19);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.75956f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.17182f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.75956f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.1658f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.75752f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.15933f, boundIcon.top));
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.75494f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.15226f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.74938f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.1467f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.74231f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.14412f, boundIcon.top));
        float lineX20 = DrawHelper.scaledWidth(boundIcon, 0.74126f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.14387f, boundIcon.top, path3, lineX20);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.73584f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.14208f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.72982f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.14208f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.7178f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.14208f, boundIcon.top));
        // close ends the inner contour, so the next moveTo starts a separate contour instead of
        // joining the two with a line.
        path3.close();
        // The outer contour starts at its top-right corner and runs down the right side, the
        // opposite direction to the inner one.
        float startX4 = DrawHelper.scaledWidth(boundIcon, 0.77405f, boundIcon.left);
        DrawHelper.moveToScaled(boundIcon, 0.11108f, boundIcon.top, path3, startX4);
        float lineX21 = DrawHelper.scaledWidth(boundIcon, 0.7751f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.11134f, boundIcon.top, path3, lineX21);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.78216f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.11391f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.78773f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.11948f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.7903f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.12654f, boundIcon.top));
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.79235f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.13302f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.79235f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.13903f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.79235f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.15106f, boundIcon.top));
        float lineX22 = DrawHelper.scaledWidth(boundIcon, 0.79235f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.84348f, boundIcon.top, path3, lineX22);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.79235f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.85551f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.79235f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.86152f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.79056f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.86694f, boundIcon.top));
        float lineX23 = DrawHelper.scaledWidth(boundIcon, 0.7903f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.86799f, boundIcon.top, path3, lineX23);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.78773f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.87506f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.78216f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.88063f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.7751f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.8832f, boundIcon.top));
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.76862f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.88525f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.76261f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.88525f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.75058f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.88525f, boundIcon.top));
        float lineX24 = DrawHelper.scaledWidth(boundIcon, 0.05816f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.88525f, boundIcon.top, path3, lineX24);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.04613f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.88525f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.04012f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.88525f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.0347f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.88346f, boundIcon.top));
        float lineX25 = DrawHelper.scaledWidth(boundIcon, 0.03365f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.8832f, boundIcon.top, path3, lineX25);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.02658f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.88063f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.02101f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.87506f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.01844f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.86799f, boundIcon.top));
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.01639f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.86152f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.01639f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.85551f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.01639f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.84348f, boundIcon.top));
        float lineX26 = DrawHelper.scaledWidth(boundIcon, 0.01639f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.15106f, boundIcon.top, path3, lineX26);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.01639f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.13903f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.01639f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.13302f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.01818f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.12759f, boundIcon.top));
        float lineX27 = DrawHelper.scaledWidth(boundIcon, 0.01844f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.12654f, boundIcon.top, path3, lineX27);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.02101f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.11948f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.02658f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.11391f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.03365f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.11134f, boundIcon.top));
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.04012f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.10929f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.04613f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.10929f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.05816f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.10929f, boundIcon.top));
        float lineX28 = DrawHelper.scaledWidth(boundIcon, 0.75058f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.10929f, boundIcon.top, path3, lineX28);
        path3.cubicTo(DrawHelper.scaledWidth(boundIcon, 0.76261f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.10929f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.76862f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.10929f, boundIcon.top),
                DrawHelper.scaledWidth(boundIcon, 0.77405f, boundIcon.left), DrawHelper.scaledHeight(boundIcon, 0.11108f, boundIcon.top));
        DrawHelper.closeAndReset(path3, fillPaint, 1);

        // Второй слой
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(modeFill.offsetX, modeFill.offsetY);
        // paint4 is the same object as layerPaint. Calling set(fillPaint) again removes the SRC_IN
        // left on it by the first layer before this layer's draw.
        Paint paint4 = Buffers4.layerPaint;
        paint4.set(fillPaint);
        modeFill.applyTo(paint4);
        canvas.drawPath(path3, paint4);

        paint4.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, paint4, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, modeFill.color);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(highlightColor);
        canvas.drawPath(path3, fillPaint);

        // Третий путь
        RectF ovalBounds4 = Buffers4.thirdBounds;
        ovalBounds4.set(
                boundIcon.left + (float)Math.floor(DrawHelper.scaledWidth(boundIcon, 0.79781f, 0.5f)),
                boundIcon.top + (float)Math.floor(DrawHelper.scaledHeight(boundIcon, 0.10929f, 0.5f)),
                boundIcon.left + (float)Math.floor(DrawHelper.scaledWidth(boundIcon, 0.99454f, 0.5f)),
                boundIcon.top + (float)Math.floor(DrawHelper.scaledHeight(boundIcon, 0.30601f, 0.5f))
        );
        // Third shape: a six-pointed star centred at (0.896, 0.208) of the icon. It has twelve
        // straight segments that alternate between tips and inner corners. The tips lie 0.085 of
        // the width either side of the centre line and span 0.109 to 0.306 in height. This places
        // the star in the top-right, outside the frame.
        Path path4 = Buffers4.thirdPath;
        path4.reset();
        float centerX5 = DrawHelper.scaledWidth(boundIcon, 0.89617f, boundIcon.left);
        DrawHelper.moveToScaled(boundIcon, 0.10929f, boundIcon.top, path4, centerX5);
        float rightCenterX = DrawHelper.scaledWidth(boundIcon, 0.91302f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.17847f, boundIcon.top, path4, rightCenterX);
        float rightX2 = DrawHelper.scaledWidth(boundIcon, 0.98136f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.15847f, boundIcon.top, path4, rightX2);
        float rightCenterX2 = DrawHelper.scaledWidth(boundIcon, 0.92987f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.20765f, boundIcon.top, path4, rightCenterX2);
        float rightX3 = DrawHelper.scaledWidth(boundIcon, 0.98136f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.25683f, boundIcon.top, path4, rightX3);
        float rightCenterX3 = DrawHelper.scaledWidth(boundIcon, 0.91302f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.23683f, boundIcon.top, path4, rightCenterX3);
        float centerX6 = DrawHelper.scaledWidth(boundIcon, 0.89617f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.30601f, boundIcon.top, path4, centerX6);
        float leftCenterX = DrawHelper.scaledWidth(boundIcon, 0.87933f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.23683f, boundIcon.top, path4, leftCenterX);
        float leftX = DrawHelper.scaledWidth(boundIcon, 0.81099f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.25683f, boundIcon.top, path4, leftX);
        float leftCenterX2 = DrawHelper.scaledWidth(boundIcon, 0.86248f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.20765f, boundIcon.top, path4, leftCenterX2);
        float leftX2 = DrawHelper.scaledWidth(boundIcon, 0.81099f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.15847f, boundIcon.top, path4, leftX2);
        float leftCenterX3 = DrawHelper.scaledWidth(boundIcon, 0.87933f, boundIcon.left);
        DrawHelper.lineToScaled(boundIcon, 0.17847f, boundIcon.top, path4, leftCenterX3);
        float centerX7 = DrawHelper.scaledWidth(boundIcon, 0.89617f, boundIcon.left);
        // The last point repeats the start at (0.896, 0.109) before the contour is closed.
        DrawHelper.lineToCloseAndReset(boundIcon, 0.10929f, boundIcon.top, path4, centerX7, fillPaint, 1);

        // Третий слой
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(modeFill.offsetX, modeFill.offsetY);
        // paint5 is again the shared layerPaint, so the same reset by set(fillPaint) applies
        // before the effect is added.
        Paint paint5 = Buffers4.layerPaint;
        paint5.set(fillPaint);
        modeFill.applyTo(paint5);
        canvas.drawPath(path4, paint5);

        paint5.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, paint5, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, modeFill.color);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(highlightColor);
        canvas.drawPath(path4, fillPaint);

        return iconBitmap;
    }


    /**
     * Holds the shared SRC_IN mode and a lazily loaded typeface.
     */
    public static class FontHolder {
        public static PorterDuffXfermode srcInMode;
        public static Typeface typeface = null;

        /**
         * Loads the typeface once and caches it in the static field, so later calls ignore
         * context. Typeface.createFromAsset throws a RuntimeException when the asset is missing.
         * In that case typeface stays null and the next call tries again.
         */
        public static void loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }

        static {
            // One SRC_IN xfermode is created when the class loads and is shared by every layer of
            // every render.
            srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Static buffers reused by every render call so paints, paths and rects are not allocated per
     * icon. Their contents are only meaningful during a single call.
     */
    public static class Buffers4 {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig shadowLayer = new BlurShadowConfig();
        public static BlurShadowConfig highlightLayer = new BlurShadowConfig();
        public static RectF firstBounds = new RectF();
        public static Path firstPath = new Path();
        public static RectF secondBounds = new RectF();
        public static Path secondPath = new Path();
        public static RectF thirdBounds = new RectF();
        public static Path thirdPath = new Path();
    }
}
