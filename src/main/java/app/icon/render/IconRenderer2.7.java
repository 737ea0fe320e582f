package app.icon.render;

import static app.draw.DrawHelper.addOvalAndReset;
import static app.draw.DrawHelper.clearCanvas;
import static app.draw.DrawHelper.closeAndReset;
import static app.draw.DrawHelper.moveToScaled;
import static app.draw.DrawHelper.offsetHeight;
import static app.draw.DrawHelper.offsetWidth;
import static app.draw.DrawHelper.scaledHeight;
import static app.draw.DrawHelper.scaledWidth;
import static app.draw.DrawHelper.setRectFromSum3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;

/**
 * Renders the dial icon into a new bitmap. Every Paint, Path and RectF it uses lives in static
 * fields, so each call overwrites the shapes from the previous call, and calls running at the same
 * time on different threads would share them.
 */
public class IconRenderer2 {

    public static class Geometry {

        public static Paint paint0 = new Paint();

        public static RectF bounds0 = new RectF();
        public static Path path0 = new Path();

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
    }

    /**
     * Shared drawing state for createIcon. Fields keep whatever the last call left in them, so
     * each use resets or fully sets them first.
     */
    public static class DialShapes {

        public static Paint paint0 = new Paint();
        public static Paint paint1 = new Paint();
        public static BlurShadowConfig shadow0 = new BlurShadowConfig();
        public static BlurShadowConfig shadow1 = new BlurShadowConfig();

        public static RectF bounds0 = new RectF(); // dial circle
        public static Path path0 = new Path();

        public static RectF bounds1 = new RectF();
        public static Path path1 = new Path();

        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
    }

    public static class Modes {

        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        static {
            new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }

