/*
 * Dialog button listener that ignores the TimerTabFragment passed in and does nothing on click.
 */
package app.camera.control;

import android.content.DialogInterface;

public class TimerDismissClickListener implements DialogInterface.OnClickListener {
    public TimerDismissClickListener(TimerTabFragment timerTabFragment) {
    }

    public void onClick(DialogInterface dialog, int which) {
    }
}
