/*
 * Native stop-live-view callback that ignores its ConnectTask and returns the response code of
 * Comms_SendFujiStopLiveView.
 */
package app.camera.control;

import app.ptp.jna.PtpLibrary;

public class StopLiveViewCommand implements PtpLibrary.StopLiveViewCallback {
	public StopLiveViewCommand(ConnectTask task) {
	}
	
	@Override
	public short invoke() {
		return PtpLibrary.INSTANCE.Comms_SendFujiStopLiveView();
	}
}
