/*
 * Turns the joystick time measured during calibration into milliseconds per degree: a 4500 ms
 * change in Direction.rightTimeMs over the 90 degree turn gives 50. Speed 512 and the current time
 * are stored for the fragment's panorama start check.
 */
package app.tripod;

import android.content.DialogInterface;

import app.icon.render.Direction;

public class CalibrationFinishListener implements DialogInterface.OnClickListener {

    public final TripodTabFragment fragment;

    public CalibrationFinishListener(TripodTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        long timePerNintyDegrees = Math.abs(Direction.rightTimeMs - fragment.calibrationRightTime);
        fragment.calibrationTimePerDegree = (timePerNintyDegrees / 90f);
        fragment.calibrationSpeed = (1024 /  2);
        fragment.calibrationTimestamp = System.currentTimeMillis();
    }
}
