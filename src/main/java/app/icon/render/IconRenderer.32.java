package app.icon.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import static app.draw.DrawHelper.closeAndReset;
import static app.draw.DrawHelper.lineToScaled;
import static app.draw.DrawHelper.lineToScaledClose;
import static app.draw.DrawHelper.lineToScaledCloseAndReset;
import static app.draw.DrawHelper.moveToScaled;
import static app.draw.DrawHelper.scaledHeight;
import static app.draw.DrawHelper.scaledWidth;

/**
 * Draws icon shapes into a caller-given rectangle. Path points come from fractions of that
 * rectangle, so the shape follows its size. All working objects are static and shared, so only one
 * thread may draw at a time. A second caller in the middle of a draw would reset the same paths.
 */
public class IconRenderer {
    /**
     * Shared Paint, bounds and paths for the three parts drawn by drawIcon5. Each field is one
     * static instance that every call rebuilds. A Path or RectF obtained here changes on the next
     * draw, so copy it if it must outlive that.
     */
    public static class IconShapeH {
        /**
         * One Paint serves body, head and tail. drawIcon5 sets its style and color just before
         * each drawPath, so those two settings never carry over between parts.
         */
        public static Paint paint = new Paint();

        /**
         * Filled from fixed offsets in drawIcon5, not from the scaled path, so these bounds do not
         * grow or shrink with iconDimens.
         */
        public static RectF bodyBounds = new RectF();
        public static Path bodyPath = new Path();

        public static RectF headBounds = new RectF();
        public static Path headPath = new Path();

        public static RectF tailBounds = new RectF();
        public static Path tailPath = new Path();

        /**
         * Returns the shared field itself, not a copy. Any change a caller makes to this Paint is
         * still there on the next drawIcon5.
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

        public static RectF getHeadBounds() {
            return headBounds;
        }

        public static Path getHeadPath() {
            return headPath;
        }

        public static RectF getTailBounds() {
            return tailBounds;
        }

        public static Path getTailPath() {
            return tailPath;
        }
    }

    /**
     * Static scratch objects shared by every caller, like the ones in IconShapeH. Their contents
     * are only valid until the next code that writes them.
     */
    public static class CornerBuffers {
        public static Paint drawPaint = new Paint();
        public static RectF bounds = new RectF();
        public static Path firstPath = new Path();
        public static RectF innerBounds = new RectF();
        public static Path innerOutline = new Path();
    }

