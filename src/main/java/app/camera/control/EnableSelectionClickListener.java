/*
 * Marks the card contents fragment as needing a refresh; ShareMoreClickListener passes it as the
 * share task's action listener.
 */
package app.camera.control;

import android.view.View;

import com.jalvebex.jalvebex2.gui.CardContentsFragment;

public class EnableSelectionClickListener implements View.OnClickListener {
  public final CardContentsFragment fragment;

  public EnableSelectionClickListener(CardContentsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.needsRefresh = true;
  }
}
