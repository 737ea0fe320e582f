package app.icon.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.draw.DrawHelper;

/**
 * Draws the icon glyph using only static state. Every call writes into the same Paint, Path and
 * RectF instances held in DrawBuffers. Calls must therefore not overlap, whether from two threads
 * or re-entrantly. Any reference taken from the getters changes under its holder on the next call.
 */
public class IconRenderer {

    // Reusable holders to avoid allocations
    public static class DrawBuffers {
        /**
         * The getters below return these same instances and never copies. The fields are public
         * and non-final, so replacing one changes what every later call draws with.
         */
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint(); // for shadow layer

        /**
         * drawGlyph overwrites shadow with update() at its start. shadowAlt is not updated in
         * drawGlyph itself; it is passed to DrawHelper.applyColorAndScale before it may be picked
         * as the active shadow.
         */
        public static BlurShadowConfig shadow = new BlurShadowConfig();
        public static BlurShadowConfig shadowAlt = new BlurShadowConfig();

        public static RectF rect = new RectF();
        public static Path path = new Path();
        /**
         * The second shape uses rectTop and pathTop, and the third uses rectBottom and pathBottom.
         * Each shape's geometry therefore stays intact until the next call rebuilds it.
         */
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
     * This is another set of shared static holders, and the same one-call-at-a-time rule applies
     * to it.
     */
    public static class ShapeBuffers {
        public static Paint paint = new Paint();
        public static RectF firstRect = new RectF();
        public static Path firstPath = new Path();
        public static RectF secondRect = new RectF();
        public static Path secondPath = new Path();
    }

    public static class FontHolder {
        /**
         * SRC_IN keeps source pixels only where the destination already has alpha, scaled by that
         * alpha. One instance serves every call and every shape.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        public static Typeface typeface = null;

        /**
         * The context is used only until a load succeeds; later calls ignore it. If
         * createFromAsset throws because the asset cannot be read, typeface stays null and the
         * next call tries again.
         */
        public static void loadTypeface(Context context) {
            if (typeface == null) {
                typeface = Typeface.createFromAsset(
                        context.getAssets(),
                        "Avenir Next.ttc"
                );
            }
        }

    }

