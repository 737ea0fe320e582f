package app.icon.render;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;

import app.draw.DrawHelper;

public class IconRenderer {

	/**
	 * Full 8-bit alpha. It is the alpha for the shadow layer and the factor that turns 0..1
	 * fractions into 0..255 channel values.
	 */
	private static final float OPAQUE = 255.0f;

	/**
	 * Scratch objects shared by every call. Each render overwrites them, so after a call they hold
	 * whatever the last render left.
	 */
	public static class DrawState {
		public static Paint fillPaint = new Paint();
		public static Paint layerPaint = new Paint();

		public static BlurShadowConfig shadowLayer = new BlurShadowConfig();
		public static BlurShadowConfig glowLayer = new BlurShadowConfig();

		public static RectF bounds = new RectF();
		public static Path shapePath = new Path();
	}

	public static class FontHolder {
		public static Typeface typeface;
		/**
		 * SRC_IN keeps the source only where the destination already has coverage. The shadow uses
		 * it to take its colour but only the shape's blurred alpha.
		 */
		public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

		/**
		 * Loads the typeface once. Later calls keep the first Typeface and never read their
		 * context, and a null context is only touched on the first load.
		 */
		public static void loadTypeface(Context context) {
			if (FontHolder.typeface == null) {
				typeface = Typeface.createFromAsset(context.getAssets(),
						"Avenir Next.ttc");
			}
		}
	}

