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
    /**
     * Shared static scratch objects that every call reuses instead of allocating new ones. Each
     * layer resets its own path before building it. The paint's style and color are set again
     * before each draw because the paint keeps whatever an earlier call left in it. Since every
     * call writes these same objects, two renders must not run at the same time on different
     * threads.
     */
    public static class PathBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF boundsTwo = new RectF();
        public static Path innerOutline = new Path();
        public static RectF boundsThree = new RectF();
        public static Path outerOutline = new Path();
        public static RectF boundsFour = new RectF();
        public static Path pathFour = new Path();
    }

    /**
     * Draws four filled shapes in one opaque color onto a new, fully transparent ARGB_8888 bitmap
     * and returns that bitmap. The bitmap size is size truncated to int, so 150.9 x 150.2 gives
     * 150 x 150. A side that truncates to 0 or less makes Bitmap.createBitmap throw
     * IllegalArgumentException. r, g and b are expected in 0..1.
     */
    public static Bitmap renderLayeredIcon(PointF size, float r, float g, float b) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Kept in float, so the shapes are placed against the untruncated size. That size can be
        // up to almost one pixel wider or taller than the bitmap itself.
        RectF originalBounds = new RectF(0.f, 0.f, size.x, size.y);

        // Pre-define paint
        Paint pathPaint = PathBuffers.paint;
        // Each channel is truncated, not rounded: 0.5 gives 127, and only 1.0 reaches 255. Alpha
        // is always 255.
        int pathColor = Color.argb(255, (int) (r * 255), (int) (g * 255), (int) (b * 255));
        RectF pathBounds;
        Path path;

        // First layer
        {
            pathBounds = PathBuffers.bounds;
            pathBounds.set(originalBounds.left + 4.0f, originalBounds.top + 4.0f, originalBounds.left + 103.0f, originalBounds.top + 75.0f);

            path = PathBuffers.outline;
            // The buffer still holds the path from the previous call. Without this reset the new
            // outline would be appended to the old one.
            path.reset();

            // Despite its name, lineLength holds the scaled x coordinate for the next call. The
            // fraction passed alongside originalBounds.top is the y. Coordinates are given as
            // fractions between 0 and 1 together with originalBounds.
            float lineLength;
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.64542f, originalBounds.left);
            // This first subpath is the inner rectangle, x 0.06792..0.64542 and y
            // 0.06404..0.46263. It is traced from the top-right corner leftwards, then down and
            // back right. The outer rectangle after it runs the other way round. Under a non-zero
            // winding fill, two rectangles traced in the same direction would both be filled, so
            // keep the directions opposite when reordering points.
            DrawHelper.moveToScaled(originalBounds, 0.06404f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.06792f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.06404f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.06792f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.46263f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.64542f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.46263f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.64542f, originalBounds.left);
            DrawHelper.lineToScaledClose(originalBounds, 0.06404f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.68667f, originalBounds.left);
            DrawHelper.moveToScaled(originalBounds, 0.02669f, originalBounds.top, path, lineLength);
            {
                // All four points of this cubic share x 0.68667, so it draws a straight vertical
                // edge rather than a curve. Every cubicTo below likewise keeps either x or y fixed
                // and so also draws a straight line.
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.68667f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.02667f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.68667f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.50000f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.68667f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.50000f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.02667f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.5f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.02667f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.02667f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.68667f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.02667f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.68667f, originalBounds.left);
            DrawHelper.lineToCloseAndReset(originalBounds, 0.02669f, originalBounds.top, path, lineLength, pathPaint, 1);
            // Set after lineToCloseAndReset, which is handed this same paint, so these are the
            // values the draw actually uses.
            pathPaint.setStyle(Paint.Style.FILL);
            pathPaint.setColor(pathColor);
            canvas.drawPath(path, pathPaint);
        }

        // Second layer
        {
            // Layers are drawn in order onto the same canvas with the same opaque color and
            // default paint settings, so where they overlap the drawing order does not change the
            // pixels.
            pathBounds = PathBuffers.boundsTwo;
            pathBounds.set(originalBounds.left + 29.0f, originalBounds.top + 25.0f, originalBounds.left + 125.0f, originalBounds.top + 96.0f);

            path = PathBuffers.innerOutline;
            path.reset();

            float lineLength;
            // The second layer is an L-shaped strip along the right and bottom edges of the
            // rectangle x 0.19333..0.83333, y 0.16667..0.64. The strip is 0.04 of the width and
            // 0.03333 of the height thick, which is 6 px and 5 px on a 150 x 150 icon.
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.83333f, originalBounds.left);
            DrawHelper.moveToScaled(originalBounds, 0.16668f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.83333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.16667f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.83333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.64000f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.83333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.64000f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.19333f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.64f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.19333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.64000f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.19333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.62754f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.19333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.60667f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.60667f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.60667f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.60527f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.60263f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.60263f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.20404f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.20404f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.19004f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.17744f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.79333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.16667f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.83333f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.16667f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.83333f, originalBounds.left);
            DrawHelper.lineToCloseAndReset(originalBounds, 0.16668f, originalBounds.top, path, lineLength, pathPaint, 1);
            pathPaint.setStyle(Paint.Style.FILL);
            pathPaint.setColor(pathColor);
            canvas.drawPath(path, pathPaint);
        }

        // Third layer
        {
            pathBounds = PathBuffers.boundsThree;
            pathBounds.set(originalBounds.left + 50.0f, originalBounds.top + 46.0f, originalBounds.left + 146.0f, originalBounds.top + 117.0f);

            path = PathBuffers.outerOutline;
            path.reset();

            float lineLength;
            // The same strip as the second layer, moved 0.14 further right and down (21 px on a
            // 150 px icon), so it spans x 0.33333..0.97333 and y 0.30667..0.78.
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.97333f, originalBounds.left);
            DrawHelper.moveToScaled(originalBounds, 0.30668f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.97333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.30667f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.97333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.78000f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.97333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.78000f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.33333f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.78f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.33333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.78000f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.33333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.76754f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.33333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.74667f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.74667f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.74667f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.74527f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.74263f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.74263f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.34404f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.34404f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.33004f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.31744f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.93333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.30667f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.97333f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.30667f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.97333f, originalBounds.left);
            DrawHelper.lineToCloseAndReset(originalBounds, 0.30668f, originalBounds.top, path, lineLength, pathPaint, 1);
            pathPaint.setStyle(Paint.Style.FILL);
            pathPaint.setColor(pathColor);
            canvas.drawPath(path, pathPaint);
        }

        // Fourth layer
        {
            pathBounds = PathBuffers.boundsFour;
            pathBounds.set(originalBounds.left + 125.0f, originalBounds.top + 121.0f, originalBounds.left + 145.0f, originalBounds.top + 146.0f);

            path = PathBuffers.pathFour;
            path.reset();

            float lineLength;
            // The fourth layer is one closed outline spanning y 0.80667..0.97333. It forms two
            // uprights, at x 0.83333..0.87333 and x 0.92667..0.96667, joined by a bar between y
            // 0.86667 and y 0.90667.
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.96667f, originalBounds.left);
            DrawHelper.moveToScaled(originalBounds, 0.80667f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.96667f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.80667f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.96667f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.97333f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.96667f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.97333f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.92667f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.97333f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.92667f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.97333f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.92667f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.94210f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.92667f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.90667f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.92667f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.90667f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.89505f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.90667f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.87333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.90667f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.87333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.94210f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.87333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.97333f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.87333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.97333f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.83333f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.97333f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.83333f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.80667f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.87333f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.80667f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.87333f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.80667f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.87333f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.83408f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.87333f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.86667f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.92667f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.86667f, originalBounds.top, path, lineLength);
            {
                final float cx1 = DrawHelper.scaledWidth(originalBounds, 0.92667f, originalBounds.left);
                final float cy1 = DrawHelper.scaledHeight(originalBounds, 0.83408f, originalBounds.top);
                final float cx2 = DrawHelper.scaledWidth(originalBounds, 0.92667f, originalBounds.left);
                final float cy2 = DrawHelper.scaledHeight(originalBounds, 0.80667f, originalBounds.top);
                final float x = DrawHelper.scaledWidth(originalBounds, 0.92667f, originalBounds.left);
                final float y = DrawHelper.scaledHeight(originalBounds, 0.80667f, originalBounds.top);
                path.cubicTo(cx1, cy1, cx2, cy2, x, y);
            }
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.96667f, originalBounds.left);
            DrawHelper.lineToScaled(originalBounds, 0.80667f, originalBounds.top, path, lineLength);
            lineLength = DrawHelper.scaledWidth(originalBounds, 0.96667f, originalBounds.left);
            DrawHelper.lineToCloseAndReset(originalBounds, 0.80667f, originalBounds.top, path, lineLength, pathPaint, 1);
            pathPaint.setStyle(Paint.Style.FILL);
            pathPaint.setColor(pathColor);
            canvas.drawPath(path, pathPaint);
        }
        return bitmap;
    }

    public static class HaloBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }
}
