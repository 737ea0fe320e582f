/*
 * Draws a line through the view's centre, tilted by angle degrees. It is green within 1° of level
 * (around 0 or 360) and red otherwise; setAngle stores a new angle and redraws.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jalvebex.jalvebex2.CRApplication;

public class ElectronicLevelView extends View {
    public float angle = 0;
    public Paint linePaint;

    public ElectronicLevelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        linePaint = new Paint();
    }

    public float getAngle() {
        return angle;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        linePaint.setStrokeWidth(4 * CRApplication.density);
        if ((angle >= -1 && angle <= 1) || (angle >= 359 && angle <= 361))
            linePaint.setColor(Color.GREEN);
        else
            linePaint.setColor(Color.RED);


        // Half-length is 18% of the width. y is subtracted at the right end because canvas y grows
        // downward, so a positive angle tilts the line counterclockwise; at 90 the x offset is 0
        // and the line is vertical.
        float angleRad = angle * (float) Math.PI / 180;
        float lineLength = width * 0.17999999f;
        float xOffset = (float) Math.cos(angleRad) * lineLength;
        float yOffset = (float) Math.sin(angleRad) * lineLength;

        canvas.drawLine(width * 0.5f - xOffset, height * 0.5f + yOffset, width * 0.5f + xOffset, height * 0.5f - yOffset, linePaint);
    }

    public void setAngle(float angle) {
        this.angle = angle;
        invalidate();
    }
}
