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

/**
 * Icon geometry drawn from normalized coordinates at draw time.
 */
public class IconRenderer2 {

    public static final int BLANK;

    /**
     * Each cache is created once, when its class loads, and every call reuses it. The same Paint,
     * RectF and Path objects are changed on each draw, so two threads drawing the same icon at
     * once would share and overwrite them.
     */
    public static class TwoShapeCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
        public static RectF rect2 = new RectF();
        public static Path path2 = new Path();
    }

    public static class FourShapeCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
        public static RectF rect2 = new RectF();
        public static Path path2 = new Path();
        public static RectF rect3 = new RectF();
        public static Path path3 = new Path();
        public static RectF rect4 = new RectF();
        public static Path path4 = new Path();
    }

    public static class SevenShapeCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
        public static RectF rect2 = new RectF();
        public static Path path2 = new Path();
        public static RectF rect3 = new RectF();
        public static Path path3 = new Path();
        public static RectF rect4 = new RectF();
        public static Path path4 = new Path();
        public static RectF rect5 = new RectF();
        public static Path path5 = new Path();
        public static RectF rect6 = new RectF();
        public static Path path6 = new Path();
        public static RectF rect7 = new RectF();
        public static Path path7 = new Path();
    }

    public static class ShadowedShapeCache {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static IconShadow shadow = new IconShadow();
        public static RectF rect = new RectF();
        public static Path path = new Path();
        public static RectF rect2 = new RectF();
        public static Path path2 = new Path();
        public static RectF rect3 = new RectF();
        public static Path path3 = new Path();
        public static RectF rect4 = new RectF();
        public static Path path4 = new Path();
        public static RectF rect5 = new RectF();
        public static Path path5 = new Path();
        public static RectF rect6 = new RectF();
        public static Path path6 = new Path();
        public static RectF rect7 = new RectF();
        public static Path path7 = new Path();
        public static RectF rect8 = new RectF();
        public static Path path8 = new Path();
        public static RectF rect9 = new RectF();
        public static Path path9 = new Path();
    }

    public static class ThreeShapeCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
        public static RectF rect2 = new RectF();
        public static Path path2 = new Path();
        public static RectF rect3 = new RectF();
        public static Path path3 = new Path();
    }

    public static class TextShapeCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
        public static TextPaint textPaint = new TextPaint();
        public static IconTextLayout textLayout = new IconTextLayout();
    }

    public static class HorizontalArrowsCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    public static class CheckmarkCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    public static class RightTriangleCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    public static class LeftTriangleCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    public static class DownTriangleCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    /**
     * The bitmap size is truncated to whole pixels, but the bounds keep the float size. A size of
     * 10.7 x 10.7 gives a 10 x 10 bitmap, and anything drawn past 10 is clipped. A size below 1 on
     * either axis makes createBitmap throw IllegalArgumentException.
     */
    public static Bitmap imageOfStateIcon(PointF size, boolean first, boolean second, boolean third) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        drawStateIcon(new Canvas(bitmap), new RectF(0.0F, 0.0F, size.x, size.y), first, second, third);
        return bitmap;
    }

    /**
     * Triangle pointing left, filled by state: selected, dimmed or normal.
     */
    public static Bitmap imageOfLeftTriangle(PointF size, boolean selected, boolean dimmed) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        Paint paint = LeftTriangleCache.paint;
        int normalColor = Color.argb(255, 100, 100, 100);
        int dimmedColor = Color.argb(255, 200, 200, 200);
        // Alpha 200 of 255 makes the selected fill about 78% opaque, so whatever lies under the
        // bitmap shows through once it is composited.
        int selectedColor = Color.argb(200, 0, 90, 220);
        // Selected wins over dimmed when both flags are true.
        int fillColor = selected ? selectedColor : dimmed ? dimmedColor : normalColor;
        RectF rect = LeftTriangleCache.rect;
        // Math.floor snaps the 68 x 78 frame to a whole pixel. For example, an offset of 16.5
        // becomes 16.
        float rectLeft = bounds.left + (float) Math.floor(DrawHelper.centeredLeftOffset(bounds, 68.0F, 0.5F, 0.5F));
        float rectTop = bounds.top + (float) Math.floor(DrawHelper.centeredTopOffset(bounds, 78.0F, 0.5F, 0.5F));
        float rectRight = bounds.left + (float) Math.floor(DrawHelper.centeredLeftOffset(bounds, 68.0F, 0.5F, 0.5F)) + 68.0F;
        DrawHelper.setRectWithHeight(bounds.top, (float) Math.floor(DrawHelper.centeredTopOffset(bounds, 78.0F, 0.5F, 0.5F)), 78.0F, rect, rectLeft, rectTop, rectRight);
        Path path = LeftTriangleCache.path;
        // The path is static and shared across calls. Without reset, the previous call's contour
        // would be filled again along with this one.
        path.reset();
        // Vertices as normalized (x, y): the tip is (0.16, 0.5), then (0.84, 0.11) and (0.84,
        // 0.89). The tip has the smallest x, so the triangle points left.
        float x1 = DrawHelper.scaledWidth(bounds, 0.16F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.5F, bounds.top, path, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.11F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        DrawHelper.finishTriangle(bounds, 0.89F, bounds.top, path, x3, paint, 1);
        // Style and color are set on every call because the shared paint keeps whatever the last
        // caller left on it.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        // This draws into this call's own bitmap, so later reuse of the shared path and paint
        // leaves bitmaps already returned unchanged.
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * Triangle pointing right, filled by state: selected, dimmed or normal.
     */
    public static Bitmap imageOfRightTriangle(PointF size, boolean selected, boolean dimmed) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        Paint paint = RightTriangleCache.paint;
        int normalColor = Color.argb(255, 100, 100, 100);
        int dimmedColor = Color.argb(255, 200, 200, 200);
        int selectedColor = Color.argb(200, 0, 90, 220);
        // Selected wins over dimmed when both flags are true.
        int fillColor = selected ? selectedColor : dimmed ? dimmedColor : normalColor;
        RectF rect = RightTriangleCache.rect;
        float rectLeft = bounds.left + (float) Math.floor(DrawHelper.centeredLeftOffset(bounds, 68.0F, 0.5F, 0.5F));
        float rectTop = bounds.top + (float) Math.floor(DrawHelper.centeredTopOffset(bounds, 78.0F, 0.5F, 0.5F));
        float rectRight = bounds.left + (float) Math.floor(DrawHelper.centeredLeftOffset(bounds, 68.0F, 0.5F, 0.5F)) + 68.0F;
        DrawHelper.setRectWithHeight(bounds.top, (float) Math.floor(DrawHelper.centeredTopOffset(bounds, 78.0F, 0.5F, 0.5F)), 78.0F, rect, rectLeft, rectTop, rectRight);
        Path path = RightTriangleCache.path;
        // The shared path must be cleared, or the last call's contour is filled again.
        path.reset();
        // Vertices: the tip is (0.84, 0.5), then (0.16, 0.11) and (0.16, 0.89), and the path
        // returns to the tip. This mirrors the left triangle about x = 0.5.
        float x1 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.5F, bounds.top, path, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.16F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.11F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.16F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.89F, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        DrawHelper.finishShape(bounds, 0.5F, bounds.top, path, x4, paint, 1);
        // Set on every call because the shared paint keeps the last caller's state.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * White double-headed horizontal arrow.
     */
    public static Bitmap imageOfHorizontalArrows(PointF size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        Paint paint = HorizontalArrowsCache.paint;
        RectF rect = HorizontalArrowsCache.rect;
        float left = bounds.left;
        float top = bounds.top;
        // This frame uses absolute pixel offsets. Unlike the path, it does not change with size.
        rect.set(6.0F + left, 49.0F + top, left + 141.0F, top + 101.0F);
        Path path = HorizontalArrowsCache.path;
        // The shared path must be cleared before tracing, or earlier outlines accumulate.
        path.reset();
        // The outline starts at the right tip (0.94, 0.49627) and runs down the right head. It
        // follows the shaft's lower edge at y 0.52, rounds the left tip at (0.04, 0.49627), and
        // returns along the upper edge at y 0.47333 and up the right head to the start. The shaft
        // is 0.52 - 0.47333 = 0.04667 of the height thick, about 7 px on an icon 150 px tall.
        float x1 = DrawHelper.scaledWidth(bounds, 0.94F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.49627F, bounds.top, path, x1);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.91689F, bounds.left), DrawHelper.scaledHeight(bounds, 0.51938F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.77333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.67333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.77333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.67333F, bounds.top));
        float x2 = DrawHelper.scaledWidth(bounds, 0.73333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.64F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.52F, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.14F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.52F, bounds.top, path, x4);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.18542F, bounds.left), DrawHelper.scaledHeight(bounds, 0.56557F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.61333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.61333F, bounds.top));
        float x5 = DrawHelper.scaledWidth(bounds, 0.22667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.66F, bounds.top, path, x5);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.22667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.66F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.06311F, bounds.left), DrawHelper.scaledHeight(bounds, 0.51938F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.04F, bounds.left), DrawHelper.scaledHeight(bounds, 0.49627F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.12208F, bounds.left), DrawHelper.scaledHeight(bounds, 0.41419F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.22668F, bounds.left), DrawHelper.scaledHeight(bounds, 0.32666F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.22667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.32667F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.22713F, bounds.left), DrawHelper.scaledHeight(bounds, 0.32712F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.1793F, bounds.left), DrawHelper.scaledHeight(bounds, 0.43403F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14F, bounds.left), DrawHelper.scaledHeight(bounds, 0.47333F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.14F, bounds.left), DrawHelper.scaledHeight(bounds, 0.47333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.68575F, bounds.left), DrawHelper.scaledHeight(bounds, 0.47333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84F, bounds.left), DrawHelper.scaledHeight(bounds, 0.47333F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.8007F, bounds.left), DrawHelper.scaledHeight(bounds, 0.43403F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.73333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.73333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.73333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.76933F, bounds.left), DrawHelper.scaledHeight(bounds, 0.32771F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.77034F, bounds.left), DrawHelper.scaledHeight(bounds, 0.3267F, bounds.top));
        // Ending on the start point (0.94, 0.49627) closes the outline at the right tip.
        float x6 = DrawHelper.scaledWidth(bounds, 0.94F, bounds.left);
        DrawHelper.finishShape(bounds, 0.49627F, bounds.top, path, x6, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        // -1 is 0xFFFFFFFF, opaque white.
        paint.setColor(-1);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    public static Bitmap imageOfSpot(PointF size, float radius, boolean active) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        drawSpot(new Canvas(bitmap), new RectF(0.0F, 0.0F, size.x, size.y), radius, active);
        return bitmap;
    }

    /**
     * Green checkmark.
     */
    public static Bitmap imageOfCheckmark(PointF size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        Paint paint = CheckmarkCache.paint;
        int checkColor = Color.argb(255, 76, 217, 100);
        RectF rect = CheckmarkCache.rect;
        float left = bounds.left;
        float top = bounds.top;
        // This frame uses absolute pixel offsets. Unlike the path, it does not change with size.
        rect.set(10.0F + left, 18.0F + top, left + 93.0F, top + 85.0F);
        Path path = CheckmarkCache.path;
        // The shared path must be cleared, or the previous checkmark is filled again.
        path.reset();
        // Six vertices form the stroke outline. They start at the bottom (0.37, 0.85) and go up
        // the long arm to (0.93, 0.29) and (0.82, 0.18). The inner corner is (0.37, 0.63), and the
        // short arm runs through (0.21, 0.47) and (0.1, 0.58). The closing point repeats the
        // start.
        float x1 = DrawHelper.scaledWidth(bounds, 0.37F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.85F, bounds.top, path, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.93F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.29F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.82F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.18F, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.37F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.63F, bounds.top, path, x4);
        float x5 = DrawHelper.scaledWidth(bounds, 0.21F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.47F, bounds.top, path, x5);
        float x6 = DrawHelper.scaledWidth(bounds, 0.1F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.58F, bounds.top, path, x6);
        float x7 = DrawHelper.scaledWidth(bounds, 0.37F, bounds.left);
        DrawHelper.finishShape(bounds, 0.85F, bounds.top, path, x7, paint, 1);
        // Set on every call because the shared paint keeps the last caller's state.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checkColor);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * Triangle pointing down, filled by state: selected, dimmed or normal.
     */
    public static Bitmap imageOfDownTriangle(PointF size, boolean selected, boolean dimmed) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        Paint paint = DownTriangleCache.paint;
        int normalColor = Color.argb(255, 100, 100, 100);
        int dimmedColor = Color.argb(255, 200, 200, 200);
        int selectedColor = Color.argb(200, 0, 90, 220);
        // Selected wins over dimmed when both flags are true.
        int fillColor = selected ? selectedColor : dimmed ? dimmedColor : normalColor;
        RectF rect = DownTriangleCache.rect;
        float left = bounds.left;
        float top = bounds.top;
        // This frame uses absolute pixel offsets. Unlike the path, it does not change with size.
        rect.set(11.0F + left, 16.0F + top, left + 89.0F, top + 83.0F);
        Path path = DownTriangleCache.path;
        // The shared path must be cleared, or the previous triangle is filled again.
        path.reset();
        // Vertices: top corners at (0.11, 0.16) and (0.89, 0.16), and an apex at (0.5, 0.83).
        // Canvas y grows downward, so the apex makes the triangle point down.
        float x1 = DrawHelper.scaledWidth(bounds, 0.11F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.16F, bounds.top, path, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.5F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.83F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.89F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.16F, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.11F, bounds.left);
        DrawHelper.finishShape(bounds, 0.16F, bounds.top, path, x4, paint, 1);
        // Set on every call because the shared paint keeps the last caller's state.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