    /**
     * Draw the main glyphs inside the icon area.
     **/
    public static void drawGlyph(Canvas canvas, RectF iconBounds, float highlightIntensity, float shadowOpacity, boolean darkColor, float fillAlpha) {

        Paint paint = DrawBuffers.getFillPaint();
        BlurShadowConfig shadow = null;
        BlurShadowConfig shadowLess = DrawBuffers.getShadow();
        // This config is rewritten on every call, so no values from an earlier call carry over.
        // Its color is black with zero alpha.
        shadowLess.update(ColorUtils.withAlpha(Color.BLACK, 0), 3, 3, 5);

        BlurShadowConfig shadowPlus = DrawBuffers.getShadowAlt();

        // The packed color always has alpha 255. The value from DrawHelper.applyColorAndScale
        // becomes red, shadowOpacity becomes green and fillAlpha becomes blue. Both floats are
        // expected in 0..1 because the int cast truncates: 0.5 gives (int) 127.5 = 127 and 1.0
        // gives 255. Color.argb packs by shifting and does not clamp, so a value outside 0..1
        // gives a component outside 0..255 that spills into the neighbouring channel.
        int glyphColor = Color.argb(255, (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, shadowPlus, 1.0f, 1.0f, 0.0f, highlightIntensity, 255f), (int) (shadowOpacity * 255), (int) (fillAlpha * 255));
        // When darkColor is true the shared shadowAlt instance is used. Otherwise the fully
        // transparent config set just above is used.
        shadow = (darkColor) ? shadowPlus : shadowLess;


        // These offsets are floored to whole pixels before iconBounds.left and iconBounds.top are
        // added. Math.floor rounds toward negative infinity, so 64.9 becomes 64 and -0.5 becomes
        // -1.
        float x1 = DrawHelper.scaledWidth(iconBounds, 0.37143f, 0.5f);
        float y1 = DrawHelper.scaledHeight(iconBounds, 0.35429f, 0.5f);
        float x2 = DrawHelper.scaledWidth(iconBounds, 0.6400f, 0.5f);
        float y2 = DrawHelper.scaledHeight(iconBounds, 0.62286f, 0.5f);

        x1 = iconBounds.left + (float) Math.floor(x1);
        y1 = iconBounds.top + (float) Math.floor(y1);
        x2 = iconBounds.left + (float) Math.floor(x2);
        y2 = iconBounds.top + (float) Math.floor(y2);

        RectF rect = DrawBuffers.getRect();
        // This rect serves only as the bounds of the oval added to path below.
        rect.set(x1, y1, x2, y2);

        Path path = DrawBuffers.getPath();
        // The shared path still holds the previous call's oval. Without reset, contours would
        // accumulate and be drawn again.
        path.reset();
        DrawHelper.addOvalAndReset(path, rect, Path.Direction.CW, paint, 1);

        // Draw shadow in an off-screen layer
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        // A null bounds argument makes the layer as large as the current clip. Alpha 255 leaves
        // the layer's content at full opacity when it is composited.
        canvas.translate(shadow.offsetX, shadow.offsetY);

        Paint shadowLayerPaint = DrawBuffers.getLayerPaint();
        // set() copies every attribute of the fill paint onto the layer paint, including its
        // xfermode. This step matters on the second and third passes, where the layer paint still
        // carries SRC_IN from the previous mask layer. Without the copy, that shape's shadow would
        // be drawn with SRC_IN instead of the fill paint's mode.
        shadowLayerPaint.set(paint);
        shadow.applyTo(shadowLayerPaint);
        canvas.drawPath(path, shadowLayerPaint);

        // Mask the fill
        shadowLayerPaint.setXfermode(FontHolder.srcInMode);
        // The SRC_IN mode must already be on the paint before this call, because this paint is
        // what the layer is composited with. When the layer goes onto the shadow layer beneath,
        // fill pixels survive only where the shadow has coverage. The same order applies to the
        // mask step of the other two shapes.
        canvas.saveLayer(null, shadowLayerPaint, Canvas.ALL_SAVE_FLAG);

        DrawHelper.clearCanvas(canvas, shadow.color);

        // paint was passed to DrawHelper while the path was built, so its style and color are set
        // here, just before each fill, rather than once at the top.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(glyphColor);
        canvas.drawPath(path, paint);

        // Second shape
        x1 = iconBounds.left + 17f;
        // These are fixed pixel offsets from the top-left corner, giving 142 x 142 (17..159 by
        // 16..158). Unlike the path points, they do not scale with iconBounds.
        y1 = iconBounds.top + 16f;
        x2 = iconBounds.left + 159f;
        y2 = iconBounds.top + 158f;

        RectF rectTop = DrawBuffers.getRectTop();
        rectTop.set(x1, y1, x2, y2);

        Path pathTop = DrawBuffers.getPathTop();
        // pathTop keeps its contours between calls, so it is cleared before the two new contours
        // are added.
        pathTop.reset();

        // sub-path 1
        DrawHelper.moveToScaled(iconBounds, 0.12571f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.83061f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.12571f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.1751f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.16253f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.12571f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.15624f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.12571f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.14947f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.12785f, iconBounds.top)
        );
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.14208f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.13054f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.13626f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.13637f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.13357f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.14376f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.14486f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.1333f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.13143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.15053f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.13143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.15681f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.13143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.16939f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.8249f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.13143f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.13143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.83747f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.13143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.84376f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.13357f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.85053f, iconBounds.top)
        );
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.13626f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.85792f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.14208f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.86374f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.14947f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.86643f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.8667f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.15057f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.15624f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.86857f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.16253f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.86857f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.1751f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.86857f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.86857f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.83061f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.84319f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.86857f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.84947f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.86857f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.85624f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.86643f, iconBounds.top)
        );
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.86363f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.86374f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.86946f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.85792f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.87215f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.85053f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.84943f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.87241f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.87429f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.84376f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.87429f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.83747f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.87429f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.8249f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.16939f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.87429f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.87429f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.15681f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.87429f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.15053f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.87215f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.14376f, iconBounds.top)
        );
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.86946f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.13637f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.86363f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.13054f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.85624f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.12785f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.12759f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.85514f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.84947f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.12571f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.84319f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.12571f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.83061f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.12571f, iconBounds.top)
        );
        // This closes the inner contour, a rounded rectangle spanning x 0.13143..0.87429 and y
        // 0.12571..0.86857. The next contour spans x 0.09714..0.90857 and y 0.09143..0.90286. The
        // inner one runs left along the top and then down, while the outer one runs down the right
        // side first, so they wind in opposite directions. Under either WINDING or EVEN_ODD fill
        // the inner contour becomes a hole, leaving a frame about 0.0343 of the box wide on each
        // side (0.13143 - 0.09714 = 0.03429). Reversing only one of them would fill the hole under
        // WINDING.
        pathTop.close();
        // sub-path 2
        DrawHelper.moveToScaled(iconBounds, 0.0933f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.88943f, iconBounds.left));
        DrawHelper.lineToScaled(iconBounds, 0.09357f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.89053f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.89792f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.09626f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.90374f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.10208f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.90643f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.10947f, iconBounds.top)
        );
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.90857f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.11624f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.90857f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.12253f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.90857f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.1351f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.85918f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.90857f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.90857f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.87176f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.90857f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.87805f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.9067f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.88372f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.88481f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.90643f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.90374f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.89221f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.89792f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.89803f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.89053f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.90072f, iconBounds.top)
        );
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.88376f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.90286f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.87747f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.90286f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.8649f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.90286f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.90286f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.14082f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.12824f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.90286f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.12195f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.90286f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.11628f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.90099f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.90072f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.11519f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.10779f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.89803f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.10197f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.89221f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.09928f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.88481f, iconBounds.top)
        );
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.09714f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.87805f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.09714f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.87176f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.09714f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.85918f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.1351f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.09714f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.09714f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.12253f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.09714f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.11624f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.09901f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.11057f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.10947f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.09928f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.10197f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.10208f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.10779f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.09626f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.11519f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.09357f, iconBounds.top)
        );
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.12195f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.09143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.12824f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.09143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.14082f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.09143f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.09143f, iconBounds.top, pathTop, DrawHelper.scaledWidth(iconBounds, 0.8649f, iconBounds.left));
        pathTop.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.87747f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.09143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.88376f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.09143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.88943f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.0933f, iconBounds.top)
        );
        DrawHelper.closeAndReset(pathTop, paint, 1);


        // Draw shadow in an off-screen layer
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        shadowLayerPaint = DrawBuffers.getLayerPaint();
        // Copying from the fill paint again drops the SRC_IN mode that the previous shape's mask
        // step left on this shared paint.
        shadowLayerPaint.set(paint);
        shadow.applyTo(shadowLayerPaint);
        canvas.drawPath(pathTop, shadowLayerPaint);

        // Mask the fill
        shadowLayerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, shadowLayerPaint, Canvas.ALL_SAVE_FLAG);

        DrawHelper.clearCanvas(canvas, shadow.color);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(glyphColor);
        canvas.drawPath(pathTop, paint);

        // Third shape
        x1 = iconBounds.left + 32f;
        // These are fixed pixel offsets, giving 112 x 112 (32..144 by 30..142), and they are not
        // scaled with iconBounds.
        y1 = iconBounds.top + 30f;
        x2 = iconBounds.left + 144f;
        y2 = iconBounds.top + 142f;

        RectF rectBottom = DrawBuffers.getRectBottom();
        rectBottom.set(x1, y1, x2, y2);

        // pathBottom holds four separate closed contours, one per quadrant. The left pair spans x
        // 0.18286..0.44571 and the right pair spans x 0.57143..0.82286. The top pair spans y
        // 0.17143..0.42286 and the bottom pair spans y 0.54857..0.81143. Each piece has the corner
        // nearest the centre replaced by a curve, and the pieces are separated by gaps of 0.12572
        // horizontally (0.44571 to 0.57143) and 0.12571 vertically (0.42286 to 0.54857).
        Path pathBottom = DrawBuffers.getPathBottom();
        // pathBottom keeps its four contours between calls, so it is cleared before they are
        // rebuilt.
        pathBottom.reset();

        // sub-path 1
        DrawHelper.moveToScaled(iconBounds, 0.30073f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.44571f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.43953f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.3027f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.43348f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.30497f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.42758f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.30752f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.37745f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32918f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.3381f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.37105f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.31979f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.42286f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.42286f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left));
        // All x values here are equal, so this cubic is a straight vertical edge from y 0.42286 up
        // to 0.19763.
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.30205f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19763f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19763f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19009f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18632f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18398f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18291f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.18225f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.18414f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.18576f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17782f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18925f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17433f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.19368f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17271f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.19774f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.20152f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.20906f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17143f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.17143f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.44571f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.44571f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19929f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.44571f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24548f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.44571f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.30073f, iconBounds.top)
        );
        pathBottom.close();
        // sub-path 2
        DrawHelper.moveToScaled(iconBounds, 0.17143f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.57144f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.57143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.79665f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.79665f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17143f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.79953f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.80187f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.80384f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17149f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.80703f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17159f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.80927f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17186f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.81137f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17255f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.17271f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.81203f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.81647f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17433f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.81996f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17782f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.82157f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18225f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.18632f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19009f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19763f, iconBounds.top)
        );
        // All x values here are equal, so this cubic is a straight vertical edge from y 0.19763
        // down to 0.42286.
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19763f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.30205f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.42286f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.42286f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.69164f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.67184f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.36684f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.62744f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.32245f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.57143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.30265f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.57143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.24655f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.57143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.19962f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.57143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.17143f, iconBounds.top)
        );
        DrawHelper.lineToScaledClose(iconBounds, 0.17143f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.57144f, iconBounds.left));
        // sub-path 3
        DrawHelper.moveToScaled(iconBounds, 0.54857f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.67414f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.78522f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.78522f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.79277f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.79654f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.82173f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.79994f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.8006f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.82157f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.81996f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.80504f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.81647f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.80853f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.81203f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.81014f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.80797f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.81143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.8042f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.81143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.79665f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.81143f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.81143f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.57143f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.57143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.7947f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.57143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.74265f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.57143f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.6745f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.62934f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.65403f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.67483f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.60727f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.69356f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.54857f, iconBounds.top)
        );
        DrawHelper.lineToScaledClose(iconBounds, 0.54857f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.82286f, iconBounds.left));
        // sub-path 4
        DrawHelper.moveToScaled(iconBounds, 0.54857f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.31787f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.33721f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.60919f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.38509f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.65707f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.44571f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.67642f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.44571f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.74363f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.44571f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.79485f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.44571f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.81143f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.81143f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.20906f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.20152f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.81143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.19774f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.81143f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.19434f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.81031f, iconBounds.top)
        );
        DrawHelper.lineToScaled(iconBounds, 0.81014f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.19368f, iconBounds.left));
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.18925f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.80853f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18576f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.80504f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18414f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.8006f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.79654f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.79277f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.78522f, iconBounds.top)
        );
        pathBottom.cubicTo(
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.78522f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.67414f, iconBounds.top),
                DrawHelper.scaledWidth(iconBounds, 0.18286f, iconBounds.left), DrawHelper.scaledHeight(iconBounds, 0.54857f, iconBounds.top)
        );
        DrawHelper.lineToCloseAndReset(iconBounds, 0.54857f, iconBounds.top, pathBottom, DrawHelper.scaledWidth(iconBounds, 0.31787f, iconBounds.left), paint, 1);


        // Draw shadow in an off-screen layer
        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);
        shadowLayerPaint = DrawBuffers.getLayerPaint();
        // Copying from the fill paint again drops the SRC_IN mode that the second shape's mask
        // step left on this shared paint.
        shadowLayerPaint.set(paint);
        shadow.applyTo(shadowLayerPaint);
        canvas.drawPath(pathBottom, shadowLayerPaint);

        // Mask the fill
        shadowLayerPaint.setXfermode(FontHolder.srcInMode);
        canvas.saveLayer(null, shadowLayerPaint, Canvas.ALL_SAVE_FLAG);

        DrawHelper.clearCanvas(canvas, shadow.color);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(glyphColor);
        canvas.drawPath(pathBottom, paint);
    }
}
