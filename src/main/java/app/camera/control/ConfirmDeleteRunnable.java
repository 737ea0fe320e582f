/*
 * Asks the user, in an AlertDialog, whether the selected images should be deleted. Only the Delete
 * button starts a DeleteThumbnailsTask over the list this runnable holds. The dialog is built and
 * shown when run() executes, so run() must be called where a dialog can be shown for the given
 * context.
 */
package app.camera.control;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;

import java.util.List;

public class ConfirmDeleteRunnable implements Runnable {

    public final Context context;
    public final List selectedImages;

    public ConfirmDeleteRunnable(CardContentsFragment fragment, Context context, List selectedImages) {
        this.context = context;
        this.selectedImages = selectedImages;
    }

    @Override
    public void run() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setMessage("Do you want to delete the currently selected image(s)?");
        DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {

                // The task gets the list held by this runnable and null as its second argument.
                // Its message is set before execute starts it with no parameters.
                CardContentsFragment.DeleteThumbnailsTask task = new CardContentsFragment.DeleteThumbnailsTask(ConfirmDeleteRunnable.this.selectedImages, null);
                task.message = "Deleting images...";
                task.execute(new Void[0]);

            }
        };
        builder.setPositiveButton("Delete", deleteListener);
        // Cancel adds nothing of its own, because an AlertDialog button already closes the dialog
        // when pressed.
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {

            }
        };
        builder.setNegativeButton("Cancel", cancelListener);
        builder.show();

    }

}
