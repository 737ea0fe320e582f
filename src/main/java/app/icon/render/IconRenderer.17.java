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
 * Renders the icon into a new bitmap using shared static scratch objects from ProgressBuffers and
 * FontHolder. Paints, paths and rects changed here keep that state after return, and the next user
 * sees it.
 */
public class IconRenderer {

	// Each shape is drawn as a shadow layer, then filled with the icon color inside an SRC_IN layer.
	public static Bitmap renderIcon6(PointF rect, float minimumRadius, float backgroundAlpha, boolean secondary, float alpha) {
		// The size is truncated, not rounded. A rect of (100.9, 64.2) gives a 100x64 bitmap while
		// frameRect below keeps 100.9 x 64.2, so fractions are taken of the unrounded size. A
		// width or height below 1 makes createBitmap throw.
		Bitmap bit = Bitmap.createBitmap((int) rect.x, (int) rect.y, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bit);

		RectF frameRect = new RectF(0, 0, rect.x, rect.y);

		// This is a shared paint. Each shape sets its style to FILL and sets its color, and both
		// settings stay on the shared object after return.
		final Paint paint = ProgressBuffers.primaryPaint;

		final BlurShadowConfig shadowConfig = ProgressBuffers.primaryHelper;
		// The primary config is reset on every call, so the false branch of secondary always
		// starts from the same values. The secondary config is never updated here and keeps
		// whatever its other users last set.
		ProgressBuffers.primaryHelper.update(ColorUtils.withAlpha(Color.BLACK, 0), 3f, 3f, 5f);

		final BlurShadowConfig accentShadow = ProgressBuffers.secondaryHelper;

		// This is always 0 here and only feeds the first channel computation below.
		float alphaProgress = 0;
		// Color.argb does not mask its arguments, so backgroundAlpha and alpha are expected in
		// 0..1 and the helper result in 0..255. Larger values spill into the neighbouring channel.
		// The casts truncate: backgroundAlpha 0.5 gives 127, not 128.
		final int color = Color.argb(255, (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, accentShadow, 1, 1, alphaProgress, minimumRadius, 255F), (int) (backgroundAlpha * 255F), (int) (255F * alpha));

		// This config is chosen once. Every shape below takes its shadow and its translate offsets
		// from it.
		BlurShadowConfig shadowConfig2 = secondary ? accentShadow : shadowConfig;
		final RectF bounds = ProgressBuffers.bounds;
		// The oval bounds are symmetric about the center, since 0.32609 and 0.67391 sum to 1. Each
		// edge is floored to a whole pixel.
		bounds.set(frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.32609f, .5f)),
				frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.32609f, .5f)),
				frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.67391f, .5f)),
				frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.67391f, .5f)));
		final Path outline = ProgressBuffers.outline;
		// The path is a shared static. Without the reset it would still hold the previous call's
		// oval, and both would be drawn.
		outline.reset();
		DrawHelper.addOvalAndReset(outline, bounds, Path.Direction.CW, paint, 1);
		// This opaque layer receives both the shadow pass and the fill for this shape.
		canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
		// The shift comes from the chosen shadow config and applies to every draw that follows.
		canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
		{
			final Paint paintDst = ProgressBuffers.secondaryPaint;
			// This copies every field of paint into the scratch paint, so the shadow settings land
			// only on the copy and never on paint itself.
			paintDst.set(paint);
			shadowConfig2.applyTo(paintDst);
			// The shadow pass is drawn before the transfer mode is set, so it blends normally.
			canvas.drawPath(outline, paintDst);
			// The mode only affects how the layer saved with this paint blends with what lies
			// under it. The shadow already drawn is unaffected.
			paintDst.setXfermode(FontHolder.srcInMode);
			canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
			{
				DrawHelper.clearCanvas(canvas, shadowConfig2.color);
				// This runs after the copy at 49, so the first shape's shadow copy does not get
				// this FILL setting.
				paint.setStyle(Paint.Style.FILL);
				paint.setColor(color);
				canvas.drawPath(outline, paint);
			}
		}

		{
			// This is the top bar. It has the same x range as the bar at 96, and its y range
			// 0.05072..0.25362 mirrors that bar's 0.74638..0.94928, with each pair summing to 1.
			final RectF bounds2 = ProgressBuffers.innerBounds;
			bounds2.set(
					frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.47826f, .5f)),
					frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.05072f, .5f)),
					frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.52899f, .5f)),
					frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.25362f, .5f))
			);
			final Path outline2 = ProgressBuffers.innerOutline;
			// The path is reset for the same reason as the oval path: the shared path keeps the
			// previous call's points.
			outline2.reset();
			// The rectangle is traced clockwise from the top-left corner. The helper adds the last
			// corner and closes the path.
			outline2.moveTo(bounds2.left, bounds2.top);
			outline2.lineTo(bounds2.right, bounds2.top);
			outline2.lineTo(bounds2.right, bounds2.bottom);
			DrawHelper.lineToAndClose(outline2, bounds2.left, bounds2.bottom, paint, 1);
			// This repeats the layer, shadow, SRC_IN and fill sequence used for the oval. Every
			// shape below follows the same order.
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.outerBounds;
			bounds2.set(
					frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.47826f, .5f)),
					frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.74638f, .5f)),
					frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.52899f, .5f)),
					frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.94928f, .5f))
			);
			final Path outline2 = ProgressBuffers.outerOutline;
			outline2.reset();
			outline2.moveTo(bounds2.left, bounds2.top);
			outline2.lineTo(bounds2.right, bounds2.top);
			outline2.lineTo(bounds2.right, bounds2.bottom);
			DrawHelper.lineToAndClose(outline2, bounds2.left, bounds2.bottom, paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.tailBounds;
			float left = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 20f, 0.70339f, .5f));
			float top = frameRect.top + (float) Math.floor(DrawHelper.offsetHeight(frameRect, 27f, 0.12613f, .5f));
			// right is always left + 20, so this box has a fixed width that does not scale with
			// frameRect. The height passed alongside it is a fixed 27.
			float right = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 20f, 0.70339f, .5f)) + 20f;
			DrawHelper.setOffsetBounds(frameRect.top, (float) Math.floor(DrawHelper.offsetHeight(frameRect, 27f, 0.12613f, .5f)), 27f, bounds2, left, top, right);
			final Path outline2 = ProgressBuffers.tailOutline;
			outline2.reset();
			// This quadrilateral is built from fractions of frameRect. In each call the first
			// fraction goes with frameRect.top, and the x comes from a width fraction offset by
			// frameRect.left.
			DrawHelper.moveToScaled(frameRect, 0.27536f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.60145f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.10145f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.7029f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.13043f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.74638f, frameRect.left));
			DrawHelper.lineToAndReset(frameRect, 0.2971f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.64493f, frameRect.left), paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.cornerBounds;
			float left = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 26f, 0.875f, .5f));
			float top = frameRect.top + (float) Math.floor(DrawHelper.offsetHeight(frameRect, 21f, 0.29915f, .5f));
			// right is always left + 26, a fixed width; the height passed with it is a fixed 21.
			float right = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 26f, 0.875f, .5f)) + 26f;
			DrawHelper.setOffsetBounds(frameRect.top, (float) Math.floor(DrawHelper.offsetHeight(frameRect, 21f, 0.29915f, .5f)), 21f, bounds2, left, top, right);
			final Path outline2 = ProgressBuffers.cornerOutline;
			outline2.reset();
			DrawHelper.moveToScaled(frameRect, 0.37376f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.71014f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.25362f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.875f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.29367f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.89855f, frameRect.left));
			DrawHelper.lineToAndReset(frameRect, 0.4058f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.74155f, frameRect.left), paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.edgeBounds;
			// This is the right bar. Its x range 0.74638..0.94928 mirrors the left bar at 340
			// (0.05072..0.25362), and its y range 0.47826..0.52174 is centered on 0.5.
			bounds2.set(
					frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.74638f, .5f)),
					frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.47826f, .5f)),
					frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.94928f, .5f)),
					frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.52174f, .5f))
			);
			final Path outline2 = ProgressBuffers.edgeOutline;
			outline2.reset();
			outline2.moveTo(bounds2.left, bounds2.top);
			outline2.lineTo(bounds2.right, bounds2.top);
			outline2.lineTo(bounds2.right, bounds2.bottom);
			DrawHelper.lineToAndClose(outline2, bounds2.left, bounds2.bottom, paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.pointBounds;
			float left = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 20f, 0.70339f, .5f));
			float top = frameRect.top + (float) Math.floor(DrawHelper.offsetHeight(frameRect, 27f, 0.87387f, .5f));
			float right = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 20f, 0.70339f, .5f)) + 20f;
			DrawHelper.setOffsetBounds(frameRect.top, (float) Math.floor(DrawHelper.offsetHeight(frameRect, 27f, 0.87387f, .5f)), 27f, bounds2, left, top, right);
			final Path outline2 = ProgressBuffers.pointOutline;
			outline2.reset();
			// This mirrors the shape at 134 across the horizontal center. Every y fraction becomes
			// 1 minus its counterpart (0.27536 gives 0.72464, 0.10145 gives 0.89855), and the x
			// fractions are unchanged.
			DrawHelper.moveToScaled(frameRect, 0.72464f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.60145f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.89855f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.7029f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.86957f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.74638f, frameRect.left));
			DrawHelper.lineToAndReset(frameRect, 0.7029f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.64493f, frameRect.left), paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.spanBounds;
			float left = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 26f, 0.875f, .5f));
			float top = frameRect.top + (float) Math.floor(DrawHelper.offsetHeight(frameRect, 21f, 0.69231f, .5f));
			float right = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 26f, 0.875f, .5f)) + 26f;
			DrawHelper.setOffsetBounds(frameRect.top, (float) Math.floor(DrawHelper.offsetHeight(frameRect, 21f, 0.69231f, .5f)), 21f, bounds2, left, top, right);
			final Path outline2 = ProgressBuffers.spanOutline;
			outline2.reset();
			DrawHelper.moveToScaled(frameRect, 0.61899f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.71014f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.73913f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.875f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.69908f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.89855f, frameRect.left));
			DrawHelper.lineToAndReset(frameRect, 0.58696f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.74155f, frameRect.left), paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.arcBounds;
			float left = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 20f, 0.30508f, .5f));
			float top = frameRect.top + (float) Math.floor(DrawHelper.offsetHeight(frameRect, 27f, 0.12613f, .5f));
			float right = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 20f, 0.30508f, .5f)) + 20f;
			DrawHelper.setOffsetBounds(frameRect.top, (float) Math.floor(DrawHelper.offsetHeight(frameRect, 27f, 0.12613f, .5f)), 27f, bounds2, left, top, right);
			final Path outline2 = ProgressBuffers.arcOutline;
			outline2.reset();
			DrawHelper.moveToScaled(frameRect, 0.27536f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.4058f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.10145f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.30435f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.13043f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.26087f, frameRect.left));
			DrawHelper.lineToAndReset(frameRect, 0.2971f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.36232f, frameRect.left), paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.ringBounds;
			float left = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 26f, 0.14286f, .5f));
			float top = frameRect.top + (float) Math.floor(DrawHelper.offsetHeight(frameRect, 21f, 0.30769f, .5f));
			float right = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 26f, 0.14286f, .5f)) + 26f;
			DrawHelper.setOffsetBounds(frameRect.top, (float) Math.floor(DrawHelper.offsetHeight(frameRect, 21f, 0.30769f, .5f)), 21f, bounds2, left, top, right);
			final Path outline2 = ProgressBuffers.ringOutline;
			outline2.reset();
			DrawHelper.moveToScaled(frameRect, 0.38101f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.30435f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.26087f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.13949f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.30092f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.11594f, frameRect.left));
			DrawHelper.lineToAndReset(frameRect, 0.41304f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.27295f, frameRect.left), paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.hubBounds;
			// This is the left bar, with the same y range as the right bar at 188.
			bounds2.set(
					frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.05072f, .5f)),
					frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.47826f, .5f)),
					frameRect.left + (float) Math.floor(DrawHelper.scaledWidth(frameRect, 0.25362f, .5f)),
					frameRect.top + (float) Math.floor(DrawHelper.scaledHeight(frameRect, 0.52174f, .5f))
			);
			final Path outline2 = ProgressBuffers.hubOutline;
			outline2.reset();
			outline2.moveTo(bounds2.left, bounds2.top);
			outline2.lineTo(bounds2.right, bounds2.top);
			outline2.lineTo(bounds2.right, bounds2.bottom);
			DrawHelper.lineToAndClose(outline2, bounds2.left, bounds2.bottom, paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.capBounds;
			float left = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 20f, 0.29661f, .5f));
			float top = frameRect.top + (float) Math.floor(DrawHelper.offsetHeight(frameRect, 27f, 0.86486f, .5f));
			float right = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 20f, 0.29661f, .5f)) + 20f;
			DrawHelper.setOffsetBounds(frameRect.top, (float) Math.floor(DrawHelper.offsetHeight(frameRect, 27f, 0.86486f, .5f)), 27f, bounds2, left, top, right);
			final Path outline2 = ProgressBuffers.capOutline;
			outline2.reset();
			DrawHelper.moveToScaled(frameRect, 0.86957f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.25362f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.69565f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.35507f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.72464f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.39855f, frameRect.left));
			DrawHelper.lineToAndReset(frameRect, 0.8913f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.2971f, frameRect.left), paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		{
			final RectF bounds2 = ProgressBuffers.knobBounds;
			float left = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 26f, 0.15179f, .5f));
			float top = frameRect.top + (float) Math.floor(DrawHelper.offsetHeight(frameRect, 21f, 0.69231f, .5f));
			float right = frameRect.left + (float) Math.floor(DrawHelper.offsetWidth(frameRect, 26f, 0.15179f, .5f)) + 26f;
			DrawHelper.setOffsetBounds(frameRect.top, (float) Math.floor(DrawHelper.offsetHeight(frameRect, 21f, 0.69231f, .5f)), 21f, bounds2, left, top, right);
			final Path outline2 = ProgressBuffers.knobOutline;
			outline2.reset();
			DrawHelper.moveToScaled(frameRect, 0.61899f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.31159f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.73913f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.14674f, frameRect.left));
			DrawHelper.lineToScaled(frameRect, 0.69908f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.12319f, frameRect.left));
			DrawHelper.lineToAndReset(frameRect, 0.58696f, frameRect.top, outline2, DrawHelper.scaledWidth(frameRect, 0.28019f, frameRect.left), paint, 1);
			canvas.saveLayerAlpha(null, 0xFF, Canvas.ALL_SAVE_FLAG);
			canvas.translate(shadowConfig2.offsetX, shadowConfig2.offsetY);
			{
				final Paint paintDst = ProgressBuffers.secondaryPaint;
				paintDst.set(paint);
				shadowConfig2.applyTo(paintDst);
				canvas.drawPath(outline2, paintDst);
				paintDst.setXfermode(FontHolder.srcInMode);
				canvas.saveLayer(null, paintDst, Canvas.ALL_SAVE_FLAG);
				{
					DrawHelper.clearCanvas(canvas, shadowConfig2.color);
					paint.setStyle(Paint.Style.FILL);
					paint.setColor(color);
					canvas.drawPath(outline2, paint);
				}
			}
		}

		return bit;
	}

	/**
	 * These are shared statics: the SRC_IN mode used by every shape layer above, and a typeface
	 * that stays null until loadTypeface runs.
	 */
	public static class FontHolder {
		public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
		public static Typeface typeface = null;

		public static void loadTypeface(Context context) {
			// The typeface loads once. Later calls return early and ignore their context.
			// createFromAsset throws a RuntimeException if the asset is absent or cannot be read
			// as a font.
			if (typeface == null) {
				typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
			}
		}
	}
}
