package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

/**
 * Renders icons into new bitmaps. Every call reuses the static Paint, Path and RectF objects in
 * CornerBuffers, so calls must not run concurrently or from inside one another. Each block resets
 * its path and sets the paint again before drawing.
 */
public class IconRenderer {

    /**
     * 渲染 Icon
     */
    public static Bitmap renderIcon9(PointF size, float r, float g, float b) {

        // Width and height are truncated, so a size of 48.9 × 48.9 gives a 48 × 48 bitmap. A size
        // under 1 on either axis makes createBitmap throw. The bitmap is new on every call and
        // belongs to the caller.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The drawing rectangle keeps the unrounded size. With 48.9 the shapes are laid out over
        // 48.9 pixels, and anything past pixel 48 is clipped.
        RectF rect = new RectF(0, 0, size.x, size.y);
        // This paint is shared. Whatever style or colour an earlier user left on it is still set
        // here, which is why both blocks set style and colour right before drawing.
        Paint paint = CornerBuffers.drawPaint;
        // r, g and b are fractions in 0..1, each scaled by 255 and truncated, so 0.5 becomes 127
        // and 1.0 becomes 255. Alpha is always 255, so the icon is fully opaque.
        int strokeColor = Color.argb(255, (int) (r * 255), (int) (g * 255), (int) (b * 255));

        {
            RectF bound = CornerBuffers.bounds;
            bound.set(rect.left + 4.0f, 4.0f + rect.top, rect.left + 103.0f, rect.top + 75.0f);

            Path path = CornerBuffers.firstPath;
            // The path is static and keeps the previous call's contours until reset. Without this,
            // the shapes from earlier calls would pile up.
            path.reset();

            // 第一个多边形
            DrawHelper.moveToScaled(rect, 0.06404f, rect.top, path, DrawHelper.scaledWidth(rect, 0.64542f, rect.left));
            // This contour runs left along the top, down, then right along the bottom. That is the
            // opposite turning direction to the second contour, which surrounds it. With both
            // contours in one path, the inner rectangle stays unfilled under both the winding and
            // even-odd fill types, which leaves a frame.
            DrawHelper.lineToScaled(rect, 0.06404f, rect.top, path, DrawHelper.scaledWidth(rect, 0.06792f, rect.left));
            DrawHelper.lineToScaled(rect, 0.46263f, rect.top, path, DrawHelper.scaledWidth(rect, 0.06792f, rect.left));
            DrawHelper.lineToScaled(rect, 0.46263f, rect.top, path, DrawHelper.scaledWidth(rect, 0.64542f, rect.left));
            DrawHelper.lineToScaledClose(rect, 0.06404f, rect.top, path, DrawHelper.scaledWidth(rect, 0.64542f, rect.left));

            // 第二个多边形
            DrawHelper.moveToScaled(rect, 0.02669f, rect.top, path, DrawHelper.scaledWidth(rect, 0.68667f, rect.left));
            {
                // All four points share the same x, so this cubic is a straight vertical edge from
                // the top down to half the height.
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.68667f, rect.left), DrawHelper.scaledHeight(rect, 0.02667f, rect.top), DrawHelper.scaledWidth(rect, 0.68667f, rect.left), DrawHelper.scaledHeight(rect, 0.5f, rect.top), DrawHelper.scaledWidth(rect, 0.68667f, rect.left), DrawHelper.scaledHeight(rect, 0.5f, rect.top));

                DrawHelper.lineToScaled(rect, 0.5f, rect.top, path, DrawHelper.scaledWidth(rect, 0.02667f, rect.left));
                DrawHelper.lineToScaled(rect, 0.02667f, rect.top, path, DrawHelper.scaledWidth(rect, 0.02667f, rect.left));
                DrawHelper.lineToScaled(rect, 0.02667f, rect.top, path, DrawHelper.scaledWidth(rect, 0.68667f, rect.left));

                DrawHelper.lineToCloseAndReset(rect, 0.02669f, rect.top, path, DrawHelper.scaledWidth(rect, 0.68667f, rect.left), paint, 1);
            }

