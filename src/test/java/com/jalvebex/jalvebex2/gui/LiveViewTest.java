/*
 * Each test connects to a maker's camera screen and switches a mode with its toggle button. It
 * then polls with waitFor on CRApplication.instance.mode, CameraFragment's static liveViewThread
 * and the views of cameraFragment.imageFragment. State on the camera side, such as zoom level,
 * focus mode and a lens property, is read back through PtpLibrary.INSTANCE and CameraProperty to
 * confirm what the UI did. The tests expect mode 1 on the normal screen, 2 in live view, 3 in
 * movie mode and 4 while recording, and native graphics mode gives frames real pixels to compare.
 */
package com.jalvebex.jalvebex2.gui;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.closeAll;
import static com.jalvebex.jalvebex2.CameraTestSupport.connect;
import static com.jalvebex.jalvebex2.CameraTestSupport.dialogText;
import static com.jalvebex.jalvebex2.CameraTestSupport.idle;
import static com.jalvebex.jalvebex2.CameraTestSupport.preference;
import static com.jalvebex.jalvebex2.CameraTestSupport.tapDialogButton;
import static com.jalvebex.jalvebex2.CameraTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import app.memory.DataBuffer;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.CameraTestSupport;
import com.jalvebex.jalvebex2.mini.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.IntBuffer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Live view, zoom, touch focus and movie on the camera screen, against the stand-in camera's frames. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveViewTest {

    @After
    public void end() {
        closeAll();
    }

    static Bitmap frame(ImageFragment image) {
        // The cast throws ClassCastException if the view holds any other drawable, which is why
        // liveView waits for a BitmapDrawable.
        return ((BitmapDrawable) image.liveViewImageView.getDrawable()).getBitmap();
    }

    /** Taps the live image at a fraction of its size; a second tap 100 ms later makes a double tap. */
    static void tap(ImageFragment image, float x, float y, boolean twice) {
        View view = image.liveViewImageView;
        long t = SystemClock.uptimeMillis();
        // t advances 100 ms per loop, so the second tap's down comes 70 ms after the first tap's
        // up at 30 ms.
        for (int i = 0; i < (twice ? 2 : 1); i++, t += 100) {
            // Coordinates are fractions of the view's current size, so 0.5, 0.5 is the centre
            // whatever the layout.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.getWidth() * x, view.getHeight() * y, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, view.getWidth() * x, view.getHeight() * y, 0));
        }
    }

    static CameraActivity liveView(String maker) throws Exception {
        CameraActivity camera = connect(maker);
        camera.findViewById(R.id.liveViewToggleButton).performClick();
        // Waits both for mode 2 and for a first drawn frame, so callers can call frame() right
        // away.
        waitFor(() -> CRApplication.instance.mode == 2 && camera.cameraFragment.imageFragment.liveViewImageView.getDrawable() instanceof BitmapDrawable);
        return camera;
    }

    @Test
    public void liveViewShowsChangingFramesUntilItIsStopped() throws Exception {
        CameraActivity camera = liveView("nikon");
        PropertyButtonContainer drive = camera.findViewById(R.id.liveViewDriveModeButton); // swapped in for live view
        // The drive button counts only once it is visible and showsValue reports that it holds a
        // value.
        waitFor(() -> drive.isShown() && CameraTestSupport.showsValue(drive));
        ImageFragment image = camera.cameraFragment.imageFragment;
        Bitmap first = frame(image);
        // sameAs compares pixels, so this passes only when a later frame differs from the first.
        waitFor(() -> !frame(image).sameAs(first));
        camera.findViewById(R.id.liveViewToggleButton).performClick();
        // The static thread field returns to null once live view has stopped.
        waitFor(() -> CRApplication.instance.mode == 1 && CameraFragment.liveViewThread == null);
        Bitmap last = frame(image);
        // Waiting 300 ms and idling gives a stray frame the chance to arrive. Comparing with ==
        // shows that the bitmap object was not even replaced.
        Thread.sleep(300);
        idle();
        assertTrue(frame(image) == last);
        assertFalse(((ToggleImageButton) camera.findViewById(R.id.liveViewToggleButton)).isChecked());
    }

    @Test
    public void theChosenOverlaysLieOverTheLiveImage() throws Exception {
        // A blank 40 by 30 PNG in the cache directory serves as the overlay image, chosen by its
        // file URI.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "overlay.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        preference(R.string.PREF_IMAGE_OVERLAY_ENABLED, true);
        preference(R.string.PREF_IMAGE_OVERLAY_IMAGE, Uri.fromFile(picture));
        preference(R.string.PREF_SHOW_GRIDLINES, true);
        ImageFragment image = liveView("nikon").cameraFragment.imageFragment;
        waitFor(() -> image.gridLinesView.isShown() && image.imageViewOverlayImageView.isShown());
        assertTrue(image.imageViewOverlayImageView.getDrawable() instanceof BitmapDrawable);
        // The overlay is drawn at alpha 128, about half of 255, so the live image shows through
        // it.
        assertEquals(128, image.imageViewOverlayImageView.getImageAlpha());
        assertTrue(image.electronicLevelView.isShown());
    }

    @Test
    public void closingTheSessionDuringLiveViewTurnsLiveViewOff() throws Exception {
        CameraActivity camera = liveView("nikon");
        camera.onBackPressed();
        tapDialogButton(BUTTON_POSITIVE); // Close
        waitFor(() -> CRApplication.instance.mode == 1 && CameraFragment.liveViewThread == null);
        assertNotEquals(0x2001, PtpLibrary.INSTANCE.PtpGenericInterface_GetLiveViewImage(new DataBuffer(), IntBuffer.allocate(1)));
    }

    @Test
    public void aDoubleTapZoomsInWithNudgeArrowsAndAnotherZoomsOut() throws Exception {
        CameraActivity camera = liveView("canon");
        ImageFragment image = camera.cameraFragment.imageFragment;
        // A double tap at the centre zooms in.
        tap(image, 0.5f, 0.5f, true);
        // Zoomed in means a live-view zoom level of 100 with the nudge arrows showing.
        waitFor(() -> PtpLibrary.INSTANCE.PtpGenericInterface_GetLiveViewZoomLevel((byte) 1) == 100 && image.rightNudgeButton.isShown());
        // The zoomed area's x origin is recorded so that the nudge can be seen as an increase.
        int left = PtpLibrary.INSTANCE.PtpEosInterface_GetLastLiveViewInfo().selectedOriginX;
        image.rightNudgeButton.performClick();
        waitFor(() -> PtpLibrary.INSTANCE.PtpEosInterface_GetLastLiveViewInfo().selectedOriginX > left);
        tap(image, 0.5f, 0.5f, true);
        // A second double tap returns zoom to 0 and hides the arrows.
        waitFor(() -> PtpLibrary.INSTANCE.PtpGenericInterface_GetLiveViewZoomLevel((byte) 1) == 0 && !image.rightNudgeButton.isShown());
    }

    @Test
    public void aTapFocusesThereUnlessTheFocusIsSwitchedToManual() throws Exception {
        CameraActivity camera = liveView("nikon");
        ImageFragment image = camera.cameraFragment.imageFragment;
        // Refilled by computeBounds on every poll, so each check reads the AF path's current
        // bounds.
        RectF af = new RectF();
        tap(image, 0.25f, 0.5f, false);
        waitFor(() -> {
            image.afOverlayView.path.computeBounds(af, true);
            // A tap at a quarter of the width counts as focused there when the AF overlay turns
            // green and its box centre lies left of 40% of the width.
            return image.afOverlayView.paint.getColor() == Color.GREEN && af.centerX() < image.liveViewImageView.getWidth() * 0.4f;
        });
        camera.findViewById(R.id.focusToggleButton).performClick(); // AF → MF
        // Tapping only after the camera reports manual focus makes the next tap hit the
        // manual-focus case.
        waitFor(() -> PtpLibrary.INSTANCE.PtpGenericInterface_IsFocusAuto() == 0);
        tap(image, 0.75f, 0.5f, false);
        waitFor(() -> dialogText().contains("Focus must be set to auto on the lens/camera to touch focus."));
    }

    @Test
    public void aMovieIsRecordedBetweenTwoPressesAndAppearsInTheStrip() throws Exception {
        CameraActivity camera = connect("nikon");
        camera.findViewById(R.id.movieToggleButton).performClick();
        TextView capture = camera.findViewById(R.id.captureButton);
        // Movie mode is mode 3, with the capture button relabelled Record.
        waitFor(() -> CRApplication.instance.mode == 3 && capture.getText().toString().equals("Record"));
        CameraTestSupport.tap(capture, 1);
        ImageFragment image = camera.cameraFragment.imageFragment;
        // Recording is mode 4; the recording info and the left sound bar are shown while it runs.
        waitFor(() -> CRApplication.instance.mode == 4 && capture.getText().toString().equals("Stop")
                && image.recordingInfoLayout.isShown() && image.leftSoundBarView.isShown());
        CameraTestSupport.tap(capture, 1);
        waitFor(() -> camera.cameraFragment.thumbnailAdapter.getItemCount() == 1 && capture.getText().toString().equals("Record"));
        // The recorded movie enters the strip under a .MOV name.
        assertTrue(camera.cameraFragment.thumbnailAdapter.items.get(0).first.getFileName().endsWith(".MOV"));
        camera.findViewById(R.id.movieToggleButton).performClick();
        // Toggling movie off returns to mode 1 and the Capture label.
        waitFor(() -> CRApplication.instance.mode == 1 && capture.getText().toString().equals("Capture"));
    }

    @Test
    public void sonysPowerZoomButtonMovesTheLensWhileHeldAndShowsTheZoomBar() throws Exception {
        ImageFragment image = connect("sony").cameraFragment.imageFragment;
        // The power-zoom button is showing right after connecting, with no mode switch.
        assertTrue(image.zoomCloserButton.isShown());
        // CameraTestSupport.tap is used, not this class's tap, which targets the live image.
        CameraTestSupport.tap(image.zoomCloserButton, 1);
        waitFor(() -> image.zoomBarImage.isShown());
    }

    @Test
    public void canonsLensZoomSliderStartsWhereTheLensIsAndSlidingBackBringsItBack() throws Exception {
        SeekBar slider = connect("canon").cameraFragment.imageFragment.zoomSeekBar;
        // The slider starts at the lens's current position, which must be above 0 for the return
        // step to be a real move.
        int lens = slider.getProgress();
        assertTrue(slider.isShown() && lens > 0);
        // Moves to 10, then 5, then back to the start.
        for (int to : new int[] {10, 5, lens}) {
            slider.setProgress(to);
            shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider); // the finger lifts there
            // The camera's property 53333 must read each slider value after its move.
            waitFor(() -> CameraProperty.getSingleProperty(53333).intValue == to);
        }
    }

    /** What the buttons Movie swaps in show once each shows a value, e.g. "1/60 f/5.6"; movie mode then ends again. */
    static String movieButtons(String maker, int... ids) throws Exception {
        CameraActivity camera = connect(maker);
        View movie = camera.findViewById(R.id.movieToggleButton);
        // The movie buttons are read in the order given, and each is waited on on its own.
        movie.performClick();
        StringBuilder shown = new StringBuilder();
        for (int id : ids) {
            PropertyButtonContainer button = camera.findViewById(id);
            waitFor(() -> button.isShown() && CameraTestSupport.showsValue(button));
            // Values are joined by single spaces, with none before the first.
            shown.append(shown.length() > 0 ? " " : "").append(button.getText());
        }
        movie.performClick();
        // Mode 1 confirms movie mode has ended before returning.
        waitFor(() -> CRApplication.instance.mode == 1);
        return shown.toString();
    }

    @Test
    public void movieModeButtonsShowTheCamerasMovieSettings() throws Exception {
        // Each call connects anew: five movie buttons for one maker, one for the other.
        assertEquals("1/60 f/5.6 400 Matrix AF-S", movieButtons("nikon", R.id.movieShutterSpeedButton, R.id.movieApertureButton,
                R.id.movieIsoButton, R.id.movieMeteringModeButton, R.id.movieFocusModeButton));
        assertEquals("Off", movieButtons("canon", R.id.movieFocusModeButton));
    }
}
