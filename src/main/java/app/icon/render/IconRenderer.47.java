package app.icon.render;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;

/**
 * IconRenderer holds preallocated Paint, TextPaint, RectF and Path objects, grouped by the shape
 * they draw, so draw code can reuse them instead of allocating new ones on every frame. Every
 * field is a public static mutable instance that all callers share, so a draw is only correct
 * while no other draw uses the same group at the same time. A nested or concurrent draw of the
 * same shape would overwrite the other draw's coordinates and paint settings.
 */
public class IconRenderer {
    /**
     * The badge text and the counter each have their own TextPaint and TextLayoutCache, so setting
     * size or color for one does not change the other. Keep that pairing if either is renamed or
     * merged.
     */
    public static class BadgeBuffers {
        /**
         * A Paint keeps its color, style, shader and xfermode from the previous draw, so each use
         * must set every property it depends on before drawing.
         */
        public static Paint badgePaint = new Paint();
        public static RectF badgeOval = new RectF();
        /**
         * A reused Path keeps its earlier contours until reset() or rewind() is called, so
         * building a shape on it without one of these adds to the previous shape.
         */
        public static Path badgePath = new Path();
        public static RectF badgeTextBounds = new RectF();
        public static TextPaint badgeTextPaint = new TextPaint();
        public static TextLayoutCache badgeTextCache = new TextLayoutCache();
        public static RectF badgeCounterBounds = new RectF();
        public static TextPaint badgeCounterTextPaint = new TextPaint();
        public static TextLayoutCache badgeCounterTextCache = new TextLayoutCache();

    }


    /**
     * One Paint serves the chip fill, gloss and icon mask. Each layer must set its own color or
     * shader before it draws, or it inherits what the layer before it left.
     */
    public static class ChipBuffers {
        public static Paint chipFillPaint = new Paint();
        public static RectF chipBounds = new RectF();
        public static Path chipPath = new Path();
        public static RectF chipGlossBounds = new RectF();
        public static Path chipGlossPath = new Path();
        public static RectF chipIconMask = new RectF();
        public static Path chipIconPath = new Path();

    }


    /**
     * Each drawn part, the closed fill, the stroke and the left, middle and right images, has its
     * own RectF and Path pair. A part can therefore be rebuilt without disturbing the geometry of
     * the others within the same draw.
     */
    public static class Buffers3 {
        public static Paint closedFillPaint = new Paint();
        public static RectF closedFillRectF = new RectF();
        public static Path closedFillPath = new Path();
        public static RectF closedStrokeRectF = new RectF();
        public static Path closedStrokePath = new Path();
        public static RectF leftImageRectF = new RectF();
        public static Path leftImagePath = new Path();
        public static RectF middleImageRectF = new RectF();
        public static Path middleImagePath = new Path();
        public static RectF rightImageRectF = new RectF();
        public static Path rightImagePath = new Path();

        /**
         * These getters return the shared static instance itself, so a change made through a
         * returned object is seen by every later caller.
         */
        public static Paint getClosedFillPaint() {
            return closedFillPaint;
        }

        public static RectF getClosedFillRectF() {
            return closedFillRectF;
        }

        public static Path getClosedFillPath() {
            return closedFillPath;
        }

        public static RectF getClosedStrokeRectF() {
            return closedStrokeRectF;
        }

        public static Path getClosedStrokePath() {
            return closedStrokePath;
        }

        public static RectF getLeftImageRectF() {
            return leftImageRectF;
        }

        public static Path getLeftImagePath() {
            return leftImagePath;
        }

        public static RectF getMiddleImageRectF() {
            return middleImageRectF;
        }

        public static Path getMiddleImagePath() {
            return middleImagePath;
        }

        public static RectF getRightImageRectF() {
            return rightImageRectF;
        }

        public static Path getRightImagePath() {
            return rightImagePath;
        }

    }


    /**
     * The fill and stroke passes each keep their own paint, shadow config and text paint with its
     * cache. The stroke text can then be styled apart from the fill text that it is drawn under or
     * over.
     */
    public static class LabelBuffers {
        public static Paint labelPaint = new Paint();
        public static Paint labelStrokePaint = new Paint();
        public static TextPaint labelTextPaint = new TextPaint();
        public static TextLayoutCache labelTextCache = new TextLayoutCache();
        public static BlurShadowConfig labelFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig labelStrokeShadow = new BlurShadowConfig();
        public static RectF labelFillRect = new RectF();
        public static Path labelFillPath = new Path();
        public static RectF labelStrokeRect = new RectF();
        public static TextPaint labelStrokeTextPaint = new TextPaint();
        public static TextLayoutCache labelStrokeTextCache = new TextLayoutCache();
    }


