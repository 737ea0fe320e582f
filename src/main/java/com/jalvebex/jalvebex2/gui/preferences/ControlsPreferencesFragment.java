/*
 * Inflates the controls settings screen and prunes it by querying the camera through the PTP
 * interface, so focus stacking, mirror-up, Fuji RAW saving, focus increment and 200 percent zoom
 * depend on what the camera reports. Several workflow and other entries go on every camera. A
 * client-mode change starts ClientModeTask on the thread pool, which prepares the camera in the
 * background. If that fails, it shows an error and writes the opposite value back through
 * CameraPrefs. Plain text-entry edits replace their own summary.
 */
package com.jalvebex.jalvebex2.gui.preferences;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;


import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.icon.render.CameraPrefs;
import app.icon.render.MessageTask;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

/**
 * Controls screen. Entries are dropped by camera capability, and client-mode and delay edits come
 * back through onPreferenceChange.
 */
public class ControlsPreferencesFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
    /**
     * Does nothing; the entries are added in onCreate instead.
     */
    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must precede every findPreference call below, since those lookups search the hierarchy
        // this inflates.
        addPreferencesFromResource(R.xml.controls_preferences);
        Preference clientModePreference = findPreference(getString(R.string.PREF_CLIENT_MODE));
        clientModePreference.setOnPreferenceChangeListener(this);
        // Shared container for the capability-based removals that follow.
        PreferenceCategory preferenceCategory = (PreferenceCategory) findPreference(getString(R.string.PREF_CATEGORY_OTHER_CONTROLS));
        // Focus stacking survives only on a camera that is not Sony and reports support, e.g.
        // IsSony()=0 with IsFocusStackSupported()=1; any Sony result above zero removes it
        // whatever the support value.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0 || PtpLibrary.INSTANCE.PtpGenericInterface_IsFocusStackSupported() == 0) {
            preferenceCategory.removePreference(findPreference(getString(R.string.PREF_CLASSIC_FOCUS_STACK)));
        }
        boolean mirrorUpEnabled = false;
        // Mirror-up survives only when IsCanon() returns exactly 1 and the property query returns
        // above zero; any other IsCanon() value removes it.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() != 1 || PtpLibrary.INSTANCE.PtpGenericInterface_IsPropertySupported(53562) <= 0) {
            preferenceCategory.removePreference(findPreference(getString(R.string.PREF_MIRROR_UP)));
        } else {
            Preference mirrorUpPreference = findPreference(getString(R.string.PREF_MIRROR_UP));
            // A kept mirror-up entry is enabled only in application mode 1; in any other mode it
            // stays visible but greyed out.
            if (CRApplication.instance.mode == 1) {
                mirrorUpEnabled = true;
            }
            // Listeners are notified only when the value actually changes.
            mirrorUpPreference.setEnabled(mirrorUpEnabled);
        }
        Preference delayPreference = findPreference(getString(R.string.PREF_ADDITIONAL_DELAY_VALUE));
        delayPreference.setOnPreferenceChangeListener(this);
        // The %f format gives six decimals in the default locale, e.g. a delay of 0.5 shows as
        // "0.500000".
        delayPreference.setSummary(String.format("%f", new Object[]{Float.valueOf(CameraPrefs.getAdditionalDelayValue())}));
        // The Fuji RAW entry stays only when IsFuji() is nonzero.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() == 0) {
            preferenceCategory.removePreference(findPreference(getString(R.string.PREF_SAVE_FUJI_RAW)));
        }
        // Any nonzero IsCanon() keeps the focus-increment entry, unlike the stricter mirror-up
        // test above.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() == 0) {
            preferenceCategory.removePreference(findPreference(getString(R.string.PREF_FOCUS_CHANGE_INCREMENT)));
        }
        // Quick RAW and client mode are removed from the workflow group on every camera.
        PreferenceGroup preferenceGroup = (PreferenceGroup) findPreference(getString(R.string.PREF_CATEGORY_WORKFLOW));
        // Here the group and each entry are null-checked, so a layout without them is skipped
        // quietly.
        if (preferenceGroup != null) {
            Preference quickRawPreference = findPreference(getString(R.string.PREF_QUICK_RAW));
            if (quickRawPreference != null) {
                preferenceGroup.removePreference(quickRawPreference);
            }
            Preference workflowClientModePreference = findPreference(getString(R.string.PREF_CLIENT_MODE));
            if (workflowClientModePreference != null) {
                preferenceGroup.removePreference(workflowClientModePreference);
            }
        }
        // The same guarded pattern removes HDR start point, barcode mode and the Sony HDR entry
        // regardless of camera.
        if (preferenceCategory != null) {
            Preference hdrStartPreference = findPreference(getString(R.string.PREF_HDR_START_POINT));
            if (hdrStartPreference != null) {
                preferenceCategory.removePreference(hdrStartPreference);
            }
            Preference barcodePreference = findPreference(getString(R.string.PREF_BARCODE_MODE));
            if (barcodePreference != null) {
                preferenceCategory.removePreference(barcodePreference);
            }
            Preference sonyHdrPreference = findPreference(getString(R.string.PREF_ALLOW_SONY_HDR));
            if (sonyHdrPreference != null) {
                preferenceCategory.removePreference(sonyHdrPreference);
            }
        }
        // 200 percent zoom needs both live view and the 200 zoom level. Missing either one removes
        // the entry.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_SupportsLiveView() == 0 || PtpLibrary.INSTANCE.PtpGenericInterface_Has200ZoomLevel() == 0) {
            Preference zoomPreference = findPreference(getString(R.string.PREF_LIVE_VIEW_200_PERCENT));
            if (!(preferenceCategory == null || zoomPreference == null)) {
                preferenceCategory.removePreference(zoomPreference);
            }
        }
        // A retained fragment is not recreated on configuration changes, so this pruning runs once
        // per instance.
        setRetainInstance(true);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // Runs on the shared thread pool instead of the default serial executor, so it does not
        // wait behind other queued tasks.
        if (preference.getKey().equals(getString(R.string.PREF_CLIENT_MODE))) {
            ClientModeTask clientModeTask = new ClientModeTask((Boolean) obj);
            clientModeTask.message = "Setting client mode...";
            clientModeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        // Exact class match, so subclasses of EditTextPreference do not get the new value passed
        // to setSummary.
        if (preference.getClass().equals(EditTextPreference.class)) {
            preference.setSummary(obj.toString());
        }
        // The change is always accepted and stored. On failure, ClientModeTask later calls
        // CameraPrefs.setClientMode with the opposite value.
        return true;
    }

    /**
     * Background task that readies the camera for the requested client-mode value and returns a
     * Pair whose first element is a PTP response code.
     */
    public static class ClientModeTask extends MessageTask {
        /**
         * The requested value, also used in onPostExecute to compute the value restored on
         * failure.
         */
        public final boolean enabled;

        public ClientModeTask(boolean enabled) {
            this.enabled = enabled;
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // 8193 (0x2001) is the PTP "OK" response code
            short result = 8193;
            // Disabling skips the camera entirely, through short-circuit evaluation, and returns
            // OK. Enabling first turns off live view or movie, and a false result goes to the
            // error path below. On success, a Nikon in host mode or a Fuji in host mode gets
            // setConnectionMode(false), e.g. enabling on a Nikon not in host mode keeps 8193.
            if (!this.enabled || CameraUtils.disableLiveViewOrMovie()) {
                if (this.enabled) {
                    if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0 || PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
                        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() <= 0 || PtpLibrary.INSTANCE.PtpNikonInterface_IsHostMode() <= 0) {
                            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() <= 0 || PtpLibrary.INSTANCE.PtpFujiInterface_IsHost() <= 0) {
                                result = 8193;
                            } else {
                                result = CameraUtils.setConnectionMode(false);
                            }
                        } else {
                            result = CameraUtils.setConnectionMode(false);
                        }
                    }
                }
                // The second element is unused; the Pair matches the shape onPostExecute unpacks.
                return new Pair(result, null);
            }
            // The -1 result below marks this path, and onPostExecute also handles it, setting
            // client mode to !enabled, which is false here too.
            CameraUtils.showErrorMessage("Failed to turn off live view / movie mode. To turn on client mode, live view and movie mode must be off.");
            CameraPrefs.setClientMode(false);
            return new Pair((short) -1, null);
        }

        @Override
        public void onPostExecute(Object obj) {
            Pair pair = (Pair) obj;
            hideProgress();
            // -1 means the live-view step failed, and any other non-OK code means the
            // connection-mode call failed. Both store the opposite of the request, e.g. a failed
            // enable stores false.
            if (((Short) pair.first).shortValue() == -1) {
                CameraUtils.showErrorMessage("Failed to turn of live view / movie mode. To turn on client mode, live view and movie mode must be off.");
                CameraPrefs.setClientMode(!this.enabled);
            } else if (((Short) pair.first).shortValue() != 8193) {
                CameraUtils.showErrorMessage("Failed to set connection mode to camera. To turn on client mode, connection mode must be set to camera.");
                CameraPrefs.setClientMode(!this.enabled);
            }
        }
    }
}
