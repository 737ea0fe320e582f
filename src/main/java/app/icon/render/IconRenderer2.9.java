package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

// Shared paint, bounds and path holders of the icon renderer, plus the renderIcon method
// that draws one icon bitmap from them.
public class IconRenderer2 {

    public static class HandleShapes {
        public static Paint resizeHandlePaint = new Paint();

        public static RectF resizeHandle8TopCenter = new RectF();
        public static Path resizeHandle8TopCenterPath = new Path();

        public static RectF resizeHandle8TopLeft = new RectF();
        public static Path resizeHandle8TopLeftPath = new Path();

        public static RectF resizeHandle8TopRight = new RectF();
        public static Path resizeHandle8TopRightPath = new Path();

        public static RectF resizeHandle8BottomRight = new RectF();
        public static Path resizeHandle8BottomRightPath = new Path();
    }

    /**
     * renderIcon resets and refills these holders on every call, so they only hold the geometry of
     * the most recent icon. The same Paint is also reused for every shape within one call.
     */
    public static class GridShapes {
        public static Paint paint = new Paint();

        public static RectF p1Mask = new RectF();
        public static Path p1MaskPath = new Path();
        public static RectF p2Mask = new RectF();
        public static Path p2MaskPath = new Path();
        public static RectF p3Mask = new RectF();
        public static Path p3MaskPath = new Path();
        public static RectF p4Mask = new RectF();
        public static Path p4MaskPath = new Path();
        public static RectF p5Mask = new RectF();
        public static Path p5MaskPath = new Path();
        public static RectF p6Mask = new RectF();
        public static Path p6MaskPath = new Path();
        public static RectF p7Mask = new RectF();
        public static Path p7MaskPath = new Path();
    }