    /**
     * ArcStrokeBuffers and ArcStrokeBuffers2 hold distinct objects with similar names. Drawing
     * code for one must not pick up fields from the other, or the two arcs would share state.
     */
    public static class ArcStrokeBuffers {
        public static Paint arcStrokeFillPaint = new Paint();
        public static Paint arcStrokeWhitePaint = new Paint();
        public static BlurShadowConfig arcStrokeGreenGlow = new BlurShadowConfig();
        public static BlurShadowConfig arcStrokeWhiteGlow = new BlurShadowConfig();
        public static RectF arcStrokeFillRectF = new RectF();
        public static Path arcStrokeFillPath = new Path();

    }


    /**
     * corePaint and ghostPaint both draw the single oval and path in this group, so the oval and
     * path hold one shape at a time.
     */
    public static class Buffers {
        public static Paint corePaint = new Paint();
        public static Paint ghostPaint = new Paint();
        public static BlurShadowConfig fillConfig = new BlurShadowConfig();
        public static BlurShadowConfig strokeConfig = new BlurShadowConfig();
        public static RectF oval = new RectF();
        public static Path path = new Path();

    }


    /**
     * The leaf fill and stroke have separate paints and shadow configs but draw through the same
     * reuse pattern. Each RectF must be set before its Path is built from it, or the path uses the
     * bounds from the last draw.
     */
    public static class LeafBuffers {
        public static Paint leafFillPaint = new Paint();
        public static Paint leafStrokePaint = new Paint();
        public static BlurShadowConfig leafMainFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig leafStrokeShadow = new BlurShadowConfig();
        public static RectF leafFillReuseRectF = new RectF();
        public static Path leafShapeAssemblyPath = new Path();
        public static RectF leafStrokeReuseRectF = new RectF();
        public static Path leafImageRectPath = new Path();
        public static RectF leafImageOvalRectF = new RectF();
        public static Path leafImageOvalPath = new Path();

    }


    public static class DotBuffers {
        public static Paint dotFillPaint = new Paint();
        public static RectF dotOval = new RectF();
        public static Path dotPath = new Path();

    }


    /**
     * Each bevel layer, fill, highlight, shadow, stroke and white, has its own RectF and Path. One
     * fill Paint covers all of them, so layer order and per-layer color changes decide the final
     * look.
     */
    public static class BeveledRectBuffers {
        public static Paint beveledFillPaint = new Paint();
        public static RectF beveledFillRectF = new RectF();
        public static Path beveledFillPath = new Path();
        public static RectF beveledHighlightRectF = new RectF();
        public static Path beveledHighlightPath = new Path();
        public static RectF beveledShadowRectF = new RectF();
        public static Path beveledShadowPath = new Path();
        public static RectF beveledStrokeRectF = new RectF();
        public static Path beveledStrokePath = new Path();
        public static RectF beveledWhiteRectF = new RectF();
        public static Path beveledWhitePath = new Path();

        public static Paint getBeveledFillPaint() {
            return beveledFillPaint;
        }

        public static RectF getBeveledFillRectF() {
            return beveledFillRectF;
        }

        public static Path getBeveledFillPath() {
            return beveledFillPath;
        }

        public static RectF getBeveledHighlightRectF() {
            return beveledHighlightRectF;
        }

        public static Path getBeveledHighlightPath() {
            return beveledHighlightPath;
        }

        public static RectF getBeveledShadowRectF() {
            return beveledShadowRectF;
        }

        public static Path getBeveledShadowPath() {
            return beveledShadowPath;
        }

        public static RectF getBeveledStrokeRectF() {
            return beveledStrokeRectF;
        }

        public static Path getBeveledStrokePath() {
            return beveledStrokePath;
        }

        public static RectF getBeveledWhiteRectF() {
            return beveledWhiteRectF;
        }

        public static Path getBeveledWhitePath() {
            return beveledWhitePath;
        }

    }


    /**
     * This holds the same layer set as BeveledRectBuffers without the white layer. The two groups
     * are separate instances, so a diamond and a beveled rect can be drawn one after the other
     * without clearing each other.
     */
    public static class DiamondBuffers {
        public static Paint diamondFillPaint = new Paint();
        public static RectF diamondFillRectF = new RectF();
        public static Path diamondFillPath = new Path();
        public static RectF diamondHighlightRectF = new RectF();
        public static Path diamondHighlightPath = new Path();
        public static RectF diamondShadowRectF = new RectF();
        public static Path diamondShadowPath = new Path();
        public static RectF diamondStrokeRectF = new RectF();
        public static Path diamondStrokePath = new Path();

        public static Paint getDiamondFillPaint() {
            return diamondFillPaint;
        }

        public static RectF getDiamondFillRectF() {
            return diamondFillRectF;
        }

