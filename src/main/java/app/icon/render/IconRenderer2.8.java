package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

/**
 * <p>
 * Responsible for rendering the app icons in certain colors
 *
 */
public class IconRenderer2 {

    /////////////////////////////////////////////////////////////////////////
    // Types
    /////////////////////////////////////////////////////////////////////////

    public static class OrangeShapes{
        /**
         * Every field is one static instance shared by all calls and changed in place by each
         * render, so renders are expected to run one at a time, such as on a single drawing
         * thread.
         */
        public static Paint paint=new Paint();
        public static RectF rect1=new RectF();
        public static Path path1=new Path();
        public static RectF rect2=new RectF();
        public static Path path2=new Path();
        public static RectF rect3=new RectF();
        public static Path path3=new Path();
        public static RectF rect4=new RectF();
        public static Path path4=new Path();
        public static RectF rect5=new RectF();
        public static Path path5=new Path();
        public static RectF rect6=new RectF();
        public static Path path6=new Path();
        public static RectF rect7=new RectF();
        public static Path path7=new Path();
        public static RectF rect8=new RectF();
        public static Path path8=new Path();
    }

    public static class ClipShapes{
        public static Paint paint=new Paint();
        public static RectF rect1=new RectF();
        public static Path path1=new Path();
    }

    /**
     * Holds the paint, bounds and outlines used by renderOrangeIcon. Each pathN is rebuilt from
     * scratch on every call.
     */
    public static class FlagShapes{
        public static Paint paint=new Paint();
        public static RectF rect1=new RectF();
        public static Path path1=new Path();
        public static RectF rect2=new RectF();
        public static Path path2=new Path();
        public static RectF rect3=new RectF();
        public static Path path3=new Path();
        public static RectF rect4=new RectF();
        public static Path path4=new Path();
    }

    /**
     * Holds the paint, bounds and outlines used by renderGreenIcon2, with one rect and path pair
     * per bar.
     */
    public static class BoxShapes{
        public static Paint paint=new Paint();
        public static RectF rect1=new RectF();
        public static Path path1=new Path();
        public static RectF rect2=new RectF();
        public static Path path2=new Path();
        public static RectF rect3=new RectF();
        public static Path path3=new Path();
        public static RectF rect4=new RectF();
        public static Path path4=new Path();
        public static RectF rect5=new RectF();
        public static Path path5=new Path();
        public static RectF rect6=new RectF();
        public static Path path6=new Path();
        public static RectF rect7=new RectF();
        public static Path path7=new Path();
    }

