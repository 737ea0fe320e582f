/*
 * Shows a number picker for property 0x5018, bounded from 1 up to the maximum the camera library
 * reports and starting at the property's current value. Set sends the chosen value to the camera
 * in the background and then closes the dialog; Cancel just closes it. The property looked up in
 * onCreateView is kept in a field for onClick to use.
 */
package app.camera.control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import androidx.fragment.app.DialogFragment;
import com.jalvebex.jalvebex2.mini.R;

public class NumberPickerDialog extends DialogFragment implements View.OnClickListener {

    public NumberPicker numberPicker;

    public CameraProperty property;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {

        int i;

        View view = inflater.inflate(R.layout.number_picker, container, false);

        this.numberPicker = view.findViewById(R.id.numberPickerNumberPicker);

        View cancelButton = view.findViewById(R.id.numberPickerCancelButton);
        cancelButton.setOnClickListener(this);

        View setButton = view.findViewById(R.id.numberPickerSetButton);
        setButton.setOnClickListener(this);

        // Property 0x5018 holds the number of continuous shots.
        CameraProperty property = CameraProperty.getSingleProperty(0x5018);
        this.property = property;
        // If the property is not found, the picker keeps its layout defaults and no limits are
        // set.
        if (property != null) {
            this.numberPicker.setMinValue(1);

            // The library's maximum can come back negative; adding 256 maps such a value into
            // 0..255, so -56 becomes 200.
            i = PtpLibrary.INSTANCE.PtpNikonInterface_GetMaxContinuousShots();
            if (i < 0) {
                // convert to "unsigned"
                i += 256;
            }

            this.numberPicker.setMaxValue(i);
            // The minimum and maximum are set before the value, so the current value is applied
            // against the new range.
            this.numberPicker.setValue(property.intValue);
        }

        return view;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.numberPickerCancelButton) {
            this.dismiss();
        }
        else if (view.getId() == R.id.numberPickerSetButton) {
            // Sends the picker value for this property, then dismiss() runs.
            CameraUtils.setPropertyInBackground(property.name,
                    this.property.propertyCode, this.numberPicker.getValue(), true);
            this.dismiss();
        }
    }

}
