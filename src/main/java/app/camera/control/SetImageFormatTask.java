/*
 * Sends the shared RAW and JPG format pair to the camera in the background and, on success, moves
 * the grid highlight from the old cell to the tapped one. The tapped cell comes from the listener,
 * while the adapter is held weakly only to check that it still exists. On failure it shows an
 * error, with a specific note for Sony cameras.
 */
package app.camera.control;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.util.Pair;
import android.widget.ImageView;
import android.widget.TextView;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.icon.render.MessageTask;
import app.icon.render.PropertyIcons;

import timber.log.Timber;

import java.lang.ref.WeakReference;

@SuppressWarnings("unchecked")
@SuppressLint("StaticFieldLeak")
public class SetImageFormatTask extends MessageTask<Void, Void, Pair<Short, Object>> {

  /**
   * Only tested for null; the adapter actually updated is listener.adapter, which getView makes
   * the same object.
   */
  public final WeakReference<ImageFormatDialogFragment.ImageFormatAdapter> adapterRef;
  public final FormatClickListener listener;

  public SetImageFormatTask(FormatClickListener formatClickListener, ImageFormatDialogFragment.ImageFormatAdapter imageFormatAdapter) {
    listener = formatClickListener;
    adapterRef = new WeakReference<>(imageFormatAdapter);
  }

  @Override
  protected Pair<Short, Object> doInBackground(Void[] params) {

    PtpLibrary library = PtpLibrary.INSTANCE;
    // Both slots are sent together even though a tap changes only one; FormatClickListener writes
    // the values before execute.
    short responseCode = library.PtpGenericInterface_SetImageFormat(ImageFormatDialogFragment.rawFormat, ImageFormatDialogFragment.jpgFormat);
    return new Pair<>(responseCode, null);
  }

  @Override
  protected void onPostExecute(Pair<Short, Object> pair) {
    hideProgress();
    if (pair.first == 0x2001) {
      if (adapterRef != null && adapterRef.get() != null) {
        try {
          ImageFormatDialogFragment.ImageFormatAdapter adapter = listener.adapter;
          // Formats of this property are shown as images, others as text
          if (adapter.cameraModel == 0xD120) {
            Object label = PropertyIcons.createTextLabel(new PointF(90, 90), adapter.cameraModel, adapter.formats.get(listener.position), true, true);
            ((ImageView) listener.boundView).setImageBitmap((Bitmap) label);
            // Redraws the previous selection unhighlighted, reading the old index before it is
            // overwritten below.
            if (adapter.selectedView != null) {
              label = PropertyIcons.createTextLabel(new PointF(90, 90), adapter.cameraModel, adapter.formats.get(adapter.selectedIndex), false, true);
              ((ImageView) adapter.selectedView).setImageBitmap((Bitmap) label);
            }
          } else {
            ((TextView) listener.boundView).setTextColor(CameraUtils.getAccentColor());
            ((TextView) adapter.selectedView).setTextColor(Color.WHITE);
          }
          // Updated last so the steps above can still read the previous index and view.
          adapter.selectedIndex = listener.position;
          adapter.selectedView = listener.boundView;
        } catch (Exception e) {
          Timber.e(e, "Failed to update image for image format");
        }
      }
    } else {
      // Sony cameras get an explanatory message instead of the raw response code.
      if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0) {
        CameraUtils.showErrorMessage("Failed to set image format. Note: some Sony cameras only support RAW+JPG if the JPG quality is fine.");
      } else {
        CameraUtils.showResponseError("", "Failed to set image format:", pair.first);
      }
    }
  }
}
