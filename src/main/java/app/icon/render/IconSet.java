/*
 * Renders a family of fixed-layout vector icons with the Android Canvas API, either into a new
 * ARGB_8888 bitmap (renderIcon2, render, renderIcon7) or straight onto a caller's canvas
 * (drawIcon4). Each drawing method takes its Paint, Path, RectF and BlurShadowConfig objects from
 * one of the nested static holder classes instead of allocating them. It empties every path with
 * reset before rebuilding it and paints each part as a solid fill in a color packed with
 * Color.argb from its arguments. render and renderIcon7 first draw each part in an offscreen layer
 * with a paint configured by a BlurShadowConfig and shifted by that config's offsets, then fill it
 * inside a second layer whose paint carries FontHolder's shared SRC_IN mode. Positions come either
 * from fractions of the target rectangle passed through DrawHelper or from fixed pixel offsets
 * from its top-left corner. Because the holder objects are static and overwritten on every call,
 * calls that draw through the same holder must not overlap.
 */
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
 * Holds only static members: four drawing methods and the holder classes whose shared objects they
 * reuse. The holder a method draws through decides which other code can disturb its state.
 * renderIcon2 and renderIcon7 both use ShapeCache, but different fields of it. render uses Shapes,
 * drawIcon4 uses IconPaintCache, and render and renderIcon7 both read FontHolder.srcInMode.
 */
public class IconSet {

