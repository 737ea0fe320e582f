/*
 * Presents a camera property's values as a grid of buttons in a dialog near the bottom of the
 * screen. onCreateDialog shapes the window: no title, bottom gravity, a vertical margin and
 * dismissal on an outside touch. onCreateView fills the grid through PropertyButtonAdapter and
 * derives the column count from the device width. The property field must be set before the view
 * is created; otherwise the grid and the title stay empty.
 */
package app.camera.control;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.TextView;

import app.camera.tools.CameraUtils;
import app.ptp.model.CameraProperty;
import androidx.fragment.app.DialogFragment;
import com.jalvebex.jalvebex2.mini.R;
import timber.log.Timber;

public class PropertyGridDialog extends DialogFragment {

    public CameraProperty property;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        // requestWindowFeature must be called before the dialog's content is set, which is why it
        // runs here rather than in onCreateView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        Window window = dialog.getWindow();
        if (window == null) {
            Timber.e("Failed to get dialog window");
            return dialog;
        }

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        // verticalMargin is a fraction of the screen height, so 0.2 lifts the dialog a fifth of
        // the way up from the bottom edge.
        windowParams.verticalMargin = 0.2f;
        window.setAttributes(windowParams);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.property_grid_layout, container, false);

        // A dialog re-created from saved state is dismissed at once and returns its bare view
        // without wiring the grid.
        if (savedInstanceState != null) {
            // A re-created dialog is dismissed right away.
            this.dismiss();
            return view;
        }

        GridView gridView = view.findViewById(R.id.propertyGridView);
        TextView titleTextView = view.findViewById(R.id.propertyGridTextView);

        CameraProperty property = this.property;

        if (property != null) {

            PropertyButtonAdapter propertyAdapter = new PropertyButtonAdapter(
                    this, property, this);

            gridView.removeAllViewsInLayout();

            float leftRightMargin = 40.0f;
            float maxWidth = (float) CameraUtils.getAbsoluteDeviceWidth();
            // Worked example: a width of 1080 gives 1040 / 62 = 16 columns. A width of 320 gives
            // max(280, 300) = 300, which truncates to 4 columns, or to 2 at the wider 110 column
            // width.
            maxWidth = Math.max(maxWidth - leftRightMargin, 300.0f);
            float columnWidth = 62.0f;

            // These properties get wider columns.
            if (property.propertyCode == 0xD120
                || property.propertyCode == 0x5004
                || property.propertyCode == 0x5004) {
                columnWidth = 110.0f;
            }

            int columns = (int) (maxWidth / columnWidth);
            gridView.setNumColumns(columns);
            gridView.setAdapter(propertyAdapter);

            titleTextView.setText(property.name);
        }

        return view;
    }

}
