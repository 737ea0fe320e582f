package app.icon.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.draw.DrawHelper;

// Draws icon shapes into shared paths and rectangles, scaled to the given bounds.
public class IconRenderer {

    // Drawing objects reused between calls so that nothing is allocated while drawing.
    public static class Buffers3 {

        /**
         * Each call to draw2 rebuilds these same objects in place, and the getters return the
         * shared instances themselves. After a call they hold only the most recently drawn icon.
         * Two calls running at once would write into each other's paths and paint, so draw2 must
         * run on one thread at a time.
         */
        public static Paint maskPaint = new Paint();
        public static RectF bounds = new RectF();
        public static Path lowerBarPath = new Path();
        public static RectF boundsB = new RectF();
        public static Path innerOutline = new Path();
        public static RectF boundsC = new RectF();
        public static Path middleBarPath = new Path();
        public static RectF bodyBounds = new RectF();
        public static Path bodyPath = new Path();
        public static RectF boundsE = new RectF();
        public static Path cornerOutline = new Path();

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

    // Fills every part of the icon with one opaque color; red, green and blue range from 0 to 1.
    public static void draw2(Canvas canvas, RectF rect, float red, float green, float blue) {
        // The one shared paint is used for every part. Whatever an earlier call left on it stays
        // there, and this method changes only its style and color, setting both again before every
        // drawPath.
        Paint paint = Buffers3.getMaskPaint();
        // The cast truncates toward zero: 0.5 gives 127, 0.999 gives 254, and only exactly 1.0
        // gives 255. NaN casts to 0. Inputs outside 0 to 1 are not clamped here, and Color.argb
        // does no range check, so they give channel values outside 0 to 255 and an undefined
        // color. Alpha is always 255, so every part is drawn opaque.
        int color = Color.argb(
                255,
                (int) (255.0f * red),
                (int) (255.0f * green),
                (int) (255.0f * blue)
        );

        // Lower bar: x from 0.31333 to 0.68667 and y from 0.24 to 0.30667 of rect. For a 150 by
        // 150 rect at the origin that is x 47 to 103 and y 36 to 46, the same numbers bounds is
        // set to on the next line. Those offsets are fixed pixels and do not scale with rect, so
        // they match the path only at that size.
        RectF bounds = Buffers3.getBounds();
        bounds.set(rect.left + 47.0f, rect.top + 36.0f, rect.left + 103.0f, rect.top + 46.0f);
        Path path = Buffers3.getLowerBarPath();
        // Clearing first drops the outline from the previous call; without it the new outline
        // would be appended to the old one and both would be filled. Each part resets its own path
        // the same way before rebuilding it.
        path.reset();
        float lx, ly;
        // Every coordinate in this method is a fraction from 0 to 1 of rect, paired with rect.left
        // for x and with rect.top for y. The only pixel offsets are the ones written into the
        // bounds rectangles.
        lx = DrawHelper.scaledWidth(rect, 0.67327f, rect.left);
        // lx is the x already computed above. The fraction passed here is the y, taken against
        // rect.top. Every moveToScaled and lineToScaled call in this method takes its arguments in
        // this order, so swapping the two fractions moves the point across the diagonal.
        DrawHelper.moveToScaled(rect, 0.24109f, rect.top, path, lx);
        lx = DrawHelper.scaledWidth(rect, 0.67404f, rect.left);
        DrawHelper.lineToScaled(rect, 0.24125f, rect.top, path, lx);
        lx = DrawHelper.scaledWidth(rect, 0.67921f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.24282f, rect.top);
        float lx2 = DrawHelper.scaledWidth(rect, 0.68329f, rect.left);
        float ly2 = DrawHelper.scaledHeight(rect, 0.24621f, rect.top);
        float lx3 = DrawHelper.scaledWidth(rect, 0.68517f, rect.left);
        float ly3 = DrawHelper.scaledHeight(rect, 0.25052f, rect.top);
        path.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.25447f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.25814f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.26548f, rect.top);
        path.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.26548f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.28112f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.30667f, rect.top);
        // All four points of this cubic share x 0.68667, so it is a straight run down the right
        // edge to the bottom at 0.30667.
        path.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        // Only the top two corners of the bar are rounded. The right edge meets the bottom at a
        // square corner, and this straight line runs the full width to the left edge.
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        DrawHelper.lineToScaled(rect, 0.30667f, rect.top, path, lx);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.28112f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.26548f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.26548f, rect.top);
        path.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.25814f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.25447f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.31464f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.25117f, rect.top);
        path.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31483f, rect.left);
        DrawHelper.lineToScaled(rect, 0.25052f, rect.top, path, lx);
        lx = DrawHelper.scaledWidth(rect, 0.31671f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.24621f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.32079f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.24282f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.32596f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.24125f, rect.top);
        path.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.3307f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.24f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.3351f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.24f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.34391f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.24f, rect.top);
        path.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.65609f, rect.left);
        DrawHelper.lineToScaled(rect, 0.24f, rect.top, path, lx);
        lx = DrawHelper.scaledWidth(rect, 0.6649f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.24f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.6693f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.24f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.67327f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.24109f, rect.top);
        path.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        // closeAndReset is handed the paint, so fill style and color are set only after it
        // returns, right before drawPath. Each part repeats these same three lines in this order.
        DrawHelper.closeAndReset(path, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);

        // Top bar: the lower bar's outline moved up by 0.21333 of the height (0.24 − 0.02667),
        // spanning y 0.02667 to 0.09333. At 150 pixels that is y 4 to 14, matching boundsB. The
        // bars do not overlap and share one opaque color, so the order in which they are drawn
        // does not change the result.
        RectF boundsB = Buffers3.getBoundsB();
        boundsB.set(rect.left + 47.0f, rect.top + 4.0f, rect.left + 103.0f, rect.top + 14.0f);
        Path pathB = Buffers3.getInnerOutline();
        pathB.reset();
        lx = DrawHelper.scaledWidth(rect, 0.67327f, rect.left);
        DrawHelper.moveToScaled(rect, 0.02776f, rect.top, pathB, lx);
        lx = DrawHelper.scaledWidth(rect, 0.67404f, rect.left);
        DrawHelper.lineToScaled(rect, 0.02792f, rect.top, pathB, lx);
        lx = DrawHelper.scaledWidth(rect, 0.67921f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.02948f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68329f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.03288f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68517f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.03719f, rect.top);
        pathB.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.04114f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.04481f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.05214f, rect.top);
        pathB.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.05214f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.06778f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.09333f, rect.top);
        pathB.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        DrawHelper.lineToScaled(rect, 0.09333f, rect.top, pathB, lx);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.06778f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.05214f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.05214f, rect.top);
        pathB.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.04481f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.04114f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.31464f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.03783f, rect.top);
        pathB.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31483f, rect.left);
        DrawHelper.lineToScaled(rect, 0.03719f, rect.top, pathB, lx);
        lx = DrawHelper.scaledWidth(rect, 0.31671f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.03288f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.32079f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.02948f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.32596f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.02792f, rect.top);
        pathB.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.3307f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.02667f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.3351f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.02667f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.34391f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.02667f, rect.top);
        pathB.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.65609f, rect.left);
        DrawHelper.lineToScaled(rect, 0.02667f, rect.top, pathB, lx);
        lx = DrawHelper.scaledWidth(rect, 0.6649f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.02667f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.6693f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.02667f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.67327f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.02776f, rect.top);
        pathB.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        DrawHelper.closeAndReset(pathB, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(pathB, paint);

        // Middle bar: y 0.13333 to 0.2, which is 0.10667 below the top bar and 0.10667 above the
        // lower one. Each bar is 0.06667 tall. At 150 pixels that is y 20 to 30, matching boundsC.
        RectF boundsC = Buffers3.getBoundsC();
        boundsC.set(rect.left + 47.0f, rect.top + 20.0f, rect.left + 103.0f, rect.top + 30.0f);
        Path pathC = Buffers3.getMiddleBarPath();
        pathC.reset();
        lx = DrawHelper.scaledWidth(rect, 0.67327f, rect.left);
        DrawHelper.moveToScaled(rect, 0.13442f, rect.top, pathC, lx);
        lx = DrawHelper.scaledWidth(rect, 0.67404f, rect.left);
        DrawHelper.lineToScaled(rect, 0.13458f, rect.top, pathC, lx);
        lx = DrawHelper.scaledWidth(rect, 0.67921f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.13615f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68329f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.13955f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68517f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.14386f, rect.top);
        pathC.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.14781f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.15147f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.15881f, rect.top);
        pathC.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.15881f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.17445f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.2f, rect.top);
        pathC.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        DrawHelper.lineToScaled(rect, 0.2f, rect.top, pathC, lx);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.17445f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.15881f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.15881f, rect.top);
        pathC.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.15147f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.14781f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.31464f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.1445f, rect.top);
        pathC.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31483f, rect.left);
        DrawHelper.lineToScaled(rect, 0.14386f, rect.top, pathC, lx);
        lx = DrawHelper.scaledWidth(rect, 0.31671f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.13955f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.32079f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.13615f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.32596f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.13458f, rect.top);
        pathC.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.3307f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.13333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.3351f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.13333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.34391f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.13333f, rect.top);
        pathC.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.65609f, rect.left);
        DrawHelper.lineToScaled(rect, 0.13333f, rect.top, pathC, lx);
        lx = DrawHelper.scaledWidth(rect, 0.6649f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.13333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.6693f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.13333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.67327f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.13442f, rect.top);
        pathC.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        DrawHelper.closeAndReset(pathC, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(pathC, paint);

        // Body: the same x range as the bars, 0.31333 to 0.68667, and y from 0.35333 to 0.97333.
        // At 150 pixels that is y 53 to 146, matching bodyBounds. Unlike the bars, all four
        // corners are rounded.
        RectF bodyBounds = Buffers3.getBodyBounds();
        bodyBounds.set(rect.left + 47.0f, rect.top + 53.0f, rect.left + 103.0f, rect.top + 146.0f);
        Path bodyPath = Buffers3.getBodyPath();
        // This path holds two subpaths: a circle, closed below, then the rounded outline that
        // starts with the next moveTo. The circle runs top, left, bottom, right, and the outline
        // runs the other way (down the right side, across the bottom, up the left). Because of
        // that, the circle stays an unfilled hole under both winding and even-odd fill. If both
        // were traced in the same direction, winding fill would paint over the hole.
        bodyPath.reset();
        // The circle has center (0.5, 0.48) and radius 0.06667 on both axes. It starts and ends at
        // its top point (0.5, 0.41333). On a 150 by 150 rect that is a 10 pixel radius around (75,
        // 72).
        lx = DrawHelper.scaledWidth(rect, 0.5f, rect.left);
        DrawHelper.moveToScaled(rect, 0.41333f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.49524f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.41333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.4906f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.41383f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.48612f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.41478f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.45597f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.42116f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.43333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.44794f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.43333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.48f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        // From the left point on, each quarter of the circle is one cubic whose control points sit
        // 0.03682 from its ends. That is about 0.5523 of the 0.06667 radius (0.06667 × 0.5523 ≈
        // 0.03682), the usual offset for a cubic quarter circle. The top-left quarter is the one
        // split into two cubics.
        lx = DrawHelper.scaledWidth(rect, 0.43333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.51682f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.46318f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.54667f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.5f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.54667f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.53682f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.54667f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.56667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.51682f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.56667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.48f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.56667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.44318f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.53682f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.41333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.5f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.41333f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        bodyPath.close();
        lx = DrawHelper.scaledWidth(rect, 0.67327f, rect.left);
        DrawHelper.moveToScaled(rect, 0.35464f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.67404f, rect.left);
        DrawHelper.lineToScaled(rect, 0.35483f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.67921f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.35671f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68329f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.36079f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68517f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.36596f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.3707f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.3751f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.38391f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        // The straight right side runs from the end of the top-right corner at 0.38391 down to
        // 0.94276, where the bottom-right corner begins.
        DrawHelper.lineToScaled(rect, 0.94276f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.95156f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.68667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.95597f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.68536f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.95993f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.68517f, rect.left);
        DrawHelper.lineToScaled(rect, 0.9607f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.68329f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.96588f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.67921f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.96995f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.67404f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.97184f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.6693f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.97333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.6649f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.97333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.65609f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.97333f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.34391f, rect.left);
        DrawHelper.lineToScaled(rect, 0.97333f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.3351f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.97333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.3307f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.97333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.32673f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.97202f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.32596f, rect.left);
        DrawHelper.lineToScaled(rect, 0.97184f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.32079f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.96995f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.31671f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.96588f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.31483f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.9607f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.95597f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.95156f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.94276f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        DrawHelper.lineToScaled(rect, 0.38391f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.3751f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.31333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.3707f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.31464f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.36673f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.31483f, rect.left);
        DrawHelper.lineToScaled(rect, 0.36596f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.31671f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.36079f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.32079f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.35671f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.32596f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.35483f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.3307f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.35333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.3351f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.35333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.34391f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.35333f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.65609f, rect.left);
        DrawHelper.lineToScaled(rect, 0.35333f, rect.top, bodyPath, lx);
        lx = DrawHelper.scaledWidth(rect, 0.6649f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.35333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.6693f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.35333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.67327f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.35464f, rect.top);
        bodyPath.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        DrawHelper.closeAndReset(bodyPath, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(bodyPath, paint);

        // Corner shape: one closed outline with no hole, drawn in the lower right, within x
        // 0.79667 to 0.96667 and y 0.76 to 0.97. At 150 pixels its left edge at 119.5 and bottom
        // at 145.5 match boundsE.
        RectF boundsE = Buffers3.getBoundsE();
        boundsE.set(rect.left + 119.5f, rect.top + 114.48f, rect.left + 143.56f, rect.top + 145.5f);
        Path pathE = Buffers3.getCornerOutline();
        pathE.reset();
        lx = DrawHelper.scaledWidth(rect, 0.80333f, rect.left);
        DrawHelper.moveToScaled(rect, 0.82333f, rect.top, pathE, lx);
        lx = DrawHelper.scaledWidth(rect, 0.80333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.82333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.8f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.76f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.88333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.76333f, rect.top);
        pathE.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.96667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.76667f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.95667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.82333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.95667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.82333f, rect.top);
        pathE.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.95667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.82333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.95667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.85f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.93f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.87667f, rect.top);
        pathE.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.90333f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.90333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.88333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.92333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.88333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.92333f, rect.top);
        pathE.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.95667f, rect.left);
        // Straight edges: right to x 0.95667, down to the bottom at 0.97, then left along the
        // bottom to x 0.79667.
        DrawHelper.lineToScaled(rect, 0.92333f, rect.top, pathE, lx);
        lx = DrawHelper.scaledWidth(rect, 0.95667f, rect.left);
        DrawHelper.lineToScaled(rect, 0.97f, rect.top, pathE, lx);
        lx = DrawHelper.scaledWidth(rect, 0.79667f, rect.left);
        DrawHelper.lineToScaled(rect, 0.97f, rect.top, pathE, lx);
        lx = DrawHelper.scaledWidth(rect, 0.79667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.97f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.79667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.93667f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.80333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.93f, rect.top);
        pathE.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.81f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.92333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.89667f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.83667f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.89667f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.83667f, rect.top);
        pathE.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.89667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.83667f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.91f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.80333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.88333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.80333f, rect.top);
        pathE.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.85667f, rect.left);
        ly = DrawHelper.scaledHeight(rect, 0.80333f, rect.top);
        lx2 = DrawHelper.scaledWidth(rect, 0.86333f, rect.left);
        ly2 = DrawHelper.scaledHeight(rect, 0.82333f, rect.top);
        lx3 = DrawHelper.scaledWidth(rect, 0.86333f, rect.left);
        ly3 = DrawHelper.scaledHeight(rect, 0.82333f, rect.top);
        pathE.cubicTo(lx, ly, lx2, ly2, lx3, ly3);
        lx = DrawHelper.scaledWidth(rect, 0.80333f, rect.left);
        // The last edge returns to the starting point (0.80333, 0.82333). As with moveToScaled, lx
        // is the x and 0.82333 is the y, so the outline closes exactly where it began.
        DrawHelper.lineToCloseAndReset(rect, 0.82333f, rect.top, pathE, lx, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(pathE, paint);
    }
}
