package app.icon.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import app.draw.DrawHelper;

/**
 * Stateless drawing code. Everything it reuses sits in static nested holders shared by all
 * callers.
 */
public class IconRenderer
{
    /**
     * Shared, process-wide drawing resources. They are created once and never replaced per call.
     */
    public static class FontHolder
    {
        /**
         * One SRC_IN mode instance is reused for every layer paint below, rather than being
         * allocated on each draw.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        /**
         * Stays null until loadTypeface has run at least once.
         */
        public static Typeface typeface = null;

        /**
         * Loads the typeface on the first call only. Later calls keep the first result, whatever
         * Context they pass.
         */
        public static void loadTypeface(Context context)
        {
            if(typeface == null)
            {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
    }

    /**
     * Shared scratch objects. drawSplitFrameIcon resets each path and re-sets each rect before
     * filling it, so nothing from an earlier call reaches a new shape. Values read back after a
     * call always reflect the most recent call.
     */
    public static class DrawCache
    {
        /**
         * Paint handed to the path helpers and used for the final fills.
         */
        public static Paint shapePaint = new Paint();

        /**
         * Receives a copy of the shape paint for each shadow pass, so shadow settings and the
         * SRC_IN mode never land on the shape paint.
         */
        public static Paint fillPaint = new Paint();

        /**
         * outerShadow is rewritten on every draw. innerShadow is not set by drawSplitFrameIcon
         * itself; it is only passed to DrawHelper.applyColorAndScale.
         */
        public static BlurShadowConfig outerShadow = new BlurShadowConfig();
        public static BlurShadowConfig innerShadow = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF innerBounds = new RectF();
        public static Path innerPath = new Path();

        public static Paint getShapePaint() {return shapePaint;}

        public static BlurShadowConfig getOuterShadow() {return outerShadow;}
        public static BlurShadowConfig getInnerShadow() {return innerShadow;}
        public static RectF getBounds() {return bounds;}
        public static Path getOutline() {return outline;}

        public static Paint getFillPaint() {return fillPaint;}

        public static RectF getInnerBounds() {return innerBounds;}

        public static Path getInnerPath() {return innerPath;}
    }

    public static class IconPrimaryBuffers
    {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();


        public static RectF frame = new RectF();
        public static Path innerOutline = new Path();
        public static RectF outerBounds = new RectF();
        public static Path outerOutline = new Path();
    }

    /**
     * Draws the split-frame icon into bounds. It draws two shapes, the outer frame and the inner
     * rings, each as a shadow layer and then a fill. All scratch objects come from the shared
     * DrawCache, so every call overwrites the paths and rects left by the previous call.
     */
    public static void drawSplitFrameIcon(Canvas canvas, RectF bounds, float alpha, float iconAlpha, boolean forceInnerShadow, float innerAlpha)
    {
        Paint paint = DrawCache.getShapePaint();
        BlurShadowConfig outerShadow = DrawCache.getOuterShadow();
        // Set on every call, so the outer shadow has the same values each time regardless of what
        // earlier calls left in the shared instance.
        outerShadow.update(ColorUtils.withAlpha(Color.BLACK, 0), 3f, 3f, 5f);

        BlurShadowConfig innerShadow = DrawCache.getInnerShadow();
        // forceInnerShadow true keeps innerShadow; false switches to outerShadow. Both shapes use
        // the chosen config for their offset, their shadow settings and the tint passed to
        // clearCanvas.
        BlurShadowConfig shadow = innerShadow;
        // Computed once, before any path work, and used as the fill color for both shapes.
        int fgColor = Color.argb(0xFF, (int) DrawHelper.applyColorAndScale(0xFF000000, 191, innerShadow, 1f, 1f, 0f, alpha, 255f), (int)(0xFF * iconAlpha), (int)(0xFF * innerAlpha));

        if(!forceInnerShadow)
        {
            shadow = outerShadow;
        }

        // Flooring snaps the offset to whole pixels so the 142-unit box starts on a pixel
        // boundary. For example, an offset of 7.9 becomes 7.
        float offsetX = (float)Math.floor(DrawHelper.offsetWidth(bounds, 142f, 0.51515f, 0.5f));
        float left = bounds.left + offsetX;
        float offsetY = (float)Math.floor(DrawHelper.offsetHeightBy(bounds, 142f, 0.48485f, 0.5f));
        // The extra 1 moves the box one pixel down. bottom below adds the same 1, so the height
        // stays 142.
        float top = bounds.top + offsetY + 1;
        // This repeats the floored offset from above, so right - left is exactly 142. For example,
        // left 17 gives right 159. bottom - top is also exactly 142, in the same way.
        float right = bounds.left + (float)Math.floor(DrawHelper.offsetWidth(bounds, 142f, 0.51515f, 0.5f)) + 142;
        float bottom = bounds.top + (float)Math.floor(DrawHelper.offsetHeightBy(bounds, 142f, 0.48485f, 0.5f)) + 1 + 142;
        DrawCache.getBounds().set(left, top, right, bottom);

        // The outline is built from scratch on each call. Without reset, the new contours would be
        // appended to the previous icon's.
        Path path = DrawCache.getOutline();
        path.reset();

        // The outline has two closed contours. This one spans x fractions 0.56571 to 0.90857, and
        // the one after close() spans 0.09714 to 0.44571. They mirror each other about x fraction
        // 0.50286: 0.90857 and 0.09714 both lie about 0.4057 from it.
        float x = DrawHelper.scaledWidth(bounds, 0.88943f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.0933f, bounds.top, path, x);

        float x2 = DrawHelper.scaledWidth(bounds, 0.89053f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.09357f, bounds.top, path, x2);

        float x3 = DrawHelper.scaledWidth(bounds, 0.89792f, bounds.left);
        float y3 = DrawHelper.scaledHeight(bounds, 0.09626f, bounds.top);
        float x4 = DrawHelper.scaledWidth(bounds, 0.90374f, bounds.left);
        float y4 = DrawHelper.scaledHeight(bounds, 0.10208f, bounds.top);
        float x5 = DrawHelper.scaledWidth(bounds, 0.90643f, bounds.left);
        float y5 = DrawHelper.scaledHeight(bounds, 0.10947f, bounds.top);
        // Each cubic rounds a corner of the frame. The straight runs between them keep x (or y)
        // fixed at the edge values, e.g. 0.90857 for the outer right edge and 0.87429 for the
        // inner one.
        path.cubicTo(x3, y3, x4, y4, x5, y5);

        float x6 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y6 = DrawHelper.scaledHeight(bounds, 0.11624f, bounds.top);
        float x7 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y7 = DrawHelper.scaledHeight(bounds, 0.12253f, bounds.top);
        float x8 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y8 = DrawHelper.scaledHeight(bounds, 0.1351f, bounds.top);
        path.cubicTo(x6, y6, x7, y7, x8, y8);

        float x9 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.85918f, bounds.top, path, x9);

        float x10 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y10 = DrawHelper.scaledHeight(bounds, 0.87176f, bounds.top);
        float x11 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y11 = DrawHelper.scaledHeight(bounds, 0.87805f, bounds.top);
        float x12 = DrawHelper.scaledWidth(bounds, 0.9067f, bounds.left);
        float y12 = DrawHelper.scaledHeight(bounds, 0.88372f, bounds.top);
        path.cubicTo(x10, y10, x11, y11, x12, y12);

        float x13 = DrawHelper.scaledWidth(bounds, 0.90643f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.88481f, bounds.top, path, x13);

        float x14 = DrawHelper.scaledWidth(bounds, 0.90374f, bounds.left);
        float y14 = DrawHelper.scaledHeight(bounds, 0.89221f, bounds.top);
        float x15 = DrawHelper.scaledWidth(bounds, 0.89792f, bounds.left);
        float y15 = DrawHelper.scaledHeight(bounds, 0.89803f, bounds.top);
        float x16 = DrawHelper.scaledWidth(bounds, 0.89053f, bounds.left);
        float y16 = DrawHelper.scaledHeight(bounds, 0.90072f, bounds.top);
        path.cubicTo(x14, y14, x15, y15, x16, y16);

        float x17 = DrawHelper.scaledWidth(bounds, 0.88376f, bounds.left);
        float y17 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        float x18 = DrawHelper.scaledWidth(bounds, 0.87747f, bounds.left);
        float y18 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        float x19 = DrawHelper.scaledWidth(bounds, 0.8649f, bounds.left);
        float y19 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        path.cubicTo(x17, y17, x18, y18, x19, y19);

        float x20 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.90286f, bounds.top, path, x20);

