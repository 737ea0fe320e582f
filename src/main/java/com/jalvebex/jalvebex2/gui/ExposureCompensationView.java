/*
 * Draws an exposure compensation scale six stops wide, centred on centerExposure: numbers at whole
 * stops, dots at the minor steps between them, and a sign in each top corner. Setters store a
 * value and ask for a redraw; spacing is the number of minor steps per stop. Nothing beyond the
 * transparent background is drawn while the minimum and maximum compensation are equal.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import timber.log.Timber;

public class ExposureCompensationView extends View {
    public float minExposureComp;
    public float maxExposureComp;
    public float centerExposure;
    public int spacing;
    public Paint backgroundPaint;
    public Paint textPaint;

    public ExposureCompensationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setBackgroundColor(0x00ffffff);

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        Typeface tf = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        textPaint.setTypeface(tf);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.TRANSPARENT);

        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Timber.i("ExposureCompensationView onDraw");

        // Snap a half-stop center to the next third stop unless spacing is in half stops
        if (spacing != 2) {
            // E.g. with spacing 3, a centre of 1.5 becomes 1.5 - 0.5 + 0.667 ≈ 1.667. The snapped
            // value is stored back into the field.
            float centerFractional = Math.abs(centerExposure) % 1.0f;
            if (Math.abs(.5f - centerFractional) < 0.05)
                centerExposure = centerExposure - centerFractional + 2.0f / 3.0f;
        }
        float rangeStart = centerExposure - 3;
        float rangeEnd = centerExposure + 3;

        // One minor step is added so both ends get a cell: with spacing 3 the range is 6 + 1/3,
        // giving 19 cells, each getWidth() / 19 wide.
        float range = rangeEnd - rangeStart;
        float minorStop = 1.0f / spacing;
        range += minorStop;
        float viewWidth = getWidth() * minorStop / range;

        canvas.drawRect(0, 0, getWidth(), getHeight(), backgroundPaint);

        if (minExposureComp == maxExposureComp)
            return;

        int minorStopIndex = 0;
        float text_size = getHeight() / 2.5f;
        textPaint.setTextSize(text_size);

        // The 0.1 margin keeps the last stop despite float drift from repeated adding.
        for (float stop = rangeStart; stop < rangeEnd + 0.1; stop += minorStop) {
            float stopFractional = Math.abs(stop) % 1.0f;
            // f - f² is near 0 only when the fraction f is near 0 or 1, so only whole stops get
            // labels; a third (0.222) or a half stop (0.25) is above 0.15 and gets a dot.
            float nearMajorStop = Math.abs(stopFractional - stopFractional * stopFractional);
            if (nearMajorStop < 0.15) {
                int majorStop = Math.round(stop);
                String stopText;
                if (majorStop == 0)
                    stopText = "l";
                else
                    stopText = String.format("%d", majorStop);

                float textWidth = textPaint.measureText(stopText);
                textPaint.getFontSpacing();
                // Text is centred in its cell, and its baseline sits a third of the text size
                // below the middle.
                float textPositionX = (viewWidth - textWidth) / 2.0f + viewWidth * minorStopIndex;
                float textPositionY = getHeight() / 2.0f;
                canvas.drawText(stopText, textPositionX, textPositionY + text_size / 3, textPaint);
            } else {
                canvas.drawCircle(viewWidth * minorStopIndex + viewWidth * 0.5f, getHeight() / 2.0f, 3.0f, textPaint);
            }

            minorStopIndex++;
        }

        String darkText = "+";
        if (rangeStart < 0)
            darkText = "-";
        // The end labels sit in the top corners: their baseline is one text size down, as a
        // baseline of 0 would put them above the view.
        canvas.drawText(darkText, 0, text_size, textPaint);
        String brightText = "-";
        if (!(rangeEnd < 0))
            brightText = "+";
        float brightTextWidth = textPaint.measureText(brightText);
        canvas.drawText(brightText, getWidth() - brightTextWidth, text_size, textPaint);
    }

    /**
     * Fractions within 0.05 of 1/6 or 5/6 are rounded to the nearest whole stop, e.g. 2.17 becomes
     * 2 and 1.83 becomes 2.
     */
    public void setCenterExposure(float centerExposure) {
        float centerFractional = Math.abs(centerExposure) % 1.0f;
        if (Math.abs(0.166666667f - centerFractional) < 0.05 || Math.abs(0.8333333333f - centerFractional) < 0.05)
            centerExposure = Math.round(centerExposure);

        this.centerExposure = centerExposure;

        invalidate();
    }

    /**
     * Labels and dots share textPaint, so disabling greys the whole scale.
     */
    @Override
    public void setEnabled(boolean enabled) {
        if (enabled)
            textPaint.setColor(Color.WHITE);
        else
            textPaint.setColor(Color.rgb(0x80, 0x80, 0x80));

        invalidate();
    }

    public void setMaxExposureComp(float exposureComp) {
        maxExposureComp = exposureComp;
        invalidate();
    }

    public void setMaxLeftStop(float minExposureComp) {
        invalidate();
    }

    public void setMaxRightStop(float maxExposureComp) {
        invalidate();
    }

    public void setMinExposureComp(float exposureComp) {
        minExposureComp = exposureComp;
        invalidate();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        invalidate();
    }
}
