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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import app.draw.DrawHelper;

/**
 * Renders icon and label bitmaps onto canvases.
 */
public class IconRenderer {

    /** Shared rendering buffers reused across calls. */
    public static class LabelBuffers {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static TextPaint labelPaint = new TextPaint();
        public static TextLayoutCache primaryLabelHelper = new TextLayoutCache();
        public static BlurShadowConfig primaryHelper = new BlurShadowConfig();
        public static BlurShadowConfig highlightStyle = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF innerBounds = new RectF();
        public static TextPaint secondaryLabelPaint = new TextPaint();
        public static TextLayoutCache labelLayoutBuilder = new TextLayoutCache();
    }

    /** Holder for the shared font and the SRC_IN transfer mode. */
    public static class FontHolder {
        /**
         * SRC_IN keeps the source colour only where the destination already has alpha, so a layer
         * composited with it takes the shape of whatever was drawn beneath it.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        public static Typeface typeface = null;

        /**
         * Loads only while typeface is null; later calls keep the first font whatever context they
         * pass.
         */
        public static void loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
    }

    /**
     * Draws a label bitmap with configured shadow and styling effects.
     *
     * @param context Application context for resource access
     * @param size Target bitmap dimensions
     * @param highlightRed Red component for the text color
     * @param highlightGreen Green component for the text color
     * @param useShadowEffect Whether to use the highlight shadow instead of the transparent one
     * @param highlightBlue Blue component for the text color
     * @param fontSize Text size in pixels
     * @param labelText Label text to render
     * @return Rendered label bitmap with shadow effects
     */
    public static Bitmap drawLabelBitmap(
            Context context,
            PointF size,
            float highlightRed,
            float highlightGreen,
            boolean useShadowEffect,
            float highlightBlue,
            float fontSize,
            String labelText
    ) {
        // The casts truncate, so a size of 99.7 by 40.2 gives a 99 by 40 bitmap;
        // Bitmap.createBitmap throws if either side ends up zero or negative.
        Bitmap labelBitmap =
                Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(labelBitmap);

        RectF canvasBounds = new RectF(0, 0, size.x, size.y);

        Paint fillPaint = LabelBuffers.fillPaint;
        BlurShadowConfig shadowEffect = LabelBuffers.primaryHelper;
        // This shared config is overwritten on every call, so nothing an earlier call set on it
        // survives.
        shadowEffect.update(ColorUtils.withAlpha(Color.BLACK, 0), 3f, 3f, 5f);

        BlurShadowConfig highlightStyle = LabelBuffers.highlightStyle;
        // Green and blue are expected in 0..1 and truncated, so 0.5 becomes 127; Color.argb does
        // not clamp, so a channel above 255 or below 0 spills into its neighbours.
        int textColor = Color.argb(
                255,
                (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, highlightStyle, 1f, 1f, 0f, highlightRed, 255f),
                (int) (highlightGreen * 255),
                (int) (255 * highlightBlue)
        );

        // Both choices are shared configs; the one picked supplies offset, paint settings and
        // colour for the path shadow and the text shadow alike.
        BlurShadowConfig effect =
                useShadowEffect
                        ? highlightStyle
                        : shadowEffect;

        RectF visibleBounds = LabelBuffers.bounds;
        visibleBounds.set(canvasBounds.left + 7, canvasBounds.top + 31, canvasBounds.left + 85, canvasBounds.top + 112);

        Path labelPath = LabelBuffers.outline;
        // The shared path still holds the previous call's contours until it is reset.
        labelPath.reset();
        // Each group of one move, three lines and a close adds one closed four-sided contour;
        // together they form the outline filled further down.
        DrawHelper.moveToScaled(canvasBounds, 0.45458f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.5498f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.45458f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.5017f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.5756f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.5017f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.5756f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.5498f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.45458f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.5498f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.45458f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.15294f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.45458f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.10484f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.5756f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.10484f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.5756f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.15294f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.45458f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.15294f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.43038f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.57385f, canvasBounds.left));
        // Every control point shares the start's x, so this cubic is a straight vertical segment
        // from 0.43038 to 0.59981 of the height.
        labelPath.cubicTo(
                DrawHelper.scaledWidth(canvasBounds, 0.57385f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.43038f, canvasBounds.top),
                DrawHelper.scaledWidth(canvasBounds, 0.57385f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.59981f, canvasBounds.top),
                DrawHelper.scaledWidth(canvasBounds, 0.57385f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.59981f, canvasBounds.top)
        );
        DrawHelper.lineToScaled(canvasBounds, 0.59981f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.08079f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.43038f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.08079f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.43038f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.57385f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.43038f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.57385f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.37592f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.30928f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.37592f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.34536f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.22464f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.34536f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.22464f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.30928f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.37592f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.30928f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.81159f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.30928f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.81159f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.34536f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.66032f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.34536f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.66032f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.30928f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.81159f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.30928f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.37592f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.39346f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.24279f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.45961f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.26094f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.49568f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.38802f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.42954f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.37592f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.39346f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.66637f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.39346f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.79949f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.45961f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.78134f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.49568f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.65427f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.42954f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.66637f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.39346f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.37592f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.2732f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.24279f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.20706f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.26094f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.17098f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.38802f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.23713f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.37592f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.2732f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.66032f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.2732f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.79344f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.20706f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.77529f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.17098f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.64821f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.23713f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.66032f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.2732f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.38802f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.47764f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.28515f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.56784f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.30935f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.5979f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.41222f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.50771f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.38802f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.47764f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.66032f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.49568f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.76319f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.58588f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.73898f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.61594f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.63611f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.52575f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.66032f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.49568f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.38802f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.18902f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.28515f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.09883f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.30935f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.06876f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.41222f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.15896f, canvasBounds.left));
        DrawHelper.lineToScaledClose(canvasBounds, 0.38802f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.18902f, canvasBounds.left));
        DrawHelper.moveToScaled(canvasBounds, 0.66032f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.17098f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.76319f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.08079f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.73898f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.05072f, canvasBounds.left));
        DrawHelper.lineToScaled(canvasBounds, 0.63611f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.14092f, canvasBounds.left));
        // This last close also receives fillPaint; its style and colour are set again explicitly
        // before the fill below.
        DrawHelper.lineToCloseAndReset(canvasBounds, 0.66032f, canvasBounds.top, labelPath, DrawHelper.scaledWidth(canvasBounds, 0.17098f, canvasBounds.left), fillPaint, 1);

        int layerFlags = Canvas.ALL_SAVE_FLAG;
        // Offscreen layer for the shadow pass; the translate below shifts everything drawn until
        // this layer is restored.
        canvas.saveLayerAlpha(null, 255, layerFlags);
        canvas.translate(effect.offsetX, effect.offsetY);
        Paint strokePaint = LabelBuffers.layerPaint;
        // set() copies every attribute of fillPaint, which also drops the SRC_IN mode this shared
        // paint kept from the previous call; applyTo then adds the effect on top.
        strokePaint.set(fillPaint);
        effect.applyTo(strokePaint);
        canvas.drawPath(labelPath, strokePaint);

        // Set after the path is drawn so the shadow itself uses the normal mode; only the layer
        // saved next is composited with SRC_IN.
        strokePaint.setXfermode(FontHolder.srcInMode);

        canvas.saveLayer(null, strokePaint, layerFlags);
        DrawHelper.clearCanvas(canvas, effect.color);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(textColor);
        canvas.drawPath(labelPath, fillPaint);
        RectF clipBounds = LabelBuffers.innerBounds;
        // The right edge is the full width rounded to a whole pixel: a width of 100.4 gives 100, a
        // width of 100.6 gives 101.
        clipBounds.set(
                canvasBounds.left + (float) Math.floor(DrawHelper.scaledWidth(canvasBounds, 0.6087f, 0.5f)),
                canvasBounds.top + (float) Math.floor(DrawHelper.scaledHeight(canvasBounds, 0.39132f, 0.5f)),
                canvasBounds.left + (float) Math.floor(canvasBounds.width() + 0.5f),
                canvasBounds.top + (float) Math.floor(DrawHelper.scaledHeight(canvasBounds, 0.63768f, 0.5f))
        );

        TextPaint labelPaint = LabelBuffers.secondaryLabelPaint;
        // Clears the size, colour, typeface and mode left on this shared paint by the previous
        // call.
        labelPaint.reset();
        labelPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(textColor);
        labelPaint.setTypeface(Typeface.createFromAsset(context.getAssets(), "Arial Bold.ttf"));
        labelPaint.setTextSize(fontSize);
        // Layout for the plain text, drawn last so it sits above its shadow; the clip width is
        // truncated to an int.
        StaticLayout layout = LabelBuffers.labelLayoutBuilder.getLayout(
                (int) clipBounds.width(),
                Layout.Alignment.ALIGN_CENTER,
                labelText,
                labelPaint
        );
        canvas.save();
        canvas.clipRect(clipBounds);
        // Centres the layout vertically in the clip: a clip 40 high with a layout 24 high starts 8
        // below clipBounds.top. A layout taller than the clip gets a negative offset, and the clip
        // trims equal parts off top and bottom.
        canvas.translate(clipBounds.left, ((clipBounds.height() - layout.getHeight()) / 2) + clipBounds.top);
        // This layer and the translate inside it end at the second restore below, so the plain
        // text drawn afterwards is not offset.
        canvas.saveLayerAlpha(null, 255, layerFlags);
        canvas.translate(effect.offsetX, effect.offsetY);
        TextPaint effectLabelPaint = LabelBuffers.labelPaint;
        // set() copies labelPaint and so drops the SRC_IN mode left on this shared paint by the
        // previous call.
        effectLabelPaint.set(labelPaint);
        effect.applyTo(effectLabelPaint);
        // Kept in a separate cache from the plain layout because this one is built with the paint
        // that carries the effect.
        StaticLayout effectLayout = LabelBuffers.primaryLabelHelper.getLayout(
                (int) clipBounds.width(),
                Layout.Alignment.ALIGN_CENTER,
                labelText,
                effectLabelPaint
        );
        effectLayout.draw(canvas);
        effectLabelPaint.setXfermode(FontHolder.srcInMode);
        // Composited with SRC_IN on restore, so the colour fill below lands only where the effect
        // text was drawn.
        canvas.saveLayer(null, effectLabelPaint, layerFlags);
        // Fills the whole layer; only the clipRect above limits it.
        canvas.drawColor(effect.color);
        // The first restore composites the colour layer onto the shadow text, the second
        // composites that result onto the canvas beneath.
        canvas.restore();
        canvas.restore();
        // Drawn after both restores, so it is unshifted and lies on top of the coloured shadow.
        layout.draw(canvas);
        // Removes the clip and the centring translate.
        canvas.restore();
        return labelBitmap;
    }
}
