package app.icon.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

/**
 * IconRenderer keeps no instance state. Every method is static and draws through the shared Paint,
 * Path and RectF objects held in the nested classes below. Those objects still hold whatever the
 * previous draw left in them, so two renders running at once would write into the same Path and
 * Paint. Render from one thread at a time.
 */
public class IconRenderer {

    /**
     * Draws a filled rectangular frame in the given colour into a new ARGB_8888 bitmap. r, g and b
     * are channel fractions expected in 0..1, and alpha is always fully opaque. The pixel size is
     * size truncated to whole numbers, so both components must be at least 1.0, or
     * Bitmap.createBitmap throws IllegalArgumentException.
     */
    public static Bitmap createBadgeBitmap(PointF size, float r, float g, float b) {
        // The cast truncates rather than rounds: a size of 95.9 by 70.9 gives a 95 by 70 bitmap.
        // section1 below still spans the full float size, so the shape is laid out against the
        // float size, not the pixel size.
        Bitmap out = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);

        RectF section1 = new RectF(0, 0, size.x, size.y);
        Paint paint = IconRenderer.DotBuffers.fillPaint;
        // Each channel is truncated, not rounded: 0.5 gives 127 (127.5 cut down) and 1.0 gives
        // 255. Nothing here clamps the inputs, and Color.argb packs its arguments without masking
        // them, so a fraction outside 0..1 does not stay inside its own channel. Keep r, g and b
        // in range.
        int iconColor = Color.argb(255, (int)(r*255f), (int)(g*255f), (int)(255f*b));
        {
            RectF bounds = IconRenderer.DotBuffers.bounds;
            bounds.set(section1.left,section1.top, section1.left + 96.0f,section1.top + 71.0f);
            Path dots = IconRenderer.DotBuffers.outline;
            // The Path is static and still holds the contours from the previous call. Without this
            // reset, each call would add another copy of the frame to it.
            dots.reset();
            // Coordinates in this block are fractions handed to DrawHelper together with section1,
            // not pixels. In each moveToScaled and lineToScaled call, the fraction paired with
            // section1.top is the y position. The x position is passed last as xx, computed
            // beforehand by scaledX.
            float xx = DrawHelper.scaledX(section1, 0.6f, section1.left);
            // First subpath: the inner rectangle, from x 0.04 to 0.6 and y 0.03737 to 0.43596. It
            // is traced top-right, top-left, bottom-left, bottom-right.
            DrawHelper.moveToScaled(section1, 0.03737f, section1.top, dots, xx);
            xx = DrawHelper.scaledX(section1, 0.04f, section1.left);
            DrawHelper.lineToScaled(section1, 0.03737f, section1.top, dots, xx);
            xx = DrawHelper.scaledX(section1, 0.04f, section1.left);
            DrawHelper.lineToScaled(section1, 0.43596f, section1.top, dots, xx);
            xx = DrawHelper.scaledX(section1, 0.6f, section1.left);
            DrawHelper.lineToScaled(section1, 0.43596f, section1.top, dots, xx);
            xx = DrawHelper.scaledX(section1, 0.6f, section1.left);
            DrawHelper.lineToScaledClose(section1, 0.03737f, section1.top, dots, xx);
            // Second subpath: the outer rectangle, from x 0 to 0.64 and y about 0 to 0.47333. It
            // is traced the opposite way round: down the right side, along the bottom, then up the
            // left side. Because the two contours wind in opposite directions, both the winding
            // and the even-odd fill rules leave the inner rectangle empty. The fill is therefore a
            // frame whose band is 0.04 wide at the sides (0.04 - 0 and 0.64 - 0.6). It is 0.03737
            // tall at the top and at the bottom (0.47333 - 0.43596). Reversing the point order of
            // either contour would fill the hole under the winding rule.
            xx = DrawHelper.scaledX(section1, 0.64f, section1.left);
            DrawHelper.moveToScaled(section1, 0.00002f, section1.top, dots, xx);
            // All four points of this cubic lie on x = 0.64, so it traces the straight right edge
            // of the outer rectangle down to y 0.47333. The region it bounds is the same as a
            // lineTo to that point would give.
            dots.cubicTo(DrawHelper.scaledX(section1, 0.64f, section1.left), section1.top,
                    DrawHelper.scaledX(section1, 0.64f, section1.left), DrawHelper.scaledY(section1, 0.47333f, section1.top),
                    DrawHelper.scaledX(section1, 0.64f, section1.left), DrawHelper.scaledY(section1, 0.47333f, section1.top));
            xx = section1.left;
            DrawHelper.lineToScaled(section1, 0.47333f, section1.top, dots, xx);
            // This edge goes up to section1's own top-left corner in raw coordinates, so the outer
            // rectangle touches the top and left edges of the bitmap.
            dots.lineTo(section1.left , section1.top);
            dots.lineTo(DrawHelper.scaledX(section1, 0.64f, section1.left), section1.top );
            xx = DrawHelper.scaledX(section1, 0.64f, section1.left);
            // lineToCloseAndReset receives the shared fill paint as well as the path. The style
            // and colour are set only after it returns, so they are the values drawPath below
            // uses, whatever that call leaves on the paint.
            DrawHelper.lineToCloseAndReset(section1, 0.00002f, section1.top, dots, xx, paint,1);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(iconColor);
        // DotBuffers.outline is the same Path as dots above. After this draw it keeps the frame
        // until the next call resets it, and fillPaint keeps this colour.
        c.drawPath(IconRenderer.DotBuffers.outline, paint);
        return out;
    }

