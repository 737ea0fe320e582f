/*
 * Downloads the chosen camera objects in the background and opens a system share chooser for them.
 * doInBackground fetches each item in order and stops at the first failure. It returns a Pair of a
 * status code and either the list of files, the failing file name, or null. onPostExecute hides
 * the progress display and branches on that code: it shares, shows a cancellation warning, or
 * shows a download error.
 */
package app.camera.control;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import androidx.core.content.FileProvider;

import app.camera.tools.CameraUtils;
import app.icon.render.MessageTask;
import app.ptp.model.PtpObject;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;

import java.io.File;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;

public class ShareImagesTask extends MessageTask<Void, Void, Object> {
    public final CardContentsFragment fragment;
    public final List<PtpObject> items;

    public ShareImagesTask(final CardContentsFragment fragment, final List<PtpObject> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public Object doInBackground(Void... voids) {
        List<File> imageFiles = new ArrayList<>();
        for (PtpObject item : items) {
            // The one-element buffer is how downloadImage hands back its response code alongside
            // the returned path.
            ShortBuffer responseBuffer = ShortBuffer.allocate(1);
            String filepath = CameraUtils.downloadImage(item.getInfo(), false, responseBuffer);
            short message = responseBuffer.get();
            // 8193 is the success response code
            if (message != 8193) {
                // The first failed item ends the task; files already downloaded are not shared.
                return new Pair<>(message, item.getFileName());
            } else if (filepath == null) {
                // Code 22 covers both a missing path and a failure while wrapping the path in a
                // File; either way the error names the item.
                return new Pair<>((short) 22, item.getFileName());
            } else {
                try {
                    File f = new File(filepath);
                    imageFiles.add(f);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    return new Pair<>((short) 22, item.getFileName());
                }
                // Checked after each successful item, so cancellation takes effect between
                // downloads. With 5 items and the flag set during the second, the task returns
                // after the second file.
                if (fragment.needsRefresh) {
                    // cancel the sharing if fragment.needsRefresh
                    return new Pair<>((short) -234, null);
                }
            }
        }
        // An empty item list also reaches here, giving success with no files, and the chooser
        // title reads "(0 files)".
        return new Pair<>((short) 8193, imageFiles);
    }

    @Override
    public void onPostExecute(Object relayResponse) {
        // Every return in doInBackground is a Pair whose first element is a Short, which makes
        // this cast hold.
        Pair<Short, Object> response = (Pair<Short, Object>) relayResponse;
        hideProgress();
        if (response.first == 8193) {
            Context context = fragment.getActivity();
            List<File> imageFiles = (List<File>) response.second;
            ArrayList<Uri> uris = new ArrayList<>();

            for (File image : imageFiles) {
                // The false argument makes each file readable by everyone, not only its owner,
                // before it is handed out.
                image.setReadable(true, false);
                // The authority is the application's package name plus ".provider"; FileProvider
                // maps the file to a content URI under a provider declared with that authority.
                Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider",
                        image);
                uris.add(uri);
            }

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.setType("*/*");
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            context.startActivity(Intent.createChooser(shareIntent,
                    String.format("Share with... (%d files)", imageFiles.size())));
        } else if (response.first == -234) {
            CameraUtils.showWarning("", "Sharing cancelled.");
        } else {
            // On this branch the second element is the failing file name, and the code is shown
            // with it.
            CameraUtils.showResponseError("", String.format("Failed to download image %s.", (String) response.second), response.first);
        }
    }
}
