/*
 * Opens the image screen by double-tapping a card row and checks the exif and histogram overlays,
 * swiping between images, delete from the camera, a delete the camera refuses, and the share and
 * settings menu items. openImage leaves the activity, its ImageOnlyFragment and its toolbar in
 * fields for each test, and swipe drives the image fragment's view with raw touch events. Native
 * graphics mode decodes the image with real pixels, which the histogram level count relies on.
 */
package com.jalvebex.jalvebex2.gui;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static com.jalvebex.jalvebex2.gui.CardContentsTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.jalvebex.jalvebex2.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageScreenTest {

    /**
     * Set by openImage, which each test calls first.
     */
    ImageActivity image;
    ImageOnlyFragment fragment;
    Toolbar title;

    /** Double tap on the card's second thumbnail (DSC_0003.JPG), then the image screen once it shows it. */
    void openImage(String... settings) throws Exception {
        CardContentsActivity cardScreen = openCard(connect("nikon", settings), 6);
        // A tap count of 2 is a double tap, which opens the image instead of only selecting the
        // row.
        tap(card.getChildAt(1), 2);
        image = (ImageActivity) open(shadowOf(cardScreen).getNextStartedActivity());
        fragment = (ImageOnlyFragment) image.getSupportFragmentManager().findFragmentById(R.id.imageOnlyFragment);
        title = image.findViewById(R.id.imageToolbar);
        // currentFileName is filled asynchronously; the title is checked only after it is set.
        waitFor(() -> fragment.currentFileName != null);
        assertEquals("DSC_0003.JPG", title.getTitle());
    }

    /** A finger drawn across the image from x to x. */
    void swipe(float fromX, float toX) {
        // The three events share one down time so they form one gesture; the move and the up
        // follow 50 and 100 ms later at a fixed y of 200.
        long t = SystemClock.uptimeMillis();
        View view = fragment.imageFragment.getView();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 200, 0));
    }

    @Test
    public void imageShowsItsExifAndHistogramAndSwipesStepOverTheRawOfAPair() throws Exception {
        openImage();
        // The overlays turned on in the settings while the image shows.
        preference(R.string.PREF_EXIF_OVERLAY, true);
        preference(R.string.PREF_HISTOGRAM_OVERLAY, true);
        ExifFragment exif = fragment.imageFragment.exifFragment;
        assertEquals("1/250 f5.6 ISO400", exif.shutterSpeedView.getText() + " " + exif.apertureView.getText() + " " + exif.isoView.getText());
        HistogramGraphView red = fragment.imageFragment.histogramFragment.redView;
        waitFor(() -> red.histogramData != null);
        // Counts the levels that have any pixels; more than 20 shows the data came from real image
        // content rather than a flat fill.
        int levels = 0;
        for (short count : red.histogramData) {
            levels += count > 0 ? 1 : 0;
        }
        assertTrue(levels > 20);

        // Swiping left moves to DSC_0002.JPG, skipping DSC_0003.NEF listed between them; swiping
        // right comes back.
        swipe(250, 100);
        waitFor(() -> "DSC_0002.JPG".contentEquals(title.getTitle()));
        swipe(100, 250);
        waitFor(() -> "DSC_0003.JPG".contentEquals(title.getTitle()));
    }

    @Test
    public void deleteRemovesTheImageFromTheCardAndClosesTheScreen() throws Exception {
        openImage();
        shadowOf(image).clickMenuItem(R.id.mainMenuDelete);
        tapDialogButton(BUTTON_POSITIVE);
        // The screen closes once the camera has deleted the image.
        waitFor(() -> image.isFinishing());
        // Back on the card, listed again (the filter's All), the camera no longer has it.
        shadowOf(back()).clickMenuItem(R.id.cardContentsFilterAll);
        waitFor(() -> card.getChildCount() == 5);
        assertEquals("DSC_0004.MOV* DSC_0003.NEF* DSC_0002.JPG* DSC_0002.NEF* DSC_0001.JPG*", shown());
    }

    @Test
    public void aBusyCameraKeepsTheImageAndSaysWhy() throws Exception {
        // busy=1 makes the camera refuse the delete, so the screen stays open and shows an error
        // dialog.
        openImage("busy=1");
        shadowOf(image).clickMenuItem(R.id.mainMenuDelete);
        tapDialogButton(BUTTON_POSITIVE);
        waitFor(() -> dialogText().contains("Failed to delete image."));
        assertFalse(image.isFinishing());
    }

    @Test
    public void menuSharesTheImageFileAndOpensTheSettings() throws Exception {
        openImage();
        shadowOf(image).clickMenuItem(R.id.mainMenuShare);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.shareMoreLayout).performClick();
        // The chooser wraps the send Intent; a single image goes out as one EXTRA_STREAM Uri, not
        // as a list as on the card screen.
        Intent send = shadowOf(image).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("DSC_0003.JPG", ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getLastPathSegment());

        shadowOf(image).clickMenuItem(R.id.mainMenuSettings);
        assertEquals(JalveBexPreferencesActivity.class.getName(), shadowOf(image).getNextStartedActivity().getComponent().getClassName());
    }
}
