/*
 * Checks the bitmaps PropertyIcons.formatValue draws for white balance values. Each test builds a
 * CameraProperty for one value, asks for a 90 by 90 icon and reads its pixels, so the tests cover
 * the icon's colour, background and font rendering.
 */
package app.icon.render;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;

import app.camera.tools.CameraUtils;
import app.ptp.model.CameraProperty;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric really rasterize Canvas drawing, and the pixel reads
 * below depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PropertyIconsTest {

    /** The icon a property button shows for one value of Canon's white balance (53513). */
    private static Bitmap whiteBalanceIcon(int value) {
        CameraProperty property = new CameraProperty("White Balance", "", value, 53513, null, new ArrayList<>(), true);
        Object icon = PropertyIcons.formatValue(property, value, new PointF(90, 90), false, true);
        assertTrue(icon instanceof Bitmap);
        return (Bitmap) icon;
    }

    @Test
    public void daylightIsTheSunDrawnInTheButtonTint() {
        Bitmap sun = whiteBalanceIcon(1);
        // 45,45 is the middle of the 90 by 90 size requested, and the tint must be there; the
        // corner pixel must stay transparent so the button behind shows through.
        assertEquals(CameraUtils.grayColor, sun.getPixel(45, 45));
        assertEquals(Color.TRANSPARENT, sun.getPixel(2, 2));
    }

    @Test
    public void whitePriorityAutoDrawsItsLettersWithTheAssetFont() {
        // Value 23 is "AWB" with a "W", set in "Avenir Next.ttc" from the assets.
        Bitmap awb = whiteBalanceIcon(23);
        int drawn = 0;
        for (int x = 0; x < awb.getWidth(); x++) {
            for (int y = 0; y < awb.getHeight(); y++) {
                drawn += Color.alpha(awb.getPixel(x, y)) > 0 ? 1 : 0;
            }
        }
        // More than 500 pixels with any alpha shows the letters were really drawn with a loaded
        // font, not left blank.
        assertTrue(drawn > 500);
    }
}
