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
 * Renders icons.
 */
public class IconRenderer {

  /**
   * Drawing objects shared by every renderIcon7 call. They are reused rather than allocated per
   * call, so each call must reset or overwrite whatever it takes from here before drawing with it.
   */
  public static class HighlightBuffers {
    public static Paint paint = new Paint();
    public static RectF bounds = new RectF();
    public static Path outerPath = new Path();
    public static RectF innerBounds = new RectF();
    public static Path innerOutline = new Path();
  }

  /**
   * Shared drawing objects reused across calls, like HighlightBuffers. A caller must reset or
   * overwrite them before each use.
   */
  public static class PathBuffers2 {
    public static Paint paint = new Paint();
    public static RectF bounds = new RectF();
    public static Path outline = new Path();
  }

  /**
   * Draws a square frame and an inner shape in one opaque color on a transparent ARGB_8888 bitmap.
   * The red, green and blue values are fractions from 0 to 1, and alpha is always 255.
   */
  public static Bitmap renderIcon7(PointF size, float red, float green, float blue) {
    // The casts drop the fractional part, so a size of 150.9 gives 150 pixels. A width or height
    // below 1 makes createBitmap throw.
    Bitmap bitmap = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    RectF bounds = new RectF(0, 0, size.x, size.y);
    // The paint is static, so settings other than style and color carry over from the previous
    // call.
    Paint paint = HighlightBuffers.paint;
    // Each channel is truncated, not rounded. For example, red = 0.5 gives (int)127.5 = 127.
    int color = Color.argb(255,
                           (int)(red * 255), (int)(green * 255), (int)(blue * 255));

    RectF outerBounds = HighlightBuffers.bounds;
    outerBounds.set(bounds.left + 4, bounds.top + 4, bounds.left + 146, bounds.top + 146);

    // Square frame: outer square and inner square drawn as one outline.
    Path path = HighlightBuffers.outerPath;
    // The static path still holds the contours from the last call, and without this reset the new
    // shapes would be appended to them.
    path.reset();
    float x = DrawHelper.relativeX(bounds, 0.92667f, bounds.left);
    // The inner square runs from top-right to top-left, down to bottom-left, then to bottom-right.
    // This is the opposite direction to the outer square below, so under non-zero winding the
    // inner square becomes a hole. Reversing either loop would fill the frame solid.
    DrawHelper.moveToRelative(bounds, 0.07333f, bounds.top, path, x);
    x = DrawHelper.relativeX(bounds, 0.07333f, bounds.left);
    DrawHelper.lineToRelative(bounds, 0.07333f, bounds.top, path, x);
    x = DrawHelper.relativeX(bounds, 0.07333f, bounds.left);
    DrawHelper.lineToRelative(bounds, 0.92667f, bounds.top, path, x);
    x = DrawHelper.relativeX(bounds, 0.92667f, bounds.left);
    DrawHelper.lineToRelative(bounds, 0.92667f, bounds.top, path, x);
    x = DrawHelper.relativeX(bounds, 0.92667f, bounds.left);
    DrawHelper.lineToRelativeAndClose(bounds, 0.07333f, bounds.top, path, x);

    x = DrawHelper.relativeX(bounds, 0.97333f, bounds.left);
    // The outer square runs top-right, bottom-right, bottom-left, top-left. The first cubic keeps
    // all its points at the same x, so it draws a straight right edge.
    DrawHelper.moveToRelative(bounds, 0.02668f, bounds.top, path, x);
    path.cubicTo(DrawHelper.relativeX(bounds, 0.97333f, bounds.left), DrawHelper.relativeY(bounds, 0.02667f, bounds.top),
                 DrawHelper.relativeX(bounds, 0.97333f, bounds.left), DrawHelper.relativeY(bounds, 0.97333f, bounds.top),
                 DrawHelper.relativeX(bounds, 0.97333f, bounds.left), DrawHelper.relativeY(bounds, 0.97333f, bounds.top));
    x = DrawHelper.relativeX(bounds, 0.02667f, bounds.left);
    DrawHelper.lineToRelative(bounds, 0.97333f, bounds.top, path, x);
    x = DrawHelper.relativeX(bounds, 0.02667f, bounds.left);
    DrawHelper.lineToRelative(bounds, 0.02667f, bounds.top, path, x);
    x = DrawHelper.relativeX(bounds, 0.97333f, bounds.left);
    DrawHelper.lineToRelative(bounds, 0.02667f, bounds.top, path, x);
    x = DrawHelper.relativeX(bounds, 0.97333f, bounds.left);
    DrawHelper.lineToRelativeAndFinish(bounds, 0.02668f, bounds.top, path, x, paint, 1);
    // Style and color are set after the helper call, so these are the values in effect when
    // drawPath runs.
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
    canvas.drawPath(path, paint);

    // Draw inner content.
    RectF innerBounds = HighlightBuffers.innerBounds;
    innerBounds.set(bounds.left + 30, bounds.top + 25, bounds.left + 120, bounds.top + 124);

    Path innerPath = HighlightBuffers.innerOutline;
    // This path is reset for the same reason as the outer path, because it is shared across calls.
    innerPath.reset();
    x = DrawHelper.relativeX(bounds, 0.5f, bounds.left);
    DrawHelper.moveToRelative(bounds, 0.26f, bounds.top, innerPath, x);
    float cx1 = DrawHelper.relativeX(bounds, 0.46909f, bounds.left);
    float cy1 = DrawHelper.relativeY(bounds, 0.26f, bounds.top);
    float cx2 = DrawHelper.relativeX(bounds, 0.43976f, bounds.left);
    float cy2 = DrawHelper.relativeY(bounds, 0.26744f, bounds.top);
    float cx3 = DrawHelper.relativeX(bounds, 0.41342f, bounds.left);
    float cy3 = DrawHelper.relativeY(bounds, 0.28079f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.34253f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.31671f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.29333f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.39539f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.29333f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.48667f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.29333f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.61185f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.38586f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.71333f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.5f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.71333f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.52899f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.71333f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.55659f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.70679f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.58163f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.69497f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.55762f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.67096f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.54f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.65333f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.54f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.65333f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    // This straight segment and the short cubics beside it form a notch on the lower right of the
    // inner loop. It mirrors the notch on the outer loop between 0.72196 and 0.65032.
    x = DrawHelper.relativeX(bounds, 0.60667f, bounds.left);
    DrawHelper.lineToRelative(bounds, 0.58667f, bounds.top, innerPath, x);
    cx1 = DrawHelper.relativeX(bounds, 0.60667f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.58667f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.628f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.608f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.65571f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.63571f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.68744f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.59586f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.70667f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.54373f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.70667f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.48667f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.70667f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.36148f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.61414f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.26f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.5f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.26f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    innerPath.close();
    x = DrawHelper.relativeX(bounds, 0.8f, bounds.left);
    // The second loop is left open here. finishPath receives it unclosed, and filling closes it
    // implicitly back to this start point.
    DrawHelper.moveToRelative(bounds, 0.48667f, bounds.top, innerPath, x);
    cx1 = DrawHelper.relativeX(bounds, 0.8f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.56957f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.77044f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.64511f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.72196f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.70196f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.7539f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.7339f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.78f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.76f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.78f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.76f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    x = DrawHelper.relativeX(bounds, 0.71333f, bounds.left);
    DrawHelper.lineToRelative(bounds, 0.82667f, bounds.top, innerPath, x);
    cx1 = DrawHelper.relativeX(bounds, 0.71333f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.82667f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.68448f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.79782f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.65032f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.76366f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.60612f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.79101f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.55478f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.80667f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.5f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.80667f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.33431f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.80667f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.2f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.6634f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.2f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.48667f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.2f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.36807f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.26048f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.26455f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.35034f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.20927f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.35801f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.20455f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.36589f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.20018f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.37397f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.19619f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.41229f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.17724f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.45498f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.16667f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.5f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.16667f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    cx1 = DrawHelper.relativeX(bounds, 0.66569f, bounds.left);
    cy1 = DrawHelper.relativeY(bounds, 0.16667f, bounds.top);
    cx2 = DrawHelper.relativeX(bounds, 0.8f, bounds.left);
    cy2 = DrawHelper.relativeY(bounds, 0.30994f, bounds.top);
    cx3 = DrawHelper.relativeX(bounds, 0.8f, bounds.left);
    cy3 = DrawHelper.relativeY(bounds, 0.48667f, bounds.top);
    innerPath.cubicTo(cx1, cy1, cx2, cy2, cx3, cy3);
    DrawHelper.finishPath(innerPath, paint, 1);
    // The style and color are set again after finishPath, so the fill is drawn with them whatever
    // the helper leaves in the paint.
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);
    canvas.drawPath(innerPath, paint);

    return bitmap;
  }
}
