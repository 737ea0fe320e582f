/*
 * A non-cancellable progress dialog. newInstance stores the message, the maximum and whether to
 * show a cancel button in the fragment arguments. onCreateDialog reads those arguments to choose
 * the title, the progress mode and the button. Exactly one of the two progress bars is visible at
 * a time. setProgress and ProgressUpdater later switch to the determinate bar and update it,
 * through the public bar fields.
 */
package app.camera.control;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalvebex.jalvebex2.mini.R;

public class WaitingDialogFragment extends DialogFragment {

    public TextView titleTextView;
    public ProgressBar indeterminateProgressBar;
    public ProgressBar determinateProgressBar;

    /**
     * Kept in a field rather than in the arguments, since only a boolean saying whether it exists
     * goes into the bundle.
     */
    public View.OnClickListener cancelListener;

    /**
     * A null cancelListener hides the cancel button; any other value shows it and wires it up.
     */
    public static WaitingDialogFragment newInstance(final String message, final int maxProgress, final View.OnClickListener cancelListener) {
        WaitingDialogFragment frag = new WaitingDialogFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("maxProgress", maxProgress);
        args.putBoolean("showCancelButton", cancelListener != null);
        frag.setArguments(args);

        // the dialog cannot be cancelled
        frag.setCancelable(false);
        if (frag.getDialog() != null) {
            frag.getDialog().setCancelable(false);
        }

        if (cancelListener != null) {
            frag.cancelListener = cancelListener;
        }

        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Retains the instance, and with it this fragment's fields, across configuration changes;
        // onDestroyView checks this flag.
        setRetainInstance( true);

        AlertDialog builder = new AlertDialog.Builder(getActivity()).create();
        builder.setCanceledOnTouchOutside(false);
        View view = getActivity().getLayoutInflater().inflate(R.layout.waiting_dialog, null);

        titleTextView = view.findViewById(R.id.waitingDialogTitleTextView);
        indeterminateProgressBar = view.findViewById(R.id.waitingDialogIndeterminentProgressBar);
        determinateProgressBar = view.findViewById(R.id.waitingDialogDeterminentProgressBar);

        // Missing arguments fall back to no message, no maximum and no cancel button.
        String message = getArguments().getString("message", "");
        int maxProgress = getArguments().getInt("maxProgress", 0);
        boolean showCancelButton = getArguments().getBoolean("showCancelButton", false);

        // With no message, the title is hidden and every background is made transparent, so only
        // the spinner shows. Null is handled the same as "".
        if (TextUtils.isEmpty(message)) {
            titleTextView.setVisibility(View.GONE);
            view.setBackgroundColor(Color.TRANSPARENT);
            indeterminateProgressBar.setBackgroundColor(Color.TRANSPARENT);
            Window dialogWindow = builder.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Window features must be requested before the dialog's content is set up, which has
            // not happened yet here.
            builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
        } else {
            titleTextView.setText(message);
        }

        // A positive maximum starts the determinate bar at 0, e.g. 10 gives 0 of 10. Zero or a
        // negative value shows the spinner instead.
        if (maxProgress > 0) {
            determinateProgressBar.setVisibility(View.VISIBLE);
            indeterminateProgressBar.setVisibility(View.GONE);
            determinateProgressBar.setMax(maxProgress);
            determinateProgressBar.setProgress(0);
        } else {
            determinateProgressBar.setVisibility(View.GONE);
            indeterminateProgressBar.setVisibility(View.VISIBLE);
        }

        Button cancelButton = view.findViewById(R.id.waitingDialogCancelButton);
        if (showCancelButton) {
            cancelButton.setVisibility(View.VISIBLE);
            view.findViewById(R.id.waitingDialogCancelButton).setOnClickListener(this.cancelListener);
        } else {
            cancelButton.setVisibility(View.GONE);
        }

        builder.setView(view);
        return builder;
    }

    public void setProgress(int progress) {
        // Does nothing before onCreateDialog has found the bars. A dialog that started as a
        // spinner switches to the determinate bar on its first update.
        if (this.determinateProgressBar != null) {
            if (this.determinateProgressBar.getVisibility() == View.GONE) {
                this.determinateProgressBar.setVisibility(View.VISIBLE);
                this.indeterminateProgressBar.setVisibility(View.GONE);
            }
            this.determinateProgressBar.setProgress(progress);
        }
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = this.getDialog();

        // The dismiss message is cleared, only when retained, before the superclass runs, so a
        // later dismiss sends no message.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }
}
