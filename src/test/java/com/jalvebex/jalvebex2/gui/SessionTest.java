package com.jalvebex.jalvebex2.gui;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static com.jalvebex.jalvebex2.gui.CardContentsTest.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvebex.jalvebex2.MainActivity;
import com.jalvebex.jalvebex2.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    final String serial = "serial=session" + System.nanoTime();

    /** Connects to this test's camera, takes a picture, waits for it on the strip and (auto view) in the image area, and closes the session. */
    MainActivity shootAndClose() throws Exception {
        preference(R.string.PREF_AUTO_VIEW, "On");
        CameraActivity camera = connect("nikon", serial);
        RecyclerView strip = camera.findViewById(R.id.thumbnailStripRecyclerView);
        tap(camera.findViewById(R.id.captureButton), 1);
        waitFor(() -> strip.getChildCount() == 1 && camera.cameraFragment.currentImagePath != null);
        camera.onBackPressed();
        tapDialogButton(BUTTON_POSITIVE);
        return (MainActivity) back();
    }

    @Test
    public void cachedImagesShowTheLastSessionsPictures() throws Exception {
        MainActivity main = shootAndClose();
        main.findViewById(R.id.cachedImagesLayout).performClick();
        card = ((CardContentsActivity) open(shadowOf(main).getNextStartedActivity())).findViewById(R.id.cardContentsRecyclerView);
        waitFor(() -> card.getChildCount() == 1);
        assertEquals("DSC_0005.JPG*", shown());
    }

    @Test
    public void reconnectingToTheSameCameraRestoresTheLastSession() throws Exception {
        shootAndClose();
        CameraActivity camera = connect("nikon", serial);
        waitFor(() -> dialogText().contains("Would you like to load the previous session?"));
        tapDialogButton(BUTTON_POSITIVE);
        RecyclerView strip = camera.findViewById(R.id.thumbnailStripRecyclerView);
        waitFor(() -> strip.getChildCount() == 1);
        assertEquals("DSC_0005.JPG", ((TextView) strip.getChildAt(0).findViewById(R.id.thumbnailFilenameTextView)).getText().toString());
    }
}
