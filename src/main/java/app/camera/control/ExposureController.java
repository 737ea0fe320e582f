/*
 * Keeps an exposure property and the last picked compensation and bracketing values, and delays
 * camera writes: schedule runs each TimerTask 500 ms later on its own Timer and replaces any
 * pending task of the same class. SetBracketingTask sends one bracketing value in doInBackground
 * and reports any status other than success.
 */
package app.camera.control;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Holds the exposure compensation and bracketing last picked in PropertyAdapterFragment and sends
 * each to the camera once it has stood for 500 ms (ExposureCompensationTask, BracketingTask).
 */
public class ExposureController {
    public CameraProperty exposureProperty;
    public float exposureCompensation;
    public float exposureBracketing;
    /**
     * Keyed by each task's runtime class, so different task classes keep independent pending
     * timers and a new timer replaces the entry on each call.
     */
    public final Map<Class<?>, Timer> timers = new HashMap<>();

    public ExposureController(CameraProperty exposureProperty) {
        this.exposureProperty = exposureProperty;
    }

    /**
     * Each change cancels the pending timer of its own kind (compensation or bracketing), so only
     * a value left unchanged for 500 ms is sent, and a pick in one picker never drops the other's.
     */
    public void schedule(TimerTask task) {
        Timer timer = timers.get(task.getClass());
        if (timer != null) {
            timer.cancel();
        }
        // A cancelled Timer cannot schedule again, so every call makes a fresh one.
        timer = new Timer();
        timers.put(task.getClass(), timer);
        timer.schedule(task, 500);
    }

    /**
     * Sends a bracketing value of the camera's bracketing property through the library's own
     * bracketing call.
     */
    public static class SetBracketingTask extends MessageTask<Void, Void, Short> {
        public final int bracketing;

        public SetBracketingTask(int bracketing) {
            this.bracketing = bracketing;
        }

        @Override
        protected Short doInBackground(Void... params) {
            return PtpLibrary.INSTANCE.PtpGenericInterface_SetBracketing(bracketing);
        }

        @Override
        protected void onPostExecute(Short result) {
            hideProgress();
            // Only 0x2001 counts as success; any other status is logged in hex and shown to the
            // user.
            if (result != 0x2001) {
                Timber.e("Failed to set exposure bracketing: 0x%X", result);
                CameraUtils.showResponseError("", "Failed to set exposure bracketing.", result);
            }
        }
    }
}
