/*
 * On a click, downloads and saves the fragment's current object through CameraUtils, passing the
 * application instance.
 */
package app.camera.control;

import android.view.View;

import app.camera.tools.CameraUtils;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.gui.ImageOnlyFragment;

public class ImageOnlyClickListener implements View.OnClickListener {

  public final ImageOnlyFragment fragment;

  public ImageOnlyClickListener(ImageOnlyFragment frag) {
    fragment = frag;
  }

  @Override
  public void onClick(View view) {
    CameraUtils.downloadAndSaveImage(fragment.currentObject, CRApplication.instance, true, true);
  }
}
