/*
 * Drives the launcher activity through the CameraTestSupport helpers: start() brings up
 * MainActivity, open() turns a started Intent into its activity and back() returns to the previous
 * screen. The tests check the launcher's tiles and where they lead, and a sticky EventBus message
 * about the last connection ending, whose dialog must show a single time. They also check the
 * rating prompt that a stored session count brings up.
 */
package com.jalvebex.jalvebex2;

import static com.jalvebex.jalvebex2.CameraTestSupport.back;
import static com.jalvebex.jalvebex2.CameraTestSupport.dialogText;
import static com.jalvebex.jalvebex2.CameraTestSupport.open;
import static com.jalvebex.jalvebex2.CameraTestSupport.start;
import static com.jalvebex.jalvebex2.CameraTestSupport.tapDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.messages.IntHolder;

import com.jalvebex.jalvebex2.gui.CardContentsActivity;
import com.jalvebex.jalvebex2.gui.JalveBexPreferencesActivity;
import com.jalvebex.jalvebex2.mini.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsTheConnectionScreenWhoseTilesOpenSettingsAndCachedImages() throws Exception {
        MainActivity main = start();
        assertEquals("Connect", ((TextView) main.findViewById(R.id.connectButton)).getText().toString());
        // On a fresh start the cached-images tile is visible while the ratings tile stays gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.cachedImagesLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.viewRatingsLayout).getVisibility());

        main.findViewById(R.id.settingsLayout).performClick();
        // getNextStartedActivity also removes the Intent from Robolectric's queue, so the later
        // call sees only the cached-images launch.
        assertTrue(open(shadowOf(main).getNextStartedActivity()) instanceof JalveBexPreferencesActivity);
        back();
        main.findViewById(R.id.cachedImagesLayout).performClick();
        Intent cached = shadowOf(main).getNextStartedActivity();
        assertEquals(CardContentsActivity.class.getName(), cached.getComponent().getClassName());
        // The extra's default here is 0, so reading 1 shows the tile set it.
        assertEquals(1, cached.getIntExtra("CardContentsImageSource", 0));
    }

    @Test
    public void theReasonTheLastConnectionEndedIsShownOnce() throws Exception {
        // It is posted sticky, so EventBus still holds it when the activity starts; the assertion
        // below ties the value 2 to the lost-connection message.
        EventBus.getDefault().postSticky(new IntHolder(2));
        MainActivity main = start();
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("MessageDialog");
        assertEquals("Connection to JalveBex lost.", ((TextView) dialog.getDialog().findViewById(R.id.dialogMessageTextView)).getText().toString());
        dialog.dismiss();

        // A round trip through settings resumes the launcher; the null check below shows the
        // message is not shown a second time.
        main.findViewById(R.id.settingsLayout).performClick();
        open(shadowOf(main).getNextStartedActivity());
        back();
        assertNull(main.getSupportFragmentManager().findFragmentByTag("MessageDialog"));
    }

    @Test
    public void after25SessionsTheRatingPromptsRateOpensTheStorePageAndStopsIt() throws Exception {
        android.content.SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // commit writes synchronously, so the count is stored before start reads it; 26 is past
        // the 25 sessions in the test name.
        prefs.edit().putInt(RuntimeEnvironment.getApplication().getString(R.string.PREF_NUMBER_OF_SESSIONS), 26).commit();
        MainActivity main = start();
        // The main looper is advanced one second so that delayed posts, such as the prompt, run
        // before the dialog is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(dialogText().contains("Rate JalveBex Mini"));
        tapDialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.jalvebex.jalvebex2.mini", shadowOf(main).getNextStartedActivity().getDataString());
        // With a default of true, this check passes only if tapping Rate really stored false for
        // the show-rater flag.
        assertFalse(prefs.getBoolean(main.getString(R.string.PREF_SHOW_APP_RATER), true));
    }
}
