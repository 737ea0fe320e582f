/*
 * On click, shares the image file named by the fragment's currentFileName through ImageTransfer.
 * If the File object cannot be built, it shows an error message instead.
 */
package app.camera.control;

import android.content.Context;
import android.view.View;

import app.camera.tools.CameraUtils;
import app.share.ImageTransfer;
import com.jalvebex.jalvebex2.gui.ImageOnlyFragment;

import java.io.File;

public class ShareImageListener implements View.OnClickListener {

    public final ImageOnlyFragment fragment;

    public ShareImageListener(ImageOnlyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Context context = this.fragment.getContext();
        String fileName = this.fragment.currentFileName;
        File file = null;

        try {
            // new File throws a NullPointerException for a null name, which the catch below
            // reports. A name that points to no existing file still reaches shareImage.
            file = new File(fileName);
        }
        catch (Exception x) {
            x.printStackTrace();
            CameraUtils.showErrorMessage("Failed to get file to share.");
            return;
        }

        ImageTransfer.shareImage(context, file);
    }

}
