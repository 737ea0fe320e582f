package com.jalvebex.jalvebex2.gui.preferences;

import android.os.Bundle;
import android.util.Pair;

import androidx.preference.Preference;
import androidx.preference.PreferenceScreen;

import b.q.f;

import app.camera.tools.CameraUtils;
import app.camera.tools.ServerConnection;
import app.ui.cache.ClearCacheTask;
import app.icon.render.MessageTask;

import com.jalvebex.jalvebex2.mini.R;

import e.a.a_2;

/**
 * System screen. Action entries start tasks or dialogs on click, and firmware entries depend on
 * update and server state.
 */
public class SystemPreferencesFragment extends f {
    public static final int DEFAULT_INT = 0;

    @Override
    public void I0(Bundle bundle, String str) {
    }

    @Override
    public void O(Bundle bundle) {
        super.O(bundle);
        H0(R.xml.system_preferences);
        Preference clearCachePreference = f(B(R.string.PREF_CLEAR_CACHE));
        if (clearCachePreference != null) {
            // Each click starts a new task, so repeated clicks are not merged.
            clearCachePreference.g = new Preference.e_2() {
                @Override
                public boolean a(Preference preference) {
                    ClearCacheTask clearCacheTask = new ClearCacheTask();
                    clearCacheTask.message = "Clearing Cache ...";
                    clearCacheTask.execute(new Void[0]);
                    return true;
                }
            };
        }
        Preference firmwareUpgradePreference = f(B(R.string.PREF_FIRMWARE_UPGRADE));
        if (firmwareUpgradePreference != null) {
            firmwareUpgradePreference.g = new Preference.e_2() {
                @Override
                public boolean a(Preference preference) {
                    CameraUtils.showFirmwareUpdateDialog(SystemPreferencesFragment.this.k());
                    return true;
                }
            };
        }
        Preference checkFirmwarePreference = f(B(R.string.PREF_CHECK_FIRMWARE));
        if (checkFirmwarePreference != null) {
            checkFirmwarePreference.g = new Preference.e_2() {
                @Override
                public boolean a(Preference preference) {
                    FirmwareCheckTask firmwareCheckTask = new FirmwareCheckTask();
                    firmwareCheckTask.message = "Connecting to check firmware";
                    firmwareCheckTask.execute(new Void[0]);
                    return true;
                }

                // Contacts the server and then queries the firmware version. pair.first is 1 on
                // success and 0 if the connection failed.
                class FirmwareCheckTask extends MessageTask {
                    FirmwareCheckTask() {
                    }

                    @Override
                    public Object doInBackground(Object[] objArr) {
                        SystemPreferencesFragment.this.k();
                        Pair pair;
                        if (!ServerConnection.connectToServer()) {
                            a_2.e("connectoToServer failed");
                            pair = new Pair((short) 0, null);
                        } else {
                            // The returned value is dropped. onPostExecute reads the version again
                            // with false.
                            CameraUtils.getFirmwareVersion(true);
                            pair = new Pair((short) 1, null);
                        }
                        return pair;
                    }

                    @Override
                    public void onPostExecute(Object obj) {
                        Pair pair = (Pair) obj;
                        hideProgress();
                        // On success, shows either the current version or the update dialog. A
                        // failed connection only shows an error.
                        if (((Short) pair.first).shortValue() > 0) {
                            if (!CameraUtils.isFirmwareUpdateNeeded()) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("Firmware version is up to date: ");
                                sb.append(String.format("%d", new Object[]{Integer.valueOf(CameraUtils.getFirmwareVersion(false))}));
                                CameraUtils.showMessage(sb.toString());
                                return;
                            }
                            CameraUtils.showFirmwareUpdateDialog(SystemPreferencesFragment.this.k());
                            return;
                        }
                        CameraUtils.showErrorMessage("Failed to connect to JalveBex to check firmware.");
                    }
                }
            };
        }
        Preference versionPreference = f(B(R.string.PREF_VERSION));
        if (versionPreference != null) {
            // Same text as the main settings screen: 57 gives "Version 1.3.3 (Firmware 57)", and 0
            // gives just the version.
            int firmwareVersion = CameraUtils.getFirmwareVersion(false);
            String versionText = "Version 1.3.3";
            if (firmwareVersion != 0) {
                versionText = versionText.concat(String.format(" (Firmware %d)", new Object[]{Integer.valueOf(firmwareVersion)}));
            }
            versionPreference.H(versionText);
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) f("SystemTopLevel");
        // Battery info and SD formatting go to O on every camera.
        Preference batteryInfoPreference = f(B(R.string.PREF_BATTERY_INFO));
        if (!(preferenceScreen == null || batteryInfoPreference == null)) {
            preferenceScreen.O(batteryInfoPreference);
        }
        PreferenceScreen preferenceScreen2 = (PreferenceScreen) f(B(R.string.PREF_SCREEN_SYSTEM));
        Preference formatSdPreference = f(B(R.string.PREF_FORMAT_SD_CARD));
        if (!(preferenceScreen2 == null || formatSdPreference == null)) {
            preferenceScreen2.O(formatSdPreference);
        }
        // The upgrade entry goes to O when no update is needed. Check-firmware goes to O while the
        // server is connected.
        if (!CameraUtils.isFirmwareUpdateNeeded()) {
            PreferenceScreen preferenceScreen3 = (PreferenceScreen) f(B(R.string.PREF_SCREEN_SYSTEM));
            Preference upgradePreference = f(B(R.string.PREF_FIRMWARE_UPGRADE));
            if (!(preferenceScreen3 == null || upgradePreference == null)) {
                preferenceScreen3.O(upgradePreference);
            }
        }
        if (ServerConnection.isConnected()) {
            PreferenceScreen preferenceScreen4 = (PreferenceScreen) f(B(R.string.PREF_SCREEN_SYSTEM));
            Preference checkPreference = f(B(R.string.PREF_CHECK_FIRMWARE));
            if (preferenceScreen4 != null && checkPreference != null) {
                preferenceScreen4.O(checkPreference);
            }
        }
        D0(true);
    }
}
