/*
 * Builds the system settings screen and wires three click actions: clearing the cache, opening the
 * firmware update dialog, and checking firmware. The firmware check connects to a server in the
 * background, refreshes the version, and then reports whether an update is needed. The version
 * entry is titled with a fixed app version plus the firmware number when known. Battery info and
 * SD formatting are removed on every camera. The upgrade and check entries depend on update need
 * and connection state at creation.
 */
package com.jalvebex.jalvebex2.gui.preferences;

import android.os.Bundle;
import android.util.Pair;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;


import app.camera.tools.CameraUtils;
import app.camera.tools.ServerConnection;
import app.ui.cache.ClearCacheTask;
import app.icon.render.MessageTask;

import com.jalvebex.jalvebex2.mini.R;

import timber.log.Timber;

public class SystemPreferencesFragment extends PreferenceFragmentCompat {
    public static final int DEFAULT_INT = 0;

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.system_preferences);
        Preference clearCachePreference = findPreference(getString(R.string.PREF_CLEAR_CACHE));
        if (clearCachePreference != null) {
            clearCachePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // A fresh task per click is needed because an AsyncTask instance can run only
                    // once.
                    ClearCacheTask clearCacheTask = new ClearCacheTask();
                    clearCacheTask.message = "Clearing Cache ...";
                    clearCacheTask.execute(new Void[0]);
                    // Returning true marks the click as handled; the same holds for the other two
                    // listeners.
                    return true;
                }
            });
        }
        Preference firmwareUpgradePreference = findPreference(getString(R.string.PREF_FIRMWARE_UPGRADE));
        if (firmwareUpgradePreference != null) {
            firmwareUpgradePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    CameraUtils.showFirmwareUpdateDialog(SystemPreferencesFragment.this.getActivity());
                    return true;
                }
            });
        }
        Preference checkFirmwarePreference = findPreference(getString(R.string.PREF_CHECK_FIRMWARE));
        if (checkFirmwarePreference != null) {
            checkFirmwarePreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    FirmwareCheckTask firmwareCheckTask = new FirmwareCheckTask();
                    firmwareCheckTask.message = "Connecting to check firmware";
                    firmwareCheckTask.execute(new Void[0]);
                    return true;
                }

                // Declared inside the anonymous listener so onPostExecute can reach
                // SystemPreferencesFragment.this for the update dialog.
                class FirmwareCheckTask extends MessageTask {
                    FirmwareCheckTask() {
                    }

                    @Override
                    public Object doInBackground(Object[] objArr) {
                        SystemPreferencesFragment.this.getActivity();
                        Pair pair;
                        // Short 1 means connected, and getFirmwareVersion(true) is then called
                        // with its result dropped. Short 0 means the connection failed.
                        // onPostExecute reads the version again with false.
                        if (!ServerConnection.connectToServer()) {
                            Timber.w("connectoToServer failed");
                            pair = new Pair((short) 0, null);
                        } else {
                            CameraUtils.getFirmwareVersion(true);
                            pair = new Pair((short) 1, null);
                        }
                        return pair;
                    }

                    @Override
                    public void onPostExecute(Object obj) {
                        Pair pair = (Pair) obj;
                        hideProgress();
                        // On success with no update needed, it shows the version, e.g. firmware 42
                        // gives "Firmware version is up to date: 42". If an update is needed, it
                        // opens the update dialog; a failed connection shows an error instead.
                        if (((Short) pair.first).shortValue() > 0) {
                            if (!CameraUtils.isFirmwareUpdateNeeded()) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("Firmware version is up to date: ");
                                sb.append(String.format("%d", new Object[]{Integer.valueOf(CameraUtils.getFirmwareVersion(false))}));
                                CameraUtils.showMessage(sb.toString());
                                return;
                            }
                            CameraUtils.showFirmwareUpdateDialog(SystemPreferencesFragment.this.getActivity());
                            return;
                        }
                        CameraUtils.showErrorMessage("Failed to connect to JalveBex to check firmware.");
                    }
                }
            });
        }
        Preference versionPreference = findPreference(getString(R.string.PREF_VERSION));
        if (versionPreference != null) {
            // Example: firmware 120 gives "Version 1.3.3 (Firmware 120)", while a value of 0
            // leaves "Version 1.3.3".
            int firmwareVersion = CameraUtils.getFirmwareVersion(false);
            String versionText = "Version 1.3.3";
            if (firmwareVersion != 0) {
                versionText = versionText.concat(String.format(" (Firmware %d)", new Object[]{Integer.valueOf(firmwareVersion)}));
            }
            versionPreference.setTitle(versionText);
        }
        // Battery info is removed from the top-level screen and SD formatting from the system
        // screen; each removal needs both lookups non-null.
        PreferenceScreen preferenceScreen = (PreferenceScreen) findPreference("SystemTopLevel");
        // Battery info and SD formatting are removed on every camera.
        Preference batteryInfoPreference = findPreference(getString(R.string.PREF_BATTERY_INFO));
        if (!(preferenceScreen == null || batteryInfoPreference == null)) {
            preferenceScreen.removePreference(batteryInfoPreference);
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen) findPreference(getString(R.string.PREF_SCREEN_SYSTEM));
        Preference formatSdPreference = findPreference(getString(R.string.PREF_FORMAT_SD_CARD));
        if (!(preferenceScreen2 == null || formatSdPreference == null)) {
            preferenceScreen2.removePreference(formatSdPreference);
        }
        // The upgrade entry is removed when no update is needed. Check-firmware is removed while the
        // server is connected.
        if (!CameraUtils.isFirmwareUpdateNeeded()) {
            PreferenceScreen preferenceScreen3 = (PreferenceScreen) findPreference(getString(R.string.PREF_SCREEN_SYSTEM));
            Preference upgradePreference = findPreference(getString(R.string.PREF_FIRMWARE_UPGRADE));
            if (!(preferenceScreen3 == null || upgradePreference == null)) {
                preferenceScreen3.removePreference(upgradePreference);
            }
        }
        // Checked only when the fragment is created; a retained instance does not rerun this, so a
        // later connection leaves the entry in place.
        if (ServerConnection.isConnected()) {
            PreferenceScreen preferenceScreen4 = (PreferenceScreen) findPreference(getString(R.string.PREF_SCREEN_SYSTEM));
            Preference checkPreference = findPreference(getString(R.string.PREF_CHECK_FIRMWARE));
            if (preferenceScreen4 != null && checkPreference != null) {
                preferenceScreen4.removePreference(checkPreference);
            }
        }
        setRetainInstance(true);
    }
}