    public static Bitmap renderIcon(PointF baseSize, boolean selected) {
        // The cast truncates, so a 48.9 by 48.9 size gives a 48 by 48 bitmap. Bitmap.createBitmap
        // throws IllegalArgumentException when either side is below 1 after truncation.
        Bitmap bm = Bitmap.createBitmap((int) baseSize.x, (int) baseSize.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        RectF box = new RectF(0, 0, baseSize.x, baseSize.y);
        Paint paint = GridShapes.paint;

        // Alpha 200 makes the selected color partly see-through. The unselected color is fully
        // opaque.
        int selectedColor = Color.argb(200, 0, 90, 220);
        int normalColor = Color.argb(255, 200, 200, 200);

        int color = selected ? selectedColor : normalColor;

        // BASE FRAME

        RectF p1Mask = GridShapes.p1Mask;
        float left = box.left;
        float top = box.top;
        // These are fixed pixel offsets from the box origin. Unlike the path below, they do not
        // grow or shrink with baseSize.
        p1Mask.set(26.42f + left, 37.74f + top, left + 173.58f, top + 184.91f);

        Path p1 = GridShapes.p1MaskPath;
        p1.reset();

        // Outer edge of the ring
        float startX = DrawHelper.scaledWidth(box, 0.5f, box.left);
        // The first contour runs top, left, bottom, right, and the second runs right, bottom,
        // left, top, so the two wind in opposite directions. With the path left at the default
        // winding fill type, the area enclosed by both cancels out and only the band between the
        // two contours is painted.
        DrawHelper.moveToScaled(box, 0.24187f, box.top, p1, startX);
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.44126f, box.left), DrawHelper.scaledHeight(box, 0.24187f, box.top),
                DrawHelper.scaledWidth(box, 0.38627f, box.left), DrawHelper.scaledHeight(box, 0.25797f, box.top),
                DrawHelper.scaledWidth(box, 0.33922f, box.left), DrawHelper.scaledHeight(box, 0.28598f, box.top));
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.24703f, box.left), DrawHelper.scaledHeight(box, 0.34087f, box.top),
                DrawHelper.scaledWidth(box, 0.18527f, box.left), DrawHelper.scaledHeight(box, 0.44153f, box.top),
                DrawHelper.scaledWidth(box, 0.18527f, box.left), DrawHelper.scaledHeight(box, 0.5566f, box.top));
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.18527f, box.left), DrawHelper.scaledHeight(box, 0.73042f, box.top),
                DrawHelper.scaledWidth(box, 0.32618f, box.left), DrawHelper.scaledHeight(box, 0.87133f, box.top),
                DrawHelper.scaledWidth(box, 0.5f, box.left), DrawHelper.scaledHeight(box, 0.87133f, box.top));
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.67382f, box.left), DrawHelper.scaledHeight(box, 0.87133f, box.top),
                DrawHelper.scaledWidth(box, 0.81473f, box.left), DrawHelper.scaledHeight(box, 0.73042f, box.top),
                DrawHelper.scaledWidth(box, 0.81473f, box.left), DrawHelper.scaledHeight(box, 0.5566f, box.top));
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.81473f, box.left), DrawHelper.scaledHeight(box, 0.38278f, box.top),
                DrawHelper.scaledWidth(box, 0.67382f, box.left), DrawHelper.scaledHeight(box, 0.24187f, box.top),
                DrawHelper.scaledWidth(box, 0.5f, box.left), DrawHelper.scaledHeight(box, 0.24187f, box.top));
        p1.close();

        // Inner edge of the ring
        float innerStartX = DrawHelper.scaledWidth(box, 0.86792f, box.left);
        DrawHelper.moveToScaled(box, 0.5566f, box.top, p1, innerStartX);
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.86792f, box.left), DrawHelper.scaledHeight(box, 0.7598f, box.top),
                DrawHelper.scaledWidth(box, 0.7032f, box.left), DrawHelper.scaledHeight(box, 0.92453f, box.top),
                DrawHelper.scaledWidth(box, 0.5f, box.left), DrawHelper.scaledHeight(box, 0.92453f, box.top));
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.2968f, box.left), DrawHelper.scaledHeight(box, 0.92453f, box.top),
                DrawHelper.scaledWidth(box, 0.13208f, box.left), DrawHelper.scaledHeight(box, 0.7598f, box.top),
                DrawHelper.scaledWidth(box, 0.13208f, box.left), DrawHelper.scaledHeight(box, 0.5566f, box.top));
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.13208f, box.left), DrawHelper.scaledHeight(box, 0.42935f, box.top),
                DrawHelper.scaledWidth(box, 0.19668f, box.left), DrawHelper.scaledHeight(box, 0.31719f, box.top),
                DrawHelper.scaledWidth(box, 0.29488f, box.left), DrawHelper.scaledHeight(box, 0.25112f, box.top));
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.35348f, box.left), DrawHelper.scaledHeight(box, 0.21169f, box.top),
                DrawHelper.scaledWidth(box, 0.42405f, box.left), DrawHelper.scaledHeight(box, 0.18868f, box.top),
                DrawHelper.scaledWidth(box, 0.5f, box.left), DrawHelper.scaledHeight(box, 0.18868f, box.top));
        p1.cubicTo(DrawHelper.scaledWidth(box, 0.7032f, box.left), DrawHelper.scaledHeight(box, 0.18868f, box.top),
                DrawHelper.scaledWidth(box, 0.86792f, box.left), DrawHelper.scaledHeight(box, 0.3534f, box.top),
                DrawHelper.scaledWidth(box, 0.86792f, box.left), DrawHelper.scaledHeight(box, 0.5566f, box.top));

        DrawHelper.closeAndReset(p1, paint, Paint.ANTI_ALIAS_FLAG);

        // Paint
        paint.setStyle(Paint.Style.FILL);
        // Style and color are set again before every draw because the shared paint is reset
        // between shapes. It does not keep the previous shape's color.
        paint.setColor(color);
        // Draw
        canvas.drawPath(p1, paint);

        // Small rounded button on top

        RectF p2Mask = GridShapes.p2Mask;
        // Flooring puts each edge on a whole pixel, since box starts at 0,0.
        p2Mask.set(box.left + (float) Math.floor(DrawHelper.scaledWidth(box, 0.37f, 0.5f)),
                box.top + (float) Math.floor(DrawHelper.scaledHeight(box, 0.045f, 0.5f)),
                box.left + (float) Math.floor(DrawHelper.scaledWidth(box, 0.625f, 0.5f)),
                box.top + (float) Math.floor(DrawHelper.scaledHeight(box, 0.18f, 0.5f)));

        Path p2 = GridShapes.p2MaskPath;

        p2.reset();
        // The corner radius is a fixed 1 px and does not scale with the icon.
        p2.addRoundRect(p2Mask, 1.0f, 1.0f, Path.Direction.CW);

        // Paint
        paint.reset();
        // paint.reset() clears the flags as well, so anti-aliasing has to be turned back on here.
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Draw
        canvas.drawPath(p2, paint);

        // Small Circle In Center

        RectF p3Mask = GridShapes.p3Mask;
        p3Mask.set(box.left + (float) Math.floor(DrawHelper.scaledWidth(box, 0.47f, 0.5f)),
                box.top + (float) Math.floor(DrawHelper.scaledHeight(box, 0.53f, 0.5f)),
                box.left + (float) Math.floor(DrawHelper.scaledWidth(box, 0.53f, 0.5f)),
                box.top + (float) Math.floor(DrawHelper.scaledHeight(box, 0.585f, 0.5f)));

        Path p3 = GridShapes.p3MaskPath;
        p3.reset();

        // If the left and right edges floor to the same integer, the oval has zero width and
        // nothing is drawn.
        DrawHelper.addOvalAndReset(p3, p3Mask, Path.Direction.CW, paint, Paint.ANTI_ALIAS_FLAG);

        // Paint
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Draw
        canvas.drawPath(p3, paint);

        // Upper-right needle

        float p4TriangleSize = 28.30f;
        // This is added after flooring, so the mask's top edge sits 0.91 px below the pixel grid.
        float p4TopAdjustY = 0.91f;

        RectF p4Mask = GridShapes.p4Mask;
        float p4Left = box.left + (float) Math.floor(DrawHelper.offsetWidth(box, p4TriangleSize, 0.58242f, 0.5f));
        float p4Top = box.top + (float) Math.floor(DrawHelper.offsetHeightBy(box, p4TriangleSize, 0.49451f, 0.41f)) + p4TopAdjustY;
        // This floors the same expression as p4Left, so the mask is exactly p4TriangleSize (28.30)
        // wide.
        float p4Right = box.left + (float) Math.floor(DrawHelper.offsetWidth(box, p4TriangleSize, 0.58242f, 0.5f)) + p4TriangleSize;
        // This receives both the finished p4Top and the parts it was built from. Change the
        // offset, the adjustment and the size in both places together.
        DrawHelper.setSizedBounds(box.top, (float) Math.floor(DrawHelper.offsetHeightBy(box, p4TriangleSize, 0.49451f, 0.41f)),
                p4TopAdjustY, p4TriangleSize, p4Mask, p4Left, p4Top, p4Right);

        Path p4 = GridShapes.p4MaskPath;
        p4.reset();

        float p4StartX = DrawHelper.scaledWidth(box, 0.5f, box.left);
        // These are four corners: two near the center and two at the tip up and to the right.
        // Together they form a thin quadrilateral rather than a triangle.
        DrawHelper.moveToScaled(box, 0.53774f, box.top, p4, p4StartX);

        float p4x1a = DrawHelper.scaledWidth(box, 0.61321f, box.left);
        DrawHelper.lineToScaled(box, 0.42453f, box.top, p4, p4x1a);

        float p4x1b = DrawHelper.scaledWidth(box, 0.64151f, box.left);
        DrawHelper.lineToScaled(box, 0.45283f, box.top, p4, p4x1b);

        float p4x1c = DrawHelper.scaledWidth(box, 0.5283f, box.left);
        DrawHelper.lineToAndReset(box, 0.56604f, box.top, p4, p4x1c, paint, Paint.ANTI_ALIAS_FLAG);

        // Paint
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Draw
        canvas.drawPath(p4, paint);

        // Upper-left needle

        float p5TriangleSize = 35.85f;

        RectF p5Mask = GridShapes.p5Mask;
        // The 0.15 here must match the 0.15 passed to sumOfFour for p5Right. Otherwise the mask
        // width drifts away from p5TriangleSize.
        float p5Left = box.left + (float) Math.floor(DrawHelper.offsetWidth(box, p5TriangleSize, 0.3908f, 0.35f)) + 0.15f;
        float p5Top = box.top + (float) Math.floor(DrawHelper.offsetHeight(box, p5TriangleSize, 0.45977f, 0.03f)) + 0.47f;
        float p5Right = DrawHelper.sumOfFour(box.left,
                (float) Math.floor(DrawHelper.offsetWidth(box, p5TriangleSize, 0.3908f, 0.35f)), 0.15f, p5TriangleSize);
        // The 0.47 must stay equal to the value added to p5Top.
        DrawHelper.setSizedBounds(box.top, (float) Math.floor(DrawHelper.offsetHeight(box, p5TriangleSize, 0.45977f, 0.03f)),
                0.47f, p5TriangleSize, p5Mask, p5Left, p5Top, p5Right);

        Path p5 = GridShapes.p5MaskPath;
        p5.reset();

        float p5StartX = DrawHelper.scaledWidth(box, 0.5f, box.left);
        // This is the same four-corner shape as the p4 needle, mirrored so the tip points up and
        // to the left.
        DrawHelper.moveToScaled(box, 0.53953f, box.top, p5, p5StartX);

        float p5x1a = DrawHelper.scaledWidth(box, 0.33783f, box.left);
        DrawHelper.lineToScaled(box, 0.37736f, box.top, p5, p5x1a);

        float p5x1b = DrawHelper.scaledWidth(box, 0.32075f, box.left);
        DrawHelper.lineToScaled(box, 0.39443f, box.top, p5, p5x1b);

        float p5x1c = DrawHelper.scaledWidth(box, 0.48293f, box.left);
        DrawHelper.lineToAndReset(box, 0.5566f, box.top, p5, p5x1c, paint, Paint.ANTI_ALIAS_FLAG);

        // Paint
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Draw
        canvas.drawPath(p5, paint);

        // Vertical bar below the center
        float p6x1 = DrawHelper.scaledWidth(box, 0.49f, 0.5f);
        float p6x1Height = DrawHelper.scaledHeight(box, 0.555f, 0.5f);
        float p6x1Oriented = DrawHelper.scaledWidth(box, 0.51f, 0.5f);
        float p6x1HeightV2 = DrawHelper.scaledHeight(box, 0.84f, 0.5f);

        RectF p6Mask = GridShapes.p6Mask;
        // If the two x values floor to the same integer, the bar has zero width and disappears.
        // This can happen on small icons.
        p6Mask.set(box.left + (float) Math.floor(p6x1),
                box.top + (float) Math.floor(p6x1Height),
                box.left + (float) Math.floor(p6x1Oriented),
                box.top + (float) Math.floor(p6x1HeightV2));

        Path p6 = GridShapes.p6MaskPath;
        p6.reset();
        p6.moveTo(p6Mask.left, p6Mask.top);
        p6.lineTo(p6Mask.right, p6Mask.top);
        p6.lineTo(p6Mask.right, p6Mask.bottom);
        DrawHelper.lineToAndClose(p6, p6Mask.left, p6Mask.bottom, paint, Paint.ANTI_ALIAS_FLAG);

        // Paint
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Draw
        canvas.drawPath(p6, paint);

        // When the icon is not selected, p7Mask and p7MaskPath are left untouched and keep
        // whatever geometry the last selected render gave them.
        if (selected) {
            // Line2: Bottom
            float p7x1 = DrawHelper.scaledWidth(box, 0.045f, 0.5f);
            float p7yHeight = DrawHelper.scaledHeight(box, 0.955f, 0.5f);
            float p7x1Oriented = DrawHelper.scaledWidth(box, 0.945f, 0.5f);
            float p7y1HeightV2 = DrawHelper.scaledHeight(box, 0.970f, 0.5f);

            RectF p7Mask = GridShapes.p7Mask;
            // The 0.955 to 0.970 height range is narrow, so the top and bottom can floor to the
            // same row and draw nothing.
            p7Mask.set(box.left + (float) Math.floor(p7x1),
                    box.top + (float) Math.floor(p7yHeight),
                    box.left + (float) Math.floor(p7x1Oriented),
                    box.top + (float) Math.floor(p7y1HeightV2));

            Path p7 = GridShapes.p7MaskPath;
            p7.reset();
            p7.moveTo(p7Mask.left, p7Mask.top);
            p7.lineTo(p7Mask.right, p7Mask.top);
            p7.lineTo(p7Mask.right, p7Mask.bottom);
            DrawHelper.lineToAndClose(p7, p7Mask.left, p7Mask.bottom, paint, Paint.ANTI_ALIAS_FLAG);

            // Paint
            paint.setStyle(Paint.Style.FILL);
            // Inside this branch, selectedColor is always equal to color.
            paint.setColor(selectedColor);
            // Draw
            canvas.drawPath(p7, paint);
        }

        return bm;
    }

}
