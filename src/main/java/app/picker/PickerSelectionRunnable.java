package app.picker;

import app.camera.tools.CameraUtils;
import app.ptp.model.CameraProperty;
import app.ptp.model.NamedValue;
import app.camera.control.PropertyAdapterFragment;

import com.wefika.horizontalpicker.HorizontalPicker;

import timber.log.Timber;

import java.util.ArrayList;

/**
 * Applies the picker's selected value to the camera property shown by the
 * picker's fragment.
 */
public class PickerSelectionRunnable implements Runnable
{
    public final HorizontalPicker picker;
    /**
     * The listener set on the picker, which the picker does not hand out.
     */
    public final HorizontalPicker.OnItemSelected callback;

    public PickerSelectionRunnable(HorizontalPicker picker, HorizontalPicker.OnItemSelected callback)
    {
        this.picker = picker;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        int selectedIndex = picker.getSelectedItem();

        // The picker's callback must be a PropertyAdapterFragment, or this cast throws.
        PropertyAdapterFragment fragment = (PropertyAdapterFragment) callback;
        ArrayList<NamedValue> values = fragment.property.options;

        // A null list or out-of-range index sends nothing to the camera.
        if (values == null || selectedIndex < 0 || selectedIndex >= values.size()) {
            Timber.e("Invalid property selection");
            return;
        }

        NamedValue namedValueData = values.get(selectedIndex);
        CameraProperty property = fragment.property;
        CameraUtils.setPropertyInBackground(property.name, property.propertyCode, namedValueData.value, false);
    }
}