        public static Path getDiamondFillPath() {
            return diamondFillPath;
        }

        public static RectF getDiamondHighlightRectF() {
            return diamondHighlightRectF;
        }

        public static Path getDiamondHighlightPath() {
            return diamondHighlightPath;
        }

        public static RectF getDiamondShadowRectF() {
            return diamondShadowRectF;
        }

        public static Path getDiamondShadowPath() {
            return diamondShadowPath;
        }

        public static RectF getDiamondStrokeRectF() {
            return diamondStrokeRectF;
        }

        public static Path getDiamondStrokePath() {
            return diamondStrokePath;
        }

    }


    /**
     * PathBuffers.pathFillPaint and PathBuffers2.pathFillPaint are different Paint objects despite
     * the same name. Settings made on one never reach the other.
     */
    public static class PathBuffers {
        public static Paint pathFillPaint = new Paint();
        public static RectF pathFillRectF = new RectF();
        public static Path pathFillPath = new Path();
        public static RectF pathStrokeRectF = new RectF();
        public static Path pathStrokePath = new Path();
        public static RectF pathLeftImageRectF = new RectF();
        public static Path pathLeftImagePath = new Path();
        public static RectF pathRightImageRectF = new RectF();
        public static Path pathRightImagePath = new Path();
    }


    /**
     * The top and bottom parts each use a rect and an oval, paired with their own paths. A single
     * extraPaint colors all of them in turn.
     */
    public static class ExtraBuffers {
        public static Paint extraPaint = new Paint();
        public static RectF extraFill = new RectF();
        public static Path extraFillPath = new Path();
        public static RectF extraWhite = new RectF();
        public static Path extraWhitePath = new Path();
        public static RectF extraTopRect = new RectF();
        public static Path extraTopRectPath = new Path();
        public static RectF extraTopOval = new RectF();
        public static Path extraTopOvalPath = new Path();
        public static RectF extraBottomRect = new RectF();
        public static Path extraBottomRectPath = new Path();
        public static RectF extraBottomOval = new RectF();
        public static Path extraBottomOvalPath = new Path();
    }


    public static class ArrowBuffers {
        public static Paint arrowPaint = new Paint();
        public static RectF arrowRect = new RectF();
        public static Path arrowPath = new Path();

    }


    /**
     * HexBuffers has one RectF and one Path for the fill and the stroke alike. The stroke must be
     * drawn from the same geometry, or the path must be rebuilt between the two passes.
     */
    public static class HexBuffers {
        public static Paint hexFillPaint = new Paint();
        public static Paint hexStrokePaint = new Paint();
        public static BlurShadowConfig hexMainFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig hexStrokeShadow = new BlurShadowConfig();
        public static RectF hexRect = new RectF();
        public static Path hexPath = new Path();

    }


    public static class Scratch2 {
        public static Paint scratch2Paint = new Paint();
        public static RectF scratch2Image = new RectF();
        public static Path scratch2ImagePath = new Path();

    }


    public static class RingBuffers {
        public static Paint ringPaint = new Paint();
        public static RectF ringRect = new RectF();
        public static Path ringPath = new Path();

    }


    /**
     * valueRingStrokeRectF has no matching Path in this group, so anything drawn from it goes
     * straight from the rect.
     */
    public static class Paints {
        public static Paint valueRingPaint = new Paint();
        public static Paint valueRingFillPaint = new Paint();
        /**
         * smallLabelPaint and mainLabelPaint each pair with their own TextLayoutCache. Swapping a
         * paint without its cache mixes text measured under one set of settings with drawing under
         * the other.
         */
        public static TextPaint smallLabelPaint = new TextPaint();
        public static TextLayoutCache smallLabelTextCache = new TextLayoutCache();
        public static BlurShadowConfig valueRingGlow = new BlurShadowConfig();
        public static BlurShadowConfig valueRingWhiteGlow = new BlurShadowConfig();
        public static RectF valueRingFillRectF = new RectF();
        public static Path valueRingFillPath = new Path();
        public static RectF valueRingStrokeRectF = new RectF();
        public static TextPaint mainLabelPaint = new TextPaint();
        public static TextLayoutCache mainLabelTextCache = new TextLayoutCache();
    }


    /**
     * The callout text and its outline use separate TextPaint and TextLayoutCache pairs, so the
     * outline's stroke settings do not change how the inner text is laid out.
     * calloutAdaptiveTextColorPaint is a separate plain Paint from calloutPaint.
     */
    public static class CalloutBuffers {
        public static Paint calloutPaint = new Paint();
        public static Paint calloutAdaptiveTextColorPaint = new Paint();
        public static TextPaint calloutTextPaint = new TextPaint();
        public static TextLayoutCache calloutTextCache = new TextLayoutCache();
        public static BlurShadowConfig calloutFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig calloutStrokeShadow = new BlurShadowConfig();
        public static RectF calloutFillRect = new RectF();
        public static TextPaint calloutOutlinePaint = new TextPaint();
        public static TextLayoutCache calloutOutlineTextCache = new TextLayoutCache();
        public static RectF calloutStrokeRect = new RectF();
        public static Path calloutStrokePath = new Path();

