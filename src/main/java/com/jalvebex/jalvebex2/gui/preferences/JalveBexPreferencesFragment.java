package com.jalvebex.jalvebex2.gui.preferences;

import android.os.Bundle;
import android.util.Pair;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceCategory;


import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.icon.render.MessageTask;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import timber.log.Timber;

/**
 * Camera-wide settings screen. Connection-mode edits come back through onPreferenceChange because this fragment is
 * that entry's listener.
 */
public class JalveBexPreferencesFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.preferences);
        PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference("TopCategory");
        // Only Fuji or Nikon bodies keep the connection-mode entry and get this fragment as its
        // listener. For every other camera, the entry is removed from the top category instead.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0 || PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
            Preference connectionModePreference = findPreference(getString(R.string.PREF_CONNECTION_MODE));
            if (connectionModePreference != null) {
                connectionModePreference.setOnPreferenceChangeListener(this);
            }
        } else {
            Preference connectionModePreference = findPreference(getString(R.string.PREF_CONNECTION_MODE));
            if (!(preferenceCategory == null || connectionModePreference == null)) {
                preferenceCategory.removePreference(connectionModePreference);
            }
        }
        // Ratings and the transfer screen are removed for every camera. Each lookup is null-checked,
        // so a layout without them is skipped.
        Preference ratingsPreference = findPreference(getString(R.string.PREF_RATINGS));
        if (!(ratingsPreference == null || preferenceCategory == null)) {
            preferenceCategory.removePreference(ratingsPreference);
        }
        if (preferenceCategory != null) {
            Preference transferScreen = findPreference(getString(R.string.PREF_SCREEN_TRANSFER));
            if (transferScreen != null) {
                preferenceCategory.removePreference(transferScreen);
            }
        }
        Preference versionPreference = findPreference(getString(R.string.PREF_VERSION));
        if (versionPreference != null) {
            // A firmware version of 0 leaves the text bare. For example, 57 gives "Version 1.3.3
            // (Firmware 57)".
            int firmwareVersion = CameraUtils.getFirmwareVersion(false);
            String versionText = "Version 1.3.3";
            if (firmwareVersion != 0) {
                versionText = versionText.concat(String.format(" (Firmware %d)", new Object[]{Integer.valueOf(firmwareVersion)}));
            }
            versionPreference.setTitle(versionText);
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // Only the connection-mode key is acted on. The method returns false when modes 2, 3
        // or 4 refuse the change with the live-view warning.
        if (preference.getKey().equals(getString(R.string.PREF_CONNECTION_MODE))) {
            int mode = CRApplication.instance.mode;
            if (mode == 2 || mode == 3 || mode == 4) {
                CameraUtils.showWarning(null, "Live view must be turned off to change the connection mode.");
                return false;
            } else {
                setConnectionMode((Boolean) obj);
            }
        }
        return true;
    }

    /**
     * The camera call runs in the background. Any response other than OK shows an error carrying
     * the camera's response code.
     */
    public static void setConnectionMode(final boolean enabled) {
        MessageTask connectionModeTask = new MessageTask() {
            @Override
            public Object doInBackground(Object[] objArr) {
                return new Pair(CameraUtils.setConnectionMode(enabled), null);
            }

            @Override
            public void onPostExecute(Object obj) {
                Pair pair = (Pair) obj;
                hideProgress();
                // 8193 (0x2001) is the PTP "OK" response code
                if (((Short) pair.first).shortValue() != 8193) {
                    Timber.e("Failed to set connection mode");
                    CameraUtils.showResponseError("", "Failed to set connection mode.", ((Short) pair.first).shortValue());
                }
            }
        };
        connectionModeTask.message = "Setting camera connection mode...";
        connectionModeTask.execute(new Void[0]);
    }
}
