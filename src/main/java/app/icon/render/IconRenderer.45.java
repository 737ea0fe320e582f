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
 * Draws fixed icon shapes into a new bitmap. Shape coordinates are constants in 0..1, passed to
 * DrawHelper together with a box covering the output.
 */
public class IconRenderer {

    // --- Buffer holders ---

    public static class ArcBuffers2 {
        /**
         * Each field is a single instance made once when the class loads, and each getter hands
         * back that same object. Any user must clear or overwrite the old state first. Two renders
         * using the same holder must not run at the same time, or they would build into each
         * other's paths and paint.
         */
        public static Paint s_fillPaint = new Paint();
        public static Paint s_layerPaint = new Paint();
        public static BlurShadowConfig s_outerStyle = new BlurShadowConfig();
        public static BlurShadowConfig s_innerStyle = new BlurShadowConfig();
        public static RectF s_bounds = new RectF();
        public static Path s_outline = new Path();
        public static RectF s_bounds2 = new RectF();
        public static Path s_linePath = new Path();
        public static RectF s_bounds3 = new RectF();
        public static Path s_glowPath = new Path();

        public static Paint getFillPaint() { return s_fillPaint; }
        public static BlurShadowConfig getOuterStyle() { return s_outerStyle; }
        public static BlurShadowConfig getInnerStyle() { return s_innerStyle; }
        public static RectF getBounds() { return s_bounds; }
        public static Path getOutline() { return s_outline; }
        public static Paint getLayerPaint() { return s_layerPaint; }
        public static RectF getBounds2() { return s_bounds2; }
        public static Path getLinePath() { return s_linePath; }
        public static RectF getBounds3() { return s_bounds3; }
        public static Path getGlowPath() { return s_glowPath; }
    }

    /**
     * Scratch objects for renderIcon10: one paint shared by all four shapes and one bounds/path
     * pair per shape. The same sharing rules as ArcBuffers2 apply.
     */
    public static class GlowBuffers {
        public static Paint s_paint = new Paint();
        public static RectF s_bounds1 = new RectF();
        public static Path s_path1 = new Path();
        public static RectF s_bounds2 = new RectF();
        public static Path s_path2 = new Path();
        public static RectF s_bounds3 = new RectF();
        public static Path s_path3 = new Path();
        public static RectF s_bounds4 = new RectF();
        public static Path s_path4 = new Path();

        public static Paint getPaint() { return s_paint; }
        public static RectF getBounds1() { return s_bounds1; }
        public static Path getPath1() { return s_path1; }
        public static RectF getBounds2() { return s_bounds2; }
        public static Path getPath2() { return s_path2; }
        public static RectF getBounds3() { return s_bounds3; }
        public static Path getPath3() { return s_path3; }
        public static RectF getBounds4() { return s_bounds4; }
        public static Path getPath4() { return s_path4; }
    }

    // --- Bitmap rendering ---