        public static Paint getCalloutAdaptiveTextColorPaint() {
            return calloutAdaptiveTextColorPaint;
        }

        public static Paint getCalloutPaint() {
            return calloutPaint;
        }

        public static TextPaint getCalloutTextPaint() {
            return calloutTextPaint;
        }

        public static TextLayoutCache getCalloutTextCache() {
            return calloutTextCache;
        }

        public static BlurShadowConfig getCalloutFillShadow() {
            return calloutFillShadow;
        }

        public static BlurShadowConfig getCalloutStrokeShadow() {
            return calloutStrokeShadow;
        }

        public static RectF getCalloutFillRect() {
            return calloutFillRect;
        }

        public static TextPaint getCalloutOutlinePaint() {
            return calloutOutlinePaint;
        }

        public static TextLayoutCache getCalloutOutlineTextCache() {
            return calloutOutlineTextCache;
        }

        public static RectF getCalloutStrokeRect() {
            return calloutStrokeRect;
        }

        public static Path getCalloutStrokePath() {
            return calloutStrokePath;
        }

    }


    /**
     * The brush text and the pie text each have their own TextPaint and cache. One iconFillPaint
     * serves the rect, the pie slice and the image path.
     */
    public static class IconBuffers2 {
        public static Paint iconFillPaint = new Paint();
        public static RectF iconRect = new RectF();
        public static TextPaint iconBrushTextPaint = new TextPaint();
        public static TextLayoutCache iconBrushTextCache = new TextLayoutCache();
        public static RectF iconPieSliceRect = new RectF();
        public static TextPaint iconPieTextPaint = new TextPaint();
        public static TextLayoutCache iconPieTextCache = new TextLayoutCache();
        public static RectF iconImageRect = new RectF();
        public static Path iconImagePath = new Path();

        public static Paint getIconFillPaint() {
            return iconFillPaint;
        }

        public static RectF getIconRect() {
            return iconRect;
        }

        public static TextPaint getIconBrushTextPaint() {
            return iconBrushTextPaint;
        }

        public static TextLayoutCache getIconBrushTextCache() {
            return iconBrushTextCache;
        }

        public static RectF getIconPieSliceRect() {
            return iconPieSliceRect;
        }

        public static TextPaint getIconPieTextPaint() {
            return iconPieTextPaint;
        }

        public static TextLayoutCache getIconPieTextCache() {
            return iconPieTextCache;
        }

        public static RectF getIconImageRect() {
            return iconImageRect;
        }

        public static Path getIconImagePath() {
            return iconImagePath;
        }

    }


    /**
     * Every field here has a getter. The getters hand out the shared instance, so a caller that
     * keeps a returned object past its own draw still sees later changes made by others.
     */
    public static class DrawBuffers6 {
        public static Paint fillPaintBuffer = new Paint();
        public static Paint strokePaintBuffer = new Paint();
        public static BlurShadowConfig fillShadowConfig = new BlurShadowConfig();
        public static BlurShadowConfig strokeShadowConfig = new BlurShadowConfig();
        public static RectF rectCache = new RectF();
        public static Path pathCache = new Path();
        public static RectF imageRectCache = new RectF();
        public static Path imagePathCache = new Path();

        public static Paint getFillPaintBuffer() {
            return fillPaintBuffer;
        }

        public static BlurShadowConfig getFillShadowConfig() {
            return fillShadowConfig;
        }

        public static BlurShadowConfig getStrokeShadowConfig() {
            return strokeShadowConfig;
        }

        public static RectF getRectCache() {
            return rectCache;
        }

        public static Path getPathCache() {
            return pathCache;
        }

        public static Paint getStrokePaintBuffer() {
            return strokePaintBuffer;
        }

        public static RectF getImageRectCache() {
            return imageRectCache;
        }

        public static Path getImagePathCache() {
            return imagePathCache;
        }

    }


    /**
     * FontHolder keeps objects that are created once and then reused by every draw.
     */
    public static class FontHolder {
        /**
         * SRC_IN keeps source pixels only where the destination already has coverage, scaled by
         * the destination alpha. Once set on a Paint, this mode stays until setXfermode(null), and
         * the Paints here are reused.
         */
        public static PorterDuffXfermode mSrcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        /**
         * This stays null until loadTypeface succeeds. Passing null to Paint.setTypeface falls
         * back to the default typeface, so text drawn before loading does not fail but uses a
         * different font.
         */
        public static Typeface mCachedTypeface = null;