    /**
     * @param baseR 0..1
     * @param baseG 0..1
     * @param baseB 0..1
     */
    public static Bitmap renderIcon2(PointF size, float baseR, float baseG, float baseB) {
        // Draws a 14-part icon into a new bitmap. The parts are a center oval (a circle when size
        // is square), four triangles pointing out from it toward the edges, eight small rectangles
        // in a ring around it, and one path holding four L-shaped corner pieces. Every part is
        // filled with the same Paint and the same opaque baseColor, so the icon comes out in one
        // flat color. Each part is rebuilt in its own ShapeCache Path and RectF, so a second call
        // must not start while one is still drawing.
        Bitmap bm;
        Canvas c;
        Paint p;
        RectF b;
        Path path;
        RectF r;

        // The casts truncate each dimension, so a size of 150.7 × 150.2 gives a 150 × 150 bitmap
        // while r below keeps the unrounded 150.7 × 150.2. A dimension below 1 truncates to 0, and
        // Bitmap.createBitmap then throws IllegalArgumentException.
        bm = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        c = new Canvas(bm);
        // r spans the full requested size from the origin, so r.left and r.top are 0 here. The
        // code still adds them to every coordinate, so each position is expressed relative to r's
        // corner.
        r = new RectF(0, 0, size.x, size.y);
        // The shared paint is not reset in this method. Apart from style and color, which are set
        // before every draw, it keeps whatever settings earlier users or the DrawHelper calls that
        // receive it left behind.
        p = ShapeCache.getPaint();
        // Each channel is its 0..1 argument times 255, truncated by the int cast: 1.0 gives 255,
        // 0.5 gives 127 (127.5 truncated), and 0.0 gives 0. Alpha is fixed at 255, so the fill
        // color itself is opaque.
        int baseColor = Color.argb(255, (int) (baseR * 255f), (int) (baseG * 255f), (int) (255f * baseB));

        // center circle
        b = ShapeCache.getCenterCircleBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.38667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.38667f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.61333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.61333f, 0.5f)));
        // The oval's box was set just above. Each edge fraction (0.38667 and 0.61333, which sum to
        // 1 and so sit symmetrically about 0.5) goes through scaledWidth or scaledHeight with 0.5f
        // as the third argument. The result is floored to a whole number and only then offset by
        // r.left or r.top, so the edges land on pixel boundaries.
        path = ShapeCache.getCenterCirclePath();
        // reset empties the shared path, which still holds this part from the previous call.
        // Without it the new oval would be appended to the old geometry and both would be filled.
        path.reset();
        // The oval is built from b, so the floored box decides its size: 0.61333 − 0.38667 =
        // 0.22666 of each dimension. The helper also receives the paint and the value 1.
        DrawHelper.addOvalAndReset(path, b, Path.Direction.CW, p, 1);
        // Style and color are set after the helper call that receives p and right before the draw,
        // so they are the values in force for this fill. Every later part repeats the pair in the
        // same position.
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // top arrow
        b = ShapeCache.getTopArrowBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.4f, 0.5f)), r.top + (float) Math.floor(r.height() * 0.13f) + 0.5f, r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.6f, 0.5f)), r.top + (float) Math.floor(r.height() * 0.28333f) + 0.5f);
        // Top triangle, as (x, y) fractions of r: the tip is at (0.5, 0.13) and the base corners
        // are at (0.5866, 0.245) and (0.4134, 0.245). The base is therefore centered on 0.5 with a
        // half-width of 0.0866 and lies below the tip, so the triangle points up.
        path = ShapeCache.getTopArrowPath();
        path.reset();
        // moveToScaled takes the vertical fraction with r.top as its origin, and an x position
        // already computed by scaledWidth from r.left. This call opens the contour at the tip.
        DrawHelper.moveToScaled(r, 0.13f, r.top, path, DrawHelper.scaledWidth(r, 0.5f, r.left));
        DrawHelper.lineToScaled(r, 0.245f, r.top, path, DrawHelper.scaledWidth(r, 0.5866f, r.left));
        DrawHelper.lineToScaled(r, 0.245f, r.top, path, DrawHelper.scaledWidth(r, 0.4134f, r.left));
        // The last vertex returns to the tip at (0.5, 0.13). A filled contour is closed back to
        // its start anyway, so the triangle fills the same whatever the helper does about closing.
        DrawHelper.lineToCloseAndReset(r, 0.13f, r.top, path, DrawHelper.scaledWidth(r, 0.5f, r.left), p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // bottom arrow
        b = ShapeCache.getBottomArrowBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.4f, 0.5f)), r.top + (float) Math.floor(r.height() * 0.71667f) + 0.5f, r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.6f, 0.5f)), r.top + (float) Math.floor(r.height() * 0.87f) + 0.5f);
        // Mirrors the top triangle about the horizontal midline: 1 − 0.13 = 0.87 for the tip and 1
        // − 0.245 = 0.755 for the base, with the same x fractions 0.5 and 0.5 ± 0.0866. The
        // triangle therefore points down toward the bottom edge.
        path = ShapeCache.getBottomArrowPath();
        path.reset();
        DrawHelper.moveToScaled(r, 0.87f, r.top, path, DrawHelper.scaledWidth(r, 0.5f, r.left));
        // The base corners run left then right here, the reverse of the top triangle's order. For
        // a single filled contour the direction does not change what is painted.
        DrawHelper.lineToScaled(r, 0.755f, r.top, path, DrawHelper.scaledWidth(r, 0.4134f, r.left));
        DrawHelper.lineToScaled(r, 0.755f, r.top, path, DrawHelper.scaledWidth(r, 0.5866f, r.left));
        DrawHelper.lineToCloseAndReset(r, 0.87f, r.top, path, DrawHelper.scaledWidth(r, 0.5f, r.left), p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);


        // right arrow
        b = ShapeCache.getRightArrowBounds(); b.set(r.left+133, r.top+62, r.left+150, r.top+87);
        // The box just set uses fixed pixel offsets from r's corner (133..150 across, 62..87 down)
        // rather than fractions, so it stays the same at every size.
        path = ShapeCache.getRightArrowPath();
        path.reset();
        // Right triangle: its base is the vertical edge at x 0.88667 from y 0.41333 to 0.58. Its
        // tip is at height 0.5 on r's right edge, r.left + r.width(), so the point reaches the
        // full width of r.
        DrawHelper.moveToScaled(r, 0.41333f, r.top, path, DrawHelper.scaledWidth(r, 0.88667f, r.left));
        DrawHelper.lineToScaled(r, 0.58f, r.top, path, DrawHelper.scaledWidth(r, 0.88667f, r.left));
        DrawHelper.lineToScaled(r, 0.5f, r.top, path, r.left + r.width());
        DrawHelper.lineToCloseAndReset(r, 0.41333f, r.top, path, DrawHelper.scaledWidth(r, 0.88667f, r.left), p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // left arrow
        b = ShapeCache.getLeftArrowBounds(); b.set(r.left, r.top+62, r.left+17, r.top+87);
        // Mirror of the right triangle about the vertical midline: the base is at 1 − 0.88667 =
        // 0.11333 and the tip at r.left, with the same y fractions 0.41333, 0.58 and 0.5. Its box
        // above again uses fixed pixels, 0..17 across and 62..87 down.
        path = ShapeCache.getLeftArrowPath();
        path.reset();
        DrawHelper.moveToScaled(r, 0.41333f, r.top, path, DrawHelper.scaledWidth(r, 0.11333f, r.left));
        DrawHelper.lineToScaled(r, 0.58f, r.top, path, DrawHelper.scaledWidth(r, 0.11333f, r.left));
        DrawHelper.lineToScaled(r, 0.5f, r.top, path, r.left);
        DrawHelper.lineToCloseAndReset(r, 0.41333f, r.top, path, DrawHelper.scaledWidth(r, 0.11333f, r.left), p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // top center
        b = ShapeCache.getTopDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.46667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.28f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.53333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.34667f, 0.5f)));
        // Top-middle rectangle, x 0.46667..0.53333 and y 0.28..0.34667. The eight rectangles sit
        // on a three-by-three grid with columns starting at 0.22667, 0.46667 and 0.7 and rows
        // starting at 0.28, 0.46 and 0.65333. Each cell is 0.06667 wide and tall, and the middle
        // cell, where the center oval is, is skipped.
        path = ShapeCache.getTopDotPath();
        path.reset();
        // The rectangle is traced from b's top-left through its top-right and bottom-right
        // corners. Because every edge of b was floored after scaling, all four corners fall on
        // whole pixels.
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        // This helper appends the last corner (b.left, b.bottom) and also receives p. Since a
        // filled contour closes back to (b.left, b.top), the result is exactly the rectangle b.
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);
        // bottom center
        b = ShapeCache.getBottomDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.46667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.65333f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.53333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.72f, 0.5f)));
        // Bottom-middle cell: same column as the top rectangle, rows 0.65333..0.72. It is drawn
        // into bounds7 and path7 through the named ShapeCache getters.
        path = ShapeCache.getBottomDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // right center
        b = ShapeCache.getRightDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.7f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.46f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.76667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.52667f, 0.5f)));
        // Right-middle cell: column 0.7..0.76667, row 0.46..0.52667, which is the same row as the
        // left-middle cell below, drawn into bounds8 and path8.
        path = ShapeCache.getRightDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // left center
        b = ShapeCache.getLeftDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.22667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.46f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.29333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.52667f, 0.5f)));
        // Left-middle cell: column 0.22667..0.29333 on the same row as the right-middle one.
        // 0.29333 + 0.7 = 0.99333, so the pair sits slightly left of symmetric about 0.5.
        path = ShapeCache.getLeftDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);


        // top left
        b = ShapeCache.getTopLeftDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.22667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.28f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.29333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.34667f, 0.5f)));
        // Top-left cell: the left column combined with the top row, 0.28..0.34667, drawn into
        // bounds10 and path10.
        path = ShapeCache.getTopLeftDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // bottom left
        b = ShapeCache.getBottomLeftDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.22667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.65333f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.29333f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.72f, 0.5f)));
        // Bottom-left cell: the left column combined with the bottom row, 0.65333..0.72, drawn
        // into bounds11 and path11.
        path = ShapeCache.getBottomLeftDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // bottom right
        b = ShapeCache.getBottomRightDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.7f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.65333f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.76667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.72f, 0.5f)));
        // Bottom-right cell: the right column 0.7..0.76667 combined with the bottom row, drawn
        // into bounds12 and path12.
        path = ShapeCache.getBottomRightDotPath();
        path.reset();
        path.moveTo(b.left, b.top);
        path.lineTo(b.right, b.top);
        path.lineTo(b.right, b.bottom);
        DrawHelper.lineToAndClose(path, b.left, b.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);

        // top right
        b = ShapeCache.getTopRightDotBounds(); b.set(r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.7f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.28f, 0.5f)), r.left + (float) Math.floor(DrawHelper.scaledWidth(r, 0.76667f, 0.5f)), r.top + (float) Math.floor(DrawHelper.scaledHeight(r, 0.34667f, 0.5f)));
        // Top-right cell, the last of the eight: the right column combined with the top row, drawn
        // into bounds13 and path13.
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
        // All four corner pieces go into this one path and are painted by a single drawPath, so
        // they share one color and one draw call. Each piece is an L-shaped outline made of
        // straight lines and of cubics whose control points lie on, or within a tiny fraction of,
        // the line to their end point. Those cubics therefore draw as straight or nearly straight
        // segments.
        path = ShapeCache.getBracketsPath();
        path.reset();
        // Top-left piece, as (x, y) fractions. It runs from (0.38667, 0.20193) left to (0.07417,
        // 0.20193), down to (0.07417, 0.38), out to (0.01333, 0.38), up to the outer corner
        // (0.01333, 0.14667), right to (0.38667, 0.14667) and down to the start. The arms are
        // 0.06084 thick across (0.07417 − 0.01333) and 0.05526 thick vertically (0.20193 −
        // 0.14667).
        DrawHelper.moveToScaled(r, 0.20193f, r.top, path, DrawHelper.scaledWidth(r, 0.38667f, r.left));
        DrawHelper.lineToScaled(r, 0.20193f, r.top, path, DrawHelper.scaledWidth(r, 0.07417f, r.left));
        // Every point of this cubic has x 0.07417, so it draws the straight inner vertical edge
        // from y 0.20193 down to 0.38.
        path.cubicTo(DrawHelper.scaledWidth(r, 0.07417f, r.left), DrawHelper.scaledHeight(r, 0.20193f, r.top),
                DrawHelper.scaledWidth(r, 0.07417f, r.left), DrawHelper.scaledHeight(r, 0.28036f, r.top),
                DrawHelper.scaledWidth(r, 0.07417f, r.left), DrawHelper.scaledHeight(r, 0.38f, r.top));
        DrawHelper.lineToScaled(r, 0.38f, r.top, path, DrawHelper.scaledWidth(r, 0.01333f, r.left));
        // The cubic ends on its own last control point at the outer corner (0.01333, 0.14667), and
        // all its points share x 0.01333, so it is a straight line up the outer left side.
        path.cubicTo(DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.25148f, r.top),
                DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.14667f, r.top),
                DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.14667f, r.top));
        DrawHelper.lineToScaled(r, 0.14667f, r.top, path, DrawHelper.scaledWidth(r, 0.38667f, r.left));
        path.cubicTo(DrawHelper.scaledWidth(r, 0.38667f, r.left), DrawHelper.scaledHeight(r, 0.16503f, r.top),
                DrawHelper.scaledWidth(r, 0.38667f, r.left), DrawHelper.scaledHeight(r, 0.18413f, r.top),
                DrawHelper.scaledWidth(r, 0.38667f, r.left), DrawHelper.scaledHeight(r, 0.20193f, r.top));
        // close ends the top-left piece explicitly. The following moveTo then opens the next piece
        // as a separate contour in the same path.
        path.close();
        // The top-right piece mirrors the top-left one about x = 0.5 (1 − 0.01333 = 0.98667, 1 −
        // 0.07417 = 0.92583, 1 − 0.38667 = 0.61333). It keeps the same top edge, 0.14667, and
        // inner edge, 0.20193, but its vertical arm reaches 0.38667 instead of 0.38. It starts at
        // x 0.61334, a hair right of the 0.61333 it later comes back through.
        DrawHelper.moveToScaled(r, 0.14667f, r.top, path, DrawHelper.scaledWidth(r, 0.61334f, r.left));
        // This cubic and the next turn the outer corner near (0.98667, 0.14667). The first runs
        // along the top edge to x 0.98646, and the second drops down the outer side to y 0.38667.
        path.cubicTo(DrawHelper.scaledWidth(r, 0.61333f, r.left), DrawHelper.scaledHeight(r, 0.14667f, r.top),
                DrawHelper.scaledWidth(r, 0.97651f, r.left), DrawHelper.scaledHeight(r, 0.14667f, r.top),
                DrawHelper.scaledWidth(r, 0.98646f, r.left), DrawHelper.scaledHeight(r, 0.14667f, r.top));
        path.cubicTo(DrawHelper.scaledWidth(r, 0.98667f, r.left), DrawHelper.scaledHeight(r, 0.14668f, r.top),
                DrawHelper.scaledWidth(r, 0.98667f, r.left), DrawHelper.scaledHeight(r, 0.25513f, r.top),
                DrawHelper.scaledWidth(r, 0.98667f, r.left), DrawHelper.scaledHeight(r, 0.38667f, r.top));
        // The short horizontal step across the arm's width, from the outer side 0.98667 to the
        // inner side 0.92583, at the arm's lower end.
        DrawHelper.lineToScaled(r, 0.38667f, r.top, path, DrawHelper.scaledWidth(r, 0.92583f, r.left));
        path.cubicTo(DrawHelper.scaledWidth(r, 0.92583f, r.left), DrawHelper.scaledHeight(r, 0.28388f, r.top),
                DrawHelper.scaledWidth(r, 0.92583f, r.left), DrawHelper.scaledHeight(r, 0.20193f, r.top),
                DrawHelper.scaledWidth(r, 0.92583f, r.left), DrawHelper.scaledHeight(r, 0.20193f, r.top));
        DrawHelper.lineToScaled(r, 0.20193f, r.top, path, DrawHelper.scaledWidth(r, 0.61333f, r.left));
        path.cubicTo(DrawHelper.scaledWidth(r, 0.61333f, r.left), DrawHelper.scaledHeight(r, 0.18413f, r.top),
                DrawHelper.scaledWidth(r, 0.61333f, r.left), DrawHelper.scaledHeight(r, 0.16503f, r.top),
                DrawHelper.scaledWidth(r, 0.61333f, r.left), DrawHelper.scaledHeight(r, 0.14667f, r.top));
        // The closing helper adds the last point back at the start, (0.61334, 0.14667). The
        // moveToScaled after it opens the bottom-right piece as a new contour.
        DrawHelper.lineToScaledClose(r, 0.14667f, r.top, path, DrawHelper.scaledWidth(r, 0.61334f, r.left));
        // Bottom-right piece: outer corner (0.98667, 0.84667), inner corner (0.92583, 0.7914),
        // horizontal arm reaching left to x 0.61333 and vertical arm reaching up to y 0.61333. Its
        // start y, 0.84636, sits 0.00031 above the outer bottom edge at 0.84667.
        DrawHelper.moveToScaled(r, 0.84636f, r.top, path, DrawHelper.scaledWidth(r, 0.98667f, r.left));
        DrawHelper.lineToScaled(r, 0.84667f, r.top, path, DrawHelper.scaledWidth(r, 0.61333f, r.left));
        // Every point here has x 0.61333, so the cubic is the straight left end of the bottom arm,
        // rising from 0.84667 to the arm's inner edge at 0.7914.
        path.cubicTo(DrawHelper.scaledWidth(r, 0.61333f, r.left), DrawHelper.scaledHeight(r, 0.8313f, r.top),
                DrawHelper.scaledWidth(r, 0.61333f, r.left), DrawHelper.scaledHeight(r, 0.81192f, r.top),
                DrawHelper.scaledWidth(r, 0.61333f, r.left), DrawHelper.scaledHeight(r, 0.7914f, r.top));
        DrawHelper.lineToScaled(r, 0.7914f, r.top, path, DrawHelper.scaledWidth(r, 0.92583f, r.left));
        path.cubicTo(DrawHelper.scaledWidth(r, 0.92583f, r.left), DrawHelper.scaledHeight(r, 0.7914f, r.top),
                DrawHelper.scaledWidth(r, 0.92583f, r.left), DrawHelper.scaledHeight(r, 0.71298f, r.top),
                DrawHelper.scaledWidth(r, 0.92583f, r.left), DrawHelper.scaledHeight(r, 0.61333f, r.top));
        DrawHelper.lineToScaled(r, 0.61333f, r.top, path, DrawHelper.scaledWidth(r, 0.98667f, r.left));
        path.cubicTo(DrawHelper.scaledWidth(r, 0.98667f, r.left), DrawHelper.scaledHeight(r, 0.74185f, r.top),
                DrawHelper.scaledWidth(r, 0.98667f, r.left), DrawHelper.scaledHeight(r, 0.84667f, r.top),
                DrawHelper.scaledWidth(r, 0.98667f, r.left), DrawHelper.scaledHeight(r, 0.84667f, r.top));
        // The closing point repeats the start (0.98667, 0.84636), which ends the bottom-right
        // piece before the bottom-left one is opened.
        DrawHelper.lineToScaledClose(r, 0.84636f, r.top, path, DrawHelper.scaledWidth(r, 0.98667f, r.left));
        // Bottom-left piece: the x mirror of the bottom-right one (outer side 0.01333, inner side
        // 0.07417, arm end 0.38667). Its vertical arm reaches up to 0.60667 rather than 0.61333.
        // The contour starts at the top of the inner edge and comes back there through the final
        // helper, which also receives p.
        DrawHelper.moveToScaled(r, 0.60667f, r.top, path, DrawHelper.scaledWidth(r, 0.07417f, r.left));
        path.cubicTo(DrawHelper.scaledWidth(r, 0.07417f, r.left), DrawHelper.scaledHeight(r, 0.70945f, r.top),
                DrawHelper.scaledWidth(r, 0.07417f, r.left), DrawHelper.scaledHeight(r, 0.7914f, r.top),
                DrawHelper.scaledWidth(r, 0.07417f, r.left), DrawHelper.scaledHeight(r, 0.7914f, r.top));
        DrawHelper.lineToScaled(r, 0.7914f, r.top, path, DrawHelper.scaledWidth(r, 0.38667f, r.left));
        path.cubicTo(DrawHelper.scaledWidth(r, 0.38667f, r.left), DrawHelper.scaledHeight(r, 0.81192f, r.top),
                DrawHelper.scaledWidth(r, 0.38667f, r.left), DrawHelper.scaledHeight(r, 0.8313f, r.top),
                DrawHelper.scaledWidth(r, 0.38667f, r.left), DrawHelper.scaledHeight(r, 0.84667f, r.top));
        DrawHelper.lineToScaled(r, 0.84667f, r.top, path, DrawHelper.scaledWidth(r, 0.01333f, r.left));
        path.cubicTo(DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.84667f, r.top),
                DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.7382f, r.top),
                DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.60667f, r.top));
        // This last vertex returns to (0.07417, 0.60667), the start of the bottom-left piece, so
        // all four contours are complete before the fill.
        DrawHelper.lineToCloseAndReset(r, 0.60667f, r.top, path, DrawHelper.scaledWidth(r, 0.07417f, r.left), p, 1);

        // The single fill paints all four pieces at once. Their contours lie in separate corners
        // (x ≤ 0.38667 or x ≥ 0.61333, y ≤ 0.38667 or y ≥ 0.60667) and never overlap, so the fill
        // rule does not affect the result.
        p.setStyle(Paint.Style.FILL);p.setColor(baseColor);
        c.drawPath(path, p);
        // The bitmap is returned while the ShapeCache paths and boxes still hold this icon's
        // geometry. The next call resets and rebuilds each of them.
        return bm;
    }

    /**
     * Keeps one process-wide Typeface in a static field, loaded on demand. It also holds the
     * shared SRC_IN transfer mode that render and renderIcon7 put on their layer paints.
     */
    public static class FontHolder {
        /**
         * Stays null until loadTypeface has run once. Code that reads it needs to call
         * loadTypeface first or handle null.
         */
        public static Typeface typeface = null;

        /**
         * Only a call made while typeface is still null uses the Context. That call builds the
         * Typeface from a font collection file in the app's assets, and later calls return without
         * touching context.
         */
        public static void loadTypeface(Context context) {
            // The null check keeps the first loaded Typeface for all later readers and makes
            // repeated calls cheap.
            if (FontHolder.typeface == null)
                FontHolder.typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
        }

        /**
         * One shared SRC_IN mode, set on the layer paint of each shape so that a layer's content
         * survives only where the layer beneath already has pixels.
         * One SRC_IN mode object is shared by every layer paint that receives it. When a layer
         * saved with such a paint is composited, its pixels survive only where the destination
         * already has coverage, and the result alpha is source alpha times destination alpha. That
         * confines each fill to the shadow shape drawn just before it.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Draws a 14-part icon into a new bitmap: an oval ringed by rectangles and slanted bars, plus
     * one compound outline to the right of the ring. Each part runs the same sequence. It builds
     * the path in its Shapes slot, opens a layer, shifts the canvas by the chosen shadow's offsets
     * and draws the path with layerPaint configured by that shadow. It then sets SRC_IN on
     * layerPaint, opens a second layer with it, calls DrawHelper.clearCanvas with the shadow's
     * color and draws the path in strokeColor. Every path is placed at fixed pixel offsets, so the
     * artwork does not scale with size.
     */
    public static Bitmap render(PointF size, float strokeWidth, float brightness, boolean dual, float opacity) {
        // Dimensions are truncated as in renderIcon2. The parts reach x 187.5 and y 157 from the
        // corner, so a smaller bitmap cuts off whatever lies past its edges.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        // bounding carries the unrounded size. Its left and top are both 0, and its width and
        // height are read only by the offsetWidth and offsetHeight box calculations.
        RectF bounding = new RectF(0f, 0f, size.x, size.y);

        // eraser is the shared Shapes.fillPaint. It supplies the base settings copied into
        // layerPaint for each shadow and then paints each part's visible fill, so the order in
        // which a part changes it matters.
        final Paint eraser = Shapes.fillPaint;
        // shadow1 and shadow2 hold references to the two shared Shapes configs, not copies, so
        // anything written through them persists into later calls.
        final BlurShadowConfig shadow1, shadow2;

        // Refreshes the primary config on every call with ColorUtils.withAlpha applied to
        // Color.BLACK and an alpha argument of (int)(255f * 0f) = 0, followed by 3f, 3f and 5f.
        // altShadow is not updated here, so a dual render uses whatever values earlier code last
        // stored in it.
        Shapes.shadow.update(ColorUtils.withAlpha(Color.BLACK, (int)(255f * 0f)), 3f, 3f, 5f);

        shadow1 = Shapes.shadow;
        shadow2 = Shapes.altShadow;

        // Packs the part color. Alpha is fixed at 255, and red is the truncated result of
        // DrawHelper.applyColorAndScale fed with black, 191, altShadow and strokeWidth. Green is
        // brightness × 255 and blue is opacity × 255, each truncated. For example, brightness 1
        // and opacity 0.5 give green 255 and blue 127. altShadow feeds the red channel whether or
        // not dual is set.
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

        // The chosen config supplies the canvas offsets, the shadow paint settings and the color
        // passed to clearCanvas for all 14 parts.
        final BlurShadowConfig shadow;

        // dual picks altShadow; otherwise the primary config, freshly updated above, is used.
        if (dual) {
            shadow = shadow2;
        }
        else {
            shadow = shadow1;
        }

        // Each shape: its shadow drawn in a layer, then the shape filled with strokeColor.
        {

            // Part 1 is an oval in the fixed box (41, 71)–(89, 119), 48 × 48 pixels, so a circle
            // centered at (65, 95). The bars below are placed around that center.
            RectF bounds = Shapes.bounds1;
            bounds.set(bounding.left + 41f, bounding.top + 71f, bounding.left + 89f, bounding.top + 119f);

            // Each part owns one numbered Path and RectF in Shapes (path1 and bounds1 here). reset
            // clears the previous call's geometry before the helper adds this call's oval.
            Path path = Shapes.path1;
            path.reset();
            // The helper receives eraser as well. Whatever it does to that paint happens before
            // the paint is copied into layerPaint below.
            DrawHelper.addOvalAndReset(path, bounds, Path.Direction.CW, eraser, 1);

            // The offsets are read once per part. The same translation shifts the shadow drawing
            // and stays in effect for the fill drawn afterwards, so both land on the same spot.
            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            // Opens an offscreen layer at full alpha (255). With null bounds it covers the whole
            // current clip, so the shadow is built apart from the pixels already in the bitmap.
            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            // The translation comes after the save, so it changes the current matrix, and the
            // nested layer opened below inherits that matrix.
            canvas.translate(shadowOffsetX, shadowOffsetY);

            // layerPaint is shared by all 14 parts. Each part overwrites it with set before using
            // it.
            Paint drawn = Shapes.layerPaint;

            // set copies every setting of eraser, including its transfer mode. This replaces the
            // SRC_IN mode left on layerPaint by the previous part with eraser's own mode before
            // the shadow is drawn.
            drawn.set(eraser);
            // The shadow config is applied after the copy. In the other order, set would overwrite
            // whatever applyTo put on the paint.
            shadow.applyTo(drawn);

            // Draws the shape with the shadow-configured paint into the first layer. This coverage
            // is the destination that the SRC_IN layer opened next is matched against.
            canvas.drawPath(path, drawn);

            // SRC_IN is set only now. Had the shadow been drawn with it, the draw would have met
            // the empty, fully transparent layer, and SRC_IN against zero destination alpha leaves
            // nothing.
            drawn.setXfermode(FontHolder.srcInMode);

            // The second layer is saved with layerPaint. Its SRC_IN mode decides how this layer's
            // contents combine with the shadow coverage beneath when the layer is composited.
            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            // The helper receives the canvas, which now targets the second layer, and the shadow's
            // color. Anything it paints is kept only where the shadow has coverage once the layer
            // goes through SRC_IN.
            DrawHelper.clearCanvas(canvas, shadow.color);

            // eraser is reused for the visible fill only after its settings were copied into
            // layerPaint, so changing it here does not alter the shadow already drawn.
            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            // The fill is drawn into the SRC_IN layer under the same translation as the shadow, so
            // it lines up with the coverage that masks it.
            canvas.drawPath(path, eraser);
        }


        {

            // Part 2 is the vertical bar 62..69 across and 33..61 down, 7 × 28 pixels, above the
            // oval. Its center x, 65.5, sits half a pixel right of the oval's 65.
            RectF bounds = Shapes.bounds2;
            bounds.set(bounding.left + 62f, bounding.top + 33f, bounding.left + 69f, bounding.top + 61f);

            Path path = Shapes.path2;
            path.reset();

            // The rectangle is traced from bounds2's top-left, top-right and bottom-right corners.
            // The helper adds the bottom-left corner and receives eraser.
            path.moveTo(bounds.left, bounds.top);
            path.lineTo(bounds.right, bounds.top);
            path.lineTo(bounds.right, bounds.bottom);
            // This part does not reset eraser. Apart from anything the helper does to it, eraser
            // still carries the FILL style and strokeColor from part 1's fill, and layerPaint
            // copies those before the shadow settings are applied.
            DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, eraser, 1);

            float shadowOffsetX = shadow.offsetX;
            float shadowOffsetY = shadow.offsetY;

            // Same two-layer sequence as part 1: shadow in the first layer, SRC_IN layer on top,
            // the shadow-colored clearCanvas call, then the fill.
            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadowOffsetX, shadowOffsetY);

            Paint drawn = Shapes.layerPaint;

            drawn.set(eraser);
            shadow.applyTo(drawn);

            canvas.drawPath(path, drawn);

            // As in part 1, SRC_IN goes on layerPaint only after the shadow has been drawn with
            // it.
            drawn.setXfermode(FontHolder.srcInMode);

            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            // Part 3 is the vertical bar 62..69 across and 129..157 down, the mirror of part 2
            // about y = 95 (33 + 157 = 61 + 129 = 190).
            RectF bounds = Shapes.bounds3;
            bounds.set(bounding.left + 62f, bounding.top + 129f, bounding.left + 69f, bounding.top + 157f);

            Path path = Shapes.path3;
            path.reset();

            path.moveTo(bounds.left, bounds.top);
            path.lineTo(bounds.right, bounds.top);
            path.lineTo(bounds.right, bounds.bottom);
            // eraser again keeps the previous part's fill settings here, because only the slanted
            // and compound parts reset it.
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

            // Part 4's box is built from DrawHelper offset expressions rather than literals. It is
            // handed to setRectFromSum3 with the three values computed next.
            RectF bounds = Shapes.bounds4;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.46471f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.2454f, 0.5f));
            // right repeats left's exact floored expression and adds 20f, so right − left is
            // exactly 20 pixels at any size.
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.46471f, 0.5f)) + 20f;
            // The vertical edge follows the same pattern for a 27-pixel height at fraction 0.2454:
            // the floored offsetHeight result and 27f are passed alongside left, top and right.
            DrawHelper.setRectFromSum3(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.2454f, 0.5f)), 27f, bounds, left, top, right);


            Path path = Shapes.path4;
            path.reset();

            // Part 4 is a slanted bar with corners (79, 64), (93, 40), (99, 44) and (85, 67), to
            // the upper right of the oval. The path is left open, and filling closes it back to
            // (79, 64).
            path.moveTo(bounding.left + 79f, bounding.top + 64f);
            path.lineTo(bounding.left + 93f, bounding.top + 40f);
            path.lineTo(bounding.left + 99f, bounding.top + 44f);
            path.lineTo(bounding.left + 85f, bounding.top + 67f);

            // reset returns eraser to its defaults, which drops the strokeColor set at the end of
            // part 3. setFlags then replaces all flags with anti-aliasing alone, so this shadow
            // starts from a plain anti-aliased paint.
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

            // The SRC_IN layer for part 4 opens above the freshly drawn slanted shadow, with the
            // translation from this part still applied.
            canvas.saveLayer(null, drawn, Canvas.ALL_SAVE_FLAG);

            DrawHelper.clearCanvas(canvas, shadow.color);

            eraser.setStyle(Paint.Style.FILL);
            eraser.setColor(strokeColor);

            canvas.drawPath(path, eraser);
        }


        {

            // Part 5's box: a 26-pixel width at fraction 0.57317 and a 21-pixel height at fraction
            // 0.36095.
            RectF bounds = Shapes.bounds5;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.57317f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.36095f, 0.5f));
            // right is left's exact floored expression plus 26f, so the box is always exactly 26
            // pixels wide.
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.57317f, 0.5f)) + 26f;
            DrawHelper.setRectFromSum3(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.36095f, 0.5f)), 21f, bounds, left, top, right);


            Path path = Shapes.path5;
            path.reset();

            // Part 5 is a shallow slanted bar through (94, 77.58), (116.75, 61), (120, 66.53) and
            // (98.33, 82), to the right of and above the oval. Part 8 mirrors it about y = 94.5
            // (77.58 + 111.42 = 189).
            path.moveTo(bounding.left + 94f, bounding.top + 77.58f);
            path.lineTo(bounding.left + 116.75f, bounding.top + 61f);
            path.lineTo(bounding.left + 120f, bounding.top + 66.53f);
            path.lineTo(bounding.left + 98.33f, bounding.top + 82f);

            // Reset again so the shadow copy starts from defaults plus anti-aliasing instead of
            // part 4's strokeColor fill.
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

            // Part 6 is the horizontal bar 99..127 across and 92..98 down, 28 × 6 pixels, to the
            // right of the oval at its height (center y 95).
            RectF bounds = Shapes.bounds6;
            bounds.set(bounding.left + 99f, bounding.top + 92f, bounding.left + 127f, bounding.top + 98f);

            Path path = Shapes.path6;
            path.reset();

            // Traced from bounds6 like parts 2 and 3. eraser is not reset, so it still carries
            // strokeColor from part 5's fill when layerPaint copies it.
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

            // Part 7's box reuses part 4's width expression (20 pixels at 0.46471) with the
            // vertical fraction moved to 0.7546.
            RectF bounds = Shapes.bounds7;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.46471f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.7546f, 0.5f));
            // As in part 4, right is left plus exactly 20 pixels.
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.46471f, 0.5f)) + 20f;
            DrawHelper.setRectFromSum3(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.7546f, 0.5f)), 27f, bounds, left, top, right);


            Path path = Shapes.path7;
            path.reset();

            // Part 7 mirrors part 4 about y = 95: each y is 190 minus part 4's (64 → 126, 40 →
            // 150, 44 → 146, 67 → 123) with the same x values. This gives the lower-right steep
            // bar.
            path.moveTo(bounding.left + 79f, bounding.top + 126f);
            path.lineTo(bounding.left + 93f, bounding.top + 150f);
            path.lineTo(bounding.left + 99f, bounding.top + 146f);
            path.lineTo(bounding.left + 85f, bounding.top + 123f);

            // Reset before the shadow copy, as in every part whose path is a free quadrilateral.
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

            // Part 8's box reuses part 5's width expression (26 pixels at 0.57317) with the
            // vertical fraction 0.63314.
            RectF bounds = Shapes.bounds8;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.57317f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.63314f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.57317f, 0.5f)) + 26f;
            DrawHelper.setRectFromSum3(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.63314f, 0.5f)), 21f, bounds, left, top, right);


            Path path = Shapes.path8;
            path.reset();

            // Part 8 is the lower-right shallow bar (94, 111.42), (116.75, 128), (120, 122.47),
            // (98.33, 107). Each y plus part 5's matching y equals 189.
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

            // Part 9's box: a 20-pixel width at fraction 0.18824 and a 27-pixel height at 0.2454,
            // the same height expression as part 4.
            RectF bounds = Shapes.bounds9;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.18824f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.2454f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.18824f, 0.5f)) + 20f;
            DrawHelper.setRectFromSum3(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.2454f, 0.5f)), 27f, bounds, left, top, right);


            Path path = Shapes.path9;
            path.reset();

            // Part 9 mirrors part 4 about x = 65.5: each x is 131 minus part 4's (79 → 52, 93 →
            // 38, 99 → 32, 85 → 46) with the same y values. This gives the upper-left steep bar.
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

            // Part 10's box: a 26-pixel width at fraction 0.07317 and a 21-pixel height at
            // 0.36686.
            RectF bounds = Shapes.bounds10;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.07317f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.36686f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.07317f, 0.5f)) + 26f;
            DrawHelper.setRectFromSum3(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.36686f, 0.5f)), 21f, bounds, left, top, right);


            Path path = Shapes.path10;
            path.reset();

            // Part 10 reflects part 5's x values about x = 66 (94 + 38 = 132, 116.75 + 15.25 =
            // 132) and sits one pixel lower (77.58 → 78.58, 61 → 62). This gives the upper-left
            // shallow bar.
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

            // Part 11 is the horizontal bar 3..31 across and 92..98 down, 28 × 6 pixels like part
            // 6, to the left of the oval.
            RectF bounds = Shapes.bounds11;
            bounds.set(bounding.left + 3f, bounding.top + 92f, bounding.left + 31f, bounding.top + 98f);

            Path path = Shapes.path11;
            path.reset();

            // Traced from bounds11 without resetting eraser, so part 10's strokeColor fill
            // settings are what layerPaint copies here.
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

            // Part 12's box: a 20-pixel width at fraction 0.18235 and a 27-pixel height at
            // 0.74847.
            RectF bounds = Shapes.bounds12;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.18235f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.74847f, 0.5f));
            // right is again left's floored expression plus exactly 20f.
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 20f, 0.18235f, 0.5f)) + 20f;
            DrawHelper.setRectFromSum3(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 27f, 0.74847f, 0.5f)), 27f, bounds, left, top, right);


            Path path = Shapes.path12;
            path.reset();

            // Part 12 is the lower-left steep bar (31, 146), (45, 122), (51, 126), (37, 149), to
            // the lower left of the oval.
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

            // Part 13's box: a 26-pixel width at fraction 0.07927 and the same 21-pixel height
            // expression at 0.63314 as part 8.
            RectF bounds = Shapes.bounds13;

            float left = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.07927f, 0.5f));
            float top = bounding.top + (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.63314f, 0.5f));
            float right = bounding.left + (float)Math.floor(DrawHelper.offsetWidth(bounding, 26f, 0.07927f, 0.5f)) + 26f;
            DrawHelper.setRectFromSum3(bounding.top, (float)Math.floor(DrawHelper.offsetHeight(bounding, 21f, 0.63314f, 0.5f)), 21f, bounds, left, top, right);


            Path path = Shapes.path13;
            path.reset();

            // Part 13 is the lower-left shallow bar. Its y values equal part 8's (111.42, 128,
            // 122.47, 107), and its x values are part 8's reflected about x = 66.5 (94 + 39 = 133,
            // 120 + 13 = 133).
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

            // Part 14 is the only compound shape. It is built from two contours in one path and
            // filled once, after the same shadow and SRC_IN layer steps.
            RectF bounds = Shapes.bounds14;
            // The box (127.5, 64.5)–(187.5, 127.5), 60 × 63 pixels, encloses the outline traced
            // below, to the right of the ring.
            bounds.set(bounding.left + 127.5f, bounding.top + 64.5f, bounding.left + 187.5f, bounding.top + 127.5f);

            Path path = Shapes.path14;
            path.reset();

            // First contour: a small triangle with corners (158.5, 76.5), (149.5, 102.5) and
            // (165.5, 102.5), returning through (158.5, 77.5). It runs the opposite way round to
            // the outer contour, so it stays an unfilled hole under both the winding and even-odd
            // rules.
            path.moveTo(bounding.left + 158.5f, bounding.top + 76.5f);
            path.lineTo(bounding.left + 149.5f, bounding.top + 102.5f);
            path.lineTo(bounding.left + 165.5f, bounding.top + 102.5f);
            path.lineTo(bounding.left + 158.5f, bounding.top + 77.5f);
            path.lineTo(bounding.left + 158.5f, bounding.top + 76.5f);
            path.close();
            // Second contour, the outer outline: a top edge from 150.5 to 165.5 at y 64.5,
            // diagonals down to y 127.5, and two feet (127.5..141.5 and 173.5..187.5). The notch
            // between the feet rises to the edge at y 112.5, which runs from 146.5 to 169.5.
            path.moveTo(bounding.left + 165.5f, bounding.top + 64.5f);
            // Both control points coincide with the cubic's end points, so it draws the straight
            // right-hand diagonal from (165.5, 64.5) to (187.5, 127.5).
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

            // The reset and setFlags pair leaves eraser anti-aliased with default settings for
            // this part's shadow copy.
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

        // Returned after the fourteenth fill. The Shapes paths and boxes keep this call's geometry
        // until the next call resets them.
        return bitmap;
    }
    /**
     * Another holder of reusable drawing objects: two Paints, two BlurShadowConfigs and two
     * RectF/Path pairs. Each getter returns the same static instance on every call, so whatever
     * one caller writes into an object is what the next caller finds.
     */
    public static class DrawCache {
        public static Paint shapePaint = new Paint();
        public static Paint fillPaint = new Paint();
        /**
         * Built with the no-argument constructor, so it holds whatever defaults that constructor
         * sets until a caller updates it.
         */
        public static BlurShadowConfig primaryConfig = new BlurShadowConfig();
        public static BlurShadowConfig secondaryConfig = new BlurShadowConfig();
        public static RectF frameBounds = new RectF();
        public static Path framePath = new Path();
        public static RectF detailBounds = new RectF();
        public static Path detailPath = new Path();

        /**
         * Returns the shared instance itself, not a copy, so settings a caller changes stay on it
         * for the next caller.
         */
        public static Paint getShapePaint() {
            return shapePaint;
        }

        /**
         * Same shared-instance rule as the other getters: the config is live state, not a
         * snapshot.
         */
        public static BlurShadowConfig getPrimaryConfig() {
            return primaryConfig;
        }

        public static BlurShadowConfig getSecondaryConfig() {
            return secondaryConfig;
        }

        public static RectF getFrameBounds() {
            return frameBounds;
        }

        public static Path getFramePath() {
            return framePath;
        }

        public static Paint getFillPaint() {
            return fillPaint;
        }

        public static RectF getDetailBounds() {
            return detailBounds;
        }

        public static Path getDetailPath() {
            return detailPath;
        }
    }

        /**
         * Renders the icon into a new bitmap of the given size; every part is drawn as a shadow layer
         * and then filled with the computed color.
         */
        public static Bitmap renderIcon7(PointF bounds, float wid, float trustFactor, boolean reversedAnimation, float opacityScale){

            // Passed as the last argument to each DrawHelper call below that also receives
            // pathPaint.
            int constantVal = 1;

            // Same sizing as the other bitmap methods: dimensions are truncated, and a size below
            // 1 in either dimension makes createBitmap throw IllegalArgumentException.
            Bitmap compiledBitmap = Bitmap.createBitmap((int) bounds.x, (int) bounds.y, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(compiledBitmap);
            // newBounds keeps the unrounded size. Nearly every path point below is a fraction of
            // its width and height offset from its corner, so unlike render this artwork scales
            // with size.
            RectF newBounds = new RectF(0f, 0f, bounds.x, bounds.y);

            // pathPaint is the shared ShapeCache.circlePaint. Each prepareTranslatedPaint call
            // receives it, and it then paints every visible fill.
            Paint pathPaint = ShapeCache.getPrimaryPaint();

            BlurShadowConfig primaryHelper = ShapeCache.getPrimaryHelper();

                    // Refreshed on every call with ColorUtils.withAlpha applied to Color.BLACK and
                    // 0, followed by 3f, 3f and 5f, the same arguments render passes for
                    // Shapes.shadow. secondaryHelper is not updated in this method.
                    primaryHelper.update(
                            ColorUtils.withAlpha(Color.BLACK, 0),
                            3f,
                            3f,
                            5f
                    );

            BlurShadowConfig secondaryHelper = ShapeCache.getSecondaryHelper();
            // Same packing as render's strokeColor. Alpha is 255, and red comes from
            // DrawHelper.applyColorAndScale with black, 191, the secondary config and wid. Green
            // is trustFactor × 255 and blue is opacityScale × 255, each truncated, so trustFactor
            // 0.25 gives green 63 (63.75 truncated).
            int color = Color.argb(
                    255,
                        (int) DrawHelper.applyColorAndScale(
                    Color.BLACK,
                    191,
                    secondaryHelper,
                    1f,
                    1f,
                    0.0f,
                    wid,
                    255f
                )
                  ,
                        (int)(255f * trustFactor),
                        (int) (255f * opacityScale)
            );

            // reversedAnimation selects the secondary config; otherwise the just-updated primary
            // one is used. helper's offsets and color serve all ten parts.
            BlurShadowConfig helper = reversedAnimation ? secondaryHelper : primaryHelper;


                    // This first box is set from fixed pixel offsets, (49, 31)–(89, 89) from the
                    // corner, so it stays the same at every size.
                    RectF b = ShapeCache.getBounds();
                    b.set(
                       0f + newBounds.left + 49f,
                       0f + newBounds.top + 31f,
                       0f + newBounds.left + 89f,
                       0f + newBounds.top + 89f
                    );

                    // Part 1 outline, as (x, y) fractions: a round body centered on (0.5, 0.5)
                    // with radius 0.14493 (0.64493 − 0.5), topped by a neck 0.15942 wide
                    // (0.42029..0.57971) that rises to y 0.22464. Most points on the left pair
                    // with points on the right whose x values sum to 1 (0.42029 + 0.57971, 0.35507
                    // + 0.64493).
                    Path p = ShapeCache.getOutline();
                    p.reset();
                    // The contour starts near the neck's upper right shoulder at (0.55544,
                    // 0.22701). It runs clockwise on screen: down the right side, around the body,
                    // up the left side and back across the top.
                    DrawHelper.moveToScaled(
                            newBounds,
                            (0.22701f),
                            newBounds.top,
                            p,
                            DrawHelper.scaledWidth(newBounds, (0.55544f), newBounds.left)
                    );
                    DrawHelper.lineToScaled(
                            newBounds,
                            (0.22735f),
                            newBounds.top,
                            p,
                            DrawHelper.scaledWidth(newBounds,(0.55683f), newBounds.left)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.56620f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.23076f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57358f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.23815f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57700f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.24752f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.25610f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.26408f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.28002f), newBounds.top)
                    );
                    // All points of this cubic have x 0.57971, and its first control point equals
                    // its start, so it is the straight right side of the neck from y 0.28002 down
                    // to 0.37894.
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.28002f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.33308f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.37894f), newBounds.top)
                    );
                    // From the base of the neck the curve swings out to the body's widest point on
                    // the right, (0.64493, 0.5).
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.61900f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.40487f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.64493f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.44941f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.64493f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.50000f), newBounds.top)
                    );
                    // The two lower quarters of the body are standard cubic circle arcs. The
                    // control points sit 0.08004 from the end points (0.58004 − 0.5), and 0.08004
                    // / 0.14493 ≈ 0.5523, the usual factor 4(√2 − 1)/3 for approximating a quarter
                    // circle.
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.64493f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.58004f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.58004f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.64493f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.50000f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.64493f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.41996f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.64493f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.35507f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.58004f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.35507f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.50000f), newBounds.top)
                    );
                    // Climbs from the leftmost point (0.35507, 0.5) back to the left side of the
                    // neck at (0.42029, 0.37894), mirroring the cubic at the right side.
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.35507f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.44941f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.38100f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.40487f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.37894f), newBounds.top)
                    );
                    // The straight left side of the neck, all at x 0.42029, from y 0.37894 up to
                    // 0.28002.
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.33308f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.28002f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.28002f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.26408f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.25610f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42266f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.24891f), newBounds.top)
                    );
                    // A short straight step from (0.42266, 0.24891) to (0.423, 0.24752) before the
                    // top-left shoulder curve.
                    DrawHelper.lineToScaled(
                            newBounds,
                            (0.24752f),
                            newBounds.top,
                            p,
                            DrawHelper.scaledWidth(newBounds,(0.42300f), newBounds.left)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.42642f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.23815f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.43380f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.23076f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.44317f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22735f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.45175f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.45973f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.47568f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top)
                    );
                    // The flat top of the neck runs from x 0.47568 to 0.52432 at y 0.22464,
                    // centered on 0.5.
                    DrawHelper.lineToScaled(
                            newBounds,
                            (0.22464f),
                            newBounds.top,
                            p,
                            DrawHelper.scaledWidth(newBounds,(0.52432f), newBounds.left)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.54027f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.54825f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.55544f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22701f), newBounds.top)
                    );

                    // The final cubic has already returned to (0.55544, 0.22701), the contour's
                    // start. The helper then receives the path with pathPaint and constantVal.
                    DrawHelper.closeAndReset(p, pathPaint, constantVal);

                    // First offscreen layer for part 1's shadow. With null bounds it covers the
                    // current clip at full alpha 255.
                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    // prepareTranslatedPaint receives the canvas, helper's offsets, pathPaint and
                    // helper, and returns the paint used to draw this part's shadow.
                    Paint fillPaint = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    // The shadow is drawn into the first layer with the returned paint before any
                    // SRC_IN mode is set on it.
                    canvas.drawPath(p, fillPaint);

            // SRC_IN goes on only after the shadow draw; applied earlier, that draw would have met
            // the empty layer's zero alpha and left nothing. The same paint then becomes the
            // composite paint of the next layer.
            fillPaint.setXfermode(FontHolder.srcInMode);
                    // The second layer's contents are combined with the shadow coverage beneath
                    // through this paint's SRC_IN mode when the layer is composited.
                    canvas.saveLayer(
                            null,
                            fillPaint,
                            Canvas.ALL_SAVE_FLAG
                    );
                    // clearCanvas receives the canvas, now targeting the second layer, and
                    // helper.color.
                    DrawHelper.clearCanvas(canvas, helper.color);

                    // The visible fill uses pathPaint. Its style and color are set right before
                    // the draw because the same shared paint also went into prepareTranslatedPaint
                    // and the path helpers.
                    pathPaint.setStyle(Paint.Style.FILL);
                        pathPaint.setColor(color);
                        canvas.drawPath(p, pathPaint);

                        // Part 2 is a bar centered on x 0.5, 0.04348 wide (0.47826..0.52174),
                        // running down from y 0.7029 to 0.86957 below the body. Its edges are
                        // floored after scaling with 0.5f, as in renderIcon2.
                        RectF b1 = ShapeCache.getInnerBounds();
                        b1.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.47826f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.7029f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.52174f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.86957f, 0.5f)))
                        );

                        // The bar's rectangle is traced from b1's corners, so its edges are
                        // exactly the floored box. The helper appends the bottom-left corner.
                        Path p2 = ShapeCache.getInnerOutline();
                        p2.reset();
                        p2.moveTo(b1.left, b1.top);
                            p2.lineTo(b1.right, b1.top);
                            p2.lineTo(b1.right, b1.bottom);
                            DrawHelper.lineToAndClose(p2, b1.left, b1.bottom, pathPaint, constantVal);

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    // Part 2 repeats part 1's shadow-then-fill sequence with a new paint returned
                    // by prepareTranslatedPaint.
                    Paint fillPaint2 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p2, fillPaint2);

                    // As for part 1, SRC_IN is set on the returned paint only after the shadow
                    // path has been drawn with it.
                    fillPaint2.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint2,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p2, pathPaint);

                    // Part 3 is a horizontal bar to the left of the body, x 0.13768..0.30435 and y
                    // 0.47826..0.52174, centered on y 0.5.
                    RectF b3 = ShapeCache.getOuterBounds();
                    b3.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.13768f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.47826f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.30435f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.52174f, 0.5f)))
                    );

                    Path p4 = ShapeCache.getOuterOutline();
                    p4.reset();
                    p4.moveTo(b3.left, b3.top);
                    p4.lineTo(b3.right, b3.top);
                    p4.lineTo(b3.right, b3.bottom);
                    DrawHelper.lineToAndClose(p4, b3.left, b3.bottom, pathPaint, constantVal);

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint3 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p4, fillPaint3);

                    fillPaint3.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint3,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p4, pathPaint);

                    // Part 4 is the horizontal bar to the right of the body, x 0.7029..0.86957, at
                    // the same height. Its edges pair with part 3's to sum to 1.00725 (0.30435 +
                    // 0.7029, 0.13768 + 0.86957), so the pair is centered slightly right of 0.5.
                    RectF b5 = ShapeCache.getTailBounds();
                    b5.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.70290f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.47826f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.86957f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.52174f, 0.5f)))
                    );

                    Path p6 = ShapeCache.getTailOutline();
                    p6.reset();
                    p6.moveTo(b5.left, b5.top);
                    p6.lineTo(b5.right, b5.top);
                    p6.lineTo(b5.right, b5.bottom);
                    DrawHelper.lineToAndClose(p6, b5.left, b5.bottom, pathPaint, constantVal);

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint4 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p6, fillPaint4);

                    fillPaint4.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint4,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p6, pathPaint);

                    // Part 5's box takes the floored offsetWidth result for a 23-pixel width at
                    // fraction 0.78261, and the right edge adds exactly 23f to the same
                    // expression. The vertical edges do the same for an 18-pixel height at
                    // 0.66667.
                    RectF b7 = ShapeCache.getCornerBounds();
                    b7.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.78261f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.66667f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.78261f, 0.5f))) + 23f,
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.66667f, 0.5f))) + 18f
                    );

                    // Part 5 is a slanted bar to the right of and below the body: (0.68841,
                    // 0.57971), (0.81884, 0.66667), (0.78986, 0.71014), (0.65217, 0.62319). The
                    // helper that adds the fourth corner also receives pathPaint, and filling
                    // closes the contour back to the first corner.
                    Path p8 = ShapeCache.getCornerOutline();
                    p8.reset();
                    DrawHelper.moveToScaled(
                            newBounds,
                            (0.57971f),
                            newBounds.top,
                            p8,
                            DrawHelper.scaledWidth(newBounds, (0.68841f), newBounds.left)
                    );
                        DrawHelper.lineToScaled(
                                newBounds,
                                (0.66667f),
                                newBounds.top,
                                p8,
                                DrawHelper.scaledWidth(newBounds,(0.81884f), newBounds.left)
                        );
                        DrawHelper.lineToScaled(
                                newBounds,
                                (0.71014f),
                                newBounds.top,
                                p8,
                                DrawHelper.scaledWidth(newBounds,(0.78986f), newBounds.left)
                        );
                        DrawHelper.lineToAndReset(
                                newBounds,
                                (0.62319f),
                                newBounds.top,
                                p8,
                                DrawHelper.scaledWidth(newBounds, (0.65217f), newBounds.left),
                                pathPaint,
                                constantVal
                        );

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint5 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p8, fillPaint5);

                    fillPaint5.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint5,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setColor(color);
                    canvas.drawPath(p8, pathPaint);

                    // Part 6's box uses fraction 0.7913 across, the complement of part 7's
                    // 0.21739... no, of part 8's 0.2087 (0.7913 + 0.2087 = 1), and 0.34167 down.
                    RectF b9 = ShapeCache.getEdgeBounds();
                    b9.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.79130f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.34167f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.7913f, 0.5f))) + 23f,
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.34167f, 0.5f))) + 18f
                        );

                        // Part 6 is the slanted bar above and to the right of the body: (0.69565,
                        // 0.42754), (0.82609, 0.34058), (0.7971, 0.2971), (0.65942, 0.38406). Its
                        // y values reflect part 5's about y ≈ 0.5036 (0.57971 + 0.42754 =
                        // 1.00725).
                        Path p10 = ShapeCache.getEdgeOutline();
                        p10.reset();
                        DrawHelper.moveToScaled(
                                newBounds,
                                (0.42754f),
                                newBounds.top,
                                p10,
                                DrawHelper.scaledWidth(newBounds, (0.69565f), newBounds.left)
                        );
                            DrawHelper.lineToScaled(
                                    newBounds,
                                    (0.34058f),
                                    newBounds.top,
                                    p10,
                                    DrawHelper.scaledWidth(newBounds, (0.82609f), newBounds.left)
                            );
                            DrawHelper.lineToScaled(
                                    newBounds,
                                    (0.29710f),
                                    newBounds.top,
                                    p10,
                                    DrawHelper.scaledWidth(newBounds, (0.79710f), newBounds.left)
                            );
                            DrawHelper.lineToAndReset(
                                    newBounds,
                                    (0.38406f),
                                    newBounds.top,
                                    p10,
                                    DrawHelper.scaledWidth(newBounds, (0.65942f), newBounds.left),
                                    pathPaint,
                                    constantVal
                            );

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint6 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p10, fillPaint6);

                    fillPaint6.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint6,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setColor(color);
                    canvas.drawPath(p10, pathPaint);

                    // Part 7's box uses fraction 0.21739 across, which sums to 1 with part 5's
                    // 0.78261, so the two boxes mirror about the center.
                    RectF b11 = ShapeCache.getPointBounds();
                    b11.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.21739f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.65833f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.21739f, 0.5f))) + 23f,
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.65833f, 0.5f))) + 18f
                    );

                    // Part 7 reflects part 5's x values about x = 0.5 (0.68841 + 0.31159 = 1,
                    // 0.81884 + 0.18116 = 1). Its y values are 0.00725 smaller, giving the bar to
                    // the left of and below the body.
                    Path p12 = ShapeCache.getPointOutline();
                    p12.reset();
                    DrawHelper.moveToScaled(
                            newBounds,
                            (0.57246f),
                            newBounds.top,
                            p12,
                            DrawHelper.scaledWidth(newBounds, (0.31159f), newBounds.left)
                    );
                        DrawHelper.lineToScaled(
                                newBounds,
                                (0.65942f),
                                newBounds.top,
                                p12,
                                DrawHelper.scaledWidth(newBounds, (0.18116f), newBounds.left)
                        );
                                DrawHelper.lineToScaled(
                                        newBounds,
                                        (0.70290f),
                                        newBounds.top,
                                        p12,
                                        DrawHelper.scaledWidth(newBounds, (0.21014f), newBounds.left)
                                );

                                DrawHelper.lineToAndReset(
                                        newBounds,
                                        (0.61594f),
                                        newBounds.top,
                                        p12,
                                        DrawHelper.scaledWidth(newBounds, (0.34783f), newBounds.left),
                                        pathPaint,
                                        constantVal
                                );

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint7 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p12, fillPaint7);

                    fillPaint7.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint7,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setColor(color);
                    canvas.drawPath(p12, pathPaint);

                    // Part 8's box uses fraction 0.2087 across and 0.35 down, each edge floored,
                    // with right exactly 23 pixels past left.
                    RectF b13 = ShapeCache.getSpanBounds();
                    b13.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.20870f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.35000f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.2087f, 0.5f))) + 23f,
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.35f, 0.5f))) + 18f
                    );

                    // Part 8 reflects part 6's x values about x = 0.5 (0.69565 + 0.30435 = 1). Its
                    // y values are about 0.007 larger, giving the bar to the left of and above the
                    // body.
                    Path p14 = ShapeCache.getSpanOutline();
                    p14.reset();
                    DrawHelper.moveToScaled(
                            newBounds,
                            (0.43478f),
                            newBounds.top,
                            p14,
                            DrawHelper.scaledWidth(newBounds, (0.30435f), newBounds.left)
                    );
                        DrawHelper.lineToScaled(
                                newBounds,
                                (0.34783f),
                                newBounds.top,
                                p14,
                                DrawHelper.scaledWidth(newBounds, (0.17391f), newBounds.left)
                        );
                                DrawHelper.lineToScaled(
                                        newBounds,
                                        (0.30435f),
                                        newBounds.top,
                                        p14,
                                        DrawHelper.scaledWidth(newBounds, (0.20290f), newBounds.left)
                                );

                                DrawHelper.lineToAndReset(
                                        newBounds,
                                        (0.39130f),
                                        newBounds.top,
                                        p14,
                                        DrawHelper.scaledWidth(newBounds, (0.34058f), newBounds.left),
                                        pathPaint,
                                        constantVal
                                );

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint8 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p14, fillPaint8);

                    fillPaint8.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint8,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setColor(color);
                    canvas.drawPath(p14, pathPaint);

                    // Part 9's box is 15 pixels wide and 22 tall at fractions 0.65041 and 0.78448.
                    // 0.65041 + 0.34959 = 1, so it mirrors part 10's box across the center.
                    RectF b15 = ShapeCache.getArcBounds();
                            b15.set(
                                    0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 15f, 0.65041f, 0.5f))),
                                    0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 22f, 0.78448f, 0.5f))),
                                    0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 15f, 0.65041f, 0.5f))) + 15f,
                                    0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 22f, 0.78448f, 0.5f))) + 22f
                            );

                            // Part 9 is a foot to the lower right of the body. From (0.62319,
                            // 0.65942) a cubic bends down to (0.68841, 0.7971), then the contour
                            // runs straight to (0.64493, 0.81884) and (0.57971, 0.68116).
                            Path p16 = ShapeCache.getArcOutline();
                            p16.reset();
                                    DrawHelper.moveToScaled(
                                            newBounds,
                                            (0.65942f),
                                            newBounds.top,
                                            p16,
                                            DrawHelper.scaledWidth(newBounds, (0.62319f), newBounds.left)
                                    );
                                    // Both control points share x 0.68841 with the end point, and
                                    // the last control equals the end point, so only the first
                                    // control, at y 0.80435, bends the curve.
                                    p16.cubicTo(
                                            DrawHelper.scaledWidth(newBounds,(0.68841f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.80435f), newBounds.top),
                                            DrawHelper.scaledWidth(newBounds,(0.68841f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.79710f), newBounds.top),
                                            DrawHelper.scaledWidth(newBounds,(0.68841f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.79710f), newBounds.top)
                                    );
                                    DrawHelper.lineToScaled(
                                            newBounds,
                                            (0.81884f),
                                            newBounds.top,
                                            p16,
                                            DrawHelper.scaledWidth(newBounds, (0.64493f), newBounds.left)
                                    );
                                            DrawHelper.lineToAndReset(
                                                    newBounds,
                                                    (0.68116f),
                                                    newBounds.top,
                                                    p16,
                                                    DrawHelper.scaledWidth(newBounds, (0.57971f), newBounds.left),
                                                    pathPaint,
                                                    constantVal
                                            );

                            canvas.saveLayerAlpha(
                                    null,
                                    255,
                                    Canvas.ALL_SAVE_FLAG
                            );

                            Paint fillPaint9 = DrawHelper.prepareTranslatedPaint(
                                    canvas,
                                    helper.offsetX,
                                    helper.offsetY,
                                    pathPaint,
                                    helper
                            );
                            canvas.drawPath(p16, fillPaint9);

                            fillPaint9.setXfermode(FontHolder.srcInMode);
                            canvas.saveLayer(
                                    null,
                                    fillPaint9,
                                    Canvas.ALL_SAVE_FLAG
                            );
                            DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p16, pathPaint);

                            // Part 10's box uses the mirrored width fraction 0.34959 and a
                            // vertical fraction of 0.77586.
                            RectF b17 = ShapeCache.getRingBounds();
                                    b17.set(
                                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 15f, 0.34959f, 0.5f))),
                                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 22f, 0.77586f, 0.5f))),
                                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 15f, 0.34959f, 0.5f))) + 15f,
                                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 22f, 0.77586f, 0.5f))) + 22f
                                    );

                            // Part 10 is part 9's x values reflected about x = 0.5 (0.62319 +
                            // 0.37681 = 1, 0.68841 + 0.31159 = 1), with y values about 0.007
                            // smaller, giving the matching foot at the lower left.
                            Path p18 = ShapeCache.getRingOutline();
                            p18.reset();
                            DrawHelper.moveToScaled(
                                            newBounds,
                                            (0.65217f),
                                            newBounds.top,
                                            p18,
                                            DrawHelper.scaledWidth(newBounds, (0.37681f), newBounds.left)
                                    );
                                    p18.cubicTo(
                                            DrawHelper.scaledWidth(newBounds,(0.31159f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.79710f), newBounds.top),
                                            DrawHelper.scaledWidth(newBounds,(0.31159f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.78986f), newBounds.top),
                                            DrawHelper.scaledWidth(newBounds,(0.31159f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.78986f), newBounds.top)
                                    );
                                    DrawHelper.lineToScaled(
                                            newBounds,
                                            (0.81159f),
                                            newBounds.top,
                                            p18,
                                            DrawHelper.scaledWidth(newBounds, (0.35507f), newBounds.left)
                                    );
                                    DrawHelper.lineToAndReset(
                                                    newBounds,
                                                    (0.67391f),
                                                    newBounds.top,
                                                    p18,
                                                    DrawHelper.scaledWidth(newBounds, (0.42029f), newBounds.left),
                                                    pathPaint,
                                                    constantVal
                                            );

                            canvas.saveLayerAlpha(
                                    null,
                                    255,
                                    Canvas.ALL_SAVE_FLAG
                            );

                            Paint fillPaint10 = DrawHelper.prepareTranslatedPaint(
                                    canvas,
                                    helper.offsetX,
                                    helper.offsetY,
                                    pathPaint,
                                    helper
                            );
                            canvas.drawPath(p18, fillPaint10);

                            fillPaint10.setXfermode(FontHolder.srcInMode);
                            canvas.saveLayer(
                                    null,
                                    fillPaint10,
                                    Canvas.ALL_SAVE_FLAG
                            );
                            DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p18, pathPaint);

            // Returned after the tenth fill. The ShapeCache paths and boxes keep this call's
            // geometry until the next call rebuilds them.
            return compiledBitmap;
        }

    // Shared drawing objects reused by drawIcon4 so nothing is allocated while drawing.
    public static class IconPaintCache {
        /**
         * One Paint and three RectF/Path pairs, one pair for each of the three filled paths
         * drawIcon4 builds. Each getter returns the same instance on every call.
         */
        public static Paint paint = new Paint();
        public static RectF bodyBounds = new RectF();
        public static Path bodyPath = new Path();
        public static RectF tailBounds = new RectF();
        public static Path tailPath = new Path();
        public static RectF shineBounds = new RectF();
        public static Path shinePath = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBodyBounds() {
            return bodyBounds;
        }

        public static Path getBodyPath() {
            return bodyPath;
        }

        public static RectF getTailBounds() {
            return tailBounds;
        }

        public static Path getTailPath() {
            return tailPath;
        }

        public static RectF getShineBounds() {
            return shineBounds;
        }

        public static Path getShinePath() {
            return shinePath;
        }
    }

    /**
     * Holds one Paint and four RectF/Path pairs, each handed out by a getter that returns the same
     * static instance on every call. getBounds through getBounds4 return bounds through bounds4.
     * getOutline, getInnerOutline, getOuterOutline and getPath4 return framePath, getLeafPath,
     * getStemPath and getRimPath, in that order.
     */
    public static class DiamondBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path framePath = new Path();
        public static RectF bounds2 = new RectF();
        /**
         * A field despite its getter-style name; getInnerOutline returns it.
         */
        public static Path getLeafPath = new Path();
        public static RectF bounds3 = new RectF();
        public static Path getStemPath = new Path();
        public static RectF bounds4 = new RectF();
        public static Path getRimPath = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return framePath;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getInnerOutline() {
            return getLeafPath;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getOuterOutline() {
            return getStemPath;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getPath4() {
            return getRimPath;
        }
    }

    // Coordinates are given as fractions of the bounds' width and height.
    public static void drawIcon4(Canvas viewCanvas, RectF bounds, float variant, float alpha, float intensity) {
        // Draws straight onto the caller's canvas in three fills of one color: two nested pairs of
        // bracket shapes in the upper part of bounds and a row of outlines near the bottom.
        // Nothing is saved or restored on viewCanvas, so its matrix, clip and layers apply as the
        // caller left them. Only IconPaintCache objects are used, and every drawIcon4 call
        // overwrites them.
        Paint iconPaint = IconPaintCache.getPaint();
        // Alpha is fixed at 255, while variant, alpha and intensity become the red, green and blue
        // channels, each times 255 and truncated. An alpha argument of 0.5 therefore gives green
        // 127.
        int color = Color.argb(255, (int) (variant * 255.0F), (int) (alpha * 255.0F), (int) (255.0F * intensity));
        RectF bodyBounds = IconPaintCache.getBodyBounds();
        float left = bounds.left;
        float top = bounds.top;
        // bodyBounds is set from fixed offsets, 6..146 across and 16..86 down, from bounds'
        // corner, so it stays the same at every size.
        bodyBounds.set(6.0F + left, 16.0F + top, left + 146.0F, top + 86.0F);
        Path bodyPath = IconPaintCache.getBodyPath();
        bodyPath.reset();
        // x holds the horizontal position for the next helper call. Each helper takes a vertical
        // fraction with bounds.top as its origin, while x carries the already scaled horizontal
        // coordinate.
        float x = DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left);
        // Right bracket, as (x, y) fractions: outer edge at x 0.97333 from y 0.10667 to 0.57333,
        // inner edge at 0.9 between 0.17333 and 0.5, and arms reaching left to 0.74. The stroke is
        // 0.07333 thick at the side and bottom and 0.06667 at the top.
        DrawHelper.moveToScaled(bounds, 0.10668F, bounds.top, bodyPath, x);
        // Every point of this cubic has x 0.97333, and its last control equals its end, so it is
        // the straight outer edge down to y 0.57333.
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.10667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.57333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.57333F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.74F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.57333F, bounds.top, bodyPath, x);
        // The straight short end of the bottom arm at x 0.74, rising from 0.57333 to 0.5 through
        // collinear control points.
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.55476F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.52945F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.5F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.9F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.5F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.9F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.17333F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.74F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.17333F, bounds.top, bodyPath, x);
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.14673F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.12382F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.10667F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10667F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.97333F, bounds.left);
        // Closes the right bracket at its start, (0.97333, 0.10668), one hundred-thousandth below
        // the top edge it just reached at 0.10667.
        DrawHelper.lineToScaledClose(bounds, 0.10668F, bounds.top, bodyPath, x);
        // Left bracket: outer edge at x 0.04, inner edge at 0.10667 and arms reaching right to
        // 0.27333, over the same y range 0.10667..0.57333 with the inner gap 0.17333..0.5. Its
        // side stroke is 0.06667 thick against the right bracket's 0.07333.
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.17333F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.10667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.17333F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.10667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.5F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.5F, bounds.top, bodyPath, x);
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.52945F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.55476F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.57333F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.04F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.57333F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.04F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10667F, bounds.top, bodyPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.10667F, bounds.top, bodyPath, x);
        bodyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.12382F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.14673F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.17333F, bounds.top));
        // Both brackets live in bodyPath and are filled by one draw. They do not overlap, since
        // the left one ends at x 0.27333 and the right one starts at 0.74.
        DrawHelper.closeAndReset(bodyPath, iconPaint, 1);
        // Style and color are set after the helper call that received iconPaint, so they are the
        // settings in force for this fill.
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(color);
        viewCanvas.drawPath(bodyPath, iconPaint);
        RectF tailBounds = IconPaintCache.getTailBounds();
        float left1 = bounds.left;
        float top1 = bounds.top;
        // tailBounds is set from fixed offsets, 25..127 across and 33..68 down.
        tailBounds.set(25.0F + left1, 33.0F + top1, left1 + 127.0F, top1 + 68.0F);
        Path tailPath = IconPaintCache.getTailPath();
        tailPath.reset();
        x = DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left);
        // Inner right bracket, nested inside the first: outer edge at x 0.84667, inner edge at
        // 0.78485 and arms reaching left to 0.74. It spans y 0.22..0.45333 with the gap
        // 0.27333..0.39333.
        DrawHelper.moveToScaled(bounds, 0.22001F, bounds.top, tailPath, x);
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.22F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.45333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.45333F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.74F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.45333F, bounds.top, tailPath, x);
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.43471F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.41429F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.39333F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.78485F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.39333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.78485F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.27333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.74F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.27333F, bounds.top, tailPath, x);
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.25228F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.23385F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.74F, bounds.left), DrawHelper.scaledHeight(bounds, 0.22F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.84667F, bounds.left);
        DrawHelper.lineToScaledClose(bounds, 0.22001F, bounds.top, tailPath, x);
        // Inner left bracket: outer edge at x 0.16667, inner edge at 0.22848 and arms reaching
        // right to 0.27333, at the same heights as its right-hand partner. 0.22848 − 0.16667 =
        // 0.06181 and 0.84667 − 0.78485 = 0.06182, so the two inner brackets have equal side
        // strokes.
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.27333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.22848F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.27333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.22848F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.39333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.39333F, bounds.top, tailPath, x);
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.41429F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.43471F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.45333F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.16667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.45333F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.16667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.22F, bounds.top, tailPath, x);
        x = DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.22F, bounds.top, tailPath, x);
        tailPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.23385F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.25228F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.27333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.27333F, bounds.top));
        // Closes the inner left bracket. Both inner brackets are filled by the next draw in the
        // same color as the outer pair.
        DrawHelper.closeAndReset(tailPath, iconPaint, 1);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(color);
        viewCanvas.drawPath(tailPath, iconPaint);
        RectF shineBounds = IconPaintCache.getShineBounds();
        float left2 = bounds.left;
        float top2 = bounds.top;
        // shineBounds is set from fixed offsets, 9.4..140.47 across and 105.72..130.48 down.
        shineBounds.set(9.4F + left2, 105.72F + top2, left2 + 140.47F, top2 + 130.48F);
        Path shinePath = IconPaintCache.getShinePath();
        shinePath.reset();
        // First subpath of the bottom row: a zigzag polygon of 16 vertices across x
        // 0.06265..0.2739, between y 0.70483 and 0.86667. It alternates between points on the top
        // line and points lower down and closes back at (0.06265, 0.70483).
        x = DrawHelper.scaledWidth(bounds, 0.06265F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.09143F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.12067F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82859F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.12113F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82859F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.15377F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.18278F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.21451F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82859F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.21497F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82859F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.24511F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.2739F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.22925F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.20046F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.16805F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.74291F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.16759F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.74291F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.1345F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.10526F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.06265F, bounds.left);
        DrawHelper.lineToScaledClose(bounds, 0.70483F, bounds.top, shinePath, x);
        // A small rectangle, x 0.28954..0.31538 and y 0.70483..0.72931, directly above the taller
        // rectangle that follows at the same x range, y 0.74948..0.86667.
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.31538F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.31538F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.72931F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.72931F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.lineToScaledClose(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.74948F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.31538F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.74948F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.31538F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.28954F, bounds.left);
        DrawHelper.lineToScaledClose(bounds, 0.74948F, bounds.top, shinePath, x);
        // A closed outline with a straight right stem (x 0.42803..0.45387, from y 0.70483 to
        // 0.86667) joined to a rounded part reaching left to x 0.33782. The separate contour that
        // starts at (0.36366, 0.80932) is its inner contour.
        x = DrawHelper.scaledWidth(bounds, 0.45387F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.42939F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.42939F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8508F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.42894F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.8508F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.42546F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8576F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.4204F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86247F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41375F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86542F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.4071F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86837F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.40008F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39267F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.38346F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37541F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86822F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36853F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86497F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36166F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86172F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.35595F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8573F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.35142F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85171F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.34689F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84612F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34349F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8395F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34122F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83187F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.33895F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82424F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.33782F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81604F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.33782F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80728F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.33782F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7967F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.33926F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78756F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34213F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77985F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.345F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77215F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.34881F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7658F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.35357F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76081F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.35833F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75583F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36377F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75216F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36989F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74982F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.37601F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74748F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38225F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38859F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.39222F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39592F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74665F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.3997F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74733F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.40348F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74801F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.4071F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7491F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41058F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75061F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.41406F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75212F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41727F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75405F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42021F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75639F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.42316F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75874F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42562F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76149F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42758F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76467F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.42803F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.76467F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.42803F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.45387F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.45387F, bounds.left);
        DrawHelper.lineToScaledClose(bounds, 0.86667F, bounds.top, shinePath, x);
        // Inner contour of the previous outline. It runs the opposite way round (down its left
        // side, up its right), so it stays unfilled under both the winding and even-odd rules.
        x = DrawHelper.scaledWidth(bounds, 0.36366F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.80932F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81431F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.3643F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81922F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36559F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82405F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36687F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82889F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36884F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8332F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37148F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83697F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.37412F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84075F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37749F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84377F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38157F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84604F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.38565F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84831F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39048F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39607F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.40182F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.40676F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84823F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41092F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84581F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.41508F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8434F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.41848F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84022F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42112F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83629F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.42376F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83236F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42573F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82794F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42701F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82303F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.4283F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81812F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42894F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8131F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42894F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80796F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.42894F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79496F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42603F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78484F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.42021F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77759F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.4144F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77033F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.4065F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.39653F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.39048F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38538F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76795F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.38123F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77045F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.37707F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77294F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37367F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77619F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.37103F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78019F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36838F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7842F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36649F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78873F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36536F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79379F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36423F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79886F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80403F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.36366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80932F, bounds.top));
        shinePath.close();
        // Inner contour of the next rounded outline: an arch from (0.56245, 0.79776) over the top
        // to (0.50215, 0.79776), closed by a straight line at y 0.79776. It winds opposite to its
        // outer contour, so it also stays unfilled.
        x = DrawHelper.scaledWidth(bounds, 0.56245F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.79776F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.56214F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79368F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56128F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78975F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55984F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78597F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.5584F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7822F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55644F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77891F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55395F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77611F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.55145F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77332F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54843F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77105F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54488F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76931F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.54133F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76758F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53736F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53298F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.52845F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76671F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.52433F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7675F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.52063F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76909F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.51692F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77067F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51375F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77286F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51111F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77566F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50846F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77846F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50635F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78174F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50476F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78552F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50317F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7893F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5023F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79338F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50215F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79776F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.56245F, bounds.left);
        DrawHelper.lineToScaledClose(bounds, 0.79776F, bounds.top, shinePath, x);
        // Outer contour for that arch: a rounded outline spanning x 0.47631..0.58934 and y
        // 0.74631..0.86984. Its run along the inner lower curve and its final line at y 0.81476
        // leave an unfilled opening between them that reaches the right side.
        x = DrawHelper.scaledWidth(bounds, 0.50215F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.81476F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50215F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81929F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5028F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82368F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50408F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82791F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50536F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83214F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50729F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83584F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50986F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83901F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.51243F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84219F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51568F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84472F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51961F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84661F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.52354F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8485F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.52822F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.54122F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84944F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5473F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84782F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55191F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84457F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.55652F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84132F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55995F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83644F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56222F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82995F, bounds.top));
        // The straight step outward from the inner lower curve to the outer edge, at y 0.82995
        // from x 0.56222 to 0.5867.
        x = DrawHelper.scaledWidth(bounds, 0.5867F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.82995F, bounds.top, shinePath, x);
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.58534F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83629F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.583F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84196F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.57967F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84695F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.57635F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85193F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.57234F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85613F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.56766F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85953F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.56298F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86293F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55772F, bounds.left), DrawHelper.scaledHeight(bounds, 0.8655F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55191F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86723F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.54609F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86897F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.54001F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53366F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.52444F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86984F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.51628F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86833F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50918F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86531F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.50208F, bounds.left), DrawHelper.scaledHeight(bounds, 0.86228F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.49607F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85805F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.49116F, bounds.left), DrawHelper.scaledHeight(bounds, 0.85261F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.48625F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84717F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.48255F, bounds.left), DrawHelper.scaledHeight(bounds, 0.84068F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.48005F, bounds.left), DrawHelper.scaledHeight(bounds, 0.83312F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.47756F, bounds.left), DrawHelper.scaledHeight(bounds, 0.82556F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.47631F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81725F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.47631F, bounds.left), DrawHelper.scaledHeight(bounds, 0.80819F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.47631F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79988F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.47764F, bounds.left), DrawHelper.scaledHeight(bounds, 0.79198F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.48028F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7845F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.48292F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77702F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.4867F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77045F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.49161F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76478F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.49652F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75911F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50246F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75462F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.50941F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75129F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.51636F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74797F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.52422F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.53298F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.5422F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74631F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.55047F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74823F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5578F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75209F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.56513F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75594F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.57121F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76104F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.57605F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76739F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.58088F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77373F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.5844F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78102F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.58659F, bounds.left), DrawHelper.scaledHeight(bounds, 0.78926F, bounds.top));
        shinePath.cubicTo(DrawHelper.scaledWidth(bounds, 0.58878F, bounds.left), DrawHelper.scaledHeight(bounds, 0.7975F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.58934F, bounds.left), DrawHelper.scaledHeight(bounds, 0.806F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.58829F, bounds.left), DrawHelper.scaledHeight(bounds, 0.81476F, bounds.top));
        x = DrawHelper.scaledWidth(bounds, 0.50215F, bounds.left);
        DrawHelper.lineToScaledClose(bounds, 0.81476F, bounds.top, shinePath, x);
        // A flat rectangle, x 0.66853..0.73449 and y 0.79277..0.81725.
        x = DrawHelper.scaledWidth(bounds, 0.66853F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.79277F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.73449F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.79277F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.73449F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.81725F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.66853F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.81725F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.66853F, bounds.left);
        DrawHelper.lineToScaledClose(bounds, 0.79277F, bounds.top, shinePath, x);
        // An L-shaped polygon: an upright at x 0.82583..0.85417 from y 0.70483 to 0.86667, with a
        // foot along the bottom to x 0.93645 whose top edge is at 0.84219.
        x = DrawHelper.scaledWidth(bounds, 0.82583F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.85417F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.70483F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.85417F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.84219F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.93645F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.84219F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.93645F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.82583F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.86667F, bounds.top, shinePath, x);
        x = DrawHelper.scaledWidth(bounds, 0.82583F, bounds.left);
        // The helper that adds this last vertex also receives iconPaint. Style and color are set
        // after it, right before the draw.
        DrawHelper.lineToCloseAndReset(bounds, 0.70483F, bounds.top, shinePath, x, iconPaint, 1);
        iconPaint.setStyle(Paint.Style.FILL);
        iconPaint.setColor(color);
        // All seven bottom-row shapes and their two inner contours are painted by this one draw.
        viewCanvas.drawPath(shinePath, iconPaint);
    }

    /**
     * Holds two groups of shared drawing objects. The first is paint with bounds1..bounds14 and
     * path1..path14, handed out under part names to renderIcon2. The second is circlePaint, two
     * BlurShadowConfigs and ten RectF/Path pairs, handed out to renderIcon7. The fields are
     * public, so code can also reach them directly.
     */
    public static class ShapeCache {
        public static Paint paint = new Paint();
        public static RectF bounds1 = new RectF();
        public static Path path1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path path4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path path5 = new Path();
        public static RectF bounds6 = new RectF();
        public static Path path6 = new Path();
        public static RectF bounds7 = new RectF();
        public static Path path7 = new Path();
        public static RectF bounds8 = new RectF();
        public static Path path8 = new Path();
        public static RectF bounds9 = new RectF();
        public static Path path9 = new Path();
        public static RectF bounds10 = new RectF();
        public static Path path10 = new Path();
        public static RectF bounds11 = new RectF();
        public static Path path11 = new Path();
        public static RectF bounds12 = new RectF();
        public static Path path12 = new Path();
        public static RectF bounds13 = new RectF();
        public static Path path13 = new Path();
        public static RectF bounds14 = new RectF();
        public static Path path14 = new Path();

        /**
         * Returns path13, which pairs with getTopRightDotBounds (bounds13) further down;
         * renderIcon2 draws its top-right rectangle into this pair.
         */
        public static Path getTopRightDotPath() {
            return path13;
        }

        /**
         * The bracket outline uses the last pair, bounds14 and path14.
         */
        public static RectF getBracketsBounds() {
            return bounds14;
        }

        public static Path getBracketsPath() {
            return path14;
        }

        /**
         * The one Paint that every renderIcon2 part draws with.
         */
        public static Paint getPaint() {
            return paint;
        }

        public static RectF getCenterCircleBounds() {
            return bounds1;
        }

        public static Path getCenterCirclePath() {
            return path1;
        }

        /**
         * Getters in this group pair boundsN with pathN, numbered in renderIcon2's drawing order:
         * the center oval (1), the triangles (2..5), the rectangles (6..13) and the brackets (14).
         */
        public static RectF getTopArrowBounds() {
            return bounds2;
        }

        public static Path getTopArrowPath() {
            return path2;
        }

        public static RectF getBottomArrowBounds() {
            return bounds3;
        }

        public static Path getBottomArrowPath() {
            return path3;
        }

        public static RectF getRightArrowBounds() {
            return bounds4;
        }

        public static Path getRightArrowPath() {
            return path4;
        }

        public static RectF getLeftArrowBounds() {
            return bounds5;
        }

        public static Path getLeftArrowPath() {
            return path5;
        }

        public static RectF getTopDotBounds() {
            return bounds6;
        }

        public static Path getTopDotPath() {
            return path6;
        }

        public static RectF getBottomDotBounds() {
            return bounds7;
        }

        public static Path getBottomDotPath() {
            return path7;
        }

        public static RectF getRightDotBounds() {
            return bounds8;
        }

        public static Path getRightDotPath() {
            return path8;
        }

        public static RectF getLeftDotBounds() {
            return bounds9;
        }

        public static Path getLeftDotPath() {
            return path9;
        }

        public static RectF getTopLeftDotBounds() {
            return bounds10;
        }

        public static Path getTopLeftDotPath() {
            return path10;
        }

        public static RectF getBottomLeftDotBounds() {
            return bounds11;
        }

        public static Path getBottomLeftDotPath() {
            return path11;
        }

        public static RectF getBottomRightDotBounds() {
            return bounds12;
        }

        public static Path getBottomRightDotPath() {
            return path12;
        }

        public static RectF getTopRightDotBounds() {
            return bounds13;
        }

        /**
         * Start of the second group, which renderIcon7 uses. secondaryPaint has no getter in this
         * class.
         */
        public static Paint circlePaint = new Paint();
        public static Paint secondaryPaint = new Paint();
        /**
         * circleFill2Cfg is what getPrimaryHelper returns and renderIcon7 refreshes on each call.
         * circleStroke2Cfg, from getSecondaryHelper, is not updated by renderIcon7.
         */
        public static BlurShadowConfig circleFill2Cfg = new BlurShadowConfig();
        public static BlurShadowConfig circleStroke2Cfg = new BlurShadowConfig();
        public static RectF circleOvalRect = new RectF();
        public static Path circleOvalPath = new Path();
        public static RectF circle2OvalRect = new RectF();
        public static Path circle2OvalPath = new Path();
        public static RectF circle2FillRect = new RectF();
        public static Path circle2FillPath = new Path();
        public static RectF circle2HighlightRect = new RectF();
        public static Path circle2HighlightPath = new Path();
        public static RectF circle2InnerRingRect = new RectF();
        public static Path circle2InnerRingPath = new Path();
        public static RectF boundsRect = new RectF();
        public static Path boundsPath = new Path();
        public static RectF bubbleRect = new RectF();
        public static Path bubblePath = new Path();
        public static RectF bubble2SaddleRect = new RectF();
        public static Path bubble2SaddlePath = new Path();
        public static RectF cornersRect = new RectF();
        public static Path cornersPath = new Path();
        public static RectF corners2Rect = new RectF();
        public static Path corners2Path = new Path();

        /**
         * Returns circlePaint, which renderIcon7 uses as pathPaint for every part.
         */
        public static Paint getPrimaryPaint() {
            return circlePaint;
        }

        public static BlurShadowConfig getPrimaryHelper() {
            return circleFill2Cfg;
        }

        public static BlurShadowConfig getSecondaryHelper() {
            return circleStroke2Cfg;
        }

        /**
         * The getBounds and getOutline pair holds renderIcon7's first part. The following pairs,
         * getInnerBounds through getRingBounds, are handed out in that method's drawing order.
         */
        public static RectF getBounds() {
            return circleOvalRect;
        }

        public static Path getOutline() {
            return circleOvalPath;
        }

        public static RectF getInnerBounds() {
            return circle2OvalRect;
        }

        public static Path getInnerOutline() {
            return circle2OvalPath;
        }

        public static RectF getOuterBounds() {
            return circle2FillRect;
        }

        public static Path getOuterOutline() {
            return circle2FillPath;
        }

        public static RectF getTailBounds() {
            return circle2HighlightRect;
        }

        public static Path getTailOutline() {
            return circle2HighlightPath;
        }

        public static RectF getCornerBounds() {
            return circle2InnerRingRect;
        }

        public static Path getCornerOutline() {
            return circle2InnerRingPath;
        }

        public static RectF getEdgeBounds() {
            return boundsRect;
        }

        public static Path getEdgeOutline() {
            return boundsPath;
        }

        public static RectF getPointBounds() {
            return bubbleRect;
        }

        public static Path getPointOutline() {
            return bubblePath;
        }

        public static RectF getSpanBounds() {
            return bubble2SaddleRect;
        }

        public static Path getSpanOutline() {
            return bubble2SaddlePath;
        }

        public static RectF getArcBounds() {
            return cornersRect;
        }

        public static Path getArcOutline() {
            return cornersPath;
        }

        public static RectF getRingBounds() {
            return corners2Rect;
        }

        public static Path getRingOutline() {
            return corners2Path;
        }
    }
    /**
     * render's holder. fillPaint serves both as the base for each shadow copy and as the visible
     * fill paint. shadow is refreshed on each call, while altShadow keeps whatever was last stored
     * in it. Each part N of render uses boundsN and pathN.
     */
    public static class Shapes {
        public static Paint fillPaint = new Paint();
        /**
         * Refreshed by render at the start of each call, before any part reads it.
         */
        public static BlurShadowConfig shadow = new BlurShadowConfig();
        /**
         * render reads it for the color calculation and, when dual is true, for every shadow, but
         * never updates it.
         */
        public static BlurShadowConfig altShadow = new BlurShadowConfig();
        public static RectF bounds1 = new RectF();
        public static Path path1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path path4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path path5 = new Path();
        public static RectF bounds6 = new RectF();
        public static Path path6 = new Path();
        public static RectF bounds7 = new RectF();
        public static Path path7 = new Path();
        public static RectF bounds8 = new RectF();
        public static Path path8 = new Path();
        public static RectF bounds9 = new RectF();
        public static Path path9 = new Path();
        public static RectF bounds10 = new RectF();
        public static Path path10 = new Path();
        public static RectF bounds11 = new RectF();
        public static Path path11 = new Path();
        public static RectF bounds12 = new RectF();
        public static Path path12 = new Path();
        public static RectF bounds13 = new RectF();
        public static Path path13 = new Path();
        public static RectF bounds14 = new RectF();
        public static Path path14 = new Path();
        /**
         * Receives a copy of fillPaint plus the shadow settings, then SRC_IN, for each part. It is
         * the composite paint of each part's second layer.
         */
        public static Paint layerPaint = new Paint();
    }
}
