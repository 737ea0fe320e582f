package app.icon.render;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.text.TextPaint;

/**
 * Every nested class holds one set of Paint, RectF and Path objects created once and shared by
 * every caller. Each draw reuses the same instances, so state left by one draw is still there for
 * the next.
 */
public class IconRenderer2 {

    public static final int BLANK = 0;

    /**
     * Java initialises a nested static class on its first use, not when IconRenderer2 loads. Each
     * holder's objects are created only when that holder is first touched.
     */
    public static class BadgeShapes {
        /**
         * The fields are public and not final, so any caller can replace an instance. A
         * reassignment changes what every later user of this holder sees.
         */
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        /**
         * A Path keeps every segment added to it until it is reset. Reusing an outline starts from
         * whatever the previous draw left in it.
         */
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
    }
    public static class ComplexIconPaths {
        /**
         * Fill and stroke use separate Paint objects. Changing the style or color of one leaves
         * the other as it was.
         */
        public static Paint fillPaint = new Paint();
        public static Paint strokePaint = new Paint();
        public static BlurShadowConfig glow = new BlurShadowConfig();
        /**
         * A RectF holds its last four edge values. Reading one of these bounds before it is set
         * for the current draw gives the previous draw's values, or all zeros if it was never set.
         */
        public static RectF boxBounds = new RectF();
        public static Path boxPath = new Path();
        public static RectF squareBounds = new RectF();
        public static Path squarePath = new Path();
        public static RectF diamondBounds = new RectF();
        public static Path diamondPath = new Path();
        public static RectF hexagonBounds = new RectF();
        public static Path hexagonPath = new Path();
        public static RectF octagonBounds = new RectF();
        public static Path octagonPath = new Path();
        public static RectF clockFaceBounds = new RectF();
        public static Path clockFacePath = new Path();
        public static RectF shieldBounds = new RectF();
        public static Path shieldPath = new Path();
        public static RectF eyeBounds = new RectF();
        public static Path eyePath = new Path();
        public static RectF flagPoleBounds = new RectF();
        public static Path flagPolePath = new Path();
    }
    public static class FaceTools {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
    }
    public static class LabelIconPaths {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        /**
         * TextPaint extends Paint, so this object carries the same shared, persistent Paint state
         * plus its text-specific settings.
         */
        public static TextPaint paint1 = new TextPaint();
        public static TextLayoutCache layout0 = new TextLayoutCache();
    }
    public static class TextLabel {
        /**
         * Paint settings such as color, style, stroke width and transfer mode persist across uses.
         * A draw that needs different values has to set them each time.
         */
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static TextPaint textPaint0 = new TextPaint();
        public static TextLayoutCache layout0 = new TextLayoutCache();
    }
    public static class BadgeTools {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class BasicShapes {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
    }
    public static class Bolt {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class Cross {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
    }
    public static class TallShapes {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
    }
    public static class Chip {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class Spot {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class Dot {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class AltTabIconPaths {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class Geometry {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
        public static RectF bounds6 = new RectF();
        public static Path outline6 = new Path();
        public static RectF bounds7 = new RectF();
        public static Path outline7 = new Path();
        public static RectF bounds8 = new RectF();
        public static Path outline8 = new Path();
    }
    public static class GridShapes {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
        public static RectF bounds6 = new RectF();
        public static Path outline6 = new Path();
    }
    public static class CornerShapes {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
    }
    public static class GlyphPaths {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();

        /**
         * These getters return the shared field itself, not a copy. Changes made through a
         * returned object affect every other user of GlyphPaths, and reading the field directly
         * gives the same object.
         */
        public static Paint getPaint() {
            return IconRenderer2.GlyphPaths.paint0;
        }

        public static RectF getBounds0() {
            return IconRenderer2.GlyphPaths.bounds0;
        }

        public static Path getOutline0() {
            return IconRenderer2.GlyphPaths.outline0;
        }

        public static RectF getBounds1() {
            return IconRenderer2.GlyphPaths.bounds1;
        }

