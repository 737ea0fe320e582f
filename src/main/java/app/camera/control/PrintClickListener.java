package app.camera.control;

import android.view.View;

import app.share.ImageTransfer;

import com.jalvebex.jalvebex2.gui.ImageOnlyFragment;

/**
 * Prints fragment.currentFileName, not currentObject, through ImageTransfer.printImage, passing true
 * as its flag.
 */
public class PrintClickListener implements View.OnClickListener {
    public final ImageOnlyFragment fragment;

    public PrintClickListener(ImageOnlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ImageTransfer.printImage(fragment.currentFileName, true);
    }
}
