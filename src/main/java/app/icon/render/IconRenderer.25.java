package app.icon.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.draw.DrawHelper;

/**
 * Paints icon shapes, scaled into a bounding rectangle, with a given colour.
 */
public class IconRenderer {

    /**
     * Reusable Paint and geometry buffers shared across all IconRenderer calls.
     * Allows allocation-free rendering at the expense of thread safety.
     */
    public static class BeveledRectBuffers {
        /**
         * One Paint serves every caller and keeps whatever the previous user left on it. drawIcon2
         * sets only style and colour, so anti-aliasing, stroke width, shaders and similar settings
         * carry over. It returns with the paint left on FILL and the last fill colour.
         */
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        /**
         * The fields are public, static and not final, so any code can replace or alter them. Two
         * drawIcon2 calls running at the same time would rebuild these same Path objects under
         * each other.
         */
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path innerOutline = new Path();
        public static RectF bounds3 = new RectF();
        public static Path glowPath = new Path();
        public static RectF bounds4 = new RectF();
        public static Path fillPath = new Path();
        public static RectF bounds5 = new RectF();
        public static Path cornerOutline = new Path();

        /**
         * Each getter returns the shared instance itself, so changes a caller makes are seen by
         * the next draw.
         */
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

        public static Path getInnerOutline() {
            return innerOutline;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getGlowPath() {
            return glowPath;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getFillPath() {
            return fillPath;
        }

        public static RectF getBounds5() {
            return bounds5;
        }

        public static Path getCornerOutline() {
            return cornerOutline;
        }
    }

    /** Fills five shapes scaled to the bounds, using the colour given as RGB fractions. */
    public static void drawIcon2(final Canvas canvas, RectF bounds, final float colorR, final float colorG, final float colorB) {
        // Every shape is built in the static buffers. The five shapes never overlap in fraction
        // space, so reordering the draws leaves the picture unchanged.
        Paint paint = BeveledRectBuffers.getPaint();
        // The fractions should lie in 0 to 1, and alpha is always 255. The cast truncates rather
        // than rounds, so 0.5 gives 127 and only exactly 1.0 reaches 255. Values outside 0 to 1
        // are not clamped here and produce channel ints outside 0 to 255. One colour is computed
        // once and used for all five shapes.
        int fillColor = Color.argb(255, (int) (colorR * 255.0f), (int) (colorG * 255.0f), (int) (255.0f * colorB));
        RectF path0Bounds = BeveledRectBuffers.getBounds();
        path0Bounds.set(bounds.left + 4, bounds.top + 4, bounds.left + 103.0f, bounds.top + 75.0f);

        Path path0 = BeveledRectBuffers.getOutline();
        // reset() clears the contours but keeps the Path's fill type. Any fill type another caller
        // set on this shared buffer stays in force and decides whether the inner rectangle is cut
        // out.
        path0.reset();
        // Every coordinate is passed to DrawHelper as a fraction together with bounds.left or
        // bounds.top. The icon therefore follows the rectangle given, not a fixed pixel grid.
        float x1 = DrawHelper.scaledWidth(bounds, 0.64542f, bounds.left);
        // The first contour is the inner rectangle (x 0.06792 to 0.64542, y 0.06404 to 0.46263),
        // traced left, down, right, up.
        DrawHelper.moveToScaled(bounds, 0.06404f, bounds.top, path0, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.06792f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.06404f, bounds.top, path0, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.06792f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.46263f, bounds.top, path0, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.64542f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.46263f, bounds.top, path0, x4);
        float x5 = DrawHelper.scaledWidth(bounds, 0.64542f, bounds.left);
        DrawHelper.lineToAndClose(bounds, 0.06404f, bounds.top, path0, x5);
        // The second contour is the outer rectangle (x 0.02667 to 0.68667, y 0.02667 to 0.5),
        // traced down, left, up, right. That is opposite to the inner one, so under the default
        // winding fill the inner area stays unfilled. The shape paints as a frame about 0.041 of
        // the width and 0.037 of the height thick.
        float x6 = DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.02669f, bounds.top, path0, x6);
        // All four points share x 0.68667, so this cubic draws as a straight vertical edge. Every
        // cubic below whose points share one coordinate is likewise a straight line, not a curve.
        path0.cubicTo(DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.02667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
        float x7 = DrawHelper.scaledWidth(bounds, 0.02667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.5f, bounds.top, path0, x7);
        float x8 = DrawHelper.scaledWidth(bounds, 0.02667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.02667f, bounds.top, path0, x8);
        float x9 = DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.02667f, bounds.top, path0, x9);
        float x10 = DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left);
        // The last point returns to this contour's own start (0.68667, 0.02669), so the contour
        // ends where it began.
        DrawHelper.lineToAndFinish(bounds, 0.02669f, bounds.top, path0, x10, paint, 1);
        // The finishing helper has just been handed the shared paint. Style and colour are set
        // only after that call, so whatever it does to these two attributes never reaches the
        // fill. The same pair is repeated before every drawPath for that reason.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path0, paint);
        RectF path1Bounds = BeveledRectBuffers.getBounds2();
        path1Bounds.set(bounds.left + 25, bounds.top + 21, bounds.left + 121f, bounds.top + 92f);

