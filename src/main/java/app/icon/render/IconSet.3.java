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

public class IconSet {
    /**
     * Every field here is one static instance shared by all callers, so whatever one drawing pass
     * leaves on these paints, paths and rects is what the next pass starts from. Reset paths and
     * set paint state explicitly before use rather than relying on defaults.
     */
    public static class DrawCache {
        public static Paint shapePaint = new Paint();
        public static Paint fillPaint = new Paint();
        public static BlurShadowConfig primaryConfig = new BlurShadowConfig();
        public static BlurShadowConfig secondaryConfig = new BlurShadowConfig();
        public static RectF frameBounds = new RectF();
        public static Path framePath = new Path();
        public static RectF detailBounds = new RectF();
        public static Path detailPath = new Path();

        /**
         * The getters return the shared instance itself, not a copy, so changes made through any
         * returned object are visible to every other caller.
         */
        public static Paint getShapePaint() {
            return shapePaint;
        }

        public static BlurShadowConfig getPrimaryConfig() {
            return primaryConfig;
        }

        public static BlurShadowConfig getSecondaryConfig() {
            return secondaryConfig;
        }

        public static RectF getFrameBounds() {
            return frameBounds;
        }

        public static Path getFramePath() {
            return framePath;
        }

        public static Paint getFillPaint() {
            return fillPaint;
        }

        public static RectF getDetailBounds() {
            return detailBounds;
        }

        public static Path getDetailPath() {
            return detailPath;
        }
    }

    /**
     * typeface stays null until loadTypeface has run at least once, so code that reads it has to
     * load it first.
     */
    public static class FontHolder {
        public static Typeface typeface = null;