    /**
     * Creates a bitmap of the truncated size and hands the whole canvas to drawBadge, along with
     * the colour, t and both strings. The size rules are the same as for createBadgeBitmap: each
     * dimension must be at least 1.0. dst keeps the unrounded float size.
     */
    public static Bitmap createLabeledBitmap(Context context, PointF size, float r, float g, float b, float t, String txt10, String txt5) {

        Bitmap out = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);

        RectF dst = new RectF(0, 0, size.x, size.y);
        drawBadge(canvas, context, dst, r,g,b,t, txt10, txt5);
        return out;
    }

    /**
     * Holder of static scratch objects shared by every caller in the process. The getters return
     * the live instances, not copies, so anything changed through them carries into later draws. A
     * Path taken from here must be reset before it is built again, as createBadgeBitmap does with
     * DotBuffers.outline.
     */
    public static class BeveledRectBuffers2 {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path innerOutline = new Path();
        public static RectF bounds3 = new RectF();
        public static Path glowPath = new Path();
        public static RectF bounds4 = new RectF();
        public static Path fillPath = new Path();
        public static RectF bounds5 = new RectF();
        public static Path cornerOutline = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return outline;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getInnerOutline() {
            return innerOutline;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getGlowPath() {
            return glowPath;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getFillPath() {
            return fillPath;
        }

        public static RectF getBounds5() {
            return bounds5;
        }

        public static Path getCornerOutline() {
            return cornerOutline;
        }
    }

    /**
     * Same sharing rules as BeveledRectBuffers2. Each BlurShadowConfig here is also a single
     * shared instance, so settings written for one draw remain until overwritten.
     */
    public static class DrawCache {
        public static Paint shapePaint = new Paint();
        public static BlurShadowConfig outerShadow = new BlurShadowConfig();
        public static BlurShadowConfig innerShadow = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static Paint fillPaint = new Paint();
        public static RectF innerBounds = new RectF();
        public static Path innerPath = new Path();

        public static Paint getShapePaint() {
            return shapePaint;
        }

        public static BlurShadowConfig getOuterShadow() {
            return outerShadow;
        }

        public static BlurShadowConfig getInnerShadow() {
            return innerShadow;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return outline;
        }

        public static Paint getFillPaint() {
            return fillPaint;
        }

        public static RectF getInnerBounds() {
            return innerBounds;
        }

        public static Path getInnerPath() {
            return innerPath;
        }
    }

    /**
     * Shared scratch set with the same reset-before-reuse rule. fillPaint and strokePaint are
     * separate objects, so changing the style on one does not affect the other.
     */
    public static class CircleBuffers {
        public static Paint fillPaint = new Paint();
        public static BlurShadowConfig layerA = new BlurShadowConfig();
        public static BlurShadowConfig layerB = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static Paint strokePaint = new Paint();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();

        public static Paint getFillPaint() {
            return fillPaint;
        }

        public static BlurShadowConfig getLayerA() {
            return layerA;
        }

        public static BlurShadowConfig getLayerB() {
            return layerB;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return outline;
        }

        public static Paint getStrokePaint() {
            return strokePaint;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getOutline2() {
            return outline2;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getOutline3() {
            return outline3;
        }
    }

    public static class DrawBuffers {
        public static Paint fillPaint = new Paint();
        public static BlurShadowConfig shadow = new BlurShadowConfig();
        public static BlurShadowConfig shadowAlt = new BlurShadowConfig();
        public static RectF rect = new RectF();
        public static Path path = new Path();
        public static Paint layerPaint = new Paint();
        public static RectF rectTop = new RectF();
        public static Path pathTop = new Path();
        public static RectF rectBottom = new RectF();
        public static Path pathBottom = new Path();

        public static Paint getFillPaint() {
            return fillPaint;
        }

        public static BlurShadowConfig getShadow() {
            return shadow;
        }

        public static BlurShadowConfig getShadowAlt() {
            return shadowAlt;
        }

        public static RectF getRect() {
            return rect;
        }

        public static Path getPath() {
            return path;
        }

        public static Paint getLayerPaint() {
            return layerPaint;
        }

        public static RectF getRectTop() {
            return rectTop;
        }

        public static Path getPathTop() {
            return pathTop;
        }

        public static RectF getRectBottom() {
            return rectBottom;
        }

        public static Path getPathBottom() {
            return pathBottom;
        }
    }

    /**
     * Fields only, no getters: callers reach these shared objects directly. The same
     * reset-before-reuse rule applies.
     */
    public static class Buffers2 {
        public static Paint paint = new Paint();
        public static RectF boundsOne = new RectF();
        public static Path pathOne = new Path();
        public static RectF boundsTwo = new RectF();
        public static Path pathTwo = new Path();
        public static RectF boundsThree = new RectF();
        public static Path pathThree = new Path();
        public static RectF boundsFour = new RectF();
        public static Path pathFour = new Path();
    }

    public static class IconShapeF {
        public static Paint paint = new Paint();
        public static RectF bounds1 = new RectF();
        public static Path path1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
    }

    public static class Buffers4 {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig shadowLayer = new BlurShadowConfig();
        public static BlurShadowConfig highlightLayer = new BlurShadowConfig();
        public static RectF firstBounds = new RectF();
        public static Path firstPath = new Path();
        public static RectF secondBounds = new RectF();
        public static Path secondPath = new Path();
        public static RectF thirdBounds = new RectF();
        public static Path thirdPath = new Path();
    }

    public static class DrawBuffers2 {
        public static Paint fillPaint = new Paint();
        public static BlurShadowConfig shadowSettings = new BlurShadowConfig();
        public static BlurShadowConfig colorSettings = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path clipPath = new Path();
        public static RectF gradientBounds = new RectF();
        public static Path iconPath = new Path();
        public static Paint layerPaint = new Paint();
    }

    public static class IconShapeC2 {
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
    }

    public static class IconBuffers {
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

    public static class IconPaintCache {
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

    public static class DrawBuffers5 {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig shadowSpec = new BlurShadowConfig();
        public static BlurShadowConfig highlightSpec = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outlinePath = new Path();
        public static RectF innerBounds = new RectF();
        public static Path innerPath = new Path();
    }

    public static class TwoPathShadowBuffers {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();
        public static BlurShadowConfig firstShadow = new BlurShadowConfig();
        public static BlurShadowConfig secondShadow = new BlurShadowConfig();
        public static RectF firstBounds = new RectF();
        public static Path firstPath = new Path();
        public static RectF secondBounds = new RectF();
        public static Path secondPath = new Path();
    }

    public static class IconShapeH {
        public static Paint paint = new Paint();
        public static RectF bodyBounds = new RectF();
        public static Path bodyPath = new Path();
        public static RectF headBounds = new RectF();
        public static Path headPath = new Path();
        public static RectF tailBounds = new RectF();
        public static Path tailPath = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBodyBounds() {
            return bodyBounds;
        }

        public static Path getBodyPath() {
            return bodyPath;
        }

        public static RectF getHeadBounds() {
            return headBounds;
        }

        public static Path getHeadPath() {
            return headPath;
        }

        public static RectF getTailBounds() {
            return tailBounds;
        }

        public static Path getTailPath() {
            return tailPath;
        }
    }

    public static class Scratch {
        public static Paint paint = new Paint();
        public static RectF bodyBounds = new RectF();
        public static Path bodyPath = new Path();
        public static RectF ovalBounds = new RectF();
        public static Path ovalPath = new Path();
        public static RectF upperBandBounds = new RectF();
        public static Path upperBandPath = new Path();
        public static RectF lowerBandBounds = new RectF();
        public static Path lowerBandPath = new Path();
        public static RectF rightBarBounds = new RectF();
        public static Path rightBarPath = new Path();
        public static RectF leftBarBounds = new RectF();
        public static Path leftBarPath = new Path();
        public static RectF frameBounds = new RectF();
        public static Path framePath = new Path();
    }

    public static class DrawCache3 {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path pathB = new Path();
        public static RectF bounds3 = new RectF();
        public static Path pathC = new Path();
        public static RectF bounds4 = new RectF();
        public static Path pathD = new Path();
        public static RectF bounds5 = new RectF();
        public static Path pathE = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getOutline() {
            return outline;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getPathB() {
            return pathB;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getPathC() {
            return pathC;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getPathD() {
            return pathD;
        }

        public static RectF getBounds5() {
            return bounds5;
        }

        public static Path getPathE() {
            return pathE;
        }
    }

    public static class IconPaletteR {
        public static Paint fillPaint = new Paint();
        public static BlurShadowConfig shadowNear = new BlurShadowConfig();
        public static BlurShadowConfig shadowFar = new BlurShadowConfig();
        public static RectF clipBounds = new RectF();
        public static Path clipPath = new Path();
        public static Paint layerPaint = new Paint();
        public static RectF highlightBounds = new RectF();
        public static Path highlightPath = new Path();
        public static RectF innerBounds = new RectF();
        public static Path outlinePath = new Path();
    }

    public static class IconShapeI {
        public static Paint paint = new Paint();
        public static RectF bodyRect = new RectF();
        public static Path bodyPath = new Path();
        public static RectF rightRect = new RectF();
        public static Path rightPath = new Path();
        public static RectF leftRect = new RectF();
        public static Path leftPath = new Path();
    }

    public static class DrawBuffers3 {
        public static Paint paint = new Paint();
        public static RectF outlineRect = new RectF();
        public static Path outlinePath = new Path();
        public static RectF innerRect = new RectF();
        public static Path arrowPath = new Path();
    }

    public static class IconShapeJ {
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

        public static Path getPath13() {
            return path13;
        }

        public static RectF getBounds14() {
            return bounds14;
        }

        public static Path getPath14() {
            return path14;
        }

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds1() {
            return bounds1;
        }

        public static Path getPath1() {
            return path1;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getPath2() {
            return path2;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getPath3() {
            return path3;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getPath4() {
            return path4;
        }

        public static RectF getBounds5() {
            return bounds5;
        }

        public static Path getPath5() {
            return path5;
        }

        public static RectF getBounds6() {
            return bounds6;
        }

        public static Path getPath6() {
            return path6;
        }

        public static RectF getBounds7() {
            return bounds7;
        }

        public static Path getPath7() {
            return path7;
        }

        public static RectF getBounds8() {
            return bounds8;
        }

        public static Path getPath8() {
            return path8;
        }

        public static RectF getBounds9() {
            return bounds9;
        }

        public static Path getPath9() {
            return path9;
        }

        public static RectF getBounds10() {
            return bounds10;
        }

        public static Path getPath10() {
            return path10;
        }

        public static RectF getBounds11() {
            return bounds11;
        }

        public static Path getPath11() {
            return path11;
        }

        public static RectF getBounds12() {
            return bounds12;
        }

        public static Path getPath12() {
            return path12;
        }

        public static RectF getBounds13() {
            return bounds13;
        }
    }

    public static class IconShapeN {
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
    }

    public static class IconPaletteQ {
        public static Paint fillPaint = new Paint();
        public static BlurShadowConfig shadow = new BlurShadowConfig();
        public static BlurShadowConfig highlight = new BlurShadowConfig();
        public static RectF outerRect = new RectF();
        public static Path outerPath = new Path();
        public static Paint layerPaint = new Paint();
        public static RectF innerRect = new RectF();
        public static Path innerPath = new Path();
        public static RectF ringRect = new RectF();
        public static Path ringPath = new Path();
    }

    public static class IconShapeM {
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

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds1() {
            return bounds1;
        }

        public static Path getPath1() {
            return path1;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getPath2() {
            return path2;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getPath3() {
            return path3;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getPath4() {
            return path4;
        }

        public static RectF getBounds5() {
            return bounds5;
        }

        public static Path getPath5() {
            return path5;
        }

        public static RectF getBounds6() {
            return bounds6;
        }

        public static Path getPath6() {
            return path6;
        }

        public static RectF getBounds7() {
            return bounds7;
        }

        public static Path getPath7() {
            return path7;
        }
    }

    public static class SevenPathBuffers {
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

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getBounds1() {
            return bounds1;
        }

        public static Path getPath1() {
            return path1;
        }

        public static RectF getBounds2() {
            return bounds2;
        }

        public static Path getPath2() {
            return path2;
        }

        public static RectF getBounds3() {
            return bounds3;
        }

        public static Path getPath3() {
            return path3;
        }

        public static RectF getBounds4() {
            return bounds4;
        }

        public static Path getPath4() {
            return path4;
        }

        public static RectF getBounds5() {
            return bounds5;
        }

        public static Path getPath5() {
            return path5;
        }

        public static RectF getBounds6() {
            return bounds6;
        }

        public static Path getPath6() {
            return path6;
        }

        public static RectF getBounds7() {
            return bounds7;
        }

        public static Path getPath7() {
            return path7;
        }
    }

    public static class IconPaletteS {
        public static Paint fillPaint = new Paint();
        public static BlurShadowConfig shadowParams = new BlurShadowConfig();
        public static BlurShadowConfig shadowParamsAlt = new BlurShadowConfig();
        public static RectF layerBounds = new RectF();
        public static Path clipPath = new Path();
        public static Paint strokePaint = new Paint();
        public static RectF clipBounds = new RectF();
        public static Path shapePath = new Path();
    }

    public static class DrawState {
        public static Paint fillPaint = new Paint();
        public static BlurShadowConfig shadowLayer = new BlurShadowConfig();
        public static BlurShadowConfig glowLayer = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path shapePath = new Path();
        public static Paint layerPaint = new Paint();
    }

    public static class IconPaletteU {
        public static Paint fillPaint = new Paint();
        public static BlurShadowConfig primaryShadow = new BlurShadowConfig();
        public static BlurShadowConfig secondaryShadow = new BlurShadowConfig();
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
        public static Paint secondaryPaint = new Paint();
    }

    /**
     * The scratch set createBadgeBitmap draws with. Because it is static, fillPaint keeps the
     * colour and FILL style of the last badge drawn, and outline keeps the last frame until the
     * next call resets it.
     */
    public static class DotBuffers {
        public static Paint fillPaint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
    }
}
