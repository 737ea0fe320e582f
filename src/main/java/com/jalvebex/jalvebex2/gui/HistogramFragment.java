/*
 * Builds red, green and blue brightness histograms of a bitmap with the RenderScript histogram
 * intrinsic, then hands each channel, scaled to 0..255 and smoothed, to one of three
 * HistogramGraphView children. onCreateView must run first. It finds the three graph views, gives
 * each a stroke paint and a half-transparent fill paint in its channel colour, and creates the
 * RenderScript context that the static computeHistogram uses. The fragment is retained across
 * configuration changes, so that context is created once and reused.
 */
package com.jalvebex.jalvebex2.gui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicHistogram;
import android.renderscript.Type;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.camera.tools.CameraUtils;

import com.jalvebex.jalvebex2.CRApplication;

import timber.log.Timber;

import java.util.concurrent.Semaphore;

public class HistogramFragment extends Fragment {

    public HistogramGraphView redView, greenView, blueView;

    public RenderScript renderScript;

    public static void computeHistogram(final HistogramFragment histogramFragment, final Bitmap bmp) {
        // A null bitmap leaves the graphs showing whatever they had before.
        if (bmp == null) {
            return;
        }

        Timber.d("Histogram Start");

        int width = bmp.getWidth();
        int height = bmp.getHeight();

        Type.Builder tb = new Type.Builder(histogramFragment.renderScript, Element.RGBA_8888(histogramFragment.renderScript)).setX(width).setY(height);
        Allocation theInput = Allocation.createFromBitmap(histogramFragment.renderScript, bmp);
        Allocation theGrey = Allocation.createTyped(histogramFragment.renderScript, theInput.getType());

        // The output holds 256 bins of four 32-bit counters each, so the copy below fills c with
        // 1024 ints, interleaved per bin as R, G, B, A.
        Type.Builder tb2 = new Type.Builder(histogramFragment.renderScript, Element.U32_4(histogramFragment.renderScript)).setX(256);

        Allocation theOutput = Allocation.createTyped(histogramFragment.renderScript, tb2.create());

        int[] c = new int[1024];
        int maxRed = 0, maxGreen = 0, maxBlue = 0;

        ScriptIntrinsicHistogram sih = ScriptIntrinsicHistogram.create(histogramFragment.renderScript, Element.U8_4(histogramFragment.renderScript));
        sih.setOutput(theOutput);
        sih.forEach(theInput);
        theOutput.copyTo(c);
        // Finds each channel's tallest bin by stepping four ints at a time; the alpha counter at
        // i+3 is ignored.
        for (int i = 0; i < c.length; i += 4) {
            if (c[i] > maxRed) {
                maxRed = c[i];
            }
            if (c[i + 1] > maxGreen) {
                maxGreen = c[i + 1];
            }
            if (c[i + 2] > maxBlue) {
                maxBlue = c[i + 2];
            }
        }

        // Caps the peak at one thirtieth of the pixel count, so a single very tall bin does not
        // flatten the rest of the curve. For 640x480 the cap is 307200/30 = 10240.
        float OVEREXPOSED_THRESHOLD = width * height / 30f;
        if (maxRed > OVEREXPOSED_THRESHOLD) {
            maxRed = Math.round(OVEREXPOSED_THRESHOLD);
        }
        if (maxGreen > OVEREXPOSED_THRESHOLD) {
            maxGreen = Math.round(OVEREXPOSED_THRESHOLD);
        }
        if (maxBlue > OVEREXPOSED_THRESHOLD) {
            maxBlue = Math.round(OVEREXPOSED_THRESHOLD);
        }
        // All three channels share one scale, so their heights stay comparable with each other.
        float max = Math.max(Math.max(maxRed, maxGreen), maxBlue);

        // factor maps the shared peak to 255. With max 10240 it is about 40.2, so a bin of 5000
        // becomes 124, and a bin of 20000 above the cap would give 498 and is clamped to 255.
        float factor = max / 255;
        short[] red = new short[256];
        short[] green = new short[256];
        short[] blue = new short[256];

        int v = 0;
        for (int i = 0; i < c.length; i += 4, v++) {
            red[v] = (short) Math.min((int) (c[i] / factor), 255);
            green[v] = (short) Math.min((int) (c[i + 1] / factor), 255);
            blue[v] = (short) Math.min((int) (c[i + 2] / factor), 255);
        }
        // Three-point moving average over bins 1 to 254, done in place. Each bin therefore
        // averages its already smoothed left neighbour with the raw centre and right values, while
        // bins 0 and 255 keep their scaled values.
        int i = 1;
        while (i < 255) {
            red[i] = (short) ((red[i - 1] + red[i] + red[i + 1]) / 3);
            green[i] = (short) ((green[i - 1] + green[i] + green[i + 1]) / 3);
            blue[i] = (short) ((blue[i - 1] + blue[i] + blue[i + 1]) / 3);
            i++;
        }

        // Each graph view stores its array and posts its own redraw.
        histogramFragment.redView.setHistogramData(red);
        histogramFragment.greenView.setHistogramData(green);
        histogramFragment.blueView.setHistogramData(blue);
        Timber.d("Histogram End");
    }

    public void clearGraphs() {
        redView.clearData();
        blueView.clearData();
        greenView.clearData();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        View view = inflater.inflate(com.jalvebex.jalvebex2.mini.R.layout.histogram_fragment, container, false);

        redView = (HistogramGraphView) view.findViewById(com.jalvebex.jalvebex2.mini.R.id.histogramRedView);
        greenView = (HistogramGraphView) view.findViewById(com.jalvebex.jalvebex2.mini.R.id.histogramGreenView);
        blueView = (HistogramGraphView) view.findViewById(com.jalvebex.jalvebex2.mini.R.id.histogramBlueView);

        // reading the field initializes CameraUtils
        Semaphore semaphore = CameraUtils.liveViewLock;
        // The stroke width scales with CRApplication.density, for example 3 px when it is 3.
        final float strokeWidth = (1.f * CRApplication.density);
        redView.setPaints(new Paint() {{
            setStyle(Style.STROKE);
            setAntiAlias(true);
            setStrokeWidth(strokeWidth);
            setColor(Color.RED);
        }}, new Paint() {{
            setStyle(Paint.Style.FILL);
            setAntiAlias(true);
            setColor(Color.argb(128, 255, 0, 0));
        }});

        greenView.setPaints(new Paint() {{
            setStyle(Paint.Style.STROKE);
            setAntiAlias(true);
            setStrokeWidth(strokeWidth);
            setColor(Color.GREEN);
        }}, new Paint() {{
            setStyle(Paint.Style.FILL);
            setAntiAlias(true);
            setColor(Color.argb(128, 0, 255, 0));
        }});

        blueView.setPaints(new Paint() {{
            setStyle(Paint.Style.STROKE);
            setAntiAlias(true);
            setStrokeWidth(strokeWidth);
            setColor(Color.BLUE);
        }}, new Paint() {{
            setStyle(Paint.Style.FILL);
            setAntiAlias(true);
            setColor(Color.argb(128, 0, 0, 255));
        }});

        // Keeps an existing context when the view of a retained instance is recreated, instead of
        // creating a second one.
        if (renderScript == null) {
            renderScript = RenderScript.create(view.getContext());
        }
        setRetainInstance(true);
        return view;
    }
}
