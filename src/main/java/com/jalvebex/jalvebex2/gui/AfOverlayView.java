/*
 * Transparent overlay that strokes one path in a white 2 dp line, either a crosshair or a
 * rectangle outline. Each setter replaces the path or paint and calls invalidate, so onDraw
 * repaints with the new shape.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.camera.tools.CameraUtils;

import com.jalvebex.jalvebex2.CRApplication;

import java.util.concurrent.Semaphore;

public class AfOverlayView extends View
{
    public Paint paint;
    public Path path;

    public AfOverlayView(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // Reading the field loads CameraUtils
        Semaphore liveViewLock = CameraUtils.liveViewLock;
        // 2 dp in pixels; this depends on CRApplication.onCreate having set density first.
        paint.setStrokeWidth(CRApplication.density * 2.0f);

        path = new Path();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        canvas.drawPath(path, paint);
    }

    public void setColor(int color)
    {
        paint.setColor(color);
        invalidate();
    }

    public void setCrossHairs(RectF rectF)
    {
        // Resetting first clears the previous shape, so only one crosshair or rectangle shows at a
        // time.
        path.reset();
        // For a rect (0,0,100,50) this draws a vertical line at x=50 from y=0 to 50, then a
        // horizontal line at y=25 from x=0 to 100.
        path.moveTo(rectF.centerX(), rectF.top);
        path.lineTo(rectF.centerX(), rectF.bottom);
        path.moveTo(rectF.left, rectF.centerY());
        path.lineTo(rectF.right, rectF.centerY());
        invalidate();
    }

    public void setRect(RectF rectF)
    {
        path.reset();
        path.addRect(rectF, Path.Direction.CW);
        invalidate();
    }
}
