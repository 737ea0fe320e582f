/*
 * Worker that runs a focus stack between two step positions through
 * FocusStackFragment.doFocusStack and then reports the outcome. On cameras where IsFuji is
 * positive it first turns off live view. It holds the live-view lock for the stack and brackets it
 * with CaptureBusyEvent posts of true and false. It then releases the lock and shows a cancelled,
 * failed or success message based on the static stackCancelled flag and the response. Finally it
 * dismisses the fragment's stackListener on the main looper.
 */
package app.camera.control;

import android.os.Handler;
import android.os.Looper;

import app.camera.tools.CameraUtils;
import app.camera.core.events.CaptureBusyEvent;
import app.ptp.jna.PtpLibrary;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

public class FocusStackRunnable implements Runnable {
    public final int startStep;
    public final int endStep;
    public final FocusStackFragment stack;

    public FocusStackRunnable(FocusStackFragment fragment, int start, int end) {
        stack = fragment;
        startStep = start;
        endStep = end;
    }

    @Override
    public void run() {
        short response;
        PtpLibrary lib = PtpLibrary.INSTANCE;

        if (lib.PtpGenericInterface_IsFuji() > 0) {
            // A failure to turn off live view is reported, but the stack still proceeds.
            if (!CameraUtils.disableLiveViewOrMovie()) {
                Timber.e("Failed to toggle off Fuji live view");
                CameraUtils.showErrorMessage("Failed to toggle off live view");
            }
        }

        CameraUtils.acquireLiveViewLock();

        EventBus.getDefault().post(new CaptureBusyEvent(true));

        try {
            response = FocusStackFragment.doFocusStack(stack, startStep, endStep);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception becomes -255, which is not 0x2001, so it produces the failure message
            // unless the stack was cancelled.
            response = -255;
        }

        EventBus.getDefault().post(new CaptureBusyEvent(false));

        CameraUtils.liveViewLock.release();

        if (FocusStackFragment.stackCancelled) {
            CameraUtils.showWarning(null, "Focus stacking cancelled");
        } else if (response != 0x2001) {
            CameraUtils.showResponseError("", "Failed to complete focus stacking.", response);
        } else {
            CameraUtils.showMessage("Successfully completed focus stacking.");
        }

        // Dismissal touches the UI, so it is posted to the main looper; clearing stackListener
        // afterwards makes a repeated post find null and skip it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (stack.stackListener != null) {
                    try {
                        stack.stackListener.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    stack.stackListener = null;
                }
            }
        });

    }
}
