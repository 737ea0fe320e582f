package app.icon.render;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import app.draw.DrawHelper;

public class IconRenderer
{

	/**
	 * Holds one Paint and five RectF/Path pairs that every call of drawIcon3 reuses, so drawing
	 * creates no new Paint, Path or RectF. Because the fields are static, each call overwrites
	 * what the previous call left in them.
	 */
	public static class DrawCache3
	{
		public static Paint paint = new Paint();
		public static RectF bounds = new RectF();
		public static Path outline = new Path();		// path A
		public static RectF bounds2 = new RectF();
		public static Path pathB = new Path();
		public static RectF bounds3 = new RectF();
		public static Path pathC = new Path();
		public static RectF bounds4 = new RectF();
		public static Path pathD = new Path();
		public static RectF bounds5 = new RectF();
		public static Path pathE = new Path();

		public static Paint getPaint() { return paint; }
		public static RectF getBounds() { return bounds; }
		public static Path getOutline() { return outline; }
		public static RectF getBounds2() { return bounds2; }
		public static Path getPathB() { return pathB; }
		public static RectF getBounds3() { return bounds3; }
		public static Path getPathC() { return pathC; }
		public static RectF getBounds4() { return bounds4; }
		public static Path getPathD() { return pathD; }
		public static RectF getBounds5() { return bounds5; }
		public static Path getPathE() { return pathE; }
	}
	/**
	 * Fills five shapes in one opaque color, placing every point as a fraction of drawBounds. red,
	 * green and blue are fractions where 1.0 gives full intensity.
	 */
	public static void drawIcon3(Canvas canvas, RectF drawBounds, float red, float green, float blue)
	{
		int color;
		Paint paint;
		float xPos;
		float left, top;



		// This single paint is shared by all five shapes and handed to each closing helper, which
		// is why its style and color are set again before every drawPath.
		paint = DrawCache3.getPaint();
		// Alpha is fixed at 255, so every shape is fully opaque. The cast truncates rather than
		// rounds: 0.5 becomes 127 and 1.0 becomes 255.
		color = Color.argb(255, (int) (red * 255), (int) (green * 255), (int) (blue * 255));
		RectF bounds = DrawCache3.getBounds();
		left = drawBounds.left;
		top = drawBounds.top;
		bounds.set(4.0f + left, 4.0f + top, 103.0f + left, 75.0f + top);
		Path outline = DrawCache3.getOutline();
		// The path is static and still holds the previous call's segments. Without this reset they
		// would pile up and be filled again on top of the new ones.
		outline.reset();

		xPos = DrawHelper.scaledWidth(drawBounds, 0.64542f, drawBounds.left);
		// The first contour is the inner rectangle, x 0.06792 to 0.64542 and y 0.06404 to 0.46263.
		// It runs counterclockwise on screen: left along the top, down, right along the bottom,
		// then closes upward.
		DrawHelper.moveToScaled(drawBounds, 0.06404f, drawBounds.top, outline, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.06792f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.06404f, drawBounds.top, outline, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.06792f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.46263f, drawBounds.top, outline, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.64542f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.46263f, drawBounds.top, outline, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.64542f, drawBounds.left);
		DrawHelper.lineToScaledClose(drawBounds, 0.06404f, drawBounds.top, outline, xPos);
		// The second contour in the same path is the outer rectangle, x 0.02667 to 0.68667 and y
		// 0.02667 to 0.5, traced clockwise. The two directions are opposite, so under winding fill
		// the inner rectangle is cut out and only a frame is filled. Its sides are 0.04125 wide on
		// the left and right and 0.03737 on the top and bottom. Reversing either contour would
		// fill the middle under winding fill.
		xPos = DrawHelper.scaledWidth(drawBounds, 0.68667f, drawBounds.left);
		DrawHelper.moveToScaled(drawBounds, 0.02669f, drawBounds.top, outline, xPos);
		// All four x values are equal, so this cubic is a straight vertical edge from y 0.02669
		// down to 0.5.
		outline.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.68667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.02667f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.68667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.5f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.68667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.5f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.02667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.5f, drawBounds.top, outline, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.02667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.02667f, drawBounds.top, outline, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.68667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.02667f, drawBounds.top, outline, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.68667f, drawBounds.left);
		DrawHelper.lineToCloseAndReset(drawBounds, 0.02669f, drawBounds.top, outline, xPos, paint, 1);
		// Style and color are set again after the closing helper, which has just been given the
		// same paint. Keep them between that call and drawPath.
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawPath(outline, paint);

