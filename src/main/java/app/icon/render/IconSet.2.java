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
 * Renders one fixed icon into a new bitmap. Every Path, RectF and Paint it draws with is a static
 * in Shapes or FontHolder, so calls to render must not overlap, and state left on those objects
 * carries from one call into the next.
 */
public class IconSet {

    public static class FontHolder {
        /**
         * Stays null until loadTypeface runs.
         */
        public static Typeface typeface = null;

        /**
         * Loads the font asset only on the first call. Later calls keep that Typeface whatever
         * context they pass.
         */
        public static void loadTypeface(Context context) {
            if (FontHolder.typeface == null)
                FontHolder.typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
        }

        /**
         * One shared SRC_IN mode, set on the layer paint of each shape so that a layer's content
         * survives only where the layer beneath already has pixels.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Draws fourteen shapes, each as a shadow layer followed by a fill in strokeColor. Coordinates
     * are fixed pixel offsets reaching x 187.5 and y 157, so a smaller size clips them. brightness
     * and opacity are fractions in 0..1, and dual picks altShadow instead of shadow.
     */
    public static Bitmap render(PointF size, float strokeWidth, float brightness, boolean dual, float opacity) {
        // Casting truncates, so 99.9 gives 99 pixels. A size under 1 on either axis makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // Anchored at the origin, so bounding.left and bounding.top are 0 and each offset below is
        // an absolute pixel position.
        RectF bounding = new RectF(0f, 0f, size.x, size.y);

        // Not a copy: the style, color and flags set on eraser below stay on Shapes.fillPaint
        // after this method returns.
        final Paint eraser = Shapes.fillPaint;
        final BlurShadowConfig shadow1, shadow2;

        // The alpha works out to (int)(255 * 0) = 0, so this shadow color is fully transparent
        // black.
        Shapes.shadow.update(ColorUtils.withAlpha(Color.BLACK, (int)(255f * 0f)), 3f, 3f, 5f);

        shadow1 = Shapes.shadow;
        // altShadow is not updated here and keeps whatever it was last configured with.
        shadow2 = Shapes.altShadow;

        // Red comes from applyColorAndScale, green is brightness * 255 and blue is opacity * 255,
        // each truncated, so brightness 0.5 gives 127. Inputs outside 0..1 give components outside
        // 0..255. Red always derives from altShadow, whichever shadow dual picks.
        int strokeColor = Color.argb(
                255,
                (int)DrawHelper.applyColorAndScale(
                        Color.BLACK,
                        191,
                        shadow2,
                        1f,
                        1.0f,
                        0.0f,
                        strokeWidth,
                        255f),
                (int)(brightness * 255f),
                (int)(opacity * 255f));

        final BlurShadowConfig shadow;

        // dual switches only which shadow's offset, paint settings and color the blocks below use.
        if (dual) {
            shadow = shadow2;
        }
        else {
            shadow = shadow1;
        }

        // Each shape: its shadow drawn in a layer, then the shape filled with strokeColor.
        {

            RectF bounds = Shapes.bounds1;
            // A 48 by 48 square, so the oval is a circle of diameter 48 centered at (65, 95). The
            // bars and quads that follow are placed around this center.
            bounds.set(bounding.left + 41f, bounding.top + 71f, bounding.left + 89f, bounding.top + 119f);

            Path path = Shapes.path1;
            path.reset();
            DrawHelper.addOvalAndReset(path, bounds, Path.Direction.CW, eraser, 1);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            // Opens an offscreen layer at full alpha. The translation shifts everything drawn
            // afterwards on this canvas by the shadow offset, including the fill at the end of
            // this block.
            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            // Copies eraser into layerPaint so that applyTo changes the copy. eraser keeps its own
            // settings for the fill.
            drawn.set(eraser);
            shadow.applyTo(drawn);

            // Drawn before the xfermode is set, so the shadow path composites normally.
            canvas.drawPath(path, drawn);

            // Must come after the shadow draw and before saveLayer. The next layer takes this
            // paint, so its content is composited SRC_IN onto the shadow pixels.
            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            // Under SRC_IN, whatever this puts into the inner layer in shadow.color is kept only
            // where the shadow path left pixels below.
            DrawHelper.clearCanvas(canvas, shadow.color);

            // The fill goes into the inner SRC_IN layer, after the shadow color.
            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds2;
            // A 7 by 28 bar above the circle. bounds3 mirrors it about y = 95, the circle's center
            // row: 33 + 157 = 61 + 129 = 190.
            bounds.set(bounding.left + 62f, bounding.top + 33f, bounding.left + 69f, bounding.top + 61f);

            Path path = Shapes.path2;
            path.reset();

            path.moveTo(bounds.left, bounds.top);
            path.lineTo(bounds.right, bounds.top);
            path.lineTo(bounds.right, bounds.bottom);
            DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, eraser, 1);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds3;
            bounds.set(bounding.left + 62f, bounding.top + 129f, bounding.left + 69f, bounding.top + 157f);

            Path path = Shapes.path3;
            path.reset();

            path.moveTo(bounds.left, bounds.top);
            path.lineTo(bounds.right, bounds.top);
            path.lineTo(bounds.right, bounds.bottom);
            DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, eraser, 1);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds4;

