package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.text.TextPaint;
import app.draw.DrawHelper;

public class IconRenderer
{

    /**
     * One Paint and one RectF/Path pair per layer, shared by every call of renderLayersIcon. Each
     * path is reset before it is built, so nothing carries over between calls. Two calls running
     * at once would write into the same objects, so renders must run one at a time.
     */
    public static class ChipBuffers
    {
        public static Paint paint = new Paint();

        // Reusable drawing buffers
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path innerOutline = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outerOutline = new Path();
        public static RectF bounds4 = new RectF();
        public static Path path4 = new Path();
    }

    public static class BadgeBuffers
    {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF bounds2 = new RectF();
        public static TextPaint labelPaint = new TextPaint();
        public static TextLayoutCache labelLayout = new TextLayoutCache();
        public static RectF bottomTextBounds = new RectF();
        public static TextPaint bottomTextPaint = new TextPaint();
        public static TextLayoutCache bottomLayoutBuilder = new TextLayoutCache();
    }

    // Draws three offset frames and a small corner mark, filled with the given color.
    public static Bitmap renderLayersIcon(PointF size, float red, float green, float blue)
    {
        // Width and height are truncated to int. A size below 1 on either axis gives 0, and
        // createBitmap then throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Every point below is a fraction of this rectangle, so the icon scales with size. The
        // fractions come from a 150-unit grid: 0.97333 × 150 = 146, the same right edge as in
        // bounds3. Each call passes the y fraction first and the x fraction through scaledWidth.
        RectF rectangle = new RectF(0, 0, size.x, size.y);

        Paint paint = ChipBuffers.paint;
        // Channels are expected in 0..1 and are truncated, so 0.5 gives 127. The values are not
        // clamped here, and nothing keeps an out-of-range channel from spilling past its 0..255
        // slot.
        int color = Color.argb(255, (int) (255 * red), (int) (255 * green), (int) (255 * blue));

        RectF shape = ChipBuffers.bounds;
        shape.set(rectangle.left + 4, rectangle.top + 4, rectangle.left + 103, rectangle.top + 75);
        Path path = ChipBuffers.outline;
        path.reset();
        // The inner rectangle is traced top-right, top-left, bottom-left, bottom-right. The outer
        // rectangle below runs the opposite way. Under the default nonzero winding fill the inner
        // area therefore stays empty and the layer draws as a frame. Reversing either loop would
        // fill it solid.
        DrawHelper.moveToScaled(rectangle, 0.06404F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.64542F, rectangle.left));
        DrawHelper.lineToScaled(rectangle, 0.06404F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.06792F, rectangle.left));
        DrawHelper.lineToScaled(rectangle, 0.46263F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.06792F, rectangle.left));
        DrawHelper.lineToScaled(rectangle, 0.46263F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.64542F, rectangle.left));
        DrawHelper.lineToScaledClose(rectangle, 0.06404F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.64542F, rectangle.left));
        DrawHelper.moveToScaled(rectangle, 0.02669F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.68667F, rectangle.left));
        // The start, both control points and the end all lie at x 0.68667, so this cubic draws a
        // straight vertical edge. The other cubics in this method are built the same way.
        path.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.68667F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.02667F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.68667F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.5F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.68667F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.5F, rectangle.top)
        );
        DrawHelper.lineToScaled(rectangle, 0.5F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.02667F, rectangle.left));
        DrawHelper.lineToScaled(rectangle, 0.02667F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.02667F, rectangle.left));
        DrawHelper.lineToScaled(rectangle, 0.02667F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.68667F, rectangle.left));
        DrawHelper.lineToCloseAndReset(rectangle, 0.02669F, rectangle.top, path, DrawHelper.scaledWidth(rectangle, 0.68667F, rectangle.left), paint, 1);
        // Style and colour are set after lineToCloseAndReset, which is handed the paint. They
        // therefore hold for drawPath whatever that call changed on it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);

        shape = ChipBuffers.bounds2;
        shape.set(rectangle.left + 29, rectangle.top + 25, rectangle.left + 125, rectangle.top + 96);
        Path path2 = ChipBuffers.innerOutline;
        path2.reset();
        // The middle layer is a single closed loop covering only the right and bottom strips of a
        // frame. It is offset 0.14 from the front frame (0.02667 + 0.14 = 0.16667, 21 units of
        // 150), the same 21 as between bounds and bounds2.
        DrawHelper.moveToScaled(rectangle, 0.16668F, rectangle.top, path2, DrawHelper.scaledWidth(rectangle, 0.83333F, rectangle.left));
        path2.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.83333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.16667F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.83333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.64F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.83333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.64F, rectangle.top)
        );
        DrawHelper.lineToScaled(rectangle, 0.64F, rectangle.top, path2, DrawHelper.scaledWidth(rectangle, 0.19333F, rectangle.left));
        path2.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.19333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.64F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.19333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.62754F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.19333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.60667F, rectangle.top)
        );
        DrawHelper.lineToScaled(rectangle, 0.60667F, rectangle.top, path2, DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left));
        path2.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.60667F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.60527F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.60263F, rectangle.top)
        );
        path2.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.60263F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.20404F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.20404F, rectangle.top)
        );
        path2.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.19004F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.17744F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.79333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.16667F, rectangle.top)
        );
        DrawHelper.lineToScaled(rectangle, 0.16667F, rectangle.top, path2, DrawHelper.scaledWidth(rectangle, 0.83333F, rectangle.left));
        DrawHelper.lineToCloseAndReset(rectangle, 0.16668F, rectangle.top, path2, DrawHelper.scaledWidth(rectangle, 0.83333F, rectangle.left), paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path2, paint);

        shape = ChipBuffers.bounds3;
        shape.set(rectangle.left + 50, rectangle.top + 46, rectangle.left + 146, rectangle.top + 117);
        Path path3 = ChipBuffers.outerOutline;
        path3.reset();
        // The back layer repeats the middle one shifted another 0.14 on both axes: 0.83333 + 0.14
        // = 0.97333 and 0.64 + 0.14 = 0.78. Any change to one of these two layers has to be
        // mirrored in the other.
        DrawHelper.moveToScaled(rectangle, 0.30668F, rectangle.top, path3, DrawHelper.scaledWidth(rectangle, 0.97333F, rectangle.left));
        path3.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.97333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.30667F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.97333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.78F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.97333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.78F, rectangle.top)
        );
        DrawHelper.lineToScaled(rectangle, 0.78F, rectangle.top, path3, DrawHelper.scaledWidth(rectangle, 0.33333F, rectangle.left));
        path3.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.33333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.78F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.33333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.76754F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.33333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.74667F, rectangle.top)
        );
        DrawHelper.lineToScaled(rectangle, 0.74667F, rectangle.top, path3, DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left));
        path3.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.74667F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.74527F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.74263F, rectangle.top)
        );
        path3.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.74263F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.34404F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.34404F, rectangle.top)
        );
        path3.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.33004F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.31744F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.93333F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.30667F, rectangle.top)
        );
        DrawHelper.lineToScaled(rectangle, 0.30667F, rectangle.top, path3, DrawHelper.scaledWidth(rectangle, 0.97333F, rectangle.left));
        DrawHelper.lineToCloseAndReset(rectangle, 0.30668F, rectangle.top, path3, DrawHelper.scaledWidth(rectangle, 0.97333F, rectangle.left), paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path3, paint);

        shape = ChipBuffers.bounds4;
        shape.set(rectangle.left + 129, rectangle.top + 121, rectangle.left + 146, rectangle.top + 146);
        Path path4 = ChipBuffers.path4;
        path4.reset();
        // The corner mark is an L below the back layer's bottom edge at 0.78. It has a vertical
        // bar from x 0.86 to 0.9 and a horizontal bar from y 0.93333 to 0.97333 that reaches x
        // 0.97333.
        DrawHelper.moveToScaled(rectangle, 0.80668F, rectangle.top, path4, DrawHelper.scaledWidth(rectangle, 0.9F, rectangle.left));
        path4.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.9F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.80667F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.9F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.88402F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.9F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.93333F, rectangle.top)
        );
        DrawHelper.lineToScaled(rectangle, 0.93333F, rectangle.top, path4, DrawHelper.scaledWidth(rectangle, 0.97333F, rectangle.left));
        DrawHelper.lineToScaled(rectangle, 0.97333F, rectangle.top, path4, DrawHelper.scaledWidth(rectangle, 0.97333F, rectangle.left));
        DrawHelper.lineToScaled(rectangle, 0.97333F, rectangle.top, path4, DrawHelper.scaledWidth(rectangle, 0.86F, rectangle.left));
        DrawHelper.lineToScaled(rectangle, 0.93333F, rectangle.top, path4, DrawHelper.scaledWidth(rectangle, 0.86F, rectangle.left));
        path4.cubicTo(
                DrawHelper.scaledWidth(rectangle, 0.86F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.88402F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.86F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.80667F, rectangle.top),
                DrawHelper.scaledWidth(rectangle, 0.86F, rectangle.left),
                DrawHelper.scaledHeight(rectangle, 0.80667F, rectangle.top)
        );
        DrawHelper.lineToScaled(rectangle, 0.80667F, rectangle.top, path4, DrawHelper.scaledWidth(rectangle, 0.9F, rectangle.left));
        DrawHelper.lineToCloseAndReset(rectangle, 0.80668F, rectangle.top, path4, DrawHelper.scaledWidth(rectangle, 0.9F, rectangle.left), paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path4, paint);

        // A new bitmap is created on every call, while the paint and paths remain in ChipBuffers
        // for the next call.
        return bitmap;
    }
}