        // Loads the bundled typeface once and keeps it for later calls.
        public static void loadTypeface(final Context context) {
            // The context is only read on the first load. After the typeface is cached, later
            // calls ignore their argument. The check and the assignment are not synchronized, so
            // two first calls on different threads may each create a Typeface, and the last one
            // assigned is kept.
            if (mCachedTypeface == null) {
                // The asset name must match the file under assets exactly, including the space and
                // the extension. Renaming the file means changing this string.
                mCachedTypeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }

    }


    public static class PathBuffers2 {
        public static Paint pathFillPaint = new Paint();
        public static RectF pathFillRect = new RectF();
        public static Path pathFillPath = new Path();

    }


    /**
     * The drop fill and stroke share one RectF and Path, so both passes draw the same outline.
     */
    public static class DropBuffers {
        public static Paint dropPaint = new Paint();
        public static Paint dropStrokePaint = new Paint();
        public static BlurShadowConfig dropMainFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig dropStrokeShadow = new BlurShadowConfig();
        public static RectF dropRect = new RectF();
        public static Path dropPath = new Path();

    }


    /**
     * The large and small left and right bubbles each have their own rect and path, so all four
     * can be built before any of them is drawn.
     */
    public static class BubbleBuffers {
        public static Paint bubbleFillPaint = new Paint();
        public static RectF bubbleLeftRect = new RectF();
        public static Path bubbleLeftPath = new Path();
        public static RectF bubbleRightRect = new RectF();
        public static Path bubbleRightPath = new Path();
        public static RectF bubbleSmallLeftRect = new RectF();
        public static Path bubbleSmallLeftPath = new Path();
        public static RectF bubbleSmallRightRect = new RectF();
        public static Path bubbleSmallRightPath = new Path();

        public static Paint getBubbleFillPaint() {
            return bubbleFillPaint;
        }

        public static RectF getBubbleLeftRect() {
            return bubbleLeftRect;
        }

        public static Path getBubbleLeftPath() {
            return bubbleLeftPath;
        }

        public static RectF getBubbleRightRect() {
            return bubbleRightRect;
        }

        public static Path getBubbleRightPath() {
            return bubbleRightPath;
        }

        public static RectF getBubbleSmallLeftRect() {
            return bubbleSmallLeftRect;
        }

        public static Path getBubbleSmallLeftPath() {
            return bubbleSmallLeftPath;
        }

        public static RectF getBubbleSmallRightRect() {
            return bubbleSmallRightRect;
        }

        public static Path getBubbleSmallRightPath() {
            return bubbleSmallRightPath;
        }

    }


    public static class ArcBuffers {
        public static Paint arcFillPaint = new Paint();
        public static RectF arcFillRectF = new RectF();
        public static Path arcFillPath = new Path();
        public static RectF arcHighlightRectF = new RectF();
        public static Path arcHighlightPath = new Path();
        public static RectF arcStrokeRectF = new RectF();
        public static Path arcStrokePath = new Path();

    }


    /**
     * haloFillRectF pairs with haloStrokePath; the inner, outer and glow rings each keep a
     * matching rect and path.
     */
    public static class HaloBuffers {
        public static Paint haloFillPaint = new Paint();
        public static RectF haloFillRectF = new RectF();
        public static Path haloStrokePath = new Path();
        public static RectF haloInnerRectF = new RectF();
        public static Path haloInnerPath = new Path();
        public static RectF haloOuterRectF = new RectF();
        public static Path haloOuterPath = new Path();
        public static RectF haloGlowRectF = new RectF();
        public static Path haloGlowPath = new Path();

    }


    public static class CornerBuffers {
        public static Paint cornerLeftPaint = new Paint();
        public static RectF cornerLeftRect = new RectF();
        public static Path cornerLeftPath = new Path();
        public static RectF cornerRightRect = new RectF();
        public static Path cornerRightPath = new Path();

    }


