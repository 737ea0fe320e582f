package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.util.AttributeSet;

public class CR_EditTextPreference extends AndroidBrokenEditTextPreference {

    public CR_EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(String text) {
        super.setText(text);
        // setSummary runs only after the base setText has finished.
        setSummary(this.text);
    }
}
