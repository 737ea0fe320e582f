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
 * Draws a fixed four-part icon into a new bitmap, placing each shape by fractions of the requested
 * size.
 */
public class IconRenderer {

    // Drawing objects shared between renders.
    public static class Buffers2 {
        /**
         * One set of objects serves every call. Each render resets these paths and rewrites the
         * paint, so renders must not overlap, for example on two threads, or one would draw with
         * another's outline or colour.
         */
        public static Paint paint = new Paint();
        public static RectF boundsOne = new RectF();
        public static Path pathOne = new Path();
        public static RectF boundsTwo = new RectF();
        public static Path pathTwo = new Path();
        public static RectF boundsThree = new RectF();
        public static Path pathThree = new Path();
        public static RectF boundsFour = new RectF();
        public static Path pathFour = new Path();
    }

    public static class Scratch2 {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
    }

    /**
     * Renders the icon as four filled shapes onto a new bitmap of the given size.
     * The colour components are expected in the range 0..1.
     */
    public static Bitmap renderBitmap2(PointF size, float red, float green, float blue) {
        // Casting truncates, so a size of 48.9 gives 48 pixels. A dimension below 1 becomes 0 and
        // createBitmap throws. Pixels outside the four shapes keep the new bitmap's transparent
        // start.
        Bitmap result = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);

        // The origin is always 0,0, so adding bounds.left and bounds.top changes nothing here.
        // Every coordinate below is a fraction of this full rectangle: x is scaled before each
        // call, and y is passed as a fraction together with bounds.top.
        RectF bounds = new RectF(0, 0, size.x, size.y);

        Paint paint = Buffers2.paint;
        // Each component is multiplied by 255 and truncated, so 0.5 gives 127 and only 1.0 gives
        // 255. Values outside 0..1 are not clamped here. Alpha is always fully opaque, so where
        // the shapes overlap the draw order makes no visible difference.
        int color = Color.argb(0xff, (int)(red * 255), (int)(green * 255), (int)(blue * 255));

        // First shape
        RectF boundsOne = Buffers2.boundsOne;
        boundsOne.set(4 + bounds.left, 4 + bounds.top, 103 + bounds.left, 75 + bounds.top);
        Path backHandFingersPath = Buffers2.pathOne;
        // The path is static and keeps its segments between calls. Without the reset, each render
        // would append to the previous outline.
        backHandFingersPath.reset();

        float xOneHandScaledToThree = DrawHelper.scaledWidth(bounds, 0.64542f, bounds.left);
DrawHelper.moveToScaled(bounds, 0.06404f, bounds.top, backHandFingersPath, xOneHandScaledToThree);
        float xOneHandScaledToTwo = DrawHelper.scaledWidth(bounds, 0.06792f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.06404f, bounds.top, backHandFingersPath, xOneHandScaledToTwo);
        float xTwoHandScaledToTwo = DrawHelper.scaledWidth(bounds, 0.06792f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.46263f, bounds.top, backHandFingersPath, xTwoHandScaledToTwo);
        float xTwoHandScaledToThree = DrawHelper.scaledWidth(bounds, 0.64542f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.46263f, bounds.top, backHandFingersPath, xTwoHandScaledToThree);
        float xClosingScaled = DrawHelper.scaledWidth(bounds, 0.64542f, bounds.left);
// The next moveTo starts a second contour in the same path. This closed rectangle (x 0.06792 to
// 0.64542, y 0.06404 to 0.46263) lies wholly inside that outer one and runs the other way: left,
// down, right here against down, left, up there. So the fill leaves a frame. Under winding fill,
// the opposite direction is what keeps the centre empty; reversing either contour would fill it
// in.
DrawHelper.lineToScaledClose(bounds, 0.06404f, bounds.top, backHandFingersPath, xClosingScaled);
        float xFourHandScaledToThree = DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left);
DrawHelper.moveToScaled(bounds, 0.02669f, bounds.top, backHandFingersPath, xFourHandScaledToThree);
        float xFiveHandScaledToBackThree = DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left);
        float yFiveHandScaledToBackThree = DrawHelper.scaledHeight(bounds, 0.02667f, bounds.top);
        float xFiveHandScaledToThree = DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left);
        float yFiveHandScaledToThree = DrawHelper.scaledHeight(bounds, 0.50f, bounds.top);
        float xFiveHandScaledToTwo = DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left);
        float yFiveHandScaledToTwo = DrawHelper.scaledHeight(bounds, 0.50f, bounds.top);
