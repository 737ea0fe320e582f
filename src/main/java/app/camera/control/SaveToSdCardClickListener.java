/*
 * On click, reads the fragment's currentObject at that moment and passes it to
 * ImageTransfer.saveToSdCard with the flag true.
 */
package app.camera.control;

import android.view.View;

import app.share.ImageTransfer;

import com.jalvebex.jalvebex2.gui.ImageOnlyFragment;

public class SaveToSdCardClickListener implements View.OnClickListener {
    public final ImageOnlyFragment fragment;

    public SaveToSdCardClickListener(ImageOnlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ImageTransfer.saveToSdCard(fragment.currentObject, true);
    }
}