            // Math.floor puts the edge on a whole pixel. right repeats the same floored expression
            // plus 20, so these bounds are always exactly 20 wide.
            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.46471f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.2454f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.46471f, 0.5f)) + 20f;
            DrawHelper.setBoundsWithHeight(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.2454f, 0.5f)), 27f, bounds, left, top, right);


            Path path = Shapes.path4;
            path.reset();

            // Four points with no close(). A filled path is closed implicitly, so this draws a
            // quadrilateral. path7 mirrors it about y = 95 (64 + 126 = 190, 40 + 150 = 190), and
            // path9 mirrors it about x = 65.5 (79 + 52 = 131, 93 + 38 = 131).
            path.moveTo(bounding.left + 79f, bounding.top + 64f);
            path.lineTo(bounding.left + 93f, bounding.top + 40f);
            path.lineTo(bounding.left + 99f, bounding.top + 44f);
            path.lineTo(bounding.left + 85f, bounding.top + 67f);

            // Clears the color, style and xfermode left on eraser by the previous block, then
            // makes anti-aliasing the only flag. The copy into layerPaint therefore starts from a
            // default fill.
            eraser.reset();
            eraser.setFlags(Paint.ANTI_ALIAS_FLAG);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds5;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.57317f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.36095f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.57317f, 0.5f)) + 26f;
            DrawHelper.setBoundsWithHeight(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.36095f, 0.5f)), 21f, bounds, left, top, right);


            Path path = Shapes.path5;
            path.reset();

            // path8 mirrors these points about y = 94.5: 77.58 + 111.42 = 189 and 61 + 128 = 189.
            path.moveTo(bounding.left + 94f, bounding.top + 77.58f);
            path.lineTo(bounding.left + 116.75f, bounding.top + 61f);
            path.lineTo(bounding.left + 120f, bounding.top + 66.53f);
            path.lineTo(bounding.left + 98.33f, bounding.top + 82f);

            eraser.reset();
            eraser.setFlags(Paint.ANTI_ALIAS_FLAG);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds6;
            // A 28 by 6 bar to the right of the circle. bounds11 (x 3..31) mirrors it about x =
            // 65: 99 + 31 = 127 + 3 = 130.
            bounds.set(bounding.left + 99f, bounding.top + 92f, bounding.left + 127f, bounding.top + 98f);

            Path path = Shapes.path6;
            path.reset();

            path.moveTo(bounds.left, bounds.top);
            path.lineTo(bounds.right, bounds.top);
            path.lineTo(bounds.right, bounds.bottom);
            DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, eraser, 1);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds7;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.46471f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.7546f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.46471f, 0.5f)) + 20f;
            DrawHelper.setBoundsWithHeight(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.7546f, 0.5f)), 27f, bounds, left, top, right);


            Path path = Shapes.path7;
            path.reset();

            path.moveTo(bounding.left + 79f, bounding.top + 126f);
            path.lineTo(bounding.left + 93f, bounding.top + 150f);
            path.lineTo(bounding.left + 99f, bounding.top + 146f);
            path.lineTo(bounding.left + 85f, bounding.top + 123f);

            eraser.reset();
            eraser.setFlags(Paint.ANTI_ALIAS_FLAG);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds8;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.57317f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.63314f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.57317f, 0.5f)) + 26f;
            DrawHelper.setBoundsWithHeight(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.63314f, 0.5f)), 21f, bounds, left, top, right);


            Path path = Shapes.path8;
            path.reset();

            path.moveTo(bounding.left + 94f, bounding.top + 111.42f);
            path.lineTo(bounding.left + 116.75f, bounding.top + 128f);
            path.lineTo(bounding.left + 120f, bounding.top + 122.47f);
            path.lineTo(bounding.left + 98.33f, bounding.top + 107f);

            eraser.reset();
            eraser.setFlags(Paint.ANTI_ALIAS_FLAG);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds9;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.18824f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.2454f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.18824f, 0.5f)) + 20f;
            DrawHelper.setBoundsWithHeight(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.2454f, 0.5f)), 27f, bounds, left, top, right);


            Path path = Shapes.path9;
            path.reset();

            path.moveTo(bounding.left + 52f, bounding.top + 64f);
            path.lineTo(bounding.left + 38f, bounding.top + 40f);
            path.lineTo(bounding.left + 32f, bounding.top + 44f);
            path.lineTo(bounding.left + 46f, bounding.top + 67f);

            eraser.reset();
            eraser.setFlags(Paint.ANTI_ALIAS_FLAG);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds10;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.07317f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.36686f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.07317f, 0.5f)) + 26f;
            DrawHelper.setBoundsWithHeight(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.36686f, 0.5f)), 21f, bounds, left, top, right);


            Path path = Shapes.path10;
            path.reset();

            path.moveTo(bounding.left + 38f, bounding.top + 78.58f);
            path.lineTo(bounding.left + 15.25f, bounding.top + 62f);
            path.lineTo(bounding.left + 12f, bounding.top + 67.53f);
            path.lineTo(bounding.left + 33.67f, bounding.top + 83f);

            eraser.reset();
            eraser.setFlags(Paint.ANTI_ALIAS_FLAG);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds11;
            bounds.set(bounding.left + 3f, bounding.top + 92f, bounding.left + 31f, bounding.top + 98f);

            Path path = Shapes.path11;
            path.reset();

            path.moveTo(bounds.left, bounds.top);
            path.lineTo(bounds.right, bounds.top);
            path.lineTo(bounds.right, bounds.bottom);
            DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, eraser, 1);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds12;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.18235f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.74847f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.18235f, 0.5f)) + 20f;
            DrawHelper.setBoundsWithHeight(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.74847f, 0.5f)), 27f, bounds, left, top, right);


            Path path = Shapes.path12;
            path.reset();

            path.moveTo(bounding.left + 31f, bounding.top + 146f);
            path.lineTo(bounding.left + 45f, bounding.top + 122f);
            path.lineTo(bounding.left + 51f, bounding.top + 126f);
            path.lineTo(bounding.left + 37f, bounding.top + 149f);

            eraser.reset();
            eraser.setFlags(Paint.ANTI_ALIAS_FLAG);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds13;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.07927f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.63314f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.07927f, 0.5f)) + 26f;
            DrawHelper.setBoundsWithHeight(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.63314f, 0.5f)), 21f, bounds, left, top, right);


            Path path = Shapes.path13;
            path.reset();

            path.moveTo(bounding.left + 39f, bounding.top + 111.42f);
            path.lineTo(bounding.left + 16.25f, bounding.top + 128f);
            path.lineTo(bounding.left + 13f, bounding.top + 122.47f);
            path.lineTo(bounding.left + 34.67f, bounding.top + 107f);

            eraser.reset();
            eraser.setFlags(Paint.ANTI_ALIAS_FLAG);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            RectF bounds = Shapes.bounds14;
            // Matches the outer extent of path14: x 127.5..187.5 and y 64.5..127.5.
            bounds.set(bounding.left + 127.5f, bounding.top + 64.5f, bounding.left + 187.5f, bounding.top + 127.5f);

            Path path = Shapes.path14;
            path.reset();

            // The first contour is a small triangle. Its signed area is about -204.5, while the
            // outer contour's is +1950. The triangle therefore winds the other way and is cut out
            // as a hole under both winding and even-odd fill.
            path.moveTo(bounding.left + 158.5f, bounding.top + 76.5f);
            path.lineTo(bounding.left + 149.5f, bounding.top + 102.5f);
            path.lineTo(bounding.left + 165.5f, bounding.top + 102.5f);
            path.lineTo(bounding.left + 158.5f, bounding.top + 77.5f);
            path.lineTo(bounding.left + 158.5f, bounding.top + 76.5f);
            path.close();
            path.moveTo(bounding.left + 165.5f, bounding.top + 64.5f);
            // Both control points equal the end points, so this cubic is a straight edge from
            // (165.5, 64.5) to (187.5, 127.5).
            path.cubicTo(bounding.left + 165.5f, bounding.top + 64.5f, bounding.left + 187.5f, bounding.top + 127.5f, bounding.left + 187.5f, bounding.top + 127.5f);
            path.lineTo(bounding.left + 173.5f, bounding.top + 127.5f);
            path.lineTo(bounding.left + 169.5f, bounding.top + 112.5f);
            path.lineTo(bounding.left + 146.5f, bounding.top + 112.5f);
            path.lineTo(bounding.left + 141.5f, bounding.top + 127.5f);
            path.lineTo(bounding.left + 127.5f, bounding.top + 127.5f);
            path.lineTo(bounding.left + 150.5f, bounding.top + 64.5f);
            path.lineTo(bounding.left + 165.5f, bounding.top + 64.5f);
            path.lineTo(bounding.left + 165.5f, bounding.top + 64.5f);
            path.close();

            eraser.reset();
            eraser.setFlags(Paint.ANTI_ALIAS_FLAG);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }

        return bitmap;
    }
}
