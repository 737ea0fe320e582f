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

public class IconRenderer
{
    public static class FontHolder {
        public static Typeface typeface = null;

        /**
         * One shared Xfermode instance, set on the layer paint by both methods.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        /**
         * Loads only while typeface is null, so the first successful call fixes the typeface and
         * later contexts are ignored. If the asset cannot be read, createFromAsset throws and
         * typeface stays null, so a later call tries again.
         */
        public static void loadTypeface(Context context)
        {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
    }

    /**
     * Shared static objects reused by every drawBadge call instead of allocating per call.
     * Concurrent calls would overwrite each other's path and paints, so use them from one thread.
     * drawCheckBadge has its own set and does not disturb these.
     */
    public static class BadgeScratch
    {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig shadowConfig = new BlurShadowConfig();
        public static BlurShadowConfig highlightConfig = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }

    public static class CheckBadgeScratch
    {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig shadowConfig = new BlurShadowConfig();
        public static BlurShadowConfig highlightConfig = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }

    /**
     * Renders the badge outline into a new bitmap of the given size: first a shadow pass through
     * two layers, then a fill in strokeColor. Builds its path in BadgeScratch, so calls must not
     * overlap.
     */
    public static Bitmap drawBadge(PointF size, float angle, float clipAlpha, boolean highlighted, float fillAlpha)
    {
        // The size is truncated to whole pixels, but frame keeps the exact floats. For a size of
        // 120.9 x 80.4 the bitmap is 120 x 80, so the outline can reach a fraction past the edge.
        // Sizes below 1 give a zero dimension, and createBitmap throws on that.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        RectF frame = new RectF(0.0f, 0.0f, size.x, size.y);

        int fillColor = -16777216;

        Paint fillPaint = BadgeScratch.fillPaint;

        BlurShadowConfig shadowConfig = BadgeScratch.shadowConfig;
        // Refreshed on every call, so changes made to this shared config elsewhere do not carry
        // into the next badge.
        shadowConfig.update(ColorUtils.withAlpha(-16777216, 0), 3.0f, 3.0f, 5.0f);

        BlurShadowConfig highlightConfig = BadgeScratch.highlightConfig;

        // Channels are red from applyColorAndScale, green from clipAlpha and blue from fillAlpha.
        // Keep both floats within 0..1: the casts truncate, so 0.5 gives 127 and 1.0 gives 255.
        int strokeColor =
        Color.argb(
        255,
        (int) DrawHelper.applyColorAndScale(fillColor, 191, highlightConfig, 1.0f, 1.0f, 0.0f, angle, 255.f),
        (int) (clipAlpha * 255.f),
        (int) (fillAlpha * 255.f)
        );

        // highlightConfig is not updated in this method, so a highlighted badge uses whatever
        // state that shared config currently holds.
        BlurShadowConfig backgroundShadowConfig = highlighted ? highlightConfig : shadowConfig;

        RectF bounds = BadgeScratch.bounds;
        // Fixed pixel offsets from the frame origin, unlike the path: about 95.76 wide (102.93 -
        // 7.17) and 58.29 high (83.80 - 25.51), whatever size is passed.
        bounds.set(7.170000f + frame.left, 25.510000f + frame.top, frame.left + 102.930000f, frame.top + 83.800000f);

        Path path = BadgeScratch.path;
        path.reset();
        // Every coordinate literal is a fraction between 0 and 1, passed to DrawHelper together
        // with frame and its origin.
        float pointX = DrawHelper.scaledWidth(frame, 0.126930f, frame.left);
        DrawHelper.moveToScaled(frame, 0.731820f, frame.top, path, pointX);
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.023590f, frame.left), DrawHelper.scaledHeight(frame, 0.628430f, frame.top), DrawHelper.scaledWidth(frame, 0.053760f, frame.left), DrawHelper.scaledHeight(frame, 0.490820f, frame.top), DrawHelper.scaledWidth(frame, 0.189600f, frame.left), DrawHelper.scaledHeight(frame, 0.445940f, frame.top));
        pointX = DrawHelper.scaledWidth(frame, 0.249590f, frame.left);
        DrawHelper.lineToScaled(frame, 0.426120f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.309620f, frame.left);
        DrawHelper.lineToScaled(frame, 0.453190f, frame.top, path, pointX);
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.342630f, frame.left), DrawHelper.scaledHeight(frame, 0.468080f, frame.top), DrawHelper.scaledWidth(frame, 0.372710f, frame.left), DrawHelper.scaledHeight(frame, 0.475730f, frame.top), DrawHelper.scaledWidth(frame, 0.376470f, frame.left), DrawHelper.scaledHeight(frame, 0.470190f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.385760f, frame.left), DrawHelper.scaledHeight(frame, 0.456480f, frame.top), DrawHelper.scaledWidth(frame, 0.312040f, frame.left), DrawHelper.scaledHeight(frame, 0.390730f, frame.top), DrawHelper.scaledWidth(frame, 0.287370f, frame.left), DrawHelper.scaledHeight(frame, 0.390730f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.256250f, frame.left), DrawHelper.scaledHeight(frame, 0.390730f, frame.top), DrawHelper.scaledWidth(frame, 0.264090f, frame.left), DrawHelper.scaledHeight(frame, 0.356820f, frame.top), DrawHelper.scaledWidth(frame, 0.305600f, frame.left), DrawHelper.scaledHeight(frame, 0.311850f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.357480f, frame.left), DrawHelper.scaledHeight(frame, 0.255660f, frame.top), DrawHelper.scaledWidth(frame, 0.413260f, frame.left), DrawHelper.scaledHeight(frame, 0.231880f, frame.top), DrawHelper.scaledWidth(frame, 0.493250f, frame.left), DrawHelper.scaledHeight(frame, 0.231880f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.570110f, frame.left), DrawHelper.scaledHeight(frame, 0.231880f, frame.top), DrawHelper.scaledWidth(frame, 0.654770f, frame.left), DrawHelper.scaledHeight(frame, 0.278070f, frame.top), DrawHelper.scaledWidth(frame, 0.696990f, frame.left), DrawHelper.scaledHeight(frame, 0.343030f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.725620f, frame.left), DrawHelper.scaledHeight(frame, 0.387070f, frame.top), DrawHelper.scaledWidth(frame, 0.731090f, frame.left), DrawHelper.scaledHeight(frame, 0.516250f, frame.top), DrawHelper.scaledWidth(frame, 0.705310f, frame.left), DrawHelper.scaledHeight(frame, 0.539750f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.684900f, frame.left), DrawHelper.scaledHeight(frame, 0.558350f, frame.top), DrawHelper.scaledWidth(frame, 0.683540f, frame.left), DrawHelper.scaledHeight(frame, 0.589290f, frame.top), DrawHelper.scaledWidth(frame, 0.703120f, frame.left), DrawHelper.scaledHeight(frame, 0.589290f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.711050f, frame.left), DrawHelper.scaledHeight(frame, 0.589290f, frame.top), DrawHelper.scaledWidth(frame, 0.729050f, frame.left), DrawHelper.scaledHeight(frame, 0.566950f, frame.top), DrawHelper.scaledWidth(frame, 0.743120f, frame.left), DrawHelper.scaledHeight(frame, 0.539650f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.778120f, frame.left), DrawHelper.scaledHeight(frame, 0.471740f, frame.top), DrawHelper.scaledWidth(frame, 0.820100f, frame.left), DrawHelper.scaledHeight(frame, 0.468130f, frame.top), DrawHelper.scaledWidth(frame, 0.885160f, frame.left), DrawHelper.scaledHeight(frame, 0.527430f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.935840f, frame.left), DrawHelper.scaledHeight(frame, 0.573630f, frame.top), DrawHelper.scaledWidth(frame, 0.950090f, frame.left), DrawHelper.scaledHeight(frame, 0.623740f, frame.top), DrawHelper.scaledWidth(frame, 0.920270f, frame.left), DrawHelper.scaledHeight(frame, 0.650920f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.911840f, frame.left), DrawHelper.scaledHeight(frame, 0.658600f, frame.top), DrawHelper.scaledWidth(frame, 0.893870f, frame.left), DrawHelper.scaledHeight(frame, 0.685110f, frame.top), DrawHelper.scaledWidth(frame, 0.880330f, frame.left), DrawHelper.scaledHeight(frame, 0.709820f, frame.top));
        pointX = DrawHelper.scaledWidth(frame, 0.855720f, frame.left);
        DrawHelper.lineToScaled(frame, 0.754760f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.506320f, frame.left);
        DrawHelper.lineToScaled(frame, 0.758300f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.156930f, frame.left);
        DrawHelper.lineToScaled(frame, 0.761840f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.126930f, frame.left);
        // The last point repeats the start point (0.126930, 0.731820), so the outline closes onto
        // where it began.
        DrawHelper.lineToCloseAndReset(frame, 0.731820f, frame.top, path, pointX, fillPaint, 1);

        // Shadow pass: draw the shape offset, then tint it through an SRC_IN layer before the fill.
        Canvas backgroundCanvas = canvas;
        // 31 is the all-save flag mask and null bounds give a layer over the whole bitmap. With
        // alpha 255 the layer is composited fully opaque.
        backgroundCanvas.saveLayerAlpha(null, 255, 31);

        // This translate is never undone in this method, so it also shifts the final fill drawn
        // below, not just the shadow shape.
        backgroundCanvas.translate(backgroundShadowConfig.offsetX, backgroundShadowConfig.offsetY);
        Paint clipPaint = BadgeScratch.layerPaint;
        // set() copies every attribute of fillPaint, so it has to come before applyTo; the other
        // way round, the shadow settings would be overwritten.
        clipPaint.set(fillPaint);
        backgroundShadowConfig.applyTo(clipPaint);
        backgroundCanvas.drawPath(path, clipPaint);
        // The mode is set only after the shape has been drawn, so the shape itself is drawn
        // normally and SRC_IN applies only to the layer opened next.
        clipPaint.setXfermode(FontHolder.srcInMode);
        // The second layer takes clipPaint, which now carries the SRC_IN mode, so what is drawn
        // into it is meant to keep only the area the offset shape covers in the layer below.
        // Opening it before clearCanvas is what puts that fill inside the masked layer.
        backgroundCanvas.saveLayer(null, clipPaint, 31);
        DrawHelper.clearCanvas(backgroundCanvas, backgroundShadowConfig.color);

        // The fill color is set only after clipPaint has copied fillPaint, so strokeColor does not
        // reach the shadow paint. fillPaint is static and keeps this color and style for the next
        // call.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(strokeColor);

        backgroundCanvas.drawPath(path, fillPaint);

        return bitmap;
    }

    /**
     * Same shadow-then-fill sequence as drawBadge, for a two-subpath check shape. It uses
     * CheckBadgeScratch, so it can run alternately with drawBadge without sharing paints or path.
     */
    public static Bitmap drawCheckBadge(PointF size, float angle, float clipAlpha, boolean highlighted, float fillAlpha)
    {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        RectF frame = new RectF(0.0f, 0.0f, size.x, size.y);

        int onColor = Color.argb(255, 50, 50, 50);
        int fillColor = -16777216;

        Paint fillPaint = CheckBadgeScratch.fillPaint;

        BlurShadowConfig shadowConfig = CheckBadgeScratch.shadowConfig;
        shadowConfig.update(ColorUtils.withAlpha(-16777216, 0), 3.0f, 3.0f, 5.0f);

        BlurShadowConfig highlightConfig = CheckBadgeScratch.highlightConfig;

        int strokeColor = Color.argb(255,
        (int) DrawHelper.applyColorAndScale(fillColor, 191, highlightConfig, 1.0f, 1.0f, 0.0f, angle, 255.f),
        (int) (clipAlpha * 255.f),
        (int) (fillAlpha * 255.f)
        );

        // As in drawBadge, highlighted picks the shared highlightConfig exactly as it currently
        // stands.
        BlurShadowConfig backgroundShadowConfig = highlighted ? highlightConfig : shadowConfig;

        RectF bounds = CheckBadgeScratch.bounds;
        // Flooring snaps the rectangle origin to a whole pixel.
        float originX = frame.left + (float) Math.floor(DrawHelper.offsetWidth(frame, 77.0f, 0.507690f, 0.5f));
        float originY = frame.top + (float) Math.floor(DrawHelper.offsetHeight(frame, 77.0f, 0.492310f, 0.5f));
        // The same floored offset as originX plus 77, so x2 - originX is always exactly 77.
        float x2 = frame.left + (float) Math.floor(DrawHelper.offsetWidth(frame, 77.0f, 0.507690f, 0.5f)) + 77.000000f;
        DrawHelper.setRectFromSum3(frame.top, (float) Math.floor(DrawHelper.offsetHeight(frame, 77.0f, 0.492310f, 0.5f)), 77.0f, bounds, originX, originY, x2);

        Path path = CheckBadgeScratch.path;
        path.reset();

        float pointX = DrawHelper.scaledWidth(frame, 0.658450f, frame.left);
        DrawHelper.moveToScaled(frame, 0.348590f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.566900f, frame.left);
        DrawHelper.lineToScaled(frame, 0.348590f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.454230f, frame.left);
        DrawHelper.lineToScaled(frame, 0.468310f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.454230f, frame.left);
        DrawHelper.lineToScaled(frame, 0.348590f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.390850f, frame.left);
        DrawHelper.lineToScaled(frame, 0.348590f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.390850f, frame.left);
        DrawHelper.lineToScaled(frame, 0.644370f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.454230f, frame.left);
        DrawHelper.lineToScaled(frame, 0.644370f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.454230f, frame.left);
        DrawHelper.lineToScaled(frame, 0.510560f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.566900f, frame.left);
        DrawHelper.lineToScaled(frame, 0.644370f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.658450f, frame.left);
        DrawHelper.lineToScaled(frame, 0.644370f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.524650f, frame.left);
        DrawHelper.lineToScaled(frame, 0.489440f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.658450f, frame.left);
        // Closes the first subpath on its starting point (0.658450, 0.348590). The moveTo after it
        // starts a second subpath, and one drawPath fills both with the same paint.
        DrawHelper.lineToScaledClose(frame, 0.348590f, frame.top, path, pointX);
        pointX = DrawHelper.scaledWidth(frame, 0.764950f, frame.left);
        DrawHelper.moveToScaled(frame, 0.226190f, frame.top, path, pointX);
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.769400f, frame.left), DrawHelper.scaledHeight(frame, 0.227730f, frame.top), DrawHelper.scaledWidth(frame, 0.772270f, frame.left), DrawHelper.scaledHeight(frame, 0.230600f, frame.top), DrawHelper.scaledWidth(frame, 0.773590f, frame.left), DrawHelper.scaledHeight(frame, 0.234250f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.774650f, frame.left), DrawHelper.scaledHeight(frame, 0.237580f, frame.top), DrawHelper.scaledWidth(frame, 0.774650f, frame.left), DrawHelper.scaledHeight(frame, 0.240680f, frame.top), DrawHelper.scaledWidth(frame, 0.774650f, frame.left), DrawHelper.scaledHeight(frame, 0.246880f, frame.top));
        pointX = DrawHelper.scaledWidth(frame, 0.774650f, frame.left);
        DrawHelper.lineToScaled(frame, 0.746080f, frame.top, path, pointX);
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.774650f, frame.left), DrawHelper.scaledHeight(frame, 0.752270f, frame.top), DrawHelper.scaledWidth(frame, 0.774650f, frame.left), DrawHelper.scaledHeight(frame, 0.755370f, frame.top), DrawHelper.scaledWidth(frame, 0.773730f, frame.left), DrawHelper.scaledHeight(frame, 0.758170f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.772270f, frame.left), DrawHelper.scaledHeight(frame, 0.762350f, frame.top), DrawHelper.scaledWidth(frame, 0.769400f, frame.left), DrawHelper.scaledHeight(frame, 0.765220f, frame.top), DrawHelper.scaledWidth(frame, 0.765750f, frame.left), DrawHelper.scaledHeight(frame, 0.766550f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.762420f, frame.left), DrawHelper.scaledHeight(frame, 0.767610f, frame.top), DrawHelper.scaledWidth(frame, 0.759320f, frame.left), DrawHelper.scaledHeight(frame, 0.767610f, frame.top), DrawHelper.scaledWidth(frame, 0.753120f, frame.left), DrawHelper.scaledHeight(frame, 0.767610f, frame.top));
        pointX = DrawHelper.scaledWidth(frame, 0.253920f, frame.left);
        DrawHelper.lineToScaled(frame, 0.767610f, frame.top, path, pointX);
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.247730f, frame.left), DrawHelper.scaledHeight(frame, 0.767610f, frame.top), DrawHelper.scaledWidth(frame, 0.244630f, frame.left), DrawHelper.scaledHeight(frame, 0.767610f, frame.top), DrawHelper.scaledWidth(frame, 0.241830f, frame.left), DrawHelper.scaledHeight(frame, 0.766680f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.237650f, frame.left), DrawHelper.scaledHeight(frame, 0.765220f, frame.top), DrawHelper.scaledWidth(frame, 0.234780f, frame.left), DrawHelper.scaledHeight(frame, 0.762350f, frame.top), DrawHelper.scaledWidth(frame, 0.233450f, frame.left), DrawHelper.scaledHeight(frame, 0.758710f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.232390f, frame.left), DrawHelper.scaledHeight(frame, 0.755370f, frame.top), DrawHelper.scaledWidth(frame, 0.232390f, frame.left), DrawHelper.scaledHeight(frame, 0.752270f, frame.top), DrawHelper.scaledWidth(frame, 0.232390f, frame.left), DrawHelper.scaledHeight(frame, 0.746080f, frame.top));
        pointX = DrawHelper.scaledWidth(frame, 0.232390f, frame.left);
        DrawHelper.lineToScaled(frame, 0.246880f, frame.top, path, pointX);
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.232390f, frame.left), DrawHelper.scaledHeight(frame, 0.240680f, frame.top), DrawHelper.scaledWidth(frame, 0.232390f, frame.left), DrawHelper.scaledHeight(frame, 0.237580f, frame.top), DrawHelper.scaledWidth(frame, 0.233320f, frame.left), DrawHelper.scaledHeight(frame, 0.234790f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.234780f, frame.left), DrawHelper.scaledHeight(frame, 0.230600f, frame.top), DrawHelper.scaledWidth(frame, 0.237650f, frame.left), DrawHelper.scaledHeight(frame, 0.227730f, frame.top), DrawHelper.scaledWidth(frame, 0.241290f, frame.left), DrawHelper.scaledHeight(frame, 0.226410f, frame.top));
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.244630f, frame.left), DrawHelper.scaledHeight(frame, 0.225350f, frame.top), DrawHelper.scaledWidth(frame, 0.247730f, frame.left), DrawHelper.scaledHeight(frame, 0.225350f, frame.top), DrawHelper.scaledWidth(frame, 0.253920f, frame.left), DrawHelper.scaledHeight(frame, 0.225350f, frame.top));
        pointX = DrawHelper.scaledWidth(frame, 0.753120f, frame.left);
        DrawHelper.lineToScaled(frame, 0.225350f, frame.top, path, pointX);
        path.cubicTo(DrawHelper.scaledWidth(frame, 0.759320f, frame.left), DrawHelper.scaledHeight(frame, 0.225350f, frame.top), DrawHelper.scaledWidth(frame, 0.762420f, frame.left), DrawHelper.scaledHeight(frame, 0.225350f, frame.top), DrawHelper.scaledWidth(frame, 0.765210f, frame.left), DrawHelper.scaledHeight(frame, 0.226270f, frame.top));
        pointX = DrawHelper.scaledWidth(frame, 0.764950f, frame.left);
        // Returns to the second subpath's start (0.764950, 0.226190) to close the rounded outline.
        DrawHelper.lineToCloseAndReset(frame, 0.226190f, frame.top, path, pointX, fillPaint, 1);


        // Shadow pass: draw the shape offset, then tint it through an SRC_IN layer before the fill.
        Canvas backgroundCanvas = canvas;
        backgroundCanvas.saveLayerAlpha(null, 255, 31);
        backgroundCanvas.translate(backgroundShadowConfig.offsetX, backgroundShadowConfig.offsetY);
        Paint clipPaint = CheckBadgeScratch.layerPaint;
        clipPaint.set(fillPaint);
        backgroundShadowConfig.applyTo(clipPaint);
        backgroundCanvas.drawPath(path, clipPaint);
        clipPaint.setXfermode(FontHolder.srcInMode);
        backgroundCanvas.saveLayer(null, clipPaint, 31);
        DrawHelper.clearCanvas(backgroundCanvas, backgroundShadowConfig.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(strokeColor);
        backgroundCanvas.drawPath(path, fillPaint);

        return bitmap;
    }
}
