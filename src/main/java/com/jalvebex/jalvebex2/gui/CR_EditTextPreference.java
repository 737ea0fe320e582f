package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.util.AttributeSet;

public class CR_EditTextPreference extends AndroidBrokenEditTextPreference {

    public CR_EditTextPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void L(String text) {
        super.L(text);
        // G(V) runs only after the base L has finished.
        G(V);
    }
}