    /**
     * The bitmap size is iconDimension truncated to int, while drawBounds keeps the fractional
     * size. A 70.6 x 70.6 dimension gives a 70 x 70 bitmap with geometry laid out for 70.6.
     * Bitmap.createBitmap throws IllegalArgumentException when either truncated size is 0 or less,
     * so dimensions below 1 fail.
     */
    public static Bitmap createIcon(PointF iconDimension, boolean plugged, boolean playing) {

        Bitmap bitmap = Bitmap.createBitmap(
                (int) iconDimension.x, (int) iconDimension.y,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);

        RectF drawBounds = new RectF(0.0F, 0.0F, iconDimension.x, iconDimension.y);

        Paint paint0 = DialShapes.paint0;
        int iconColor = Color.argb(255, 255, 255, 255);
        // With alpha 0, a fill in this colour leaves the pixels unchanged under the default blend.
        int traceColor = Color.argb(0, 255, 255, 255);
        int stripColor = Color.argb(128, 128, 128, 128);
        int dialColor = Color.argb(255, 200, 200, 200);

        BlurShadowConfig shadow, shadow0;
        shadow = DialShapes.shadow0;
        // Both configs are rewritten on every call because they are shared statics, so no values
        // from an earlier call carry over.
        shadow.update(ColorUtils.withAlpha(Color.BLACK, 0), 3.0F, 3.0F, 5.0F);
        shadow0 = DialShapes.shadow1;
        shadow0.update(iconColor, 0.0F, 0.0F, 5.0F);

        RectF bounds0;
        Path path0;

        // Playing draws the glyph and ring in opaque white; otherwise they are drawn in grey 200.
        int shadowColor = playing ? iconColor : dialColor;
        // When plugged, the disc is filled with the alpha-0 colour and does not show. Unplugged,
        // it is the half-transparent grey.
        int circleColor = !plugged ? stripColor : traceColor;

        // circle

        if (playing) {
            // The rest of the method reads only shadow, so this choice applies to both the glyph
            // pass and the ring pass.
            shadow = shadow0;
        }

        bounds0 = DialShapes.bounds0;
        // The fractions 0.07143 and 0.92857 add up to 1, so the disc is inset equally on each
        // side. Each edge is floored to a whole-pixel offset from drawBounds.
        bounds0.set(
                drawBounds.left + (float) Math.floor(scaledWidth(drawBounds, 0.07143F, 0.5F)),
                drawBounds.top + (float) Math.floor(scaledHeight(drawBounds, 0.07143F, 0.5F)),
                drawBounds.left + (float) Math.floor(scaledWidth(drawBounds, 0.92857F, 0.5F)),
                drawBounds.top + (float) Math.floor(scaledHeight(drawBounds, 0.92857F, 0.5F))
        );
        path0 = DialShapes.path0;
        path0.reset();
        addOvalAndReset(path0, bounds0, Path.Direction.CW, paint0, 1);

        // paint0 is shared across calls, so its style and colour are set right before each fill
        // instead of being relied on from earlier.
        paint0.setStyle(Paint.Style.FILL);

        paint0.setColor(circleColor);
        canvas.drawPath(path0, paint0);

        RectF bounds;
        Path path;
        float x, t0, t1, t2, t3, t4, t5;

        // inner glyph

        bounds = DialShapes.bounds1;
        // These are fixed pixel offsets, a 48 x 28 box at (11, 21). The box does not scale with
        // iconDimension, unlike the fraction-based path points below.
        bounds.set(drawBounds.left + 11.0F, drawBounds.top + 21.0F, drawBounds.left + 59.0F, drawBounds.top + 49.0F);
        path = DialShapes.path1;
        path.reset();
        x = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        // The glyph is four nested closed outlines around (0.5, 0.5): two circles and two pointed
        // eye shapes, with consecutive outlines in opposite directions. This one goes top, left,
        // bottom, right, which is counter-clockwise on screen.
        moveToScaled(drawBounds, 0.46957F, drawBounds.top, path, x);
        t0 = scaledWidth(drawBounds, 0.49307F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.46957F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.48664F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.47165F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.48132F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.47522F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.47257F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.48109F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.46682F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.49097F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.46682F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.50217F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.46682F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.52018F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.48168F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.53478F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.53478F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.51832F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.53478F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.53318F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.52018F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.53318F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.50217F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.53318F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.48416F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.51832F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.46957F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.46957F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        path.close();
        // This outline runs right, bottom, left, top, the reverse of the one before it. Under
        // non-zero winding, the region inside both counts +1 and -1, which is 0, so it stays
        // empty. Tracing either outline the other way would fill that hole.
        x = scaledWidth(drawBounds, 0.58627F, drawBounds.left);
        moveToScaled(drawBounds, 0.50217F, drawBounds.top, path, x);
        t0 = scaledWidth(drawBounds, 0.58627F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.549F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.54764F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.58696F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.58696F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.45236F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.58696F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.41373F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.549F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.41373F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.50217F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.41373F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.47545F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.42632F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.45161F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.44598F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.43607F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.46077F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.42438F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.47955F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.41739F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.41739F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.54764F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.41739F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.58627F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.45535F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.58627F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.50217F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        path.close();
        x = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        // The third outline is counter-clockwise again. Where a segment's second control point
        // equals its end point (0.24562, 0.49783 here), the next curve starts at a sharp tip
        // instead of a smooth joint.
        moveToScaled(drawBounds, 0.36957F, drawBounds.top, path, x);
        t0 = scaledWidth(drawBounds, 0.37281F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.36957F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.24562F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.49783F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.24562F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.49783F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.24562F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.49783F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.35951F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.62609F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.62609F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.64049F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.62609F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.75438F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.49783F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.75438F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.49783F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.75438F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.49783F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.62719F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.36957F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.36957F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        path.close();

        // This outermost outline is clockwise. Counting winding from the centre outward gives 0,
        // +1, 0, +1, so with the default non-zero fill type only two bands fill: the one between
        // the two circles and the one between the two eye shapes.
        x = scaledWidth(drawBounds, 0.84286F, drawBounds.left);
        moveToScaled(drawBounds, 0.5F, drawBounds.top, path, x);
        t0 = scaledWidth(drawBounds, 0.84286F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.68935F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.7F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.7F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.31065F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.7F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.15714F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.15714F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.15714F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.32857F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.3F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.3F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.67143F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.3F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.84286F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.84286F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);

        closeAndReset(path, paint0, 1);

        final int SAVE_FLAGS = Canvas.ALL_SAVE_FLAG;

        // This is a full-opacity layer over the whole canvas (null bounds) that receives the
        // silhouette.
        canvas.saveLayerAlpha(null, 255, SAVE_FLAGS);

        t0 = shadow.offsetX;
        t1 = shadow.offsetY;
        // Everything drawn after this is shifted by the config's offset: the silhouette and the
        // colour drawn into the nested layer.
        canvas.translate(t0, t1);

        Paint paint1 = DialShapes.paint1;
        // set copies every attribute of paint0, xfermode included, so an SRC_IN left on paint1 by
        // an earlier pass or call never reaches this silhouette draw.
        paint1.set(paint0);
        shadow.applyTo(paint1);
        canvas.drawPath(path, paint1);

        paint1.setXfermode(Modes.srcInMode);
        // Because paint1 now carries SRC_IN, this layer's content survives compositing only where
        // the silhouette below already has pixels. The colour drawn next is confined to the shadow
        // shape.
        canvas.saveLayer(null, paint1, SAVE_FLAGS);

        // This floods the nested layer with the config's colour, which SRC_IN then limits to the
        // silhouette.
        clearCanvas(canvas, shadow.color);

        paint0.setStyle(Paint.Style.FILL);

        paint0.setColor(shadowColor);
        canvas.drawPath(path, paint0);

        // ring

        bounds = DialShapes.bounds2;
        // t2 is t0 plus 64, so this box is always 64 px wide whatever iconDimension is. The ring
        // path below is placed by fractions of drawBounds instead.
        t0 = drawBounds.left + (float) Math.floor(offsetWidth(drawBounds, 64.0F, 0.5F, 0.5F));
        t1 = drawBounds.top + (float) Math.floor(offsetHeight(drawBounds, 64.0F, 0.5F, 0.5F));
        t2 = drawBounds.left + (float) Math.floor(offsetWidth(drawBounds, 64.0F, 0.5F, 0.5F)) + 64.0F;
        setRectFromSum3(drawBounds.top, (float) Math.floor(offsetHeight(drawBounds, 64.0F, 0.5F, 0.5F)), 64.0F, bounds, t0, t1, t2);

        path = DialShapes.path2;
        path.reset();
        x = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        // The ring is two concentric outlines. The inner one has a radius of 0.42143 of the size
        // (0.5 - 0.07857) and runs counter-clockwise from the top. The outer one, at 0.45714, runs
        // the other way, so only the band between them fills: 0.03571 of the size, about 2.5 px on
        // a 70 px icon.
        moveToScaled(drawBounds, 0.07857F, drawBounds.top, path, x);
        t0 = scaledWidth(drawBounds, 0.46025F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.07857F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.42179F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.08407F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.38533F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.09436F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.34215F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.10654F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.30178F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.12544F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.26542F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.14984F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.15273F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.22549F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.07857F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.35408F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.07857F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.07857F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.73275F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.26725F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.92143F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.92143F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.73275F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.92143F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.92143F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.73275F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.92143F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.92143F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.26725F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.73275F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.07857F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.07857F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        path.close();
        // The outer circle runs clockwise from the right, reversing the inner one so that the
        // inner one's inside stays empty.
        x = scaledWidth(drawBounds, 0.95714F, drawBounds.left);
        moveToScaled(drawBounds, 0.5F, drawBounds.top, path, x);
        t0 = scaledWidth(drawBounds, 0.95714F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.75247F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.75247F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.95714F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.95714F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.24753F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.95714F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.04286F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.75247F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.04286F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.04286F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.34172F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.1233F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.20222F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.24554F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.12017F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.28052F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.09669F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.31892F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.07791F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.35984F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.06474F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.40401F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.05053F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.45111F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.04286F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.04286F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        t0 = scaledWidth(drawBounds, 0.75247F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.04286F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.95714F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.24753F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.95714F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.5F, drawBounds.top);
        path.cubicTo(t0, t1, t2, t3, t4, t5);
        closeAndReset(path, paint0, 1);

        // This repeats the glyph's sequence of silhouette then colour, with the same shadow config
        // chosen above.
        canvas.saveLayerAlpha(null, 255, SAVE_FLAGS);

        t0 = shadow.offsetX;
        t1 = shadow.offsetY;
        canvas.translate(t0, t1);

        paint1.set(paint0);
        shadow.applyTo(paint1);
        canvas.drawPath(path, paint1);

        paint1.setXfermode(Modes.srcInMode);
        canvas.saveLayer(null, paint1, SAVE_FLAGS);

        clearCanvas(canvas, shadow.color);

        paint0.setStyle(Paint.Style.FILL);

        paint0.setColor(shadowColor);
        canvas.drawPath(path, paint0);

        // Only the bitmap is returned; the canvas that drew into it is not kept.
        return bitmap;
    }
}
