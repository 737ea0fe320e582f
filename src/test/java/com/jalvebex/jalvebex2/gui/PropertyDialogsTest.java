/*
 * Drives the camera screen's setting dialogs by clicks, touches and drawn frames, then checks what
 * the camera answers, either as the text on a property button or as a value read back through
 * CameraProperty. Each test begins with connect(), which writes a fresh camera setup and closes
 * whatever the previous test left open. Grid settings go through choose(), the horizontal pickers
 * through stepRight(), and shown() reads a button's text. Checks on size and pixels need real
 * drawing, so one test switches to native graphics.
 */
package com.jalvebex.jalvebex2.gui;

import static com.jalvebex.jalvebex2.CameraTestSupport.closeAll;
import static com.jalvebex.jalvebex2.CameraTestSupport.connect;
import static com.jalvebex.jalvebex2.CameraTestSupport.dialogText;
import static com.jalvebex.jalvebex2.CameraTestSupport.dialogView;
import static com.jalvebex.jalvebex2.CameraTestSupport.idle;
import static com.jalvebex.jalvebex2.CameraTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import app.ptp.model.CameraProperty;

import com.jalvebex.jalvebex2.CameraTestSupport;
import com.jalvebex.jalvebex2.mini.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Camera settings changed through their dialogs on the camera screen, as the stand-in camera answers. */
@RunWith(RobolectricTestRunner.class)
public class PropertyDialogsTest {

    @After
    public void end() {
        // Runs after each test, so the live view loop and the activities a test opened do not keep
        // running into the next test class.
        closeAll();
    }

