/*
 * Shows time-lapse progress as a dialog with a shot counter, a progress bar and a cancel button.
 * currentShot and totalShots are public and not assigned here; updateCounter draws them, and
 * onStart calls it once the views from onCreateView exist. The cancel button starts
 * CancelTimelapseTask, which cancels the pending delay message, stops a bulb exposure if one is
 * running and, on success, posts AutomateCancelled three seconds later.
 */
package app.camera.control;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.mini.R;
import timber.log.Timber;
import androidx.fragment.app.DialogFragment;

public class TimerFeedbackDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Shown as 'current of total'; unset, both are 0 and the text reads '0 of 0 shots'.
     */
    public int currentShot;
    public TextView counterText;
    public ProgressBar progressBar;
    public int totalShots;

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither an outside touch nor the back key closes the dialog, so it goes away only when
        // dismissed in code.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // A null window only logs, and the dialog keeps its default flags and placement.
        if (window == null) {
            Timber.e("Failed to get dialog window");
        } else {
            // Sets and clears window flags, then places the dialog using gravity and a 0.8f
            // vertical margin.
            window.setFlags(32, 32);
            window.clearFlags(2);
            WindowManager.LayoutParams p = window.getAttributes();
            p.gravity = 80;
            p.verticalMargin = 0.8f;
            window.setAttributes(p);
        }
        return dialog;
    }

    /**
     * Needs onCreateView's views first. setMax comes before setProgress so the new progress is
     * not clamped to an old maximum; for example, 3 of 10 fills three tenths of the bar.
     */
    public final void updateCounter() {
        this.counterText.setText(String.format("%d of %d shots", new Object[]{Integer.valueOf(this.currentShot), Integer.valueOf(this.totalShots)}));
        this.progressBar.setMax(this.totalShots);
        this.progressBar.setProgress(this.currentShot);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.timer_feedback, container, false);
        this.progressBar = (ProgressBar) v.findViewById(R.id.timerFeedbackProgressBar);
        this.counterText = (TextView) v.findViewById(R.id.timerFeedbackTextView);
        v.findViewById(R.id.timerFeedbackCancelButton).setOnClickListener(this);
        // Retaining the instance keeps the fragment, with its shot counts, across configuration
        // changes.
        setRetainInstance(true);
        return v;
    }

    public void onDestroyView() {
        Dialog dialog = this.getDialog();
        // For a retained instance, the dismiss message is cleared before the view goes, so
        // destroying the view does not send the dialog's dismiss callback.
        if (dialog != null && this.getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    public void onStart() {
        // Refreshes the counter every time onStart runs.
        super.onStart();
        updateCounter();
    }

    public void onClick(View v) {
        if (v.getId() == R.id.timerFeedbackCancelButton) {
            // Immediate feedback; a later onStart would replace it through updateCounter.
            this.counterText.setText("Cancelling Timer...");
            CancelTimelapseTask task = new CancelTimelapseTask();
            task.message = "Cancelling time-lapse...";
            task.execute(new Void[0]);
        }
    }

    /**
     * Static, so it holds no reference to the dialog fragment.
     */
    public static class CancelTimelapseTask extends MessageTask {
        public CancelTimelapseTask() {
        }

        public Object doInBackground(Object[] voids) {
            Void[] voidArr = (Void[]) voids;
            PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
            short PtpGenericInterface_CancelDelayMessage = ptpLibrary.Comms_CancelDelayMessage();
            // StopBulb runs only after a successful cancel in bulb mode, and the returned status
            // is the cancel's alone.
            if (PtpGenericInterface_CancelDelayMessage == 8193 && ptpLibrary.PtpGenericInterface_IsBulbMode() > 0) {
                ptpLibrary.PtpGenericInterface_StopBulb();
            }
            return new Pair(Short.valueOf(PtpGenericInterface_CancelDelayMessage), null);
        }

        public void onPostExecute(Object result) {
            Pair<Short, Void> pair = (Pair<Short, Void>) result;
            hideProgress();
            if (((Short) pair.first).shortValue() != 8193) {
                Timber.e("Failed to cancel time-lapse: 0x%X", pair.first);
                CameraUtils.showResponseError("", "Failed to cancel time-lapse:", (Short) pair.first);
                return;
            }
            // On a Handler of the current thread, TimelapseCancelEventRunnable posts
            // AutomateCancelled after 3000 ms; a failed cancel returns above and posts nothing.
            new Handler().postDelayed(new TimelapseCancelEventRunnable(this), 3000);
        }
    }
}
