/*
 * MessageTask that takes a test shot in the background. It sets CRApplication.ready to true first
 * and sets it back to false in onPostExecute when the response is not 0x2001.
 */
package app.camera.control;

import android.annotation.SuppressLint;
import android.util.Pair;

import com.jalvebex.jalvebex2.CRApplication;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.icon.render.MessageTask;

@SuppressLint("StaticFieldLeak")
public class TestShotTask extends MessageTask {
    @Override
    public Object doInBackground(Object[] objects) {
        // ready is raised before the shot, so it is already true while the native call runs; only
        // a failed response clears it.
        CRApplication.ready = true;
        short response = PtpLibrary.INSTANCE.PtpGenericInterface_TakeTestShot();
        return new Pair<>(response, null);
    }

    @Override
    public void onPostExecute(Object result) {
        Pair<Short, Void> res = (Pair<Short, Void>) result;
        hideProgress();
        
		if (res.first != 0x2001) {
			CameraUtils.showResponseError("", "Failed to take test configuration shot.", res.first);
			CRApplication.ready = false;
		}
    }
}