    /**
     * Renders a filled path with a shadow or glow into a new ARGB_8888 bitmap of the given size.
     * The fill is always fully opaque. Green is alphaA * 255 and blue is alphaB * 255, so both
     * values should stay within 0..1. Color.argb packs channels by shifting, so a value above 255
     * bleeds into the next channel. Example: alphaA 0.5 gives 127, because the cast truncates
     * 127.5.
     */
    public static Bitmap renderShape2(PointF size, float alphaS, float alphaA, boolean b, float alphaB) {

        // The bitmap size is truncated to whole pixels (64.9 becomes 64). A size below 1 in either
        // axis makes createBitmap throw.
        Bitmap bmp = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
        Canvas cnv = new Canvas(bmp);


		// The path is scaled against the unrounded float size, so on fractional sizes it can reach
		// slightly past the last whole pixel.
		RectF srcBounds = new RectF(0, 0, size.x, size.y);

        // p starts as the shared fill paint. It is swapped to the layer paint while the shadow is
        // drawn and swapped back before the final fill.
        Paint p = DrawState.fillPaint;


		final int baseColor = Color.BLACK;

		// This resets the shadow config on every call. It only has an effect when b is false,
		// because b true selects the glow layer instead.
		DrawState.shadowLayer.update(ColorUtils.withAlpha(baseColor, 0),3, 3, 5);

		// the fill colour is computed against the glow layer before a layer is chosen
		int fillColor = Color.argb( 255, (int)DrawHelper.applyColorAndScale(baseColor, 191, DrawState.glowLayer, 1, 1, 0, alphaS, OPAQUE), (int)(alphaA * OPAQUE), (int)(alphaB * OPAQUE));


        // The glow layer is used in whatever state it already holds. Only the shadow layer is
        // re-initialised above.
        BlurShadowConfig shadowLayer = b ? DrawState.glowLayer : DrawState.shadowLayer;


		{
			// Math.floor snaps the scaled offset to a whole pixel before the fixed 0.99 and 0.69
			// fractions are added, so the sub-pixel offset is the same at every size. Example: a
			// floored offset of 12 gives left = 12.99.
			float boundsLeft = srcBounds.left + (float) Math.floor(DrawHelper.offsetWidthBy(srcBounds, 110.46f, 0.50813f, 0.49f)) + 0.99f;
			float boundsTop = srcBounds.top + (float)  Math.floor(DrawHelper.offsetHeightBy(srcBounds, 45.31f, 0.50371f, 0.19f)) + (float)0.69;
			float boundsRight = DrawHelper.sumOfFour(srcBounds.left, (float)  Math.floor(DrawHelper.offsetWidthBy(srcBounds, 110.46f, 0.50813f, 0.49f)), 0.99f, 110.46f);
			DrawHelper.setRectFromSum(srcBounds.top, (float)  Math.floor(DrawHelper.offsetHeightBy(srcBounds, 45.31f, 0.50371f, 0.19f)), 0.69f, 45.31f, DrawState.bounds, boundsLeft, boundsTop, boundsRight);
			
			// shapePath is shared, so without this reset every call would append its subpaths to
			// the ones from earlier renders.
			DrawState.shapePath.reset();
			// Coordinates are fractions of srcBounds, so the shape scales with the requested size.
			// In these helpers the y fraction comes second and is paired with top, and the x is
			// passed last, already scaled.
			DrawHelper.moveToScaled(srcBounds, 0.33832f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.10139f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.33832f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.20852f, srcBounds.left));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.22738f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.33832f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.24439f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.34002f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.25954f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.34342f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.27469f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.34682f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.28767f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.35239f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.29849f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.36012f, srcBounds.top));
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.30931f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.36785f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.31766f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.37774f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.32354f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.3898f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.32941f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.40186f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.33235f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.41639f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.33235f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.43339f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.33235f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.45163f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.32895f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.46694f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.32214f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.4793f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.31534f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.49167f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.30614f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.50164f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.29455f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.50922f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.28296f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.51679f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.26943f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.52228f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.25397f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.52568f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.23851f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.52908f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.22213f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.53078f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.20481f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.53078f, srcBounds.top));
			
			// These segments drop down the left edge to the bottom at 0.66667 and return up to the
			// start, closing the first outline.
			DrawHelper.lineToScaled(srcBounds, 0.53078f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.15983f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.66667f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.15983f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.66667f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.10139f, srcBounds.left));
			DrawHelper.lineToScaledClose(srcBounds, 0.33832f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.10139f, srcBounds.left));
			
			// This inner subpath runs right along its bottom, then up, then left, the opposite
			// direction to the outline around it. Under the winding fill rule it therefore stays a
			// hole. Tracing it the same way as the outline would fill it in.
			DrawHelper.moveToScaled(srcBounds, 0.48162f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.20064f, srcBounds.left));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.21022f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.48162f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.21934f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.48093f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.228f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47954f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.23666f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47814f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.24439f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47567f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.25119f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47212f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.25799f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.46856f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.2634f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.46369f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.26742f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.45751f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.27144f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.45132f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.27345f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.44329f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.27345f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.43339f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.27345f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.42381f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.27144f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.416f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.26742f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.40997f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.2634f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.40394f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.25807f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.39923f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.25142f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.39583f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.24477f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.39243f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.2372f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.39018f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.2287f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.3891f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.22019f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.38802f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.21146f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.38748f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.20249f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.38748f, srcBounds.top));
			DrawHelper.lineToScaled(srcBounds, 0.38748f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.15983f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.48162f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.15983f, srcBounds.left));
			DrawHelper.lineToScaledClose(srcBounds, 0.48162f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.20064f, srcBounds.left));

			// The next outline is traced in the same direction as the first one, so it fills.
			DrawHelper.moveToScaled(srcBounds, 0.33832f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.38429f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.33832f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.49838f, srcBounds.left));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.51384f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.33832f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.52883f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.33994f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.54336f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.34319f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.55789f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.34643f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.5708f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.35177f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.58209f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.35919f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.59337f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.36661f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.60242f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.37635f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.60922f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.38841f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.61602f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.40046f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.61942f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.41515f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.61942f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.43246f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.61942f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.45627f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.6127f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47567f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.59925f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.49067f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.5858f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.50566f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.56748f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.51579f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.54429f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.52104f, srcBounds.top));

			// The straight segments after the curve form the lower legs of this outline and then
			// close back to its start at 0.33832.
			DrawHelper.lineToScaled(srcBounds, 0.66667f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.63194f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.66667f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.56145f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.52754f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.48539f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.52754f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.44272f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.66667f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.44272f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.66667f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.38429f, srcBounds.left));
			DrawHelper.lineToScaledClose(srcBounds, 0.33832f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.38429f, srcBounds.left));

			// This is the second inner subpath. It is reversed against its outline for the same
			// reason as the first, so it stays a hole under winding fill.
			DrawHelper.moveToScaled(srcBounds, 0.47977f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.49049f, srcBounds.left));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.49884f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47977f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.50719f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47915f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.51554f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47791f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.52388f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47668f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.53138f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47436f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.53803f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.47096f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.54468f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.46756f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.55016f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.46269f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.55449f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.45635f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.55882f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.45001f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.56099f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.44189f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.56099f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.432f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.56099f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.42303f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.55898f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.41569f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.55496f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.40997f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.55094f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.40425f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.54584f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.39969f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.53965f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.39629f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.53347f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.39289f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.52643f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.39057f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.51855f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.38933f, srcBounds.top));
			
			DrawState.shapePath.cubicTo(
				DrawHelper.scaledWidth(srcBounds, 0.51067f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.3881f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.50301f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.38748f, srcBounds.top),
				DrawHelper.scaledWidth(srcBounds, 0.49559f, srcBounds.left),
				DrawHelper.scaledHeight(srcBounds, 0.38748f, srcBounds.top));
			DrawHelper.lineToScaled(srcBounds, 0.38748f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.44272f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.47977f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.44272f, srcBounds.left));
			DrawHelper.lineToScaledClose(srcBounds, 0.47977f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.49049f, srcBounds.left));

			// This last outline uses straight segments only. It still starts and ends at the same
			// top-left point so the close does not add a diagonal edge.
			DrawHelper.moveToScaled(srcBounds, 0.33832f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.676f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.33832f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.89351f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.38933f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.89351f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.38933f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.73443f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.47281f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.73443f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.47281f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.88516f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.52197f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.88516f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.52197f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.73443f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.61472f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.73443f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.61472f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.90186f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.66667f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.90186f, srcBounds.left));
			DrawHelper.lineToScaled(srcBounds, 0.66667f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.676f, srcBounds.left));
			DrawHelper.lineToCloseAndReset(srcBounds, 0.33832f, srcBounds.top, DrawState.shapePath, DrawHelper.scaledWidth(srcBounds, 0.676f, srcBounds.left), p, 0x01);
			
	        {
	            // apply shadow

				cnv.saveLayerAlpha(null, (int) OPAQUE, Canvas.ALL_SAVE_FLAG);
				// The shadow is drawn shifted by the layer's offsets inside the layer saved above.
				cnv.translate(shadowLayer.offsetX, shadowLayer.offsetY);
				//  paint shadow
	            p = DrawState.layerPaint;

	            // set() copies every attribute from the fill paint. That includes the xfermode,
	            // which wipes out the SRC_IN mode this paint kept from the previous call.
	            p.set(DrawState.fillPaint);

	            shadowLayer.applyTo(p);
 	           cnv.drawPath(DrawState.shapePath, p);

	            // mask shadow
				p.setXfermode(FontHolder.srcInMode);
				// A layer saved with this paint blends back with SRC_IN. The colour cleared into
				// it therefore survives only where the shadow path drew, and takes on that path's
				// blurred alpha.
				cnv.saveLayer(null, p, Canvas.ALL_SAVE_FLAG);
				DrawHelper.clearCanvas(cnv, shadowLayer.color);
	            // Switching back keeps the SRC_IN layer paint away from the final fill.
	            p = DrawState.fillPaint;
	        }

 			// The style is set explicitly because the fill paint is shared and may still carry a
 			// style from another draw. The fill is drawn after the shadow so it lands on top of
 			// it.
 			p.setStyle(Paint.Style.FILL);
			p.setColor(fillColor);
			cnv.drawPath(DrawState.shapePath, p);
		}

        return bmp;
    }

}
