/*
 * Saves the connected camera's settings as a named preset, changes the shutter speed, then applies
 * the preset and expects the earlier speed back. presets opens the dialog from its menu item and
 * finds the CameraPresetsDialog fragment by its tag; end closes the session after each test.
 */
package app.ui.presets;

import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.jalvebex.jalvebex2.gui.CameraActivity;
import com.jalvebex.jalvebex2.gui.PropertyButtonContainer;
import com.jalvebex.jalvebex2.gui.PropertyDialogsTest;
import com.jalvebex.jalvebex2.mini.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CameraPresetsDialogTest {

    /** The presets dialog, as its (hidden) menu item opens it. */
    static CameraPresetsDialog presets(CameraActivity camera) {
        shadowOf(camera).clickMenuItem(R.id.mainMenuCameraPresets);
        idle();
        return (CameraPresetsDialog) camera.getSupportFragmentManager().findFragmentByTag("CameraPresetsDialog");
    }

    @After
    public void end() {
        closeAll(); // the session's threads end before tests in another sandbox use the stand-in
    }

    @Test
    public void aSavedPresetAppliedLaterSetsTheCameraBackToItsValues() throws Exception {
        CameraActivity camera = connect("nikon");
        presets(camera).getDialog().findViewById(R.id.cameraPresetsSaveButton).performClick();
        idle();
        ((EditText) ((FrameLayout) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0)).setText("Studio");
        tapDialogButton(DialogInterface.BUTTON_POSITIVE);

        PropertyButtonContainer shutter = camera.findViewById(R.id.shutterSpeedButton);
        PropertyDialogsTest.choose(camera, R.id.shutterSpeedButton, "1/500");
        // Waiting for the new text confirms the camera took 1/500 before the preset is applied.
        waitFor(() -> shutter.getText().toString().equals("1/500"));

        ListView list = presets(camera).presetsList;
        // The list holds one entry: the preset saved earlier in this test.
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        idle();
        tapDialogButton(DialogInterface.BUTTON_POSITIVE); // Apply Settings
        // 1/250 is the speed the test expects the preset to have saved, so seeing it again after
        // 1/500 shows the preset was applied.
        waitFor(() -> shutter.getText().toString().equals("1/250"));
    }
}