        float x21 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y21 = DrawHelper.scaledHeight(bounds, 0.89379f, bounds.top);
        float x22 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y22 = DrawHelper.scaledHeight(bounds, 0.88224f, bounds.top);
        float x23 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y23 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        path.cubicTo(x21, y21, x22, y22, x23, y23);

        float x24 = DrawHelper.scaledWidth(bounds, 0.83061f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86857f, bounds.top, path, x24);

        float x25 = DrawHelper.scaledWidth(bounds, 0.84319f, bounds.left);
        float y25 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        float x26 = DrawHelper.scaledWidth(bounds, 0.84947f, bounds.left);
        float y26 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        float x27 = DrawHelper.scaledWidth(bounds, 0.85624f, bounds.left);
        float y27 = DrawHelper.scaledHeight(bounds, 0.86643f, bounds.top);
        path.cubicTo(x25, y25, x26, y26, x27, y27);

        float x28 = DrawHelper.scaledWidth(bounds, 0.86363f, bounds.left);
        float y28 = DrawHelper.scaledHeight(bounds, 0.86374f, bounds.top);
        float x29 = DrawHelper.scaledWidth(bounds, 0.86946f, bounds.left);
        float y29 = DrawHelper.scaledHeight(bounds, 0.85792f, bounds.top);
        float x30 = DrawHelper.scaledWidth(bounds, 0.87215f, bounds.left);
        float y30 = DrawHelper.scaledHeight(bounds, 0.85053f, bounds.top);
        path.cubicTo(x28, y28, x29, y29, x30, y30);

