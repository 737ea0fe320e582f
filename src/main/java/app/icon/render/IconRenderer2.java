package app.icon.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import app.draw.DrawHelper;

/**
 * Static drawing code for one icon. It holds no per-instance state, and every call rebuilds its
 * paths and colors from the arguments.
 */
public class IconRenderer2 {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new BlurShadowConfig(Color.DKGRAY, 0f, 0f, 5f);
    }

    /**
     * Draws one of two glyphs, then a filled circle, then a ring, all placed by fractions of
     * bounds. selected chooses the glyph; the two if-blocks are complementary, so exactly one
     * runs. tracked chooses the icon color and the shadow config. activated only chooses the
     * circle's color. The glyph and the ring each go through the same steps: a shadow drawn in a
     * shifted layer, a SRC_IN layer given the shadow color, then the shape filled in the icon
     * color.
     */
    public static void drawIcon(Canvas canvas, RectF bounds, boolean activated, boolean tracked, boolean selected) {
        // One paint serves every shape, so style and color are set again right before each fill
        // rather than relying on what an earlier shape left.
        Paint p = ComposedShapes.getPaint();
        // Untracked glyphs and ring use opaque light gray (200, 200, 200).
        int color_iconDisabled = Color.argb(255, 200, 200, 200);
        // Tracked glyphs and ring use opaque white.
        int color_iconActivated = Color.argb(255, 255, 255, 255);
        // Alpha 0: when activated, the background circle is drawn fully transparent.
        int color_iconReversed = Color.argb(0, 255, 255, 255);
        // Otherwise the circle is mid-gray at half alpha (128 of 255).
        int iconDownloadsColor = Color.argb(128, 128, 128, 128);

        // Both shadow configs are updated in place on every call, so whatever they held before is
        // overwritten here.
        BlurShadowConfig iconShadowDk2 = ComposedShapes.getPaint2();
        // Shadow for untracked icons, built with 3f, 3f, 5f.
        iconShadowDk2.update(ColorUtil.withAlpha(Color.BLACK, 0), 3f, 3f, 5f);
        BlurShadowConfig iconShadowLt2 = ComposedShapes.getShape();
        // Shadow for tracked icons, white, built with 0f, 0f, 5f.
        iconShadowLt2.update(Color.WHITE, 0f, 0f, 5f);

        int iconColor = tracked ? color_iconActivated : color_iconDisabled;
        // Tracked icons get the white config built with 0f, 0f. All others get the one built with
        // 3f, 3f. This choice drives the shift and the shadow color in every shadow pass below.
        BlurShadowConfig iconShadowDk = tracked ? iconShadowLt2 : iconShadowDk2;
        // activated affects only this color; the glyph and ring ignore it.
        int backgroundColor = activated ? color_iconReversed : iconDownloadsColor;

        // 非選択時の図形
        if (!selected) {
            RectF sb = ComposedShapes.getShape2();
            // 8 + 3 + 1 = 12, the left inset that the next line uses twice.
            float s = 8f + 3 + 1;
            // With s = 12 this rect runs from left+12 to left+59 and from top+23 to top+47, so it
            // is 47 by 24.
            sb.set(bounds.left + s, bounds.top + 23, bounds.left + 47 + s, bounds.top + 47);
            Path b = ComposedShapes.getBounds();
            // reset drops anything already in the path, so the contours below are not appended to
            // earlier ones.
            b.reset();

            // Coordinates are fractions of bounds: each y fraction is paired with bounds.top and
            // each x with bounds.left, so the glyph scales with bounds. This contour starts at
            // (0.1813, 0.66987), and the last curve before close() returns exactly to that point.
            DrawHelper.moveToScaled(bounds, 0.66987f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.1813f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.17820f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66909f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17471f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66787f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17354f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66716f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.17196f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66620f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17142f, bounds.left), DrawHelper.scaledHeight(bounds, 0.62551f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50575f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.17143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35010f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17154f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34546f, bounds.top), DrawHelper.scaledWidth(bounds, 0.17500f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33988f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.18173f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32901f, bounds.top), DrawHelper.scaledWidth(bounds, 0.18571f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32818f, bounds.top), DrawHelper.scaledWidth(bounds, 0.22775f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32892f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.26875f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32963f, bounds.top), DrawHelper.scaledWidth(bounds, 0.27344f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33060f, bounds.top), DrawHelper.scaledWidth(bounds, 0.28346f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34044f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.29088f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34771f, bounds.top), DrawHelper.scaledWidth(bounds, 0.29235f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35133f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33482f, bounds.left), DrawHelper.scaledHeight(bounds, 0.46735f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.35594f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52505f, bounds.top), DrawHelper.scaledWidth(bounds, 0.37337f, bounds.left), DrawHelper.scaledHeight(bounds, 0.57009f, bounds.top), DrawHelper.scaledWidth(bounds, 0.37407f, bounds.left), DrawHelper.scaledHeight(bounds, 0.56879f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.37476f, bounds.left), DrawHelper.scaledHeight(bounds, 0.56750f, bounds.top), DrawHelper.scaledWidth(bounds, 0.39411f, bounds.left), DrawHelper.scaledHeight(bounds, 0.51717f, bounds.top), DrawHelper.scaledWidth(bounds, 0.41708f, bounds.left), DrawHelper.scaledHeight(bounds, 0.45696f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.45554f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35611f, bounds.top), DrawHelper.scaledWidth(bounds, 0.45941f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34688f, bounds.top), DrawHelper.scaledWidth(bounds, 0.46613f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34000f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.47059f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33544f, bounds.top), DrawHelper.scaledWidth(bounds, 0.47627f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33177f, bounds.top), DrawHelper.scaledWidth(bounds, 0.48073f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33056f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.48480f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32946f, bounds.top), DrawHelper.scaledWidth(bounds, 0.50286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32858f, bounds.top), DrawHelper.scaledWidth(bounds, 0.52151f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32858f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.55894f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.56403f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32974f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57023f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33982f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.57369f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34544f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57381f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35046f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57434f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50002f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.57463f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58494f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57439f, bounds.left), DrawHelper.scaledHeight(bounds, 0.65703f, bounds.top), DrawHelper.scaledWidth(bounds, 0.57380f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66023f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.57215f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66920f, bounds.top), DrawHelper.scaledWidth(bounds, 0.56777f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67057f, bounds.top), DrawHelper.scaledWidth(bounds, 0.54087f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67057f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.52119f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67057f, bounds.top), DrawHelper.scaledWidth(bounds, 0.51622f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67002f, bounds.top), DrawHelper.scaledWidth(bounds, 0.51214f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66740f, bounds.top));
            DrawHelper.lineToScaled(bounds, 0.66422f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.50721f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.52435f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.50675f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.38447f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.50628f, bounds.left));

            DrawHelper.lineToScaled(bounds, 0.52381f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.4561f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.42777f, bounds.left), DrawHelper.scaledHeight(bounds, 0.60245f, bounds.top), DrawHelper.scaledWidth(bounds, 0.40447f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66448f, bounds.top), DrawHelper.scaledWidth(bounds, 0.40259f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66621f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.39814f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67033f, bounds.top), DrawHelper.scaledWidth(bounds, 0.39128f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67148f, bounds.top), DrawHelper.scaledWidth(bounds, 0.37147f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67143f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.35177f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67138f, bounds.top), DrawHelper.scaledWidth(bounds, 0.34124f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66930f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33748f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66472f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.33598f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66289f, bounds.top), DrawHelper.scaledWidth(bounds, 0.31298f, bounds.left), DrawHelper.scaledHeight(bounds, 0.59889f, bounds.top), DrawHelper.scaledWidth(bounds, 0.28639f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52250f, bounds.top));
            DrawHelper.lineToScaled(bounds, 0.38362f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23803f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.52392f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23756f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66422f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23709f, bounds.left));

            DrawHelper.lineToScaled(bounds, 0.6674f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23217f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.22832f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66988f, bounds.top), DrawHelper.scaledWidth(bounds, 0.22285f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67065f, bounds.top), DrawHelper.scaledWidth(bounds, 0.20709f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67093f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.19600f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67112f, bounds.top), DrawHelper.scaledWidth(bounds, 0.18440f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67065f, bounds.top), DrawHelper.scaledWidth(bounds, 0.1813f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66987f, bounds.top));
            b.close();

            // Second contour in the same path, lying to the right of the first (x from about 0.649
            // to 0.845). Its final curve returns to this start point, (0.66095, 0.66983).
            DrawHelper.moveToScaled(bounds, 0.66983f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.66095f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.64860f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66673f, bounds.top), DrawHelper.scaledWidth(bounds, 0.64953f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68031f, bounds.top), DrawHelper.scaledWidth(bounds, 0.64953f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50238f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.64953f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39506f, bounds.top), DrawHelper.scaledWidth(bounds, 0.65016f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33974f, bounds.top), DrawHelper.scaledWidth(bounds, 0.65141f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33745f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.65614f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32875f, bounds.top), DrawHelper.scaledWidth(bounds, 0.65815f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.74967f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.82374f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83578f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32894f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83816f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33129f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.84189f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33495f, bounds.top), DrawHelper.scaledWidth(bounds, 0.84360f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34763f, bounds.top), DrawHelper.scaledWidth(bounds, 0.84255f, bounds.left), DrawHelper.scaledHeight(bounds, 0.36374f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.84113f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38555f, bounds.top), DrawHelper.scaledWidth(bounds, 0.84537f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38423f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77698f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38423f, bounds.top));
            DrawHelper.lineToScaled(bounds, 0.38423f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.43090f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47758f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47758f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.77448f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47758f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.83009f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.48288f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.83288f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.83477f, bounds.left), DrawHelper.scaledHeight(bounds, 0.48647f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83566f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49336f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83566f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50430f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.83566f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52040f, bounds.top), DrawHelper.scaledWidth(bounds, 0.83372f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52926f, bounds.top), DrawHelper.scaledWidth(bounds, 0.82962f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53182f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.82843f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53257f, bounds.top), DrawHelper.scaledWidth(bounds, 0.80302f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53319f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77316f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53321f, bounds.top));
            DrawHelper.lineToScaled(bounds, 0.53324f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.59937f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66551f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71887f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66787f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.71385f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.70797f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67064f, bounds.top), DrawHelper.scaledWidth(bounds, 0.66979f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67205f, bounds.top), DrawHelper.scaledWidth(bounds, 0.66095f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66983f, bounds.top));

            // Closes the second contour, which has no close() of its own.
            DrawHelper.closeAndReset(b, p, 1);
            // 影を描き、その形でマスクしてアイコン色で塗る
            canvas.saveLayerAlpha(null, 0xff, Canvas.ALL_SAVE_FLAG);
            // Both the shadow and the icon fill below are drawn in this shifted space, so the fill
            // lands offset by the same amount as the shadow.
            canvas.translate(iconShadowDk.offsetX, iconShadowDk.offsetY);
            Paint vo = ComposedShapes.getOutline();
            // vo takes every setting of p as it stands, including its color, style and xfermode.
            // If the same paint object comes back, this also replaces the SRC_IN left on it by an
            // earlier pass. The shadow settings are then added on top by applyTo.
            vo.set(p);
            iconShadowDk.applyTo(vo);
            canvas.drawPath(b, vo);
            // The mode is set only after the shadow path is drawn, so that draw composites
            // normally. From here on it only controls how the layer opened next merges back.
            // SRC_IN keeps that layer's pixels only where the shadow below has coverage, scaled by
            // the shadow's alpha. If it were set before drawPath, the shadow would be composited
            // into an empty layer and nothing would show.
            vo.setXfermode(Modes.srcInMode);
            canvas.saveLayer(null, vo, Canvas.ALL_SAVE_FLAG);
            // Passes the shadow's color. Whatever this puts in the layer survives only over the
            // shadow, because the layer merges back with SRC_IN.
            DrawHelper.clearCanvas(canvas, iconShadowDk.color);
            // Style and color go on p only now, after vo has copied it, so these changes do not
            // reach the shadow paint already set up. They are set again for every shape because p
            // is shared.
            p.setStyle(Paint.Style.FILL);
            p.setColor(iconColor);
            canvas.drawPath(b, p);
        }
        // 選択時の図形
        if (selected) {
            RectF bl = ComposedShapes.getBounds2();
            // The offsets give left+16 to left+54.39 and top+23 to top+47.13, so it is about 38.39
            // by 24.13.
            bl.set(bounds.left + (8 + 3 + 5), bounds.top + (23), bounds.left + (32 + 22 + 0.39f), bounds.top + (47 + 0.13f));
            // Emptied for the same reason as the non-selected glyph's path.
            Path b = ComposedShapes.getOutline2();
            b.reset();
            DrawHelper.moveToScaled(bounds, 0.67098f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.23292f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.22365f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66603f, bounds.top), DrawHelper.scaledWidth(bounds, 0.22478f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66204f, bounds.top), DrawHelper.scaledWidth(bounds, 0.28147f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49911f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.31048f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41573f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33568f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34412f, bounds.top), DrawHelper.scaledWidth(bounds, 0.33748f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33996f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.34206f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32938f, bounds.top), DrawHelper.scaledWidth(bounds, 0.34802f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32807f, bounds.top), DrawHelper.scaledWidth(bounds, 0.38782f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32889f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.42069f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32956f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42563f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33062f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42945f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33777f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.43054f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33981f, bounds.top), DrawHelper.scaledWidth(bounds, 0.45576f, bounds.left), DrawHelper.scaledHeight(bounds, 0.41105f, bounds.top), DrawHelper.scaledWidth(bounds, 0.48550f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49608f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.54332f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.54469f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66622f, bounds.top), DrawHelper.scaledWidth(bounds, 0.53568f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67087f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.52919f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67422f, bounds.top), DrawHelper.scaledWidth(bounds, 0.48353f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67410f, bounds.top), DrawHelper.scaledWidth(bounds, 0.47544f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67071f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.46955f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66825f, bounds.top), DrawHelper.scaledWidth(bounds, 0.46906f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66719f, bounds.top), DrawHelper.scaledWidth(bounds, 0.45706f, bounds.left), DrawHelper.scaledHeight(bounds, 0.63101f, bounds.top));
            DrawHelper.lineToScaled(bounds, 0.59385f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.44474f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.59390f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.38073f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.59395f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.31672f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.63025f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.30501f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.29555f, bounds.left), DrawHelper.scaledHeight(bounds, 0.65955f, bounds.top), DrawHelper.scaledWidth(bounds, 0.29244f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66710f, bounds.top), DrawHelper.scaledWidth(bounds, 0.28887f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66944f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.28287f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67339f, bounds.top), DrawHelper.scaledWidth(bounds, 0.23966f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67457f, bounds.top), DrawHelper.scaledWidth(bounds, 0.23292f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67098f, bounds.top));
            b.close();
            // This small triangle is traced in the opposite direction to the outline that
            // surrounds it, so non-zero fill leaves it as a hole. Reversing its point order would
            // fill it in.
            DrawHelper.moveToScaled(bounds, 0.53836f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.42755f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.42755f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53605f, bounds.top), DrawHelper.scaledWidth(bounds, 0.38212f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39993f, bounds.top), DrawHelper.scaledWidth(bounds, 0.38089f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39856f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.38025f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39784f, bounds.top), DrawHelper.scaledWidth(bounds, 0.36907f, bounds.left), DrawHelper.scaledHeight(bounds, 0.42931f, bounds.top), DrawHelper.scaledWidth(bounds, 0.35604f, bounds.left), DrawHelper.scaledHeight(bounds, 0.46848f, bounds.top));
            DrawHelper.lineToScaled(bounds, 0.53971f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.33235f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.53971f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.37995f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.40613f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53971f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42755f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53910f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42755f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53836f, bounds.top));
            b.close();
            // Third contour, separate from the other two (x from about 0.585 to 0.777). It is
            // closed by closeAndReset below.
            DrawHelper.moveToScaled(bounds, 0.67160f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.59742f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.58523f, bounds.left), DrawHelper.scaledHeight(bounds, 0.66848f, bounds.top), DrawHelper.scaledWidth(bounds, 0.58614f, bounds.left), DrawHelper.scaledHeight(bounds, 0.68213f, bounds.top), DrawHelper.scaledWidth(bounds, 0.58614f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50328f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.58614f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39541f, bounds.top), DrawHelper.scaledWidth(bounds, 0.58676f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33980f, bounds.top), DrawHelper.scaledWidth(bounds, 0.58800f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33749f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.59267f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32875f, bounds.top), DrawHelper.scaledWidth(bounds, 0.59465f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.68504f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.75819f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77007f, bounds.left), DrawHelper.scaledHeight(bounds, 0.32894f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77243f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33130f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.77611f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33499f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77780f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34773f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77676f, bounds.left), DrawHelper.scaledHeight(bounds, 0.36392f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.77536f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38585f, bounds.top), DrawHelper.scaledWidth(bounds, 0.77955f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38451f, bounds.top), DrawHelper.scaledWidth(bounds, 0.71201f, bounds.left), DrawHelper.scaledHeight(bounds, 0.38451f, bounds.top));
            DrawHelper.lineToScaled(bounds, 0.38451f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.43143f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47835f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47835f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.70954f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.47835f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.76446f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.48368f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.76721f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.76908f, bounds.left), DrawHelper.scaledHeight(bounds, 0.48729f, bounds.top), DrawHelper.scaledWidth(bounds, 0.76996f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49421f, bounds.top), DrawHelper.scaledWidth(bounds, 0.76996f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50521f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.76996f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52139f, bounds.top), DrawHelper.scaledWidth(bounds, 0.76804f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53030f, bounds.top), DrawHelper.scaledWidth(bounds, 0.76399f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53288f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.76281f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53363f, bounds.top), DrawHelper.scaledWidth(bounds, 0.73772f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53425f, bounds.top), DrawHelper.scaledWidth(bounds, 0.70824f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53427f, bounds.top));
            DrawHelper.lineToScaled(bounds, 0.53430f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.60078f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66726f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.65462f, bounds.left));
            DrawHelper.lineToScaled(bounds, 0.66963f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.64967f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.64385f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67241f, bounds.top), DrawHelper.scaledWidth(bounds, 0.60615f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67383f, bounds.top), DrawHelper.scaledWidth(bounds, 0.59742f, bounds.left), DrawHelper.scaledHeight(bounds, 0.67160f, bounds.top));
            DrawHelper.closeAndReset(b, p, 1);

            // Same shadow-then-mask steps as for the non-selected glyph, with the same ordering
            // rules.
            canvas.saveLayerAlpha(null, 0xff, Canvas.ALL_SAVE_FLAG);
            canvas.translate(iconShadowDk.offsetX, iconShadowDk.offsetY);
            Paint vo = ComposedShapes.getOutline();
            vo.set(p);
            iconShadowDk.applyTo(vo);
            canvas.drawPath(b, vo);
            vo.setXfermode(Modes.srcInMode);
            canvas.saveLayer(null, vo, Canvas.ALL_SAVE_FLAG);
            DrawHelper.clearCanvas(canvas, iconShadowDk.color);
            p.setStyle(Paint.Style.FILL);
            p.setColor(iconColor);
            canvas.drawPath(b, p);
        }

        // 背景の円
        {
            RectF sb = ComposedShapes.getBounds3();
            // 0.07143 and 0.92857 add up to 1, so the circle is centred in bounds. Each edge is
            // floored to a whole unit before the origin is added. The edge sits at 0.07143, inside
            // the ring's band of 0.04286 to 0.07857.
            sb.set(bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.07143f, 0.5f))
                    , bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.07143f, 0.5f))
                    , bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.92857f, 0.5f))
                    , bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.92857f, 0.5f)));
            Path b = ComposedShapes.getOutline3();
            b.reset();
            // The oval is wound clockwise. It is a single contour, so its direction does not
            // change what gets filled.
            DrawHelper.addOvalAndReset(b, sb, Path.Direction.CW, p, 1);
            // p still carries the icon color from the glyph drawn above, so the circle's color
            // must be set here.
            p.setStyle(Paint.Style.FILL);
            p.setColor(backgroundColor);
            canvas.drawPath(b, p);
        }

        // 外周のリング
        {
            RectF ob = ComposedShapes.getBounds4();
            // The right and bottom edges are the floored origin plus 64. This box is therefore
            // always 64 by 64 whatever bounds' size, unlike the ring path below, which scales with
            // bounds.
            ob.set(bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 64, 0.5f, 0.5f))
                    , bounds.top + (float) Math.floor(DrawHelper.offsetHeight(bounds, 64, 0.5f, 0.5f))
                    , bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 64, 0.5f, 0.5f)) + 64
                    , bounds.top + (float) Math.floor(DrawHelper.offsetHeight(bounds, 64, 0.5f, 0.5f)) + 64);
            Path b = ComposedShapes.getOutline4();
            b.reset();
            DrawHelper.moveToScaled(bounds, 0.07857f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.5f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.46025f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.42179f, bounds.left), DrawHelper.scaledHeight(bounds, 0.08407f, bounds.top), DrawHelper.scaledWidth(bounds, 0.38533f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09436f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.34215f, bounds.left), DrawHelper.scaledHeight(bounds, 0.10654f, bounds.top), DrawHelper.scaledWidth(bounds, 0.30178f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12544f, bounds.top), DrawHelper.scaledWidth(bounds, 0.26542f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14984f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.15273f, bounds.left), DrawHelper.scaledHeight(bounds, 0.22549f, bounds.top), DrawHelper.scaledWidth(bounds, 0.07857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.35408f, bounds.top), DrawHelper.scaledWidth(bounds, 0.07857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.07857f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73275f, bounds.top), DrawHelper.scaledWidth(bounds, 0.26725f, bounds.left), DrawHelper.scaledHeight(bounds, 0.92143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.5f, bounds.left), DrawHelper.scaledHeight(bounds, 0.92143f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.73275f, bounds.left), DrawHelper.scaledHeight(bounds, 0.92143f, bounds.top), DrawHelper.scaledWidth(bounds, 0.92143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.73275f, bounds.top), DrawHelper.scaledWidth(bounds, 0.92143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.92143f, bounds.left), DrawHelper.scaledHeight(bounds, 0.26725f, bounds.top), DrawHelper.scaledWidth(bounds, 0.73275f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07857f, bounds.top), DrawHelper.scaledWidth(bounds, 0.5f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07857f, bounds.top));
            b.close();
            // The outer circle (0.04286 to 0.95714) is traced right, bottom, left, top. That is
            // opposite to the inner one (0.07857 to 0.92143), which runs top, left, bottom, right.
            // Under non-zero winding the inside therefore cancels and only the band between them
            // fills. If either loop is reversed the ring fills solid. The band is 0.03571 of the
            // size on each side, for example 5 at a width of 140.
            DrawHelper.moveToScaled(bounds, 0.5f, bounds.top, b, DrawHelper.scaledWidth(bounds, 0.95714f, bounds.left));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.95714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75247f, bounds.top), DrawHelper.scaledWidth(bounds, 0.75247f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95714f, bounds.top), DrawHelper.scaledWidth(bounds, 0.5f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95714f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.24753f, bounds.left), DrawHelper.scaledHeight(bounds, 0.95714f, bounds.top), DrawHelper.scaledWidth(bounds, 0.04286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.75247f, bounds.top), DrawHelper.scaledWidth(bounds, 0.04286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.04286f, bounds.left), DrawHelper.scaledHeight(bounds, 0.34172f, bounds.top), DrawHelper.scaledWidth(bounds, 0.1233f, bounds.left), DrawHelper.scaledHeight(bounds, 0.20222f, bounds.top), DrawHelper.scaledWidth(bounds, 0.24554f, bounds.left), DrawHelper.scaledHeight(bounds, 0.12017f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.28052f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09669f, bounds.top), DrawHelper.scaledWidth(bounds, 0.31892f, bounds.left), DrawHelper.scaledHeight(bounds, 0.07791f, bounds.top), DrawHelper.scaledWidth(bounds, 0.35984f, bounds.left), DrawHelper.scaledHeight(bounds, 0.06474f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.40401f, bounds.left), DrawHelper.scaledHeight(bounds, 0.05053f, bounds.top), DrawHelper.scaledWidth(bounds, 0.45111f, bounds.left), DrawHelper.scaledHeight(bounds, 0.04286f, bounds.top), DrawHelper.scaledWidth(bounds, 0.5f, bounds.left), DrawHelper.scaledHeight(bounds, 0.04286f, bounds.top));
            b.cubicTo(DrawHelper.scaledWidth(bounds, 0.75247f, bounds.left), DrawHelper.scaledHeight(bounds, 0.04286f, bounds.top), DrawHelper.scaledWidth(bounds, 0.95714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24753f, bounds.top), DrawHelper.scaledWidth(bounds, 0.95714f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
            DrawHelper.closeAndReset(b, p, 1);

            // Same shadow-then-mask steps again, applied to the ring. The ring uses the glyph's
            // icon color and shadow, not the circle's color.
            canvas.saveLayerAlpha(null, 0xff, Canvas.ALL_SAVE_FLAG);
            canvas.translate(iconShadowDk.offsetX, iconShadowDk.offsetY);
            Paint vo = ComposedShapes.getOutline();
            vo.set(p);
            iconShadowDk.applyTo(vo);
            canvas.drawPath(b, vo);
            vo.setXfermode(Modes.srcInMode);
            canvas.saveLayer(null, vo, Canvas.ALL_SAVE_FLAG);
            DrawHelper.clearCanvas(canvas, iconShadowDk.color);
            p.setStyle(Paint.Style.FILL);
            p.setColor(iconColor);
            canvas.drawPath(b, p);
        }
    }

    /**
     * One SRC_IN mode object shared by all three shadow passes instead of being built for each
     * draw.
     */
    public static class Modes {
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        static {
            new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }

}
