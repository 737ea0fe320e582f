package app.icon.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import app.draw.DrawHelper;

/**
 * Draws a badge: two centered text labels plus a filled vector outline, all placed relative to
 * iconBounds and in one color. Every call reuses the static objects in IconBuffers2, so calls must
 * not overlap. Two draws running at the same time on different threads would overwrite each
 * other's rects, paints and path.
 */
public class IconRenderer {

    /**
     * Shared drawing objects reused by every drawBadge call. They keep whatever state the last
     * call left on them. Each use in drawBadge therefore resets or fully sets an object before
     * drawing with it.
     */
    public static class IconBuffers2 {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static TextPaint labelPaint = new TextPaint();
        public static TextLayoutCache labelHelper = new TextLayoutCache();
        public static RectF bottomRect = new RectF();
        public static TextPaint bottomTextPaint = new TextPaint();
        public static TextLayoutCache bottomLayout = new TextLayoutCache();
        public static RectF outerBounds = new RectF();
        public static Path path = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static TextPaint getLabelPaint() {
            return labelPaint;
        }

        public static TextLayoutCache getLabelHelper() {
            return labelHelper;
        }

        public static RectF getBottomRect() {
            return bottomRect;
        }

        public static TextPaint getBottomTextPaint() {
            return bottomTextPaint;
        }

        public static TextLayoutCache getBottomLayout() {
            return bottomLayout;
        }

        public static RectF getOuterBounds() {
            return outerBounds;
        }

        public static Path getPath() {
            return path;
        }
    }

