/*
 * Shows the preferences fragment by placing it straight into the activity's content area, with no
 * layout of its own. A sticky IntHolder event, delivered on the main thread, finishes the activity
 * when it is not stopped or when the value is 4.
 */
package com.jalvebex.jalvebex2.gui;

import android.os.Bundle;

import app.messages.IntHolder;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jalvebex.jalvebex2.gui.preferences.JalveBexPreferencesFragment;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import org.greenrobot.eventbus.ThreadMode;

public class JalveBexPreferencesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(android.R.id.content, new JalveBexPreferencesFragment());
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(IntHolder intHolder) {
        if (!stopped || intHolder.value == 4) {
            Timber.i("close preferences activity after camera error");
            finish();
        }
    }
}
