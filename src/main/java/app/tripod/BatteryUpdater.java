/*
 * Polls the tripod head's battery voltage and shows it as an icon in the fragment's battery image.
 * It reschedules itself on the fragment's uiHandler: every 30 seconds while
 * Direction.headConnected is true, and every 5 seconds while it is false. The serial read runs on
 * the handler's thread, and only the icon rendering and image update are handed to
 * CameraUtils.runOnUiThread. The loop stops when the fragment's onPause clears uiHandler's
 * callbacks, and it is started again from onResume once the head connects.
 */
package app.tripod;

import android.graphics.Bitmap;
import android.graphics.PointF;

import app.camera.tools.CameraUtils;
import app.icon.render.Direction;
import app.icon.render.IconRenderer2;
import app.ptp.jna.PtpLibrary;

import java.nio.IntBuffer;

public class BatteryUpdater implements Runnable {

    public final TripodTabFragment fragment;

    public BatteryUpdater(TripodTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (Direction.headConnected) {
            IntBuffer buffer = IntBuffer.allocate(1);
            short result = PtpLibrary.INSTANCE.Serial_GetTripodBattery(buffer);
            final int battery;
            // Only result 8193 yields a reading; any other result shows the empty icon (level 0).
            if (result == 8193) {
                int voltage = buffer.get(0);
                // The voltage falls into one of four icon levels: for example, 4700 gives 50 and
                // 4299 gives 0.
                if (voltage >= 5000)
                    battery = 100;
                else if (voltage >= 4600)
                    battery = 50;
                else if (voltage >= 4300)
                    battery = 25;
                else
                    battery = 0;

                // A near-zero reading means the head is probably not attached
                if (voltage < 500 && !fragment.batteryWarningShown) {
                    String message = "The MP-360 motorized tripod head may not be connected. Please ensure the cable between the PT Hub and MP-360 is firmly inserted on both ends.";
                    CameraUtils.showWarning("Warning", message);
                    // The fragment resets this flag in onCreateView, so the warning appears at
                    // most once per created view.
                    fragment.batteryWarningShown = true;
                }
            } else {
                battery = 0;
            }

            CameraUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PointF position = new PointF(120, 120);
                    boolean foolProof = false;
                    Bitmap bmp = IconRenderer2.renderScaledIcon(position, battery, foolProof);
                    fragment.batteryImage.setImageBitmap(bmp);
                }
            });

            fragment.uiHandler.postDelayed(this, 30L * 1000L);
        } else {
            fragment.uiHandler.postDelayed(this, 5L * 1000L);
        }
    }

}