    /**
     * Fourteen RectF and Path pairs share two paints. Each pair keeps its geometry apart, but
     * every fill or stroke draw must set the paint state it needs, because the previous pair's
     * settings are still on the Paint.
     */
    public static class ProgressBuffers {
        public static Paint progressPaint = new Paint();
        public static Paint progressStrokePaint = new Paint();
        public static BlurShadowConfig progressMainFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig progressStrokeShadow = new BlurShadowConfig();
        public static RectF progressFillRect = new RectF();
        public static Path progressFillPath = new Path();
        public static RectF progressFillRgn = new RectF();
        public static Path progressFillRgnPath = new Path();
        public static RectF progressClipRegion = new RectF();
        public static Path progressClipRegionPath = new Path();
        public static RectF progressFillMask = new RectF();
        public static Path progressFillMaskPath = new Path();
        public static RectF progressTrackMask = new RectF();
        public static Path progressTrackMaskPath = new Path();
        public static RectF progressStrokeRect = new RectF();
        public static Path progressStrokePath = new Path();
        public static RectF progressStrokeOutline = new RectF();
        public static Path progressStrokeOutlinePath = new Path();
        public static RectF progressStrokeMask = new RectF();
        public static Path progressStrokeMaskPath = new Path();
        public static RectF progressClipMask = new RectF();
        public static Path progressClipMaskPath = new Path();
        public static RectF progressFillEMI = new RectF();
        public static Path progressFillEMIPath = new Path();
        public static RectF progressTrackRect = new RectF();
        public static Path progressTrackRectPath = new Path();
        public static RectF progressCapStart = new RectF();
        public static Path progressCapStartPath = new Path();
        public static RectF progressCapEnd = new RectF();
        public static Path progressCapEndPath = new Path();
    }


    /**
     * These fields are distinct from those in ArcStrokeBuffers. The extra background and left
     * image pairs exist only in this group.
     */
    public static class ArcStrokeBuffers2 {
        public static Paint arcStrokeFillPaint2 = new Paint();
        public static Paint arcStrokeWhitePaint2 = new Paint();
        public static BlurShadowConfig arcStrokeGreenGlow2 = new BlurShadowConfig();
        public static BlurShadowConfig arcStrokeWhiteGlow2 = new BlurShadowConfig();
        public static RectF arcStrokeFillRectF2 = new RectF();
        public static Path arcStrokeFillPath2 = new Path();
        public static RectF arcStrokeBgRectF2 = new RectF();
        public static Path arcStrokeBgPath2 = new Path();
        public static RectF arcStrokeLeftImageRectF2 = new RectF();
        public static Path arcStrokeLeftImagePath2 = new Path();

        public static Paint getArcStrokeFillPaint2() {
            return arcStrokeFillPaint2;
        }

        public static BlurShadowConfig getArcStrokeGreenGlow2() {
            return arcStrokeGreenGlow2;
        }

        public static BlurShadowConfig getArcStrokeWhiteGlow2() {
            return arcStrokeWhiteGlow2;
        }

        public static RectF getArcStrokeFillRectF2() {
            return arcStrokeFillRectF2;
        }

        public static Path getArcStrokeFillPath2() {
            return arcStrokeFillPath2;
        }

        public static Paint getArcStrokeWhitePaint2() {
            return arcStrokeWhitePaint2;
        }

        public static RectF getArcStrokeBgRectF2() {
            return arcStrokeBgRectF2;
        }

        public static Path getArcStrokeBgPath2() {
            return arcStrokeBgPath2;
        }

        public static RectF getArcStrokeLeftImageRectF2() {
            return arcStrokeLeftImageRectF2;
        }

        public static Path getArcStrokeLeftImagePath2() {
            return arcStrokeLeftImagePath2;
        }

    }


    /**
     * CircleBuffers.circleOvalRect and ShapeCache.circleOvalRect have the same name but are
     * separate objects. Setting one leaves the other unchanged.
     */
    public static class CircleBuffers {
        public static Paint circleFillPaint = new Paint();
        public static Paint circleStrokePaint = new Paint();
        public static BlurShadowConfig circleMainFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig circleStrokeShadow = new BlurShadowConfig();
        public static RectF circleOvalRect = new RectF();
        public static Path circleOvalPath = new Path();
        public static RectF circleFillRing = new RectF();
        public static Path circleFillRingPath = new Path();
        public static RectF circleInnerRect = new RectF();
        public static Path circleInnerPath = new Path();

        public static Paint getCircleFillPaint() {
            return circleFillPaint;
        }

        public static BlurShadowConfig getCircleMainFillShadow() {
            return circleMainFillShadow;
        }

        public static BlurShadowConfig getCircleStrokeShadow() {
            return circleStrokeShadow;
        }

        public static RectF getCircleOvalRect() {
            return circleOvalRect;
        }

        public static Path getCircleOvalPath() {
            return circleOvalPath;
        }

        public static Paint getCircleStrokePaint() {
            return circleStrokePaint;
        }

        public static RectF getCircleFillRing() {
            return circleFillRing;
        }

        public static Path getCircleFillRingPath() {
            return circleFillRingPath;
        }

        public static RectF getCircleInnerRect() {
            return circleInnerRect;
        }

        public static Path getCircleInnerPath() {
            return circleInnerPath;
        }

    }


