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

/**
 * Renders the app icon into a new bitmap. Every call reuses the same static Paint, Path, RectF and
 * config objects from DrawBuffers, so two calls must not run at the same time.
 */
public class IconRenderer {
	
	//<editor-fold desc="Static Class Fields">
	public static class DrawBuffers {
		
		/**
		 * These buffers live for the whole process and keep whatever state the previous call left
		 * in them. Each user must reset or overwrite them before drawing, as the path.reset() and
		 * layerPaint.set() calls do.
		 */
		public static Paint                fillPaint     = new Paint();
		public static Paint                layerPaint    = new Paint();
		public static BlurShadowConfig     shadowSettings = new BlurShadowConfig();
		public static BlurShadowConfig     colorSettings  = new BlurShadowConfig();
		public static RectF                bounds        = new RectF();
		public static Path                 clipPath      = new Path();
		public static RectF                gradientBounds = new RectF();
		public static Path                 iconPath      = new Path();
	
	}
	
	/**
	 * Holds the SRC_IN transfer mode used to clip fills to the drawn shapes,
	 * and the lazily loaded typeface.
	 */
	public static class FontHolder {
		public static PorterDuffXfermode   srcInMode     = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		/**
		 * Stays null until loadTypeface runs.
		 */
		public static Typeface             typeface       = null;
		
		/**
		 * Loads the font only on the first call that finds typeface null; later calls keep the
		 * loaded instance and ignore ctx. createFromAsset throws if the asset is missing.
		 */
		public static void loadTypeface(Context ctx){
			if(typeface == null){
				typeface = Typeface.createFromAsset(ctx.getAssets(), "Avenir Next.ttc");
			}
		}
	}
	//</editor-fold>
	
