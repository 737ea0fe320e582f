package com.jalvebex.jalvebex2.gui.preferences;

import android.os.Bundle;

import androidx.preference.CheckBoxPreference;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import b.q.f;
import b.q.j;

import app.share.ImageTransfer;
import app.icon.render.CameraPrefs;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import d.b.a.c_2;
import d.b.a.l;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Transfer settings. This fragment passes itself to c_2.b().k in O and to c_2.b().m in T, so those
 * two calls must stay paired.
 */
public class TransferPreferencesFragment extends f implements Preference.d_2 {
    public static final int DEFAULT_INT = 0;
    public CheckBoxPreference dropboxPreference;

    @Override
    public void I0(Bundle bundle, String str) {
    }

    /**
     * Logged in means a non-empty dropboxToken. An empty or missing token shows "Dropbox - Not
     * Logged in", and the same flag goes to L.
     */
    public final void refreshDropboxStatus() {
        String dropboxToken = j.a(CRApplication.instance.getApplicationContext()).getString("dropboxToken", "");
        boolean loggedIn = dropboxToken != null && dropboxToken.length() > 0;
        if (loggedIn) {
            dropboxPreference.H(new StringBuilder("Dropbox - ").append(j.a(CRApplication.instance.getApplicationContext()).getString("dropboxUser", "")).toString());
        } else {
            dropboxPreference.H("Dropbox - Not Logged in");
        }
        dropboxPreference.L(loggedIn);
    }

    @Override
    public void O(Bundle bundle) {
        super.O(bundle);
        H0(R.xml.transfer_preferences);
        // The cast and the unchecked use in refreshDropboxStatus require PREF_DROPBOX_LOGIN to be
        // a CheckBoxPreference in the layout.
        dropboxPreference = (CheckBoxPreference) f(B(R.string.PREF_DROPBOX_LOGIN));
        refreshDropboxStatus();
        dropboxPreference.f = new Preference.d_2() {
            @Override
            public boolean b(Preference preference, Object obj) {
                // When the preference's O is set, token and user are both cleared, then the label
                // is rebuilt from the now empty token.
                if (((CheckBoxPreference) preference).O) {
                    j.a(CRApplication.instance.getApplicationContext()).edit().putString("dropboxToken", "").apply();
                    j.a(CRApplication.instance.getApplicationContext()).edit().putString("dropboxUser", "").apply();
                    TransferPreferencesFragment.this.refreshDropboxStatus();
                }
                return true;
            }
        };
        // Each text entry is null-checked and shows its stored value. Later edits go through b.
        Preference sdPrefixPreference = f(B(R.string.PREF_SD_PREFIX));
        if (sdPrefixPreference != null) {
            sdPrefixPreference.f = this;
            sdPrefixPreference.G(CameraPrefs.getSdPrefix());
        }
        Preference ftpServerPreference = f(B(R.string.PREF_FTP_SERVER));
        if (ftpServerPreference != null) {
            ftpServerPreference.f = this;
            ftpServerPreference.G(CameraPrefs.getFtpServer());
        }
        Preference ftpPasswordPreference = f(B(R.string.PREF_FTP_PASSWORD));
        if (ftpPasswordPreference != null) {
            ftpPasswordPreference.f = this;
            ftpPasswordPreference.G(CameraPrefs.getFtpPassword());
        }
        Preference ftpUsernamePreference = f(B(R.string.PREF_FTP_USERNAME));
        if (ftpUsernamePreference != null) {
            ftpUsernamePreference.f = this;
            ftpUsernamePreference.G(CameraPrefs.getFtpUsername());
        }
        Preference ftpSubdirectoryPreference = f(B(R.string.PREF_FTP_SUBDIRECTORY));
        if (ftpSubdirectoryPreference != null) {
            ftpSubdirectoryPreference.f = this;
            ftpSubdirectoryPreference.G(CameraPrefs.getFtpSubdirectory());
        }
        Preference dropboxDirectoryPreference = f(B(R.string.PREF_DROPBOX_DIRECTORY));
        if (dropboxDirectoryPreference != null) {
            dropboxDirectoryPreference.f = this;
            // Read by key dropboxDirectory with an empty default, not through CameraPrefs.
            dropboxDirectoryPreference.G(j.a(CRApplication.instance.getApplicationContext()).getString("dropboxDirectory", ""));
        }
        c_2.b().k(this);
        D0(true);
    }

    @Override
    public void T() {
        c_2.b().m(this);
        this.F = true;
    }

    @Override
    public boolean b(Preference preference, Object obj) {
        if (preference.getClass().equals(EditTextPreference.class)) {
            preference.G(obj.toString());
        }
        return true;
    }

    /**
     * Any ImageTransfer.Reserved event rebuilds the Dropbox label on the main thread.
     */
    @l(threadMode = ThreadMode.MAIN)
    public void onEvent(ImageTransfer.Reserved event) {
        refreshDropboxStatus();
    }
}
