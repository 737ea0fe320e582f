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

/**
 * Every scratch object used for drawing is static and is changed in place on each call. Two
 * renders running at the same time on different threads would write into the same paints, paths
 * and rects.
 */
public class IconRenderer {

    // Drawing objects shared between calls so that rendering does not allocate them each time.
    public static class DrawCache2 {
        /**
         * renderIcon changes the style and colour of this paint and does not reset them. Any later
         * user sees FILL style and the last icon colour.
         */
        public static Paint fillPaint = new Paint();
        /**
         * The same object serves as the shadow paint for both the circle pass and the frame pass.
         * It is refilled with set() before each use.
         */
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig lightShadow = new BlurShadowConfig();
        /**
         * renderIcon never calls update on this config. It keeps whatever state it already has and
         * is passed as-is to applyColorAndScale.
         */
        public static BlurShadowConfig darkShadow = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path circlePath = new Path();
        public static RectF tempBounds = new RectF();
        public static Path path = new Path();
    }

    public static class FontHolder {
        /**
         * SRC_IN keeps the source only where the destination already has alpha. It is set on the
         * paint of a saved layer, so it decides how that layer merges with what lies beneath it.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        public static Typeface typeface = null;

        public static void loadTypeface(Context context) {
            // Only the first call loads the typeface. Later calls keep it no matter which Context
            // they pass. createFromAsset throws if the asset is not found.
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
    }

    // Draws a filled circle and a two-part rounded frame, each with a drop shadow, into a new bitmap.
    public static Bitmap renderIcon(PointF size, float red, float green, boolean useDarkShadow, float blue) {
        // The float size is truncated, so 100.9 by 64.2 gives a 100 by 64 bitmap. createBitmap
        // throws for a width or height of 0 or less, so each dimension must be at least 1. The
        // parameter list places useDarkShadow between green and blue.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The bounds keep the unrounded size and can be up to a pixel larger than the bitmap. All
        // later geometry is scaled from these bounds, not from the bitmap size.
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);

        Paint paint = DrawCache2.fillPaint;

        BlurShadowConfig lightShadow = DrawCache2.lightShadow;
        // The light config is set again on every call, so changes made to the shared object
        // elsewhere do not carry into the next render.
        lightShadow.update(ColorUtils.withAlpha(Color.BLACK, 0), 3f, 3f, 5f);

        BlurShadowConfig darkShadow = DrawCache2.darkShadow;

        // Green and blue are fractions scaled by 255 and truncated, so 0.5 becomes 127 and 1.0
        // becomes 255. Color.argb packs its int arguments with shifts and does not clamp them, so
        // inputs outside 0 to 1 spill into the neighbouring channels. Red takes its value from
        // applyColorAndScale, truncated to int.
        int color = Color.argb(255, (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, darkShadow, 1f, 1f, 0f, red, 255f),
                (int) (green * 255f), (int) (blue * 255f));

        // Both drawing passes take their offset, paint attributes and fill colour from this one
        // config.
        BlurShadowConfig shadowConfig = useDarkShadow ? darkShadow : lightShadow;

        RectF circleBounds = DrawCache2.bounds;
        // Each edge is floored to a whole pixel before the top-left corner of the bounds is added,
        // so the circle's box lies on pixel boundaries.
        circleBounds.set(bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.36628f, 0.5f)),
                bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.36047f, 0.5f)),
                bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.63953f, 0.5f)),
                bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.63372f, 0.5f)));

        Path circlePath = DrawCache2.circlePath;
        // The path is static and keeps its contours between calls. Without this reset, circles
        // from earlier renders would pile up in it.
        circlePath.reset();
        DrawHelper.addOvalAndReset(circlePath, circleBounds, Path.Direction.CW, paint, 1);

        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        // Translate adds to the current matrix, and nothing in this method restores it. Everything
        // drawn from here on, including the fill at the end of this pass and the whole frame pass,
        // is offset by the shadow offset.
        canvas.translate(shadowConfig.offsetX, shadowConfig.offsetY);

        Paint shadowPaint = DrawCache2.layerPaint;
        // The shadow paint starts as a copy of the fill paint, and the shadow config is then
        // layered on top. The shadow shape therefore matches the fill's anti-aliasing and other
        // settings.
        shadowPaint.set(paint);
        shadowConfig.applyTo(shadowPaint);
        canvas.drawPath(circlePath, shadowPaint);

        shadowPaint.setXfermode(FontHolder.srcInMode);
        // This layer's paint carries SRC_IN. When the layer is composited back, its pixels are
        // kept only where the layer below, which holds the shadow-painted circle, has coverage.
        // The circle therefore has to be drawn before this layer opens.
        canvas.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG);

        DrawHelper.clearCanvas(canvas, shadowConfig.color);
        // The style and colour are set right before drawing because the shared fill paint may
        // still hold state from an earlier call or pass.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(circlePath, paint);

        RectF shapeBounds = DrawCache2.tempBounds;
        float shapeLeft = bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 142f, 0.5f, 0.5f));
        float shapeTop = bounds.top + (float) Math.floor(DrawHelper.offsetHeightBy(bounds, 142f, 0.5f, 0.5f)) + 1f;
        float shapeRight = bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 142f, 0.5f, 0.5f)) + 142f;
        DrawHelper.setRect(bounds.top, (float) Math.floor(DrawHelper.offsetHeightBy(bounds, 142f, 0.5f, 0.5f)), 1f, 142f,
                shapeBounds, shapeLeft, shapeTop, shapeRight);

        Path shapePath = DrawCache2.path;
        // The same reset is needed here: the shared path would otherwise keep the frame from the
        // previous render.
        shapePath.reset();

        // Right half of the frame
        float moveX1 = DrawHelper.scaledWidth(bounds, 0.89332f, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.08911f, bounds.top, shapePath, moveX1);
        float lineX1 = DrawHelper.scaledWidth(bounds, 0.89443f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.08939f, bounds.top, shapePath, lineX1);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.90195f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09212f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90788f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09805f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91061f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10557f, bounds.top));
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.91279f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11245f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91279f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11885f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91279f, bounds.left), DrawHelper.scaledHeight(bounds, 0.13165f, bounds.top));
        float lineX2 = DrawHelper.scaledWidth(bounds, 0.91279f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86835f, bounds.top, shapePath, lineX2);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.91279f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88115f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91279f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88755f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91089f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89332f, bounds.top));
        float lineX3 = DrawHelper.scaledWidth(bounds, 0.91061f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.89443f, bounds.top, shapePath, lineX3);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.90788f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90195f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90195f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90788f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89443f, bounds.left), DrawHelper.scaledHeight(bounds, 0.91061f, bounds.top));
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.88755f, bounds.left), DrawHelper.scaledHeight(bounds, 0.91279f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88115f, bounds.left), DrawHelper.scaledHeight(bounds, 0.91279f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86835f, bounds.left), DrawHelper.scaledHeight(bounds, 0.91279f, bounds.top));
        float lineX4 = DrawHelper.scaledWidth(bounds, 0.56395f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.91279f, bounds.top, shapePath, lineX4);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.56395f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90357f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56395f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89182f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56395f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87791f, bounds.top));
        float lineX5 = DrawHelper.scaledWidth(bounds, 0.83347f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.87791f, bounds.top, shapePath, lineX5);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.84626f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87791f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85266f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87791f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85955f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87573f, bounds.top));
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.86707f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87299f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86707f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87573f, bounds.left), DrawHelper.scaledHeight(bounds, 0.85955f, bounds.top));
        float lineX6 = DrawHelper.scaledWidth(bounds, 0.876f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.85843f, bounds.top, shapePath, lineX6);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.87791f, bounds.left), DrawHelper.scaledHeight(bounds, 0.85266f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87791f, bounds.left), DrawHelper.scaledHeight(bounds, 0.84626f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87791f, bounds.left), DrawHelper.scaledHeight(bounds, 0.83347f, bounds.top));
        float lineX7 = DrawHelper.scaledWidth(bounds, 0.87791f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.16653f, bounds.top, shapePath, lineX7);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.87791f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15374f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87791f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14734f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87573f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14045f, bounds.top));
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.87299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.13293f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86707f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12701f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85955f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12427f, bounds.top));
        float lineX8 = DrawHelper.scaledWidth(bounds, 0.85843f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.124f, bounds.top, shapePath, lineX8);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.85266f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12209f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84626f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12209f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83347f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12209f, bounds.top));
        float lineX9 = DrawHelper.scaledWidth(bounds, 0.56395f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12209f, bounds.top, shapePath, lineX9);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.56395f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10818f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56395f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09643f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56395f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08721f, bounds.top));
        float lineX10 = DrawHelper.scaledWidth(bounds, 0.86835f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.08721f, bounds.top, shapePath, lineX10);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.88115f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08721f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88755f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08721f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89332f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08911f, bounds.top));
        // Closing here ends the right-hand contour. The left half starts with its own moveTo, so
        // both halves become separate subpaths of one path and are drawn by a single drawPath.
        shapePath.close();

        // Left half of the frame
        float moveX2 = DrawHelper.scaledWidth(bounds, 0.44186f, bounds.left);
        // This starts the second contour. Without the move, the left half would join the end of
        // the closed right half.
        DrawHelper.moveToScaled(bounds, 0.12209f, bounds.top, shapePath, moveX2);
        float lineX11 = DrawHelper.scaledWidth(bounds, 0.16653f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.12209f, bounds.top, shapePath, lineX11);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.15374f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12209f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14734f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12209f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14045f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12427f, bounds.top));
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.13293f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12701f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12701f, bounds.left), DrawHelper.scaledHeight(bounds, 0.13293f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12427f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14045f, bounds.top));
        float lineX12 = DrawHelper.scaledWidth(bounds, 0.124f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.14157f, bounds.top, shapePath, lineX12);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.12209f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14734f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12209f, bounds.left), DrawHelper.scaledHeight(bounds, 0.15374f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12209f, bounds.left), DrawHelper.scaledHeight(bounds, 0.16653f, bounds.top));
        float lineX13 = DrawHelper.scaledWidth(bounds, 0.12209f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.83347f, bounds.top, shapePath, lineX13);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.12209f, bounds.left), DrawHelper.scaledHeight(bounds, 0.84626f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12209f, bounds.left), DrawHelper.scaledHeight(bounds, 0.85266f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12427f, bounds.left), DrawHelper.scaledHeight(bounds, 0.85955f, bounds.top));
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.12701f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86707f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13293f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87299f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14045f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87573f, bounds.top));
        float lineX14 = DrawHelper.scaledWidth(bounds, 0.14157f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.876f, bounds.top, shapePath, lineX14);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.14734f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87791f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.15374f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87791f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.16653f, bounds.left), DrawHelper.scaledHeight(bounds, 0.87791f, bounds.top));
        float lineX15 = DrawHelper.scaledWidth(bounds, 0.44186f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.87791f, bounds.top, shapePath, lineX15);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.44186f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89182f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.44186f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90357f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.44186f, bounds.left), DrawHelper.scaledHeight(bounds, 0.91279f, bounds.top));
        float lineX16 = DrawHelper.scaledWidth(bounds, 0.13165f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.91279f, bounds.top, shapePath, lineX16);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.11885f, bounds.left), DrawHelper.scaledHeight(bounds, 0.91279f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11245f, bounds.left), DrawHelper.scaledHeight(bounds, 0.91279f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10668f, bounds.left), DrawHelper.scaledHeight(bounds, 0.91089f, bounds.top));
        float lineX17 = DrawHelper.scaledWidth(bounds, 0.10557f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.91061f, bounds.top, shapePath, lineX17);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.09805f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90788f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09212f, bounds.left), DrawHelper.scaledHeight(bounds, 0.90195f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08939f, bounds.left), DrawHelper.scaledHeight(bounds, 0.89443f, bounds.top));
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.08721f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88755f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08721f, bounds.left), DrawHelper.scaledHeight(bounds, 0.88115f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08721f, bounds.left), DrawHelper.scaledHeight(bounds, 0.86835f, bounds.top));
        float lineX18 = DrawHelper.scaledWidth(bounds, 0.08721f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.13165f, bounds.top, shapePath, lineX18);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.08721f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11885f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08721f, bounds.left), DrawHelper.scaledHeight(bounds, 0.11245f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08911f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10668f, bounds.top));
        float lineX19 = DrawHelper.scaledWidth(bounds, 0.08939f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10557f, bounds.top, shapePath, lineX19);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.09212f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09805f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09805f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09212f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10557f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08939f, bounds.top));
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.10618f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08919f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10678f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08902f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10739f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08886f, bounds.top));
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.11364f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08721f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11998f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08721f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13165f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08721f, bounds.top));
        float lineX20 = DrawHelper.scaledWidth(bounds, 0.44186f, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.08721f, bounds.top, shapePath, lineX20);
        shapePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.44186f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09643f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.44186f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10818f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.44186f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12209f, bounds.top));
        DrawHelper.closeAndReset(shapePath, paint, 1);

        // The frame repeats the circle's sequence in the same order: an alpha layer, the
        // shadow-painted shape, then an SRC_IN layer filled with the icon colour.
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        // This translate adds to the one from the circle pass, so the frame's shadow layer is
        // offset twice from the bitmap origin.
        canvas.translate(shadowConfig.offsetX, shadowConfig.offsetY);

        Paint shapeShadowPaint = DrawCache2.layerPaint;
        // set overwrites every attribute of the shared layer paint. That drops the SRC_IN mode
        // left over from the circle pass, replacing it with whatever transfer mode fillPaint
        // holds.
        shapeShadowPaint.set(paint);
        shadowConfig.applyTo(shapeShadowPaint);
        canvas.drawPath(shapePath, shapeShadowPaint);

        shapeShadowPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, shapeShadowPaint, Canvas.ALL_SAVE_FLAG);

        DrawHelper.clearCanvas(canvas, shadowConfig.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(shapePath, paint);

        // A new bitmap is allocated on every call and belongs to the caller. Only the drawing
        // helpers are shared between calls.
        return bitmap;
    }
}
