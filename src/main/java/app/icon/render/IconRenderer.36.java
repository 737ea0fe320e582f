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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import app.draw.DrawHelper;

public class IconRenderer {

	/**
	 * Static fields, so every caller shares the same paint, rect and path.
	 */
	public static class DotBuffers {

		public static Paint fillPaint = new Paint();
		public static RectF bounds = new RectF();
		public static Path outline = new Path();

	}

	public static class FontHolder {

		/**
		 * SRC_IN keeps the source color only where the destination already has alpha. Used as a
		 * layer paint, it tints a shape that was drawn earlier without changing that shape's
		 * outline.
		 */
		public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		public static Typeface typeface = null;

		/**
		 * Loads the font from the app assets on the first call only. Later calls reuse the cached
		 * typeface, and their context is not used.
		 */
		public static void loadTypeface(Context context) {
			if (typeface == null) {
				typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
			}
		}
	}

	/**
	 * Draws a "W" label with a drop shadow, clipped to a box inside bounds. It then draws an
	 * outline path, scaled from fractional coordinates of bounds, with its own shadow. The three
	 * ZeroToOne values feed color channels of the label and icon color. useAltShadow selects the
	 * secondary shadow style for both shadows.
	 */
	public static void drawLogo(Canvas canvas, Context context, RectF bounds, float hightlightColorZeroToOne, float vividnessZeroToOne, boolean useAltShadow, float lensColorZeroToOne, float labelSize) {

		final Paint primaryPaint = CalloutBuffers.getPrimaryPaint();

		FontHolder.loadTypeface(context);

		final int highlightColor = Color.argb(255, 50, 50, 50);

		final ShadowStyle primaryHelper = CalloutBuffers.getPrimaryHelper();
		// Refreshed on every call, so values set on the shared style by an earlier caller do not
		// leak into this drawing.
		primaryHelper.update(ColorTools.derive(Color.BLACK, 0), 3f, 3f, 5f);

		final ShadowStyle bridgeHelper = CalloutBuffers.getSecondaryHelper();
		// Red comes from DrawHelper.applyColorAndScale, green is vividness times 255, and blue is
		// lens color times 255. The casts truncate: 0.5 gives (int) 127.5 = 127. Color.argb shifts
		// the channels together without clamping, so inputs must stay in 0..1. A value above 255
		// would spill into the neighbouring channel's bits.
		final int labelColor = Color.argb(255, (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, bridgeHelper, 1f, 1f, 0f, hightlightColorZeroToOne, 255f), (int) (vividnessZeroToOne * 255f), (int) (lensColorZeroToOne * 255f));

		// The same chosen style drives both the label shadow and the icon shadow, so they share
		// offset and color.
		final ShadowStyle letterHelper = useAltShadow ? bridgeHelper : primaryHelper;

		final RectF holderRect = CalloutBuffers.getBounds();
		// Each edge offset is floored to a whole number before being added to the bounds origin.
		// The box, and the clip taken from it at 74, therefore keep whole-unit offsets from
		// bounds.
		holderRect.set(
				bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.68667f, 0.5f)),
				bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.37333f, 0.5f)),
				bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.98667f, 0.5f)),
				bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.62667f, 0.5f))
		);

		final TextPaint textPaint = CalloutBuffers.getSecondaryLabelPaint();
		// The paint is fetched from CalloutBuffers and reconfigured on every call, so it is reset
		// first. Otherwise any xfermode or shadow state left on it would carry into this label.
		// setFlags then replaces all flags with anti-aliasing alone.
		textPaint.reset();
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor(labelColor);
		textPaint.setTypeface(FontHolder.typeface);
		// The text size is always 6 larger than the requested labelSize.
		textPaint.setTextSize(labelSize + 6.0f);

		// The layout width is the holder width truncated to int. ALIGN_CENTER centers the single
		// "W" horizontally across that width.
		final StaticLayout staticLayout = CalloutBuffers.getSecondaryLabelHelper().build((int) holderRect.width(), Layout.Alignment.ALIGN_CENTER, "W", textPaint);

		// Paired with the restore at 104, which removes the holder clip before the icon path is
		// drawn.
		canvas.save();
		canvas.clipRect(holderRect);

		// Centers the layout vertically in the holder box. For example, a box 40 high and a layout
		// 28 high gives an offset of 6. A layout taller than the box gives a negative offset, and
		// the clip trims both ends.
		canvas.translate(holderRect.left, holderRect.top + ((holderRect.height() - staticLayout.getHeight()) / 2f));

		// Isolates the shadow glyph in its own layer. When the tint layer opened at 94 is
		// composited with SRC_IN, it only lands where this layer already has pixels. Without it,
		// the tint would flood everything already drawn under the clip.
		canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);

		// draw drop shadow

		canvas.translate(letterHelper.offsetX, letterHelper.offsetY);

		final TextPaint shadowPaint = CalloutBuffers.getLabelPaint();
		// Copies the label paint so the shadow glyph gets the same typeface, size and flags.
		// applyTo then changes only the copy, and textPaint still draws the real text.
		shadowPaint.set(textPaint);

		letterHelper.applyTo(shadowPaint);

		// StaticLayout draws with the paint it was built with, so the shadow needs its own layout
		// bound to shadowPaint.
		final StaticLayout shadowLayout = CalloutBuffers.getLabelHelper().build((int) holderRect.width(), Layout.Alignment.ALIGN_CENTER, "W", shadowPaint);
		shadowLayout.draw(canvas);

		// draw shadow color
		shadowPaint.setXfermode(FontHolder.srcInMode);
		// drawColor below fills the entire layer. The SRC_IN paint given to this layer is what
		// cuts that fill back to the shadow glyph when the layer is restored.
		canvas.saveLayer(null, shadowPaint, Canvas.ALL_SAVE_FLAG);
		canvas.drawColor(letterHelper.color);

		// The first restore composites the tinted layer through SRC_IN, so only shadow-shaped
		// pixels keep the shadow color. The second restore pops the shadow layer and also undoes
		// the shadow offset translation, so the real text below draws unshifted.
		canvas.restore();
		canvas.restore();

		// draw actual text
		staticLayout.draw(canvas);

		// remove clip / reset canvas
		canvas.restore();

		// This box is always 100 wide and 66 high, whatever the size of bounds. Only its position
		// depends on bounds: right is left plus 100 and bottom is top plus 66.
		CalloutBuffers.getInnerBounds().set(
				bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 100f, 0.02f, 0.5f)),
				bounds.top + (float) Math.floor(DrawHelper.offsetHeight(bounds, 66f, 0.5f, 0.5f)),
				bounds.left + (float) Math.floor(DrawHelper.offsetWidth(bounds, 100f, 0.02f, 0.5f)) + 100f,
				bounds.top + (float) Math.floor(DrawHelper.offsetHeight(bounds, 66f, 0.5f, 0.5f)) + 66f
		);

		// glyph outlines and background, scaled to the bounds
		final Path iconPath = CalloutBuffers.getOutline();
		// The path is fetched from CalloutBuffers and reused; without the reset, contours from
		// earlier calls would accumulate and be filled again.
		iconPath.reset();
		{
			// Every contour here is appended to the one path, and each block below closes its own
			// contour. The argument order is easy to misread: the first float is the y fraction of
			// the bounds, and the last argument is the x already mapped to absolute coordinates.
			// This start point (0.5912, 0.43187) is where the last cubic of the block ends.
			DrawHelper.moveToScaled(bounds, 0.43187f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.5912f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.59609f, bounds.left), DrawHelper.scaledHeight(bounds, 0.4348f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.59853f, bounds.left), DrawHelper.scaledHeight(bounds, 0.43947f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.59853f, bounds.left), DrawHelper.scaledHeight(bounds, 0.44587f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.59853f, bounds.left), DrawHelper.scaledHeight(bounds, 0.45262f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.59618f, bounds.left), DrawHelper.scaledHeight(bounds, 0.45773f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.59147f, bounds.left), DrawHelper.scaledHeight(bounds, 0.4612f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.58676f, bounds.left), DrawHelper.scaledHeight(bounds, 0.46467f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.58013f, bounds.left), DrawHelper.scaledHeight(bounds, 0.4664f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.5716f, bounds.left), DrawHelper.scaledHeight(bounds, 0.4664f, bounds.top));
			DrawHelper.lineToScaled(bounds, 0.4664f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.54707f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.42747f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.54707f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.42747f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.56947f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.57907f, bounds.left), DrawHelper.scaledHeight(bounds, 0.42747f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.58631f, bounds.left), DrawHelper.scaledHeight(bounds, 0.42893f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.5912f, bounds.left), DrawHelper.scaledHeight(bounds, 0.43187f, bounds.top));
			iconPath.close();
		}

		{
			DrawHelper.moveToScaled(bounds, 0.44161f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.11587f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.11587f, bounds.left), DrawHelper.scaledHeight(bounds, 0.4416f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.13933f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5064f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.13933f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5064f, bounds.top));
			DrawHelper.lineToScaled(bounds, 0.5064f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.09187f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.4416f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.11587f, bounds.left));
			DrawHelper.lineToScaledClose(bounds, 0.44161f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.11587f, bounds.left));
		}

		{
			DrawHelper.moveToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.4836f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.43613f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.5168f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.40573f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.5168f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.40493f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.37107f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.3236f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.5168f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.29f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.5168f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.2892f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.25933f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.21027f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.26387f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.3092f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.45227f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.34653f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.45227f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.34733f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.38467f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.42973f, bounds.left));
			DrawHelper.lineToScaledClose(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.4836f, bounds.left));
		}

		{
			DrawHelper.moveToScaled(bounds, 0.50453f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.59587f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.60173f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50756f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.60467f, bounds.left), DrawHelper.scaledHeight(bounds, 0.51298f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.60467f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5208f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.60467f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52542f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.60369f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5292f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.60173f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53213f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.59978f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53507f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.59724f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53733f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.59413f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53893f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.59102f, bounds.left), DrawHelper.scaledHeight(bounds, 0.54053f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.58756f, bounds.left), DrawHelper.scaledHeight(bounds, 0.54164f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.58373f, bounds.left), DrawHelper.scaledHeight(bounds, 0.54227f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.57991f, bounds.left), DrawHelper.scaledHeight(bounds, 0.54289f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.57622f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5432f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.57267f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5432f, bounds.top));
			DrawHelper.lineToScaled(bounds, 0.5432f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.54707f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.5f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.54707f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.5f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.5724f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.58218f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.59f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50151f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.59587f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50453f, bounds.top));
			iconPath.close();
		}

		{
			DrawHelper.moveToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.57827f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.50307f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.50307f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.57827f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.58733f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.59618f, bounds.left), DrawHelper.scaledHeight(bounds, 0.57907f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.6048f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5772f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.61342f, bounds.left), DrawHelper.scaledHeight(bounds, 0.57533f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.62111f, bounds.left), DrawHelper.scaledHeight(bounds, 0.57227f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.62787f, bounds.left), DrawHelper.scaledHeight(bounds, 0.568f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.63462f, bounds.left), DrawHelper.scaledHeight(bounds, 0.56373f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.64004f, bounds.left), DrawHelper.scaledHeight(bounds, 0.55809f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.64413f, bounds.left), DrawHelper.scaledHeight(bounds, 0.55107f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.64822f, bounds.left), DrawHelper.scaledHeight(bounds, 0.54404f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.65027f, bounds.left), DrawHelper.scaledHeight(bounds, 0.53538f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.65027f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52507f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.65027f, bounds.left), DrawHelper.scaledHeight(bounds, 0.51884f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.64924f, bounds.left), DrawHelper.scaledHeight(bounds, 0.51324f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.6472f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50827f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.64516f, bounds.left), DrawHelper.scaledHeight(bounds, 0.50329f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.6424f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49893f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.63893f, bounds.left), DrawHelper.scaledHeight(bounds, 0.4952f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.63547f, bounds.left), DrawHelper.scaledHeight(bounds, 0.49147f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.63138f, bounds.left), DrawHelper.scaledHeight(bounds, 0.4884f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.62667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.486f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.62196f, bounds.left), DrawHelper.scaledHeight(bounds, 0.4836f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.61693f, bounds.left), DrawHelper.scaledHeight(bounds, 0.48196f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.6116f, bounds.left), DrawHelper.scaledHeight(bounds, 0.48107f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.62084f, bounds.left), DrawHelper.scaledHeight(bounds, 0.47751f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.62831f, bounds.left), DrawHelper.scaledHeight(bounds, 0.47258f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.634f, bounds.left), DrawHelper.scaledHeight(bounds, 0.46573f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.63969f, bounds.left), DrawHelper.scaledHeight(bounds, 0.45889f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.64253f, bounds.left), DrawHelper.scaledHeight(bounds, 0.45022f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.64253f, bounds.left), DrawHelper.scaledHeight(bounds, 0.43973f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.64253f, bounds.left), DrawHelper.scaledHeight(bounds, 0.43013f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.64058f, bounds.left), DrawHelper.scaledHeight(bounds, 0.42222f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.63667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.416f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.63276f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40978f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.62769f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40484f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.62147f, bounds.left), DrawHelper.scaledHeight(bounds, 0.4012f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.61524f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39756f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.60831f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39498f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.60067f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39347f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.59302f, bounds.left), DrawHelper.scaledHeight(bounds, 0.39196f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.58556f, bounds.left), DrawHelper.scaledHeight(bounds, 0.3912f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.57827f, bounds.left), DrawHelper.scaledHeight(bounds, 0.3912f, bounds.top));
			iconPath.close();
		}

		{
			DrawHelper.moveToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.1388f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.09453f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.09453f, bounds.left), DrawHelper.scaledHeight(bounds, 0.3912f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.07749f, bounds.left), DrawHelper.scaledHeight(bounds, 0.43184f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.05921f, bounds.left), DrawHelper.scaledHeight(bounds, 0.47541f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.03809f, bounds.left), DrawHelper.scaledHeight(bounds, 0.52575f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.01533f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.01533f, bounds.left), DrawHelper.scaledHeight(bounds, 0.58f, bounds.top));
			DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.06493f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.54293f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.0788f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.54293f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.15187f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.16653f, bounds.left));
			DrawHelper.lineToScaled(bounds, 0.58f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.2172f, bounds.left));
			DrawHelper.lineToScaledClose(bounds, 0.3912f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.1388f, bounds.left));
		}

		{
			// rounded background rectangle
			DrawHelper.moveToScaled(bounds, 0.28036f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.66862f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.67085f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28113f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.67221f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28249f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.67283f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28421f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.67333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28579f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.67333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28726f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.67333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29019f, bounds.top));
			DrawHelper.lineToScaled(bounds, 0.70981f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.67333f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.67333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71274f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.67333f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71421f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.6729f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71553f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.67221f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71751f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.67085f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71887f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.66912f, bounds.left), DrawHelper.scaledHeight(bounds, 0.7195f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.66754f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.66608f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.66314f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72f, bounds.top));
			DrawHelper.lineToScaled(bounds, 0.72f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.01686f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.01392f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.01246f, bounds.left), DrawHelper.scaledHeight(bounds, 0.72f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.01113f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71956f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.00915f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71887f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.00779f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71751f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.00717f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71579f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.00667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71421f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.00667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.71274f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.00667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.70981f, bounds.top));
			DrawHelper.lineToScaled(bounds, 0.29019f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.00667f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.00667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28726f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.00667f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28579f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.0071f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28447f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.00779f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28249f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.00915f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28113f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.01088f, bounds.left), DrawHelper.scaledHeight(bounds, 0.2805f, bounds.top));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.01246f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.01392f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.01686f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28f, bounds.top));
			DrawHelper.lineToScaled(bounds, 0.28f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.66314f, bounds.left));
			iconPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.66608f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.66754f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28f, bounds.top),
					DrawHelper.scaledWidth(bounds, 0.66887f, bounds.left), DrawHelper.scaledHeight(bounds, 0.28044f, bounds.top));
			// primaryPaint is passed into this call and is copied as the base of the icon shadow
			// paint at 308. Whatever this call leaves on it carries into the shadow.
			DrawHelper.lineToCloseAndReset(bounds, 0.28036f, bounds.top, iconPath, DrawHelper.scaledWidth(bounds, 0.66862f, bounds.left), primaryPaint, 1);
		}

		// The icon shadow uses the same layer-and-SRC_IN technique as the label shadow: the path
		// is drawn offset into its own layer, then tinted with the shadow color.
		canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
		canvas.translate(letterHelper.offsetX, letterHelper.offsetY);
		final Paint iconShadowPaint = CalloutBuffers.getShadowPaint();
		// The shadow draws with a copy, so applyTo leaves primaryPaint untouched for the final
		// fill at 319.
		iconShadowPaint.set(primaryPaint);
		letterHelper.applyTo(iconShadowPaint);
		canvas.drawPath(iconPath, iconShadowPaint);

		// draw shadow color
		iconShadowPaint.setXfermode(FontHolder.srcInMode);
		canvas.saveLayer(null, iconShadowPaint, Canvas.ALL_SAVE_FLAG);
		DrawHelper.clearCanvas(canvas, letterHelper.color);

		primaryPaint.setStyle(Paint.Style.FILL);
		// The icon fill uses the same color as the "W" label.
		primaryPaint.setColor(labelColor);
		canvas.drawPath(iconPath, primaryPaint);
	}
}
