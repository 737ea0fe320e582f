/*
 * Covers a card that lives in the box rather than in the camera: listing and deleting from it, and
 * the free-space readout after a delete. It also covers the auto-copy warning when the box reports
 * no card, and filtering a card screen that lists nothing. openCard, shown and the static card
 * list come from CardContentsTest, and settings strings such as "sdcard=0" passed to connect shape
 * what the box reports.
 */
package com.jalvebex.jalvebex2.gui;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static com.jalvebex.jalvebex2.gui.CardContentsTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.jalvebex.jalvebex2.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoxSdCardTest {

    @Test
    public void onSonyTheCardIsTheBoxsSdCardWhoseFreeSpaceShowsAfterADelete() throws Exception {
        CameraActivity camera = connect("sony");
        CardContentsActivity cardScreen = openCard(camera, 2);
        assertEquals("DSC00001.JPG* DSC00002.ARW*", shown());
        // A single tap selects the first row. The delete item asks for confirmation, and idle lets
        // that dialog appear before its positive button is tapped.
        tap(card.getChildAt(0), 1);
        shadowOf(cardScreen).clickMenuItem(R.id.cardContentsItemDelete);
        idle();
        tapDialogButton(BUTTON_POSITIVE);
        // The delete finishes asynchronously, so the list is polled until one row is left.
        waitFor(() -> card.getChildCount() == 1);
        assertEquals("DSC00002.ARW*", shown());

        // Leaving the card screen and returning to the camera screen brings back the toolbar that
        // shows the box card's free space.
        cardScreen.onBackPressed();
        back();
        TextView free = camera.findViewById(R.id.toolbarJalveBexSdCardNumShotsTextView);
        // The text starts empty and is filled once the value arrives; 32.0 GB is what it reads
        // after the delete.
        waitFor(() -> free.getText().length() > 0);
        assertEquals("32.0 GB", free.getText().toString());
    }

    @Test
    public void autoCopyToTheBoxsCardAsksForACardWhenTheBoxHasNone() throws Exception {
        connect("nikon", "sdcard=0");
        // Turning auto copy on while the box reports no card (sdcard=0) must bring up the dialog
        // that asks for a card.
        preference(R.string.PREF_SD_CARD_AUTO_TRANSFER, true);
        waitFor(() -> dialogText().contains("Auto copy to SD card requires an SD card in the ShutterLink."));
    }

    @Test
    public void aBoxWithoutACardLeavesItsCardScreenFreeToFilter() throws Exception {
        // With no card the card screen opens with zero rows.
        CardContentsActivity cardScreen = openCard(connect("sony", "sdcard=0"), 0);
        CardContentsFragment fragment = (CardContentsFragment) cardScreen.getSupportFragmentManager().findFragmentById(R.id.cardContentsFragment);
        // The download thread has found no names: else a filter's tap waits for its semaphore on the UI thread for good.
        waitFor(() -> !fragment.downloading && fragment.downloadSemaphore.availablePermits() == 1);
        // Filtering uses the fragment's download semaphore. Both waits require no download in
        // progress and the single permit returned, before the filter and after it.
        shadowOf(cardScreen).clickMenuItem(R.id.cardContentsFilterRaw);
        waitFor(() -> !fragment.downloading && fragment.downloadSemaphore.availablePermits() == 1);
    }
}
