/*
 * Clears the fragment's olcExposureActive flag and re-announces the current exposure compensation
 * property, wrapped in a CameraHolderW, on the default EventBus for its subscribers.
 */
package app.camera.control;

import app.messages.CameraHolderW;
import app.ptp.model.CameraProperty;
import com.jalvebex.jalvebex2.gui.PropertiesFragment;
import org.greenrobot.eventbus.EventBus;

public class RefreshPropertiesRunnable implements Runnable {

    public final PropertiesFragment fragment;

    public RefreshPropertiesRunnable(PropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // The flag is cleared first and stays cleared even when no property is found below.
        this.fragment.olcExposureActive = false;

        int lastPropertyId = CameraProperty.getExposureCompensationPropertyCode();

        CameraProperty lastSetProp = CameraProperty.getSingleProperty(lastPropertyId);

        // Nothing is posted when the camera has no exposure compensation property.
        if (lastSetProp != null) {
            EventBus.getDefault().post(new CameraHolderW(lastSetProp));
        }
    }

}