            // This is set after the helper calls that receive the paint, so the canvas uses this
            // fill style and colour.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(strokeColor);
            canvas.drawPath(path, paint);
        }

        {
            RectF bound = CornerBuffers.innerBounds;
            bound.set(125.0f + rect.left, 5.0f + rect.top, rect.left + 146.63f, rect.top + 33.31f);

            Path path = CornerBuffers.innerOutline;
            // As in the first block, the static path must be cleared before the new outline is
            // built.
            path.reset();

            // This is a single closed outline of curves that starts and ends at the same point, so
            // closing it adds no visible segment. Its x range of about 0.83 to 0.98 and y range of
            // 0.03 to 0.22 place it in the top-right corner, clear of the frame, which ends at x
            // 0.68667.
            DrawHelper.moveToScaled(rect, 0.22128f, rect.top, path, DrawHelper.scaledWidth(rect, 0.89082f, rect.left));
            {
                {
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.86502f, rect.left), DrawHelper.scaledHeight(rect, 0.21785f, rect.top), DrawHelper.scaledWidth(rect, 0.84658f, rect.left), DrawHelper.scaledHeight(rect, 0.20416f, rect.top), DrawHelper.scaledWidth(rect, 0.8383f, rect.left), DrawHelper.scaledHeight(rect, 0.18228f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.83586f, rect.left), DrawHelper.scaledHeight(rect, 0.17586f, rect.top), DrawHelper.scaledWidth(rect, 0.83265f, rect.left), DrawHelper.scaledHeight(rect, 0.16158f, rect.top), DrawHelper.scaledWidth(rect, 0.83346f, rect.left), DrawHelper.scaledHeight(rect, 0.16076f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.83378f, rect.left), DrawHelper.scaledHeight(rect, 0.16043f, rect.top), DrawHelper.scaledWidth(rect, 0.86461f, rect.left), DrawHelper.scaledHeight(rect, 0.157f, rect.top), DrawHelper.scaledWidth(rect, 0.86743f, rect.left), DrawHelper.scaledHeight(rect, 0.15697f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.86773f, rect.left), DrawHelper.scaledHeight(rect, 0.15697f, rect.top), DrawHelper.scaledWidth(rect, 0.86879f, rect.left), DrawHelper.scaledHeight(rect, 0.15973f, rect.top), DrawHelper.scaledWidth(rect, 0.86979f, rect.left), DrawHelper.scaledHeight(rect, 0.16311f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.87224f, rect.left), DrawHelper.scaledHeight(rect, 0.17143f, rect.top), DrawHelper.scaledWidth(rect, 0.87514f, rect.left), DrawHelper.scaledHeight(rect, 0.17662f, rect.top), DrawHelper.scaledWidth(rect, 0.87977f, rect.left), DrawHelper.scaledHeight(rect, 0.18105f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.88671f, rect.left), DrawHelper.scaledHeight(rect, 0.18768f, rect.top), DrawHelper.scaledWidth(rect, 0.89563f, rect.left), DrawHelper.scaledHeight(rect, 0.19082f, rect.top), DrawHelper.scaledWidth(rect, 0.90753f, rect.left), DrawHelper.scaledHeight(rect, 0.19082f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.92007f, rect.left), DrawHelper.scaledHeight(rect, 0.19082f, rect.top), DrawHelper.scaledWidth(rect, 0.93005f, rect.left), DrawHelper.scaledHeight(rect, 0.18705f, rect.top), DrawHelper.scaledWidth(rect, 0.93629f, rect.left), DrawHelper.scaledHeight(rect, 0.17997f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.94208f, rect.left), DrawHelper.scaledHeight(rect, 0.17339f, rect.top), DrawHelper.scaledWidth(rect, 0.94349f, rect.left), DrawHelper.scaledHeight(rect, 0.16583f, rect.top), DrawHelper.scaledWidth(rect, 0.94021f, rect.left), DrawHelper.scaledHeight(rect, 0.15891f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.93688f, rect.left), DrawHelper.scaledHeight(rect, 0.15188f, rect.top), DrawHelper.scaledWidth(rect, 0.93154f, rect.left), DrawHelper.scaledHeight(rect, 0.1494f, rect.top), DrawHelper.scaledWidth(rect, 0.90329f, rect.left), DrawHelper.scaledHeight(rect, 0.14172f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.86831f, rect.left), DrawHelper.scaledHeight(rect, 0.13221f, rect.top), DrawHelper.scaledWidth(rect, 0.8573f, rect.left), DrawHelper.scaledHeight(rect, 0.12637f, rect.top), DrawHelper.scaledWidth(rect, 0.84792f, rect.left), DrawHelper.scaledHeight(rect, 0.11232f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.84241f, rect.left), DrawHelper.scaledHeight(rect, 0.10407f, rect.top), DrawHelper.scaledWidth(rect, 0.84056f, rect.left), DrawHelper.scaledHeight(rect, 0.0982f, rect.top), DrawHelper.scaledWidth(rect, 0.84011f, rect.left), DrawHelper.scaledHeight(rect, 0.08759f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.83966f, rect.left), DrawHelper.scaledHeight(rect, 0.07704f, rect.top), DrawHelper.scaledWidth(rect, 0.84068f, rect.left), DrawHelper.scaledHeight(rect, 0.07152f, rect.top), DrawHelper.scaledWidth(rect, 0.8446f, rect.left), DrawHelper.scaledHeight(rect, 0.06331f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.85382f, rect.left), DrawHelper.scaledHeight(rect, 0.04398f, rect.top), DrawHelper.scaledWidth(rect, 0.87498f, rect.left), DrawHelper.scaledHeight(rect, 0.03335f, rect.top), DrawHelper.scaledWidth(rect, 0.90423f, rect.left), DrawHelper.scaledHeight(rect, 0.03333f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.93586f, rect.left), DrawHelper.scaledHeight(rect, 0.03331f, rect.top), DrawHelper.scaledWidth(rect, 0.95698f, rect.left), DrawHelper.scaledHeight(rect, 0.04368f, rect.top), DrawHelper.scaledWidth(rect, 0.96681f, rect.left), DrawHelper.scaledHeight(rect, 0.06403f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.97018f, rect.left), DrawHelper.scaledHeight(rect, 0.07101f, rect.top), DrawHelper.scaledWidth(rect, 0.9726f, rect.left), DrawHelper.scaledHeight(rect, 0.08013f, rect.top), DrawHelper.scaledWidth(rect, 0.97263f, rect.left), DrawHelper.scaledHeight(rect, 0.08595f, rect.top));
                    DrawHelper.lineToScaled(rect, 0.08904f, rect.top, path, DrawHelper.scaledWidth(rect, 0.97264f, rect.left));
                    DrawHelper.lineToScaled(rect, 0.08953f, rect.top, path, DrawHelper.scaledWidth(rect, 0.96455f, rect.left));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.9601f, rect.left), DrawHelper.scaledHeight(rect, 0.08981f, rect.top), DrawHelper.scaledWidth(rect, 0.95212f, rect.left), DrawHelper.scaledHeight(rect, 0.09026f, rect.top), DrawHelper.scaledWidth(rect, 0.9468f, rect.left), DrawHelper.scaledHeight(rect, 0.09055f, rect.top));
                    DrawHelper.lineToScaled(rect, 0.09107f, rect.top, path, DrawHelper.scaledWidth(rect, 0.93714f, rect.left));
                    DrawHelper.lineToScaled(rect, 0.08612f, rect.top, path, DrawHelper.scaledWidth(rect, 0.93575f, rect.left));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.93184f, rect.left), DrawHelper.scaledHeight(rect, 0.07223f, rect.top), DrawHelper.scaledWidth(rect, 0.92359f, rect.left), DrawHelper.scaledHeight(rect, 0.06594f, rect.top), DrawHelper.scaledWidth(rect, 0.9079f, rect.left), DrawHelper.scaledHeight(rect, 0.0649f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.89085f, rect.left), DrawHelper.scaledHeight(rect, 0.06377f, rect.top), DrawHelper.scaledWidth(rect, 0.87612f, rect.left), DrawHelper.scaledHeight(rect, 0.07027f, rect.top), DrawHelper.scaledWidth(rect, 0.87426f, rect.left), DrawHelper.scaledHeight(rect, 0.07973f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.87271f, rect.left), DrawHelper.scaledHeight(rect, 0.08766f, rect.top), DrawHelper.scaledWidth(rect, 0.87775f, rect.left), DrawHelper.scaledHeight(rect, 0.09411f, rect.top), DrawHelper.scaledWidth(rect, 0.88892f, rect.left), DrawHelper.scaledHeight(rect, 0.09851f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.89275f, rect.left), DrawHelper.scaledHeight(rect, 0.10001f, rect.top), DrawHelper.scaledWidth(rect, 0.90354f, rect.left), DrawHelper.scaledHeight(rect, 0.10328f, rect.top), DrawHelper.scaledWidth(rect, 0.9129f, rect.left), DrawHelper.scaledHeight(rect, 0.10576f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.94794f, rect.left), DrawHelper.scaledHeight(rect, 0.11505f, rect.top), DrawHelper.scaledWidth(rect, 0.96089f, rect.left), DrawHelper.scaledHeight(rect, 0.12183f, rect.top), DrawHelper.scaledWidth(rect, 0.96982f, rect.left), DrawHelper.scaledHeight(rect, 0.13556f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.97526f, rect.left), DrawHelper.scaledHeight(rect, 0.14393f, rect.top), DrawHelper.scaledWidth(rect, 0.97695f, rect.left), DrawHelper.scaledHeight(rect, 0.14991f, rect.top), DrawHelper.scaledWidth(rect, 0.97741f, rect.left), DrawHelper.scaledHeight(rect, 0.16247f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.97789f, rect.left), DrawHelper.scaledHeight(rect, 0.17541f, rect.top), DrawHelper.scaledWidth(rect, 0.97683f, rect.left), DrawHelper.scaledHeight(rect, 0.181f, rect.top), DrawHelper.scaledWidth(rect, 0.97202f, rect.left), DrawHelper.scaledHeight(rect, 0.19084f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.9679f, rect.left), DrawHelper.scaledHeight(rect, 0.19927f, rect.top), DrawHelper.scaledWidth(rect, 0.95874f, rect.left), DrawHelper.scaledHeight(rect, 0.20879f, rect.top), DrawHelper.scaledWidth(rect, 0.95063f, rect.left), DrawHelper.scaledHeight(rect, 0.21307f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.94331f, rect.left), DrawHelper.scaledHeight(rect, 0.21694f, rect.top), DrawHelper.scaledWidth(rect, 0.93296f, rect.left), DrawHelper.scaledHeight(rect, 0.22003f, rect.top), DrawHelper.scaledWidth(rect, 0.92329f, rect.left), DrawHelper.scaledHeight(rect, 0.22124f, rect.top));
                    path.cubicTo(DrawHelper.scaledWidth(rect, 0.9149f, rect.left), DrawHelper.scaledHeight(rect, 0.22229f, rect.top), DrawHelper.scaledWidth(rect, 0.89853f, rect.left), DrawHelper.scaledHeight(rect, 0.22231f, rect.top), DrawHelper.scaledWidth(rect, 0.89082f, rect.left), DrawHelper.scaledHeight(rect, 0.22128f, rect.top));

                    DrawHelper.closeAndReset(path, paint, 1);
                }

                // This is set again because closeAndReset was handed the shared paint just before.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(strokeColor);
                canvas.drawPath(path, paint);
            }
        }

        return bitmap;
    }

    /**
     * These are static drawing objects to be reused. As in CornerBuffers, one instance of each is
     * shared by every caller, so their users must not run concurrently.
     */
    public static class ArcStrokeBuffers {

        public static Paint fillPaint = new Paint();

        public static Paint secondaryPaint = new Paint();

        public static BlurShadowConfig matrixA = new BlurShadowConfig();

        public static BlurShadowConfig matrixB = new BlurShadowConfig();

        public static RectF bounds = new RectF();

        public static Path outline = new Path();
    }

    /**
     * 复用的绘制对象
     */
    public static class CornerBuffers {

        /**
         * renderIcon9 uses this paint for both fills, and its style and colour persist between
         * calls.
         */
        public static Paint drawPaint = new Paint();

        public static RectF bounds = new RectF();

        /**
         * Holds both contours of the frame drawn by the first block.
         */
        public static Path firstPath = new Path();

        public static RectF innerBounds = new RectF();

        /**
         * Holds the corner outline drawn by the second block.
         */
        public static Path innerOutline = new Path();
    }
}
