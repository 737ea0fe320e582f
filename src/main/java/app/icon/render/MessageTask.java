/*
 * Base AsyncTask that mirrors its status in the WaitingDialogHolder singleton, posting every
 * change to the main looper so the update methods can run from the background work. Callers set
 * message, progress, showProgress and actionListener before execute, because onPreExecute reads
 * them once to decide whether to show the dialog. hideProgress uses the same condition, while
 * updateMessage and updateProgress post unconditionally.
 */
package app.icon.render;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.camera.control.ApplyIndexRunnable;
import app.camera.control.ClearFragmentRunnable;
import app.camera.control.SetTextRunnable;
import app.camera.control.ShowFragmentRunnable;
import app.camera.control.WaitingDialogHolder;

import timber.log.Timber;

public abstract class MessageTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    public View.OnClickListener actionListener;
    public String message;
    public int progress;
    public boolean showProgress;

    public MessageTask() {
        this.progress = 0;
        this.showProgress = false;
        this.actionListener = null;
    }

    public void hideProgress() {
        if (this.message != null || this.showProgress) {
            WaitingDialogHolder holder = WaitingDialogHolder.getInstance();
            new Handler(Looper.getMainLooper()).post(new ClearFragmentRunnable(holder));
        }
    }

    /**
     * Saving the message here makes the hideProgress check true afterwards, so a dialog shown only
     * through updateMessage is still cleared.
     */
    public void updateMessage(String message) {
        this.message = message;
        WaitingDialogHolder holder = WaitingDialogHolder.getInstance();
        Timber.i("updateMessage (Background): %s", message);
        new Handler(Looper.getMainLooper()).post(new SetTextRunnable(holder, message));
    }

    /**
     * Unlike updateMessage, the value is not stored in the progress field.
     */
    public void updateProgress(int progress) {
        WaitingDialogHolder holder = WaitingDialogHolder.getInstance();
        new Handler(Looper.getMainLooper()).post(new ApplyIndexRunnable(holder, progress));
    }

    @Override // android.os.AsyncTask
    public void onPreExecute() {
        if (this.message != null || this.showProgress) {
            WaitingDialogHolder holder = WaitingDialogHolder.getInstance();
            String message = this.message;
            int progress = this.progress;
            View.OnClickListener actionListener = this.actionListener;
            new Handler(Looper.getMainLooper()).post(new ShowFragmentRunnable(holder, message, progress, actionListener));
        }
    }
}
