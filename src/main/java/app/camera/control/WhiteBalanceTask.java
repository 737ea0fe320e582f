/*
 * A one-shot Timer task that, when it fires, runs CameraUtils.SetPropertyTask with the stored
 * property code and temperature. The fragment argument is not kept.
 */
package app.camera.control;

import java.util.TimerTask;

import app.camera.tools.CameraUtils;
import timber.log.Timber;

public class WhiteBalanceTask extends TimerTask {
    public final int temperature;
    public final int requestId;

    public WhiteBalanceTask(final WhiteBalanceDialogFragment fragment, final int temperature, final int requestId) {
        this.temperature = temperature;
        this.requestId = requestId;
    }

    @Override
    public void run() {
        Timber.d("Actually set white balance temperature to %d", temperature);
        (new CameraUtils.SetPropertyTask(requestId, temperature)).execute();
    }
}
