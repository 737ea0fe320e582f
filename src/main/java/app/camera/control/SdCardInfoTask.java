/*
 * MessageTask that reads total and free storage from the native SD info call in the background. On
 * completion it hides progress and then either reports the error or posts a LongPair of free and
 * total on EventBus.
 */
package app.camera.control;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.messages.LongPair;
import app.ptp.jna.PtpLibrary;
import app.icon.render.MessageTask;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

import java.nio.LongBuffer;

public class SdCardInfoTask extends MessageTask {
    @Override
    public Object doInBackground(Object[] params) {
        LongBuffer total = LongBuffer.allocate(1);
        LongBuffer free = LongBuffer.allocate(1);
        short response = PtpLibrary.INSTANCE.Comms_SD_GetInfo(total, free);
        // The inner pair is ordered free, then total, which onPostExecute unpacks as first and
        // second.
        return new Pair<>(response, new Pair<>(free.get(0), total.get(0)));
    }

    @Override
    public void onPostExecute(Object result) {
        Pair<Short, Pair<Long, Long>> fullResult = (Pair<Short, Pair<Long, Long>>) result;
        hideProgress();

        if (fullResult.first != 0x2001) {
            Timber.e("Failed to get Shutterbox SD Card info: %d", fullResult.first);
            CameraUtils.showResponseError("", "Failed to get Shutterbox SD Card info", fullResult.first);
        } else {
            Pair<Long, Long> res = fullResult.second;
            long total = res.second;
            long free = res.first;

            EventBus.getDefault().post(new LongPair(free, total));
        }
    }
}
