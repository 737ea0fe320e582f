/*
 * Shares the thumbnails selected in the card contents fragment. With none selected it only
 * invalidates the options menu; otherwise it downloads them in a share task.
 */
package app.camera.control;

import android.view.View;

import app.ptp.model.PtpObject;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;

import timber.log.Timber;

import java.util.List;

public class ShareMoreClickListener implements View.OnClickListener {
  public final CardContentsFragment fragment;

  public ShareMoreClickListener(CardContentsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    Timber.i("Share 'more' selected thumbnails");

    List<PtpObject> selectedThumbnails = fragment.adapter.getSelectedItems();
    if (selectedThumbnails.size() == 0) {
      if (fragment.getActivity() != null) {
        fragment.getActivity().invalidateOptionsMenu();
      }
    } else {
      // Cleared while sharing; EnableSelectionClickListener, given to the task as its action
      // listener, is what sets it back to true.
      fragment.needsRefresh = false;
      ShareImagesTask shareTask = new ShareImagesTask(fragment, selectedThumbnails);
      shareTask.message = "Downloading images...";
      shareTask.actionListener = new EnableSelectionClickListener(fragment);
      shareTask.execute();
    }
    // Runs in both branches, so the popup always closes after a tap.
    fragment.sharePopup.dismiss();
  }
}
