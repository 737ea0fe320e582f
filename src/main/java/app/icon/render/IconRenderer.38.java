package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

/** 아이콘 벡터 좌표 데이터 -> 비트맵 */
public class IconRenderer {
    /* ─────── 드로잉 객체 풀 ─────── */

    public static class BubbleBuffers {
        /**
         * Same layout as the first four pairs of ExtraBuffers: one Paint and four bounds/path
         * pairs, all static and shared by every caller.
         */
        public static Paint paint     = new Paint();
        public static RectF bounds    = new RectF();
        public static Path  outline   = new Path();

        public static RectF boundsB   = new RectF();
        public static Path  innerOutline = new Path();

        public static RectF boundsC   = new RectF();
        public static Path  outerOutline = new Path();

        public static RectF boundsD   = new RectF();
        public static Path  pathD = new Path();
    }

    /**
     * Drawing objects reused by renderIcon5: one Path and one RectF per shape, plus one Paint
     * shared by all shapes. Because they are static, their contents outlive each call, so every
     * path is reset before it is rebuilt.
     */
    public static class ExtraBuffers {
        public static Paint paint       = new Paint();
        public static RectF bounds      = new RectF();
        public static Path  outline     = new Path();

        public static RectF boundsB     = new RectF();
        public static Path  innerOutline= new Path();

        public static RectF boundsC     = new RectF();
        public static Path  outerOutline= new Path();

        public static RectF boundsD     = new RectF();
        public static Path  pathD       = new Path();

        public static RectF boundsE     = new RectF();
        public static Path  cornerOutline = new Path();

        public static RectF boundsF     = new RectF();
        public static Path  edgeOutline = new Path();
    }

