package app.icon.render;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.draw.DrawHelper;

// Draws the icon made of three rounded bars and a rounded panel with a round cut-out.
public class IconRenderer
{
    // Drawing objects shared between calls, so nothing is allocated while drawing
    public static class DiamondBuffers
    {
        /**
         * drawIcon reuses these same objects on every call, so the next draw overwrites any path
         * or paint taken from here; callers should not keep them.
         */
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path framePath = new Path();
        public static RectF bounds2 = new RectF();
        public static Path getLeafPath = new Path();
        public static RectF bounds3 = new RectF();
        public static Path getStemPath = new Path();
        public static RectF bounds4 = new RectF();
        public static Path getRimPath = new Path();

        public static Paint getPaint() { return paint; }

        public static RectF getBounds() { return bounds; }

        /**
         * In drawIcon this path holds the lower bar.
         */
        public static Path getOutline() { return framePath; }

        public static RectF getBounds2() { return bounds2; }

        /**
         * In drawIcon this path holds the top bar.
         */
        public static Path getInnerOutline() { return getLeafPath; }

        public static RectF getBounds3() { return bounds3; }

        /**
         * In drawIcon this path holds the middle bar.
         */
        public static Path getOuterOutline() { return getStemPath; }

        public static RectF getBounds4() { return bounds4; }

        /**
         * In drawIcon this path holds both the round cut-out and the panel around it.
         */
        public static Path getPath4() { return getRimPath; }
    }

