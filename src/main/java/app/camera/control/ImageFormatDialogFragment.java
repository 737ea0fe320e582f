/*
 * Shows a bottom-anchored dialog with two grids of image formats, RAW on top and JPG below. Each
 * grid is filled by an ImageFormatAdapter that asks the camera library for the current and
 * possible formats. The static rawFormat and jpgFormat hold the pair the camera last reported or
 * the user last picked; FormatClickListener writes one of them and SetImageFormatTask sends both.
 * Each adapter tracks which index and view are highlighted, so the task can move the highlight
 * after a successful change.
 */
package app.camera.control;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.icon.render.PropertyIcons;

import androidx.fragment.app.DialogFragment;

import app.memory.DataBuffer;

import com.jalvebex.jalvebex2.mini.R;

import timber.log.Timber;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public class ImageFormatDialogFragment extends DialogFragment {

  /**
   * Shared by all instances and by the listener and task classes; stays -1 until a raw query
   * succeeds.
   */
  public static int rawFormat = -1;
  public static int jpgFormat = -1;
  /**
   * Must be assigned before onCreateView, because both adapters read its propertyCode.
   */
  public CameraProperty settings;

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.setCanceledOnTouchOutside(true);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    Window window = dialog.getWindow();
    if (window == null) {
      Timber.e("Failed to get dialog window");
      return dialog;
    }
    WindowManager.LayoutParams wlp = window.getAttributes();
    // Anchored at the bottom and lifted by a margin of a fifth of the container height.
    wlp.gravity = Gravity.BOTTOM;
    wlp.verticalMargin = 0.2f;
    window.setAttributes(wlp);
    return dialog;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.property_grid2_layout, container, false);
    // A restored instance closes itself rather than rebuilding its grids from settings.
    if (savedInstanceState != null) {
      // Dismiss when recreated from saved state
      dismiss();
      return view;
    }

    GridView gridView = view.findViewById(R.id.propertyGrid2GridView);
    TextView textView = view.findViewById(R.id.propertyGrid2TextView);
    ImageFormatAdapter adapter = new ImageFormatAdapter(settings, true);
    gridView.removeAllViewsInLayout();
    // Columns are about 90 px wide: a 1080-wide device gives 1040 / 90 = 11 columns, and the 300
    // floor keeps at least 3.
    float width = Math.max(CameraUtils.getAbsoluteDeviceWidth() - 40, 300);
    int colCount = (int) (width / 90);
    gridView.setNumColumns(colCount);
    gridView.setAdapter(adapter);
    textView.setText("Image Format - RAW");

    // The second grid repeats the setup for JPG, reusing the same column count.
    gridView = view.findViewById(R.id.propertyGrid2GridView2);
    textView = view.findViewById(R.id.propertyGrid2TextView2);
    adapter = new ImageFormatAdapter(settings, false);
    gridView.removeAllViewsInLayout();
    gridView.setNumColumns(colCount);
    gridView.setAdapter(adapter);
    textView.setText("JPG");

    // Keeps this instance across configuration changes.
    setRetainInstance(true);
    return view;
  }


  /**
   * Adapter for one grid. The property code drives label rendering, and rawMode picks which query
   * and static slot the adapter uses.
   */
  public class ImageFormatAdapter extends BaseAdapter {

    public int cameraModel;
    public boolean rawMode;
    public List<Integer> formats = new ArrayList<>();
    /**
     * Stays -1 when the current format is not among the possible ones; selectedView is the cell
     * that shows the highlight, kept for SetImageFormatTask.
     */
    public int selectedIndex;
    public View selectedView;

    public ImageFormatAdapter(CameraProperty property, boolean isRaw) {
      cameraModel = property.propertyCode;
      rawMode = isRaw;
      selectedView = null;
      selectedIndex = -1;

      if (rawMode) {
        // Get the current raw image format
        IntBuffer valBuffer = IntBuffer.allocate(1);
        // Only an OK reply overwrites the static slot; otherwise it keeps its earlier value.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_GetCurrentRawFormat(valBuffer) == 0x2001) {
          rawFormat = valBuffer.get();
        }
        DataBuffer possibleFormats = new DataBuffer();
        IntBuffer numBuffer = IntBuffer.allocate(1);
        // A non-OK reply leaves formats empty, so the grid shows no cells.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_GetPossibleImageFormats(6, possibleFormats, numBuffer) == 0x2001) {
          int num = numBuffer.get();
          // Reads num ints from the native buffer; if a value repeats, the last matching index
          // becomes the selection.
          int[] values = possibleFormats.getValue().getIntArray(0, num);
          for (int i = 0; i < values.length; i++) {
            formats.add(values[i]);
            if (rawFormat == values[i]) {
              selectedIndex = i;
            }
          }
        }

      } else {
        // Not raw; JPG
        jpgFormat = 0;

        // Get the current jpg image format
        IntBuffer valBuffer = IntBuffer.allocate(1);
        if (PtpLibrary.INSTANCE.PtpGenericInterface_GetCurrentJpgFormat(valBuffer) == 0x2001) {
          jpgFormat = valBuffer.get();
        }
        DataBuffer possibleFormats = new DataBuffer();
        IntBuffer numBuffer = IntBuffer.allocate(1);
        if (PtpLibrary.INSTANCE.PtpGenericInterface_GetPossibleImageFormats(1, possibleFormats, numBuffer) == 0x2001) {
          int num = numBuffer.get();
          int[] values = possibleFormats.getValue().getIntArray(0, num);
          for (int i = 0; i < values.length; i++) {
            formats.add(values[i]);
            if (jpgFormat == values[i]) {
              selectedIndex = i;
            }
          }
        }
      }
    }

    @Override
    public int getCount() {
      return formats.size();
    }

    @Override
    public Object getItem(int position) {
      Object object = null;
      if (position >= 0 && position < formats.size()) {
        object = formats.get(position);
      }
      return object;
    }

    @Override
    public long getItemId(int position) {
      return 0;
    }

    @Override
    public View getView(int position, final View convertView, ViewGroup parent) {
      View view;

      // Create an image view for CANON and text view for other brands
      boolean isCanon = PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0;
      if (isCanon) {
        // For the selected position with no reusable ImageView, the remembered selectedView is
        // reused so the highlight stays on the same view object.
        if (convertView == null || !(convertView instanceof ImageView)) {
          if (selectedIndex == position) {
            if (selectedView != null) {
              view = selectedView;
            } else {
              view = new ImageView(getContext());
            }
          } else {
            view = new ImageView(getContext());
          }
        } else {
          view = convertView;
        }
        // The fourth argument asks for the highlighted rendering, so only the selected cell draws
        // as selected; a non-Bitmap result leaves the view as it was.
        Object label = PropertyIcons.createTextLabel(new PointF(90, 90), cameraModel, formats.get(position), position == selectedIndex, true);
        if (label instanceof Bitmap) {
          ((ImageView) view).setImageBitmap((Bitmap) label);
        }
      } else {
        if (convertView == null || !(convertView instanceof TextView)) {
          if (selectedIndex == position) {
            if (selectedView != null) {
              view = selectedView;
            } else {
              view = new TextView(getContext());
            }
          } else {
            view = new TextView(getContext());
          }
          // New text views are centred and fixed at two lines; reused views are taken as they are.
          view.setTextAlignment(TextView.TEXT_ALIGNMENT_CENTER);
          ((TextView) view).setLines(2);
          ((TextView) view).setMaxLines(2);
        } else {
          view = convertView;
        }
        // Text labels are always requested unhighlighted; the highlight is the accent colour set
        // below.
        Object label = PropertyIcons.createTextLabel(new PointF(90, 90), cameraModel, formats.get(position), false, true);
        if (label instanceof String) {
          ((TextView) view).setText((String) label);
        }
        if (position == selectedIndex) {
          ((TextView) view).setTextColor(CameraUtils.getAccentColor());
        } else {
          ((TextView) view).setTextColor(Color.WHITE);
        }
      }

      // Remember the highlighted cell so SetImageFormatTask can later move the highlight from it.
      if (selectedIndex == position) {
        selectedView = view;
      }

      view.setPadding(4, 10, 4, 10);
      // Both adapter arguments are this same adapter, and a new listener is set on every bind so a
      // reused view carries its current position.
      view.setOnClickListener(new FormatClickListener(ImageFormatAdapter.this, position, view, this));
      return view;
    }
  }

}
