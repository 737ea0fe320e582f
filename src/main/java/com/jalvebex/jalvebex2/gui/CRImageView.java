/*
 * Shows an image through the subsampling zoom view and paints two overlays on it: evenly spaced
 * grid lines over the image's on-screen area and a centred, outlined text watermark. The settings
 * come from CameraPrefs. They are read on every layout and again whenever a matching shared
 * preference changes, through the listener registered in the constructor and removed on detach.
 * The image's on-screen rectangle, displayRect, is recomputed when the image is ready or loaded
 * and shortly after a size change, and onDraw draws no overlay until it has been set once.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.preference.PreferenceManager;

import app.icon.render.CameraPrefs;

import com.jalvebex.jalvebex2.mini.R;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import timber.log.Timber;

import java.io.File;

public class CRImageView extends SubsamplingScaleImageView
        implements SharedPreferences.OnSharedPreferenceChangeListener, SubsamplingScaleImageView.OnImageEventListener {

    /**
     * Cells across and down; 0 in either means no grid is drawn.
     */
    public int gridColumns = 0;
    public int gridRows = 0;
    /**
     * Created on first use in setGridlineColor. updateGridlines sets the colour before the counts,
     * so the paint exists whenever it makes the counts positive.
     */
    public Paint gridlinePaint;
    /**
     * Image area in view pixels. It is null until updateDisplayRect first runs, and onDraw draws
     * no grid or watermark while it is null.
     */
    public Rect displayRect;
    /**
     * Distance from the bottom of the view up to the text baseline, as computed in
     * updateWatermarkBaseline.
     */
    public int watermarkBaselineY;
    public String watermarkText = "";
    public boolean watermarkEnabled = false;
    public final TextPaint watermarkPaint;
    public final TextPaint watermarkStrokePaint;

    public CRImageView(Context context, AttributeSet attr) {
        super(context, attr);

        // Half-transparent light grey fill, centred on the x given to drawText; the stroke paint
        // below draws a thin black outline with the same alignment and size.
        watermarkPaint = new TextPaint();
        watermarkPaint.setColor(Color.LTGRAY);
        watermarkPaint.setTextAlign(Paint.Align.CENTER);
        watermarkPaint.setAntiAlias(true);
        watermarkPaint.setAlpha(127);

        watermarkStrokePaint = new TextPaint();
        watermarkStrokePaint.setStrokeWidth(1.0f);
        watermarkStrokePaint.setStyle(Paint.Style.STROKE);
        watermarkStrokePaint.setColor(Color.BLACK);
        watermarkStrokePaint.setTextAlign(Paint.Align.CENTER);
        watermarkStrokePaint.setAntiAlias(true);

        updateGridlines();

        // Double tap zooms to scale 1 and zooming stops at scale 2.
        setDoubleTapZoomScale(1.0f);
        setMaxScale(2.0f);

        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Builds the 2 px grid paint on first call, then recolours it and asks for a redraw.
     */
    private void setGridlineColor(int color) {
        if (gridlinePaint == null) {
            gridlinePaint = new Paint();
            gridlinePaint.setStrokeWidth(2.0f);
        }
        gridlinePaint.setColor(color);
        invalidate();
    }

    /**
     * Maps the preference value to columns and rows, e.g. "6x4" gives 6 columns and 4 rows; any
     * other string, such as the "0" used when gridlines are off, clears the grid.
     */
    private void setNumGridLines(String numGridLines) {
        if (numGridLines.equals("3x3")) {
            gridColumns = 3;
            gridRows = 3;
        } else if (numGridLines.equals("6x4")) {
            gridColumns = 6;
            gridRows = 4;
        } else if (numGridLines.equals("5x3")) {
            gridColumns = 5;
            gridRows = 3;
        } else {
            gridColumns = 0;
            gridRows = 0;
        }
        invalidate();
    }

    /**
     * Size is set before the baseline because the baseline is measured with the paint's current
     * text size.
     */
    private void setWatermark(String watermark) {
        watermarkText = watermark;
        updateWatermarkTextSize();
        updateWatermarkBaseline();
        invalidate();
    }

    private void setWatermarkEnabled(boolean enabled) {
        watermarkEnabled = enabled;
        invalidate();
    }

    /**
     * Centres the text vertically by adding half the spare height to the bounds' bottom. E.g. a
     * view 1000 tall with bounds top -40 and bottom 10 gives 10 + 475 = 485; onDraw puts the
     * baseline at 1000 - 485 = 515, so the glyphs span 475 to 525.
     */
    public final void updateWatermarkBaseline() {
        watermarkPaint.setTextScaleX(1.0f);
        watermarkStrokePaint.setTextScaleX(1.0f);
        Rect bounds = new Rect();
        watermarkPaint.getTextBounds(watermarkText, 0, watermarkText.length(), bounds);
        int height = bounds.bottom - bounds.top;
        watermarkBaselineY = bounds.bottom + (getHeight() - height) / 2;
    }

    /**
     * Text size is a twelfth of the view width, e.g. 100 px on a 1200 px wide view, set on both
     * paints so fill and outline match. Empty text keeps the old size.
     */
    public final void updateWatermarkTextSize() {
        if(watermarkText.isEmpty()) {
            return;
        }
        float textSize = getWidth() / 12.0f;
        watermarkPaint.setTextSize(textSize);
        watermarkStrokePaint.setTextSize(textSize);
    }

    /**
     * Sets displayRect to the image's on-screen box: source size times the current scale, anchored
     * at the view point of source pixel (0, 0). Without an image it covers the whole view.
     */
    public void updateDisplayRect() {
        if (hasImage()) {
            float width = getSWidth() * getScale();
            float height = getSHeight() * getScale();

            // A quarter turn swaps on-screen width and height, e.g. 4000x3000 at scale 0.25 with
            // orientation 90 becomes 750 wide and 1000 tall.
            if (getOrientation() == 90 || getOrientation() == 270) {
                float rWidth = width;
                width = height;
                height = rWidth;
            }

            PointF topLeft = sourceToViewCoord(0, 0);
            // When the conversion gives null, the previous displayRect is kept, but a redraw is
            // still requested.
            if (topLeft != null) {
                displayRect = new Rect((int) topLeft.x, (int) topLeft.y, (int) (topLeft.x + width), (int) (topLeft.y + height));
            }
        } else {
            displayRect = new Rect(0, 0, getWidth(), getHeight());
        }

        invalidate();
    }

    public void setImageAsset(String asset) {
        super.setImage(ImageSource.asset(asset));
    }

    /**
     * Loads the file by URI and turns the EXIF orientation tag into a rotation; values other than
     * the three rotations, flips included, leave it at 0.
     */
    public void setImageFile(String imagePath, int exifOrientation) {
        super.setImage(ImageSource.uri(Uri.fromFile(new File(imagePath))));
        int rotation = 0;
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            rotation = 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            rotation = 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            rotation = 270;
        }
        setOrientation(rotation);
    }

    /**
     * Colour is set before the counts so the paint exists before any grid line can be drawn.
     */
    public final void updateGridlines() {
        if (CameraPrefs.isShowGridlines()) {
            setGridlineColor(CameraPrefs.getGridlinesColor());
            setNumGridLines(CameraPrefs.getNumGridlines());
        } else {
            setNumGridLines("0");
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (displayRect == null) {
            return;
        }

        // Only interior lines are drawn: columns - 1 vertical and rows - 1 horizontal. E.g. 3x3
        // over a 900 px wide rect puts vertical lines at left + 300 and left + 600.
        if (gridColumns > 0 && gridRows > 0) {
            float colSpacing = ((float) displayRect.width()) / gridColumns;
            float rowSpacing = ((float) displayRect.height()) / gridRows;

            for (int column = 1; column < gridColumns; column++) {
                canvas.drawLine(
                        displayRect.left + column * colSpacing,
                        displayRect.top,
                        displayRect.left + column * colSpacing,
                        displayRect.bottom,
                        gridlinePaint);
            }

            for (int row = 1; row < gridRows; row++) {
                canvas.drawLine(displayRect.left,
                        displayRect.top + row * rowSpacing,
                        displayRect.right,
                        displayRect.top + row * rowSpacing,
                        gridlinePaint);
            }
        }

        Timber.i("CRImageView onDraw");
        // The watermark is centred on the whole view, not on displayRect. The outline is drawn
        // after the fill so it sits on top.
        if (watermarkEnabled) {
            Timber.i("CRImageView watermark");
            canvas.drawText(watermarkText, getWidth() / 2.0f, getHeight() - watermarkBaselineY, watermarkPaint);
            canvas.drawText(watermarkText, getWidth() / 2.0f, getHeight() - watermarkBaselineY, watermarkStrokePaint);
        }
    }

    /**
     * Once the image is ready or loaded, its scale and position are known, so the display rect is
     * recomputed.
     */
    @Override
    public void onReady() {
        updateDisplayRect();
    }

    @Override
    public void onImageLoaded() {
        updateDisplayRect();
    }

    @Override
    public void onPreviewLoadError(Exception e) {

    }

    @Override
    public void onImageLoadError(Exception e) {

    }

    @Override
    public void onTileLoadError(Exception e) {

    }

    @Override
    public void onPreviewReleased() {

    }

    /**
     * Watermark size and baseline depend on the view's width and height, so they are redone here.
     * The display rect is posted 10 ms later on this thread's Handler, so it is computed after
     * this callback returns.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateWatermarkTextSize();
        updateWatermarkBaseline();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateDisplayRect();
            }
        }, 10);
    }

    /**
     * Re-reads grid and watermark settings on every layout, which also picks up changes made while
     * no listener was registered.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        updateGridlines();
        setWatermark(CameraPrefs.getWatermarkText());
        setWatermarkEnabled(CameraPrefs.isWatermarkEnabled());
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only grid and watermark keys are handled. A new watermark text also re-reads the enabled
        // flag; other keys are ignored.
        if (key.equals(getContext().getString(R.string.PREF_GRIDLINES_COLOR)) || key.equals(getContext().getString(R.string.PREF_NUM_GRIDLINES)) || key.equals(getContext().getString(R.string.PREF_SHOW_GRIDLINES))) {
            updateGridlines();
        } else if (key.equals(getContext().getString(R.string.PREF_WATERMARK_TEXT))) {
            setWatermark(CameraPrefs.getWatermarkText());
            setWatermarkEnabled(CameraPrefs.isWatermarkEnabled());
        } else if (key.equals(getContext().getString(R.string.PREF_WATERMARK_ENABLED))) {
            setWatermarkEnabled(CameraPrefs.isWatermarkEnabled());
        }
    }
}
