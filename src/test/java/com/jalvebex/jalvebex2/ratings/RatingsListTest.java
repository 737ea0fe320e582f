/*
 * Opens the ratings list screen on top of the launcher activity, then checks its menu states and
 * its Clear and Share actions. Sharing is checked from the send intent the chooser carries through
 * to reading the shared file back.
 */
package com.jalvebex.jalvebex2.ratings;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;

import app.ptp.model.PtpObject;
import app.ratings.RatingEntry;

import com.jalvebex.jalvebex2.MainActivity;
import com.jalvebex.jalvebex2.mini.R;

import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RatingsListTest {

    @Test
    public void ratingsListOpensAndClears() throws Exception {
        MainActivity main = start();
        // The connection screen hides its tile; the screen is started as the tile would start it.
        RatingsListActivity ratings = (RatingsListActivity) open(new Intent(main, RatingsListActivity.class));
        RatingsListFragment list = (RatingsListFragment) ratings.getSupportFragmentManager().findFragmentByTag("RatingsListFragment");
        assertEquals(0, list.getListAdapter().getCount());
        // With no ratings listed, Delete starts disabled.
        assertFalse(shadowOf(ratings).getOptionsMenu().findItem(R.id.ratingsMenuDelete).isEnabled());

        shadowOf(ratings).clickMenuItem(R.id.ratingsMenuClear);
        assertTrue(dialogText().contains("Do you want to clear all ratings"));
        // The positive button confirms the clear. Afterwards the list is still empty and Clear
        // itself turns disabled.
        tapDialogButton(BUTTON_POSITIVE);
        assertEquals(0, list.getListAdapter().getCount());
        assertFalse(shadowOf(ratings).getOptionsMenu().findItem(R.id.ratingsMenuClear).isEnabled());
    }

    @Test
    public void sharedRatingsReachTheReceiverThroughAContentUri() throws Exception {
        MainActivity main = start();
        RatingsListActivity ratings = (RatingsListActivity) open(new Intent(main, RatingsListActivity.class));
        RatingsListFragment list = (RatingsListFragment) ratings.getSupportFragmentManager().findFragmentByTag("RatingsListFragment");
        // No store of ratings exists on the device, so the selection a tap on a row makes is given here.
        RatingEntry rated = new RatingEntry();
        rated.ptpObject = new PtpObject(7, "DSC_0007.JPG");
        rated.rating = 4;
        list.selectedRatings.add(rated);
        // The share runs with write access to external storage granted to the app.
        shadowOf(ratings.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        shadowOf(ratings).clickMenuItem(R.id.ratingsMenuShare);
        // The started activity is a chooser, and the real send intent rides in its EXTRA_INTENT.
        Intent send = shadowOf(ratings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri file = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", file.getScheme());
        // A content URI with the read grant flag lets the receiving app open the file.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = ratings.getContentResolver().openInputStream(file)) {
            // Each rating is written as the file name, a comma, a space, a tab and the rating,
            // ending in a newline.
            assertEquals("DSC_0007.JPG, \t4\n", new String(in.readAllBytes()));
        }
    }
}
