package app.icon.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.draw.DrawHelper;

public class IconSet {

    // Shared drawing objects reused by drawIcon4 so nothing is allocated while drawing.
    public static class IconPaintCache {
        /**
         * Public and static, so every caller shares this one Paint. Anything set on it, such as
         * antialiasing or a shader, stays set for the next draw unless that draw sets it again.
         * drawIcon4 itself re-sets only style and color.
         */
        public static Paint paint = new Paint();
        public static RectF bodyBounds = new RectF();
        /**
         * Each Path is reset at the start of its section in drawIcon4. Without the reset, every
         * call would append another copy of the contours to the ones already held.
         */
        public static Path bodyPath = new Path();
        public static RectF tailBounds = new RectF();
        public static Path tailPath = new Path();
        public static RectF shineBounds = new RectF();
        public static Path shinePath = new Path();

        /**
         * The accessors return the shared static instances themselves. A caller that keeps a
         * reference will see the next draw overwrite it.
         */
        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBodyBounds() {
            return bodyBounds;
        }

        public static Path getBodyPath() {
            return bodyPath;
        }

        public static RectF getTailBounds() {
            return tailBounds;
        }

        public static Path getTailPath() {
            return tailPath;
        }

        public static RectF getShineBounds() {
            return shineBounds;
        }

        public static Path getShinePath() {
            return shinePath;
        }
    }