    /**
     * Draws two horizontal bars and two slanted bars in opaque orange onto a new bitmap the size
     * of pageSize. Fractional sizes are truncated, so 48.9 by 48.9 gives a 48 by 48 bitmap. A size
     * under 1 on either axis truncates to 0 or less, and Bitmap.createBitmap throws. Pixels
     * outside the shapes stay transparent.
     */
    public static Bitmap renderOrangeIcon(PointF pageSize) {
        int orange=Color.argb(255, 255, 149, 0);
        Bitmap result = Bitmap.createBitmap(
                (int) pageSize.x, (int) pageSize.y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        // Every shape coordinate is measured from this rectangle, so the drawing scales with
        // pageSize.
        RectF rect = new RectF(0,0,pageSize.x,pageSize.y);

        Paint p = FlagShapes.paint;
        RectF bounds = FlagShapes.rect1;
        // Each edge is floored to a whole pixel so the bar lands on pixel boundaries. Both bars
        // use the same width fractions, so their left and right edges always line up.
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.15625f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.3375f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.84375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.3875f,0.5f)));
        Path path=FlagShapes.path1;
        // The path is static, so without this reset the previous call's outline would remain and
        // be drawn again along with this one.
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        // The outline runs clockwise from the top-left corner and ends at the bottom-left.
        DrawHelper.closeAt(path, bounds.left, bounds.bottom, p, 1);
        // Style and colour are set before every draw because the paint is public and shared, and
        // it may have been changed since the last call.
        p.setStyle(Paint.Style.FILL);
        p.setColor(orange);
        c.drawPath(path,p);

        p = FlagShapes.paint;
        bounds = FlagShapes.rect2;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.15625f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.61875f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.84375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.66875f,0.5f)));
        path=FlagShapes.path2;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.closeAt(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(orange);
        c.drawPath(path,p);

        p = FlagShapes.paint;
        bounds = FlagShapes.rect3;
        bounds.set(rect.left+41.5f,
                rect.top+16.5f,
                rect.left+70.5f,
                rect.top+144.5f);
        path=FlagShapes.path3;
        path.reset();
        // The corners are given as fractions of rect and trace a thin slanted quadrilateral. The
        // closing point repeats the first one.
        DrawHelper.moveToScaled(rect, 0.88979f, rect.top, path, DrawHelper.scaledWidth(rect, 0.25938f, rect.left));
        DrawHelper.lineToScaled(rect, 0.90312f, rect.top, path, DrawHelper.scaledWidth(rect, 0.30938f, rect.left));
        DrawHelper.lineToScaled(rect, 0.11646f, rect.top, path, DrawHelper.scaledWidth(rect, 0.44062f, rect.left));
        DrawHelper.lineToScaled(rect, 0.10312f, rect.top, path, DrawHelper.scaledWidth(rect, 0.39063f, rect.left));
        DrawHelper.closeAtScaled(rect, 0.88979f, rect.top, path, DrawHelper.scaledWidth(rect, 0.25938f, rect.left), p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(orange);
        c.drawPath(path,p);

        p = FlagShapes.paint;
        bounds = FlagShapes.rect4;
        bounds.set(rect.left+89f,
                rect.top+16f,
                rect.left+118f,
                rect.top+144f);
        path=FlagShapes.path4;
        path.reset();
        // This is a near copy of path3. Each width fraction is path3's plus about 0.297 (0.25938
        // to 0.55625), so the bar sits further right, and the other fractions differ only
        // slightly.
        DrawHelper.moveToScaled(rect, 0.88667f, rect.top, path, DrawHelper.scaledWidth(rect, 0.55625f, rect.left));
        DrawHelper.lineToScaled(rect, 0.9f, rect.top, path, DrawHelper.scaledWidth(rect, 0.60625f, rect.left));
        DrawHelper.lineToScaled(rect, 0.11333f, rect.top, path, DrawHelper.scaledWidth(rect, 0.7375f, rect.left));
        DrawHelper.lineToScaled(rect, 0.1f, rect.top, path, DrawHelper.scaledWidth(rect, 0.6875f, rect.left));
        DrawHelper.closeAtScaled(rect, 0.88667f, rect.top, path, DrawHelper.scaledWidth(rect, 0.55625f, rect.left), p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(orange);
        c.drawPath(path,p);

        return result;
    }

    /**
     * Draws seven green bars onto a new bitmap. The bars alternate between horizontal and vertical
     * and form one connected stepped line from the bottom left to the top right. Sizing follows
     * the same truncation rule as renderOrangeIcon, and untouched pixels stay transparent.
     */
    public static Bitmap renderGreenIcon2(PointF pageSize) {
        int green=Color.argb(255, 76, 217, 100);
        Bitmap result = Bitmap.createBitmap(
                (int) pageSize.x, (int) pageSize.y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        RectF rect = new RectF(0,0,pageSize.x,pageSize.y);

        Paint p = BoxShapes.paint;
        RectF bounds = BoxShapes.rect1;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.05625f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.775f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.325f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.825f,0.5f)));
        Path path=BoxShapes.path1;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.closeAt(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect2;
        // The right edge (0.325) and the bottom edge (0.825) repeat rect1's fractions, so after
        // flooring the two bars meet with no gap. A change to a shared fraction must be made in
        // both bars, or a seam or step appears.
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect, 0.275f, 0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.575f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.325f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.825f,0.5f)));
        path=BoxShapes.path2;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.closeAt(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect3;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.275f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.575f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.54375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.625f,0.5f)));
        path=BoxShapes.path3;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.closeAt(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect4;
        // The same joining rule applies here: 0.54375 and 0.625 are shared with rect3, and the top
        // fraction 0.375 is shared with rect5.
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.49375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect, 0.375f, 0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.54375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.625f,0.5f)));
        path=BoxShapes.path4;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.closeAt(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect5;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect, 0.49375f, 0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect, 0.375f, 0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.74375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.425f,0.5f)));
        path=BoxShapes.path5;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.closeAt(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect6;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect, 0.69375f, 0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect, 0.175f, 0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.74375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.425f,0.5f)));
        path=BoxShapes.path6;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.closeAt(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect7;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect, 0.69375f, 0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect, 0.175f, 0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.94375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.225f,0.5f)));
        path=BoxShapes.path7;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.closeAt(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        return result;
    }
}
