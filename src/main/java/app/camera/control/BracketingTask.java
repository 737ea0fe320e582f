/*
 * A TimerTask that, when run, starts an ExposureController.SetBracketingTask carrying the bracket
 * count fixed at construction.
 */
package app.camera.control;

import java.util.TimerTask;
import timber.log.Timber;

public class BracketingTask extends TimerTask {
    public final ExposureController exposureController;
    public final int bracketCount;

    public BracketingTask(ExposureController d, int i) {
        this.exposureController = d;
        this.bracketCount = i;
    }

    public void run() {
        // exposureBracketing is read from the controller when the task runs; only bracketCount was
        // fixed when the task was built.
        Timber.d("Actually set exposure bracketing %f (%d)", this.exposureController.exposureBracketing, this.bracketCount);
        ExposureController.SetBracketingTask setBracketingTask = new ExposureController.SetBracketingTask(this.bracketCount);
        setBracketingTask.message = "Setting exposure bracketing...";
        setBracketingTask.execute(new Void[0]);
    }
}
