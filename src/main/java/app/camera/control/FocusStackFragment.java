/*
 * Runs the focus-stacking screen: arrow buttons drive the lens, start and end points are marked, a
 * step size and shot count are derived from aperture and focal length, and a stack or classic
 * stack is launched on its own thread. Lens moves run as MessageTasks whose drive helpers post a
 * ShortIntPair on EventBus, and onEvent(ShortIntPair) then updates currentStep, which
 * updateStepText and recalculateShots read. Short.MAX_VALUE marks an unset point, and
 * updateButtons derives startPointSet and endPointSet from nearStep and farStep. Subscriptions
 * live between onResume and onPause, and the static savedState and stackCancelled carry state
 * across view rebuilds and between the dialog, the workers and this fragment.
 */
package app.camera.control;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.icon.render.CameraPrefs;
import app.icon.render.IconRenderer2;
import app.icon.render.MessageTask;
import app.messages.BooleanHolderJ;
import app.messages.CameraHolderA;
import app.messages.CameraHolderB;
import app.messages.EmptyMessageW;
import app.messages.FocusState;
import app.messages.FragmentHolder;
import app.messages.IntMessage;
import app.messages.ShortIntPair;
import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import androidx.preference.PreferenceManager;
import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import timber.log.Timber;

import java.nio.ShortBuffer;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;
import androidx.appcompat.app.AlertDialog;

public class FocusStackFragment extends Fragment implements View.OnClickListener {
    /**
     * Lens position in drive units. On non-Fuji bodies it is relative to the last point reset and
     * moves only through ShortIntPair events. On Fuji it is the absolute position the camera
     * reported.
     */
    public short currentStep;
    /**
     * Start point in the same units as currentStep, or Short.MAX_VALUE when unset. Each point
     * press clears the other point unless nearStep ends up greater than farStep, so a valid pair
     * has the start above the end.
     */
    public short nearStep;
    /**
     * Written only inside updateButtons, from nearStep and farStep, so it lags a click until that
     * posted update runs.
     */
    public boolean startPointSet;
    public short farStep;
    public boolean endPointSet;
    /**
     * Focal length in whole units, typed or filled from CRApplication.instance.selectedIndex. A
     * value of 0 means unknown and makes updateStartButton offer a test shot on Canon and Sony.
     */
    public int customFocalLength;
    public ImageButton advancedToggleButton;
    public boolean advancedVisible;
    public RelativeLayout advancedLayout;
    public TextView stepsTextView;
    /**
     * Denominator shown by onStackProgress; the dialog receives it together with each completed
     * count.
     */
    public int stackTotal;
    /**
     * Receives progress in onStackProgress. It can be null, and then only disabledTextView gets
     * the text.
     */
    public FocusStackDialog stackListener;
    public Button startButton;
    /**
     * Loaded from the instructions preference in onCreateView and cleared once the dialog is
     * shown, so at most one reminder appears per view.
     */
    public boolean showInstructions;
    public EditText focalLengthEdit;
    public EditText adjustmentFactorEdit;
    public EditText numShotsEdit;
    public EditText stepSizeEdit;
    public TextView disabledTextView;
    public ConstraintLayout stackLayout;
    public ConstraintLayout classicLayout;
    public Spinner classicStepSpinner;
    public EditText classicNumShotsEdit;
    /**
     * Static, so a snapshot taken in onDestroyView or onSaveInstanceState outlives this instance.
     * onCreateView consumes it and sets it back to null.
     */
    public static Bundle savedState;
    /**
     * Static and shared: FocusStackDialog sets it on cancel, and both start paths clear it just
     * before launching a worker thread.
     */
    public static boolean stackCancelled;
    public ImageButton largeCloserButton;
    public ImageButton mediumCloserButton;
    public ImageButton smallCloserButton;
    public ImageButton largeFartherButton;
    public ImageButton mediumFartherButton;
    public ImageButton smallFartherButton;
    public Button gotoOneButton;
    public Button gotoTwoButton;
    public Button setStartPointButton;
    public Button setEndPointButton;
    public TextView stackDisabledTextView;
    public TextView classicDisabledTextView;

    /**
     * Moves the lens to an absolute position through setFocalDistance; moveToPoint uses it on Fuji
     * only.
     */
    public static class FocusMoveTask extends MessageTask<Void, Void, Pair<Short, Boolean>> {
        public final short step;

        public FocusMoveTask(short step) {
            super();
            this.step = step;
        }

        @Override
        public Pair<Short, Boolean> doInBackground(Void... params) {
            // The live-view lock is held for the whole drive and released in onPostExecute, so
            // live view is not used while the lens is moving.
            CameraUtils.acquireLiveViewLock();

            // The second element of the pair is unused and always null.
            return new Pair<>(setFocalDistance(step), null);
        }

        @Override
        public void onPostExecute(Pair<Short, Boolean> result) {
            hideProgress();
            CameraUtils.liveViewLock.release();
        }
    }

    /**
     * Drives the lens by a relative number of units through driveFocusSteps; driveLens uses it
     * outside classic mode.
     */
    public static class FocusDriveTask extends MessageTask<Void, Void, Pair<Short, Boolean>> {
        public final short step;

        public FocusDriveTask(short step) {
            super();
            this.step = step;
        }

        @Override
        public Pair<Short, Boolean> doInBackground(Void... params) {
            // Same lock pairing as FocusMoveTask: this acquire must be matched by the release in
            // onPostExecute.
            CameraUtils.acquireLiveViewLock();
            return new Pair<>(driveFocusSteps(step), null);
        }

        @Override
        public void onPostExecute(Pair<Short, Boolean> result) {
            hideProgress();
            CameraUtils.liveViewLock.release();
        }
    }

    /**
     * Sends one packaged focus change and publishes the outcome as a ShortIntPair, so the returned
     * value and the UI update take separate paths. On Canon with increment 2, a step of -3 sends
     * direction -2 with a count of 3. The return value is the drive status, or on Fuji the status
     * of the position read.
     */
    public static short driveFocusSteps(int step) {
        // A step of 0 counts as positive, so a zero drive still sends direction +1 with a count of
        // 0.
        int sign = (step < 0) ? -1 : 1;
        int direction = sign;

        // Canon scales the direction value by the increment preference, while the count sent is
        // always the absolute step. Other bodies send plus or minus 1 as the direction.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
            direction = CameraPrefs.getFocusChangeIncrement() * sign;
        }

        short stepsDriven = PtpLibrary.INSTANCE.Comms_SendPackagedFocusChange(direction, (short) Math.abs(step));