    /**
     * ShapeCache serves several shapes, circles, bounds, bubbles and corners, through one
     * circlePaint and one circleStrokePaint. Drawing two of these shapes one after the other must
     * reset paint settings between them.
     */
    public static class ShapeCache {
        public static Paint circlePaint = new Paint();
        public static Paint circleStrokePaint = new Paint();
        public static BlurShadowConfig circleFill2Cfg = new BlurShadowConfig();
        public static BlurShadowConfig circleStroke2Cfg = new BlurShadowConfig();
        public static RectF circleOvalRect = new RectF();
        public static Path circleOvalPath = new Path();
        public static RectF circle2OvalRect = new RectF();
        public static Path circle2OvalPath = new Path();
        public static RectF circle2FillRect = new RectF();
        public static Path circle2FillPath = new Path();
        public static RectF circle2HighlightRect = new RectF();
        public static Path circle2HighlightPath = new Path();
        public static RectF circle2InnerRingRect = new RectF();
        public static Path circle2InnerRingPath = new Path();
        public static RectF boundsRect = new RectF();
        public static Path boundsPath = new Path();
        public static RectF bubbleRect = new RectF();
        public static Path bubblePath = new Path();
        public static RectF bubble2SaddleRect = new RectF();
        public static Path bubble2SaddlePath = new Path();
        public static RectF cornersRect = new RectF();
        public static Path cornersPath = new Path();
        public static RectF corners2Rect = new RectF();
        public static Path corners2Path = new Path();

        public static Paint getCirclePaint() {
            return circlePaint;
        }

        public static BlurShadowConfig getCircleFill2Cfg() {
            return circleFill2Cfg;
        }

        public static BlurShadowConfig getCircleStroke2Cfg() {
            return circleStroke2Cfg;
        }

        public static RectF getCircleOvalRect() {
            return circleOvalRect;
        }

        public static Path getCircleOvalPath() {
            return circleOvalPath;
        }

        public static RectF getCircle2OvalRect() {
            return circle2OvalRect;
        }

        public static Path getCircle2OvalPath() {
            return circle2OvalPath;
        }

        public static RectF getCircle2FillRect() {
            return circle2FillRect;
        }

        public static Path getCircle2FillPath() {
            return circle2FillPath;
        }

        public static RectF getCircle2HighlightRect() {
            return circle2HighlightRect;
        }

        public static Path getCircle2HighlightPath() {
            return circle2HighlightPath;
        }

        public static RectF getCircle2InnerRingRect() {
            return circle2InnerRingRect;
        }

        public static Path getCircle2InnerRingPath() {
            return circle2InnerRingPath;
        }

        public static RectF getBoundsRect() {
            return boundsRect;
        }

        public static Path getBoundsPath() {
            return boundsPath;
        }

        public static RectF getBubbleRect() {
            return bubbleRect;
        }

        public static Path getBubblePath() {
            return bubblePath;
        }

        public static RectF getBubble2SaddleRect() {
            return bubble2SaddleRect;
        }

        public static Path getBubble2SaddlePath() {
            return bubble2SaddlePath;
        }

        public static RectF getCornersRect() {
            return cornersRect;
        }

        public static Path getCornersPath() {
            return cornersPath;
        }

        public static RectF getCorners2Rect() {
            return corners2Rect;
        }

        public static Path getCorners2Path() {
            return corners2Path;
        }

    }


    /**
     * IconCache.badgePaint is a different Paint from BadgeBuffers.badgePaint despite the same
     * name.
     */
    public static class IconCache {
        public static Paint badgePaint = new Paint();
        public static Paint badgeStrokePaint = new Paint();
        public static BlurShadowConfig badgeCircleFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig badgeCircleStrokeShadow = new BlurShadowConfig();
        public static RectF badgeCircleOvalRect = new RectF();
        public static Path badgeCircleOvalPath = new Path();
        public static RectF badgeCircleFillRect = new RectF();
        public static Path badgeCircleFillPath = new Path();
        public static RectF badgeCircleStrokeRect = new RectF();
        public static Path badgeCircleStrokePath = new Path();
        public static RectF badgeIconRect = new RectF();
        public static Path badgeIconPath = new Path();
        public static RectF badgeHighlightRect = new RectF();
        public static Path badgeHighlightPath = new Path();

    }


