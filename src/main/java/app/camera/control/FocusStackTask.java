/*
 * Worker thread that drives a complete focus stack. It moves the lens to the fragment's nearStep
 * and captures one frame there. It then repeats a settle delay, a lens step and a capture until
 * shotCount frames are taken, reporting progress through onStackProgress. State is shared with
 * FocusStackFragment through nearStep, farStep, currentStep and stackListener, and through the
 * static stackCancelled flag, which is checked between steps. The live-view lock is held from
 * before the first move until after the loop, and the run ends by showing a result message and
 * dismissing stackListener on the main looper.
 */
package app.camera.control;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.camera.tools.CameraUtils;
import app.camera.core.events.SequenceStartedEvent;
import app.ptp.jna.PtpLibrary;
import app.icon.render.CameraPrefs;
import app.draw.DrawHelper;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

public class FocusStackTask implements Runnable {
    public final int shotCount;
    public final FocusStackFragment stack;

    /**
     * The focus span is split into shotCount - 1 gaps; a single shot needs no step.
     */
    public FocusStackTask(FocusStackFragment fragment, int number) {
        stack = fragment;
        shotCount = number;
    }

    @Override
    public void run() {
        short response = 0;

        PtpLibrary lib = PtpLibrary.INSTANCE;

        // The absolute value is taken, and anything below 0.001 counts as no aperture; the run
        // then ends before the lens, the autoview setting or the lock is touched.
        double aperture = Math.abs(lib.PtpGenericInterface_ApertureValue());
        if (aperture < 0.001) {
            Timber.e("Failed to get aperture");
            CameraUtils.showErrorMessage("Failed to get camera aperture. Please ensure the camera is set to Manual or Aperture Priority mode.");
            return;
        }

        int totalSteps = stack.farStep - stack.nearStep;
        // Example: nearStep 100, farStep 400 and shotCount 4 give totalSteps 300 and increment
        // 100. Integer division drops the remainder, so with shotCount 8, 300 over 7 gaps gives 42
        // and the last frame falls 6 steps short of farStep. The sign is dropped here, and the
        // drive calls below always move toward lower step values.
        int increment = shotCount > 1 ? Math.abs(totalSteps) / (shotCount - 1) : 0;

        if (lib.PtpGenericInterface_IsFuji() > 0) {
            if (!CameraUtils.disableLiveViewOrMovie()) {
                Timber.e("Failed to toggle off Fuji live view");
                CameraUtils.showErrorMessage("Failed to toggle off live view");
            }
        }

        // The progress dialog is created on the main looper, and this thread continues without
        // waiting for it.
        new Handler(Looper.getMainLooper()).post(new ShowFocusStackDialogRunnable(stack, shotCount, stack));

        // Any autoview setting other than Off is switched to Off before capturing.
        String autoView = CameraPrefs.getAutoView();
        if (!autoView.equalsIgnoreCase("Off"))
            CameraPrefs.setAutoView("Off");

        CameraUtils.acquireLiveViewLock();

        float delayTime = CameraPrefs.getAdditionalDelayValue();
        // Delays under 3 seconds become 1 second, so values from 0 up to 2.9 all mean a 1 s pause,
        // while 3 or more is used as given; for example, 4.5 gives a 4500 ms pause.
        if (delayTime < 3)
            delayTime = 1;

        int focusIncrement = 1;
        // On cameras where IsCanon is positive, the focus-change increment preference rescales the
        // step. Setting 2 divides by 8 and setting 3 by 25, so an increment of 100 becomes 12 or
        // 4. An increment below the divisor becomes 0, and any other setting leaves the increment
        // unchanged.
        if (lib.PtpGenericInterface_IsCanon() > 0) {
            focusIncrement = CameraPrefs.getFocusChangeIncrement();
            if (focusIncrement == 2)
                increment /= 8;
            else if (focusIncrement == 3)
                increment /= 25;
        }

        short moveResponse;
        // The first move goes to nearStep. On IsFuji cameras it is an absolute setFocalDistance;
        // on other cameras it is a relative drive of nearStep minus currentStep, scaled for
        // IsCanon cameras in the same way as increment.
        if (lib.PtpGenericInterface_IsFuji() > 0) {
            moveResponse = FocusStackFragment.setFocalDistance(stack.nearStep);
        } else {
            int moveSteps = stack.nearStep - stack.currentStep;

            if (lib.PtpGenericInterface_IsCanon() > 0) {
                if (focusIncrement == 2)
                    moveSteps /= 8;
                else if (focusIncrement == 3)
                    moveSteps /= 25;
            }

            moveResponse = FocusStackFragment.driveFocusSteps(moveSteps);
        }

        // Labelled blocks stand in for flags: break stacking jumps to cleanup and keeps the
        // current response, while break capture falls through to set the response to -255.
        stacking:
        {
            // A failed initial move skips all capture and reports that move's own response.
            if (moveResponse != 0x2001) {
                response = moveResponse;
            } else if (!FocusStackFragment.stackCancelled) {

                if (CameraPrefs.getAutoView().equalsIgnoreCase("On")) {
                    CameraPrefs.setAutoView("Off");
                }

                EventBus.getDefault().post(new SequenceStartedEvent());

                capture:
                {
                    if (lib.PtpGenericInterface_IsCanon() > 0) {
                        // On IsCanon cameras, image review is disabled before the first shot; if
                        // that fails, capture is abandoned with response -255.
                        short reviewResponse = lib.PtpEosInterface_DisableImageReview();
                        if (reviewResponse != 0x2001) {
                            Timber.e("Failed to disable image review: 0x%X", reviewResponse);
                            CameraUtils.showResponseError("", "Failed to capture image", reviewResponse);
                            DrawHelper.postEmptyEvent(EventBus.getDefault());
                            break capture;
                        }
                    }

                    short shotResponse = lib.PtpGenericInterface_TakeAndWaitForShotToComplete();
                    if (shotResponse != 0x2001) {
                        Timber.e("Failed to capture during focus stack: 0x%X", shotResponse);
                        CameraUtils.showResponseError("", "Failed to capture image", shotResponse);
                        DrawHelper.postEmptyEvent(EventBus.getDefault());
                        break capture;
                    }

                    // Progress counts frames taken, so it reads 1 after the first shot and
                    // photoNum after each later shot, ending at shotCount.
                    stack.onStackProgress(1);

                    int photoNum = 1;
                    // A shotCount of 1 or less still takes the first frame, never enters the loop
                    // and ends with success.
                    while (photoNum < shotCount) {
                        Timber.d("mCurrentSteps (%d) > mFarStep (%d), shotCount = %d", stack.currentStep, stack.farStep, photoNum);

                        // Cancel is checked before and after the delay and again before each
                        // capture, so a cancel during a long pause takes effect without another
                        // lens move.
                        if (FocusStackFragment.stackCancelled) {
                            DrawHelper.postEmptyEvent(EventBus.getDefault());
                            break stacking;
                        }

                        SystemClock.sleep(Math.round(1000.0F * delayTime));

                        if (FocusStackFragment.stackCancelled) {
                            DrawHelper.postEmptyEvent(EventBus.getDefault());
                            break stacking;
                        }

                        short driveResponse;
                        while (true) {
                            if (lib.PtpGenericInterface_IsFuji() > 0) {
                                // On IsFuji cameras the target is absolute: with nearStep 100 and
                                // increment 100, the second frame (photoNum 1) goes to 0 and the
                                // third to -100, cast to short. Other cameras step relatively by
                                // -increment from wherever the lens currently is.
                                int focalDistance = stack.nearStep - (photoNum * increment);
                                driveResponse = FocusStackFragment.setFocalDistance((short) focalDistance);
                            } else {
                                driveResponse = FocusStackFragment.driveFocusSteps(-increment);
                            }

                            // Only 0x2019 repeats the drive, with no cap on attempts; every other
                            // response leaves the retry loop for the checks below.
                            if (driveResponse != 0x2019) {
                                break;
                            }

                            // sleep 1/2 second, then try again
                            SystemClock.sleep(500);
                        }

                        // -24564 ends the stack with that response but shows no drive error here;
                        // the only message is the final failure message.
                        if (driveResponse == -24564) {
                            DrawHelper.postEmptyEvent(EventBus.getDefault());
                            response = driveResponse;
                            break stacking;
                        }

                        if (driveResponse != 0x2001) {
                            Timber.e("Failed to drive lens: %d, %d (%d)", 1, increment, driveResponse);
                            CameraUtils.showResponseError("", "Failed to adjust focus", driveResponse);
                            DrawHelper.postEmptyEvent(EventBus.getDefault());
                            response = driveResponse;
                            break stacking;
                        }

                        // The fragment may be detached, so the UI update is skipped when
                        // getActivity returns null.
                        if (stack.getActivity() != null) {
                            stack.getActivity().runOnUiThread(new FocusStackStartRunnable(stack));
                        }

                        if (FocusStackFragment.stackCancelled) {
                            DrawHelper.postEmptyEvent(EventBus.getDefault());
                            break stacking;
                        }

                        // A failure on a later capture breaks capture, so the response becomes
                        // -255 rather than the shot's own code.
                        shotResponse = lib.PtpGenericInterface_TakeAndWaitForShotToComplete();
                        if (shotResponse != 0x2001) {
                            Timber.e("Failed to capture during focus stack: 0x%X", shotResponse);
                            CameraUtils.showResponseError("", "Failed to capture image.", shotResponse);
                            DrawHelper.postEmptyEvent(EventBus.getDefault());
                            break capture;
                        }

                        photoNum++;
                        stack.onStackProgress(photoNum);
                    }

                    // Reached only after all frames are taken.
                    DrawHelper.postEmptyEvent(EventBus.getDefault());
                    response = 0x2001;
                    break stacking;
                }

                response = -255;
            }
        }

        // The lock is released on every path that got past the aperture check, since each break
        // lands above this line.
        CameraUtils.liveViewLock.release();

        // Cancellation takes precedence over any response, so a cancel after a failure still shows
        // only the cancel warning.
        if (FocusStackFragment.stackCancelled) {
            CameraUtils.showWarning(null, "Focus stacking cancelled");
        } else if (response != 0x2001) {
            CameraUtils.showResponseError("", "Failed to complete focus stacking.", response);
        } else {
            CameraUtils.showMessage("Successfully completed focus stacking.");
        }

        // Dismissal runs on the main looper, and clearing stackListener afterwards makes a
        // repeated post skip it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (stack.stackListener != null) {
                    stack.stackListener.dismiss();
                    stack.stackListener = null;
                }
            }
        });
    }
}
