package app.icon.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.draw.DrawHelper;

/**
 * Renderizador de ícones vetoriais.
 */
public class IconRenderer {

    // ================================================================
    // Buffers reutilizados entre desenhos
    // ================================================================

    public static class GlowBuffers {
        /**
         * Each field is one instance shared across the whole process. Every caller that reaches it
         * gets the same object, so one draw has to finish with a buffer before another draw
         * refills it.
         */
        public static Paint paint = new Paint();
        public static RectF bodyBounds = new RectF();
        public static Path path1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path path4 = new Path();

        /**
         * The getters hand out the field itself, not a copy. A change made through one of them is
         * seen by every other user of the same buffer.
         */
        public static Paint getPaint() { return paint; }
        public static RectF getBodyBounds() { return bodyBounds; }
        public static Path getPath1() { return path1; }
        public static RectF getBounds2() { return bounds2; }
        public static Path getPath2() { return path2; }
        public static RectF getBounds3() { return bounds3; }
        public static Path getPath3() { return path3; }
        public static RectF getBounds4() { return bounds4; }
        public static Path getPath4() { return path4; }
    }

    /**
     * Desenha o ícone em bounds com a cor (red, green, blue) em 0..1.
     * As coordenadas dos paths são frações da largura/altura de bounds.
     */
    public static void drawIcon6(Canvas canvas, RectF bounds, float red, float green, float blue) {
        // This Paint is shared. Only style and colour are set below, so anything else set on it
        // earlier still applies to these fills, such as anti-aliasing, alpha-independent effects
        // or a shader.
        Paint paint = DrawBuffers4.getPaint();
        // Channels are expected in 0..1 and alpha is fixed at 255, so the icon is always opaque.
        // The cast truncates rather than rounds: 0.999 gives 254 and 0.5 gives 127. Color.argb
        // packs each value into its byte without clamping, so 1.2 (306) would spill into the
        // neighbouring channel.
        int wfColor = Color.argb(255,
            (int)(red * 255),
            (int)(green * 255),
            (int)(blue * 255)
        );

        // ==================== BODY ====================
        RectF bodyBounds = DrawBuffers4.getBounds();
        // These offsets are fixed units and do not scale with bounds. They match the path
        // fractions only when bounds is 150 × 150: 0.01333·150 ≈ 2, 0.98667·150 ≈ 148, 0.14667·150
        // ≈ 22 and 0.84667·150 ≈ 127. At 300 × 300 the path doubles in size but this rectangle
        // stays the same.
        bodyBounds.set(bounds.left + 2, bounds.top + 22, bounds.left + 148, bounds.top + 127);

        Path body = DrawBuffers4.getPath();
        // The Path is reused across calls, so without reset the new contours would be appended to
        // the previous icon's. Path.reset clears the contours but keeps the fill type, which is
        // whatever an earlier user left.
        body.reset();

        // The first contour is the inner rectangle, x 0.07417..0.92583 and y 0.20193..0.7914 of
        // bounds. It runs top-right, top-left, bottom-left, bottom-right. Example: for a 150-wide
        // bounds, 0.92583 lands about 138.9 units right of bounds.left.
        float x1 = DrawHelper.scaledWidth(bounds, 0.92583f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.20193f, bounds.top, body, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.07417f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.20193f, bounds.top, body, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.07417f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.7914f, bounds.top, body, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.92583f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.7914f, bounds.top, body, x4);
        float x5 = DrawHelper.scaledWidth(bounds, 0.92583f, bounds.left);
        DrawHelper.lineToScaledClose(bounds, 0.20193f, bounds.top, body, x5);
        // The second contour is the outer rectangle, x 0.01333..0.98667 and y 0.14667..0.84667. It
        // runs the other way round: top-right, bottom-right, bottom-left, top-left. Because the
        // two wind in opposite directions, the inner rectangle is a hole under both non-zero and
        // even-odd filling, and only a frame is painted. Reversing just one contour would fill the
        // frame solid under non-zero winding.
        float x6 = DrawHelper.scaledWidth(bounds, 0.98667f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.1467f, bounds.top, body, x6);
        // All control points sit on x = 0.98667, the same line as both ends, so this cubic renders
        // as a straight vertical edge. A control point has to move off that line for a real curve.
        body.cubicTo(DrawHelper.scaledWidth(bounds, 0.98667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.98667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.84667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.98667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.84667f, bounds.top));
        float x7 = DrawHelper.scaledWidth(bounds, 0.01333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.84667f, bounds.top, body, x7);
        float x8 = DrawHelper.scaledWidth(bounds, 0.01333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.14667f, bounds.top, body, x8);
        float x9 = DrawHelper.scaledWidth(bounds, 0.98667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.14667f, bounds.top, body, x9);
        float x10 = DrawHelper.scaledWidth(bounds, 0.98667f, bounds.left);
        DrawHelper.lineToCloseAndReset(bounds, 0.1467f, bounds.top, body, x10, paint, 1);

        // lineToCloseAndReset receives this same Paint, so style and colour are set again here to
        // make sure the fill uses wfColor whatever that call left on it. Each section below
        // repeats this for the same reason.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(wfColor);
        canvas.drawPath(body, paint);

        // ==================== WF1 ====================
        RectF bounds2 = DrawBuffers4.getBounds2();
        // As with the body, these fixed offsets agree with the path only at 150 × 150: 0.38·150 =
        // 57, 0.60667·150 = 91, 0.24·150 = 36 and 0.40667·150 = 61.
        bounds2.set(bounds.left + 57, bounds.top + 36, bounds.left + 91, bounds.top + 61
        );

        Path path1 = DrawBuffers4.getPath2();
        // This is a separate shared Path, reset for the same reason as the body path.
        path1.reset();

        // This shape is a bar from x 0.38 to 0.60667 at y 0.24..0.30667, with two legs hanging
        // down to 0.40667: one at x 0.38..0.44667 and one at x 0.54..0.60667. At 150 × 150 the bar
        // is 34 × 10 and each leg is 10 wide and 15 tall. The outline starts at the top-right and
        // runs down the right leg first.
        float x11 = DrawHelper.scaledWidth(bounds, 0.60667f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.24001f, bounds.top, path1, x11);
        // Like the body edge, these cubics keep every control point on the same x as their ends,
        // so each one draws a straight vertical segment.
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.60667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.60667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.60667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.60667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.60667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.60667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top));
        float x12 = DrawHelper.scaledWidth(bounds, 0.54f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.40667f, bounds.top, path1, x12);
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.54f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        float x13 = DrawHelper.scaledWidth(bounds, 0.44667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.30667f, bounds.top, path1, x13);
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.44667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.44667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.44667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top));
        float x14 = DrawHelper.scaledWidth(bounds, 0.38f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.40667f, bounds.top, path1, x14);
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.38f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        path1.cubicTo(DrawHelper.scaledWidth(bounds, 0.38f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24f, bounds.top));
        float x15 = DrawHelper.scaledWidth(bounds, 0.60667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.24f, bounds.top, path1, x15);
        float x16 = DrawHelper.scaledWidth(bounds, 0.60667f, bounds.left);
        DrawHelper.lineToCloseAndReset(bounds, 0.24001f, bounds.top, path1, x16, paint, 1);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(wfColor);
        canvas.drawPath(path1, paint);

        // ==================== WF2 ====================
        RectF bounds3 = DrawBuffers4.getBounds3();
        // This is the fixed rectangle for the lower shape, matching at 150 × 150: 0.38667·150 =
        // 58, 0.61333·150 = 92, 0.58·150 = 87 and 0.74667·150 = 112.
        bounds3.set(bounds.left + 58, bounds.top + 87, bounds.left + 92, bounds.top + 112
        );

        Path path2 = DrawBuffers4.getPath3();
        path2.reset();

        // This shape is the one above flipped vertically. The bar sits at y 0.68..0.74667 and the
        // legs rise to 0.58. It also sits 0.00667 further right: x 0.38667..0.61333 against
        // 0.38..0.60667.
        float x17 = DrawHelper.scaledWidth(bounds, 0.61333f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.74665f, bounds.top, path2, x17);
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.61333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.61333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.61333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top));
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.61333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.61333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.61333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top));
        float x18 = DrawHelper.scaledWidth(bounds, 0.54667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, path2, x18);
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.54667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top));
        float x19 = DrawHelper.scaledWidth(bounds, 0.45333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.68f, bounds.top, path2, x19);
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.45333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.45333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.45333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top));
        float x20 = DrawHelper.scaledWidth(bounds, 0.38667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, path2, x20);
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.38667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top));
        path2.cubicTo(DrawHelper.scaledWidth(bounds, 0.38667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top));
        float x21 = DrawHelper.scaledWidth(bounds, 0.61333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.74667f, bounds.top, path2, x21);
        float x22 = DrawHelper.scaledWidth(bounds, 0.61333f, bounds.left);
        DrawHelper.lineToCloseAndReset(bounds, 0.74665f, bounds.top, path2, x22, paint, 1);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(wfColor);
        canvas.drawPath(path2, paint);

        // ==================== WF3 ====================
        RectF bounds4 = DrawBuffers4.getBounds4();
        bounds4.set(bounds.left + 17, bounds.top + 36, bounds.left + 51, bounds.top + 61
        );

        Path path3 = DrawBuffers4.getPath4();
        path3.reset();

        // This is the same shape as the first upper one, moved left by 0.26667 (0.38 − 0.11333 and
        // 0.60667 − 0.34). At 150 wide that is 40 units, matching 57 − 17 in the fixed rectangle.
        float x23 = DrawHelper.scaledWidth(bounds, 0.34f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.24001f, bounds.top, path3, x23);
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.34f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.34f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top));
        float x24 = DrawHelper.scaledWidth(bounds, 0.27333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.40667f, bounds.top, path3, x24);
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.27333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        float x25 = DrawHelper.scaledWidth(bounds, 0.18f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.30667f, bounds.top, path3, x25);
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.18f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.18f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.18f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top));
        float x26 = DrawHelper.scaledWidth(bounds, 0.11333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.40667f, bounds.top, path3, x26);
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.11333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        path3.cubicTo(DrawHelper.scaledWidth(bounds, 0.11333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24f, bounds.top));
        float x27 = DrawHelper.scaledWidth(bounds, 0.34f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.24f, bounds.top, path3, x27);
        float x28 = DrawHelper.scaledWidth(bounds, 0.34f, bounds.left);
        DrawHelper.lineToCloseAndReset(bounds, 0.24001f, bounds.top, path3, x28, paint, 1);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(wfColor);
        canvas.drawPath(path3, paint);

        // ==================== WF4 ====================
        RectF bounds5 = DrawBuffers4.getBounds5();
        bounds5.set(bounds.left + 18, bounds.top + 87, bounds.left + 52, bounds.top + 112
        );

        Path path4 = DrawBuffers4.getPath5();
        path4.reset();

        // This is the flipped shape again, moved left by 0.26667 from the middle lower one
        // (0.38667 − 0.12). At 150 wide that is 40 units, matching 58 − 18.
        float x29 = DrawHelper.scaledWidth(bounds, 0.34667f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.74665f, bounds.top, path4, x29);
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.34667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top));
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.34667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top));
        float x30 = DrawHelper.scaledWidth(bounds, 0.28f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, path4, x30);
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.28f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.28f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.28f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top));
        float x31 = DrawHelper.scaledWidth(bounds, 0.18667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.68f, bounds.top, path4, x31);
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.18667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.18667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.18667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top));
        float x32 = DrawHelper.scaledWidth(bounds, 0.12f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, path4, x32);
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.12f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top));
        path4.cubicTo(DrawHelper.scaledWidth(bounds, 0.12f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top));
        float x33 = DrawHelper.scaledWidth(bounds, 0.34667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.74667f, bounds.top, path4, x33);
        float x34 = DrawHelper.scaledWidth(bounds, 0.34667f, bounds.left);
        DrawHelper.lineToCloseAndReset(bounds, 0.74665f, bounds.top, path4, x34, paint, 1);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(wfColor);
        canvas.drawPath(path4, paint);

        // ==================== WF5 ====================
        RectF bounds6 = DrawBuffers4.getBounds6();
        bounds6.set(bounds.left + 98, bounds.top + 36, bounds.left + 132, bounds.top + 61
        );

        Path path5 = DrawBuffers4.getPath6();
        path5.reset();

        // This is the upper shape moved right, but by 0.27333 (0.65333 − 0.38), not 0.26667. At
        // 150 wide that is 41 units, matching 98 − 57. The right gap is therefore one unit wider
        // than the left one.
        float x35 = DrawHelper.scaledWidth(bounds, 0.88f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.24001f, bounds.top, path5, x35);
        path5.cubicTo(DrawHelper.scaledWidth(bounds, 0.88f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        path5.cubicTo(DrawHelper.scaledWidth(bounds, 0.88f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top));
        float x36 = DrawHelper.scaledWidth(bounds, 0.81333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.40667f, bounds.top, path5, x36);
        path5.cubicTo(DrawHelper.scaledWidth(bounds, 0.81333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.81333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.81333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        float x37 = DrawHelper.scaledWidth(bounds, 0.72f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.30667f, bounds.top, path5, x37);
        path5.cubicTo(DrawHelper.scaledWidth(bounds, 0.72f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.72f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.72f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top));
        float x38 = DrawHelper.scaledWidth(bounds, 0.65333f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.40667f, bounds.top, path5, x38);
        path5.cubicTo(DrawHelper.scaledWidth(bounds, 0.65333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.65333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35307f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.65333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top));
        path5.cubicTo(DrawHelper.scaledWidth(bounds, 0.65333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.65333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.65333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24f, bounds.top));
        float x39 = DrawHelper.scaledWidth(bounds, 0.88f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.24f, bounds.top, path5, x39);
        float x40 = DrawHelper.scaledWidth(bounds, 0.88f, bounds.left);
        DrawHelper.lineToCloseAndReset(bounds, 0.24001f, bounds.top, path5, x40, paint, 1);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(wfColor);
        canvas.drawPath(path5, paint);

        // ==================== WF6 ====================
        RectF bounds7 = DrawBuffers4.getBounds7();
        bounds7.set(bounds.left + 99, bounds.top + 87, bounds.left + 133, bounds.top + 112
        );

        Path path6 = DrawBuffers4.getPath7();
        path6.reset();

        // This is the lower shape moved right by 0.27333 (0.66 − 0.38667), the same 41-unit step
        // as above. It matches 99 − 58 in the fixed rectangle.
        float x41 = DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.74665f, bounds.top, path6, x41);
        path6.cubicTo(DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top));
        path6.cubicTo(DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top));
        float x42 = DrawHelper.scaledWidth(bounds, 0.82f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, path6, x42);
        path6.cubicTo(DrawHelper.scaledWidth(bounds, 0.82f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.82f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.82f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top));
        float x43 = DrawHelper.scaledWidth(bounds, 0.72667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.68f, bounds.top, path6, x43);
        path6.cubicTo(DrawHelper.scaledWidth(bounds, 0.72667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.72667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.72667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top));
        float x44 = DrawHelper.scaledWidth(bounds, 0.66f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, path6, x44);
        path6.cubicTo(DrawHelper.scaledWidth(bounds, 0.66f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.66f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63359f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.66f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top));
        path6.cubicTo(DrawHelper.scaledWidth(bounds, 0.66f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.66f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.66f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top));
        float x45 = DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.74667f, bounds.top, path6, x45);
        float x46 = DrawHelper.scaledWidth(bounds, 0.88667f, bounds.left);
        DrawHelper.lineToCloseAndReset(bounds, 0.74665f, bounds.top, path6, x46, paint, 1);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(wfColor);
        canvas.drawPath(path6, paint);

    }


}
