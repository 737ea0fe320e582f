/*
 * Opens the second calibration step when Continue is pressed: a dialog with its own joystick,
 * whose moves go through the fragment's queue and so update Direction.rightTimeMs. The current
 * value of that counter is stored on the fragment, and CalibrationFinishListener measures the
 * change from it when Finish is pressed. Cancel leaves any earlier calibration in place.
 */
package app.tripod;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.icon.render.Direction;

import com.jalvebex.jalvebex2.tabs.JoyStickView;

public class CalibrationStartListener implements DialogInterface.OnClickListener {

    public final TripodTabFragment fragment;

    public CalibrationStartListener(TripodTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
        builder.setTitle("Calibration");
        String btnStr = "Finish";
        String description = "Using the joystick control, rotate the tripod head 90 degrees and then press the '" + btnStr + "' button.";

        builder.setMessage(description);
        JoyStickView joyview = new JoyStickView(fragment.getContext());
        // The fragment handles this joystick's events, so moves pass through queueTripodMove and
        // its move thread like those from the main joystick.
        joyview.listener = fragment;
        joyview.delayMillis = 100L;
        builder.setView(joyview);

        // Remember the horizontal position before the user rotates the head
        fragment.calibrationRightTime = Direction.rightTimeMs;
        CalibrationFinishListener btnClickListener = new CalibrationFinishListener(fragment);
        builder.setPositiveButton(btnStr, btnClickListener);
        builder.setNegativeButton("Cancel", null);
        builder.create().show();

    }
}
