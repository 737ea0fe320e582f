/*
 * Covers connecting from the launcher. A good connection fills the property buttons and starts the
 * connection's two background threads. A refused one opens a chain of help dialogs whose second
 * step depends on the phone's WiFi address. Closing the session stops those threads and enables
 * connect again. camera(maker, settings) sets up the refusal before start() brings up the
 * launcher, while connect(maker) does the whole launch, and closeAll after each test ends any
 * session left open.
 */
package com.jalvebex.jalvebex2.gui;

import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.back;
import static com.jalvebex.jalvebex2.CameraTestSupport.camera;
import static com.jalvebex.jalvebex2.CameraTestSupport.closeAll;
import static com.jalvebex.jalvebex2.CameraTestSupport.connect;
import static com.jalvebex.jalvebex2.CameraTestSupport.dialogText;
import static com.jalvebex.jalvebex2.CameraTestSupport.start;
import static com.jalvebex.jalvebex2.CameraTestSupport.tapDialogButton;
import static com.jalvebex.jalvebex2.CameraTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.webkit.WebView;
import android.net.wifi.WifiInfo;
import android.widget.FrameLayout;

import app.camera.tools.ServerConnection;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.MainActivity;
import com.jalvebex.jalvebex2.mini.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/** Connect from the launcher to the stand-in camera, its refusal with the help steps, and closing the session. */
@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    @After
    public void end() {
        closeAll();
    }

    @Test
    public void connectShowsTheCamerasValuesOnThePropertyButtons() throws Exception {
        CameraActivity camera = connect("nikon");
        assertEquals("1/250", ((PropertyButtonContainer) camera.findViewById(R.id.shutterSpeedButton)).getText().toString());
        assertEquals("f/5.6", ((PropertyButtonContainer) camera.findViewById(R.id.apertureButton)).getText().toString());
        assertEquals("400", ((PropertyButtonContainer) camera.findViewById(R.id.isoButton)).getText().toString());
        // Both static ServerConnection threads must be running while connected; the close test
        // checks that they end.
        assertTrue(ServerConnection.eventLoopThread.isAlive() && ServerConnection.oobReadThread.isAlive());
    }

    @Test
    public void refusedConnectionLeadsThroughTheWifiCheckToTheHelpPage() throws Exception {
        // The connect=0 setting is what makes the tap on Connect below fail.
        camera("nikon", "connect=0");
        MainActivity main = start();
        main.findViewById(R.id.connectButton).performClick();
        waitFor(() -> dialogText().contains("Failed to connect to JalveBex"));
        tapDialogButton(BUTTON_NEUTRAL); // Help
        tapDialogButton(BUTTON_POSITIVE); // Next: the phone is on 192.168.85.x
        assertTrue(dialogText().contains("already connected to the JalveBex WiFi network"));
        tapDialogButton(BUTTON_POSITIVE); // Next
        assertTrue(dialogText().contains("Connect Camera to JalveBex"));
        tapDialogButton(BUTTON_NEUTRAL); // More Info
        // The More Info dialog shows its page in a WebView placed in the dialog's custom frame;
        // the test reads the URL Robolectric recorded it loading.
        FrameLayout custom = ShadowDialog.getLatestDialog().findViewById(R.id.custom);
        assertEquals("file:///android_asset/cameraConnectMini.html", shadowOf((WebView) custom.getChildAt(0)).getLastLoadedUrl());
    }

    @Test
    public void wrongSubnetAsksToJoinTheBoxsNetwork() throws Exception {
        camera("nikon", "connect=0");
        MainActivity main = start();
        // Robolectric's WifiInfo shadow makes the phone report an address outside the box's
        // subnet, which switches the help's second step to asking the user to join the network.
        WifiInfo other = ShadowWifiInfo.newInstance();
        shadowOf(other).setInetAddress(InetAddress.getByName("192.168.1.7"));
        shadowOf((WifiManager) main.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(other);
        main.findViewById(R.id.connectButton).performClick();
        waitFor(() -> dialogText().contains("Failed to connect to JalveBex"));
        tapDialogButton(BUTTON_NEUTRAL); // Help
        tapDialogButton(BUTTON_POSITIVE); // Next
        assertTrue(dialogText().contains("Please join the JalveBex WiFi network"));
    }

    @Test
    public void closeSessionEndsTheConnectionAndReturnsToTheConnectionScreen() throws Exception {
        CameraActivity camera = connect("nikon");
        // Back on the camera screen asks for confirmation instead of leaving at once.
        camera.onBackPressed();
        assertTrue(dialogText().contains("Close Session?"));
        tapDialogButton(BUTTON_POSITIVE); // Close
        assertTrue(camera.isFinishing());
        MainActivity main = (MainActivity) back();
        // A thread counts as ended whether it was cleared to null or is merely no longer alive.
        for (Thread loop : new Thread[] {ServerConnection.eventLoopThread, ServerConnection.oobReadThread}) {
            assertTrue(loop == null || !loop.isAlive());
        }
        // After closing, PtpLibrary.INSTANCE reports 0 from IsServerConnected.
        assertEquals(0, PtpLibrary.INSTANCE.IsServerConnected());
        // Connect is enabled again on the launcher, ready for a new session.
        assertTrue(main.findViewById(R.id.connectButton).isEnabled());
    }
}
