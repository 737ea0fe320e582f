/*
 * Dialog click handler that opens the first setup step: an alert describing the setup sequence.
 * Its Next button continues with a WifiCheckClickListener and its Cancel button uses a
 * NoOpClickListener, both bound to the ConnectTask's fragment.
 */
package app.camera.control;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jalvebex.jalvebex2.gui.ConnectionFragment;

public class SetupIntroDialogListener implements DialogInterface.OnClickListener {
    public final ConnectTask connectTask;

    public SetupIntroDialogListener(ConnectTask task) {
        connectTask = task;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        final ConnectionFragment f = connectTask.fragment;
        
        // The fragment must still be attached, since its context is used to build the new dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(f.getContext());
        builder.setMessage("The following steps will help you get your Shutterbox and camera set up and connected.");
        DialogInterface.OnClickListener onClickListener = new WifiCheckClickListener(f);
        builder.setPositiveButton("Next", onClickListener);
        DialogInterface.OnClickListener cancelListener = new NoOpClickListener(f);
        builder.setNegativeButton("Cancel", cancelListener);
        builder.show();
    }
}
