/*
 * A bottom-placed dialog whose SeekBar spans the camera's colour temperature options. Each bar
 * change snaps to the nearest option, shows it in kelvin and schedules a WhiteBalanceTask 500 ms
 * later, replacing any set still pending. CameraHolderK events from EventBus move the bar to the
 * reported value. colorTemperatures must be set before the view is created, and onDestroyView
 * cancels the pending set and unregisters.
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
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Timer;

import org.greenrobot.eventbus.ThreadMode;

import app.messages.CameraHolderK;
import app.ptp.model.CameraProperty;
import androidx.fragment.app.DialogFragment;
import timber.log.Timber;

import com.jalvebex.jalvebex2.mini.R;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class WhiteBalanceDialogFragment extends DialogFragment implements SeekBar.OnSeekBarChangeListener {
    /**
     * Its first option is treated as the minimum and its last as the maximum.
     */
    public CameraProperty colorTemperatures;

    public SeekBar seekBar;
    /**
     * Offset between bar progress and kelvin: progress 0 stands for the first option's value.
     */
    public int minTemperature;
    public TextView titleTextView;
    /**
     * Holds only the latest pending set; each change cancels and replaces it.
     */
    public Timer timer;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow == null) {
            Timber.e("Failed to get dialog window");
        } else {
            final WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // With bottom gravity, this lifts the dialog by 20 percent of the screen height from
            // the bottom edge.
            params.verticalMargin = 0.2f;
            dialogWindow.setAttributes(params);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.property_wb_temp_layout, container, false);
        if (savedInstanceState != null) {
            // A re-created dialog has no property to show and is dismissed right away.
            this.dismiss();
            return view;
        }
        seekBar = view.findViewById(R.id.colorTemperatureSeekBar);
        titleTextView = view.findViewById(R.id.colorTemperatureTextView);
        final int minTemperature = this.colorTemperatures.options.get(0).value;
        final int maxTemperature = this.colorTemperatures.options.get(this.colorTemperatures.options.size() - 1).value;
        this.minTemperature = minTemperature;
        // Example: options from 2500 to 10000 give a maximum of 7500, and a current 5200 K gives
        // progress 2700.
        seekBar.setMax(maxTemperature - minTemperature);
        seekBar.setProgress(this.colorTemperatures.intValue - this.minTemperature);
        seekBar.setOnSeekBarChangeListener(this);
        titleTextView.setText(String.format("%d K", this.colorTemperatures.intValue));

        // register for property change events
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // The pending set is cancelled first so it cannot fire after teardown. The unregister
        // pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CameraHolderK event) {
        final CameraProperty cameraProperty = event.property;
        // Changing the progress here calls onProgressChanged, which does not check fromUser, so a
        // set for the nearest option is scheduled as well.
        this.seekBar.setProgress(cameraProperty.intValue - this.minTemperature);
        titleTextView.setText(String.format("%d K", cameraProperty.intValue));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        final int colorTemp = progress + minTemperature;
        int closestIndex = 0;
        int distanceMin = Integer.MAX_VALUE;

        // Example: options 5000, 5200 and 5500 with 5340 K give distances 340, 140 and 160, so
        // 5200 is chosen. On equal distances the earlier option wins, because the comparison is
        // strict.
        for (int i = 0; i < colorTemperatures.options.size(); i++) {
            int distance = Math.abs(colorTemp - colorTemperatures.options.get(i).value);
            if (distance < distanceMin) {
                closestIndex = i;
                distanceMin = distance;
            }
        }

        final int requestTemperature = colorTemperatures.options.get(closestIndex).value;
        titleTextView.setText(String.format("%d K", requestTemperature));

        final int requestId = colorTemperatures.propertyCode;
        // Debounce: only a value that stays for 500 ms is sent. Moving 5000 to 5200 to 5500 within
        // 300 ms sends only 5500.
        if (timer != null) {
            timer.cancel();
            Timber.d("Cancel previous white balance temperature set.");
        }
        Timber.d("Schedule set white balance temperature to %d", requestTemperature);
        timer = new Timer();
        // java.util.Timer runs the task on its own background thread, not the UI thread.
        timer.schedule(new WhiteBalanceTask(this, requestTemperature, requestId), 500);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