// All three points share x 0.68667, so this cubic draws a straight right edge from y 0.02667 to
// 0.5. Moving one control point off that x would bow the edge.
backHandFingersPath.cubicTo(xFiveHandScaledToBackThree, yFiveHandScaledToBackThree,
                xFiveHandScaledToThree, yFiveHandScaledToThree,
                xFiveHandScaledToTwo, yFiveHandScaledToTwo);
        float xFiveHandScaledToBackTwo = DrawHelper.scaledWidth(bounds, 0.02667f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.50f, bounds.top, backHandFingersPath, xFiveHandScaledToBackTwo);
        float xFiveHandScaledToBackOne = DrawHelper.scaledWidth(bounds, 0.02667f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.02667f, bounds.top, backHandFingersPath, xFiveHandScaledToBackOne);
        float xFiveHandScaledToBackThree2 = DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.02667f, bounds.top, backHandFingersPath, xFiveHandScaledToBackThree2);
        float xClosedHandScaledToFourth = DrawHelper.scaledWidth(bounds, 0.68667f, bounds.left);
DrawHelper.lineToCloseAndReset(bounds, 0.02669f, bounds.top, backHandFingersPath, xClosedHandScaledToFourth, paint, 1);
        // Style and colour are set after the helper call, which is handed this shared paint.
        // Whatever state that call or an earlier render leaves, the fill then uses this call's
        // colour, so keep this order.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(backHandFingersPath, paint);


        // Second shape
        RectF boundsTwo = Buffers2.boundsTwo;
        boundsTwo.set(29 + bounds.left, 25 + bounds.top, 125 + bounds.left, 96 + bounds.top);
        Path frontHandFingersPath = Buffers2.pathTwo;
        frontHandFingersPath.reset();

        // This traces an L-shaped band. It goes down the outer right edge to y 0.64, left to x
        // 0.19333, up a short rounded end to y 0.60667, right to the inner edge at x 0.79333, and
        // up to y 0.16667. The vertical arm is 0.04 of the width thick and the horizontal arm is
        // 0.03333 of the height.
        float xOneFrontScaledToThree = DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left);
DrawHelper.moveToScaled(bounds, 0.16668f, bounds.top, frontHandFingersPath, xOneFrontScaledToThree);
        float xTwoFrontScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left);
        float yTwoFrontScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.16667f, bounds.top);
        float xTwoFrontScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left);
        float yTwoFrontScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.64f, bounds.top);
        float xTwoFrontScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left);
        float yTwoFrontScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.64f, bounds.top);
frontHandFingersPath.cubicTo(xTwoFrontScaledToThreeOne, yTwoFrontScaledToThreeOne,
                xTwoFrontScaledToThreeTwo, yTwoFrontScaledToThreeTwo,
                xTwoFrontScaledToThreeThree, yTwoFrontScaledToThreeThree);
        float xThreeFrontScaledToThree = DrawHelper.scaledWidth(bounds, 0.19333f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.64f, bounds.top, frontHandFingersPath, xThreeFrontScaledToThree);
        float xThreeFrontScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.19333f, bounds.left);
        float yThreeFrontScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.64f, bounds.top);
        float xThreeFrontScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.19333f, bounds.left);
        float yThreeFrontScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.62754f, bounds.top);
        float xThreeFrontScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.19333f, bounds.left);
        float yThreeFrontScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.60667f, bounds.top);
frontHandFingersPath.cubicTo(xThreeFrontScaledToThreeOne, yThreeFrontScaledToThreeOne,
                xThreeFrontScaledToThreeTwo, yThreeFrontScaledToThreeTwo,
                xThreeFrontScaledToThreeThree, yThreeFrontScaledToThreeThree);
        float xFourFrontScaledToThree = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.60667f, bounds.top, frontHandFingersPath, xFourFrontScaledToThree);
        float xFiveFrontScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        float yFiveFrontScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.60667f, bounds.top);
        float xFiveFrontScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        float yFiveFrontScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.60527f, bounds.top);
        float xFiveFrontScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        float yFiveFrontScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.60263f, bounds.top);
frontHandFingersPath.cubicTo(xFiveFrontScaledToThreeOne, yFiveFrontScaledToThreeOne,
                xFiveFrontScaledToThreeTwo, yFiveFrontScaledToThreeTwo,
                xFiveFrontScaledToThreeThree, yFiveFrontScaledToThreeThree);
        float xSixFrontScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        float ySixFrontScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.60263f, bounds.top);
        float xSixFrontScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        float ySixFrontScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.20404f, bounds.top);
        float xSixFrontScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        float ySixFrontScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.20404f, bounds.top);
