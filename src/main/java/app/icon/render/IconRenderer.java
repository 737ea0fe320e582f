package app.icon.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.draw.DrawHelper;

/**
 * Renders icons into new ARGB_8888 bitmaps. Both methods draw with shared static buffers, so calls
 * must not overlap.
 */
public class IconRenderer {

    /**
     * One Paint, RectF and Path reused by every createShapeBitmap call. Their state carries from
     * one call to the next, so each use resets or overwrites it first.
     */
    public static class HaloBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }

    /**
     * Reused by every createTextBitmap call. The lower and upper text blocks keep separate paints,
     * boxes and layout caches, so neither block's settings leak into the other.
     */
    public static class BadgeBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF lowerTextBounds = new RectF();
        public static TextPaint lowerTextPaint = new TextPaint();
        public static TextLayoutCache lowerLayoutBuilder = new TextLayoutCache();
        public static RectF upperTextBounds = new RectF();
        public static TextPaint upperTextPaint = new TextPaint();
        public static TextLayoutCache upperLayoutBuilder = new TextLayoutCache();
    }

    /**
     * r, g and b are channel values from 0 to 1. The outline is given as fraction pairs passed to
     * DrawHelper with bounds.
     */
    public static Bitmap createShapeBitmap(PointF dimension, float r, float g, float b) {
        // The casts truncate, so a dimension of 48.9 gives 48 pixels. Bitmap.createBitmap throws
        // if either side ends up 0 or less.
        Bitmap icon = Bitmap.createBitmap((int) dimension.x, (int) dimension.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        RectF bounds = new RectF(0f, 0f, dimension.x, dimension.y);

        /* fill */
        {
            Paint p = HaloBuffers.paint;
            // The int cast truncates rather than rounds, so 0.5 becomes 127, not 128. Alpha is
            // always fully opaque.
            int color = Color.argb(0xff, (int) (r*0xff), (int) (g*0xff), (int) (b*0xff));
            RectF area = HaloBuffers.bounds;
            area.set(21+bounds.left,17+bounds.top,129+bounds.left,133+bounds.top);
            Path path = HaloBuffers.path;
            // The path is shared, so without this reset the previous call's outline would be drawn
            // again.
            path.reset();
            float moveX1 = DrawHelper.scaledWidth(bounds,0.58f,bounds.left);
            // First subpath: an open ring of cubic curves with a straight joining segment, closed
            // back to this start point.
            DrawHelper.moveToScaled(bounds,0.17559f,bounds.top,path,moveX1);
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.74032f,bounds.left),DrawHelper.scaledHeight(bounds,0.21197f,bounds.top),DrawHelper.scaledWidth(bounds,0.86f,bounds.left),DrawHelper.scaledHeight(bounds,0.35534f,bounds.top),DrawHelper.scaledWidth(bounds,0.86f,bounds.left),DrawHelper.scaledHeight(bounds,0.52667f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.86f,bounds.left),DrawHelper.scaledHeight(bounds,0.72549f,bounds.top),DrawHelper.scaledWidth(bounds,0.69882f,bounds.left),DrawHelper.scaledHeight(bounds,0.88667f,bounds.top),DrawHelper.scaledWidth(bounds,0.5f,bounds.left),DrawHelper.scaledHeight(bounds,0.88667f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.30118f,bounds.left),DrawHelper.scaledHeight(bounds,0.88667f,bounds.top),DrawHelper.scaledWidth(bounds,0.14f,bounds.left),DrawHelper.scaledHeight(bounds,0.72549f,bounds.top),DrawHelper.scaledWidth(bounds,0.14f,bounds.left),DrawHelper.scaledHeight(bounds,0.52667f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.14f,bounds.left),DrawHelper.scaledHeight(bounds,0.46653f,bounds.top),DrawHelper.scaledWidth(bounds,0.15475f,bounds.left),DrawHelper.scaledHeight(bounds,0.40983f,bounds.top),DrawHelper.scaledWidth(bounds,0.18082f,bounds.left),DrawHelper.scaledHeight(bounds,0.36f,bounds.top));
            float lineX1 = DrawHelper.scaledWidth(bounds,0.26673f,bounds.left);
            DrawHelper.lineToScaled(bounds,0.36f,bounds.top,path,lineX1);
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.23312f,bounds.left),DrawHelper.scaledHeight(bounds,0.40696f,bounds.top),DrawHelper.scaledWidth(bounds,0.21333f,bounds.left),DrawHelper.scaledHeight(bounds,0.46451f,bounds.top),DrawHelper.scaledWidth(bounds,0.21333f,bounds.left),DrawHelper.scaledHeight(bounds,0.52667f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.21333f,bounds.left),DrawHelper.scaledHeight(bounds,0.68499f,bounds.top),DrawHelper.scaledWidth(bounds,0.34168f,bounds.left),DrawHelper.scaledHeight(bounds,0.81333f,bounds.top),DrawHelper.scaledWidth(bounds,0.5f,bounds.left),DrawHelper.scaledHeight(bounds,0.81333f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.65832f,bounds.left),DrawHelper.scaledHeight(bounds,0.81333f,bounds.top),DrawHelper.scaledWidth(bounds,0.78667f,bounds.left),DrawHelper.scaledHeight(bounds,0.68499f,bounds.top),DrawHelper.scaledWidth(bounds,0.78667f,bounds.left),DrawHelper.scaledHeight(bounds,0.52667f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.78667f,bounds.left),DrawHelper.scaledHeight(bounds,0.39611f,bounds.top),DrawHelper.scaledWidth(bounds,0.69939f,bounds.left),DrawHelper.scaledHeight(bounds,0.28594f,bounds.top),DrawHelper.scaledWidth(bounds,0.58f,bounds.left),DrawHelper.scaledHeight(bounds,0.25131f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.58f,bounds.left),DrawHelper.scaledHeight(bounds,0.22659f,bounds.top),DrawHelper.scaledWidth(bounds,0.58f,bounds.left),DrawHelper.scaledHeight(bounds,0.20032f,bounds.top),DrawHelper.scaledWidth(bounds,0.58f,bounds.left),DrawHelper.scaledHeight(bounds,0.17559f,bounds.top));
            path.close();
            float moveX2 = DrawHelper.scaledWidth(bounds,0.28f,bounds.left);
            // Second subpath: a four-point polygon that ends at its own start point.
            DrawHelper.moveToScaled(bounds,0.18f,bounds.top,path,moveX2);
            float lineX2 = DrawHelper.scaledWidth(bounds,0.40333f,bounds.left);
            DrawHelper.lineToScaled(bounds,0.35667f,bounds.top,path,lineX2);
            float lineX3 = DrawHelper.scaledWidth(bounds,0.35667f,bounds.left);
            DrawHelper.lineToScaled(bounds,0.39f,bounds.top,path,lineX3);
            float lineX4 = DrawHelper.scaledWidth(bounds,0.23f,bounds.left);
            DrawHelper.lineToScaled(bounds,0.21667f,bounds.top,path,lineX4);
            float closeX1 = DrawHelper.scaledWidth(bounds,0.28f,bounds.left);
            DrawHelper.lineToScaledClose(bounds,0.18f,bounds.top,path,closeX1);
            float moveX3 = DrawHelper.scaledWidth(bounds,0.50667f,bounds.left);
            // Third subpath: a closed loop of four cubic segments that starts and ends at the same
            // point.
            DrawHelper.moveToScaled(bounds,0.17667f,bounds.top,path,moveX3);
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.50667f,bounds.left),DrawHelper.scaledHeight(bounds,0.21164f,bounds.top),DrawHelper.scaledWidth(bounds,0.47831f,bounds.left),DrawHelper.scaledHeight(bounds,0.24f,bounds.top),DrawHelper.scaledWidth(bounds,0.44333f,bounds.left),DrawHelper.scaledHeight(bounds,0.24f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.40836f,bounds.left),DrawHelper.scaledHeight(bounds,0.24f,bounds.top),DrawHelper.scaledWidth(bounds,0.38f,bounds.left),DrawHelper.scaledHeight(bounds,0.21164f,bounds.top),DrawHelper.scaledWidth(bounds,0.38f,bounds.left),DrawHelper.scaledHeight(bounds,0.17667f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.38f,bounds.left),DrawHelper.scaledHeight(bounds,0.14169f,bounds.top),DrawHelper.scaledWidth(bounds,0.40836f,bounds.left),DrawHelper.scaledHeight(bounds,0.11333f,bounds.top),DrawHelper.scaledWidth(bounds,0.44333f,bounds.left),DrawHelper.scaledHeight(bounds,0.11333f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.47831f,bounds.left),DrawHelper.scaledHeight(bounds,0.11333f,bounds.top),DrawHelper.scaledWidth(bounds,0.50667f,bounds.left),DrawHelper.scaledHeight(bounds,0.14169f,bounds.top),DrawHelper.scaledWidth(bounds,0.50667f,bounds.left),DrawHelper.scaledHeight(bounds,0.17667f,bounds.top));
            DrawHelper.closeAndReset(path,p,1);
            // Style and color are set after closeAndReset, so nothing that call does to p can
            // override them before drawing.
            p.setStyle(Paint.Style.FILL);
            p.setColor(color);
            canvas.drawPath(path,p);
        }

        return icon;
    }

    /**
     * Draws the same outline layout as createShapeBitmap, then two centered text blocks in the
     * same color. context is used only to load the font asset. textSize is in pixels and does not
     * scale with dimension.
     */
    public static Bitmap createTextBitmap(Context context, PointF dimension, float r, float g, float b, float textSize, String lowerText, String upperText){

        Bitmap icon = Bitmap.createBitmap((int) dimension.x, (int) dimension.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(icon);
        RectF bounds = new RectF(0f, 0f, dimension.x, dimension.y);

        /* fill */
        {
            Paint p = BadgeBuffers.paint;
            int color = Color.argb(0xff, (int) (r*0xff), (int) (g*0xff), (int) (b*0xff));
            RectF area = BadgeBuffers.bounds;
            area.set(2.07f+bounds.left,2.07f+bounds.top,97.41f+bounds.left,105.7f+bounds.top);
            Path path = BadgeBuffers.path;
            // The path is shared across calls, so it must be cleared before the new outline is
            // built.
            path.reset();
            float moveX1 = DrawHelper.scaledWidth(bounds,0.4219f,bounds.left);
            DrawHelper.moveToScaled(bounds,0.07283f,bounds.top,path,moveX1);
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.57034f,bounds.left),DrawHelper.scaledHeight(bounds,0.10691f,bounds.top),DrawHelper.scaledWidth(bounds,0.68116f,bounds.left),DrawHelper.scaledHeight(bounds,0.24126f,bounds.top),DrawHelper.scaledWidth(bounds,0.68116f,bounds.left),DrawHelper.scaledHeight(bounds,0.4018f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.68116f,bounds.left),DrawHelper.scaledHeight(bounds,0.5881f,bounds.top),DrawHelper.scaledWidth(bounds,0.53192f,bounds.left),DrawHelper.scaledHeight(bounds,0.73913f,bounds.top),DrawHelper.scaledWidth(bounds,0.34783f,bounds.left),DrawHelper.scaledHeight(bounds,0.73913f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.16373f,bounds.left),DrawHelper.scaledHeight(bounds,0.73913f,bounds.top),DrawHelper.scaledWidth(bounds,0.01449f,bounds.left),DrawHelper.scaledHeight(bounds,0.5881f,bounds.top),DrawHelper.scaledWidth(bounds,0.01449f,bounds.left),DrawHelper.scaledHeight(bounds,0.4018f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.01449f,bounds.left),DrawHelper.scaledHeight(bounds,0.34545f,bounds.top),DrawHelper.scaledWidth(bounds,0.02815f,bounds.left),DrawHelper.scaledHeight(bounds,0.29232f,bounds.top),DrawHelper.scaledWidth(bounds,0.05229f,bounds.left),DrawHelper.scaledHeight(bounds,0.24563f,bounds.top));
            float lineX1 = DrawHelper.scaledWidth(bounds,0.13184f,bounds.left);
            DrawHelper.lineToScaled(bounds,0.24563f,bounds.top,path,lineX1);
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.10071f,bounds.left),DrawHelper.scaledHeight(bounds,0.28963f,bounds.top),DrawHelper.scaledWidth(bounds,0.08239f,bounds.left),DrawHelper.scaledHeight(bounds,0.34355f,bounds.top),DrawHelper.scaledWidth(bounds,0.08239f,bounds.left),DrawHelper.scaledHeight(bounds,0.4018f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.08239f,bounds.left),DrawHelper.scaledHeight(bounds,0.55015f,bounds.top),DrawHelper.scaledWidth(bounds,0.20123f,bounds.left),DrawHelper.scaledHeight(bounds,0.67041f,bounds.top),DrawHelper.scaledWidth(bounds,0.34783f,bounds.left),DrawHelper.scaledHeight(bounds,0.67041f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.49442f,bounds.left),DrawHelper.scaledHeight(bounds,0.67041f,bounds.top),DrawHelper.scaledWidth(bounds,0.61326f,bounds.left),DrawHelper.scaledHeight(bounds,0.55015f,bounds.top),DrawHelper.scaledWidth(bounds,0.61326f,bounds.left),DrawHelper.scaledHeight(bounds,0.4018f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.61326f,bounds.left),DrawHelper.scaledHeight(bounds,0.27946f,bounds.top),DrawHelper.scaledWidth(bounds,0.53245f,bounds.left),DrawHelper.scaledHeight(bounds,0.17623f,bounds.top),DrawHelper.scaledWidth(bounds,0.4219f,bounds.left),DrawHelper.scaledHeight(bounds,0.14378f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.4219f,bounds.left),DrawHelper.scaledHeight(bounds,0.12062f,bounds.top),DrawHelper.scaledWidth(bounds,0.4219f,bounds.left),DrawHelper.scaledHeight(bounds,0.096f,bounds.top),DrawHelper.scaledWidth(bounds,0.4219f,bounds.left),DrawHelper.scaledHeight(bounds,0.07283f,bounds.top));
            path.close();
            float moveX2 = DrawHelper.scaledWidth(bounds,0.14412f,bounds.left);
            DrawHelper.moveToScaled(bounds,0.07696f,bounds.top,path,moveX2);
            float lineX2 = DrawHelper.scaledWidth(bounds,0.25832f,bounds.left);
            DrawHelper.lineToScaled(bounds,0.2425f,bounds.top,path,lineX2);
            float lineX3 = DrawHelper.scaledWidth(bounds,0.21511f,bounds.left);
            DrawHelper.lineToScaled(bounds,0.27374f,bounds.top,path,lineX3);
            float lineX4 = DrawHelper.scaledWidth(bounds,0.09783f,bounds.left);
            DrawHelper.lineToScaled(bounds,0.11132f,bounds.top,path,lineX4);
            float closeX1 = DrawHelper.scaledWidth(bounds,0.14412f,bounds.left);
            DrawHelper.lineToScaledClose(bounds,0.07696f,bounds.top,path,closeX1);
            float moveX3 = DrawHelper.scaledWidth(bounds,0.354f,bounds.left);
            DrawHelper.moveToScaled(bounds,0.07384f,bounds.top,path,moveX3);
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.354f,bounds.left),DrawHelper.scaledHeight(bounds,0.10661f,bounds.top),DrawHelper.scaledWidth(bounds,0.32774f,bounds.left),DrawHelper.scaledHeight(bounds,0.13318f,bounds.top),DrawHelper.scaledWidth(bounds,0.29536f,bounds.left),DrawHelper.scaledHeight(bounds,0.13318f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.26297f,bounds.left),DrawHelper.scaledHeight(bounds,0.13318f,bounds.top),DrawHelper.scaledWidth(bounds,0.23671f,bounds.left),DrawHelper.scaledHeight(bounds,0.10661f,bounds.top),DrawHelper.scaledWidth(bounds,0.23671f,bounds.left),DrawHelper.scaledHeight(bounds,0.07384f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.23671f,bounds.left),DrawHelper.scaledHeight(bounds,0.04106f,bounds.top),DrawHelper.scaledWidth(bounds,0.26297f,bounds.left),DrawHelper.scaledHeight(bounds,0.01449f,bounds.top),DrawHelper.scaledWidth(bounds,0.29536f,bounds.left),DrawHelper.scaledHeight(bounds,0.01449f,bounds.top));
            path.cubicTo(DrawHelper.scaledWidth(bounds,0.32774f,bounds.left),DrawHelper.scaledHeight(bounds,0.01449f,bounds.top),DrawHelper.scaledWidth(bounds,0.354f,bounds.left),DrawHelper.scaledHeight(bounds,0.04106f,bounds.top),DrawHelper.scaledWidth(bounds,0.354f,bounds.left),DrawHelper.scaledHeight(bounds,0.07384f,bounds.top));
            // As in createShapeBitmap, style and color come after this call so they are the values
            // actually used for drawing.
            DrawHelper.closeAndReset(path,p,1);
            p.setStyle(Paint.Style.FILL);
            p.setColor(color);
            canvas.drawPath(path,p);
        }

        /* lower text */
        {
            RectF area = BadgeBuffers.lowerTextBounds;
            // The right and bottom edges snap to whole pixels with floor(x + 0.5). A width of 99.5
            // gives 100 and 99.4 gives 99. This box shares its left edge with the upper box and
            // runs to the bitmap's bottom-right corner.
            area.set(bounds.left+(float) Math.floor(DrawHelper.scaledWidth(bounds,0.58741f,0.5f)), bounds.top +(float) Math.floor(DrawHelper.scaledHeight(bounds,0.65734f,0.5f)), bounds.left+(float) Math.floor(bounds.width()+0.5f), bounds.top +(float) Math.floor(bounds.height()+0.5f));
            TextPaint p = BadgeBuffers.lowerTextPaint;
            // The paint is shared, so reset clears the previous call's state. setFlags then leaves
            // anti-aliasing as the only flag.
            p.reset();
            p.setFlags(TextPaint.ANTI_ALIAS_FLAG);
            p.setColor(Color.argb(0xff, (int) (r*0xff), (int) (g*0xff), (int) (b*0xff)));
            // A new Typeface is created from the asset on every call, once for each text block.
            p.setTypeface(Typeface.createFromAsset(context.getAssets(),"Arial Bold.ttf"));
            p.setTextSize(textSize);

            // The layout width is the box width truncated to int. Text wider than that wraps and
            // is centered line by line.
            StaticLayout layout = BadgeBuffers.lowerLayoutBuilder.getLayout((int) area.width(), Layout.Alignment.ALIGN_CENTER,lowerText,p);
            // Saving the canvas scopes the clip and translation to this block. Without the restore
            // below, the upper text would be clipped to the lower box and shifted by its offset.
            canvas.save();
            // The clip is applied before translating, so it uses the box's bitmap coordinates.
            // Wrapped lines that run past the box are cut off.
            canvas.clipRect(area);
            // StaticLayout draws from the canvas origin, so the origin is moved to the box's
            // top-left corner.
            canvas.translate(area.left,area.top);
            layout.draw(canvas);
            canvas.restore();
        }

        /* upper text */
        {
            RectF area = BadgeBuffers.upperTextBounds;
            // This box runs from the top edge down to a fraction of the height, with edges snapped
            // the same way as the lower box.
            area.set(bounds.left+(float) Math.floor(DrawHelper.scaledWidth(bounds,0.58741f,0.5f)), bounds.top,bounds.left+(float) Math.floor(bounds.width()+0.5f), bounds.top +(float) Math.floor(DrawHelper.scaledHeight(bounds,0.34266f,0.5f)));
            TextPaint p = BadgeBuffers.upperTextPaint;
            // Resetting the shared paint keeps settings from the previous call out of this one.
            p.reset();
            p.setFlags(TextPaint.ANTI_ALIAS_FLAG);
            p.setColor(Color.argb(0xff, (int) (r*0xff), (int) (g*0xff), (int) (b*0xff)));
            p.setTypeface(Typeface.createFromAsset(context.getAssets(),"Arial Bold.ttf"));
            p.setTextSize(textSize);

            // Uses its own cache so the lower block's layout is not reused for different text.
            StaticLayout layout = BadgeBuffers.upperLayoutBuilder.getLayout((int) area.width(), Layout.Alignment.ALIGN_CENTER,upperText,p);
            // The save and restore isolate this block's clip and translation from the canvas state
            // left for the caller.
            canvas.save();
            canvas.clipRect(area);
            canvas.translate(area.left,area.top);
            layout.draw(canvas);
            canvas.restore();
        }

        return icon;
    }

}
