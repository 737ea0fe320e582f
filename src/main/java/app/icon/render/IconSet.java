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
 * Renders one icon: a center disc, four arrows, eight small squares and four corner brackets, all
 * filled in one color. Positions are fractions of the requested size, so the same layout scales to
 * any bitmap.
 */
public class IconSet {

    /**
     * @param baseR 0..1
     * @param baseG 0..1
     * @param baseB 0..1
     */
    public static Bitmap renderIcon2(PointF size, float baseR, float baseG, float baseB) {
        Bitmap bm;
        Canvas c;
        Paint p;
        RectF b;
        Path path;
        RectF r;

        // The size is truncated to whole pixels, so 64.9 x 64.9 gives a 64 x 64 bitmap.
        // Bitmap.createBitmap throws IllegalArgumentException when either side ends up 0 or less,
        // which includes any size below 1.
        bm = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        c = new Canvas(bm);
        // r keeps the unrounded size. With a fractional size, shapes placed at the far edge can
        // reach up to one pixel past the bitmap and are clipped.
        r = new RectF(0, 0, size.x, size.y);
        // The same paint is used for every shape, so its style and color are set again right
        // before each draw.
        p = ShapeCache.getPaint();
        // Each channel is scaled to 0..255 and truncated, so 0.5 gives 127 and only exactly 1.0
        // reaches 255. Alpha is always 255.
        int baseColor = Color.argb(255, (int) (baseR * 255f), (int) (baseG * 255f), (int) (255f * baseB));

        // center circle
        b = ShapeCache.getCenterCircleBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.38667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.38667f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.61333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.61333f, 0.5f)));
        path = ShapeCache.getCenterCirclePath();
        // Paths come from ShapeCache and may still hold earlier segments. Resetting before
        // building keeps one call's outline from adding to the next.
        path.reset();
        DrawHelper.addOvalAndReset(path, b, Path.Direction.CW, p, 1);
        // Style and color are set after the helper, which is handed the paint, so the fill always
        // uses baseColor.
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // top arrow
        b = ShapeCache.getTopArrowBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.4f, 0.5f)), r.top + (float) Math.floor(r.height() * 0.13f) + 0.5f, r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.6f, 0.5f)), r.top + (float) Math.floor(r.height() * 0.28333f) + 0.5f);
        path = ShapeCache.getTopArrowPath();
        path.reset();
        // The top arrow is a triangle: apex at 0.13 on the center line, base at 0.245 between
        // 0.4134 and 0.5866, which are mirrored about 0.5.
        DrawHelper.moveToScaledNoNew(r, 0.13f, r.top, path, DrawHelper.scaledX(r, 0.5f, r.left));
        DrawHelper.lineToScaledNoNew(r, 0.245f, r.top, path, DrawHelper.scaledX(r, 0.5866f, r.left));
        DrawHelper.lineToScaledNoNew(r, 0.245f, r.top, path, DrawHelper.scaledX(r, 0.4134f, r.left));
        DrawHelper.closeScaledAndReset(r, 0.13f, r.top, path, DrawHelper.scaledX(r, 0.5f, r.left), p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // bottom arrow
        b = ShapeCache.getBottomArrowBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.4f, 0.5f)), r.top + (float) Math.floor(r.height() * 0.71667f) + 0.5f, r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.6f, 0.5f)), r.top + (float) Math.floor(r.height() * 0.87f) + 0.5f);
        path = ShapeCache.getBottomArrowPath();
        path.reset();
        // The fractions 0.87 and 0.755 are 1 - 0.13 and 1 - 0.245, mirroring the top arrow. The
        // base points are listed in reverse so both triangles wind the same way.
        DrawHelper.moveToScaledNoNew(r, 0.87f, r.top, path, DrawHelper.scaledX(r, 0.5f, r.left));
        DrawHelper.lineToScaledNoNew(r, 0.755f, r.top, path, DrawHelper.scaledX(r, 0.4134f, r.left));
        DrawHelper.lineToScaledNoNew(r, 0.755f, r.top, path, DrawHelper.scaledX(r, 0.5866f, r.left));
        DrawHelper.closeScaledAndReset(r, 0.87f, r.top, path, DrawHelper.scaledX(r, 0.5f, r.left), p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);


        // right arrow
        b = ShapeCache.getRightArrowBounds(); b.set(r.left+133, r.top+62, r.left+150, r.top+87);
        path = ShapeCache.getRightArrowPath();
        path.reset();
        DrawHelper.moveToScaledNoNew(r, 0.41333f, r.top, path, DrawHelper.scaledX(r, 0.88667f, r.left));
        DrawHelper.lineToScaledNoNew(r, 0.58f, r.top, path, DrawHelper.scaledX(r, 0.88667f, r.left));
        // The tip lies exactly on the right edge of r. The base at 0.88667 mirrors the left
        // arrow's 0.11333 (sum 1).
        DrawHelper.lineToScaledNoNew(r, 0.5f, r.top, path, r.left + r.width());
        DrawHelper.closeScaledSideAndReset(r, 0.41333f, r.top, path, DrawHelper.scaledX(r, 0.88667f, r.left), p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // left arrow
        b = ShapeCache.getLeftArrowBounds(); b.set(r.left, r.top+62, r.left+17, r.top+87);
        path = ShapeCache.getLeftArrowPath();
        path.reset();
        DrawHelper.moveToScaledNoNew(r, 0.41333f, r.top, path, DrawHelper.scaledX(r, 0.11333f, r.left));
        DrawHelper.lineToScaledNoNew(r, 0.58f, r.top, path, DrawHelper.scaledX(r, 0.11333f, r.left));
        // The left tip sits on r.left. The base spans 0.41333..0.58, and the tip is at 0.5.
        DrawHelper.lineToScaledNoNew(r, 0.5f, r.top, path, r.left);
        DrawHelper.closeScaledSideAndReset(r, 0.41333f, r.top, path, DrawHelper.scaledX(r, 0.11333f, r.left), p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // top center
        b = ShapeCache.getTopDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.46667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.28f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.53333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.34667f, 0.5f)));
        path = ShapeCache.getTopDotPath();
        path.reset();
        // Squares are traced clockwise from the top-left corner using b directly, so they keep the
        // floored pixel edges. Each side is 0.06667 of the size, about 10 px at 150.
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);
        // bottom center
        b = ShapeCache.getBottomDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.46667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.65333f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.53333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.72f, 0.5f)));
        path = ShapeCache.getBottomDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // right center
        b = ShapeCache.getRightDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.7f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.46f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.76667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.52667f, 0.5f)));
        path = ShapeCache.getRightDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // left center
        b = ShapeCache.getLeftDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.22667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.46f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.29333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.52667f, 0.5f)));
        path = ShapeCache.getLeftDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);


        // top left
        b = ShapeCache.getTopLeftDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.22667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.28f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.29333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.34667f, 0.5f)));
        path = ShapeCache.getTopLeftDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // bottom left
        b = ShapeCache.getBottomLeftDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.22667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.65333f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.29333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.72f, 0.5f)));
        path = ShapeCache.getBottomLeftDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // bottom right
        b = ShapeCache.getBottomRightDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.7f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.65333f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.76667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.72f, 0.5f)));
        path = ShapeCache.getBottomRightDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // top right
        b = ShapeCache.getTopRightDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.7f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.28f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledX(r, 0.76667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledY(r, 0.34667f, 0.5f)));
        path = ShapeCache.getTopRightDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);


        // corner brackets
        b = ShapeCache.getBracketsBounds(); b.set(r.left+2, r.top+22, r.left+148, r.top+127);
        path = ShapeCache.getBracketsPath();
        path.reset();
        // Four subpaths follow, one per corner bracket. Each is an L-shaped outline closed before
        // the next one starts, and all four are filled by the single drawPath at the end.
        DrawHelper.moveToScaledNoNew(r, 0.20193f, r.top, path, DrawHelper.scaledX(r, 0.38667f, r.left));
        DrawHelper.lineToScaledNoNew(r, 0.20193f, r.top, path, DrawHelper.scaledX(r, 0.07417f, r.left));
        // The start, control and end points share one x, so this cubic is a straight vertical
        // segment and the bracket corner stays square.
        path.cubicTo(DrawHelper.scaledX(r, 0.07417f, r.left), DrawHelper.scaledY(r, 0.20193f, r.top),
                DrawHelper.scaledX(r, 0.07417f, r.left), DrawHelper.scaledY(r, 0.28036f, r.top),
                DrawHelper.scaledX(r, 0.07417f, r.left), DrawHelper.scaledY(r, 0.38f, r.top));
        DrawHelper.lineToScaledNoNew(r, 0.38f, r.top, path, DrawHelper.scaledX(r, 0.01333f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.01333f, r.left), DrawHelper.scaledY(r, 0.25148f, r.top),
                DrawHelper.scaledX(r, 0.01333f, r.left), DrawHelper.scaledY(r, 0.14667f, r.top),
                DrawHelper.scaledX(r, 0.01333f, r.left), DrawHelper.scaledY(r, 0.14667f, r.top));
        DrawHelper.lineToScaledNoNew(r, 0.14667f, r.top, path, DrawHelper.scaledX(r, 0.38667f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.38667f, r.left), DrawHelper.scaledY(r, 0.16503f, r.top),
                DrawHelper.scaledX(r, 0.38667f, r.left), DrawHelper.scaledY(r, 0.18413f, r.top),
                DrawHelper.scaledX(r, 0.38667f, r.left), DrawHelper.scaledY(r, 0.20193f, r.top));
        path.close();
        // The top-right bracket mirrors the top-left one: 0.98667 = 1 - 0.01333, 0.92583 = 1 -
        // 0.07417 and 0.61333 = 1 - 0.38667.
        DrawHelper.moveToScaledNoNew(r, 0.14667f, r.top, path, DrawHelper.scaledX(r, 0.61334f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.61333f, r.left), DrawHelper.scaledY(r, 0.14667f, r.top),
                DrawHelper.scaledX(r, 0.97651f, r.left), DrawHelper.scaledY(r, 0.14667f, r.top),
                DrawHelper.scaledX(r, 0.98646f, r.left), DrawHelper.scaledY(r, 0.14667f, r.top));
        path.cubicTo(DrawHelper.scaledX(r, 0.98667f, r.left), DrawHelper.scaledY(r, 0.14668f, r.top),
                DrawHelper.scaledX(r, 0.98667f, r.left), DrawHelper.scaledY(r, 0.25513f, r.top),
                DrawHelper.scaledX(r, 0.98667f, r.left), DrawHelper.scaledY(r, 0.38667f, r.top));
        DrawHelper.lineToScaledNoNew(r, 0.38667f, r.top, path, DrawHelper.scaledX(r, 0.92583f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.92583f, r.left), DrawHelper.scaledY(r, 0.28388f, r.top),
                DrawHelper.scaledX(r, 0.92583f, r.left), DrawHelper.scaledY(r, 0.20193f, r.top),
                DrawHelper.scaledX(r, 0.92583f, r.left), DrawHelper.scaledY(r, 0.20193f, r.top));
        DrawHelper.lineToScaledNoNew(r, 0.20193f, r.top, path, DrawHelper.scaledX(r, 0.61333f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.61333f, r.left), DrawHelper.scaledY(r, 0.18413f, r.top),
                DrawHelper.scaledX(r, 0.61333f, r.left), DrawHelper.scaledY(r, 0.16503f, r.top),
                DrawHelper.scaledX(r, 0.61333f, r.left), DrawHelper.scaledY(r, 0.14667f, r.top));
        DrawHelper.lineToScaledNoNewClose(r, 0.14667f, r.top, path, DrawHelper.scaledX(r, 0.61334f, r.left));
        // The bottom-right bracket spans 0.61333..0.84667 vertically, mirroring the top brackets'
        // 0.14667..0.38667 about the middle.
        DrawHelper.moveToScaledNoNew(r, 0.84636f, r.top, path, DrawHelper.scaledX(r, 0.98667f, r.left));
        DrawHelper.lineToScaledNoNew(r, 0.84667f, r.top, path, DrawHelper.scaledX(r, 0.61333f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.61333f, r.left), DrawHelper.scaledY(r, 0.8313f, r.top),
                DrawHelper.scaledX(r, 0.61333f, r.left), DrawHelper.scaledY(r, 0.81192f, r.top),
                DrawHelper.scaledX(r, 0.61333f, r.left), DrawHelper.scaledY(r, 0.7914f, r.top));
        DrawHelper.lineToScaledNoNew(r, 0.7914f, r.top, path, DrawHelper.scaledX(r, 0.92583f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.92583f, r.left), DrawHelper.scaledY(r, 0.7914f, r.top),
                DrawHelper.scaledX(r, 0.92583f, r.left), DrawHelper.scaledY(r, 0.71298f, r.top),
                DrawHelper.scaledX(r, 0.92583f, r.left), DrawHelper.scaledY(r, 0.61333f, r.top));
        DrawHelper.lineToScaledNoNew(r, 0.61333f, r.top, path, DrawHelper.scaledX(r, 0.98667f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.98667f, r.left), DrawHelper.scaledY(r, 0.74185f, r.top),
                DrawHelper.scaledX(r, 0.98667f, r.left), DrawHelper.scaledY(r, 0.84667f, r.top),
                DrawHelper.scaledX(r, 0.98667f, r.left), DrawHelper.scaledY(r, 0.84667f, r.top));
        DrawHelper.lineToScaledNoNewClose(r, 0.84636f, r.top, path, DrawHelper.scaledX(r, 0.98667f, r.left));
        DrawHelper.moveToScaledNoNew(r, 0.60667f, r.top, path, DrawHelper.scaledX(r, 0.07417f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.07417f, r.left), DrawHelper.scaledY(r, 0.70945f, r.top),
                DrawHelper.scaledX(r, 0.07417f, r.left), DrawHelper.scaledY(r, 0.7914f, r.top),
                DrawHelper.scaledX(r, 0.07417f, r.left), DrawHelper.scaledY(r, 0.7914f, r.top));
        DrawHelper.lineToScaledNoNew(r, 0.7914f, r.top, path, DrawHelper.scaledX(r, 0.38667f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.38667f, r.left), DrawHelper.scaledY(r, 0.81192f, r.top),
                DrawHelper.scaledX(r, 0.38667f, r.left), DrawHelper.scaledY(r, 0.8313f, r.top),
                DrawHelper.scaledX(r, 0.38667f, r.left), DrawHelper.scaledY(r, 0.84667f, r.top));
        DrawHelper.lineToScaledNoNew(r, 0.84667f, r.top, path, DrawHelper.scaledX(r, 0.01333f, r.left));
        path.cubicTo(DrawHelper.scaledX(r, 0.01333f, r.left), DrawHelper.scaledY(r, 0.84667f, r.top),
                DrawHelper.scaledX(r, 0.01333f, r.left), DrawHelper.scaledY(r, 0.7382f, r.top),
                DrawHelper.scaledX(r, 0.01333f, r.left), DrawHelper.scaledY(r, 0.60667f, r.top));
        DrawHelper.closeScaledAndReset(r, 0.60667f, r.top, path, DrawHelper.scaledX(r, 0.07417f, r.left), p, 1);

        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);
        // A new bitmap is created on every call.
        return bm;
    }
}
