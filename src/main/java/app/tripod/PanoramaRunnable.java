/*
 * Runs a panorama on a background thread through the serial library, passing the shot count, the
 * fragment's direction code and the rounded step value, and relays each progress callback to the
 * main thread. Afterwards it reports the outcome and dismisses the progress dialog on the main
 * thread. It also clears the field, so the next start creates a fresh dialog.
 */
package app.tripod;

import android.os.Handler;
import android.os.Looper;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;

public class PanoramaRunnable implements Runnable {

    public final TripodTabFragment fragment;
    public final int shots;
    public final float degreeStep;

    public PanoramaRunnable(TripodTabFragment fragment, int shots, float degreeStep) {
        this.fragment = fragment;
        this.shots = shots;
        this.degreeStep = degreeStep;
    }

    @Override
    public void run() {
        short result;

        try {
            // degreeStep arrives as calibrated milliseconds per degree times the step in degrees,
            // so rounding changes it by at most half, e.g. 2250.4 becomes 2250.
            result = PtpLibrary.INSTANCE.Serial_DoPanorama(shots, (byte)fragment.panoramaDirection, Math.round(degreeStep), new PtpLibrary.FocusProgressCallback() {
                @Override
                public void invoke(int stackNumber) {
                    (new Handler(Looper.getMainLooper())).post(new FocusStackProgressRunnable(fragment, stackNumber));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // An exception falls through to the generic failure message below.
            result = -255;
        }

        if (result == -234) {
            CameraUtils.showWarning(null, "Panorama cancelled");
        } else if (result == 8193) {
            CameraUtils.showMessage("Successfully completed panorama.");
        } else {
            CameraUtils.showResponseError("", "Failed to complete panorama.", result);
        }

        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public void run() {
                if (fragment.focusStackDialog != null) {
                    fragment.focusStackDialog.dismiss();
                    fragment.focusStackDialog = null;
                }
            }
        });
    }

}
