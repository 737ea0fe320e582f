package com.jalvebex.jalvebex2.gui.preferences;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import b.q.f;

import app.ptp.jna.PtpLibrary;

import com.jalvebex.jalvebex2.mini.R;

import java.util.Timer;
import java.util.TimerTask;

public class OverlaysPreferencesFragment extends f implements Preference.d_2 {
    public static final int DEFAULT_INT = 0;

    @Override
    public void I0(Bundle bundle, String str) {
    }

    @Override
    public void J(int requestCode, int resultCode, Intent intent) {
        // Acts only on request 2244 with RESULT_OK (-1). A cancelled pick changes nothing.
        if (requestCode == 2244 && resultCode == -1) {
            final Uri imageUri = intent.getData();
            // The task starts 400 ms later, launched from a Timer thread rather than the UI
            // thread.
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
    public void O(Bundle bundle) {
        super.O(bundle);
        H0(R.xml.overlays_preferences);
        // Watermark and image-overlay categories go to the top screen's O on every camera. Either
        // lookup may be null.
        PreferenceGroup preferenceGroup = (PreferenceScreen) f("OverlaysTopLevel");
        PreferenceCategory preferenceCategory = (PreferenceCategory) f(B(R.string.PREF_CATEGORY_WATERMARK));
        if (!(preferenceGroup == null || preferenceCategory == null)) {
            preferenceGroup.O(preferenceCategory);
        }
        PreferenceCategory preferenceCategory2 = (PreferenceCategory) f(B(R.string.PREF_CATEGORY_IMAGE_OVERLAY));
        if (!(preferenceGroup == null || preferenceCategory2 == null)) {
            preferenceGroup.O(preferenceCategory2);
        }
        // Without electronic-level support, that entry goes to the other-overlays category's O.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_SupportsElectronicLevel() == 0) {
            PreferenceCategory preferenceCategory3 = (PreferenceCategory) f(B(R.string.PREF_CATEGORY_OTHER_OVERLAYS));
            if (preferenceCategory3 != null) {
                preferenceCategory3.O(f(B(R.string.PREF_ELECTRONIC_LEVEL)));
            }
        }
        if (preferenceGroup != null) {
            Preference watermarkPreference = f(B(R.string.PREF_CATEGORY_WATERMARK));
            if (watermarkPreference != null) {
                preferenceGroup.O(watermarkPreference);
            }
            Preference imageOverlayPreference = f(B(R.string.PREF_CATEGORY_IMAGE_OVERLAY));
            if (imageOverlayPreference != null) {
                preferenceGroup.O(imageOverlayPreference);
            }
        }
        D0(true);
    }

    @Override
    public boolean b(Preference preference, Object obj) {
        // Only exact EditTextPreference instances get the new value passed to G.
        if (preference.getClass().equals(EditTextPreference.class)) {
            preference.G(obj.toString());
        }
        return true;
    }
}
