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
 * Every shape is built in static Paint, Path and RectF objects that all calls share, so state left
 * by one call carries into the next. That is why each block resets its path and sets style and
 * colour before drawing, and why two threads must not draw at once.
 */
public class IconRenderer2 {
    // 各图标绘制时复用的 Paint、边界与路径
    public static class StarShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }
    public static class BaseIconPaths {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
    }
    public static class ArcShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
    }
    public static class FlagShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path path4 = new Path();
    }
    public static class ClipShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }
    public static class HandleShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bodyRect = new RectF();
        public static Path path3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path path4 = new Path();
    }
    public static class GridShapes2 {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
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
    }
    public static class BoxShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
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
    }
    public static class OrangeShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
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
    }
    public static class DialShapes {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static BlurShadowConfig ring = new BlurShadowConfig();
        public static BlurShadowConfig ring2 = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
    }
    public static class BasicShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path frame = new Path();
    }
    public static class ToggleShapes {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static BlurShadowConfig ring = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }
    public static class BadgeShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
    }
    public static class SliderShapes {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static BlurShadowConfig ring = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }
    public static class CornerShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
    }
    public static class LockShapes {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static BlurShadowConfig ring = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }
    public static class KnobShapes {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static BlurShadowConfig ring = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }
    public static class Arc {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
    }
    /**
     * Each call allocates a new bitmap but reuses the shared BadgeShapes paint, bounds and paths.
     */
    public static Bitmap drawRedIcon(PointF size) {
        // Width and height are cut to int, so 48.7 becomes 48. A size under 1 on either axis gives
        // 0, and createBitmap then throws. The new bitmap starts fully transparent, so only the
        // painted shapes show.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // bound keeps the uncut float size, so the shapes are laid out against it. For a size of
        // 48.7, positions scale to 48.7 px while the bitmap stores only 48.
        final RectF bound = new RectF(0, 0, size.x, size.y);
        final Paint paint = BadgeShapes.paint;
        final RectF bounds = BadgeShapes.bounds;
        // Packs to 0xFFFF3B30, fully opaque. Both bars use this one colour, so the area where they
        // overlap shows no seam.
        final int p1Size = Color.argb(255, 255, 59, 48);
        {
            {
                bounds.set(bound.left + 19, bound.top + 18, bound.left + 83, bound.top + 82);
                Path path = BadgeShapes.outline;
                path.reset();

                // In moveToScaled and lineToScaled, the fraction given beside bound.top sets the
                // vertical position and the scaledWidth result sets the horizontal one. This is
                // the reverse of the x, y order that Path.cubicTo takes below.
                DrawHelper.moveToScaled(bound, 0.74f, bound.top, path, DrawHelper.scaledWidth(bound, 0.19f, bound.left));
                DrawHelper.lineToScaled(bound, 0.18f, bound.top, path, DrawHelper.scaledWidth(bound, 0.75f, bound.left));
                DrawHelper.lineToScaled(bound, 0.26f, bound.top, path, DrawHelper.scaledWidth(bound, 0.83f, bound.left));
                DrawHelper.lineToScaled(bound, 0.82f, bound.top, path, DrawHelper.scaledWidth(bound, 0.27f, bound.left));
                // The closing point repeats the moveTo point, so the outline ends exactly where it
                // began.
                DrawHelper.lineToCloseAndReset(bound, 0.74f, bound.top, path, DrawHelper.scaledWidth(bound, 0.19f, bound.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(p1Size);
                canvas.drawPath(path, paint);
            }

            {
                // The second bar nearly mirrors the first by swapping its vertical and horizontal
                // fractions, such as 0.26/0.18 against 0.19/0.74 → 0.18/0.26. The two bars cross
                // near the centre and form an X.
                BadgeShapes.bounds2.set(bound.left + 18, bound.top + 18, bound.left + 82, bound.top + 82);
                Path path = BadgeShapes.outline2;
                path.reset();

                DrawHelper.moveToScaled(bound, 0.26f, bound.top, path, DrawHelper.scaledWidth(bound, 0.18f, bound.left));
                DrawHelper.lineToScaled(bound, 0.82f, bound.top, path, DrawHelper.scaledWidth(bound, 0.74f, bound.left));
                DrawHelper.lineToScaled(bound, 0.74f, bound.top, path, DrawHelper.scaledWidth(bound, 0.82f, bound.left));
                DrawHelper.lineToScaled(bound, 0.18f, bound.top, path, DrawHelper.scaledWidth(bound, 0.26f, bound.left));
                DrawHelper.lineToCloseAndReset(bound, 0.26f, bound.top, path, DrawHelper.scaledWidth(bound, 0.18f, bound.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(p1Size);
                canvas.drawPath(path, paint);
            }

        }
        return bitmap;
    }
    /**
     * Each call allocates a new bitmap but reuses the shared Arc paint and paths. The paint is
     * left in stroke style when the method returns.
     */
    public static Bitmap drawGrayIcon(PointF size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final RectF bound = new RectF(0, 0, size.x, size.y);
        final Paint paint = Arc.paint;
        // The outline stroke uses 0xFFC8C8C8 and the fill uses 0xFF323232, both opaque.
        final int p1Size = Color.argb(255, 200, 200, 200);
        final int p2Size = Color.argb(255, 50, 50, 50);
        {
            {
                Arc.bounds.set(bound.left + 61f, bound.top + 6.5f, bound.left + 138.5f, bound.top + 112.88f);
                Path path = Arc.outline;
                path.reset();

                DrawHelper.moveToScaled(bound, 0.5644f, bound.top, path, DrawHelper.scaledWidth(bound, 0.46345f, bound.left));
                DrawHelper.lineToScaled(bound, 0.44952f, bound.top, path, DrawHelper.scaledWidth(bound, 0.46345f, bound.left));
                DrawHelper.lineToScaled(bound, 0.44952f, bound.top, path, DrawHelper.scaledWidth(bound, 0.32746f, bound.left));
                path.cubicTo(
                        DrawHelper.scaledWidth(bound, 0.30469f, bound.left), DrawHelper.scaledHeight(bound, 0.4516f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.30005f, bound.left), DrawHelper.scaledHeight(bound, 0.43381f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.30981f, bound.left), DrawHelper.scaledHeight(bound, 0.41905f, bound.top)
                );

                DrawHelper.lineToScaled(bound, 0.31836f, bound.top, path, DrawHelper.scaledWidth(bound, 0.39668f, bound.left));
                DrawHelper.lineToScaled(bound, 0.3159f, bound.top, path, DrawHelper.scaledWidth(bound, 0.39418f, bound.left));
                DrawHelper.lineToScaled(bound, 0.3159f, bound.top, path, DrawHelper.scaledWidth(bound, 0.34769f, bound.left));
                path.cubicTo(
                        DrawHelper.scaledWidth(bound, 0.33083f, bound.left), DrawHelper.scaledHeight(bound, 0.31836f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.32461f, bound.left), DrawHelper.scaledHeight(bound, 0.30031f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.33481f, bound.left), DrawHelper.scaledHeight(bound, 0.28763f, bound.top)
                );

                DrawHelper.lineToScaled(bound, 0.17898f, bound.top, path, DrawHelper.scaledWidth(bound, 0.42838f, bound.left));
                DrawHelper.lineToScaled(bound, 0.17898f, bound.top, path, DrawHelper.scaledWidth(bound, 0.40106f, bound.left));
                path.cubicTo(
                        DrawHelper.scaledWidth(bound, 0.38394f, bound.left), DrawHelper.scaledHeight(bound, 0.17942f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.37974f, bound.left), DrawHelper.scaledHeight(bound, 0.16388f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.39068f, bound.left), DrawHelper.scaledHeight(bound, 0.1492f, bound.top)
                );

                DrawHelper.lineToScaled(bound, 0.04913f, bound.top, path, DrawHelper.scaledWidth(bound, 0.47593f, bound.left));
                path.cubicTo(
                        DrawHelper.scaledWidth(bound, 0.48175f, bound.left), DrawHelper.scaledHeight(bound, 0.04229f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.48797f, bound.left), DrawHelper.scaledHeight(bound, 0.03229f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.49808f, bound.left), DrawHelper.scaledHeight(bound, 0.0325f, bound.top)
                );
                path.cubicTo(
                        DrawHelper.scaledWidth(bound, 0.50679f, bound.left), DrawHelper.scaledHeight(bound, 0.03268f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.51205f, bound.left), DrawHelper.scaledHeight(bound, 0.04086f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.51721f, bound.left), DrawHelper.scaledHeight(bound, 0.04683f, bound.top)
                );

                DrawHelper.lineToScaled(bound, 0.15132f, bound.top, path, DrawHelper.scaledWidth(bound, 0.60785f, bound.left));
                path.cubicTo(
                        DrawHelper.scaledWidth(bound, 0.6177f, bound.left), DrawHelper.scaledHeight(bound, 0.16526f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.60929f, bound.left), DrawHelper.scaledHeight(bound, 0.17994f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.59213f, bound.left), DrawHelper.scaledHeight(bound, 0.17994f, bound.top)
                );

                DrawHelper.lineToScaled(bound, 0.17994f, bound.top, path, DrawHelper.scaledWidth(bound, 0.5677f, bound.left));
                DrawHelper.lineToScaled(bound, 0.28759f, bound.top, path, DrawHelper.scaledWidth(bound, 0.6606f, bound.left));
                path.cubicTo(
                        DrawHelper.scaledWidth(bound, 0.67177f, bound.left), DrawHelper.scaledHeight(bound, 0.2985f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.66608f, bound.left), DrawHelper.scaledHeight(bound, 0.31594f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.65325f, bound.left), DrawHelper.scaledHeight(bound, 0.31836f, bound.top)
                );

                DrawHelper.lineToScaled(bound, 0.31836f, bound.top, path, DrawHelper.scaledWidth(bound, 0.59926f, bound.left));
                DrawHelper.lineToScaled(bound, 0.41229f, bound.top, path, DrawHelper.scaledWidth(bound, 0.68026f, bound.left));
                path.cubicTo(
                        DrawHelper.scaledWidth(bound, 0.68976f, bound.left), DrawHelper.scaledHeight(bound, 0.42333f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.70334f, bound.left), DrawHelper.scaledHeight(bound, 0.44653f, bound.top),
                        DrawHelper.scaledWidth(bound, 0.6779f, bound.left), DrawHelper.scaledHeight(bound, 0.44952f, bound.top)
                );

                DrawHelper.lineToScaled(bound, 0.44952f, bound.top, path, DrawHelper.scaledWidth(bound, 0.53193f, bound.left));
                // These two lines return to the start point (0.5644, 0.46345) before the close
                // call repeats it, so the outline is closed at its first vertex.
                DrawHelper.lineToScaled(bound, 0.5644f, bound.top, path, DrawHelper.scaledWidth(bound, 0.53193f, bound.left));
                DrawHelper.lineToScaled(bound, 0.5644f, bound.top, path, DrawHelper.scaledWidth(bound, 0.46345f, bound.left));
                DrawHelper.lineToCloseAndReset(bound, 0.5644f, bound.top, path, DrawHelper.scaledWidth(bound, 0.46345f, bound.left), paint, 1);

                // The dark fill is drawn first and the light stroke second, on the same path, so
                // the 1px outline lies on top of the fill edge. Swapping the two would let the
                // fill cover the inner half of the stroke.
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, p2Size, canvas, path, paint);

                // setFlags replaces every flag on the shared paint with anti-aliasing alone. The
                // stroke width and STROKE style set here also stay on Arc.paint after the method
                // returns, so any later fill must set FILL again, as the second block does.
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                DrawHelper.drawColoredPath(paint, p1Size, canvas, path, paint);
            }

            {
                // The six points are symmetric about x = 0.4975. For example, 0.2625 and 0.7325
                // each lie 0.235 from it, and 0.31715 and 0.67785 each lie 0.18035 from it.
                Arc.bounds2.set(bound.left + 52.5f, bound.top + 119.5f, bound.left + 146.5f, bound.top + 189.5f);
                Path path = Arc.outline2;
                path.reset();

                DrawHelper.moveToScaled(bound, 0.88068f, bound.top, path, DrawHelper.scaledWidth(bound, 0.2625f, bound.left));
                DrawHelper.lineToScaled(bound, 0.9475f, bound.top, path, DrawHelper.scaledWidth(bound, 0.31715f, bound.left));
                DrawHelper.lineToScaled(bound, 0.7275f, bound.top, path, DrawHelper.scaledWidth(bound, 0.4975f, bound.left));
                DrawHelper.lineToScaled(bound, 0.9475f, bound.top, path, DrawHelper.scaledWidth(bound, 0.67785f, bound.left));
                DrawHelper.lineToScaled(bound, 0.88068f, bound.top, path, DrawHelper.scaledWidth(bound, 0.7325f, bound.left));
                DrawHelper.lineToScaled(bound, 0.5975f, bound.top, path, DrawHelper.scaledWidth(bound, 0.4975f, bound.left));
                DrawHelper.lineToCloseAndReset(bound, 0.88068f, bound.top, path, DrawHelper.scaledWidth(bound, 0.2625f, bound.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, p2Size, canvas, path, paint);

                DrawHelper.setupStroke(paint, Paint.ANTI_ALIAS_FLAG, 1f, 10f, canvas);
                paint.setStyle(Paint.Style.STROKE);
                DrawHelper.drawColoredPath(paint, p1Size, canvas, path, paint);
            }

        }
        return bitmap;
    }
    /**
     * This draws into a transparent bitmap with the full bitmap rect as bound, so the same
     * truncation of size applies here as in the other icons.
     */
    public static Bitmap drawDefaultIcon(PointF size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final RectF bound = new RectF(0, 0, size.x, size.y);
        drawIcon(canvas, bound);
        return bitmap;
    }
}