    /** Taps the property's button and, in the grid that opens (each cell showing its value), the value of that name. */
    public static void choose(CameraActivity camera, int button, String value) throws InterruptedException {
        ((PropertyButtonContainer) camera.findViewById(button)).button.performClick();
        idle();
        GridView grid = dialogView(R.id.propertyGridView);
        List<PropertyButtonContainer> cells = new ArrayList<>();
        // getView(i, null, grid) builds a new cell for each item rather than taking the grid's
        // children, so every value gets a cell even if the grid has not laid it out.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            cells.add((PropertyButtonContainer) grid.getAdapter().getView(i, null, grid));
        }
        // Cells fill in their values asynchronously, so a click made before every cell shows a
        // value could land on an empty cell.
        waitFor(() -> cells.stream().allMatch(CameraTestSupport::showsValue));
        for (int i = 0; i < cells.size(); i++) {
            // The match is on the adapter's item, which must be the value's name; with no match
            // nothing is clicked, and choose() returns without failing.
            if (value.equals(grid.getAdapter().getItem(i))) {
                cells.get(i).button.performClick();
            }
        }
        idle();
    }

    /** Taps right of a HorizontalPicker's centre: it scrolls one item on as frames are drawn, then sends the value. */
    static void stepRight(View picker, BooleanSupplier done) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // At 0.7 of the width the tap lands right of centre, and a 50 ms press reads as a tap
        // rather than a drag.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, picker.getWidth() * 0.7f, 5, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, picker.getWidth() * 0.7f, 5, 0));
        View window = picker.getRootView();
        Bitmap frame = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The picker only scrolls while frames are drawn, so each poll draws the whole window.
        // Without this, done would stay false and waitFor would fail after its 10 s.
        waitFor(() -> {
            window.draw(new Canvas(frame));
            return done.getAsBoolean();
        });
    }

    static String shown(CameraActivity camera, int button) {
        return ((PropertyButtonContainer) camera.findViewById(button)).getText().toString();
    }

    @Test
    public void aValuePickedInTheGridIsSetAndShownOnTheButton() throws Exception {
        CameraActivity camera = connect("nikon");
        choose(camera, R.id.shutterSpeedButton, "1/500");
        waitFor(() -> shown(camera, R.id.shutterSpeedButton).equals("1/500"));
    }

    @Test
    public void aBusyCameraRefusesTheSetWithItsMessageAndTheButtonKeepsItsValue() throws Exception {
        // The extra "busy=1" line goes into the camera's settings, so the camera refuses the set.
        CameraActivity camera = connect("nikon", "busy=1");
        choose(camera, R.id.shutterSpeedButton, "1/500");
        waitFor(() -> dialogText().contains("Failed to set Shutter Speed The camera is busy (0x2019)."));
        // 1/250 is the value the button showed before the refused set.
        assertEquals("1/250", shown(camera, R.id.shutterSpeedButton));
    }

    @Test
    public void theImageFormatDialogAddsRawToTheJpg() throws Exception {
        CameraActivity camera = connect("nikon");
        assertEquals("JPG Fine", shown(camera, R.id.imageFormatButton));
        ((PropertyButtonContainer) camera.findViewById(R.id.imageFormatButton)).button.performClick();
        idle();
        // Raw choices come from a second grid, and index 1 is added to the current "JPG Fine".
        GridView raw = dialogView(R.id.propertyGrid2GridView);
        raw.getAdapter().getView(1, null, raw).performClick(); // None, RAW, RAW S
        waitFor(() -> shown(camera, R.id.imageFormatButton).equals("RAW+JPG Fine"));
    }

    @Test
    public void exposureCompensationAndBracketingPickedInTheDialogShowOnThePanel() throws Exception {
        CameraActivity camera = connect("nikon");
        ExposureCompensationFragment panel = ((PropertiesFragment) camera.cameraFragment.getChildFragmentManager()
                .findFragmentByTag("PropertiesFragment")).exposureCompensationFragment;
        camera.findViewById(R.id.exposureCompensationButton).performClick();
        idle();
        // The dialog's custom view holds one layout, whose children 0 and 1 are the compensation
        // picker and the bracketing picker.
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialogView(R.id.custom)).getChildAt(0);
        // One step right is read as a third of a stop; the 0.01 tolerance absorbs float error in
        // 1/3f.
        stepRight(pickers.getChildAt(0), () -> Math.abs(panel.exposureView.centerExposure - 1 / 3f) < 0.01);
        stepRight(pickers.getChildAt(1), () -> panel.bracketValues.size() == 3);
        // The compensation of 1/3 shows on the property with one decimal, as "+0.3".
        assertEquals("+0.3", CameraProperty.getSingleProperty(CameraProperty.getExposureCompensationPropertyCode()).valueName);
    }

    @Test
    public void nikonsAutoIsoShowsOnTheIsoButtonAndItsSwitchTurnsItOff() throws Exception {
        CameraActivity camera = connect("nikon");
        PropertyButtonContainer iso = camera.findViewById(R.id.isoButton);
        choose(camera, R.id.isoButton, "Auto");
        // Picking Auto changes the button's property to another code, not just its value; the
        // later wait checks for the return to the ISO code.
        waitFor(() -> iso.getProperty().propertyCode == 53429);
        iso.button.performClick();
        idle();
        Switch autoIso = dialogView(R.id.propertySwitchSwitch);
        // The dialog opened from the Auto state shows a switch that starts checked.
        assertTrue(autoIso.isChecked());
        autoIso.performClick();
        // Turning the switch off puts the plain ISO property back on the button, with 400 as its
        // value.
        waitFor(() -> iso.getProperty().propertyCode == CameraProperty.getIsoPropertyCode() && iso.getText().toString().equals("400"));
    }

    @Test
    public void whiteBalanceTemperatureAndBurstCountOpenTheirFollowUpDialogs() throws Exception {
        CameraActivity camera = connect("nikon");
        choose(camera, R.id.whiteBalanceButton, "Color Temperature");
        SeekBar temperature = dialogView(R.id.colorTemperatureSeekBar);
        // Setting the seek bar to its maximum should give 10000 K.
        temperature.setProgress(temperature.getMax());
        waitFor(() -> CameraProperty.getSingleProperty(0xD01E).valueName.equals("10000K"));
        // The property's name is "10000K", while the dialog writes "10000 K" with a space; both
        // forms are checked.
        assertTrue(dialogText().contains("10000 K"));

        choose(camera, R.id.driveModeButton, "Continuous H");
        NumberPicker burst = dialogView(R.id.numberPickerNumberPicker);
        burst.setValue(5);
        dialogView(R.id.numberPickerSetButton).performClick();
        waitFor(() -> CameraProperty.getSingleProperty(0x5018).intValue == 5);
        // Setting the burst count through the number picker leaves the drive mode at Continuous H.
        assertEquals("Continuous H", ((PropertyButtonContainer) camera.findViewById(R.id.driveModeButton)).getProperty().valueName);
        choose(camera, R.id.driveModeButton, "Self-timer");
        PropertyButtonContainer drive = camera.findViewById(R.id.driveModeButton);
        // showsValue is also checked, so the button has drawn Self-timer as text or an icon, not
        // only stored it.
        waitFor(() -> drive.getProperty().valueName.equals("Self-timer") && CameraTestSupport.showsValue(drive));
    }

    @Test
    public void aRotationClosesTheTemperatureAndCompensationDialogsInsteadOfCrashing() throws Exception {
        CameraActivity camera = connect("nikon");
        choose(camera, R.id.whiteBalanceButton, "Color Temperature");
        // rotate() recreates the activity from saved state; the temperature dialog must be gone,
        // not rebuilt without its property.
        camera = (CameraActivity) CameraTestSupport.rotate();
        assertNull(dialogView(R.id.colorTemperatureSeekBar));
        camera.findViewById(R.id.exposureCompensationButton).performClick();
        idle();
        assertNotNull(dialogView(R.id.custom));
        CameraTestSupport.rotate();
        // PropertyAdapterFragment's onCreateDialog, given saved state, dismisses itself, so no
        // custom view is left showing.
        assertNull(dialogView(R.id.custom));
    }

    /** A picker's drawing (its own canvas, as the window gives it) has light pixels: its text reads on the dark dialog. */
    static boolean readable(View picker) {
        Bitmap drawn = Bitmap.createBitmap(picker.getWidth(), picker.getHeight(), Bitmap.Config.ARGB_8888);
        // Dark grey stands in for the dialog's background; its luminance is far below 0.8, so only
        // the picker's own drawing can pass the check.
        drawn.eraseColor(Color.DKGRAY);
        picker.draw(new Canvas(drawn));
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                // One light pixel is enough, so dark text on the grey fails and light text passes.
                if (Color.luminance(drawn.getPixel(x, y)) > 0.8f) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSettingDialogsShowEveryControlWhole() throws Exception {
        CameraActivity camera = connect("nikon");
        ((PropertyButtonContainer) camera.findViewById(R.id.whiteBalanceButton)).button.performClick();
        idle();
        GridView grid = dialogView(R.id.propertyGridView);
        // A child for every item means the grid laid out all its cells.
        assertEquals(grid.getAdapter().getCount(), grid.getChildCount());
        // The last cell's bottom inside the grid means no row is cut off.
        assertTrue(grid.getChildAt(grid.getChildCount() - 1).getBottom() <= grid.getHeight());
        choose(camera, R.id.whiteBalanceButton, "Color Temperature");
        SeekBar temperature = dialogView(R.id.colorTemperatureSeekBar);
        assertTrue(temperature.getWidth() > camera.getWindow().getDecorView().getWidth() / 2);

        choose(camera, R.id.driveModeButton, "Continuous L");
        for (int button : new int[] {R.id.numberPickerCancelButton, R.id.numberPickerSetButton}) {
            TextView shown = dialogView(button);
            // A button with zero width, or with its label wrapped onto two lines, would fail here.
            assertTrue(shown.getWidth() > 0 && shown.getLineCount() == 1);
        }
        // Cancel closes the burst dialog, so the compensation dialog opens next with nothing left
        // on top of it.
        dialogView(R.id.numberPickerCancelButton).performClick();
        idle();

        camera.findViewById(R.id.exposureCompensationButton).performClick();
        idle();
        ViewGroup pickers = (ViewGroup) ((ViewGroup) dialogView(R.id.custom)).getChildAt(0);
        assertTrue(readable(pickers.getChildAt(0)) && readable(pickers.getChildAt(1)));
    }

    @Test
    public void sonyStepsItsApertureUpInTheUpDownDialog() throws Exception {
        CameraActivity camera = connect("sony");
        assertEquals("f/5.6", shown(camera, R.id.apertureButton));
        ((PropertyButtonContainer) camera.findViewById(R.id.apertureButton)).button.performClick();
        idle();
        dialogView(R.id.propertyUpDownUpButton).performClick();
        // One press of Up takes the aperture from f/5.6 to f/8.0, as the Sony camera answers.
        waitFor(() -> shown(camera, R.id.apertureButton).equals("f/8.0"));
    }
}
