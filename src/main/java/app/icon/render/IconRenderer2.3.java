package app.icon.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.draw.DrawHelper;

/**
 * Draws one fixed icon into iconBounds: three outlines along the top and a chevron below, each
 * filled and then stroked. Only the objects held in Frame are used, so no new paint or path is
 * allocated per draw.
 */
public class IconRenderer2 {

    /**
     * Static, shared objects that are reused on every call. Their state carries over from one
     * block to the next and from one call to the next. drawIcon must therefore run on one thread
     * at a time.
     */
    public static class Frame {

        /**
         * One paint serves all four blocks. Each block leaves it in STROKE style, so every block
         * sets its style again before filling.
         */
        public static Paint paint = new Paint();

        /**
         * These bounds are pixel offsets from iconBounds' corner and are not scaled. This one is a
         * 50 x 68 box: 69.5 - 19.5 = 50 and 91.5 - 23.5 = 68.
         */
        public static RectF bounds = new RectF();
        public static Path outline = new Path();

        /**
         * Same 50 x 68 box as bounds, moved right by 75.5 - 19.5 = 56.
         */
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();

        /**
         * Same 50 x 68 box, moved 131 - 19.5 = 111.5 right and 24 - 23.5 = 0.5 down from bounds.
         */
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();

        /**
         * A 94 x 70 box whose centre x is (53.5 + 147.5) / 2 = 100.5. That is half of a 200-unit
         * width plus 0.5, matching the chevron's axis at 0.5025.
         */
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
    }

