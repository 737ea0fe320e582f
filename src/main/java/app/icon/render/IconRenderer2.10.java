package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import app.draw.DrawHelper;

/**
 * Renders one icon into a new bitmap on each call. All scratch paints, paths and rects are static
 * and shared, so calls must not overlap. Each call overwrites what the previous one left in them.
 */
public class IconRenderer2 {
    public static class ArrowShapes {
        public static Paint paint = new Paint();

        public static RectF bounds = new RectF();
        public static Path path = new Path();

        public static RectF bounds2 = new RectF();
        public static Path clipPath = new Path();
    }

    /**
     * These are scratch objects that renderIcon rewrites on every call. Their contents are valid
     * only until the next call, and each path is reset before it is rebuilt.
     */
    public static class DrawCache {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();

        public static BlurShadowConfig darkShadow = new BlurShadowConfig();
        public static BlurShadowConfig lightShadow = new BlurShadowConfig();

        public static RectF bounds = new RectF();
        public static Path framePath = new Path();

        public static RectF bodyRect = new RectF();
        public static Path bodyPath = new Path();

        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();

        public static RectF bounds4 = new RectF();
        public static Path linePath = new Path();
    }

    public static class Modes {
        /**
         * One shared SRC_IN instance, reused by every layer in renderIcon.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        static {
            new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }

    /**
     * size is in pixels. isCenter picks a fully transparent backdrop disc instead of a
     * half-transparent grey one. hasArrow picks white shapes with the light shadow config instead
     * of grey shapes with the dark one. addLast adds the ring after the triangle.
     */
    public static Bitmap renderIcon(PointF size, boolean isCenter, boolean hasArrow, boolean addLast) {
        // The size is truncated toward zero, so 47.9 gives 47 pixels. Any value below 1 gives 0,
        // and createBitmap throws IllegalArgumentException for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int transparentBgColor = Color.argb(0, 255, 255, 255);
        int centerHoleColor = Color.argb(128, 128, 128, 128);
        int whiteColor = Color.argb(255, 255, 255, 255);
        int layer1ContentColor = Color.argb(255, 200, 200, 200);

        // The bounds use the unrounded float size. With size.x of 47.9, shapes are laid out over
        // 47.9 pixels while the bitmap is only 47 wide.
        RectF layer1ContentBounds = new RectF(0f, 0f, size.x, size.y);
        Paint paint = DrawCache.fillPaint;

        BlurShadowConfig layer1Shadow = DrawCache.darkShadow;
        // Both shadow configs are updated on every call, so the one picked below always carries
        // this call's values and not those of an earlier call.
        layer1Shadow.update(ColorUtils.withAlpha(Color.BLACK, 0), 3.0f, 3.0f, 5.0f);

        BlurShadowConfig layer2Shadow = DrawCache.lightShadow;
        layer2Shadow.update(whiteColor, 0, 0, 5.0f);

        // hasArrow swaps both the content color and the shadow config, so the two always change
        // together.
        int layer2ContentColor = hasArrow ? whiteColor : layer1ContentColor;
        BlurShadowConfig shadow = hasArrow ? layer2Shadow : layer1Shadow;
        // isCenter gives alpha 0, so the frame disc adds nothing visible. Otherwise the disc is
        // grey at alpha 128.
        int layer1BgColor = isCenter ? transparentBgColor : centerHoleColor;

        RectF bounds = DrawCache.bounds;
        // The oval is inset by 0.075 of the bounds on each side and ends at 1 - 0.075 = 0.925.
        // Each offset is floored to a whole pixel so the edges land on pixel boundaries.
        final float margin = 0.075f;
        bounds.set(
                layer1ContentBounds.left + (float) Math.floor(DrawHelper.scaledWidth(layer1ContentBounds, margin, 0.5f)),
                layer1ContentBounds.top + (float) Math.floor(DrawHelper.scaledHeight(layer1ContentBounds, margin, 0.5f)),
                layer1ContentBounds.left + (float) Math.floor(DrawHelper.scaledWidth(layer1ContentBounds, 1 - margin, 0.5f)),
                layer1ContentBounds.top + (float) Math.floor(DrawHelper.scaledHeight(layer1ContentBounds, 1 - margin, 0.5f))
        );

        Path framePath = DrawCache.framePath;
        // The path is a shared static, so it must be emptied first. Otherwise the previous call's
        // oval would be appended and filled again.
        framePath.reset();

        DrawHelper.addOvalAndReset(
                framePath,
                bounds,
                Path.Direction.CW,
                paint,
                1
        );

        // Style and color are set right before every fill because the shared paint also goes to
        // the path helpers and keeps its state between calls.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer1BgColor);
        canvas.drawPath(framePath, paint);

        /**
         * //三角形
         */
        RectF bodyRect = DrawCache.bodyRect;
        bodyRect.set(
                layer1ContentBounds.left + 70.29f,
                layer1ContentBounds.top + 44.57f,
                layer1ContentBounds.left + 97.71f,
                layer1ContentBounds.top + 73.71f
        );
        Path bodyPath = DrawCache.bodyPath;
        // Reset for the same reason as the frame path. Without it, the last call's triangle would
        // remain in the shared path.
        bodyPath.reset();

        // The triangle points are fractions of the bounds, so it scales with size. It has a
        // vertical edge at x 0.81429 from y 0.37143 to 0.61429 and its third point at (0.58571,
        // 0.49614). The last call returns to the first point.
        DrawHelper.moveToScaled(layer1ContentBounds, 0.37143f, layer1ContentBounds.top, bodyPath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.81429f, layer1ContentBounds.left));
        DrawHelper.lineToScaled(layer1ContentBounds, 0.61429f, layer1ContentBounds.top, bodyPath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.81429f, layer1ContentBounds.left));
        DrawHelper.lineToScaled(layer1ContentBounds, 0.49614f, layer1ContentBounds.top, bodyPath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.58571f, layer1ContentBounds.left));
        DrawHelper.lineToCloseAndReset(layer1ContentBounds, 0.37143f, layer1ContentBounds.top, bodyPath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.81429f, layer1ContentBounds.left), paint, 1);

        // A null bounds makes the offscreen layer cover the whole canvas. Alpha 255 leaves the
        // layer's own opacity unchanged.
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        // The translation stays in effect for every later draw on this canvas, not just the shadow
        // pass.
        canvas.translate(shadow.offsetX, shadow.offsetY);

        Paint layerPaint = DrawCache.layerPaint;
        // set() overwrites every field of layerPaint, including its xfermode. This replaces the
        // SRC_IN mode left from a previous block or a previous call with the fill paint's mode
        // before the shadow pass.
        layerPaint.set(paint);
        shadow.applyTo(layerPaint);

        canvas.drawPath(bodyPath, layerPaint);
        // The xfermode must be on layerPaint before saveLayer. That call copies the paint and
        // applies it when its layer is composited, so changes made afterwards do not reach this
        // layer. SRC_IN keeps the source only where the destination already has alpha.
        layerPaint.setXfermode(Modes.srcInMode);
        // The fill drawn after this save goes into a layer whose saved paint carries SRC_IN.
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);

        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer2ContentColor);
        canvas.drawPath(bodyPath, paint);

        // The ring repeats the triangle's sequence: shadow pass, SRC_IN layer, then fill in the
        // content color.
        if (addLast) {
            float vPadding = 0.36f;
            float bottomCd = 0.14f;

            RectF bounds3 = DrawCache.bounds3;
            float circleLeft = layer1ContentBounds.left
                    + (float) Math.floor(DrawHelper.offsetWidth(layer1ContentBounds, 109.71f, 0.5f, vPadding)) + bottomCd;
            float circleTop = layer1ContentBounds.top
                    + (float) Math.floor(DrawHelper.offsetHeight(layer1ContentBounds, 109.71f, 0.5f, vPadding)) + bottomCd;
            float circleRight = DrawHelper.sumOfFour(layer1ContentBounds.left,
                    (float) Math.floor(DrawHelper.offsetWidth(layer1ContentBounds, 109.71f, 0.5f, vPadding)), bottomCd,
                    109.71f);
            DrawHelper.setRectWithHeight(layer1ContentBounds.top,
                    (float) Math.floor(DrawHelper.offsetHeight(layer1ContentBounds, 109.71f, 0.5f, vPadding)), bottomCd,
                    109.71f, bounds3, circleLeft, circleTop, circleRight);

            Path outline3 = DrawCache.outline3;
            // Reset so the ring contours of an earlier addLast call do not pile up in the shared
            // path.
            outline3.reset();

            // The first contour is a circle about the bounds centre with radius 0.5 - 0.07857 =
            // 0.42143 of the bounds. It starts at the top and runs left, down, right and back up.
            DrawHelper.moveToScaled(layer1ContentBounds, 0.07857f, layer1ContentBounds.top, outline3,
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left));
            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.46025f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.07857f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.42179f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.08407f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.38533f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.09436f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.34215f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.10654f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.30178f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.12544f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.26542f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.14984f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.15273f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.22549f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.07857f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.35408f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.07857f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.5f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.07857f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.73275f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.26725f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.92143f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.92143f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.73275f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.92143f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.92143f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.73275f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.92143f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.5f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.92143f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.26725f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.73275f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.07857f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.07857f, layer1ContentBounds.top)
            );
            // Closing here keeps the inner and outer circles as separate subpaths. Without it, the
            // move below would still start a new contour, but the first would stay open.
            outline3.close();

            // The second contour starts at the right and runs top, left, bottom, the opposite way
            // to the first. Under the default winding fill their windings cancel inside the
            // smaller circle, so only the band between them fills. The band spans 0.04286 to
            // 0.07857 of the bounds on each side, a thickness of 0.03571.
            DrawHelper.moveToScaled(layer1ContentBounds, 0.5f, layer1ContentBounds.top, outline3,
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.95714f, layer1ContentBounds.left));

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.95714f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.75247f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.75247f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.95714f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.95714f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.24753f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.95714f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.04286f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.75247f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.04286f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.5f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.04286f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.34172f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.1233f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.20222f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.24554f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.12017f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.28052f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.09669f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.31892f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.07791f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.35984f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.06474f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.40401f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.05053f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.45111f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.04286f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.04286f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.75247f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.04286f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.95714f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.24753f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.95714f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.5f, layer1ContentBounds.top)
            );
            DrawHelper.closeAndReset(
                    outline3,
                    paint,
                    1
            );


            // This opens another full-canvas layer, as for the triangle, using the same shadow
            // offset and config.
            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadow.offsetX, shadow.offsetY);

            // Copying the fill paint again removes the SRC_IN mode set on layerPaint for the
            // triangle. Otherwise the ring's shadow pass would be drawn with it.
            layerPaint.set(paint);
            shadow.applyTo(layerPaint);

            canvas.drawPath(outline3, layerPaint);
            layerPaint.setXfermode(Modes.srcInMode);

            canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
            DrawHelper.clearCanvas(canvas, shadow.color);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(layer2ContentColor);
            canvas.drawPath(outline3, paint);

            /**
             * 圆形 end
             */
        }

        // 圆角矩形
        RectF bounds4 = DrawCache.bounds4;
        float centerHPadding = 0.31111f;
        float leftMargin = (float) Math.floor(DrawHelper.offsetWidth(layer1ContentBounds, 42.86f, centerHPadding, 0.5f));
        float m = 0.57f;
        float topOffset = (float) Math.floor(DrawHelper.offsetHeightBy(layer1ContentBounds, 53.14f, 0.48718f, 0.07f));
        DrawHelper.setRectWithHeight(layer1ContentBounds.top, topOffset, m, 53.14f, bounds4,
                layer1ContentBounds.left + leftMargin,
                layer1ContentBounds.top + topOffset + m,
                layer1ContentBounds.left + leftMargin + 42.86f);

        Path linePath = DrawCache.linePath;
        // Reset so the shared path holds only this call's rounded rectangle.
        linePath.reset();

        // The rounded rectangle spans x 0.2 to 0.55714 and y 0.27143 to 0.71429, which is 0.35714
        // wide by 0.44286 tall. Each corner arc covers 0.06551 on both axes, for example from x
        // 0.49163 to 0.55714 along the top.
        DrawHelper.moveToScaled(layer1ContentBounds, 0.27424f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.52843f, layer1ContentBounds.left));
        DrawHelper.lineToScaled(layer1ContentBounds, 0.27464f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.53008f, layer1ContentBounds.left));

        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.54116f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27867f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.5499f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.28741f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55393f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.29849f, layer1ContentBounds.top)
        );
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.30865f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.31808f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.33694f, layer1ContentBounds.top)
        );
        // This is the straight right edge, from y 0.33694 down to 0.64877 at x 0.55714.
        DrawHelper.lineToScaled(layer1ContentBounds, 0.64877f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.66764f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.67707f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55434f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.68557f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.68722f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55393f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.5499f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.69831f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.54116f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.70704f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.53008f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71108f, layer1ContentBounds.top)
        );
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.51993f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.51049f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.49163f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top)
        );
        // This is the straight bottom edge, from x 0.49163 back to 0.26551 at y 0.71429.
        DrawHelper.lineToScaled(layer1ContentBounds, 0.71429f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.26551f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.24665f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.23722f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.22871f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71148f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.71108f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.22706f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.21598f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.70704f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20725f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.69831f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20321f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.68722f, layer1ContentBounds.top)
        );
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.67707f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.66764f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.64877f, layer1ContentBounds.top)
        );
        // This is the straight left edge, from y 0.64877 up to 0.33694 at x 0.2.
        DrawHelper.lineToScaled(layer1ContentBounds, 0.33694f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.31808f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.30865f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20281f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.30014f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.29849f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20321f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20725f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.28741f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.21598f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27867f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.22706f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27464f, layer1ContentBounds.top)
        );
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.23722f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.24665f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.26551f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top)
        );
        // This is the straight top edge, from x 0.26551 to 0.49163 at y 0.27143. It is followed by
        // the last corner back to the start point.
        DrawHelper.lineToScaled(layer1ContentBounds, 0.27143f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.49163f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.51049f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.51993f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.52843f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27424f, layer1ContentBounds.top)
        );
        DrawHelper.closeAndReset(linePath, paint, 1);


        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);

        // Copying the fill paint again clears the SRC_IN mode left by the previous block before
        // this shadow pass.
        layerPaint.set(paint);
        shadow.applyTo(layerPaint);

        canvas.drawPath(linePath, layerPaint);
        // SRC_IN is set before saveLayer so that the copy taken by that call carries it.
        layerPaint.setXfermode(Modes.srcInMode);

        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer2ContentColor);
        canvas.drawPath(linePath, paint);


        // The bitmap is new on every call and belongs to the caller. Only the scratch objects are
        // shared.
        return bitmap;
    }
}
