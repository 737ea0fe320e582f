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
 * Draws two fixed icons into a new ARGB_8888 bitmap on each call. Path points are fractions of the
 * output size, so the shapes scale with it. The Paint, Path and RectF objects are static and
 * reused, so every call overwrites the ones from the previous call.
 */
public class IconRenderer2 {

    /**
     * Shared by every renderBlueIcon call. Each path is reset before it is rebuilt, so nothing
     * carries over except through the objects themselves.
     */
    public static class ArrowShapes {
        public static Paint paint = new Paint();
        public static RectF circleBounds = new RectF();
        public static Path circlePath = new Path();

        public static RectF wedgeBounds = new RectF();
        public static Path wedgePath = new Path();
    }

    /**
     * Shared by every renderRedIcon call. The four shapes are drawn in field order, and all use
     * the same paint and colour.
     */
    public static class HandleShapes {
        public static Paint paint = new Paint();
        public static RectF lowerBulbBounds = new RectF();
        public static Path lowerBulbPath = new Path();

        public static RectF upperBulbBounds = new RectF();
        public static Path upperBulbPath = new Path();

        public static RectF upperSandBounds = new RectF();
        public static Path upperSandPath = new Path();

        public static RectF lowerSandBounds = new RectF();
        public static Path lowerSandPath = new Path();
    }

    public static class BasicShapes {
        public static Paint paint = new Paint();
        public static RectF firstBounds = new RectF();
        public static Path firstPath = new Path();

        public static RectF secondBounds = new RectF();
        public static Path secondPath = new Path();
    }

    public static class Bolt {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }

