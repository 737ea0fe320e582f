/*
 * Waits for a delay on the calling thread, then counts down pending hide requests and hides the
 * zoom bar on the UI thread once none remain.
 */
package app.camera.control;

import android.view.View;

import app.camera.tools.CameraUtils;

import com.jalvebex.jalvebex2.gui.ImageFragment;

public class HideAfterDelayRunnable implements Runnable {

  public final float delaySeconds;
  public final ImageFragment fragment;

  public HideAfterDelayRunnable(ImageFragment frag, float fDelaySeconds) {
    fragment = frag;
    delaySeconds = fDelaySeconds;
  }

  @Override
  public void run() {
    try {
      // The cast applies before the multiply, so 1.5 seconds sleeps 1000 ms; an interrupted sleep
      // still falls through to the countdown.
      Thread.sleep((long) delaySeconds * 1000L);
    } catch (Exception e) {
    }
    fragment.liveViewFrameCount--;
    // Only the last pending request hides the zoom bar
    if (fragment.liveViewFrameCount == 0) {
      CameraUtils.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          try {
            fragment.zoomBarImage.setVisibility(View.GONE);
          } catch (Exception e) {
          }
        }
      });
    }
  }

}
