package app.icon.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Typeface;
import app.draw.DrawHelper;

public class IconRenderer {

    // Reusable drawing objects, shared to avoid allocations while drawing.
    public static class ShapeCache {
        /**
         * Every caller shares these same instances. A Path must be reset and a Paint reconfigured
         * before each use, because whatever the previous user left on them is still there. Since
         * nothing here is per thread, two draws running at once would overwrite each other's
         * state.
         */
        public static Paint paint = new Paint();
        public static RectF rect1 = new RectF();
        public static Path path1 = new Path();
        public static RectF rect2 = new RectF();
        public static Path path2 = new Path();
        public static RectF rect3 = new RectF();
        public static Path path3 = new Path();
        public static RectF rect4 = new RectF();
        public static Path path4 = new Path();
        public static RectF rect5 = new RectF();
        public static Path path5 = new Path();

        public static Paint getPaint() {
            return paint;
        }

        public static RectF getRect1() {
            return rect1;
        }

        public static Path getPath1() {
            return path1;
        }

        public static RectF getRect2() {
            return rect2;
        }

        public static Path getPath2() {
            return path2;
        }

        public static RectF getRect3() {
            return rect3;
        }

        public static Path getPath3() {
            return path3;
        }

        public static RectF getRect4() {
            return rect4;
        }

        public static Path getPath4() {
            return path4;
        }

        public static RectF getRect5() {
            return rect5;
        }

        public static Path getPath5() {
            return path5;
        }
    }

    // Reusable drawing objects for drawLogo.
    public static class DrawState2 {
        /**
         * The shadow gets its own Paint so that the blur and the transfer mode it needs never end
         * up on primaryPaint, which fills the logo afterwards.
         */
        public static Paint primaryPaint = new Paint();
        public static Paint shadowPaint = new Paint();
        public static BlurShadowConfig primaryHelper = new BlurShadowConfig();
        public static BlurShadowConfig glowBuffers = new BlurShadowConfig();
        public static RectF bounds = new RectF();
        public static Path clipPath = new Path();

        public static Paint getPrimaryPaint() {
            return primaryPaint;
        }

        public static BlurShadowConfig getPrimaryHelper() {
            return primaryHelper;
        }

        public static BlurShadowConfig getGlowBuffers() {
            return glowBuffers;
        }

        public static RectF getBounds() {
            return bounds;
        }

        public static Path getClipPath() {
            return clipPath;
        }

        public static Paint getShadowPaint() {
            return shadowPaint;
        }
    }

    public static class SharedResources {
        /**
         * A single transfer-mode instance is shared by every draw rather than created for each
         * frame.
         */
        public static PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        public static Typeface typeface = null;

        // Loads the bundled font once.
        public static void loadTypeface(Context context) {
            // Only the first call that finds no typeface uses its Context. Later calls return at
            // once, and the typeface stays null until this has been called at least once.
            if (typeface == null) {
                typeface = Typeface.createFromAsset(context.getAssets(), "Avenir Next.ttc");
            }
        }
    }