    /**
     * The cast truncates the size, so 47.9 gives a 47-pixel bitmap while the viewport stays 47.9
     * wide. A size below 1 in either axis makes createBitmap throw.
     */
    public static Bitmap renderRedIcon(PointF outputSize) {
        // Create a bitmap to draw into.
        final Bitmap bitmap = Bitmap.createBitmap((int) outputSize.x, (int) outputSize.y, Bitmap.Config.ARGB_8888);
        // Create a canvas onto which the drawing commands will be drawn.
        final Canvas canvas = new Canvas(bitmap);
        // The destination viewport where the output will be drawn.
        final RectF viewport = new RectF(0, 0, outputSize.x, outputSize.y);
        // Path coordinates are fractions of the viewport size.
        {
            // All four shapes share this opaque colour.
            Paint paint = HandleShapes.paint;
            int color = Color.argb(0xFF, 0xFF, 0x3B, 0x30);
            RectF rectF = HandleShapes.lowerBulbBounds;
            // These fixed offsets are the path fractions times 160 (0.2525 × 160 = 40.4, 0.8825 ×
            // 160 = 141.2). They line up with the path only when the output is 160 units across,
            // and they do not scale.
            rectF.set(viewport.left + 40.4F, viewport.top + 75.8F, viewport.left + 120.4F, viewport.top + 141.2F);
            Path path = HandleShapes.lowerBulbPath;
            path.reset();
            // The bulb is symmetric about x = 0.5: each left x plus its right twin makes 1 (0.2525
            // + 0.7525, 0.35063 + 0.64937).
            DrawHelper.moveToScaled(viewport, 0.8825F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left));
            DrawHelper.lineToScaled(viewport, 0.8825F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.8825F, viewport.top), DrawHelper.scaledWidth(viewport, 0.64937F, viewport.left), DrawHelper.scaledHeight(viewport, 0.55687F, viewport.top), DrawHelper.scaledWidth(viewport, 0.54687F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50938F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.44437F, viewport.left), DrawHelper.scaledHeight(viewport, 0.46187F, viewport.top), DrawHelper.scaledWidth(viewport, 0.55562F, viewport.left), DrawHelper.scaledHeight(viewport, 0.46187F, viewport.top), DrawHelper.scaledWidth(viewport, 0.45312F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50938F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.35063F, viewport.left), DrawHelper.scaledHeight(viewport, 0.55687F, viewport.top), DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.8825F, viewport.top), DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.8825F, viewport.top));
            path.close();
            // reset() clears flags, style and stroke settings, so anti-aliasing (flag 1,
            // Paint.ANTI_ALIAS_FLAG) and the stroke values must be set again for every shape.
            paint.reset();
            paint.setFlags(1);
            // Stroke width is in pixels and does not follow outputSize, so the outline gets
            // thinner relative to the icon as the bitmap grows.
            paint.setStrokeWidth(1.0F);
            paint.setStrokeMiter(10.0F);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
            rectF = HandleShapes.upperBulbBounds;
            rectF.set(viewport.left + 40.4F, viewport.top + 18.8F, viewport.left + 120.4F, viewport.top + 79.69F);
            path = HandleShapes.upperBulbPath;
            path.reset();
            // This mirrors the lower bulb about y = 0.5 (0.1175 = 1 − 0.8825, 0.49062 = 1 −
            // 0.50938). Only the two short neck curves differ.
            DrawHelper.moveToScaled(viewport, 0.1175F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left));
            DrawHelper.lineToScaled(viewport, 0.1175F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.1175F, viewport.top), DrawHelper.scaledWidth(viewport, 0.64937F, viewport.left), DrawHelper.scaledHeight(viewport, 0.44312F, viewport.top), DrawHelper.scaledWidth(viewport, 0.54687F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49062F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.48883F, viewport.left), DrawHelper.scaledHeight(viewport, 0.51753F, viewport.top), DrawHelper.scaledWidth(viewport, 0.50171F, viewport.left), DrawHelper.scaledHeight(viewport, 0.46294F, viewport.top), DrawHelper.scaledWidth(viewport, 0.50313F, viewport.left), DrawHelper.scaledHeight(viewport, 0.45937F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.50421F, viewport.left), DrawHelper.scaledHeight(viewport, 0.45664F, viewport.top), DrawHelper.scaledWidth(viewport, 0.49758F, viewport.left), DrawHelper.scaledHeight(viewport, 0.51122F, viewport.top), DrawHelper.scaledWidth(viewport, 0.45312F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49062F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.35063F, viewport.left), DrawHelper.scaledHeight(viewport, 0.44312F, viewport.top), DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.1175F, viewport.top), DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.1175F, viewport.top));
            path.close();
            paint.reset();
            paint.setFlags(1);
            paint.setStrokeWidth(1.0F);
            paint.setStrokeMiter(10.0F);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
            rectF = HandleShapes.upperSandBounds;
            // Same 160-unit scale as above: 52.38 / 160 ≈ 0.32735 and 107.96 / 160 ≈ 0.67474,
            // matching the path's outer x values.
            rectF.set(viewport.left + 52.38F, viewport.top + 50.5F, viewport.left + 107.96F, viewport.top + 79.5F);
            path = HandleShapes.upperSandPath;
            path.reset();
            DrawHelper.moveToScaled(viewport, 0.31563F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.67474F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.63805F, viewport.left), DrawHelper.scaledHeight(viewport, 0.39356F, viewport.top), DrawHelper.scaledWidth(viewport, 0.5924F, viewport.left), DrawHelper.scaledHeight(viewport, 0.46953F, viewport.top), DrawHelper.scaledWidth(viewport, 0.54687F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49062F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.54216F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49281F, viewport.top), DrawHelper.scaledWidth(viewport, 0.5379F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49489F, viewport.top), DrawHelper.scaledWidth(viewport, 0.53405F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49687F, viewport.top));
            // The sand neck (0.46595 to 0.53405) sits inside the bulb neck (0.45312 to 0.54687),
            // so the sand does not cross the bulb outline.
            DrawHelper.lineToScaled(viewport, 0.49688F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.46595F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.4621F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49489F, viewport.top), DrawHelper.scaledWidth(viewport, 0.45784F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49281F, viewport.top), DrawHelper.scaledWidth(viewport, 0.45312F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49062F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.4076F, viewport.left), DrawHelper.scaledHeight(viewport, 0.46953F, viewport.top), DrawHelper.scaledWidth(viewport, 0.36293F, viewport.left), DrawHelper.scaledHeight(viewport, 0.39356F, viewport.top), DrawHelper.scaledWidth(viewport, 0.32735F, viewport.left), DrawHelper.scaledHeight(viewport, 0.31563F, viewport.top));
            DrawHelper.lineToCloseAndReset(viewport, 0.31563F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.67474F, viewport.left), paint, 1);
            // Sand is drawn twice in one colour: filled first, then stroked on top. The fill must
            // come first or it would cover the inner half of the outline.
            paint.setStyle(Paint.Style.FILL);
            DrawHelper.drawColoredPathReset(paint, color, canvas, path, paint);
            DrawHelper.setupStroke(paint, 1, 1.0F, 10.0F, canvas);
            paint.setStyle(Paint.Style.STROKE);
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
            rectF = HandleShapes.lowerSandBounds;
            rectF.set(viewport.left + 40.4F, viewport.top + 111.5F, viewport.left + 120.4F, viewport.top + 141.2F);
            path = HandleShapes.lowerSandPath;
            path.reset();
            // This starts just inside the bulb's lower-right corner (0.75241, 0.88223 against
            // 0.7525, 0.8825). The flat top at y ≈ 0.6969 is the sand level.
            DrawHelper.moveToScaled(viewport, 0.88223F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.75241F, viewport.left));
            DrawHelper.lineToScaled(viewport, 0.8825F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.8825F, viewport.top), DrawHelper.scaledWidth(viewport, 0.28028F, viewport.left), DrawHelper.scaledHeight(viewport, 0.79031F, viewport.top), DrawHelper.scaledWidth(viewport, 0.32172F, viewport.left), DrawHelper.scaledHeight(viewport, 0.69687F, viewport.top));
            DrawHelper.lineToScaled(viewport, 0.69688F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.68054F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.7233F, viewport.left), DrawHelper.scaledHeight(viewport, 0.79031F, viewport.top), DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.8825F, viewport.top), DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.8825F, viewport.top));
            DrawHelper.lineToCloseAndReset(viewport, 0.88223F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.75241F, viewport.left), paint, 1);
            paint.setStyle(Paint.Style.FILL);
            DrawHelper.drawColoredPathReset(paint, color, canvas, path, paint);
            DrawHelper.setupStroke(paint, 1, 1.0F, 10.0F, canvas);
            paint.setStyle(Paint.Style.STROKE);
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
        }
        return bitmap;
    }

    /**
     * This has the same size rules as renderRedIcon: the bitmap truncates outputSize and needs at
     * least 1 pixel per axis.
     */
    public static Bitmap renderBlueIcon(PointF outputSize) {
        // Create a bitmap to draw into.
        final Bitmap bitmap = Bitmap.createBitmap((int) outputSize.x, (int) outputSize.y, Bitmap.Config.ARGB_8888);
        // Create a canvas onto which the drawing commands will be drawn.
        final Canvas canvas = new Canvas(bitmap);
        // The destination viewport where the output will be drawn.
        final RectF viewport = new RectF(0, 0, outputSize.x, outputSize.y);

        // Path coordinates are fractions of the viewport size.
        {
            Paint paint = ArrowShapes.paint;
            int color = Color.argb(0xFF, 0x5A, 0xC8, 0xFA);
            RectF rectF = ArrowShapes.circleBounds;
            // Math.floor snaps each edge of the circle's box to a whole pixel, so the oval's edges
            // land on pixel boundaries at any output size.
            rectF.set(
                    viewport.left + (float) Math.floor(DrawHelper.scaledWidth(viewport, 0.12857F, 0.5F)),
                    viewport.top + (float) Math.floor(DrawHelper.scaledHeight(viewport, 0.12857F, 0.5F)),
                    viewport.left + (float) Math.floor(DrawHelper.scaledWidth(viewport, 0.87857F, 0.5F)),
                    viewport.top + (float) Math.floor(DrawHelper.scaledHeight(viewport, 0.87857F, 0.5F))
            );
            Path path = ArrowShapes.circlePath;
            path.reset();
            DrawHelper.addOvalAndReset(path, rectF, Path.Direction.CW, paint, 1);
            // This 3-pixel width applies only to the circle; the wedge's outline is set to 1.0
            // further down.
            paint.setStrokeWidth(3.0F);
            paint.setStrokeMiter(10.0F);
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
            rectF = ArrowShapes.wedgeBounds;
            // The wedge box has a fixed size of 45.87 × 52.91 units. Only its corner is derived
            // from the viewport and floored, so the box does not scale with the path.
            DrawHelper.setRectFromSum(
                    viewport.top, (float) Math.floor(DrawHelper.offsetHeightBy(viewport, 52.91F, 0.20668F, 0.5F)), 1.0F, 52.91F,
                    rectF,
                    viewport.left + (float) Math.floor(DrawHelper.offsetWidth(viewport, 45.87F, 0.74363F, 0.5F)),
                    viewport.top + (float) Math.floor(DrawHelper.offsetHeightBy(viewport, 52.91F, 0.20668F, 0.5F)) + 1.0F,
                    viewport.left + (float) Math.floor(DrawHelper.offsetWidth(viewport, 45.87F, 0.74363F, 0.5F)) + 45.87F
            );
            path = ArrowShapes.wedgePath;
            path.reset();
            // The wedge runs from the right of the circle (0.82762, 0.31734) in to the apex (0.5,
            // 0.50649), straight up to (0.5, 0.12857), and then curves back. 0.12857 is also the
            // top of the circle's box, so the wedge reaches the circle's top edge.
            DrawHelper.moveToScaled(viewport, 0.31734F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.82762F, viewport.left));
            path.cubicTo(
                    DrawHelper.scaledWidth(viewport, 0.70913F, viewport.left), DrawHelper.scaledHeight(viewport, 0.38575F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50649F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50649F, viewport.top)
            );
            // Every control point has x = 0.5, so this cubic is a straight vertical segment.
            path.cubicTo(
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50649F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.26547F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.12857F, viewport.top)
            );
            path.cubicTo(
                    DrawHelper.scaledWidth(viewport, 0.63991F, viewport.left), DrawHelper.scaledHeight(viewport, 0.12857F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.76209F, viewport.left), DrawHelper.scaledHeight(viewport, 0.20447F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.82762F, viewport.left), DrawHelper.scaledHeight(viewport, 0.31734F, viewport.top)
            );

            DrawHelper.closeAndReset(path, paint, 1);
            // The wedge is filled and then outlined in the same colour, in that order, as with the
            // sand shapes.
            paint.setStyle(Paint.Style.FILL);
            DrawHelper.drawColoredPathReset(paint, color, canvas, path, paint);
            DrawHelper.setupStroke(paint, 1, 1.0F, 10.0F, canvas);
            paint.setStyle(Paint.Style.STROKE);
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
        }
        return bitmap;
    }

}