        // path1 is a single L-shaped contour. It has a strip 0.04 wide down the right (x 0.76667
        // to 0.80667) and a strip about 0.033 high along the bottom (y 0.58 to 0.61333). With no
        // inner contour, winding versus even-odd makes no difference to it.
        Path path1 = BeveledRectBuffers.getInnerOutline();
        path1.reset();
        float x11 = DrawHelper.scaledWidth(bounds, 0.80667f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.14001f, bounds.top, path1, x11);
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.80667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.80667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.61333f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.80667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.61333f, bounds.top));
        float x12 = DrawHelper.scaledWidth(bounds, 0.16667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.61333f, bounds.top, path1, x12);
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.16667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.61333f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.16667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60087f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.16667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top));
        float x13 = DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, path1, x13);
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5786f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.57596f, bounds.top));
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.57596f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.17737f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.17737f, bounds.top));
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16337f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15077f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.76667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14f, bounds.top));
        float x14 = DrawHelper.scaledWidth(bounds, 0.80667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.14f, bounds.top, path1, x14);
        float x15 = DrawHelper.scaledWidth(bounds, 0.80667f, bounds.left);
        DrawHelper.lineToAndFinish(bounds, 0.14001f, bounds.top, path1, x15, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path1, paint);
        RectF path2Bounds = BeveledRectBuffers.getBounds3();
        path2Bounds.set(bounds.left + 43, bounds.top + 39, bounds.left + 139f, bounds.top + 110f);

        // path2 is path1 moved by 0.12 on both axes. The x values 0.80667, 0.76667 and 0.16667
        // become 0.92667, 0.88667 and 0.28667. Each y grows by 0.12, for example 0.14 to 0.26 and
        // 0.61333 to 0.73333. Editing one of the two shapes alone breaks that even step.
        Path path2 = BeveledRectBuffers.getGlowPath();
        path2.reset();
        float x16 = DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.26001f, bounds.top, path2, x16);
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73333f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73333f, bounds.top));
        float x17 = DrawHelper.scaledWidth(bounds, 0.28667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.73333f, bounds.top, path2, x17);
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.28667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73333f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.28667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72087f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.28667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.7f, bounds.top));
        float x18 = DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.7f, bounds.top, path2, x18);
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.7f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.6986f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69596f, bounds.top));
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69596f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29737f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29737f, bounds.top));
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28337f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.27077f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26f, bounds.top));
        float x19 = DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.26f, bounds.top, path2, x19);
        float x20 = DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left);
        DrawHelper.lineToAndFinish(bounds, 0.26001f, bounds.top, path2, x20, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path2, paint);
        RectF path3Bounds = BeveledRectBuffers.getBounds4();
        path3Bounds.set(bounds.left + 128, bounds.top+4f, bounds.left + 149.63f, bounds.top+32.31f);

        // path3 is one free-form contour within roughly x 0.853 to 0.998 and y 0.027 to 0.216.
        // That lies right of path1 (x at most 0.80667) and above path2 (y from 0.26), so it
        // touches neither.
        Path path3 = BeveledRectBuffers.getFillPath();
        path3.reset();
        float x21 = DrawHelper.scaledWidth(bounds, 0.91082f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.21462f, bounds.top, path3, x21);
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.88502f, bounds.left), DrawHelper.scaledHeight(bounds, 0.21119f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86658f, bounds.left), DrawHelper.scaledHeight(bounds, 0.19749f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.8583f, bounds.left), DrawHelper.scaledHeight(bounds, 0.17562f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.85586f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16919f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85265f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15491f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85346f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15409f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.85378f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15376f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88461f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15033f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88743f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15031f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.88773f, bounds.left), DrawHelper.scaledHeight(bounds, 0.1503f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88879f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88979f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15644f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.89224f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16476f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89514f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16995f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89977f, bounds.left), DrawHelper.scaledHeight(bounds, 0.17438f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.90671f, bounds.left), DrawHelper.scaledHeight(bounds, 0.18101f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91563f, bounds.left), DrawHelper.scaledHeight(bounds, 0.18415f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92753f, bounds.left), DrawHelper.scaledHeight(bounds, 0.18415f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.94007f, bounds.left), DrawHelper.scaledHeight(bounds, 0.18415f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.95005f, bounds.left), DrawHelper.scaledHeight(bounds, 0.18038f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.95629f, bounds.left), DrawHelper.scaledHeight(bounds, 0.1733f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.96208f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16672f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.96349f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15916f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.96021f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15225f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.95688f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14522f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.95154f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14273f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92329f, bounds.left), DrawHelper.scaledHeight(bounds, 0.13505f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.88831f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12554f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.8773f, bounds.left), DrawHelper.scaledHeight(bounds, 0.1197f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86792f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10565f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.86241f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09741f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86056f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09153f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86011f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08092f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.85966f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07038f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86068f, bounds.left), DrawHelper.scaledHeight(bounds, 0.06486f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.8646f, bounds.left), DrawHelper.scaledHeight(bounds, 0.05664f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.87382f, bounds.left), DrawHelper.scaledHeight(bounds, 0.03732f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89498f, bounds.left), DrawHelper.scaledHeight(bounds, 0.02668f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92423f, bounds.left), DrawHelper.scaledHeight(bounds, 0.02667f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.95586f, bounds.left), DrawHelper.scaledHeight(bounds, 0.02665f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.97698f, bounds.left), DrawHelper.scaledHeight(bounds, 0.03701f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.98681f, bounds.left), DrawHelper.scaledHeight(bounds, 0.05736f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.99018f, bounds.left), DrawHelper.scaledHeight(bounds, 0.06434f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.9926f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07346f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.99263f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07929f, bounds.top));
        float x22 = DrawHelper.scaledWidth(bounds, 0.99264f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.08237f, bounds.top, path3, x22);
        float x23 = DrawHelper.scaledWidth(bounds, 0.98455f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.08287f, bounds.top, path3, x23);
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.9801f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08314f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.97212f, bounds.left), DrawHelper.scaledHeight(bounds, 0.0836f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.9668f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08388f, bounds.top));
        float x24 = DrawHelper.scaledWidth(bounds, 0.95714f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.0844f, bounds.top, path3, x24);
        float x25 = DrawHelper.scaledWidth(bounds, 0.95575f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.07946f, bounds.top, path3, x25);
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.95184f, bounds.left), DrawHelper.scaledHeight(bounds, 0.06556f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94359f, bounds.left), DrawHelper.scaledHeight(bounds, 0.05928f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.9279f, bounds.left), DrawHelper.scaledHeight(bounds, 0.05824f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.91085f, bounds.left), DrawHelper.scaledHeight(bounds, 0.05711f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89612f, bounds.left), DrawHelper.scaledHeight(bounds, 0.0636f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89426f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07307f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.89271f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08099f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89775f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08744f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90892f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09184f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.91275f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09335f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92354f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09661f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.9329f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09909f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.96794f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10838f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.98089f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11516f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.98982f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12889f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.99526f, bounds.left), DrawHelper.scaledHeight(bounds, 0.13726f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.99695f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14324f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.99741f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15581f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.99789f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16874f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.99683f, bounds.left), DrawHelper.scaledHeight(bounds, 0.17434f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.99202f, bounds.left), DrawHelper.scaledHeight(bounds, 0.18418f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.9879f, bounds.left), DrawHelper.scaledHeight(bounds, 0.1926f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.97874f, bounds.left), DrawHelper.scaledHeight(bounds, 0.20212f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.97063f, bounds.left), DrawHelper.scaledHeight(bounds, 0.2064f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.96331f, bounds.left), DrawHelper.scaledHeight(bounds, 0.21027f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.95296f, bounds.left), DrawHelper.scaledHeight(bounds, 0.21336f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94329f, bounds.left), DrawHelper.scaledHeight(bounds, 0.21457f, bounds.top));
        // This last cubic ends exactly on the start point (0.91082, 0.21462), so the contour is
        // whole before finishPath without any added closing line.
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.9349f, bounds.left), DrawHelper.scaledHeight(bounds, 0.21562f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91853f, bounds.left), DrawHelper.scaledHeight(bounds, 0.21564f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91082f, bounds.left), DrawHelper.scaledHeight(bounds, 0.21462f, bounds.top));
        DrawHelper.finishPath(path3, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path3, paint);
        RectF path4Bounds = BeveledRectBuffers.getBounds5();
        path4Bounds.set(bounds.left + 119, bounds.top + 118, bounds.left + 139f, bounds.top + 143f);

        // path4 is one contour of two uprights 0.04 wide, at x 0.79333 to 0.83333 and 0.88667 to
        // 0.92667, spanning y 0.78667 to 0.95333. They are joined by a bar between y 0.84667 and
        // 0.88667. It never crosses itself, so the fill rule does not change it.
        Path path4 = BeveledRectBuffers.getCornerOutline();
        path4.reset();
        float x26 = DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.78667f, bounds.top, path4, x26);
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.78667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95333f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95333f, bounds.top));
        float x27 = DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.95333f, bounds.top, path4, x27);
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95333f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.9221f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88667f, bounds.top));
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85505f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88667f, bounds.top));
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.9221f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95333f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95333f, bounds.top));
        float x28 = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.95333f, bounds.top, path4, x28);
        float x29 = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.78667f, bounds.top, path4, x29);
        float x30 = DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.78667f, bounds.top, path4, x30);
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.78667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.81408f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.84667f, bounds.top));
        float x31 = DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.84667f, bounds.top, path4, x31);
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.81408f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.78667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.78667f, bounds.top));
        float x32 = DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.78667f, bounds.top, path4, x32);
        float x33 = DrawHelper.scaledWidth(bounds, 0.92667f, bounds.left);
        // This ends on the start corner (0.92667, 0.78667). Moving either point alone would leave
        // a diagonal sliver where the contour closes.
        DrawHelper.lineToAndFinish(bounds, 0.78667f, bounds.top, path4, x33, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path4, paint);
    }
}
