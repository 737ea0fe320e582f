/*
 * Runnable that waits about 200 ms on the thread running it, then has a PropertyButtonContainer
 * redisplay the value at a stored position on the UI thread.
 */
package app.camera.control;

import com.jalvebex.jalvebex2.gui.PropertyButtonContainer;

import app.camera.tools.CameraUtils;

public class DelayedButtonRefresh implements Runnable {
    public final PropertyButtonContainer buttonContainer;
    public final int position;

    public DelayedButtonRefresh(PropertyButtonContainer propertyButtonContainer, int pos) {
        buttonContainer = propertyButtonContainer;
        position = pos;
    }

    @Override
    public void run() {
		try {
			// An interrupted sleep is swallowed, so the refresh still runs, only sooner.
			Thread.sleep(200);
		}
		catch (Exception e) {
			
		}	

		CameraUtils.runOnUiThread(new Runnable() {
			public void run() {
				buttonContainer.showValue(position);
			}
		});	
	}
}
