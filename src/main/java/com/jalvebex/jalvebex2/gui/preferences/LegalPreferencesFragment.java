package com.jalvebex.jalvebex2.gui.preferences;

import android.os.Bundle;

import b.q.f;

import com.jalvebex.jalvebex2.mini.R;

/**
 * Static legal screen that only loads its layout and handles no changes.
 */
public class LegalPreferencesFragment extends f {
    @Override
    public void I0(Bundle bundle, String str) {
    }

    @Override
    public void O(Bundle bundle) {
        super.O(bundle);
        H0(R.xml.legal_preferences);
    }
}
