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
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import app.draw.DrawHelper;

public class IconRenderer {

  /**
   * Scratch objects shared by every call, whose state carries over from one render to the next.
   * Renders must therefore run one at a time on a single thread, and each use must reset or
   * overwrite what it relies on.
   */
  public static class Paints {
    public static Paint fillPaint = new Paint();
    public static Paint secondaryPaint = new Paint();
    public static TextPaint labelPaint = new TextPaint();
    public static TextLayoutCache copyTextLayout = new TextLayoutCache();
    public static BlurShadowConfig primaryHelper = new BlurShadowConfig();
    public static BlurShadowConfig secondaryHelper = new BlurShadowConfig();
    public static RectF bounds = new RectF();
    public static Path outline = new Path();
    public static RectF innerBounds = new RectF();
    public static TextPaint secondaryLabelPaint = new TextPaint();
    public static TextLayoutCache secondaryLabelHelper = new TextLayoutCache();
  }

  public static class FontHolder {
    /**
     * SRC_IN keeps source pixels only where the destination already has alpha. As a layer paint
     * mode it tints a drawn shadow to a flat shadow colour.
     */
    public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    public static Typeface typeface = null;

    /**
     * Loads only once; later calls ignore the context they pass. createFromAsset throws if the
     * asset is missing.
     */
    public static void loadTypeface(Context context) {
      if (typeface == null) {
        typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
      }
    }
  }

