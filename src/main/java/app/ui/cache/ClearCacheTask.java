/*
 * Clears the camera cache in the background by deleting each entry directly inside the cache
 * directory, then wipes the native PTP cache memory. On the UI thread it hides progress, reports
 * the outcome and, on success, re-initializes the cache location.
 */
package app.ui.cache;

import android.util.Pair;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.icon.render.MessageTask;

import java.io.File;
import java.util.Objects;

public class ClearCacheTask extends MessageTask<Void, Void, Pair<Short, Object>> {

    @Override
    public Pair<Short, Object> doInBackground(Void... voids) {
        short success = 0;
        File cacheFolder = CameraUtils.getCacheDirectory(false);
        try{
            Objects.requireNonNull(cacheFolder);
            if (cacheFolder.exists()) {
                // listFiles can return null, which makes this loop throw; the catch then leaves
                // success at 0.
                for (File file : cacheFolder.listFiles()){
                    file.delete();
                }
            }
            // Set whenever the block finishes without throwing, whatever each individual delete
            // returned.
            success = 1;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // wipe memory
        PtpLibrary.INSTANCE.PtpCache_WipeCacheMemory();
        // The first value is 1 on success and 0 on failure; the native memory wipe above runs in
        // both cases.
        return new Pair<>(success, null);
    }

    @Override
    public void onPostExecute(Pair<Short, Object> result) {
        hideProgress();
        if (result.first == 0) {
            CameraUtils.showErrorMessage("Failed to clear cache.");
        } else {
            CameraUtils.initCacheLocation();
            CameraUtils.showMessage("Cache successfully cleared");
        }
    }
}
