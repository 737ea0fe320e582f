package app.camera.control;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;

import java.util.List;

public class ConfirmDeleteRunnable implements Runnable {

    public final Context context;
    /**
     * Holds the caller's list itself, not a copy. Changes made to it before Delete is tapped reach
     * the task.
     */
    public final List selectedImages;

    public ConfirmDeleteRunnable(CardContentsFragment fragment, Context context, List selectedImages) {
        this.context = context;
        this.selectedImages = selectedImages;
    }

    @Override
    public void run() {

        b.b.c.i.a_2 builder = new b.b.c.i.a_2(this.context);
        AlertController.b_2 params = builder.a;
        params.g = "Do you want to delete the currently selected image(s)?";
        DialogInterface.OnClickListener deleteListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {

                // The deletion only starts from this listener. The Cancel listener is empty, so
                // cancelling deletes nothing.
                CardContentsFragment.DeleteThumbnailsTask task = new CardContentsFragment.DeleteThumbnailsTask(ConfirmDeleteRunnable.this.selectedImages, null);
                task.progressMessage = "Deleting images...";
                task.execute(new Void[0]);

            }
        };
        params.h = "Delete";
        params.i = deleteListener;
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {

            }
        };
        params.j = "Cancel";
        params.k = cancelListener;
        builder.d();

    }

}
