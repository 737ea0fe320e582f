/*
 * Blocks a background thread for 90000 ms (90 seconds), then hides progress and posts a sticky
 * IntHolder(4).
 */
package app.camera.tools;

import android.annotation.SuppressLint;
import android.os.SystemClock;
import android.util.Pair;

import app.icon.render.MessageTask;
import app.messages.IntHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.Semaphore;

@SuppressLint("StaticFieldLeak")
public class SleepTask extends MessageTask<Void, Void, Pair<Short, Object>> {
    public SleepTask(FirmwareUpdateTask task) {}

    @Override
    public Pair<Short, Object> doInBackground(Void... params) {
        Semaphore liveViewLock = CameraUtils.liveViewLock;
        SystemClock.sleep(90000);

        return new Pair<>((short) 0, null);
    }

    @Override
    public void onPostExecute(Pair<Short, Object> response) {
        hideProgress();

        // A sticky post is kept by EventBus, so subscribers that register later still receive it.
        EventBus.getDefault().postSticky(new IntHolder(4));
    }
}
