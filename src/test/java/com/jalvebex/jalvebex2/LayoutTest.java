/*
 * Inflates the histogram layout under Robolectric and checks that its three channel graphs are
 * present. It then gives the red graph paints and a flat full-scale data array, lays it out at 256
 * by 100 and draws it into a bitmap. Native graphics mode is what lets the drawn pixels be read
 * back with getPixel.
 */
package com.jalvebex.jalvebex2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.jalvebex.jalvebex2.gui.HistogramGraphView;
import com.jalvebex.jalvebex2.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LayoutTest {

    @Test
    public void histogramLayoutHoldsThreeGraphsThatDrawTheirData() {
        // Inflating against a parent with attachToRoot false lets the layout params resolve
        // without adding the view to anything.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.histogram_fragment, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        HistogramGraphView red = root.findViewById(R.id.histogramRedView);
        assertNotNull(red);
        assertNotNull(root.findViewById(R.id.histogramGreenView));
        assertNotNull(root.findViewById(R.id.histogramBlueView));

        // setPaints must be called before draw. The second Paint is the fill that the final
        // assertion samples.
        red.setPaints(new Paint(), new Paint());
        short[] data = new short[256];
        // Every level is at 255, the value the assertion treats as full height, so the centre
        // pixel lies under the bars.
        java.util.Arrays.fill(data, (short) 255);
        red.histogramData = data;
        // The view has no parent, so it is given its bounds directly; the width matches the 256
        // entries in data.
        red.layout(0, 0, 256, 100);
        Bitmap bitmap = Bitmap.createBitmap(256, 100, Bitmap.Config.ARGB_8888);
        red.draw(new Canvas(bitmap));
        // A full-height histogram fills the view with the fill paint's colour (black by default).
        assertEquals(Color.BLACK, bitmap.getPixel(128, 50));
    }
}