    /**
     * Fills three stacked rounded bars and a rounded panel with a round hole, all in one opaque
     * colour built from rC, gC and bC. Every shape spans 0.31333 to 0.68667 of the frame width,
     * which is 0.5 ± 0.18667, so the icon is centred horizontally.
     */
    public static void drawIcon(Canvas canvas, RectF frame, float rC, float gC, float bC)
    {
        Paint paint = DiamondBuffers.getPaint();
        // Channels are expected in 0..1, and the cast truncates: 0.5 gives 127, not 128, and 1.0
        // gives 255. Color.argb does not clamp, so values outside 0..1 do not give a valid
        // channel.
        int rInt = (int)(255*rC);
        int gInt = (int)(255*gC);
        int bInt = (int)(255*bC);
        // Alpha is fixed at 255, so the icon is always opaque whatever the inputs.
        int abcColor = Color.argb(255, rInt, gInt, bInt);
        RectF bounds = DiamondBuffers.getBounds();
        float left = frame.left;
        float top = frame.top;
        // These pixel offsets match the bar's fractions only at 150 units: 0.31333×150 = 47,
        // 0.68667×150 = 103, 0.24×150 = 36 and 0.30667×150 = 46. At any other frame size the
        // rectangle no longer lines up with the bar.
        bounds.set(left + 47.0f, 36.0f + top, left + 103.0f, top + 46.0f);
        Path outline = DiamondBuffers.getOutline();
        // The path is shared and static, so without this reset each call would append another copy
        // of the bar to the previous ones.
        outline.reset();

        // lower bar
        float x1 = DrawHelper.scaledWidth(frame, 0.67327f, frame.left);
        // The fraction passed together with frame.top is the vertical position. The horizontal
        // coordinate is the value computed on the line above, which is passed last.
        DrawHelper.moveToScaled(frame, 0.24109f, frame.top, outline, x1);
        float x2 = DrawHelper.scaledWidth(frame, 0.67404f, frame.left);
        DrawHelper.lineToScaled(frame, 0.24125f, frame.top, outline, x2);
        outline.cubicTo(DrawHelper.scaledWidth(frame, 0.67921f, frame.left), DrawHelper.scaledHeight(frame, 0.24282f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68329f, frame.left), DrawHelper.scaledHeight(frame, 0.24621f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68517f, frame.left), DrawHelper.scaledHeight(frame, 0.25052f, frame.top));
        outline.cubicTo(DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.25447f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.25814f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.26548f, frame.top));
        // The first control point repeats the start point and all x values are equal, so this
        // segment is a straight run down the right edge to the bottom of the bar.
        outline.cubicTo(DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.26548f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.28112f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.30667f, frame.top));
        float x3 = DrawHelper.scaledWidth(frame, 0.31333f, frame.left);
        DrawHelper.lineToScaled(frame, 0.30667f, frame.top, outline, x3);
        outline.cubicTo(DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.28112f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.26548f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.26548f, frame.top));
        outline.cubicTo(DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.25814f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.25447f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31464f, frame.left), DrawHelper.scaledHeight(frame, 0.25117f, frame.top));
        float x4 = DrawHelper.scaledWidth(frame, 0.31483f, frame.left);
        DrawHelper.lineToScaled(frame, 0.25052f, frame.top, outline, x4);
        outline.cubicTo(DrawHelper.scaledWidth(frame, 0.31671f, frame.left), DrawHelper.scaledHeight(frame, 0.24621f, frame.top),
                DrawHelper.scaledWidth(frame, 0.32079f, frame.left), DrawHelper.scaledHeight(frame, 0.24282f, frame.top),
                DrawHelper.scaledWidth(frame, 0.32596f, frame.left), DrawHelper.scaledHeight(frame, 0.24125f, frame.top));
        outline.cubicTo(DrawHelper.scaledWidth(frame, 0.3307f, frame.left), DrawHelper.scaledHeight(frame, 0.24f, frame.top),
                DrawHelper.scaledWidth(frame, 0.3351f, frame.left), DrawHelper.scaledHeight(frame, 0.24f, frame.top),
                DrawHelper.scaledWidth(frame, 0.34391f, frame.left), DrawHelper.scaledHeight(frame, 0.24f, frame.top));
        float x5 = DrawHelper.scaledWidth(frame, 0.65609f, frame.left);
        DrawHelper.lineToScaled(frame, 0.24f, frame.top, outline, x5);
        outline.cubicTo(DrawHelper.scaledWidth(frame, 0.6649f, frame.left), DrawHelper.scaledHeight(frame, 0.24f, frame.top),
                DrawHelper.scaledWidth(frame, 0.6693f, frame.left), DrawHelper.scaledHeight(frame, 0.24f, frame.top),
                DrawHelper.scaledWidth(frame, 0.67327f, frame.left), DrawHelper.scaledHeight(frame, 0.24109f, frame.top));
        // Style and colour are set after closeAndReset has taken the shared paint, so drawPath
        // always fills in abcColor.
        DrawHelper.closeAndReset(outline, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(abcColor);
        // The bars and the panel do not overlap vertically (0.09333 < 0.13333, 0.2 < 0.24, 0.30667
        // < 0.35333), so the drawing order does not change the result.
        canvas.drawPath(outline, paint);

        RectF bounds2 = DiamondBuffers.getBounds2();
        float left1 = frame.left;
        float top1 = frame.top;
        // At 150 units the top bar's fractions give these offsets: 0.02667×150 = 4 and 0.09333×150
        // = 14.
        bounds2.set(left1 + 47.0f, 4.0f + top1, left1 + 103.0f, top1 + 14.0f);
        Path innerOutline = DiamondBuffers.getInnerOutline();
        // Each bar is 0.06667 of the height tall (10 at 150 units), and the gap between bars is
        // 0.04 (6 at 150 units).
        innerOutline.reset();
        // top bar
        float y1 = DrawHelper.scaledWidth(frame, 0.67327f, frame.left);
        DrawHelper.moveToScaled(frame, 0.02776f, frame.top, innerOutline, y1);
        float y2 = DrawHelper.scaledWidth(frame, 0.67404f, frame.left);
        DrawHelper.lineToScaled(frame, 0.02792f, frame.top, innerOutline, y2);
        innerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.67921f, frame.left), DrawHelper.scaledHeight(frame, 0.02948f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68329f, frame.left), DrawHelper.scaledHeight(frame, 0.03288f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68517f, frame.left), DrawHelper.scaledHeight(frame, 0.03719f, frame.top));
        innerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.04114f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.04481f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.05214f, frame.top));
        innerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.05214f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.06778f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.09333f, frame.top));
        float y3 = DrawHelper.scaledWidth(frame, 0.31333f, frame.left);
        DrawHelper.lineToScaled(frame, 0.09333f, frame.top, innerOutline, y3);
        innerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.06778f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.05214f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.05214f, frame.top));
        innerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.04481f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.04114f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31464f, frame.left), DrawHelper.scaledHeight(frame, 0.03783f, frame.top));
        float y4 = DrawHelper.scaledWidth(frame, 0.31483f, frame.left);
        DrawHelper.lineToScaled(frame, 0.03719f, frame.top, innerOutline, y4);
        innerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.31671f, frame.left), DrawHelper.scaledHeight(frame, 0.03288f, frame.top),
                DrawHelper.scaledWidth(frame, 0.32079f, frame.left), DrawHelper.scaledHeight(frame, 0.02948f, frame.top),
                DrawHelper.scaledWidth(frame, 0.32596f, frame.left), DrawHelper.scaledHeight(frame, 0.02792f, frame.top));
        innerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.3307f, frame.left), DrawHelper.scaledHeight(frame, 0.02667f, frame.top),
                DrawHelper.scaledWidth(frame, 0.3351f, frame.left), DrawHelper.scaledHeight(frame, 0.02667f, frame.top),
                DrawHelper.scaledWidth(frame, 0.34391f, frame.left), DrawHelper.scaledHeight(frame, 0.02667f, frame.top));
        float y5 = DrawHelper.scaledWidth(frame, 0.65609f, frame.left);
        DrawHelper.lineToScaled(frame, 0.02667f, frame.top, innerOutline, y5);
        innerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.6649f, frame.left), DrawHelper.scaledHeight(frame, 0.02667f, frame.top),
                DrawHelper.scaledWidth(frame, 0.6693f, frame.left), DrawHelper.scaledHeight(frame, 0.02667f, frame.top),
                DrawHelper.scaledWidth(frame, 0.67327f, frame.left), DrawHelper.scaledHeight(frame, 0.02776f, frame.top));
        DrawHelper.closeAndReset(innerOutline, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(abcColor);
        canvas.drawPath(innerOutline, paint);

        RectF bounds3 = DiamondBuffers.getBounds3();
        float left2 = frame.left;
        float top2 = frame.top;
        // At 150 units the middle bar's fractions give these offsets: 0.13333×150 = 20 and 0.2×150
        // = 30.
        bounds3.set(left2 + 47.0f, 20.0f + top2, left2 + 103.0f, top2 + 30.0f);
        Path outerOutline = DiamondBuffers.getOuterOutline();
        // The path is shared and static, so it is reset before the middle bar is built into it.
        outerOutline.reset();
        // middle bar
        float z1 = DrawHelper.scaledWidth(frame, 0.67327f, frame.left);
        DrawHelper.moveToScaled(frame, 0.13442f, frame.top, outerOutline, z1);
        float z2 = DrawHelper.scaledWidth(frame, 0.67404f, frame.left);
        DrawHelper.lineToScaled(frame, 0.13458f, frame.top, outerOutline, z2);
        outerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.67921f, frame.left), DrawHelper.scaledHeight(frame, 0.13615f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68329f, frame.left), DrawHelper.scaledHeight(frame, 0.13955f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68517f, frame.left), DrawHelper.scaledHeight(frame, 0.14386f, frame.top));
        outerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.14781f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.15147f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.15881f, frame.top));
        outerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.15881f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.17445f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.2f, frame.top));
        float z3 = DrawHelper.scaledWidth(frame, 0.31333f, frame.left);
        DrawHelper.lineToScaled(frame, 0.2f, frame.top, outerOutline, z3);
        outerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.17445f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.15881f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.15881f, frame.top));
        outerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.15147f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.14781f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31464f, frame.left), DrawHelper.scaledHeight(frame, 0.1445f, frame.top));
        float z4 = DrawHelper.scaledWidth(frame, 0.31483f, frame.left);
        DrawHelper.lineToScaled(frame, 0.14386f, frame.top, outerOutline, z4);
        outerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.31671f, frame.left), DrawHelper.scaledHeight(frame, 0.13955f, frame.top),
                DrawHelper.scaledWidth(frame, 0.32079f, frame.left), DrawHelper.scaledHeight(frame, 0.13615f, frame.top),
                DrawHelper.scaledWidth(frame, 0.32596f, frame.left), DrawHelper.scaledHeight(frame, 0.13458f, frame.top));
        outerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.3307f, frame.left), DrawHelper.scaledHeight(frame, 0.13333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.3351f, frame.left), DrawHelper.scaledHeight(frame, 0.13333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.34391f, frame.left), DrawHelper.scaledHeight(frame, 0.13333f, frame.top));
        float z5 = DrawHelper.scaledWidth(frame, 0.65609f, frame.left);
        DrawHelper.lineToScaled(frame, 0.13333f, frame.top, outerOutline, z5);
        outerOutline.cubicTo(DrawHelper.scaledWidth(frame, 0.6649f, frame.left), DrawHelper.scaledHeight(frame, 0.13333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.6693f, frame.left), DrawHelper.scaledHeight(frame, 0.13333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.67327f, frame.left), DrawHelper.scaledHeight(frame, 0.13442f, frame.top));
        DrawHelper.closeAndReset(outerOutline, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(abcColor);
        canvas.drawPath(outerOutline, paint);

        RectF bounds4 = DiamondBuffers.getBounds4();
        float left3 = frame.left;
        float top3 = frame.top;
        // At 150 units the panel's fractions give these offsets: 0.35333×150 = 53 and 0.97333×150
        // = 146.
        bounds4.set(47.0f + left3, 53.0f + top3, left3 + 103.0f, top3 + 146.0f);
        Path rimPath = DiamondBuffers.getPath4();
        rimPath.reset();
        // round cut-out
        float xx1 = DrawHelper.scaledWidth(frame, 0.5f, frame.left);
        // The circle is centred at (0.5, 0.48) with a radius of 0.06667 on each axis, spanning
        // 0.43333..0.56667 across and 0.41333..0.54667 down. It runs top, left, bottom, right,
        // which is the opposite direction to the panel outline that follows.
        DrawHelper.moveToScaled(frame, 0.41333f, frame.top, rimPath, xx1);
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.49524f, frame.left), DrawHelper.scaledHeight(frame, 0.41333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.4906f, frame.left), DrawHelper.scaledHeight(frame, 0.41383f, frame.top),
                DrawHelper.scaledWidth(frame, 0.48612f, frame.left), DrawHelper.scaledHeight(frame, 0.41478f, frame.top));
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.45597f, frame.left), DrawHelper.scaledHeight(frame, 0.42116f, frame.top),
                DrawHelper.scaledWidth(frame, 0.43333f, frame.left), DrawHelper.scaledHeight(frame, 0.44794f, frame.top),
                DrawHelper.scaledWidth(frame, 0.43333f, frame.left), DrawHelper.scaledHeight(frame, 0.48f, frame.top));
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.43333f, frame.left), DrawHelper.scaledHeight(frame, 0.51682f, frame.top),
                DrawHelper.scaledWidth(frame, 0.46318f, frame.left), DrawHelper.scaledHeight(frame, 0.54667f, frame.top),
                DrawHelper.scaledWidth(frame, 0.5f, frame.left), DrawHelper.scaledHeight(frame, 0.54667f, frame.top));
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.53682f, frame.left), DrawHelper.scaledHeight(frame, 0.54667f, frame.top),
                DrawHelper.scaledWidth(frame, 0.56667f, frame.left), DrawHelper.scaledHeight(frame, 0.51682f, frame.top),
                DrawHelper.scaledWidth(frame, 0.56667f, frame.left), DrawHelper.scaledHeight(frame, 0.48f, frame.top));
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.56667f, frame.left), DrawHelper.scaledHeight(frame, 0.44318f, frame.top),
                DrawHelper.scaledWidth(frame, 0.53682f, frame.left), DrawHelper.scaledHeight(frame, 0.41333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.5f, frame.left), DrawHelper.scaledHeight(frame, 0.41333f, frame.top));
        // This closes the circle as its own contour before the panel's moveTo starts a new one in
        // the same path.
        rimPath.close();
        // rounded panel around the cut-out
        float xx2 = DrawHelper.scaledWidth(frame, 0.67327f, frame.left);
        // The panel runs top-right, down the right side, along the bottom, up the left side and
        // back along the top, against the circle's direction. Under the non-zero winding rule the
        // circle is therefore left unfilled, and reversing either contour would fill it.
        DrawHelper.moveToScaled(frame, 0.35464f, frame.top, rimPath, xx2);
        float xx3 = DrawHelper.scaledWidth(frame, 0.67404f, frame.left);
        DrawHelper.lineToScaled(frame, 0.35483f, frame.top, rimPath, xx3);
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.67921f, frame.left), DrawHelper.scaledHeight(frame, 0.35671f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68329f, frame.left), DrawHelper.scaledHeight(frame, 0.36079f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68517f, frame.left), DrawHelper.scaledHeight(frame, 0.36596f, frame.top));
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.3707f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.3751f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.38391f, frame.top));
        float xx4 = DrawHelper.scaledWidth(frame, 0.68667f, frame.left);
        DrawHelper.lineToScaled(frame, 0.94276f, frame.top, rimPath, xx4);
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.95156f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68667f, frame.left), DrawHelper.scaledHeight(frame, 0.95597f, frame.top),
                DrawHelper.scaledWidth(frame, 0.68536f, frame.left), DrawHelper.scaledHeight(frame, 0.95993f, frame.top));
        float xx5 = DrawHelper.scaledWidth(frame, 0.68517f, frame.left);
        DrawHelper.lineToScaled(frame, 0.9607f, frame.top, rimPath, xx5);
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.68329f, frame.left), DrawHelper.scaledHeight(frame, 0.96588f, frame.top),
                DrawHelper.scaledWidth(frame, 0.67921f, frame.left), DrawHelper.scaledHeight(frame, 0.96995f, frame.top),
                DrawHelper.scaledWidth(frame, 0.67404f, frame.left), DrawHelper.scaledHeight(frame, 0.97184f, frame.top));
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.6693f, frame.left), DrawHelper.scaledHeight(frame, 0.97333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.6649f, frame.left), DrawHelper.scaledHeight(frame, 0.97333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.65609f, frame.left), DrawHelper.scaledHeight(frame, 0.97333f, frame.top));
        float xx6 = DrawHelper.scaledWidth(frame, 0.34391f, frame.left);
        DrawHelper.lineToScaled(frame, 0.97333f, frame.top, rimPath, xx6);
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.3351f, frame.left), DrawHelper.scaledHeight(frame, 0.97333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.3307f, frame.left), DrawHelper.scaledHeight(frame, 0.97333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.32673f, frame.left), DrawHelper.scaledHeight(frame, 0.97202f, frame.top));
        float xx7 = DrawHelper.scaledWidth(frame, 0.32596f, frame.left);
        DrawHelper.lineToScaled(frame, 0.97184f, frame.top, rimPath, xx7);
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.32079f, frame.left), DrawHelper.scaledHeight(frame, 0.96995f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31671f, frame.left), DrawHelper.scaledHeight(frame, 0.96588f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31483f, frame.left), DrawHelper.scaledHeight(frame, 0.9607f, frame.top));
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.95597f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.95156f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.94276f, frame.top));
        float xx8 = DrawHelper.scaledWidth(frame, 0.31333f, frame.left);
        DrawHelper.lineToScaled(frame, 0.38391f, frame.top, rimPath, xx8);
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.3751f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31333f, frame.left), DrawHelper.scaledHeight(frame, 0.3707f, frame.top),
                DrawHelper.scaledWidth(frame, 0.31464f, frame.left), DrawHelper.scaledHeight(frame, 0.36673f, frame.top));
        float xx9 = DrawHelper.scaledWidth(frame, 0.31483f, frame.left);
        DrawHelper.lineToScaled(frame, 0.36596f, frame.top, rimPath, xx9);
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.31671f, frame.left), DrawHelper.scaledHeight(frame, 0.36079f, frame.top),
                DrawHelper.scaledWidth(frame, 0.32079f, frame.left), DrawHelper.scaledHeight(frame, 0.35671f, frame.top),
                DrawHelper.scaledWidth(frame, 0.32596f, frame.left), DrawHelper.scaledHeight(frame, 0.35483f, frame.top));
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.3307f, frame.left), DrawHelper.scaledHeight(frame, 0.35333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.3351f, frame.left), DrawHelper.scaledHeight(frame, 0.35333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.34391f, frame.left), DrawHelper.scaledHeight(frame, 0.35333f, frame.top));
        float xx10 = DrawHelper.scaledWidth(frame, 0.65609f, frame.left);
        DrawHelper.lineToScaled(frame, 0.35333f, frame.top, rimPath, xx10);
        rimPath.cubicTo(DrawHelper.scaledWidth(frame, 0.6649f, frame.left), DrawHelper.scaledHeight(frame, 0.35333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.6693f, frame.left), DrawHelper.scaledHeight(frame, 0.35333f, frame.top),
                DrawHelper.scaledWidth(frame, 0.67327f, frame.left), DrawHelper.scaledHeight(frame, 0.35464f, frame.top));
        DrawHelper.closeAndReset(rimPath, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(abcColor);
        // Circle and panel go out in a single drawPath. Drawing the circle as a separate path
        // would fill the hole instead of leaving it empty.
        canvas.drawPath(rimPath, paint);
    }
}
