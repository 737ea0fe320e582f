package app.camera.control;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.exifinterface.media.ExifInterface;

import app.camera.tools.CameraUtils;

import com.jalvebex.jalvebex2.gui.CameraActivity;
import com.jalvebex.jalvebex2.gui.CameraFragment;
import com.jalvebex.jalvebex2.gui.PropertyButtonContainer;
import com.jalvebex.jalvebex2.gui.PropertyDialogsTest;
import com.jalvebex.jalvebex2.mini.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The timer tab's time-lapse and the HDR tab's brackets: the box runs them, the feedback dialogs follow, the shots reach the strip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text is measured as drawn
public class TimerHdrTest {
    CameraFragment camera;

    void open(int tabButton) throws Exception {
        camera = (CameraFragment) connect("nikon").getSupportFragmentManager().findFragmentById(R.id.cameraFragment);
        // The tabs keep their settings in static bundles, which an earlier test's screens filled as they closed.
        TimerTabFragment.savedState = null;
        HdrFragment.savedState = null;
        camera.getView().getRootView().findViewById(tabButton).performClick();
        idle();
    }

    View view(int id) {
        return camera.getView().findViewById(id);
    }

    /** The file names in the camera screen's thumbnail strip, in order. */
    public static String strip(CameraFragment camera) {
        StringBuilder names = new StringBuilder();
        camera.thumbnailAdapter.items.forEach(item -> names.append(item.first.getFileName()).append(' '));
        return names.toString().trim();
    }

    /** The dialog is wide enough for the text, which shows in full. */
    static boolean whole(TextView text) {
        return text.getPaint().measureText(text.getText().toString()) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight();
    }

    /** A duration of the timer tab (e.g. the interval) tapped, its seconds wheel turned to 1 as a finger (or d-pad) turns it, OK. */
    void pickOneSecond(int layout) throws Exception {
        view(layout).performClick();
        idle();
        DurationPickerDialogFragment picker = (DurationPickerDialogFragment) camera.getChildFragmentManager()
                .findFragmentById(R.id.tabLayoutBottomLeft).getChildFragmentManager().findFragmentByTag("DurationPickerFragment");
        NumberPicker seconds = picker.getDialog().findViewById(R.id.durationPickerSecondsPicker);
        seconds.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        waitFor(() -> { // the wheel turns as the screen draws its frames
            picker.getDialog().getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
            return seconds.getValue() == 1;
        });
        picker.getDialog().findViewById(R.id.durationPickerOkButton).performClick();
        idle();
    }

    /** The timer tab: the interval turned to 1 s, the count typed, Start and its prompts. */
    TimerFeedbackDialogFragment startTimeLapse(String shots) throws Exception {
        open(R.id.timerButton);
        pickOneSecond(R.id.timerIntervalLayout);
        ((EditText) view(R.id.timerNumShotsEditText)).setText(shots);
        view(R.id.timerStartButton).performClick();
        idle();
        assertTrue(dialogText().contains("Camera is set to auto focus"));
        tapDialogButton(BUTTON_POSITIVE);
        assertTrue(dialogText().contains("ShutterLink will take " + shots + " shot(s) with a 00:01 delay between each shot."));
        tapDialogButton(BUTTON_POSITIVE);
        waitFor(() -> camera.timerFeedbackDialog != null && camera.timerFeedbackDialog.counterText != null);
        return camera.timerFeedbackDialog;
    }

    @Test
    public void timeLapseRunsToCompletion() throws Exception {
        TimerFeedbackDialogFragment dialog = startTimeLapse("3");
        waitFor(() -> dialog.counterText.getText().toString().equals("1 of 3 shots"));
        waitFor(() -> camera.timerFeedbackDialog == null);
        assertEquals("3 of 3 shots", dialog.counterText.getText().toString());
        assertEquals(3, dialog.progressBar.getProgress());
        waitFor(() -> strip(camera).equals("DSC_0005.JPG DSC_0006.JPG DSC_0007.JPG"));
    }

    @Test
    public void cancelStopsTheTimeLapse() throws Exception {
        TimerFeedbackDialogFragment dialog = startTimeLapse("3");
        waitFor(() -> dialog.counterText.getText().toString().equals("1 of 3 shots"));
        dialog.getDialog().findViewById(R.id.timerFeedbackCancelButton).performClick();
        waitFor(() -> camera.timerFeedbackDialog == null);
        Thread.sleep(2500); // the two shots left would have come by now
        idle();
        assertEquals("Cancelling Timer...", dialog.counterText.getText().toString());
        assertTrue(whole(dialog.counterText));
        assertEquals("DSC_0005.JPG", strip(camera));
    }

    @Test
    public void bulbTimeLapseConfirmationGivesItsInitialDelay() throws Exception {
        open(R.id.timerButton);
        CameraActivity activity = (CameraActivity) camera.getActivity();
        PropertyDialogsTest.choose(activity, R.id.shutterSpeedButton, "Bulb");
        waitFor(() -> ((PropertyButtonContainer) activity.findViewById(R.id.shutterSpeedButton)).getText().toString().equals("Bulb"));
        pickOneSecond(R.id.timerInitialDelayLayout); // the bulb shot's own delay stays 00:00
        pickOneSecond(R.id.timerBulbDurationLayout);
        ((EditText) view(R.id.timerNumShotsEditText)).setText("1");
        view(R.id.timerStartButton).performClick();
        idle();
        tapDialogButton(BUTTON_POSITIVE); // auto focus
        assertTrue(dialogText(), dialogText().contains("After an initial delay of 00:01, ShutterLink will take 1 bulb shot(s) with a shutter duration of 00:01.0"));
    }

    @Test
    public void hdrTakesOneImagePerBracketAtItsExposure() throws Exception {
        preference(R.string.PREF_ADDITIONAL_DELAY_VALUE, "0.5"); // the settings' pause after each shot: time to follow the dialog
        open(R.id.hdrButton);
        ((Spinner) view(R.id.hdrNumShotsSpinner)).setSelection(1);
        idle();
        assertEquals("1/125", ((TextView) view(R.id.hdrStartValueTextView)).getText().toString());
        assertEquals("1/500", ((TextView) view(R.id.hdrEndValueTextView)).getText().toString());
        view(R.id.hdrStartButton).performClick();
        waitFor(() -> camera.focusStackFeedbackDialog != null);
        FocusStackDialog dialog = camera.focusStackFeedbackDialog;
        waitFor(() -> camera.focusStackFeedbackDialog == null);
        assertEquals("Performing HDR...", dialog.titleTextView.getText().toString());
        assertEquals("Completed 3 of 3 shots", dialog.messageTextView.getText().toString());
        assertTrue(whole(dialog.titleTextView) && whole(dialog.messageTextView));
        waitFor(() -> strip(camera).equals("DSC_0005.JPG DSC_0006.JPG DSC_0007.JPG"));
        // A tap on each thumbnail shows (and so downloads) its image: each carries its bracket's exposure.
        String[] exposures = {"0.008", "0.004", "0.002"};
        for (int i = 0; i < 3; i++) {
            tap(camera.thumbnailStrip.getChildAt(i), 1);
            File image = new File(CameraUtils.getCacheDirectory(true), "DSC_000" + (5 + i) + ".JPG");
            waitFor(image::exists);
            assertEquals(exposures[i], new ExifInterface(image.getPath()).getAttribute(ExifInterface.TAG_EXPOSURE_TIME));
        }
    }
}
