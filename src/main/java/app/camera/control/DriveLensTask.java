/*
 * Background MessageTask that moves the focus by a signed step count while holding the live-view
 * lock, then hides progress and reports any response other than 0x2001.
 */
package app.camera.control;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.icon.render.MessageTask;

public class DriveLensTask extends MessageTask {
    public final int focusSteps;
	
    public DriveLensTask(int steps) {
		focusSteps = steps;
    }

    @Override
    public Object doInBackground(Object[] params) {
        // The lock taken here stays held after doInBackground returns and is released only in
        // onPostExecute.
        CameraUtils.acquireLiveViewLock();
        short result = PtpLibrary.INSTANCE.PtpGenericInterface_DriveLens(focusSteps);
        return new Pair<>(result, null);
    }

	@Override
	public void onPostExecute(Object result) {
		Pair<Short, Void> res = (Pair<Short, Void>) result;
		hideProgress();
        // The lock is released before the response check, so a failed drive still frees live view.
        CameraUtils.liveViewLock.release();
		if (res.first != 0x2001) {
			CameraUtils.showResponseError("", "Failed to adjust focus", res.first);
		}		
	}
}
