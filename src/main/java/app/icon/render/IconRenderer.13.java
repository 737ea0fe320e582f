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
 * Every call reuses the same static paints, paths and rectangles in IconPaletteR, so calls must
 * not overlap across threads. Each call still returns a new bitmap of its own.
 */
public class IconRenderer {
    /**
     * Holds shared, lazily filled drawing state: the SRC_IN transfer mode and the typeface.
     */
    public static class FontHolder {
        /**
         * This is set on the layer paint passed to saveLayer, so the fill layer composites only
         * where the shadow pass below has already drawn.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        public static Typeface typeface = null;

        /**
         * Only a call that finds typeface still null reads the asset. Later calls keep the first
         * Typeface, whichever Context they pass.
         */
        public static void loadTypeface(final Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
    }

    /**
     * One shared instance of each object serves every call. Paths are reset and rectangles are set
     * before each use, but fillPaint keeps any settings these steps do not overwrite.
     */
    public static class IconPaletteR {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig shadowNear = new BlurShadowConfig();
        public static BlurShadowConfig shadowFar = new BlurShadowConfig();
        public static RectF clipBounds = new RectF();
        public static Path clipPath = new Path();
        public static RectF highlightBounds = new RectF();
        public static Path highlightPath = new Path();
        public static RectF innerBounds = new RectF();
        public static Path outlinePath = new Path();
    }

