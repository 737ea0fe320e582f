package app.icon.render;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.draw.DrawHelper;

public class IconRenderer2 {

    /**
     * Shared scratch objects for drawIndicator. They are static, so every call resets and
     * overwrites the same Paint, rects and paths. Anything read from them is valid only until the
     * next call.
     */
    public static class GlyphPaths {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path innerPath = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outerPath = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return outline;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getInnerPath() {
            return innerPath;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getOuterPath() {
            return outerPath;
        }
    }

    /**
     * Draws three things in one colour scheme: a bar whose width is health, a ring outline placed
     * by bounds, and, only when animate is true, a green shape on top. The bar uses fixed canvas
     * coordinates and ignores bounds, while the ring and the green shape follow bounds.
     */
    public static void drawIndicator(Canvas canvas, RectF bounds, float health, boolean animate) {
        Paint paint = GlyphPaths.getPaint();
        int color = Color.argb(255, 255, 0, 0); // Default red
        // Health of exactly 25 stays red. A NaN health fails the <= test and so draws gray.
        int grayColor = Color.argb(255, 200, 200, 200);
        // Gray once the level is above 25
        if (!(health <= 25.0f)) {
            color = grayColor;
        }
        RectF rect = GlyphPaths.getBounds();
        // The bar starts at x = 7, so its width equals health. For example, health 40 gives a rect
        // from (7, 34) to (47, 89), which is 40 wide and 55 tall.
        rect.set(7.0f, 34.0f, health + 7.0f, 89.0f);
        // The bar outline runs top-left, top-right, bottom-right, then back along the bottom to
        // the left.
        Path path = GlyphPaths.getOutline();
        path.reset();
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right, rect.bottom);
        DrawHelper.lineToAndClose(path, rect.left, rect.bottom, paint, 1);
        // Style and colour are set again right before each draw, so the result does not depend on
        // what state the shared Paint was left in.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);

