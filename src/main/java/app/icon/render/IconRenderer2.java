/*
 * Renders vector icons with android.graphics, either onto a caller's Canvas or into a new
 * ARGB_8888 Bitmap that is sized from a PointF and returned. Each shape is given as fractions of a
 * target rectangle. DrawHelper turns those fractions into coordinates for a Path, and the path is
 * then filled or stroked with a Paint whose style and colour are set just before the draw. Boolean
 * arguments choose colours, a shadow config, one of two glyphs, or whether an extra shape is
 * drawn. Paints, paths, rectangles and shadow configs are static fields of nested holder classes
 * and are reused across calls. Shadowed shapes always follow one sequence: open a layer,
 * translate, draw a shadow pass, open a SRC_IN layer, then fill in the final colour.
 */
package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextPaint;

import app.draw.DrawHelper;

import static app.draw.DrawHelper.addOvalAndReset;
import static app.draw.DrawHelper.clearCanvas;
import static app.draw.DrawHelper.closeAndReset;
import static app.draw.DrawHelper.moveToScaled;
import static app.draw.DrawHelper.offsetHeight;
import static app.draw.DrawHelper.offsetWidth;
import static app.draw.DrawHelper.scaledHeight;
import static app.draw.DrawHelper.scaledWidth;
import static app.draw.DrawHelper.setRectFromSum3;

/**
 * Holds only static members and nested static classes. No drawing method needs an instance, and
 * each one works purely from its arguments and the static holders.
 */
public class IconRenderer2 {

    /**
     * A blank final that the static initializer below assigns exactly once, so every read after
     * class initialisation sees 0.
     */
    public static final int state;

    static {
        // A static final without an initializer must be assigned once in a static block, which is
        // why the value is given here and not at the declaration.
        state = 0;
        new BlurShadowConfig(Color.DKGRAY, 0f, 0f, 5f);
    }