        public static Path getOutline1() {
            return IconRenderer2.GlyphPaths.outline1;
        }

        public static RectF getBounds2() {
            return IconRenderer2.GlyphPaths.bounds2;
        }

        public static Path getOutline2() {
            return IconRenderer2.GlyphPaths.outline2;
        }
    }
    public static class ComposedShapes {
        public static Paint paint0 = new Paint();
        public static Paint paint1 = new Paint();
        public static BlurShadowConfig shape0 = new BlurShadowConfig();
        public static BlurShadowConfig shape1 = new BlurShadowConfig();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();

        /**
         * The getters hand out the same instances as the public fields. Mixing getter and field
         * access within one draw still touches only one object per slot.
         */
        public static Paint getPaint0() {
            return IconRenderer2.ComposedShapes.paint0;
        }

        public static BlurShadowConfig getShape0() {
            return IconRenderer2.ComposedShapes.shape0;
        }

        public static BlurShadowConfig getShape1() {
            return IconRenderer2.ComposedShapes.shape1;
        }

        public static RectF getBounds0() {
            return IconRenderer2.ComposedShapes.bounds0;
        }

        public static Path getOutline0() {
            return IconRenderer2.ComposedShapes.outline0;
        }

        public static Paint getPaint1() {
            return IconRenderer2.ComposedShapes.paint1;
        }

        public static RectF getBounds1() {
            return IconRenderer2.ComposedShapes.bounds1;
        }

        public static Path getOutline1() {
            return IconRenderer2.ComposedShapes.outline1;
        }

        public static RectF getBounds2() {
            return IconRenderer2.ComposedShapes.bounds2;
        }

        public static Path getOutline2() {
            return IconRenderer2.ComposedShapes.outline2;
        }

        public static RectF getBounds3() {
            return IconRenderer2.ComposedShapes.bounds3;
        }

        public static Path getOutline3() {
            return IconRenderer2.ComposedShapes.outline3;
        }
    }
    /**
     * This holder has the same field layout as ComposedShapes, but its instances are separate.
     * Changes made here never show up in ComposedShapes, and changes there never show up here.
     */
    public static class DrawCache {
        public static Paint paint0 = new Paint();
        public static Paint paint1 = new Paint();
        public static BlurShadowConfig shape0 = new BlurShadowConfig();
        public static BlurShadowConfig shape1 = new BlurShadowConfig();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
    }
    /**
     * DialShapes has two paints and two BlurShadowConfig objects like ComposedShapes, but only
     * three bounds and outline pairs. There is no bounds3 or outline3 here.
     */
    public static class DialShapes {
        public static Paint paint0 = new Paint();
        public static Paint paint1 = new Paint();
        public static BlurShadowConfig shape0 = new BlurShadowConfig();
        public static BlurShadowConfig shape1 = new BlurShadowConfig();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
    }
    public static class ScaledIconPaths {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
    }
    public static class WideShapes {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
        public static RectF bounds4 = new RectF();
        public static Path outline4 = new Path();
        public static RectF bounds5 = new RectF();
        public static Path outline5 = new Path();
    }
    public static class Arc {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
    }
    public static class Frame {
        public static Paint paint0 = new Paint();
        public static RectF bounds0 = new RectF();
        public static Path outline0 = new Path();
        public static RectF bounds1 = new RectF();
        public static Path outline1 = new Path();
        public static RectF bounds2 = new RectF();
        public static Path outline2 = new Path();
        public static RectF bounds3 = new RectF();
        public static Path outline3 = new Path();
    }
    public static class Modes {
        /**
         * SRC_IN keeps the source only where the destination already has coverage, scaled by the
         * destination's alpha. Where the destination is fully transparent, the source leaves
         * nothing. The single instance is shared by every Paint it is set on.
         */
        public static PorterDuffXfermode srcInMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

        static {
            // Created and discarded; no reference is kept.
            new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
        }
    }
}
