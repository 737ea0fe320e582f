/*
 * Builds the transfer settings screen around a login checkbox whose title and checked state come
 * from a stored token and user name. It also has text entries for an SD prefix, FTP server details
 * and an upload directory, each showing its current value as summary. Unchecking a logged-in box
 * clears both stored values and rebuilds the label. Events posted on the default EventBus as
 * ImageTransfer.Reserved trigger the same refresh on the main thread.
 */
package com.jalvebex.jalvebex2.gui.preferences;

import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;


import app.share.ImageTransfer;
import app.icon.render.CameraPrefs;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Transfer settings. This fragment passes itself to register in onCreate and to unregister in onDestroy, so those
 * two calls must stay paired.
 */
public class TransferPreferencesFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
    public static final int DEFAULT_INT = 0;
    /**
     * Assigned in onCreate. refreshDropboxStatus dereferences it, so that method works only after
     * onCreate has run.
     */
    public CheckBoxPreference dropboxPreference;

    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    /**
     * Logged in means a non-empty dropboxToken. An empty or missing token shows "Dropbox - Not
     * Logged in", and the same flag goes to setChecked.
     */
    public final void refreshDropboxStatus() {
        // Example: token "abc" with user "user1" gives the logged-in prefix followed by "user1"
        // and a checked box. An empty token gives the not-logged-in title and an unchecked box.
        String dropboxToken = PreferenceManager.getDefaultSharedPreferences(CRApplication.instance.getApplicationContext()).getString("dropboxToken", "");
        boolean loggedIn = dropboxToken != null && dropboxToken.length() > 0;
        if (loggedIn) {
            dropboxPreference.setTitle(new StringBuilder("Dropbox - ").append(PreferenceManager.getDefaultSharedPreferences(CRApplication.instance.getApplicationContext()).getString("dropboxUser", "")).toString());
        } else {
            dropboxPreference.setTitle("Dropbox - Not Logged in");
        }
        dropboxPreference.setChecked(loggedIn);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.transfer_preferences);
        dropboxPreference = (CheckBoxPreference) findPreference(getString(R.string.PREF_DROPBOX_LOGIN));
        // Follows the assignment above, so the initial title and check state come from stored
        // values rather than the XML default.
        refreshDropboxStatus();
        dropboxPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object obj) {
                // When the preference is checked, token and user are both cleared, then the label
                // is rebuilt from the now empty token.
                if (((CheckBoxPreference) preference).isChecked()) {
                    // isChecked() still holds the state from before this change, because the
                    // listener runs before the new value is saved, so clearing happens when a
                    // logged-in box is being unchecked.
                    PreferenceManager.getDefaultSharedPreferences(CRApplication.instance.getApplicationContext()).edit().putString("dropboxToken", "").apply();
                    PreferenceManager.getDefaultSharedPreferences(CRApplication.instance.getApplicationContext()).edit().putString("dropboxUser", "").apply();
                    TransferPreferencesFragment.this.refreshDropboxStatus();
                }
                return true;
            }
        });
        // Each text entry is null-checked and shows its stored value. Later edits go through onPreferenceChange.
        Preference sdPrefixPreference = findPreference(getString(R.string.PREF_SD_PREFIX));
        if (sdPrefixPreference != null) {
            sdPrefixPreference.setOnPreferenceChangeListener(this);
            sdPrefixPreference.setSummary(CameraPrefs.getSdPrefix());
        }
        Preference ftpServerPreference = findPreference(getString(R.string.PREF_FTP_SERVER));
        if (ftpServerPreference != null) {
            ftpServerPreference.setOnPreferenceChangeListener(this);
            ftpServerPreference.setSummary(CameraPrefs.getFtpServer());
        }
        Preference ftpPasswordPreference = findPreference(getString(R.string.PREF_FTP_PASSWORD));
        if (ftpPasswordPreference != null) {
            ftpPasswordPreference.setOnPreferenceChangeListener(this);
            ftpPasswordPreference.setSummary(CameraPrefs.getFtpPassword());
        }
        Preference ftpUsernamePreference = findPreference(getString(R.string.PREF_FTP_USERNAME));
        if (ftpUsernamePreference != null) {
            ftpUsernamePreference.setOnPreferenceChangeListener(this);
            ftpUsernamePreference.setSummary(CameraPrefs.getFtpUsername());
        }
        Preference ftpSubdirectoryPreference = findPreference(getString(R.string.PREF_FTP_SUBDIRECTORY));
        if (ftpSubdirectoryPreference != null) {
            ftpSubdirectoryPreference.setOnPreferenceChangeListener(this);
            ftpSubdirectoryPreference.setSummary(CameraPrefs.getFtpSubdirectory());
        }
        Preference dropboxDirectoryPreference = findPreference(getString(R.string.PREF_DROPBOX_DIRECTORY));
        if (dropboxDirectoryPreference != null) {
            dropboxDirectoryPreference.setOnPreferenceChangeListener(this);
            // Reads the raw key from default preferences rather than through CameraPrefs, showing
            // an empty summary when unset.
            dropboxDirectoryPreference.setSummary(PreferenceManager.getDefaultSharedPreferences(CRApplication.instance.getApplicationContext()).getString("dropboxDirectory", ""));
        }
        // EventBus rejects registering a class with no @Subscribe method; onEvent below satisfies
        // that.
        EventBus.getDefault().register(this);
        // Retained, so onCreate and onDestroy each run once per instance rather than per rotation,
        // keeping a single registration.
        setRetainInstance(true);
    }

    @Override
    public void onDestroy() {
        // Drops the registration from onCreate before the fragment is torn down, so no later event
        // reaches it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object obj) {
        // Exact class match, so subclasses keep their summary. Returning true stores every edit.
        if (preference.getClass().equals(EditTextPreference.class)) {
            preference.setSummary(obj.toString());
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageTransfer.Reserved event) {
        refreshDropboxStatus();
    }
}
