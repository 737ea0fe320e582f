/*
 * Reads the attached Fuji lens focal length through the PTP library into a one-element ShortBuffer
 * and, on status 8193, stores it with CRApplication.setSelectedIndex. Any other status is shown as
 * a response error after hideProgress.
 */
package app.camera.control;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.CRApplication;

import java.nio.ShortBuffer;

public class FocalLengthTask extends MessageTask {
    public Object doInBackground(Object[] voids) {
        Void[] voidArr = (Void[]) voids;
        ShortBuffer allocate = ShortBuffer.allocate(1);
        short PtpFujiInterface_GetLensFocalLength = PtpLibrary.INSTANCE.PtpFujiInterface_GetLensFocalLength(allocate);
        if (PtpFujiInterface_GetLensFocalLength == 8193) {
            // get() takes the single element; on failure the buffer is never read and the selected
            // index is left unchanged.
            CRApplication.setSelectedIndex(allocate.get());
        }
        return new Pair(Short.valueOf(PtpFujiInterface_GetLensFocalLength), null);
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        hideProgress();
        if (((Short) pair.first).shortValue() != 8193) {
            CameraUtils.showResponseError("", "Failed to get Fuji focal length.", (Short) pair.first);
        }
    }
}
