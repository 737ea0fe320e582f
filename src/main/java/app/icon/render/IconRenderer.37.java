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

// Reusable drawing buffers, and a renderer that fills three path shapes in one opaque RGB color.
public class IconRenderer {
    /**
     * Each field is one static instance shared by every caller. Anything set on it by one use is
     * still there at the next use, so readers must set what they need first.
     */
    public static class IconBuffers2 {

        public static Paint paint = new Paint();
        public static Paint getPaint() { return paint; }
        public static RectF bounds = new RectF();
        public static RectF getBounds() { return bounds; }
        public static TextPaint labelPaint = new TextPaint();
        public static TextPaint getLabelPaint() { return labelPaint; }
        public static TextLayoutCache labelHelper = new TextLayoutCache();
        public static TextLayoutCache getLabelHelper() { return labelHelper; }
        public static RectF bottomRect = new RectF();
        public static RectF getBottomRect() { return bottomRect; }
        public static TextPaint bottomTextPaint = new TextPaint();
        public static TextPaint getBottomTextPaint() { return bottomTextPaint; }
        public static TextLayoutCache bottomLayout = new TextLayoutCache();
        public static TextLayoutCache getBottomLayout() { return bottomLayout; }
        public static RectF outerBounds = new RectF();
        public static RectF getOuterBounds() { return outerBounds; }
        public static Path path = new Path();
        public static Path getPath() { return path; }
    }

    /**
     * Scratch objects for renderBitmap. Its three paths are reset at the start of each call and
     * keep the last drawn shape until the next call.
     */
    public static class ArcBuffers {
        public static Paint fillPaint = new Paint();
        public static RectF bodyBounds = new RectF();
        public static Path bodyPath = new Path();
        public static RectF bounds2 = new RectF();
        public static Path innerOutline = new Path();
        public static RectF bounds3 = new RectF();
        public static Path headPath = new Path();
    }

    /**
     * Draws three filled shapes in one opaque color from r, g and b, each expected in 0..1. A new
     * bitmap is returned on every call and belongs to the caller.
     */
    public static Bitmap renderBitmap(PointF size, float r, float g, float b) {
        // The size is truncated, not rounded: 47.9 x 32.2 gives a 47 x 32 bitmap. A side below 1
        // truncates to 0, and Bitmap.createBitmap then throws IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This keeps the unrounded float size. Shapes are laid out against it, so a fractional
        // size can place edges slightly past the pixel grid.
        RectF bounds = new RectF(0f, 0f, size.x, size.y);
        final Paint tempPaint = ArcBuffers.fillPaint;
        // Alpha is always 255. Channels are truncated, so 0.5 becomes 127 rather than 128, and 1.0
        // gives 255.
        int color = Color.argb(255, (int) (r * 255f), (int) (g * 255f), (int) (b * 255f));
        final RectF bodyBounds = ArcBuffers.bodyBounds;
        bodyBounds.set(bounds.left + 4f, bounds.top + 4f, bounds.left + 103f, bounds.top + 75f);
        final Path bodyPath = ArcBuffers.bodyPath;
        // The path is static and reused. Without reset, contours from earlier calls would pile up
        // and be filled again.
        bodyPath.reset();
        // Every point here is computed from bounds, not from bodyBounds, so the offsets set just
        // above do not move this shape.
        DrawHelper.moveToScaled(bounds, 0.06404f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.64542f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.06404f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.06792f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.46263f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.06792f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.46263f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.64542f, bounds.left));
        DrawHelper.lineToScaledClose(bounds, 0.06404f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.64542f, bounds.left));
        // This starts a second contour in the same path. One drawPath fills both contours.
        DrawHelper.moveToScaled(bounds, 0.02669f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left));
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.02667f, bounds.top), DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top), DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.5f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.02667f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.02667f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.02667f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.02667f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left));
        DrawHelper.lineToCloseAndReset(bounds, 0.02669f, bounds.top, bodyPath, DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left), tempPaint, 1);
        // Style and color are set only after lineToCloseAndReset has been given the paint. This
        // way the fill does not depend on what that call leaves on it.
        tempPaint.setStyle(Paint.Style.FILL);
        tempPaint.setColor(color);
        canvas.drawPath(bodyPath, tempPaint);

        final RectF bounds2 = ArcBuffers.bounds2;
        bounds2.set(bounds.left + 29f, bounds.top + 25f, bounds.left + 125f, bounds.top + 96f);
        final Path innerOutline = ArcBuffers.innerOutline;
        // Reset for the same reason as bodyPath, because this path is also shared across calls.
        innerOutline.reset();
        DrawHelper.moveToScaled(bounds, 0.16668f, bounds.top, innerOutline, DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left));
        innerOutline.cubicTo(DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16667f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.64f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.64f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.64f, bounds.top, innerOutline, DrawHelper.scaledWidth(bounds, 0.19333f, bounds.left));
        innerOutline.cubicTo(DrawHelper.scaledWidth(bounds, 0.19333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.64f, bounds.top), DrawHelper.scaledWidth(bounds, 0.19333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.62754f, bounds.top), DrawHelper.scaledWidth(bounds, 0.19333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60667f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.60667f, bounds.top, innerOutline, DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left));
        innerOutline.cubicTo(DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60667f, bounds.top), DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60527f, bounds.top), DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60263f, bounds.top));
        innerOutline.cubicTo(DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60263f, bounds.top), DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.20404f, bounds.top), DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.20404f, bounds.top));
        innerOutline.cubicTo(DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.19004f, bounds.top), DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.17744f, bounds.top), DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16667f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.16667f, bounds.top, innerOutline, DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left));
        // This shape also receives the shared paint, so the style and color below are applied
        // again before drawing.
        DrawHelper.lineToCloseAndReset(bounds, 0.16668f, bounds.top, innerOutline, DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), tempPaint, 1);
        tempPaint.setStyle(Paint.Style.FILL);
        tempPaint.setColor(color);
        canvas.drawPath(innerOutline, tempPaint);

        final RectF bounds3 = ArcBuffers.bounds3;
        bounds3.set(bounds.left + 50f, bounds.top + 46f, bounds.left + 146f, bounds.top + 117f);
        final Path headPath = ArcBuffers.headPath;
        // Reset before building, like the other two shared paths.
        headPath.reset();
        DrawHelper.moveToScaled(bounds, 0.30668f, bounds.top, headPath, DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left));
        headPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top), DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.78f, bounds.top), DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.78f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.78f, bounds.top, headPath, DrawHelper.scaledWidth(bounds, 0.33333f, bounds.left));
        headPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.33333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.78f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.76754f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.74667f, bounds.top, headPath, DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left));
        headPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top), DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74527f, bounds.top), DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74263f, bounds.top));
        headPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74263f, bounds.top), DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34404f, bounds.top), DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34404f, bounds.top));
        headPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33004f, bounds.top), DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.31744f, bounds.top), DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        DrawHelper.lineToScaled(bounds, 0.30667f, bounds.top, headPath, DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left));
        DrawHelper.lineToCloseAndReset(bounds, 0.30668f, bounds.top, headPath, DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left), tempPaint, 1);
        // All three fills use the same opaque color on the same paint, set again here after the
        // path helper has used it.
        tempPaint.setStyle(Paint.Style.FILL);
        tempPaint.setColor(color);
        canvas.drawPath(headPath, tempPaint);
        return bitmap;
    }
}
