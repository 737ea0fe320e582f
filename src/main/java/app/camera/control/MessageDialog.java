/*
 * Builds a dialog fragment whose bundle carries a title, a message and a message type, and whose
 * optional positive and negative click listeners are held in fields. newInstance fills both of
 * these. onCreateDialog inflates the layout, colours the title by type, hides an empty message and
 * shows only the buttons whose listener is set. With neither listener, the dialog becomes a timed
 * notice: the title is hidden, the message takes the type colour and a Timer dismisses it after
 * three seconds.
 */
package app.camera.control;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import com.jalvebex.jalvebex2.mini.R;

import java.util.Timer;
import java.util.TimerTask;

public class MessageDialog extends DialogFragment {

    /**
     * The listeners live in fields, not in the bundle, so a fragment instance that is re-created
     * from saved state has them null.
     */
    public View.OnClickListener positiveListener;
    public View.OnClickListener negativeListener;

    public static MessageDialog newInstance(int messageType, String title, String message,
                                            View.OnClickListener positiveListener,
                                            View.OnClickListener negativeListener) {

        MessageDialog dialogFragment = new MessageDialog();
        dialogFragment.positiveListener = positiveListener;
        dialogFragment.negativeListener = negativeListener;

        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("message", message);
        // The bundle holds the message type (1 info, 2 warning, 3 error); onCreateDialog maps it
        // back.
        int type = messageType;
        b.putInt("messageType", type);
        dialogFragment.setArguments(b);

        // Allow the dialog to be cancelled.
        dialogFragment.setCancelable(true);

        // setCancelable on the fragment is applied to the dialog when that dialog is created;
        // getDialog is null before then, hence the check.
        Dialog dialog = dialogFragment.getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }

        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // A restore from saved state has lost the listeners, so the fragment dismisses itself; the
        // dialog is still built and returned below.
        if (savedInstanceState != null) {
            this.dismiss();
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this.getActivity());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog, null);

        String title = getArguments().getString("title");
        String message = getArguments().getString("message");
        int messageTypeInt = getArguments().getInt("messageType");
        int messageType = 0;
        // Looks for the type that matches the stored int. If none matches, messageType stays 0 and
        // the title keeps the good colour.
        int[] allMessageTypes = {1, 2, 3};
        for (int x = 0; x < allMessageTypes.length; x++) {
            if (allMessageTypes[x] == messageTypeInt) {
                messageType = allMessageTypes[x];
                break;
            }
        }

        TextView titleTextView = dialogView.findViewById(R.id.dialogTitleTextView);
        int good = 0xFF2D8131;
        int warning = 0xFFFF9800;
        int bad = 0xFFF44336;
        // The alpha byte 0xFF makes each colour opaque. For example, type 2 picks warning, while a
        // stored 0 or 7 finds no match in the loop above and falls back to good.
        int backgroundColor = good;
        // Message types 2 and 3 get the warning and the error colour.
        if (messageType == 2) {
            backgroundColor = warning;
        }
        else if (messageType == 3) {
            backgroundColor = bad;
        }
        titleTextView.setBackgroundColor(backgroundColor);
        titleTextView.setTextColor(0xFFFFFFFF);
        titleTextView.setText(title);

        TextView messageTextView = dialogView.findViewById(R.id.dialogMessageTextView);
        // isEmpty is true both for a null message and for a zero-length one, so a missing message
        // hides its view instead of leaving a blank gap.
        if (TextUtils.isEmpty(message)) {
            messageTextView.setVisibility(View.GONE);
        }
        else {
            messageTextView.setText(message);
        }

        // Each button is wired and made visible only when its listener is set, so a dialog may
        // show one, both or neither.
        if (this.positiveListener != null) {
            Button okButton = dialogView.findViewById(R.id.dialogOkButton);
            okButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // dismiss() runs before the caller's listener, for both buttons.
                    MessageDialog.this.dismiss();
                    MessageDialog.this.positiveListener.onClick(v);
                }

            });
            okButton.setVisibility(View.VISIBLE);
        }

        if (this.negativeListener != null) {
            Button cancelButton = dialogView.findViewById(R.id.dialogCancelButton);
            cancelButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    MessageDialog.this.dismiss();
                    MessageDialog.this.negativeListener.onClick(v);
                }

            });
            cancelButton.setVisibility(View.VISIBLE);
            // The negative button is labelled Help here, whatever text the layout gives it.
            cancelButton.setText("Help");
        }

        alertDialogBuilder.setView(dialogView);

        if (this.positiveListener == null && this.negativeListener == null) {
            // If this message dialog is informational only, dismiss it
            // automatically after a few seconds.
            messageTextView.setBackgroundColor(backgroundColor);
            titleTextView.setVisibility(View.GONE);
            // A Timer runs its task on its own background thread three seconds later.
            // dismissAllowingStateLoss does not throw if the fragment's state has already been
            // saved, and any other exception is only printed.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {

                    try {
                        MessageDialog.this.dismissAllowingStateLoss();
                    }
                    catch (Exception x) {
                        x.printStackTrace();
                    }

                }
            }, 3 * 1000);
        }

        return alertDialogBuilder.create();
    }
}
