/*
 * On click, saves the fragment's selected thumbnails and then dismisses its share popup, in that
 * order.
 */
package app.camera.control;

import android.view.View;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;

public class DismissCardListener implements View.OnClickListener {

    public final CardContentsFragment fragment;
    public DismissCardListener(CardContentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.saveSelectedThumbnails();
        fragment.sharePopup.dismiss();
    }

}