    // Builds four outlines relative to iconBounds; each is filled dark grey and then stroked light grey.
    public static void drawIcon(Canvas canvas, RectF iconBounds) {

        // Local alias only. Style, flags and width set through it stay on Frame.paint after this
        // call returns.
        Paint paint = Frame.paint;

        // Each channel runs from 0 to 255. Alpha 255 with 200 on red, green and blue gives the
        // opaque light grey used for every stroke.
        int white = Color.argb(
                255,
                200,
                200,
                200
        );

        // Opaque dark grey used for every fill.
        int darkerGrey = Color.argb(255, 50, 50, 50);

        {
            // Constants are added to left and top, never scaled. So only the outline follows the
            // size of iconBounds, not these bounds.
            Frame.bounds.set(19.5f + iconBounds.left,
                    23.5f + iconBounds.top,
                    69.5f + iconBounds.left,
                    91.5f + iconBounds.top);
            // The static path still holds last call's segments. Without this reset, each draw
            // would append another copy to it.
            Frame.outline.reset();
            float wst = DrawHelper.scaledX(iconBounds, 0.19973f, iconBounds.left);
            // The y fraction comes before the path and the already-scaled x comes after it.
            // Swapping them would mix the two axes.
            DrawHelper.moveToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline, wst);
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.19973f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.112f, iconBounds.left));
            // Path.cubicTo takes two control points and then the end point, all in absolute canvas
            // coordinates. That is why every fraction goes through scaledX or scaledY first.
            Frame.outline.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.09731f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.38539f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.09432f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.37402f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.10061f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.36459f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30023f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.15665f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.29865f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.15504f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.29865f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.12505f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.11417f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.30023f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.11016f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.28869f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.11674f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.28058f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21113f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.1771f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.21113f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.15948f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.14844f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.21141f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.14572f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.20148f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.15278f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.1921f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.12813f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.20778f, iconBounds.left));
            // This cubic and the next one meet at (0.22207, 0.1175), the highest point of this
            // outline, and round off its top.
            Frame.outline.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.21154f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12376f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.21555f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.11736f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.22207f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.1175f, iconBounds.top)
            );
            Frame.outline.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.22769f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.11761f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.23108f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12284f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.23442f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12666f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.19345f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.29289f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.29924f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.20236f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.29382f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.21174f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.28275f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.21174f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21174f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.26698f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.28056f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.32692f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.33413f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.28753f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.33045f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.29868f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.32218f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.30023f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30023f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.28735f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.36027f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.33961f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.34573f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.36733f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.35449f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.38216f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.33808f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.38407f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.24391f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.24391f, iconBounds.left));
            // Returns to the start point (0.19973, 0.4575). A changed start point has to be copied
            // here and into the next call.
            DrawHelper.lineToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.19973f, iconBounds.left));
            // Repeats the start point once more, so the outline ends exactly where moveToScaled
            // began it.
            DrawHelper.lineToCloseAndReset(iconBounds, 0.4575f, iconBounds.top, Frame.outline, DrawHelper.scaledX(iconBounds, 0.19973f, iconBounds.left), paint, Paint.ANTI_ALIAS_FLAG);

            // FILL must be set here because the paint is left in STROKE, either by the previous
            // call or by a previous block.
            paint.setStyle(Paint.Style.FILL);

            // The fill is drawn before the stroke so the light edge sits on top. Reversing the
            // order would let a later fill cover the inner half of the stroke.
            DrawHelper.drawColoredPathReset(paint, darkerGrey, canvas, Frame.outline, paint);

            // setFlags replaces the whole flag set. Any other flag put on the shared paint earlier
            // is cleared, and only anti-aliasing remains.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // The 1-unit stroke is centred on the path: half lies over the fill and half lies
            // outside it.
            paint.setStrokeWidth(1);

            canvas.save();
            paint.setStyle(Paint.Style.STROKE);

            DrawHelper.drawColoredPath(paint, white, canvas, Frame.outline, paint);
        }

        {
            Frame.bounds2.set(75.5f + iconBounds.left,
                    23.5f + iconBounds.top,
                    125.5f + iconBounds.left,
                    91.5f + iconBounds.top);
            Frame.outline2.reset();
            // Every x fraction here is the first outline's plus 0.28, so 0.19973 becomes 0.47973.
            // On a 200-unit width that is 56, the same step bounds2 takes from bounds. Editing one
            // outline means editing the other with the same offset.
            float wst = DrawHelper.scaledX(iconBounds, 0.47973f, iconBounds.left);
            // The y fractions are identical to the first outline's, so both shapes sit on the same
            // baseline.
            DrawHelper.moveToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline2, wst);
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.47973f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.392f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.37731f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.38539f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.37432f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.37402f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.38061f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.36459f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30023f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.43665f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.29865f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.43504f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.29865f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.40505f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.39417f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.30023f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.39016f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.28869f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.39674f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.28058f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21113f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.4571f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.21113f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.43948f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.42844f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.21141f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.42572f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.20148f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.43278f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.1921f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.12813f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.48778f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.49154f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12376f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.49555f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.11736f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.50207f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.1175f, iconBounds.top)
            );
            Frame.outline2.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.50769f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.11761f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.51108f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12284f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.51442f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12666f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.19345f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.57289f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.57924f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.20236f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.57382f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.21174f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.56275f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.21174f, iconBounds.top));
            DrawHelper.lineToScaled(iconBounds, 0.21174f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.54698f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.28056f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.60692f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.61413f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.28753f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.61045f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.29868f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.60218f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.30023f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30023f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.56735f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.36027f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.61961f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.62573f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.36733f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.63449f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.38216f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.61808f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.38407f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.52391f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.52391f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.47973f, iconBounds.left));
            // Closes at the start point (0.47973, 0.4575), as the first block does.
            DrawHelper.lineToCloseAndReset(iconBounds, 0.4575f, iconBounds.top, Frame.outline2, DrawHelper.scaledX(iconBounds, 0.47973f, iconBounds.left), paint, Paint.ANTI_ALIAS_FLAG);

            // The paint is still in STROKE from the first block.
            paint.setStyle(Paint.Style.FILL);

            DrawHelper.drawColoredPathReset(paint, darkerGrey, canvas, Frame.outline2, paint);

            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1);

            canvas.save();
            paint.setStyle(Paint.Style.STROKE);

            DrawHelper.drawColoredPath(paint, white, canvas, Frame.outline2, paint);
        }

        {
            // The y values here are 0.5 lower than in the other two top boxes, matching the 0.0025
            // y shift of outline3.
            Frame.bounds3.set(
                    131f + iconBounds.left,
                    24f + iconBounds.top,
                    181f + iconBounds.left,
                    92f + iconBounds.top
            );
            Frame.outline3.reset();
            // The x fractions are the first outline's plus 0.55749, so 0.19973 becomes 0.75722.
            // The y fractions are plus 0.00249, so 0.4575 becomes 0.46. On a 200-unit icon these
            // give about 111.5 and 0.5, the offsets of bounds3 from bounds.
            float wst = DrawHelper.scaledX(iconBounds, 0.75722f, iconBounds.left);
            DrawHelper.moveToScaled(iconBounds, 0.46f, iconBounds.top, Frame.outline3, wst);
            DrawHelper.lineToScaled(iconBounds, 0.38656f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.75722f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.38656f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.66948f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.6548f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.38789f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.6518f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.37652f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.6581f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.36708f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30272f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.71414f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.30115f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.71253f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.30115f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.68253f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.67166f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.30272f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.66765f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.29119f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.67423f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.28308f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21363f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.73459f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.21363f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.71697f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.70592f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.21391f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.70321f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.20397f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.71027f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.19459f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.13062f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.76527f, iconBounds.left));
            // These two cubics meet at (0.77956, 0.12), the rounded top of this outline.
            Frame.outline3.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.76902f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12625f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.77304f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.11986f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.77956f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12f, iconBounds.top)
            );
            Frame.outline3.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.78518f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12011f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.78857f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12534f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.7919f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.12916f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.19595f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.85037f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.85673f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.20486f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.85131f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.21424f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.84023f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.21424f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21424f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.82447f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.28305f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.88441f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.89161f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.29002f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.88794f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.30118f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.87966f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.30272f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30272f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.84484f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.36277f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.89709f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledX(iconBounds, 0.90322f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.36982f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.91198f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.38465f, iconBounds.top),
                    DrawHelper.scaledX(iconBounds, 0.89557f, iconBounds.left),
                    DrawHelper.scaledY(iconBounds, 0.38656f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.38656f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.80139f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.46f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.80139f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.46f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.75722f, iconBounds.left));
            // Closes at the start point (0.75722, 0.46).
            DrawHelper.lineToCloseAndReset(iconBounds, 0.46f, iconBounds.top, Frame.outline3, DrawHelper.scaledX(iconBounds, 0.75722f, iconBounds.left), paint, Paint.ANTI_ALIAS_FLAG);

            // The paint is still in STROKE from the second block.
            paint.setStyle(Paint.Style.FILL);
            DrawHelper.drawColoredPathReset(paint, darkerGrey, canvas, Frame.outline3, paint);

            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1);

            canvas.save();
            paint.setStyle(Paint.Style.STROKE);

            DrawHelper.drawColoredPath(paint, white, canvas, Frame.outline3, paint);
        }

        {
            // These bounds are not scaled either: they are offsets from iconBounds' corner, like
            // the three above.
            Frame.bounds4.set(53.5f + iconBounds.left,
                    120.5f + iconBounds.top,
                    147.5f + iconBounds.left,
                    190.5f + iconBounds.top);

            // Needed for the same reason as the other outlines: the static path keeps the previous
            // call's chevron.
            Frame.outline4.reset();
            float wst = DrawHelper.scaledX(iconBounds, 0.2675f, iconBounds.left);
            // The chevron is mirror-symmetric about x 0.5025. The outer points are 0.235 away on
            // each side (0.5025 - 0.2675 = 0.7375 - 0.5025). The inner points are 0.18035 away
            // (0.5025 - 0.32215 = 0.68285 - 0.5025). Moving a point on one side needs the mirrored
            // change on the other side.
            DrawHelper.moveToScaled(iconBounds, 0.66932f, iconBounds.top, Frame.outline4, wst);
            DrawHelper.lineToScaled(iconBounds, 0.6025f, iconBounds.top, Frame.outline4, DrawHelper.scaledX(iconBounds, 0.32215f, iconBounds.left));
            // The inner notch is at y 0.8225 and the bottom tip at 0.9525, so the chevron's band
            // is 0.13 of the height thick at its centre line.
            DrawHelper.lineToScaled(iconBounds, 0.8225f, iconBounds.top, Frame.outline4, DrawHelper.scaledX(iconBounds, 0.5025f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.6025f, iconBounds.top, Frame.outline4, DrawHelper.scaledX(iconBounds, 0.68285f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.66932f, iconBounds.top, Frame.outline4, DrawHelper.scaledX(iconBounds, 0.7375f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.9525f, iconBounds.top, Frame.outline4, DrawHelper.scaledX(iconBounds, 0.5025f, iconBounds.left));
            // Closes back to the outer left point (0.2675, 0.66932) it started from.
            DrawHelper.lineToCloseAndReset(iconBounds, 0.66932f, iconBounds.top, Frame.outline4, DrawHelper.scaledX(iconBounds, 0.2675f, iconBounds.left), paint, Paint.ANTI_ALIAS_FLAG);

            // The paint is still in STROKE from the third block.
            paint.setStyle(Paint.Style.FILL);
            DrawHelper.drawColoredPathReset(paint, darkerGrey, canvas, Frame.outline4, paint);

            // Passes the same anti-alias flag and 1-unit width that the other blocks set one by
            // one.
            DrawHelper.setupStroke(paint, Paint.ANTI_ALIAS_FLAG, 1f, 10f, canvas);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke again follows the fill, so the light edge is drawn over the dark fill.
            DrawHelper.drawColoredPath(paint, white, canvas, Frame.outline4, paint);
        }
    }
}
