/*
 * Dialog shown while an HDR sequence runs; it retitles the inherited FocusStackDialog and, when
 * its cancel button is pressed, starts a CancelHdrTask and updates the message text.
 */
package app.camera.control;

import android.view.View;

import com.jalvebex.jalvebex2.mini.R;

public class FocusStackFeedbackFragment extends FocusStackDialog {

    @Override
    public void onStart() {
        super.onStart();

        titleTextView.setText("Performing HDR...");
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.focusStackFeedbackCancelButton) {
            getActivity();

            CancelHdrTask cancelHdrTask = new CancelHdrTask();
            cancelHdrTask.message = "Cancelling HDR...";
            cancelHdrTask.execute(new Void[0]);

            // The text changes right after execute, without waiting for the cancel task to finish.
            messageTextView.setText("Cancelling HDR...");
        }
    }
}
