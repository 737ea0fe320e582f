/*
 * Base activity that listens on the default EventBus only between onResume and onPause. While
 * listening, it shows posted dialog fragments and marks itself stopped when an EmptyMessage
 * arrives.
 */
package com.jalvebex.jalvebex2.gui;

import app.camera.core.messages.EmptyMessage;
import app.camera.control.MessageDialog;
import app.camera.control.WaitingDialogFragment;

import androidx.appcompat.app.AppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {

    /**
     * Cleared on every onStart and set by an EmptyMessage, so it reports a stop request received
     * since the last start.
     */
    public boolean stopped = false;

    @Override
    public void onStart()
    {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Unregistering here matches the registration in onResume, so events posted while paused
        // are not delivered to this activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(EmptyMessage message)
    {
        stopped = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageDialog messageDialog)
    {
        // MAIN mode delivers this on the UI thread, where showing a fragment must happen.
        messageDialog.show(getSupportFragmentManager(), "MessageDialog");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WaitingDialogFragment waitingDialogFragment)
    {
        waitingDialogFragment.show(getSupportFragmentManager(), "WaitingDialog");
    }


}