    /** Renders the four-path icon filled with the given colour (components in 0..1). */
    public static Bitmap renderIcon10(PointF bounds, float r, float g, float b) {
        // Both dimensions are truncated, so 99.9 becomes 99. A size below 1 in either direction
        // gives 0, and Bitmap.createBitmap throws for that.
        int w = (int) bounds.x;
        int h = (int) bounds.y;
        // A new ARGB_8888 bitmap starts fully transparent. Everything outside the four shapes,
        // including the hole in the first one, stays transparent.
        Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas cv = new Canvas(bm);

        // box uses the unrounded size while the bitmap uses the truncated one. For 100.5 the
        // bitmap is 100 px wide but box reaches 100.5, so shapes are placed against the float
        // size.
        RectF box = new RectF(0.0f, 0.0f, bounds.x, bounds.y);
        Paint p = GlowBuffers.getPaint();
        // Each component is scaled and truncated, not rounded: 0.5 gives 127 and 1.0 gives 255.
        // Nothing here clamps, so components must stay within 0..1 for the result to be the
        // intended colour.
        int fillColor = Color.argb(255, (int)(r * 255.0f), (int)(g * 255.0f), (int)(b * 255.0f));

        RectF bb1 = GlowBuffers.getBounds1();
        // These match the first shape's outer edge on a 150-unit box: 0.02667×150 = 4, 0.68667×150
        // = 103, 0.5×150 = 75.
        bb1.set(4.0f, 4.0f, 103.0f, 75.0f);
        Path p1 = GlowBuffers.getPath1();
        // The path is shared between calls, so it is emptied first; otherwise the previous call's
        // contours would be drawn again. Path.reset keeps the fill type.
        p1.reset();
        // First contour: the inner rectangle, x 0.06792..0.64542 and y 0.06404..0.46263. It is
        // traced from the top right leftwards, then down, right and up.
        float x1 = DrawHelper.scaledWidth(box, 0.64542f, box.left);
        DrawHelper.moveToScaled(box, 0.06404f, box.top, p1, x1);
        float x2 = DrawHelper.scaledWidth(box, 0.06792f, box.left);
        DrawHelper.lineToScaled(box, 0.06404f, box.top, p1, x2);
        float x3 = DrawHelper.scaledWidth(box, 0.06792f, box.left);
        DrawHelper.lineToScaled(box, 0.46263f, box.top, p1, x3);
        float x4 = DrawHelper.scaledWidth(box, 0.64542f, box.left);
        DrawHelper.lineToScaled(box, 0.46263f, box.top, p1, x4);
        float x5 = DrawHelper.scaledWidth(box, 0.64542f, box.left);
        DrawHelper.lineToScaledClose(box, 0.06404f, box.top, p1, x5);
        // Second contour: the outer rectangle, x 0.02667..0.68667 and y 0.02667..0.5, traced in
        // the opposite direction to the inner one. Because the two contours turn opposite ways,
        // the inner area becomes a hole under both winding and even-odd fill. That leaves a frame
        // 0.04125 of the box thick at the sides and 0.03737 at top and bottom.
        float x6 = DrawHelper.scaledWidth(box, 0.68667f, box.left);
        DrawHelper.moveToScaled(box, 0.02669f, box.top, p1, x6);
        float c1x = DrawHelper.scaledWidth(box, 0.68667f, box.left);
        float c1y = DrawHelper.scaledHeight(box, 0.02667f, box.top);
        float c2x = DrawHelper.scaledWidth(box, 0.68667f, box.left);
        float c2y = DrawHelper.scaledHeight(box, 0.5f, box.top);
        float epx = DrawHelper.scaledWidth(box, 0.68667f, box.left);
        float epy = DrawHelper.scaledHeight(box, 0.5f, box.top);
        // Both control points lie on the vertical through the end points, so this cubic is a
        // straight edge from y 0.02667 down to 0.5.
        p1.cubicTo(c1x, c1y, c2x, c2y, epx, epy);
        float x7 = DrawHelper.scaledWidth(box, 0.02667f, box.left);
        DrawHelper.lineToScaled(box, 0.5f, box.top, p1, x7);
        float x8 = DrawHelper.scaledWidth(box, 0.02667f, box.left);
        DrawHelper.lineToScaled(box, 0.02667f, box.top, p1, x8);
        float x9 = DrawHelper.scaledWidth(box, 0.68667f, box.left);
        DrawHelper.lineToScaled(box, 0.02667f, box.top, p1, x9);
        float xA = DrawHelper.scaledWidth(box, 0.68667f, box.left);
        // The closing call also receives p. Fill style and colour are set after it so they hold
        // whatever that call leaves on the paint; keep them after it.
        DrawHelper.lineToCloseAndReset(box, 0.02669f, box.top, p1, xA, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(fillColor);
        cv.drawPath(p1, p);

        RectF bb2 = GlowBuffers.getBounds2();
        // Same 150-unit scale as bb1: 0.16667×150 = 25, 0.14×150 = 21, 0.80667×150 = 121,
        // 0.61333×150 = 92.
        bb2.set(25.0f, 21.0f, 121.0f, 92.0f);
        Path p2 = GlowBuffers.getPath2();
        // Second shape: an L-shaped strip. It has a right edge at x 0.76667..0.80667 running down
        // from y 0.14, and a bottom edge at y 0.58..0.61333 running left to x 0.16667. Cubics
        // whose control points lie on their end points are straight edges here. The three between
        // y 0.58 and 0.14 only split the inner vertical edge.
        p2.reset();
        {
            float sx = DrawHelper.scaledWidth(box, 0.80667f, box.left);
            DrawHelper.moveToScaled(box, 0.14001f, box.top, p2, sx);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.80667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.14f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.80667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.61333f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.80667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.61333f, box.top);
            p2.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float sx2 = DrawHelper.scaledWidth(box, 0.16667f, box.left);
            DrawHelper.lineToScaled(box, 0.61333f, box.top, p2, sx2);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.16667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.61333f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.16667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.60087f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.16667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.58f, box.top);
            p2.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float sx3 = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            DrawHelper.lineToScaled(box, 0.58f, box.top, p2, sx3);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.58f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.5786f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.57596f, box.top);
            p2.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.57596f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.17737f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.17737f, box.top);
            p2.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.16337f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.15077f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.76667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.14f, box.top);
            p2.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float sx4 = DrawHelper.scaledWidth(box, 0.80667f, box.left);
            DrawHelper.lineToScaled(box, 0.14f, box.top, p2, sx4);
        }
        {
            float xE = DrawHelper.scaledWidth(box, 0.80667f, box.left);
            DrawHelper.lineToCloseAndReset(box, 0.14001f, box.top, p2, xE, p, 1);
        }
        p.setStyle(Paint.Style.FILL);
        p.setColor(fillColor);
        cv.drawPath(p2, p);

        RectF bb3 = GlowBuffers.getBounds3();
        // Each value is bb2 plus 18, which is the third shape's 0.12 offset times 150.
        bb3.set(43.0f, 39.0f, 139.0f, 110.0f);
        Path p3 = GlowBuffers.getPath3();
        // Third shape: the second one shifted by 0.12 of the box right and down (0.80667 becomes
        // 0.92667, 0.14 becomes 0.26). Every constant keeps that offset, so a change to one shape
        // needs the same change in the other to keep them parallel.
        p3.reset();
        {
            float sx = DrawHelper.scaledWidth(box, 0.92667f, box.left);
            DrawHelper.moveToScaled(box, 0.26001f, box.top, p3, sx);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.92667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.26f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.92667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.73333f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.92667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.73333f, box.top);
            p3.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float sx2 = DrawHelper.scaledWidth(box, 0.28667f, box.left);
            DrawHelper.lineToScaled(box, 0.73333f, box.top, p3, sx2);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.28667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.73333f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.28667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.72087f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.28667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.7f, box.top);
            p3.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float sx3 = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            DrawHelper.lineToScaled(box, 0.7f, box.top, p3, sx3);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.7f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.6986f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.69596f, box.top);
            p3.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.69596f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.29737f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.29737f, box.top);
            p3.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.28337f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.27077f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.88667f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.26f, box.top);
            p3.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float sx4 = DrawHelper.scaledWidth(box, 0.92667f, box.left);
            DrawHelper.lineToScaled(box, 0.26f, box.top, p3, sx4);
        }
        {
            float xE = DrawHelper.scaledWidth(box, 0.92667f, box.left);
            DrawHelper.lineToCloseAndReset(box, 0.26001f, box.top, p3, xE, p, 1);
        }
        p.setStyle(Paint.Style.FILL);
        p.setColor(fillColor);
        cv.drawPath(p3, p);

        RectF bb4 = GlowBuffers.getBounds4();
        // 0.83346×150 ≈ 125.0 and 0.03333×150 ≈ 5. The right and bottom values, 146.63 and 33.31,
        // lie just inside the outermost control points (0.97789×150 ≈ 146.68, 0.22231×150 ≈
        // 33.35), as a curve's extremes do.
        bb4.set(125.0f, 5.0f, 146.63f, 33.31f);
        Path p4 = GlowBuffers.getPath4();
        // Fourth shape: one closed contour of cubics and short straight pieces within x
        // 0.833..0.978 and y 0.033..0.222. None of the four shapes overlap: this one starts right
        // of the second shape's 0.80667 and ends above the third's 0.26. So the drawing order does
        // not change the result.
        p4.reset();
        {
            float sx = DrawHelper.scaledWidth(box, 0.89082f, box.left);
            DrawHelper.moveToScaled(box, 0.22128f, box.top, p4, sx);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.86502f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.21785f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.84658f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.20416f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.8383f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.18228f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.83586f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.17586f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.83265f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.16158f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.83346f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.16076f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.83378f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.16043f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.86461f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.157f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.86743f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.15697f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.86773f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.15697f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.86879f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.15973f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.86979f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.16311f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.87224f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.17143f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.87514f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.17662f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.87977f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.18105f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.88671f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.18768f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.89563f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.19082f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.90753f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.19082f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.92007f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.19082f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.93005f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.18705f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.93629f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.17997f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.94208f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.17339f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.94349f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.16583f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.94021f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.15891f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.93688f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.15188f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.93154f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.1494f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.90329f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.14172f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.86831f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.13221f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.8573f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.12637f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.84792f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.11232f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.84241f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.10407f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.84056f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.0982f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.84011f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.08759f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.83966f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.07704f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.84068f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.07152f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.8446f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.06331f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.85382f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.04398f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.87498f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.03335f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.90423f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.03333f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.93586f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.03331f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.95698f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.04368f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.96681f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.06403f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.97018f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.07101f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.9726f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.08013f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.97263f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.08595f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float sx3 = DrawHelper.scaledWidth(box, 0.97264f, box.left);
            DrawHelper.lineToScaled(box, 0.08904f, box.top, p4, sx3);
        }
        {
            float sx4 = DrawHelper.scaledWidth(box, 0.96455f, box.left);
            DrawHelper.lineToScaled(box, 0.08953f, box.top, p4, sx4);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.9601f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.08981f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.95212f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.09026f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.9468f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.09055f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float sx5 = DrawHelper.scaledWidth(box, 0.93714f, box.left);
            DrawHelper.lineToScaled(box, 0.09107f, box.top, p4, sx5);
        }
        {
            float sx6 = DrawHelper.scaledWidth(box, 0.93575f, box.left);
            DrawHelper.lineToScaled(box, 0.08612f, box.top, p4, sx6);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.93184f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.07223f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.92359f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.06594f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.9079f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.0649f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.89085f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.06377f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.87612f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.07027f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.87426f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.07973f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.87271f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.08766f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.87775f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.09411f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.88892f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.09851f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.89275f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.10001f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.90354f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.10328f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.9129f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.10576f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.94794f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.11505f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.96089f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.12183f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.96982f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.13556f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.97526f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.14393f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.97695f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.14991f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.97741f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.16247f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.97789f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.17541f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.97683f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.181f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.97202f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.19084f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.9679f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.19927f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.95874f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.20879f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.95063f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.21307f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.94331f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.21694f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.93296f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.22003f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.92329f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.22124f, box.top);
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        {
            float cx1 = DrawHelper.scaledWidth(box, 0.9149f, box.left);
            float cy1 = DrawHelper.scaledHeight(box, 0.22229f, box.top);
            float cx2 = DrawHelper.scaledWidth(box, 0.89853f, box.left);
            float cy2 = DrawHelper.scaledHeight(box, 0.22231f, box.top);
            float ex = DrawHelper.scaledWidth(box, 0.89082f, box.left);
            float ey = DrawHelper.scaledHeight(box, 0.22128f, box.top);
            // This last curve ends exactly on the start point (0.89082, 0.22128), so closing adds
            // no visible segment.
            p4.cubicTo(cx1, cy1, cx2, cy2, ex, ey);
        }
        // Style and colour follow the helper that receives p, as with the other shapes.
        DrawHelper.closeAndReset(p4, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(fillColor);
        cv.drawPath(p4, p);

        // The shared paths keep this icon's outlines until the next call resets them.
        return bm;
    }
}
