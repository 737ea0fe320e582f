package app.picker;

import app.camera.tools.CameraUtils;
import app.ptp.model.CameraProperty;
import app.ptp.model.NamedValue;
import app.camera.control.PropertyAdapterFragment;

import com.wefika.horizontalpicker.HorizontalPicker;

import logging.core.Logger;

import java.util.ArrayList;

/**
 * Applies the value under the picker's current scroll position to the camera property shown by the
 * picker's fragment.
 */
public class PickerSelectionRunnable implements Runnable
{
    public final HorizontalPicker picker;

    public PickerSelectionRunnable(HorizontalPicker picker)
    {
        this.picker = picker;
    }

    @Override
    public void run()
    {
        HorizontalPicker.d_2 callback = picker.v;
        int selectedIndex = picker.e(picker.getScrollX());

        // The picker's callback must be a PropertyAdapterFragment, or this cast throws.
        PropertyAdapterFragment fragment = (PropertyAdapterFragment) callback;
        ArrayList<NamedValue> values = fragment.property.values;

        // A null list or out-of-range index sends nothing to the camera.
        if (values == null || selectedIndex < 0 || selectedIndex >= values.size()) {
            Logger.logError("Invalid property selection");
            return;
        }

        NamedValue namedValueData = values.get(selectedIndex);
        CameraProperty property = fragment.property;
        CameraUtils.setPropertyInBackground(property.name, property.code, namedValueData.value, false);
    }
}