	//<editor-fold desc="Application Icon Generator">
	public static Bitmap createIcon(PointF canvasSize, float progress, float glowIntensity, boolean applyGlow, float blurIntensity) {
		// The cast truncates. A size of 63.9 gives a 63-pixel-wide bitmap.
		Bitmap b = Bitmap.createBitmap((int)canvasSize.x, (int)canvasSize.y, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		// This uses the float size, so with a width of 63.9 every fraction below is taken of 63.9,
		// not of the 63 real pixels.
		RectF canvasBounds = new RectF(0, 0, canvasSize.x, canvasSize.y);
		
		//<editor-fold desc="Share Paint Drawing Buffers">
		
		// Initialize drawing buffers
		Paint glidePaint      = DrawBuffers.fillPaint;
		// update() runs on every call, so values from an earlier call never carry over into the
		// default settings.
		BlurShadowConfig settings     = DrawBuffers.shadowSettings;
		
		// Set default shadow settings
		settings.update(ColorUtils.withAlpha(0xFF000000, 0), 3, 3, 5);

		BlurShadowConfig secondSettings   = DrawBuffers.colorSettings;
		// 24 * 8 - 1 = 191.
		int glideShadowAlpha = 24 * 8 - 1;
		// The result is used as the red channel on the next line. Color.argb shifts it left by 16
		// bits, so it should fall within 0..255.
		int glideShadowColor = (int) DrawHelper.applyColorAndScale(0xFF000000, glideShadowAlpha, secondSettings, 1, 1, 0, progress, 255);
		// Alpha is always opaque. For example, glowIntensity 0.5 gives green (int)127.5 = 127, and
		// blurIntensity 0.2 gives blue 51.
		int glidePaintColor  = Color.argb(0xFF, glideShadowColor, (int)(glowIntensity*0xFF), (int)(blurIntensity*0xFF));
		
		// This one choice sets the offset, the paint settings and the layer colour for both the
		// oval and the icon shape.
		BlurShadowConfig glideSettings = applyGlow ? secondSettings : settings;
		
		//</editor-fold>
		
		//<editor-fold desc="Render Icon Background">
		
		// Render icon background
		// icon background is an oval
		// Calculate icon bounds
		RectF bounds = DrawBuffers.bounds;
		// Math.floor snaps each edge of the oval's box down to a whole pixel before it is offset
		// from the canvas origin.
		bounds.set(canvasBounds.left + (float)Math.floor( DrawHelper.scaledWidth(canvasBounds, 0.36628f, 0.5f) ),
				   canvasBounds.top + (float)Math.floor( DrawHelper.scaledHeight(canvasBounds, 0.36047f, 0.5f) ),
				   canvasBounds.left + (float)Math.floor( DrawHelper.scaledWidth(canvasBounds, 0.63953f, 0.5f) ),
				   canvasBounds.top + (float)Math.floor( DrawHelper.scaledHeight(canvasBounds, 0.63372f, 0.5f) ));
		
		// Prepare and draw clipping mask
		Path path = DrawBuffers.clipPath;
		// clipPath is shared, so without reset() the previous call's oval would stay in the path
		// and be drawn again.
		path.reset();
		DrawHelper.addOvalAndReset(path, bounds, Path.Direction.CW,
				glidePaint, 1);
		
		// Open a layer for the shadowed shape
		c.saveLayerAlpha(null, 0xFF, 0x1f);
		
		// Apply and fill shadows
		c.translate(glideSettings.offsetX, glideSettings.offsetY);
		Paint layerPaint = DrawBuffers.layerPaint;
		// set() copies every attribute, including the transfer mode. This clears the SRC_IN mode
		// left on layerPaint by an earlier shape before the shadow is drawn.
		layerPaint.set(glidePaint);
		// Must come after set(), which would otherwise overwrite what applyTo puts on the paint.
		glideSettings.applyTo(layerPaint);
		c.drawPath(path, layerPaint);
		
		// Prepare SRC_IN mode
		layerPaint.setXfermode(FontHolder.srcInMode);
		
		// Fill the background shape
		c.saveLayer(null, layerPaint, 0x1f);
		DrawHelper.clearCanvas(c, glideSettings.color);
		// glidePaint is a shared static, so its style and colour are set right before the fill
		// rather than trusted from earlier use.
		glidePaint.setStyle(Paint.Style.FILL);
		glidePaint.setColor(glidePaintColor);
		c.drawPath(path, glidePaint);
		
		//</editor-fold>
		
		//<editor-fold desc="Render Icon">
		
		// Render icon foreground
		// Calculate icon bounds
		RectF gradientBounds = DrawBuffers.gradientBounds;
		// x2 is x1 + 142, so the rect is always 142 pixels wide whatever the canvas size. y1
		// starts one pixel below the floored offset.
		float x1 = canvasBounds.left + (float)Math.floor( DrawHelper.offsetWidth(canvasBounds, 142f, 0.5f, 0.5f) );
		float y1 = canvasBounds.top + (float)Math.floor( DrawHelper.offsetHeightBy(canvasBounds, 142f, 0.5f, 0.5f) ) + 1;
		
		float x2 = canvasBounds.left + (float)Math.floor( DrawHelper.offsetWidth(canvasBounds, 142f, 0.5f, 0.5f) ) + 142f;
		
		DrawHelper.setRectFromSum(canvasBounds.top, (float)Math.floor( DrawHelper.offsetHeightBy(canvasBounds, 142f, 0.5f, 0.5f) ), 1f, 142f, gradientBounds,
				x1, y1, x2);
		
		// Prepare and draw rendering path
		path = DrawBuffers.iconPath;
		// iconPath is shared and must be emptied before the two contours are added.
		path.reset();
		// Every point pairs a fraction with canvasBounds.left or .top. The first contour runs from
		// 0.56395 to 0.91279 across and 0.08721 to 0.91279 down, with rounded corners built from
		// cubic segments.
		float MtX35 = DrawHelper.scaledWidth(canvasBounds, 0.89332f, canvasBounds.left );
		DrawHelper.moveToScaled(canvasBounds, 0.08911f, canvasBounds.top, path, MtX35);
		float x = DrawHelper.scaledWidth(canvasBounds, 0.89443f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.08939f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.90195f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.09212f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.90788f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.09805f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.91061f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.10557f, canvasBounds.top)
		);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.91279f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.11245f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.91279f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.11885f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.91279f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.13165f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.91279f, canvasBounds.left );
		DrawHelper.lineToScaled(canvasBounds, 0.86835f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.91279f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.88115f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.91279f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.88755f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.91089f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.89332f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.91061f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.89443f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.90788f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.90195f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.90195f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.90788f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.89443f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.91061f, canvasBounds.top)
		);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.88755f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.91279f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.88115f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.91279f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.86835f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.91279f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.56395f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.91279f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.56395f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.90357f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.56395f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.89182f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.56395f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87791f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.83347f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.87791f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.84626f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87791f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.85266f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87791f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.85955f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87573f, canvasBounds.top)
		);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.86707f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87299f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.87299f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.86707f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.87573f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.85955f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.87600f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.85843f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.87791f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.85266f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.87791f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.84626f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.87791f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.83347f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.87791f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.16653f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.87791f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.15374f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.87791f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.14734f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.87573f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.14045f, canvasBounds.top)
		);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.87299f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.13293f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.86707f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12701f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.85955f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12427f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.85843f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.12400f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.85266f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12209f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.84626f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12209f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.83347f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12209f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.56395f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.12209f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.56395f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.10818f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.56395f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.09643f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.56395f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08721f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.86835f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.08721f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.88115f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08721f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.88755f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08721f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.89332f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08911f, canvasBounds.top)
		);
		// Closing here keeps the first contour separate, so the move that follows starts a second
		// contour in the same path.
		path.close();
		// The second contour spans 0.08721 to 0.44186 across. The band between 0.44186 and 0.56395
		// belongs to neither contour and stays unfilled.
		x = DrawHelper.scaledWidth(canvasBounds, 0.44186f, canvasBounds.left);
		DrawHelper.moveToScaled(canvasBounds, 0.12209f, canvasBounds.top, path, x);
		
		x = DrawHelper.scaledWidth(canvasBounds, 0.16653f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.12209f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.15374f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12209f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.14734f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12209f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.14045f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12427f, canvasBounds.top)
		);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.13293f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12701f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.12701f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.13293f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.12427f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.14045f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.12400f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.14157f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.12209f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.14734f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.12209f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.15374f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.12209f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.16653f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.12209f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.83347f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.12209f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.84626f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.12209f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.85266f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.12427f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.85955f, canvasBounds.top)
		);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.12701f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.86707f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.13293f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87299f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.14045f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87573f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.14157f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.87600f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.14734f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87791f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.15374f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87791f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.16653f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.87791f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.44186f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.87791f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.44186f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.89182f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.44186f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.90357f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.44186f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.91279f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.13165f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.91279f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.11885f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.91279f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.11245f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.91279f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.10668f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.91089f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.10557f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.91061f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.09805f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.90788f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.09212f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.90195f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.08939f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.89443f, canvasBounds.top)
		);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.08721f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.88755f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.08721f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.88115f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.08721f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.86835f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.08721f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.13165f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.08721f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.11885f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.08721f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.11245f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.08911f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.10668f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.08939f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.10557f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.09212f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.09805f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.09805f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.09212f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.10557f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08939f, canvasBounds.top)
		);
		// Three short cubic steps here join the corner curve to the top edge at 0.08721.
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.10618f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08919f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.10678f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08902f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.10739f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08886f, canvasBounds.top)
		);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.11364f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08721f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.11998f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08721f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.13165f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.08721f, canvasBounds.top)
		);
		x = DrawHelper.scaledWidth(canvasBounds, 0.44186f, canvasBounds.left);
		DrawHelper.lineToScaled(canvasBounds, 0.08721f, canvasBounds.top, path, x);
		path.cubicTo(DrawHelper.scaledWidth(canvasBounds, 0.44186f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.09643f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.44186f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.10818f, canvasBounds.top),
				DrawHelper.scaledWidth(canvasBounds, 0.44186f, canvasBounds.left), DrawHelper.scaledHeight(canvasBounds, 0.12209f, canvasBounds.top)
		);
		DrawHelper.closeAndReset(path, glidePaint, 1);
		
		// Open a layer for the shadowed shape
		c.saveLayerAlpha(null, 0xFF, 0x1f);
		
		// Apply and fill shadows
		c.translate(glideSettings.offsetX, glideSettings.offsetY);
		layerPaint = DrawBuffers.layerPaint;
		// Replaces the SRC_IN mode set on layerPaint for the oval, so the icon's shadow is drawn
		// with glidePaint's own transfer mode.
		layerPaint.set(glidePaint);
		glideSettings.applyTo(layerPaint);
		c.drawPath(path, layerPaint);
		
		// Prepare SRC_IN mode
		layerPaint.setXfermode(FontHolder.srcInMode);
		
		// Fill the icon shape
		c.saveLayer(null, layerPaint, 0x1f);
		// The same layer sequence as the oval (shadow, SRC_IN layer, fill) is repeated for the
		// icon path. Any change to one sequence should be mirrored in the other.
		DrawHelper.clearCanvas(c, glideSettings.color);
		// Set again because glidePaint went through closeAndReset after the oval fill.
		glidePaint.setStyle(Paint.Style.FILL);
		glidePaint.setColor(glidePaintColor);
		c.drawPath(path, glidePaint);
		
		//</editor-fold>
		
		return b;
	}
	//</editor-fold>

}
