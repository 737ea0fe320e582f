package app.camera.control;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;

import com.wefika.horizontalpicker.HorizontalPicker;

/**
 * The exposure compensation and bracketing dialog: a picker of the compensation property's values
 * and, when the camera has one, a picker of the bracketing property's values. Each pick goes to
 * the camera through ExposureController.
 */
public class PropertyAdapterFragment extends DialogFragment implements HorizontalPicker.OnItemSelected {

    public CameraProperty compensationProperty;
    public CameraProperty bracketingProperty;
    /**
     * The property the compensation picker shows; this fragment is that picker's listener.
     */
    public CameraProperty property;
    public ExposureController controller;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // A re-created dialog has no properties to show and is dismissed right away.
            dismiss();
            return super.onCreateDialog(savedInstanceState);
        }
        property = compensationProperty;
        controller = new ExposureController(compensationProperty);

        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(createPicker(compensationProperty, this));
        if (bracketingProperty != null) {
            final CameraProperty bracketing = bracketingProperty;
            layout.addView(createPicker(bracketing, new HorizontalPicker.OnItemSelected() {
                @Override
                public void onItemSelected(int index) {
                    int value = bracketing.options.get(index).value;
                    controller.exposureBracketing = PtpLibrary.INSTANCE.PtpGenericInterface_StopForExposureBracketValue(value);
                    controller.schedule(new BracketingTask(controller, value));
                }
            }));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Exposure Compensation");
        builder.setView(layout);
        return builder.create();
    }

    /**
     * The picker lists the property's value names and starts on its current value.
     */
    public final HorizontalPicker createPicker(CameraProperty prop, HorizontalPicker.OnItemSelected listener) {
        CharSequence[] names = new CharSequence[prop.options.size()];
        int selected = 0;
        for (int i = 0; i < names.length; i++) {
            names[i] = prop.options.get(i).name;
            if (prop.options.get(i).value == prop.intValue) {
                selected = i;
            }
        }
        HorizontalPicker picker = new HorizontalPicker(getContext());
        picker.setValues(names);
        picker.setSelectedItem(selected);
        picker.setOnItemSelectedListener(listener);
        return picker;
    }

    @Override
    public void onItemSelected(int index) {
        int value = property.options.get(index).value;
        controller.exposureCompensation = PtpLibrary.INSTANCE.PtpGenericInterface_StopForExposureCompensationValue(value);
        controller.schedule(new ExposureCompensationTask(controller, value));
    }
}
