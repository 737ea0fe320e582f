package app.icon.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import app.draw.DrawHelper;

/**
 * Draws icon bitmaps from shapes laid out relative to the requested size. Both render methods
 * reuse the static paint, bounds and paths held in the nested classes, so renders must not run at
 * the same time on different threads.
 */
public class IconRenderer2 {

	/**
	 * Returns a new ARGB_8888 bitmap with one filled outline, coloured by vibrate first, then
	 * hidden. Pixels outside the shape stay fully transparent.
	 */
	public static Bitmap renderBadge (PointF size, boolean vibrate, boolean hidden) {

		// The size is truncated, not rounded. For example, (63.9, 48.2) gives a 63x48 bitmap while
		// rect below stays 63.9x48.2, so edges scaled from rect can fall up to a pixel past the
		// bitmap and be clipped. A size that truncates to 0 makes createBitmap throw.
		Bitmap b = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		// Shapes are laid out in this float rect, not in the bitmap's integer size.
		RectF rect = new RectF(0, 0, size.x, size.y);

		Paint p = BadgeTools.paint;
		int normalColor = Color.argb(255, 100, 100, 100);
		int hiddenColor = Color.argb(255, 200, 200, 200);
		// An alpha of 200 out of 255 leaves the vibrate colour about 78% opaque, so it blends with
		// whatever lies under it.
		int vibrateColor = Color.argb(200, 0, 90, 220);
		// the vibrate colour takes precedence over the hidden colour
		int color = vibrate ? vibrateColor : hidden ? hiddenColor : normalColor;

		{ // tabbar
			{ // top
				BadgeTools.bounds.set(
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.05f, 0.5f)),
						rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.16f, 0.5f)),
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.95f, 0.5f)),
						rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 1.06f, 0.5f))
				);

				Path r = BadgeTools.outline;
				// The outline is a shared static path. Without the reset it would still hold the
				// previous call's shape, and both would be filled.
				r.reset();
				DrawHelper.moveTo(rect, 0.16000f, rect.top, r, DrawHelper.scaledWidth(rect, 0.50000f, rect.left));
				DrawHelper.lineTo(rect, 0.83500f, rect.top, r, DrawHelper.scaledWidth(rect, 0.88971f, rect.left));
				DrawHelper.lineTo(rect, 0.83500f, rect.top, r, DrawHelper.scaledWidth(rect, 0.11029f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.16000f, rect.top, r, DrawHelper.scaledWidth(rect, 0.50000f, rect.left), p, 1);
				// Style and colour are set right before the draw, so the fill does not depend on
				// state that earlier code left on the shared paint. The paint was also handed to
				// the DrawHelper call above.
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}
		return b;
	}

	/**
	 * Returns a new bitmap of the figure. It uses the vibrate colour when vibrate is set and light
	 * grey otherwise, with no third colour as in renderBadge.
	 */
	public static Bitmap renderFace (PointF size, boolean vibrate) {

		Bitmap b = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		RectF rect = new RectF(0, 0, size.x, size.y);

		Paint p = Geometry.paint;
		int vibrateColor = Color.argb(200, 0, 90, 220);
		int hiddenColor = Color.argb(255, 200, 200, 200);
		int prevColor = hiddenColor;
		// prevColor is always hiddenColor here, so the hidden grey is the only non-vibrate colour.
		int color = vibrate ? vibrateColor : prevColor;

		{ // range
			{
				// Math.floor snaps these edges to whole numbers. Because rect.left and rect.top
				// are 0, the filled rectangle lands on pixel boundaries.
				Geometry.bounds.set(
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.35849f, 0.5f)),
						rect.top  +  (float) Math.floor(DrawHelper.scaledHeight(rect, 0.50000f, 0.5f)),
						rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.91509f, 0.5f)),
						rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.90566f, 0.5f))
				);

				// Each shape has its own static path, reset before it is rebuilt, so repeated
				// calls do not stack shapes.
				Path r = Geometry.path1;
				r.reset();
				r.moveTo(Geometry.bounds.left, Geometry.bounds.top);
				r.lineTo(Geometry.bounds.right, Geometry.bounds.top);
				r.lineTo(Geometry.bounds.right, Geometry.bounds.bottom);
				DrawHelper.lineToAndClose(r, Geometry.bounds.left, Geometry.bounds.bottom, p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				// Shapes are drawn in order, and each later shape paints over the earlier ones.
				// With the translucent vibrate colour and the paint's default blending,
				// overlapping areas come out more opaque than single layers.
				c.drawPath(r, p);
			}
		}

		{ // neck
			{
				Geometry.bounds2.set(
						rect.left + 24,
						rect.top + 31,
						rect.left + 83,
						rect.top + 74
				);

				Path r = Geometry.path2;
				r.reset();
				DrawHelper.moveTo(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.73585f, rect.left));
				DrawHelper.lineTo(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left));
				DrawHelper.lineTo(rect, 0.65094f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left));
				DrawHelper.lineTo(rect, 0.65094f, rect.top, r, DrawHelper.scaledWidth(rect, 0.73585f, rect.left));
				DrawHelper.lineToAndCloseFigure(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.73585f, rect.left));
				DrawHelper.moveTo(rect, 0.29247f, rect.top, r, DrawHelper.scaledWidth(rect, 0.78302f, rect.left));
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.78302f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.29245f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.78302f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.69811f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.78302f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.69811f, rect.top)
				);
				DrawHelper.lineTo(rect, 0.69811f, rect.top, r, DrawHelper.scaledWidth(rect, 0.22642f, rect.left));
				DrawHelper.lineTo(rect, 0.29245f, rect.top, r, DrawHelper.scaledWidth(rect, 0.22642f, rect.left));
				DrawHelper.lineTo(rect, 0.29245f, rect.top, r, DrawHelper.scaledWidth(rect, 0.78302f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.29247f, rect.top, r, DrawHelper.scaledWidth(rect, 0.78302f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // hand top right small
			{
				Geometry.bounds3.set(
						rect.left + 28.5f,
						rect.top + 35.5f,
						rect.left + 41.5f,
						rect.top + 48.5f
				);

				Path r = Geometry.path3;
				r.reset();
				DrawHelper.moveTo(rect, 0.41981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26887f, rect.left));
				DrawHelper.lineTo(rect, 0.33491f, rect.top, r, DrawHelper.scaledWidth(rect, 0.35377f, rect.left));
				DrawHelper.lineTo(rect, 0.33491f, rect.top, r, DrawHelper.scaledWidth(rect, 0.39151f, rect.left));
				DrawHelper.lineTo(rect, 0.45755f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26887f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.41981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26887f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // hand bottom right small
			{
				Geometry.bounds4.set(
						rect.left + 29,
						rect.top + 36,
						rect.left + 52,
						rect.top + 59
				);

				Path r = Geometry.path4;
				r.reset();
				DrawHelper.moveTo(rect, 0.51887f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left));
				DrawHelper.lineTo(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.45283f, rect.left));
				DrawHelper.lineTo(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.49057f, rect.left));
				DrawHelper.lineTo(rect, 0.55660f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.51887f, rect.top, r, DrawHelper.scaledWidth(rect, 0.27358f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}


		{ // hand top
			{
				Geometry.bounds5.set(
						rect.left + 10,
						rect.top + 10,
						rect.left + 69,
						rect.top + 53
				);

				Path r = Geometry.path5;
				r.reset();
				DrawHelper.moveTo(rect, 0.09435f, rect.top, r, DrawHelper.scaledWidth(rect, 0.65094f, rect.left));
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.65094f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.09435f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.65094f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.21906f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.65094f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.33019f, rect.top)
				);
				DrawHelper.lineTo(rect, 0.33019f, rect.top, r, DrawHelper.scaledWidth(rect, 0.60377f, rect.left));
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.60377f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.24308f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.60377f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.14151f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.60377f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.14151f, rect.top)
				);
				DrawHelper.lineTo(rect, 0.14151f, rect.top, r, DrawHelper.scaledWidth(rect, 0.14151f, rect.left));
				DrawHelper.lineTo(rect, 0.45283f, rect.top, r, DrawHelper.scaledWidth(rect, 0.14151f, rect.left));
				DrawHelper.lineTo(rect, 0.45283f, rect.top, r, DrawHelper.scaledWidth(rect, 0.24528f, rect.left));
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.24528f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.46929f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.24528f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.48548f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.24528f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.50000f, rect.top)
				);
				DrawHelper.lineTo(rect, 0.50000f, rect.top, r, DrawHelper.scaledWidth(rect, 0.09434f, rect.left));
				r.cubicTo(
						DrawHelper.scaledWidth(rect, 0.09434f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.50000f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.09434f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.40171f, rect.top) ,
						DrawHelper.scaledWidth(rect, 0.09434f, rect.left) ,
						DrawHelper.scaledHeight(rect, 0.30189f, rect.top)
				);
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
				Geometry.bounds6.set(
						rect.left + 28f,
						rect.top + 35f,
						rect.left + 64f,
						rect.top + 71f
				);

				Path r = Geometry.path6;
				r.reset();
				DrawHelper.moveTo(rect, 0.63208f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26415f, rect.left));
				DrawHelper.lineTo(rect, 0.33019f, rect.top, r, DrawHelper.scaledWidth(rect, 0.56604f, rect.left));
				DrawHelper.lineTo(rect, 0.33019f, rect.top, r, DrawHelper.scaledWidth(rect, 0.60377f, rect.left));
				DrawHelper.lineTo(rect, 0.66981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26415f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.63208f, rect.top, r, DrawHelper.scaledWidth(rect, 0.26415f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // body top
			{
				Geometry.bounds7.set(
						rect.left + 36,
						rect.top + 36,
						rect.left + 74,
						rect.top + 70
				);

				Path r = Geometry.path7;
				r.reset();
				DrawHelper.moveTo(rect, 0.66038f, rect.top, r, DrawHelper.scaledWidth(rect, 0.33962f, rect.left));
				DrawHelper.lineTo(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.66038f, rect.left));
				DrawHelper.lineTo(rect, 0.33962f, rect.top, r, DrawHelper.scaledWidth(rect, 0.69811f, rect.left));
				DrawHelper.lineTo(rect, 0.66038f, rect.top, r, DrawHelper.scaledWidth(rect, 0.37736f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.66038f, rect.top, r, DrawHelper.scaledWidth(rect, 0.33962f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		{ // shoe
			{
				Geometry.bounds8.set(
						rect.left + 46,
						rect.top + 39,
						rect.left + 82,
						rect.top + 75
				);

				Path r = Geometry.path8;
				r.reset();
				DrawHelper.moveTo(rect, 0.66981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.43396f, rect.left));
				DrawHelper.lineTo(rect, 0.36792f, rect.top, r, DrawHelper.scaledWidth(rect, 0.73585f, rect.left));
				DrawHelper.lineTo(rect, 0.36792f, rect.top, r, DrawHelper.scaledWidth(rect, 0.77358f, rect.left));
				DrawHelper.lineTo(rect, 0.70755f, rect.top, r, DrawHelper.scaledWidth(rect, 0.43396f, rect.left));
				DrawHelper.lineToCloseAndReset(rect, 0.66981f, rect.top, r, DrawHelper.scaledWidth(rect, 0.43396f, rect.left), p, 1);
				p.setStyle(Paint.Style.FILL);
				p.setColor(color);
				c.drawPath(r, p);
			}
		}

		// The indicator is drawn only when vibrate is set. It is drawn last, so it sits on top of
		// the figure near the bottom edge.
		if (vibrate) {
			{ // selected indicator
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
				// This is the same value as color in this branch, since color is vibrateColor
				// whenever vibrate is set.
				p.setColor(vibrateColor);
				c.drawPath(r, p);
			}
		}
		return b;
	}


	/**
	 * Scratch objects for renderFace, one bounds and path pair per shape. Their contents are
	 * overwritten on every call, so anything read from them reflects only the last render.
	 */
	public static class Geometry {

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
	}


	public static class FaceTools {
		public static Paint paint = new Paint();

		public static RectF bounds = new RectF();
		public static Path outline = new Path();

		public static RectF bounds2 = new RectF();
		public static Path outline2 = new Path();

		public static RectF bounds3 = new RectF();
		public static Path outline3 = new Path();
	}

	/**
	 * Scratch objects for renderBadge, shared across calls in the same way.
	 */
	public static class BadgeTools {
		public static Paint paint = new Paint();

		public static RectF bounds = new RectF();
		public static Path outline = new Path();
	}

}