		RectF bounds2 = DrawCache3.getBounds2();
		left = drawBounds.left;
		top = drawBounds.top;
		bounds2.set(25.0f + left, 21.0f + top, 121.0f + left, 92.0f + top);
		Path pathB = DrawCache3.getPathB();
		pathB.reset();
		xPos = DrawHelper.scaledWidth(drawBounds, 0.80667f, drawBounds.left);
		DrawHelper.moveToScaled(drawBounds, 0.14001f, drawBounds.top, pathB, xPos);
		// pathB is an L shape forming the right and bottom bars of a frame. The right bar runs
		// from x 0.76667 to 0.80667 (0.04 wide) and the bottom bar from y 0.58 to 0.61333 (0.03333
		// high). Every cubic in it keeps one coordinate fixed, so each one draws a straight edge.
		pathB.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.80667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.14f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.80667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.61333f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.80667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.61333f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.16667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.61333f, drawBounds.top, pathB, xPos);
		// This cubic is a straight vertical cap at x 0.16667, going up from 0.61333 to 0.58, the
		// bottom bar's thickness.
		pathB.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.16667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.61333f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.16667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.60087f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.16667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.58f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.58f, drawBounds.top, pathB, xPos);
		// These three cubics all stay at x 0.76667 and climb from 0.58 to 0.14. Together they form
		// the inner edge of the right bar as one straight line.
		pathB.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.58f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.5786f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.57596f, drawBounds.top)
		);
		pathB.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.57596f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.17737f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.17737f, drawBounds.top)
		);
		pathB.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.16337f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.15077f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.76667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.14f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.80667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.14f, drawBounds.top, pathB, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.80667f, drawBounds.left);
		DrawHelper.lineToCloseAndReset(drawBounds, 0.14001f, drawBounds.top, pathB, xPos, paint, 1);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawPath(pathB, paint);

		RectF bounds3 = DrawCache3.getBounds3();
		left = drawBounds.left;
		top = drawBounds.top;
		bounds3.set(43.0f + left, 39.0f + top, 139.0f + left, 110.0f + top);
		Path pathC = DrawCache3.getPathC();
		pathC.reset();
		// pathC is pathB moved by +0.12 on both axes. For example, x 0.80667 becomes 0.92667 and y
		// 0.14 becomes 0.26, while the bar sizes stay the same. Editing one of them without the
		// other breaks that offset.
		xPos = DrawHelper.scaledWidth(drawBounds, 0.92667f, drawBounds.left);
		DrawHelper.moveToScaled(drawBounds, 0.26001f, drawBounds.top, pathC, xPos);
		pathC.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.92667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.26f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.92667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.73333f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.92667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.73333f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.28667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.73333f, drawBounds.top, pathC, xPos);
		pathC.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.28667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.73333f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.28667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.72087f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.28667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.7f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.7f, drawBounds.top, pathC, xPos);
		pathC.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.7f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.6986f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.69596f, drawBounds.top)
		);
		pathC.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.69596f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.29737f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.29737f, drawBounds.top)
		);
		pathC.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.28337f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.27077f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.88667f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.26f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.92667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.26f, drawBounds.top, pathC, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.92667f, drawBounds.left);
		DrawHelper.lineToCloseAndReset(drawBounds, 0.26001f, drawBounds.top, pathC, xPos, paint, 1);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawPath(pathC, paint);

		RectF bounds4 = DrawCache3.getBounds4();
		left = drawBounds.left;
		top = drawBounds.top;
		bounds4.set(125.0f + left, 5.0f + top, 146.63f + left, 33.31f + top);
		Path pathD = DrawCache3.getPathD();
		pathD.reset();
		// pathD is a freeform curve made only of cubics, apart from two short straight runs. Its
		// points stay within about x 0.83 to 0.98 and y 0.03 to 0.23 of drawBounds.
		xPos = DrawHelper.scaledWidth(drawBounds, 0.89082f, drawBounds.left);
		DrawHelper.moveToScaled(drawBounds, 0.22128f, drawBounds.top, pathD, xPos);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.86502f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.21785f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.84658f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.20416f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.8383f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.18228f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.83586f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.17586f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.83265f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.16158f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.83346f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.16076f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.83378f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.16043f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.86461f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.157f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.86743f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.15697f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.86773f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.15697f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.86879f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.15973f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.86979f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.16311f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.87224f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.17143f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.87514f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.17662f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.87977f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.18105f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.88671f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.18768f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.89563f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.19082f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.90753f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.19082f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.92007f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.19082f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.93005f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.18705f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.93629f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.17997f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.94208f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.17339f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.94349f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.16583f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.94021f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.15891f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.93688f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.15188f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.93154f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.1494f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.90329f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.14172f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.86831f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.13221f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.8573f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.12637f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.84792f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.11232f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.84241f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.10407f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.84056f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.0982f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.84011f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.08759f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.83966f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.07704f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.84068f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.07152f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.8446f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.06331f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.85382f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.04398f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.87498f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.03335f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.90423f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.03333f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.93586f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.03331f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.95698f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.04368f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.96681f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.06403f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.97018f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.07101f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.9726f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.08013f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.97263f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.08595f, drawBounds.top)
		);
		// These two short lines run from the end of the previous curve to the start of the next
		// one, at x 0.97264 and 0.96455.
		xPos = DrawHelper.scaledWidth(drawBounds, 0.97264f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.08904f, drawBounds.top, pathD, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.96455f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.08953f, drawBounds.top, pathD, xPos);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.9601f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.08981f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.95212f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.09026f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.9468f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.09055f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.93714f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.09107f, drawBounds.top, pathD, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.93575f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.08612f, drawBounds.top, pathD, xPos);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.93184f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.07223f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.92359f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.06594f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.9079f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.0649f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.89085f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.06377f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.87612f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.07027f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.87426f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.07973f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.87271f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.08766f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.87775f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.09411f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.88892f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.09851f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.89275f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.10001f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.90354f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.10328f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.9129f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.10576f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.94794f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.11505f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.96089f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.12183f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.96982f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.13556f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.97526f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.14393f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.97695f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.14991f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.97741f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.16247f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.97789f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.17541f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.97683f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.181f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.97202f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.19084f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.9679f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.19927f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.95874f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.20879f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.95063f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.21307f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.94331f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.21694f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.93296f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.22003f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.92329f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.22124f, drawBounds.top)
		);
		pathD.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.9149f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.22229f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.89853f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.22231f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.89082f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.22128f, drawBounds.top)
		);
		// The last cubic ends exactly at the start point (0.89082, 0.22128), so this path closes
		// directly with no extra line first. Moving either end point away from the other would add
		// a visible straight closing edge.
		DrawHelper.closeAndReset(pathD,paint, 1);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawPath(pathD, paint);

		RectF bounds5 = DrawCache3.getBounds5();
		left = drawBounds.left;
		top = drawBounds.top;
		bounds5.set(122.0f + left, 117.0f + top, 139.0f + left, 142.0f + top);
		Path pathE = DrawCache3.getPathE();
		pathE.reset();
		// pathE is a vertical bar from x 0.81333 to 0.85333 (0.04 wide), running from y 0.78 down
		// to 0.90667. A foot 0.04 high, from y 0.90667 to 0.94667, extends right to x 0.92667, so
		// the shape forms an L.
		xPos = DrawHelper.scaledWidth(drawBounds, 0.85333f, drawBounds.left);
		DrawHelper.moveToScaled(drawBounds, 0.78001f, drawBounds.top, pathE, xPos);
		// This cubic and the one on the left edge keep x fixed, so both are straight vertical
		// sides of the bar.
		pathE.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.85333f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.78f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.85333f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.85736f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.85333f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.90667f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.92667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.90667f, drawBounds.top, pathE, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.92667f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.94667f, drawBounds.top, pathE, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.81333f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.94667f, drawBounds.top, pathE, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.81333f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.90667f, drawBounds.top, pathE, xPos);
		pathE.cubicTo(
				DrawHelper.scaledWidth(drawBounds, 0.81333f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.85736f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.81333f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.78f, drawBounds.top),
				DrawHelper.scaledWidth(drawBounds, 0.81333f, drawBounds.left),
				DrawHelper.scaledHeight(drawBounds, 0.78f, drawBounds.top)
		);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.85333f, drawBounds.left);
		DrawHelper.lineToScaled(drawBounds, 0.78f, drawBounds.top, pathE, xPos);
		xPos = DrawHelper.scaledWidth(drawBounds, 0.85333f, drawBounds.left);
		DrawHelper.lineToCloseAndReset(drawBounds, 0.78001f, drawBounds.top, pathE, xPos, paint, 1);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		canvas.drawPath(pathE, paint);

	}


}
