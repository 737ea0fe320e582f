/*
 * Starts the thumbnail download from scroll events. It acts only once thumbnail sources are
 * loaded, no download is running, and the visible position is near the end as judged by
 * CardContentsFragment.isFarFromEnd.
 */
package app.camera.control;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;

import timber.log.Timber;

public class ThumbnailScrollListener extends RecyclerView.OnScrollListener {
    public final CardContentsFragment fragment;

    public ThumbnailScrollListener(final CardContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Returns early only when all three sources are null or empty. If any one has entries,
        // e.g. three SD card file names with no object handles, the checks go on.
        if (this.fragment.objectHandles == null || this.fragment.objectHandles.size() == 0) {
            if (this.fragment.canonObjectInfos == null || this.fragment.canonObjectInfos.size() == 0) {
                if (this.fragment.sdCardFileNames == null || this.fragment.sdCardFileNames.size() == 0) {
                    Timber.d("Haven't loaded thumbnail handles yet.");
                    return;
                }
            }
        }

        if (this.fragment.downloading) {
            Timber.d("Thumbnails are already downloading.");
            return;
        }

        // Every scroll event re-runs this check; the downloading flag above keeps a running
        // download from being started twice.
        if (!CardContentsFragment.isFarFromEnd(this.fragment)) {
            this.fragment.startDownloadingThumbnails();
        }
    }
}
