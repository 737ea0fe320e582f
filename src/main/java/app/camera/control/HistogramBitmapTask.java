/*
 * Loads an image file in two decode passes, first for its size and then downsampled. It then hands
 * the bitmap to HistogramFragment to compute the histogram.
 */
package app.camera.control;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.jalvebex.jalvebex2.gui.HistogramFragment;

import timber.log.Timber;

import java.io.FileInputStream;

@SuppressWarnings("unchecked")
@SuppressLint("StaticFieldLeak")
public class HistogramBitmapTask extends AsyncTask<Void, Void, Integer> {

  public final HistogramFragment fragment;
  public final String path;

  public HistogramBitmapTask(HistogramFragment ragment, String path) {
    this.fragment = ragment;
    this.path = path;
  }


  @Override
  protected Integer doInBackground(Void[] params) {

    try {
      FileInputStream fis = new FileInputStream(path);
      BitmapFactory.Options opt = new BitmapFactory.Options();
      // Bounds-only pass: fills outWidth and outHeight without allocating pixels.
      opt.inJustDecodeBounds = true;
      try {
        BitmapFactory.decodeStream(fis, null, opt);
      } finally {
        fis.close();
      }
      int maxDimension = Math.max(opt.outHeight , opt.outWidth);

      // Picks a power of two from the longest side. For example, 6000 x 4000 gives 8, so the
      // bitmap decodes at 750 x 500; sides up to 1024 stay at full size.
      int sampleSize = 1;
      if (maxDimension > 8192) {
        sampleSize = 16;
      } else if (maxDimension > 4096) {
        sampleSize = 8;
      } else if (maxDimension > 2048) {
        sampleSize = 4;
      } else if (maxDimension > 1024) {
        sampleSize = 2;
      }

      opt.inJustDecodeBounds = false;
      opt.inSampleSize = sampleSize;
      // Reopened because the first pass consumed the stream.
      fis = new FileInputStream(path);
      Bitmap mainBitmap;
      try {
        mainBitmap = BitmapFactory.decodeStream(fis, null, opt);
      } finally {
        fis.close();
      }
      HistogramFragment.computeHistogram(fragment, mainBitmap);

    } catch (Exception e) {
      Timber.e(e , "Failed to prepare histogram bitmap");
      e.printStackTrace();
    }
    return 0;
  }
}
