package app.camera.control;

import app.messages.CameraHolderW;
import app.ptp.model.CameraProperty;
import com.jalvebex.jalvebex2.gui.PropertiesFragment;

public class RefreshPropertiesRunnable implements Runnable {

    public final PropertiesFragment fragment;

    public RefreshPropertiesRunnable(PropertiesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {

        // The flag is cleared even when no property is posted below.
        this.fragment.olcExposureActive = false;

        int lastPropertyId = CameraProperty.getLastSetId();

        CameraProperty lastSetProp = CameraProperty.findById(lastPropertyId);

        // Nothing is posted when getLastSetId matches no known property.
        if (lastSetProp != null) {
            d.b.a.c_2.b().f(new CameraHolderW(lastSetProp));
        }
    }

}
