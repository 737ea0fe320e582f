/*
 * Draws a composition grid of evenly spaced lines inside a rectangle supplied through setBounds.
 * The grid size and colour come from CameraPrefs through refresh. refresh runs on every layout
 * pass and whenever one of the three gridline preferences changes, because the view listens to the
 * default SharedPreferences from construction until it is detached. A size of 0x0, used when
 * gridlines are switched off, leaves onDraw drawing nothing.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.PreferenceManager;

import app.icon.render.CameraPrefs;

import com.jalvebex.jalvebex2.mini.R;

public class GridLinesView extends View implements SharedPreferences.OnSharedPreferenceChangeListener {
    public Paint gridlinePaint;
    public int columns = 0;
    public int rows = 0;
    public Rect bounds;

    public GridLinesView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
    }

    /**
     * Creates the paint on first use with a 2 px stroke; later calls only change its colour.
     */
    private void setGridlineColor(final int color) {
        if (gridlinePaint == null) {
            gridlinePaint = new Paint();
            gridlinePaint.setStrokeWidth(2f);
        }
        gridlinePaint.setColor(color);

        invalidate();
    }

    /**
     * Any value other than the three known sizes sets both counts to zero, including the "0" that
     * refresh passes when gridlines are off.
     */
    private void setNumGridLines(final String numGridLines) {
        if (numGridLines.equals("3x3")) {
            columns = 3;
            rows = 3;
        } else if (numGridLines.equals("6x4")) {
            columns = 6;
            rows = 4;
        } else if (numGridLines.equals("5x3")) {
            columns = 5;
            rows = 3;
        } else {
            columns = 0;
            rows = 0;
        }
        invalidate();
    }

    public void refresh() {
        // The colour is applied before the size, so the paint exists by the time a non-zero grid
        // is drawn.
        if (CameraPrefs.isShowGridlines()) {
            setGridlineColor(CameraPrefs.getGridlinesColor());
            setNumGridLines(CameraPrefs.getNumGridlines());
        } else {
            setNumGridLines("0");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the registration in the constructor, so the preference store stops calling
        // back into a detached view.
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }


    @Override
    public void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        if (bounds == null) {
            return;
        }
        if (columns > 0 && rows > 0) {
            // Both operands are ints, so spacing is truncated. A 1000 px wide rect with 3 columns
            // gives 333, placing vertical lines at left+333 and left+666. The loops start at 1, so
            // only the columns-1 and rows-1 interior lines are drawn.
            final float colSpacing = bounds.width() / columns;
            final float rowSpacing = bounds.height() / rows;

            for (int i = 1; i < columns; i++) {
                float x = colSpacing * i;
                canvas.drawLine(x + bounds.left, bounds.top, x + bounds.left, bounds.bottom, gridlinePaint);
            }
            for (int i = 1; i < rows; i++) {
                float y = rowSpacing * i;
                canvas.drawLine(bounds.left, y + bounds.top, bounds.right, y + bounds.top, gridlinePaint);
            }
        }
    }

    @Override
    public void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        refresh();
    }

    @Override
    public void onSharedPreferenceChanged(final SharedPreferences sharedPreferences, final String key) {
        if (key.equals(getContext().getString(R.string.PREF_GRIDLINES_COLOR))
                || key.equals(getContext().getString(R.string.PREF_NUM_GRIDLINES))
                || key.equals(getContext().getString(R.string.PREF_SHOW_GRIDLINES))) {
            refresh();
        }
    }

    public void setBounds(final Rect bounds) {
        this.bounds = bounds;
        invalidate();
    }
}
