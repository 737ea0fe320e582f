package app.camera.control;

import android.graphics.Bitmap;

import app.ptp.model.PtpObject;
import com.jalvebex.jalvebex2.gui.CardContentsFragment;

public class ShowBitmapRunnable implements Runnable {

    public final CardContentsFragment fragment;
    public final Bitmap bitmap;
    public final PtpObject card;

    public ShowBitmapRunnable(CardContentsFragment fragment, Bitmap bitmap, PtpObject card) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.card = card;
    }

    @Override
    public void run() {

        // Skipped when the adapter is gone, so a late run does nothing. Once isFarFromEnd reports
        // true, the thumbnail download is stopped after this one is added.
        if (fragment.adapter != null) {
            fragment.adapter.addThumbnail(this.bitmap, this.card, false);
            if (CardContentsFragment.isFarFromEnd(this.fragment)) {
                fragment.stopDownloadingThumbnails(false);
            }
        }
    }

}
