/*
 * Checks which network the device's Wi-Fi address belongs to and shows a matching dialog.
 * getLocalIpAddress turns the WifiManager address into dotted text, and onClick tests it against
 * three subnet prefixes in order. Two prefixes lead to a 'wrong app' error, and one leads to a
 * 'WiFi Connected' dialog whose Next button continues with ConnectionDialogListener. Any other
 * address, including the empty string returned on failure, gets a prompt to join the JalveBex
 * network.
 */
package app.camera.control;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiManager;

import androidx.appcompat.app.AlertDialog;

import app.camera.tools.CameraUtils;

import com.jalvebex.jalvebex2.gui.ConnectionFragment;

import java.net.InetAddress;
import timber.log.Timber;

public class WifiCheckClickListener implements DialogInterface.OnClickListener {
    public final ConnectionFragment fragment;

    public WifiCheckClickListener(ConnectionFragment fragment2) {
        this.fragment = fragment2;
    }

    public void onClick(DialogInterface dialog, int which) {
        Context t = this.fragment.getContext();
        String currentIP = getLocalIpAddress(t);
        // Each test uses contains on the whole string, and the first match in this order decides
        // the dialog.
        if (currentIP.contains("192.168.83.")) {
            CameraUtils.showErrorMessage("It looks like you are using the wrong JalveBex app. Please download the original JalveBex app.");
        } else if (Boolean.valueOf(currentIP.contains("192.168.85.")).booleanValue()) {
            AlertDialog.Builder aVar = new AlertDialog.Builder(this.fragment.getContext());
            aVar.setTitle("WiFi Connected");
            aVar.setMessage("Great! Your mobile device is already connected to the JalveBex WiFi network.");
            ConnectionDialogListener connectionDialogListener = new ConnectionDialogListener(this.fragment);
            aVar.setPositiveButton("Next", connectionDialogListener);
            WifiCancelClickListener wifiCancelClickListener = new WifiCancelClickListener(this.fragment);
            aVar.setNegativeButton("Cancel", wifiCancelClickListener);
            aVar.show();
        } else if (currentIP.contains("192.168.82.")) {
            CameraUtils.showErrorMessage("It looks like you are using the wrong JalveBex app. Please download the JalveBex 2 app.");
        } else {
            AlertDialog.Builder aVar2 = new AlertDialog.Builder(this.fragment.getContext());
            aVar2.setTitle("Connect to JalveBex Wifi");
            aVar2.setMessage("Your mobile device is not connected to the JalveBex WiFi network. Please join the JalveBex WiFi network. The WiFi password is on the back of your JalveBex unit.");
            EmptyDialogListener emptyDialogListener = new EmptyDialogListener(this.fragment);
            aVar2.setNegativeButton("OK", emptyDialogListener);
            aVar2.show();
        }
    }

    /**
     * Returns the Wi-Fi IPv4 address as text, or an empty string when the WifiManager is missing,
     * the address cannot be built, or any exception is thrown.
     */
    private String getLocalIpAddress(Context context) {
        try {
            // The service comes from the application context rather than the fragment's context.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService("wifi");
            if (wifiManager == null) {
                Timber.e("Failed to get WifiManager");
                return "";
            }
            int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
            // WifiManager reports the address with its lowest byte first
            byte[] ipByteArray = {(byte) (ipAddress & 0xff), (byte) (ipAddress >> 8 & 0xff), (byte) (ipAddress >> 16 & 0xff),
                    (byte) (ipAddress >> 24 & 0xff)};
            InetAddress addr = null;
            try {
                // A failure here leaves addr null, which falls through to the 'Failed to get
                // InetAddress' path below.
                addr = InetAddress.getByAddress(ipByteArray);
            } catch (Exception e) {
            }
            if (addr != null) {
                Timber.d("WiFi IP Address: %s", addr.getHostAddress());
                return addr.getHostAddress();
            }
            Timber.d("Failed to get InetAddress");
            return "";
        } catch (Exception e2) {
            e2.printStackTrace();
            return "";
        }
    }
}
