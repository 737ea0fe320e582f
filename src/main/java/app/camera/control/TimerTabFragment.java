/*
 * Runs a screen for a time lapse and a single bulb shot. The user sets an initial delay, a shot
 * interval, a shot count, an optional HDR sequence and a bulb delay and duration, and the screen
 * shows an estimated run time and video length. Starting a time lapse passes through a fixed
 * chain: checks in onClick, an optional auto-focus prompt, confirmMemorySpace,
 * checkDuplicateShots, then confirmAndStart, which alone launches TimelapseStartTask on a
 * background thread. HDR parameters are read from HdrFragment's static bundle. Settings outlive
 * the view through the static savedState bundle, which is filled on teardown and read, then
 * cleared, in onCreateView.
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
import android.os.AsyncTask;
import android.os.Bundle;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.camera.tools.CameraUtils;
import app.messages.FlagPair;
import app.messages.FragmentHolder;
import app.ptp.jna.CaptureFeedback;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.icon.render.CameraPrefs;
import app.icon.render.IconRenderer2;
import app.icon.render.IconRenderer2.OrangeShapes;
import app.icon.render.MessageTask;
import app.draw.DrawHelper;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;
import timber.log.Timber;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import androidx.appcompat.app.AlertDialog;

/**
 * Every clickable row and button except the HDR row and switch routes to onClick, which tells them
 * apart by view id. The fragment is an EventBus subscriber only between onCreateView and
 * onDestroyView.
 */