    /**
     * Renders the icon into a new bitmap of size.x by size.y pixels, with both sizes truncated to
     * int. It fills six shapes in one opaque color, and their coordinates are fractions that
     * DrawHelper scales against rect. Every call reuses the static ExtraBuffers objects, so two
     * calls must never run at the same time, on any thread.
     */
    public static Bitmap renderIcon5(PointF size, float r, float g, float b) {
        // A size component below 1 truncates to 0, and createBitmap then throws
        // IllegalArgumentException. Fractions are dropped, so 64.9 gives 64 pixels.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rect = new RectF(0, 0, size.x, size.y);
        // This Paint is shared static state, so each shape below sets its own style and color
        // before drawing.
        Paint paint = ExtraBuffers.paint;

        // r, g and b are expected in 0..1, and alpha is always 255. The cast truncates rather than
        // rounds, so 0.5 gives 127, not 128, and 1.0 gives 255.
        final int opaque = Color.argb(
                255,
                (int) (r * 255),
                (int) (g * 255),
                (int) (b * 255));

        // Path: outline
        ExtraBuffers.bounds.set(rect.left+4, rect.top+4, rect.left+103, rect.top+75);
        Path folder = ExtraBuffers.outline;
        // The reset is required because this Path still holds the previous call's contours.
        // Without it, shapes would pile up from one render to the next.
        folder.reset();

        // This is the first contour of this path. The second one starts at the next moveToScaled,
        // and the single drawPath below fills both.
        DrawHelper.moveToScaled(rect, 0.06404f, rect.top, folder, DrawHelper.scaledWidth(rect, 0.64542f,rect.left));
        DrawHelper.lineToScaled(rect, 0.06404f, rect.top, folder, DrawHelper.scaledWidth(rect, 0.06792f,rect.left));
        DrawHelper.lineToScaled(rect, 0.46263f, rect.top, folder, DrawHelper.scaledWidth(rect, 0.06792f,rect.left));
        DrawHelper.lineToScaled(rect, 0.46263f, rect.top, folder, DrawHelper.scaledWidth(rect, 0.64542f,rect.left));
        DrawHelper.lineToScaledClose(rect, 0.06404f, rect.top, folder, DrawHelper.scaledWidth(rect, 0.64542f,rect.left));

        DrawHelper.moveToScaled(rect, 0.02669f, rect.top, folder, DrawHelper.scaledWidth(rect, 0.68667f,rect.left));
        // Every point of this cubic shares x 0.68667, so it draws a straight vertical edge. The
        // same holds for the other cubics whose points all share one x or one y.
        folder.cubicTo(
                DrawHelper.scaledWidth(rect, 0.68667f, rect.left), DrawHelper.scaledHeight(rect, 0.02667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.68667f, rect.left), DrawHelper.scaledHeight(rect, 0.5f,rect.top),
                DrawHelper.scaledWidth(rect, 0.68667f, rect.left), DrawHelper.scaledHeight(rect, 0.5f,rect.top));
        DrawHelper.lineToScaled(rect, 0.5f, rect.top, folder, DrawHelper.scaledWidth(rect, 0.02667f, rect.left));
        DrawHelper.lineToScaled(rect, 0.02667f, rect.top, folder, DrawHelper.scaledWidth(rect, 0.02667f, rect.left));
        DrawHelper.lineToScaled(rect, 0.02667f, rect.top, folder, DrawHelper.scaledWidth(rect, 0.68667f, rect.left));
        DrawHelper.lineToCloseAndReset(
                rect, 0.02669f, rect.top,
                folder,
                DrawHelper.scaledWidth(rect, 0.68667f, rect.left),
                paint, 1);
        // Style and color are set after the helper call because the helper also receives this
        // paint. The fill then uses these values whatever the helper changed.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opaque);
        canvas.drawPath(folder, paint);

        // Path: inner outline
        ExtraBuffers.boundsB.set(rect.left+29, rect.top+25, rect.left+125, rect.top+96);
        Path innerFrame = ExtraBuffers.innerOutline;
        innerFrame.reset();

        DrawHelper.moveToScaled(rect, 0.16668f, rect.top, innerFrame, DrawHelper.scaledWidth(rect, 0.83333f, rect.left));
        innerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.83333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.16667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.83333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.64f, rect.top),
                DrawHelper.scaledWidth(rect, 0.83333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.64f, rect.top));
        DrawHelper.lineToScaled(rect, 0.64f, rect.top, innerFrame, DrawHelper.scaledWidth(rect, 0.19333f, rect.left));
        // The control and end points all sit at x 0.19333, so this cubic runs straight from y 0.64
        // to y 0.60667.
        innerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.19333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.64f, rect.top),
                DrawHelper.scaledWidth(rect, 0.19333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.62754f, rect.top),
                DrawHelper.scaledWidth(rect, 0.19333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.60667f, rect.top));
        DrawHelper.lineToScaled(rect, 0.60667f, rect.top, innerFrame, DrawHelper.scaledWidth(rect, 0.79333f, rect.left));
        innerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.79333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.60667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.79333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.60527f, rect.top),
                DrawHelper.scaledWidth(rect, 0.79333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.60263f, rect.top));
        innerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.79333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.60263f, rect.top),
                DrawHelper.scaledWidth(rect, 0.79333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.20404f, rect.top),
                DrawHelper.scaledWidth(rect, 0.79333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.20404f, rect.top));
        innerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.79333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.19004f, rect.top),
                DrawHelper.scaledWidth(rect, 0.79333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.17744f, rect.top),
                DrawHelper.scaledWidth(rect, 0.79333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.16667f, rect.top));
        DrawHelper.lineToScaled(rect, 0.16667f, rect.top, innerFrame, DrawHelper.scaledWidth(rect, 0.83333f, rect.left));
        DrawHelper.lineToCloseAndReset(
                rect, 0.16668f, rect.top,
                innerFrame,
                DrawHelper.scaledWidth(rect, 0.83333f, rect.left),
                paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opaque);
        canvas.drawPath(innerFrame, paint);

        // Path: outer outline
        ExtraBuffers.boundsC.set(rect.left+50, rect.top+46, rect.left+146, rect.top+117);
        Path outerFrame = ExtraBuffers.outerOutline;
        outerFrame.reset();

        DrawHelper.moveToScaled(rect, 0.30668f, rect.top, outerFrame, DrawHelper.scaledWidth(rect, 0.97333f, rect.left));
        outerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.97333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.30667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.97333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.78f, rect.top),
                DrawHelper.scaledWidth(rect, 0.97333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.78f, rect.top));
        DrawHelper.lineToScaled(rect, 0.78f, rect.top, outerFrame, DrawHelper.scaledWidth(rect, 0.33333f, rect.left));
        outerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.33333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.78f, rect.top),
                DrawHelper.scaledWidth(rect, 0.33333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.76754f, rect.top),
                DrawHelper.scaledWidth(rect, 0.33333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.74667f, rect.top));
        DrawHelper.lineToScaled(rect, 0.74667f, rect.top, outerFrame, DrawHelper.scaledWidth(rect, 0.93333f, rect.left));
        outerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.93333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.74667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.93333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.74527f, rect.top),
                DrawHelper.scaledWidth(rect, 0.93333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.74263f, rect.top));
        outerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.93333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.74263f, rect.top),
                DrawHelper.scaledWidth(rect, 0.93333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.34404f, rect.top),
                DrawHelper.scaledWidth(rect, 0.93333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.34404f, rect.top));
        outerFrame.cubicTo(
                DrawHelper.scaledWidth(rect, 0.93333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.33004f, rect.top),
                DrawHelper.scaledWidth(rect, 0.93333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.31744f, rect.top),
                DrawHelper.scaledWidth(rect, 0.93333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.30667f, rect.top));
        DrawHelper.lineToScaled(rect, 0.30667f, rect.top, outerFrame, DrawHelper.scaledWidth(rect, 0.97333f, rect.left));
        DrawHelper.lineToCloseAndReset(
                rect, 0.30668f, rect.top,
                outerFrame,
                DrawHelper.scaledWidth(rect, 0.97333f, rect.left),
                paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opaque);
        canvas.drawPath(outerFrame, paint);

        // Path: path D (apex)
        ExtraBuffers.boundsD.set(rect.left+125, rect.top+121, rect.left+145, rect.top+146);
        Path apex = ExtraBuffers.pathD;
        apex.reset();
        DrawHelper.moveToScaled(rect, 0.80667f, rect.top, apex, DrawHelper.scaledWidth(rect, 0.96667f, rect.left));
        apex.cubicTo(
                DrawHelper.scaledWidth(rect, 0.96667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.80667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.96667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.97333f, rect.top),
                DrawHelper.scaledWidth(rect, 0.96667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.97333f, rect.top));
        DrawHelper.lineToScaled(rect, 0.97333f, rect.top, apex, DrawHelper.scaledWidth(rect, 0.92667f, rect.left));
        apex.cubicTo(
                DrawHelper.scaledWidth(rect, 0.92667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.97333f, rect.top),
                DrawHelper.scaledWidth(rect, 0.92667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.9421f, rect.top),
                DrawHelper.scaledWidth(rect, 0.92667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.90667f, rect.top));
        // Every y here is 0.90667, so this cubic is a horizontal edge from x 0.92667 to x 0.87333.
        apex.cubicTo(
                DrawHelper.scaledWidth(rect, 0.92667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.90667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.89505f, rect.left),
                DrawHelper.scaledHeight(rect, 0.90667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.90667f, rect.top));
        apex.cubicTo(
                DrawHelper.scaledWidth(rect, 0.87333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.9421f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.97333f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.97333f, rect.top));
        DrawHelper.lineToScaled(rect, 0.97333f, rect.top, apex, DrawHelper.scaledWidth(rect, 0.83333f, rect.left));
        DrawHelper.lineToScaled(rect, 0.80667f, rect.top, apex, DrawHelper.scaledWidth(rect, 0.83333f, rect.left));
        DrawHelper.lineToScaled(rect, 0.80667f, rect.top, apex, DrawHelper.scaledWidth(rect, 0.87333f, rect.left));
        apex.cubicTo(
                DrawHelper.scaledWidth(rect, 0.87333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.80667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.83408f, rect.top),
                DrawHelper.scaledWidth(rect, 0.87333f, rect.left),
                DrawHelper.scaledHeight(rect, 0.86667f, rect.top));
        DrawHelper.lineToScaled(rect, 0.86667f, rect.top, apex, DrawHelper.scaledWidth(rect, 0.92667f, rect.left));
        apex.cubicTo(
                DrawHelper.scaledWidth(rect, 0.92667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.83408f, rect.top),
                DrawHelper.scaledWidth(rect, 0.92667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.80667f, rect.top),
                DrawHelper.scaledWidth(rect, 0.92667f, rect.left),
                DrawHelper.scaledHeight(rect, 0.80667f, rect.top));
        DrawHelper.lineToScaled(rect, 0.80667f, rect.top, apex, DrawHelper.scaledWidth(rect, 0.96667f, rect.left));
        DrawHelper.lineToCloseAndReset(
                rect, 0.80667f, rect.top,
                apex,
                DrawHelper.scaledWidth(rect, 0.96667f, rect.left),
                paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opaque);
        canvas.drawPath(apex, paint);

        // Path: rectangle E
        ExtraBuffers.boundsE.set(
                rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect,0.89333f,0.5f)),
                rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect,0.02667f, 0.5f)),
                rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect,0.93333f,0.5f)),
                rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect,0.16f, 0.5f)));
        // Each edge above is floored to a whole pixel before rect.left or rect.top is added, so
        // the sides fall on the pixel grid. The rectangle spans 0.04 of the width (0.93333 -
        // 0.89333) and 0.13333 of the height (0.16 - 0.02667).
        Path panelCorner = ExtraBuffers.cornerOutline;
        panelCorner.reset();
        // The four corners are read back from boundsE, so the path always matches the floored
        // bounds.
        panelCorner.moveTo(ExtraBuffers.boundsE.left, ExtraBuffers.boundsE.top);
        panelCorner.lineTo(ExtraBuffers.boundsE.right, ExtraBuffers.boundsE.top);
        panelCorner.lineTo(ExtraBuffers.boundsE.right, ExtraBuffers.boundsE.bottom);
        DrawHelper.lineToAndClose(
                panelCorner,
                ExtraBuffers.boundsE.left,
                ExtraBuffers.boundsE.bottom,
                paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opaque);
        canvas.drawPath(panelCorner, paint);

        // Path: rectangle F
        ExtraBuffers.boundsF.set(
                rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect,0.84667f,0.5f)),
                rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect,0.07333f, 0.5f)),
                rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect,0.98f,0.5f)),
                rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect,0.11333f, 0.5f)));
        // Rectangle F swaps E's proportions, spanning 0.13333 of the width and 0.04 of the height.
        // Both are centered on about (0.91333, 0.09333), so they cross at their middles, though
        // flooring can shift either one by a pixel.
        Path panelEdge = ExtraBuffers.edgeOutline;
        panelEdge.reset();
        panelEdge.moveTo(ExtraBuffers.boundsF.left, ExtraBuffers.boundsF.top);
        panelEdge.lineTo(ExtraBuffers.boundsF.right, ExtraBuffers.boundsF.top);
        panelEdge.lineTo(ExtraBuffers.boundsF.right, ExtraBuffers.boundsF.bottom);
        DrawHelper.lineToAndClose(
                panelEdge,
                ExtraBuffers.boundsF.left,
                ExtraBuffers.boundsF.bottom,
                paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(opaque);
        canvas.drawPath(panelEdge, paint);

        // A new bitmap is created on every call, and only the drawing objects are shared between
        // calls.
        return bitmap;
    }

}
