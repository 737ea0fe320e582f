package com.jalvebex.jalvebex2.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.tripod.TripodTabFragment;
import app.draw.DrawHelper;

/**
 * Draws a joystick. While a finger is down, a background thread posts queueTripodMove to the UI
 * thread every delayMillis until release.
 */
public class JoyStickView extends View implements Runnable
{
	public Paint armPaint;      //the paint to draw the arm from the center to the stick
	public Paint basePaint;     //the paint to draw big circle around small ones
	public Paint centerPaint;   //the paint to draw the center of the joystick
	public Paint axisPaint;     //the paint to draw the cross lines in the base circle

	/**
	 * This first thread is never started; each ACTION_DOWN replaces it.
	 */
	public Thread thread = new Thread(this);
	/**
	 * 100 ms gives about ten moves per second while held.
	 */
	public long delayMillis = 100;

	public int radius;          //radius of the base circle
	public int stickRadius;     //radius of the small stick circle

	public int stickX = 0;      //The coordinates of the stick center
	public int stickY = 0;
	public float centerX=0;     //The coordinates of base circle center
	public float centerY=0;
	public int angle = 0;       //The angle of the arm from the center

	public int padding = 10;

	public JoyStickView(Context context)
	{
		super(context);
		initPaints();
	}

	public JoyStickView(Context context, AttributeSet attr)
	{
		super(context, attr);
		initPaints();
	}

	/**
	 * Must be a TripodTabFragment, because it is cast to that type before every call.
	 */
	public JoyStickListener listener;

	public interface JoyStickListener
	{

	}

	public void initPaints()
	{
		// Initialize paints
		basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		basePaint.setColor(Color.GRAY);
		basePaint.setStyle(Paint.Style.FILL_AND_STROKE);

		axisPaint = new Paint();
		axisPaint.setStrokeWidth(2);
		axisPaint.setColor(Color.BLACK);

		armPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		armPaint.setColor(Color.rgb(48,48,64));
		armPaint.setStrokeWidth(15);
		armPaint.setStyle(Paint.Style.FILL_AND_STROKE);

		stickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		stickPaint.setColor(Color.DKGRAY);
		stickPaint.setStyle(Paint.Style.FILL);

		centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		centerPaint.setColor(Color.rgb(64,64,32));
		centerPaint.setStrokeWidth(1);
		centerPaint.setStyle(Paint.Style.FILL_AND_STROKE);
	}


	@Override
	public void onDraw(Canvas canvas)
	{
		centerX = (getWidth() / 2);
		centerY = (getHeight() / 2);

		// Draw the big circle
		canvas.drawCircle((int) centerX, (int) centerY, radius, basePaint);

		// Draw cross lines in the circle
		canvas.drawLine(centerX-radius, centerY, centerX+radius, centerY, axisPaint);
		canvas.drawLine(centerX, centerY+radius, centerX, centerY-radius, axisPaint);

		// Draw the center of the joystick
		int centerRadius = stickRadius >> 1;
		canvas.drawCircle(centerX, centerY, centerRadius, centerPaint);

		// Draw the arm
		canvas.drawLine(centerX, centerY, stickX, stickY, armPaint);

		// Draw stick circle inside the base circle
		canvas.drawCircle(stickX, stickY, stickRadius, stickPaint);
	}

	public Paint stickPaint;       //the paint for small circle


	@Override
	public void onMeasure(int measureWidth, int measureHeight)
	{
		// An unspecified side falls back to 200 px. The view is then squared to its smaller side.
		int width = MeasureSpec.getMode(measureWidth) == MeasureSpec.UNSPECIFIED ? 200 : MeasureSpec.getSize(measureWidth);
		int height = MeasureSpec.getMode(measureHeight) == MeasureSpec.UNSPECIFIED ? 200 : MeasureSpec.getSize(measureHeight);

		// Set the width/length to minimum of height/width
		width = Math.min(width, height);
		height = Math.min(width, height);

		// Set the measured dimensions
		setMeasuredDimension(width, height);

		// Set the stick and radius of base circle
		stickX = getMeasuredHeight() / 2;
		stickY = getMeasuredWidth() / 2;

		// Example: width 200 and padding 10 give radius 90 and stickRadius 27.
		radius = (width / 2) - padding;
		stickRadius = (int) (radius * 0.3);
	}

