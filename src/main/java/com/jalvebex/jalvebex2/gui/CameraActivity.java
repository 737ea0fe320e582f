/*
 * Hosts the camera fragment and, on creation, makes sure the event-loop and out-of-band reader
 * threads kept in ServerConnection are running. Back asks for confirmation before leaving, and an
 * IntHolder event from the bus can close the screen.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import app.camera.tools.ServerConnection;
import app.events.EventLoopRunnable;
import app.events.OobReaderRunnable;
import app.messages.IntHolder;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class CameraActivity extends BaseActivity {
    public CameraFragment cameraFragment;

    @Override
    public void onBackPressed() {
        // Nothing happens unless Close is pressed; Cancel only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(android.R.drawable.ic_dialog_alert)
                .setTitle("Close Session?")
                .setMessage("Are you sure you want to close the current session?")
                .setPositiveButton("Close", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Timber.d("Close Camera Connection");
                        // In mode 1 no close task is started; in every other mode the connection
                        // is closed with CloseConnectionTask(false) before the activity finishes.
                        if (CRApplication.instance.mode != 1) {
                            new CameraFragment.CloseConnectionTask(false).execute();
                        }
                        finish();
                    }
                })
                .setNegativeButton("Cancel", null).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity);

        cameraFragment = (CameraFragment) getSupportFragmentManager().findFragmentById(R.id.cameraFragment);

        // Start the background threads only if they are not already running
        Timber.i("startEventLoop");
        Thread eventLoopThread = ServerConnection.eventLoopThread;
        // The threads live in static fields, so they outlive this activity. A recreated activity
        // reuses them while they are alive, and a finished thread is replaced by a new Thread,
        // since a Java thread cannot be started twice.
        if (eventLoopThread == null || !eventLoopThread.isAlive()) {
            ServerConnection.eventLoopThread = new Thread(new EventLoopRunnable());
            ServerConnection.eventLoopThread.start();
        }
        Timber.i("startOobReadThread");
        Thread oobReadThread = ServerConnection.oobReadThread;
        if (oobReadThread == null || !oobReadThread.isAlive()) {
            ServerConnection.oobReadThread = new Thread(new OobReaderRunnable());
            ServerConnection.oobReadThread.start();
        }
    }

    /**
     * Being sticky, an event posted before this activity subscribed is still delivered, on the
     * main thread. The activity finishes when it is not stopped, or when the value is 4 whatever
     * its state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(IntHolder intHolder) {
        if (!stopped || intHolder.value == 4) {
            Timber.i("close camera activity after camera error");
            finish();
        }
    }
}
