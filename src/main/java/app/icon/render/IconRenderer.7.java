package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

/*
 * Draws icon shapes into new bitmaps, using a small set of shared paint, rectangle and path holders.
 */
public class IconRenderer
{
    /**
     * Shared by every call to render, so each path is reset before it is rebuilt and nothing from
     * an earlier icon carries over.
     */
    public static class IconShapeI
    {
        public static Paint paint = new Paint();

        public static RectF bodyRect = new RectF();
        public static Path bodyPath = new Path();

        public static RectF rightRect = new RectF();
        public static Path rightPath = new Path();

        public static RectF leftRect = new RectF();
        public static Path leftPath = new Path();
    }

    /**
     * Draws a filled frame with a bracket on each side, all in one opaque color. r, g and b are
     * expected in 0 to 1.
     */
    public static Bitmap render(PointF sz, float r, float g, float b)
    {
        // The size is truncated to whole pixels, so 64.9 becomes 64. A width or height under 1
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap((int)sz.x, (int)sz.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF scaled = new RectF(0, 0, sz.x, sz.y);

        Paint paint = IconShapeI.paint;
        // Each channel is truncated, not rounded: 0.5 gives 127.
        int color = Color.argb(0xFF,(int)(r * 255),(int)(g * 255),(int)(b * 255));


        //  body
        //
        RectF body = IconShapeI.bodyRect;
        // These bounds are fixed pixel offsets and do not scale with sz. They match the path only
        // on a 150-pixel icon, where 0.01333 × 150 = 2 and 0.14667 × 150 = 22.
        body.set(scaled.left + 2, scaled.top + 22, scaled.left + 150 - 2, scaled.top + 149 - 22);

        Path trianglepath = IconShapeI.bodyPath;
        trianglepath.reset();

        // Path points are fractions of the bitmap's width and height, so the shape scales with sz.
        float x0 = DrawHelper.scaledWidth(scaled, 0.92583f, scaled.left);

        // The inner rectangle is traced in the opposite direction to the outer one below. Under
        // the path's winding fill this leaves the center empty, so a frame is drawn rather than a
        // solid block.
        DrawHelper.moveToScaled(scaled, 0.20193f, scaled.top, trianglepath, x0);
        DrawHelper.lineToScaled(scaled, 0.20193f, scaled.top, trianglepath, DrawHelper.scaledWidth(scaled, 0.07417f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.7914f, scaled.top, trianglepath, DrawHelper.scaledWidth(scaled, 0.07417f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.7914f, scaled.top, trianglepath, DrawHelper.scaledWidth(scaled, 0.92583f, scaled.left));
        DrawHelper.lineToScaledClose(scaled, 0.20193f, scaled.top, trianglepath, DrawHelper.scaledWidth(scaled, 0.92583f, scaled.left));

        DrawHelper.moveToScaled(scaled, 0.1467f, scaled.top, trianglepath, DrawHelper.scaledWidth(scaled, 0.98667f, scaled.left));
        // All control points share one x, so this curve is a straight vertical edge.
        trianglepath.cubicTo( DrawHelper.scaledWidth(scaled, 0.98667f, scaled.left), DrawHelper.scaledHeight(scaled, 0.14667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.98667f, scaled.left), DrawHelper.scaledHeight(scaled, 0.84667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.98667f, scaled.left), DrawHelper.scaledHeight(scaled, 0.84667f, scaled.top));
        DrawHelper.lineToScaled(scaled, 0.84667f, scaled.top, trianglepath, DrawHelper.scaledWidth(scaled, 0.01333f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.14667f, scaled.top, trianglepath, DrawHelper.scaledWidth(scaled, 0.01333f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.14667f, scaled.top, trianglepath, DrawHelper.scaledWidth(scaled, 0.98667f, scaled.left));
        DrawHelper.lineToCloseAndReset(scaled, 0.1467f, scaled.top, trianglepath, DrawHelper.scaledWidth(scaled, 0.98667f, scaled.left), paint, 1);

        // Style and color are set after the path is built, because the shared paint has just been
        // handed to lineToCloseAndReset and may hold another call's state.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(trianglepath, paint);

        //
        // right bracket
        //
        RectF right = IconShapeI.rightRect;
        // On a 150-pixel icon these edges match the path: 0.59333 × 150 = 89 and 0.8 × 150 = 120.
        right.set(scaled.left + 89, scaled.top + 43, scaled.left + 149 - 29, scaled.top + 149 - 43);

        Path rightpath = IconShapeI.rightPath;
        rightpath.reset();

        DrawHelper.moveToScaled(scaled, 0.28668f, scaled.top, rightpath, DrawHelper.scaledWidth(scaled, 0.8f, scaled.left));
        // These curves are straight runs down x = 0.8, split at the same heights as the inner
        // edge. The left bracket uses the same heights, so both brackets line up.
        rightpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.28667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.30667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.32667f, scaled.top));
        rightpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.34667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.36667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.36667f, scaled.top));
        rightpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.43209f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.56124f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.62667f, scaled.top));
        rightpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.65112f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.66667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.66667f, scaled.top));
        rightpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.68667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.70667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), DrawHelper.scaledHeight(scaled, 0.70667f, scaled.top));

        // The outline turns inward at the bottom, runs up the inner edge at x = 0.72, and turns
        // back out at the top, making a "]" shape.
        DrawHelper.lineToScaled(scaled, 0.70667f, scaled.top, rightpath, DrawHelper.scaledWidth(scaled, 0.59333f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.62667f, scaled.top, rightpath, DrawHelper.scaledWidth(scaled, 0.59333f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.62667f, scaled.top, rightpath, DrawHelper.scaledWidth(scaled, 0.72f, scaled.left));

        rightpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.72f, scaled.left), DrawHelper.scaledHeight(scaled, 0.56124f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.72f, scaled.left), DrawHelper.scaledHeight(scaled, 0.43209f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.72f, scaled.left), DrawHelper.scaledHeight(scaled, 0.36667f, scaled.top));
        DrawHelper.lineToScaled(scaled, 0.36667f, scaled.top, rightpath, DrawHelper.scaledWidth(scaled, 0.59333f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.28667f, scaled.top, rightpath, DrawHelper.scaledWidth(scaled, 0.59333f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.28667f, scaled.top, rightpath, DrawHelper.scaledWidth(scaled, 0.8f, scaled.left));
        DrawHelper.lineToCloseAndReset(scaled, 0.28668f, scaled.top, rightpath, DrawHelper.scaledWidth(scaled, 0.8f, scaled.left), paint, 1);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(rightpath, paint);

        //
        // left bracket
        //
        RectF left = IconShapeI.leftRect;
        left.set(scaled.left + 30, scaled.top + 43, scaled.left + 90 - 29, scaled.top + 149 - 43);

        Path leftpath = IconShapeI.leftPath;
        leftpath.reset();

        // This mirrors the right bracket about the vertical center: each x is 1 minus the right
        // bracket's x, so 0.8 becomes 0.2, 0.59333 becomes 0.40667 and 0.72 becomes 0.28.
        DrawHelper.moveToScaled(scaled, 0.28668f, scaled.top, leftpath, DrawHelper.scaledWidth(scaled, 0.2f, scaled.left));
        leftpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.28667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.30667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.32667f, scaled.top));
        leftpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.34667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.36667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.36667f, scaled.top));
        leftpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.43209f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.56124f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.62667f, scaled.top));
        leftpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.65112f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.66667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.66667f, scaled.top));
        leftpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.68667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.70667f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), DrawHelper.scaledHeight(scaled, 0.70667f, scaled.top));

        DrawHelper.lineToScaled(scaled, 0.70667f, scaled.top, leftpath, DrawHelper.scaledWidth(scaled, 0.40667f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.62667f, scaled.top, leftpath, DrawHelper.scaledWidth(scaled, 0.40667f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.62667f, scaled.top, leftpath, DrawHelper.scaledWidth(scaled, 0.28f, scaled.left));

        leftpath.cubicTo( DrawHelper.scaledWidth(scaled, 0.28f, scaled.left), DrawHelper.scaledHeight(scaled, 0.56124f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.28f, scaled.left), DrawHelper.scaledHeight(scaled, 0.43209f, scaled.top),
                DrawHelper.scaledWidth(scaled, 0.28f, scaled.left), DrawHelper.scaledHeight(scaled, 0.36667f, scaled.top));
        DrawHelper.lineToScaled(scaled, 0.36667f, scaled.top, leftpath, DrawHelper.scaledWidth(scaled, 0.40667f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.28667f, scaled.top, leftpath, DrawHelper.scaledWidth(scaled, 0.40667f, scaled.left));
        DrawHelper.lineToScaled(scaled, 0.28667f, scaled.top, leftpath, DrawHelper.scaledWidth(scaled, 0.2f, scaled.left));
        DrawHelper.lineToCloseAndReset(scaled, 0.28668f, scaled.top, leftpath, DrawHelper.scaledWidth(scaled, 0.2f, scaled.left), paint, 1);

        // Drawn in the same color as the body, so the order of the three fills does not change the
        // result.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(leftpath, paint);

        return bitmap;
    }
}