        float x31 = DrawHelper.scaledWidth(bounds, 0.87241f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.84943f, bounds.top, path, x31);

        float x32 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y32 = DrawHelper.scaledHeight(bounds, 0.84376f, bounds.top);
        float x33 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y33 = DrawHelper.scaledHeight(bounds, 0.83747f, bounds.top);
        float x34 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y34 = DrawHelper.scaledHeight(bounds, 0.8249f, bounds.top);
        path.cubicTo(x32, y32, x33, y33, x34, y34);

        float x35 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.16939f, bounds.top, path, x35);

        float x36 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y36 = DrawHelper.scaledHeight(bounds, 0.15681f, bounds.top);
        float x37 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y37 = DrawHelper.scaledHeight(bounds, 0.15053f, bounds.top);
        float x38 = DrawHelper.scaledWidth(bounds, 0.87215f, bounds.left);
        float y38 = DrawHelper.scaledHeight(bounds, 0.14376f, bounds.top);
        path.cubicTo(x36, y36, x37, y37, x38, y38);

        float x39 = DrawHelper.scaledWidth(bounds, 0.86946f, bounds.left);
        float y39 = DrawHelper.scaledHeight(bounds, 0.13637f, bounds.top);
        float x40 = DrawHelper.scaledWidth(bounds, 0.86363f, bounds.left);
        float y40 = DrawHelper.scaledHeight(bounds, 0.13054f, bounds.top);
        float x41 = DrawHelper.scaledWidth(bounds, 0.85624f, bounds.left);
        float y41 = DrawHelper.scaledHeight(bounds, 0.12785f, bounds.top);
        path.cubicTo(x39, y39, x40, y40, x41, y41);

        float x42 = DrawHelper.scaledWidth(bounds, 0.85514f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12759f, bounds.top, path, x42);

        float x43 = DrawHelper.scaledWidth(bounds, 0.84947f, bounds.left);
        float y43 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        float x44 = DrawHelper.scaledWidth(bounds, 0.84319f, bounds.left);
        float y44 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        float x45 = DrawHelper.scaledWidth(bounds, 0.83061f, bounds.left);
        float y45 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        path.cubicTo(x43, y43, x44, y44, x45, y45);