	/**
	 * Degrees, with 0 straight up, +90 right and -90 left. The down direction reaches ±180.
	 * 57.2957795 converts radians to degrees. A stick at the exact center gives 0.
	 */
	private int getAngle()
	{
		if (stickX > centerX)
		{
			if(stickY < centerY)
				angle = (int) (90 + Math.atan((float) (stickY - centerY) / (stickX - centerX)) * 57.2957795);
			else if (stickY > centerY)
				angle = 90 + (int) (Math.atan((float) (stickY - centerY) / (stickX - centerX)) * 57.2957795);
			else
				angle = 90;
		}
		else if (stickX < centerX)
		{
			if(stickY < centerY)
				angle = (int) (Math.atan((float) (stickY - centerY) / (stickX - centerX)) * 57.2957795 - 90);
			else if (stickY > centerY)
				angle = -90 + (int) (Math.atan((float) (stickY - centerY) / (stickX - centerX)) * 57.2957795);
			else
				angle = -90;
		}
		else
		{
			if(stickY <= centerY)
			{
				angle = 0;
			}
			else if(angle < 0)
			{
				angle = -180;
			}
			else
			{
				angle = 180;
			}

		}

		return angle;
	}

	/**
	 * Maps the angle to one of eight 45° sectors numbered 1 to 8, counterclockwise from right. Up
	 * is 3 and up-left (-45) is 5. An angle of 0 returns 0.
	 */
	private int getDirection()
	{
		if(angle == 0)
			return 0;

		int direction = 0;

		if(angle <= 0)
			direction = (angle * -1) + 90;
		else if(angle <= 90)
			direction = 90 - angle;
		else
			direction = 360 - (angle - 90);

		direction += 22;

		direction = (direction / 45) + 1;

		// Bearings from 338° up to 359° wrap back to sector 1 (359 + 22 = 381, /45 = 8, +1 = 9).
		if(direction > 8)
			direction = 1;

		return direction;
	}

	private int getPower()
	{
		return (int) (100 * Math.sqrt(DrawHelper.scaledDifference(stickY, centerY, stickY - centerY, (stickX - centerX) * (stickX - centerX))) / radius);
	}

	@Override
	public boolean onTouchEvent(MotionEvent e)
	{
		stickX = (int) e.getX();
		stickY = (int) e.getY();

		double cAB = Math.sqrt(DrawHelper.scaledDifference(stickY, centerY, stickY - centerY, (stickX - centerX) * (stickX - centerX)));
		// Outside the base circle the offset is scaled by radius/cAB and keeps its direction. With
		// cAB 180 and radius 90, both offsets are halved.
		if (cAB > radius)
		{
			stickX = (int) ((stickX - centerX) * radius / cAB + centerX);
			stickY = (int) ((stickY - centerY) * radius / cAB + centerY);
		}

		invalidate();

		if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL)
		{
			// The last move is computed from the centered stick, giving angle 0 and direction 0.
			stickX = (int) centerX;
			stickY = (int) centerY;
			thread.interrupt();

			if(listener != null)
				((TripodTabFragment) listener).queueTripodMove(getAngle(), getPower(), getDirection());
		}

		// Move events queue nothing themselves; the repeat thread sends the latest position.
		if(listener != null && e.getAction() == MotionEvent.ACTION_DOWN)
		{
			// Stops any earlier loop so only one thread posts moves.
			if (thread != null && thread.isAlive())
				thread.interrupt();

			thread = new Thread(this);
			thread.start();

			((TripodTabFragment) listener).queueTripodMove(getAngle(), getPower(), getDirection());
		}

		return true;
	}

	@Override
	public void run()
	{
		// SystemClock.sleep does not throw on interrupt, so the loop ends on this check at most
		// one delay later.
		while (!Thread.interrupted())
		{
			post(new Runnable()
			{
				public void run()
				{
					((TripodTabFragment) listener).queueTripodMove(JoyStickView.this.getAngle(), JoyStickView.this.getPower(), JoyStickView.this.getDirection());
				}
			});
			SystemClock.sleep(delayMillis);
		}
	}
}