    /**
     * brightness1..3 become the red, green and blue channels and are expected in 0..1. Both labels
     * and the outline use that one opaque color. textSize applies to both labels. topLabel goes in
     * the upper-right band and bottomLabel across the lower band.
     */
    public static void drawBadge(Canvas canvas, Context context, RectF iconBounds, float brightness1, float brightness2, float brightness3, float textSize, String bottomLabel, String topLabel) {
        // Alpha is fixed at 255, so the badge is always fully opaque whatever the brightness
        // inputs are.
        int alpha = (int) (255.0f);
        // The cast truncates instead of rounding: 0.5 gives 127.5 and then 127, and 1.0 gives 255.
        // Color.argb does not clamp, so values outside 0..1 spill into neighbouring channels.
        int red1 = (int) (brightness1 * 255.0f);
        int green1 = (int) (brightness2 * 255.0f);
        int blue1 = (int) (brightness3 * 255.0f);
        Paint paint = IconBuffers2.getPaint();
        final int color1 = Color.argb(alpha, red1, green1, blue1);
        final RectF topRect = IconBuffers2.getBounds();
        // Upper band for topLabel. Its right edge is floor(0.5 + width), which rounds the icon
        // width to the nearest pixel, so 72.4 gives 72 and 72.6 gives 73. Its left fraction
        // 0.61111 sits just past the outline's right edge at 0.6087, so the text lies beside the
        // drawn shape rather than over it.
        topRect.set(iconBounds.left + (float) Math.floor(DrawHelper.scaledWidth(iconBounds, 0.61111f, 0.5f)), iconBounds.top + (float) Math.floor(DrawHelper.scaledHeight(iconBounds, 0.16667f, 0.5f)), iconBounds.left + (float) Math.floor(0.5f + iconBounds.width()), iconBounds.top + (float) Math.floor(DrawHelper.scaledHeight(iconBounds, 0.52778f, 0.5f)));
        final TextPaint textPaint = IconBuffers2.getLabelPaint();
        // The paint is shared across calls, so reset() clears size, color, typeface and flags left
        // by a previous badge before they are set again.
        textPaint.reset();
        // setFlags replaces every flag. A value of 1 is Paint.ANTI_ALIAS_FLAG, so the only flag
        // left on is anti-aliasing.
        textPaint.setFlags(1);
        textPaint.setColor(color1);
        // The asset is loaded from the app's assets on every call. Typeface.createFromAsset throws
        // if no asset with exactly this name, space included, exists.
        textPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Arial Bold.ttf"));
        textPaint.setTextSize(textSize);
        // The layout width is the band width truncated to an int, so 71.9 gives 71. Centering is
        // done inside that width, not against the whole icon.
        StaticLayout layout = IconBuffers2.getLabelHelper().createLayout((int) topRect.width(), Layout.Alignment.ALIGN_CENTER, topLabel, textPaint);
        // The clip keeps text that wraps onto more lines than fit inside the band. The translate
        // is needed because a StaticLayout draws from (0, 0). restore() must pair with this
        // save(), or the clip and offset leak into the second label and the outline.
        canvas.save();
        canvas.clipRect(topRect);
        canvas.translate(topRect.left, topRect.top);
        layout.draw(canvas);
        canvas.restore();
        final RectF bottomRect = IconBuffers2.getBottomRect();
        // Lower band for bottomLabel. Unlike the top band, it starts at iconBounds.left and spans
        // the full rounded width, so the bottom text is centered across the whole icon.
        bottomRect.set(iconBounds.left, iconBounds.top + (float) Math.floor(DrawHelper.scaledHeight(iconBounds, 0.55556f, 0.5f)), iconBounds.left + (float) Math.floor(iconBounds.width() + 0.5f), iconBounds.top + (float) Math.floor(DrawHelper.scaledHeight(iconBounds, 0.91667f, 0.5f)));
        final TextPaint bottomPaint = IconBuffers2.getBottomTextPaint();
        // Same reason as for the top label: this shared paint may still hold the previous call's
        // settings.
        bottomPaint.reset();
        // Same flag value as the top label, anti-aliasing only, so both labels render alike.
        final int n = 1;
        bottomPaint.setFlags(n);
        bottomPaint.setColor(color1);
        bottomPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Arial Bold.ttf"));
        bottomPaint.setTextSize(textSize);
        // The bottom label has its own paint and layout cache. Rebuilding it therefore never
        // touches the top label's objects.
        final StaticLayout bottomLayout = IconBuffers2.getBottomLayout().createLayout((int) bottomRect.width(), Layout.Alignment.ALIGN_CENTER, bottomLabel, bottomPaint);
        // Same save, clip, translate and restore sequence as the top label. Without restore, the
        // outline below would be clipped to this band.
        canvas.save();
        canvas.clipRect(bottomRect);
        canvas.translate(bottomRect.left, bottomRect.top);
        bottomLayout.draw(canvas);
        canvas.restore();
        final RectF outerBounds = IconBuffers2.getOuterBounds();
        outerBounds.set(iconBounds.left, iconBounds.top + (float) Math.floor(DrawHelper.offsetHeightBy(iconBounds, 8.87f, 0.25001f, 0.28f)) + 0.78f, iconBounds.left + 21.91f, iconBounds.top + (float) Math.floor(DrawHelper.offsetHeightBy(iconBounds, 8.87f, 0.25001f, 0.28f)) + 0.78f + 8.87f);
        // Badge outline; all points are fractions of the icon bounds.
        final Path path = IconBuffers2.getPath();
        path.reset();
        // In the moveToScaled, lineToScaled and closeWithLine calls, the fraction passed next to
        // iconBounds.top is the y coordinate. The x comes last, already scaled with scaledWidth.
        // For example, the line after the next curve keeps y at 0.28509, the curve's end, and
        // moves only x from 0.11445 to 0.09111, drawing a horizontal segment.
        DrawHelper.moveToScaled(iconBounds, 0.24488f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.14165f, iconBounds.left));
        float f3 = iconBounds.left;
        float f4 = iconBounds.top;
        float f5 = iconBounds.left;
        float f6 = iconBounds.top;
        float f7 = iconBounds.left;
        float f8 = iconBounds.top;
        // The six values are x, y pairs for two control points and an end point. Each curve starts
        // where the previous segment ended, so changing one end point means changing the start of
        // the next segment too.
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.14794f, f3), DrawHelper.scaledHeight(iconBounds, 0.24563f, f4), DrawHelper.scaledWidth(iconBounds, 0.15241f, f5), DrawHelper.scaledHeight(iconBounds, 0.2477f, f6), DrawHelper.scaledWidth(iconBounds, 0.15541f, f7), DrawHelper.scaledHeight(iconBounds, 0.25111f, f8));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.15842f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.25452f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.15993f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.25895f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.15993f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.2644f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.15993f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.2701f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.15818f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.27469f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.15469f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.27818f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.1512f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28166f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.14641f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28377f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.14032f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28449f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.13695f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28489f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.12833f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28509f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.11445f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28509f, iconBounds.top));
        DrawHelper.lineToScaled(iconBounds, 0.28509f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.09111f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.24431f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.09111f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.24431f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.11157f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.12833f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24431f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.13847f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24451f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.142f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24491f, iconBounds.top));
        // The closing point repeats the move-to point, y 0.24488 and x 0.14165, so this subpath
        // ends exactly where it began. Keep the two in step if either is changed.
        DrawHelper.closeWithLine(iconBounds, 0.24488f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.14165f, iconBounds.left));
        // A new subpath starts here. The earlier one is already closed, so no connecting line is
        // drawn between them.
        DrawHelper.moveToScaled(iconBounds, 0.24536f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.32253f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.32859f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24636f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.33306f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24866f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.33623f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.25231f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.3394f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.25596f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.34098f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.26075f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.34098f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.26669f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.34098f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.27198f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.33978f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.27639f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.33737f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.27992f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.33496f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28345f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.33164f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28594f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.32739f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28738f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.32313f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28882f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.31247f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28954f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.29539f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28954f, iconBounds.top));
        DrawHelper.lineToScaled(iconBounds, 0.28954f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.26904f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.24479f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.26904f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.24479f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.29683f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.31127f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24479f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.31993f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24499f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.32281f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24539f, iconBounds.top));
        DrawHelper.closeWithLine(iconBounds, 0.24536f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.32253f, iconBounds.left));
        // A straight-edged subpath made only of lines. It starts and ends at y 0.21496 and x
        // 0.56715.
        DrawHelper.moveToScaled(iconBounds, 0.21496f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.56715f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.21496f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.51927f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.29327f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.44733f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.21496f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.44733f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.21496f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.41172f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.41172f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.44733f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.33803f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.44733f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.30855f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.4762f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.52468f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.57075f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.28365f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.50074f, iconBounds.left));
        DrawHelper.closeWithLine(iconBounds, 0.21496f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.56715f, iconBounds.left));
        // This subpath and the next two end with path.close() instead of closeWithLine. close()
        // joins back to the last move-to point, so the final curve must already end there: here y
        // 0.31697 and x 0.15145.
        DrawHelper.moveToScaled(iconBounds, 0.31697f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.15145f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.1563f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31866f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.16001f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32134f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.16257f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32503f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.16514f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32872f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.16642f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.33321f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.16642f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.33851f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.16642f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.34476f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.16476f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.34975f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.16143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.35348f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.1581f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.35721f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.15379f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.35956f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.1485f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.36052f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.14505f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.36124f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.13691f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.3616f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.12408f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.3616f, iconBounds.top));
        DrawHelper.lineToScaled(iconBounds, 0.3616f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.09111f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.31445f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.09111f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.31445f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.11987f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.13607f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31445f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.14659f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31529f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.15145f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31697f, iconBounds.top));
        path.close();
        DrawHelper.moveToScaled(iconBounds, 0.21496f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.30838f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.21496f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.23343f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.23343f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.26904f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.31769f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.26904f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.31769f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.27626f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.28444f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31769f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.29041f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31836f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.29418f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31968f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.29795f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.321f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.30152f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32345f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.30489f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32702f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.30826f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.33059f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.31451f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.33923f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.32366f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.35294f, iconBounds.top));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.3494f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.39199f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.35691f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.37045f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.36195f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.3432f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.3552f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.33365f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.35018f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32828f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.34517f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32291f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.33881f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31798f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.33111f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31348f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.34659f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.31124f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.35822f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.3058f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.366f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.29718f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.37378f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28856f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.37767f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.27763f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.37767f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.2644f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.37767f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.25397f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.3751f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24471f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.36997f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.23661f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.36484f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.22851f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.358f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.22288f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.34946f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.21971f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.34092f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.21654f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.32723f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.21496f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.30838f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.21496f, iconBounds.top));
        path.close();
        DrawHelper.moveToScaled(iconBounds, 0.21496f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.126f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.21496f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.0555f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.0555f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.39132f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.11554f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.13823f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.39116f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.15255f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.39076f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.15848f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.39012f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.16795f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.38907f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.17591f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.38629f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.18236f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.38175f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.18882f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.37722f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.19391f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.37117f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.19764f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.36359f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.20137f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.35601f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.20323f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.34821f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.20323f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.34019f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.20323f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.33001f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.20035f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32114f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.19457f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.3136f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.1888f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.30607f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.18054f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.30073f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.16979f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.2976f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.17741f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.29416f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.18345f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28898f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.1879f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.28209f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.19235f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.27519f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.19457f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.26761f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.19457f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.25935f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.19457f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.25173f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.19277f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24485f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.18916f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.23872f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.18555f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.23258f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.18104f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.22767f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.17563f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.22398f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.17021f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.22029f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.16408f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.21786f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.15722f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.2167f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.15036f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.21554f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.13996f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.21496f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.126f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.21496f, iconBounds.top));
        path.close();
        // The last subpath is a rounded frame from x 0 to 0.6087 and y 0.18842 to 0.43478. It
        // encloses every earlier subpath. Whether those inner shapes show as holes depends on the
        // path's fill type and winding direction, so reversing point order or changing the fill
        // type can change what appears.
        DrawHelper.moveToScaled(iconBounds, 0.18881f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.60357f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.60599f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18965f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.60747f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19112f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.60815f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.193f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.6087f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19471f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.6087f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19631f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.6087f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.1995f, iconBounds.top));
        DrawHelper.lineToScaled(iconBounds, 0.42371f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.6087f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.6087f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.42689f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.6087f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.42849f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.60822f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.42993f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.60747f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43208f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.60599f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43356f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.60412f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43424f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.6024f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43478f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.60081f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43478f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.59762f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43478f, iconBounds.top));
        DrawHelper.lineToScaled(iconBounds, 0.43478f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.01108f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.00789f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43478f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.00629f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43478f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.00485f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43431f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.0027f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43356f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.00123f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43208f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.00054f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.43021f, iconBounds.top));
        // The frame's left side uses iconBounds.left directly, with fraction 0, so it lands
        // exactly on the icon's left edge.
        path.cubicTo(iconBounds.left, DrawHelper.scaledHeight(iconBounds, 0.42849f, iconBounds.top), iconBounds.left, DrawHelper.scaledHeight(iconBounds, 0.42689f, iconBounds.top), iconBounds.left, DrawHelper.scaledHeight(iconBounds, 0.42371f, iconBounds.top));
        DrawHelper.lineToScaled(iconBounds, 0.1995f, iconBounds.top, path, iconBounds.left);
        path.cubicTo(iconBounds.left, DrawHelper.scaledHeight(iconBounds, 0.19631f, iconBounds.top), iconBounds.left, DrawHelper.scaledHeight(iconBounds, 0.19471f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.00047f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19327f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.00123f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19112f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.0027f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18965f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.00458f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18896f, iconBounds.top));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.00629f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18842f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.00789f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18842f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.01108f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18842f, iconBounds.top));
        DrawHelper.lineToScaled(iconBounds, 0.18842f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.59762f, iconBounds.left));
        path.cubicTo(DrawHelper.scaledWidth(iconBounds, 0.60081f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18842f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.6024f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18842f, iconBounds.top), DrawHelper.scaledWidth(iconBounds, 0.60384f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18889f, iconBounds.top));
        // This call finishes the frame at its starting point, y 0.18881 and x 0.60357, and also
        // receives the shared paint.
        DrawHelper.finishPath(iconBounds, 0.18881f, iconBounds.top, path, DrawHelper.scaledWidth(iconBounds, 0.60357f, iconBounds.left), paint, 1);
        // Style and color are set after the call above, so they take effect over anything
        // finishPath or an earlier draw left on the shared paint. This paint is never reset, so
        // its other settings carry over between calls.
        paint.setStyle(Paint.Style.FILL);
        final int color2 = color1;
        paint.setColor(color2);
        // The outline is drawn last, on top of both labels. Any label text that reaches into the
        // frame's area is covered by it.
        canvas.drawPath(path, paint);
    }
}
