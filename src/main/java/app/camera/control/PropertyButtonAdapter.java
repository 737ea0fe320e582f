/*
 * Grid adapter that turns each option of one CameraProperty into a PropertyButtonContainer and
 * marks the one whose name matches the property's current valueName. A click sends the chosen
 * value to the camera in the background. Depending on the value, it may then open a follow-up
 * dialog for white-balance temperature or for the burst count of a continuous drive mode. It then
 * dismisses the PropertyGridDialog passed in as updater.
 */
package app.camera.control;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.ptp.model.NamedValue;
import com.jalvebex.jalvebex2.gui.PropertyButtonContainer;
import timber.log.Timber;

public class PropertyButtonAdapter extends BaseAdapter {
	public CameraProperty propertyGroup;
	public Fragment fragment;
	public PropertyGridDialog updater;

	public PropertyButtonAdapter(Fragment fragment1, CameraProperty propertyGroup1, PropertyGridDialog updater1) {
        propertyGroup = propertyGroup1;
        fragment = fragment1;
        updater = updater1;
	}

	@Override
	public int getCount() {
		return propertyGroup.options.size();
	}

	@Override
	public Object getItem(int pos) {
		return propertyGroup.options.get(pos).name;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(final int pos, View container, ViewGroup parent) {
		final NamedValue option = propertyGroup.options.get(pos);

		String name = option.name;
		String currentValue = propertyGroup.valueName;
				
		// A new button is built on every call; the container view passed in is not reused.
		PropertyButtonContainer button = new PropertyButtonContainer(fragment.getContext());
		
		// The tag carries the option's raw value as an Integer.
		button.setTag(Integer.valueOf(option.value));
		// Selection compares names, so options that share a name are all marked, and valueName
		// must be non-null.
		boolean selected = currentValue.equals(name);
		button.bindProperty(propertyGroup, option.value, selected);
				
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {	
				// On IsNikon cameras, the 0xFFFF option of the ISO property is not sent as an ISO
				// value; property 0xD054 is set to 1 instead. If that property is not found, the
				// click shows an error and returns before any dialog opens or the grid is
				// dismissed.
				if (option.value == 0xFFFF && PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0 && propertyGroup.propertyCode == CameraProperty.getIsoPropertyCode()) {
					CameraProperty isoAutoProp = CameraProperty.getSingleProperty(0xD054);
					if (isoAutoProp != null) {
						CameraUtils.setPropertyInBackground(isoAutoProp.name, isoAutoProp.propertyCode, 1, true);
					} else {
						CameraUtils.showErrorMessage("Failed to set Auto ISO");
						return;
					}
				} else {
					CameraUtils.setPropertyInBackground(propertyGroup.name, propertyGroup.propertyCode, option.value, true);	
				}
				
				PtpLibrary lib = PtpLibrary.INSTANCE;
				
				// When the library reports the chosen value as an adjustable WB temperature, the
				// temperature property is looked up for whichever of the IsCanon, IsNikon or
				// IsSony checks passes. If none passes, there is no lookup and no slider.
				if (lib.PtpGenericInterface_IsAdjustableWBTemperature(propertyGroup.propertyCode, option.value) > 0) {
					WhiteBalanceDialogFragment wb = new WhiteBalanceDialogFragment();

					CameraProperty cameraProperty = null;

					if (lib.PtpGenericInterface_IsCanon() > 0) {
						cameraProperty = CameraProperty.getSingleProperty(0xD10A); // WB Temperature
					} else if (lib.PtpGenericInterface_IsNikon() > 0) {
						cameraProperty = CameraProperty.getSingleProperty(0xD01E); // WB Temperature
					} else if (lib.PtpGenericInterface_IsSony() > 0) {
						cameraProperty = CameraProperty.getSingleProperty(0xD20F); // WB Temperature
					}

					if (cameraProperty != null) {
						FragmentManager fragmentManager = fragment.getParentFragmentManager();
						Timber.d("Show WB temperature seek bar");
						
						int propCode = cameraProperty.propertyCode;
						// Only the three temperature codes are accepted for the slider; any other
						// code is logged and nothing is shown.
						if (propCode == 0xD01E || propCode == 0xD10A || propCode == 0xD20F) {
							wb.colorTemperatures = cameraProperty;
							wb.show(fragmentManager, "WhiteBalanceTempSlider");
						} else {
							Timber.e("Invalid property type for WB temperature seek bar");
						}
					}
				} else if(lib.PtpGenericInterface_IsNikon() > 0 && (propertyGroup.propertyCode == 0x5013 || propertyGroup.propertyCode == 0xD1A1) && lib.PtpGenericInterface_IsDriveModeContinuous(option.value) > 0) {
					CameraProperty burstProperty = CameraProperty.getSingleProperty(0x5018);
					NumberPickerDialog picker = new NumberPickerDialog();
					
					FragmentManager fragmentManager = fragment.getParentFragmentManager();
					Timber.d("Show Burst Number Picker");

					if (burstProperty != null && burstProperty.propertyCode == 0x5018) {
						picker.property = burstProperty;
						picker.show(fragmentManager, "NumberPickerDialog");
					} else {
						Timber.d("Invalid property type for burst number picker");
					}
				}

				// Reached on every path except the failed auto ISO lookup, so the grid closes even
				// while a follow-up dialog is opening.
				updater.dismiss();
			}	
		});
		
		return button;
	}
}
