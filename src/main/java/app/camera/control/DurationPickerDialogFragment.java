/*
 * Lets the user pick a duration as minutes, seconds and, optionally, tenths of a second. The
 * caller sets the public fields, or calls setDuration, before the view is created. onCreateView
 * seeds one NumberPicker per part from those fields, and each picker's listener writes changes
 * back to its field. OK passes the three current field values to listener.accept and dismisses;
 * Cancel only dismisses.
 */
package app.camera.control;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import app.icon.render.ThreeIntCallback;

import androidx.fragment.app.DialogFragment;

import com.jalvebex.jalvebex2.mini.R;

public class DurationPickerDialogFragment extends DialogFragment {
    /**
     * Holds the seeded value until the user scrolls the matching picker, so OK reports the seed
     * for any picker left untouched.
     */
    public int minutes;
    public int seconds;
    public int milliseconds;

    /**
     * Read only in onCreateView, so it must be set before the view is created. When false, the
     * milliseconds picker is hidden, but the milliseconds field still goes to the listener on OK.
     */
    public boolean showMilliseconds = false;

    /**
     * May stay null; OK then closes the dialog without reporting anything.
     */
    public ThreeIntCallback listener;
    public String title;

    /**
     * Call before the view is created, since onCreateView seeds the pickers from them. Minutes and
     * seconds are not clamped, while the pickers hold only 0 to 59.
     */
    public void setDuration(final int minutes, final int seconds, final int milliseconds) {
        this.minutes = minutes;
        this.seconds = seconds;
        // round to the nearest 100 and cap to 900
        this.milliseconds = Math.round(milliseconds / 100f) * 100;
        this.milliseconds = Math.min(this.milliseconds, 900);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.duration_picker, container, false);

        // set up the minutes number picker
        NumberPicker minutesNumberPicker = view.findViewById(R.id.durationPickerMinutesPicker);
        minutesNumberPicker.setMinValue(0);
        minutesNumberPicker.setMaxValue(59);
        minutesNumberPicker.setValue(this.minutes);
        // Stops the picker's inner text field from taking focus, so the value is chosen by
        // scrolling instead of typed with the keyboard.
        minutesNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        minutesNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                DurationPickerDialogFragment.this.minutes = newVal;
            }
        });

        // similarly, set up the seconds number picker
        NumberPicker secondsNumberPicker = view.findViewById(R.id.durationPickerSecondsPicker);
        secondsNumberPicker.setMinValue(0);
        secondsNumberPicker.setMaxValue(59);
        secondsNumberPicker.setValue(this.seconds);
        secondsNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        secondsNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                DurationPickerDialogFragment.this.seconds = newVal;
            }
        });

        // if milliseconds are supported, set up this number picker too, if not, hide the section
        NumberPicker millisecondsNumberPicker = view.findViewById(R.id.durationPickerMilliSecondsPicker);
        if (this.showMilliseconds) {
            // The picker index runs 0 to 9 and these labels show it scaled by 100.
            String[] milliseconds = new String[]{"0", "100", "200", "300", "400", "500", "600", "700", "800", "900"};
            millisecondsNumberPicker.setMinValue(0);
            millisecondsNumberPicker.setMaxValue(9);
            millisecondsNumberPicker.setDisplayedValues(milliseconds);
            // Index is the stored value divided by 100, e.g. 300 selects index 3 with label "300".
            millisecondsNumberPicker.setValue(this.milliseconds / 100);
            millisecondsNumberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            millisecondsNumberPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                    // Index back to milliseconds, e.g. index 7 stores 700.
                    DurationPickerDialogFragment.this.milliseconds = newVal * 100;
                }
            });
        } else {
            // The separator, picker, spacer and label are all hidden, so no empty column stays in
            // the layout.
            view.findViewById(R.id.durationPickerSeperatorTextView2).setVisibility(View.GONE);
            millisecondsNumberPicker.setVisibility(View.GONE);
            view.findViewById(R.id.durationPickerSpinnerSpace2).setVisibility(View.GONE);
            view.findViewById(R.id.durationPickerMilliSecondsTextView).setVisibility(View.GONE);
        }

        TextView titleTextView = view.findViewById(R.id.durationPickerTitleTextView);
        titleTextView.setText(this.title);

        view.findViewById(R.id.durationPickerCancelButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DurationPickerDialogFragment.this.dismiss();
            }
        });
        view.findViewById(R.id.durationPickerOkButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields hold either the seeds or the last picker changes.
                if (listener != null) {
                    listener.accept(minutes, seconds, milliseconds);
                }
                DurationPickerDialogFragment.this.dismiss();
            }
        });

        return view;
    }

}
