/*
 * Checks that a closed camera session is kept and offered back. shootAndClose connects, takes
 * pictures and confirms closing the session. reload connects to the same camera, accepts the offer
 * to load the last session and reads the strip's file names. The serial field ties both steps to
 * one camera per test and maker.
 */
package com.jalvebex.jalvebex2.gui;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static com.jalvebex.jalvebex2.gui.CardContentsTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import app.camera.control.TimerHdrTest;

import com.jalvebex.jalvebex2.MainActivity;
import com.jalvebex.jalvebex2.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    /**
     * nanoTime gives each test instance a new serial, and connect appends the maker, so each maker
     * in a test has its own session.
     */
    final String serial = "serial=session" + System.nanoTime();

    /** Connects to this test's camera of the maker, takes pictures, waits for each on the strip and (auto view) in the image area, and closes the session. */
    MainActivity shootAndClose(String maker, int pictures) throws Exception {
        // With auto view on, each picture loads into the image area, which the wait checks through
        // currentImagePath.
        preference(R.string.PREF_AUTO_VIEW, "On");
        CameraActivity camera = connect(maker, serial + maker);
        RecyclerView strip = camera.findViewById(R.id.thumbnailStripRecyclerView);
        for (int i = 1; i <= pictures; i++) {
            // A copy of i is needed because the lambda can only capture an effectively final
            // variable.
            int shown = i;
            tap(camera.findViewById(R.id.captureButton), 1);
            waitFor(() -> strip.getChildCount() == shown && camera.cameraFragment.currentImagePath != null);
        }
        // Back asks whether to close the session, the positive button confirms, and back() returns
        // the main screen.
        camera.onBackPressed();
        tapDialogButton(BUTTON_POSITIVE);
        return (MainActivity) back();
    }

    @Test
    public void cachedImagesShowTheLastSessionsPictures() throws Exception {
        MainActivity main = shootAndClose("nikon", 1);
        main.findViewById(R.id.cachedImagesLayout).performClick();
        card = ((CardContentsActivity) open(shadowOf(main).getNextStartedActivity())).findViewById(R.id.cardContentsRecyclerView);
        waitFor(() -> card.getChildCount() == 1);
        assertEquals("DSC_0005.JPG*", shown());
    }

    /** Connects to this test's camera of the maker again and loads the previous session: the strip's file names once it holds pictures. */
    String reload(String maker, int pictures) throws Exception {
        CameraActivity camera = connect(maker, serial + maker);
        waitFor(() -> dialogText().contains("Would you like to load the previous session?"));
        tapDialogButton(BUTTON_POSITIVE);
        RecyclerView strip = camera.findViewById(R.id.thumbnailStripRecyclerView);
        waitFor(() -> strip.getChildCount() == pictures);
        return TimerHdrTest.strip(camera.cameraFragment);
    }

    @Test
    public void reconnectingToTheSameCameraRestoresTheLastSession() throws Exception {
        shootAndClose("nikon", 1);
        assertEquals("DSC_0005.JPG", reload("nikon", 1));
    }

    @Test
    public void aSonysAndAFujisSessionComeBackFromTheBoxsSdCard() throws Exception {
        shootAndClose("sony", 2);
        // Each maker names its files in its own way, and two pictures come back space-separated in
        // strip order.
        assertEquals("DSC00005.JPG DSC00006.JPG", reload("sony", 2));
        shootAndClose("fuji", 2);
        assertEquals("DSCF0005.JPG DSCF0006.JPG", reload("fuji", 2));
    }
}
