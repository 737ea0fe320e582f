/*
 * Runs a firmware update in the background, then reports the outcome on the UI side. It connects
 * to the server first if no connection is open. It then copies the bundled firmware asset into the
 * cache as fw.bin and passes that file's path to the native PTP library. doInBackground returns a
 * short code as the pair's first element: -1111 when the connection fails, 0 when copying fails,
 * otherwise the native response. onPostExecute switches on that code, and on 8193 it starts a
 * SleepTask to wait out the install.
 */
package app.camera.tools;

import android.util.Pair;

import app.icon.render.MessageTask;
import app.messages.FirmwareUpdateStartedEvent;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.CRApplication;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class FirmwareUpdateTask extends MessageTask<Void, Void, Pair<Short, Object>> {
    @Override
    public Pair<Short, Object> doInBackground(Void... params) {
        if (!ServerConnection.isConnected()) {
            CRApplication application = CRApplication.instance;
            if (!ServerConnection.connectToServer()) {
                Timber.w("connectoToServer failed");
                // An error occurred
                return new Pair<>((short) -1111, null);
            }
        }

        // Copy the bundled firmware into the cache directory
        File fwfile = new File(CRApplication.instance.getCacheDir() + "/fw.bin");

        String name = "Mini-V10.bin";
        try {
            InputStream is = CRApplication.instance.getAssets().open(name);
            // available() is taken as the whole asset size. The loop keeps reading until the
            // buffer is full or the stream ends, so offset holds the byte count actually read and
            // written.
            int available = is.available();
            byte[] buffer = new byte[available];
            int offset = 0;
            while (offset < buffer.length) {
                int read = is.read(buffer, offset, buffer.length - offset);
                if (read < 0) {
                    break;
                }
                offset += read;
            }
            is.close();

            FileOutputStream fos = new FileOutputStream(fwfile);
            fos.write(buffer, 0, offset);
            fos.close();
        } catch (Exception x) {
            x.printStackTrace();

            // onPostExecute treats 0 as "failed to prepare", so a copy failure never reaches the
            // native call.
            return new Pair<>((short) 0, null);
        }

        PtpLibrary plibrary = PtpLibrary.INSTANCE;
        short response = plibrary.Comms_UpdateFirmware(fwfile.getPath());

        return new Pair<>(response, null);
    }

    @Override
    public void onPostExecute(Pair<Short, Object> response) {
        // A negative short prints as its 16-bit unsigned form, e.g. -1111 logs 0xFBA9 and 8193
        // logs 0x2001.
        Timber.d("Upload firmware response: 0x%X", response.first);
        hideProgress();
        switch (response.first) {
            // For this code, only the progress display is hidden; no message is shown.
            case (short) -234: {
            }
            break;
            case 0: {
                CameraUtils.showErrorMessage("Failed to prepare firmware update");
            }
            break;
            case (short) -1111: {
                CameraUtils.showResponseError("", "Failed to connect to ShotLink.", response.first);
            }
            break;
            case (short) 8193: {
                // Firmware uploaded; wait while the device installs it
                EventBus.getDefault().post(new FirmwareUpdateStartedEvent());

                // Posting the event first lets listeners react before the wait begins.
                SleepTask sw = new SleepTask(this);
                sw.message = "Updating Firmware...\nDo NOT turn off ShotLink";
                sw.execute();
            }
            break;
            default: {
                // Every code not listed above, including negative native responses, ends up here.
                CameraUtils.showResponseError("", "Failed to upload firmware.", response.first);
            }
            break;
        }
    }
}
