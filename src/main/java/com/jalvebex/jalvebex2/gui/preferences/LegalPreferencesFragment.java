/*
 * Shows the legal settings screen, inflating its entries from an XML resource in onCreate with no
 * listeners or runtime changes.
 */
package com.jalvebex.jalvebex2.gui.preferences;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;


import com.jalvebex.jalvebex2.mini.R;

public class LegalPreferencesFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle bundle, String str) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        addPreferencesFromResource(R.xml.legal_preferences);
    }
}
