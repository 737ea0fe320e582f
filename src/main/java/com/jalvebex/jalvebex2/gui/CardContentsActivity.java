/*
 * Shows the card contents fragment. When the launching intent has extras, it sets the fragment's
 * source mode from the CardContentsImageSource flag. Any IntHolder event closes the screen.
 */
package com.jalvebex.jalvebex2.gui;

import android.os.Bundle;

import app.messages.IntHolder;

import com.jalvebex.jalvebex2.mini.R;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import org.greenrobot.eventbus.ThreadMode;

public class CardContentsActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.card_contents_activity);

        if (getIntent().getExtras() != null) {
            // A missing flag defaults to 8. Flags 1, 2, 4 and 8 map to modes 1 to 4, e.g. 4 gives
            // 3; any other value gives 0.
            int imageSource = getIntent().getIntExtra("CardContentsImageSource", 8);

            CardContentsFragment cardContentsFragment = (CardContentsFragment) getSupportFragmentManager().findFragmentById(R.id.cardContentsFragment);
            // Map the image source flag to the fragment's source mode
            int sourceMode;
            switch (imageSource) {
                case 1:
                    sourceMode = 1;
                    break;
                case 2:
                    sourceMode = 2;
                    break;
                case 4:
                    sourceMode = 3;
                    break;
                case 8:
                    sourceMode = 4;
                    break;
                default:
                    sourceMode = 0;
            }

            // Thumbnails are reloaded only when the mode actually changes.
            if (cardContentsFragment.source != sourceMode) {
                cardContentsFragment.source = sourceMode;
                cardContentsFragment.refreshThumbnails();
            }
        }
    }

    /**
     * Unlike the other screens, this one finishes on any IntHolder value, whatever the activity's
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(IntHolder intHolder) {
        Timber.i("close card contents activity after camera error");
        finish();
    }
}