frontHandFingersPath.cubicTo(xSixFrontScaledToThreeOne, ySixFrontScaledToThreeOne,
                xSixFrontScaledToThreeTwo, ySixFrontScaledToThreeTwo,
                xSixFrontScaledToThreeThree, ySixFrontScaledToThreeThree);
        float xSevenFrontScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        float ySevenFrontScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.19004f, bounds.top);
        float xSevenFrontScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        float ySevenFrontScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.17744f, bounds.top);
        float xSevenFrontScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.79333f, bounds.left);
        float ySevenFrontScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.16667f, bounds.top);
frontHandFingersPath.cubicTo(xSevenFrontScaledToThreeOne, ySevenFrontScaledToThreeOne,
                xSevenFrontScaledToThreeTwo, ySevenFrontScaledToThreeTwo,
                xSevenFrontScaledToThreeThree, ySevenFrontScaledToThreeThree);
        float xEightFrontScaledToThree = DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.16667f, bounds.top, frontHandFingersPath, xEightFrontScaledToThree);
        float xNineFrontScaledToThree = DrawHelper.scaledWidth(bounds, 0.83333f, bounds.left);
DrawHelper.lineToCloseAndReset(bounds, 0.16668f, bounds.top, frontHandFingersPath, xNineFrontScaledToThree, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(frontHandFingersPath, paint);

        // Third shape
        RectF boundsThree = Buffers2.boundsThree;
        boundsThree.set(50 + bounds.left, 46 + bounds.top, 146 + bounds.left, 117 + bounds.top);
        Path armsPath = Buffers2.pathThree;
        armsPath.reset();

        // This is the same outline as the second shape, shifted 0.14 right and 0.14 down. The
        // outer edges are at x 0.97333 and y 0.78, and the inner edges at x 0.93333 and y 0.74667.
        float xOneArmsScaledToThree = DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left);
DrawHelper.moveToScaled(bounds, 0.30668f, bounds.top, armsPath, xOneArmsScaledToThree);
        float xTwoArmsScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left);
        float yTwoArmsScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top);
        float xTwoArmsScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left);
        float yTwoArmsScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.78f, bounds.top);
        float xTwoArmsScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left);
        float yTwoArmsScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.78f, bounds.top);
armsPath.cubicTo(xTwoArmsScaledToThreeOne, yTwoArmsScaledToThreeOne,
                xTwoArmsScaledToThreeTwo, yTwoArmsScaledToThreeTwo,
                xTwoArmsScaledToThreeThree, yTwoArmsScaledToThreeThree);
        float xThreeArmsScaledToThree = DrawHelper.scaledWidth(bounds, 0.33333f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.78f, bounds.top, armsPath, xThreeArmsScaledToThree);
        float xThreeArmsScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.33333f, bounds.left);
        float yThreeArmsScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.78f, bounds.top);
        float xThreeArmsScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.33333f, bounds.left);
        float yThreeArmsScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.76754f, bounds.top);
        float xThreeArmsScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.33333f, bounds.left);
        float yThreeArmsScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top);
armsPath.cubicTo(xThreeArmsScaledToThreeOne, yThreeArmsScaledToThreeOne,
                xThreeArmsScaledToThreeTwo, yThreeArmsScaledToThreeTwo,
                xThreeArmsScaledToThreeThree, yThreeArmsScaledToThreeThree);
        float xFourArmsScaledToThree = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.74667f, bounds.top, armsPath, xFourArmsScaledToThree);
        float xFiveArmsScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
        float yFiveArmsScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.74667f, bounds.top);
        float xFiveArmsScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
        float yFiveArmsScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.74527f, bounds.top);
        float xFiveArmsScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
        float yFiveArmsScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.74263f, bounds.top);
armsPath.cubicTo(xFiveArmsScaledToThreeOne, yFiveArmsScaledToThreeOne,
                xFiveArmsScaledToThreeTwo, yFiveArmsScaledToThreeTwo,
                xFiveArmsScaledToThreeThree, yFiveArmsScaledToThreeThree);
        float xSixArmsScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
        float ySixArmsScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.74263f, bounds.top);
        float xSixArmsScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
        float ySixArmsScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.34404f, bounds.top);
        float xSixArmsScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
        float ySixArmsScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.34404f, bounds.top);
armsPath.cubicTo(xSixArmsScaledToThreeOne, ySixArmsScaledToThreeOne,
                xSixArmsScaledToThreeTwo, ySixArmsScaledToThreeTwo,
                xSixArmsScaledToThreeThree, ySixArmsScaledToThreeThree);
        float xSevenArmsScaledToThreeOne = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
        float ySevenArmsScaledToThreeOne = DrawHelper.scaledHeight(bounds, 0.33004f, bounds.top);
        float xSevenArmsScaledToThreeTwo = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
        float ySevenArmsScaledToThreeTwo = DrawHelper.scaledHeight(bounds, 0.31744f, bounds.top);
        float xSevenArmsScaledToThreeThree = DrawHelper.scaledWidth(bounds, 0.93333f, bounds.left);
        float ySevenArmsScaledToThreeThree = DrawHelper.scaledHeight(bounds, 0.30667f, bounds.top);
