/*
 * Each test sets its preferences, connects to a maker's camera screen and taps the capture button
 * through CameraTestSupport. It then polls with waitFor until the camera fragment's thumbnail
 * adapter, current image path and overlays reflect the new picture. In bulb and mirror-up modes
 * the button becomes a two-press control whose label changes between presses. closeAll after each
 * test ends the session, so every test connects again.
 */
package com.jalvebex.jalvebex2.gui;

import static com.jalvebex.jalvebex2.CameraTestSupport.closeAll;
import static com.jalvebex.jalvebex2.CameraTestSupport.connect;
import static com.jalvebex.jalvebex2.CameraTestSupport.preference;
import static com.jalvebex.jalvebex2.CameraTestSupport.tap;
import static com.jalvebex.jalvebex2.CameraTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalvebex.jalvebex2.mini.R;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shutter control on the camera screen: the picture the stand-in camera takes reaches the strip and the image area. */
@RunWith(RobolectricTestRunner.class)
public class CaptureTest {

    @After
    public void end() {
        closeAll();
    }

    @Test
    public void thePictureTakenAppearsInTheStripAndWithAutoViewInTheImageAreaWithItsExif() throws Exception {
        // These are set before connect, so they are already in place when the camera screen comes
        // up.
        preference(R.string.PREF_AUTO_VIEW, "On");
        preference(R.string.PREF_EXIF_OVERLAY, true);
        preference(R.string.PREF_HISTOGRAM_OVERLAY, true);
        CameraActivity camera = connect("nikon");
        CameraFragment screen = camera.cameraFragment;
        tap(camera.findViewById(R.id.captureButton), 1);
        // All four must hold together: a thumbnail in the strip, a current image path, a decoded
        // preview with nonzero width, and red histogram data.
        waitFor(() -> screen.thumbnailAdapter.getItemCount() == 1 && screen.currentImagePath != null
                && screen.imageFragment.previewImageView.getSWidth() > 0 && screen.imageFragment.histogramFragment.redView.histogramData != null);
        String name = screen.thumbnailAdapter.items.get(0).first.getFileName();
        // The file number is not fixed, so only the shape is checked: DSC_, four digits, .JPG.
        assertTrue(name.matches("DSC_\\d{4}\\.JPG"));
        // The image area shows the same file that the strip lists first.
        assertEquals(name, new File(screen.currentImagePath).getName());
        assertEquals(1200, screen.imageFragment.previewImageView.getSWidth());
        ExifFragment exif = screen.imageFragment.exifFragment;
        assertEquals("1/250 f5.6 ISO400", exif.shutterSpeedView.getText() + " " + exif.apertureView.getText() + " " + exif.isoView.getText());
    }

    @Test
    public void inBulbTheFirstPressOpensTheShutterAndTheSecondClosesItWithAPicture() throws Exception {
        CameraActivity camera = connect("nikon");
        // PropertyDialogsTest.choose picks Bulb through the shutter-speed dialog; the label is
        // polled because the change shows up later.
        PropertyDialogsTest.choose(camera, R.id.shutterSpeedButton, "Bulb");
        waitFor(() -> ((PropertyButtonContainer) camera.findViewById(R.id.shutterSpeedButton)).getText().toString().equals("Bulb"));
        TextView capture = camera.findViewById(R.id.captureButton);
        tap(capture, 1);
        // While the shutter is open, the static bulbActive flag is set and the button counts the
        // elapsed time, 00:01 after one second.
        waitFor(() -> CameraFragment.bulbActive && capture.getText().toString().equals("00:01"));
        tap(capture, 1);
        // The second press clears bulbActive and puts the exposure in the strip as one thumbnail.
        waitFor(() -> !CameraFragment.bulbActive && camera.cameraFragment.thumbnailAdapter.getItemCount() == 1);
        assertEquals("Capture", capture.getText().toString());
    }

    @Test
    public void withCanonMirrorUpTheFirstPressRaisesTheMirrorAndTheSecondTakesThePicture() throws Exception {
        preference(R.string.PREF_MIRROR_UP, true);
        CameraActivity camera = connect("canon");
        TextView capture = camera.findViewById(R.id.captureButton);
        tap(capture, 1);
        // With mirror up on, the first press only raises the mirror and relabels the button; the
        // picture comes with the second press.
        waitFor(() -> capture.getText().toString().equals("Mirror Up"));
        tap(capture, 1);
        waitFor(() -> camera.cameraFragment.thumbnailAdapter.getItemCount() == 1 && capture.getText().toString().equals("Capture"));
    }
}
