/*
 * Wraps a histogram computation for an already decoded bitmap so it can be run as a Runnable.
 */
package app.camera.control;

import android.graphics.Bitmap;

import com.jalvebex.jalvebex2.gui.HistogramFragment;

public class HistogramUpdateRunnable implements Runnable {

  public final Bitmap bitmap;
  public final HistogramFragment fragment;

  public HistogramUpdateRunnable(HistogramFragment frag, Bitmap bitmap) {
    fragment = frag;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    HistogramFragment.computeHistogram(fragment, bitmap);
  }
}