    /**
     * The ten fill value pairs share gaugePaint. Each segment must set its own color before
     * drawing, or it takes the color of the segment drawn before it.
     */
    public static class GaugeBuffers {
        public static Paint gaugePaint = new Paint();
        public static Paint gaugeStrokePaint = new Paint();
        public static BlurShadowConfig gaugeMainFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig gaugeStrokeShadow = new BlurShadowConfig();
        public static RectF gaugeScaleRect = new RectF();
        public static Path gaugeScalePath = new Path();
        public static RectF gaugeFillValue = new RectF();
        public static Path gaugeFillValuePath = new Path();
        public static RectF gaugeFillValue2 = new RectF();
        public static Path gaugeFillValue2Path = new Path();
        public static RectF gaugeFillValue3 = new RectF();
        public static Path gaugeFillValue3Path = new Path();
        public static RectF gaugeFillValue4 = new RectF();
        public static Path gaugeFillValue4Path = new Path();
        public static RectF gaugeFillValue5 = new RectF();
        public static Path gaugeFillValue5Path = new Path();
        public static RectF gaugeFillValue6 = new RectF();
        public static Path gaugeFillValue6Path = new Path();
        public static RectF gaugeFillValue7 = new RectF();
        public static Path gaugeFillValue7Path = new Path();
        public static RectF gaugeFillValue8 = new RectF();
        public static Path gaugeFillValue8Path = new Path();
        public static RectF gaugeFillValue9 = new RectF();
        public static Path gaugeFillValue9Path = new Path();
        public static RectF gaugeFillValue10 = new RectF();
        public static Path gaugeFillValue10Path = new Path();

    }


    public static class HighlightBuffers {
        public static Paint highlightFillPaint = new Paint();
        public static RectF highlightFillRect = new RectF();
        public static Path highlightFillPath = new Path();
        public static RectF highlightInnerRect = new RectF();
        public static Path highlightInnerPath = new Path();

    }


    /**
     * handleGreenPaint2 and handleFillPaint both draw the single handle oval and path, so the fill
     * and the second pass draw the same shape.
     */
    public static class DrawState2 {
        public static Paint handleFillPaint = new Paint();
        public static Paint handleGreenPaint2 = new Paint();
        public static BlurShadowConfig handleFillShadow = new BlurShadowConfig();
        public static BlurShadowConfig handleStrokeShadow = new BlurShadowConfig();
        public static RectF handleMainOval = new RectF();
        public static Path handleMainPath = new Path();

        public static Paint getHandleFillPaint() {
            return handleFillPaint;
        }

        public static BlurShadowConfig getHandleFillShadow() {
            return handleFillShadow;
        }

        public static BlurShadowConfig getHandleStrokeShadow() {
            return handleStrokeShadow;
        }

        public static RectF getHandleMainOval() {
            return handleMainOval;
        }

        public static Path getHandleMainPath() {
            return handleMainPath;
        }

        public static Paint getHandleGreenPaint2() {
            return handleGreenPaint2;
        }

    }


    /**
     * The regular, pro, image and overlay variants each keep their own rect and path but share
     * iconPaintBuffer.
     */
    public static class IconPrimaryBuffers {
        public static Paint iconPaintBuffer = new Paint();
        public static RectF iconRegularRectBuffer = new RectF();
        public static Path iconRegularPathBuffer = new Path();
        public static RectF iconProRectBuffer = new RectF();
        public static Path iconProPathBuffer = new Path();
        public static RectF iconImageRectBuffer = new RectF();
        public static Path iconImagePathBuffer = new Path();
        public static RectF iconOverlayRectBuffer = new RectF();
        public static Path iconOverlayPathBuffer = new Path();

    }


    /**
     * The base and the four layers above it are drawn through one paint. The order in which the
     * paths are drawn sets which layer covers which.
     */
    public static class LayeredShapeBuffers {
        public static Paint layeredShapePaint = new Paint();
        public static RectF baseRectF = new RectF();
        public static Path basePath = new Path();
        public static RectF firstLayerRectF = new RectF();
        public static Path firstLayerPath = new Path();
        public static RectF secondLayerRectF = new RectF();
        public static Path secondLayerPath = new Path();
        public static RectF thirdLayerRectF = new RectF();
        public static Path thirdLayerPath = new Path();
        public static RectF topLayerRectF = new RectF();
        public static Path topLayerPath = new Path();

        public static Paint getLayeredShapePaint() {
            return layeredShapePaint;
        }

        public static RectF getBaseRectF() {
            return baseRectF;
        }

        public static Path getBasePath() {
            return basePath;
        }

        public static RectF getFirstLayerRectF() {
            return firstLayerRectF;
        }

        public static Path getFirstLayerPath() {
            return firstLayerPath;
        }

        public static RectF getSecondLayerRectF() {
            return secondLayerRectF;
        }

        public static Path getSecondLayerPath() {
            return secondLayerPath;
        }

        public static RectF getThirdLayerRectF() {
            return thirdLayerRectF;
        }

        public static Path getThirdLayerPath() {
            return thirdLayerPath;
        }

        public static RectF getTopLayerRectF() {
            return topLayerRectF;
        }

        public static Path getTopLayerPath() {
            return topLayerPath;
        }

    }
}
