/*
 * Builds a 40 by 30 bitmap and runs HistogramFragment.computeHistogram on an attached fragment. It
 * then checks the per-channel arrays left on the fragment's three graph views, including the
 * capping, scaling and in-place three-point smoothing traced in the comment.
 */
package com.jalvebex.jalvebex2.gui;

import static org.junit.Assert.assertArrayEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistogramFragmentTest {

    @Test
    public void graphsShowEachChannelsLevelsOfTheBitmap() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HistogramFragment fragment = new HistogramFragment();
        // commitNow attaches the fragment at once, so its graph views exist before
        // computeHistogram writes to them.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Every pixel is red 200, green 100, blue 0, and then one pixel gets red 60, giving a lone
        // count on a second red level.
        bitmap.eraseColor(Color.rgb(200, 100, 0));
        bitmap.setPixel(0, 0, Color.rgb(60, 100, 0));

        HistogramFragment.computeHistogram(fragment, bitmap);

        // 1199 pixels at red 200 (capped at 1200 / 30 = 40, so 255), one at red 60 (255 / 40 = 6), then
        // smoothed in place: (0 + 0 + 255) / 3 = 85, (85 + 255 + 0) / 3 = 113, (113 + 0 + 0) / 3 = 37.
        short[] red = fragment.redView.histogramData;
        // The lone red-60 pixel scales to 6 and smooths to (0 + 0 + 6) / 3 = 2 at 59, (2 + 6 + 0)
        // / 3 = 2 at 60, and 0 further on.
        assertArrayEquals(new short[] {0, 2, 2, 0}, new short[] {red[58], red[59], red[60], red[62]});
        // The smoothing carries one level past the peak: (37 + 0 + 0) / 3 = 12 at 202.
        assertArrayEquals(new short[] {85, 113, 37, 12}, new short[] {red[199], red[200], red[201], red[202]});
        short[] green = fragment.greenView.histogramData;
        // All 1200 pixels have green 100, so it smooths like red's peak, 85 then 113; level 200
        // stays empty in green.
        assertArrayEquals(new short[] {85, 113, 0}, new short[] {green[99], green[100], green[200]});
        // Blue is 0 everywhere, so level 0 keeps 255 and level 1 gets (255 + 0 + 0) / 3 = 85.
        assertArrayEquals(new short[] {255, 85}, new short[] {fragment.blueView.histogramData[0], fragment.blueView.histogramData[1]});
    }
}
