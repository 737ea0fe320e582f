/*
 * Draws one histogram channel as a filled curve across the full view width. setPaints must be
 * called before data is drawn, because it creates the Path and point array that onDraw uses.
 * setHistogramData and clearData swap the data and post a redraw, so they can be called off the UI
 * thread; null data draws nothing.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

public class HistogramGraphView extends View {
    public PointF[] points;
    public Path path;
    public Paint linePaint;
    public Paint fillPaint;
    public short[] histogramData;

    public HistogramGraphView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public void clearData() {
        histogramData = null;
        postInvalidate();
    }

    public void setPaints(final Paint linePaint, final Paint fillPaint) {
        this.linePaint = linePaint;
        this.fillPaint = fillPaint;
        path = new Path();
        points = new PointF[256];
        for (int i = 0; i < 256; i++) {
            points[i] = new PointF();
        }
    }

    @Override
    public void onDraw(final Canvas canvas) {
        if (histogramData == null) {
            return;
        }

        final int w = getWidth();
        final int h = getHeight();

        path.reset();
        path.moveTo(0, h);
        for (int i = 0; i < 256; i++) {
            // Values 0..255 map from bottom to top and bins 0..255 from left to right. A value of
            // 255 lands on y = 0, and bin 128 falls near the middle of the width. The path starts
            // and ends on the bottom edge, so the fill closes under the curve.
            final float y = 0 + h - ((histogramData[i] / 255f) * h);
            final float x = (i / 255f) * w;
            points[i].x = x;
            points[i].y = y;
            path.lineTo(x, y);
        }
        path.lineTo(w, h);

        canvas.drawPath(path, linePaint);
        canvas.drawPath(path, fillPaint);
    }

    public void setHistogramData(final short[] histogramData) {
        this.histogramData = histogramData;
        postInvalidate();
    }
}
