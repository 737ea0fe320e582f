/*
 * Builds the overlays settings screen. It removes the watermark and image-overlay categories, and
 * the electronic-level entry when the camera lacks that support. It also takes the result of an
 * image pick with request code 2244 and, after a short delay, launches ImageOverlayTask to process
 * the chosen image. Edits to plain text entries replace their summary.
 */
package com.jalvebex.jalvebex2.gui.preferences;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;


import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.mini.R;

import java.util.Timer;
import java.util.TimerTask;

public class OverlaysPreferencesFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
    public static final int DEFAULT_INT = 0;

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancelled pick or a different request code is ignored.
        // getData() holds the picked image's URI.
        if (requestCode == 2244 && resultCode == -1) {
            final Uri imageUri = intent.getData();
            // A new Timer is created for each result, and the task is started from its thread 400
            // ms later rather than from the main thread.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    ImageOverlayTask imageOverlayTask = new ImageOverlayTask(OverlaysPreferencesFragment.this, imageUri);
                    imageOverlayTask.message = "Processing Image...";
                    imageOverlayTask.execute(new Void[0]);
                }
            }, 400);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.overlays_preferences);
        // Watermark and image-overlay categories are removed from the top screen on every camera. Either
        // lookup may be null.
        PreferenceGroup preferenceGroup = (PreferenceScreen) findPreference("OverlaysTopLevel");
        PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference(getString(R.string.PREF_CATEGORY_WATERMARK));
        if (!(preferenceGroup == null || preferenceCategory == null)) {
            preferenceGroup.removePreference(preferenceCategory);
        }
        PreferenceCategory preferenceCategory2 = (PreferenceCategory) findPreference(getString(R.string.PREF_CATEGORY_IMAGE_OVERLAY));
        if (!(preferenceGroup == null || preferenceCategory2 == null)) {
            preferenceGroup.removePreference(preferenceCategory2);
        }
        // Without electronic-level support, that entry is removed from the other-overlays category.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_SupportsElectronicLevel() == 0) {
            PreferenceCategory preferenceCategory3 = (PreferenceCategory) findPreference(getString(R.string.PREF_CATEGORY_OTHER_OVERLAYS));
            if (preferenceCategory3 != null) {
                preferenceCategory3.removePreference(findPreference(getString(R.string.PREF_ELECTRONIC_LEVEL)));
            }
        }
        // Repeats the two category removals by key. Each is guarded, so a category already
        // detached above and no longer found is skipped.
        if (preferenceGroup != null) {
            Preference watermarkPreference = findPreference(getString(R.string.PREF_CATEGORY_WATERMARK));
            if (watermarkPreference != null) {
                preferenceGroup.removePreference(watermarkPreference);
            }
            Preference imageOverlayPreference = findPreference(getString(R.string.PREF_CATEGORY_IMAGE_OVERLAY));
            if (imageOverlayPreference != null) {
                preferenceGroup.removePreference(imageOverlayPreference);
            }
        }
        // Retained, so this setup is not rerun on rotation.
        setRetainInstance(true);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // Only exact EditTextPreference instances get the new value passed to setSummary.
        if (preference.getClass().equals(EditTextPreference.class)) {
            preference.setSummary(obj.toString());
        }
        // Returning true stores every change, including entries whose summary is left unchanged.
        return true;
    }
}
