/*
 * Static helpers for drawing icons on a Canvas. Arithmetic helpers derive coordinates from a
 * RectF's width or height. Path helpers add points and close contours, and paint helpers reset a
 * Paint and set its flags between shapes. Canvas save and restore are split across calls:
 * setupStroke saves one level, while drawColoredPath, clearCanvas and drawPathOnColor restore one,
 * two and three levels, so callers must keep them balanced. A few string helpers build debug text,
 * and one posts a SequenceEndedEvent to the given EventBus.
 */
package app.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.core.events.SequenceEndedEvent;
import app.icon.render.BlurShadowConfig;
import app.icon.render.ColorUtils;
import app.icon.render.IconSet;

import org.greenrobot.eventbus.EventBus;
import org.xmlpull.v1.XmlPullParser;

public class DrawHelper {
    /**
     * The canvas is translated without a save, so the caller must restore it. The returned Paint
     * is IconSet.ShapeCache.secondaryPaint, which the next call overwrites, so copy it if it
     * must outlive that call.
     */
    public static Paint prepareTranslatedPaint(Canvas canvas, float x, float y, Paint inputPaint, BlurShadowConfig shadowConfig) {
        canvas.translate(x, y);
        Paint paint = IconSet.ShapeCache.secondaryPaint;
        // Copying first means the shadow is applied only to the shared paint, and inputPaint is
        // left unchanged.
        paint.set(inputPaint);
        shadowConfig.applyTo(paint);

        return paint;
    }

    public static void postEmptyEvent(EventBus eventBus) {
        eventBus.post(new SequenceEndedEvent());
    }

    /**
     * Example: a width of 100, multiplier 0.25 and offset 2 gives 27.
     */
    public static float scaledWidth(RectF r, float multiplier, float offset) {
        return r.width() * multiplier + offset;
    }

    public static float scaledHeight(RectF r, float multiplier, float offset) {
        return r.height() * multiplier + offset;
    }

    /**
     * Example: a height of 100, relativeToHeight 20, multiplier 0.5 and offset 4 gives 80 * 0.5 +
     * 4 = 44; offsetHeightBy with the same values gives 36.
     */
    public static float offsetHeight(RectF r, float relativeToHeight, float multiplier, float offset) {
        return (r.height() - relativeToHeight) * multiplier + offset;
    }

    public static float offsetHeightBy(RectF r, float relativeToHeight, float multiplier, float offset) {
        return (r.height() - relativeToHeight) * multiplier - offset;
    }

    public static float offsetWidth(RectF r, float relativeToWidth, float multiplier, float offset) {
        return (r.width() - relativeToWidth) * multiplier + offset;
    }

    public static float offsetWidthBy(RectF r, float relativeToWidth, float multiplier, float value) {
        return (r.width() - relativeToWidth) * multiplier - value;
    }

    public static float sumOfFour(float a, float b, float c, float d) {
        return a + b + c + d;
    }

    /**
     * Example: a=10, b=4, multiplier 2, offset 1 gives 13.
     */
    public static float scaledDifference(float a, float b, float multiplier, float offset) {
        return (a - b) * multiplier + offset;
    }

    public static String describeRecycler(RecyclerView mRecyclerView, StringBuilder builder) {
        // Each object goes in through its toString, and a null adapter or layout manager prints as
        // "null". The result is the builder's whole contents, including any text it already held.
        builder.append(" " + mRecyclerView + ", adapter:" + mRecyclerView.getAdapter() + ", layout:" + mRecyclerView.getLayoutManager() + ", context:" + mRecyclerView.getContext());
        return builder.toString();
    }

    public static String concatInt(String s, int i) {
        return s + i;
    }

    public static String concatFragment(String s, Fragment fragment, String suffix) {
        return s + fragment + suffix;
    }

    public static String concat(String s, String b) {
        return s + b;
    }

    public static String concat3(String s, String b, String c) {
        return s + b + c;
    }