public class TimerTabFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance and outlives any one view. It is non-null only
     * between a save on teardown and the next onCreateView, which reads it and sets it back to
     * null.
     */
    public static Bundle savedState = null;
    /**
     * View references are bound in onCreateView and stay null until then, so any method that
     * touches them must run after the view exists.
     */
    public ImageView initialDelayIcon;
    public TextView initialDelayLabel;
    public ImageView intervalIcon;
    public TextView intervalLabel;
    public ImageView numShotsIcon;
    public EditText numShotsInput;
    public TextView statusLabel;
    public ImageView bulbDelayIcon;
    public TextView bulbDelayLabel;
    public ImageView bulbDurationIcon;
    public TextView bulbDurationLabel;
    public TextView bulbDisabledLabel;
    public ImageView hdrIcon;
    public Switch hdrSwitch;

    /**
     * Delays and intervals are whole seconds; the bulb duration alone is kept in milliseconds.
     * These fields are the values the labels, the duration estimate and the start tasks all read.
     */
    public int initialDelaySec;
    public int intervalSec;
    public int bulbInitialDelaySec;
    public int bulbDurationMs;
    /**
     * Once true, later starts skip the auto-focus prompt. It is set when the user accepts the
     * memory-space warning and is persisted through savedState.
     */
    public boolean ignoreAutoFocus = false;
    /**
     * Set when the user answers No to the duplicate-shot prompt, so checkDuplicateShots goes
     * straight to confirmAndStart afterwards; also persisted through savedState.
     */
    public boolean ignoreDriveMode = false;
    /**
     * Holds the last value parsed from the shot-count field; it is 0 when the field is empty or
     * cannot be parsed, and the start button refuses to run with 0.
     */
    public int numShots;
    /**
     * Mirrors the HDR switch only as of the last updateDurationText call; updateBulbControls reads
     * this copy, not the switch.
     */
    public boolean hdrEnabled;
    /**
     * The HDR fields are copied from HdrFragment.savedState when the switch is on and reset to
     * zero when it is off, so a zero hdrNumShots means no HDR multiplication anywhere below.
     */
    public int hdrPropertyCode;
    public int hdrPropertyValue;
    public int hdrNumShots;
    public int hdrStepSize;
    public int hdrBulbDurationMs;


    /**
     * Each value is shown as two-digit minutes and seconds; for example 125 seconds gives 2
     * minutes and 125 - 120 = 5 seconds, shown as 02:05.
     */
    public static void updateTimeLabels(TimerTabFragment f) {
        {
            // For a non-negative number of seconds, flooring the double quotient gives the same
            // minutes as integer division.
            int minutes = (int) Math.floor((double) f.initialDelaySec / 60.0);
            int seconds = f.initialDelaySec - (minutes * 60);
            f.initialDelayLabel.setText(String.format("%02d:%02d", minutes, seconds));
        }

        {
            int minutes = (int) Math.floor((double) f.intervalSec / 60.0);
            int seconds = f.intervalSec - (minutes * 60);
            f.intervalLabel.setText(String.format("%02d:%02d", minutes, seconds));
        }

        {
            int minutes = (int) Math.floor((double) f.bulbInitialDelaySec / 60.0);
            int seconds = f.bulbInitialDelaySec - (minutes * 60);
            f.bulbDelayLabel.setText(String.format("%02d:%02d", minutes, seconds));
        }

        {
            // Example: 65250 ms gives milliseconds 250, seconds 65, minutes 1, then seconds 65 -
            // 60 = 5, shown as 01:05.250.
            int milliseconds = f.bulbDurationMs % 1000;
            int seconds = f.bulbDurationMs / 1000;
            int minutes = seconds / 60;
            seconds -= (minutes * 60);
            f.bulbDurationLabel.setText(String.format("%02d:%02d.%d", minutes, seconds, milliseconds));
        }

        // Called last so the status line is rebuilt from the same field values just written into
        // the labels.
        f.updateDurationText();
    }

    /**
     * Second step of the start chain, reached from onClick directly or after the auto-focus
     * prompt. It warns when the card may hold fewer images than the run will take, and otherwise
     * moves on to checkDuplicateShots.
     */
    public final void confirmMemorySpace() {
        // Sony cameras skip the memory card space check
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0) {
            checkDuplicateShots();
            return;
        }

        // Without a context no dialog can be built, so the chain stops here with an error message
        // and nothing is started.
        Context context = getContext();
        if (context == null) {
            CameraUtils.showErrorMessage("Fatal Error. Please restart");
            return;
        }

        // The library's count of images the card can still hold, compared below against the number
        // this run needs.
        int availableShots = PtpLibrary.INSTANCE.PtpGenericInterface_GetSdAvailableShots();

        // Each HDR sequence multiplies the image count: 100 shots with 3 HDR captures need 300
        // images, so a card reporting 250 triggers the warning. With HDR off hdrNumShots is 0 and
        // the plain shot count is used.
        int numShotsNecessary = numShots;
        if (hdrNumShots > 0) {
            numShotsNecessary *= hdrNumShots;
        }

        if (numShotsNecessary > availableShots) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setMessage("The camera's memory card may not have enough space for all of the images. Would you like to continue?");
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Continue also sets ignoreAutoFocus, so later starts skip the auto-focus
                    // prompt, then the chain moves on to the duplicate-shot check.
                    ignoreAutoFocus = true;
                    checkDuplicateShots();
                }
            };

            alertDialogBuilder.setPositiveButton("Continue", listener);
            DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            };
            // Cancel does nothing, which ends the chain without starting anything.
            alertDialogBuilder.setNegativeButton("Cancel", cancelListener);

            alertDialogBuilder.show();
        } else {
            checkDuplicateShots();
        }
    }


    /**
     * The checks run in priority order, and only the first failing reason is shown. The label is
     * hidden only when bulb capture is available, in bulb mode, with mode equal to 1, and
     * HDR is off.
     */
    public final void updateBulbControls() {
        // Stays null when every condition passes, and only that case hides the label.
        String statusText = null;
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbAvailable() == 0) {
            statusText = "Bulb capture is not available on this camera.";
        } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() == 0) {
            statusText = "Bulb capture is only available while the camera is in bulb mode.";
        } else if (CRApplication.instance.mode != 1) {
            statusText = "Bulb capture is not available during live view.";
        } else if (hdrEnabled) {
            statusText = "HDR Capture Enabled";
        }

        if (statusText != null) {
            bulbDisabledLabel.setText(statusText);
            bulbDisabledLabel.setVisibility(View.VISIBLE);
        } else {
            bulbDisabledLabel.setVisibility(View.GONE);
        }

        // The second half decides whether the HDR switch may be used at all; it needs the exposure
        // mode property from the camera.
        CameraProperty autoExposureModeProperty = CameraProperty.getSingleProperty(CameraProperty.getAutoExposurePropertyCode());
        if (autoExposureModeProperty == null) {
            Timber.e("Failed to get auto exposure mode property");
            hdrSwitch.setChecked(false);
            hdrSwitch.setEnabled(false);
        } else if (HdrFragment.getSavedPropertyCode() <= 0
                || (PtpLibrary.INSTANCE.PtpGenericInterface_IsAutoExposureModeManual(autoExposureModeProperty.intValue) <= 0
                && PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() <= 0)) {
            // HDR is switched off and locked when HdrFragment has no saved property code, or when
            // the camera is in neither manual exposure nor bulb mode. Unchecking a checked switch
            // fires its change listener, which calls this method again; that second pass finds the
            // switch already off and ends there.
            hdrSwitch.setChecked(false);
            hdrSwitch.setEnabled(false);
        } else {
            // Enabling leaves the checked state as the user set it; it never turns HDR on by
            // itself.
            hdrSwitch.setEnabled(true);
        }
    }

    /**
     * Last step of the start chain. It builds a plain-language summary from the label texts, so
     * the labels must already show current values. Only the Start button of its dialog launches
     * TimelapseStartTask.
     */
    public final void confirmAndStart() {
        String message;
        if (hdrSwitch.isChecked()) {
            String propertyName;
            // The HDR property's display name is chosen by code: aperture and one fixed code get
            // fixed names, and any other code is named by the library.
            if (hdrPropertyCode == CameraProperty.getAperturePropertyCode()) {
                propertyName = "n Aperture";
            } else if (hdrPropertyCode == 0x1234) {
                propertyName = "bulb";
            } else {
                // A null name from the library aborts with the HDR-tab error and no dialog is
                // shown.
                propertyName = PtpLibrary.INSTANCE.PtpGenericInterface_StringForPropertyCode(hdrPropertyCode);
                if (propertyName == null) {
                    CameraUtils.showErrorMessage("Please enter valid values on the HDR tab or turn off the HDR setting");
                    return;
                }
            }

            String propertyValueString;
            // In bulb mode the starting HDR value shown is the HDR bulb duration formatted by
            // HdrFragment; otherwise the library turns the property code and value into text.
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() > 0) {
                propertyValueString = HdrFragment.formatBulbDuration(hdrBulbDurationMs);
            } else {
                propertyValueString = PtpLibrary.INSTANCE.PtpGenericInterface_StringForPropertyCodeValue(hdrPropertyCode, hdrPropertyValue);
            }

            // The summary uses label and field text, not the int fields, so it shows exactly what
            // the screen shows, including the raw text typed for the shot count.
            message = String.format("After an initial delay of %s, ShutterLink will take %s sequence(s) with a %s delay between each sequence. Each sequence will consist of %d capture(s), starting with a %s value of %s and adjusting %d step(s) per capture.",
                    initialDelayLabel.getText().toString(),
                    numShotsInput.getText().toString(),
                    intervalLabel.getText().toString(),
                    hdrNumShots,
                    propertyName,
                    propertyValueString,
                    hdrStepSize);
        } else {
            // Without HDR, bulb mode adds the shutter duration to the summary; other modes mention
            // only count, delay and interval.
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() > 0) {
                message = String.format("After an initial delay of %s, ShutterLink will take %s bulb shot(s) with a shutter duration of %s and a %s delay between each shot.",
                        initialDelayLabel.getText().toString(),
                        numShotsInput.getText().toString(),
                        bulbDurationLabel.getText().toString(),
                        intervalLabel.getText().toString());
            } else {
                message = String.format("After an initial delay of %s, ShutterLink will take %s shot(s) with a %s delay between each shot.",
                        initialDelayLabel.getText().toString(),
                        numShotsInput.getText().toString(),
                        intervalLabel.getText().toString());
            }
        }

        // A missing context returns silently here, after the summary was built; nothing is
        // started.
        Context context = getContext();
        if (context == null) {
            return;
        }
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(message);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The task receives copies of the current int fields, so edits made while the task
                // runs do not change what is sent.
                TimelapseStartTask task = new TimelapseStartTask(numShots, hdrPropertyCode, hdrPropertyValue, hdrStepSize, hdrNumShots, hdrBulbDurationMs, bulbDurationMs, initialDelaySec, intervalSec);
                task.message = "Starting time lapse ...";
                // Runs on the shared thread pool instead of the serial executor that plain
                // execute() uses for the other tasks in this class, so it is not queued behind
                // them.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        };

        alertDialogBuilder.setPositiveButton("Start", listener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        };
        alertDialogBuilder.setNegativeButton("Cancel", cancelListener);

        alertDialogBuilder.show();
    }

    /**
     * Third step of the start chain. It offers to switch the camera to single-shot behaviour when
     * its settings could take more than one image per trigger, then continues to confirmAndStart.
     */
    public final void checkDuplicateShots() {
        // Skipped for cameras where the vendor check that also skips the memory check returns
        // positive, after the user has once answered No, or when the library reports no
        // double-shoot risk.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() != 0 || ignoreDriveMode || PtpLibrary.INSTANCE.PtpGenericInterface_CouldDoubleShoot() <= 0) {
            confirmAndStart();
            return;
        }

        String message = "";
        // The wording depends on which vendor check returns positive; if neither does, the dialog
        // still shows, with an empty message.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
            message = "Current settings could result in duplicate images being taken. Would you like to change the number of burst shots to one to prevent this?";
        } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
            message = "Current settings could result in duplicate images being taken. Would you like to change drive mode from continuous to single shot to prevent this?";
        }

        // Without a context there is no prompt, and the chain continues straight to
        // confirmAndStart.
        Context context = getContext();
        if (context == null) {
            confirmAndStart();
            return;
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(message);
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Declared inside the click handler, so it can call confirmAndStart on this
                // fragment once the camera has accepted the change.
                class DriveModeTask extends MessageTask<Void, Void, Pair<Short, Void>> {

                    @Override
                    public Pair<Short, Void> doInBackground(Void... voids) {
                        short response;
                        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
                            // One vendor branch writes property 0x5018 with value 1 and the other
                            // writes 0xD106 with value 0; a response other than 8193 shows the
                            // matching error.
                            response = PtpLibrary.INSTANCE.PtpGenericInterface_SetPropertyValue(0x5018, 1, (byte) 1);
                            if (response != 8193) {
                                CameraUtils.showErrorMessage("Failed to change burst number.");
                            }
                        } else {
                            response = PtpLibrary.INSTANCE.PtpGenericInterface_SetPropertyValue(0xD106, 0, (byte) 1);
                            if (response != 8193) {
                                CameraUtils.showErrorMessage("Failed to change drive mode.");
                            }
                        }

                        // The response is returned even after a failure, so onPostExecute alone
                        // decides whether the chain goes on.
                        return new Pair<>(response, (Void) null);
                    }

                    @Override
                    public void onPostExecute(Pair<Short, Void> result) {
                        hideProgress();
                        // Only a response of 8193 continues to the start dialog. On any other code
                        // the chain ends after the error, and ignoreDriveMode stays false, so the
                        // next start asks again.
                        if (result.first == 8193) {
                            confirmAndStart();
                        }
                    }
                }

                DriveModeTask task = new DriveModeTask();
                task.message = "Modifying drive mode...";
                task.execute();
            }
        };

        alertDialogBuilder.setPositiveButton("Yes", listener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No records the choice, which is also persisted through savedState, and proceeds
                // without changing the camera.
                ignoreDriveMode = true;
                confirmAndStart();
            }
        };
        alertDialogBuilder.setNegativeButton("No", cancelListener);

        alertDialogBuilder.show();
    }

    /**
     * Re-parses the shot count, refreshes the HDR fields from HdrFragment, estimates the total run
     * time and the length of a 24 fps video, and writes both into the status label. It runs on
     * every text edit, switch toggle and label refresh.
     */
    public final void updateDurationText() {
        // Reset first so an empty or non-numeric field leaves 0, because parseInt throws on such
        // text and the catch keeps this value.
        numShots = 0;
        try {
            numShots = Integer.parseInt(numShotsInput.getText().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no shots it returns before the HDR fields are refreshed and leaves the status label
        // showing its previous text.
        if (numShots == 0) {
            return;
        }

        // Time between triggers: the first shot fires after the initial delay and each later shot
        // one interval apart. With a 10 s delay, 100 shots and 5 s interval, 10 + 99 * 5 = 505 s.
        int totalDuration = initialDelaySec + (numShots - 1) * intervalSec;
        // hdrBulbDurationMs is not cleared here; it keeps its previous value unless the bulb-mode
        // HDR branch below reloads it.
        hdrPropertyCode = 0;
        hdrPropertyValue = 0;
        hdrStepSize = 0;
        hdrNumShots = 0;

        // The switch is read here and copied into hdrEnabled, which the HDR branches below and
        // updateBulbControls rely on.
        hdrEnabled = hdrSwitch.isChecked();
        if (hdrEnabled) {
            hdrPropertyCode = HdrFragment.getSavedPropertyCode();
            hdrPropertyValue = HdrFragment.savedState == null ?
                    0 : HdrFragment.savedState.getInt("HdrTabSelectedPropertyValue", 0);
            hdrNumShots = HdrFragment.savedState == null ?
                    0 : HdrFragment.savedState.getInt("HdrTabSelectedNumShots", 0);
            hdrStepSize = HdrFragment.savedState == null ?
                    0 : HdrFragment.savedState.getInt("HdrTabSelectedStepSize", 0);
        }

        // Exposure time is added on top of the trigger timing, by mode: bulb duration in bulb
        // mode, otherwise shutter speed as reported by the library.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() > 0) {
            if (hdrEnabled) {
                hdrBulbDurationMs = HdrFragment.savedState == null ? 0 : HdrFragment.savedState.getInt("HdrTabBulbDurationMs", 0);
                // The compound addition narrows back to int by truncation: 2500 ms times 3 HDR
                // captures adds 7.5, so 505 becomes 512.
                totalDuration += ((float) hdrBulbDurationMs / 1000.0f) * hdrNumShots;
            } else {
                // Without HDR each bulb shot adds its full duration: 1500 ms times 100 shots adds
                // 150 s.
                totalDuration += ((float) bulbDurationMs / 1000.0f) * numShots;
            }
        } else {
            if (hdrEnabled) {
                // Each HDR capture counts its shutter time plus a fixed 1000 ms. A 500 ms shutter,
                // 100 shots and 3 captures give (1500 * 300) / 1000 = 450 s.
                float totalTime = (((float) PtpLibrary.INSTANCE.PtpGenericInterface_MillisecondsForShutterSpeed(hdrPropertyValue) + 1000.0f) * numShots * hdrNumShots) / 1000.0f;
                if (totalTime > 0.5f) {
                    totalDuration += (int) Math.round(totalTime);
                }
            } else {
                CameraProperty shutterSpeedProperty = CameraProperty.getSingleProperty(CameraProperty.getShutterSpeedPropertyCode());
                if (shutterSpeedProperty != null) {
                    // If the property is missing, no exposure time is added at all.
                    float totalTime = (float) PtpLibrary.INSTANCE.PtpGenericInterface_MillisecondsForShutterSpeed(shutterSpeedProperty.intValue) * numShots / 1000.0f;
                    // Totals of half a second or less are dropped; larger ones are rounded, so 2.5
                    // s adds 3 and 0.4 s adds nothing.
                    if (totalTime > 0.5f) {
                        totalDuration += (int) Math.round(totalTime);
                    }
                }
            }
        }

        // Clamped so a negative sum, such as one from a negative library value, shows as all zeros
        // rather than negative parts.
        totalDuration = Math.max(totalDuration, 0);

        // Splits seconds into hours, minutes and seconds: 3725 s gives 1 h, then 125 s gives 2
        // min, leaving 5 s. Hours are not capped at two digits.
        int hours = totalDuration / 3600;
        totalDuration -= hours * 3600;
        int minutes = totalDuration / 60;
        totalDuration -= minutes * 60;

        // One shot is one video frame at 24 frames per second, and integer division drops a
        // partial second: 1500 shots give 62 s, shown as 01:02.
        int videoSeconds = numShots / 24;
        int videoMinutes = videoSeconds / 60;
        videoSeconds -= (videoMinutes * 60);

        // The last seconds value is the remainder left in totalDuration after the hour and minute
        // parts were subtracted.
        statusLabel.setText(String.format("Duration: %02d:%02d:%02d - %02d:%02d Video (24 fps)", hours, minutes, totalDuration, videoMinutes, videoSeconds));
    }

    /**
     * Copies the current settings into the static savedState only when null and a view exists,
     * and returns true only in that case. Because the bundle is static, it outlives this fragment
     * and is shared by every instance. numShots is stored as the last parsed value, not the raw
     * text in the field.
     */
    public final boolean saveSettingsToBundle() {
        if (TimerTabFragment.savedState == null && this.getView() != null) {
            TimerTabFragment.savedState = new Bundle();
            TimerTabFragment.savedState.putInt("TimerTabInitialDelaySeconds", initialDelaySec);
            TimerTabFragment.savedState.putInt("TimerTabIntervalSeconds", intervalSec);
            TimerTabFragment.savedState.putInt("TimerTabBulbInitialDelaySeconds", bulbInitialDelaySec);
            TimerTabFragment.savedState.putInt("TimerTabBulbDurationMilliseconds", bulbDurationMs);
            TimerTabFragment.savedState.putBoolean("TimerTabIgnoreAutoFocus", ignoreAutoFocus);
            TimerTabFragment.savedState.putBoolean("TimerTabIgnoreDriveMode", ignoreDriveMode);
            TimerTabFragment.savedState.putInt("TimerTabNumShots", numShots);
            // Saves the switch itself rather than hdrEnabled, so the saved state matches what the
            // screen shows.
            TimerTabFragment.savedState.putBoolean("TimerTabHdrSwitchOn", hdrSwitch.isChecked());
            return true;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, so each onCreateView must be
        // matched by the unregister in onDestroyView.
        EventBus.getDefault().register(this);

        View rootView = inflater.inflate(R.layout.timer_tab_fragment, container, false);
        View initialDelayLayout = rootView.findViewById(R.id.timerInitialDelayLayout);
        // Rows and buttons that pass this fragment as their listener are handled together in
        // onClick by view id.
        initialDelayLayout.setOnClickListener(this);

        initialDelayIcon = (ImageView) rootView.findViewById(R.id.timerInitialDelayImageView);
        initialDelayLabel = (TextView) rootView.findViewById(R.id.timerInitialDelayTextView);

        View intervalLayout = rootView.findViewById(R.id.timerIntervalLayout);
        intervalLayout.setOnClickListener(this);

        intervalIcon = (ImageView) rootView.findViewById(R.id.timerIntervalImageView);
        intervalLabel = (TextView) rootView.findViewById(R.id.timerIntervalTextView);

        View numShotsLayout = rootView.findViewById(R.id.timerNumShotsLayout);
        numShotsLayout.setOnClickListener(this);

        numShotsIcon = (ImageView) rootView.findViewById(R.id.timerNumShotsImageView);
        numShotsInput = (EditText) rootView.findViewById(R.id.timerNumShotsEditText);

        hdrIcon = (ImageView) rootView.findViewById(R.id.timerHdrImageView);
        hdrSwitch = (Switch) rootView.findViewById(R.id.timerHdrSwitch);
        // A toggle changes both the duration estimate and whether bulb capture is blocked, so both
        // are recomputed.
        hdrSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                updateDurationText();
                updateBulbControls();
            }
        });

        View hdrLayout = rootView.findViewById(R.id.timerHdrLayout);
        // Tapping anywhere on the row toggles the switch through performClick, which fires the
        // same checked-change listener as touching the switch.
        hdrLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hdrSwitch.performClick();
            }
        });

        statusLabel = (TextView) rootView.findViewById(R.id.timerStatusTextView);
        View startButton = rootView.findViewById(R.id.timerStartButton);
        startButton.setOnClickListener(this);

        View bulbDelayLayout = rootView.findViewById(R.id.timerBulbInitialDelayLayout);
        bulbDelayLayout.setOnClickListener(this);

        bulbDelayIcon = (ImageView) rootView.findViewById(R.id.timerBulbInitialDelayImageView);
        bulbDelayLabel = (TextView) rootView.findViewById(R.id.timerBulbInitialDelayTextView);

        View bulbDurationLayout = rootView.findViewById(R.id.timerBulbDurationLayout);
        bulbDurationLayout.setOnClickListener(this);

        bulbDurationIcon = (ImageView) rootView.findViewById(R.id.timerBulbDurationImageView);
        bulbDurationLabel = (TextView) rootView.findViewById(R.id.timerBulbDurationTextView);

        View bulbStartButton = rootView.findViewById(R.id.timerBulbStartButton);
        bulbStartButton.setOnClickListener(this);

        bulbDisabledLabel = (TextView) rootView.findViewById(R.id.timerBulbDisabledTextView);
        // Returning true consumes every touch on the label, so taps there are not passed on.
        bulbDisabledLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        bulbDisabledLabel = (TextView)rootView.findViewById(R.id.timerBulbDisabledTextView);

        View closeButton = rootView.findViewById(R.id.timerCloseButton);
        closeButton.setOnClickListener(this);

        statusLabel = (TextView) rootView.findViewById(R.id.timerStatusTextView);
        // The icons are sized from the measured width of the first icon, which is known only after
        // layout. The listener removes itself first so it runs once per view.
        initialDelayIcon.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                initialDelayIcon.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Icons are square: the height is taken from the width.
                float width = initialDelayIcon.getWidth();
                float height = width;
                PointF iconSize = new PointF(1.0f * width, 1.0f * height);

                initialDelayIcon.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderRedIcon(iconSize)));
                intervalIcon.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderBlueIcon(iconSize)));
                numShotsIcon.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderOrangeIcon(iconSize)));

                Resources resources = TimerTabFragment.this.getResources();
                // The HDR icon is drawn by hand onto a new bitmap, reusing shared Path, RectF and
                // Paint objects from OrangeShapes; each path is reset before it is rebuilt.
                Bitmap icon = Bitmap.createBitmap((int) iconSize.x, (int) iconSize.y, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(icon);
                RectF bounds = new RectF(0, 0, iconSize.x, iconSize.y);
                Paint paint = OrangeShapes.paint;
                // Every shape of this icon is filled with the same opaque green.
                int cameraColor = Color.argb(255, 76, 217, 100);
                RectF cameraBounds = OrangeShapes.bounds;
                float cameraLeft = bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.36f, 0.5f));
                float cameraTop = bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.5f, 0.5f));
                float cameraRight = bounds.left + (float) Math.floor(DrawHelper.scaledWidth(bounds, 0.915f, 0.5f));
                float cameraBottom = bounds.top + (float) Math.floor(DrawHelper.scaledHeight(bounds, 0.905f, 0.5f));
                cameraBounds.set(cameraLeft, cameraTop, cameraRight, cameraBottom);
                Path cameraPath = OrangeShapes.path;
                cameraPath.reset();
                cameraPath.moveTo(cameraBounds.left, cameraBounds.top);
                cameraPath.lineTo(cameraBounds.right, cameraBounds.top);
                cameraPath.lineTo(cameraBounds.right, cameraBounds.bottom);
                DrawHelper.lineToAndClose(cameraPath, cameraBounds.left, cameraBounds.bottom, paint, 1);

                // Fill style and color are set right before each draw because the same Paint
                // object is passed into the DrawHelper path calls.
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cameraColor);
                canvas.drawPath(cameraPath, paint);

                RectF flashBounds = OrangeShapes.bounds2;
                float flashLeft = bounds.left + 45.28f;
                float flashTop = bounds.top + 58.49f;
                float flashRight = bounds.left + 156.6f;
                float flashBottom = bounds.top + 139.62f;
                flashBounds.set(flashLeft, flashTop, flashRight, flashBottom);
                Path flashPath = OrangeShapes.path2;
                flashPath.reset();
                DrawHelper.moveToScaled(bounds, 0.33962f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.73585f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.33962f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.27358f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.65094f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.27358f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.65094f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.73585f, bounds.left));
                DrawHelper.lineToScaledClose(bounds, 0.33962f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.73585f, bounds.left));
                DrawHelper.moveToScaled(bounds, 0.29247f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.78302f, bounds.left));
                flashPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.78302f, bounds.left), DrawHelper.scaledHeight(bounds, 0.29245f, bounds.top), DrawHelper.scaledWidth(bounds, 0.78302f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69811f, bounds.top), DrawHelper.scaledWidth(bounds, 0.78302f, bounds.left), DrawHelper.scaledHeight(bounds, 0.69811f, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.69811f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.22642f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.29245f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.22642f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.29245f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.78302f, bounds.left));
                DrawHelper.lineToCloseAndReset(bounds, 0.29247f, bounds.top, flashPath, DrawHelper.scaledWidth(bounds, 0.78302f, bounds.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cameraColor);
                canvas.drawPath(flashPath, paint);

                RectF highlightBounds = OrangeShapes.bounds3;
                float highlightLeft = bounds.left + 53.77f;
                float highlightTop = bounds.top + 66.98f;
                float highlightRight = bounds.left + 78.3f;
                float highlightBottom = bounds.top + 91.51f;
                highlightBounds.set(highlightLeft, highlightTop, highlightRight, highlightBottom);
                Path highlightPath = OrangeShapes.path3;
                highlightPath.reset();
                DrawHelper.moveToScaled(bounds, 0.41981f, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.26887f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.33491f, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.35377f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.33491f, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.39151f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.45755f, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.26887f, bounds.left));
                DrawHelper.lineToCloseAndReset(bounds, 0.41981f, bounds.top, highlightPath, DrawHelper.scaledWidth(bounds, 0.26887f, bounds.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cameraColor);
                canvas.drawPath(highlightPath, paint);

                RectF latchBounds = OrangeShapes.bounds4;
                float latchLeft = bounds.left + 54.72f;
                float latchTop = bounds.top + 67.92f;
                float latchRight = bounds.left + 98.11f;
                float latchBottom = bounds.top + 111.32f;
                latchBounds.set(latchLeft, latchTop, latchRight, latchBottom);
                Path latchPath = OrangeShapes.path4;
                latchPath.reset();
                DrawHelper.moveToScaled(bounds, 0.51887f, bounds.top, latchPath, DrawHelper.scaledWidth(bounds, 0.27358f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.33962f, bounds.top, latchPath, DrawHelper.scaledWidth(bounds, 0.45283f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.33962f, bounds.top, latchPath, DrawHelper.scaledWidth(bounds, 0.49057f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.5566f, bounds.top, latchPath, DrawHelper.scaledWidth(bounds, 0.27358f, bounds.left));
                DrawHelper.lineToCloseAndReset(bounds, 0.51887f, bounds.top, latchPath, DrawHelper.scaledWidth(bounds, 0.27358f, bounds.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cameraColor);
                canvas.drawPath(latchPath, paint);

                RectF lensBounds = OrangeShapes.bounds5;
                float lensLeft = bounds.left + 18.87f;
                float lensTop = bounds.top + 18.87f;
                float lensRight = bounds.left + 130.19f;
                float lensBottom = bounds.top + 100.0f;
                lensBounds.set(lensLeft, lensTop, lensRight, lensBottom);

                Path lensPath = OrangeShapes.path5;
                lensPath.reset();
                DrawHelper.moveToScaled(bounds, 0.09435f, bounds.top, lensPath, DrawHelper.scaledWidth(bounds, 0.65094f, bounds.left));
                lensPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.65094f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09435f, bounds.top), DrawHelper.scaledWidth(bounds, 0.65094f, bounds.left), DrawHelper.scaledHeight(bounds, 0.21906f, bounds.top), DrawHelper.scaledWidth(bounds, 0.65094f, bounds.left), DrawHelper.scaledHeight(bounds, 0.33019f, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.33019f, bounds.top, lensPath, DrawHelper.scaledWidth(bounds, 0.60377f, bounds.left));
                lensPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.60377f, bounds.left), DrawHelper.scaledHeight(bounds, 0.24308f, bounds.top), DrawHelper.scaledWidth(bounds, 0.60377f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14151f, bounds.top), DrawHelper.scaledWidth(bounds, 0.60377f, bounds.left), DrawHelper.scaledHeight(bounds, 0.14151f, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.14151f, bounds.top, lensPath, DrawHelper.scaledWidth(bounds, 0.14151f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.45283f, bounds.top, lensPath, DrawHelper.scaledWidth(bounds, 0.14151f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.45283f, bounds.top, lensPath, DrawHelper.scaledWidth(bounds, 0.24528f, bounds.left));
                lensPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.24528f, bounds.left), DrawHelper.scaledHeight(bounds, 0.46929f, bounds.top), DrawHelper.scaledWidth(bounds, 0.24528f, bounds.left), DrawHelper.scaledHeight(bounds, 0.48548f, bounds.top), DrawHelper.scaledWidth(bounds, 0.24528f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.5f, bounds.top, lensPath, DrawHelper.scaledWidth(bounds, 0.09434f, bounds.left));
                lensPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.09434f, bounds.left), DrawHelper.scaledHeight(bounds, 0.5f, bounds.top), DrawHelper.scaledWidth(bounds, 0.09434f, bounds.left), DrawHelper.scaledHeight(bounds, 0.40171f, bounds.top), DrawHelper.scaledWidth(bounds, 0.09434f, bounds.left), DrawHelper.scaledHeight(bounds, 0.30189f, bounds.top));
                lensPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.09434f, bounds.left), DrawHelper.scaledHeight(bounds, 0.19892f, bounds.top), DrawHelper.scaledWidth(bounds, 0.09434f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09434f, bounds.top), DrawHelper.scaledWidth(bounds, 0.09434f, bounds.left), DrawHelper.scaledHeight(bounds, 0.09434f, bounds.top));
                DrawHelper.lineToCloseAndReset(bounds, 0.09435f, bounds.top, lensPath, DrawHelper.scaledWidth(bounds, 0.65094f, bounds.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cameraColor);
                canvas.drawPath(lensPath, paint);

                RectF lensCenterBounds = OrangeShapes.bounds6;
                float lensCenterLeft = bounds.left + 52.83f;
                float lensCenterTop = bounds.top + 66.04f;
                float lensCenterRight = bounds.left + 120.75f;
                float lensCenterBottom = bounds.top + 133.96f;
                lensCenterBounds.set(lensCenterLeft, lensCenterTop, lensCenterRight, lensCenterBottom);
                Path lensCenterPath = OrangeShapes.path6;
                lensCenterPath.reset();
                DrawHelper.moveToScaled(bounds, 0.63208f, bounds.top, lensCenterPath, DrawHelper.scaledWidth(bounds, 0.26415f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.33019f, bounds.top, lensCenterPath, DrawHelper.scaledWidth(bounds, 0.56604f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.33019f, bounds.top, lensCenterPath, DrawHelper.scaledWidth(bounds, 0.60377f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.66981f, bounds.top, lensCenterPath, DrawHelper.scaledWidth(bounds, 0.26415f, bounds.left));
                DrawHelper.lineToCloseAndReset(bounds, 0.63208f, bounds.top, lensCenterPath, DrawHelper.scaledWidth(bounds, 0.26415f, bounds.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cameraColor);
                canvas.drawPath(lensCenterPath, paint);

                RectF viewportBounds = OrangeShapes.bounds7;
                float viewportLeft = bounds.left + 67.92f;
                float viewportTop = bounds.top + 67.92f;
                float viewportRight = bounds.left + 139.62f;
                float viewportBottom = bounds.top + 132.08f;
                viewportBounds.set(viewportLeft, viewportTop, viewportRight, viewportBottom);
                Path viewportPath = OrangeShapes.path7;
                viewportPath.reset();
                DrawHelper.moveToScaled(bounds, 0.66038f, bounds.top, viewportPath, DrawHelper.scaledWidth(bounds, 0.33962f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.33962f, bounds.top, viewportPath, DrawHelper.scaledWidth(bounds, 0.66038f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.33962f, bounds.top, viewportPath, DrawHelper.scaledWidth(bounds, 0.69811f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.66038f, bounds.top, viewportPath, DrawHelper.scaledWidth(bounds, 0.37736f, bounds.left));
                DrawHelper.lineToCloseAndReset(bounds, 0.66038f, bounds.top, viewportPath, DrawHelper.scaledWidth(bounds, 0.33962f, bounds.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cameraColor);
                canvas.drawPath(viewportPath, paint);

                RectF minusBounds = OrangeShapes.bounds8;
                float minusLeft = bounds.left + 86.79f;
                float minusTop = bounds.top + 73.58f;
                float minusRight = bounds.left + 154.72f;
                float minusBottom = bounds.top + 141.51f;
                minusBounds.set(minusLeft, minusTop, minusRight, minusBottom);
                Path minusPath = OrangeShapes.path8;
                minusPath.reset();
                DrawHelper.moveToScaled(bounds, 0.66981f, bounds.top, minusPath, DrawHelper.scaledWidth(bounds, 0.43396f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.36792f, bounds.top, minusPath, DrawHelper.scaledWidth(bounds, 0.73585f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.36792f, bounds.top, minusPath, DrawHelper.scaledWidth(bounds, 0.77358f, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.70755f, bounds.top, minusPath, DrawHelper.scaledWidth(bounds, 0.43396f, bounds.left));
                DrawHelper.lineToCloseAndReset(bounds, 0.66981f, bounds.top, minusPath, DrawHelper.scaledWidth(bounds, 0.43396f, bounds.left), paint, 1);

                paint.setStyle(Paint.Style.FILL);
                paint.setColor(cameraColor);
                canvas.drawPath(minusPath, paint);

                // The bulb rows reuse the red and blue renderings of the time-lapse rows at the
                // same size.
                hdrIcon.setImageDrawable(new BitmapDrawable(resources, icon));
                bulbDelayIcon.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderRedIcon(iconSize)));
                bulbDurationIcon.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderBlueIcon(iconSize)));

                // This runs after layout, so it sees values restored later in onCreateView.
                // Setting the text fires the TextWatcher, which re-parses numShots; then bulb
                // state and all labels are refreshed.
                numShotsInput.setText(String.valueOf(numShots));
                updateBulbControls();
                TimerTabFragment.updateTimeLabels(TimerTabFragment.this);
            }
        });

        // Accepts an insertion only if every inserted character is a digit; pasting "12a" inserts
        // nothing. setFilters replaces any filters the field already had.
        InputFilter numberOnlyFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                for (int i = start; i < end; i++) {
                    if (!Character.isDigit(source.charAt(i))) {
                        // An empty string replaces the whole inserted range, so the edit is
                        // dropped.
                        return "";
                    }
                }

                // Null tells the framework to keep the inserted text unchanged.
                return null;
            }
        };

        numShotsInput.setFilters(new InputFilter[]{numberOnlyFilter});
        // Only afterTextChanged does work: each edit re-parses the count and rebuilds the status
        // line.
        numShotsInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateDurationText();
            }
        });

        // The root view consumes every touch so taps do not reach views behind this fragment.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        // The platform bundle is used only when the static bundle is empty, as after the process
        // was recreated.
        if (savedInstanceState != null && TimerTabFragment.savedState == null) {
            TimerTabFragment.savedState = savedInstanceState.getBundle("TimerTab");
        }

        // Restored values go into fields first; the labels show them later, when the layout
        // listener runs.
        if (TimerTabFragment.savedState != null) {
            initialDelaySec = TimerTabFragment.savedState.getInt("TimerTabInitialDelaySeconds");
            intervalSec = TimerTabFragment.savedState.getInt("TimerTabIntervalSeconds");
            bulbInitialDelaySec = TimerTabFragment.savedState.getInt("TimerTabBulbInitialDelaySeconds");
            bulbDurationMs = TimerTabFragment.savedState.getInt("TimerTabBulbDurationMilliseconds");
            ignoreAutoFocus = TimerTabFragment.savedState.getBoolean("TimerTabIgnoreAutoFocus");
            ignoreDriveMode = TimerTabFragment.savedState.getBoolean("TimerTabIgnoreDriveMode");
            // Checking the switch fires its listener, which re-parses the still-empty field and
            // sets numShots to 0. Restoring numShots on the next line, after this, keeps the saved
            // count.
            hdrSwitch.setChecked(TimerTabFragment.savedState.getBoolean("TimerTabHdrSwitchOn"));
            numShots = TimerTabFragment.savedState.getInt("TimerTabNumShots");
        }

        // Cleared so saveSettingsToBundle, which writes only when the bundle is null, can store
        // fresh values at the next teardown.
        TimerTabFragment.savedState = null;
        // Keeps this instance, and so its fields, across configuration changes; only the view is
        // rebuilt.
        this.setRetainInstance(true);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Saved before unregistering, while the views the save reads still exist.
        saveSettingsToBundle();
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // If onDestroyView already filled savedState, this call gets false and puts nothing into
        // outState. In that case the values live only in the static bundle.
        boolean saveState = saveSettingsToBundle();
        if (saveState) {
            outState.putBundle("TimerTab", TimerTabFragment.savedState);
        }
    }

    @Override
    public void onClick(View v) {
        // Each duration row opens the same picker, seeded from the current value and tagged
        // "DurationPickerFragment" in the child fragment manager.
        if (v.getId() == R.id.timerInitialDelayLayout) {
            ShutterMinutesListener listener = new ShutterMinutesListener(this);
            int minutes = (int) Math.floor((double) initialDelaySec / 60.0);
            int seconds = initialDelaySec - (minutes * 60);
            DurationPickerDialogFragment fragment = new DurationPickerDialogFragment();
            // Seconds are split the same way as in updateTimeLabels; milliseconds are passed as 0
            // for whole-second values.
            fragment.setDuration(minutes, seconds, 0);
            fragment.title = "Initial Duration";
            fragment.listener = listener;
            fragment.show(TimerTabFragment.this.getChildFragmentManager(), "DurationPickerFragment");
        } else if (v.getId() == R.id.timerIntervalLayout) {
            DelayMinutesListener listener = new DelayMinutesListener(this);
            int minutes = (int) Math.floor((double) intervalSec / 60.0);
            int seconds = intervalSec - (minutes * 60);
            DurationPickerDialogFragment fragment = new DurationPickerDialogFragment();
            fragment.setDuration(minutes, seconds, 0);
            fragment.title = "Shot Interval";
            fragment.listener = listener;
            fragment.show(TimerTabFragment.this.getChildFragmentManager(), "DurationPickerFragment");
        } else if (v.getId() == R.id.timerNumShotsLayout) {
            // Selecting all the text makes typing replace the old count. The keyboard toggle is
            // wrapped because requireContext throws when the fragment is detached; a failure is
            // only logged.
            numShotsInput.setSelection(0, numShotsInput.getText().length());
            numShotsInput.requestFocus();

            try {
                InputMethodManager inputMethodManager = (InputMethodManager) TimerTabFragment.this.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                Objects.requireNonNull(inputMethodManager);
                inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (v.getId() == R.id.timerStartButton) {
            // First step of the start chain. numShots is the last parsed value, so an empty field
            // is refused here.
            if (numShots == 0) {
                CameraUtils.showErrorMessage("Please enter a valid value for the number of shots to take.");
                return;
            } else if (intervalSec == 0 && numShots != 1) {
                CameraUtils.showErrorMessage("Please enter a valid value for the time delay in between shots.");
                return;
            }

            // HDR values are reloaded at click time, so changes made on the HDR tab since the last
            // duration update are used.
            hdrPropertyCode = 0;
            hdrPropertyValue = 0;
            hdrNumShots = 0;
            hdrStepSize = 0;
            if (hdrSwitch.isChecked()) {
                hdrPropertyCode = HdrFragment.getSavedPropertyCode();
                hdrPropertyValue = HdrFragment.savedState == null ? 0 : HdrFragment.savedState.getInt("HdrTabSelectedPropertyValue", 0);
                hdrNumShots = HdrFragment.savedState == null ? 0 : HdrFragment.savedState.getInt("HdrTabSelectedNumShots", 0);
                hdrStepSize = HdrFragment.savedState == null ? 0 : HdrFragment.savedState.getInt("HdrTabSelectedStepSize", 0);
                hdrBulbDurationMs = HdrFragment.savedState == null ? 0 : HdrFragment.savedState.getInt("HdrTabBulbDurationMs", 0);
                // A zero value, capture count or step size from HdrFragment aborts the start, as
                // does a missing HdrFragment bundle, since every read then gives 0.
                if (hdrPropertyValue == 0 || hdrNumShots == 0 || hdrStepSize == 0) {
                    CameraUtils.showErrorMessage("Please enter valid values on the HDR tab or turn off the HDR setting");
                    return;
                }

                // HDR also refuses to start while the library reports auto ISO.
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsAutoIso() > 0) {
                    CameraUtils.showErrorMessage("ISO cannot be set to Auto to do HDR.");
                    return;
                }
            } else {
                hdrPropertyCode = 0;
                hdrPropertyValue = 0;
                hdrStepSize = 0;
                hdrNumShots = 0;
                hdrBulbDurationMs = 0;
            }

            // Outside HDR, bulb mode needs a positive duration. Outside bulb mode the duration is
            // forced to 0, so the task sends no exposure length.
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() > 0 && bulbDurationMs <= 0 && !hdrSwitch.isChecked()) {
                CameraUtils.showErrorMessage("Please enter a valid value for the shot duration.");
                return;
            } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() == 0) {
                bulbDurationMs = 0;
            }

            // The prompt appears only when not dismissed before and the library reports focus mode
            // 0 with auto focus on; otherwise the chain goes straight to confirmMemorySpace.
            if (!ignoreAutoFocus && PtpLibrary.INSTANCE.PtpGenericInterface_FocusMode() == 0 && PtpLibrary.INSTANCE.PtpGenericInterface_IsFocusAuto() > 0) {
                Context context = getContext();
                // With no context the prompt is skipped and the chain continues.
                if (context == null) {
                    confirmMemorySpace();
                    return;
                }

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
                alertDialogBuilder.setMessage("Camera is set to auto focus, which may cause problems during timelapse. Would you like to continue?");
                // Continue and Cancel are handled by separate listener classes that each receive
                // this fragment.
                DialogInterface.OnClickListener listener = new ConfirmClickListener(TimerTabFragment.this);
                alertDialogBuilder.setPositiveButton("Continue", listener);
                DialogInterface.OnClickListener cancelListener = new TimerDismissClickListener(TimerTabFragment.this);
                alertDialogBuilder.setNegativeButton("Cancel", cancelListener);

                alertDialogBuilder.show();
            } else {
                confirmMemorySpace();
            }
        } else if (v.getId() == R.id.timerBulbInitialDelayLayout) {
            // Same picker as the time-lapse rows, seeded from the bulb initial delay.
            ExposureMinutesListener listener = new ExposureMinutesListener(this);
            int minutes = (int) Math.floor((double) bulbInitialDelaySec / 60.0);
            int seconds = bulbInitialDelaySec - (minutes * 60);
            DurationPickerDialogFragment fragment = new DurationPickerDialogFragment();
            fragment.setDuration(minutes, seconds, 0);
            fragment.title = "Bulb Initial Delay";
            fragment.listener = listener;
            fragment.show(TimerTabFragment.this.getChildFragmentManager(), "DurationPickerFragment");
        } else if (v.getId() == R.id.timerBulbDurationLayout) {
            // Split like the bulb label, and the picker is told to show a milliseconds part: 65250
            // ms seeds 1 min, 5 s, 250 ms.
            TimeMillisListener listener = new TimeMillisListener(this);
            int milliseconds = bulbDurationMs % 1000;
            int seconds = bulbDurationMs / 1000;
            int minutes = seconds / 60;
            seconds -= (minutes * 60);

            DurationPickerDialogFragment fragment = new DurationPickerDialogFragment();
            // The milliseconds part is passed unchanged here, unlike the whole-second rows, which
            // pass 0.
            fragment.setDuration(minutes, seconds, milliseconds);
            fragment.title = "Bulb Duration";
            fragment.showMilliseconds = true;
            fragment.listener = listener;
            fragment.show(TimerTabFragment.this.getChildFragmentManager(), "DurationPickerFragment");
        } else if (v.getId() == R.id.timerBulbStartButton) {
            // A bulb shot needs a positive duration; the delay may be zero.
            Timber.d("Start bulb shot: %d, %d", bulbInitialDelaySec, bulbDurationMs);
            if (bulbDurationMs <= 0) {
                CameraUtils.showErrorMessage("Please enter a valid value for the shot duration.");
                return;
            }

            // The bulb initial delay is passed as the first constructor argument.
            BulbStartTask task = new BulbStartTask(bulbInitialDelaySec, bulbDurationMs);
            task.message = "Starting bulb shot ...";
            task.execute();
        } else if (v.getId() == R.id.timerCloseButton) {
            // Posts a FragmentHolder carrying this fragment; what happens next is up to its
            // subscribers.
            EventBus.getDefault().post(new FragmentHolder(this));
        }
    }

    /**
     * Sends one bulb exposure on a background thread. The argument positions match
     * TimelapseStartTask's call: one shot, the stored shotCount value in the initial-delay place,
     * zero interval, the duration in seconds, and all HDR values zero.
     */
    public static class BulbStartTask extends MessageTask<Void, Void, Pair<Short, Void>> {

        public final int shotCount;
        public final int durationMs;

        public BulbStartTask(int shotCount, int durationMs) {
            this.shotCount = shotCount;
            this.durationMs = durationMs;
        }

        @Override
        public Pair<Short, Void> doInBackground(Void... voids) {
            // The duration is converted to seconds as a float: 2500 ms is sent as 2.5.
            short response = PtpLibrary.INSTANCE.Comms_SendRepeatImageCapture(1, shotCount, 0.0f, (float)durationMs / 1000.0f, 0, 0, 0, 0, (byte)0, 0.0f, (byte)0);
            return new Pair<>(response, null);
        }

        @Override
        public void onPostExecute(Pair<Short, Void> result) {
            hideProgress();
            // 8193 is treated as success; any other code is logged in hex and shown through
            // showResponseError.
            if (result.first == 8193) {
                CameraUtils.showMessage("Bulb Initiated Successfully");
            } else {
                Timber.e("Error starting bulb: 0x%X", result.first);
                CameraUtils.showResponseError("", "Bulb failed: ", result.first);
            }
        }
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so updateBulbControls can touch views.
     * Every FlagPair event refreshes the bulb label and HDR switch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagPair event) {
        this.updateBulbControls();
    }

    /**
     * Holds the copies taken from the fragment when Start was pressed and sends them as one
     * repeat-capture command.
     */
    public static class TimelapseStartTask extends MessageTask<Void, Void, Pair<Short, Void>> {

        public final int shotCount;
        public final int hdrPropertyCode;
        public final int hdrPropertyValue;
        public final int hdrStepSize;
        public final int hdrNumShots;
        public final int hdrBulbDurationMs;
        public final int bulbDurationMs;
        public final int initialDelaySec;
        public final int intervalSec;

        public TimelapseStartTask(int shotCount, int hdrPropertyCode, int hdrPropertyValue, int hdrStepSize, int hdrNumShots, int hdrBulbDurationMs, int bulbDurationMs, int initialDelaySec, int intervalSec) {
            this.shotCount = shotCount;
            this.hdrPropertyCode = hdrPropertyCode;
            this.hdrPropertyValue = hdrPropertyValue;
            this.hdrStepSize = hdrStepSize;
            this.hdrNumShots = hdrNumShots;
            this.hdrBulbDurationMs = hdrBulbDurationMs;
            this.bulbDurationMs = bulbDurationMs;
            this.initialDelaySec = initialDelaySec;
            this.intervalSec = intervalSec;
        }

        @Override
        public Pair<Short, Void> doInBackground(Void... voids) {
            short response;
            // disableLiveViewOrMovie is called only when the vendor check returns positive; if it
            // returns false, nothing is sent and the response is -255.
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() <= 0 || CameraUtils.disableLiveViewOrMovie()) {
                Timber.d("Sending repeat capture message");
                byte extras = 0;
                // A zero or negative additional delay from CameraPrefs is raised to 0.01 before
                // sending.
                float bulbMs = CameraPrefs.getAdditionalDelayValue();
                if (bulbMs <= 0.0f) {
                    bulbMs = 0.01f;
                }

                // In bulb mode the HDR bulb duration takes the place of the property value
                int propertyValue = PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() > 0 ? hdrBulbDurationMs : hdrPropertyValue;
                // Always sent as 1, with extras always 0.
                byte stopOnFailure = 1;
                // Bulb milliseconds are sent as float seconds: 1500 ms becomes 1.5.
                response = PtpLibrary.INSTANCE.Comms_SendRepeatImageCapture(shotCount, initialDelaySec, intervalSec, bulbDurationMs / 1000.0f, hdrPropertyCode, propertyValue, hdrStepSize, hdrNumShots, extras, bulbMs, stopOnFailure);
            } else {
                response = -255;
            }

            return new Pair<>(response, null);
        }

        @Override
        public void onPostExecute(Pair<Short, Void> result) {
            hideProgress();
            Timber.d("Done sending repeat image capture");
            // -191 gets its own message, 8193 counts as success, -234 is ignored without a
            // message, and every other code, including -255 from the no-send path, is shown as an
            // error.
            if (result.first == -191) {
                Timber.e("Already performing automated process");
                CameraUtils.showErrorMessage("Time lapse failed, already performing automated sequence. Turning the ShutterLink off and back on may be necessary.");
            } else if (result.first == 8193) {
                CameraUtils.showMessage("Time Lapse Initiated Successfully");
                CaptureFeedback feedback = new CaptureFeedback();
                feedback.initialDelaySec = initialDelaySec;
                // The count is cast to short, so values above 32767 wrap: 40000 becomes -25536.
                feedback.numShots = (short)shotCount;
                // Sent in seconds: 1500 ms becomes 1.5.
                feedback.bulbDurationSec = (float)bulbDurationMs / 1000.0f;
                feedback.intervalDelaySec = intervalSec;
                feedback.shotsTakenFeedback = 0;
                // The feedback starts with zero shots taken; its subscribers are not part of this
                // class.
                EventBus.getDefault().post(feedback);
            } else if (result.first != -234) {
                Timber.e("Error starting intervalometer: 0x%X", result.first);
                CameraUtils.showResponseError("", "Failed to start time lapse: ", result.first);
            }
        }
    }
}