    /**
     * Fills the body, head and tail of the icon inside iconDimens, all in one opaque color made
     * from sh, ss and sb. iconDimens must be non-null, because its left and top are read before
     * any drawing. Each part resets and rebuilds its own static path, then draws it with the
     * shared paint.
     */
    public static void drawIcon5(
            Canvas canvas, RectF iconDimens,
            float sh, float ss, float sb) {
        // The shared Paint, not a fresh one. This method sets only its style and color itself.
        Paint paint = IconShapeH.getPaint();

        // sh, ss and sb are each taken from 0..1 to a 0..255 channel by truncation, so 1.0 gives
        // 255 and 0.5 gives 127. Values outside 0..1 fall outside the channel range Color.argb
        // expects. Alpha is fixed at 255, so every part is fully opaque.
        int color = Color.argb(255, (int) (sh * 255.f), (int) (ss * 255.f), (int) (sb * 255.f));

        // body
        {
            // The literal numbers below are the body path's extreme fractions times 150. For
            // example 0.05426 × 150 ≈ 8.14, 0.70097 × 150 ≈ 105.15, 0.93962 × 150 ≈ 140.94 and
            // 0.87052 × 150 ≈ 130.58. They are only offset by left and top, never scaled.
            RectF bounds = IconShapeH.getBodyBounds();
            bounds.set(8.14f + iconDimens.left, 105.15f + iconDimens.top, 140.94f + iconDimens.left, 130.58f + iconDimens.top);
            Path path = IconShapeH.getBodyPath();
            // Required because the path is static: without the reset, each call would append its
            // contours to the previous call's.
            path.reset();
            // moveToScaled and the lineToScaled helpers take the vertical fraction first, paired
            // with iconDimens.top. The horizontal position comes last, as an already-scaled
            // scaledWidth value. That is the reverse of cubicTo's x-then-y order. This point is x
            // 0.05426, y 0.70483.
            moveToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.05426f, iconDimens.left));
            lineToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.08305f, iconDimens.left));
            // This point and the next share y 0.82859 and differ in x by only 0.00045, giving a
            // very narrow flat tip instead of a sharp point.
            lineToScaled(iconDimens, 0.82859f, iconDimens.top, path, scaledWidth(iconDimens, 0.11229f, iconDimens.left));
            lineToScaled(iconDimens, 0.82859f, iconDimens.top, path, scaledWidth(iconDimens, 0.11274f, iconDimens.left));
            lineToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.14538f, iconDimens.left));
            lineToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.17439f, iconDimens.left));
            lineToScaled(iconDimens, 0.82859f, iconDimens.top, path, scaledWidth(iconDimens, 0.20613f, iconDimens.left));
            lineToScaled(iconDimens, 0.82859f, iconDimens.top, path, scaledWidth(iconDimens, 0.20658f, iconDimens.left));
            lineToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.23673f, iconDimens.left));
            lineToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.26551f, iconDimens.left));
            // The first contour zigzags between y 0.70483 and 0.86667 and crosses back at this
            // row. Its last point must match the moveTo start (0.05426, 0.70483) so the close adds
            // no stray edge.
            lineToScaled(iconDimens, 0.86667f, iconDimens.top, path, scaledWidth(iconDimens, 0.22086f, iconDimens.left));
            lineToScaled(iconDimens, 0.86667f, iconDimens.top, path, scaledWidth(iconDimens, 0.19207f, iconDimens.left));
            lineToScaled(iconDimens, 0.74291f, iconDimens.top, path, scaledWidth(iconDimens, 0.15966f, iconDimens.left));
            lineToScaled(iconDimens, 0.74291f, iconDimens.top, path, scaledWidth(iconDimens, 0.15921f, iconDimens.left));
            lineToScaled(iconDimens, 0.86667f, iconDimens.top, path, scaledWidth(iconDimens, 0.12611f, iconDimens.left));
            lineToScaled(iconDimens, 0.86667f, iconDimens.top, path, scaledWidth(iconDimens, 0.09687f, iconDimens.left));
            // Closes back onto the start point, x 0.05426 and y 0.70483. Keep both values equal if
            // either is edited.
            lineToScaledClose(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.05426f, iconDimens.left));

            // A small rectangle, 0.28115–0.30699 wide and 0.70483–0.72931 tall. It is a separate
            // contour in the same path, filled together with the others.
            moveToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.28115f, iconDimens.left));
            lineToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.30699f, iconDimens.left));
            lineToScaled(iconDimens, 0.72931f, iconDimens.top, path, scaledWidth(iconDimens, 0.30699f, iconDimens.left));
            lineToScaled(iconDimens, 0.72931f, iconDimens.top, path, scaledWidth(iconDimens, 0.28115f, iconDimens.left));
            lineToScaledClose(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.28115f, iconDimens.left));

            // A taller rectangle with the same x range as the one above, from y 0.74948 to
            // 0.86667. The 0.02017 gap between the two stays unfilled.
            moveToScaled(iconDimens, 0.74948f, iconDimens.top, path, scaledWidth(iconDimens, 0.28115f, iconDimens.left));
            lineToScaled(iconDimens, 0.74948f, iconDimens.top, path, scaledWidth(iconDimens, 0.30699f, iconDimens.left));
            lineToScaled(iconDimens, 0.86667f, iconDimens.top, path, scaledWidth(iconDimens, 0.30699f, iconDimens.left));
            lineToScaled(iconDimens, 0.86667f, iconDimens.top, path, scaledWidth(iconDimens, 0.28115f, iconDimens.left));
            lineToScaledClose(iconDimens, 0.74948f, iconDimens.top, path, scaledWidth(iconDimens, 0.28115f, iconDimens.left));

            // Outer edge of a rounded shape spanning x 0.32943–0.44549 and y 0.70483–0.86984. On
            // screen it runs left along the bottom, up the left side, right across the top and
            // down the straight right edge. The contour at the next moveTo depends on this
            // direction.
            moveToScaled(iconDimens, 0.86667f, iconDimens.top, path, scaledWidth(iconDimens, 0.44549f, iconDimens.left));
            lineToScaled(iconDimens, 0.86667f, iconDimens.top, path, scaledWidth(iconDimens, 0.42101f, iconDimens.left));
            lineToScaled(iconDimens, 0.8508f, iconDimens.top, path, scaledWidth(iconDimens, 0.42101f, iconDimens.left));
            lineToScaled(iconDimens, 0.8508f, iconDimens.top, path, scaledWidth(iconDimens, 0.42055f, iconDimens.left));

            // Each cubicTo starts where the previous segment ended. Changing one end point means
            // changing the first control pair of the next curve too, or a kink appears.
            path.cubicTo(
                    scaledWidth(iconDimens, 0.41708f, iconDimens.left), scaledHeight(iconDimens, 0.8576f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41202f, iconDimens.left), scaledHeight(iconDimens, 0.86247f, iconDimens.top),
                    scaledWidth(iconDimens, 0.40537f, iconDimens.left), scaledHeight(iconDimens, 0.86542f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.39872f, iconDimens.left), scaledHeight(iconDimens, 0.86837f, iconDimens.top),
                    scaledWidth(iconDimens, 0.39169f, iconDimens.left), scaledHeight(iconDimens, 0.86984f, iconDimens.top),
                    scaledWidth(iconDimens, 0.38429f, iconDimens.left), scaledHeight(iconDimens, 0.86984f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.37507f, iconDimens.left), scaledHeight(iconDimens, 0.86984f, iconDimens.top),
                    scaledWidth(iconDimens, 0.36702f, iconDimens.left), scaledHeight(iconDimens, 0.86822f, iconDimens.top),
                    scaledWidth(iconDimens, 0.36015f, iconDimens.left), scaledHeight(iconDimens, 0.86497f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.35327f, iconDimens.left), scaledHeight(iconDimens, 0.86172f, iconDimens.top),
                    scaledWidth(iconDimens, 0.34757f, iconDimens.left), scaledHeight(iconDimens, 0.8573f, iconDimens.top),
                    scaledWidth(iconDimens, 0.34303f, iconDimens.left), scaledHeight(iconDimens, 0.85171f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.3385f, iconDimens.left), scaledHeight(iconDimens, 0.84612f, iconDimens.top),
                    scaledWidth(iconDimens, 0.3351f, iconDimens.left), scaledHeight(iconDimens, 0.8395f, iconDimens.top),
                    scaledWidth(iconDimens, 0.33283f, iconDimens.left), scaledHeight(iconDimens, 0.83187f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.33057f, iconDimens.left), scaledHeight(iconDimens, 0.82424f, iconDimens.top),
                    scaledWidth(iconDimens, 0.32943f, iconDimens.left), scaledHeight(iconDimens, 0.81604f, iconDimens.top),
                    scaledWidth(iconDimens, 0.32943f, iconDimens.left), scaledHeight(iconDimens, 0.80728f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.32943f, iconDimens.left), scaledHeight(iconDimens, 0.7967f, iconDimens.top),
                    scaledWidth(iconDimens, 0.33087f, iconDimens.left), scaledHeight(iconDimens, 0.78756f, iconDimens.top),
                    scaledWidth(iconDimens, 0.33374f, iconDimens.left), scaledHeight(iconDimens, 0.77985f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.33661f, iconDimens.left), scaledHeight(iconDimens, 0.77215f, iconDimens.top),
                    scaledWidth(iconDimens, 0.34043f, iconDimens.left), scaledHeight(iconDimens, 0.7658f, iconDimens.top),
                    scaledWidth(iconDimens, 0.34519f, iconDimens.left), scaledHeight(iconDimens, 0.76081f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.34995f, iconDimens.left), scaledHeight(iconDimens, 0.75583f, iconDimens.top),
                    scaledWidth(iconDimens, 0.35539f, iconDimens.left), scaledHeight(iconDimens, 0.75216f, iconDimens.top),
                    scaledWidth(iconDimens, 0.36151f, iconDimens.left), scaledHeight(iconDimens, 0.74982f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.36763f, iconDimens.left), scaledHeight(iconDimens, 0.74748f, iconDimens.top),
                    scaledWidth(iconDimens, 0.37386f, iconDimens.left), scaledHeight(iconDimens, 0.74631f, iconDimens.top),
                    scaledWidth(iconDimens, 0.38021f, iconDimens.left), scaledHeight(iconDimens, 0.74631f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.38383f, iconDimens.left), scaledHeight(iconDimens, 0.74631f, iconDimens.top),
                    scaledWidth(iconDimens, 0.38754f, iconDimens.left), scaledHeight(iconDimens, 0.74665f, iconDimens.top),
                    scaledWidth(iconDimens, 0.39131f, iconDimens.left), scaledHeight(iconDimens, 0.74733f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.39509f, iconDimens.left), scaledHeight(iconDimens, 0.74801f, iconDimens.top),
                    scaledWidth(iconDimens, 0.39872f, iconDimens.left), scaledHeight(iconDimens, 0.7491f, iconDimens.top),
                    scaledWidth(iconDimens, 0.40219f, iconDimens.left), scaledHeight(iconDimens, 0.75061f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.40567f, iconDimens.left), scaledHeight(iconDimens, 0.75212f, iconDimens.top),
                    scaledWidth(iconDimens, 0.40888f, iconDimens.left), scaledHeight(iconDimens, 0.75405f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41183f, iconDimens.left), scaledHeight(iconDimens, 0.75639f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.41477f, iconDimens.left), scaledHeight(iconDimens, 0.75874f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41723f, iconDimens.left), scaledHeight(iconDimens, 0.76149f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41919f, iconDimens.left), scaledHeight(iconDimens, 0.76467f, iconDimens.top)
            );

            // A 0.00046 horizontal step from the curve's end at x 0.41919 onto the straight right
            // edge at x 0.41965, keeping the same y 0.76467.
            lineToScaled(iconDimens, 0.76467f, iconDimens.top, path, scaledWidth(iconDimens, 0.41965f, iconDimens.left));
            lineToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.41965f, iconDimens.left));
            lineToScaled(iconDimens, 0.70483f, iconDimens.top, path, scaledWidth(iconDimens, 0.44549f, iconDimens.left));
            // Closing from the bottom-right corner (0.44549, 0.86667) back to the start, which
            // lies on the same row.
            lineToScaledClose(iconDimens, 0.86667f, iconDimens.top, path, scaledWidth(iconDimens, 0.44549f, iconDimens.left));

            // An inner contour lying entirely inside the shape above: x 0.35527–0.42055 against
            // 0.32943–0.44549. It runs the opposite way on screen, down the left, right along the
            // bottom, up the right and left across the top. Under the winding fill type that
            // opposite direction is what leaves it unfilled, so reversing its point order would
            // fill it in.
            moveToScaled(iconDimens, 0.80932f, iconDimens.top, path, scaledWidth(iconDimens, 0.35527f, iconDimens.left));
            path.cubicTo(
                    scaledWidth(iconDimens, 0.35527f, iconDimens.left), scaledHeight(iconDimens, 0.81431f, iconDimens.top),
                    scaledWidth(iconDimens, 0.35592f, iconDimens.left), scaledHeight(iconDimens, 0.81922f, iconDimens.top),
                    scaledWidth(iconDimens, 0.3572f, iconDimens.left), scaledHeight(iconDimens, 0.82405f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.35848f, iconDimens.left), scaledHeight(iconDimens, 0.82889f, iconDimens.top),
                    scaledWidth(iconDimens, 0.36045f, iconDimens.left), scaledHeight(iconDimens, 0.8332f, iconDimens.top),
                    scaledWidth(iconDimens, 0.36309f, iconDimens.left), scaledHeight(iconDimens, 0.83697f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.36574f, iconDimens.left), scaledHeight(iconDimens, 0.84075f, iconDimens.top),
                    scaledWidth(iconDimens, 0.3691f, iconDimens.left), scaledHeight(iconDimens, 0.84377f, iconDimens.top),
                    scaledWidth(iconDimens, 0.37318f, iconDimens.left), scaledHeight(iconDimens, 0.84604f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.37726f, iconDimens.left), scaledHeight(iconDimens, 0.84831f, iconDimens.top),
                    scaledWidth(iconDimens, 0.3821f, iconDimens.left), scaledHeight(iconDimens, 0.84944f, iconDimens.top),
                    scaledWidth(iconDimens, 0.38769f, iconDimens.left), scaledHeight(iconDimens, 0.84944f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.39343f, iconDimens.left), scaledHeight(iconDimens, 0.84944f, iconDimens.top),
                    scaledWidth(iconDimens, 0.39838f, iconDimens.left), scaledHeight(iconDimens, 0.84823f, iconDimens.top),
                    scaledWidth(iconDimens, 0.40253f, iconDimens.left), scaledHeight(iconDimens, 0.84581f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.40669f, iconDimens.left), scaledHeight(iconDimens, 0.8434f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41009f, iconDimens.left), scaledHeight(iconDimens, 0.84022f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41273f, iconDimens.left), scaledHeight(iconDimens, 0.83629f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.41538f, iconDimens.left), scaledHeight(iconDimens, 0.83236f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41734f, iconDimens.left), scaledHeight(iconDimens, 0.82794f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41863f, iconDimens.left), scaledHeight(iconDimens, 0.82303f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.41991f, iconDimens.left), scaledHeight(iconDimens, 0.81812f, iconDimens.top),
                    scaledWidth(iconDimens, 0.42055f, iconDimens.left), scaledHeight(iconDimens, 0.8131f, iconDimens.top),
                    scaledWidth(iconDimens, 0.42055f, iconDimens.left), scaledHeight(iconDimens, 0.80796f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.42055f, iconDimens.left), scaledHeight(iconDimens, 0.79496f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41764f, iconDimens.left), scaledHeight(iconDimens, 0.78484f, iconDimens.top),
                    scaledWidth(iconDimens, 0.41183f, iconDimens.left), scaledHeight(iconDimens, 0.77759f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.40601f, iconDimens.left), scaledHeight(iconDimens, 0.77033f, iconDimens.top),
                    scaledWidth(iconDimens, 0.39811f, iconDimens.left), scaledHeight(iconDimens, 0.76671f, iconDimens.top),
                    scaledWidth(iconDimens, 0.38814f, iconDimens.left), scaledHeight(iconDimens, 0.76671f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.3821f, iconDimens.left), scaledHeight(iconDimens, 0.76671f, iconDimens.top),
                    scaledWidth(iconDimens, 0.377f, iconDimens.left), scaledHeight(iconDimens, 0.76795f, iconDimens.top),
                    scaledWidth(iconDimens, 0.37284f, iconDimens.left), scaledHeight(iconDimens, 0.77045f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.36868f, iconDimens.left), scaledHeight(iconDimens, 0.77294f, iconDimens.top),
                    scaledWidth(iconDimens, 0.36528f, iconDimens.left), scaledHeight(iconDimens, 0.77619f, iconDimens.top),
                    scaledWidth(iconDimens, 0.36264f, iconDimens.left), scaledHeight(iconDimens, 0.78019f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.36f, iconDimens.left), scaledHeight(iconDimens, 0.7842f, iconDimens.top),
                    scaledWidth(iconDimens, 0.35811f, iconDimens.left), scaledHeight(iconDimens, 0.78873f, iconDimens.top),
                    scaledWidth(iconDimens, 0.35697f, iconDimens.left), scaledHeight(iconDimens, 0.79379f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.35584f, iconDimens.left), scaledHeight(iconDimens, 0.79886f, iconDimens.top),
                    scaledWidth(iconDimens, 0.35527f, iconDimens.left), scaledHeight(iconDimens, 0.80403f, iconDimens.top),
                    scaledWidth(iconDimens, 0.35527f, iconDimens.left), scaledHeight(iconDimens, 0.80932f, iconDimens.top)
            );

            // The last cubic already ends on the start point (0.35527, 0.80932). The close only
            // seals the contour and draws no visible edge.
            path.close();

            // A second inner contour, sitting inside the outer one that starts at the next moveTo:
            // x 0.49377–0.55406 against 0.46793–0.58096. It runs leftward over its top and then
            // downward, the opposite way to that outer contour. The same winding rule applies as
            // for the inner contour above.
            moveToScaled(iconDimens, 0.79776f, iconDimens.top, path, scaledWidth(iconDimens, 0.55406f, iconDimens.left));
            path.cubicTo(
                    scaledWidth(iconDimens, 0.55376f, iconDimens.left), scaledHeight(iconDimens, 0.79368f, iconDimens.top),
                    scaledWidth(iconDimens, 0.55289f, iconDimens.left), scaledHeight(iconDimens, 0.78975f, iconDimens.top),
                    scaledWidth(iconDimens, 0.55145f, iconDimens.left), scaledHeight(iconDimens, 0.78597f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.55002f, iconDimens.left), scaledHeight(iconDimens, 0.7822f, iconDimens.top),
                    scaledWidth(iconDimens, 0.54805f, iconDimens.left), scaledHeight(iconDimens, 0.77891f, iconDimens.top),
                    scaledWidth(iconDimens, 0.54556f, iconDimens.left), scaledHeight(iconDimens, 0.77611f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.54307f, iconDimens.left), scaledHeight(iconDimens, 0.77332f, iconDimens.top),
                    scaledWidth(iconDimens, 0.54004f, iconDimens.left), scaledHeight(iconDimens, 0.77105f, iconDimens.top),
                    scaledWidth(iconDimens, 0.53649f, iconDimens.left), scaledHeight(iconDimens, 0.76931f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.53294f, iconDimens.left), scaledHeight(iconDimens, 0.76758f, iconDimens.top),
                    scaledWidth(iconDimens, 0.52898f, iconDimens.left), scaledHeight(iconDimens, 0.76671f, iconDimens.top),
                    scaledWidth(iconDimens, 0.52459f, iconDimens.left), scaledHeight(iconDimens, 0.76671f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.52006f, iconDimens.left), scaledHeight(iconDimens, 0.76671f, iconDimens.top),
                    scaledWidth(iconDimens, 0.51594f, iconDimens.left), scaledHeight(iconDimens, 0.7675f, iconDimens.top),
                    scaledWidth(iconDimens, 0.51224f, iconDimens.left), scaledHeight(iconDimens, 0.76909f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.50854f, iconDimens.left), scaledHeight(iconDimens, 0.77067f, iconDimens.top),
                    scaledWidth(iconDimens, 0.50536f, iconDimens.left), scaledHeight(iconDimens, 0.77286f, iconDimens.top),
                    scaledWidth(iconDimens, 0.50272f, iconDimens.left), scaledHeight(iconDimens, 0.77566f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.50008f, iconDimens.left), scaledHeight(iconDimens, 0.77846f, iconDimens.top),
                    scaledWidth(iconDimens, 0.49796f, iconDimens.left), scaledHeight(iconDimens, 0.78174f, iconDimens.top),
                    scaledWidth(iconDimens, 0.49637f, iconDimens.left), scaledHeight(iconDimens, 0.78552f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.49479f, iconDimens.left), scaledHeight(iconDimens, 0.7893f, iconDimens.top),
                    scaledWidth(iconDimens, 0.49392f, iconDimens.left), scaledHeight(iconDimens, 0.79338f, iconDimens.top),
                    scaledWidth(iconDimens, 0.49377f, iconDimens.left), scaledHeight(iconDimens, 0.79776f, iconDimens.top)
            );

            // Closes with a straight edge along y 0.79776 from x 0.49377 back to 0.55406, giving
            // the inner opening a flat bottom.
            lineToScaledClose(iconDimens, 0.79776f, iconDimens.top, path, scaledWidth(iconDimens, 0.55406f, iconDimens.left));

            // Outer contour that starts on the left end of a straight bar at y 0.81476. It follows
            // the bar's lower curve right, steps out to x 0.57831, then runs down, left across the
            // bottom, up the left side, right across the top and down to the bar. The inner
            // contour above sits just over that bar.
            moveToScaled(iconDimens, 0.81476f, iconDimens.top, path, scaledWidth(iconDimens, 0.49377f, iconDimens.left));
            path.cubicTo(
                    scaledWidth(iconDimens, 0.49377f, iconDimens.left), scaledHeight(iconDimens, 0.81929f, iconDimens.top),
                    scaledWidth(iconDimens, 0.49441f, iconDimens.left), scaledHeight(iconDimens, 0.82368f, iconDimens.top),
                    scaledWidth(iconDimens, 0.49569f, iconDimens.left), scaledHeight(iconDimens, 0.82791f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.49698f, iconDimens.left), scaledHeight(iconDimens, 0.83214f, iconDimens.top),
                    scaledWidth(iconDimens, 0.4989f, iconDimens.left), scaledHeight(iconDimens, 0.83584f, iconDimens.top),
                    scaledWidth(iconDimens, 0.50147f, iconDimens.left), scaledHeight(iconDimens, 0.83901f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.50404f, iconDimens.left), scaledHeight(iconDimens, 0.84219f, iconDimens.top),
                    scaledWidth(iconDimens, 0.50729f, iconDimens.left), scaledHeight(iconDimens, 0.84472f, iconDimens.top),
                    scaledWidth(iconDimens, 0.51122f, iconDimens.left), scaledHeight(iconDimens, 0.84661f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.51515f, iconDimens.left), scaledHeight(iconDimens, 0.8485f, iconDimens.top),
                    scaledWidth(iconDimens, 0.51983f, iconDimens.left), scaledHeight(iconDimens, 0.84944f, iconDimens.top),
                    scaledWidth(iconDimens, 0.52527f, iconDimens.left), scaledHeight(iconDimens, 0.84944f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.53283f, iconDimens.left), scaledHeight(iconDimens, 0.84944f, iconDimens.top),
                    scaledWidth(iconDimens, 0.53891f, iconDimens.left), scaledHeight(iconDimens, 0.84782f, iconDimens.top),
                    scaledWidth(iconDimens, 0.54352f, iconDimens.left), scaledHeight(iconDimens, 0.84457f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.54813f, iconDimens.left), scaledHeight(iconDimens, 0.84132f, iconDimens.top),
                    scaledWidth(iconDimens, 0.55157f, iconDimens.left), scaledHeight(iconDimens, 0.83644f, iconDimens.top),
                    scaledWidth(iconDimens, 0.55383f, iconDimens.left), scaledHeight(iconDimens, 0.82995f, iconDimens.top)
            );

            // A horizontal step along y 0.82995 from x 0.55383 out to 0.57831, joining the inner
            // curve to the outer one.
            lineToScaled(iconDimens, 0.82995f, iconDimens.top, path, scaledWidth(iconDimens, 0.57831f, iconDimens.left));

            path.cubicTo(
                    scaledWidth(iconDimens, 0.57695f, iconDimens.left), scaledHeight(iconDimens, 0.83629f, iconDimens.top),
                    scaledWidth(iconDimens, 0.57461f, iconDimens.left), scaledHeight(iconDimens, 0.84196f, iconDimens.top),
                    scaledWidth(iconDimens, 0.57129f, iconDimens.left), scaledHeight(iconDimens, 0.84695f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.56796f, iconDimens.left), scaledHeight(iconDimens, 0.85193f, iconDimens.top),
                    scaledWidth(iconDimens, 0.56396f, iconDimens.left), scaledHeight(iconDimens, 0.85613f, iconDimens.top),
                    scaledWidth(iconDimens, 0.55927f, iconDimens.left), scaledHeight(iconDimens, 0.85953f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.55459f, iconDimens.left), scaledHeight(iconDimens, 0.86293f, iconDimens.top),
                    scaledWidth(iconDimens, 0.54934f, iconDimens.left), scaledHeight(iconDimens, 0.8655f, iconDimens.top),
                    scaledWidth(iconDimens, 0.54352f, iconDimens.left), scaledHeight(iconDimens, 0.86723f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.5377f, iconDimens.left), scaledHeight(iconDimens, 0.86897f, iconDimens.top),
                    scaledWidth(iconDimens, 0.53162f, iconDimens.left), scaledHeight(iconDimens, 0.86984f, iconDimens.top),
                    scaledWidth(iconDimens, 0.52527f, iconDimens.left), scaledHeight(iconDimens, 0.86984f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.51606f, iconDimens.left), scaledHeight(iconDimens, 0.86984f, iconDimens.top),
                    scaledWidth(iconDimens, 0.5079f, iconDimens.left), scaledHeight(iconDimens, 0.86833f, iconDimens.top),
                    scaledWidth(iconDimens, 0.50079f, iconDimens.left), scaledHeight(iconDimens, 0.86531f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.49369f, iconDimens.left), scaledHeight(iconDimens, 0.86228f, iconDimens.top),
                    scaledWidth(iconDimens, 0.48768f, iconDimens.left), scaledHeight(iconDimens, 0.85805f, iconDimens.top),
                    scaledWidth(iconDimens, 0.48277f, iconDimens.left), scaledHeight(iconDimens, 0.85261f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.47786f, iconDimens.left), scaledHeight(iconDimens, 0.84717f, iconDimens.top),
                    scaledWidth(iconDimens, 0.47416f, iconDimens.left), scaledHeight(iconDimens, 0.84068f, iconDimens.top),
                    scaledWidth(iconDimens, 0.47167f, iconDimens.left), scaledHeight(iconDimens, 0.83312f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.46917f, iconDimens.left), scaledHeight(iconDimens, 0.82556f, iconDimens.top),
                    scaledWidth(iconDimens, 0.46793f, iconDimens.left), scaledHeight(iconDimens, 0.81725f, iconDimens.top),
                    scaledWidth(iconDimens, 0.46793f, iconDimens.left), scaledHeight(iconDimens, 0.80819f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.46793f, iconDimens.left), scaledHeight(iconDimens, 0.79988f, iconDimens.top),
                    scaledWidth(iconDimens, 0.46925f, iconDimens.left), scaledHeight(iconDimens, 0.79198f, iconDimens.top),
                    scaledWidth(iconDimens, 0.47189f, iconDimens.left), scaledHeight(iconDimens, 0.7845f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.47454f, iconDimens.left), scaledHeight(iconDimens, 0.77702f, iconDimens.top),
                    scaledWidth(iconDimens, 0.47832f, iconDimens.left), scaledHeight(iconDimens, 0.77045f, iconDimens.top),
                    scaledWidth(iconDimens, 0.48323f, iconDimens.left), scaledHeight(iconDimens, 0.76478f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.48814f, iconDimens.left), scaledHeight(iconDimens, 0.75911f, iconDimens.top),
                    scaledWidth(iconDimens, 0.49407f, iconDimens.left), scaledHeight(iconDimens, 0.75462f, iconDimens.top),
                    scaledWidth(iconDimens, 0.50102f, iconDimens.left), scaledHeight(iconDimens, 0.75129f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.50797f, iconDimens.left), scaledHeight(iconDimens, 0.74797f, iconDimens.top),
                    scaledWidth(iconDimens, 0.51583f, iconDimens.left), scaledHeight(iconDimens, 0.74631f, iconDimens.top),
                    scaledWidth(iconDimens, 0.52459f, iconDimens.left), scaledHeight(iconDimens, 0.74631f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.53381f, iconDimens.left), scaledHeight(iconDimens, 0.74631f, iconDimens.top),
                    scaledWidth(iconDimens, 0.54208f, iconDimens.left), scaledHeight(iconDimens, 0.74823f, iconDimens.top),
                    scaledWidth(iconDimens, 0.54941f, iconDimens.left), scaledHeight(iconDimens, 0.75209f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.55674f, iconDimens.left), scaledHeight(iconDimens, 0.75594f, iconDimens.top),
                    scaledWidth(iconDimens, 0.56282f, iconDimens.left), scaledHeight(iconDimens, 0.76104f, iconDimens.top),
                    scaledWidth(iconDimens, 0.56766f, iconDimens.left), scaledHeight(iconDimens, 0.76739f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.5725f, iconDimens.left), scaledHeight(iconDimens, 0.77373f, iconDimens.top),
                    scaledWidth(iconDimens, 0.57601f, iconDimens.left), scaledHeight(iconDimens, 0.78102f, iconDimens.top),
                    scaledWidth(iconDimens, 0.5782f, iconDimens.left), scaledHeight(iconDimens, 0.78926f, iconDimens.top)
            );

            // The outer curve ends at (0.5799, 0.81476), the right end of the straight bar. The
            // close below runs the full bar length back to x 0.49377.
            path.cubicTo(
                    scaledWidth(iconDimens, 0.58039f, iconDimens.left), scaledHeight(iconDimens, 0.7975f, iconDimens.top),
                    scaledWidth(iconDimens, 0.58096f, iconDimens.left), scaledHeight(iconDimens, 0.806f, iconDimens.top),
                    scaledWidth(iconDimens, 0.5799f, iconDimens.left), scaledHeight(iconDimens, 0.81476f, iconDimens.top)
            );

            // Draws the bar's top edge by closing along y 0.81476 to the start at x 0.49377. Both
            // values must match the moveTo above.
            lineToScaledClose(iconDimens, 0.81476f, iconDimens.top, path, scaledWidth(iconDimens, 0.49377f, iconDimens.left));

            // A thin rectangle, 0.06596 wide and 0.02448 tall, spanning x 0.66014–0.7261 and y
            // 0.79277–0.81725.
            moveToScaled(iconDimens, 0.79277f, iconDimens.top, path, scaledWidth(iconDimens, 0.66014f, iconDimens.left));
            lineToScaled(iconDimens, 0.79277f, iconDimens.top, path, scaledWidth(iconDimens, 0.7261f, iconDimens.left));
            lineToScaled(iconDimens, 0.81725f, iconDimens.top, path, scaledWidth(iconDimens, 0.7261f, iconDimens.left));
            lineToScaled(iconDimens, 0.81725f, iconDimens.top, path, scaledWidth(iconDimens, 0.66014f, iconDimens.left));
            lineToScaledClose(iconDimens, 0.79277f, iconDimens.top, path, scaledWidth(iconDimens, 0.66014f, iconDimens.left));

            // The last body contour, spanning x 0.8077–0.93962 and y 0.70097–0.87052. No other
            // contour lies inside it, so its direction does not affect what is filled.
            moveToScaled(iconDimens, 0.81272f, iconDimens.top, path, scaledWidth(iconDimens, 0.83603f, iconDimens.left));
            path.cubicTo(
                    scaledWidth(iconDimens, 0.83603f, iconDimens.left), scaledHeight(iconDimens, 0.81892f, iconDimens.top),
                    scaledWidth(iconDimens, 0.83709f, iconDimens.left), scaledHeight(iconDimens, 0.8242f, iconDimens.top),
                    scaledWidth(iconDimens, 0.83921f, iconDimens.left), scaledHeight(iconDimens, 0.82859f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.84132f, iconDimens.left), scaledHeight(iconDimens, 0.83297f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84427f, iconDimens.left), scaledHeight(iconDimens, 0.83656f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84805f, iconDimens.left), scaledHeight(iconDimens, 0.83935f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.85182f, iconDimens.left), scaledHeight(iconDimens, 0.84215f, iconDimens.top),
                    scaledWidth(iconDimens, 0.85617f, iconDimens.left), scaledHeight(iconDimens, 0.84419f, iconDimens.top),
                    scaledWidth(iconDimens, 0.86108f, iconDimens.left), scaledHeight(iconDimens, 0.84547f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.86599f, iconDimens.left), scaledHeight(iconDimens, 0.84676f, iconDimens.top),
                    scaledWidth(iconDimens, 0.87132f, iconDimens.left), scaledHeight(iconDimens, 0.8474f, iconDimens.top),
                    scaledWidth(iconDimens, 0.87706f, iconDimens.left), scaledHeight(iconDimens, 0.8474f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.88326f, iconDimens.left), scaledHeight(iconDimens, 0.8474f, iconDimens.top),
                    scaledWidth(iconDimens, 0.88854f, iconDimens.left), scaledHeight(iconDimens, 0.84668f, iconDimens.top),
                    scaledWidth(iconDimens, 0.89293f, iconDimens.left), scaledHeight(iconDimens, 0.84525f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.89731f, iconDimens.left), scaledHeight(iconDimens, 0.84381f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90086f, iconDimens.left), scaledHeight(iconDimens, 0.84196f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90358f, iconDimens.left), scaledHeight(iconDimens, 0.83969f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.9063f, iconDimens.left), scaledHeight(iconDimens, 0.83743f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90826f, iconDimens.left), scaledHeight(iconDimens, 0.83482f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90947f, iconDimens.left), scaledHeight(iconDimens, 0.83187f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.91068f, iconDimens.left), scaledHeight(iconDimens, 0.82893f, iconDimens.top),
                    scaledWidth(iconDimens, 0.91129f, iconDimens.left), scaledHeight(iconDimens, 0.82594f, iconDimens.top),
                    scaledWidth(iconDimens, 0.91129f, iconDimens.left), scaledHeight(iconDimens, 0.82292f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.91129f, iconDimens.left), scaledHeight(iconDimens, 0.81672f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90989f, iconDimens.left), scaledHeight(iconDimens, 0.81215f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90709f, iconDimens.left), scaledHeight(iconDimens, 0.80921f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.9043f, iconDimens.left), scaledHeight(iconDimens, 0.80626f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90124f, iconDimens.left), scaledHeight(iconDimens, 0.80418f, iconDimens.top),
                    scaledWidth(iconDimens, 0.89791f, iconDimens.left), scaledHeight(iconDimens, 0.80297f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.89217f, iconDimens.left), scaledHeight(iconDimens, 0.80086f, iconDimens.top),
                    scaledWidth(iconDimens, 0.88548f, iconDimens.left), scaledHeight(iconDimens, 0.79886f, iconDimens.top),
                    scaledWidth(iconDimens, 0.87785f, iconDimens.left), scaledHeight(iconDimens, 0.79697f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.87022f, iconDimens.left), scaledHeight(iconDimens, 0.79508f, iconDimens.top),
                    scaledWidth(iconDimens, 0.86082f, iconDimens.left), scaledHeight(iconDimens, 0.79262f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84963f, iconDimens.left), scaledHeight(iconDimens, 0.7896f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.84268f, iconDimens.left), scaledHeight(iconDimens, 0.78779f, iconDimens.top),
                    scaledWidth(iconDimens, 0.8369f, iconDimens.left), scaledHeight(iconDimens, 0.78541f, iconDimens.top),
                    scaledWidth(iconDimens, 0.83229f, iconDimens.left), scaledHeight(iconDimens, 0.78246f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.82768f, iconDimens.left), scaledHeight(iconDimens, 0.77951f, iconDimens.top),
                    scaledWidth(iconDimens, 0.82402f, iconDimens.left), scaledHeight(iconDimens, 0.77623f, iconDimens.top),
                    scaledWidth(iconDimens, 0.8213f, iconDimens.left), scaledHeight(iconDimens, 0.7726f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.81858f, iconDimens.left), scaledHeight(iconDimens, 0.76897f, iconDimens.top),
                    scaledWidth(iconDimens, 0.81665f, iconDimens.left), scaledHeight(iconDimens, 0.76512f, iconDimens.top),
                    scaledWidth(iconDimens, 0.81552f, iconDimens.left), scaledHeight(iconDimens, 0.76104f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.81439f, iconDimens.left), scaledHeight(iconDimens, 0.75696f, iconDimens.top),
                    scaledWidth(iconDimens, 0.81382f, iconDimens.left), scaledHeight(iconDimens, 0.7528f, iconDimens.top),
                    scaledWidth(iconDimens, 0.81382f, iconDimens.left), scaledHeight(iconDimens, 0.74857f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.81382f, iconDimens.left), scaledHeight(iconDimens, 0.74041f, iconDimens.top),
                    scaledWidth(iconDimens, 0.81552f, iconDimens.left), scaledHeight(iconDimens, 0.73335f, iconDimens.top),
                    scaledWidth(iconDimens, 0.81892f, iconDimens.left), scaledHeight(iconDimens, 0.72738f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.82232f, iconDimens.left), scaledHeight(iconDimens, 0.72141f, iconDimens.top),
                    scaledWidth(iconDimens, 0.82682f, iconDimens.left), scaledHeight(iconDimens, 0.71646f, iconDimens.top),
                    scaledWidth(iconDimens, 0.83241f, iconDimens.left), scaledHeight(iconDimens, 0.71253f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.838f, iconDimens.left), scaledHeight(iconDimens, 0.7086f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84434f, iconDimens.left), scaledHeight(iconDimens, 0.7057f, iconDimens.top),
                    scaledWidth(iconDimens, 0.85145f, iconDimens.left), scaledHeight(iconDimens, 0.70381f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.85855f, iconDimens.left), scaledHeight(iconDimens, 0.70192f, iconDimens.top),
                    scaledWidth(iconDimens, 0.86573f, iconDimens.left), scaledHeight(iconDimens, 0.70097f, iconDimens.top),
                    scaledWidth(iconDimens, 0.87298f, iconDimens.left), scaledHeight(iconDimens, 0.70097f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.88144f, iconDimens.left), scaledHeight(iconDimens, 0.70097f, iconDimens.top),
                    scaledWidth(iconDimens, 0.88941f, iconDimens.left), scaledHeight(iconDimens, 0.70207f, iconDimens.top),
                    scaledWidth(iconDimens, 0.89689f, iconDimens.left), scaledHeight(iconDimens, 0.70426f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.90437f, iconDimens.left), scaledHeight(iconDimens, 0.70645f, iconDimens.top),
                    scaledWidth(iconDimens, 0.91095f, iconDimens.left), scaledHeight(iconDimens, 0.70974f, iconDimens.top),
                    scaledWidth(iconDimens, 0.91661f, iconDimens.left), scaledHeight(iconDimens, 0.71412f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.92228f, iconDimens.left), scaledHeight(iconDimens, 0.7185f, iconDimens.top),
                    scaledWidth(iconDimens, 0.92678f, iconDimens.left), scaledHeight(iconDimens, 0.7239f, iconDimens.top),
                    scaledWidth(iconDimens, 0.9301f, iconDimens.left), scaledHeight(iconDimens, 0.73033f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.93342f, iconDimens.left), scaledHeight(iconDimens, 0.73675f, iconDimens.top),
                    scaledWidth(iconDimens, 0.93509f, iconDimens.left), scaledHeight(iconDimens, 0.74419f, iconDimens.top),
                    scaledWidth(iconDimens, 0.93509f, iconDimens.left), scaledHeight(iconDimens, 0.75265f, iconDimens.top)
            );

            // A horizontal step along y 0.75265 from x 0.93509 in to 0.90675, turning from the
            // outer edge onto the inner edge of the same stroke.
            lineToScaled(iconDimens, 0.75265f, iconDimens.top, path, scaledWidth(iconDimens, 0.90675f, iconDimens.left));

            path.cubicTo(
                    scaledWidth(iconDimens, 0.906f, iconDimens.left), scaledHeight(iconDimens, 0.74223f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90245f, iconDimens.left), scaledHeight(iconDimens, 0.73486f, iconDimens.top),
                    scaledWidth(iconDimens, 0.8961f, iconDimens.left), scaledHeight(iconDimens, 0.73055f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.88975f, iconDimens.left), scaledHeight(iconDimens, 0.72625f, iconDimens.top),
                    scaledWidth(iconDimens, 0.88167f, iconDimens.left), scaledHeight(iconDimens, 0.72409f, iconDimens.top),
                    scaledWidth(iconDimens, 0.87185f, iconDimens.left), scaledHeight(iconDimens, 0.72409f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.86852f, iconDimens.left), scaledHeight(iconDimens, 0.72409f, iconDimens.top),
                    scaledWidth(iconDimens, 0.86512f, iconDimens.left), scaledHeight(iconDimens, 0.72443f, iconDimens.top),
                    scaledWidth(iconDimens, 0.86165f, iconDimens.left), scaledHeight(iconDimens, 0.72511f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.85817f, iconDimens.left), scaledHeight(iconDimens, 0.72579f, iconDimens.top),
                    scaledWidth(iconDimens, 0.855f, iconDimens.left), scaledHeight(iconDimens, 0.72693f, iconDimens.top),
                    scaledWidth(iconDimens, 0.85213f, iconDimens.left), scaledHeight(iconDimens, 0.72851f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.84926f, iconDimens.left), scaledHeight(iconDimens, 0.7301f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84688f, iconDimens.left), scaledHeight(iconDimens, 0.73225f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84499f, iconDimens.left), scaledHeight(iconDimens, 0.73497f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.8431f, iconDimens.left), scaledHeight(iconDimens, 0.73769f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84215f, iconDimens.left), scaledHeight(iconDimens, 0.74109f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84215f, iconDimens.left), scaledHeight(iconDimens, 0.74517f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.84215f, iconDimens.left), scaledHeight(iconDimens, 0.75092f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84393f, iconDimens.left), scaledHeight(iconDimens, 0.75541f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84748f, iconDimens.left), scaledHeight(iconDimens, 0.75866f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.85103f, iconDimens.left), scaledHeight(iconDimens, 0.76191f, iconDimens.top),
                    scaledWidth(iconDimens, 0.85568f, iconDimens.left), scaledHeight(iconDimens, 0.76436f, iconDimens.top),
                    scaledWidth(iconDimens, 0.86142f, iconDimens.left), scaledHeight(iconDimens, 0.76603f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.86202f, iconDimens.left), scaledHeight(iconDimens, 0.76618f, iconDimens.top),
                    scaledWidth(iconDimens, 0.8644f, iconDimens.left), scaledHeight(iconDimens, 0.76682f, iconDimens.top),
                    scaledWidth(iconDimens, 0.86856f, iconDimens.left), scaledHeight(iconDimens, 0.76795f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.87272f, iconDimens.left), scaledHeight(iconDimens, 0.76909f, iconDimens.top),
                    scaledWidth(iconDimens, 0.87736f, iconDimens.left), scaledHeight(iconDimens, 0.77033f, iconDimens.top),
                    scaledWidth(iconDimens, 0.8825f, iconDimens.left), scaledHeight(iconDimens, 0.77169f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.88764f, iconDimens.left), scaledHeight(iconDimens, 0.77305f, iconDimens.top),
                    scaledWidth(iconDimens, 0.89266f, iconDimens.left), scaledHeight(iconDimens, 0.77438f, iconDimens.top),
                    scaledWidth(iconDimens, 0.89757f, iconDimens.left), scaledHeight(iconDimens, 0.77566f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.90248f, iconDimens.left), scaledHeight(iconDimens, 0.77694f, iconDimens.top),
                    scaledWidth(iconDimens, 0.906f, iconDimens.left), scaledHeight(iconDimens, 0.77789f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90811f, iconDimens.left), scaledHeight(iconDimens, 0.77849f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.9134f, iconDimens.left), scaledHeight(iconDimens, 0.78016f, iconDimens.top),
                    scaledWidth(iconDimens, 0.91801f, iconDimens.left), scaledHeight(iconDimens, 0.78242f, iconDimens.top),
                    scaledWidth(iconDimens, 0.92194f, iconDimens.left), scaledHeight(iconDimens, 0.78529f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.92587f, iconDimens.left), scaledHeight(iconDimens, 0.78816f, iconDimens.top),
                    scaledWidth(iconDimens, 0.92916f, iconDimens.left), scaledHeight(iconDimens, 0.79145f, iconDimens.top),
                    scaledWidth(iconDimens, 0.9318f, iconDimens.left), scaledHeight(iconDimens, 0.79515f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.93444f, iconDimens.left), scaledHeight(iconDimens, 0.79886f, iconDimens.top),
                    scaledWidth(iconDimens, 0.93641f, iconDimens.left), scaledHeight(iconDimens, 0.80282f, iconDimens.top),
                    scaledWidth(iconDimens, 0.93769f, iconDimens.left), scaledHeight(iconDimens, 0.80705f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.93898f, iconDimens.left), scaledHeight(iconDimens, 0.81128f, iconDimens.top),
                    scaledWidth(iconDimens, 0.93962f, iconDimens.left), scaledHeight(iconDimens, 0.81552f, iconDimens.top),
                    scaledWidth(iconDimens, 0.93962f, iconDimens.left), scaledHeight(iconDimens, 0.81975f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.93962f, iconDimens.left), scaledHeight(iconDimens, 0.82881f, iconDimens.top),
                    scaledWidth(iconDimens, 0.93777f, iconDimens.left), scaledHeight(iconDimens, 0.83656f, iconDimens.top),
                    scaledWidth(iconDimens, 0.93407f, iconDimens.left), scaledHeight(iconDimens, 0.84298f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.93036f, iconDimens.left), scaledHeight(iconDimens, 0.8494f, iconDimens.top),
                    scaledWidth(iconDimens, 0.92549f, iconDimens.left), scaledHeight(iconDimens, 0.85465f, iconDimens.top),
                    scaledWidth(iconDimens, 0.91945f, iconDimens.left), scaledHeight(iconDimens, 0.85873f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.9134f, iconDimens.left), scaledHeight(iconDimens, 0.86281f, iconDimens.top),
                    scaledWidth(iconDimens, 0.90653f, iconDimens.left), scaledHeight(iconDimens, 0.8658f, iconDimens.top),
                    scaledWidth(iconDimens, 0.89882f, iconDimens.left), scaledHeight(iconDimens, 0.86769f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.89111f, iconDimens.left), scaledHeight(iconDimens, 0.86958f, iconDimens.top),
                    scaledWidth(iconDimens, 0.88326f, iconDimens.left), scaledHeight(iconDimens, 0.87052f, iconDimens.top),
                    scaledWidth(iconDimens, 0.87525f, iconDimens.left), scaledHeight(iconDimens, 0.87052f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.86603f, iconDimens.left), scaledHeight(iconDimens, 0.87052f, iconDimens.top),
                    scaledWidth(iconDimens, 0.85734f, iconDimens.left), scaledHeight(iconDimens, 0.86939f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84918f, iconDimens.left), scaledHeight(iconDimens, 0.86712f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.84102f, iconDimens.left), scaledHeight(iconDimens, 0.86485f, iconDimens.top),
                    scaledWidth(iconDimens, 0.83392f, iconDimens.left), scaledHeight(iconDimens, 0.86138f, iconDimens.top),
                    scaledWidth(iconDimens, 0.82787f, iconDimens.left), scaledHeight(iconDimens, 0.85669f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.82183f, iconDimens.left), scaledHeight(iconDimens, 0.85201f, iconDimens.top),
                    scaledWidth(iconDimens, 0.81699f, iconDimens.left), scaledHeight(iconDimens, 0.846f, iconDimens.top),
                    scaledWidth(iconDimens, 0.81337f, iconDimens.left), scaledHeight(iconDimens, 0.83867f, iconDimens.top)
            );

            path.cubicTo(
                    scaledWidth(iconDimens, 0.80974f, iconDimens.left), scaledHeight(iconDimens, 0.83134f, iconDimens.top),
                    scaledWidth(iconDimens, 0.80785f, iconDimens.left), scaledHeight(iconDimens, 0.82269f, iconDimens.top),
                    scaledWidth(iconDimens, 0.8077f, iconDimens.left), scaledHeight(iconDimens, 0.81272f, iconDimens.top)
            );

            // Ends the last contour on its start point (0.83603, 0.81272) with a horizontal edge
            // from x 0.8077. The shared paint and the value 1 go to the helper, which runs before
            // the paint is configured below.
            lineToScaledCloseAndReset(
                    iconDimens,
                    0.81272f, iconDimens.top, path, scaledWidth(iconDimens, 0.83603f, iconDimens.left), paint, 1);

            // Style and color are set after the helper has had the paint. Whatever it leaves in
            // those two settings is therefore replaced before drawPath, which always fills in the
            // icon color.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            // Body is drawn first, then head and tail. All three use the same opaque color value.
            canvas.drawPath(path, paint);
        }

        // head
        {
            // The head's bounds: 140 wide and 70 tall. 6, 146, 16 and 86 are 150 times the head's
            // fractions 0.04, 0.97333, 0.10667 and 0.57333. Like the body bounds, they are not
            // scaled.
            RectF bounds = IconShapeH.getHeadBounds();
            bounds.set(6 + iconDimens.left, 16 + iconDimens.top, 146 + iconDimens.left, 86 + iconDimens.top);

            Path path = IconShapeH.getHeadPath();
            // Same reason as the body: the head path is static and would otherwise keep the
            // previous call's contours.
            path.reset();

            // Starts at y 0.10668, 0.00001 below the top edge at 0.10667. The contour later steps
            // back here before closing, so keep both 0.10668 values equal.
            moveToScaled(iconDimens, 0.10668f, iconDimens.top, path, scaledWidth(iconDimens, 0.97333f, iconDimens.left));

            // All four points share x 0.97333, so this cubic is a straight vertical edge from y
            // 0.10667 down to 0.57333. Each other cubic in the head and tail is likewise straight.
            path.cubicTo(
                    scaledWidth(iconDimens, 0.97333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.10667f, iconDimens.top),
                    scaledWidth(iconDimens, 0.97333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.57333f, iconDimens.top),
                    scaledWidth(iconDimens, 0.97333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.57333f, iconDimens.top));

            // Together with the points that follow, this traces an outline open toward the center.
            // It is a bar at x 0.9–0.97333 with arms reaching left to x 0.74 along the top and
            // bottom. The open area is x 0.74–0.9, y 0.17333–0.5.
            lineToScaled(iconDimens, 0.57333f, iconDimens.top, path, scaledWidth(iconDimens, 0.74f, iconDimens.left));

            // Straight up along x 0.74 from y 0.57333 to 0.5. The control points only space the
            // curve along that line.
            path.cubicTo(
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.55476f, iconDimens.top),
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.52945f, iconDimens.top),
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.5f, iconDimens.top)
            );

            // Inner edge of the open area, running from x 0.74 across to 0.9 and then up along x
            // 0.9 to y 0.17333.
            lineToScaled(iconDimens, 0.5f, iconDimens.top, path, scaledWidth(iconDimens, 0.9f, iconDimens.left));
            lineToScaled(iconDimens, 0.17333f, iconDimens.top, path, scaledWidth(iconDimens, 0.9f, iconDimens.left));
            lineToScaled(iconDimens, 0.17333f, iconDimens.top, path, scaledWidth(iconDimens, 0.74f, iconDimens.left));

            path.cubicTo(
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.14673f, iconDimens.top),
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.12382f, iconDimens.top),
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.10667f, iconDimens.top));

            // Finishes the top arm at y 0.10667, then makes the 0.00001 step down to the start
            // point before closing.
            lineToScaled(iconDimens, 0.10667f, iconDimens.top, path, scaledWidth(iconDimens, 0.97333f, iconDimens.left));
            lineToScaledClose(iconDimens, 0.10668f, iconDimens.top, path, scaledWidth(iconDimens, 0.97333f, iconDimens.left));

            // Left head contour, a mirror-like outline opening toward the center. It has a bar at
            // x 0.04–0.10667 with arms out to x 0.27333, and its open area is x 0.10667–0.27333, y
            // 0.17333–0.5. Its x range does not meet the right contour's, so its direction does
            // not matter.
            moveToScaled(iconDimens, 0.17333f, iconDimens.top, path, scaledWidth(iconDimens, 0.27333f, iconDimens.left));
            lineToScaled(iconDimens, 0.17333f, iconDimens.top, path, scaledWidth(iconDimens, 0.10667f, iconDimens.left));
            lineToScaled(iconDimens, 0.5f, iconDimens.top, path, scaledWidth(iconDimens, 0.10667f, iconDimens.left));
            lineToScaled(iconDimens, 0.5f, iconDimens.top, path, scaledWidth(iconDimens, 0.27333f, iconDimens.left));

            path.cubicTo(
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.52945f, iconDimens.top),
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.55476f, iconDimens.top),
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.57333f, iconDimens.top)
            );

            // The bottom arm runs out to the far left edge at x 0.04, then straight up to the top
            // arm at y 0.10667.
            lineToScaled(iconDimens, 0.57333f, iconDimens.top, path, scaledWidth(iconDimens, 0.04f, iconDimens.left));
            lineToScaled(iconDimens, 0.10667f, iconDimens.top, path, scaledWidth(iconDimens, 0.04f, iconDimens.left));
            lineToScaled(iconDimens, 0.10667f, iconDimens.top, path, scaledWidth(iconDimens, 0.27333f, iconDimens.left));

            // Straight down along x 0.27333 back to the start point (0.27333, 0.17333). The close
            // that follows therefore adds no visible edge.
            path.cubicTo(
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.12382f, iconDimens.top),
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.14673f, iconDimens.top),
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.17333f, iconDimens.top)
            );

            // Closes the left contour; the shared paint and the value 1 go to the helper before
            // style and color are set below, for the same reason as in the body.
            closeAndReset(path, paint, 1);

            // Set after the helper so the head is always filled in the icon color regardless of
            // what the helper leaves on the paint.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }

        // tail
        {
            // The tail's bounds: 102 wide and 35 tall. 25, 127, 33 and 68 are 150 times the tail's
            // fractions 0.16667, 0.84667, 0.22 and 0.45333. Offset only, not scaled.
            RectF bounds = IconShapeH.getTailBounds();
            bounds.set(25 + iconDimens.left, 33 + iconDimens.top, 127 + iconDimens.left, 68 + iconDimens.top);

            Path path = IconShapeH.getTailPath();
            // The tail path is static too, so it must be emptied before new contours are added.
            path.reset();

            // Starts at y 0.22001, 0.00001 below the top edge at 0.22, as the head does. The close
            // at the end must return to this same value.
            moveToScaled(iconDimens, 0.22001f, iconDimens.top, path, scaledWidth(iconDimens, 0.84667f, iconDimens.left));

            // Straight vertical edge along x 0.84667 from y 0.22 to 0.45333. This whole contour
            // sits inside the head's right opening (x 0.74–0.9, y 0.17333–0.5), so it never
            // overlaps the head's filled area.
            path.cubicTo(
                    scaledWidth(iconDimens, 0.84667f, iconDimens.left),
                    scaledHeight(iconDimens, 0.22f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84667f, iconDimens.left),
                    scaledHeight(iconDimens, 0.45333f, iconDimens.top),
                    scaledWidth(iconDimens, 0.84667f, iconDimens.left),
                    scaledHeight(iconDimens, 0.45333f, iconDimens.top)
            );

            // Along with the following points, forms a smaller outline open toward the center. It
            // is a bar at x 0.78485–0.84667 with arms out to x 0.74, leaving an open area from y
            // 0.27333 to 0.39333.
            lineToScaled(iconDimens, 0.45333f, iconDimens.top, path, scaledWidth(iconDimens, 0.74f, iconDimens.left));

            path.cubicTo(
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.43471f, iconDimens.top),
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.41429f, iconDimens.top),
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.39333f, iconDimens.top)
            );

            // Inner edge of the tail's open area, running from x 0.74 across to 0.78485 and then
            // up to y 0.27333.
            lineToScaled(iconDimens, 0.39333f, iconDimens.top, path, scaledWidth(iconDimens, 0.78485f, iconDimens.left));
            lineToScaled(iconDimens, 0.27333f, iconDimens.top, path, scaledWidth(iconDimens, 0.78485f, iconDimens.left));
            lineToScaled(iconDimens, 0.27333f, iconDimens.top, path, scaledWidth(iconDimens, 0.74f, iconDimens.left));

            path.cubicTo(
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.25228f, iconDimens.top),
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.23385f, iconDimens.top),
                    scaledWidth(iconDimens, 0.74f, iconDimens.left),
                    scaledHeight(iconDimens, 0.22f, iconDimens.top)
            );

            // Steps from the top edge at y 0.22 back to the start at y 0.22001 and closes there.
            lineToScaledClose(iconDimens, 0.22001f, iconDimens.top, path, scaledWidth(iconDimens, 0.84667f, iconDimens.left));

            // Left tail contour, inside the head's left opening (x 0.10667–0.27333, y
            // 0.17333–0.5). It has a bar at x 0.16667–0.22848 with arms out to x 0.27333 and an
            // open area from y 0.27333 to 0.39333.
            moveToScaled(iconDimens, 0.27333f, iconDimens.top, path, scaledWidth(iconDimens, 0.27333f, iconDimens.left));
            lineToScaled(iconDimens, 0.27333f, iconDimens.top, path, scaledWidth(iconDimens, 0.22848f, iconDimens.left));
            lineToScaled(iconDimens, 0.39333f, iconDimens.top, path, scaledWidth(iconDimens, 0.22848f, iconDimens.left));
            lineToScaled(iconDimens, 0.39333f, iconDimens.top, path, scaledWidth(iconDimens, 0.27333f, iconDimens.left));

            path.cubicTo(
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.41429f, iconDimens.top),
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.43471f, iconDimens.top),
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.45333f, iconDimens.top)
            );

            // The bottom arm runs out to x 0.16667, then straight up to the top arm at y 0.22.
            lineToScaled(iconDimens, 0.45333f, iconDimens.top, path, scaledWidth(iconDimens, 0.16667f, iconDimens.left));
            lineToScaled(iconDimens, 0.22f, iconDimens.top, path, scaledWidth(iconDimens, 0.16667f, iconDimens.left));
            lineToScaled(iconDimens, 0.22f, iconDimens.top, path, scaledWidth(iconDimens, 0.27333f, iconDimens.left));

            // Straight down along x 0.27333 to the start point (0.27333, 0.27333), so the close
            // that follows draws no visible edge.
            path.cubicTo(
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.23385f, iconDimens.top),
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.25228f, iconDimens.top),
                    scaledWidth(iconDimens, 0.27333f, iconDimens.left),
                    scaledHeight(iconDimens, 0.27333f, iconDimens.top)
            );

            // Closes the left tail contour through the helper before the paint's style and color
            // are set.
            closeAndReset(path, paint, 1);

            // Set after the helper so the tail, like the body and head, is filled in the icon
            // color.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            canvas.drawPath(path, paint);
        }
    }
}
