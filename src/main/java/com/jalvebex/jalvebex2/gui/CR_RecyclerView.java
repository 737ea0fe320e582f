/*
 * A RecyclerView that drops its adapter when it is detached from the window, so no adapter stays
 * set on this view once it leaves the screen.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CR_RecyclerView extends RecyclerView {
    public CR_RecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (getAdapter() != null)
            setAdapter(null);
    }
}
