package app.camera.control;

import android.content.Intent;
import android.util.Pair;

import app.ptp.model.PtpObject;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;
import com.jalvebex.jalvebex2.gui.ImageActivity;

import java.util.ArrayList;

/**
 * A single tap toggles selection. A double tap opens ImageActivity unless the item is a movie.
 */
public class ImageItemListener implements ThumbnailAdapter.SelectionListener {
    public final CardContentsFragment fragment;

    public ImageItemListener(CardContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleTap(ThumbnailAdapter.SelectionViewHolder holder, int position) {
        holder.setSelectedState(!holder.selected);

        // Rebuilds the options menu so selection-dependent entries update. This is skipped when
        // k() returns null.
        if (fragment.k() != null) {
            fragment.k().invalidateOptionsMenu();
        }
    }

    @Override
    public void onDoubleTap(ThumbnailAdapter.SelectionViewHolder holder, int position) {
        if (holder.item.isMovie())
            return;

        PtpObject item = holder.item;
        Intent intent = new Intent(fragment.n(), ImageActivity.class);
        intent.putExtra("ImageActivityObjectHandle", item.handle);
        intent.putExtra("ImageActivityObjectFileName", item.getFileName());
        // Every object in the adapter is passed in adapter order, not only the tapped one.
        ArrayList<PtpObject> items = new ArrayList<>();
        for (Pair pair : fragment.thumbnailAdapter.thumbnails) {
            items.add((PtpObject) pair.first);
        }
        intent.putExtra("ImageActivityObjectList", items);
        fragment.G0(intent);
    }
}
