package app.tripod;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import b.b.c.i;

import app.icon.render.Direction;

import com.jalvebex.jalvebex2.tabs.JoyStickView;

/**
 * Second calibration step. Shows a joystick in the dialog and records the starting horizontal
 * position.
 */
public class CalibrationStartListener implements DialogInterface.OnClickListener {

    public final TripodTabFragment fragment;

    public CalibrationStartListener(TripodTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        i.a_2 builder = new i.a_2(fragment.n());
        builder.a.e = "Calibration";
        String btnStr = "Finish";
        String description = "Using the joystick control, rotate the tripod head 90 degrees and then press the '" + btnStr + "' button.";

        AlertController.b_2 mAlert = builder.a;
        mAlert.g = description;
        JoyStickView joyview = new JoyStickView(fragment.n());
        // Uses the fragment as listener, so these moves update the same timing that calibration
        // reads.
        joyview.listener = fragment;
        joyview.delayMillis = 100L;
        mAlert.r = joyview;

        // Remember the horizontal position before the user rotates the head
        fragment.calibrationRightTime = Direction.lastTimeB;
        // Finish compares the horizontal time recorded here with the value after rotating.
        CalibrationFinishListener btnClickListener = new CalibrationFinishListener(fragment);
        mAlert.h = btnStr;
        mAlert.i = btnClickListener;
        mAlert.j = "Cancel";
        mAlert.k = null;
        builder.a().show();

    }
}
