/*
 * Blocks the calling thread until the camera reports the zoom level the task asked for, or until
 * about three seconds pass.
 */
package app.camera.control;

import android.os.SystemClock;

import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.gui.CameraFragment;

public class ZoomWaitRunnable implements Runnable {

  public final CameraFragment.ZoomLevelTask target;

  public ZoomWaitRunnable(CameraFragment.ZoomLevelTask liveViewPositionTask) {
    target = liveViewPositionTask;
  }

  @Override
  public void run() {
    // Poll until the camera reports the requested zoom level, at most 12 times
    int counter = 0;
    // Each miss sleeps 250 ms, so twelve misses wait 3000 ms and then return without any error.
    while (counter < 12) {
      if (PtpLibrary.INSTANCE.PtpGenericInterface_GetLiveViewZoomLevel((byte) 1) == target.zoomLevel) {
        break;
      }
      SystemClock.sleep(250);
      ++counter;
    }
  }
}