        rect = GlyphPaths.getBounds2();
        rect.set(5.77f + bounds.left, 30.0f + bounds.top, bounds.left + 113.77f, bounds.top + 90.0f);
        // The ring is built in this one path as two nested contours that are filled together in a
        // single draw.
        path = GlyphPaths.getInnerPath();
        path.reset();
        // Points from here on are fractions of bounds, roughly 0 to 1 on each axis, passed through
        // the DrawHelper scaled helpers, so the ring tracks bounds rather than fixed units. This
        // first contour starts at the top right (0.82073, 0.29) and runs left along the top edge.
        DrawHelper.moveToScaled(bounds, 0.29f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.82073f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.29f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.12985f, bounds.left));
        // These short curve pairs round each corner. Their control points sit on the adjoining
        // straight edges, so the outline has no kinks.
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.11782f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11180f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10533f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29189f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.09826f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29426f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09269f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29940f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09011f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30591f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.30688f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.08985f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.31188f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.31743f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32852f, bounds.top)
        );
        // Left side of the inner contour, running straight down from y 0.32852 to 0.67148 at x
        // 0.08806.
        DrawHelper.lineToScaled(bounds, 0.67148f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68257f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68812f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09011f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69409f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.09269f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70060f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09826f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70574f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10533f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70811f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.70835f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.10638f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.11180f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11782f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12985f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top)
        );
        // Bottom edge of the inner contour, running right at y 0.71 back to x 0.82073.
        DrawHelper.lineToScaled(bounds, 0.71f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.82073f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.83276f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83877f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84525f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70811f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.85232f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70574f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85789f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70060f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86046f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69409f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.69312f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.86072f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68812f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68257f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67148f, bounds.top)
        );
        // All four points share x 0.86251, so this curve is a straight vertical run from 0.67148
        // up to 0.60920. It is where the right-hand nub begins.
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67148f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.64612f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60920f, bounds.top)
        );
        // The nub sticks out to x 0.90806 between y 0.60920 and 0.39080, then the contour returns
        // to x 0.86251.
        DrawHelper.lineToScaled(bounds, 0.60920f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.86628f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87831f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60920f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88433f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60920f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89080f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60731f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89787f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60494f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90344f, bounds.left), DrawHelper.scaledHeight(bounds, 0.59980f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90602f, bounds.left), DrawHelper.scaledHeight(bounds, 0.59329f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.59232f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.90627f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58732f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58177f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.57068f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.42932f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41823f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41268f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90602f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40671f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.90344f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40020f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89787f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39506f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89080f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39269f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.39245f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.88975f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.88433f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39080f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87831f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39080f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86628f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39080f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.39080f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left));
        // Also a straight vertical run at x 0.86251, this time from 0.39080 up to 0.32852, closing
        // the nub.
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35388f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32852f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32852f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.31743f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.31188f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86046f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30591f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.85789f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29940f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85232f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29426f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84525f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29189f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.29165f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.84420f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.83877f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83276f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.82073f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top)
        );
        // Closing here ends the inner contour. The next moveTo starts a second contour in the same
        // path without a reset, so both are filled together.
        path.close();

        // The outer contour runs opposite to the inner one: right side going down, bottom going
        // left, left side going up, top going right. Because the inner contour lies fully inside
        // and turns the other way, its area is left unfilled under either winding or even-odd
        // fill, which leaves a ring.
        DrawHelper.moveToScaled(bounds, 0.25130f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.87564f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87643f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25149f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87721f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25171f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87797f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25196f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.25225f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.87912f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.88688f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25507f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26118f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89582f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26894f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.27605f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28265f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29586f, bounds.top)
        );
        // Straight vertical run at x 0.89806 from y 0.29586 down to 0.37. The outer nub starts
        // there.
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29586f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32604f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37f, bounds.top)
        );
        // The outer nub spans x 0.89806 to 0.94806 and y 0.37 to 0.63. It encloses the inner nub,
        // which spans x 0.86251 to 0.90806 and y 0.39080 to 0.60920, so the ring wraps the nub
        // too.
        DrawHelper.lineToScaled(bounds, 0.37f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.90220f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.91541f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92201f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92797f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37196f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.37225f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.92912f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.93688f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37507f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38118f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94582f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38894f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39605f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40265f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41586f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.58414f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.59735f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60395f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94610f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60990f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.61106f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.94582f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.94299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.61882f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.93688f, bounds.left), DrawHelper.scaledHeight(bounds, 0.62493f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92912f, bounds.left), DrawHelper.scaledHeight(bounds, 0.62775f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.92201f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91541f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90220f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.63f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left));
        // Straight vertical run at x 0.89806 from y 0.63 down to 0.70414, closing the outer nub.
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67396f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70414f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70414f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71735f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72395f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89610f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72990f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.73106f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.89582f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73882f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88688f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74493f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87912f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74775f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87201f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86541f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85220f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top)
        );
        // Bottom edge of the outer contour at y 0.75, running left from x 0.85220 to 0.09392.
        DrawHelper.lineToScaled(bounds, 0.75f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.09392f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.08072f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.07412f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.06816f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74804f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.74775f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.06701f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.05925f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74493f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.05314f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73882f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.05031f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73106f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72395f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71735f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70414f, bounds.top)
        );
        // Left edge of the outer contour at x 0.04806, running up from y 0.70414 to 0.29586.
        DrawHelper.lineToScaled(bounds, 0.29586f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28265f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.27605f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.05003f, bounds.left), DrawHelper.scaledHeight(bounds, 0.27010f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.26894f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.05031f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.05314f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26118f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.05925f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25507f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.06701f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25225f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.07412f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08072f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09392f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top)
        );
        // Top edge at y 0.25, running right and returning to the start point (0.87564, 0.2513).
        DrawHelper.lineToScaled(bounds, 0.25f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.8522f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86372f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87022f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87564f, bounds.left), DrawHelper.scaledHeight(bounds, 0.2513f, bounds.top)
        );
        DrawHelper.closeAndReset(path, paint, 1);

        // The ring takes the same red or gray as the bar.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(path, paint);

        // animate only decides whether the green shape is drawn. Nothing in this method changes
        // over time.
        if (animate) {
            rect = GlyphPaths.getBounds3();
            rect.set(11.0f + bounds.left, 33.0f + bounds.top, bounds.left + 108.0f, bounds.top + 86.0f);
            path = GlyphPaths.getOuterPath();
            path.reset();
            // A closed polygon with six distinct points, as fractions of bounds: (0.09167,
            // 0.45537), (0.42383, 0.45537), (0.42383, 0.275), (0.9, 0.52936), (0.57481, 0.52936),
            // (0.57481, 0.71667).
            DrawHelper.moveToScaled(bounds, 0.45537f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.09167f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.45537f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.42383f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.275f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.42383f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.52936f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.90000f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.52936f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.57481f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.71667f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.57481f, bounds.left));
            // Returns to the starting point (0.09167, 0.45537). The next call targets that same
            // point again.
            DrawHelper.lineToScaled(bounds, 0.45537f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.09167f, bounds.left));
            DrawHelper.lineToAndReset(bounds, 0.45537f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.09167f, bounds.left), paint, 1);

            paint.setStyle(Paint.Style.FILL);
            // The green shape is drawn last, so it sits over both the bar and the ring wherever
            // they overlap.
            paint.setColor(Color.GREEN);
            canvas.drawPath(path, paint);
        }
    }
}
