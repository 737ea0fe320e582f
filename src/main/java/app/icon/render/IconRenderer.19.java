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

public class IconRenderer {
    /**
     * Draws the logo into a new ARGB_8888 bitmap whose size is truncated to whole pixels; the
     * caller owns the returned bitmap. Mind the argument order: blue comes last, after withShadow.
     * A size below 1 on either axis truncates to 0 and makes Bitmap.createBitmap throw
     * IllegalArgumentException.
     */
    public static Bitmap renderLogo2(PointF size, float red, float green, boolean withShadow, float blue) {
        Bitmap icon = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        RectF rect = new RectF(0, 0, size.x, size.y);
        // This paint is reused for every shape and passed to the path-closing helpers, so its
        // state carries over from one shape to the next.
        Paint paint = GaugeBuffers.fillPaint;
        BlurShadowConfig primaryShadow = GaugeBuffers.defaultShadow;
        // The default shadow is reconfigured on every call with a colour of alpha 0. It is the one
        // used whenever withShadow is false.
        primaryShadow.set(ColorUtils.withAlpha(Color.BLACK, 0), 3f, 3f, 5f);
        BlurShadowConfig alternativeShadow = GaugeBuffers.dropShadow;
        // Alpha is fixed at 255. Green and blue are scaled from 0..1 and truncated, so 0.5 gives
        // 127, not 128. Color.argb does not clamp, so values outside 0..1 spill into the
        // neighbouring channels.
        int foregroundColor = Color.argb(255,
            (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, alternativeShadow, 1f, 1f, 0f, red, 255f),
            (int) (green * 255f), (int) (255f * blue));
        // dropShadow is not reconfigured here, apart from being passed to applyColorAndScale. When
        // withShadow is true, its settings are whatever it already holds.
        BlurShadowConfig shadow = withShadow ? alternativeShadow : primaryShadow;
        RectF r1 = GaugeBuffers.bodyRect;
        r1.set(rect.left + 28, rect.top + 55, rect.left + 110, rect.top + 83);
        Path p1 = GaugeBuffers.bodyPath;
        p1.reset();
        // The body is built as two four-point closed subpaths, then the outer shape with the
        // curved side. All three go into p1 and are drawn together.
        DrawHelper.moveToScaled(rect, 0.42754f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.76812f, rect.left));
        DrawHelper.lineToScaled(rect, 0.42754f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.71014f, rect.left));
        DrawHelper.lineToScaled(rect, 0.57246f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.71014f, rect.left));
        DrawHelper.lineToScaled(rect, 0.57246f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.76812f, rect.left));
        DrawHelper.lineToScaledClose(rect, 0.42754f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.76812f, rect.left));
        DrawHelper.moveToScaled(rect, 0.42754f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.28986f, rect.left));
        DrawHelper.lineToScaled(rect, 0.42754f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.23188f, rect.left));
        DrawHelper.lineToScaled(rect, 0.57246f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.23188f, rect.left));
        DrawHelper.lineToScaled(rect, 0.57246f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.28986f, rect.left));
        DrawHelper.lineToScaledClose(rect, 0.42754f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.28986f, rect.left));
        DrawHelper.moveToScaled(rect, 0.39856f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.7971f, rect.left));
        // All three x values of this curve come from the same scaledWidth call, so the segment
        // stays on one vertical line.
        p1.cubicTo(
            DrawHelper.scaledWidth(rect, 0.7971f, rect.left),
            DrawHelper.scaledHeight(rect, 0.39855f, rect.top),
            DrawHelper.scaledWidth(rect, 0.7971f, rect.left),
            DrawHelper.scaledHeight(rect, 0.60145f, rect.top),
            DrawHelper.scaledWidth(rect, 0.7971f, rect.left),
            DrawHelper.scaledHeight(rect, 0.60145f, rect.top));
        DrawHelper.lineToScaled(rect, 0.60145f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.2029f, rect.left));
        DrawHelper.lineToScaled(rect, 0.39855f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.2029f, rect.left));
        DrawHelper.lineToScaled(rect, 0.39855f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.7971f, rect.left));
        DrawHelper.lineToCloseAndReset(rect, 0.39856f, rect.top, p1, DrawHelper.scaledWidth(rect, 0.7971f, rect.left), paint, 1);
        // Shadow pass, then the fill is drawn inside a layer composited with SRC_IN
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        // The offset stays in effect for the fill drawn in the nested layer as well.
        canvas.translate(shadow.offsetX, shadow.offsetY);
        Paint targetPaint = GaugeBuffers.layerPaint;
        // Copy first, then apply the shadow, so the shadow settings land on layerPaint and not on
        // paint.
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p1, targetPaint);
        // The xfermode is set only after the shadow draw, so the shadow itself blends normally. It
        // affects only how the nested layer is composited. With SRC_IN, that layer's pixels
        // survive only where the shadow layer already has alpha.
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        // The nested layer starts filled with the shadow colour before the shape is drawn over it.
        DrawHelper.clearCanvas(canvas, shadow.color);
        // These two settings are also what layerPaint copies at the start of the next shape, so
        // every later shadow pass starts from FILL style and the foreground colour.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p1, paint);
        RectF r2 = GaugeBuffers.topBarRect;
        // Each edge is floored to a whole number, and rect.left and rect.top are 0, so the bar's
        // edges fall on whole pixel coordinates.
        r2.set(
            rect.left + (float)Math.floor(DrawHelper.scaledWidth(rect, 0.47826f, 0.5f)),
            rect.top + (float)Math.floor(DrawHelper.scaledHeight(rect, 0.15217f, 0.5f)),
            rect.left + (float)Math.floor(DrawHelper.scaledWidth(rect, 0.52174f, 0.5f)),
            rect.top + (float)Math.floor(DrawHelper.scaledHeight(rect, 0.33333f, 0.5f))
        );
        Path p2 = GaugeBuffers.topBarPath;
        p2.reset();
        p2.moveTo(r2.left, r2.top);
        p2.lineTo(r2.right, r2.top);
        p2.lineTo(r2.right, r2.bottom);
        DrawHelper.lineToAndClose(p2, r2.left, r2.bottom, paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p2, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p2, paint);
        RectF r3 = GaugeBuffers.bottomBarRect;
        // Uses the same width fractions as the top bar and the same height span, 0.85507 − 0.67391
        // = 0.18116 = 0.33333 − 0.15217, so both bars come out the same size up to flooring.
        r3.set(
            rect.left + (float)Math.floor(DrawHelper.scaledWidth(rect, 0.47826f, 0.5f)),
            rect.top + (float)Math.floor(DrawHelper.scaledHeight(rect, 0.67391f, 0.5f)),
            rect.left + (float)Math.floor(DrawHelper.scaledWidth(rect, 0.52174f, 0.5f)),
            rect.top + (float)Math.floor(DrawHelper.scaledHeight(rect, 0.85507f, 0.5f))
        );
        Path p3 = GaugeBuffers.bottomBarPath;
        p3.reset();
        p3.moveTo(r3.left, r3.top);
        p3.lineTo(r3.right, r3.top);
        p3.lineTo(r3.right, r3.bottom);
        DrawHelper.lineToAndClose(p3, r3.left, r3.bottom, paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p3, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p3, paint);
        RectF r4 = GaugeBuffers.topRightRayRect;
        r4.set(rect.left + 80, rect.top + 24, rect.left + 97, rect.top + 48);
        Path p4 = GaugeBuffers.topRightRayPath;
        p4.reset();
        // Each ray is a four-point subpath that lineToAndReset finishes with paint. It then goes
        // through the same shadow-and-fill sequence as the body.
        DrawHelper.moveToScaled(rect, 0.33333f, rect.top, p4, DrawHelper.scaledWidth(rect, 0.57971f, rect.left));
        DrawHelper.lineToScaled(rect, 0.17391f, rect.top, p4, DrawHelper.scaledWidth(rect, 0.65942f, rect.left));
        DrawHelper.lineToScaled(rect, 0.19565f, rect.top, p4, DrawHelper.scaledWidth(rect, 0.7029f, rect.left));
        DrawHelper.lineToAndReset(rect, 0.34783f, rect.top, p4, DrawHelper.scaledWidth(rect, 0.62319f, rect.left), paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p4, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p4, paint);
        RectF r5 = GaugeBuffers.bottomRightRayRect;
        r5.set(rect.left + 80, rect.top + 92, rect.left + 97, rect.top + 116);
        Path p5 = GaugeBuffers.bottomRightRayPath;
        p5.reset();
        DrawHelper.moveToScaled(rect, 0.68116f, rect.top, p5, DrawHelper.scaledWidth(rect, 0.57971f, rect.left));
        DrawHelper.lineToScaled(rect, 0.84058f, rect.top, p5, DrawHelper.scaledWidth(rect, 0.65942f, rect.left));
        DrawHelper.lineToScaled(rect, 0.81884f, rect.top, p5, DrawHelper.scaledWidth(rect, 0.7029f, rect.left));
        DrawHelper.lineToAndReset(rect, 0.66667f, rect.top, p5, DrawHelper.scaledWidth(rect, 0.62319f, rect.left), paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p5, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p5, paint);
        RectF r6 = GaugeBuffers.topLeftRayRect;
        r6.set(rect.left + 43, rect.top + 24, rect.left + 60, rect.top + 48);
        Path p6 = GaugeBuffers.topLeftRayPath;
        p6.reset();
        DrawHelper.moveToScaled(rect, 0.33333f, rect.top, p6, DrawHelper.scaledWidth(rect, 0.43478f, rect.left));
        DrawHelper.lineToScaled(rect, 0.17391f, rect.top, p6, DrawHelper.scaledWidth(rect, 0.35507f, rect.left));
        DrawHelper.lineToScaled(rect, 0.19565f, rect.top, p6, DrawHelper.scaledWidth(rect, 0.31159f, rect.left));
        DrawHelper.lineToAndReset(rect, 0.34783f, rect.top, p6, DrawHelper.scaledWidth(rect, 0.3913f, rect.left), paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p6, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p6, paint);
        RectF r7 = GaugeBuffers.bottomLeftRayRect;
        r7.set(rect.left + 43, rect.top + 91, rect.left + 60, rect.top + 115);
        Path p7 = GaugeBuffers.bottomLeftRayPath;
        p7.reset();
        DrawHelper.moveToScaled(rect, 0.67391f, rect.top, p7, DrawHelper.scaledWidth(rect, 0.43478f, rect.left));
        DrawHelper.lineToScaled(rect, 0.83333f, rect.top, p7, DrawHelper.scaledWidth(rect, 0.35507f, rect.left));
        DrawHelper.lineToScaled(rect, 0.81159f, rect.top, p7, DrawHelper.scaledWidth(rect, 0.31159f, rect.left));
        DrawHelper.lineToAndReset(rect, 0.65942f, rect.top, p7, DrawHelper.scaledWidth(rect, 0.3913f, rect.left), paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p7, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p7, paint);
        RectF r8 = GaugeBuffers.upperRightRayRect;
        r8.set(rect.left + 94, rect.top + 31, rect.left + 114, rect.top + 52);
        Path p8 = GaugeBuffers.upperRightRayPath;
        p8.reset();
        DrawHelper.moveToScaled(rect, 0.34783f, rect.top, p8, DrawHelper.scaledWidth(rect, 0.68116f, rect.left));
        DrawHelper.lineToScaled(rect, 0.22464f, rect.top, p8, DrawHelper.scaledWidth(rect, 0.78986f, rect.left));
        DrawHelper.lineToScaled(rect, 0.25362f, rect.top, p8, DrawHelper.scaledWidth(rect, 0.82609f, rect.left));
        DrawHelper.lineToAndReset(rect, 0.37681f, rect.top, p8, DrawHelper.scaledWidth(rect, 0.71739f, rect.left), paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p8, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p8, paint);
        RectF r9 = GaugeBuffers.lowerRightRayRect;
        r9.set(rect.left + 97, rect.top + 89, rect.left + 117, rect.top + 110);
        Path p9 = GaugeBuffers.lowerRightRayPath;
        p9.reset();
        DrawHelper.moveToScaled(rect, 0.67391f, rect.top, p9, DrawHelper.scaledWidth(rect, 0.7029f, rect.left));
        DrawHelper.lineToScaled(rect, 0.7971f, rect.top, p9, DrawHelper.scaledWidth(rect, 0.81159f, rect.left));
        DrawHelper.lineToScaled(rect, 0.76812f, rect.top, p9, DrawHelper.scaledWidth(rect, 0.84783f, rect.left));
        DrawHelper.lineToAndReset(rect, 0.64493f, rect.top, p9, DrawHelper.scaledWidth(rect, 0.73913f, rect.left), paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p9, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p9, paint);
        RectF r10 = GaugeBuffers.upperLeftRayRect;
        r10.set(rect.left + 26, rect.top + 31, rect.left + 46, rect.top + 52);
        Path p10 = GaugeBuffers.upperLeftRayPath;
        p10.reset();
        DrawHelper.moveToScaled(rect, 0.34783f, rect.top, p10, DrawHelper.scaledWidth(rect, 0.33333f, rect.left));
        DrawHelper.lineToScaled(rect, 0.22464f, rect.top, p10, DrawHelper.scaledWidth(rect, 0.22464f, rect.left));
        DrawHelper.lineToScaled(rect, 0.25362f, rect.top, p10, DrawHelper.scaledWidth(rect, 0.18841f, rect.left));
        DrawHelper.lineToAndReset(rect, 0.37681f, rect.top, p10, DrawHelper.scaledWidth(rect, 0.2971f, rect.left), paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p10, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p10, paint);
        RectF r11 = GaugeBuffers.lowerLeftRayRect;
        r11.set(rect.left + 23, rect.top + 89, rect.left + 43, rect.top + 110);
        Path p11 = GaugeBuffers.lowerLeftRayPath;
        p11.reset();
        DrawHelper.moveToScaled(rect, 0.67391f, rect.top, p11, DrawHelper.scaledWidth(rect, 0.31159f, rect.left));
        DrawHelper.lineToScaled(rect, 0.7971f, rect.top, p11, DrawHelper.scaledWidth(rect, 0.2029f, rect.left));
        DrawHelper.lineToScaled(rect, 0.76812f, rect.top, p11, DrawHelper.scaledWidth(rect, 0.16667f, rect.left));
        DrawHelper.lineToAndReset(rect, 0.64493f, rect.top, p11, DrawHelper.scaledWidth(rect, 0.27536f, rect.left), paint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        targetPaint = GaugeBuffers.layerPaint;
        targetPaint.set(paint);
        shadow.applyTo(targetPaint);
        canvas.drawPath(p11, targetPaint);
        targetPaint.setXfermode(FontHolder.srcInXfermode);
        canvas.saveLayer(null, targetPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(foregroundColor);
        canvas.drawPath(p11, paint);
        return icon;
    }

    /**
     * Preallocated drawing objects, one Paint, Path or RectF per role, shared by every call to
     * renderLogo2. Each call resets or overwrites them, so two renders must never run at the same
     * time, and none of them may be held on to after a call returns.
     */
    public static class GaugeBuffers {
        static public Paint fillPaint = new Paint();
        static public Paint layerPaint = new Paint();
        static public BlurShadowConfig defaultShadow = new BlurShadowConfig();
        static public BlurShadowConfig dropShadow = new BlurShadowConfig();
        static public RectF bodyRect = new RectF();
        static public Path bodyPath = new Path();
        static public RectF topBarRect = new RectF();
        static public Path topBarPath = new Path();
        static public RectF bottomBarRect = new RectF();
        static public Path bottomBarPath = new Path();
        static public RectF topRightRayRect = new RectF();
        static public Path topRightRayPath = new Path();
        static public RectF bottomRightRayRect = new RectF();
        static public Path bottomRightRayPath = new Path();
        static public RectF topLeftRayRect = new RectF();
        static public Path topLeftRayPath = new Path();
        static public RectF bottomLeftRayRect = new RectF();
        static public Path bottomLeftRayPath = new Path();
        static public RectF upperRightRayRect = new RectF();
        static public Path upperRightRayPath = new Path();
        static public RectF lowerRightRayRect = new RectF();
        static public Path lowerRightRayPath = new Path();
        static public RectF upperLeftRayRect = new RectF();
        static public Path upperLeftRayPath = new Path();
        static public RectF lowerLeftRayRect = new RectF();
        static public Path lowerLeftRayPath = new Path();
    }

    public static class FontHolder {
        /**
         * Stays null until loadTypeface succeeds; renderLogo2 does not read it.
         */
        static public Typeface typeface = null;
        /**
         * Loads the typeface only on the first call; later calls return without using context. A
         * missing asset makes Typeface.createFromAsset throw.
         */
        static public void loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
        /**
         * A single shared SRC_IN mode, set on layerPaint before each nested layer.
         */
        static public PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }
}
