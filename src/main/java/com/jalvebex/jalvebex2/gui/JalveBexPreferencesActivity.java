package com.jalvebex.jalvebex2.gui;

import android.os.Bundle;

import app.messages.IntHolder;

import b.l.b.r;
import b.l.b.z;

import com.jalvebex.jalvebex2.gui.preferences.JalveBexPreferencesFragment;

import org.greenrobot.eventbus.Subscribe;

import util.log.Logger;

import org.greenrobot.eventbus.ThreadMode;

public class JalveBexPreferencesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        r fm = m();
        z transaction = new b.l.b.a_2(fm);
        transaction.f(android.R.id.content, new JalveBexPreferencesFragment());
        transaction.d();
    }

    /**
     * Sticky, so an event posted before registration is still delivered. While stopped, only value
     * 4 closes the activity; otherwise any value does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(IntHolder intHolder) {
        if (!stopped || intHolder.value == 4) {
            Logger.info("close preferences activity after camera error");
            finish();
        }
    }
}
