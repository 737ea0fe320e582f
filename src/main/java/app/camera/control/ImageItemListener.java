/*
 * Handles taps on thumbnails in a CardContentsFragment grid. A single tap toggles the tapped
 * item's selection and rebuilds the activity's options menu. A double tap on a non-movie item
 * opens ImageActivity with that item's object handle, its file name and the list of every item in
 * the fragment's adapter.
 */
package app.camera.control;

import android.content.Intent;
import android.util.Pair;

import app.ptp.model.PtpObject;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;
import com.jalvebex.jalvebex2.gui.ImageActivity;

import java.util.ArrayList;

public class ImageItemListener implements ThumbnailAdapter.ThumbnailClickListener {
    public final CardContentsFragment fragment;

    public ImageItemListener(CardContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSingleTap(ThumbnailAdapter.ThumbnailHolder holder, int position) {
        // Flips the holder's current state: a selected item becomes unselected and the reverse.
        holder.setSelectedState(!holder.selected);

        // Rebuilds the options menu so selection-dependent entries update. This is skipped when
        // getActivity() returns null.
        if (fragment.getActivity() != null) {
            fragment.getActivity().invalidateOptionsMenu();
        }
    }

    @Override
    public void onDoubleTap2(ThumbnailAdapter.ThumbnailHolder holder, int position) {
        // A double tap on a movie item does nothing.
        if (holder.item.isMovie())
            return;

        PtpObject item = holder.item;
        Intent intent = new Intent(fragment.getContext(), ImageActivity.class);
        intent.putExtra("ImageActivityObjectHandle", item.objectId);
        intent.putExtra("ImageActivityObjectFileName", item.getFileName());
        ArrayList<PtpObject> items = new ArrayList<>();
        // Takes the first element of each adapter pair, in adapter order, so the viewer gets the
        // whole list and not only the tapped item.
        for (Pair pair : fragment.adapter.items) {
            items.add((PtpObject) pair.first);
        }
        intent.putExtra("ImageActivityObjectList", items);
        fragment.startActivity(intent);
    }
}
