/*
 * A TimerTask that, when run, sends the stored compensation value to the camera under the
 * controller's exposure property code through CameraUtils.SetPropertyTask.
 */
package app.camera.control;

import app.camera.tools.CameraUtils;

import java.util.TimerTask;
import timber.log.Timber;

public class ExposureCompensationTask extends TimerTask {
    public final ExposureController exposureController;
    public final int compensation;

    public ExposureCompensationTask(ExposureController d, int i) {
        this.exposureController = d;
        this.compensation = i;
    }

    public void run() {
        // The log shows the controller's current exposureCompensation, while the value sent is the
        // integer fixed at construction.
        Timber.d("Actually set exposure compensation %f", this.exposureController.exposureCompensation);
        CameraUtils.SetPropertyTask setPropertyTask = new CameraUtils.SetPropertyTask(this.exposureController.exposureProperty.propertyCode, this.compensation);
        setPropertyTask.message = "Setting exposure compensation...";
        setPropertyTask.execute(new Void[0]);
    }
}
