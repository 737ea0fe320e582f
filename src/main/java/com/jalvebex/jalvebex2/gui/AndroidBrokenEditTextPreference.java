/*
 * Dialog preference holding one string, which it persists and shows in an AndroidBrokenEditText
 * looked up by id when the view is bound. setText is the single path by which the value changes:
 * it stores and persists the value, and on a real change it also updates dependents and refreshes
 * the view. When the preference is not persistent, the text survives recreation inside
 * TextSavedState.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

public class AndroidBrokenEditTextPreference extends DialogPreference {

    public String text;

    public boolean textSet;

    public AndroidBrokenEditText editText;

    public AndroidBrokenEditTextPreference(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        // When restoring, the current text is the fallback if nothing is persisted; otherwise the
        // default comes from onGetDefaultValue, read from the XML attribute.
        setText(restorePersistedValue ? getPersistedString(text) : (String) defaultValue);
    }

    @Override
    public boolean shouldDisableDependents() {
        // Dependents are disabled when the text is null or empty, or when the base class already
        // disables them.
        return TextUtils.isEmpty(text) || super.shouldDisableDependents();
    }

    public void setText(String text) {
        boolean changed = !TextUtils.equals(this.text, text);
        // textSet makes the first call persist even without a change, e.g. a null default when
        // text is still null: TextUtils.equals(null, null) is true, but !textSet is true too.
        if (changed || !textSet) {
            this.text = text;
            textSet = true;
            persistString(text);
            // Listeners and the view are notified only on a real change, so setting the same value
            // twice redraws nothing.
            if (changed) {
                notifyDependencyChange(shouldDisableDependents());
                notifyChanged();
            }
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);

        // The cast requires the preference layout to hold an AndroidBrokenEditText with this id.
        editText = (AndroidBrokenEditText) holder.findViewById(com.jalvebex.jalvebex2.mini.R.id.preferenceEditText);
        editText.setText(text);

        setPositiveButtonText(getContext().getString(android.R.string.ok));
        setNegativeButtonText(getContext().getString(android.R.string.cancel));
        setDialogIcon((Drawable) null);
    }

    @Override
    public Object onGetDefaultValue(TypedArray typedArray, int index) {
        return typedArray.getString(index);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // This is an exact class match, so any other state, including the base class's own, goes
        // straight to super.
        if (!state.getClass().equals(AndroidBrokenEditTextPreference.TextSavedState.class)) {
            super.onRestoreInstanceState(state);
        } else {
            TextSavedState textSavedState = (TextSavedState) state;
            // The wrapped base state is restored first, then the saved text is applied through
            // setText, which also persists it.
            super.onRestoreInstanceState(textSavedState.getSuperState());
            setText(textSavedState.text);
        }
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // When persistent, the text is not saved.
        if (isPersistent()) {
            return superState;
        } else {
            TextSavedState textSavedState = new TextSavedState(superState);
            textSavedState.text = text;
            return textSavedState;
        }
    }

    public static class TextSavedState extends Preference.BaseSavedState {
        public String text;

        public TextSavedState(Parcelable parcelable) {
            super(parcelable);
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            // Fields are written base-first and then text, the same order the Parcel constructor
            // reads them back.
            super.writeToParcel(parcel, flags);
            parcel.writeString(text);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild saved states; it delegates to the
         * Parcel constructor below.
         */
        public static final Parcelable.Creator<TextSavedState> CREATOR = new Parcelable.Creator() {
            @Override
            public TextSavedState createFromParcel(Parcel parcel) {
                return new TextSavedState(parcel);
            }

            @Override
            public TextSavedState[] newArray(int size) {
                return new TextSavedState[size];
            }
        };
        public TextSavedState(Parcel parcel) {
            super(parcel);
            text = parcel.readString();
        }
    }
}
