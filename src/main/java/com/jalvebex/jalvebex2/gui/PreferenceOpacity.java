/*
 * A preference holding an integer opacity, persisted as an int, with a seek bar and a percentage
 * label in its bound row. setOpacity stores the value and syncs the seek bar and label; while the
 * user drags, only the label follows, and the value is committed when the drag ends. The initial
 * value comes from storage, the XML default or 128, and instance state carries the value as a
 * string only when the preference is not persistent.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.jalvebex.jalvebex2.mini.R;

public class PreferenceOpacity extends Preference
{
    public int opacity;
    public TextView valueText;
    public AppCompatSeekBar seekBar;
    /**
     * Lets the first setOpacity call store and display the value even when it equals the field's
     * starting 0.
     */
    public boolean initialized = false;

    public PreferenceOpacity(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    @Override
    public void onSetInitialValue(Object defaultValueObj) {
        // The current opacity, 0 at this point, is the fallback, and a result of 0 is treated as
        // no stored value; so a stored 0 is replaced by the default or 128 on the next load.
        int v = getPersistedInt(opacity);
        if (v == 0)
        {
            v = (defaultValueObj != null) ? (Integer) defaultValueObj : 128;
        }

        setOpacity(v);
    }

    /**
     * The first call always stores the value and refreshes the views, even if it matches; listeners
     * are notified only on an actual change.
     */
    public void setOpacity(int value)
    {
        boolean changed = opacity != value;

        if (changed || !initialized)
        {
            opacity = value;

            initialized = true;

            persistInt(opacity);
            updateSeekBar();

            if (changed) {
                notifyDependencyChange(shouldDisableDependents());
                notifyChanged();
            }
        }
    }

    public final void updateSeekBar()
    {
        // Skipping an equal progress avoids re-setting the seek bar to the value it already shows.
        if (seekBar != null && seekBar.getProgress() != opacity)
        {
            seekBar.setProgress(opacity);
        }

        updateValueText(opacity);
    }

    public final void updateValueText(int op)
    {
        if (valueText != null)
        {
            // Maps 0..255 to a percentage: 128 gives 128*100/255 = 50.2, shown as "50%"; 255 gives
            // "100%".
            int v = Math.round(op * 100.0f / 255.0f);
            valueText.setText(String.format("%d%%", v));
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder)
    {
        super.onBindViewHolder(holder);

        valueText = (TextView) holder.findViewById(R.id.preferenceOpacityTextView);

        seekBar = (AppCompatSeekBar) holder.findViewById(R.id.preferenceOpacitySeekBar);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags update the label here; programmatic changes from updateSeekBar
                // have already set it.
                if (fromUser)
                    updateValueText(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The value is stored and listeners notified once, when the drag ends.
                setOpacity(seekBar.getProgress());
            }
        });

        updateSeekBar();
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index)
    {
        return a.getInt(index, 128);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        if (!state.getClass().equals(OpacitySavedState.class))
        {
            super.onRestoreInstanceState(state);
            return;
        }

        OpacitySavedState s = (OpacitySavedState) state;

        super.onRestoreInstanceState(s.getSuperState());

        int i = 128;

        // A null or non-numeric saved string falls back to 128.
        try{ i = Integer.parseInt(s.value); } catch (Exception e) { e.printStackTrace(); }

        setOpacity(i);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        final Parcelable superState = super.onSaveInstanceState();

        if (isPersistent())
        {
            return superState;
        }

        final OpacitySavedState s = new OpacitySavedState(superState);

        s.value = Integer.valueOf(opacity).toString();

        return s;
    }

    public static class OpacitySavedState extends BaseSavedState
    {
        public String value;

        public static final Creator<OpacitySavedState> CREATOR = new Creator<OpacitySavedState>() {
            @Override
            public OpacitySavedState createFromParcel(Parcel in) {
                return new OpacitySavedState(in);
            }

            @Override
            public OpacitySavedState[] newArray(int size) {
                return new OpacitySavedState[size];
            }
        };

        public OpacitySavedState(Parcel source)
        {
            super(source);

            value = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            super.writeToParcel(dest, flags);
            dest.writeString(value);
        }

        public OpacitySavedState(Parcelable superState)
        {
            super(superState);
        }
    }
}
