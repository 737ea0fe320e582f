package app.camera.control;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvebex.jalvebex2.gui.CameraFragment;
import com.jalvebex.jalvebex2.mini.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The focus tab: the stepped stack between two focus points, the classic stack run by the box, and the test shot's focal length. */
@RunWith(RobolectricTestRunner.class)
public class FocusStackTest {
    CameraFragment camera;

    FocusStackFragment open(String maker) throws Exception {
        camera = (CameraFragment) connect(maker).getSupportFragmentManager().findFragmentById(R.id.cameraFragment);
        FocusStackFragment.savedState = null; // filled by an earlier test's tab as its screen closed
        view(R.id.focusStackButton).performClick();
        idle();
        return (FocusStackFragment) camera.getChildFragmentManager().findFragmentById(R.id.tabLayoutFocusSmall);
    }

    View view(int id) {
        return camera.getView().getRootView().findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    @Test
    public void steppedStackShootsEachFrameBetweenTheFocusPoints() throws Exception {
        FocusStackFragment stacker = open("nikon");
        view(R.id.liveViewToggleButton).performClick();
        waitFor(() -> view(R.id.focusDisabledTextView).getVisibility() == View.GONE);
        view(R.id.setStartFocusPointButton).performClick();
        idle();
        tapDialogButton(BUTTON_POSITIVE); // the instructions
        for (int step = -3; step >= -6; step -= 3) {
            view(R.id.largeFartherFocusChangeImageButton).performClick();
            int at = step;
            waitFor(() -> stacker.currentStep == at);
        }
        view(R.id.setEndFocusPointButton).performClick();
        idle();
        ((EditText) view(R.id.focusNumShotsEditText)).setText("");
        view(R.id.startFocusStackingButton).performClick();
        idle();
        assertTrue(dialogText().contains("Please enter a valid number of shots."));
        assertNull(stacker.stackListener);
        ((EditText) view(R.id.focusNumShotsEditText)).setText("3");
        view(R.id.startFocusStackingButton).performClick();
        // The host's clock does not wait in the stack's pauses, so it may end in a moment: the looper runs task by task until the dialog is made.
        while (stacker.stackListener == null) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(1);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
        FocusStackDialog dialog = stacker.stackListener;
        waitFor(() -> stacker.stackListener == null);
        assertEquals("Completed 3 of 3 shots", dialog.messageTextView.getText().toString());
        waitFor(() -> dialogText().contains("Successfully completed focus stacking."));
        waitFor(() -> TimerHdrTest.strip(camera).equals("DSC_0005.JPG DSC_0006.JPG DSC_0007.JPG"));
    }

    @Test
    public void cancelEndsTheClassicStack() throws Exception {
        preference(R.string.PREF_CLASSIC_FOCUS_STACK, true);
        FocusStackFragment stacker = open("canon");
        ((EditText) view(R.id.classicNumShotsEditText)).setText("5");
        view(R.id.startClassicFocusStackingButton).performClick();
        waitFor(() -> stacker.stackListener != null && stacker.stackListener.messageTextView != null);
        FocusStackDialog dialog = stacker.stackListener;
        waitFor(() -> dialog.messageTextView.getText().toString().equals("Completed 1 of 5 shots"));
        dialog.getDialog().findViewById(R.id.focusStackFeedbackCancelButton).performClick();
        assertEquals("Cancelling Focus Stack...", dialog.messageTextView.getText().toString());
        waitFor(() -> stacker.stackListener == null);
        waitFor(() -> dialogText().contains("Focus stacking cancelled"));
        Thread.sleep(2000); // the rest of the stack's frames would have come by now
        idle();
        assertEquals("IMG_0005.JPG", TimerHdrTest.strip(camera));
    }

    @Test
    public void testShotGivesTheFocalLength() throws Exception {
        open("canon");
        assertEquals("Test Shot", text(R.id.startFocusStackingButton));
        view(R.id.startFocusStackingButton).performClick();
        waitFor(() -> text(R.id.startFocusStackingButton).equals("Start"));
        assertEquals("50", text(R.id.focusFocalLengthEditText));
        assertEquals("", TimerHdrTest.strip(camera)); // the test shot is only read (and deleted), never shown
    }
}