armsPath.cubicTo(xSevenArmsScaledToThreeOne, ySevenArmsScaledToThreeOne,
                xSevenArmsScaledToThreeTwo, ySevenArmsScaledToThreeTwo,
                xSevenArmsScaledToThreeThree, ySevenArmsScaledToThreeThree);
        float xEightArmsScaledToThree = DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.30667f, bounds.top, armsPath, xEightArmsScaledToThree);
        float xNineArmsScaledToThree = DrawHelper.scaledWidth(bounds, 0.97333f, bounds.left);
DrawHelper.lineToCloseAndReset(bounds, 0.30668f, bounds.top, armsPath, xNineArmsScaledToThree, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(armsPath, paint);

        // Fourth shape
        RectF boundsFour = Buffers2.boundsFour;
        boundsFour.set(117 + bounds.left, 120.51f + bounds.top, 146.2f + bounds.left, 147.0f + bounds.top);
        Path frontHandThumbPath = Buffers2.pathFour;
        frontHandThumbPath.reset();

        // Every step here is a straight line, so the Curve variables hold ordinary vertices. The
        // outline zigzags between y 0.80343 and 0.98 and closes back at x 0.78, y 0.98.
        float xOneThumbScaledToFour = DrawHelper.scaledWidth(bounds, 0.78f, bounds.left);
DrawHelper.moveToScaled(bounds, 0.98f, bounds.top, frontHandThumbPath, xOneThumbScaledToFour);
        float xTwoThumbScaledToFour = DrawHelper.scaledWidth(bounds, 0.78f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.80343f, bounds.top, frontHandThumbPath, xTwoThumbScaledToFour);
        float xTwoThumbScaledToFourCurve = DrawHelper.scaledWidth(bounds, 0.84091f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.80343f, bounds.top, frontHandThumbPath, xTwoThumbScaledToFourCurve);
        float xThreeThumbScaledToFour = DrawHelper.scaledWidth(bounds, 0.87748f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.92387f, bounds.top, frontHandThumbPath, xThreeThumbScaledToFour);
        float xThreeThumbScaledToFourCurve = DrawHelper.scaledWidth(bounds, 0.91363f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.80343f, bounds.top, frontHandThumbPath, xThreeThumbScaledToFourCurve);
        float xFourThumbScaledToFour = DrawHelper.scaledWidth(bounds, 0.97468f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.80343f, bounds.top, frontHandThumbPath, xFourThumbScaledToFour);
        float xFourThumbScaledToFourCurve = DrawHelper.scaledWidth(bounds, 0.97468f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.98f, bounds.top, frontHandThumbPath, xFourThumbScaledToFourCurve);
        float xFiveThumbScaledToFour = DrawHelper.scaledWidth(bounds, 0.93687f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.98f, bounds.top, frontHandThumbPath, xFiveThumbScaledToFour);
        float xFiveThumbScaledToFourCurve = DrawHelper.scaledWidth(bounds, 0.93687f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.84101f, bounds.top, frontHandThumbPath, xFiveThumbScaledToFourCurve);
        float xSixThumbScaledToFour = DrawHelper.scaledWidth(bounds, 0.89686f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.98f, bounds.top, frontHandThumbPath, xSixThumbScaledToFour);
        float xSixThumbScaledToFourCurve = DrawHelper.scaledWidth(bounds, 0.85768f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.98f, bounds.top, frontHandThumbPath, xSixThumbScaledToFourCurve);
        float xSevenThumbScaledToFour = DrawHelper.scaledWidth(bounds, 0.81781f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.84101f, bounds.top, frontHandThumbPath, xSevenThumbScaledToFour);
        float xSevenThumbScaledToFourCurve = DrawHelper.scaledWidth(bounds, 0.81781f, bounds.left);
DrawHelper.lineToScaled(bounds, 0.98f, bounds.top, frontHandThumbPath, xSevenThumbScaledToFourCurve);
        float xNineThumbScaledToFour = DrawHelper.scaledWidth(bounds, 0.78f, bounds.left);
DrawHelper.lineToCloseAndReset(bounds, 0.98f, bounds.top, frontHandThumbPath, xNineThumbScaledToFour, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(frontHandThumbPath, paint);

        return result;
    }
}
