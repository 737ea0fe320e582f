package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

// Scratch buffers used by the icon renderer, and the method that draws one icon
// onto a new bitmap using the shared path helpers.
public class IconRenderer {
	
	/**
	 * Shared Paint, RectF and Path objects that drawIcon refills on every call instead of
	 * allocating new ones. Every call writes into these same static objects, so drawIcon expects
	 * one call at a time.
	 */
	public static class Scratch {
		public static Paint    paint = new Paint();
		public static RectF    standRect = new RectF();
		public static Path     standPath = new Path(); 
		public static RectF    dotRect = new RectF();
		public static Path     dotPath = new Path(); 
		public static RectF    upArrowRect = new RectF();
		public static Path     upArrowPath = new Path(); 
		public static RectF    downArrowRect = new RectF();
		public static Path     downArrowPath = new Path(); 
		public static RectF    rightArrowRect = new RectF();
		public static Path     rightArrowPath = new Path(); 
		public static RectF    leftArrowRect = new RectF();
		public static Path     leftArrowPath = new Path(); 
		public static RectF    screenRect = new RectF();
		public static Path     screenPath = new Path(); 
	} 
	
	
	/**
	 * Draws the icon in one opaque colour onto a new ARGB_8888 bitmap of containerSize. The path
	 * coordinates are fractions of containerBox, so the shapes follow the requested size.
	 */
	public static Bitmap drawIcon(final PointF containerSize, float red, float green, float blue) {
	
		// The float size is truncated, so 150.9 becomes 150. Bitmap.createBitmap throws if either
		// side ends up 0 or less.
		final Bitmap contentBitmap = Bitmap.createBitmap((int) containerSize.x, (int) containerSize.y, Bitmap.Config.ARGB_8888);
		final Canvas useContainer = new Canvas(contentBitmap);
		final RectF  containerBox = new RectF(0, 0, containerSize.x, containerSize.y);
		
		final Paint materialPaint = Scratch.paint;
		// The channels are expected in 0..1 and are scaled to 0..255 by truncation, so 0.5 gives
		// 127. Alpha is always 255.
		final int   colorValue = Color.argb(255, (int) ((red) * 255), (int) ((green) * 255), (int) ((blue) * 255));
		// Unlike the path coordinates, the rect values here and in the other set calls are fixed
		// pixels plus the box origin. They do not scale with containerSize.
		final RectF shapeBounds = Scratch.standRect; shapeBounds.set(126.0f + containerBox.left, 103.0f + containerBox.top, 145.0f + containerBox.left, 130.0f + containerBox.top);
		final Path  shapeDetail = Scratch.standPath; shapeDetail.reset(); 
		DrawHelper.moveTo(containerBox, 0.68668f, containerBox.top, shapeDetail, DrawHelper.scaledX(containerBox, 0.88471f, containerBox.left));
		shapeDetail.cubicTo(DrawHelper.scaledX(containerBox, 0.88471f, containerBox.left), DrawHelper.scaledY(containerBox, 0.68667f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.88471f, containerBox.left), DrawHelper.scaledY(containerBox, 0.77021f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.88471f, containerBox.left), DrawHelper.scaledY(containerBox, 0.82347f, containerBox.top));
		DrawHelper.lineTo(containerBox, 0.82347f, containerBox.top, shapeDetail, DrawHelper.scaledX(containerBox, 0.96667f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.86667f, containerBox.top, shapeDetail, DrawHelper.scaledX(containerBox, 0.96667f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.86667f, containerBox.top, shapeDetail, DrawHelper.scaledX(containerBox, 0.84f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.82347f, containerBox.top, shapeDetail, DrawHelper.scaledX(containerBox, 0.84f, containerBox.left));
		shapeDetail.cubicTo(DrawHelper.scaledX(containerBox, 0.84f, containerBox.left), DrawHelper.scaledY(containerBox, 0.77021f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.84f, containerBox.left), DrawHelper.scaledY(containerBox, 0.68667f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.84f, containerBox.left), DrawHelper.scaledY(containerBox, 0.68667f, containerBox.top));
		DrawHelper.lineTo(containerBox, 0.68667f, containerBox.top, shapeDetail, DrawHelper.scaledX(containerBox, 0.88471f, containerBox.left));
		DrawHelper.closePath(containerBox, 0.68668f, containerBox.top, shapeDetail, DrawHelper.scaledX(containerBox, 0.88471f, containerBox.left), materialPaint, 1);
		// Style and colour are set again after each DrawHelper call that was handed materialPaint,
		// so every shape is filled with colorValue whatever state the paint had before.
		materialPaint.setStyle(Paint.Style.FILL);
		materialPaint.setColor(colorValue);
		useContainer.drawPath(shapeDetail, materialPaint);
		// Each edge is floored to a whole pixel before being offset from the box origin, so the
		// dot keeps integer bounds at any size.
		final RectF deductPart = Scratch.dotRect; deductPart.set(containerBox.left + (float)Math.floor(DrawHelper.scaledX(containerBox, 0.38667f, 0.5f)), containerBox.top + (float)Math.floor(DrawHelper.scaledY(containerBox, 0.38667f, 0.5f)), containerBox.left + (float)Math.floor(DrawHelper.scaledX(containerBox, 0.61333f, 0.5f)), containerBox.top + (float)Math.floor(DrawHelper.scaledY(containerBox, 0.61333f, 0.5f)));
		final Path  extractHole = Scratch.dotPath; extractHole.reset(); 
		DrawHelper.addOval(extractHole, deductPart, Path.Direction.CW, materialPaint, 1);
		materialPaint.setStyle(Paint.Style.FILL);
		materialPaint.setColor(colorValue);
		useContainer.drawPath(extractHole, materialPaint);
		final RectF usingMeasure = Scratch.upArrowRect;
		// The bound is floored and then shifted half a pixel. At height 300, 300 * 0.24333 =
		// 72.999, floored to 72, gives 72.5.
		DrawHelper.setBounds(containerBox.top, (float)Math.floor(containerBox.height() * 0.39667f), 0.5f, usingMeasure,
				containerBox.left + (float)Math.floor(DrawHelper.scaledX(containerBox, 0.4f, 0.5f)),
				containerBox.top + (float)Math.floor(containerBox.height() * 0.24333f) + 0.5f,
				containerBox.left + (float)Math.floor(DrawHelper.scaledX(containerBox, 0.6f, 0.5f)));
		final Path  backMeasure = Scratch.upArrowPath; backMeasure.reset(); 
		// The up arrow's tip is at 0.24333 and its base at 0.35833. The down arrow mirrors it
		// about the vertical centre: 1 - 0.24333 = 0.75667 and 1 - 0.35833 = 0.64167. Both bases
		// span 0.4134..0.5866, centred on 0.5. Changing one arrow without the other breaks the
		// symmetry.
		DrawHelper.moveTo(containerBox, 0.24333f, containerBox.top, backMeasure, DrawHelper.scaledX(containerBox, 0.5f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.35833f, containerBox.top, backMeasure, DrawHelper.scaledX(containerBox, 0.5866f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.35833f, containerBox.top, backMeasure, DrawHelper.scaledX(containerBox, 0.4134f, containerBox.left));
		DrawHelper.closePath(containerBox, 0.24333f, containerBox.top, backMeasure, DrawHelper.scaledX(containerBox, 0.5f, containerBox.left), materialPaint, 1);
		materialPaint.setStyle(Paint.Style.FILL);
		materialPaint.setColor(colorValue);
		useContainer.drawPath(backMeasure, materialPaint);
		final RectF fuseOrigin = Scratch.downArrowRect;
		DrawHelper.setBounds(containerBox.top, (float)Math.floor(containerBox.height() * 0.75667f), 0.5f, fuseOrigin,
				containerBox.left + (float)Math.floor(DrawHelper.scaledX(containerBox, 0.4f, 0.5f)),
				containerBox.top + (float)Math.floor(containerBox.height() * 0.60333f) + 0.5f,
				containerBox.left + (float)Math.floor(DrawHelper.scaledX(containerBox, 0.6f, 0.5f)));
		final Path  gapMeasure = Scratch.downArrowPath; gapMeasure.reset(); 
		DrawHelper.moveTo(containerBox, 0.75667f, containerBox.top, gapMeasure, DrawHelper.scaledX(containerBox, 0.5f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.64167f, containerBox.top, gapMeasure, DrawHelper.scaledX(containerBox, 0.4134f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.64167f, containerBox.top, gapMeasure, DrawHelper.scaledX(containerBox, 0.5866f, containerBox.left));
		DrawHelper.closePath(containerBox, 0.75667f, containerBox.top, gapMeasure, DrawHelper.scaledX(containerBox, 0.5f, containerBox.left), materialPaint, 1);
		materialPaint.setStyle(Paint.Style.FILL);
		materialPaint.setColor(colorValue);
		useContainer.drawPath(gapMeasure, materialPaint);
		final RectF gapLimits = Scratch.rightArrowRect; gapLimits.set(97.0f + containerBox.left, 62.0f + containerBox.top, 114.0f + containerBox.left, 87.0f + containerBox.top);
		final Path  measureEnd = Scratch.rightArrowPath; measureEnd.reset(); 
		// The right arrow mirrors the left one about x = 0.5: 1 - 0.64667 = 0.35333 and 1 - 0.76 =
		// 0.24. Both share the y values 0.41333, 0.5 and 0.58.
		DrawHelper.moveTo(containerBox, 0.41333f, containerBox.top, measureEnd, DrawHelper.scaledX(containerBox, 0.64667f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.58f, containerBox.top, measureEnd, DrawHelper.scaledX(containerBox, 0.64667f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.5f, containerBox.top, measureEnd, DrawHelper.scaledX(containerBox, 0.76f, containerBox.left));
		DrawHelper.finishPath(containerBox, 0.41333f, containerBox.top, measureEnd, DrawHelper.scaledX(containerBox, 0.64667f, containerBox.left), materialPaint, 1);
		materialPaint.setStyle(Paint.Style.FILL);
		materialPaint.setColor(colorValue);
		useContainer.drawPath(measureEnd, materialPaint);
		// These pixel bounds mirror the right arrow's about x = 75: 36 + 114 = 150 and 53 + 97 =
		// 150.
		final RectF seamCorner = Scratch.leftArrowRect; seamCorner.set(36.0f + containerBox.left, 62.0f + containerBox.top, 53.0f + containerBox.left, 87.0f + containerBox.top);
		final Path  streamWidth = Scratch.leftArrowPath; streamWidth.reset(); 
		DrawHelper.moveTo(containerBox, 0.41333f, containerBox.top, streamWidth, DrawHelper.scaledX(containerBox, 0.35333f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.58f, containerBox.top, streamWidth, DrawHelper.scaledX(containerBox, 0.35333f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.5f, containerBox.top, streamWidth, DrawHelper.scaledX(containerBox, 0.24f, containerBox.left));
		DrawHelper.finishPath(containerBox, 0.41333f, containerBox.top, streamWidth, DrawHelper.scaledX(containerBox, 0.35333f, containerBox.left), materialPaint, 1);
		materialPaint.setStyle(Paint.Style.FILL);
		materialPaint.setColor(colorValue);
		useContainer.drawPath(streamWidth, materialPaint);
		final RectF itemMargin = Scratch.screenRect; itemMargin.set(2.0f + containerBox.left, 22.0f + containerBox.top, 148.0f + containerBox.left, 127.0f + containerBox.top);
		final Path  boundWidth = Scratch.screenPath; boundWidth.reset(); 
		// The outline is symmetric left to right. The outer edges are at 0.98667 and 0.01333, and
		// the inner edges at 0.92583 and 0.07417, which sum to 1.
		DrawHelper.moveTo(containerBox, 0.14668f, containerBox.top, boundWidth, DrawHelper.scaledX(containerBox, 0.98667f, containerBox.left));
		boundWidth.cubicTo(DrawHelper.scaledX(containerBox, 0.98667f, containerBox.left), DrawHelper.scaledY(containerBox, 0.14668f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.98667f, containerBox.left), DrawHelper.scaledY(containerBox, 0.44615f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.98667f, containerBox.left), DrawHelper.scaledY(containerBox, 0.65333f, containerBox.top));
		DrawHelper.lineTo(containerBox, 0.65333f, containerBox.top, boundWidth, DrawHelper.scaledX(containerBox, 0.92583f, containerBox.left));
		boundWidth.cubicTo(DrawHelper.scaledX(containerBox, 0.92583f, containerBox.left), DrawHelper.scaledY(containerBox, 0.47911f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.92583f, containerBox.left), DrawHelper.scaledY(containerBox, 0.20193f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.92583f, containerBox.left), DrawHelper.scaledY(containerBox, 0.20193f, containerBox.top));
		DrawHelper.lineTo(containerBox, 0.20193f, containerBox.top, boundWidth, DrawHelper.scaledX(containerBox, 0.07417f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.7914f, containerBox.top, boundWidth, DrawHelper.scaledX(containerBox, 0.07417f, containerBox.left));
		DrawHelper.lineTo(containerBox, 0.79333f, containerBox.top, boundWidth, DrawHelper.scaledX(containerBox, 0.76667f, containerBox.left));
		boundWidth.cubicTo(DrawHelper.scaledX(containerBox, 0.76667f, containerBox.left), DrawHelper.scaledY(containerBox, 0.81255f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.76667f, containerBox.left), DrawHelper.scaledY(containerBox, 0.82961f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.76667f, containerBox.left), DrawHelper.scaledY(containerBox, 0.84667f, containerBox.top));
		DrawHelper.lineTo(containerBox, 0.84667f, containerBox.top, boundWidth, DrawHelper.scaledX(containerBox, 0.01333f, containerBox.left));
		boundWidth.cubicTo(DrawHelper.scaledX(containerBox, 0.01333f, containerBox.left), DrawHelper.scaledY(containerBox, 0.84667f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.01333f, containerBox.left), DrawHelper.scaledY(containerBox, 0.67676f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.01333f, containerBox.left), DrawHelper.scaledY(containerBox, 0.50436f, containerBox.top));
		boundWidth.cubicTo(DrawHelper.scaledX(containerBox, 0.01333f, containerBox.left), DrawHelper.scaledY(containerBox, 0.32683f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.01333f, containerBox.left), DrawHelper.scaledY(containerBox, 0.14667f, containerBox.top),
				DrawHelper.scaledX(containerBox, 0.01333f, containerBox.left), DrawHelper.scaledY(containerBox, 0.14667f, containerBox.top));
		DrawHelper.lineTo(containerBox, 0.14667f, containerBox.top, boundWidth, DrawHelper.scaledX(containerBox, 0.98667f, containerBox.left));
		DrawHelper.closePath(containerBox, 0.14668f, containerBox.top, boundWidth, DrawHelper.scaledX(containerBox, 0.98667f, containerBox.left), materialPaint, 1);
		materialPaint.setStyle(Paint.Style.FILL);
		materialPaint.setColor(colorValue);
		useContainer.drawPath(boundWidth, materialPaint);
		
		// A new bitmap is returned on every call, and the caller owns it. Only the Scratch objects
		// are reused.
		return contentBitmap;
		
	}
	
	
}
