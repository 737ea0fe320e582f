package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

// Icon renderer: static buffer holders and renderIcon8, which paints three filled shapes
// onto a new bitmap using coordinates scaled to the bitmap's bounds.
public class IconRenderer {

    /**
     * Shared scratch objects reused by every renderIcon8 call. Each call resets and overwrites
     * them, so two calls must not run at the same time, and a path from one call is only valid
     * until the next call.
     */
    public static class IconPrimaryBuffers {

        /**
         * One Paint serves all three shapes, so style and color are assigned again right before
         * each drawPath.
         */
        public static Paint paint = new Paint();

        public static RectF bounds = new RectF();
        public static Path outline = new Path();

        public static RectF frame = new RectF();
        public static Path innerOutline = new Path();

        public static RectF outerBounds = new RectF();
        public static Path outerOutline = new Path();
    }

    public static class ArrowBuffers {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
    }

    /**
     * Returns a new ARGB_8888 bitmap of the given size with three shapes filled in one opaque
     * color. The bitmap starts fully transparent, and pixels outside the shapes stay transparent.
     * r, g and b are expected as fractions from 0 to 1.
     */
    public static Bitmap renderIcon8(PointF size, float r, float g, float b) {
        // The size is truncated to whole pixels, so 150.9 gives 150. A width or height that
        // truncates to 0 or below makes createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = IconPrimaryBuffers.paint;
        // The paths are laid out on the untruncated float size while the bitmap uses the truncated
        // one. The two agree only when size holds whole numbers.
        RectF imageBounds = new RectF(0, 0, size.x, size.y);

        // Each channel is truncated, not rounded. For example, r = 0.5 gives 127 and r = 1 gives
        // 255. Alpha is always 255.
        int color = Color.argb(255, (int) (255 * r), (int) (255 * g), (int) (255 * b));

        RectF bounds = IconPrimaryBuffers.bounds;
        // These offsets are fixed pixels that match this shape's extent only on a 150 px bitmap.
        // For example, 0.72 × 150 = 108, 0.89279 × 150 = 133.92, and 0.9 × 150 = 135. Unlike the
        // path, they do not change with size.
        bounds.set(imageBounds.left + 108, imageBounds.top + 106, imageBounds.left + 133.92f, imageBounds.top + 135);
        Path outline = IconPrimaryBuffers.outline;
        // The path is static, so without reset it would still hold the previous call's contours,
        // and those would be filled again.
        outline.reset();
        // In these DrawHelper calls, the fraction passed next to imageBounds.top is the vertical
        // position. The horizontal coordinate comes last, already scaled. This contour is a
        // C-shaped band around (0.8103, 0.80333), with an inner radius near 0.047 and an outer
        // radius near 0.09 of the bounds.
        DrawHelper.moveToScaled(imageBounds, 0.76395f, imageBounds.top, outline, DrawHelper.scaledWidth(imageBounds, 0.89279f, imageBounds.left));
        DrawHelper.lineToScaled(imageBounds, 0.76395f, imageBounds.top, outline, DrawHelper.scaledWidth(imageBounds, 0.84223f, imageBounds.left));
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.83385f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.75506f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.82263f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.74963f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.8103f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.74963f, imageBounds.top)
        );
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.80768f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.74963f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.8051f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.74988f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.80259f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.75035f, imageBounds.top)
        );
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.78033f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.75455f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.76334f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.77668f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.76334f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.80333f, imageBounds.top)
        );
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.76334f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.83299f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.78437f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.85704f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.8103f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.85704f, imageBounds.top)
        );
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.82263f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.85704f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.83385f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.8516f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.84222f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.84272f, imageBounds.top)
        );
        // This straight run joins the inner curve to the outer one. It leaves the band open on the
        // right between heights 0.76395 and 0.84272.
        DrawHelper.lineToScaled(imageBounds, 0.84272f, imageBounds.top, outline, DrawHelper.scaledWidth(imageBounds, 0.89279f, imageBounds.left));
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.87871f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.87647f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.84707f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.9f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.8103f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.9f, imageBounds.top)
        );
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.76043f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.9f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.72f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.85672f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.72f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.80333f, imageBounds.top)
        );
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.72f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.76379f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.74218f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.72979f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.77395f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.71482f, imageBounds.top)
        );
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.78196f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.71104f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.79058f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.70848f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.79961f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.70734f, imageBounds.top)
        );
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.80312f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.70689f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.80669f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.70667f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.8103f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.70667f, imageBounds.top)
        );
        outline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.84707f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.70667f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.87871f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.73019f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.89279f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.76395f, imageBounds.top)
        );
        // closeAndReset also receives paint, so style and color are set after it. Whatever it does
        // to paint cannot change the fill used for this draw.
        DrawHelper.closeAndReset(outline, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(outline, paint);

        RectF frame = IconPrimaryBuffers.frame;
        // At 150 px this matches the outer square of the path below, since 0.02667 × 150 = 4 and
        // 0.97333 × 150 = 146. The offsets do not scale.
        frame.set(imageBounds.left + 4, imageBounds.top + 4, imageBounds.left + 146, imageBounds.top + 146);
        Path innerOutline = IconPrimaryBuffers.innerOutline;
        innerOutline.reset();
        // The inner square runs top-right, then top-left, then bottom-left, then bottom-right,
        // which is the opposite direction to the outer square below.
        DrawHelper.moveToScaled(imageBounds, 0.07333f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.92667f, imageBounds.left));
        DrawHelper.lineToScaled(imageBounds, 0.07333f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.07333f, imageBounds.left));
        DrawHelper.lineToScaled(imageBounds, 0.92667f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.07333f, imageBounds.left));
        DrawHelper.lineToScaled(imageBounds, 0.92667f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.92667f, imageBounds.left));
        DrawHelper.lineToScaledClose(imageBounds, 0.07333f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.92667f, imageBounds.left));
        // The outer square winds the other way from the inner one. Under either fill rule the
        // inner square stays empty, and only a frame band is painted. At 150 px the band runs from
        // 4 to 11 px on each side.
        DrawHelper.moveToScaled(imageBounds, 0.02668f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.97333f, imageBounds.left));
        // Every control point lies on x = 0.97333, so this curve is a straight run down the right
        // edge.
        innerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.97333f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.02667f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.97333f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.97333f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.97333f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.97333f, imageBounds.top)
        );
        DrawHelper.lineToScaled(imageBounds, 0.97333f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.02667f, imageBounds.left));
        DrawHelper.lineToScaled(imageBounds, 0.02667f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.02667f, imageBounds.left));
        DrawHelper.lineToScaled(imageBounds, 0.02667f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.97333f, imageBounds.left));
        DrawHelper.lineToCloseAndReset(imageBounds, 0.02668f, imageBounds.top, innerOutline, DrawHelper.scaledWidth(imageBounds, 0.97333f, imageBounds.left), paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(innerOutline, paint);

        RectF outerBounds = IconPrimaryBuffers.outerBounds;
        // At 150 px these offsets equal the shape's extent: 0.12 and 0.72 of the width, and
        // 0.12667 and 0.78667 of the height. They do not scale.
        outerBounds.set(imageBounds.left + 18, imageBounds.top + 19, imageBounds.left + 108, imageBounds.top + 118);
        Path outerOutline = IconPrimaryBuffers.outerOutline;
        outerOutline.reset();
        // This first contour, roughly a circle of radius 0.207 around (0.42, 0.44667), winds
        // opposite to the second one. Its area is therefore left unpainted inside the larger
        // shape.
        DrawHelper.moveToScaled(imageBounds, 0.22f, imageBounds.top, outerOutline, DrawHelper.scaledWidth(imageBounds, 0.42f, imageBounds.left));
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.38909f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.22f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.35976f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.22744f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.33342f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.24079f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.26253f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.27671f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.21333f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.35539f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.21333f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.44667f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.21333f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.57185f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.30586f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.67333f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.42f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.67333f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.44899f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.67333f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.47659f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.66679f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.50163f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.65497f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.47762f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.63096f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.46f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.61333f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.46f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.61333f, imageBounds.top)
        );
        DrawHelper.lineToScaled(imageBounds, 0.54667f, imageBounds.top, outerOutline, DrawHelper.scaledWidth(imageBounds, 0.52667f, imageBounds.left));
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.52667f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.54667f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.548f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.568f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.57571f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.59571f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.60744f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.55586f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.62667f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.50373f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.62667f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.44667f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.62667f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.32148f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.53414f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.22f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.42f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.22f, imageBounds.top)
        );
        outerOutline.close();
        // The second contour is the larger outline, with a radius near 0.3 around the same center.
        // It includes the part that reaches out to (0.7, 0.72) and (0.63333, 0.78667). Only the
        // area between the two contours gets filled.
        DrawHelper.moveToScaled(imageBounds, 0.44667f, imageBounds.top, outerOutline, DrawHelper.scaledWidth(imageBounds, 0.72f, imageBounds.left));
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.72f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.52957f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.69044f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.60511f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.64196f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.66196f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.6739f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.6939f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.7f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.72f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.7f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.72f, imageBounds.top)
        );
        DrawHelper.lineToScaled(imageBounds, 0.78667f, imageBounds.top, outerOutline, DrawHelper.scaledWidth(imageBounds, 0.63333f, imageBounds.left));
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.63333f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.78667f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.60448f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.75782f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.57032f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.72366f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.52612f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.75101f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.47478f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.76667f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.42f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.76667f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.25431f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.76667f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.12f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.6234f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.12f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.44667f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.12f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.32807f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.18048f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.22455f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.27034f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.16927f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.27801f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.16455f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.28589f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.16018f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.29397f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.15619f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.33229f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.13724f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.37498f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.12667f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.42f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.12667f, imageBounds.top)
        );
        outerOutline.cubicTo(
                DrawHelper.scaledWidth(imageBounds, 0.58569f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.12667f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.72f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.26994f, imageBounds.top),
                DrawHelper.scaledWidth(imageBounds, 0.72f, imageBounds.left), DrawHelper.scaledHeight(imageBounds, 0.44667f, imageBounds.top)
        );
        DrawHelper.closeAndReset(outerOutline, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        canvas.drawPath(outerOutline, paint);

        // Only the path and paint buffers persist after return. The bitmap and canvas are not kept
        // anywhere else.
        return bitmap;
    }
}
