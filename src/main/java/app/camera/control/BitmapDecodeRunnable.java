/*
 * Decodes a thumbnail image from a byte stream and hands it, with the PtpObject it belongs to, to
 * a CardContentsFragment's adapter. Once isFarFromEnd reports true, it asks the fragment to stop
 * downloading further thumbnails.
 */
package app.camera.control;

import android.graphics.BitmapFactory;

import app.ptp.model.PtpObject;
import com.jalvebex.jalvebex2.gui.CardContentsFragment;

import java.io.ByteArrayInputStream;

public class BitmapDecodeRunnable implements Runnable {

    public final CardContentsFragment fragment;
    public final ByteArrayInputStream stream;
    public final PtpObject card;

    public BitmapDecodeRunnable(CardContentsFragment fragment, ByteArrayInputStream stream, PtpObject card) {
        this.fragment = fragment;
        this.stream = stream;
        this.card = card;
    }

    @Override
    public void run() {

        // A null adapter skips the whole run, including the decode, so a run that arrives after
        // the adapter is gone does nothing.
        if (fragment.adapter != null) {
            fragment.adapter.addThumbnail(BitmapFactory.decodeStream(stream), this.card, false);
            if (CardContentsFragment.isFarFromEnd(this.fragment)) {
                fragment.stopDownloadingThumbnails(false);
            }
        }
    }

}
