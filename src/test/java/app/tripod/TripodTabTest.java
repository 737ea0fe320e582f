/*
 * Tests the tripod tab of a connected "nikon" camera screen. open shows the tab once its button
 * appears, type fills a panorama setting through its number dialog, and the two tests drive
 * calibration, a three-shot panorama and a touch move. The camera field is where view looks ids
 * up, so open must run before view or type.
 */
package app.tripod;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import app.camera.control.FocusStackDialog;
import app.icon.render.Direction;

import com.jalvebex.jalvebex2.gui.CameraFragment;
import com.jalvebex.jalvebex2.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The tripod head: its tab appears once it answers the challenge, then a calibrated panorama shoots frame by frame. */
@RunWith(RobolectricTestRunner.class)
public class TripodTabTest {
    CameraFragment camera;

    View view(int id) {
        return camera.getView().getRootView().findViewById(id);
    }

    TripodTabFragment open() throws Exception {
        camera = (CameraFragment) connect("nikon").getSupportFragmentManager().findFragmentById(R.id.cameraFragment);
        TripodTabFragment.savedState = null; // filled by an earlier test's tab as its screen closed
        // The last button shows only once the head has answered. Clicking it adds
        // TripodTabFragment as a child of the camera fragment, and the fragment can be found after
        // idle.
        waitFor(() -> view(R.id.lastButton).getVisibility() == View.VISIBLE);
        view(R.id.lastButton).performClick();
        idle();
        return (TripodTabFragment) camera.getChildFragmentManager().findFragmentById(R.id.tabLayoutTripod);
    }

    /** The text field of the number dialog a panorama setting opens, typed into, then Set. */
    void type(int layout, String value) {
        view(layout).performClick();
        idle();
        ViewGroup field = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(androidx.appcompat.R.id.custom);
        // The dialog's custom view can wrap the EditText in nested layouts, so the loop goes down
        // through first children until it reaches the field; this assumes the field is the first
        // child at every level.
        while (!(field.getChildAt(0) instanceof EditText)) {
            field = (ViewGroup) field.getChildAt(0);
        }
        ((EditText) field.getChildAt(0)).setText(value);
        tapDialogButton(BUTTON_POSITIVE);
    }

    @Test
    public void handshakeShowsTheTabWithTheHeadsBatteryThenACalibratedPanoramaReportsEachFrame() throws Exception {
        // The tab must be found under tabLayoutTripod, or every later tab call throws on null.
        TripodTabFragment tab = open();
        // Once the head answered, the tab sets its speed and reads its battery (4800 mV: half full, no warning).
        waitFor(() -> ((ImageView) view(R.id.tripodTabBatteryImageView)).getDrawable() != null);
        assertFalse(dialogText(), dialogText().contains("MP-360") || dialogText().contains("Failed"));
        view(R.id.tripodTabPanoramaImageButton).performClick();
        view(R.id.tripodPanoramaCalibrateButton).performClick();
        idle();
        tapDialogButton(BUTTON_POSITIVE); // note the gauge, Continue
        tapDialogButton(BUTTON_POSITIVE); // Finish (the head left where it was)
        type(R.id.tripodPanoramaNumShotsLayout, "3");
        type(R.id.tripodPanoramaDegreesLayout, "90");
        view(R.id.tripodPanoramaStartButton).performClick();
        // The loop runs one task at a time rather than using waitFor, so the test can catch the
        // dialog before later tasks set the field back to null.
        while (tab.focusStackDialog == null) {
            shadowOf(Looper.getMainLooper()).runOneTask(); // the dialog's runnable, posted as the panorama starts: it may end in a moment
        }
        // The reference is kept because the field goes back to null when the panorama ends, while
        // the dialog's text views keep their last text.
        FocusStackDialog dialog = tab.focusStackDialog;
        waitFor(() -> tab.focusStackDialog == null);
        assertEquals("Performing Panorama", dialog.titleTextView.getText().toString());
        // 3 of 3 matches the three shots typed into the settings above.
        assertEquals("Completed 3 of 3 shots", dialog.messageTextView.getText().toString());
        waitFor(() -> dialogText().contains("Successfully completed panorama."));
        // Each frame's picture ends up as a thumbnail, so three shots give three items.
        waitFor(() -> camera.thumbnailAdapter.items.size() == 3);
    }

    @Test
    public void aTouchFromTheCentreOutwardInOneSectorMovesTheHead() throws Exception {
        TripodTabFragment tab = open();
        Direction.lastMove = 0; // no move taken yet in this test
        tab.queueTripodMove(90, 10, 1); // the finger down near the centre, to the right: stop
        tab.queueTripodMove(90, 80, 1); // further out in the same sector
        waitFor(() -> Direction.lastMove == 8); // the head took the move right
    }
}
