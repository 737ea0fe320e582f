package com.jalvebex.jalvebex2.gui;

import app.camera.core.messages.EmptyMessage;
import app.camera.control.MessageDialog;
import app.camera.control.WaitingDialogFragment;

import b.b.c.j;

import d.b.a.c_2;
import d.b.a.l;

import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends j {

    /**
     * Reset on every start and set by an EmptyMessage, which runs on the posting thread.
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
        c_2.b().k(this);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        c_2.b().m(this);
    }

    @l(threadMode = ThreadMode.POSTING)
    public void onEvent(EmptyMessage message)
    {
        stopped = true;
    }

    /**
     * Dialog handlers run on the main thread, which showing a dialog fragment requires.
     */
    @l(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageDialog messageDialog)
    {
        messageDialog.K0(m(), "MessageDialog");
    }

    @l(threadMode = ThreadMode.MAIN)
    public void onEvent(WaitingDialogFragment waitingDialogFragment)
    {
        waitingDialogFragment.K0(m(), "WaitingDialog");
    }


}