        float x46 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12571f, bounds.top, path, x46);

        float x47 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y47 = DrawHelper.scaledHeight(bounds, 0.11204f, bounds.top);
        float x48 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y48 = DrawHelper.scaledHeight(bounds, 0.10049f, bounds.top);
        float x49 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y49 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        path.cubicTo(x47, y47, x48, y48, x49, y49);

        float x50 = DrawHelper.scaledWidth(bounds, 0.8649f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.09143f, bounds.top, path, x50);

        float x51 = DrawHelper.scaledWidth(bounds, 0.87747f, bounds.left);
        float y51 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        float x52 = DrawHelper.scaledWidth(bounds, 0.88376f, bounds.left);
        float y52 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        float x53 = DrawHelper.scaledWidth(bounds, 0.88943f, bounds.left);
        float y53 = DrawHelper.scaledHeight(bounds, 0.0933f, bounds.top);
        path.cubicTo(x51, y51, x52, y52, x53, y53);
        // Closing here and starting the next contour with a move keeps the halves apart. That
        // leaves an open gap between x fractions 0.44571 and 0.56571, 0.12 of the fraction range,
        // centred on 0.50286.
        path.close();

        // The left contour runs the same corners in mirrored order and ends back at this start
        // point (0.44571, 0.12571).
        float x54 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.12571f, bounds.top, path, x54);

        float x55 = DrawHelper.scaledWidth(bounds, 0.1751f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12571f, bounds.top, path, x55);

        float x56 = DrawHelper.scaledWidth(bounds, 0.16253f, bounds.left);
        float y56 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        float x57 = DrawHelper.scaledWidth(bounds, 0.15624f, bounds.left);
        float y57 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        float x58 = DrawHelper.scaledWidth(bounds, 0.14947f, bounds.left);
        float y58 = DrawHelper.scaledHeight(bounds, 0.12785f, bounds.top);
        path.cubicTo(x56, y56, x57, y57, x58, y58);

        float x59 = DrawHelper.scaledWidth(bounds, 0.14208f, bounds.left);
        float y59 = DrawHelper.scaledHeight(bounds, 0.13054f, bounds.top);
        float x60 = DrawHelper.scaledWidth(bounds, 0.13626f, bounds.left);
        float y60 = DrawHelper.scaledHeight(bounds, 0.13637f, bounds.top);
        float x61 = DrawHelper.scaledWidth(bounds, 0.13357f, bounds.left);
        float y61 = DrawHelper.scaledHeight(bounds, 0.14376f, bounds.top);
        path.cubicTo(x59, y59, x60, y60, x61, y61);

        float x62 = DrawHelper.scaledWidth(bounds, 0.1333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.14486f, bounds.top, path, x62);

        float x63 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y63 = DrawHelper.scaledHeight(bounds, 0.15053f, bounds.top);
        float x64 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y64 = DrawHelper.scaledHeight(bounds, 0.15681f, bounds.top);
        float x65 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y65 = DrawHelper.scaledHeight(bounds, 0.16939f, bounds.top);
        path.cubicTo(x63, y63, x64, y64, x65, y65);

        float x66 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8249f, bounds.top, path, x66);

        float x67 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y67 = DrawHelper.scaledHeight(bounds, 0.83747f, bounds.top);
        float x68 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y68 = DrawHelper.scaledHeight(bounds, 0.84376f, bounds.top);
        float x69 = DrawHelper.scaledWidth(bounds, 0.13357f, bounds.left);
        float y69 = DrawHelper.scaledHeight(bounds, 0.85053f, bounds.top);
        path.cubicTo(x67, y67, x68, y68, x69, y69);

        float x70 = DrawHelper.scaledWidth(bounds, 0.13626f, bounds.left);
        float y70 = DrawHelper.scaledHeight(bounds, 0.85792f, bounds.top);
        float x71 = DrawHelper.scaledWidth(bounds, 0.14208f, bounds.left);
        float y71 = DrawHelper.scaledHeight(bounds, 0.86374f, bounds.top);
        float x72 = DrawHelper.scaledWidth(bounds, 0.14947f, bounds.left);
        float y72 = DrawHelper.scaledHeight(bounds, 0.86643f, bounds.top);
        path.cubicTo(x70, y70, x71, y71, x72, y72);

        float x73 = DrawHelper.scaledWidth(bounds, 0.15057f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8667f, bounds.top, path, x73);

        float x74 = DrawHelper.scaledWidth(bounds, 0.15624f, bounds.left);
        float y74 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        float x75 = DrawHelper.scaledWidth(bounds, 0.16253f, bounds.left);
        float y75 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        float x76 = DrawHelper.scaledWidth(bounds, 0.1751f, bounds.left);
        float y76 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        path.cubicTo(x74, y74, x75, y75, x76, y76);

        float x77 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86857f, bounds.top, path, x77);

        float x78 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y78 = DrawHelper.scaledHeight(bounds, 0.88224f, bounds.top);
        float x79 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y79 = DrawHelper.scaledHeight(bounds, 0.89379f, bounds.top);
        float x80 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y80 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        path.cubicTo(x78, y78, x79, y79, x80, y80);

        float x81 = DrawHelper.scaledWidth(bounds, 0.14082f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.90286f, bounds.top, path, x81);

        float x82 = DrawHelper.scaledWidth(bounds, 0.12824f, bounds.left);
        float y82 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        float x83 = DrawHelper.scaledWidth(bounds, 0.12195f, bounds.left);
        float y83 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        float x84 = DrawHelper.scaledWidth(bounds, 0.11628f, bounds.left);
        float y84 = DrawHelper.scaledHeight(bounds, 0.90099f, bounds.top);
        path.cubicTo(x82, y82, x83, y83, x84, y84);

        float x85 = DrawHelper.scaledWidth(bounds, 0.11519f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.90072f, bounds.top, path, x85);

        float x86 = DrawHelper.scaledWidth(bounds, 0.10779f, bounds.left);
        float y86 = DrawHelper.scaledHeight(bounds, 0.89803f, bounds.top);
        float x87 = DrawHelper.scaledWidth(bounds, 0.10197f, bounds.left);
        float y87 = DrawHelper.scaledHeight(bounds, 0.89221f, bounds.top);
        float x88 = DrawHelper.scaledWidth(bounds, 0.09928f, bounds.left);
        float y88 = DrawHelper.scaledHeight(bounds, 0.88481f, bounds.top);
        path.cubicTo(x86, y86, x87, y87, x88, y88);

        float x89 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y89 = DrawHelper.scaledHeight(bounds, 0.87805f, bounds.top);
        float x90 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y90 = DrawHelper.scaledHeight(bounds, 0.87176f, bounds.top);
        float x91 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y91 = DrawHelper.scaledHeight(bounds, 0.85918f, bounds.top);
        path.cubicTo(x89, y89, x90, y90, x91, y91);

        float x92 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.1351f, bounds.top, path, x92);

        float x93 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y93 = DrawHelper.scaledHeight(bounds, 0.12253f, bounds.top);
        float x94 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y94 = DrawHelper.scaledHeight(bounds, 0.11624f, bounds.top);
        float x95 = DrawHelper.scaledWidth(bounds, 0.09901f, bounds.left);
        float y95 = DrawHelper.scaledHeight(bounds, 0.11057f, bounds.top);
        path.cubicTo(x93, y93, x94, y94, x95, y95);

        float x96 = DrawHelper.scaledWidth(bounds, 0.09928f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10947f, bounds.top, path, x96);

        float x97 = DrawHelper.scaledWidth(bounds, 0.10197f, bounds.left);
        float y97 = DrawHelper.scaledHeight(bounds, 0.10208f, bounds.top);
        float x98 = DrawHelper.scaledWidth(bounds, 0.10779f, bounds.left);
        float y98 = DrawHelper.scaledHeight(bounds, 0.09626f, bounds.top);
        float x99 = DrawHelper.scaledWidth(bounds, 0.11519f, bounds.left);
        float y99 = DrawHelper.scaledHeight(bounds, 0.09357f, bounds.top);
        path.cubicTo(x97, y97, x98, y98, x99, y99);

        float x100 = DrawHelper.scaledWidth(bounds, 0.11578f, bounds.left);
        float y100 = DrawHelper.scaledHeight(bounds, 0.09338f, bounds.top);
        float x101 = DrawHelper.scaledWidth(bounds, 0.11638f, bounds.left);
        float y101 = DrawHelper.scaledHeight(bounds, 0.09321f, bounds.top);
        float x102 = DrawHelper.scaledWidth(bounds, 0.11698f, bounds.left);
        float y102 = DrawHelper.scaledHeight(bounds, 0.09305f, bounds.top);
        path.cubicTo(x100, y100, x101, y101, x102, y102);

        float x103 = DrawHelper.scaledWidth(bounds, 0.12312f, bounds.left);
        float y103 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        float x104 = DrawHelper.scaledWidth(bounds, 0.12936f, bounds.left);
        float y104 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        float x105 = DrawHelper.scaledWidth(bounds, 0.14082f, bounds.left);
        float y105 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        path.cubicTo(x103, y103, x104, y104, x105, y105);

        float x106 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.09143f, bounds.top, path, x106);

        float x107 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y107 = DrawHelper.scaledHeight(bounds, 0.10049f, bounds.top);
        float x108 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y108 = DrawHelper.scaledHeight(bounds, 0.11204f, bounds.top);
        float x109 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y109 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        path.cubicTo(x107, y107, x108, y108, x109, y109);

        // Both outline contours are complete before any drawing. The same path object is then
        // drawn twice: once through the shadow copy and once with fgColor.
        DrawHelper.closeAndReset(path, paint, 1);

        // Shadow layer: the shape drawn with the shadow applied, then a SRC_IN layer tinted with the shadow color
        canvas.saveLayerAlpha(null, 255, 31);
        // This translation applies to everything drawn after it on this canvas, including the fill
        // below, since no restore follows.
        canvas.translate(shadow.offsetX, shadow.offsetY);
        Paint layerPaint = DrawCache.getFillPaint();
        // The copy must come before paint is given FILL and fgColor below. Otherwise the shadow
        // pass would be drawn with the fill color.
        layerPaint.set(paint);
        shadow.applyTo(layerPaint);
        canvas.drawPath(path, layerPaint);
        // The mode is attached only after the shadow path is drawn, so that drawPath uses the
        // copy's own mode. SRC_IN then applies when the next layer is composited, keeping that
        // layer's pixels only where the shadow shape was drawn.
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint, 31);

        // The tint comes from whichever config was chosen, outer or inner.
        DrawHelper.clearCanvas(canvas, shadow.color);

        // Style and color are set again here because paint went through DrawHelper.closeAndReset
        // after its last explicit setup.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fgColor);
        canvas.drawPath(path, paint);

        // Unlike the path points, these edges are fixed offsets from the top-left corner and do
        // not scale with the bounds size. With bounds at (0, 0) the box is 38.81..137.19 by
        // 36..136, i.e. 98.38 wide by 100 tall.
        RectF bounds3 = DrawCache.getInnerBounds();
        float innerLeft = 38.81f + bounds.left;
        float innerTop = 36f + bounds.top;
        float innerRight = bounds.left + 137.19f;
        float innerBottom = bounds.top + 136f;
        bounds3.set(innerLeft, innerTop, innerRight, innerBottom);

        // Reset for the same reason as the outline: the shared path would otherwise keep last
        // call's rings.
        Path path2 = DrawCache.getInnerPath();
        path2.reset();

        // The inner path has two closed bands. The upper band spans y fractions 0.20571 to
        // 0.43429, and the lower band spans 0.54286 to 0.77714. Both are centred on x fraction
        // 0.50286, the same axis as the frame halves, e.g. 0.78286 and 0.22286 average to 0.50286.
        float x110 = DrawHelper.scaledWidth(bounds, 0.78286f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.43429f, bounds.top, path2, x110);

        float x111 = DrawHelper.scaledWidth(bounds, 0.70053f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.43429f, bounds.top, path2, x111);

        float x112 = DrawHelper.scaledWidth(bounds, 0.67577f, bounds.left);
        float y112 = DrawHelper.scaledHeight(bounds, 0.34847f, bounds.top);
        float x113 = DrawHelper.scaledWidth(bounds, 0.59664f, bounds.left);
        float y113 = DrawHelper.scaledHeight(bounds, 0.28571f, bounds.top);
        float x114 = DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left);
        float y114 = DrawHelper.scaledHeight(bounds, 0.28571f, bounds.top);
        path2.cubicTo(x112, y112, x113, y113, x114, y114);

        float x115 = DrawHelper.scaledWidth(bounds, 0.47377f, bounds.left);
        float y115 = DrawHelper.scaledHeight(bounds, 0.28571f, bounds.top);
        float x116 = DrawHelper.scaledWidth(bounds, 0.44609f, bounds.left);
        float y116 = DrawHelper.scaledHeight(bounds, 0.29175f, bounds.top);
        float x117 = DrawHelper.scaledWidth(bounds, 0.421f, bounds.left);
        float y117 = DrawHelper.scaledHeight(bounds, 0.30264f, bounds.top);
        path2.cubicTo(x115, y115, x116, y116, x117, y117);

        float x118 = DrawHelper.scaledWidth(bounds, 0.36522f, bounds.left);
        float y118 = DrawHelper.scaledHeight(bounds, 0.32686f, bounds.top);
        float x119 = DrawHelper.scaledWidth(bounds, 0.32226f, bounds.left);
        float y119 = DrawHelper.scaledHeight(bounds, 0.37509f, bounds.top);
        float x120 = DrawHelper.scaledWidth(bounds, 0.30518f, bounds.left);
        float y120 = DrawHelper.scaledHeight(bounds, 0.43429f, bounds.top);
        path2.cubicTo(x118, y118, x119, y119, x120, y120);

        float x121 = DrawHelper.scaledWidth(bounds, 0.22286f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.43429f, bounds.top, path2, x121);

        float x122 = DrawHelper.scaledWidth(bounds, 0.23968f, bounds.left);
        float y122 = DrawHelper.scaledHeight(bounds, 0.35139f, bounds.top);
        float x123 = DrawHelper.scaledWidth(bounds, 0.2924f, bounds.left);
        float y123 = DrawHelper.scaledHeight(bounds, 0.28153f, bounds.top);
        float x124 = DrawHelper.scaledWidth(bounds, 0.36407f, bounds.left);
        float y124 = DrawHelper.scaledHeight(bounds, 0.24163f, bounds.top);
        path2.cubicTo(x122, y122, x123, y123, x124, y124);

        float x125 = DrawHelper.scaledWidth(bounds, 0.37187f, bounds.left);
        float y125 = DrawHelper.scaledHeight(bounds, 0.23728f, bounds.top);
        float x126 = DrawHelper.scaledWidth(bounds, 0.3799f, bounds.left);
        float y126 = DrawHelper.scaledHeight(bounds, 0.23329f, bounds.top);
        float x127 = DrawHelper.scaledWidth(bounds, 0.38813f, bounds.left);
        float y127 = DrawHelper.scaledHeight(bounds, 0.22968f, bounds.top);
        path2.cubicTo(x125, y125, x126, y126, x127, y127);

        float x128 = DrawHelper.scaledWidth(bounds, 0.42324f, bounds.left);
        float y128 = DrawHelper.scaledHeight(bounds, 0.21427f, bounds.top);
        float x129 = DrawHelper.scaledWidth(bounds, 0.46205f, bounds.left);
        float y129 = DrawHelper.scaledHeight(bounds, 0.20571f, bounds.top);
        float x130 = DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left);
        float y130 = DrawHelper.scaledHeight(bounds, 0.20571f, bounds.top);
        path2.cubicTo(x128, y128, x129, y129, x130, y130);

        float x131 = DrawHelper.scaledWidth(bounds, 0.64108f, bounds.left);
        float y131 = DrawHelper.scaledHeight(bounds, 0.20571f, bounds.top);
        float x132 = DrawHelper.scaledWidth(bounds, 0.75638f, bounds.left);
        float y132 = DrawHelper.scaledHeight(bounds, 0.30387f, bounds.top);
        float x133 = DrawHelper.scaledWidth(bounds, 0.78286f, bounds.left);
        float y133 = DrawHelper.scaledHeight(bounds, 0.43429f, bounds.top);
        path2.cubicTo(x131, y131, x132, y132, x133, y133);

        // The last cubic already ends at the start point (0.78286, 0.43429). close() only marks
        // the upper band as a closed contour before the lower band begins.
        path2.close();

        float x134 = DrawHelper.scaledWidth(bounds, 0.78396f, bounds.left);
        // The lower band starts at its outer right point and runs outer arc, left step, inner arc,
        // and a final line back to this point.
        DrawHelper.moveToScaled(bounds, 0.54286f, bounds.top, path2, x134);

        float x135 = DrawHelper.scaledWidth(bounds, 0.75973f, bounds.left);
        float y135 = DrawHelper.scaledHeight(bounds, 0.67611f, bounds.top);
        float x136 = DrawHelper.scaledWidth(bounds, 0.64309f, bounds.left);
        float y136 = DrawHelper.scaledHeight(bounds, 0.77714f, bounds.top);
        float x137 = DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left);
        float y137 = DrawHelper.scaledHeight(bounds, 0.77714f, bounds.top);
        path2.cubicTo(x135, y135, x136, y136, x137, y137);

        float x138 = DrawHelper.scaledWidth(bounds, 0.36262f, bounds.left);
        float y138 = DrawHelper.scaledHeight(bounds, 0.77714f, bounds.top);
        float x139 = DrawHelper.scaledWidth(bounds, 0.24598f, bounds.left);
        float y139 = DrawHelper.scaledHeight(bounds, 0.67611f, bounds.top);
        float x140 = DrawHelper.scaledWidth(bounds, 0.22176f, bounds.left);
        float y140 = DrawHelper.scaledHeight(bounds, 0.54286f, bounds.top);
        path2.cubicTo(x138, y138, x139, y139, x140, y140);

        float x141 = DrawHelper.scaledWidth(bounds, 0.30362f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.54286f, bounds.top, path2, x141);

        float x142 = DrawHelper.scaledWidth(bounds, 0.32646f, bounds.left);
        float y142 = DrawHelper.scaledHeight(bounds, 0.63158f, bounds.top);
        float x143 = DrawHelper.scaledWidth(bounds, 0.407f, bounds.left);
        float y143 = DrawHelper.scaledHeight(bounds, 0.69714f, bounds.top);
        float x144 = DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left);
        float y144 = DrawHelper.scaledHeight(bounds, 0.69714f, bounds.top);
        path2.cubicTo(x142, y142, x143, y143, x144, y144);

        float x145 = DrawHelper.scaledWidth(bounds, 0.59871f, bounds.left);
        float y145 = DrawHelper.scaledHeight(bounds, 0.69714f, bounds.top);
        float x146 = DrawHelper.scaledWidth(bounds, 0.67925f, bounds.left);
        float y146 = DrawHelper.scaledHeight(bounds, 0.63158f, bounds.top);
        float x147 = DrawHelper.scaledWidth(bounds, 0.70209f, bounds.left);
        float y147 = DrawHelper.scaledHeight(bounds, 0.54286f, bounds.top);
        path2.cubicTo(x145, y145, x146, y146, x147, y147);

        float x148 = DrawHelper.scaledWidth(bounds, 0.78396f, bounds.left);
        // This final segment returns to (0.78396, 0.54286), the lower band's start, before
        // DrawHelper finishes the path.
        DrawHelper.lineToCloseAndReset(bounds, 0.54286f, bounds.top, path2, x148, paint, 1);

        // Repeats the shadow-then-fill sequence for the inner path. It uses the same shadow config
        // and translation amounts as the outline.
        canvas.saveLayerAlpha(null, 255, 31);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        // This is the same Paint object as before. set(paint) overwrites the SRC_IN mode left on
        // it by the first pass, so the inner shadow path is again drawn with paint's own mode, and
        // SRC_IN is re-attached only for the layer.
        layerPaint = DrawCache.getFillPaint();
        layerPaint.set(paint);
        shadow.applyTo(layerPaint);
        canvas.drawPath(path2, layerPaint);
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint, 31);

        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        // The inner bands are filled with the same fgColor as the frame.
        paint.setColor(fgColor);
        canvas.drawPath(path2, paint);
    }

}
