/*
 * Connects to the JalveBex server, checks that a camera is attached, starts a PTP session and then
 * opens the camera screen or shows an error dialog. doInBackground returns a Pair whose first
 * value is a status: 8193 for success, -1111 when the server link or the connection query fails, 0
 * when no camera is attached, or the camera's own failure code. onPostExecute branches on that
 * status, and every non-success status closes the server connection. Session setup adds
 * brand-specific work for Nikon, Sony and Fuji cameras.
 */
package app.camera.control;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Pair;

import androidx.appcompat.app.AlertDialog;

import app.camera.tools.CameraUtils;
import app.camera.tools.ServerConnection;
import app.icon.render.CameraPrefs;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.gui.CameraFragment;
import com.jalvebex.jalvebex2.gui.ConnectionFragment;
import com.jalvebex.jalvebex2.gui.preferences.JalveBexPreferencesFragment;
import com.jalvebex.jalvebex2.mini.R;

import java.nio.ByteBuffer;
import timber.log.Timber;
import androidx.preference.PreferenceManager;

@SuppressLint("StaticFieldLeak")
public class ConnectTask extends MessageTask {
    /**
     * Supplies the dialog context and the parent fragment manager, and the dialog listeners reach
     * the fragment through this field.
     */
    public final ConnectionFragment fragment;

    public ConnectTask(ConnectionFragment fragment2) {
        this.fragment = fragment2;
    }

