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
 * Renders procedural icons to Bitmap using Android Canvas.
 */
public class IconRenderer {

  public static class FontHolder {

    /**
     * Shared by both shadow passes below; it composites a layer only where the destination already
     * has pixels.
     */
    public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(
        PorterDuff.Mode.SRC_IN);
    public static Typeface typeface = null;


    /**
     * Loads the font only on the first call; later calls ignore their context. The check is not
     * synchronized, so two threads arriving together may each load it. createFromAsset throws if
     * the asset cannot be read, which leaves typeface null.
     */
    public static void loadTypeface(Context context) {
      if (typeface == null) {
        typeface = Typeface.createFromAsset(context.getAssets(),
            "Avenir Next.ttc");
      }
    }
  }


  /**
   * Shared mutable drawing objects, reused by every render instead of allocated per call. Two
   * renders running at once would overwrite each other's paths, bounds and paints, so rendering
   * through this class must stay on one thread at a time.
   */
  public static class IconPaletteS {

    public static Paint      fillPaint      = new Paint();
    public static Paint      strokePaint    = new Paint();
    public static BlurShadowConfig shadowParams   = new BlurShadowConfig();
    public static BlurShadowConfig shadowParamsAlt = new BlurShadowConfig();
    public static RectF      layerBounds    = new RectF();
    public static Path       clipPath       = new Path();
    public static RectF      clipBounds     = new RectF();
    public static Path       shapePath      = new Path();
  }


  /** Shared drawing objects, reused between renders. */
  public static class ShapeBuffers {

    /**
     * Each getter returns the same static instance on every call. A caller must reset a path or
     * bounds before filling it and must not hold one across another render.
     */
    public static Paint paint        = new Paint();
    public static RectF firstBounds  = new RectF();
    public static Path  firstPath    = new Path();
    public static RectF secondBounds = new RectF();
    public static Path  secondPath   = new Path();
    public static RectF thirdBounds  = new RectF();
    public static Path  thirdPath    = new Path();
    public static RectF fourthBounds = new RectF();
    public static Path  fourthPath   = new Path();
    public static RectF fifthBounds  = new RectF();
    public static Path  fifthPath    = new Path();

    public static Paint getPaint() {
      return paint;
    }

    public static RectF getFirstBounds() {
      return firstBounds;
    }

    public static Path getFirstPath() {
      return firstPath;
    }

    public static RectF getSecondBounds() {
      return secondBounds;
    }

    public static Path getSecondPath() {
      return secondPath;
    }

    public static RectF getThirdBounds() {
      return thirdBounds;
    }

    public static Path getThirdPath() {
      return thirdPath;
    }

    public static RectF getFourthBounds() {
      return fourthBounds;
    }

    public static Path getFourthPath() {
      return fourthPath;
    }

    public static RectF getFifthBounds() {
      return fifthBounds;
    }

    public static Path getFifthPath() {
      return fifthPath;
    }
  }


