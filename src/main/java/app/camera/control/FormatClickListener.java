/*
 * Handles a tap on one image-format cell. It stores the chosen format in the dialog's shared
 * static slot for its kind, then starts a task that sends both slots to the camera.
 */
package app.camera.control;

import android.view.View;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.CRApplication;

import timber.log.Timber;

public class FormatClickListener implements View.OnClickListener {

  /**
   * adapter and sourceAdapter arrive as the same adapter from getView; SetImageFormatTask reads
   * adapter and holds sourceAdapter weakly.
   */
  public final ImageFormatDialogFragment.ImageFormatAdapter adapter;
  public final View boundView;
  public final int position;
  public final ImageFormatDialogFragment.ImageFormatAdapter sourceAdapter;

  public FormatClickListener(ImageFormatDialogFragment.ImageFormatAdapter imageFormatAdapter, int i, View view,
                             ImageFormatDialogFragment.ImageFormatAdapter imageFormatAdapter1) {
    adapter = imageFormatAdapter;
    position = i;
    boundView = view;
    sourceAdapter = imageFormatAdapter1;
  }

  @Override
  public void onClick(View view) {
    // On a Fuji camera the change is refused unless the app mode is 1, and a warning about live
    // view is shown instead.
    if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0 && CRApplication.instance.mode != 1) {
      CameraUtils.showWarning("Warning", "Please turn off live view before setting the image format.");
    } else {
      Timber.d("select image format at index %d", position);
      // Tapping the cell that is already selected does nothing.
      if (position != adapter.selectedIndex) {
        // Only the slot for this adapter's kind changes; the other keeps its value, so the task
        // sends the current pair.
        if (adapter.rawMode) {
          ImageFormatDialogFragment.rawFormat = adapter.formats.get(position);
        } else {
          ImageFormatDialogFragment.jpgFormat = adapter.formats.get(position);
        }
        SetImageFormatTask setImageFormatTask = new SetImageFormatTask(this, sourceAdapter);
        setImageFormatTask.message = "Setting image format...";
        setImageFormatTask.execute(new Void[0]);
      }
    }
  }
}
