/*
 * Shows a property's name with up and down buttons that step its value on the camera by +1 or -1.
 * Each press starts an IncrementPropertyTask, which calls the library in doInBackground. Its
 * onPostExecute hides the progress and reports any response other than OK. The window is a
 * bottom-anchored dialog with no title that closes on an outside touch, and a dialog re-created
 * from saved state is dismissed at once. The property field must be set before a button is
 * pressed, since the click handlers read its code.
 */
package app.camera.control;

import android.app.Dialog;
import android.graphics.PointF;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.icon.render.IconRenderer2;
import app.icon.render.MessageTask;
import androidx.fragment.app.DialogFragment;
import com.jalvebex.jalvebex2.mini.R;
import timber.log.Timber;

public class PropertyUpDownDialog extends DialogFragment {

    public static final int NO_VALUE = 0;

    public CameraProperty property;

    /**
     * Carries the property code and a signed step. The response code travels from doInBackground
     * to onPostExecute as the first element of a Pair whose second element is always null.
     */
    public static class IncrementPropertyTask extends MessageTask {
        public final int propertyId;
        public final int step;

        public IncrementPropertyTask(int propertyId, int step) {
            this.propertyId = propertyId;
            this.step = step;
        }

        @Override
        public Object doInBackground(Object[] paramVarArgs) {
            Void[] argsArray = (Void[]) paramVarArgs;

            // %X prints the step in hex, so a step of -1 is logged as FFFFFFFF.
            Timber.d("Step property: 0x%X, 0x%X", this.propertyId, this.step);
            short response = PtpLibrary.INSTANCE.PtpGenericInterface_IncrementProperty(this.propertyId, this.step);
            return new Pair<>(response, null);
        }

        @Override
        public void onPostExecute(Object result) {
            Pair<Short, Object> pair = (Pair<Short, Object>) result;
            // Progress is hidden before the response is checked, so it goes away on failure as
            // well as on success.
            this.hideProgress();
            short response = pair.first;
            // 0x2001 is the PTP "OK" response code.
            if (response != 0x2001) {
                CameraUtils.showResponseError("", "Failed to adjust property.", response);
            }
        }
    }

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

        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.gravity = Gravity.BOTTOM;
        windowParams.verticalMargin = 0.2f;
        window.setAttributes(windowParams);

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.property_updown, container, false);

        // The view is returned without a title or button handlers, since the dialog is already
        // being dismissed.
        if (savedInstanceState != null) {
            // A re-created dialog is dismissed right away.
            this.dismiss();
            return view;
        }

        TextView titleTextView = view.findViewById(R.id.propertyUpDownTextView);
        ImageButton upButton = view.findViewById(R.id.propertyUpDownUpButton);
        ImageButton downButton = view.findViewById(R.id.propertyUpDownDownButton);

        CameraProperty property = this.property;
        // Without a property, the title keeps whatever text the layout gives it.
        if (property != null) {
            titleTextView.setText(property.name);
        }

        upButton.setImageBitmap(IconRenderer2.renderBadge(new PointF(50.0f, 50.0f), false, true));
        downButton.setImageBitmap(IconRenderer2.renderStateRing(new PointF(50.0f, 50.0f), false, true));

        upButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap starts its own task, so rapid taps send several single steps rather
                // than one combined step.
                new IncrementPropertyTask(PropertyUpDownDialog.this.property.propertyCode, 1).execute(new Void[0]);
            }
        });

        downButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new IncrementPropertyTask(PropertyUpDownDialog.this.property.propertyCode, -1).execute(new Void[0]);
            }
        });

        return view;
    }
}
