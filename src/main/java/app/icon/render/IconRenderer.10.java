package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import static app.draw.DrawHelper.addOvalPath;
import static app.draw.DrawHelper.closeAtScaled;
import static app.draw.DrawHelper.closePath;
import static app.draw.DrawHelper.endAtScaled;
import static app.draw.DrawHelper.lineToScaled;
import static app.draw.DrawHelper.moveToScaled;
import static app.draw.DrawHelper.scaledHeight;
import static app.draw.DrawHelper.scaledWidth;

/**
 * Renders one fixed icon from fractional coordinates of the target size. Every shape is filled
 * with the same opaque tint, and later shapes paint over earlier ones where they overlap.
 */
public class IconRenderer {

    // Draws the icon into a new bitmap of the given size, filled with the given colour
    // (components in 0..1), using the shared IconShapes paint, rects and paths.
    public static Bitmap renderIcon4(PointF size, float r, float g, float b) {

        // Casting truncates rather than rounds, so 0.5 gives 127 and 1.0 gives 255. Alpha is
        // always 255, so the icon is fully opaque wherever a shape covers it.
        final int tintColor = Color.argb(255, (int) (r * 255), (int) (g * 255), (int) (b * 255));

        // Width and height are truncated too, so a size of 99.9 by 100 yields a 99 by 100 bitmap.
        // A dimension below 1 truncates to 0, which Bitmap.createBitmap rejects with
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The container keeps the untruncated float size. At 99.9 wide the shapes are laid out for
        // 99.9 pixels, and anything past 99 falls outside the bitmap.
        final RectF container = new RectF(0, 0, size.x, size.y);

        final Paint paint;
        // The same paint object serves every shape, so each block sets style and colour itself
        // right before drawing.
        paint = IconShapes.getPaint();

        {
            RectF bounds = IconShapes.getBounds();
            // These literal bounds equal the path's extent only for a 150 by 150 container:
            // 0.01333 * 150 = 2, 0.98667 * 150 = 148, 0.14667 * 150 = 22, 0.84667 * 150 = 127. The
            // path itself scales with the container.
            bounds.set(2 + container.left, 22 + container.top, 148 + container.left, 127 + container.top);
            Path path = IconShapes.getPath();
            // The path comes from IconShapes rather than being created here. Resetting it clears
            // contours from any earlier use so they are not drawn again.
            path.reset();
            // The frame is traced as one contour. It runs down the right edge to 0.65333, in to
            // 0.92583 and up to 0.20193, across to 0.07417, down to about 0.79, right to 0.76667,
            // down to 0.84667, then left to 0.01333 and back up. This leaves the bottom-right
            // corner, x 0.76667..0.98667 and y 0.65333..0.84667, unfilled.
            moveToScaled(container, 0.14668f, container.top, path, scaledWidth(container, 0.98667f, container.left));
            // All four x values are equal, so this cubic is a straight vertical edge. The same
            // holds for the other cubics in this contour.
            path.cubicTo(scaledWidth(container, 0.98667f, container.left), scaledHeight(container, 0.14668f, container.top), scaledWidth(container, 0.98667f, container.left), scaledHeight(container, 0.44615f, container.top), scaledWidth(container, 0.98667f, container.left), scaledHeight(container, 0.65333f, container.top));
            lineToScaled(container, 0.65333f, container.top, path, scaledWidth(container, 0.92583f, container.left));
            path.cubicTo(scaledWidth(container, 0.92583f, container.left), scaledHeight(container, 0.47911f, container.top), scaledWidth(container, 0.92583f, container.left), scaledHeight(container, 0.20193f, container.top), scaledWidth(container, 0.92583f, container.left), scaledHeight(container, 0.20193f, container.top));
            lineToScaled(container, 0.20193f, container.top, path, scaledWidth(container, 0.07417f, container.left));
            lineToScaled(container, 0.7914f, container.top, path, scaledWidth(container, 0.07417f, container.left));
            lineToScaled(container, 0.79333f, container.top, path, scaledWidth(container, 0.76667f, container.left));
            path.cubicTo(scaledWidth(container, 0.76667f, container.left), scaledHeight(container, 0.81255f, container.top), scaledWidth(container, 0.76667f, container.left), scaledHeight(container, 0.82961f, container.top), scaledWidth(container, 0.76667f, container.left), scaledHeight(container, 0.84667f, container.top));
            lineToScaled(container, 0.84667f, container.top, path, scaledWidth(container, 0.01333f, container.left));
            path.cubicTo(scaledWidth(container, 0.01333f, container.left), scaledHeight(container, 0.84667f, container.top), scaledWidth(container, 0.01333f, container.left), scaledHeight(container, 0.67676f, container.top), scaledWidth(container, 0.01333f, container.left), scaledHeight(container, 0.50436f, container.top));
            path.cubicTo(scaledWidth(container, 0.01333f, container.left), scaledHeight(container, 0.32683f, container.top), scaledWidth(container, 0.01333f, container.left), scaledHeight(container, 0.14667f, container.top), scaledWidth(container, 0.01333f, container.left), scaledHeight(container, 0.14667f, container.top));
            lineToScaled(container, 0.14667f, container.top, path, scaledWidth(container, 0.98667f, container.left));
            closeAtScaled(container, 0.14668f, container.top, path, scaledWidth(container, 0.98667f, container.left), paint, 1);
            // closeAtScaled is handed the paint, so style and colour are set after it and just
            // before drawing.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tintColor);
            canvas.drawPath(path, paint);
        }
        {
            RectF bounds = IconShapes.getBounds2();
            // Edges are floored to whole pixels before the container offset is added. The
            // fractions 0.38667 and 0.61333 are symmetric about 0.5 on both axes.
            bounds.set((container.left + (float) Math.floor(scaledWidth(container, 0.38667f, 0.5f))), (container.top + (float) Math.floor(scaledHeight(container, 0.38667f, 0.5f))), (container.left + (float) Math.floor(scaledWidth(container, 0.61333f, 0.5f))), (container.top + (float) Math.floor(scaledHeight(container, 0.61333f, 0.5f))));
            Path path = IconShapes.getPath2();
            path.reset();
            addOvalPath(path, bounds, Path.Direction.CW, paint, 1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tintColor);
            canvas.drawPath(path, paint);
        }
        {
            RectF bounds = IconShapes.getBounds3();
            // The vertical edges are floored and then shifted by half a pixel. For a height of
            // 150, 150 * 0.24333 = 36.4995, which floors to 36 and becomes 36.5.
            bounds.set((container.left + (float) Math.floor(scaledWidth(container, 0.4f, 0.5f))), (container.top + (float) Math.floor(container.height() * 0.24333f) + 0.5f), (container.left + (float) Math.floor(scaledWidth(container, 0.6f, 0.5f))), (container.top + (float) Math.floor(container.height() * 0.39667f) + 0.5f));
            Path path = IconShapes.getPath3();
            path.reset();
            // This is an upward triangle with its apex at (0.5, 0.24333) and its base at y
            // 0.35833, from x 0.4134 to 0.5866. The next block mirrors it about y = 0.5, since
            // 0.24333 + 0.75667 = 1 and 0.35833 + 0.64167 = 1.
            moveToScaled(container, 0.24333f, container.top, path, scaledWidth(container, 0.5f, container.left));
            lineToScaled(container, 0.35833f, container.top, path, scaledWidth(container, 0.5866f, container.left));
            lineToScaled(container, 0.35833f, container.top, path, scaledWidth(container, 0.4134f, container.left));
            closeAtScaled(container, 0.24333f, container.top, path, scaledWidth(container, 0.5f, container.left), paint, 1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tintColor);
            canvas.drawPath(path, paint);
        }
        {
            RectF bounds = IconShapes.getBounds4();
            bounds.set((container.left + (float) Math.floor(scaledWidth(container, 0.4f, 0.5f))), (container.top + (float) Math.floor(container.height() * 0.60333f) + 0.5f), (container.left + (float) Math.floor(scaledWidth(container, 0.6f, 0.5f))), (container.top + (float) Math.floor(container.height() * 0.75667f) + 0.5f));
            Path path = IconShapes.getPath4();
            path.reset();
            // This is a downward triangle mirroring the one above, with its apex at y 0.75667 and
            // its base at y 0.64167.
            moveToScaled(container, 0.75667f, container.top, path, scaledWidth(container, 0.5f, container.left));
            lineToScaled(container, 0.64167f, container.top, path, scaledWidth(container, 0.4134f, container.left));
            lineToScaled(container, 0.64167f, container.top, path, scaledWidth(container, 0.5866f, container.left));
            closeAtScaled(container, 0.75667f, container.top, path, scaledWidth(container, 0.5f, container.left), paint, 1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tintColor);
            canvas.drawPath(path, paint);
        }
        {
            RectF bounds = IconShapes.getBounds5();
            // At 150 by 150 these bounds match the triangle: 0.64667 * 150 = 97, 0.76 * 150 = 114,
            // 0.41333 * 150 = 62, 0.58 * 150 = 87.
            bounds.set(97 + container.left, 62 + container.top, 114 + container.left, 87 + container.top);
            Path path = IconShapes.getPath5();
            path.reset();
            // This is a right-pointing triangle with a vertical base at x 0.64667 from y 0.41333
            // to 0.58 and its tip at (0.76, 0.5). The next block mirrors it about x = 0.5, since
            // 0.64667 + 0.35333 = 1 and 0.76 + 0.24 = 1.
            moveToScaled(container, 0.41333f, container.top, path, scaledWidth(container, 0.64667f, container.left));
            lineToScaled(container, 0.58f, container.top, path, scaledWidth(container, 0.64667f, container.left));
            lineToScaled(container, 0.5f, container.top, path, scaledWidth(container, 0.76f, container.left));
            endAtScaled(container, 0.41333f, container.top, path, scaledWidth(container, 0.64667f, container.left), paint, 1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tintColor);
            canvas.drawPath(path, paint);
        }
        {
            RectF bounds = IconShapes.getBounds6();
            bounds.set(36 + container.left, 62 + container.top, 53 + container.left, 87 + container.top);
            Path path = IconShapes.getPath6();
            path.reset();
            // This is a left-pointing triangle with its tip at x 0.24.
            moveToScaled(container, 0.41333f, container.top, path, scaledWidth(container, 0.35333f, container.left));
            lineToScaled(container, 0.58f, container.top, path, scaledWidth(container, 0.35333f, container.left));
            lineToScaled(container, 0.5f, container.top, path, scaledWidth(container, 0.24f, container.left));
            endAtScaled(container, 0.41333f, container.top, path, scaledWidth(container, 0.35333f, container.left), paint, 1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tintColor);
            canvas.drawPath(path, paint);
        }
        {
            RectF bounds = IconShapes.getBounds7();
            // At 150 by 150 these bounds enclose the curve's extremes: 0.82013 * 150 ≈ 123,
            // 0.96408 * 150 ≈ 144.6, 0.68667 * 150 = 103, 0.87564 * 150 ≈ 131.3.
            bounds.set(123 + container.left, 103 + container.top, 144.63f + container.left, 131.31f + container.top);
            Path path = IconShapes.getPath7();
            path.reset();
            // This single curved contour stays right of x 0.82 and below y 0.686, so it lies clear
            // of the frame's bars. Its last cubic ends at the start point (0.87748, 0.87462), so
            // closePath adds no visible segment.
            moveToScaled(container, 0.87462f, container.top, path, scaledWidth(container, 0.87748f, container.left));
            path.cubicTo(scaledWidth(container, 0.85169f, container.left), scaledHeight(container, 0.87119f, container.top), scaledWidth(container, 0.83325f, container.left), scaledHeight(container, 0.85749f, container.top), scaledWidth(container, 0.82496f, container.left), scaledHeight(container, 0.83562f, container.top));
            path.cubicTo(scaledWidth(container, 0.82253f, container.left), scaledHeight(container, 0.82919f, container.top), scaledWidth(container, 0.81932f, container.left), scaledHeight(container, 0.81491f, container.top), scaledWidth(container, 0.82013f, container.left), scaledHeight(container, 0.81409f, container.top));
            path.cubicTo(scaledWidth(container, 0.82045f, container.left), scaledHeight(container, 0.81376f, container.top), scaledWidth(container, 0.85128f, container.left), scaledHeight(container, 0.81033f, container.top), scaledWidth(container, 0.8541f, container.left), scaledHeight(container, 0.81031f, container.top));
            path.cubicTo(scaledWidth(container, 0.8544f, container.left), scaledHeight(container, 0.8103f, container.top), scaledWidth(container, 0.85546f, container.left), scaledHeight(container, 0.81307f, container.top), scaledWidth(container, 0.85645f, container.left), scaledHeight(container, 0.81644f, container.top));
            path.cubicTo(scaledWidth(container, 0.85891f, container.left), scaledHeight(container, 0.82476f, container.top), scaledWidth(container, 0.8618f, container.left), scaledHeight(container, 0.82995f, container.top), scaledWidth(container, 0.86644f, container.left), scaledHeight(container, 0.83438f, container.top));
            path.cubicTo(scaledWidth(container, 0.87338f, container.left), scaledHeight(container, 0.84101f, container.top), scaledWidth(container, 0.8823f, container.left), scaledHeight(container, 0.84415f, container.top), scaledWidth(container, 0.8942f, container.left), scaledHeight(container, 0.84415f, container.top));
            path.cubicTo(scaledWidth(container, 0.90673f, container.left), scaledHeight(container, 0.84415f, container.top), scaledWidth(container, 0.91672f, container.left), scaledHeight(container, 0.84038f, container.top), scaledWidth(container, 0.92295f, container.left), scaledHeight(container, 0.8333f, container.top));
            path.cubicTo(scaledWidth(container, 0.92875f, container.left), scaledHeight(container, 0.82672f, container.top), scaledWidth(container, 0.93016f, container.left), scaledHeight(container, 0.81916f, container.top), scaledWidth(container, 0.92688f, container.left), scaledHeight(container, 0.81225f, container.top));
            path.cubicTo(scaledWidth(container, 0.92354f, container.left), scaledHeight(container, 0.80522f, container.top), scaledWidth(container, 0.91821f, container.left), scaledHeight(container, 0.80273f, container.top), scaledWidth(container, 0.88996f, container.left), scaledHeight(container, 0.79505f, container.top));
            path.cubicTo(scaledWidth(container, 0.85497f, container.left), scaledHeight(container, 0.78554f, container.top), scaledWidth(container, 0.84396f, container.left), scaledHeight(container, 0.7797f, container.top), scaledWidth(container, 0.83458f, container.left), scaledHeight(container, 0.76565f, container.top));
            path.cubicTo(scaledWidth(container, 0.82908f, container.left), scaledHeight(container, 0.75741f, container.top), scaledWidth(container, 0.82722f, container.left), scaledHeight(container, 0.75153f, container.top), scaledWidth(container, 0.82677f, container.left), scaledHeight(container, 0.74092f, container.top));
            path.cubicTo(scaledWidth(container, 0.82633f, container.left), scaledHeight(container, 0.73038f, container.top), scaledWidth(container, 0.82735f, container.left), scaledHeight(container, 0.72486f, container.top), scaledWidth(container, 0.83127f, container.left), scaledHeight(container, 0.71664f, container.top));
            path.cubicTo(scaledWidth(container, 0.84049f, container.left), scaledHeight(container, 0.69732f, container.top), scaledWidth(container, 0.86164f, container.left), scaledHeight(container, 0.68668f, container.top), scaledWidth(container, 0.8909f, container.left), scaledHeight(container, 0.68667f, container.top));
            path.cubicTo(scaledWidth(container, 0.92253f, container.left), scaledHeight(container, 0.68665f, container.top), scaledWidth(container, 0.94365f, container.left), scaledHeight(container, 0.69701f, container.top), scaledWidth(container, 0.95348f, container.left), scaledHeight(container, 0.71736f, container.top));
            path.cubicTo(scaledWidth(container, 0.95684f, container.left), scaledHeight(container, 0.72434f, container.top), scaledWidth(container, 0.95926f, container.left), scaledHeight(container, 0.73346f, container.top), scaledWidth(container, 0.95929f, container.left), scaledHeight(container, 0.73929f, container.top));
            lineToScaled(container, 0.74237f, container.top, path, scaledWidth(container, 0.95931f, container.left));
            lineToScaled(container, 0.74287f, container.top, path, scaledWidth(container, 0.95122f, container.left));
            path.cubicTo(scaledWidth(container, 0.94677f, container.left), scaledHeight(container, 0.74314f, container.top), scaledWidth(container, 0.93878f, container.left), scaledHeight(container, 0.7436f, container.top), scaledWidth(container, 0.93347f, container.left), scaledHeight(container, 0.74388f, container.top));
            lineToScaled(container, 0.7444f, container.top, path, scaledWidth(container, 0.9238f, container.left));
            lineToScaled(container, 0.73946f, container.top, path, scaledWidth(container, 0.92241f, container.left));
            path.cubicTo(scaledWidth(container, 0.91851f, container.left), scaledHeight(container, 0.72556f, container.top), scaledWidth(container, 0.91026f, container.left), scaledHeight(container, 0.71928f, container.top), scaledWidth(container, 0.89456f, container.left), scaledHeight(container, 0.71824f, container.top));
            path.cubicTo(scaledWidth(container, 0.87751f, container.left), scaledHeight(container, 0.71711f, container.top), scaledWidth(container, 0.86278f, container.left), scaledHeight(container, 0.7236f, container.top), scaledWidth(container, 0.86093f, container.left), scaledHeight(container, 0.73307f, container.top));
            path.cubicTo(scaledWidth(container, 0.85938f, container.left), scaledHeight(container, 0.74099f, container.top), scaledWidth(container, 0.86441f, container.left), scaledHeight(container, 0.74744f, container.top), scaledWidth(container, 0.87559f, container.left), scaledHeight(container, 0.75184f, container.top));
            path.cubicTo(scaledWidth(container, 0.87942f, container.left), scaledHeight(container, 0.75335f, container.top), scaledWidth(container, 0.89021f, container.left), scaledHeight(container, 0.75661f, container.top), scaledWidth(container, 0.89957f, container.left), scaledHeight(container, 0.75909f, container.top));
            path.cubicTo(scaledWidth(container, 0.93461f, container.left), scaledHeight(container, 0.76838f, container.top), scaledWidth(container, 0.94756f, container.left), scaledHeight(container, 0.77516f, container.top), scaledWidth(container, 0.95649f, container.left), scaledHeight(container, 0.78889f, container.top));
            path.cubicTo(scaledWidth(container, 0.96193f, container.left), scaledHeight(container, 0.79726f, container.top), scaledWidth(container, 0.96361f, container.left), scaledHeight(container, 0.80324f, container.top), scaledWidth(container, 0.96408f, container.left), scaledHeight(container, 0.81581f, container.top));
            path.cubicTo(scaledWidth(container, 0.96456f, container.left), scaledHeight(container, 0.82874f, container.top), scaledWidth(container, 0.96349f, container.left), scaledHeight(container, 0.83434f, container.top), scaledWidth(container, 0.95869f, container.left), scaledHeight(container, 0.84418f, container.top));
            path.cubicTo(scaledWidth(container, 0.95457f, container.left), scaledHeight(container, 0.8526f, container.top), scaledWidth(container, 0.94541f, container.left), scaledHeight(container, 0.86212f, container.top), scaledWidth(container, 0.9373f, container.left), scaledHeight(container, 0.8664f, container.top));
            path.cubicTo(scaledWidth(container, 0.92997f, container.left), scaledHeight(container, 0.87027f, container.top), scaledWidth(container, 0.91962f, container.left), scaledHeight(container, 0.87336f, container.top), scaledWidth(container, 0.90996f, container.left), scaledHeight(container, 0.87457f, container.top));
            path.cubicTo(scaledWidth(container, 0.90157f, container.left), scaledHeight(container, 0.87562f, container.top), scaledWidth(container, 0.8852f, container.left), scaledHeight(container, 0.87564f, container.top), scaledWidth(container, 0.87748f, container.left), scaledHeight(container, 0.87462f, container.top));
            closePath(path, paint, 1);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(tintColor);
            canvas.drawPath(path, paint);
        }
        // A new bitmap is created on every call; nothing in this method keeps a reference to it
        // after returning.
        return bitmap;
    }
}
