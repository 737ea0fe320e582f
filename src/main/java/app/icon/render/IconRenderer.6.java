package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

public class IconRenderer {

    // Shared scratch objects reused by renderIcon to avoid allocations.
    public static class DrawBuffers3 {
        /**
         * State carries over between calls. renderIcon sets style and colour before each draw, but
         * any attribute it doesn't set keeps whatever an earlier user left.
         */
        public static Paint paint = new Paint();
        public static RectF outlineRect = new RectF();
        public static Path outlinePath = new Path();
        public static RectF innerRect = new RectF();
        public static Path arrowPath = new Path();
    }

    /**
     * Builds a new ARGB_8888 bitmap of iconSize and draws two rounded bracket contours and a solid
     * rectangle between them, all in one opaque colour. r, g and b are expected in 0..1. The
     * returned bitmap is new on every call, but the path and paint objects are shared, so calls
     * must not overlap across threads.
     */
    public static Bitmap renderIcon(PointF iconSize, float r, float g, float b) {
        // The casts truncate toward zero, so 48.9 x 48.9 gives a 48 x 48 bitmap. Either side below
        // 1 makes createBitmap throw IllegalArgumentException.
        Bitmap bmp = Bitmap.createBitmap((int) iconSize.x, (int) iconSize.y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        RectF outerRect = new RectF(0, 0, iconSize.x, iconSize.y);
        Paint paint = DrawBuffers3.paint;
        // Each channel is truncated, not rounded, so 0.5 becomes 127. Color.argb does not clamp,
        // so a channel outside 0..1 spills into the neighbouring bytes.
        int iconColor = Color.argb(255, (int) (r * 255), (int) (g * 255), (int) (b * 255));

        // Draw background
        RectF outlineRect = DrawBuffers3.outlineRect;
        outlineRect.set(outerRect.left, outerRect.top + 26, outerRect.left + 150, outerRect.top + 126);
        Path path = DrawBuffers3.outlinePath;
        // The path is shared, so without this reset the previous call's contours would be drawn
        // again.
        path.reset();
        // This first contour is the right bracket. It runs from y 0.17333 to 0.84 and has rounded
        // corners, and its inner edge is at x 0.94. Positions are fractions of outerRect, so the
        // shape scales with iconSize.
        DrawHelper.moveToScaled(outerRect, 0.20667F, outerRect.top, path, outerRect.left + outerRect.width());
        DrawHelper.lineToScaled(outerRect, 0.80667F, outerRect.top, path, outerRect.left + outerRect.width());
        path.cubicTo(outerRect.left+outerRect.width(),                  DrawHelper.scaledHeight(outerRect, 0.82508F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.98508F, outerRect.left),              DrawHelper.scaledHeight(outerRect, 0.84F, outerRect.top), 
                     DrawHelper.scaledWidth(outerRect, 0.96667F, outerRect.left),              DrawHelper.scaledHeight(outerRect, 0.84F, outerRect.top));
        DrawHelper.lineToScaled(outerRect, 0.84F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.80667F, outerRect.left));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.80667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.81948F, outerRect.top), 
                     DrawHelper.scaledWidth(outerRect, 0.80667F, outerRect.left),              DrawHelper.scaledHeight(outerRect, 0.79709F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.80667F, outerRect.left),              DrawHelper.scaledHeight(outerRect, 0.77333F, outerRect.top));
        DrawHelper.lineToScaled(outerRect, 0.77333F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.90667F, outerRect.left));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.92508F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.77333F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.94F, outerRect.left),                  DrawHelper.scaledHeight(outerRect, 0.75841F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.94F, outerRect.left),                  DrawHelper.scaledHeight(outerRect, 0.74F, outerRect.top));
        DrawHelper.lineToScaled(outerRect, 0.27333F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.94F, outerRect.left));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.94F, outerRect.left),                  DrawHelper.scaledHeight(outerRect, 0.25492F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.92508F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.24F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.90667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.24F, outerRect.top));
        DrawHelper.lineToScaled(outerRect, 0.24F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.80667F, outerRect.left));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.80667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.2135F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.80667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.19086F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.80667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.17333F, outerRect.top));
        DrawHelper.lineToScaled(outerRect, 0.17333F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.96667F, outerRect.left));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.98508F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.17333F, outerRect.top),
                     outerRect.left + outerRect.width(),              DrawHelper.scaledHeight(outerRect, 0.18826F, outerRect.top),
                     outerRect.left + outerRect.width(),              DrawHelper.scaledHeight(outerRect, 0.20667F, outerRect.top));
        path.close();
        // The second contour is the left bracket, using the same vertical fractions. Its inner
        // edge is at x 0.07333. The two contours never overlap, so the path's fill type does not
        // change what gets filled.
        DrawHelper.moveToScaled(outerRect, 0.24F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left));
        DrawHelper.lineToScaled(outerRect, 0.24F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.10667F, outerRect.left));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.08826F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.24F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.07333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.25492F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.07333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.27333F, outerRect.top));
        // These cubics keep x fixed at 0.07333, so together they draw one straight vertical edge.
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.07333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.27333F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.07333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.30599F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.07333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.35403F, outerRect.top));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.07333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.48758F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.07333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.74F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.07333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.74F, outerRect.top));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.07333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.75841F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.08826F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.77333F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.10667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.77333F, outerRect.top));
        DrawHelper.lineToScaled(outerRect, 0.77333F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left));
        // This short step and the following cubic both stay at x 0.20667, so they continue one
        // straight vertical segment down to 0.84.
        DrawHelper.lineToScaled(outerRect, 0.77885F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.80056F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.82107F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.84F, outerRect.top));
        DrawHelper.lineToScaled(outerRect, 0.84F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.03333F, outerRect.left));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.01492F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.84F, outerRect.top),
                     outerRect.left,                                  DrawHelper.scaledHeight(outerRect, 0.82508F, outerRect.top),
                     outerRect.left,                                  DrawHelper.scaledHeight(outerRect, 0.80667F, outerRect.top));
        path.cubicTo(outerRect.left,                                    DrawHelper.scaledHeight(outerRect, 0.80667F, outerRect.top),
                     outerRect.left,                                  DrawHelper.scaledHeight(outerRect, 0.71945F, outerRect.top),
                     outerRect.left,                                  DrawHelper.scaledHeight(outerRect, 0.61153F, outerRect.top));
        path.cubicTo(outerRect.left,                                    DrawHelper.scaledHeight(outerRect, 0.43637F, outerRect.top),
                     outerRect.left,                                  DrawHelper.scaledHeight(outerRect, 0.20667F, outerRect.top),
                     outerRect.left,                                  DrawHelper.scaledHeight(outerRect, 0.20667F, outerRect.top));
        path.cubicTo(outerRect.left,                                    DrawHelper.scaledHeight(outerRect, 0.18826F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.01492F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.17333F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.03333F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.17333F, outerRect.top));
        DrawHelper.lineToScaled(outerRect, 0.17333F, outerRect.top, path, DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left));
        path.cubicTo(DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.19086F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.2135F, outerRect.top),
                     DrawHelper.scaledWidth(outerRect, 0.20667F, outerRect.left),               DrawHelper.scaledHeight(outerRect, 0.24F, outerRect.top));
        DrawHelper.closeAndReset(path, paint, 1);

        // Fill Background
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        c.drawPath(path, paint);

        // Inner Rect
        RectF innerRect = DrawBuffers3.innerRect;
        // Passing 0.5 as the base and flooring rounds each edge to a whole pixel offset from
        // outerRect. For example, a scaled value of 20.6 becomes floor(21.1) = 21.
        innerRect.set(
            outerRect.left + (float) Math.floor(DrawHelper.scaledWidth(outerRect, 0.14F, 0.5F)),
            outerRect.top + (float) Math.floor(DrawHelper.scaledHeight(outerRect, 0.30667F, 0.5F)),
            outerRect.left + (float) Math.floor(DrawHelper.scaledWidth(outerRect, 0.87333F, 0.5F)),
            outerRect.top + (float) Math.floor(DrawHelper.scaledHeight(outerRect, 0.70667F, 0.5F))
        );
        // Despite its name, this path is a plain rectangle over innerRect. It spans x
        // 0.14..0.87333 and y 0.30667..0.70667, which lies inside the brackets' inner edges, so a
        // transparent gap remains around it. Reset is needed because the path is shared.
        Path arrowPath = DrawBuffers3.arrowPath;
        arrowPath.reset();
        arrowPath.moveTo(innerRect.left, innerRect.top);
        arrowPath.lineTo(innerRect.right, innerRect.top);
        arrowPath.lineTo(innerRect.right, innerRect.bottom);
        DrawHelper.lineToAndClose(arrowPath, innerRect.left, innerRect.bottom, paint, 1);

        // Draw Inner Rect
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        c.drawPath(arrowPath, paint);
        return bmp;
    }

}