  /**
   * Draws a filled oval and a rounded frame, each with its own shadow pass, into a new bitmap that
   * the caller owns. ratioA and ratioB set the green and blue channels of the fill, and angle
   * feeds the red channel through DrawHelper.
   */
  public static Bitmap drawIconWithShadow(PointF size, float angle, float ratioA, boolean mirrored, float ratioB) {
    // The bitmap size is truncated while rect keeps the float size. A size of 100.6 gives a 100 px
    // bitmap, and the last fraction of the geometry drawn for 100.6 falls outside it. Sizes below
    // 1 truncate to 0, which createBitmap rejects with an exception.
    Bitmap bitmap = Bitmap.createBitmap(
        (int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);

    RectF rect = new RectF(0, 0, size.x, size.y);
    Paint fillPaint = IconPaletteS.fillPaint;

    BlurShadowConfig shadowParams = IconPaletteS.shadowParams;
    shadowParams.update(
        ColorOps.withAlpha(Color.BLACK, 0), 3f, 3f, 5f);
    BlurShadowConfig altParams = IconPaletteS.shadowParamsAlt;

    // Color.argb packs its channels by bit shifting and does no clamping. ratioA and ratioB must
    // stay within 0 to 1, and the first cast within 0 to 255; a larger value bleeds into the
    // neighbouring channel. Casting truncates, so a ratio of 0.5 gives 127, not 128.
    int iconColor = Color.argb(
        255,
        (int) DrawHelper.applyColorAndScale(Color.BLACK, 191, altParams, 1f, 1f, 0f, angle, 255f),
        (int) (ratioA * 255f),
        (int) (ratioB * 255f));

    // Only the shadow settings change when mirrored; the geometry is not flipped. iconColor has
    // already been computed from altParams before this swap.
    if (mirrored) {
      shadowParams = altParams;
    }

    RectF layerBounds = IconPaletteS.layerBounds;
    // Flooring each offset keeps the oval's bounds on whole pixels relative to rect's origin.
    layerBounds.set(
        rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.37143f, 0.5f)),
        rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.36f, 0.5f)),
        rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.64f, 0.5f)),
        rect.top + (float) Math.floor(DrawHelper.scaledHeight(rect, 0.62857f, 0.5f)));

    Path clipPath = IconPaletteS.clipPath;
    // The path is static and still holds the previous render's oval until it is reset.
    clipPath.reset();
    DrawHelper.addOvalAndReset(clipPath, layerBounds, Path.Direction.CW, fillPaint, 1);

    // Null bounds make the layer cover the whole canvas, and alpha 255 means the layer adds no
    // fading of its own.
    canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
    canvas.translate(shadowParams.offsetX, shadowParams.offsetY);

    Paint strokePaint = IconPaletteS.strokePaint;
    strokePaint.set(fillPaint);
    shadowParams.applyTo(strokePaint);

    canvas.drawPath(clipPath, strokePaint);
    strokePaint.setXfermode(FontHolder.srcInMode);
    // When this layer is composited back through strokePaint, SRC_IN keeps its pixels only where
    // the layer beneath already has coverage. The fill drawn next therefore shows only inside the
    // path drawn just above.
    canvas.saveLayer(null, strokePaint, Canvas.ALL_SAVE_FLAG);
    DrawHelper.clearCanvas(canvas, shadowParams.color);

    // fillPaint is shared and keeps its state between calls, so its style and color are set again
    // before each fill rather than taken from an earlier render.
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(iconColor);
    canvas.drawPath(clipPath, fillPaint);

    RectF clipBounds = IconPaletteS.clipBounds;
    // These offsets are absolute pixels, not fractions of the size. At a 175 px square they match
    // the outer edge of the frame below (0.09714 × 175 ≈ 17, 0.09143 × 175 ≈ 16, 0.90857 × 175 ≈
    // 159, 0.90286 × 175 ≈ 158). At any other size they no longer line up with it.
    clipBounds.set(rect.left + 17f, rect.top + 16f, rect.left + 159f, rect.top + 158f);

    // The path holds two closed rounded rectangles traced in opposite directions. The inner one
    // spans about 0.13 to 0.87 of the size and runs counter-clockwise on screen. The outer one
    // spans about 0.097 to 0.909 and runs clockwise. The inner area therefore fills as a hole,
    // leaving a frame about 0.034 of the size thick, or 6 px at 175 px.
    Path shapePath = IconPaletteS.shapePath;
    // Reset for the same reason: the shared path still holds the previous render's frame.
    shapePath.reset();
    DrawHelper.moveToScaled(rect, 0.12571f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.83061f, rect.left));
    DrawHelper.lineToScaled(rect, 0.12571f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.1751f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.16253f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top),
        DrawHelper.scaledWidth(rect, 0.15624f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top),
        DrawHelper.scaledWidth(rect, 0.14947f, rect.left), DrawHelper.scaledHeight(rect, 0.12785f, rect.top));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.14208f, rect.left), DrawHelper.scaledHeight(rect, 0.13054f, rect.top),
        DrawHelper.scaledWidth(rect, 0.13626f, rect.left), DrawHelper.scaledHeight(rect, 0.13637f, rect.top),
        DrawHelper.scaledWidth(rect, 0.13357f, rect.left), DrawHelper.scaledHeight(rect, 0.14376f, rect.top));
    DrawHelper.lineToScaled(rect, 0.14486f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.1333f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.15053f, rect.top),
        DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.15681f, rect.top),
        DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.16939f, rect.top));
    DrawHelper.lineToScaled(rect, 0.8249f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.13143f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.83747f, rect.top),
        DrawHelper.scaledWidth(rect, 0.13143f, rect.left), DrawHelper.scaledHeight(rect, 0.84376f, rect.top),
        DrawHelper.scaledWidth(rect, 0.13357f, rect.left), DrawHelper.scaledHeight(rect, 0.85053f, rect.top));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.13626f, rect.left), DrawHelper.scaledHeight(rect, 0.85792f, rect.top),
        DrawHelper.scaledWidth(rect, 0.14208f, rect.left), DrawHelper.scaledHeight(rect, 0.86374f, rect.top),
        DrawHelper.scaledWidth(rect, 0.14947f, rect.left), DrawHelper.scaledHeight(rect, 0.86643f, rect.top));
    DrawHelper.lineToScaled(rect, 0.8667f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.15057f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.15624f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top),
        DrawHelper.scaledWidth(rect, 0.16253f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top),
        DrawHelper.scaledWidth(rect, 0.1751f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top));
    DrawHelper.lineToScaled(rect, 0.86857f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.83061f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.84319f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top),
        DrawHelper.scaledWidth(rect, 0.84947f, rect.left), DrawHelper.scaledHeight(rect, 0.86857f, rect.top),
        DrawHelper.scaledWidth(rect, 0.85624f, rect.left), DrawHelper.scaledHeight(rect, 0.86643f, rect.top));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.86363f, rect.left), DrawHelper.scaledHeight(rect, 0.86374f, rect.top),
        DrawHelper.scaledWidth(rect, 0.86946f, rect.left), DrawHelper.scaledHeight(rect, 0.85792f, rect.top),
        DrawHelper.scaledWidth(rect, 0.87215f, rect.left), DrawHelper.scaledHeight(rect, 0.85053f, rect.top));
    DrawHelper.lineToScaled(rect, 0.84943f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.87241f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.84376f, rect.top),
        DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.83747f, rect.top),
        DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.8249f, rect.top));
    DrawHelper.lineToScaled(rect, 0.16939f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.87429f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.15681f, rect.top),
        DrawHelper.scaledWidth(rect, 0.87429f, rect.left), DrawHelper.scaledHeight(rect, 0.15053f, rect.top),
        DrawHelper.scaledWidth(rect, 0.87215f, rect.left), DrawHelper.scaledHeight(rect, 0.14376f, rect.top));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.86946f, rect.left), DrawHelper.scaledHeight(rect, 0.13637f, rect.top),
        DrawHelper.scaledWidth(rect, 0.86363f, rect.left), DrawHelper.scaledHeight(rect, 0.13054f, rect.top),
        DrawHelper.scaledWidth(rect, 0.85624f, rect.left), DrawHelper.scaledHeight(rect, 0.12785f, rect.top));
    DrawHelper.lineToScaled(rect, 0.12759f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.85514f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.84947f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top),
        DrawHelper.scaledWidth(rect, 0.84319f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top),
        DrawHelper.scaledWidth(rect, 0.83061f, rect.left), DrawHelper.scaledHeight(rect, 0.12571f, rect.top));
    shapePath.close();
    DrawHelper.moveToScaled(rect, 0.0933f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.88943f, rect.left));
    DrawHelper.lineToScaled(rect, 0.09357f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.89053f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.89792f, rect.left), DrawHelper.scaledHeight(rect, 0.09626f, rect.top),
        DrawHelper.scaledWidth(rect, 0.90374f, rect.left), DrawHelper.scaledHeight(rect, 0.10208f, rect.top),
        DrawHelper.scaledWidth(rect, 0.90643f, rect.left), DrawHelper.scaledHeight(rect, 0.10947f, rect.top));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.11624f, rect.top),
        DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.12253f, rect.top),
        DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.1351f, rect.top));
    DrawHelper.lineToScaled(rect, 0.85918f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.90857f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.87176f, rect.top),
        DrawHelper.scaledWidth(rect, 0.90857f, rect.left), DrawHelper.scaledHeight(rect, 0.87805f, rect.top),
        DrawHelper.scaledWidth(rect, 0.9067f, rect.left), DrawHelper.scaledHeight(rect, 0.88372f, rect.top));
    DrawHelper.lineToScaled(rect, 0.88481f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.90643f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.90374f, rect.left), DrawHelper.scaledHeight(rect, 0.89221f, rect.top),
        DrawHelper.scaledWidth(rect, 0.89792f, rect.left), DrawHelper.scaledHeight(rect, 0.89803f, rect.top),
        DrawHelper.scaledWidth(rect, 0.89053f, rect.left), DrawHelper.scaledHeight(rect, 0.90072f, rect.top));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.88376f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top),
        DrawHelper.scaledWidth(rect, 0.87747f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top),
        DrawHelper.scaledWidth(rect, 0.8649f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top));
    DrawHelper.lineToScaled(rect, 0.90286f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.14082f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.12824f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top),
        DrawHelper.scaledWidth(rect, 0.12195f, rect.left), DrawHelper.scaledHeight(rect, 0.90286f, rect.top),
        DrawHelper.scaledWidth(rect, 0.11628f, rect.left), DrawHelper.scaledHeight(rect, 0.90099f, rect.top));
    DrawHelper.lineToScaled(rect, 0.90072f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.11519f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.10779f, rect.left), DrawHelper.scaledHeight(rect, 0.89803f, rect.top),
        DrawHelper.scaledWidth(rect, 0.10197f, rect.left), DrawHelper.scaledHeight(rect, 0.89221f, rect.top),
        DrawHelper.scaledWidth(rect, 0.09928f, rect.left), DrawHelper.scaledHeight(rect, 0.88481f, rect.top));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.87805f, rect.top),
        DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.87176f, rect.top),
        DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.85918f, rect.top));
    DrawHelper.lineToScaled(rect, 0.1351f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.09714f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.12253f, rect.top),
        DrawHelper.scaledWidth(rect, 0.09714f, rect.left), DrawHelper.scaledHeight(rect, 0.11624f, rect.top),
        DrawHelper.scaledWidth(rect, 0.09901f, rect.left), DrawHelper.scaledHeight(rect, 0.11057f, rect.top));
    DrawHelper.lineToScaled(rect, 0.10947f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.09928f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.10197f, rect.left), DrawHelper.scaledHeight(rect, 0.10208f, rect.top),
        DrawHelper.scaledWidth(rect, 0.10779f, rect.left), DrawHelper.scaledHeight(rect, 0.09626f, rect.top),
        DrawHelper.scaledWidth(rect, 0.11519f, rect.left), DrawHelper.scaledHeight(rect, 0.09357f, rect.top));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.12195f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top),
        DrawHelper.scaledWidth(rect, 0.12824f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top),
        DrawHelper.scaledWidth(rect, 0.14082f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top));
    DrawHelper.lineToScaled(rect, 0.09143f, rect.top, shapePath, DrawHelper.scaledWidth(rect, 0.8649f, rect.left));
    shapePath.cubicTo(
        DrawHelper.scaledWidth(rect, 0.87747f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top),
        DrawHelper.scaledWidth(rect, 0.88376f, rect.left), DrawHelper.scaledHeight(rect, 0.09143f, rect.top),
        DrawHelper.scaledWidth(rect, 0.88943f, rect.left), DrawHelper.scaledHeight(rect, 0.0933f, rect.top));
    DrawHelper.closeAndReset(shapePath, fillPaint, 1);

    canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
    canvas.translate(shadowParams.offsetX, shadowParams.offsetY);

    strokePaint = IconPaletteS.strokePaint;
    // set() copies every attribute of fillPaint. The SRC_IN mode given to strokePaint in the first
    // pass is replaced by whatever fillPaint carries, before the shadow settings are applied
    // again.
    strokePaint.set(fillPaint);
    shadowParams.applyTo(strokePaint);

    canvas.drawPath(shapePath, strokePaint);
    strokePaint.setXfermode(FontHolder.srcInMode);
    canvas.saveLayer(null, strokePaint, Canvas.ALL_SAVE_FLAG);
    DrawHelper.clearCanvas(canvas, shadowParams.color);

    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(iconColor);
    canvas.drawPath(shapePath, fillPaint);

    return bitmap;
  }

  /**
   * Creates a bitmap of the given size and draws the logo into it.
   */
  public static Bitmap renderIcon5(PointF size, float angle, float ratioA, boolean mirrored, float ratioB) {
    // Truncation applies here too: a size below 1 becomes 0 and createBitmap throws.
    Bitmap bitmap = Bitmap.createBitmap(
        (int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    RectF  rect   = new RectF(0, 0, size.x, size.y);
    drawLogo(canvas, rect, angle, ratioA, mirrored, ratioB);
    return bitmap;
  }

}