    public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String suffix) {
        // The returned string also includes anything already in sb before this call.
        sb.append(parser.getPositionDescription());
        sb.append(suffix);
        return sb.toString();
    }


    public static StringBuilder startBuilder(String value) {
        return new StringBuilder().append(value);
    }

    public static void setRectFromSum(float a, float b, float c, float d, RectF rect, float left, float top, float right) {
        // Only the bottom edge is summed, e.g. 10+20+30+40 sets bottom to 100; left, top and right
        // are used as given.
        rect.set(left, top, right, a + b + c + d);
    }

    public static void setRectFromSum3(float a, float b, float c, RectF rect, float left, float top, float right) {
        rect.set(left, top, right, a + b + c);
    }

    public static void clearCanvas(Canvas canvas, int transparent) {
        // Fills the current clip with the color before popping two saved levels. The caller must
        // have at least two saves outstanding, because restoring more times than saved is an error
        // on Canvas.
        canvas.drawColor(transparent);

        canvas.restore();
        canvas.restore();
    }

    public static float applyColorAndScale(int i, int alpha, BlurShadowConfig shadowConfig, float v, float v1, float v2, float v3, float v4) {
        // The shadow gets the color from ColorUtils.withAlpha(i, alpha) together with v, v1 and
        // v2. The returned product of v3 and v4 is separate from the shadow, e.g. 2 and 1.5 return
        // 3.
        shadowConfig.update(
                ColorUtils.withAlpha(i, alpha),
                v, v1, v2);

        return v3 * v4;
    }

    public static void drawPathOnColor(Canvas canvas, int transparent, Path path, Paint paint) {
        canvas.drawColor(transparent);

        // The path is drawn after two levels are popped, so it uses the canvas state two saves up.
        // The final restore then pops a third level, for three in all.
        canvas.restore();
        canvas.restore();

        canvas.drawPath(path, paint);

        canvas.restore();
    }

    public static void setupStroke(Paint paint, int antialias, float strokeWidth, float miter, Canvas canvas) {
        // setFlags replaces every flag with this value rather than adding to the existing ones.
        paint.setFlags(antialias);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeMiter(miter);
        // This level is left open for a later restore, such as the one in drawColoredPath.
        canvas.save();
    }

    public static void drawColoredPath(Paint paint, int c, Canvas canvas, Path path, Paint paint2) {
        // The color is set on paint but the path is drawn with paint2, so it affects this drawing
        // only when both are the same Paint.
        paint.setColor(c);
        canvas.drawPath(path, paint2);

        canvas.restore();
    }

    public static void drawColoredPathReset(Paint paint, int c, Canvas canvas, Path path, Paint paint2) {
        paint.setColor(c);

        canvas.drawPath(path, paint2);

        // Resetting after the draw returns the paint to defaults for the next shape. Unlike
        // drawColoredPath, this pops no canvas level.
        paint.reset();
    }

    public static void lineToAndClose(Path path, float x, float y, Paint paint, int antialias) {
        path.lineTo(x, y);
        // close adds a segment back to the contour's start point.
        path.close();
        paint.reset();
        paint.setFlags(antialias);
    }

    public static void closeAndReset(Path path, Paint paint, int antialias) {
        path.close();
        paint.reset();
        paint.setFlags(antialias);
    }

    public static void addOvalAndReset(Path path, RectF rect, Path.Direction direction, Paint paint, int antialias) {
        path.addOval(rect, direction);
        paint.reset();
        paint.setFlags(antialias);
    }

    public static void lineToScaled(RectF iconRect, float hTopFactor, float top, Path path, float left) {
        // The x coordinate is used as given, while y is iconRect's height scaled by hTopFactor
        // plus top.
        path.lineTo(left, scaledHeight(iconRect, hTopFactor, top));
    }

    public static void moveToScaled(RectF iconRect, float multiplier, float offset, Path pathB, float value) {
        pathB.moveTo(value, scaledHeight(iconRect, multiplier, offset));
    }

    public static void lineToScaledClose(RectF iconRect, float multiplier, float offset, Path pathB, float right) {
        pathB.lineTo(right, scaledHeight(iconRect, multiplier, offset));
        pathB.close();
    }

    public static void lineToAndReset(RectF iconRect, float multiplier, float offset, Path path, float right, Paint paint, int antialias) {
        // The contour is left open for more points, unlike lineToCloseAndReset.
        path.lineTo(right, scaledHeight(iconRect, multiplier, offset));
        paint.reset();
        paint.setFlags(antialias);
    }

    public static void lineToCloseAndReset(RectF r, float multiplier, float offset, Path path, float right, Paint paint, int antialias) {
        path.lineTo(right, scaledHeight(r, multiplier, offset));
        path.close();
        paint.reset();
        paint.setFlags(antialias);
    }
}