    /**
     * Same shared, single-instance pattern as IconPaintCache. Accessor and field names differ:
     * getOutline returns framePath, getInnerOutline returns getLeafPath, getOuterOutline returns
     * getStemPath, and getPath4 returns getRimPath.
     */
    public static class DiamondBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path framePath = new Path();
        public static RectF bounds2 = new RectF();
        public static Path getLeafPath = new Path();
        public static RectF bounds3 = new RectF();
        public static Path getStemPath = new Path();
        public static RectF bounds4 = new RectF();
        public static Path getRimPath = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return framePath;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getInnerOutline() {
            return getLeafPath;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getOuterOutline() {
            return getStemPath;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getPath4() {
            return getRimPath;
        }

    }

    // Coordinates are given as fractions of the bounds' width and height.
    public static void drawIcon4(Canvas viewCanvas, RectF bounds, float variant, float alpha, float intensity) {
        // Draws three filled paths into bounds, all in one color, without allocating anything per
        // call. All paint, rect and path objects are static, so two calls running at once on
        // different threads would rebuild the same paths under each other. Calls must happen one
        // at a time, for example on a single UI thread. Because coordinates are fractions of
        // bounds, a zero width or height collapses every point onto one line and nothing visible
        // is filled.
        Paint iconPaint = IconPaintCache.getPaint();
        // The color is always opaque. variant sets red, alpha sets green and intensity sets blue,
        // so the alpha parameter does not change transparency. Each factor is expected in 0..1,
        // and the cast truncates: variant 1.0, alpha 0.5 and intensity 0.999 give argb(255, 255,
        // 127, 254). A factor outside 0..1 gives a channel outside 0..255, which Color.argb does
        // not range-check.
        int color = Color.argb(255, (int) (variant * 255.0F), (int) (alpha * 255.0F), (int) (255.0F * intensity));
        RectF bodyBounds = IconPaintCache.getBodyBounds();
        float left = bounds.left;
        float top = bounds.top;
        // These are fixed offsets from the corner, not scaled values. At a 150 by 150 bounds this
        // rectangle matches the body path's extents: 0.04 × 150 = 6, 0.10667 × 150 = 16, 0.97333 ×
        // 150 = 146 and 0.57333 × 150 = 86. At any other size the path scales and this rectangle
        // does not, so change both together if the shape changes.
        bodyBounds.set(6.0F + left, 16.0F + top, left + 146.0F, top + 86.0F);
        Path bodyPath = IconPaintCache.getBodyPath();
        bodyPath.reset();
        // Every point is built the same way. The x fraction is scaled first into x. The move or
        // line helper then takes the y fraction with bounds.top, then the path, then that x last.
        // Swapping the two fractions transposes the point.
        float x = DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left);
        // First contour: a bracket opening to the left. Its outer edge is at x 0.97333, and its
        // inner gap lies between x 0.74 and 0.9 and between y 0.17333 and 0.5.
        DrawHelper.moveToScaled(bounds, 0.10668F, bounds.top, bodyPath, x);
        // All four x values are 0.97333, so this cubic is a straight vertical edge running down to
        // 0.57333.
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.10667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.57333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.57333F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.74F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.57333F, bounds.top, bodyPath, x);
        // Every x here is 0.74, so this cubic is a straight vertical run from 0.57333 up to 0.5.
        // Only the spacing of points along it differs from a lineTo.
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.55476F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.52945F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.5F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.9F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.5F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.9F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.17333F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.74F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.17333F, bounds.top, bodyPath, x);
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.14673F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.12382F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.10667F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10667F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left);
        // Closes the first contour. The moveTo that follows starts a separate contour, so both
        // brackets are filled by one drawPath call.
        DrawHelper.lineToScaledAndClose(bounds, 0.10668F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        // Second contour: the matching bracket opening to the right. Its outer edge is at x 0.04,
        // its gap lies between x 0.10667 and 0.27333, and it uses the same y values as the first
        // bracket.
        DrawHelper.moveToScaled(bounds, 0.17333F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.10667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.17333F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.10667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.5F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.5F, bounds.top, bodyPath, x);
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.52945F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.55476F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.57333F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.04F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.57333F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.04F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10667F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10667F, bounds.top, bodyPath, x);
        // This cubic ends exactly on the contour's start point (0.27333, 0.17333) and the contour
        // is not closed explicitly. A fill treats an open contour as closed, so the filled shape
        // is the same.
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.12382F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.14673F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.17333F, bounds.top));
        // finishPath receives the shared paint. Style and color are set after it so they hold at
        // draw time, whatever the helper leaves on the paint.
        DrawHelper.finishPath(bodyPath, iconPaint, 1);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(color);
        // drawPath uses the paint as it is at this moment, so each section draws before the next
        // section touches the shared paint.
        viewCanvas.drawPath(bodyPath, iconPaint);
        RectF tailBounds = IconPaintCache.getTailBounds();
        float left1 = bounds.left;
        float top1 = bounds.top;
        // This matches the tail extents at 150 by 150: 25/150 = 0.16667, 33/150 = 0.22, 127/150 =
        // 0.84667 and 68/150 = 0.45333. Like the body rectangle, it does not scale with bounds.
        tailBounds.set(25.0F + left1, 33.0F + top1, left1 + 127.0F, top1 + 68.0F);
        Path tailPath = IconPaintCache.getTailPath();
        tailPath.reset();
        // The tail is two smaller brackets, each sitting inside the gap of a body bracket. The
        // right one spans x 0.74 to 0.84667 and y 0.22 to 0.45333, which lies within the gap of x
        // 0.74 to 0.9 and y 0.17333 to 0.5. Body and tail therefore do not overlap.
        x = DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.22001F, bounds.top, tailPath, x);
        // All x values are 0.84667, so this is a straight vertical edge down to 0.45333.
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.22F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.45333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.45333F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.74F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.45333F, bounds.top, tailPath, x);
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.43471F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.41429F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.39333F, bounds.top));
        // The inner edge of this bracket is at x 0.78485, between y 0.39333 and 0.27333.
        x = DrawHelper.scaledWidth(bounds, 0.78485F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.39333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.78485F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.27333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.74F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.27333F, bounds.top, tailPath, x);
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.25228F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.23385F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.22F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left);
        // Returns to the start at y 0.22001 and closes the right tail bracket.
        DrawHelper.lineToScaledAndClose(bounds, 0.22001F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        // Left tail bracket, using the same y values as the right one. Its outer edge is at x
        // 0.16667 and its inner edge at 0.22848.
        DrawHelper.moveToScaled(bounds, 0.27333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.22848F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.27333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.22848F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.39333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.39333F, bounds.top, tailPath, x);
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.41429F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.43471F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.45333F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.16667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.45333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.16667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.22F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.22F, bounds.top, tailPath, x);
        // This cubic ends on the contour's start point (0.27333, 0.27333) and is left open. The
        // fill closes it.
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.23385F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.25228F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.27333F, bounds.top));
        DrawHelper.finishPath(tailPath, iconPaint, 1);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(color);
        viewCanvas.drawPath(tailPath, iconPaint);
        RectF shineBounds = IconPaintCache.getShineBounds();
        float left2 = bounds.left;
        float top2 = bounds.top;
        // This agrees with the shine path to about four decimals at 150 by 150: 9.4/150 ≈ 0.06267
        // against 0.06265, 105.72/150 = 0.7048 against 0.70483, 140.47/150 ≈ 0.93647 against
        // 0.93645, and 130.48/150 ≈ 0.86987 against 0.86984.
        shineBounds.set(9.4F + left2, 105.72F + top2, left2 + 140.47F, top2 + 130.48F);
        Path shinePath = IconPaintCache.getShinePath();
        shinePath.reset();
        // The shine path is a row of separate contours filled in one call. All of them lie between
        // y 0.70483 and 0.86984, below the body's lowest point at 0.57333. This first contour is a
        // zigzag band from x 0.06265 to 0.2739, returning along its lower edge to the start.
        x = DrawHelper.scaledWidth(bounds, 0.06265F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.09143F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.12067F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82859F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.12113F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82859F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.15377F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.18278F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.21451F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82859F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.21497F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82859F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.24511F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.2739F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.22925F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.20046F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.16805F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.74291F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.16759F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.74291F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.1345F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.10526F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.06265F, bounds.left);
        DrawHelper.lineToScaledAndClose(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        // Two rectangles share x 0.28954 to 0.31538. The short one runs from y 0.70483 to 0.72931
        // and the tall one from 0.74948 to 0.86667, with a gap between them.
        DrawHelper.moveToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.31538F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.31538F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.72931F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.72931F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.lineToScaledAndClose(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.74948F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.31538F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.74948F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.31538F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.lineToScaledAndClose(bounds, 0.74948F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.45387F, bounds.left);
        // This contour starts at its bottom-right corner (0.45387, 0.86667). It has a straight
        // right edge up to 0.70483 and a curved left side built from cubics reaching out to x
        // 0.33782.
        DrawHelper.moveToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.42939F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.42939F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8508F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.42894F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8508F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.42546F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8576F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.4204F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86247F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41375F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86542F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.4071F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86837F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.40008F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39267F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.38346F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37541F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86822F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36853F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86497F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36166F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86172F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.35595F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8573F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.35142F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85171F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.34689F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84612F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34349F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8395F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34122F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83187F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.33895F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82424F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.33782F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81604F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.33782F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80728F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.33782F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7967F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.33926F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78756F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34213F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77985F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.345F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77215F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34881F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7658F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.35357F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76081F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.35833F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75583F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36377F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75216F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36989F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74982F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.37601F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74748F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38225F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38859F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.39222F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39592F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74665F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.3997F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74733F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.40348F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74801F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.4071F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7491F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41058F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75061F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.41406F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75212F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41727F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75405F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42021F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75639F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.42316F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75874F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42562F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76149F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42758F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76467F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.42803F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.76467F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.42803F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.45387F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.45387F, bounds.left);
        DrawHelper.lineToScaledAndClose(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.36366F, bounds.left);
        // An inner contour that lies wholly inside the previous one: x 0.36366 to 0.42894 and y
        // 0.76671 to 0.84944. Whether it shows as a hole depends on its winding relative to the
        // outer contour and on the path's fill type.
        DrawHelper.moveToScaled(bounds, 0.80932F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81431F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.3643F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81922F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36559F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82405F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36687F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82889F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36884F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8332F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37148F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83697F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.37412F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84075F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37749F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84377F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38157F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84604F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.38565F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84831F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39048F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39607F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.40182F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.40676F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84823F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41092F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84581F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.41508F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8434F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41848F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84022F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42112F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83629F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.42376F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83236F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42573F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82794F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42701F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82303F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.4283F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81812F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42894F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8131F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42894F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80796F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.42894F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79496F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42603F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78484F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42021F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77759F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.4144F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77033F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.4065F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39653F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.39048F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38538F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76795F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38123F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77045F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.37707F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77294F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37367F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77619F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37103F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78019F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36838F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7842F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36649F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78873F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36536F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79379F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36423F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79886F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80403F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80932F, bounds.top));
        // A plain close() is enough here because the last cubic already ends on the start point
        // (0.36366, 0.80932).
        shinePath.close();
        x = DrawHelper.scaledWidth(bounds, 0.56245F, bounds.left);
        // Small contour traced with cubics from (0.56245, 0.79776) round to (0.50215, 0.79776),
        // then closed by a straight line along y 0.79776. It lies inside the next contour, above
        // that contour's closing chord, so the same winding rule applies.
        DrawHelper.moveToScaled(bounds, 0.79776F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.56214F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79368F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56128F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78975F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55984F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78597F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.5584F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7822F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55644F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77891F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55395F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77611F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.55145F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77332F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54843F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77105F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54488F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76931F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.54133F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76758F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53736F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53298F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.52845F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.52433F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7675F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.52063F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76909F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.51692F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77067F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51375F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77286F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51111F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77566F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50846F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77846F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50635F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78174F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50476F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78552F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50317F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7893F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5023F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79338F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50215F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79776F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.56245F, bounds.left);
        DrawHelper.lineToScaledAndClose(bounds, 0.79776F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.50215F, bounds.left);
        // Outer contour spanning x 0.47631 to 0.58934 and y 0.74631 to 0.86984. It closes with a
        // straight chord along y 0.81476 from 0.58829 back to the start at 0.50215.
        DrawHelper.moveToScaled(bounds, 0.81476F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50215F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81929F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5028F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82368F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50408F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82791F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50536F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83214F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50729F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83584F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50986F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83901F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.51243F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84219F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51568F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84472F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51961F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84661F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.52354F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8485F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.52822F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.54122F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5473F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84782F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55191F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84457F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.55652F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84132F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55995F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83644F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56222F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82995F, bounds.top));
        // A short horizontal step outward, from x 0.56222 to 0.5867 at y 0.82995, before the outer
        // curve begins.
        x = DrawHelper.scaledWidth(bounds, 0.5867F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82995F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.58534F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83629F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.583F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84196F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.57967F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84695F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.57635F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85193F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.57234F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85613F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56766F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85953F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.56298F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86293F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55772F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8655F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55191F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86723F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.54609F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86897F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54001F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.52444F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51628F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86833F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50918F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86531F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50208F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86228F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.49607F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85805F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.49116F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85261F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.48625F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84717F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.48255F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84068F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.48005F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83312F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.47756F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82556F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.47631F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81725F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.47631F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80819F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.47631F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79988F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.47764F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79198F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.48028F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7845F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.48292F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77702F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.4867F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77045F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.49161F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76478F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.49652F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75911F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50246F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75462F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50941F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75129F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.51636F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74797F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.52422F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53298F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.5422F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55047F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74823F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5578F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75209F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.56513F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75594F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.57121F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76104F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.57605F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76739F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.58088F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77373F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5844F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78102F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.58659F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78926F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.58878F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7975F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.58934F, bounds.left), DrawHelper.scaledHeight(bounds, 0.806F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.58829F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81476F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.50215F, bounds.left);
        DrawHelper.lineToScaledAndClose(bounds, 0.81476F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.66853F, bounds.left);
        // A small bar spanning x 0.66853 to 0.73449 and y 0.79277 to 0.81725.
        DrawHelper.moveToScaled(bounds, 0.79277F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.73449F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.79277F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.73449F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.81725F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.66853F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.81725F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.66853F, bounds.left);
        DrawHelper.lineToScaledAndClose(bounds, 0.79277F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.82583F, bounds.left);
        // The last contour is L-shaped. A vertical stroke at x 0.82583 to 0.85417 runs from
        // 0.70483 down to 0.86667. A foot reaches out to x 0.93645 between y 0.84219 and 0.86667,
        // and 0.93645 is the rightmost x of the whole shine path.
        DrawHelper.moveToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.85417F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.85417F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.84219F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.93645F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.84219F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.93645F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.82583F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.82583F, bounds.left);
        // closeAndFinishPath closes this contour at its start (0.82583, 0.70483) and finishes the
        // path in one call, so no separate finishPath follows. Style and color are set after it
        // for the same reason as with the body.
        DrawHelper.closeAndFinishPath(bounds, 0.70483F, bounds.top, shinePath, x, iconPaint, 1);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(color);
        viewCanvas.drawPath(shinePath, iconPaint);
    }

}
