/*
 * Receives a picked bulb duration, stores it on HdrFragment in milliseconds, shows it formatted
 * and refreshes the shot-count spinner.
 */
package app.camera.control;

import app.icon.render.ThreeIntCallback;

public class TimePickerListener implements ThreeIntCallback {
    public final HdrFragment fragment;

    public TimePickerListener(HdrFragment f) {
        this.fragment = f;
    }

    public void accept(int minutes, int seconds, int milliseconds) {
        HdrFragment fragment = this.fragment;
        // For example, 2 min 5 s 250 ms gives 120000 + 5000 + 250 = 125250 ms; the int overflows
        // above about 35791 minutes.
        fragment.bulbDurationMs = (minutes * 1000 * 60) + (seconds * 1000) + milliseconds;
        fragment.bulbDurationText.setText(HdrFragment.formatBulbDuration(fragment.bulbDurationMs));
        this.fragment.updateNumShotsSpinner();
    }
}