    // Builds the logo path inside the bounding box, draws its shadow layer and then fills it.
    public static void drawLogo(Canvas logoCanvas, RectF boundingBox, float logoScale, float laterRadius,
                                boolean isOmega, float rotationFactor) {
        Paint paint = DrawState2.getPrimaryPaint();
        BlurShadowConfig blurShadowConfig = DrawState2.getPrimaryHelper();
        int opaqueBlack = ColorUtils.withAlpha(Color.BLACK, 0);
        // The fixed values 3, 3 and 5 are rewritten on every call, so nothing from an earlier call
        // lingers in this shared config.
        blurShadowConfig.update(opaqueBlack, 3.0F, 3.0F, 5.0F);
        BlurShadowConfig glossControlBuffers = DrawState2.getGlowBuffers();
        // Color.argb packs each channel by shifting without clamping, so a channel outside 0..255
        // bleeds into its neighbours. laterRadius and rotationFactor must stay in 0..1. For
        // example, 0.4 gives a green of 102 and 1.0 gives a blue of 255, with the fraction
        // truncated by the int cast. Alpha is fixed at 0xFF, so this fill is always opaque.
        int blackTransparent = Color.argb(0xFF, (int) DrawHelper.applyColorAndScale(Color.BLACK, 0xBF,
                glossControlBuffers, 1.0F, 1.0F, 0.0F, logoScale, 255.0F), (int) (laterRadius * 255.0F), (int) (rotationFactor * 255.0F));
        // When isOmega is set, the shadow instead uses the config that was passed to
        // DrawHelper.applyColorAndScale above. That config is not reset here, so its offsets, blur
        // and color are whatever that call and earlier ones left in it.
        BlurShadowConfig varCanvasBlurConfig = !isOmega ? blurShadowConfig : glossControlBuffers;

        // Each edge is snapped to a whole pixel with floor before the fractional offset is added.
        // For example, an offset of 12.9 becomes 12 + 0.61 = 12.61. The bottom is always exactly
        // 80.43 below the top, so the height of this rect does not follow the size of the box.
        DrawState2.getBounds().set(                             // left, top, right, bottom
        boundingBox.left + (float) Math.floor(DrawHelper.offsetWidthBy(boundingBox, 134.78f,  0.50f,
                0.1100f)) + 0.61f, boundingBox.top + (float) Math.floor(DrawHelper
                .offsetHeightBy(boundingBox,  80.43f, 0.50002f, 0.2800f)) + 0.78f,
        DrawHelper.sumOfFour(boundingBox.left, (float) Math.floor(DrawHelper.offsetWidthBy(boundingBox,
                134.78f,  0.50f, 0.11f)), 0.61f, 134.78f),
        boundingBox.top + (float) Math.floor(DrawHelper.offsetHeightBy(boundingBox, 80.43f,
                0.50002f, 0.2800f)) + 0.78f + 80.43f);
        Path clipPath = DrawState2.getClipPath();
        // clipPath is a static shared Path, so it still holds the contours from the previous call.
        // Without this reset every draw would append another copy of the logo and the fill would
        // thicken or cancel out.
        clipPath.reset();
        // In these helpers the constant passed beside boundingBox.top goes with the vertical edge.
        // The final argument is the x position already computed by scaledWidth from
        // boundingBox.left. Keeping each pair together keeps the point where it belongs, and
        // swapping them would mirror it across the diagonal.
        DrawHelper.moveToScaled(boundingBox, 0.43841f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.77175f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.77174f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.43841f, boundingBox.top),
                DrawHelper.scaledWidth(boundingBox, 0.79348f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.44565f, boundingBox.top),
                DrawHelper.scaledWidth(boundingBox, 0.79348f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.46014f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.79348f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.47464f, boundingBox.top),
                DrawHelper.scaledWidth(boundingBox, 0.77174f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.48188f, boundingBox.top),
                DrawHelper.scaledWidth(boundingBox, 0.77174f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.48188f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.48188f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.74275f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.43841f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.74275f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.43841f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.77174f, boundingBox.left));
        DrawHelper.lineToAndClose(boundingBox, 0.43841f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.77175f, boundingBox.left));
        // This short contour ends at (0.80585, 0.49766), the same point where the contour started
        // at the next moveTo joins its lower curve. Both must keep that exact pair so the two
        // shapes meet without a gap.
        DrawHelper.moveToScaled(boundingBox, 0.49638f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.74276f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.74275f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.49638f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.80272f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.49671f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.80585f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.49766f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.80276f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.49719f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.74275f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.49638f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.74275f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.49638f, boundingBox.top));
        DrawHelper.lineToAndClose(boundingBox, 0.49638f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.74276f, boundingBox.left));
        DrawHelper.moveToScaled(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.78623f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.69928f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.69928f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.39493f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.69928f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.40097f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.69928f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.41096f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.69928f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.42118f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.69928f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.43553f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.69928f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.45178f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.69928f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.51181f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.69928f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.59783f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.69928f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.59783f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.59783f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.78623f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.78623f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.59783f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.8442f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.59058f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.8442f,
                        boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.5471f, boundingBox.top));
        // This curve ends on (0.80585, 0.49766), shared with the sliver contour above. The next
        // curve continues from that point, so changing one copy of the pair opens a seam.
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.8442f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.51294f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.81736f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.50114f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.80585f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.49766f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.81585f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.49918f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.83696f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.49715f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.83696f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.45290f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.83696f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.39493f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.78623f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.39493f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.78624f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.39493f, boundingBox.top));
        DrawHelper.lineToAndClose(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.78623f, boundingBox.left));
        DrawHelper.moveToScaled(boundingBox, 0.45292f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.2645f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.26449f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.45290f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.28623f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.52536f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.28623f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.52536f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.52536f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.23551f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.23551f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.52536f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.26394f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.45429f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.26448f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.45292f, boundingBox.top));
        DrawHelper.lineToAndClose(boundingBox, 0.45292f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.2645f, boundingBox.left));
        DrawHelper.moveToScaled(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.66304f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.61232f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.53261f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.57609f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.53986f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.48913f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.53261f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.4529f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.42391f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.37319f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.59783f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.42391f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.59783f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.47464f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.46739f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.51087f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.59783f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.55435f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.59783f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.60507f, boundingBox.left));
        DrawHelper.lineToAndClose(boundingBox, 0.39493f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.66304f, boundingBox.left));
        DrawHelper.moveToScaled(boundingBox, 0.52174f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.7759f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.77588f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.52174f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.80072f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.52899f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.80072f,
                        boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.54348f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.80072f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.55797f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.77588f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.56522f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.77588f,
                        boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.56522f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.56522f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.74275f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.52174f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.74275f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.52174f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.77588f, boundingBox.left));
        DrawHelper.lineToAndClose(boundingBox, 0.52174f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.7759f, boundingBox.left));
        DrawHelper.moveToScaled(boundingBox, 0.40217f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.28623f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.40217f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.23551f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.23551f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.40217f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.23521f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.40291f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.23464f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.40430f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.23336f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.40745f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.23071f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.41394f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.22714f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.42272f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.21902f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.44265f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.2061f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.47435f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.19348f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.50533f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.1743f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.55240f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.15580f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.59783f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.15580f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.59783f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.59783f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.20652f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.56884f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.22101f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.56884f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.30072f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.59783f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.31522f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.59783f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.36594f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.36594f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.59783f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.28623f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.40217f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.28624f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.40218f, boundingBox.top));
        DrawHelper.lineToAndClose(boundingBox, 0.40217f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.28623f, boundingBox.left));
        // This outer contour spans 0.05072 to 0.94928 across and 0.23190 to 0.76812 down, which is
        // symmetric about the middle of the box. The rounded corners are built as mirrored copies
        // of the same offsets.
        DrawHelper.moveToScaled(boundingBox, 0.23427f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.925f, boundingBox.left));
        DrawHelper.lineToScaled(boundingBox, 0.23461f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.9264f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.93577f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.23802f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.94315f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.24541f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.94656f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.25478f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.94928f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.26336f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.94928f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.27134f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.94928f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.28728f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.71273f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.94928f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.94928f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.72868f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.94928f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.73665f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.94690f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.74384f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.74524f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.94656f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.94315f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.75461f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.93577f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.76199f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.9264f,
                        boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.76540f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.91781f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.76812f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.90984f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.76812f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.89389f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.76812f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.76812f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.10611f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.09016f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.76812f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.08219f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.76812f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.07500f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.76574f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.76540f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.07360f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.06423f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.76199f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.05685f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.75461f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.05344f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.74524f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.05072f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.73665f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.05072f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.72868f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.05072f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.71273f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.28728f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.05072f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.05072f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.27134f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.05072f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.26336f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.05310f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.25617f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.25478f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.05344f, boundingBox.left));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.05685f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.24541f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.06423f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.23802f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.07360f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.23461f, boundingBox.top));
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.08219f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.23190f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.09016f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.23190f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.10611f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.23190f, boundingBox.top));
        DrawHelper.lineToScaled(boundingBox, 0.23190f, boundingBox.top, clipPath,
                DrawHelper.scaledWidth(boundingBox, 0.89389f, boundingBox.left));
        // The final curve ends on (0.92500, 0.23427), the contour's start point, and it has no
        // explicit close. A fill still closes the contour implicitly, so the end point must keep
        // matching the start to avoid a sliver.
        clipPath.cubicTo(DrawHelper.scaledWidth(boundingBox, 0.90984f, boundingBox.left), DrawHelper.scaledHeight
                (boundingBox, 0.23190f, boundingBox.top), DrawHelper.scaledWidth(boundingBox, 0.91781f, boundingBox.left),
                DrawHelper.scaledHeight(boundingBox, 0.23190f, boundingBox.top), DrawHelper.scaledWidth(boundingBox,
                        0.92500f, boundingBox.left), DrawHelper.scaledHeight(boundingBox, 0.23427f, boundingBox.top));
        // This call receives the finished path, so it has to stay after the last segment is added.
        DrawHelper.preparePaint(clipPath, paint, 1);

        // Shadow: draw the path offset and blurred into a layer, then tint it with the shadow color.
        logoCanvas.saveLayerAlpha(null, 255, 31);
        // The translation moves the shadow by the config's offsets relative to the path.
        logoCanvas.translate(varCanvasBlurConfig.dx, varCanvasBlurConfig.dy);
        Paint shadowPaint = DrawState2.getShadowPaint();
        // set() copies every field of paint, including its mask filter and xfermode, so it also
        // wipes the blur and SRC_IN mode this method left on shadowPaint in the previous call.
        // Without it the second draw would start from a paint already in SRC_IN mode.
        shadowPaint.set(paint);
        // The blur goes only onto the copy, so the logo fill drawn later stays sharp.
        varCanvasBlurConfig.applyBlur(shadowPaint);
        logoCanvas.drawPath(clipPath, shadowPaint);
        // The shared SRC_IN mode is installed on shadowPaint only after the blurred path has been
        // drawn with it. Set any earlier, it would clip the shadow path against an empty layer and
        // draw nothing.
        shadowPaint.setXfermode(SharedResources.srcInXfermode);
        // This layer is composited with SRC_IN, so only the parts of its content that lie over the
        // blurred shadow below survive. The shadow therefore keeps its blurred shape but takes the
        // color filled in the next step.
        logoCanvas.saveLayer(null, shadowPaint, 31);
        // The whole layer is filled with the config's color, but the SRC_IN composite of this
        // layer keeps that color only where the blurred path has coverage. This is what tints the
        // shadow without touching the rest of the canvas.
        DrawHelper.fillLayer(logoCanvas, varCanvasBlurConfig.color);

        // Fill the logo itself.
        paint.setStyle(Paint.Style.FILL);
        // The fill color is set only after the shadow copy was taken. The shadow therefore never
        // depends on this value, because its color is replaced by the tint fill anyway.
        paint.setColor(blackTransparent);
        logoCanvas.drawPath(clipPath, paint);
    }
}
