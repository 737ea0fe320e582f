/*
 * Opens the ratings list screen directly with an intent and checks its empty state and the clear
 * action. The list starts with no rows and Delete disabled. Clear asks for confirmation and then
 * leaves the list empty with Clear itself disabled.
 */
package com.jalvebex.jalvebex2.ratings;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalvebex.jalvebex2.MainActivity;
import com.jalvebex.jalvebex2.mini.R;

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
        // The list fragment is found by its tag in the activity's fragment manager.
        RatingsListFragment list = (RatingsListFragment) ratings.getSupportFragmentManager().findFragmentByTag("RatingsListFragment");
        assertEquals(0, list.getListAdapter().getCount());
        assertFalse(shadowOf(ratings).getOptionsMenu().findItem(R.id.ratingsMenuDelete).isEnabled());

        shadowOf(ratings).clickMenuItem(R.id.ratingsMenuClear);
        assertTrue(dialogText().contains("Do you want to clear all ratings"));
        // Confirming on the empty list still gives zero rows and disables Clear.
        tapDialogButton(BUTTON_POSITIVE);
        assertEquals(0, list.getListAdapter().getCount());
        assertFalse(shadowOf(ratings).getOptionsMenu().findItem(R.id.ratingsMenuClear).isEnabled());
    }
}