  /**
   * Draws the badge icon and its centred label into a new bitmap of the given size.
   */
  public static Bitmap renderBadge(
      Context context,
      PointF maskSize,
      float thickness,
      float shadowAlpha,
      boolean shadows,
      float shine,
      float fontSize,
      String labelText) {
    // The size truncates toward zero, so 137.9 becomes 137, while outerBox keeps the fractional
    // size. A size under 1 on either axis makes createBitmap throw.
    final Bitmap bitmap =
        Bitmap.createBitmap((int) maskSize.x, (int) maskSize.y, Bitmap.Config.ARGB_8888);
    final Canvas canvas = new Canvas(bitmap);
    final RectF outerBox = new RectF(0, 0, maskSize.x, maskSize.y);

    Paint paint1 = Paints.fillPaint;
    BlurShadowConfig shadowHelper = Paints.primaryHelper;
    // The shared config is refreshed on every call, starting from black at alpha 0.
    shadowHelper.update(ColorUtils.withAlpha(Color.BLACK, 0), 3, 3, 5);
    BlurShadowConfig shadowHelper2 = Paints.secondaryHelper;

    // Channels are truncated, not rounded: shadowAlpha 0.5 gives green 127. Color.argb does no
    // masking, so shadowAlpha and shine must stay in 0..1 and the red value in 0..255, or bits
    // spill into the neighbouring channel.
    int mainColor = Color.argb(255,
        (int) DrawHelper.applyColorAndScale(
            Color.BLACK, 191, shadowHelper2, 1.0f, 1.0f, 0.0f, thickness, 255.0f),
        (int) (shadowAlpha * 255.0f), (int) (shine * 255.0f));
    // The swap comes after mainColor is computed. When shadows is false, the primary config built
    // above drives both shadow passes.
    if (shadows) {
      shadowHelper = shadowHelper2;
    }

    RectF iconBox = Paints.bounds;
    {
      // A fixed 115 x 81 box placed by the s and e shares of outerBox. x and right use the same
      // floored offset, so the box is always exactly 115 wide.
      final float iconWidth = 115f;
      final float iconHeight = 81f;
      final float s = 0.52174f;
      final float e = 0.14035f;

      float x = outerBox.left + (float) Math.floor(DrawHelper.offsetWidth(outerBox, iconWidth, s, 0.5f));
      float y = outerBox.top + (float) Math.floor(DrawHelper.offsetHeight(outerBox, iconHeight, e, 0.5f));
      float right = outerBox.left + (float) Math.floor(DrawHelper.offsetWidth(outerBox, iconWidth, s, 0.5f)) + iconWidth;

      DrawHelper.setRectFromSum3(
          outerBox.top,
          (float) Math.floor(DrawHelper.offsetHeight(outerBox, iconHeight, e, 0.5f)),
          iconHeight,
          iconBox,
          x,
          y,
          right
      );
    }

    // The outline is built from fractions of outerBox, so it scales with the bitmap. On a 138-wide
    // box the first x, 0.30095, lands at about 41.5 px. It has three closed subpaths: a rounded
    // band across the top and two shapes below it.
    Path iconPath = Paints.outline;
    // The Path is shared across calls, so without this reset the new outline would be appended to
    // the previous one.
    iconPath.reset();
    // The fraction after outerBox is the y share of the height, offset by top, matching the
    // scaledHeight calls below. The x arrives already scaled by scaledWidth.
    DrawHelper.moveToScaled(
        outerBox, 0.05797f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.30095f, outerBox.left));
    DrawHelper.lineToScaled(
        outerBox, 0.05797f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.69952f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.70846f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.05797f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.71294f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.05797f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.71697f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.05927f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.05945f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.71775f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.72301f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.06132f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.72715f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.06535f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.72907f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.07047f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.73059f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.07515f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.73059f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.07951f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.73059f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.08822f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.3245f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.73059f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.73059f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.33321f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.73059f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.33757f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.72926f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.34149f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.34225f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.72907f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.72715f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.34737f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.72301f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.3514f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.71775f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.35326f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.71294f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.35475f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.70846f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.35475f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.69952f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.35475f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.35475f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.30095f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.29201f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.35475f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.28753f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.35475f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.2835f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.35345f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.35326f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.28272f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.27746f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.3514f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.27332f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.34737f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.27141f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.34225f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.26988f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.33757f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.26988f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.33321f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.26988f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.3245f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.08822f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.26988f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.26988f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.07951f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.26988f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.07515f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.27121f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.07123f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.07047f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.27141f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.27332f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.06535f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.27746f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.06132f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.28272f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.05945f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.28753f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.05797f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.29201f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.05797f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.30095f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.05797f, outerBox.top));
    iconPath.close();
    // Second subpath: the left lower shape, spanning about 0.087 to 0.470 of the width and 0.272
    // to 0.645 of the height.
    DrawHelper.moveToScaled(
        outerBox, 0.27195f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.09294f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.17574f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.35256f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.39507f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.56605f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.47012f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.63911f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.46803f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64077f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.46564f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.6421f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.46305f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64302f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.45685f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.45109f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.43956f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.64493f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.12697f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.11545f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.10969f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.10449f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64326f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.64302f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.10349f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.09672f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64062f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.09138f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.63543f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.08892f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.62884f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.08696f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.6228f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.08696f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.61719f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.08696f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.60598f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.30169f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.08696f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.08696f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.29048f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.08696f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.28487f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.08867f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.27981f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.27883f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.08892f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.08986f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.27631f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.09123f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.27399f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.09294f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.27195f, outerBox.top));
    iconPath.close();
    // Third subpath mirrors the second about x ≈ 0.5036 of the width: 0.09294 pairs with 0.91431,
    // and 0.47012 with 0.53713.
    DrawHelper.moveToScaled(
        outerBox, 0.27195f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.91431f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.8315f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.35256f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.61218f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.56605f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.53713f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.63911f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.53922f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64077f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.5416f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.6421f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.5442f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64302f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.5504f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.55616f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.56768f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.64493f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.88028f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.8918f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.89756f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64493f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.90275f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64326f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.64302f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.90376f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.91053f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.64062f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.91586f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.63543f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.91833f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.62884f, outerBox.top));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.92029f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.6228f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.92029f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.61719f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.92029f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.60598f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.30169f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.92029f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.92029f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.29048f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.92029f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.28487f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.91858f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.27981f, outerBox.top));
    DrawHelper.lineToScaled(
        outerBox, 0.27883f, outerBox.top, iconPath, DrawHelper.scaledWidth(outerBox, 0.91833f, outerBox.left));
    iconPath.cubicTo(
        DrawHelper.scaledWidth(outerBox, 0.91738f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.27631f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.91602f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.27399f, outerBox.top),
        DrawHelper.scaledWidth(outerBox, 0.91431f, outerBox.left),
        DrawHelper.scaledHeight(outerBox, 0.27195f, outerBox.top));
    DrawHelper.closeAndReset(iconPath, paint1, 1);


    canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
    canvas.translate(shadowHelper.offsetX, shadowHelper.offsetY);
    Paint paint3 = Paints.secondaryPaint;
    // Copy before applyTo so the shadow settings land on the copy and paint1 remains a plain fill.
    paint3.set(paint1);
    shadowHelper.applyTo(paint3);

    // Shadow of the icon
    canvas.drawPath(iconPath, paint3);

    // Tint the shadow with the shadow color
    paint3.setXfermode(FontHolder.srcInMode);
    canvas.saveLayer(null, paint3, Canvas.ALL_SAVE_FLAG);
    DrawHelper.clearCanvas(canvas, shadowHelper.color);
    paint1.setStyle(Paint.Style.FILL);
    paint1.setColor(mainColor);
    canvas.drawPath(iconPath, paint1);

    // Label area in the lower part of the box
    RectF textBounds = Paints.innerBounds;
    // The label band runs from 0.72465 to 0.97101 of the height. The right edge rounds the width
    // to the nearest pixel, so 137.6 becomes 138.
    textBounds.set(
        outerBox.left,
        outerBox.top + (float) Math.floor(DrawHelper.scaledHeight(outerBox, 0.72465f, 0.5f)) + 0.0f,
        outerBox.left + (float) Math.floor(outerBox.width() + 0.5f),
        outerBox.top + (float) Math.floor(DrawHelper.scaledHeight(outerBox, 0.97101f, 0.5f)));
    TextPaint paint4 = Paints.secondaryLabelPaint;
    // The paint is shared, so without this reset settings left from an earlier call would carry
    // into this label.
    paint4.reset();
    paint4.setFlags(Paint.ANTI_ALIAS_FLAG);
    paint4.setColor(mainColor);
    paint4.setTypeface(Typeface.createFromAsset(context.getAssets(), "Arial Bold.ttf"));
    paint4.setTextSize(fontSize);
    // The layout width is the band width truncated to int. The label and its shadow use separate
    // caches, so each layout is built with its own paint.
    StaticLayout layout = Paints.secondaryLabelHelper
        .getLayout((int) textBounds.width(), Layout.Alignment.ALIGN_CENTER, labelText, paint4);

    canvas.save();
    // The clip belongs to the save above. The final restore removes both the clip and this
    // translate.
    canvas.clipRect(textBounds);
    // Centres the layout vertically in the band: a band 34 high with a layout 20 high shifts it 7
    // px down. A taller layout gives a negative offset, and the clip trims what spills out.
    canvas.translate(
        textBounds.left,
        (textBounds.height() - layout.getHeight()) / 2.0f + textBounds.top
    );
    canvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
    canvas.translate(shadowHelper.offsetX, shadowHelper.offsetY);
    TextPaint paint5 = Paints.labelPaint;
    // Same copy-then-apply order as for the icon shadow, so paint4 draws the label without shadow
    // settings.
    paint5.set(paint4);
    shadowHelper.applyTo(paint5);
    StaticLayout shadowLayout = Paints.copyTextLayout
        .getLayout((int) textBounds.width(), Layout.Alignment.ALIGN_CENTER, labelText, paint5);
    shadowLayout.draw(canvas);
    paint5.setXfermode(FontHolder.srcInMode);
    // The layer paint carries SRC_IN. The drawColor below fills this whole layer, and the mode
    // trims the fill to the shadow glyphs when the layer closes.
    canvas.saveLayer(null, paint5, Canvas.ALL_SAVE_FLAG);
    canvas.drawColor(shadowHelper.color);
    // Closes the SRC_IN layer. Its paint's mode keeps the shadow colour only where the shadow
    // glyphs were drawn. The next restore merges the shadow layer and drops its offset translate.
    canvas.restore();
    canvas.restore();
    // Drawn after both restores so the label sits unshifted on top of its own shadow. Drawing it
    // first would let the shadow cover it.
    layout.draw(canvas);
    canvas.restore();

    return bitmap;
  }

}
