/*
 * Turns an image picked for the overlay setting into two PNG files in the app's private files
 * directory: the sampled image and a 64 by 64 thumbnail. Once back on the main thread, it stores
 * the image's file URI in default shared preferences. OverlaysPreferencesFragment starts it after
 * the picker returns and supplies the context and the preference key through itself.
 */
package com.jalvebex.jalvebex2.gui.preferences;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.util.Pair;

import androidx.preference.PreferenceManager;

import app.icon.render.MessageTask;

import com.jalvebex.jalvebex2.gui.PreferenceImageOverlay;
import com.jalvebex.jalvebex2.mini.R;

import java.io.File;
import java.io.FileOutputStream;

@SuppressLint("StaticFieldLeak")
public class ImageOverlayTask extends MessageTask {
    /**
     * getActivity() is called on this fragment both in the background and in onPostExecute, so
     * each call needs the fragment attached.
     */
    final OverlaysPreferencesFragment fragment;
    final Uri uri;

    public ImageOverlayTask(OverlaysPreferencesFragment overlaysPreferencesFragment, Uri imageUri) {
        this.fragment = overlaysPreferencesFragment;
        this.uri = imageUri;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        try {
            Bitmap loadSampledBitmap = PreferenceImageOverlay.loadSampledBitmap(this.uri, this.fragment.getActivity());
            // The file name is fixed, so each run overwrites the previous overlay image.
            File overlayFile = new File(this.fragment.getActivity().getFilesDir(), "imageOverlay.png");
            FileOutputStream overlayStream = new FileOutputStream(overlayFile);
            // PNG is lossless, so the encoder ignores the quality argument 90.
            loadSampledBitmap.compress(Bitmap.CompressFormat.PNG, 90, overlayStream);
            overlayStream.close();
            String overlayUri = Uri.fromFile(overlayFile).toString();
            // extractThumbnail scales and centre-crops to exactly 64 by 64 pixels.
            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(loadSampledBitmap, 64, 64);
            File thumbFile = new File(this.fragment.getActivity().getFilesDir(), "imageOverlay.png.thumb");
            FileOutputStream thumbStream = new FileOutputStream(thumbFile);
            thumbnail.compress(Bitmap.CompressFormat.PNG, 90, thumbStream);
            thumbStream.close();
            // Short 1 signals success and carries the URI. Any exception while loading or writing
            // returns 0 with no URI, so onPostExecute stores nothing.
            return new Pair((short) 1, overlayUri);
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair((short) 0, null);
        }
    }

    @Override
    public void onPostExecute(Object obj) {
        Pair pair = (Pair) obj;
        hideProgress();
        if (((Short) pair.first).shortValue() > 0) {
            int defaultInt = OverlaysPreferencesFragment.DEFAULT_INT;
            String overlayUri = (String) pair.second;
            // The picked image is stored as the overlay image, under the key PreferenceImageOverlay
            // persists (its thumbnail is the ".thumb" file written above). The preference itself
            // is not looked up: its category is removed from the screen.
            PreferenceManager.getDefaultSharedPreferences(this.fragment.getActivity()).edit().putString(this.fragment.getString(R.string.PREF_IMAGE_OVERLAY_IMAGE), overlayUri).apply();
        }
    }
}
