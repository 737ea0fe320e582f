/*
 * On click, reads the fragment's currentObject at that moment and passes it to
 * ImageTransfer.shareToClients with the flag true.
 */
package app.camera.control;

import android.view.View;

import app.share.ImageTransfer;

import com.jalvebex.jalvebex2.gui.ImageOnlyFragment;

public class ShareClickListener implements View.OnClickListener {
    public final ImageOnlyFragment fragment;

    public ShareClickListener(ImageOnlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ImageTransfer.shareToClients(fragment.currentObject, true);
    }
}
