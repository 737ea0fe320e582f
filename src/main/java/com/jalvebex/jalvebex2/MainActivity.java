/*
 * Main screen: shows main_layout and keeps the display awake, and inherits its EventBus dialog
 * handling from BaseActivity.
 */
package com.jalvebex.jalvebex2;

import android.os.Bundle;
import android.view.WindowManager;

import com.jalvebex.jalvebex2.gui.BaseActivity;
import com.jalvebex.jalvebex2.mini.R;

import timber.log.Timber;

public class MainActivity extends BaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_layout);
        // The flag holds only while this window is visible and lifts when it goes away.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        Timber.i("Main Activity started.");
    }

}