    public Object doInBackground(Object[] voids) {
        Pair<Short, Void> pair;
        Void[] voidArr = (Void[]) voids;
        this.fragment.getContext();
        // -1111 marks a failure before any camera is reached; onPostExecute shows 'Failed to
        // connect to JalveBex' for it.
        if (!ServerConnection.connectToServer()) {
            Timber.w("connectoToServer failed");
            pair = new Pair<>((short) -1111, null);
        } else {
            // One-byte buffer that the connection query fills; get() reads its single byte, where
            // zero means no camera is attached.
            ByteBuffer allocate = ByteBuffer.allocate(1);
            PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
            // A failing query is reported as -1111, the same as a server failure, not as a camera
            // error.
            if (ptpLibrary.Comms_IsCameraConnected(allocate) != 8193) {
                Timber.e("IsCameraConnected call failed");
                pair = new Pair<>((short) -1111, null);
            } else if (allocate.get() == 0) {
                Timber.e("Camera is not connected");
                pair = new Pair<>((short) 0, null);
            } else {
                Timber.d("PTP Library synchronousInitialize");
                ptpLibrary.PtpJniInterface_SyncronousInitialize();
                updateMessage("Starting session...");
                // The stored connection mode becomes the session's start flag: true passes 1,
                // false passes 0.
                boolean connectionMode = CameraPrefs.isConnectionMode();
                CameraUtils.getFirmwareVersion(true);
                Timber.i("startSession");
                ptpLibrary.Comms_SetDefaultGetEventDelegate((byte) 1);
                short PtpGenericInterface_StartSession = ptpLibrary.PtpGenericInterface_StartSession((byte) (connectionMode ? 1 : 0));
                // A failed StartSession returns the camera's status as is and skips the brand
                // setup and the clock update.
                if (PtpGenericInterface_StartSession != 8193) {
                    pair = new Pair<>(Short.valueOf(PtpGenericInterface_StartSession), null);
                } else {
                    // Brands are tested in the order Nikon, Sony, Fuji; only the first matching
                    // branch runs.
                    if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
                        short populateResult = ptpLibrary.Comms_PopulateNikonPropertyValues();
                        if (populateResult != 8193) {
                            // A Nikon property failure returns at once, so Comms_SD_SetCurrentTime
                            // is not called.
                            return new Pair<>(Short.valueOf(populateResult), null);
                        }
                    } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0) {
                        Context applicationContext = CRApplication.instance.getApplicationContext();
                        // Sony sessions force the classic focus stack preference on; apply()
                        // writes it to the default shared preferences asynchronously.
                        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putBoolean(applicationContext.getString(R.string.PREF_CLASSIC_FOCUS_STACK), true).apply();
                    } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
                        ConnectionFragment connectionFragment = this.fragment;
                        // Storing the callback on the fragment keeps the object referenced after
                        // this method returns.
                        connectionFragment.serverConnection = new StopLiveViewCommand(this);
                        PtpLibrary.INSTANCE.PtpFujiInterface_SetStopLiveViewDelegate(connectionFragment.serverConnection);
                        boolean z = CameraFragment.standardFocus;
                        // The focal-length and skip-RAW tasks report their own failures in their
                        // own onPostExecute; neither changes the status this task returns.
                        FocalLengthTask focalLengthTask = new FocalLengthTask();
                        focalLengthTask.message = "Getting focal length...";
                        focalLengthTask.execute(new Void[0]);
                        boolean w = CameraPrefs.isSaveFujiRaw();
                        SetSkipRawsTask setSkipRawsTask = new SetSkipRawsTask(w);
                        setSkipRawsTask.message = "Setting Fuji Skip RAWs flag...";
                        setSkipRawsTask.execute(new Void[0]);
                    }
                    // Every successful session reaches this step, including brands with no special
                    // case, before 8193 is returned.
                    PtpLibrary.INSTANCE.Comms_SD_SetCurrentTime();
                    pair = new Pair<>((short) 8193, null);
                }
            }
        }
        return pair;
    }

    public void onPostExecute(Object result) {
        Pair<Short, Void> pair = (Pair<Short, Void>) result;
        Timber.d("Start connection returned: 0x%X", pair.first);
        if (((Short) pair.first).shortValue() == 8193) {
            PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
            // Nikon and Fuji cameras may be asked for a workflow first; other brands open the
            // camera screen directly.
            if (ptpLibrary.PtpGenericInterface_IsNikon() > 0 || ptpLibrary.PtpGenericInterface_IsFuji() > 0) {
                Context applicationContext = CRApplication.instance.getApplicationContext();
                // PREF_PROMPT_FOR_HOST_MODE defaults to true, so WorkflowDialogFragment is shown
                // unless the prompt was turned off; in that case the saved connection mode is
                // applied before opening.
                if (PreferenceManager.getDefaultSharedPreferences(applicationContext).getBoolean(applicationContext.getString(R.string.PREF_PROMPT_FOR_HOST_MODE), true)) {
                    new WorkflowDialogFragment().show(this.fragment.getParentFragmentManager(), "WorkflowDialog");
                } else {
                    JalveBexPreferencesFragment.setConnectionMode(CameraPrefs.isConnectionMode());
                    this.fragment.openCameraActivity();
                }
            } else {
                this.fragment.openCameraActivity();
            }
        } else if (((Short) pair.first).shortValue() == -1111) {
            AlertDialog.Builder aVar = new AlertDialog.Builder(this.fragment.getContext());
            aVar.setTitle("Connection Error");
            aVar.setMessage("Failed to connect to JalveBex");
            ConnectCancelListener okClickListener = new ConnectCancelListener(this);
            aVar.setPositiveButton("OK", okClickListener);
            SetupIntroDialogListener helpClickListener = new SetupIntroDialogListener(this);
            aVar.setNeutralButton("Help", helpClickListener);
            aVar.show();
        } else {
            AlertDialog.Builder aVar2 = new AlertDialog.Builder(this.fragment.getContext());
            aVar2.setTitle("Connection Error");
            aVar2.setMessage("Failed to connect to camera.");
            // OK uses DismissClickListener, whose onClick does nothing; Help calls the fragment's
            // showConnectDialog through ReconnectClickListener.
            DismissClickListener dismissClickListener = new DismissClickListener(this);
            aVar2.setPositiveButton("OK", dismissClickListener);
            ReconnectClickListener reconnectClickListener = new ReconnectClickListener(this);
            aVar2.setNeutralButton("Help", reconnectClickListener);
            aVar2.show();
        }
        hideProgress();
        // Any status other than 8193, including 0 and camera codes, closes the server link;
        // success leaves it open for the session.
        if (((Short) pair.first).shortValue() != 8193) {
            PtpLibrary.INSTANCE.CloseServerConnection();
        }
    }
}
