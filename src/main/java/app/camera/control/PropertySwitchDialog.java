/*
 * Bottom-anchored dialog that shows one on/off camera property as a Switch. The caller assigns
 * property before the dialog is shown, and the view takes its label and initial state from it.
 * Toggling sends 1 or 0 through CameraUtils.SetPropertyTask. While resumed, the dialog listens on
 * EventBus for CameraHolderU events, which re-sync the switch.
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
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.camera.tools.CameraUtils;
import app.messages.CameraHolderU;
import app.ptp.model.CameraProperty;
import com.jalvebex.jalvebex2.mini.R;
import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PropertySwitchDialog extends DialogFragment {
    public CameraProperty property;
    public Switch switchView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.setCanceledOnTouchOutside(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        Window window = dialog.getWindow();
		// Without a window, the dialog is returned with default placement.
		if (window == null) {
			Timber.e("Failed to get dialog window");
			return dialog;
		}
		
		WindowManager.LayoutParams params = window.getAttributes();
		// Gravity BOTTOM with a verticalMargin of 0.2 lifts the dialog above the bottom edge by a
		// fifth of the available height.
		params.gravity = Gravity.BOTTOM;
		params.verticalMargin = 0.2f;	
		window.setAttributes(params);
        
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.property_switch, container, false);

        // property is a plain field that is not restored, so a recreated dialog calls dismiss()
        // and returns without building the switch.
        if (savedInstanceState != null) {
            dismiss();
            return view;
        }
        
        switchView = view.findViewById(R.id.propertySwitchSwitch);
        
        TextView text = view.findViewById(R.id.propertySwitchTextView);
        
        // When property is null, the label and initial state stay as inflated.
        if (property != null) {
        	text.setText(property.name);
            // Any positive intValue counts as on; zero or a negative value is off.
            switchView.setChecked(property.intValue > 0);
        }

        // The listener is attached after the initial setChecked, so showing the dialog sends
        // nothing; a state change made later by onEvent does fire it and sends that value to the
        // camera.
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b maps to 1 for on and 0 for off.
                CameraUtils.SetPropertyTask task = new CameraUtils.SetPropertyTask(property.propertyCode, b ? 1 : 0);
                task.message = String.format("Setting %s...", property.name);
                task.execute(new Void[0]);
            }
        });

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregistering in onPause pairs with registering in onResume, so each resume registers
        // once and no events arrive while the dialog is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
    }

	/**
	 * Every CameraHolderU updates the switch on the main thread, whatever property it
	 * carries.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CameraHolderU event) {
        switchView.setChecked(event.property.intValue > 0);
    }
}
