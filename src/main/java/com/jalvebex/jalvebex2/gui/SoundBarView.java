/*
 * Draws a horizontal row of level bars: bins up to the current one and the single peak bin are
 * lit, the rest gray. Each setter stores its value and invalidates the view, so onDraw repaints
 * with the new state.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SoundBarView extends View {

    public RectF barRect;
    public int currentBin = 0;
    public int binCount = 0;
    public int maxBin = 0;
    public Paint grayPaint;
    public Paint greenPaint;
    public Paint yellowPaint;
    public Paint redPaint;


    public SoundBarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        grayPaint = new Paint();
        grayPaint.setColor(Color.GRAY);

        greenPaint = new Paint();
        greenPaint.setColor(Color.GREEN);

        yellowPaint = new Paint();
        yellowPaint.setColor(Color.YELLOW);

        redPaint = new Paint();
        redPaint.setColor(Color.RED);

        barRect = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        // With no bins nothing is drawn, which also avoids dividing by zero below.
        if (binCount == 0)
            return;

        // getWidth() / binCount is integer division: 205 px over 10 bins gives 20, leaving 5 px
        // unused at the right; each bar fills 80% of its slot.
        float binWidth = getWidth() / binCount;
        float barWidth = 0.8f * binWidth;

        barRect.set(0,0,barWidth, getHeight());

        for(int i = 0; i < binCount; i++)
        {
            Paint c;

            if (i <= currentBin || i == maxBin)
            {
                // Lit colours follow position: with 10 bins, indices 0-5 are green, 6-7 yellow and
                // 8-9 red.
                if (i < binCount * 0.6) c = greenPaint;
                else if (i < binCount * 0.8) c = yellowPaint;
                else c = redPaint;
            }
            else c = grayPaint;
            
            canvas.drawRect(barRect, c);

            barRect.left += binWidth;
            barRect.right += binWidth;
        }
    }

    public void setNumberOfBins(int n)
    {
        binCount = n;
        invalidate();
    }

    public void setCurrentBin(int i)
    {
        currentBin = i;
        invalidate();
    }

    public void setMaxBin(int i)
    {
        maxBin = i;
        invalidate();
    }

}