        /**
         * Only the first call loads the font. Later calls stop at the null check and ignore their
         * context, so the first caller's assets decide the typeface for as long as the class stays
         * loaded.
         */
        public static void loadTypeface(Context context) {
            if(typeface == null){
                // The asset name has to match the file in assets exactly, including the space and
                // the .ttc extension. createFromAsset throws a RuntimeException when the asset
                // cannot be found.
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }

        /**
         * One SRC_IN mode object is shared by every layer paint that receives it. When a layer
         * saved with such a paint is composited, its pixels survive only where the destination
         * already has coverage, and the result alpha is source alpha times destination alpha. That
         * confines each fill to the shadow shape drawn just before it.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

        /**
         * Renders the icon into a new bitmap of the given size; every part is drawn as a shadow layer
         * and then filled with the computed color.
         */
        public static Bitmap renderIcon7(PointF bounds, float wid, float trustFactor, boolean reversedAnimation, float opacityScale){

            // The same value goes to every closeAndReset, lineToAndClose and lineToAndReset call
            // below, so changing it here changes all nine parts at once.
            int constantVal = 1;

            // The float size is truncated, so 99.9 becomes 99. Bitmap.createBitmap throws
            // IllegalArgumentException when either side is 0 or less, so bounds under 1 px fail
            // here. Each call allocates a new ARGB_8888 bitmap at 4 bytes per pixel, so 138 x 138
            // costs 76,176 bytes.
            Bitmap compiledBitmap = Bitmap.createBitmap((int) bounds.x, (int) bounds.y, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(compiledBitmap);
            // The rect starts at the origin, so every "newBounds.left +" and newBounds.top term
            // below adds 0. It keeps the untruncated float size, so with a 99.9 width the geometry
            // is scaled to 99.9 while the bitmap is 99 wide.
            RectF newBounds = new RectF(0f, 0f, bounds.x, bounds.y);

            Paint pathPaint = ShapeCache.getPrimaryPaint();

            // primaryHelper is overwritten with fixed values on every call, so nothing a caller
            // set on it beforehand survives. secondaryHelper is not reset here and keeps whatever
            // state it last had.
            BlurShadowConfig primaryHelper = ShapeCache.getPrimaryHelper();

                    primaryHelper.update(
                            ColorUtils.withAlpha(Color.BLACK, 0),
                            3f,
                            3f,
                            5f
                    );

            BlurShadowConfig secondaryHelper = ShapeCache.getSecondaryHelper();
            // Color.argb takes alpha, red, green, blue in that order. Alpha is fixed at 255, so
            // the result is always opaque: opacityScale only sets blue and trustFactor only sets
            // green. The casts truncate, so a trustFactor of 0.5 gives 127.5, which becomes 127.
            // Color.argb shifts and ORs its arguments without masking, so every channel must stay
            // within 0..255. A factor of 1.2 gives green 306, which sets the lowest red bit.
            int color = Color.argb(
                    255,
                        (int) DrawHelper.applyColorAndScale(
                    Color.BLACK,
                    191,
                    secondaryHelper,
                    1f,
                    1f,
                    0.0f,
                    wid,
                    255f
                )
                  ,
                        (int)(255f * trustFactor),
                        (int) (255f * opacityScale)
            );

            // This choice supplies the shadow offsets and the clear color for all nine parts. When
            // reversedAnimation is true, the primaryHelper.update above has no effect on the
            // output.
            BlurShadowConfig helper = reversedAnimation ? secondaryHelper : primaryHelper;


                    // These edges are fixed pixel offsets, 40 wide (49..89) and 58 tall (31..89),
                    // and do not scale with bounds the way the path below does.
                    RectF b = ShapeCache.getBounds();
                    b.set(
                       0f + newBounds.left + 49f,
                       0f + newBounds.top + 31f,
                       0f + newBounds.left + 89f,
                       0f + newBounds.top + 89f
                    );

                    // The path comes from ShapeCache rather than being allocated here, so reset
                    // drops the contour left by an earlier call. Without it, outlines would pile
                    // up call after call.
                    Path p = ShapeCache.getOutline();
                    p.reset();
                    // The argument order is the height fraction, the top as origin, the path, and
                    // the already-scaled x last, so this point is (0.55544, 0.22701) of the
                    // bounds. The final cubic ends at this same point, closing the outline without
                    // a gap.
                    DrawHelper.moveToScaled(
                            newBounds,
                            (0.22701f),
                            newBounds.top,
                            p,
                            DrawHelper.scaledWidth(newBounds, (0.55544f), newBounds.left)
                    );
                    DrawHelper.lineToScaled(
                            newBounds,
                            (0.22735f),
                            newBounds.top,
                            p,
                            DrawHelper.scaledWidth(newBounds,(0.55683f), newBounds.left)
                    );
                    // Most x values pair with 1 - x on the other side, such as 0.57971 with
                    // 0.42029 and 0.61900 with 0.38100. An edit to one side usually needs the
                    // mirrored edit on the other.
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.56620f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.23076f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57358f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.23815f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57700f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.24752f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.25610f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.26408f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.28002f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.28002f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.33308f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.57971f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.37894f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.61900f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.40487f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.64493f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.44941f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.64493f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.50000f), newBounds.top)
                    );
                    // This cubic and the next one are quarter arcs of a circle centred at (0.5,
                    // 0.5) with radius 0.14493. Their control points sit 0.08004 from the ends,
                    // which is about 0.5523 x 0.14493, the usual factor for a quarter circle.
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.64493f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.58004f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.58004f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.64493f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.50000f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.64493f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.41996f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.64493f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.35507f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.58004f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.35507f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.50000f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.35507f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.44941f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.38100f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.40487f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.37894f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.33308f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.28002f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.28002f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.26408f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42029f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.25610f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.42266f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.24891f), newBounds.top)
                    );
                    DrawHelper.lineToScaled(
                            newBounds,
                            (0.24752f),
                            newBounds.top,
                            p,
                            DrawHelper.scaledWidth(newBounds,(0.42300f), newBounds.left)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.42642f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.23815f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.43380f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.23076f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.44317f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22735f), newBounds.top)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.45175f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.45973f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.47568f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top)
                    );
                    DrawHelper.lineToScaled(
                            newBounds,
                            (0.22464f),
                            newBounds.top,
                            p,
                            DrawHelper.scaledWidth(newBounds,(0.52432f), newBounds.left)
                    );
                    p.cubicTo(
                            DrawHelper.scaledWidth(newBounds,(0.54027f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.54825f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22464f), newBounds.top),
                            DrawHelper.scaledWidth(newBounds,(0.55544f), newBounds.left),
                            DrawHelper.scaledHeight(newBounds,(0.22701f), newBounds.top)
                    );

                    // closeAndReset receives the shared pathPaint as well as the path, which is
                    // one reason style and color are set again before the fill.
                    DrawHelper.closeAndReset(p, pathPaint, constantVal);

                    // Null bounds make the layer cover the whole canvas, and alpha 255 applies no
                    // fade. Every part uses the same sequence: this opaque layer, the shadow draw
                    // with the helper's offsets, a SRC_IN layer, a clear to helper.color, then the
                    // fill. The parts are drawn in a fixed order, so later parts cover earlier
                    // ones where they overlap.
                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p, fillPaint);

            // The mode is set before saveLayer because the layer takes its compositing from this
            // paint.
            fillPaint.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint,
                            Canvas.ALL_SAVE_FLAG
                    );
                    // helper.color comes from whichever config reversedAnimation selected.
                    DrawHelper.clearCanvas(canvas, helper.color);

                    // Style and color are applied again before every fill because pathPaint is
                    // handed to prepareTranslatedPaint and the path-closing helpers between fills.
                    // Keep these calls inside each part's sequence.
                    pathPaint.setStyle(Paint.Style.FILL);
                        pathPaint.setColor(color);
                        canvas.drawPath(p, pathPaint);

                        // Each edge is a fraction plus the 0.5 offset, and Math.floor snaps it to
                        // a whole pixel. The fractions are multiples of 1/138: 0.47826 = 66/138,
                        // 0.52174 = 72/138, 0.7029 = 97/138 and 0.86957 = 120/138. That makes this
                        // rect 6 units wide and 23 tall on that grid.
                        RectF b1 = ShapeCache.getInnerBounds();
                        b1.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.47826f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.7029f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.52174f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.86957f, 0.5f)))
                        );

                        // The corners are taken from b1 itself, so the path matches the snapped
                        // rect exactly. lineToAndClose adds the fourth corner and closes the path.
                        Path p2 = ShapeCache.getInnerOutline();
                        p2.reset();
                        p2.moveTo(b1.left, b1.top);
                            p2.lineTo(b1.right, b1.top);
                            p2.lineTo(b1.right, b1.bottom);
                            DrawHelper.lineToAndClose(p2, b1.left, b1.bottom, pathPaint, constantVal);

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint2 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p2, fillPaint2);

                    fillPaint2.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint2,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p2, pathPaint);

                    // On the 1/138 grid this rect spans 19..42 across and 66..72 down, giving the
                    // same 6-unit thickness as the vertical bar but turned sideways.
                    RectF b3 = ShapeCache.getOuterBounds();
                    b3.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.13768f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.47826f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.30435f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.52174f, 0.5f)))
                    );

                    Path p4 = ShapeCache.getOuterOutline();
                    p4.reset();
                    p4.moveTo(b3.left, b3.top);
                    p4.lineTo(b3.right, b3.top);
                    p4.lineTo(b3.right, b3.bottom);
                    DrawHelper.lineToAndClose(p4, b3.left, b3.bottom, pathPaint, constantVal);

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint3 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p4, fillPaint3);

                    fillPaint3.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint3,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p4, pathPaint);

                    // On the 1/138 grid this rect spans 97..120 across and 66..72 down, the same
                    // span as the vertical bar's 97..120 but horizontal.
                    RectF b5 = ShapeCache.getTailBounds();
                    b5.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.70290f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.47826f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.scaledWidth(newBounds, 0.86957f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.scaledHeight(newBounds, 0.52174f, 0.5f)))
                    );

                    Path p6 = ShapeCache.getTailOutline();
                    p6.reset();
                    p6.moveTo(b5.left, b5.top);
                    p6.lineTo(b5.right, b5.top);
                    p6.lineTo(b5.right, b5.bottom);
                    DrawHelper.lineToAndClose(p6, b5.left, b5.bottom, pathPaint, constantVal);

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint4 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p6, fillPaint4);

                    fillPaint4.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint4,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p6, pathPaint);

                    // Only the position scales. offsetWidth and offsetHeight take the fixed 23 x
                    // 18 size, and right and bottom are left and top plus 23 and 18, so this rect
                    // is always 23 by 18 pixels at any bounds size.
                    RectF b7 = ShapeCache.getCornerBounds();
                    b7.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.78261f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.66667f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.78261f, 0.5f))) + 23f,
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.66667f, 0.5f))) + 18f
                    );

                    // This four-corner outline is built by moveToScaled, two lineToScaled calls,
                    // and lineToAndReset, which adds the last corner and receives pathPaint like
                    // the other closing helpers.
                    Path p8 = ShapeCache.getCornerOutline();
                    p8.reset();
                    DrawHelper.moveToScaled(
                            newBounds,
                            (0.57971f),
                            newBounds.top,
                            p8,
                            DrawHelper.scaledWidth(newBounds, (0.68841f), newBounds.left)
                    );
                        DrawHelper.lineToScaled(
                                newBounds,
                                (0.66667f),
                                newBounds.top,
                                p8,
                                DrawHelper.scaledWidth(newBounds,(0.81884f), newBounds.left)
                        );
                        DrawHelper.lineToScaled(
                                newBounds,
                                (0.71014f),
                                newBounds.top,
                                p8,
                                DrawHelper.scaledWidth(newBounds,(0.78986f), newBounds.left)
                        );
                        DrawHelper.lineToAndReset(
                                newBounds,
                                (0.62319f),
                                newBounds.top,
                                p8,
                                DrawHelper.scaledWidth(newBounds, (0.65217f), newBounds.left),
                                pathPaint,
                                constantVal
                        );

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint5 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p8, fillPaint5);

                    fillPaint5.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint5,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setColor(color);
                    canvas.drawPath(p8, pathPaint);

                    // 0.79130f and 0.7913f are the same float, and b13 repeats this with
                    // 0.20870f/0.2087f and 0.35000f/0.35f. Left and right must use equal
                    // fractions, or the width stops being exactly 23.
                    RectF b9 = ShapeCache.getEdgeBounds();
                    b9.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.79130f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.34167f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.7913f, 0.5f))) + 23f,
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.34167f, 0.5f))) + 18f
                        );

                        Path p10 = ShapeCache.getEdgeOutline();
                        p10.reset();
                        DrawHelper.moveToScaled(
                                newBounds,
                                (0.42754f),
                                newBounds.top,
                                p10,
                                DrawHelper.scaledWidth(newBounds, (0.69565f), newBounds.left)
                        );
                            DrawHelper.lineToScaled(
                                    newBounds,
                                    (0.34058f),
                                    newBounds.top,
                                    p10,
                                    DrawHelper.scaledWidth(newBounds, (0.82609f), newBounds.left)
                            );
                            DrawHelper.lineToScaled(
                                    newBounds,
                                    (0.29710f),
                                    newBounds.top,
                                    p10,
                                    DrawHelper.scaledWidth(newBounds, (0.79710f), newBounds.left)
                            );
                            DrawHelper.lineToAndReset(
                                    newBounds,
                                    (0.38406f),
                                    newBounds.top,
                                    p10,
                                    DrawHelper.scaledWidth(newBounds, (0.65942f), newBounds.left),
                                    pathPaint,
                                    constantVal
                            );

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint6 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p10, fillPaint6);

                    fillPaint6.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint6,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setColor(color);
                    canvas.drawPath(p10, pathPaint);

                    RectF b11 = ShapeCache.getPointBounds();
                    b11.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.21739f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.65833f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.21739f, 0.5f))) + 23f,
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.65833f, 0.5f))) + 18f
                    );

                    // Every x here is 1 - x of the matching corner of the quad drawn before the
                    // previous part: 0.31159 = 1 - 0.68841 and 0.18116 = 1 - 0.81884. This mirrors
                    // it left to right. The y values sit 1/138 (about 0.00725) higher, so 0.57246
                    // pairs with 0.57971.
                    Path p12 = ShapeCache.getPointOutline();
                    p12.reset();
                    DrawHelper.moveToScaled(
                            newBounds,
                            (0.57246f),
                            newBounds.top,
                            p12,
                            DrawHelper.scaledWidth(newBounds, (0.31159f), newBounds.left)
                    );
                        DrawHelper.lineToScaled(
                                newBounds,
                                (0.65942f),
                                newBounds.top,
                                p12,
                                DrawHelper.scaledWidth(newBounds, (0.18116f), newBounds.left)
                        );
                                DrawHelper.lineToScaled(
                                        newBounds,
                                        (0.70290f),
                                        newBounds.top,
                                        p12,
                                        DrawHelper.scaledWidth(newBounds, (0.21014f), newBounds.left)
                                );

                                DrawHelper.lineToAndReset(
                                        newBounds,
                                        (0.61594f),
                                        newBounds.top,
                                        p12,
                                        DrawHelper.scaledWidth(newBounds, (0.34783f), newBounds.left),
                                        pathPaint,
                                        constantVal
                                );

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint7 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p12, fillPaint7);

                    fillPaint7.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint7,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setColor(color);
                    canvas.drawPath(p12, pathPaint);

                    RectF b13 = ShapeCache.getSpanBounds();
                    b13.set(
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.20870f, 0.5f))),
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.35000f, 0.5f))),
                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 23f, 0.2087f, 0.5f))) + 23f,
                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 18f, 0.35f, 0.5f))) + 18f
                    );

                    // This is the previous upper-right quad mirrored in x (0.30435 = 1 - 0.69565),
                    // with y values 1/138 lower, so 0.43478 pairs with 0.42754.
                    Path p14 = ShapeCache.getSpanOutline();
                    p14.reset();
                    DrawHelper.moveToScaled(
                            newBounds,
                            (0.43478f),
                            newBounds.top,
                            p14,
                            DrawHelper.scaledWidth(newBounds, (0.30435f), newBounds.left)
                    );
                        DrawHelper.lineToScaled(
                                newBounds,
                                (0.34783f),
                                newBounds.top,
                                p14,
                                DrawHelper.scaledWidth(newBounds, (0.17391f), newBounds.left)
                        );
                                DrawHelper.lineToScaled(
                                        newBounds,
                                        (0.30435f),
                                        newBounds.top,
                                        p14,
                                        DrawHelper.scaledWidth(newBounds, (0.20290f), newBounds.left)
                                );

                                DrawHelper.lineToAndReset(
                                        newBounds,
                                        (0.39130f),
                                        newBounds.top,
                                        p14,
                                        DrawHelper.scaledWidth(newBounds, (0.34058f), newBounds.left),
                                        pathPaint,
                                        constantVal
                                );

                    canvas.saveLayerAlpha(
                            null,
                            255,
                            Canvas.ALL_SAVE_FLAG
                    );

                    Paint fillPaint8 = DrawHelper.prepareTranslatedPaint(
                            canvas,
                            helper.offsetX,
                            helper.offsetY,
                            pathPaint,
                            helper
                    );
                    canvas.drawPath(p14, fillPaint8);

                    fillPaint8.setXfermode(FontHolder.srcInMode);
                    canvas.saveLayer(
                            null,
                            fillPaint8,
                            Canvas.ALL_SAVE_FLAG
                    );
                    DrawHelper.clearCanvas(canvas, helper.color);

                    pathPaint.setStyle(Paint.Style.FILL);
                    pathPaint.setColor(color);
                    canvas.drawPath(p14, pathPaint);

                    // Like the quads' rects, this one has a fixed size, always 15 x 22 pixels, and
                    // only its position scales.
                    RectF b15 = ShapeCache.getArcBounds();
                            b15.set(
                                    0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 15f, 0.65041f, 0.5f))),
                                    0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 22f, 0.78448f, 0.5f))),
                                    0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 15f, 0.65041f, 0.5f))) + 15f,
                                    0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 22f, 0.78448f, 0.5f))) + 22f
                            );

                            Path p16 = ShapeCache.getArcOutline();
                            p16.reset();
                                    DrawHelper.moveToScaled(
                                            newBounds,
                                            (0.65942f),
                                            newBounds.top,
                                            p16,
                                            DrawHelper.scaledWidth(newBounds, (0.62319f), newBounds.left)
                                    );
                                    // The second control point equals the end point (0.68841,
                                    // 0.79710), so the bend of this segment is set by the first
                                    // control point alone.
                                    p16.cubicTo(
                                            DrawHelper.scaledWidth(newBounds,(0.68841f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.80435f), newBounds.top),
                                            DrawHelper.scaledWidth(newBounds,(0.68841f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.79710f), newBounds.top),
                                            DrawHelper.scaledWidth(newBounds,(0.68841f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.79710f), newBounds.top)
                                    );
                                    DrawHelper.lineToScaled(
                                            newBounds,
                                            (0.81884f),
                                            newBounds.top,
                                            p16,
                                            DrawHelper.scaledWidth(newBounds, (0.64493f), newBounds.left)
                                    );
                                            DrawHelper.lineToAndReset(
                                                    newBounds,
                                                    (0.68116f),
                                                    newBounds.top,
                                                    p16,
                                                    DrawHelper.scaledWidth(newBounds, (0.57971f), newBounds.left),
                                                    pathPaint,
                                                    constantVal
                                            );

                            canvas.saveLayerAlpha(
                                    null,
                                    255,
                                    Canvas.ALL_SAVE_FLAG
                            );

                            Paint fillPaint9 = DrawHelper.prepareTranslatedPaint(
                                    canvas,
                                    helper.offsetX,
                                    helper.offsetY,
                                    pathPaint,
                                    helper
                            );
                            canvas.drawPath(p16, fillPaint9);

                            fillPaint9.setXfermode(FontHolder.srcInMode);
                            canvas.saveLayer(
                                    null,
                                    fillPaint9,
                                    Canvas.ALL_SAVE_FLAG
                            );
                            DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p16, pathPaint);

                            RectF b17 = ShapeCache.getRingBounds();
                                    b17.set(
                                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 15f, 0.34959f, 0.5f))),
                                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 22f, 0.77586f, 0.5f))),
                                            0f + newBounds.left + ((float) Math.floor(DrawHelper.offsetWidth(newBounds, 15f, 0.34959f, 0.5f))) + 15f,
                                            0f + newBounds.top + ((float) Math.floor(DrawHelper.offsetHeight(newBounds, 22f, 0.77586f, 0.5f))) + 22f
                                    );

                            // This outline mirrors the previous one in x (0.37681 = 1 - 0.62319,
                            // 0.42029 = 1 - 0.57971), with y values 1/138 higher, so 0.65217 pairs
                            // with 0.65942.
                            Path p18 = ShapeCache.getRingOutline();
                            p18.reset();
                            DrawHelper.moveToScaled(
                                            newBounds,
                                            (0.65217f),
                                            newBounds.top,
                                            p18,
                                            DrawHelper.scaledWidth(newBounds, (0.37681f), newBounds.left)
                                    );
                                    p18.cubicTo(
                                            DrawHelper.scaledWidth(newBounds,(0.31159f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.79710f), newBounds.top),
                                            DrawHelper.scaledWidth(newBounds,(0.31159f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.78986f), newBounds.top),
                                            DrawHelper.scaledWidth(newBounds,(0.31159f), newBounds.left),
                                            DrawHelper.scaledHeight(newBounds,(0.78986f), newBounds.top)
                                    );
                                    DrawHelper.lineToScaled(
                                            newBounds,
                                            (0.81159f),
                                            newBounds.top,
                                            p18,
                                            DrawHelper.scaledWidth(newBounds, (0.35507f), newBounds.left)
                                    );
                                    DrawHelper.lineToAndReset(
                                                    newBounds,
                                                    (0.67391f),
                                                    newBounds.top,
                                                    p18,
                                                    DrawHelper.scaledWidth(newBounds, (0.42029f), newBounds.left),
                                                    pathPaint,
                                                    constantVal
                                            );

                            canvas.saveLayerAlpha(
                                    null,
                                    255,
                                    Canvas.ALL_SAVE_FLAG
                            );

                            Paint fillPaint10 = DrawHelper.prepareTranslatedPaint(
                                    canvas,
                                    helper.offsetX,
                                    helper.offsetY,
                                    pathPaint,
                                    helper
                            );
                            canvas.drawPath(p18, fillPaint10);

                            fillPaint10.setXfermode(FontHolder.srcInMode);
                            canvas.saveLayer(
                                    null,
                                    fillPaint10,
                                    Canvas.ALL_SAVE_FLAG
                            );
                            DrawHelper.clearCanvas(canvas, helper.color);

                            pathPaint.setStyle(Paint.Style.FILL);
                            pathPaint.setColor(color);
                            canvas.drawPath(p18, pathPaint);

            // A new bitmap is created on every call and no reference to it is kept here, so the
            // caller owns it.
            return compiledBitmap;
        }

}
