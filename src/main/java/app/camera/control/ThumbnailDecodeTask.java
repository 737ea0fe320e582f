/*
 * Decodes one downloaded thumbnail into a Bitmap and adds it to the fragment's adapter for the
 * given object. It then stops the thumbnail download when CardContentsFragment.isFarFromEnd
 * reports true. This is the counterpart of ThumbnailScrollListener, which starts downloading when
 * that check is false.
 */
package app.camera.control;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.ptp.model.PtpObject;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;

import java.io.ByteArrayInputStream;

public class ThumbnailDecodeTask implements Runnable {
    public final CardContentsFragment fragment;
    public final ByteArrayInputStream stream;
    public final PtpObject handle;

    public ThumbnailDecodeTask(final CardContentsFragment fragment, final ByteArrayInputStream stream, final PtpObject handle) {
        this.fragment = fragment;
        this.stream = stream;
        this.handle = handle;
    }

    @Override
    public void run() {
        try {
            // BitmapFactory returns null for data it cannot decode, and that null is still passed
            // to addThumbnail.
            Bitmap b = BitmapFactory.decodeStream(this.stream);
            this.fragment.adapter.addThumbnail(b, this.handle, false);
            if (CardContentsFragment.isFarFromEnd(this.fragment)) {
                this.fragment.stopDownloadingThumbnails(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