        // Fuji reads back the absolute focus position after driving. That reading, not the
        // requested delta, is what gets reported, and its read status replaces the drive status.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
            // A one-element buffer receives the position written by the library, and focus.get()
            // reads index 0.
            ShortBuffer focus = ShortBuffer.allocate(1);
            stepsDriven = PtpLibrary.INSTANCE.PtpFujiInterface_GetFocusPosition(focus, (byte)1);
            // 8193 is 0x2001, the same success value ExposureController checks. On a failed read
            // nothing is posted, so currentStep stays where it was.
            if (stepsDriven == 8193) {
                EventBus.getDefault().post(new ShortIntPair((short) 8193, focus.get()));
            }
        } else {
            // The pair carries the response code first and the signed step second, which matches
            // how onEvent(ShortIntPair) reads it.
            EventBus.getDefault().post(new ShortIntPair(stepsDriven, Math.abs(step) * sign));
        }

        return stepsDriven;
    }

    /**
     * Asks the camera for an absolute lens position and always posts one ShortIntPair. A failed
     * set posts its failure code with the requested step, which onEvent turns into an error
     * message.
     */
    public static short setFocalDistance(short step) {
        short stepsDriven = PtpLibrary.INSTANCE.PtpFujiInterface_SetFocalDistance(step);
        int newStep = step;

        // If reading the position back fails, the requested target is reported as the new
        // position.
        if (stepsDriven == 8193) {
            ShortBuffer focus = ShortBuffer.allocate(1);
            stepsDriven = PtpLibrary.INSTANCE.PtpFujiInterface_GetFocusPosition(focus, (byte)1);
            // Only a successful read-back replaces the reported target with the camera's actual
            // position.
            if (stepsDriven == 8193) {
                newStep = focus.get();
            }
        }

        EventBus.getDefault().post(new ShortIntPair(stepsDriven, newStep));

        return stepsDriven;
    }

    /**
     * Routes every button on the screen by view id. The point buttons change nearStep or farStep
     * first and then call updateButtons, which settles the set flags and the labels.
     */
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.showAdvancedFocusStackingButton) {
            advancedVisible = !advancedVisible;

            if (advancedVisible) {
                advancedLayout.setVisibility(View.VISIBLE);
            } else {
                advancedLayout.setVisibility(View.GONE);
            }

            updatePreview();
        } else if (v.getId() == R.id.largeFartherFocusChangeImageButton || v.getId() == R.id.mediumFartherFocusChangeImageButton ||
                v.getId() == R.id.smallFartherFocusChangeImageButton || v.getId() == R.id.largeCloserFocusChangeImageButton ||
                v.getId() == R.id.mediumCloserFocusChangeImageButton || v.getId() == R.id.smallCloserFocusChangeImageButton) {
            // The tag is the Integer set in onCreateView: 1 to 3 for closer and -1 to -3 for
            // farther.
            this.driveLens((Integer) v.getTag(), true);
        } else if (v.getId() == R.id.setStartFocusPointButton) {

            // The start point is being cleared
            if (startPointSet) {
                // Clearing only sets the sentinel; updateButtons then turns startPointSet off and
                // relabels the button.
                nearStep = Short.MAX_VALUE;
            } else {

                // Fuji reports absolute lens positions, so the start is read from the camera
                // instead of being rebased to 0. The other point is left as it is.
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
                    // If the property read fails, the click returns before updateButtons, so
                    // labels and points stay as they were.
                    CameraProperty prop = CameraProperty.getSingleProperty(53617);

                    if (prop == null) {
                        Timber.e("Failed to get focus position");
                        return;
                    }

                    nearStep = (short) prop.intValue;
                } else {
                    // Since we're setting the start point, if the end point is set, we must
                    // re-adjust its mark
                    if (farStep != Short.MAX_VALUE) {
                        // On non-Fuji bodies positions are relative to the start point. Setting a
                        // new start shifts the end mark by the same amount. With current -150 and
                        // far -400, far becomes -250 before near and current reset to 0.
                        farStep -= currentStep;
                    }

                    // And reset the start point to the current location
                    nearStep = currentStep = 0;
                }

                // If the end point is beyond the start point, it needs to be reset
                if (nearStep <= farStep) {
                    // Non-Fuji example: the start is now 0, so any end at 0 or above, such as 120
                    // after driving closer, is cleared, and only an end below the start survives.
                    // An already unset end also meets the test and stays unset.
                    farStep = Short.MAX_VALUE;
                }

                if (showInstructions) {
                    showInstructionsDialog();
                }
            }

            updateButtons(setStartPointButton);
        } else if (v.getId() == R.id.setEndFocusPointButton) {

            // The end point is being cleared
            if (endPointSet) {
                farStep = Short.MAX_VALUE;
            } else {

                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
                    CameraProperty prop = CameraProperty.getSingleProperty(53617);

                    if (prop == null) {
                        Timber.e("Failed to get focus position");
                        return;
                    }

                    farStep = (short) prop.intValue;

                } else {
                    // With a start already set, this is relative to it, because setting the start
                    // zeroed currentStep.
                    farStep = currentStep;
                }


                // If the start point is beyond the end point, reset it
                if (nearStep <= farStep) {
                    // Example: a start of 0 and a current position of 50 give an end of 50, which
                    // is above the start, so the start is cleared. An unset start of
                    // Short.MAX_VALUE meets this test only if the end is also Short.MAX_VALUE.
                    nearStep = Short.MAX_VALUE;
                }

                if (showInstructions) {
                    showInstructionsDialog();
                }
            }

            // Passing the pressed button lets updateButtons treat a start equal to the end as
            // unset on the side that was not just pressed.
            updateButtons(setEndPointButton);
        } else if (v.getId() == R.id.gotoOneButton) {
            moveToPoint(1);
        } else if (v.getId() == R.id.gotoTwoButton) {
            moveToPoint(2);
        } else if (v.getId() == R.id.startFocusStackingButton) {

            // Start was pressed
            if (startButton.getText().equals("Start")) {

                // A missing focal length only shows a message. The point and exposure checks below
                // still decide whether the stack starts.
                if (customFocalLength <= 0) {
                    Timber.w("Invalid focal length: %d", customFocalLength);
                    CameraUtils.showErrorMessage("Please capture and download an image so the focal length can be determined.");
                }

                // These flags come from the last updateButtons run, not directly from nearStep and
                // farStep.
                if (!startPointSet) {
                    Timber.w("Start point not set");
                    CameraUtils.showErrorMessage("Start point must be set");

                } else if (!endPointSet) {
                    Timber.w("End point not set");
                    CameraUtils.showErrorMessage("End point must be set");

                } else {
                    // A missing auto-exposure property stops here with a message and starts
                    // nothing.
                    final CameraProperty exposure = CameraProperty.getSingleProperty(CameraProperty.getAutoExposurePropertyCode());

                    if (exposure == null) {
                        CameraUtils.showErrorMessage("Failed to get Exposure Mode");
                    } else {
                        final CameraProperty exposureProgram = CameraProperty.getSingleProperty(CameraProperty.getAutoExposurePropertyCode());
                        // A missing exposure-program property does not block the stack. Only a
                        // property that is present and invalid does.
                        if (exposureProgram != null && PtpLibrary.INSTANCE.PtpGenericInterface_IsExposureModeCompatibleWithFocusStacking() == 0) {
                            CameraUtils.showErrorMessage("Exposure mode must be set to Manual or Aperture Priority");
                        } else {
                            int numShots;

                            try {
                                // Only a parse failure is rejected. The parsed count, which
                                // recalculateShots normally writes into this field, goes to
                                // FocusStackTask as it is.
                                numShots = Integer.parseInt(numShotsEdit.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                                CameraUtils.showErrorMessage("Please enter a valid number of shots.");
                                return;
                            }

                            // The static flag is reset before the worker starts, so a cancel from
                            // an earlier run does not stop this one.
                            stackCancelled = false;

                            // The stack runs on a plain thread, and its progress comes back
                            // through onStackProgress, which posts to the main looper.
                            FocusStackTask task = new FocusStackTask(this, numShots);
                            Thread t = new Thread(task);
                            t.start();
                        }
                    }
                }
            } else {
                /*
                 * This button was pressed to take a configuration shot on Canon and Sony bodies
                 */
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() != 0 ||
                    PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() != 0) {

                    // The Test Shot label comes from updateStartButton when the focal length is
                    // unknown on Canon or Sony.
                    TestShotTask task = new TestShotTask();
                    task.message = "Taking configuration shot...";
                    // Configuration shots apply only to Canon and Sony. On other bodies this label
                    // branch does nothing.
                    task.execute();
                }
            }
        } else if (v.getId() == R.id.focusStackCloseButton) {
            // Closing is requested by posting this fragment on the event bus; nothing here removes
            // the fragment itself.
            EventBus.getDefault().post(new FragmentHolder(this));
        } else if (v.getId() == R.id.startClassicFocusStackingButton) {
            // Spinner positions 0 to 2 map to steps -1 to -3. With no selection the position is
            // -1, which gives step 0, and that is rejected below.
            int step = -(classicStepSpinner.getSelectedItemPosition() + 1);

            if (step > -1 || step < -3) {
                CameraUtils.showErrorMessage("Please enter a valid step size.");
                return;
            }

            int shots;

            try {
                shots = Integer.parseInt(classicNumShotsEdit.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
                CameraUtils.showErrorMessage("Please enter a valid number of shots.");
                return;
            }

            stackCancelled = false;

            // FocusStackRunnable receives the spinner step as a negative value from -1 to -3,
            // already range-checked above.
            final FocusStackRunnable r = new FocusStackRunnable(this, shots, step);

            Thread t = new Thread(r);
            t.start();
        }
    }

    /**
     * Turns a button tag or a point distance into a drive task. ptpCloser true means stepSize is a
     * button size that the library converts to lens units. False means it is already in drive
     * units, which is what moveToPoint passes.
     */
    public final void driveLens(int stepSize, boolean ptpCloser) {
        // Classic mode drives by the raw button tag and does not update currentStep here.
        if (CameraPrefs.isClassicFocusStack()) {
            Timber.d("classicDriveLens: %d", stepSize);
            DriveLensTask focusTask = new DriveLensTask(stepSize);
            focusTask.message = "Adjusting focus...";
            focusTask.execute();
        } else {
            // Zero counts as positive, the same rule driveFocusSteps uses.
            final short sign = (short) ((stepSize < 0) ? -1 : 1);
            int realStep;

            // Arrow buttons pass their tag (1 to 3, negative for farther), which is converted to
            // lens units by magnitude with the sign restored. moveToPoint passes false because its
            // value is already a distance.
            if (ptpCloser) {
                realStep = sign * PtpLibrary.INSTANCE.Comms_ConvertFocusSteps((short) Math.abs(stepSize));
            } else {
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
                    realStep = sign * stepSize;
                } else {
                    realStep = stepSize;
                }
            }

            // Drive the lens
            FocusDriveTask focusTask = new FocusDriveTask((short) realStep);
            focusTask.message = "Adjusting focus...";
            // The task only starts the drive. currentStep changes later, when onEvent handles the
            // ShortIntPair posted by driveFocusSteps.
            focusTask.execute();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(final BooleanHolderJ event) {
        updateFocusMessage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(final ShortIntPair event) {

        // first is the camera response code. second is the signed step driven on most bodies, or
        // the absolute position on Fuji.
        final int difference = event.second;
        final short responseCode = event.first;

        // Lens drive was attempted beyond range
        if (responseCode == -24564) {
            Timber.w("Attempted to drive lens beyond range");
            CameraUtils.showErrorMessage("Cannot focus beyond lens maximum.");

            // After an out-of-range drive, the position and both points are dropped, so the user
            // must mark them again from a new zero.
            currentStep = 0;
            startPointSet = endPointSet = false;
            nearStep = farStep = Short.MAX_VALUE;

            updateButtons(null);
        } else if (responseCode == 8193) {
            int driven = difference;

            // We must increase the total number of steps
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
                // Fuji sends an absolute position here rather than a delta, so it replaces
                // currentStep instead of adding to it.
                currentStep = (short) difference;
            } else {
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
                    // With Canon's larger increments, one reported step covers several base units:
                    // 8 for increment 2 and 25 for increment 3. moveToPoint divides by the same
                    // factors, and the two tables must stay in step.
                    final int multiplier = CameraPrefs.getFocusChangeIncrement();

                    switch (multiplier) {
                        case 2:
                            driven *= 8;
                            break;
                        case 3:
                            driven *= 25;
                            break;
                        default:
                            break;
                    }
                }

                // Example: on Canon at increment 3, a press reported as -2 adds -50 to
                // currentStep; at increment 1 it would add -2.
                currentStep += driven;
            }

            // updateStepText also recalculates the shot count when both points are set.
            updateStepText();
        } else {
            Timber.e("Failed to drive lens: %d", responseCode);
            // On any other response code, currentStep is left unchanged.
            CameraUtils.showResponseError("", "Failed to adjust focus", event.first);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(final EmptyMessageW message) {
        // The reset applies only to the stepped mode. Classic stacking does not track points.
        if (!CameraPrefs.isClassicFocusStack()) {
            // While a sticky message of this type exists, every register in onResume delivers it
            // again and repeats this reset.
            currentStep = 0;
            startPointSet = endPointSet = false;
            nearStep = farStep = Short.MAX_VALUE;

            updateButtons(null);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(CameraHolderA cameraHolder) {
        // displayError is false, so a failed aperture read here only zeroes the fields and shows
        // no dialog.
        recalculateShots(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(final FocusState holder) {
        // Other brands skip this refresh, since the manual-focus warning in updateFocusMessage
        // applies only to Sony and Fuji.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0 || PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
            updateFocusMessage();
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(@SuppressWarnings("UnusedParameters") final IntMessage message) {
        // Zeroing forces updateStartButton to re-read the focal length instead of keeping the
        // typed value.
        customFocalLength = 0;
    	updateStartButton();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onEvent(final CameraHolderB cameraHolder) {
        // Refreshes the unsupported and exposure-mode warnings, then the shot count, without an
        // error dialog.
        updateDisabledMessage();
        recalculateShots(false);
    }

    public final int getFocalLength() {
        // A value of 0 means no focal length is known yet. It is filled lazily from the
        // application value and stays 0 if that is also 0.
        if (customFocalLength == 0) {
            customFocalLength = CRApplication.instance.selectedIndex;
        }

        return customFocalLength;
    }

    public final void showInstructionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setIcon(android.R.drawable.ic_dialog_alert);
        builder.setTitle("Focus Stacking");
        builder.setMessage("The arrow buttons MUST be used to adjust focus - touch focus will clear your focus points.");
        builder.setPositiveButton("OK", null);
        // "Don't remind me" turns off the preference for good. Every button sets showInstructions
        // to false for the rest of this view's life.
        builder.setNeutralButton("Don't remind me", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Context context = CRApplication.instance.getApplicationContext();
                PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(R.string.PREF_SHOW_FOCUS_STACK_INSTRUCTIONS), false).apply();
            }
        });
        builder.show();
        // Cleared as soon as the dialog is shown, not when a button is pressed. Dismissing it with
        // back still stops later reminders in this view.
        showInstructions = false;
    }

    public final void updateButtons(final Button button) {
        // The body always runs on the UI thread, so callers on other threads can use it. The set
        // flags change only when it runs.
        CameraUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                boolean enabled;

                // Short.MAX_VALUE marks an unset point. A start equal to the end also counts as
                // unset when the end button was the one pressed, and the reverse test below
                // applies to the start button.
                if ((nearStep == farStep && button == setEndPointButton) || nearStep == Short.MAX_VALUE) {
                    PointF size = new PointF(gotoOneButton.getHeight() / 3.0f, gotoOneButton.getHeight() / 3.0f);

                    // Before layout the button height is 0, so a fixed 60 px icon is used instead.
                    if (size.x <= 0.1) {
                        size = new PointF(60.0f, 60.0f);
                    }

                    // A red icon marks an unset start and leaves the go-to button disabled at 40%
                    // alpha. A set start gets a green icon and a fully opaque, enabled button.
                    Bitmap bitmap = IconRenderer2.drawRedIcon(size);
                    BitmapDrawable image = new BitmapDrawable(getResources(), bitmap);
                    gotoOneButton.setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null);
                    setStartPointButton.setText("Set");
                    gotoOneButton.setEnabled(false);
                    gotoOneButton.setAlpha(0.4f);
                    startPointSet = false;
                } else {
                    PointF size = new PointF(gotoOneButton.getHeight() / 3.0f, gotoOneButton.getHeight() / 3.0f);

                    if (size.x <= 0.1) {
                        size = new PointF(60.0f, 60.0f);
                    }

                    Bitmap bitmap = IconRenderer2.renderGreenIcon(size);
                    BitmapDrawable image = new BitmapDrawable(getResources(), bitmap);
                    gotoOneButton.setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null);
                    setStartPointButton.setText("Clear");
                    gotoOneButton.setEnabled(true);
                    gotoOneButton.setAlpha(1.0f);
                    startPointSet = true;
                }

                if ((nearStep == farStep && button == setStartPointButton) || farStep == Short.MAX_VALUE) {
                    PointF size = new PointF(gotoTwoButton.getHeight() / 3.0f, gotoTwoButton.getHeight() / 3.0f);

                    if (size.x <= 0.1) {
                        size = new PointF(60.0f, 60.0f);
                    }

                    Bitmap bitmap = IconRenderer2.drawRedIcon(size);
                    BitmapDrawable image = new BitmapDrawable(getResources(), bitmap);
                    gotoTwoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null);
                    setEndPointButton.setText("Set");
                    gotoTwoButton.setEnabled(false);
                    gotoTwoButton.setAlpha(0.4f);
                    endPointSet = false;
                } else {
                    PointF size = new PointF(gotoTwoButton.getHeight() / 3.0f, gotoTwoButton.getHeight() / 3.0f);

                    if (size.x <= 0.1) {
                        size = new PointF(60.0f, 60.0f);
                    }

                    Bitmap bitmap = IconRenderer2.renderGreenIcon(size);
                    BitmapDrawable image = new BitmapDrawable(getResources(), bitmap);
                    gotoTwoButton.setCompoundDrawablesRelativeWithIntrinsicBounds(image, null, null, null);
                    setEndPointButton.setText("Clear");
                    gotoTwoButton.setEnabled(true);
                    gotoTwoButton.setAlpha(1.0f);
                    endPointSet = true;
                }

                // Start stays enabled in test-shot mode. In stack mode it needs both points set
                // and different from each other.
                enabled = !startButton.getText().equals("Start") || (nearStep != Short.MAX_VALUE && farStep != Short.MAX_VALUE && farStep != nearStep);
                startButton.setEnabled(enabled);
                // Runs last so the step text reads the flags written just above.
                updateStepText();
            }
        });
    }

    public final void updateFocusMessage() {
        // The checks run in order: the live-view warning comes first, then the manual-focus
        // warning. Only when neither applies does updateDisabledMessage decide.
        boolean isFuji = (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0);

        // Fuji bodies never get the live-view warning. Other bodies get it while
        // CRApplication.instance.mode is 1.
        if (!isFuji && CRApplication.instance.mode == 1) {
            disabledTextView.setVisibility(View.VISIBLE);
            disabledTextView.setText("Live view must be turned on within the app.");
        } else if ((PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0 || PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0)
                && PtpLibrary.INSTANCE.PtpGenericInterface_IsFocusAuto() > 0) {
            disabledTextView.setVisibility(View.VISIBLE);
            disabledTextView.setText("Focus mode must be manual to make incremental focus changes.");
        } else {
            disabledTextView.setVisibility(View.GONE);
            updateDisabledMessage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Finds and wires every view, installs text watchers and input filters, waits for the
        // first layout before drawing icons, then restores from savedState.
        View view = inflater.inflate(R.layout.focus_tab_fragment, container, false);

        largeCloserButton = view.findViewById(R.id.largeCloserFocusChangeImageButton);
        // The tag magnitudes are the step sizes driveLens receives, and the sign gives the
        // direction: closer is positive and farther is negative.
        largeCloserButton.setTag(3);
        largeCloserButton.setOnClickListener(this);

        mediumCloserButton = view.findViewById(R.id.mediumCloserFocusChangeImageButton);
        mediumCloserButton.setTag(2);
        mediumCloserButton.setOnClickListener(this);

        smallCloserButton = view.findViewById(R.id.smallCloserFocusChangeImageButton);
        smallCloserButton.setTag(1);
        smallCloserButton.setOnClickListener(this);

        largeFartherButton = view.findViewById(R.id.largeFartherFocusChangeImageButton);
        largeFartherButton.setTag(-3);
        largeFartherButton.setOnClickListener(this);

        mediumFartherButton = view.findViewById(R.id.mediumFartherFocusChangeImageButton);
        mediumFartherButton.setTag(-2);
        mediumFartherButton.setOnClickListener(this);

        smallFartherButton = view.findViewById(R.id.smallFartherFocusChangeImageButton);
        smallFartherButton.setTag(-1);
        smallFartherButton.setOnClickListener(this);

        gotoOneButton = view.findViewById(R.id.gotoOneButton);
        gotoOneButton.setOnClickListener(this);

        gotoTwoButton = view.findViewById(R.id.gotoTwoButton);
        gotoTwoButton.setOnClickListener(this);

        startButton = view.findViewById(R.id.startFocusStackingButton);
        startButton.setOnClickListener(this);

        setStartPointButton = view.findViewById(R.id.setStartFocusPointButton);
        setStartPointButton.setOnClickListener(this);

        setEndPointButton = view.findViewById(R.id.setEndFocusPointButton);
        setEndPointButton.setOnClickListener(this);

        advancedToggleButton = view.findViewById(R.id.showAdvancedFocusStackingButton);
        advancedToggleButton.setOnClickListener(this);

        view.findViewById(R.id.focusStackCloseButton).setOnClickListener(this);

        advancedLayout = view.findViewById(R.id.advancedFocusStackingLayout);
        stepsTextView = view.findViewById(R.id.focusStackingStepsTextView);
        focalLengthEdit = view.findViewById(R.id.focusFocalLengthEditText);
        adjustmentFactorEdit = view.findViewById(R.id.focusAdjustmentFactorEditText);
    	numShotsEdit = view.findViewById(R.id.focusNumShotsEditText);
    	stepSizeEdit = view.findViewById(R.id.focusStepSizeEditText);
        disabledTextView = view.findViewById(R.id.focusDisabledTextView);
    	stackDisabledTextView = view.findViewById(R.id.focusStackingDisabledTextView);
    	classicDisabledTextView = view.findViewById(R.id.focusStackingClassicDisabledTextView);
    	stackLayout = view.findViewById(R.id.focusStackingLayout);
        classicLayout = view.findViewById(R.id.focusStackingClassicLayout);
    	classicStepSpinner = view.findViewById(R.id.classicStepSizeSpinner);
    	classicNumShotsEdit = view.findViewById(R.id.classicNumShotsEditText);
    	view.findViewById(R.id.startClassicFocusStackingButton).setOnClickListener(this);

        focalLengthEdit.addTextChangedListener(new TextWatcher() {
        	// Holds the text from just before each change, so afterTextChanged can skip writes
        	// that leave it the same.
        	private String previousText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            	try {
            		// Text set to the same value is ignored. Values that are not positive are also
            		// ignored below, so clearing the field keeps the last focal length.
            		if (!focalLengthEdit.getText().toString().equals(previousText)) {
                        // Digits and dots survive the strip, but parseInt rejects a dot. Text such
                        // as 35.5 therefore becomes 0 and is ignored.
                        String str = focalLengthEdit.getText().toString().replaceAll("[^0-9[\\.]]", "");
                        int lng;

                        try {
                            lng = Integer.parseInt(str);
                        } catch (Exception e) {
                            e.printStackTrace();
                            lng = 0;
                        }

                        if (lng > 0) {
                            customFocalLength = lng;
                            // customFocalLength already holds the new value, so updateStartButton
                            // sees no change and does not write the field back into this watcher.
                            updateStartButton();
                        }
            		}
            	} catch (Exception e) {
            		e.printStackTrace();
            	}
            }
        });

        focalLengthEdit.setFilters(new InputFilter[]{
		     new InputFilter() {
		         public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
		             for (int i = start; i < end; i++) {
		                 // An insertion containing any non-digit is dropped as a whole, so pasted
		                 // text like "50mm" is rejected rather than trimmed.
		                 if (!Character.isDigit(src.charAt(i)))
		                     return "";
		             }
		             // Returning null keeps the insertion unchanged.
		             return null;
		         }
		     }
		 });

        adjustmentFactorEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The same strip keeps digits and dots. Each edit is parsed at once, so a partly
                // typed value is stored too.
                String str = adjustmentFactorEdit.getText().toString().replaceAll("[^0-9[\\.]]", "");
                float f;

                try {
                    f = Float.parseFloat(str);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Unparsable input stores an adjustment of 1.0, which leaves the computed step
                    // size unscaled.
                    f = 1.0f;
                }

                Context context = CRApplication.instance.getApplicationContext();

                // The factor is saved before recalculateShots(true), which, once both points are
                // set, can show the aperture error dialog on each edit.
                PreferenceManager.getDefaultSharedPreferences(context).edit().putFloat(context.getString(R.string.PREF_FOCUS_STACK_ADJUSTMENT),
                        f).apply();

                recalculateShots(true);
            }
        });

        adjustmentFactorEdit.setFilters(new InputFilter[]{
                new InputFilter() {
                    public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                        for (int i = start; i < end; i++) {
                            // Digits and dots are allowed in any number, so text like 1.2.3 can be
                            // typed; it fails to parse and falls back to 1.0.
                            if (!Character.isDigit(src.charAt(i))&&src.charAt(i)!='.')
                                return "";
                        }
                        return null;
                    }
                }
        });

        // Runs now that stackDisabledTextView and classicDisabledTextView exist; an earlier call
        // would have returned without effect.
        updateDisabledMessage();

    	advancedVisible = false;
    	stepsTextView.setText("");
    	// Zeroed so that getFocalLength, called from the layout listener below, refills it from
    	// the application value. A restored value further down replaces this.
    	customFocalLength = 0;

    	// Query if we should show instructions
    	try {
            Context context = CRApplication.instance.getApplicationContext();
            // The reminder defaults to shown when the preference is absent or cannot be read.
            showInstructions = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.PREF_SHOW_FOCUS_STACK_INSTRUCTIONS), true);
        } catch (Exception e) {
    	    e.printStackTrace();
    	    showInstructions = true;
        }

        // Widths are 0 before layout, so the icon sizes and the first preview wait for this
        // callback.
        largeCloserButton.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the icons are rendered once, after the first
                // layout gives the buttons a real width.
                largeCloserButton.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final float totalWidth = largeCloserButton.getWidth();
                // The large, medium and small arrow icons are drawn at 90%, 70% and 40% of the
                // button width.
                PointF size = new PointF(totalWidth * 0.9f, totalWidth * 0.9f);

                largeCloserButton.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderStateRing(size, false, true)));
                largeFartherButton.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderBadge(size, false, true)));

                size = new PointF(totalWidth * 0.7f, totalWidth * 0.7f);
                mediumCloserButton.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderStateRing(size, false, true)));
                mediumFartherButton.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderBadge(size, false, true)));

                size = new PointF(totalWidth * 0.4f, totalWidth * 0.4f);
                smallCloserButton.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderStateRing(size, false, true)));
                smallFartherButton.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderBadge(size, false, true)));

                // Writing the field runs the focal-length watcher, which takes the value only when
                // it is above 0.
                focalLengthEdit.setText(String.valueOf(getFocalLength()));

                // Don't update the preview for classic focus stacking
                if (!CameraPrefs.isClassicFocusStack()) {
                    // By this point the restore further down has run, so updateButtons derives the
                    // flags from the restored points.
                    updatePreview();
                    updateButtons(null);
                }
            }
        });

        // Defaults before any restore: both points unset. The next updateButtons rewrites the
        // flags.
        startPointSet = false;
    	nearStep = Short.MAX_VALUE;
        endPointSet = false;
    	farStep = Short.MAX_VALUE;

        // Consuming every touch stops it reaching views behind this fragment.
        view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// We prevent touch events from propagating
				return true;
			}
        });

        // The message view also swallows touches, so nothing behind it reacts while it is shown.
        disabledTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // We prevent touch events from propagating
                return true;
            }
        });

        // The fragment is being re-created from a saved state
        if (savedInstanceState != null && savedState == null) {
            // A stash already in memory takes precedence over the system bundle, as when
            // onDestroyView saved it and the same process rebuilds the view.
            savedState = savedInstanceState.getBundle("FocusTab");
        }

        if (savedState != null) {
            nearStep = savedState.getShort("FocusTabNearStep");
            farStep = savedState.getShort("FocusTabFarStep");
            currentStep = savedState.getShort("FocusTabCurrentStep");
            advancedLayout.setVisibility(savedState.getInt("FocusTabAdvancedVisibility"));
            customFocalLength = savedState.getInt("FocusTabCustomFocalLength");
            classicStepSpinner.setSelection(savedState.getInt("FocusTabClassicStepSize"));
            classicNumShotsEdit.setText(savedState.getString("FocusTabClassicNumShots"));
            // The cancel flag is restored too, so a cancel recorded before the rebuild is still
            // seen after it.
            stackCancelled = savedState.getBoolean("FocusTabCancelStack");
        }

        // The stash is consumed here, so a later saveState can build a fresh one.
        savedState = null;

        // Retaining the instance also keeps fields such as currentStep across configuration
        // changes.
        setRetainInstance(true);

        return(view);
    }

    /**
     * Returns true only when it builds a new snapshot. onSaveInstanceState and onDestroyView both
     * call it, and whichever comes first while the view exists fills the bundle.
     */
    public final boolean saveState() {
        // Nothing is saved while an earlier stash has not yet been restored, so the first snapshot
        // is kept.
        if (savedState == null && getView() != null) {
            savedState = new Bundle();
            savedState.putShort("FocusTabNearStep", nearStep);
            savedState.putShort("FocusTabFarStep", farStep);
            savedState.putShort("FocusTabCurrentStep", currentStep);
            savedState.putInt("FocusTabAdvancedVisibility", advancedLayout.getVisibility());
            savedState.putInt("FocusTabCustomFocalLength", customFocalLength);
            savedState.putInt("FocusTabClassicStepSize", (int)classicStepSpinner.getSelectedItemId());
            savedState.putString("FocusTabClassicNumShots", classicNumShotsEdit.getText().toString());
            savedState.putBoolean("FocusTabCancelStack", stackCancelled);

            return(true);
        }

        return(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    { 
        // The same static bundle is stored under "FocusTab", which onCreateView reads back.
        if (saveState()) {
            // Only a bundle built by this call is added to outState.
            outState.putBundle("FocusTab", savedState);
        }
    }

    @Override
    public void onResume() { super.onResume();
        // Sticky messages are delivered during register, so their handlers can run before the
        // layout choice below.
        EventBus.getDefault().register(this);

        // The layout is chosen on every call because the classic-mode preference may have changed
        // while the fragment was hidden.
        if (CameraPrefs.isClassicFocusStack()) {
            classicLayout.setVisibility(View.VISIBLE);
            stackLayout.setVisibility(View.GONE);
        } else {
            classicLayout.setVisibility(View.GONE);
            stackLayout.setVisibility(View.VISIBLE);

            float adjustment = CameraPrefs.getFocusStackAdjustment();
            // Locale.US keeps a dot as the decimal mark, which the adjustment filter accepts.
            // Setting the text also runs the adjustment watcher, which saves the value and
            // recalculates shots.
            adjustmentFactorEdit.setText(String.format(Locale.US, "%.2f", adjustment));

            updateStartButton();
        }

        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
            final CameraProperty sevenProp = CameraProperty.getSingleProperty(20488);

            if (sevenProp != null) {
                // The property value is stored in hundredths, so 800 selects index 8.
                CRApplication.setSelectedIndex(sevenProp.intValue / 100);
            }
        }

        updateFocusMessage();
    }

    @Override
    public void onPause() {
        // Events posted while paused are missed, except sticky ones, which the next register
        // delivers.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The snapshot is taken before the views go, since saveState needs getView to be non-null.
        saveState();
        super.onDestroyView();
    }

    /**
     * Sets the same text on both the stepped and classic warning views. Lack of support is checked
     * before the exposure mode.
     */
    public final void updateDisabledMessage() {
        // This can run before onCreateView has found the views, and then it does nothing.
        if (stackDisabledTextView == null) {
            return;
        }

        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFocusStackSupported() == 0) {
            stackDisabledTextView.setText("Camera does not support focus stacking.");
            classicDisabledTextView.setText("Camera does not support focus stacking.");
            stackDisabledTextView.setVisibility(View.VISIBLE);
            classicDisabledTextView.setVisibility(View.VISIBLE);
        } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsExposureModeCompatibleWithFocusStacking() == 0) {
            stackDisabledTextView.setText("Exposure mode must be set to manual or aperture priority.");
            classicDisabledTextView.setText("Exposure mode must be set to manual or aperture priority.");
            stackDisabledTextView.setVisibility(View.VISIBLE);
            classicDisabledTextView.setVisibility(View.VISIBLE);
        } else {
            stackDisabledTextView.setVisibility(View.GONE);
            classicDisabledTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Classic mode always shows Start. Otherwise the label depends on whether a focal length is
     * known, and onClick reads the label to choose between starting a stack and taking a test
     * shot.
     */
    public final void updateStartButton() {
        if (CameraPrefs.isClassicFocusStack()) {
            startButton.setText("Start");
        } else {
            int oldFocalLength = customFocalLength;
            // Called for its side effect: when customFocalLength is 0, it is filled from the
            // application value.
            getFocalLength();

            // If the focal length is not set on Canon and Sony, the user sets it by taking a test shot.
            if (customFocalLength == 0 && (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0 || PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0)) {
                startButton.setText("Test Shot");
            } else {
                startButton.setText("Start");
                recalculateShots(false);
            }

            // The field is rewritten only on change, so the focal-length watcher does not parse
            // its own write again.
            if (oldFocalLength != customFocalLength) {
                focalLengthEdit.setText(String.valueOf(getFocalLength()));
            }
        }
    }

    public final void updateStepText() {
        if (startPointSet) {
            // Both counts are measured down from the start point. With near 0, far -300 and
            // current -120 this shows "120/300", or "8/20" on Nikon after dividing by 15.
            short num = (short) (nearStep - currentStep);
            short den = (short) (nearStep - farStep);

            // Nikon values are divided by 15, the same factor recalculateShots uses for the step
            // size field.
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
                num /= 15;
                den /= 15;
            }

            if (endPointSet) {
                stepsTextView.setText(String.format("%d/%d", num, den));
                // With both points set, every step update also recomputes the shot count and may
                // show the aperture error.
                recalculateShots(true);
            } else {
                stepsTextView.setText(String.format("%d/?", num));
            }
        } else {
            // With no start point, progress is shown from the last zero position. The sign is
            // flipped so that moving farther counts up.
            int num = -currentStep;

            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
                // Example: a currentStep of -45 shows 45/? on other bodies and 3/? on Nikon.
                num /= 15;
            }

            stepsTextView.setText(String.format("%d/?", num));
        }
    }

    /**
     * Writes the step size and shot count fields from the two points, the camera aperture,
     * getFocalLength and the stored adjustment. The Start path later parses numShotsEdit, so this
     * field is what a stack uses unless the user edits it. displayError only controls the dialog
     * on a failed aperture read.
     */
    public final void recalculateShots(boolean displayError) {
        float proportion;
        int stepSize, numShots;

        // Nothing is computed until both points are set and differ. This keeps the sentinel
        // Short.MAX_VALUE out of the range and the range from being zero.
        if (nearStep == farStep || nearStep == Short.MAX_VALUE || farStep == Short.MAX_VALUE) {
            return;
        }

        final float aperture = PtpLibrary.INSTANCE.PtpGenericInterface_ApertureValue();

        // An aperture that reads as zero is treated as a failed read. Both fields are zeroed so a
        // stale shot count is never shown.
        if (Math.abs(aperture) < 0.001) {
            Timber.e("Failed to get aperture");
            stepSizeEdit.setText("0");
            numShotsEdit.setText("0");

            if (displayError) {
                CameraUtils.showErrorMessage("Failed to get camera aperture. Please ensure the camera is set to Manual or Aperture Priority mode.");
            }

            return;
        }

        // With a positive aperture and adjustment, a focal length of 0 makes the power infinite.
        // The int cast then clamps the step to Integer.MAX_VALUE, and the count comes out as 2.
        final float focalLength = getFocalLength();
        final float adjustment = CameraPrefs.getFocusStackAdjustment();

        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
            // The step size grows with aperture and falls with the square of focal length. For
            // example, Canon at f/8 and 100 mm gives 5775 * 8 / 10000 * 8 = 36.96, which floors to
            // 36 lens units per shot when the adjustment is 1.
            proportion = 5775.0f * aperture * (float) Math.pow(focalLength, -2.0) * 8.0f;
        } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
            // Nikon positions use 15 units per displayed step, so f/8 at 50 mm gives 4330 * 8 /
            // 2500 * 15 = 207.84. That floors to 207 internally and shows as 13.
            proportion = 4330.0f * aperture * (float) Math.pow(focalLength, -2.0) * 15.0f;
        } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
            // Fuji uses the same form without a scale factor: f/8 at 50 mm gives 6000 * 8 / 2500 =
            // 19.2, so 19 units.
            proportion = 6000.0f * aperture * (float) Math.pow(focalLength, -2.0);
        } else {
            // Bodies other than Canon, Nikon and Fuji get a step size of 0, which makes the shot
            // count exactly 1.
            proportion = 0;
        }

        // Example: an adjustment of 1.5 turns 36.96 into 55.44, which floors to 55.
        final float exactStepSize = proportion * adjustment;
        Timber.d("Focus Step size calculated for aperture (%f) and focal length (%f) = %f",
                aperture, focalLength, exactStepSize);
        stepSize = (int)Math.floor(exactStepSize);

        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
            // Nikon shows the size in its displayed steps, so 207 units appear as 13.
            stepSizeEdit.setText(String.format("%d", stepSize / 15));
        } else {
            stepSizeEdit.setText(String.format("%d", stepSize));
        }

        Timber.d("mNearStep = %d, mFarStep = %d", nearStep, farStep);
        // A step size of 0 or less, including the 0 used for other bodies, skips the division.
        if (stepSize > 0) {
            // With near 0, far -500 and a step of 36: ceil(500 / 36) = 14, plus the first shot,
            // gives 15 frames.
            numShots = (int) Math.ceil(Math.abs((float) farStep - nearStep) / stepSize) + 1; // +1 for the first shot
        }
        else {
            numShots = 1;
        }

        Timber.d("Set numShots to %d", numShots);
        numShotsEdit.setText(String.format("%d", numShots));
    }

    public final void updatePreview() {
        if (!CameraPrefs.isClassicFocusStack()) {
            // The icon is drawn at the toggle's current height, so this runs after layout, from
            // the layout listener or a click.
            final float size = advancedToggleButton.getHeight();

            PointF dimensions = new PointF(size, size);

            // When expanded, the toggle shows the badge icon. Otherwise it shows a plus sign
            // inside a circle.
            if (advancedVisible) {
                advancedLayout.setVisibility(View.VISIBLE);
                Bitmap icon = IconRenderer2.renderBadge(dimensions, false, true);
                Resources resources = getResources();
                advancedToggleButton.setImageDrawable(new BitmapDrawable(resources, icon));
            } else {
                advancedLayout.setVisibility(View.GONE);
                Resources resources = getResources();

                // Draw a plus sign inside a circle
                Bitmap icon = Bitmap.createBitmap((int) dimensions.x, (int) dimensions.y, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(icon);
                RectF frame = new RectF(0.0f, 0.0f, dimensions.x, dimensions.y);
                // Paint, Path and the group rectangle come from IconRenderer2.AdvancedIconCache
                // and are shared, so each is reset or overwritten before use.
                Paint paint = IconRenderer2.AdvancedIconCache.paint;
                int fillColor = Color.argb(255, 200, 200, 200);
                RectF group = IconRenderer2.AdvancedIconCache.frame;

                final float left = frame.left;
                final float top = frame.top;
                final float width = frame.width();
                final float height = frame.height();

                // A 108 px box is centred in the frame, rounding to whole pixels. For a 120 px
                // button it starts at 6.
                float groupLeft = (float) Math.floor((width - 108.0f) * 0.5f + 0.5f) + left;
                float groupTop = top + (float) Math.floor((height - 108.0f) * 0.5f + 0.5f);
                group.set(groupLeft, groupTop, groupLeft + 108.0f, groupTop + 108.0f);

                Path path = IconRenderer2.AdvancedIconCache.path;
                path.reset();
                // Every coordinate is a fraction of the frame, so the shape scales with the button
                // height.
                path.moveTo(left + width * 0.5025f, top + height * 0.1f);
                path.lineTo(left + width * 0.4975f, top + height * 0.1f);
                path.cubicTo(left + width * 0.47793f, top + height * 0.1f,
                        left + width * 0.46044f, top + height * 0.11224f,
                        left + width * 0.45375f, top + height * 0.13064f);
                path.lineTo(left + width * 0.45327f, top + height * 0.13256f);
                path.cubicTo(left + width * 0.45077f, top + height * 0.14014f,
                        left + width * 0.45018f, top + height * 0.14834f,
                        left + width * 0.45004f, top + height * 0.45f);
                path.lineTo(left + width * 0.1755f, top + height * 0.45f);
                path.cubicTo(left + width * 0.17193f, top + height * 0.45f,
                        left + width * 0.16865f, top + height * 0.45f,
                        left + width * 0.16561f, top + height * 0.45002f);
                path.cubicTo(left + width * 0.1499f, top + height * 0.4501f,
                        left + width * 0.14056f, top + height * 0.45061f,
                        left + width * 0.13064f, top + height * 0.45375f);
                path.cubicTo(left + width * 0.11224f, top + height * 0.46044f,
                        left + width * 0.1f, top + height * 0.47793f,
                        left + width * 0.1f, top + height * 0.4975f);
                path.lineTo(left + width * 0.1f, top + height * 0.5f);
                path.cubicTo(left + width * 0.1f, top + height * 0.5f,
                        left + width * 0.1f, top + height * 0.5f,
                        left + width * 0.1f, top + height * 0.5025f);
                path.cubicTo(left + width * 0.1f, top + height * 0.52207f,
                        left + width * 0.11224f, top + height * 0.53956f,
                        left + width * 0.13064f, top + height * 0.54625f);
                path.lineTo(left + width * 0.13256f, top + height * 0.54673f);
                path.cubicTo(left + width * 0.14248f, top + height * 0.55f,
                        left + width * 0.15349f, top + height * 0.55f,
                        left + width * 0.17643f, top + height * 0.55f);
                path.lineTo(left + width * 0.45001f, top + height * 0.55f);
                path.cubicTo(left + width * 0.45f, top + height * 0.62613f,
                        left + width * 0.45f, top + height * 0.71642f,
                        left + width * 0.45f, top + height * 0.82357f);
                path.cubicTo(left + width * 0.45f, top + height * 0.84651f,
                        left + width * 0.45f, top + height * 0.85752f,
                        left + width * 0.45375f, top + height * 0.86936f);
                path.cubicTo(left + width * 0.46044f, top + height * 0.88776f,
                        left + width * 0.47793f, top + height * 0.9f,
                        left + width * 0.4975f, top + height * 0.9f);
                path.lineTo(left + width * 0.5025f, top + height * 0.9f);
                path.cubicTo(left + width * 0.52207f, top + height * 0.9f,
                        left + width * 0.53956f, top + height * 0.88776f,
                        left + width * 0.54625f, top + height * 0.86936f);
                path.lineTo(left + width * 0.54673f, top + height * 0.86744f);
                path.cubicTo(left + width * 0.55f, top + height * 0.85752f,
                        left + width * 0.55f, top + height * 0.84651f,
                        left + width * 0.55f, top + height * 0.82357f);
                path.cubicTo(left + width * 0.55f, top + height * 0.82357f,
                        left + width * 0.55f, top + height * 0.69356f,
                        left + width * 0.55f, top + height * 0.55f);
                path.lineTo(left + width * 0.8245f, top + height * 0.55f);
                path.cubicTo(left + width * 0.84651f, top + height * 0.55f,
                        left + width * 0.85752f, top + height * 0.55f,
                        left + width * 0.86936f, top + height * 0.54625f);
                path.cubicTo(left + width * 0.88776f, top + height * 0.53956f,
                        left + width * 0.9f, top + height * 0.52207f,
                        left + width * 0.9f, top + height * 0.5025f);
                path.lineTo(left + width * 0.9f, top + height * 0.5f);
                path.cubicTo(left + width * 0.9f, top + height * 0.5f,
                        left + width * 0.9f, top + height * 0.5f,
                        left + width * 0.9f, top + height * 0.4975f);
                path.cubicTo(left + width * 0.9f, top + height * 0.47793f,
                        left + width * 0.88776f, top + height * 0.46044f,
                        left + width * 0.86936f, top + height * 0.45375f);
                path.lineTo(left + width * 0.86744f, top + height * 0.45327f);
                path.cubicTo(left + width * 0.85752f, top + height * 0.45f,
                        left + width * 0.84651f, top + height * 0.45f,
                        left + width * 0.82357f, top + height * 0.45f);
                path.lineTo(left + width * 0.55f, top + height * 0.45f);
                path.cubicTo(left + width * 0.55f, top + height * 0.30607f,
                        left + width * 0.55f, top + height * 0.1755f,
                        left + width * 0.55f, top + height * 0.1755f);
                path.cubicTo(left + width * 0.55f, top + height * 0.15349f,
                        left + width * 0.55f, top + height * 0.14248f,
                        left + width * 0.54625f, top + height * 0.13064f);
                path.cubicTo(left + width * 0.53956f, top + height * 0.11224f,
                        left + width * 0.52207f, top + height * 0.1f,
                        left + width * 0.5025f, top + height * 0.1f);
                path.close();
                // The ring runs the opposite way round from the plus, so under the default
                // non-zero fill the plus stays a transparent cut-out in a filled disc.
                path.moveTo(left + width * 0.95f, top + height * 0.5f);
                path.cubicTo(left + width * 0.95f, top + height * 0.74853f,
                        left + width * 0.74853f, top + height * 0.95f,
                        left + width * 0.5f, top + height * 0.95f);
                path.cubicTo(left + width * 0.25147f, top + height * 0.95f,
                        left + width * 0.05f, top + height * 0.74853f,
                        left + width * 0.05f, top + height * 0.5f);
                path.cubicTo(left + width * 0.05f, top + height * 0.41965f,
                        left + width * 0.07106f, top + height * 0.34422f,
                        left + width * 0.10796f, top + height * 0.27893f);
                path.cubicTo(left + width * 0.14126f, top + height * 0.22f,
                        left + width * 0.18747f, top + height * 0.16932f,
                        left + width * 0.24274f, top + height * 0.13074f);
                path.cubicTo(left + width * 0.31565f, top + height * 0.07985f,
                        left + width * 0.40434f, top + height * 0.05f,
                        left + width * 0.5f, top + height * 0.05f);
                path.cubicTo(left + width * 0.74853f, top + height * 0.05f,
                        left + width * 0.95f, top + height * 0.25147f,
                        left + width * 0.95f, top + height * 0.5f);
                path.close();
                paint.reset();
                // Flag 1 is Paint.ANTI_ALIAS_FLAG.
                paint.setFlags(1);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(fillColor);
                canvas.drawPath(path, paint);

                advancedToggleButton.setImageDrawable(new BitmapDrawable(resources, icon));
            }
        }
    }

    /**
     * Point 2 selects the end and any other value the start. Fuji moves to the stored absolute
     * position. Other bodies drive by the difference from currentStep, converted for Canon
     * increments.
     */
    public final void moveToPoint(final int point) {
        Timber.d("Move to point %d", point);

        int step;

        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
            // Fuji moves straight to the stored absolute position. Other bodies drive by the
            // difference from currentStep.
            final short dest;
            if (point == 2) {
                dest = farStep;
            } else {
                dest = nearStep;
            }

            // setFocalDistance posts the position reached, and onEvent stores it as currentStep
            // for Fuji.
            FocusMoveTask task = new FocusMoveTask(dest);
            task.message = "Adjusting Focus...";
            task.execute();
        } else {
            if (point == 2) {
                // Example: an end of -300 and a current position of -120 give -180, which is
                // driven as -180 units on bodies other than Canon.
                step = farStep - currentStep;
            } else {
                step = nearStep - currentStep;
            }

            // For Canon, account for the drive difference
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
                final int multiplier = CameraPrefs.getFocusChangeIncrement();

                switch (multiplier) {
                    case 2:
                        // Converts the base-unit distance back into Canon drive steps. Integer
                        // division truncates toward zero, so -210 at increment 3 drives -8 steps
                        // and the remaining 10 units are not moved.
                        step /= 8;
                        break;
                    case 3:
                        step /= 25;
                        break;
                    default:
                        break;
                }
            }

            // false tells driveLens the value is already a distance, so no button-size conversion
            // is applied.
            driveLens(step, false);
        }
    }

    public final void onStackProgress(final int completedFrames) {
        // Progress arrives off the main thread, so the UI update is posted to the main looper.
        Handler mainLooper = new Handler(Looper.getMainLooper());

        // A new Handler is made on each call, and the posted runnable reads stackTotal when it
        // runs, not when it is posted.
        mainLooper.post(new Runnable() {
            @Override
            public void run() {
                // The dialog listener may not exist yet, because the dialog is also created
                // through a post.
                if (stackListener != null) {
                    stackListener.setProgress(completedFrames, stackTotal);
                }

                // The text is set whether or not the view is visible; its visibility is not
                // changed here.
                disabledTextView.setText(
                        String.format("Focus Stacking\nCompleted %d / %d",
                        completedFrames,
                        stackTotal));
            }
        });
    }

    /**
     * Shows the progress dialog, chooses an inter-frame delay and makes the native stack call on
     * the calling thread, with progress returning through StackProgressCallback. The native status
     * is cut to a short.
     */
    public static short doFocusStack(final FocusStackFragment stacker, final int shots, final int steps) {

        /*
         * Show a dialog to the user with the progress
         */
        final Handler handler = new Handler(Looper.getMainLooper());

        // The dialog is only posted, so frames can complete before it exists; onStackProgress
        // checks stackListener for that case.
        handler.post(new ShowFocusStackDialogRunnable(stacker, shots, stacker));

        // If no delay between frames is set, use a conservative value for each type of camera
        float additionalDelay = CameraPrefs.getAdditionalDelayValue();

        // A delay below one second counts as not set. Canon then gets 0.75 s and Fuji 1.0 s; any
        // other body keeps the pref value as it is.
        if (additionalDelay < 1) {

            // Example: a pref of 0.5 gives 750 ms on Canon and 1000 ms on Fuji, while Sony keeps
            // 0.5 and passes 500 ms.
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
                additionalDelay = 0.75f;
            } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
                additionalDelay = 1.0f;
            }

        }

        final int newSteps = -steps;

        // The pref value is in seconds and the library takes milliseconds, so 0.75 becomes 750.
        // The steps are negated here, so a classic step of -2 from the spinner is passed as 2.
        return (short) PtpLibrary.INSTANCE.PtpGenericInterface_DoFocusStackWithCallback(shots, newSteps, (int) Math.round(additionalDelay * 1000.0f), new StackProgressCallback(stacker));
    }
}