    /**
     * Draws one of two glyphs, a background disc and a ring into bounds. selected picks the glyph,
     * tracked picks the fill colour and the shadow config, and activated picks the disc colour.
     * Worked case: tracked true, activated false and selected false draw the first glyph and the
     * ring in opaque white with the white config, and the disc in grey at alpha 128. Path points
     * scale with bounds, but the sb and bl rectangles use fixed pixel offsets that match the
     * glyphs on a 70-pixel square.
     */
    public static void drawIcon(Canvas canvas, RectF bounds, boolean activated, boolean tracked, boolean selected) {
        // The single fill paint for the whole method, ComposedShapes.paint0. Each block overwrites
        // its colour, so a colour from an earlier block never reaches a later draw.
        Paint p = ComposedShapes.getPaint();
        // Opaque light grey (200, 200, 200). It colours the glyph and the ring when tracked is
        // false.
        int color_iconDisabled = Color.argb(255, 200, 200, 200);
        // Opaque white. It colours the glyph and the ring when tracked is true.
        int color_iconActivated = Color.argb(255, 255, 255, 255);
        // Alpha 0, so a fill in this colour leaves nothing visible. It is the disc colour when
        // activated is true.
        int color_iconReversed = Color.argb(0, 255, 255, 255);
        // Grey 128 at alpha 128, roughly half transparent. It is the disc colour when activated is
        // false.
        int iconDownloadsColor = Color.argb(128, 128, 128, 128);

        // getPaint2 returns ComposedShapes.shape0, which is a BlurShadowConfig and not a Paint.
        // This is the config for the untracked case.
        BlurShadowConfig iconShadowDk2 = ComposedShapes.getPaint2();
        // Refreshed on every call with black passed through ColorUtils.withAlpha with 0, plus the
        // numbers 3, 3 and 5. Because of the refresh, values from a previous call do not carry
        // over.
        iconShadowDk2.update(ColorUtils.withAlpha(Color.BLACK, 0), 3f, 3f, 5f);
        // getShape returns ComposedShapes.shape1, the second config. It is refreshed on the next
        // line with white and 0, 0, 5 for the tracked case.
        BlurShadowConfig iconShadowLt2 = ComposedShapes.getShape();
        iconShadowLt2.update(Color.WHITE, 0f, 0f, 5f);

        // tracked alone decides the fill of whichever glyph is drawn and of the ring. Both are
        // painted with this one value.
        int iconColor = tracked ? color_iconActivated : color_iconDisabled;
        // The local is named Dk, but it holds the white config from shape1 when tracked is true.
        // Whichever config it holds supplies the offsets and paint changes for all three shadow
        // passes below.
        BlurShadowConfig iconShadowDk = tracked ? iconShadowLt2 : iconShadowDk2;
        // activated only affects the disc: alpha 0 when true, half-transparent grey when false.
        // The glyph and ring do not depend on it.
        int backgroundColor = activated ? color_iconReversed : iconDownloadsColor;

        // 非選択時の図形
        if (!selected) {
            // getShape2 returns ComposedShapes.bounds0. The glyph path below takes its points from
            // fractions of bounds, not from this rectangle.
            RectF sb = ComposedShapes.getShape2();
            // 8 + 3 + 1 = 12: the inset of the left edge, which the right edge reuses plus 47.
            float s = 8f + 3 + 1;
            // With s = 12 the rectangle spans bounds.left + 12 to bounds.left + 59, and bounds.top
            // + 23 to bounds.top + 47. These are fixed pixels. On a 70-pixel square they match the
            // glyph's extremes: 0.17142 and 0.8436 of the width, and 0.3282 and 0.6715 of the
            // height.
            sb.set(bounds.left + s, bounds.top + 23, bounds.left + 47 + s, bounds.top + 47);
            // getBounds returns ComposedShapes.outline0, a Path, whatever the getter's name says.
            Path b = ComposedShapes.getBounds();
            // The Path is static and shared. Without this reset, the subpaths below would be
            // appended to the ones built by the previous call, and both sets would be filled.
            b.reset();

            // The first contour starts at x 0.1813, y 0.66987 of bounds. moveToScaled gets the
            // vertical fraction with bounds.top, plus an x already computed by scaledWidth. Every
            // point is recomputed from bounds on each call, so the glyph follows the rectangle in
            // size and position.
            DrawHelper.moveToScaled(bounds, 0.66987f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.1813f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.17820f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66909f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17471f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66787f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17354f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66716f, bounds.top));
            // The contour climbs the left side from about y 0.67 to y 0.34 along x 0.171 to 0.175.
            // The next curves cross the top and dip to a low point near x 0.374, y 0.569.
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.17196f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66620f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17142f, bounds.left), DrawHelper.scaledHeight(bounds, 0.62551f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50575f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.17143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35010f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17154f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34546f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17500f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33988f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.18173f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32901f, bounds.top), DrawHelper.scaledWidth(bounds, 0.18571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32818f, bounds.top), DrawHelper.scaledWidth(bounds, 0.22775f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32892f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.26875f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32963f, bounds.top), DrawHelper.scaledWidth(bounds, 0.27344f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33060f, bounds.top), DrawHelper.scaledWidth(bounds, 0.28346f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34044f, bounds.top));
            // Points in this run descend toward x 0.374, y 0.569 and rise again to x 0.466, y
            // 0.34. That forms a V between the two outer stems.
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.29088f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34771f, bounds.top), DrawHelper.scaledWidth(bounds, 0.29235f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35133f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33482f, bounds.left), DrawHelper.scaledHeight(bounds, 0.46735f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.35594f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52505f, bounds.top), DrawHelper.scaledWidth(bounds, 0.37337f, bounds.left), DrawHelper.scaledHeight(bounds, 0.57009f, bounds.top), DrawHelper.scaledWidth(bounds, 0.37407f, bounds.left), DrawHelper.scaledHeight(bounds, 0.56879f, bounds.top));
            // Heading up the right stem. The stem reaches x 0.574 at y 0.34 and runs down to y
            // 0.66, then the contour turns back along the bottom.
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.37476f, bounds.left), DrawHelper.scaledHeight(bounds, 0.56750f, bounds.top), DrawHelper.scaledWidth(bounds, 0.39411f, bounds.left), DrawHelper.scaledHeight(bounds, 0.51717f, bounds.top), DrawHelper.scaledWidth(bounds, 0.41708f, bounds.left), DrawHelper.scaledHeight(bounds, 0.45696f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.45554f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35611f, bounds.top), DrawHelper.scaledWidth(bounds, 0.45941f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34688f, bounds.top), DrawHelper.scaledWidth(bounds, 0.46613f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34000f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.47059f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33544f, bounds.top), DrawHelper.scaledWidth(bounds, 0.47627f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33177f, bounds.top), DrawHelper.scaledWidth(bounds, 0.48073f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33056f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.48480f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32946f, bounds.top), DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32858f, bounds.top), DrawHelper.scaledWidth(bounds, 0.52151f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32858f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.55894f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.56403f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32974f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57023f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33982f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.57369f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34544f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57381f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35046f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57434f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50002f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.57463f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58494f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57439f, bounds.left), DrawHelper.scaledHeight(bounds, 0.65703f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57380f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66023f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.57215f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66920f, bounds.top), DrawHelper.scaledWidth(bounds, 0.56777f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67057f, bounds.top), DrawHelper.scaledWidth(bounds, 0.54087f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67057f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.52119f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67057f, bounds.top), DrawHelper.scaledWidth(bounds, 0.51622f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67002f, bounds.top), DrawHelper.scaledWidth(bounds, 0.51214f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66740f, bounds.top));
            // Three straight pieces go up the inner edge at x about 0.507, from y 0.664 to y
            // 0.384. Splitting one edge into three segments gives the same fill as a single
            // segment.
            DrawHelper.lineToScaled(bounds, 0.66422f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.50721f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.52435f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.50675f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.38447f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.50628f, bounds.left));

            // A diagonal from the inner right stem down toward the V's lower edge. The curves
            // after it bring the outline back down to y about 0.67.
            DrawHelper.lineToScaled(bounds, 0.52381f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.4561f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.42777f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60245f, bounds.top), DrawHelper.scaledWidth(bounds, 0.40447f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66448f, bounds.top), DrawHelper.scaledWidth(bounds, 0.40259f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66621f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.39814f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67033f, bounds.top), DrawHelper.scaledWidth(bounds, 0.39128f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67148f, bounds.top), DrawHelper.scaledWidth(bounds, 0.37147f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67143f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.35177f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67138f, bounds.top), DrawHelper.scaledWidth(bounds, 0.34124f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66930f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33748f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66472f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.33598f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66289f, bounds.top), DrawHelper.scaledWidth(bounds, 0.31298f, bounds.left), DrawHelper.scaledHeight(bounds, 0.59889f, bounds.top), DrawHelper.scaledWidth(bounds, 0.28639f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52250f, bounds.top));
            // Three pieces go up the inner left edge at x about 0.238, from y 0.384 to y 0.664,
            // mirroring the run at x 0.507.
            DrawHelper.lineToScaled(bounds, 0.38362f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23803f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.52392f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23756f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66422f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23709f, bounds.left));

            DrawHelper.lineToScaled(bounds, 0.6674f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23217f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.22832f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66988f, bounds.top), DrawHelper.scaledWidth(bounds, 0.22285f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67065f, bounds.top), DrawHelper.scaledWidth(bounds, 0.20709f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67093f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.19600f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67112f, bounds.top), DrawHelper.scaledWidth(bounds, 0.18440f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67065f, bounds.top), DrawHelper.scaledWidth(bounds, 0.1813f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66987f, bounds.top));
            // Ends the first contour with a straight edge back to x 0.1813, y 0.66987, before the
            // next moveToScaled starts a separate one.
            b.close();

            // The second contour occupies x 0.649 to 0.846, clear of the first contour's x 0.171
            // to 0.575. The two shapes never overlap, so their directions do not matter to the
            // fill.
            DrawHelper.moveToScaled(bounds, 0.66983f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.66095f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.64860f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66673f, bounds.top), DrawHelper.scaledWidth(bounds, 0.64953f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68031f, bounds.top), DrawHelper.scaledWidth(bounds, 0.64953f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50238f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.64953f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39506f, bounds.top), DrawHelper.scaledWidth(bounds, 0.65016f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33974f, bounds.top), DrawHelper.scaledWidth(bounds, 0.65141f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33745f, bounds.top));
            // Across the top from x 0.651 to about 0.838 at y 0.329. The curve after this one
            // rounds the upper right corner down to y 0.384.
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.65614f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32875f, bounds.top), DrawHelper.scaledWidth(bounds, 0.65815f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.74967f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.82374f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83578f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32894f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83816f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33129f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.84189f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33495f, bounds.top), DrawHelper.scaledWidth(bounds, 0.84360f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34763f, bounds.top), DrawHelper.scaledWidth(bounds, 0.84255f, bounds.left), DrawHelper.scaledHeight(bounds, 0.36374f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.84113f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38555f, bounds.top), DrawHelper.scaledWidth(bounds, 0.84537f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38423f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77698f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38423f, bounds.top));
            // The straight run at x 0.71887 from y 0.384 to y 0.478 is the inner edge between the
            // top bar and the middle bar.
            DrawHelper.lineToScaled(bounds, 0.38423f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.43090f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47758f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47758f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.77448f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47758f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.83009f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.48288f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.83288f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.83477f, bounds.left), DrawHelper.scaledHeight(bounds, 0.48647f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83566f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49336f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83566f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50430f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.83566f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52040f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83372f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52926f, bounds.top), DrawHelper.scaledWidth(bounds, 0.82962f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53182f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.82843f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53257f, bounds.top), DrawHelper.scaledWidth(bounds, 0.80302f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53319f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77316f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53321f, bounds.top));
            // The contour comes back under the middle bar at y 0.533 and descends at x 0.71887 to
            // y 0.666 in three segments.
            DrawHelper.lineToScaled(bounds, 0.53324f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.59937f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66551f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66787f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71385f, bounds.left));
            // The last curve returns to the start point, x 0.66095, y 0.66983, along the bottom.
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.70797f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67064f, bounds.top), DrawHelper.scaledWidth(bounds, 0.66979f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67205f, bounds.top), DrawHelper.scaledWidth(bounds, 0.66095f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66983f, bounds.top));

            // closeAndReset also receives the paint and flag 1, which is the value of
            // Paint.ANTI_ALIAS_FLAG. The fill below sets style and colour itself, so it does not
            // depend on what the helper leaves on p.
            DrawHelper.closeAndReset(b, p, 1);
            // 影を描き、その形でマスクしてアイコン色で塗る
            canvas.saveLayerAlpha(null, 0xff, Canvas.ALL_SAVE_FLAG);
            // Shifts everything drawn afterwards by the config's offsetX and offsetY: the shadow
            // pass and the colour fill alike. That keeps the two aligned with each other.
            canvas.translate(iconShadowDk.offsetX, iconShadowDk.offsetY);
            // getOutline returns ComposedShapes.paint1, a second Paint. The shadow settings go on
            // this copy, so they do not land on the fill paint p.
            Paint vo = ComposedShapes.getOutline();
            // Paint.set copies every attribute of p, including anything closeAndReset left on it.
            // The shadow pass therefore starts from the fill paint's settings.
            vo.set(p);
            // applyTo changes vo only. p is left as it was, which is why the copy is made first.
            iconShadowDk.applyTo(vo);
            // The shadow pass. Its coverage in the current layer is what the SRC_IN layer below is
            // masked against.
            canvas.drawPath(b, vo);
            // SRC_IN keeps source pixels only where the destination already has alpha, and scales
            // them by that alpha. Set on vo, it governs how the next layer merges back onto the
            // shadow pass.
            vo.setXfermode(blendModes.srcInMode);
            // The new layer is composited with vo. Once restored, its contents therefore show only
            // within the shadow pass's coverage.
            canvas.saveLayer(null, vo, Canvas.ALL_SAVE_FLAG);
            // clearCanvas is given the config's colour and acts on the fresh, empty layer before
            // the glyph is drawn into it.
            DrawHelper.clearCanvas(canvas, iconShadowDk.color);
            // Reset to FILL here because p was last handled by closeAndReset and copied for the
            // shadow pass. The fill must not rely on a style left over from either.
            p.setStyle(Paint.Style.FILL);
            p.setColor(iconColor);
            // Drawn at the same translated position as the shadow pass, so the SRC_IN mask lines
            // up with it exactly.
            canvas.drawPath(b, p);
        }
        // 選択時の図形
        if (selected) {
            // getBounds2 returns ComposedShapes.bounds1, a rectangle separate from the one the
            // unselected branch uses.
            RectF bl = ComposedShapes.getBounds2();
            // 8 + 3 + 5 = 16, 32 + 22 + 0.39 = 54.39 and 47 + 0.13 = 47.13. bl therefore spans
            // bounds.left + 16 to bounds.left + 54.39, and bounds.top + 23 to bounds.top + 47.13,
            // in fixed pixels.
            bl.set(bounds.left + (8 + 3 + 5), bounds.top + (23), bounds.left + (32 + 22 + 0.39f), bounds.top + (47 + 0.13f));
            // getOutline2 returns ComposedShapes.outline1, so the two glyphs never build into the
            // same Path object.
            Path b = ComposedShapes.getOutline2();
            b.reset();
            // The first contour starts at the lower left, x 0.23292, y 0.67098. The curves that
            // follow climb to an apex near x 0.388, y 0.329, then descend to x 0.536, y 0.671.
            DrawHelper.moveToScaled(bounds, 0.67098f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23292f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.22365f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66603f, bounds.top), DrawHelper.scaledWidth(bounds, 0.22478f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66204f, bounds.top), DrawHelper.scaledWidth(bounds, 0.28147f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49911f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.31048f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41573f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33568f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34412f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33748f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33996f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.34206f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32938f, bounds.top), DrawHelper.scaledWidth(bounds, 0.34802f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32807f, bounds.top), DrawHelper.scaledWidth(bounds, 0.38782f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32889f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.42069f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32956f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42563f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33062f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42945f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33777f, bounds.top));
            // The descent on the right runs to y 0.671, then the contour turns left along the
            // bottom to x 0.475.
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.43054f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33981f, bounds.top), DrawHelper.scaledWidth(bounds, 0.45576f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41105f, bounds.top), DrawHelper.scaledWidth(bounds, 0.48550f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49608f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.54332f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.54469f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66622f, bounds.top), DrawHelper.scaledWidth(bounds, 0.53568f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67087f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.52919f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67422f, bounds.top), DrawHelper.scaledWidth(bounds, 0.48353f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67410f, bounds.top), DrawHelper.scaledWidth(bounds, 0.47544f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67071f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.46955f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66825f, bounds.top), DrawHelper.scaledWidth(bounds, 0.46906f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66719f, bounds.top), DrawHelper.scaledWidth(bounds, 0.45706f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63101f, bounds.top));
            // Three segments form one straight edge at y about 0.594, running right to left from x
            // 0.44474 to 0.31672. It is the upper side of the gap between the two feet.
            DrawHelper.lineToScaled(bounds, 0.59385f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.44474f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.59390f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.38073f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.59395f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.31672f, bounds.left));
            // Down the inner side of the left foot to y 0.63, then short curves back to the start
            // point.
            DrawHelper.lineToScaled(bounds, 0.63025f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.30501f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.29555f, bounds.left), DrawHelper.scaledHeight(bounds, 0.65955f, bounds.top), DrawHelper.scaledWidth(bounds, 0.29244f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66710f, bounds.top), DrawHelper.scaledWidth(bounds, 0.28887f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66944f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.28287f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67339f, bounds.top), DrawHelper.scaledWidth(bounds, 0.23966f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67457f, bounds.top), DrawHelper.scaledWidth(bounds, 0.23292f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67098f, bounds.top));
            // Closes the outer contour. Traced lower left, apex, lower right, then back leftwards,
            // it runs clockwise on screen.
            b.close();
            // This contour sits inside the first one and runs the opposite way round: right
            // corner, apex, left corner. Path's default winding fill therefore leaves it empty, a
            // triangular hole between x 0.33235 and 0.42755.
            DrawHelper.moveToScaled(bounds, 0.53836f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.42755f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.42755f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53605f, bounds.top), DrawHelper.scaledWidth(bounds, 0.38212f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39993f, bounds.top), DrawHelper.scaledWidth(bounds, 0.38089f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39856f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.38025f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39784f, bounds.top), DrawHelper.scaledWidth(bounds, 0.36907f, bounds.left), DrawHelper.scaledHeight(bounds, 0.42931f, bounds.top), DrawHelper.scaledWidth(bounds, 0.35604f, bounds.left), DrawHelper.scaledHeight(bounds, 0.46848f, bounds.top));
            // The flat lower edge of the hole at y 0.53971, drawn leftwards and then back in two
            // pieces.
            DrawHelper.lineToScaled(bounds, 0.53971f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.33235f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.53971f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.37995f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.40613f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53971f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42755f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53910f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42755f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53836f, bounds.top));
            b.close();
            // The third contour is the unselected branch's second contour moved about 0.064 to
            // 0.066 of the width to the left. It spans x 0.586 to 0.778, clear of the first
            // contour.
            DrawHelper.moveToScaled(bounds, 0.67160f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.59742f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.58523f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66848f, bounds.top), DrawHelper.scaledWidth(bounds, 0.58614f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68213f, bounds.top), DrawHelper.scaledWidth(bounds, 0.58614f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50328f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.58614f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39541f, bounds.top), DrawHelper.scaledWidth(bounds, 0.58676f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33980f, bounds.top), DrawHelper.scaledWidth(bounds, 0.58800f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33749f, bounds.top));
            // The top edge at y 0.32857 runs from x 0.595 to 0.685. The following curves round the
            // upper right corner.
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.59267f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32875f, bounds.top), DrawHelper.scaledWidth(bounds, 0.59465f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.68504f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.75819f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77007f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32894f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77243f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33130f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.77611f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33499f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77780f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34773f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77676f, bounds.left), DrawHelper.scaledHeight(bounds, 0.36392f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.77536f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38585f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77955f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38451f, bounds.top), DrawHelper.scaledWidth(bounds, 0.71201f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38451f, bounds.top));
            // The inner vertical edge at x 0.65462, from y 0.3845 to y 0.4784, mirrors the
            // unselected branch's run at x 0.71887.
            DrawHelper.lineToScaled(bounds, 0.38451f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.43143f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47835f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47835f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.70954f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47835f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.76446f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.48368f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.76721f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.76908f, bounds.left), DrawHelper.scaledHeight(bounds, 0.48729f, bounds.top), DrawHelper.scaledWidth(bounds, 0.76996f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49421f, bounds.top), DrawHelper.scaledWidth(bounds, 0.76996f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50521f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.76996f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52139f, bounds.top), DrawHelper.scaledWidth(bounds, 0.76804f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53030f, bounds.top), DrawHelper.scaledWidth(bounds, 0.76399f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53288f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.76281f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53363f, bounds.top), DrawHelper.scaledWidth(bounds, 0.73772f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53425f, bounds.top), DrawHelper.scaledWidth(bounds, 0.70824f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53427f, bounds.top));
            // The inner edge under the middle bar at x 0.65462 runs down to y 0.667 in three
            // segments.
            DrawHelper.lineToScaled(bounds, 0.53430f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.60078f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66726f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66963f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.64967f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.64385f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67241f, bounds.top), DrawHelper.scaledWidth(bounds, 0.60615f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67383f, bounds.top), DrawHelper.scaledWidth(bounds, 0.59742f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67160f, bounds.top));
            // Same call as the unselected branch. The flag 1 and the paint go to the helper along
            // with the path.
            DrawHelper.closeAndReset(b, p, 1);

            // The same two-layer sequence as the unselected branch: shadow pass, SRC_IN layer,
            // colour fill. A change to one branch's sequence usually belongs in the other as well.
            canvas.saveLayerAlpha(null, 0xff, Canvas.ALL_SAVE_FLAG);
            // The same config offsets as the other branch, so both glyphs sit at the same
            // displacement.
            canvas.translate(iconShadowDk.offsetX, iconShadowDk.offsetY);
            Paint vo = ComposedShapes.getOutline();
            // vo is refilled from p, replacing the whole paint state, including any xfermode left
            // from an earlier pass.
            vo.set(p);
            // Applies the tracked or untracked config chosen near the top of the method.
            iconShadowDk.applyTo(vo);
            canvas.drawPath(b, vo);
            // The same shared SRC_IN instance as the unselected branch.
            vo.setXfermode(blendModes.srcInMode);
            // Layer composited with vo's SRC_IN on restore.
            canvas.saveLayer(null, vo, Canvas.ALL_SAVE_FLAG);
            // The empty layer gets the config's colour before the glyph fill.
            DrawHelper.clearCanvas(canvas, iconShadowDk.color);
            p.setStyle(Paint.Style.FILL);
            p.setColor(iconColor);
            // The fill in iconColor, at the same translation as the shadow pass.
            canvas.drawPath(b, p);
        }

        // 背景の円
        {
            // getBounds3 returns ComposedShapes.bounds2.
            RectF sb = ComposedShapes.getBounds3();
            // Each edge is floored to a whole pixel. The fractions 0.07143 and 0.92857 are 1/14
            // and 13/14, so the disc keeps a 1/14 margin on every side. On a 70-pixel square that
            // is an inset of 5 and a disc 60 pixels across.
            sb.set(bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.07143f, 0.5f))
                    , bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.07143f, 0.5f))
                    , bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.92857f, 0.5f))
                    , bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.92857f, 0.5f)));
            // getOutline3 returns ComposedShapes.outline2.
            Path b = ComposedShapes.getOutline3();
            b.reset();
            // The oval is added clockwise from sb, so the disc follows the floored pixel edges
            // rather than unrounded fractions.
            DrawHelper.addOvalAndReset(b, sb, Path.Direction.CW, p, 1);
            // Style is set explicitly because addOvalAndReset also received p.
            p.setStyle(Paint.Style.FILL);
            p.setColor(backgroundColor);
            // Painted after the glyph block. Where the two overlap, source-over places the disc's
            // colour over what the glyph drew.
            canvas.drawPath(b, p);
        }

        // 外周のリング
        {
            // getBounds4 returns ComposedShapes.bounds3.
            RectF ob = ComposedShapes.getBounds4();
            // offsetWidth and offsetHeight receive the size 64 and 0.5, 0.5, and the results are
            // floored. The right and bottom edges are the left and top plus 64, so ob is always 64
            // by 64 whatever bounds is.
            ob.set(bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 64, 0.5f, 0.5f))
                    , bounds.top + (float) Math.floor(DrawHelper.offsetHeight(bounds, 64, 0.5f, 0.5f))
                    , bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 64, 0.5f, 0.5f)) + 64
                    , bounds.top + (float) Math.floor(DrawHelper.offsetHeight(bounds, 64, 0.5f, 0.5f)) + 64);
            // getOutline4 returns ComposedShapes.outline3.
            Path b = ComposedShapes.getOutline4();
            b.reset();
            // The first ring contour starts at the top, x 0.5, y 0.07857. It runs top, left,
            // bottom, right, which is counterclockwise on screen, at radius 0.42143 of the size.
            DrawHelper.moveToScaled(bounds, 0.07857f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.5f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.46025f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42179f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08407f, bounds.top), DrawHelper.scaledWidth(bounds, 0.38533f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09436f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.34215f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10654f, bounds.top), DrawHelper.scaledWidth(bounds, 0.30178f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12544f, bounds.top), DrawHelper.scaledWidth(bounds, 0.26542f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14984f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.15273f, bounds.left), DrawHelper.scaledHeight(bounds, 0.22549f, bounds.top), DrawHelper.scaledWidth(bounds, 0.07857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35408f, bounds.top), DrawHelper.scaledWidth(bounds, 0.07857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
            // Bottom point at y 0.92143. The four cubics trace a circle through the top, left,
            // bottom and right points.
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.07857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73275f, bounds.top), DrawHelper.scaledWidth(bounds, 0.26725f, bounds.left), DrawHelper.scaledHeight(bounds, 0.92143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.5f, bounds.left), DrawHelper.scaledHeight(bounds, 0.92143f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.73275f, bounds.left), DrawHelper.scaledHeight(bounds, 0.92143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.92143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73275f, bounds.top), DrawHelper.scaledWidth(bounds, 0.92143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.92143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26725f, bounds.top), DrawHelper.scaledWidth(bounds, 0.73275f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.5f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07857f, bounds.top));
            // Closes the inner circle. The next contour has a different radius and starts at the
            // right.
            b.close();
            // The second contour runs right, bottom, left, top, clockwise, at radius 0.45714. With
            // the first contour turning the other way, the winding fill paints only the band
            // between the radii. On a 70-pixel square that is 29.5 to 32, a 2.5-pixel ring whose
            // outer diameter of 64 matches ob.
            DrawHelper.moveToScaled(bounds, 0.5f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.95714f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.95714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75247f, bounds.top), DrawHelper.scaledWidth(bounds, 0.75247f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95714f, bounds.top), DrawHelper.scaledWidth(bounds, 0.5f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95714f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.24753f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95714f, bounds.top), DrawHelper.scaledWidth(bounds, 0.04286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75247f, bounds.top), DrawHelper.scaledWidth(bounds, 0.04286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.04286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34172f, bounds.top), DrawHelper.scaledWidth(bounds, 0.1233f, bounds.left), DrawHelper.scaledHeight(bounds, 0.20222f, bounds.top), DrawHelper.scaledWidth(bounds, 0.24554f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12017f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.28052f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09669f, bounds.top), DrawHelper.scaledWidth(bounds, 0.31892f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07791f, bounds.top), DrawHelper.scaledWidth(bounds, 0.35984f, bounds.left), DrawHelper.scaledHeight(bounds, 0.06474f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.40401f, bounds.left), DrawHelper.scaledHeight(bounds, 0.05053f, bounds.top), DrawHelper.scaledWidth(bounds, 0.45111f, bounds.left), DrawHelper.scaledHeight(bounds, 0.04286f, bounds.top), DrawHelper.scaledWidth(bounds, 0.5f, bounds.left), DrawHelper.scaledHeight(bounds, 0.04286f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.75247f, bounds.left), DrawHelper.scaledHeight(bounds, 0.04286f, bounds.top), DrawHelper.scaledWidth(bounds, 0.95714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24753f, bounds.top), DrawHelper.scaledWidth(bounds, 0.95714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
            // closeAndReset ends the outer contour and receives the paint and flag 1 as well.
            DrawHelper.closeAndReset(b, p, 1);

            // The ring gets the same shadow and SRC_IN treatment as the glyph, with the same
            // config and iconColor.
            canvas.saveLayerAlpha(null, 0xff, Canvas.ALL_SAVE_FLAG);
            // The same offsetX and offsetY as the glyph's shadow pass.
            canvas.translate(iconShadowDk.offsetX, iconShadowDk.offsetY);
            Paint vo = ComposedShapes.getOutline();
            vo.set(p);
            iconShadowDk.applyTo(vo);
            canvas.drawPath(b, vo);
            // The ring's SRC_IN layer, which masks its fill with its own shadow pass.
            vo.setXfermode(blendModes.srcInMode);
            canvas.saveLayer(null, vo, Canvas.ALL_SAVE_FLAG);
            DrawHelper.clearCanvas(canvas, iconShadowDk.color);
            p.setStyle(Paint.Style.FILL);
            p.setColor(iconColor);
            // The ring is filled in iconColor, the same colour as the glyph.
            canvas.drawPath(b, p);
        }
    }

    /**
     * Holds the shared PorterDuffXfermode used on the layer paints. The nested class, and with it
     * srcInMode, is initialised the first time srcInMode is read.
     */
    public static class blendModes {
        /**
         * This one instance is handed to every layer paint that needs SRC_IN. setXfermode stores
         * the reference on the paint.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        static {
            new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }

    /**
     * Holder for drawIndicator. paint is the one fill paint. bounds and outline hold the level
     * bar, bounds2 and innerPath the frame outline, and bounds3 and outerPath the shape drawn only
     * when animate is true.
     */
    public static class GlyphPaths {
        /**
         * The paint drawIndicator uses for all three of its shapes.
         */
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path innerPath = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outerPath = new Path();

        /**
         * Returns the shared static instance itself, not a copy. Whatever the caller does to it is
         * seen by every later caller.
         */
        public static Paint getPaint() {
            return paint;
        }

        /**
         * The rectangle for the level bar. drawIndicator builds the bar path directly from its
         * edges.
         */
        public static RectF getBounds() {
            return bounds;
        }

        /**
         * The Path for the level bar.
         */
        public static Path getOutline() {
            return outline;
        }

        /**
         * The rectangle drawIndicator fills with the frame's pixel extent.
         */
        public static RectF getBounds2() {
            return bounds2;
        }

        /**
         * The Path for the frame outline, built from fractions of bounds.
         */
        public static Path getInnerPath() {
            return innerPath;
        }

        /**
         * The rectangle for the optional shape drawn when animate is true.
         */
        public static RectF getBounds3() {
            return bounds3;
        }

        /**
         * The Path for the optional shape.
         */
        public static Path getOuterPath() {
            return outerPath;
        }
        /**
         * A second paint, with rectangles and paths named by index, exposed through the getters
         * below.
         */
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static Path outline2 = new Path();

        /**
         * Reads through the fully qualified name. That resolves to the same static field as the
         * bare name bounds0.
         */
        public static RectF getBounds0() {
            return IconRenderer2.GlyphPaths.bounds0;
        }

        /**
         * Returns the shared outline0 Path itself.
         */
        public static Path getOutline0() {
            return IconRenderer2.GlyphPaths.outline0;
        }

        /**
         * Returns the shared bounds1 rectangle itself.
         */
        public static RectF getBounds1() {
            return IconRenderer2.GlyphPaths.bounds1;
        }

        /**
         * Returns the shared outline1 Path itself.
         */
        public static Path getOutline1() {
            return IconRenderer2.GlyphPaths.outline1;
        }

        /**
         * Returns the shared outline2 Path itself.
         */
        public static Path getOutline2() {
            return IconRenderer2.GlyphPaths.outline2;
        }
    }

    /**
     * Draws a level bar whose width in pixels equals health, a frame outline, and, when animate is
     * true, a green shape on top. health also sets the colour: 25 or less is red, anything above
     * is grey, and the frame always takes the bar's colour. Worked case: health 40 draws a grey
     * bar from x 7 to 47 between y 34 and 89. The bar uses fixed pixels, while the frame and the
     * green shape scale with bounds and match a 120-pixel square.
     */
    public static void drawIndicator(Canvas canvas, RectF bounds, float health, boolean animate) {
        // GlyphPaths.paint, reused for all three shapes. Each draw sets style and colour just
        // before it.
        Paint paint = GlyphPaths.getPaint();
        int color = Color.argb(255, 255, 0, 0); // Default red
        // Opaque light grey (200, 200, 200). It replaces red once health rises above 25.
        int grayColor = Color.argb(255, 200, 200, 200);
        // Gray once the level is above 25
        if (!(health <= 25.0f)) {
            // Reached when the negated test holds: for any health above 25, and also for NaN,
            // because NaN <= 25 is false. Exactly 25.0 stays red.
            color = grayColor;
        }
        // The bar rectangle from GlyphPaths.
        RectF rect = GlyphPaths.getBounds();
        // Absolute pixels with no bounds offset. The left edge is 7 and the right edge is health +
        // 7, so health 0 gives a zero-width bar. A negative value moves the right edge left of 7:
        // -10 gives a bar from -3 to 7, which the fill still paints.
        rect.set(7.0f, 34.0f, health + 7.0f, 89.0f);
        // The bar path, cleared before use because it is shared.
        Path path = GlyphPaths.getOutline();
        path.reset();
        // The rectangle is traced top-left, top-right, bottom-right. lineToAndClose adds the
        // bottom-left corner and closing edge, and receives the paint and flag 1 too.
        path.moveTo(rect.left, rect.top);
        path.lineTo(rect.right, rect.top);
        path.lineTo(rect.right, rect.bottom);
        // Besides finishing the path, the helper is handed the paint and flag 1. Style and colour
        // are therefore set after it.
        DrawHelper.lineToAndClose(path, rect.left, rect.bottom, paint, 1);
        // FILL is set after the helper call, so the bar is filled whatever the helper left on the
        // paint.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The bar in red or grey, decided by the health test above.
        canvas.drawPath(path, paint);

        // The second shape's rectangle and path now replace the bar's in the locals rect and path.
        rect = GlyphPaths.getBounds2();
        // Pixel offsets from bounds: 5.77 to 113.77 across (108 wide) and 30 to 90 down (60 tall).
        // On a 120-pixel square these are the frame's outer fractions 0.04806, 0.94806, 0.25 and
        // 0.75.
        rect.set(5.77f + bounds.left, 30.0f + bounds.top, bounds.left + 113.77f, bounds.top + 90.0f);
        // The frame Path, reset before its two contours are built.
        path = GlyphPaths.getInnerPath();
        path.reset();
        // The inner contour starts at x 0.82073, y 0.29 and runs left along the top, down the left
        // side, right along the bottom and up the right side. That is counterclockwise on screen.
        DrawHelper.moveToScaled(bounds, 0.29f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.82073f, bounds.left));
        DrawHelper.lineToScaled(bounds, 0.29f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.12985f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.11782f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11180f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10533f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29189f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.09826f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29426f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09269f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29940f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09011f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30591f, bounds.top)
        );
        // Short straight pieces between curves round each corner of the inner contour with small
        // radii.
        DrawHelper.lineToScaled(bounds, 0.30688f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.08985f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.31188f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.31743f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32852f, bounds.top)
        );
        // The inner left edge at x 0.08806, from y 0.329 down to y 0.671.
        DrawHelper.lineToScaled(bounds, 0.67148f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68257f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68812f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09011f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69409f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.09269f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70060f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09826f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70574f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.10533f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70811f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.70835f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.10638f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.11180f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.11782f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.12985f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top)
        );
        // The inner bottom edge at y 0.71, from x 0.13 to 0.82.
        DrawHelper.lineToScaled(bounds, 0.71f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.82073f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.83276f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83877f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84525f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70811f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.85232f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70574f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85789f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70060f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86046f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69409f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.69312f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.86072f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68812f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68257f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67148f, bounds.top)
        );
        // A cubic whose control points all lie on x 0.86251 draws a straight vertical segment.
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67148f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.64612f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60920f, bounds.top)
        );
        // The inner contour steps out into a tab on the right, x 0.86251 to 0.90806, between y
        // 0.3908 and 0.6092.
        DrawHelper.lineToScaled(bounds, 0.60920f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.86628f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87831f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60920f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88433f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60920f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89080f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60731f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89787f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60494f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90344f, bounds.left), DrawHelper.scaledHeight(bounds, 0.59980f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90602f, bounds.left), DrawHelper.scaledHeight(bounds, 0.59329f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.59232f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.90627f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58732f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58177f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.57068f, bounds.top)
        );
        // The tab's right edge at x 0.90806, from y 0.571 up to y 0.429.
        DrawHelper.lineToScaled(bounds, 0.42932f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41823f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41268f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90602f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40671f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.90344f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40020f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89787f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39506f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89080f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39269f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.39245f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.88975f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.88433f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39080f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87831f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39080f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86628f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39080f, bounds.top)
        );
        // Back from the tab to x 0.86251 at y 0.3908, then up the body's right edge toward the
        // start.
        DrawHelper.lineToScaled(bounds, 0.39080f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35388f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32852f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32852f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.31743f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86251f, bounds.left), DrawHelper.scaledHeight(bounds, 0.31188f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86046f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30591f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.85789f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29940f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85232f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29426f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84525f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29189f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.29165f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.84420f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.83877f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.83276f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.82073f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29f, bounds.top)
        );
        // Closes the inner contour at its start, x 0.82073, y 0.29.
        path.close();

        // The outer contour spans x 0.04806 to 0.94806 and y 0.25 to 0.75, and runs clockwise:
        // right side down, bottom leftwards, left side up, top rightwards. Against the
        // counterclockwise inner contour, the winding fill paints only the band of about 0.04
        // between them: a hollow frame with a tab on the right, 4.8 pixels thick on a 120-pixel
        // square.
        DrawHelper.moveToScaled(bounds, 0.25130f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.87564f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87643f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25149f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87721f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25171f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87797f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25196f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.25225f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.87912f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.88688f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25507f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26118f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89582f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26894f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.27605f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28265f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29586f, bounds.top)
        );
        // Another straight cubic, this one along x 0.89806 from y 0.296 down to y 0.37.
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29586f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32604f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.37f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.90220f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.91541f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92201f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92797f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37196f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.37225f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.92912f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.93688f, bounds.left), DrawHelper.scaledHeight(bounds, 0.37507f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38118f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94582f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38894f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39605f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40265f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41586f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.58414f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.59735f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60395f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.94610f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60990f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.61106f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.94582f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.94299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.61882f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.93688f, bounds.left), DrawHelper.scaledHeight(bounds, 0.62493f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.92912f, bounds.left), DrawHelper.scaledHeight(bounds, 0.62775f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.92201f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.91541f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.90220f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.63f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67396f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70414f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70414f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71735f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72395f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.89610f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72990f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.73106f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.89582f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.89299f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73882f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.88688f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74493f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87912f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74775f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.87201f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.86541f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.85220f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top)
        );
        // The outer bottom edge at y 0.75, running leftwards from x 0.8522 to x 0.09392.
        DrawHelper.lineToScaled(bounds, 0.75f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.09392f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.08072f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.07412f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.06816f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74804f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.74775f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.06701f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.05925f, bounds.left), DrawHelper.scaledHeight(bounds, 0.74493f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.05314f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73882f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.05031f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73106f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72395f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71735f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70414f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.29586f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28265f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.04806f, bounds.left), DrawHelper.scaledHeight(bounds, 0.27605f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.05003f, bounds.left), DrawHelper.scaledHeight(bounds, 0.27010f, bounds.top)
        );
        DrawHelper.lineToScaled(bounds, 0.26894f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.05031f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.05314f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26118f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.05925f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25507f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.06701f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25225f, bounds.top)
        );
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.07412f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.08072f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.09392f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top)
        );
        // The outer top edge at y 0.25 back toward the start, x 0.87564.
        DrawHelper.lineToScaled(bounds, 0.25f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.8522f, bounds.left));
        path.cubicTo(
                DrawHelper.scaledWidth(bounds, 0.86372f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87022f, bounds.left), DrawHelper.scaledHeight(bounds, 0.25f, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.87564f, bounds.left), DrawHelper.scaledHeight(bounds, 0.2513f, bounds.top)
        );
        // Ends the outer contour and also receives the paint and flag 1.
        DrawHelper.closeAndReset(path, paint, 1);

        // Style and colour are reset after the helper, so the frame does not depend on what
        // closeAndReset does to the paint.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // The frame in the same red-or-grey as the bar, so both change colour together.
        canvas.drawPath(path, paint);

        // animate only adds this shape. The bar and the frame look the same either way.
        if (animate) {
            rect = GlyphPaths.getBounds3();
            // Pixel offsets 11 to 108 across and 33 to 86 down. On a 120-pixel square these are
            // the shape's extremes 0.09167, 0.9, 0.275 and 0.71667.
            rect.set(11.0f + bounds.left, 33.0f + bounds.top, bounds.left + 108.0f, bounds.top + 86.0f);
            path = GlyphPaths.getOuterPath();
            path.reset();
            // Seven points starting at x 0.09167, y 0.45537: along to x 0.42383, up to y 0.275,
            // across to the far point x 0.9, y 0.52936, back to x 0.57481, down to y 0.71667, and
            // back to the start.
            DrawHelper.moveToScaled(bounds, 0.45537f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.09167f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.45537f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.42383f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.275f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.42383f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.52936f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.90000f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.52936f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.57481f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.71667f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.57481f, bounds.left));
            // This segment already returns to the start point. The lineToAndReset below repeats
            // it, adding a zero-length edge.
            DrawHelper.lineToScaled(bounds, 0.45537f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.09167f, bounds.left));
            // Also hands the paint and flag 1 to the helper before style and colour are set again.
            DrawHelper.lineToAndReset(bounds, 0.45537f, bounds.top, path, DrawHelper.scaledWidth(bounds, 0.09167f, bounds.left), paint, 1);

            paint.setStyle(Paint.Style.FILL);
            // Color.GREEN is opaque 0xFF00FF00. Unlike the bar and frame, this colour does not
            // depend on health.
            paint.setColor(Color.GREEN);
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Holder for the two-argument drawIcon. One paint serves all four outlines, and each outline
     * has a rectangle and a path: bounds with outline, bounds2 with outline2, bounds3 with
     * outline3, bounds4 with outline4.
     */
    public static class Frame {

        /**
         * The paint every outline is filled and stroked with. Its flags, stroke width and style
         * are set again in each block.
         */
        public static Paint paint = new Paint();

        /**
         * Rectangle and path for the first outline.
         */
        public static RectF bounds = new RectF();
        public static Path outline = new Path();

        /**
         * Rectangle and path for the second outline, 56 pixels to the right of the first.
         */
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();

        /**
         * Rectangle and path for the third outline.
         */
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();

        /**
         * Rectangle and path for the chevron outline below the other three.
         */
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        /**
         * Extra paint, rectangles and paths named by index, alongside the four pairs above.
         */
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
    }

    // Builds four outlines relative to iconBounds; each is filled dark grey and then stroked light grey.
    public static void drawIcon(Canvas canvas, RectF iconBounds) {

        // The one paint for all four outlines. Because it carries state from block to block, each
        // block sets style, flags and stroke width before using it.
        Paint paint = Frame.paint;

        // The local is named white but holds grey 200, not white. It is the stroke colour of every
        // outline.
        int white = Color.argb(
                255,
                200,
                200,
                200
        );

        // Opaque dark grey (50, 50, 50), the fill colour of every outline.
        int darkerGrey = Color.argb(255, 50, 50, 50);

        {
            // Pixel offsets 19.5 to 69.5 across and 23.5 to 91.5 down, 50 by 68. The top and
            // bottom, 23.5 and 91.5, are the path's y extremes 0.1175 and 0.4575 on a 200-pixel
            // square.
            Frame.bounds.set(19.5f + iconBounds.left,
                    23.5f + iconBounds.top,
                    69.5f + iconBounds.left,
                    91.5f + iconBounds.top);
            Frame.outline.reset();
            // wst is the start point's x, 0.19973 of the width. It is computed once here and
            // handed to moveToScaled.
            float wst = DrawHelper.scaledWidth(iconBounds, 0.19973f, iconBounds.left);
            // The outline starts at the stem's lower left, y 0.4575. It climbs through three tiers
            // that widen toward the bottom to a peak at y 0.1175, then comes down the right side.
            DrawHelper.moveToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline, wst);
            // Straight up at the same x, 0.19973, from y 0.4575 to 0.38407: the left side of the
            // stem.
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.19973f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.112f, iconBounds.left));
            // The corner of the lowest tier: the curve bends from x 0.112 to x 0.10061 and the
            // contour heads up and inward.
            Frame.outline.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.09731f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.38539f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.09432f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.37402f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.10061f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.36459f, iconBounds.top)
            );
            // The next tier begins at y 0.30023. The two short lines step inward to x 0.155, then
            // out to x 0.125.
            DrawHelper.lineToScaled(iconBounds, 0.30023f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.15665f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.29865f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.15504f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.29865f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.12505f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.11417f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.30023f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.11016f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.28869f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.11674f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.28058f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21113f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.1771f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.21113f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.15948f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.14844f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.21141f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.14572f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.20148f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.15278f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.1921f, iconBounds.top)
            );
            // The last straight run to the peak region. The two cubics after it round the tip near
            // x 0.222, y 0.1175.
            DrawHelper.lineToScaled(iconBounds, 0.12813f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.20778f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.21154f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12376f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.21555f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.11736f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.22207f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.1175f, iconBounds.top)
            );
            Frame.outline.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.22769f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.11761f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.23108f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12284f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.23442f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12666f, iconBounds.top)
            );
            // Down the right side of the top tier, matching the left side's tier steps in reverse.
            DrawHelper.lineToScaled(iconBounds, 0.19345f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.29289f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.29924f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.20236f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.29382f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.21174f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.28275f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.21174f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21174f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.26698f, iconBounds.left));
            // The right side's middle tier, stepping out to x 0.32692 at y 0.28056.
            DrawHelper.lineToScaled(iconBounds, 0.28056f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.32692f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.33413f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.28753f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.33045f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.29868f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.32218f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.30023f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30023f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.28735f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.36027f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.33961f, iconBounds.left));
            Frame.outline.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.34573f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.36733f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.35449f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.38216f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.33808f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.38407f, iconBounds.top)
            );
            // The stem's bottom-right corner at x 0.24391. From there the stem descends to y
            // 0.4575 and runs back to x 0.19973.
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.24391f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.24391f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.19973f, iconBounds.left));
            // Repeats the start point 0.19973, 0.4575, which the previous lineToScaled already
            // reached, so the closing edge has zero length. The helper is also given the paint and
            // ANTI_ALIAS_FLAG.
            DrawHelper.lineToCloseAndReset(iconBounds, 0.4575f, iconBounds.top, Frame.outline, DrawHelper.scaledWidth(iconBounds, 0.19973f, iconBounds.left), paint, Paint.ANTI_ALIAS_FLAG);

            // Fill first, stroke second, so the 1-pixel grey edge sits on top of the dark fill
            // rather than under it.
            paint.setStyle(Paint.Style.FILL);

            // The fill is drawn by drawColoredPathReset, not by a direct drawPath. The helper
            // receives the paint twice along with the dark grey colour and the canvas.
            DrawHelper.drawColoredPathReset(paint, darkerGrey, canvas, Frame.outline, paint);

            // setFlags replaces every flag, so after this only anti-aliasing is on, whatever the
            // fill helper left.
            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            // A 1-pixel stroke is centred on the path, half a pixel on each side of every edge.
            paint.setStrokeWidth(1);

            // Saves the canvas state before the stroke pass. Each of the first three blocks makes
            // one such save.
            canvas.save();
            // STROKE outlines the same path that was just filled.
            paint.setStyle(Paint.Style.STROKE);

            // The stroke in grey 200 over the dark fill.
            DrawHelper.drawColoredPath(paint, white, canvas, Frame.outline, paint);
        }

        {
            // The same 50 by 68 size as the first outline, 56 pixels further right (75.5 - 19.5).
            Frame.bounds2.set(75.5f + iconBounds.left,
                    23.5f + iconBounds.top,
                    125.5f + iconBounds.left,
                    91.5f + iconBounds.top);
            Frame.outline2.reset();
            // Every x fraction of this outline is the first outline's plus 0.28: 0.19973 becomes
            // 0.47973. On a 200-pixel width that is the same 56-pixel shift as bounds2. The y
            // fractions are unchanged.
            float wst = DrawHelper.scaledWidth(iconBounds, 0.47973f, iconBounds.left);
            // The same path shape as the first outline, started from the shifted x.
            DrawHelper.moveToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline2, wst);
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.47973f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.392f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.37731f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.38539f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.37432f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.37402f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.38061f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.36459f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30023f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.43665f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.29865f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.43504f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.29865f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.40505f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.39417f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.30023f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.39016f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.28869f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.39674f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.28058f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21113f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.4571f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.21113f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.43948f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.42844f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.21141f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.42572f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.20148f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.43278f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.1921f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.12813f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.48778f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.49154f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12376f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.49555f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.11736f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.50207f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.1175f, iconBounds.top)
            );
            Frame.outline2.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.50769f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.11761f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.51108f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12284f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.51442f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12666f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.19345f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.57289f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.57924f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.20236f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.57382f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.21174f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.56275f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.21174f, iconBounds.top));
            DrawHelper.lineToScaled(iconBounds, 0.21174f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.54698f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.28056f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.60692f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.61413f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.28753f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.61045f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.29868f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.60218f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.30023f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30023f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.56735f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.36027f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.61961f, iconBounds.left));
            Frame.outline2.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.62573f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.36733f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.63449f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.38216f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.61808f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.38407f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.38407f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.52391f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.52391f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.4575f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.47973f, iconBounds.left));
            // Zero-length closing edge back to the start, as in the first outline.
            DrawHelper.lineToCloseAndReset(iconBounds, 0.4575f, iconBounds.top, Frame.outline2, DrawHelper.scaledWidth(iconBounds, 0.47973f, iconBounds.left), paint, Paint.ANTI_ALIAS_FLAG);

            paint.setStyle(Paint.Style.FILL);

            DrawHelper.drawColoredPathReset(paint, darkerGrey, canvas, Frame.outline2, paint);

            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1);

            canvas.save();
            paint.setStyle(Paint.Style.STROKE);

            // Stroke pass for the second outline, same colour and width as the first.
            DrawHelper.drawColoredPath(paint, white, canvas, Frame.outline2, paint);
        }

        {
            // Pixel offsets 131 to 181 and 24 to 92: 111.5 pixels right of and 0.5 pixels below
            // the first outline.
            Frame.bounds3.set(
                    131f + iconBounds.left,
                    24f + iconBounds.top,
                    181f + iconBounds.left,
                    92f + iconBounds.top
            );
            Frame.outline3.reset();
            // The x fractions here are about the first outline's plus 0.55749 and the y fractions
            // plus 0.0025: 0.19973 becomes 0.75722 and 0.4575 becomes 0.46. On 200 pixels that is
            // 111.5 right and 0.5 down, the same shift as bounds3.
            float wst = DrawHelper.scaledWidth(iconBounds, 0.75722f, iconBounds.left);
            DrawHelper.moveToScaled(iconBounds, 0.46f, iconBounds.top, Frame.outline3, wst);
            DrawHelper.lineToScaled(iconBounds, 0.38656f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.75722f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.38656f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.66948f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.6548f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.38789f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.6518f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.37652f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.6581f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.36708f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30272f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.71414f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.30115f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.71253f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.30115f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.68253f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.67166f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.30272f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.66765f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.29119f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.67423f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.28308f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21363f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.73459f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.21363f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.71697f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.70592f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.21391f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.70321f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.20397f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.71027f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.19459f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.13062f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.76527f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.76902f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12625f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.77304f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.11986f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.77956f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12f, iconBounds.top)
            );
            Frame.outline3.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.78518f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12011f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.78857f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12534f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.7919f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.12916f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.19595f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.85037f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.85673f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.20486f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.85131f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.21424f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.84023f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.21424f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.21424f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.82447f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.28305f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.88441f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.89161f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.29002f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.88794f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.30118f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.87966f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.30272f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.30272f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.84484f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.36277f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.89709f, iconBounds.left));
            Frame.outline3.cubicTo(
                    DrawHelper.scaledWidth(iconBounds, 0.90322f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.36982f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.91198f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.38465f, iconBounds.top),
                    DrawHelper.scaledWidth(iconBounds, 0.89557f, iconBounds.left),
                    DrawHelper.scaledHeight(iconBounds, 0.38656f, iconBounds.top)
            );
            DrawHelper.lineToScaled(iconBounds, 0.38656f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.80139f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.46f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.80139f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.46f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.75722f, iconBounds.left));
            // Closes the third outline at x 0.75722, y 0.46, its own start point.
            DrawHelper.lineToCloseAndReset(iconBounds, 0.46f, iconBounds.top, Frame.outline3, DrawHelper.scaledWidth(iconBounds, 0.75722f, iconBounds.left), paint, Paint.ANTI_ALIAS_FLAG);

            paint.setStyle(Paint.Style.FILL);
            DrawHelper.drawColoredPathReset(paint, darkerGrey, canvas, Frame.outline3, paint);

            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            paint.setStrokeWidth(1);

            canvas.save();
            paint.setStyle(Paint.Style.STROKE);

            DrawHelper.drawColoredPath(paint, white, canvas, Frame.outline3, paint);
        }

        {
            // 94 by 70 pixels, from 53.5 to 147.5 across and 120.5 to 190.5 down. On a 200-pixel
            // square these are the chevron's exact extremes 0.2675, 0.7375, 0.6025 and 0.9525.
            Frame.bounds4.set(53.5f + iconBounds.left,
                    120.5f + iconBounds.top,
                    147.5f + iconBounds.left,
                    190.5f + iconBounds.top);

            Frame.outline4.reset();
            // The chevron's start x, the left outer corner at 0.2675.
            float wst = DrawHelper.scaledWidth(iconBounds, 0.2675f, iconBounds.left);
            // Six points: outer corners at x 0.2675 and 0.7375, the notch at x 0.5025, y 0.8225,
            // and the bottom tip at y 0.9525. Both arms lie 0.235 from x 0.5025, so the chevron is
            // symmetric about that line and points down.
            DrawHelper.moveToScaled(iconBounds, 0.66932f, iconBounds.top, Frame.outline4, wst);
            DrawHelper.lineToScaled(iconBounds, 0.6025f, iconBounds.top, Frame.outline4, DrawHelper.scaledWidth(iconBounds, 0.32215f, iconBounds.left));
            // The notch at y 0.8225 is 0.13 above the tip at 0.9525. That gap is the arm thickness
            // measured along the centre line.
            DrawHelper.lineToScaled(iconBounds, 0.8225f, iconBounds.top, Frame.outline4, DrawHelper.scaledWidth(iconBounds, 0.5025f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.6025f, iconBounds.top, Frame.outline4, DrawHelper.scaledWidth(iconBounds, 0.68285f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.66932f, iconBounds.top, Frame.outline4, DrawHelper.scaledWidth(iconBounds, 0.7375f, iconBounds.left));
            DrawHelper.lineToScaled(iconBounds, 0.9525f, iconBounds.top, Frame.outline4, DrawHelper.scaledWidth(iconBounds, 0.5025f, iconBounds.left));
            // Closes back to the left outer corner and passes the paint and ANTI_ALIAS_FLAG to the
            // helper.
            DrawHelper.lineToCloseAndReset(iconBounds, 0.66932f, iconBounds.top, Frame.outline4, DrawHelper.scaledWidth(iconBounds, 0.2675f, iconBounds.left), paint, Paint.ANTI_ALIAS_FLAG);

            paint.setStyle(Paint.Style.FILL);
            // Dark grey fill of the chevron, drawn by the same helper as the other fills.
            DrawHelper.drawColoredPathReset(paint, darkerGrey, canvas, Frame.outline4, paint);

            // setupStroke receives the anti-alias flag and width 1 that the other blocks set by
            // hand, plus a miter of 10 and the canvas.
            DrawHelper.setupStroke(paint, Paint.ANTI_ALIAS_FLAG, 1f, 10f, canvas);
            paint.setStyle(Paint.Style.STROKE);
            // Grey 200 stroke over the chevron's fill.
            DrawHelper.drawColoredPath(paint, white, canvas, Frame.outline4, paint);
        }
    }

    /**
     * Icon geometry drawn from normalized coordinates at draw time.
     */
    public static final int BLANK = 0;

    /**
     * Like every holder class here, a static nested class whose fields are created the first time
     * the class is used, not when IconRenderer2 loads. The objects are public and mutable, so all
     * code that reaches them shares them. This one holds a paint and two rectangle/path pairs.
     */
    public static class MidPointIconCache {
        public static Paint paint = new Paint();
        public static RectF barRect = new RectF();
        public static Path barPath = new Path();
        public static RectF arrowsRect = new RectF();
        public static Path arrowsPath = new Path();
    }

    /**
     * A paint with four rectangle/path pairs, numbered by suffix: rect with path, rect2 with
     * path2, and so on.
     */
    public static class FourShapeCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
        public static RectF rect2 = new RectF();
        public static Path path2 = new Path();
        public static RectF rect3 = new RectF();
        public static Path path3 = new Path();
        public static RectF rect4 = new RectF();
        public static Path path4 = new Path();
    }

    /**
     * A paint with seven named rectangle/path pairs, one per part from head to right foot.
     */
    public static class CacheForTripod {
        public static Paint paint = new Paint();
        public static RectF headRect = new RectF();
        public static Path headPath = new Path();
        public static RectF columnRect = new RectF();
        public static Path columnPath = new Path();
        public static RectF leftLegRect = new RectF();
        public static Path leftLegPath = new Path();
        public static RectF rightLegRect = new RectF();
        public static Path rightLegPath = new Path();
        public static RectF baseRect = new RectF();
        public static Path basePath = new Path();
        public static RectF leftFootRect = new RectF();
        public static Path leftFootPath = new Path();
        public static RectF rightFootRect = new RectF();
        public static Path rightFootPath = new Path();
    }

    /**
     * Two paints, a BlurShadowConfig held in the field named matrix, and nine rectangle/path
     * pairs.
     */
    public static class levelIcon {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        /**
         * A BlurShadowConfig, despite the field's name.
         */
        public static BlurShadowConfig matrix = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
        public static RectF bounds6 = new RectF();
        public static Path outline6 = new Path();
        public static RectF bounds7 = new RectF();
        public static Path outline7 = new Path();
        public static RectF bounds8 = new RectF();
        public static Path outline8 = new Path();
        public static RectF bounds9 = new RectF();
        public static Path outline9 = new Path();
    }

    /**
     * A paint with three rectangle/path pairs: an outer rectangle, a play shape and a body.
     */
    public static class MovieIcon {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path rectPath = new Path();
        public static RectF playRect = new RectF();
        public static Path playPath = new Path();
        public static RectF bodyRect = new RectF();
        public static Path bodyPath = new Path();
    }

    /**
     * A paint and a rectangle/path pair, plus a TextPaint and a TextLayoutCache for text.
     */
    public static class RawIcon {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path rectPath = new Path();
        /**
         * TextPaint is the Paint subclass that also carries text settings.
         */
        public static TextPaint textPaint = new TextPaint();
        /**
         * A layout cache object created once with the class.
         */
        public static TextLayoutCache textLayout = new TextLayoutCache();
    }

    /**
     * Holder for renderWhiteGlyph: its paint, rectangle and path.
     */
    public static class HorizontalArrowsCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    /**
     * Holder for renderGreenIcon: its paint, rectangle and path.
     */
    public static class CheckmarkCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    /**
     * Holder for renderTabIconTwo: its paint, rectangle and path.
     */
    public static class RightTriangleCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    /**
     * Holder for renderTabIconOne: its paint, rectangle and path.
     */
    public static class LeftTriangleCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    /**
     * Holder for renderStateRing: its paint, rectangle and path.
     */
    public static class DownTriangleCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }

    /**
     * Allocates a bitmap of size.x by size.y, each truncated to int (99.9 becomes 99), draws the
     * five-argument drawIcon over its full area and returns it. A size below 1 truncates to 0, and
     * Bitmap.createBitmap rejects a width or height of 0 with IllegalArgumentException. The flags
     * map in order: first is activated, second is tracked, third is selected.
     */
    public static Bitmap imageOfFocus(PointF size, boolean first, boolean second, boolean third) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        // The RectF covers the whole bitmap from 0, 0. The fixed pixel offsets inside drawIcon are
        // therefore measured from the bitmap's corner.
        drawIcon(new Canvas(bitmap), new RectF(0.0F, 0.0F, size.x, size.y), first, second, third);
        return bitmap;
    }

    /**
     * Triangle pointing left, filled by state: selected, dimmed or normal.
     */
    public static Bitmap renderTabIconOne(PointF size, boolean selected, boolean dimmed) {
        // Truncates both dimensions to int, like every bitmap method here. The shapes below are
        // sized from bounds, which uses the float size.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // bounds keeps the untruncated float size. With size.x 68.7, the bitmap is 68 wide but the
        // shape is laid out for 68.7.
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        // LeftTriangleCache.paint, shared with every later call of this method.
        Paint paint = LeftTriangleCache.paint;
        int normalColor = Color.argb(255, 100, 100, 100);
        int dimmedColor = Color.argb(255, 200, 200, 200);
        // Blue (0, 90, 220) at alpha 200, about 78 percent opaque. It is the colour when selected.
        int selectedColor = Color.argb(200, 0, 90, 220);
        // selected takes precedence: when true, the fill is blue whatever dimmed is. Only selected
        // false with dimmed true gives light grey, and both false give dark grey 100.
        int fillColor = selected ? selectedColor : dimmed ? dimmedColor : normalColor;
        RectF rect = LeftTriangleCache.rect;
        // The box is 68 by 78 pixels, placed by offsetWidth and offsetHeight with 0.5, 0.5. Left
        // and top are floored to whole pixels, and the right edge is the floored left plus 68.
        float rectLeft = bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 68.0F, 0.5F, 0.5F));
        float rectTop = bounds.top + (float) Math.floor(DrawHelper.offsetHeight(bounds, 78.0F, 0.5F, 0.5F));
        float rectRight = bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 68.0F, 0.5F, 0.5F)) + 68.0F;
        // setRectFromSum3 receives the left, top and right edges ready-made, plus the top pieces
        // and 78 for the remaining edge.
        DrawHelper.setRectFromSum3(bounds.top, (float) Math.floor(DrawHelper.offsetHeight(bounds, 78.0F, 0.5F, 0.5F)), 78.0F, rect, rectLeft, rectTop, rectRight);
        // The shared Path is cleared before the triangle is built, so no earlier triangle stays in
        // it.
        Path path = LeftTriangleCache.path;
        path.reset();
        float x1 = DrawHelper.scaledWidth(bounds, 0.16F, bounds.left);
        // Three points: the tip at x 0.16, y 0.5, and the right edge at x 0.84 from y 0.11 to
        // 0.89. On a 100-pixel square that is 68 by 78, the same size as rect.
        DrawHelper.moveToScaled(bounds, 0.5F, bounds.top, path, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.11F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        // The path is left open at the third point. A fill closes every contour implicitly, so the
        // triangle is filled whole.
        DrawHelper.lineToAndReset(bounds, 0.89F, bounds.top, path, x3, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * Triangle pointing right, filled by state: selected, dimmed or normal.
     */
    public static Bitmap renderTabIconTwo(PointF size, boolean selected, boolean dimmed) {
        // Same allocation pattern as renderTabIconOne: int-truncated dimensions, float-sized
        // bounds.
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        // RightTriangleCache.paint, separate from the left triangle's paint.
        Paint paint = RightTriangleCache.paint;
        int normalColor = Color.argb(255, 100, 100, 100);
        int dimmedColor = Color.argb(255, 200, 200, 200);
        int selectedColor = Color.argb(200, 0, 90, 220);
        // The same precedence as renderTabIconOne: selected first, then dimmed, then normal.
        int fillColor = selected ? selectedColor : dimmed ? dimmedColor : normalColor;
        RectF rect = RightTriangleCache.rect;
        float rectLeft = bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 68.0F, 0.5F, 0.5F));
        float rectTop = bounds.top + (float) Math.floor(DrawHelper.offsetHeight(bounds, 78.0F, 0.5F, 0.5F));
        float rectRight = bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 68.0F, 0.5F, 0.5F)) + 68.0F;
        DrawHelper.setRectFromSum3(bounds.top, (float) Math.floor(DrawHelper.offsetHeight(bounds, 78.0F, 0.5F, 0.5F)), 78.0F, rect, rectLeft, rectTop, rectRight);
        Path path = RightTriangleCache.path;
        path.reset();
        // The mirror of renderTabIconOne: the tip at x 0.84, the flat side at x 0.16.
        float x1 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.5F, bounds.top, path, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.16F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.11F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.16F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.89F, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        // Unlike the left triangle, this path adds an explicit fourth point back at the tip and
        // closes through the helper.
        DrawHelper.lineToCloseAndReset(bounds, 0.5F, bounds.top, path, x4, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * White double-headed horizontal arrow.
     */
    public static Bitmap renderWhiteGlyph(PointF size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        // HorizontalArrowsCache.paint.
        Paint paint = HorizontalArrowsCache.paint;
        RectF rect = HorizontalArrowsCache.rect;
        float left = bounds.left;
        float top = bounds.top;
        // Pixel offsets 6 to 141 across and 49 to 101 down, 135 by 52. On a 150-pixel square these
        // are the glyph's extremes 0.04, 0.94, 0.3267 and 0.67333.
        rect.set(6.0F + left, 49.0F + top, left + 141.0F, top + 101.0F);
        Path path = HorizontalArrowsCache.path;
        path.reset();
        // Starts at the right arrowhead's tip, x 0.94, y 0.49627. The outline goes round the lower
        // edge to the left tip at x 0.04, then back along the upper edge.
        float x1 = DrawHelper.scaledWidth(bounds, 0.94F, bounds.left);
        DrawHelper.moveToScaled(bounds, 0.49627F, bounds.top, path, x1);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.91689F, bounds.left), DrawHelper.scaledHeight(bounds, 0.51938F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.77333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.67333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.77333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.67333F, bounds.top));
        float x2 = DrawHelper.scaledWidth(bounds, 0.73333F, bounds.left);
        // The inner corner of the right head's lower barb, where the outline turns in toward the
        // shaft at y 0.52.
        DrawHelper.lineToScaled(bounds, 0.64F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.84F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.52F, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.14F, bounds.left);
        // The lower edge of the shaft at y 0.52, from x 0.84 back to x 0.14. The shaft is 0.04667
        // thick, 7 pixels on 150.
        DrawHelper.lineToScaled(bounds, 0.52F, bounds.top, path, x4);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.18542F, bounds.left), DrawHelper.scaledHeight(bounds, 0.56557F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.61333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.61333F, bounds.top));
        float x5 = DrawHelper.scaledWidth(bounds, 0.22667F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.66F, bounds.top, path, x5);
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.22667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.66F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.06311F, bounds.left), DrawHelper.scaledHeight(bounds, 0.51938F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.04F, bounds.left), DrawHelper.scaledHeight(bounds, 0.49627F, bounds.top));
        // From the left tip up to the upper barb at x 0.22667, y 0.32667. These curves mirror the
        // lower barb's about y 0.49627.
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.12208F, bounds.left), DrawHelper.scaledHeight(bounds, 0.41419F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.22668F, bounds.left), DrawHelper.scaledHeight(bounds, 0.32666F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.22667F, bounds.left), DrawHelper.scaledHeight(bounds, 0.32667F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.22713F, bounds.left), DrawHelper.scaledHeight(bounds, 0.32712F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.25333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.1793F, bounds.left), DrawHelper.scaledHeight(bounds, 0.43403F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.14F, bounds.left), DrawHelper.scaledHeight(bounds, 0.47333F, bounds.top));
        // A cubic whose control points all lie on y 0.47333 draws a straight line: the shaft's top
        // edge from x 0.14 to 0.84.
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.14F, bounds.left), DrawHelper.scaledHeight(bounds, 0.47333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.68575F, bounds.left), DrawHelper.scaledHeight(bounds, 0.47333F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.84F, bounds.left), DrawHelper.scaledHeight(bounds, 0.47333F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.8007F, bounds.left), DrawHelper.scaledHeight(bounds, 0.43403F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.73333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.73333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top));
        path.cubicTo(DrawHelper.scaledWidth(bounds, 0.73333F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36667F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.76933F, bounds.left), DrawHelper.scaledHeight(bounds, 0.32771F, bounds.top),
                DrawHelper.scaledWidth(bounds, 0.77034F, bounds.left), DrawHelper.scaledHeight(bounds, 0.3267F, bounds.top));
        float x6 = DrawHelper.scaledWidth(bounds, 0.94F, bounds.left);
        // Closes back to the right tip.
        DrawHelper.lineToCloseAndReset(bounds, 0.49627F, bounds.top, path, x6, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        // -1 as an int is 0xFFFFFFFF, opaque white.
        paint.setColor(-1);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * A bitmap wrapper around drawIndicator. The radius argument is passed on as health, so it
     * sets the bar width in pixels and the red-or-grey threshold at 25. active is passed on as
     * animate.
     */
    public static Bitmap renderScaledIcon(PointF size, float radius, boolean active) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        // The rectangle starts at 0, 0. The bar's absolute pixel coordinates and the frame's
        // bounds-relative ones therefore share an origin.
        drawIndicator(new Canvas(bitmap), new RectF(0.0F, 0.0F, size.x, size.y), radius, active);
        return bitmap;
    }

    /**
     * Green checkmark.
     */
    public static Bitmap renderGreenIcon(PointF size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        // CheckmarkCache.paint.
        Paint paint = CheckmarkCache.paint;
        // Opaque green (76, 217, 100), the same value renderGreenIcon2 uses.
        int checkColor = Color.argb(255, 76, 217, 100);
        RectF rect = CheckmarkCache.rect;
        float left = bounds.left;
        float top = bounds.top;
        // Pixel offsets 10 to 93 across and 18 to 85 down, 83 by 67. On a 100-pixel square these
        // are the path's extremes 0.1, 0.93, 0.18 and 0.85.
        rect.set(10.0F + left, 18.0F + top, left + 93.0F, top + 85.0F);
        Path path = CheckmarkCache.path;
        path.reset();
        float x1 = DrawHelper.scaledWidth(bounds, 0.37F, bounds.left);
        // Six corners. The path runs from the bottom vertex, x 0.37, y 0.85, up to the long arm's
        // end at 0.93, 0.29 and 0.82, 0.18, back to the inner corner 0.37, 0.63, then out to the
        // short arm's end at 0.21, 0.47 and 0.1, 0.58.
        DrawHelper.moveToScaled(bounds, 0.85F, bounds.top, path, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.93F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.29F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.82F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.18F, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.37F, bounds.left);
        // The inner corner, 0.22 directly above the bottom vertex. Both arms' inner edges meet
        // here.
        DrawHelper.lineToScaled(bounds, 0.63F, bounds.top, path, x4);
        float x5 = DrawHelper.scaledWidth(bounds, 0.21F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.47F, bounds.top, path, x5);
        float x6 = DrawHelper.scaledWidth(bounds, 0.1F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.58F, bounds.top, path, x6);
        float x7 = DrawHelper.scaledWidth(bounds, 0.37F, bounds.left);
        // Closes back at the bottom vertex.
        DrawHelper.lineToCloseAndReset(bounds, 0.85F, bounds.top, path, x7, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(checkColor);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    /**
     * Triangle pointing down, filled by state: selected, dimmed or normal.
     */
    public static Bitmap renderStateRing(PointF size, boolean selected, boolean dimmed) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
        // DownTriangleCache.paint.
        Paint paint = DownTriangleCache.paint;
        int normalColor = Color.argb(255, 100, 100, 100);
        int dimmedColor = Color.argb(255, 200, 200, 200);
        int selectedColor = Color.argb(200, 0, 90, 220);
        // The same precedence as the tab icons: selected, then dimmed, then normal.
        int fillColor = selected ? selectedColor : dimmed ? dimmedColor : normalColor;
        RectF rect = DownTriangleCache.rect;
        float left = bounds.left;
        float top = bounds.top;
        // Pixel offsets 11 to 89 and 16 to 83. On a 100-pixel square these match the triangle's
        // fractions 0.11, 0.89, 0.16 and 0.83.
        rect.set(11.0F + left, 16.0F + top, left + 89.0F, top + 83.0F);
        Path path = DownTriangleCache.path;
        path.reset();
        float x1 = DrawHelper.scaledWidth(bounds, 0.11F, bounds.left);
        // The flat top runs at y 0.16 from x 0.11 to 0.89, and the tip sits at x 0.5, y 0.83, so
        // the triangle points down.
        DrawHelper.moveToScaled(bounds, 0.16F, bounds.top, path, x1);
        float x2 = DrawHelper.scaledWidth(bounds, 0.5F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.83F, bounds.top, path, x2);
        float x3 = DrawHelper.scaledWidth(bounds, 0.89F, bounds.left);
        DrawHelper.lineToScaled(bounds, 0.16F, bounds.top, path, x3);
        float x4 = DrawHelper.scaledWidth(bounds, 0.11F, bounds.left);
        // The closing point repeats the start, x 0.11, y 0.16.
        DrawHelper.lineToCloseAndReset(bounds, 0.16F, bounds.top, path, x4, paint, 1);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillColor);
        canvas.drawPath(path, paint);
        return bitmap;
    }

	/**
	 * Draws one filled triangle, apex up, into a new bitmap of the given size. The colour comes
	 * from vibrate and hidden.
	 */
	public static Bitmap renderBadge (PointF size, boolean vibrate, boolean hidden) {

		Bitmap b = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		RectF rect = new RectF(0, 0, size.x, size.y);

		// BadgeTools.paint.
		Paint p = BadgeTools.paint;
		int normalColor = Color.argb(255, 100, 100, 100);
		int hiddenColor = Color.argb(255, 200, 200, 200);
		// Blue (0, 90, 220) at alpha 200. It is the colour when vibrate is true.
		int vibrateColor = Color.argb(200, 0, 90, 220);
		// the vibrate colour takes precedence over the hidden colour
		int color = vibrate ? vibrateColor : hidden ? hiddenColor : normalColor;

		{ // tabbar
			{ // top
				// Floored fractions 0.05, 0.16, 0.95 and 1.06. The bottom edge at 1.06 of the
				// height lies below the bitmap, about 106 on a 100-pixel square.
				BadgeTools.bounds.set(
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.05f, 0.5f)),
						rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.16f, 0.5f)),
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.95f, 0.5f)),
						rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 1.06f, 0.5f))
				);

				// BadgeTools.outline, reset before the triangle is built.
				Path r = BadgeTools.outline;
				r.reset();
				// The apex at x 0.5, y 0.16, and the base along y 0.835 from x 0.88971 to 0.11029.
				// Both base corners lie 0.38971 from x 0.5, so the triangle is symmetric.
				DrawHelper.moveToScaled(rect, 0.16000f, rect.top, r, DrawHelper.scaledWidth(rect, 0.50000f, rect.left));
				DrawHelper.lineToScaled(rect, 0.83500f, rect.top, r, DrawHelper.scaledWidth(rect, 0.88971f, rect.left));
				DrawHelper.lineToScaled(rect, 0.83500f, rect.top, r, DrawHelper.scaledWidth(rect, 0.11029f, rect.left));
				// Closes back at the apex and passes the paint and flag 1 to the helper.
				DrawHelper.lineToCloseAndReset(rect, 0.16000f, rect.top, r, DrawHelper.scaledWidth(rect, 0.50000f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}
		return b;
	}

	/**
	 * Draws eight filled parts in one colour: blue at alpha 200 when vibrate is true, light grey
	 * otherwise. A thin blue bar along the bottom is added only when vibrate is true. All parts
	 * share one paint, and each has its own rectangle and path in Geometry. The pixel rectangles
	 * match the fractions on a 106-pixel square. Worked case: vibrate false draws every part in
	 * (200, 200, 200) and no bar.
	 */
	public static Bitmap imageOfHdr (PointF size, boolean vibrate) {

		Bitmap b = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		RectF rect = new RectF(0, 0, size.x, size.y);

		// Geometry.paint, used for every part and the bar.
		Paint p = Geometry.paint;
		int vibrateColor = Color.argb(200, 0, 90, 220);
		int hiddenColor = Color.argb(255, 200, 200, 200);
		// prevColor is always hiddenColor, so color has only two possible values.
		int prevColor = hiddenColor;
		// vibrate true gives translucent blue, false gives opaque grey.
		int color = vibrate ? vibrateColor : prevColor;

		{ // range
			{
				// Floored fractions 0.35849 to 0.91509 across and 0.5 to 0.90566 down. On a
				// 106-pixel square that is 38 to 97 and 53 to 96.
				Geometry.bounds.set(
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.35849f, 0.5f)),
						rect.top  +  (float) Math.floor(DrawHelper.scaledHeight(rect, 0.50000f, 0.5f)),
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.91509f, 0.5f)),
						rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.90566f, 0.5f))
				);

				Path r = Geometry.path1;
				r.reset();
				// The path is built straight from the rectangle's edges, so this part follows the
				// floored pixel values exactly.
				r.moveTo(Geometry.bounds.left, Geometry.bounds.top);
				r.lineTo(Geometry.bounds.right, Geometry.bounds.top);
				r.lineTo(Geometry.bounds.right, Geometry.bounds.bottom);
				DrawHelper.lineToAndClose(r, Geometry.bounds.left, Geometry.bounds.bottom, p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // neck
			{
				// Pixel offsets 24 to 83 and 31 to 74. On 106 pixels these equal the outer
				// contour's fractions 0.22642, 0.78302, 0.29245 and 0.69811.
				Geometry.bounds2.set(
						rect.left + 24,
						rect.top + 31,
						rect.left + 83,
						rect.top + 74
				);

				Path r = Geometry.path2;
				r.reset();
				// The inner contour runs top-right, top-left, bottom-left, bottom-right, which is
				// counterclockwise on screen, from x 0.27358 to 0.73585 and y 0.33962 to 0.65094.
				DrawHelper.moveToScaled(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.73585f, rect.left));
				DrawHelper.lineToScaled(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left));
				DrawHelper.lineToScaled(rect, 0.65094f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left));
				DrawHelper.lineToScaled(rect, 0.65094f, rect.top, r, DrawHelper.scaledWidth(rect, 0.73585f, rect.left));
				// Ends the inner contour at its start, x 0.73585, y 0.33962.
				DrawHelper.lineToScaledClose(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.73585f, rect.left));
				// The outer contour is 0.04717 larger on every side and is traced top-right,
				// bottom-right, bottom-left, top-left, the opposite way round. The winding fill
				// paints only the band between the two: a frame 5 pixels wide on a 106-pixel
				// square.
				DrawHelper.moveToScaled(rect, 0.29247f, rect.top, r, DrawHelper.scaledWidth(rect, 0.78302f, rect.left));
				// Every point of this cubic lies on x 0.78302, so it draws a straight right edge.
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.78302f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.29245f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.78302f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.69811f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.78302f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.69811f, rect.top)
				);
				DrawHelper.lineToScaled(rect, 0.69811f, rect.top, r, DrawHelper.scaledWidth(rect, 0.22642f, rect.left));
				DrawHelper.lineToScaled(rect, 0.29245f, rect.top, r, DrawHelper.scaledWidth(rect, 0.22642f, rect.left));
				DrawHelper.lineToScaled(rect, 0.29245f, rect.top, r, DrawHelper.scaledWidth(rect, 0.78302f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.29247f, rect.top, r, DrawHelper.scaledWidth(rect, 0.78302f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // hand top right small
			{
				// 13 by 13 pixels, from 28.5 to 41.5 and 35.5 to 48.5.
				Geometry.bounds3.set(
						rect.left + 28.5f,
						rect.top + 35.5f,
						rect.left + 41.5f,
						rect.top + 48.5f
				);

				Path r = Geometry.path3;
				r.reset();
				// A thin parallelogram from (0.26887, 0.41981) up to (0.35377, 0.33491), across to
				// x 0.39151, and back down to (0.26887, 0.45755). Both long edges run at 45
				// degrees.
				DrawHelper.moveToScaled(rect, 0.41981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26887f, rect.left));
				DrawHelper.lineToScaled(rect, 0.33491f, rect.top, r, DrawHelper.scaledWidth(rect, 0.35377f, rect.left));
				DrawHelper.lineToScaled(rect, 0.33491f, rect.top, r, DrawHelper.scaledWidth(rect, 0.39151f, rect.left));
				DrawHelper.lineToScaled(rect, 0.45755f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26887f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.41981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26887f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // hand bottom right small
			{
				// 23 by 23 pixels, from 29, 36 to 52, 59.
				Geometry.bounds4.set(
						rect.left + 29,
						rect.top + 36,
						rect.left + 52,
						rect.top + 59
				);

				Path r = Geometry.path4;
				r.reset();
				// Another 45-degree parallelogram, from (0.27358, 0.51887) up to the top edge at y
				// 0.33962, x 0.45283 to 0.49057.
				DrawHelper.moveToScaled(rect, 0.51887f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left));
				DrawHelper.lineToScaled(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.45283f, rect.left));
				DrawHelper.lineToScaled(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.49057f, rect.left));
				DrawHelper.lineToScaled(rect, 0.55660f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.51887f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}


		{ // hand top
			{
				// 59 by 43 pixels, from 10, 10 to 69, 53.
				Geometry.bounds5.set(
						rect.left + 10,
						rect.top + 10,
						rect.left + 69,
						rect.top + 53
				);

				Path r = Geometry.path5;
				r.reset();
				// An outline bent round the upper left: along the top from x 0.09434 to 0.65094,
				// down the right end to y 0.33019, and down the left side to y 0.5. It is 0.04717
				// thick, 5 pixels on 106.
				DrawHelper.moveToScaled(rect, 0.09435f, rect.top, r, DrawHelper.scaledWidth(rect, 0.65094f, rect.left));
				// Control and end points all lie on x 0.65094, so this cubic is a straight
				// vertical edge.
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.65094f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.09435f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.65094f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.21906f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.65094f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.33019f, rect.top)
				);
				DrawHelper.lineToScaled(rect, 0.33019f, rect.top, r, DrawHelper.scaledWidth(rect, 0.60377f, rect.left));
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.60377f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.24308f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.60377f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.14151f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.60377f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.14151f, rect.top)
				);
				// The inner top edge at y 0.14151, running left to the inner corner at x 0.14151.
				DrawHelper.lineToScaled(rect, 0.14151f, rect.top, r, DrawHelper.scaledWidth(rect, 0.14151f, rect.left));
				DrawHelper.lineToScaled(rect, 0.45283f, rect.top, r, DrawHelper.scaledWidth(rect, 0.14151f, rect.left));
				DrawHelper.lineToScaled(rect, 0.45283f, rect.top, r, DrawHelper.scaledWidth(rect, 0.24528f, rect.left));
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.24528f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.46929f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.24528f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.48548f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.24528f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.50000f, rect.top)
				);
				DrawHelper.lineToScaled(rect, 0.50000f, rect.top, r, DrawHelper.scaledWidth(rect, 0.09434f, rect.left));
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.09434f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.50000f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.09434f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.40171f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.09434f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.30189f, rect.top)
				);
				// A straight cubic up the outer left edge to the top-left corner, x 0.09434, y
				// 0.09434.
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.09434f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.19892f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.09434f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.09434f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.09434f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.09434f, rect.top)
				);
				DrawHelper.lineToCloseAndReset(rect, 0.09435f, rect.top, r, DrawHelper.scaledWidth(rect, 0.65094f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // body bottom
			{
				// 36 by 36 pixels, from 28, 35.
				Geometry.bounds6.set(
						rect.left + 28f,
						rect.top + 35f,
						rect.left + 64f,
						rect.top + 71f
				);

				Path r = Geometry.path6;
				r.reset();
				// A 45-degree parallelogram from (0.26415, 0.63208) up to the top edge at y
				// 0.33019, x 0.56604 to 0.60377.
				DrawHelper.moveToScaled(rect, 0.63208f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26415f, rect.left));
				DrawHelper.lineToScaled(rect, 0.33019f, rect.top, r, DrawHelper.scaledWidth(rect, 0.56604f, rect.left));
				DrawHelper.lineToScaled(rect, 0.33019f, rect.top, r, DrawHelper.scaledWidth(rect, 0.60377f, rect.left));
				DrawHelper.lineToScaled(rect, 0.66981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26415f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.63208f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26415f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // body top
			{
				// 38 by 34 pixels, from 36, 36.
				Geometry.bounds7.set(
						rect.left + 36,
						rect.top + 36,
						rect.left + 74,
						rect.top + 70
				);

				Path r = Geometry.path7;
				r.reset();
				// A 45-degree parallelogram from (0.33962, 0.66038) to the top edge at y 0.33962,
				// x 0.66038 to 0.69811, and back down to x 0.37736.
				DrawHelper.moveToScaled(rect, 0.66038f, rect.top, r, DrawHelper.scaledWidth(rect, 0.33962f, rect.left));
				DrawHelper.lineToScaled(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.66038f, rect.left));
				DrawHelper.lineToScaled(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.69811f, rect.left));
				DrawHelper.lineToScaled(rect, 0.66038f, rect.top, r, DrawHelper.scaledWidth(rect, 0.37736f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.66038f, rect.top, r, DrawHelper.scaledWidth(rect, 0.33962f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // shoe
			{
				// 36 by 36 pixels, from 46, 39.
				Geometry.bounds8.set(
						rect.left + 46,
						rect.top + 39,
						rect.left + 82,
						rect.top + 75
				);

				Path r = Geometry.path8;
				r.reset();
				// A 45-degree parallelogram from (0.43396, 0.66981) to the top edge at y 0.36792,
				// x 0.73585 to 0.77358.
				DrawHelper.moveToScaled(rect, 0.66981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.43396f, rect.left));
				DrawHelper.lineToScaled(rect, 0.36792f, rect.top, r, DrawHelper.scaledWidth(rect, 0.73585f, rect.left));
				DrawHelper.lineToScaled(rect, 0.36792f, rect.top, r, DrawHelper.scaledWidth(rect, 0.77358f, rect.left));
				DrawHelper.lineToScaled(rect, 0.70755f, rect.top, r, DrawHelper.scaledWidth(rect, 0.43396f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.66981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.43396f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		// Only when vibrate is true. In that case color and vibrateColor are the same blue.
		if (vibrate) {
			{ // selected indicator
				// Floored fractions 0.04717 to 0.9434 across and 0.95283 to 0.9717 down. On a
				// 106-pixel square that is a bar from x 5 to 100 and y 101 to 103, 2 pixels tall.
				Geometry.bounds9.set(
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.04717f, 0.5f)),
						rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.95283f, 0.5f)),
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.94340f, 0.5f)),
						rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.97170f, 0.5f))
				);

				Path r = Geometry.path9;
				r.reset();
				r.moveTo(Geometry.bounds9.left, Geometry.bounds9.top);
				r.lineTo(Geometry.bounds9.right, Geometry.bounds9.top);
				r.lineTo(Geometry.bounds9.right, Geometry.bounds9.bottom);
				DrawHelper.lineToAndClose(r, Geometry.bounds9.left, Geometry.bounds9.bottom, p, 1);
				p.setStyle(Paint.Style.FILL);
				// Set to vibrateColor directly, not to color, although the two are equal here.
				p.setColor(vibrateColor);
				c.drawPath(r, p);
			}
		}
		return b;
	}

	/**
	 * Holder for imageOfHdr: paint plus bounds with path1 through bounds9 with path9, one pair per
	 * part in drawing order. bounds9 and path9 are the optional bottom bar.
	 */
	public static class Geometry {

		/**
		 * The paint for every part of imageOfHdr.
		 */
		public static Paint paint = new Paint();

		public static RectF bounds = new RectF();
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

        /**
         * A second paint with index-named rectangles and paths after the nine pairs.
         */
        public static Paint paint0 = new Paint();

        public static RectF bounds0 = new RectF();
        public static Path path0 = new Path();

        public static RectF bounds1 = new RectF();
        public static Path outline0 = new Path();
        public static Path outline1 = new Path();
        public static Path outline2 = new Path();
        public static Path outline3 = new Path();
        public static Path outline4 = new Path();
        public static Path outline5 = new Path();
        public static Path outline6 = new Path();
        public static Path outline7 = new Path();
        public static Path outline8 = new Path();
    }

	/**
	 * A paint with three rectangle/outline pairs, plus index-named extras.
	 */
	public static class FaceTools {
		public static Paint paint = new Paint();

		public static RectF bounds = new RectF();
		public static Path outline = new Path();

		public static RectF bounds2 = new RectF();
		public static Path outline2 = new Path();

		public static RectF bounds3 = new RectF();
		public static Path outline3 = new Path();
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
    }

	/**
	 * Holder for renderBadge: paint, bounds and outline are the objects that method uses.
	 */
	public static class BadgeTools {
		/**
		 * The paint renderBadge fills its triangle with.
		 */
		public static Paint paint = new Paint();

		public static RectF bounds = new RectF();
		public static Path outline = new Path();
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }

    /**
     * Holder for renderBlueIcon: paint, circleBounds and circlePath for the stroked circle,
     * wedgeBounds and wedgePath for the filled wedge.
     */
    public static class ArrowShapes {
        public static Paint paint = new Paint();
        public static RectF circleBounds = new RectF();
        public static Path circlePath = new Path();

        public static RectF wedgeBounds = new RectF();
        public static Path wedgePath = new Path();

        public static RectF bounds = new RectF();
        public static Path path = new Path();

        public static RectF bounds2 = new RectF();
        public static Path clipPath = new Path();
    }

    /**
     * Holder for renderRedIcon: paint, plus a rectangle/path pair for each of the two bulbs and
     * the two sand shapes.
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
        /**
         * A separate paint and four corner rectangle/path pairs named resizeHandle8.
         */
        public static Paint resizeHandlePaint = new Paint();

        public static RectF resizeHandle8TopCenter = new RectF();
        public static Path resizeHandle8TopCenterPath = new Path();

        public static RectF resizeHandle8TopLeft = new RectF();
        public static Path resizeHandle8TopLeftPath = new Path();

        public static RectF resizeHandle8TopRight = new RectF();
        public static Path resizeHandle8TopRightPath = new Path();

        public static RectF resizeHandle8BottomRight = new RectF();
        public static Path resizeHandle8BottomRightPath = new Path();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bodyRect = new RectF();
        public static Path path3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path path4 = new Path();
    }

    /**
     * A paint with two named rectangle/path pairs, plus index-named extras.
     */
    public static class cachedImagesIcon {
        public static Paint paint = new Paint();
        public static RectF firstBounds = new RectF();
        public static Path firstPath = new Path();

        public static RectF secondBounds = new RectF();
        public static Path secondPath = new Path();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path frame = new Path();
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
    }

    /**
     * A paint with one rectangle/path pair, plus index-named extras.
     */
    public static class Bolt {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }

    /**
     * Draws four outlines in one red (255, 59, 48) into a new bitmap: two closed bulb shapes that
     * are only stroked, then two sand shapes that are filled and stroked. The pixel rectangles in
     * HandleShapes match the fractions on a 160-pixel square: 0.2525 and 0.7525 of 160 are 40.4
     * and 120.4.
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
            // HandleShapes.paint, reset before each bulb and reconfigured for each sand shape.
            Paint paint = HandleShapes.paint;
            // 0xFF, 0xFF, 0x3B, 0x30 is opaque (255, 59, 48).
            int color = Color.argb(0xFF, 0xFF, 0x3B, 0x30);
            RectF rectF = HandleShapes.lowerBulbBounds;
            // 40.4 to 120.4 across and 75.8 to 141.2 down, 80 by 65.4.
            rectF.set(viewport.left + 40.4F, viewport.top + 75.8F, viewport.left + 120.4F, viewport.top + 141.2F);
            Path path = HandleShapes.lowerBulbPath;
            path.reset();
            // Starts at the bottom left, x 0.2525, y 0.8825, and runs along the flat bottom to x
            // 0.7525. It then curves in to the neck between x 0.45312 and 0.54687 at y 0.50938 and
            // back out to the start.
            DrawHelper.moveToScaled(viewport, 0.8825F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left));
            DrawHelper.lineToScaled(viewport, 0.8825F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.8825F, viewport.top), DrawHelper.scaledWidth(viewport, 0.64937F, viewport.left), DrawHelper.scaledHeight(viewport, 0.55687F, viewport.top), DrawHelper.scaledWidth(viewport, 0.54687F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50938F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.44437F, viewport.left), DrawHelper.scaledHeight(viewport, 0.46187F, viewport.top), DrawHelper.scaledWidth(viewport, 0.55562F, viewport.left), DrawHelper.scaledHeight(viewport, 0.46187F, viewport.top), DrawHelper.scaledWidth(viewport, 0.45312F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50938F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.35063F, viewport.left), DrawHelper.scaledHeight(viewport, 0.55687F, viewport.top), DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.8825F, viewport.top), DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.8825F, viewport.top));
            path.close();
            // reset returns every attribute to its default, including style, xfermode and flags.
            // Nothing from an earlier call or an earlier shape reaches this stroke.
            paint.reset();
            paint.setFlags(1);
            paint.setStrokeWidth(1.0F);
            // With a miter limit of 10, sharp joins such as the flat bottom's corners stay
            // pointed. Only joins whose miter exceeds ten stroke widths are bevelled.
            paint.setStrokeMiter(10.0F);
            // Saves the canvas before the stroke. Each bulb makes one such save.
            canvas.save();
            // Stroke only: this bulb is an outline and stays unfilled.
            paint.setStyle(Paint.Style.STROKE);
            // Stroked 1 pixel wide in red, centred on the path.
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
            rectF = HandleShapes.upperBulbBounds;
            // 40.4 to 120.4 and 18.8 to 79.69. On 160 pixels the flat top is at 0.1175.
            rectF.set(viewport.left + 40.4F, viewport.top + 18.8F, viewport.left + 120.4F, viewport.top + 79.69F);
            path = HandleShapes.upperBulbPath;
            path.reset();
            // A flat top at y 0.1175 from x 0.2525 to 0.7525, then curves in to the neck at y
            // 0.49062. Two short curves meet near x 0.503, y 0.459 between the two neck points.
            DrawHelper.moveToScaled(viewport, 0.1175F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.2525F, viewport.left));
            DrawHelper.lineToScaled(viewport, 0.1175F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.7525F, viewport.left), DrawHelper.scaledHeight(viewport, 0.1175F, viewport.top), DrawHelper.scaledWidth(viewport, 0.64937F, viewport.left), DrawHelper.scaledHeight(viewport, 0.44312F, viewport.top), DrawHelper.scaledWidth(viewport, 0.54687F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49062F, viewport.top));
            // The two short curves between the neck points dip to y 0.5175 and come back up to x
            // 0.50313, y 0.45937.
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
            // 52.38 to 107.96 and 50.5 to 79.5.
            rectF.set(viewport.left + 52.38F, viewport.top + 50.5F, viewport.left + 107.96F, viewport.top + 79.5F);
            path = HandleShapes.upperSandPath;
            path.reset();
            // Starts at x 0.67474, y 0.31563 and curves down to a narrow bottom between x 0.46595
            // and 0.53405 at y 0.49688, then back up to x 0.32735. The closing edge along y
            // 0.31563 forms its flat top.
            DrawHelper.moveToScaled(viewport, 0.31563F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.67474F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.63805F, viewport.left), DrawHelper.scaledHeight(viewport, 0.39356F, viewport.top), DrawHelper.scaledWidth(viewport, 0.5924F, viewport.left), DrawHelper.scaledHeight(viewport, 0.46953F, viewport.top), DrawHelper.scaledWidth(viewport, 0.54687F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49062F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.54216F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49281F, viewport.top), DrawHelper.scaledWidth(viewport, 0.5379F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49489F, viewport.top), DrawHelper.scaledWidth(viewport, 0.53405F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49687F, viewport.top));
            // The straight bottom of the upper sand, 0.0681 wide, 10.9 pixels on 160.
            DrawHelper.lineToScaled(viewport, 0.49688F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.46595F, viewport.left));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.4621F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49489F, viewport.top), DrawHelper.scaledWidth(viewport, 0.45784F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49281F, viewport.top), DrawHelper.scaledWidth(viewport, 0.45312F, viewport.left), DrawHelper.scaledHeight(viewport, 0.49062F, viewport.top));
            path.cubicTo(DrawHelper.scaledWidth(viewport, 0.4076F, viewport.left), DrawHelper.scaledHeight(viewport, 0.46953F, viewport.top), DrawHelper.scaledWidth(viewport, 0.36293F, viewport.left), DrawHelper.scaledHeight(viewport, 0.39356F, viewport.top), DrawHelper.scaledWidth(viewport, 0.32735F, viewport.left), DrawHelper.scaledHeight(viewport, 0.31563F, viewport.top));
            DrawHelper.lineToCloseAndReset(viewport, 0.31563F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.67474F, viewport.left), paint, 1);
            // Fill first, then the same colour stroked over the same path. With equal colours the
            // stroke only widens the shape by half a pixel on every side.
            paint.setStyle(Paint.Style.FILL);
            // The fill is drawn by the helper, which also receives the paint twice.
            DrawHelper.drawColoredPathReset(paint, color, canvas, path, paint);
            // setupStroke receives flag 1, width 1, miter 10 and the canvas: the same values the
            // bulbs set by hand after paint.reset.
            DrawHelper.setupStroke(paint, 1, 1.0F, 10.0F, canvas);
            paint.setStyle(Paint.Style.STROKE);
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
            rectF = HandleShapes.lowerSandBounds;
            // 40.4 to 120.4 and 111.5 to 141.2, the bottom 29.7 pixels of the lower bulb.
            rectF.set(viewport.left + 40.4F, viewport.top + 111.5F, viewport.left + 120.4F, viewport.top + 141.2F);
            path = HandleShapes.lowerSandPath;
            path.reset();
            // Starts on the bottom at x 0.75241, nearly the point the path closes to. It runs left
            // along y 0.8825, curves up to a flat top at y 0.69688 between x 0.32172 and 0.68054,
            // and comes down to the right corner.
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
     * Draws a stroked circle and a filled wedge, both in (90, 200, 250), into a new bitmap. The
     * wedge runs from near the circle's centre up to its top and round clockwise to its upper
     * right. The pixel boxes in ArrowShapes match the fractions on a 140-pixel square.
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
            // ArrowShapes.paint, used for the circle and the wedge.
            Paint paint = ArrowShapes.paint;
            // 0x5A, 0xC8, 0xFA is opaque (90, 200, 250).
            int color = Color.argb(0xFF, 0x5A, 0xC8, 0xFA);
            RectF rectF = ArrowShapes.circleBounds;
            // Floored fractions 0.12857 and 0.87857. On 140 pixels that is an 18 to 123 square
            // holding a 105-pixel circle.
            rectF.set(
                    viewport.left + (float) Math.floor(DrawHelper.scaledWidth(viewport, 0.12857F, 0.5F)),
                    viewport.top + (float) Math.floor(DrawHelper.scaledHeight(viewport, 0.12857F, 0.5F)),
                    viewport.left + (float) Math.floor(DrawHelper.scaledWidth(viewport, 0.87857F, 0.5F)),
                    viewport.top + (float) Math.floor(DrawHelper.scaledHeight(viewport, 0.87857F, 0.5F))
            );
            Path path = ArrowShapes.circlePath;
            path.reset();
            // A clockwise oval on the floored rectangle, so the circle sits on whole-pixel edges.
            DrawHelper.addOvalAndReset(path, rectF, Path.Direction.CW, paint, 1);
            // Width 3 is set after addOvalAndReset, so whatever that helper does to the paint, the
            // circle is stroked 3 pixels wide, 1.5 on each side of the path.
            paint.setStrokeWidth(3.0F);
            paint.setStrokeMiter(10.0F);
            // Saves the canvas before the circle's stroke.
            canvas.save();
            paint.setStyle(Paint.Style.STROKE);
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
            rectF = ArrowShapes.wedgeBounds;
            // 45.87 is 0.32762 of 140, the wedge's span from x 0.5 to 0.82762. 52.91 is 0.37792 of
            // 140, its span from y 0.12857 to 0.50649. Both are handed to setRectFromSum with the
            // floored offsets and the extra 1.0 on the top.
            DrawHelper.setRectFromSum(
                    viewport.top, (float) Math.floor(DrawHelper.offsetHeightBy(viewport, 52.91F, 0.20668F, 0.5F)), 1.0F, 52.91F,
                    rectF,
                    viewport.left + (float) Math.floor(DrawHelper.offsetWidth(viewport, 45.87F, 0.74363F, 0.5F)),
                    viewport.top + (float) Math.floor(DrawHelper.offsetHeightBy(viewport, 52.91F, 0.20668F, 0.5F)) + 1.0F,
                    viewport.left + (float) Math.floor(DrawHelper.offsetWidth(viewport, 45.87F, 0.74363F, 0.5F)) + 45.87F
            );
            path = ArrowShapes.wedgePath;
            path.reset();
            // Starts on the circle at x 0.82762, y 0.31734, goes to x 0.5, y 0.50649 near the
            // centre, straight up to the circle's top at y 0.12857, then curves clockwise back to
            // the start.
            DrawHelper.moveToScaled(viewport, 0.31734F, viewport.top, path, DrawHelper.scaledWidth(viewport, 0.82762F, viewport.left));
            path.cubicTo(
                    DrawHelper.scaledWidth(viewport, 0.70913F, viewport.left), DrawHelper.scaledHeight(viewport, 0.38575F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50649F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50649F, viewport.top)
            );
            // Control points on x 0.5 make this cubic a straight vertical edge.
            path.cubicTo(
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.50649F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.26547F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.5F, viewport.left), DrawHelper.scaledHeight(viewport, 0.12857F, viewport.top)
            );
            // The arc from the circle's top to the start point, following the stroked circle's
            // edge.
            path.cubicTo(
                    DrawHelper.scaledWidth(viewport, 0.63991F, viewport.left), DrawHelper.scaledHeight(viewport, 0.12857F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.76209F, viewport.left), DrawHelper.scaledHeight(viewport, 0.20447F, viewport.top),
                    DrawHelper.scaledWidth(viewport, 0.82762F, viewport.left), DrawHelper.scaledHeight(viewport, 0.31734F, viewport.top)
            );

            // Ends the wedge and passes the paint and flag 1 to the helper.
            DrawHelper.closeAndReset(path, paint, 1);
            paint.setStyle(Paint.Style.FILL);
            // Filled, then stroked 1 pixel wide in the same colour by the next lines, so the wedge
            // grows by half a pixel at its edges.
            DrawHelper.drawColoredPathReset(paint, color, canvas, path, paint);
            DrawHelper.setupStroke(paint, 1, 1.0F, 10.0F, canvas);
            paint.setStyle(Paint.Style.STROKE);
            DrawHelper.drawColoredPath(paint, color, canvas, path, paint);
        }
        return bitmap;
    }

    /**
     * Holder for imageOfLiveView. paint0 is the fill paint, paint1 the shadow copy, shadow0 and
     * shadow1 the two configs. bounds0 with path0 is the disc, bounds1 with path1 the glyph,
     * bounds2 with path2 the ring.
     */
    public static class DialShapes {

        /**
         * The fill paint for the disc, glyph and ring.
         */
        public static Paint paint0 = new Paint();
        public static Paint paint1 = new Paint();
        /**
         * The dark config. imageOfLiveView refreshes it on every call.
         */
        public static BlurShadowConfig shadow0 = new BlurShadowConfig();
        public static BlurShadowConfig shadow1 = new BlurShadowConfig();

        public static RectF bounds0 = new RectF(); // dial circle
        public static Path path0 = new Path();

        public static RectF bounds1 = new RectF();
        public static Path path1 = new Path();

        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        /**
         * More paints, configs and index-named shapes after the pairs imageOfLiveView uses.
         */
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        /**
         * BlurShadowConfig fields named ring and ring2.
         */
        public static BlurShadowConfig ring = new BlurShadowConfig();
        public static BlurShadowConfig ring2 = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
        public static BlurShadowConfig shape0 = new BlurShadowConfig();
        public static BlurShadowConfig shape1 = new BlurShadowConfig();
        public static Path outline0 = new Path();
        public static Path outline1 = new Path();
        public static Path outline2 = new Path();
    }

    /**
     * Uses the same composition as the five-argument drawIcon, but with its own glyph and the disc
     * drawn first. A disc whose colour depends on plugged comes first, then a glyph and a ring,
     * each painted through the shadow layer sequence. playing picks white with the zero-offset
     * config, otherwise grey 200 with the dark one. Worked case: plugged true with playing false
     * gives a transparent disc and a grey glyph and ring.
     */
    public static Bitmap imageOfLiveView(PointF iconDimension, boolean plugged, boolean playing) {

        Bitmap bitmap = Bitmap.createBitmap(
                (int) iconDimension.x, (int) iconDimension.y,
                Bitmap.Config.ARGB_8888
        );
        Canvas canvas = new Canvas(bitmap);

        RectF drawBounds = new RectF(0.0F, 0.0F, iconDimension.x, iconDimension.y);

        // DialShapes.paint0.
        Paint paint0 = DialShapes.paint0;
        int iconColor = Color.argb(255, 255, 255, 255);
        // Alpha 0, so the disc is invisible. It is the disc colour when plugged is true.
        int traceColor = Color.argb(0, 255, 255, 255);
        // Grey at alpha 128, the disc colour when plugged is false.
        int stripColor = Color.argb(128, 128, 128, 128);
        // Opaque grey 200, the glyph and ring colour when playing is false.
        int dialColor = Color.argb(255, 200, 200, 200);

        BlurShadowConfig shadow, shadow0;
        // shadow starts as DialShapes.shadow0, the dark config.
        shadow = DialShapes.shadow0;
        // Refreshed on every call with black passed through withAlpha with 0, plus 3, 3 and 5.
        shadow.update(ColorUtils.withAlpha(Color.BLACK, 0), 3.0F, 3.0F, 5.0F);
        // The local named shadow0 holds DialShapes.shadow1, not DialShapes.shadow0.
        shadow0 = DialShapes.shadow1;
        // White with 0, 0 and 5.
        shadow0.update(iconColor, 0.0F, 0.0F, 5.0F);

        RectF bounds0;
        Path path0;

        // Named shadowColor, but it is the fill colour of the glyph and the ring.
        int shadowColor = playing ? iconColor : dialColor;
        // The negation sends plugged false to the grey colour and plugged true to the transparent
        // one.
        int circleColor = !plugged ? stripColor : traceColor;

        // circle

        if (playing) {
            // playing switches to the white config. Otherwise shadow keeps the dark config
            // refreshed above.
            shadow = shadow0;
        }

        bounds0 = DialShapes.bounds0;
        // The same disc as drawIcon's background: a 1/14 margin, floored, 60 pixels across on a
        // 70-pixel square.
        bounds0.set(
                drawBounds.left + (float) Math.floor(scaledWidth(drawBounds, 0.07143F, 0.5F)),
                drawBounds.top + (float) Math.floor(scaledHeight(drawBounds, 0.07143F, 0.5F)),
                drawBounds.left + (float) Math.floor(scaledWidth(drawBounds, 0.92857F, 0.5F)),
                drawBounds.top + (float) Math.floor(scaledHeight(drawBounds, 0.92857F, 0.5F))
        );
        path0 = DialShapes.path0;
        path0.reset();
        // A clockwise oval on the floored rectangle. The helper also receives paint0 and flag 1.
        addOvalAndReset(path0, bounds0, Path.Direction.CW, paint0, 1);

        paint0.setStyle(Paint.Style.FILL);

        paint0.setColor(circleColor);
        // Drawn before any layer is opened. The disc lies beneath the glyph and ring and is not
        // moved by the shadow translation.
        canvas.drawPath(path0, paint0);

        RectF bounds;
        Path path;
        float x, t0, t1, t2, t3, t4, t5;

        // inner glyph

        bounds = DialShapes.bounds1;
        // 48 by 28 pixels from 11, 21. On a 70-pixel square these are the outer lens's extremes
        // 0.15714, 0.84286, 0.3 and 0.7.
        bounds.set(drawBounds.left + 11.0F, drawBounds.top + 21.0F, drawBounds.left + 59.0F, drawBounds.top + 49.0F);
        path = DialShapes.path1;
        path.reset();
        x = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        // The first of four contours, all centred near x 0.5, y 0.5. This one is a small circle, x
        // 0.46682 to 0.53318, drawn top, left, bottom, right: counterclockwise.
        moveToScaled(drawBounds, 0.46957F, drawBounds.top, path, x);
        t0 = scaledWidth(drawBounds, 0.49307F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.46957F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.48664F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.47165F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.48132F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.47522F, drawBounds.top);
        // t0 to t5 are reused for every cubic: two control points and an end point, computed fresh
        // before each call.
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
        // Ends the small circle.
        path.close();
        // The second contour is a larger circle, x 0.41373 to 0.58627, started at its right and
        // drawn clockwise.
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
        // The third contour is a pointed lens, x 0.24562 to 0.75438 and y 0.36957 to 0.62609,
        // drawn counterclockwise from its top.
        moveToScaled(drawBounds, 0.36957F, drawBounds.top, path, x);
        t0 = scaledWidth(drawBounds, 0.37281F, drawBounds.left);
        t1 = scaledHeight(drawBounds, 0.36957F, drawBounds.top);
        t2 = scaledWidth(drawBounds, 0.24562F, drawBounds.left);
        t3 = scaledHeight(drawBounds, 0.49783F, drawBounds.top);
        t4 = scaledWidth(drawBounds, 0.24562F, drawBounds.left);
        t5 = scaledHeight(drawBounds, 0.49783F, drawBounds.top);
        // The last control point equals the end point, so the curve arrives without easing and
        // leaves a sharp tip at x 0.24562.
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

        // The fourth contour is a larger lens, x 0.15714 to 0.84286 and y 0.3 to 0.7, drawn
        // clockwise from its right tip. With the directions alternating, the winding is 1 between
        // the two lenses, 0 inside the small lens, 1 inside the larger circle and 0 inside the
        // small circle. The result is an outlined lens around a ring with a hollow centre.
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

        // Ends the outer lens and hands paint0 and flag 1 to the helper.
        closeAndReset(path, paint0, 1);

        // The full save flag, held in a local so both layer pairs use the same value.
        final int SAVE_FLAGS = Canvas.ALL_SAVE_FLAG;

        // An alpha-255 layer: an offscreen buffer holding the shadow pass that the SRC_IN layer
        // masks against.
        canvas.saveLayerAlpha(null, 255, SAVE_FLAGS);

        t0 = shadow.offsetX;
        t1 = shadow.offsetY;
        // Shifts both passes by the config's offsets, so the fill stays aligned with the shadow.
        canvas.translate(t0, t1);

        Paint paint1 = DialShapes.paint1;
        // Paint.set copies every attribute of paint0 and discards whatever paint1 held before.
        paint1.set(paint0);
        // Applies the chosen config to the copy only. paint0 is left unchanged for the fill.
        shadow.applyTo(paint1);
        // The shadow pass for the glyph.
        canvas.drawPath(path, paint1);

        // The shared SRC_IN mode, so the next layer shows only where the shadow pass has coverage.
        paint1.setXfermode(blendModes.srcInMode);
        // The layer is composited through paint1's SRC_IN on restore.
        canvas.saveLayer(null, paint1, SAVE_FLAGS);

        // The empty layer first receives the config's colour.
        clearCanvas(canvas, shadow.color);

        paint0.setStyle(Paint.Style.FILL);

        // The fill colour is chosen by playing, not by plugged.
        paint0.setColor(shadowColor);
        // The glyph fill, at the same translation as its shadow pass.
        canvas.drawPath(path, paint0);

        // ring

        bounds = DialShapes.bounds2;
        // The ring box: 64 by 64, the floored offsets plus 64 for the right edge. That matches the
        // ring's outer diameter on a 70-pixel square.
        t0 = drawBounds.left + (float) Math.floor(offsetWidth(drawBounds, 64.0F, 0.5F, 0.5F));
        t1 = drawBounds.top + (float) Math.floor(offsetHeight(drawBounds, 64.0F, 0.5F, 0.5F));
        t2 = drawBounds.left + (float) Math.floor(offsetWidth(drawBounds, 64.0F, 0.5F, 0.5F)) + 64.0F;
        // setRectFromSum3 receives the left, top and right edges ready-made, plus the top pieces
        // and 64.
        setRectFromSum3(drawBounds.top, (float) Math.floor(offsetHeight(drawBounds, 64.0F, 0.5F, 0.5F)), 64.0F, bounds, t0, t1, t2);

        path = DialShapes.path2;
        path.reset();
        x = scaledWidth(drawBounds, 0.5F, drawBounds.left);
        // The same two-contour ring as drawIcon: counterclockwise at radius 0.42143, then
        // clockwise at 0.45714, leaving a 2.5-pixel band on 70 pixels.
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
        // Ends the inner circle before the outer one starts at the right.
        path.close();
        x = scaledWidth(drawBounds, 0.95714F, drawBounds.left);
        // The outer, clockwise contour begins at x 0.95714, y 0.5.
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
        // Ends the outer circle and hands paint0 and flag 1 to the helper.
        closeAndReset(path, paint0, 1);

        // The second layer pair. Its config and colour are the same as the glyph's.
        canvas.saveLayerAlpha(null, 255, SAVE_FLAGS);

        t0 = shadow.offsetX;
        t1 = shadow.offsetY;
        canvas.translate(t0, t1);

        // This copy also drops the SRC_IN mode set on paint1 for the glyph, because set replaces
        // every attribute with paint0's.
        paint1.set(paint0);
        shadow.applyTo(paint1);
        canvas.drawPath(path, paint1);

        // Set again after the copy, which replaced it.
        paint1.setXfermode(blendModes.srcInMode);
        canvas.saveLayer(null, paint1, SAVE_FLAGS);

        clearCanvas(canvas, shadow.color);

        paint0.setStyle(Paint.Style.FILL);

        // The ring in the same colour as the glyph.
        paint0.setColor(shadowColor);
        canvas.drawPath(path, paint0);

        return bitmap;
    }

    /////////////////////////////////////////////////////////////////////////
    // Types
    /////////////////////////////////////////////////////////////////////////

    /**
     * <p>
     * Responsible for rendering the app icons in certain colors
     *
     */
    public static class OrangeShapes {
        /**
         * A paint with eight numbered rectangle/path pairs, then separate bounds fields and one
         * more path.
         */
        public static Paint paint=new Paint();
        public static RectF rect1=new RectF();
        public static Path path1=new Path();
        public static RectF rect2=new RectF();
        public static Path path2=new Path();
        public static RectF rect3=new RectF();
        public static Path path3=new Path();
        public static RectF rect4=new RectF();
        public static Path path4=new Path();
        public static RectF rect5=new RectF();
        public static Path path5=new Path();
        public static RectF rect6=new RectF();
        public static Path path6=new Path();
        public static RectF rect7=new RectF();
        public static Path path7=new Path();
        public static RectF rect8=new RectF();
        public static Path path8=new Path();
        /**
         * These bounds fields are objects distinct from rect1 to rect8 above.
         */
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF bounds2 = new RectF();
        public static RectF bounds3 = new RectF();
        public static RectF bounds4 = new RectF();
        public static RectF bounds5 = new RectF();
        public static RectF bounds6 = new RectF();
        public static RectF bounds7 = new RectF();
        public static RectF bounds8 = new RectF();
    }

    /**
     * A paint with one numbered rectangle/path pair and an unnumbered pair.
     */
    public static class ClipShapes {
        public static Paint paint=new Paint();
        public static RectF rect1=new RectF();
        public static Path path1=new Path();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
    }

    /**
     * Holder for renderOrangeIcon: the paint and rect1/path1 to rect4/path4, one pair per bar in
     * drawing order.
     */
    public static class FlagShapes {
        public static Paint paint=new Paint();
        public static RectF rect1=new RectF();
        public static Path path1=new Path();
        public static RectF rect2=new RectF();
        public static Path path2=new Path();
        public static RectF rect3=new RectF();
        public static Path path3=new Path();
        public static RectF rect4=new RectF();
        public static Path path4=new Path();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF bounds2 = new RectF();
        public static RectF bounds3 = new RectF();
        public static RectF bounds4 = new RectF();
    }

    /**
     * Holder for renderGreenIcon2: the paint and rect1/path1 to rect7/path7, one pair per bar in
     * drawing order.
     */
    public static class BoxShapes {
        public static Paint paint=new Paint();
        public static RectF rect1=new RectF();
        public static Path path1=new Path();
        public static RectF rect2=new RectF();
        public static Path path2=new Path();
        public static RectF rect3=new RectF();
        public static Path path3=new Path();
        public static RectF rect4=new RectF();
        public static Path path4=new Path();
        public static RectF rect5=new RectF();
        public static Path path5=new Path();
        public static RectF rect6=new RectF();
        public static Path path6=new Path();
        public static RectF rect7=new RectF();
        public static Path path7=new Path();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF bounds2 = new RectF();
        public static RectF bounds3 = new RectF();
        public static RectF bounds4 = new RectF();
        public static RectF bounds5 = new RectF();
        public static RectF bounds6 = new RectF();
        public static RectF bounds7 = new RectF();
    }

    /**
     * Draws four orange (255, 149, 0) bars into a new bitmap: two horizontal ones and two slanted
     * ones that cross both, forming a # sign. The fractions match fixed pixels on a 160-pixel
     * square, and each bar is 0.05 of the size, 8 pixels, thick.
     */
    public static Bitmap renderOrangeIcon(PointF pageSize) {
        // Opaque orange (255, 149, 0), used for all four bars.
        int orange=Color.argb(255, 255, 149, 0);
        Bitmap result = Bitmap.createBitmap(
                (int) pageSize.x, (int) pageSize.y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        RectF rect = new RectF(0,0,pageSize.x,pageSize.y);

        // The same FlagShapes.paint is fetched again before each bar. Reassigning p changes
        // nothing, because it is always the same object.
        Paint p = FlagShapes.paint;
        RectF bounds = FlagShapes.rect1;
        // Floored fractions 0.15625 to 0.84375 and 0.3375 to 0.3875. On 160 pixels that is 25 to
        // 135 and 54 to 62.
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.15625f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.3375f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.84375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.3875f,0.5f)));
        Path path=FlagShapes.path1;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        // The path runs along the rectangle's edges. lineToAndClose also receives the paint and
        // flag 1.
        DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(orange);
        c.drawPath(path,p);

        p = FlagShapes.paint;
        bounds = FlagShapes.rect2;
        // The second horizontal bar, 0.61875 to 0.66875 down: 99 to 107 on 160 pixels.
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.15625f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.61875f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.84375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.66875f,0.5f)));
        path=FlagShapes.path2;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(orange);
        c.drawPath(path,p);

        p = FlagShapes.paint;
        bounds = FlagShapes.rect3;
        // 41.5 to 70.5 and 16.5 to 144.5. On 160 pixels these are the slanted bar's fractions
        // 0.25938, 0.44062, 0.10312 and 0.90312.
        bounds.set(rect.left+41.5f,
                rect.top+16.5f,
                rect.left+70.5f,
                rect.top+144.5f);
        path=FlagShapes.path3;
        path.reset();
        // A parallelogram leaning right. Its lower end spans x 0.25938 to 0.30938 and its upper
        // end x 0.39063 to 0.44062, 0.05 wide at both.
        DrawHelper.moveToScaled(rect, 0.88979f, rect.top, path, DrawHelper.scaledWidth(rect, 0.25938f, rect.left));
        DrawHelper.lineToScaled(rect, 0.90312f, rect.top, path, DrawHelper.scaledWidth(rect, 0.30938f, rect.left));
        DrawHelper.lineToScaled(rect, 0.11646f, rect.top, path, DrawHelper.scaledWidth(rect, 0.44062f, rect.left));
        DrawHelper.lineToScaled(rect, 0.10312f, rect.top, path, DrawHelper.scaledWidth(rect, 0.39063f, rect.left));
        DrawHelper.lineToCloseAndReset(rect, 0.88979f, rect.top, path, DrawHelper.scaledWidth(rect, 0.25938f, rect.left), p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(orange);
        c.drawPath(path,p);

        p = FlagShapes.paint;
        bounds = FlagShapes.rect4;
        // 89 to 118 and 16 to 144, the second slanted bar 47.5 pixels (0.29687 of 160) to the
        // right of the first.
        bounds.set(rect.left+89f,
                rect.top+16f,
                rect.left+118f,
                rect.top+144f);
        path=FlagShapes.path4;
        path.reset();
        // The same lean and width as the first slanted bar, starting at x 0.55625.
        DrawHelper.moveToScaled(rect, 0.88667f, rect.top, path, DrawHelper.scaledWidth(rect, 0.55625f, rect.left));
        DrawHelper.lineToScaled(rect, 0.9f, rect.top, path, DrawHelper.scaledWidth(rect, 0.60625f, rect.left));
        DrawHelper.lineToScaled(rect, 0.11333f, rect.top, path, DrawHelper.scaledWidth(rect, 0.7375f, rect.left));
        DrawHelper.lineToScaled(rect, 0.1f, rect.top, path, DrawHelper.scaledWidth(rect, 0.6875f, rect.left));
        DrawHelper.lineToCloseAndReset(rect, 0.88667f, rect.top, path, DrawHelper.scaledWidth(rect, 0.55625f, rect.left), p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(orange);
        c.drawPath(path,p);

        return result;
    }

    /**
     * Draws seven green (76, 217, 100) bars that join into a staircase rising to the right.
     * Horizontal and vertical bars alternate, each 0.05 of the size thick, and each overlaps the
     * next on a 0.05 square, so the line has no gaps. On 160 pixels the bars are 8 pixels thick.
     */
    public static Bitmap renderGreenIcon2(PointF pageSize) {
        // Opaque green (76, 217, 100), the same value as renderGreenIcon's checkmark.
        int green=Color.argb(255, 76, 217, 100);
        Bitmap result = Bitmap.createBitmap(
                (int) pageSize.x, (int) pageSize.y, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(result);
        RectF rect = new RectF(0,0,pageSize.x,pageSize.y);

        Paint p = BoxShapes.paint;
        RectF bounds = BoxShapes.rect1;
        // The bottom step: x 0.05625 to 0.325, y 0.775 to 0.825. On 160 pixels that is 9 to 52 and
        // 124 to 132.
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.05625f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.775f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.325f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.825f,0.5f)));
        Path path=BoxShapes.path1;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect2;
        // The first riser: x 0.275 to 0.325, from y 0.825 up to 0.575. It shares its lower right
        // 0.05 square with the bar before.
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect, 0.275f, 0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.575f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.325f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.825f,0.5f)));
        path=BoxShapes.path2;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect3;
        // The second tread at y 0.575 to 0.625, from x 0.275 to 0.54375.
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.275f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.575f,0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.54375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.625f,0.5f)));
        path=BoxShapes.path3;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect4;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.49375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect, 0.375f, 0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.54375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.625f,0.5f)));
        path=BoxShapes.path4;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect5;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect, 0.49375f, 0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect, 0.375f, 0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.74375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.425f,0.5f)));
        path=BoxShapes.path5;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect6;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect, 0.69375f, 0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect, 0.175f, 0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.74375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.425f,0.5f)));
        path=BoxShapes.path6;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        p = BoxShapes.paint;
        bounds = BoxShapes.rect7;
        bounds.set(rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect, 0.69375f, 0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect, 0.175f, 0.5f)),
                rect.left+(float)Math.floor(DrawHelper.scaledWidth(rect,0.94375f,0.5f)),
                rect.top+(float)Math.floor(DrawHelper.scaledHeight(rect,0.225f,0.5f)));
        path=BoxShapes.path7;
        path.reset();
        path.moveTo(bounds.left,bounds.top);
        path.lineTo(bounds.right, bounds.top);
        path.lineTo(bounds.right, bounds.bottom);
        DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, p, 1);
        p.setStyle(Paint.Style.FILL);
        p.setColor(green);
        c.drawPath(path,p);

        return result;
    }

    // Shared paint, bounds and path holders of the icon renderer, plus the renderIcon method
    // that draws one icon bitmap from them.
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
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
        public static RectF bounds6 = new RectF();
        public static Path outline6 = new Path();
    }

    public static Bitmap imageOfTimer(PointF baseSize, boolean selected) {
        Bitmap bm = Bitmap.createBitmap((int) baseSize.x, (int) baseSize.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);

        RectF box = new RectF(0, 0, baseSize.x, baseSize.y);
        Paint paint = GridShapes.paint;

        int selectedColor = Color.argb(200, 0, 90, 220);
        int normalColor = Color.argb(255, 200, 200, 200);

        int color = selected ? selectedColor : normalColor;

        // BASE FRAME

        RectF p1Mask = GridShapes.p1Mask;
        float left = box.left;
        float top = box.top;
        p1Mask.set(26.42f + left, 37.74f + top, left + 173.58f, top + 184.91f);

        Path p1 = GridShapes.p1MaskPath;
        p1.reset();

        // Outer edge of the ring
        float startX = DrawHelper.scaledWidth(box, 0.5f, box.left);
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
        paint.setColor(color);
        // Draw
        canvas.drawPath(p1, paint);

        // Small rounded button on top

        RectF p2Mask = GridShapes.p2Mask;
        p2Mask.set(box.left + (float) Math.floor(DrawHelper.scaledWidth(box, 0.37f, 0.5f)),
                box.top + (float) Math.floor(DrawHelper.scaledHeight(box, 0.045f, 0.5f)),
                box.left + (float) Math.floor(DrawHelper.scaledWidth(box, 0.625f, 0.5f)),
                box.top + (float) Math.floor(DrawHelper.scaledHeight(box, 0.18f, 0.5f)));

        Path p2 = GridShapes.p2MaskPath;

        p2.reset();
        p2.addRoundRect(p2Mask, 1.0f, 1.0f, Path.Direction.CW);

        // Paint
        paint.reset();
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

        DrawHelper.addOvalAndReset(p3, p3Mask, Path.Direction.CW, paint, Paint.ANTI_ALIAS_FLAG);

        // Paint
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(color);
        // Draw
        canvas.drawPath(p3, paint);

        // Upper-right needle

        float p4TriangleSize = 28.30f;
        float p4TopAdjustY = 0.91f;

        RectF p4Mask = GridShapes.p4Mask;
        float p4Left = box.left + (float) Math.floor(DrawHelper.offsetWidth(box, p4TriangleSize, 0.58242f, 0.5f));
        float p4Top = box.top + (float) Math.floor(DrawHelper.offsetHeightBy(box, p4TriangleSize, 0.49451f, 0.41f)) + p4TopAdjustY;
        float p4Right = box.left + (float) Math.floor(DrawHelper.offsetWidth(box, p4TriangleSize, 0.58242f, 0.5f)) + p4TriangleSize;
        DrawHelper.setRectFromSum(box.top, (float) Math.floor(DrawHelper.offsetHeightBy(box, p4TriangleSize, 0.49451f, 0.41f)),
                p4TopAdjustY, p4TriangleSize, p4Mask, p4Left, p4Top, p4Right);

        Path p4 = GridShapes.p4MaskPath;
        p4.reset();

        float p4StartX = DrawHelper.scaledWidth(box, 0.5f, box.left);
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
        float p5Left = box.left + (float) Math.floor(DrawHelper.offsetWidth(box, p5TriangleSize, 0.3908f, 0.35f)) + 0.15f;
        float p5Top = box.top + (float) Math.floor(DrawHelper.offsetHeight(box, p5TriangleSize, 0.45977f, 0.03f)) + 0.47f;
        float p5Right = DrawHelper.sumOfFour(box.left,
                (float) Math.floor(DrawHelper.offsetWidth(box, p5TriangleSize, 0.3908f, 0.35f)), 0.15f, p5TriangleSize);
        DrawHelper.setRectFromSum(box.top, (float) Math.floor(DrawHelper.offsetHeight(box, p5TriangleSize, 0.45977f, 0.03f)),
                0.47f, p5TriangleSize, p5Mask, p5Left, p5Top, p5Right);

        Path p5 = GridShapes.p5MaskPath;
        p5.reset();

        float p5StartX = DrawHelper.scaledWidth(box, 0.5f, box.left);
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

        if (selected) {
            // Line2: Bottom
            float p7x1 = DrawHelper.scaledWidth(box, 0.045f, 0.5f);
            float p7yHeight = DrawHelper.scaledHeight(box, 0.955f, 0.5f);
            float p7x1Oriented = DrawHelper.scaledWidth(box, 0.945f, 0.5f);
            float p7y1HeightV2 = DrawHelper.scaledHeight(box, 0.970f, 0.5f);

            RectF p7Mask = GridShapes.p7Mask;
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
            paint.setColor(selectedColor);
            // Draw
            canvas.drawPath(p7, paint);
        }

        return bm;
    }

    public static class DrawCache {
        public static Paint fillPaint = new Paint();
        public static Paint layerPaint = new Paint();

        public static BlurShadowConfig darkShadow = new BlurShadowConfig();
        public static BlurShadowConfig lightShadow = new BlurShadowConfig();

        public static RectF bounds = new RectF();
        public static Path framePath = new Path();

        public static RectF bodyRect = new RectF();
        public static Path bodyPath = new Path();

        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();

        public static RectF bounds4 = new RectF();
        public static Path linePath = new Path();
        public static Paint paint0 = new Paint();
        public static Paint paint1 = new Paint();
        public static BlurShadowConfig shape0 = new BlurShadowConfig();
        public static BlurShadowConfig shape1 = new BlurShadowConfig();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
    }

    public static Bitmap imageOfMovie(PointF size, boolean isCenter, boolean hasArrow, boolean addLast) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        int transparentBgColor = Color.argb(0, 255, 255, 255);
        int centerHoleColor = Color.argb(128, 128, 128, 128);
        int whiteColor = Color.argb(255, 255, 255, 255);
        int layer1ContentColor = Color.argb(255, 200, 200, 200);

        RectF layer1ContentBounds = new RectF(0f, 0f, size.x, size.y);
        Paint paint = DrawCache.fillPaint;

        BlurShadowConfig layer1Shadow = DrawCache.darkShadow;
        layer1Shadow.update(ColorUtils.withAlpha(Color.BLACK, 0), 3.0f, 3.0f, 5.0f);

        BlurShadowConfig layer2Shadow = DrawCache.lightShadow;
        layer2Shadow.update(whiteColor, 0, 0, 5.0f);

        int layer2ContentColor = hasArrow ? whiteColor : layer1ContentColor;
        BlurShadowConfig shadow = hasArrow ? layer2Shadow : layer1Shadow;
        int layer1BgColor = isCenter ? transparentBgColor : centerHoleColor;

        RectF bounds = DrawCache.bounds;
        final float margin = 0.075f;
        bounds.set(
                layer1ContentBounds.left + (float) Math.floor(DrawHelper.scaledWidth(layer1ContentBounds, margin, 0.5f)),
                layer1ContentBounds.top + (float) Math.floor(DrawHelper.scaledHeight(layer1ContentBounds, margin, 0.5f)),
                layer1ContentBounds.left + (float) Math.floor(DrawHelper.scaledWidth(layer1ContentBounds, 1 - margin, 0.5f)),
                layer1ContentBounds.top + (float) Math.floor(DrawHelper.scaledHeight(layer1ContentBounds, 1 - margin, 0.5f))
        );

        Path framePath = DrawCache.framePath;
        framePath.reset();

        DrawHelper.addOvalAndReset(
                framePath,
                bounds,
                Path.Direction.CW,
                paint,
                1
        );

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer1BgColor);
        canvas.drawPath(framePath, paint);

        /**
         * //三角形
         */
        RectF bodyRect = DrawCache.bodyRect;
        bodyRect.set(
                layer1ContentBounds.left + 70.29f,
                layer1ContentBounds.top + 44.57f,
                layer1ContentBounds.left + 97.71f,
                layer1ContentBounds.top + 73.71f
        );
        Path bodyPath = DrawCache.bodyPath;
        bodyPath.reset();

        DrawHelper.moveToScaled(layer1ContentBounds, 0.37143f, layer1ContentBounds.top, bodyPath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.81429f, layer1ContentBounds.left));
        DrawHelper.lineToScaled(layer1ContentBounds, 0.61429f, layer1ContentBounds.top, bodyPath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.81429f, layer1ContentBounds.left));
        DrawHelper.lineToScaled(layer1ContentBounds, 0.49614f, layer1ContentBounds.top, bodyPath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.58571f, layer1ContentBounds.left));
        DrawHelper.lineToCloseAndReset(layer1ContentBounds, 0.37143f, layer1ContentBounds.top, bodyPath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.81429f, layer1ContentBounds.left), paint, 1);

        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);

        Paint layerPaint = DrawCache.layerPaint;
        layerPaint.set(paint);
        shadow.applyTo(layerPaint);

        canvas.drawPath(bodyPath, layerPaint);
        layerPaint.setXfermode(blendModes.srcInMode);
        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);

        DrawHelper.clearCanvas(canvas, shadow.color);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer2ContentColor);
        canvas.drawPath(bodyPath, paint);

        if (addLast) {
            float vPadding = 0.36f;
            float bottomCd = 0.14f;

            RectF bounds3 = DrawCache.bounds3;
            float circleLeft = layer1ContentBounds.left
                    + (float) Math.floor(DrawHelper.offsetWidth(layer1ContentBounds, 109.71f, 0.5f, vPadding)) + bottomCd;
            float circleTop = layer1ContentBounds.top
                    + (float) Math.floor(DrawHelper.offsetHeight(layer1ContentBounds, 109.71f, 0.5f, vPadding)) + bottomCd;
            float circleRight = DrawHelper.sumOfFour(layer1ContentBounds.left,
                    (float) Math.floor(DrawHelper.offsetWidth(layer1ContentBounds, 109.71f, 0.5f, vPadding)), bottomCd,
                    109.71f);
            DrawHelper.setRectFromSum(layer1ContentBounds.top,
                    (float) Math.floor(DrawHelper.offsetHeight(layer1ContentBounds, 109.71f, 0.5f, vPadding)), bottomCd,
                    109.71f, bounds3, circleLeft, circleTop, circleRight);

            Path outline3 = DrawCache.outline3;
            outline3.reset();

            DrawHelper.moveToScaled(layer1ContentBounds, 0.07857f, layer1ContentBounds.top, outline3,
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left));
            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.46025f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.07857f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.42179f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.08407f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.38533f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.09436f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.34215f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.10654f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.30178f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.12544f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.26542f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.14984f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.15273f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.22549f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.07857f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.35408f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.07857f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.5f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.07857f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.73275f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.26725f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.92143f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.92143f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.73275f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.92143f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.92143f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.73275f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.92143f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.5f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.92143f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.26725f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.73275f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.07857f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.07857f, layer1ContentBounds.top)
            );
            outline3.close();

            DrawHelper.moveToScaled(layer1ContentBounds, 0.5f, layer1ContentBounds.top, outline3,
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.95714f, layer1ContentBounds.left));

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.95714f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.75247f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.75247f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.95714f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.95714f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.24753f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.95714f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.04286f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.75247f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.04286f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.5f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.04286f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.34172f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.1233f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.20222f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.24554f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.12017f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.28052f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.09669f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.31892f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.07791f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.35984f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.06474f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.40401f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.05053f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.45111f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.04286f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.5f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.04286f, layer1ContentBounds.top)
            );

            outline3.cubicTo(
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.75247f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.04286f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.95714f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.24753f, layer1ContentBounds.top),
                    DrawHelper.scaledWidth(layer1ContentBounds, 0.95714f, layer1ContentBounds.left),
                    DrawHelper.scaledHeight(layer1ContentBounds, 0.5f, layer1ContentBounds.top)
            );
            DrawHelper.closeAndReset(
                    outline3,
                    paint,
                    1
            );


            canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
            canvas.translate(shadow.offsetX, shadow.offsetY);

            layerPaint.set(paint);
            shadow.applyTo(layerPaint);

            canvas.drawPath(outline3, layerPaint);
            layerPaint.setXfermode(blendModes.srcInMode);

            canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
            DrawHelper.clearCanvas(canvas, shadow.color);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(layer2ContentColor);
            canvas.drawPath(outline3, paint);

            /**
             * 圆形 end
             */
        }

        // 圆角矩形
        RectF bounds4 = DrawCache.bounds4;
        float centerHPadding = 0.31111f;
        float leftMargin = (float) Math.floor(DrawHelper.offsetWidth(layer1ContentBounds, 42.86f, centerHPadding, 0.5f));
        float m = 0.57f;
        float topOffset = (float) Math.floor(DrawHelper.offsetHeightBy(layer1ContentBounds, 53.14f, 0.48718f, 0.07f));
        DrawHelper.setRectFromSum(layer1ContentBounds.top, topOffset, m, 53.14f, bounds4,
                layer1ContentBounds.left + leftMargin,
                layer1ContentBounds.top + topOffset + m,
                layer1ContentBounds.left + leftMargin + 42.86f);

        Path linePath = DrawCache.linePath;
        linePath.reset();

        DrawHelper.moveToScaled(layer1ContentBounds, 0.27424f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.52843f, layer1ContentBounds.left));
        DrawHelper.lineToScaled(layer1ContentBounds, 0.27464f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.53008f, layer1ContentBounds.left));

        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.54116f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27867f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.5499f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.28741f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55393f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.29849f, layer1ContentBounds.top)
        );
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.30865f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.31808f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.33694f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.64877f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.66764f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55714f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.67707f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55434f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.68557f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.68722f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.55393f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.5499f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.69831f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.54116f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.70704f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.53008f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71108f, layer1ContentBounds.top)
        );
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.51993f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.51049f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.49163f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.71429f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.26551f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.24665f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.23722f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71429f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.22871f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.71148f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.71108f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.22706f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.21598f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.70704f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20725f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.69831f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20321f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.68722f, layer1ContentBounds.top)
        );
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.67707f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.66764f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.64877f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.33694f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.31808f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.2f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.30865f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20281f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.30014f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.29849f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20321f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.20725f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.28741f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.21598f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27867f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.22706f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27464f, layer1ContentBounds.top)
        );
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.23722f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.24665f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.26551f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top)
        );
        DrawHelper.lineToScaled(layer1ContentBounds, 0.27143f, layer1ContentBounds.top, linePath,
                DrawHelper.scaledWidth(layer1ContentBounds, 0.49163f, layer1ContentBounds.left));
        linePath.cubicTo(
                DrawHelper.scaledWidth(layer1ContentBounds, 0.51049f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.51993f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27143f, layer1ContentBounds.top),
                DrawHelper.scaledWidth(layer1ContentBounds, 0.52843f, layer1ContentBounds.left),
                DrawHelper.scaledHeight(layer1ContentBounds, 0.27424f, layer1ContentBounds.top)
        );
        DrawHelper.closeAndReset(linePath, paint, 1);


        canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        canvas.translate(shadow.offsetX, shadow.offsetY);

        layerPaint.set(paint);
        shadow.applyTo(layerPaint);

        canvas.drawPath(linePath, layerPaint);
        layerPaint.setXfermode(blendModes.srcInMode);

        canvas.saveLayer(null, layerPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(canvas, shadow.color);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layer2ContentColor);
        canvas.drawPath(linePath, paint);


        return bitmap;
    }
    /**
     * Every shape is built in static Paint, Path and RectF objects that all calls share, so state left
     * by one call carries into the next. That is why each block resets its path and sets style and
     * colour before drawing, and why two threads must not draw at once.
     */
    // 各图标绘制时复用的 Paint、边界与路径
    public static class PropertyIconCache {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path path = new Path();
    }
    public static class CacheForFocusStack {
        public static Paint paint = new Paint();
        public static RectF handleRect = new RectF();
        public static Path handlePath = new Path();
        public static RectF ringRect = new RectF();
        public static Path ringPath = new Path();
    }
    public static class settingsIcon {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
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
    public static class nudgeLeftIcon {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static BlurShadowConfig shadow = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
    }
    public static class BadgeShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
    }
    public static class nudgeUpIcon {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static BlurShadowConfig shadow = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
    }
    public static class CornerShapes {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path path = new Path();
        public static RectF bounds2 = new RectF();
        public static Path path2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path path3 = new Path();
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static Path outline2 = new Path();
    }
    public static class nudgeRightIcon {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static BlurShadowConfig shadow = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
    }
    public static class nudgeDownIcon {
        public static Paint paint = new Paint();
        public static Paint paint2 = new Paint();
        public static BlurShadowConfig shadow = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
    }
    public static class Arc {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
    }
    public static Bitmap drawRedIcon(PointF size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final RectF bound = new RectF(0, 0, size.x, size.y);
        final Paint paint = BadgeShapes.paint;
        final RectF bounds = BadgeShapes.bounds;
        final int p1Size = Color.argb(255, 255, 59, 48);
        {
            {
                bounds.set(bound.left + 19, bound.top + 18, bound.left + 83, bound.top + 82);
                Path path = BadgeShapes.outline;
                path.reset();

                DrawHelper.moveToScaled(bound, 0.74f, bound.top, path, DrawHelper.scaledWidth(bound, 0.19f, bound.left));
                DrawHelper.lineToScaled(bound, 0.18f, bound.top, path, DrawHelper.scaledWidth(bound, 0.75f, bound.left));
                DrawHelper.lineToScaled(bound, 0.26f, bound.top, path, DrawHelper.scaledWidth(bound, 0.83f, bound.left));
                DrawHelper.lineToScaled(bound, 0.82f, bound.top, path, DrawHelper.scaledWidth(bound, 0.27f, bound.left));
                DrawHelper.lineToCloseAndReset(bound, 0.74f, bound.top, path, DrawHelper.scaledWidth(bound, 0.19f, bound.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(p1Size);
                canvas.drawPath(path, paint);
            }

            {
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
    public static Bitmap drawGrayIcon(PointF size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final RectF bound = new RectF(0, 0, size.x, size.y);
        final Paint paint = Arc.paint;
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
                DrawHelper.lineToScaled(bound, 0.5644f, bound.top, path, DrawHelper.scaledWidth(bound, 0.53193f, bound.left));
                DrawHelper.lineToScaled(bound, 0.5644f, bound.top, path, DrawHelper.scaledWidth(bound, 0.46345f, bound.left));
                DrawHelper.lineToCloseAndReset(bound, 0.5644f, bound.top, path, DrawHelper.scaledWidth(bound, 0.46345f, bound.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, p2Size, canvas, path, paint);

                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                paint.setStrokeWidth(1f);
                canvas.save();
                paint.setStyle(Paint.Style.STROKE);
                DrawHelper.drawColoredPath(paint, p1Size, canvas, path, paint);
            }

            {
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
    public static Bitmap drawDefaultIcon(PointF size) {
        Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        final RectF bound = new RectF(0, 0, size.x, size.y);
        drawIcon(canvas, bound);
        return bitmap;
    }
    public static class ComplexIconPaths {
        public static Paint fillPaint = new Paint();
        public static Paint strokePaint = new Paint();
        public static BlurShadowConfig glow = new BlurShadowConfig();
        public static RectF boxBounds = new RectF();
        public static Path boxPath = new Path();
        public static RectF squareBounds = new RectF();
        public static Path squarePath = new Path();
        public static RectF diamondBounds = new RectF();
        public static Path diamondPath = new Path();
        public static RectF hexagonBounds = new RectF();
        public static Path hexagonPath = new Path();
        public static RectF octagonBounds = new RectF();
        public static Path octagonPath = new Path();
        public static RectF clockFaceBounds = new RectF();
        public static Path clockFacePath = new Path();
        public static RectF shieldBounds = new RectF();
        public static Path shieldPath = new Path();
        public static RectF eyeBounds = new RectF();
        public static Path eyePath = new Path();
        public static RectF flagPoleBounds = new RectF();
        public static Path flagPolePath = new Path();
    }
    public static class LabelIconPaths {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static TextPaint paint1 = new TextPaint();
        public static TextLayoutCache layout0 = new TextLayoutCache();
    }
    public static class TIFFIcon {
        public static Paint paint = new Paint();
        public static RectF rect = new RectF();
        public static Path rectPath = new Path();
        public static TextPaint textPaint = new TextPaint();
        public static TextLayoutCache textLayout = new TextLayoutCache();
    }
    public static class Cross {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
    }
    public static class TallShapes {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
    }
    public static class AdvancedIconCache {
        public static Paint paint = new Paint();
        public static RectF frame = new RectF();
        public static Path path = new Path();
    }
    public static class Spot {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class Dot {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class AltTabIconPaths {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class ComposedShapes {
        public static Paint paint0 = new Paint();
        public static Paint paint1 = new Paint();
        public static BlurShadowConfig shape0 = new BlurShadowConfig();
        public static BlurShadowConfig shape1 = new BlurShadowConfig();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();

        public static Paint getPaint() {
            return IconRenderer2.ComposedShapes.paint0;
        }

        public static BlurShadowConfig getPaint2() {
            return IconRenderer2.ComposedShapes.shape0;
        }

        public static BlurShadowConfig getShape() {
            return IconRenderer2.ComposedShapes.shape1;
        }

        public static RectF getShape2() {
            return IconRenderer2.ComposedShapes.bounds0;
        }

        public static Path getBounds() {
            return IconRenderer2.ComposedShapes.outline0;
        }

        public static Paint getOutline() {
            return IconRenderer2.ComposedShapes.paint1;
        }

        public static RectF getBounds2() {
            return IconRenderer2.ComposedShapes.bounds1;
        }

        public static Path getOutline2() {
            return IconRenderer2.ComposedShapes.outline1;
        }

        public static RectF getBounds3() {
            return IconRenderer2.ComposedShapes.bounds2;
        }

        public static Path getOutline3() {
            return IconRenderer2.ComposedShapes.outline2;
        }

        public static RectF getBounds4() {
            return IconRenderer2.ComposedShapes.bounds3;
        }

        public static Path getOutline4() {
            return IconRenderer2.ComposedShapes.outline3;
        }
    }
    public static class ScaledIconPaths {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class zoomBarIcon {
        public static Paint paint = new Paint();
        public static RectF bounds = new RectF();
        public static Path outline = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
        public static RectF bounds6 = new RectF();
        public static Path outline6 = new Path();
    }
}