    /*
     * Draws three shapes into a new bitmap; each one gets a shadow layer first
     * and is then filled with the same solid colour.
     */
    public static Bitmap renderIcon4(
            final PointF size,
            float alpha,
            final float blurAlpha,
            boolean drawBlur,
            float innerLight
    ) {
        // The casts truncate, so a size of 172.9 gives 172 pixels. A size below 1 becomes 0, and
        // createBitmap rejects a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        Paint fillPaint = IconPaletteR.fillPaint;
        BlurShadowConfig shadowNear = IconPaletteR.shadowNear;
        shadowNear.update(ColorUtils.withAlpha(Color.BLACK, 0), 3.0F, 3.0F, 5.0F);
        BlurShadowConfig shadowFar = IconPaletteR.shadowFar;
        // The three inputs are packed into the red, green and blue channels, with alpha always
        // 255. Color.argb does not clamp, so each value must land in 0..255. A blurAlpha or
        // innerLight above 1 would spill into the next channel. The casts truncate: a blurAlpha of
        // 0.5 gives 127, and an innerLight of 1.0 gives 255.
        int round = Color.argb(
                255,
                (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, shadowFar, 1.0F, 1.0F, 0.0F, alpha, 255.0F),
                (int) (blurAlpha * 255.0F),
                (int) (255.0F * innerLight)
        );
        // This one choice applies to all three shapes.
        BlurShadowConfig shadow = drawBlur ? shadowFar : shadowNear;
        RectF clipBounds = IconPaletteR.clipBounds;
        // Each edge is floored to a whole-pixel offset from the bounds. At a width of 172, the
        // fractions 0.36628 and 0.63953 come to 63 and 110, and at a height of 172, 0.36047 and
        // 0.63372 come to 62 and 109.
        float left = bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.36628F, 0.5F));
        float top = bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.36047F, 0.5F));
        float right = bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.63953F, 0.5F));
        float bottom = bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.63372F, 0.5F));
        clipBounds.set(left, top, right, bottom);
        Path clipPath = IconPaletteR.clipPath;
        clipPath.reset();
        DrawHelper.addOvalAndReset(clipPath, clipBounds, Path.Direction.CW, fillPaint, 1);
        // Each shape runs the same sequence. First an opaque layer is opened. The shape is then
        // drawn through the shadow paint at the shadow offset, and a second layer is opened with
        // SRC_IN. Last, the shape is filled with the solid colour.
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        Paint layerPaint = IconPaletteR.layerPaint;
        // set() copies every field of fillPaint, which also clears the SRC_IN mode left on this
        // shared paint by the previous pass. The shadow draw must use normal blending.
        layerPaint.set(fillPaint);
        shadow.applyTo(layerPaint);
        canvas.drawPath(clipPath, layerPaint);
        // This is set only after the shadow is drawn, so it affects how the layer composites and
        // not the shadow stroke itself.
        layerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        // Style and colour are set on every pass because fillPaint is shared and may still carry
        // settings from an earlier call.
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(round);
        // All three shapes use this same packed colour.
        canvas.drawPath(clipPath, fillPaint);

        RectF highlightBounds = IconPaletteR.highlightBounds;
        // These are absolute pixel offsets and do not scale with size. At a size of 172 they match
        // the path fractions below: 0.82558 and 0.96512 of 172 are 142 and 166, and 0.77326 and
        // 0.98256 are 133 and 169.
        highlightBounds.set(bounds.left + 142.0F, bounds.top + 133.0F, bounds.left + 166.0F, bounds.top + 169.0F);
        Path highlightPath = IconPaletteR.highlightPath;
        highlightPath.reset();
        // The start point repeats at the close, so the contour ends where it began.
        DrawHelper.moveToScaled(bounds, 0.77327F, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.87483F, bounds.left));
        // All three x values are the same, so this curve stays on one vertical line.
        highlightPath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87483F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.77326F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87483F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.8704F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87483F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.93233F, bounds.top)
        );
        // These four segments trace a rectangle from x 0.82558 to 0.96512 and y 0.93233 to
        // 0.98256, below the vertical stem.
        DrawHelper.lineToScaled(bounds, 0.93233F, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.96512F, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.98256F, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.96512F, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.98256F, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.82558F, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.93233F, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.82558F, bounds.left));
        highlightPath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.82558F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.8704F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.82558F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.77326F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.82558F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.77326F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.77326F, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.87483F, bounds.left));
        DrawHelper.lineToCloseAndReset(bounds, 0.77327F, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.87483F, bounds.left), fillPaint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        // This is the same Paint object as layerPaint. set() again wipes the SRC_IN mode from the
        // first pass.
        Paint layerPaint2 = IconPaletteR.layerPaint;
        layerPaint2.set(fillPaint);
        shadow.applyTo(layerPaint2);
        canvas.drawPath(highlightPath, layerPaint2);
        layerPaint2.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint2, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(round);
        canvas.drawPath(highlightPath, fillPaint);

        RectF innerBounds = IconPaletteR.innerBounds;
        // These are absolute pixel offsets. At a size of 172, the outline fractions 0.08721 and
        // 0.91279 come to 15 and 157, the same edges.
        innerBounds.set(bounds.left + 15.0F, bounds.top + 15.0F, bounds.left + 157.0F, bounds.top + 157.0F);
        Path outlinePath = IconPaletteR.outlinePath;
        outlinePath.reset();
        // One contour traces a square frame with rounded corners. The outer edge runs along
        // 0.08721 and 0.91279, and the inner edge along 0.12209 and 0.87791. The two edges are
        // joined, so the band between them fills and the middle stays empty.
        DrawHelper.moveToScaled(bounds, 0.08911F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.89332F, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.08939F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.89443F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.90195F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.09212F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90788F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.09805F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91061F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.10557F, bounds.top)
        );
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.91279F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.11245F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91279F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.11885F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91279F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.13165F, bounds.top)
        );
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.91279F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.13165F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91279F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.53422F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91279F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.74419F, bounds.top)
        );
        // The outer right edge stops at 0.74419 and steps inward. This leaves the lower-right
        // corner of the frame open, where the highlight rectangle sits.
        DrawHelper.lineToScaled(bounds, 0.74419F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.87791F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87791F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.56244F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87791F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.16653F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87791F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.16653F, bounds.top)
        );
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87791F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.15374F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87791F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.14734F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87573F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.14045F, bounds.top)
        );
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87299F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.13293F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86707F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.12701F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85955F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.12427F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.124F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.85843F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.85266F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.12209F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84626F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.12209F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83347F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.12209F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.12209F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.16653F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.15374F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.12209F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14734F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.12209F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14045F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.12427F, bounds.top)
        );
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.13293F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.12701F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12701F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.13293F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12427F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.14045F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.14157F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.124F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.12209F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.14734F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12209F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.15374F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12209F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.16653F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.83347F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.12209F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.12209F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.84626F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12209F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.85266F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12427F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.85955F, bounds.top)
        );
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.12701F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.86707F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13293F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.87299F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14045F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.87573F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.876F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.14157F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.14734F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.87791F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.15374F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.87791F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.16653F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.87791F, bounds.top)
        );
        // The inner bottom edge stops at x 0.77907, the other side of the lower-right opening,
        // before dropping back to the outer edge.
        DrawHelper.lineToScaled(bounds, 0.87791F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.77907F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.77907F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.89005F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.77907F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.90187F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.77907F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.91279F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.91279F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.13165F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.11885F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.91279F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11245F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.91279F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10668F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.91089F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.91061F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.10557F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.09805F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.90788F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09212F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.90195F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08939F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.89443F, bounds.top)
        );
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.08721F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.88755F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08721F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.88115F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08721F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.86835F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.13165F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.08721F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.08721F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.11885F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08721F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.11245F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08911F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.10668F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.10557F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.08939F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.09212F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.09805F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09805F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.09212F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10557F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08939F, bounds.top)
        );
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.10969F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08808F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11364F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08756F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11889F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08735F, bounds.top)
        );
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.12241F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08721F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12651F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08721F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.13165F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08721F, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.08721F, bounds.top, outlinePath, DrawHelper.scaledWidth(bounds, 0.86835F, bounds.left));
        outlinePath.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.88115F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08721F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88755F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08721F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89332F, bounds.left),
                DrawHelper.scaledHeight(bounds, 0.08911F, bounds.top)
        );
        DrawHelper.closeAndReset(outlinePath, fillPaint, 1);
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        // This is again the shared layerPaint. set() must come before the SRC_IN mode is applied,
        // or the shadow draw would composite with SRC_IN.
        Paint layerPaint3 = IconPaletteR.layerPaint;
        layerPaint3.set(fillPaint);
        shadow.applyTo(layerPaint3);
        canvas.drawPath(outlinePath, layerPaint3);
        layerPaint3.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, layerPaint3, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(round);
        canvas.drawPath(outlinePath, fillPaint);
        return bitmap;
    }
}
