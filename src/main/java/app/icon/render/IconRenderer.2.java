package app.icon.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import app.draw.DrawHelper;

// Shared drawing buffers and the routine that draws the outlined icon shape into a bitmap.
public class IconRenderer {

    /**
     * These static buffers are reused by every call, so only the bitmap, canvas and bounds are
     * allocated per call. Whatever a previous call left in them is still there, so each user must
     * reset or overwrite a buffer before relying on it.
     */
    public static class ArcStrokeBuffers {

        public static Paint fillPaint = new Paint();
        public static Paint secondaryPaint = new Paint();
        public static BlurShadowConfig matrixA = new BlurShadowConfig();
        public static BlurShadowConfig matrixB = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
    }

    public static class FontHolder {

        /**
         * A single shared mode object, assigned to the shadow paint on every call.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        public static Typeface typeface = null;

        /**
         * The typeface is loaded only once. Once it is set, later calls return at once and their
         * context is not used. renderShape does not call this.
         */
        public static void loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
    }

    /**
     * Draws the two-part outline into a new ARGB_8888 bitmap of the given size. Note the parameter
     * order: blueLevel comes last, after the boolean. The path, paints and shadow configs are the
     * shared statics in ArcStrokeBuffers, which each call mutates, so calls must not overlap, for
     * example from two threads.
     */
    public static Bitmap renderShape(PointF size, float redLevel, float greenLevel, boolean summedShadow, float blueLevel) {
        // The float size is truncated, so 40.9 x 40.9 gives a 40 x 40 bitmap. Any size below 1 in
        // either axis yields 0, and Bitmap.createBitmap throws IllegalArgumentException for that.
        Bitmap icon = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(icon);

        // This uses the untruncated size, so the outline scales to size.x and size.y exactly even
        // when the bitmap is a pixel smaller.
        RectF bounds = new RectF(0.0f, 0.0f, size.x, size.y);
        Paint fillPaint = ArcStrokeBuffers.fillPaint;
        BlurShadowConfig shadowCfg = ArcStrokeBuffers.matrixA;
        int shadowColor = ColorUtils.withAlpha(Color.BLACK, 0);
        // matrixA is rewritten on every call, so it never carries settings from an earlier call.
        shadowCfg.update(shadowColor, 3.0f, 3.0f, 5.0f);
        BlurShadowConfig elementShadowCfg = ArcStrokeBuffers.matrixB;

        // Alpha is always 255. Green and blue are truncated, not rounded: 0.5 gives 127 and 1.0
        // gives 255. The levels are expected in 0..1, because Color.argb does not clamp channels
        // outside 0..255.
        int fillColor = Color.argb(255,
                (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, elementShadowCfg, 1.0f, 1.0f, 0.0f, redLevel, 255.0f),
                (int) (greenLevel * 255.0f), (int) (blueLevel * 255.0f));
        // With summedShadow, the pass uses matrixB, which this method never updates. It draws with
        // whatever state matrixB already holds. matrixA is still rewritten above but goes unused
        // in that case.
        if (summedShadow) {
            shadowCfg = elementShadowCfg;
        }
        RectF inner = ArcStrokeBuffers.bounds;
        float x1 = (bounds.left + ((float) Math.floor(DrawHelper.offsetWidth(bounds, 142.0f, 0.51515f, 0.5f))));
        float y1 = (bounds.top + ((float) Math.floor(DrawHelper.offsetHeight(bounds, 142.0f, 0.48485f, 0.5f))));
        float x2 = (bounds.left + ((float) Math.floor(DrawHelper.offsetWidth(bounds, 142.0f, 0.51515f, 0.5f))) + 142.0f);
        DrawHelper.setRectFromSum3(
                bounds.top,
                (float) Math.floor(DrawHelper.offsetHeight(bounds, 142.0f, 0.48485f, 0.5f)),
                142.0f,
                inner,
                x1,
                y1,
                x2
        );

        Path path = ArcStrokeBuffers.outline;
        // The path is static and would otherwise still hold the previous call's contours, which
        // the new ones would be appended to.
        path.reset();
        // This is the first contour, a right-hand bracket with rounded corners. Its outer edge
        // runs at 0.90857 of the width and its inner edge at 0.87429. The top bar spans 0.09143 to
        // 0.12571 of the height and the bottom bar spans 0.86857 to 0.90286. Both bars end at
        // 0.56571. At 175 x 175, each bar is 0.03428 x 175 = 6 px thick.
        float x3 = DrawHelper.scaledWidth(bounds, 0.88943f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.0933f, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.89053f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.09357f, bounds.top, path, x4);
        float x5 = DrawHelper.scaledWidth(bounds, 0.89792f, bounds.left);
        float y5 = DrawHelper.scaledHeight(bounds, 0.09626f, bounds.top);
        float x6 = DrawHelper.scaledWidth(bounds, 0.90374f, bounds.left);
        float y6 = DrawHelper.scaledHeight(bounds, 0.10208f, bounds.top);
        float x7 = DrawHelper.scaledWidth(bounds, 0.90643f, bounds.left);
        float y7 = DrawHelper.scaledHeight(bounds, 0.10947f, bounds.top);
        path.cubicTo(x5, y5, x6, y6, x7, y7);
        float x8 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y8 = DrawHelper.scaledHeight(bounds, 0.11624f, bounds.top);
        float x9 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y9 = DrawHelper.scaledHeight(bounds, 0.12253f, bounds.top);
        float x10 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y10 = DrawHelper.scaledHeight(bounds, 0.1351f, bounds.top);
        path.cubicTo(x8, y8, x9, y9, x10, y10);
        float x11 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.85918f, bounds.top, path, x11);
        float x12 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y11 = DrawHelper.scaledHeight(bounds, 0.87176f, bounds.top);
        float x13 = DrawHelper.scaledWidth(bounds, 0.90857f, bounds.left);
        float y12 = DrawHelper.scaledHeight(bounds, 0.87805f, bounds.top);
        float x14 = DrawHelper.scaledWidth(bounds, 0.9067f, bounds.left);
        float y13 = DrawHelper.scaledHeight(bounds, 0.88372f, bounds.top);
        path.cubicTo(x12, y11, x13, y12, x14, y13);
        float x15 = DrawHelper.scaledWidth(bounds, 0.90643f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.88481f, bounds.top, path, x15);
        float x16 = DrawHelper.scaledWidth(bounds, 0.90374f, bounds.left);
        float y14 = DrawHelper.scaledHeight(bounds, 0.89221f, bounds.top);
        float x17 = DrawHelper.scaledWidth(bounds, 0.89792f, bounds.left);
        float y15 = DrawHelper.scaledHeight(bounds, 0.89803f, bounds.top);
        float x18 = DrawHelper.scaledWidth(bounds, 0.89053f, bounds.left);
        float y16 = DrawHelper.scaledHeight(bounds, 0.90072f, bounds.top);
        path.cubicTo(x16, y14, x17, y15, x18, y16);
        float x19 = DrawHelper.scaledWidth(bounds, 0.88376f, bounds.left);
        float y17 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        float x20 = DrawHelper.scaledWidth(bounds, 0.87747f, bounds.left);
        float y18 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        float x21 = DrawHelper.scaledWidth(bounds, 0.8649f, bounds.left);
        float y19 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        path.cubicTo(x19, y17, x20, y18, x21, y19);
        float x22 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.90286f, bounds.top, path, x22);
        float x23 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y20 = DrawHelper.scaledHeight(bounds, 0.89379f, bounds.top);
        float x24 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y21 = DrawHelper.scaledHeight(bounds, 0.88224f, bounds.top);
        float x25 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y22 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        path.cubicTo(x23, y20, x24, y21, x25, y22);
        float x26 = DrawHelper.scaledWidth(bounds, 0.83061f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86857f, bounds.top, path, x26);
        float x27 = DrawHelper.scaledWidth(bounds, 0.84319f, bounds.left);
        float y23 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        float x28 = DrawHelper.scaledWidth(bounds, 0.84947f, bounds.left);
        float y24 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        float x29 = DrawHelper.scaledWidth(bounds, 0.85624f, bounds.left);
        float y25 = DrawHelper.scaledHeight(bounds, 0.86643f, bounds.top);
        path.cubicTo(x27, y23, x28, y24, x29, y25);
        float x30 = DrawHelper.scaledWidth(bounds, 0.86363f, bounds.left);
        float y26 = DrawHelper.scaledHeight(bounds, 0.86374f, bounds.top);
        float x31 = DrawHelper.scaledWidth(bounds, 0.86946f, bounds.left);
        float y27 = DrawHelper.scaledHeight(bounds, 0.85792f, bounds.top);
        float x32 = DrawHelper.scaledWidth(bounds, 0.87215f, bounds.left);
        float y28 = DrawHelper.scaledHeight(bounds, 0.85053f, bounds.top);
        path.cubicTo(x30, y26, x31, y27, x32, y28);
        float x33 = DrawHelper.scaledWidth(bounds, 0.87241f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.84943f, bounds.top, path, x33);
        float x34 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y29 = DrawHelper.scaledHeight(bounds, 0.84376f, bounds.top);
        float x35 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y30 = DrawHelper.scaledHeight(bounds, 0.83747f, bounds.top);
        float x36 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y31 = DrawHelper.scaledHeight(bounds, 0.8249f, bounds.top);
        path.cubicTo(x34, y29, x35, y30, x36, y31);
        float x37 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.16939f, bounds.top, path, x37);
        float x38 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y32 = DrawHelper.scaledHeight(bounds, 0.15681f, bounds.top);
        float x39 = DrawHelper.scaledWidth(bounds, 0.87429f, bounds.left);
        float y33 = DrawHelper.scaledHeight(bounds, 0.15053f, bounds.top);
        float x40 = DrawHelper.scaledWidth(bounds, 0.87215f, bounds.left);
        float y34 = DrawHelper.scaledHeight(bounds, 0.14376f, bounds.top);
        path.cubicTo(x38, y32, x39, y33, x40, y34);
        float x41 = DrawHelper.scaledWidth(bounds, 0.86946f, bounds.left);
        float y35 = DrawHelper.scaledHeight(bounds, 0.13637f, bounds.top);
        float x42 = DrawHelper.scaledWidth(bounds, 0.86363f, bounds.left);
        float y36 = DrawHelper.scaledHeight(bounds, 0.13054f, bounds.top);
        float x43 = DrawHelper.scaledWidth(bounds, 0.85624f, bounds.left);
        float y37 = DrawHelper.scaledHeight(bounds, 0.12785f, bounds.top);
        path.cubicTo(x41, y35, x42, y36, x43, y37);
        float x44 = DrawHelper.scaledWidth(bounds, 0.85514f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12759f, bounds.top, path, x44);
        float x45 = DrawHelper.scaledWidth(bounds, 0.84947f, bounds.left);
        float y38 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        float x46 = DrawHelper.scaledWidth(bounds, 0.84319f, bounds.left);
        float y39 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        float x47 = DrawHelper.scaledWidth(bounds, 0.83061f, bounds.left);
        float y40 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        path.cubicTo(x45, y38, x46, y39, x47, y40);
        float x48 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12571f, bounds.top, path, x48);
        float x49 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y41 = DrawHelper.scaledHeight(bounds, 0.11204f, bounds.top);
        float x50 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y42 = DrawHelper.scaledHeight(bounds, 0.10049f, bounds.top);
        float x51 = DrawHelper.scaledWidth(bounds, 0.56571f, bounds.left);
        float y43 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        path.cubicTo(x49, y41, x50, y42, x51, y43);
        float x52 = DrawHelper.scaledWidth(bounds, 0.8649f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.09143f, bounds.top, path, x52);
        float x53 = DrawHelper.scaledWidth(bounds, 0.87747f, bounds.left);
        float y44 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        float x54 = DrawHelper.scaledWidth(bounds, 0.88376f, bounds.left);
        float y45 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        float x55 = DrawHelper.scaledWidth(bounds, 0.88943f, bounds.left);
        float y46 = DrawHelper.scaledHeight(bounds, 0.0933f, bounds.top);
        path.cubicTo(x53, y44, x54, y45, x55, y46);
        // Closing here keeps the two brackets as separate contours, so moving to the second start
        // point draws no joining line.
        path.close();
        // The second contour mirrors the first as a left-hand bracket. Its outer edge is at
        // 0.09714 and its inner edge at 0.13143, and its bars end at 0.44571. The gap between the
        // two brackets is 0.56571 - 0.44571 = 0.12 of the width, which is 21 px at 175 px.
        float y47 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.12571f, bounds.top, path, y47);
        float x56 = DrawHelper.scaledWidth(bounds, 0.1751f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12571f, bounds.top, path, x56);
        float x57 = DrawHelper.scaledWidth(bounds, 0.16253f, bounds.left);
        float y48 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        float x58 = DrawHelper.scaledWidth(bounds, 0.15624f, bounds.left);
        float y49 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        float x59 = DrawHelper.scaledWidth(bounds, 0.14947f, bounds.left);
        float y50 = DrawHelper.scaledHeight(bounds, 0.12785f, bounds.top);
        path.cubicTo(x57, y48, x58, y49, x59, y50);
        float x60 = DrawHelper.scaledWidth(bounds, 0.14208f, bounds.left);
        float y51 = DrawHelper.scaledHeight(bounds, 0.13054f, bounds.top);
        float x61 = DrawHelper.scaledWidth(bounds, 0.13626f, bounds.left);
        float y52 = DrawHelper.scaledHeight(bounds, 0.13637f, bounds.top);
        float x62 = DrawHelper.scaledWidth(bounds, 0.13357f, bounds.left);
        float y53 = DrawHelper.scaledHeight(bounds, 0.14376f, bounds.top);
        path.cubicTo(x60, y51, x61, y52, x62, y53);
        float x63 = DrawHelper.scaledWidth(bounds, 0.1333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.14486f, bounds.top, path, x63);
        float x64 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y54 = DrawHelper.scaledHeight(bounds, 0.15053f, bounds.top);
        float x65 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y55 = DrawHelper.scaledHeight(bounds, 0.15681f, bounds.top);
        float x66 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y56 = DrawHelper.scaledHeight(bounds, 0.16939f, bounds.top);
        path.cubicTo(x64, y54, x65, y55, x66, y56);
        float x67 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8249f, bounds.top, path, x67);
        float x68 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y57 = DrawHelper.scaledHeight(bounds, 0.83747f, bounds.top);
        float x69 = DrawHelper.scaledWidth(bounds, 0.13143f, bounds.left);
        float y58 = DrawHelper.scaledHeight(bounds, 0.84376f, bounds.top);
        float x70 = DrawHelper.scaledWidth(bounds, 0.13357f, bounds.left);
        float y59 = DrawHelper.scaledHeight(bounds, 0.85053f, bounds.top);
        path.cubicTo(x68, y57, x69, y58, x70, y59);
        float x71 = DrawHelper.scaledWidth(bounds, 0.13626f, bounds.left);
        float y60 = DrawHelper.scaledHeight(bounds, 0.85792f, bounds.top);
        float x72 = DrawHelper.scaledWidth(bounds, 0.14208f, bounds.left);
        float y61 = DrawHelper.scaledHeight(bounds, 0.86374f, bounds.top);
        float x73 = DrawHelper.scaledWidth(bounds, 0.14947f, bounds.left);
        float y62 = DrawHelper.scaledHeight(bounds, 0.86643f, bounds.top);
        path.cubicTo(x71, y60, x72, y61, x73, y62);
        float x74 = DrawHelper.scaledWidth(bounds, 0.15057f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8667f, bounds.top, path, x74);
        float x75 = DrawHelper.scaledWidth(bounds, 0.15624f, bounds.left);
        float y63 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        float x76 = DrawHelper.scaledWidth(bounds, 0.16253f, bounds.left);
        float y64 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        float x77 = DrawHelper.scaledWidth(bounds, 0.1751f, bounds.left);
        float y65 = DrawHelper.scaledHeight(bounds, 0.86857f, bounds.top);
        path.cubicTo(x75, y63, x76, y64, x77, y65);
        float x78 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86857f, bounds.top, path, x78);
        float x79 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y66 = DrawHelper.scaledHeight(bounds, 0.88224f, bounds.top);
        float x80 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y67 = DrawHelper.scaledHeight(bounds, 0.89379f, bounds.top);
        float x81 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y68 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        path.cubicTo(x79, y66, x80, y67, x81, y68);
        float x82 = DrawHelper.scaledWidth(bounds, 0.14082f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.90286f, bounds.top, path, x82);
        float x83 = DrawHelper.scaledWidth(bounds, 0.12824f, bounds.left);
        float y69 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        float x84 = DrawHelper.scaledWidth(bounds, 0.12195f, bounds.left);
        float y70 = DrawHelper.scaledHeight(bounds, 0.90286f, bounds.top);
        float x85 = DrawHelper.scaledWidth(bounds, 0.11628f, bounds.left);
        float y71 = DrawHelper.scaledHeight(bounds, 0.90099f, bounds.top);
        path.cubicTo(x83, y69, x84, y70, x85, y71);
        float x86 = DrawHelper.scaledWidth(bounds, 0.11519f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.90072f, bounds.top, path, x86);
        float x87 = DrawHelper.scaledWidth(bounds, 0.10779f, bounds.left);
        float y72 = DrawHelper.scaledHeight(bounds, 0.89803f, bounds.top);
        float x88 = DrawHelper.scaledWidth(bounds, 0.10197f, bounds.left);
        float y73 = DrawHelper.scaledHeight(bounds, 0.89221f, bounds.top);
        float x89 = DrawHelper.scaledWidth(bounds, 0.09928f, bounds.left);
        float y74 = DrawHelper.scaledHeight(bounds, 0.88481f, bounds.top);
        path.cubicTo(x87, y72, x88, y73, x89, y74);
        float x90 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y75 = DrawHelper.scaledHeight(bounds, 0.87805f, bounds.top);
        float x91 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y76 = DrawHelper.scaledHeight(bounds, 0.87176f, bounds.top);
        float x92 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y77 = DrawHelper.scaledHeight(bounds, 0.85918f, bounds.top);
        path.cubicTo(x90, y75, x91, y76, x92, y77);
        float x93 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.1351f, bounds.top, path, x93);
        float x94 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y78 = DrawHelper.scaledHeight(bounds, 0.12253f, bounds.top);
        float x95 = DrawHelper.scaledWidth(bounds, 0.09714f, bounds.left);
        float y79 = DrawHelper.scaledHeight(bounds, 0.11624f, bounds.top);
        float x96 = DrawHelper.scaledWidth(bounds, 0.09901f, bounds.left);
        float y80 = DrawHelper.scaledHeight(bounds, 0.11057f, bounds.top);
        path.cubicTo(x94, y78, x95, y79, x96, y80);
        float x97 = DrawHelper.scaledWidth(bounds, 0.09928f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10947f, bounds.top, path, x97);
        float x98 = DrawHelper.scaledWidth(bounds, 0.10197f, bounds.left);
        float y81 = DrawHelper.scaledHeight(bounds, 0.10208f, bounds.top);
        float x99 = DrawHelper.scaledWidth(bounds, 0.10779f, bounds.left);
        float y82 = DrawHelper.scaledHeight(bounds, 0.09626f, bounds.top);
        float x100 = DrawHelper.scaledWidth(bounds, 0.11519f, bounds.left);
        float y83 = DrawHelper.scaledHeight(bounds, 0.09357f, bounds.top);
        path.cubicTo(x98, y81, x99, y82, x100, y83);
        float x101 = DrawHelper.scaledWidth(bounds, 0.11578f, bounds.left);
        float y84 = DrawHelper.scaledHeight(bounds, 0.09338f, bounds.top);
        float x102 = DrawHelper.scaledWidth(bounds, 0.11638f, bounds.left);
        float y85 = DrawHelper.scaledHeight(bounds, 0.09321f, bounds.top);
        float x103 = DrawHelper.scaledWidth(bounds, 0.11698f, bounds.left);
        float y86 = DrawHelper.scaledHeight(bounds, 0.09305f, bounds.top);
        path.cubicTo(x101, y84, x102, y85, x103, y86);
        float x104 = DrawHelper.scaledWidth(bounds, 0.12312f, bounds.left);
        float y87 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        float x105 = DrawHelper.scaledWidth(bounds, 0.12936f, bounds.left);
        float y88 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        float x106 = DrawHelper.scaledWidth(bounds, 0.14082f, bounds.left);
        float y89 = DrawHelper.scaledHeight(bounds, 0.09143f, bounds.top);
        path.cubicTo(x104, y87, x105, y88, x106, y89);
        float x107 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.09143f, bounds.top, path, x107);
        float x108 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y90 = DrawHelper.scaledHeight(bounds, 0.10049f, bounds.top);
        float x109 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y91 = DrawHelper.scaledHeight(bounds, 0.11204f, bounds.top);
        float x110 = DrawHelper.scaledWidth(bounds, 0.44571f, bounds.left);
        float y92 = DrawHelper.scaledHeight(bounds, 0.12571f, bounds.top);
        path.cubicTo(x108, y90, x109, y91, x110, y92);
        // This ends the second contour and hands fillPaint to the helper. It has to come before
        // fillPaint is copied into the shadow paint below.
        DrawHelper.closeAndReset(path, fillPaint, 1);

        // Shadow pass: the outline drawn offset with the shadow paint, then the fill composited in via SRC_IN.
        iconCanvas.saveLayerAlpha((RectF) null, 255, 31);
        // The translation stays in effect for the rest of the method. The fill drawn at the end is
        // therefore offset by the same amount as the shadow outline.
        iconCanvas.translate(shadowCfg.offsetX, shadowCfg.offsetY);
        Paint shadowPaint = ArcStrokeBuffers.secondaryPaint;
        // Paint.set copies every attribute of fillPaint, including its transfer mode. This clears
        // the SRC_IN mode that the previous call left on this shared paint. It copies fillPaint as
        // it stands after the helper call that closed the outline, before the style and color
        // below are assigned. So the shadow outline does not use fillColor.
        shadowPaint.set(fillPaint);
        shadowCfg.applyTo(shadowPaint);
        iconCanvas.drawPath(path, shadowPaint);
        // This is set only after the outline is drawn. With SRC_IN on a fresh transparent layer,
        // the outline would leave no pixels. The layer opened next takes this paint, so the mode
        // has to be in place before that call.
        shadowPaint.setXfermode(FontHolder.srcInMode);
        // The layer takes its compositing from shadowPaint as it stands now, with SRC_IN already
        // set.
        iconCanvas.saveLayer((RectF) null, shadowPaint, 31);
        DrawHelper.clearCanvas(iconCanvas, shadowCfg.color);
        fillPaint.setStyle(Paint.Style.FILL);
        // fillPaint keeps this style and color after returning, since it is shared. Any later user
        // of ArcStrokeBuffers.fillPaint starts from these values.
        fillPaint.setColor(fillColor);
        iconCanvas.drawPath(path, fillPaint);

        return icon;
    }
}
