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
 * Every render draws through the static paths, rects and paint in IconBuffers. Two overlapping
 * renders, on different threads for example, would overwrite each other's geometry and colour.
 */
public class IconRenderer {

    // Shared drawing buffers reused between renders
    public static class IconBuffers {
        /**
         * There is one Paint for all shapes. Each draw below sets its style and colour again just
         * before use.
         */
        public static Paint paint = new Paint();

        public static RectF bodyRect = new RectF();
        public static Path bodyPath = new Path();

        public static RectF ringRect = new RectF();
        public static Path ringPath = new Path();

        public static RectF topBarRect = new RectF();
        public static Path topBarPath = new Path();

        public static RectF bottomBarRect = new RectF();
        public static Path bottomBarPath = new Path();

        public static RectF leftWingRect = new RectF();
        public static Path leftWingPath = new Path();

        public static RectF rightWingRect = new RectF();
        public static Path rightWingPath = new Path();

        public static RectF tailRect = new RectF();
        public static Path tailPath = new Path();
    }

    /**
     * Returns a new, fully opaque, single-colour icon the size of pSize. The caller owns the
     * bitmap. Shape coordinates are fractions of the size, so the icon scales with it. The
     * fractions are laid out symmetrically (see the notes below), so edits should keep those pairs
     * summing to 1.
     */
    public static Bitmap renderIcon3(PointF pSize, float red, float green, float blue) {
    // pSize : pixel size
        Bitmap bitmap = Bitmap.createBitmap((int)pSize.x, (int)pSize.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // r uses the untruncated float size. With a size like 100.7 the bitmap is 100 px wide but
        // the shapes are laid out over 100.7 px, so pass whole-number sizes to keep them aligned.
        RectF r = new RectF(0, 0, pSize.x, pSize.y);


        Paint paint = IconBuffers.paint;
        int a = 255;
        // Channels are expected in 0..1. The cast truncates rather than rounds, so 0.5 gives 127,
        // not 128.
        int col = Color.argb(a, (int)(red*255), (int)(green*255), (int)(blue*255));

        RectF boundsBodyRight = IconBuffers.bodyRect;
        boundsBodyRight.set(r.left + 2, r.top + 22, r.left + 148, r.top + 127);
        Path body = IconBuffers.bodyPath;
        body.reset();
        // The body outline is traced as fractions of width and height. Start and end points are
        // the same fraction, and the path is then closed.
        DrawHelper.moveToScaledAndReset(r, 0.14668f, r.top, body, DrawHelper.scaledWidth(r, 0.98667f, r.left));
        body.cubicTo(DrawHelper.scaledWidth(r, 0.98667f, r.left), DrawHelper.scaledHeight(r, 0.14668f, r.top), DrawHelper.scaledWidth(r, 0.98667f, r.left), DrawHelper.scaledHeight(r, 0.44615f, r.top), DrawHelper.scaledWidth(r, 0.98667f, r.left), DrawHelper.scaledHeight(r, 0.65333f, r.top));
        DrawHelper.lineToScaledAndReset(r, 0.65333f, r.top, body, DrawHelper.scaledWidth(r, 0.92583f, r.left));
        body.cubicTo(DrawHelper.scaledWidth(r, 0.92583f, r.left), DrawHelper.scaledHeight(r, 0.47911f, r.top), DrawHelper.scaledWidth(r, 0.92583f, r.left), DrawHelper.scaledHeight(r, 0.20193f, r.top), DrawHelper.scaledWidth(r, 0.92583f, r.left), DrawHelper.scaledHeight(r, 0.20193f, r.top));
        DrawHelper.lineToScaledAndReset(r, 0.20193f, r.top, body, DrawHelper.scaledWidth(r, 0.07417f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.79140f, r.top, body, DrawHelper.scaledWidth(r, 0.07417f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.79333f, r.top, body, DrawHelper.scaledWidth(r, 0.76667f, r.left));
        body.cubicTo(DrawHelper.scaledWidth(r, 0.76667f, r.left), DrawHelper.scaledHeight(r, 0.81255f, r.top), DrawHelper.scaledWidth(r, 0.76667f, r.left), DrawHelper.scaledHeight(r, 0.82961f, r.top), DrawHelper.scaledWidth(r, 0.76667f, r.left), DrawHelper.scaledHeight(r, 0.84667f, r.top));
        DrawHelper.lineToScaledAndReset(r, 0.84667f, r.top, body, DrawHelper.scaledWidth(r, 0.01333f, r.left));
        body.cubicTo(DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.84667f, r.top), DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.67676f, r.top), DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.50436f, r.top));
        body.cubicTo(DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.32683f, r.top), DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.14667f, r.top), DrawHelper.scaledWidth(r, 0.01333f, r.left), DrawHelper.scaledHeight(r, 0.14667f, r.top));
        DrawHelper.lineToScaledAndReset(r, 0.14667f, r.top, body, DrawHelper.scaledWidth(r, 0.98667f, r.left));
        DrawHelper.lineToCloseAndReset(r, 0.14668f, r.top, body, DrawHelper.scaledWidth(r, 0.98667f, r.left), paint, 1);
        // Style and colour are set after the path is built because the shared paint was handed to
        // the helper on the line above.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(col);
        canvas.drawPath(body, paint);
        RectF boundsCicle = IconBuffers.ringRect;
        // 0.38667 and 0.61333 sum to 1, so the ring stays centred. Flooring snaps its bounds to
        // whole pixels.
        boundsCicle.set(r.left + (float)Math.floor(DrawHelper.scaledWidth(r, 0.38667f,0.5f)), r.top + (float)Math.floor(DrawHelper.scaledHeight(r,0.38667f,0.5f)),
                        r.left + (float)Math.floor(DrawHelper.scaledWidth(r,0.61333f,0.5f)), r.top + (float)Math.floor(DrawHelper.scaledHeight(r,0.61333f,0.5f)));
        Path circle = IconBuffers.ringPath;
        circle.reset();
        DrawHelper.addOvalAndReset(circle, boundsCicle, Path.Direction.CW, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(col);
        canvas.drawPath(circle, paint);

        // top bar
        RectF boundsEarLeft = IconBuffers.topBarRect;
        DrawHelper.setRectBottom(r.top, (float)Math.floor(r.height() * 0.39667f), 0.5f, boundsEarLeft,
                r.left + (float)Math.floor(DrawHelper.scaledWidth(r,0.40000f,0.5f)), r.top + (float)Math.floor(r.height() * 0.24333f) + 0.5f,
                r.left + (float)Math.floor(DrawHelper.scaledWidth(r, 0.60000f,0.5f)));

        Path earLeft = IconBuffers.topBarPath;
        earLeft.reset();

        // This triangle has its apex at x 0.5 and a base of 0.5 ± 0.0866 (0.41340 to 0.58660), so
        // it is horizontally centred.
        DrawHelper.moveToScaledAndReset(r, 0.24333f, r.top, earLeft, DrawHelper.scaledWidth(r, 0.50000f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.35833f, r.top, earLeft, DrawHelper.scaledWidth(r, 0.58660f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.35833f, r.top, earLeft, DrawHelper.scaledWidth(r, 0.41340f, r.left));
        DrawHelper.lineToCloseAndReset(r, 0.24333f, r.top, earLeft, DrawHelper.scaledWidth(r, 0.50000f, r.left), paint, 1);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(col);
        canvas.drawPath(earLeft, paint);

        // bottom bar
        RectF boundsEarRight = IconBuffers.bottomBarRect;
        DrawHelper.setRectBottom(r.top, (float)Math.floor(r.height() * 0.75667f), 0.5f, boundsEarRight,
                r.left + (float)Math.floor(DrawHelper.scaledWidth(r,0.40000f,0.5f)), r.top + (float)Math.floor(r.height() * 0.60333f) + 0.5f,
                r.left + (float)Math.floor(DrawHelper.scaledWidth(r,0.60000f,0.5f)));

        Path earRight = IconBuffers.bottomBarPath;
        earRight.reset();
        // This mirrors the top triangle about the vertical centre. 0.24333 + 0.75667 = 1 and
        // 0.35833 + 0.64167 = 1, so change both together.
        DrawHelper.moveToScaledAndReset(r, 0.75667f, r.top, earRight, DrawHelper.scaledWidth(r, 0.50000f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.64167f, r.top, earRight, DrawHelper.scaledWidth(r, 0.41340f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.64167f, r.top, earRight, DrawHelper.scaledWidth(r, 0.58660f, r.left));
        DrawHelper.lineToCloseAndReset(r, 0.75667f, r.top, earRight, DrawHelper.scaledWidth(r, 0.50000f, r.left), paint, 1);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(col);
        canvas.drawPath(earRight, paint);

        // left wing
        RectF boundsFeatherL = IconBuffers.leftWingRect;
        boundsFeatherL.set(r.left + 97, r.top + 62, r.left + 114, r.top + 87);
        Path featherL = IconBuffers.leftWingPath;
        featherL.reset();
        // These x fractions mirror the other wing's: 0.64667 + 0.35333 = 1 and 0.76 + 0.24 = 1.
        DrawHelper.moveToScaledAndReset(r, 0.41333f, r.top, featherL, DrawHelper.scaledWidth(r, 0.64667f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.58000f, r.top, featherL, DrawHelper.scaledWidth(r, 0.64667f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.50000f, r.top, featherL, DrawHelper.scaledWidth(r, 0.76000f, r.left));
        DrawHelper.finishPathAndReset(r, 0.41333f, r.top, featherL, DrawHelper.scaledWidth(r, 0.64667f, r.left), paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(col);
        canvas.drawPath(featherL, paint);

        // right wing
        RectF boundsFeatherR = IconBuffers.rightWingRect;
        boundsFeatherR.set(r.left + 36, r.top + 62, r.left + 53, r.top + 87);
        Path featherR = IconBuffers.rightWingPath;
        featherR.reset();
        DrawHelper.moveToScaledAndReset(r, 0.41333f, r.top, featherR, DrawHelper.scaledWidth(r, 0.35333f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.58000f, r.top, featherR, DrawHelper.scaledWidth(r, 0.35333f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.50000f, r.top, featherR, DrawHelper.scaledWidth(r, 0.24000f, r.left));
        DrawHelper.finishPathAndReset(r, 0.41333f, r.top, featherR, DrawHelper.scaledWidth(r, 0.35333f, r.left), paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(col);
        canvas.drawPath(featherR, paint);

        // tail
        RectF boundsTail = IconBuffers.tailRect;
        boundsTail.set(r.left + 119.5f, r.top + 103.5f, r.left + 148.5f, r.top + 130.5f);
        Path tail = IconBuffers.tailPath;
        tail.reset();
        // The tail is a single closed outline. Its x runs from 0.79667 to 0.99 and its y from 0.69
        // to 0.87 of the size. The points are visited in order around the outline, so reordering
        // them would make the path cross itself.
        DrawHelper.moveToScaledAndReset(r, 0.87000f, r.top, tail, DrawHelper.scaledWidth(r, 0.79667f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.69000f, r.top, tail, DrawHelper.scaledWidth(r, 0.79667f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.69000f, r.top, tail, DrawHelper.scaledWidth(r, 0.86333f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.80333f, r.top, tail, DrawHelper.scaledWidth(r, 0.89000f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.69000f, r.top, tail, DrawHelper.scaledWidth(r, 0.92333f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.69000f, r.top, tail, DrawHelper.scaledWidth(r, 0.99000f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.87000f, r.top, tail, DrawHelper.scaledWidth(r, 0.99000f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.87000f, r.top, tail, DrawHelper.scaledWidth(r, 0.95000f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.73667f, r.top, tail, DrawHelper.scaledWidth(r, 0.95000f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.87000f, r.top, tail, DrawHelper.scaledWidth(r, 0.91000f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.87000f, r.top, tail, DrawHelper.scaledWidth(r, 0.87000f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.73667f, r.top, tail, DrawHelper.scaledWidth(r, 0.83667f, r.left));
        DrawHelper.lineToScaledAndReset(r, 0.87000f, r.top, tail, DrawHelper.scaledWidth(r, 0.83667f, r.left));
        DrawHelper.lineToCloseAndReset(r, 0.87000f, r.top, tail, DrawHelper.scaledWidth(r, 0.79667f, r.left), paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(col);
        canvas.drawPath(tail, paint);

        return bitmap;
    }


}
