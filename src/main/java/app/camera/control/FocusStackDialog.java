/*
 * Shows shot progress for a running focus stack or panorama at the bottom of the screen, and turns
 * the cancel button into a native cancel request. The owner sets focusStack or panorama and pushes
 * counts through setProgress. onStart repaints the stored counts, so counts written before the
 * view exists still show once it starts. The user cannot dismiss the dialog, and the instance is
 * retained, so it survives view recreation.
 */
package app.camera.control;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ptp.jna.PtpLibrary;
import app.tripod.TripodTabFragment;
import app.camera.tools.ServerConnection;
import androidx.fragment.app.DialogFragment;
import com.jalvebex.jalvebex2.mini.R;
import timber.log.Timber;

/**
 * Progress dialog for a running focus stack or panorama. Which one it is follows from whether
 * focusStack or panorama is set.
 */
public class FocusStackDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set by the owner before showing. When it is non-null, the cancel button stops a focus stack
     * and sets FocusStackFragment.stackCancelled.
     */
    public FocusStackFragment focusStack;
    public TripodTabFragment panorama;
    public TextView titleTextView;
    public ProgressBar progressBar;
    public TextView messageTextView;

    /**
     * Both counts start at 0, so an early onStart shows 0 of 0 with an empty bar.
     */
    public int completedShots = 0;
    public int totalShots = 0;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Neither an outside touch nor back closes it, so the cancel button is the only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        Window window = dialog.getWindow();
        // Without a window the dialog is returned as is, without the bottom placement.
        if (window == null) {
            Timber.e("Failed to get dialog window");
            return dialog;
        }

        // Bottom gravity with a zero vertical margin puts the dialog flush against the bottom edge
        // of the screen.
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.verticalMargin = 0.0f;

        window.setAttributes(windowParams);

        return dialog;
    }

    public final void updateProgressText() {
        Timber.d("Completed %d of %d shots", completedShots, totalShots);
        messageTextView.setText(String.format("Completed %d of %d shots", completedShots, totalShots));
        // Max goes in before progress because ProgressBar clamps progress to the current max.
        // Moving from 0 of 0 to 3 of 10 the other way round would clamp 3 to 0.
        progressBar.setMax(totalShots);
        progressBar.setProgress(completedShots);
    }

    /**
     * Needs the views from onCreateView, since updateProgressText writes to messageTextView.
     */
    public void setProgress(int completedShots, int totalShots) {
        // The fields are written first so that onStart, if it runs later, repaints the same
        // numbers.
        this.completedShots = completedShots;
        this.totalShots = totalShots;
        this.updateProgressText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.focus_stack_feedback, container, false);

        titleTextView = view.findViewById(R.id.focusStackFeedbackTitleTextView);
        progressBar = view.findViewById(R.id.focusStackFeedbackProgressBar);
        messageTextView = view.findViewById(R.id.focusStackFeedbackTextView);

        View button = view.findViewById(R.id.focusStackFeedbackCancelButton);
        button.setOnClickListener(this);

        // Only the panorama title is set here; a focus stack keeps the title from the layout.
        if (panorama != null) {
            titleTextView.setText("Performing Panorama");
        }

        // Retaining the instance keeps focusStack, panorama and the counts across view recreation.
        setRetainInstance(true);

        return view;
    }

    @Override
    public void onDestroyView() {

        // Clearing the dismiss message means a retained dialog is not reported as dismissed when
        // only its view is being torn down.
        if (this.getDialog() != null && this.getRetainInstance()) {
            this.getDialog().setDismissMessage(null);
        }

        super.onDestroyView();
    }

    @Override
    public void onStart() {

        super.onStart();

        // Shows counts that were written straight into the fields before the views existed.
        this.updateProgressText();
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.focusStackFeedbackCancelButton) {
            // A focus stack takes precedence when both are set. The native cancel is only sent
            // while PTP is connected, but stackCancelled is always raised.
            if (focusStack != null) {
                Timber.d("Cancelling focus stack");
                if (ServerConnection.isConnected()) {
                    PtpLibrary.INSTANCE.PtpGenericInterface_CancelFocusStack();
                }
                FocusStackFragment.stackCancelled = true;
                messageTextView.setText("Cancelling Focus Stack...");
            }
            else if (panorama != null) {
                // The panorama branch only sends the serial cancel and updates the text; it sets
                // no shared flag.
                PtpLibrary.INSTANCE.Serial_CancelPanorama();
                messageTextView.setText("Cancelling Panorama...");
            }
        }
    }
}
