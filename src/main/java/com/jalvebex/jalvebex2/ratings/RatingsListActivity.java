/*
 * Shows the ratings list layout with its toolbar as the action bar, and closes itself when an
 * IntHolder event arrives on the main thread.
 */
package com.jalvebex.jalvebex2.ratings;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.jalvebex.jalvebex2.gui.BaseActivity;
import com.jalvebex.jalvebex2.mini.R;

import app.messages.IntHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class RatingsListActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.ratings_list);

		Toolbar toolbar = findViewById(R.id.ratingsToolbar);
		setSupportActionBar(toolbar);
	}

	/**
	 * Sticky, so an IntHolder posted before this subscriber registered is still delivered; its
	 * value is never read, and any such event finishes the activity.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void onEvent(IntHolder cancelled)
	{
		Timber.d("close ratings list activity after camera error");
		finish();
	}
}
