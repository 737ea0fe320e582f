package com.jalvebex.jalvebex2.gui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.memory.DataBuffer;
import app.camera.tools.CameraUtils;
import app.camera.tools.ServerConnection;
import app.camera.control.BarcodeDialogFragment;
import app.camera.control.CaptureImageTask;
import app.camera.control.DeleteImageRunnable;
import app.camera.control.FocusStackDialog;
import app.camera.control.FocusStackFeedbackFragment;
import app.camera.control.FocusStackFragment;
import app.camera.control.HalfPressTask;
import app.camera.control.LiveViewLoop;
import app.camera.control.ReleaseHalfPressTask;
import app.camera.control.SdCardInfoTask;
import app.camera.control.SetSkipRawsTask;
import app.camera.control.StartBulbTask;
import app.camera.control.StopBulbTask;
import app.camera.control.StopCaptureTask;
import app.camera.control.StopFocusRunnable;
import app.camera.control.ThumbnailAdapter;
import app.camera.control.TimerFeedbackDialogFragment;
import app.camera.control.WaitingDialogFragment;
import app.camera.control.ZoomLensByteTask;
import app.camera.control.ZoomWaitRunnable;
import app.ui.presets.CameraPresetsDialog;
import app.messages.AutomateCancelled;
import app.messages.AvailableShotsHolder;
import app.messages.BoolPair;
import app.messages.BooleanHolderJ;
import app.messages.BooleanHolderO;
import app.messages.BooleanResult;
import app.camera.core.events.CaptureAfEvent;
import app.camera.core.events.CaptureBusyEvent;
import app.camera.core.events.ClearSessionEvent;
import app.camera.core.events.DownloadImageEvent;
import app.camera.core.events.DownloadVideoEvent;
import app.camera.core.events.FocusCompletedEvent;
import app.messages.EventHolderX;
import app.messages.EventHolderY;
import app.messages.FocusState;
import app.messages.FragmentHolder;
import app.messages.FragmentWrapper;
import app.messages.ImageViewPosition;
import app.messages.ImageViewPositionB;
import app.messages.LongPair;
import app.camera.core.events.ProgressIconEvent;
import app.messages.PropertyEvent;
import app.camera.core.events.RecordingStateEvent;
import app.messages.SdCardHolder;
import app.camera.core.events.SequenceEndedEvent;
import app.camera.core.events.SequenceStartedEvent;
import app.messages.StringEventResult;
import app.camera.core.events.ToggleLiveViewEvent;
import app.camera.core.events.ToggleMovieModeEvent;
import app.ptp.jna.CaptureFeedback;
import app.ptp.jna.HdrBracket;
import app.ptp.jna.LiveViewInfo;
import app.ptp.jna.ObjectInfo2;
import app.ptp.jna.PtpLibrary;
import app.ptp.jna.ViewfinderStatus;
import app.ptp.model.CameraProperty;
import app.ptp.model.PropertyCache;
import app.ptp.model.PropertyLoader;
import app.ptp.model.PtpObject;
import app.ratings.RatingDialog;
import app.ratings.RatingsEventHub;
import app.share.CancelClickListener;
import app.share.ImageTransfer;
import app.tripod.TripodTabFragment;
import app.icon.render.CameraPrefs;
import app.icon.render.IconRenderer2;
import app.icon.render.MessageTask;
import app.camera.core.util.RawExifInterface;
import app.icon.render.TwoStepListener;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.gui.preferences.JalveBexPreferencesFragment;
import com.jalvebex.jalvebex2.mini.R;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.nio.LongBuffer;
import java.nio.ShortBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

// Result codes used below: 8193 (0x2001) is PTP OK, 8217 (0x2019) is device busy.
// Application modes: 1 camera control, 2 live view, 3 movie mode, 4 movie recording.
@SuppressWarnings("Convert2Diamond")
public class CameraFragment extends Fragment implements TwoStepListener, View.OnClickListener,
        SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Starts true, so the first live view or movie mode start calls SetStandardLiveViewFocus. Both
     * start tasks clear it afterwards and nothing in this class sets it back, so that call happens
     * once per process.
     */
    public static boolean standardFocus = true;
    /**
     * When true, a full shutter press runs StopBulbTask instead of a capture, and a full release
     * is ignored until the bulb exposure has been stopped.
     */
    public static boolean bulbActive;
    /**
     * Set by toggleLiveView(true) while movie mode is on. The BooleanHolderO(false) handler then
     * calls toggleLiveView(true) again, and toggleMovieMode's direct path clears the flag so that
     * a newer movie request cancels the wait.
     */
    public static boolean startLiveViewPending;
    /**
     * Counterpart of startLiveViewPending for the live-view-to-movie switch. It is set in
     * toggleMovieMode, consumed by the BooleanHolderJ(false) handler and cleared by
     * toggleLiveView's direct path.
     */
    public static boolean startMovieModePending;
    /**
     * stopLiveView raises this flag and then joins liveViewThread. startLiveView lowers it before
     * starting a new thread, so a fresh loop never begins with a stale stop request.
     */
    public static boolean stopLiveViewRequested;
    /**
     * Set true after a successful TouchFocusTask on cameras that take the delayed stop path. A
     * later TouchFocusTask sends StopFocus first when it is set, and StopFocusTask and onResume
     * clear it.
     */
    public static boolean focusActive;
    /**
     * One-permit semaphore, created in onCreateView when still null. shutterPressed takes the
     * permit before any full press, and before a full release outside bulb. The movie and
     * bulb-unavailable paths give it back at once; the capture, bulb-start, bulb-stop and
     * capture-release paths leave it taken, with no release in this class.
     */
    public static Semaphore shutterSemaphore;
    // 0: no session, 1: loading a saved session, 2: downloading pending objects
    public static int sessionState;
    /**
     * The single live view loop thread. startLiveView creates it and stopLiveView joins and clears
     * it. Both read the field into a local first, so the null test and the isAlive call see the
     * same thread.
     */
    public static Thread liveViewThread;
    /**
     * Child fragment currently placed in one of the tab containers. The FragmentWrapper handler
     * removes it before adding a replacement, and the FragmentHolder handler sets it to null.
     */
    public Fragment tabFragment;
    /**
     * Created by the first CaptureFeedback event and updated by later ones. AutomateCancelled
     * dismisses it and sets it back to null, so the next sequence opens a new dialog.
     */
    public TimerFeedbackDialogFragment timerFeedbackDialog;
    /**
     * Same lifecycle as timerFeedbackDialog, but driven by HdrBracket events.
     */
    public FocusStackFeedbackFragment focusStackFeedbackDialog;
    public CR_RecyclerView thumbnailStrip;
    /**
     * Created once in onCreateView and reused when the view is recreated, because
     * setRetainInstance(true) keeps this fragment instance and its fields.
     */
    public ThumbnailAdapter thumbnailAdapter;
    /**
     * Embedded viewer taken from the child fragment manager in onCreateView; showImage(null, null)
     * clears it.
     */
    public ImageFragment imageFragment;
    public ImageButton cardContentsButton;
    public ImageView batteryImage;
    public TextView cameraModelText;
    public TextView shotsText;
    public ImageView sdBatteryImage;
    public TextView sdBatteryText;
    public ImageView sdCardImage;
    public TextView sdCardShotsText;
    public RelativeLayout thumbnailStripLayout;
    public RelativeLayout propertiesLayout;
    /**
     * Local file path of the image in the viewer, set together with currentObject through
     * setCurrentImage. Whether it is null decides if delete and share appear in the menu.
     */
    public String currentImagePath;
    public PtpObject currentObject;
    /**
     * Object-added events held back while hdrCapturing is true, while sessionState is 0, or while
     * a drain is in progress. It is guarded by pendingLock and emptied head first by
     * downloadPendingObjects.
     */
    public List<PropertyEvent> pendingObjects;
    /**
     * Camera object handles of thumbnails downloaded in this session, persisted by saveSessionIds
     * and pruned on deletion notices. Objects with id -1 are tracked by file name in
     * sessionObjectNames instead.
     */
    public ArrayList<Integer> sessionObjectIds;
    public ArrayList<String> sessionObjectNames;
    /**
     * Hides the thumbnail strip and the property panel. onResume resets it to false, and
     * ThumbnailDownloadTask does not auto-select a new thumbnail while it is true.
     */
    public boolean fullScreen = false;
    /**
     * Limits the missing-card error to one showing per absence; the LongPair handler resets it
     * when a card with nonzero size is reported.
     */
    public boolean sdCardWarningShown = false;
    /**
     * While true, new object events are queued instead of downloaded. It is set by capture-busy
     * and sequence-start events and cleared by busy-false, sequence-end, AutomateCancelled and
     * onResume.
     */
    public boolean hdrCapturing = false;
    public final Object pendingLock = new Object();
    /**
     * Makes the full-card warning fire once per run of zero-shot reports; any nonzero count
     * re-arms it.
     */
    public boolean zeroShotsWarningShown = false;
    /**
     * True between onResume and onPause; downloaded image results that arrive while it is false
     * are not shown.
     */
    public boolean visible = false;

    /**
     * Blocks the calling thread until the loop thread ends, which is why the tasks below call it
     * from doInBackground. If no live view thread is alive, it only logs.
     */
    public static void stopLiveView() {
        Timber.i("stopLiveViewLoop");

        Thread thread = liveViewThread;
        if (thread != null && thread.isAlive()) {
            try {
                stopLiveViewRequested = true;
                // join returns once the loop thread has ended. The field is then cleared, so
                // startLiveView will create a new thread.
                liveViewThread.join();
                liveViewThread = null;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        Timber.d("stopLiveViewLoop complete");
    }

    /**
     * Starts the loop only when no live view thread is alive, so repeated start calls never run
     * two loops. The LiveViewLoop instance is built before the check and dropped if a loop is
     * already running.
     */
    public static void startLiveView() {
        Timber.i("startLiveViewLoop");
        LiveViewLoop liveViewLoop = new LiveViewLoop();
        Thread thread = liveViewThread;
        if (thread == null || !thread.isAlive()) {
            stopLiveViewRequested = false;
            liveViewThread = new Thread(liveViewLoop);
            liveViewThread.start();
        }
    }

    /**
     * Returns without doing anything when the library reports no lens zoom support. Otherwise it
     * sends the direction byte from a new thread, so the caller does not wait on the camera
     * command.
     */
    public static void setLensZoom(byte direction) {
        if (PtpLibrary.INSTANCE.PtpGenericInterface_SupportsLensZoom() == 0)
            return;

        new Thread(new ZoomLensByteTask(direction)).start();
    }

    /**
     * Dispatches one shutter button change on a new thread, because acquiring shutterSemaphore can
     * block. fullPress selects capture handling versus half-press focus, and pressed selects press
     * versus release. For example, a full press in mode 4 stops recording; in mode 1 outside bulb
     * mode it starts CaptureImageTask; a half release sends ReleaseHalfPressTask when half press
     * is supported.
     */
    public static void shutterPressed(final BoolPair input) {
        (new Thread(new Runnable() {
            @Override
            public void run() {
                if (input.fullPress) {
                    if (input.pressed) {
                        try {
                            // Waits until the permit is free. If interrupted, it logs and carries
                            // on without holding the permit.
                            shutterSemaphore.acquire();
                        } catch (InterruptedException ex) {
                            Timber.e(ex, "Failed to get shutter semaphore");
                        }

                        Timber.i("shutterPress");
                        int mode = CRApplication.instance.mode;

                        if (mode == 3 || mode == 4) {
                            shutterSemaphore.release();
                            // Mode 3 is movie mode without recording, so the press starts
                            // recording; mode 4 is recording, so the press stops it.
                            // MovieRecordingTask switches the mode only on PTP OK.
                            final boolean start = mode == 3;
                            Timber.i("toggleMovieRecording: %b", start);
                            MovieRecordingTask movieRecordingTask = new MovieRecordingTask(start);
                            if (start)
                                movieRecordingTask.message = ("Starting movie recording...");
                            else
                                movieRecordingTask.message = ("Stopping movie recording...");
                            movieRecordingTask.execute(new Void[0]);
                        } else {
                            if (bulbActive) {
                                Timber.i("Stop Bulb");
                                StopBulbTask stopBulbTask = new StopBulbTask();
                                stopBulbTask.message = ("Stopping bulb...");
                                stopBulbTask.execute(new Void[0]);
                            } else {
                                // In bulb mode the press starts a bulb exposure instead of a
                                // normal capture. If the library reports that bulb is not
                                // available, an error is shown and the permit is returned.
                                PtpLibrary ptp = PtpLibrary.INSTANCE;
                                // check if bulb is available
                                if (ptp.PtpGenericInterface_IsBulbMode() > 0) {
                                    if (ptp.PtpGenericInterface_IsBulbAvailable() == 0) {
                                        CameraUtils.showErrorMessage("Camera does not support bulb mode capture over USB");
                                        shutterSemaphore.release();
                                        return;
                                    }

                                    // Bulb starts when mirror mode is off or the mirror is already
                                    // up. With mirror mode on and the mirror down, the code falls
                                    // through to CaptureImageTask below.
                                    if (ptp.PtpGenericInterface_IsMirrorModeOn() == 0 || ptp.PtpGenericInterface_IsMirrorUp() > 0) {
                                        Timber.i("Start Bulb");
                                        StartBulbTask startBulbTask = new StartBulbTask();
                                        startBulbTask.message = ("Starting bulb...");
                                        startBulbTask.execute(new Void[0]);

                                        return;
                                    }
                                }

                                Timber.i("initiateCapture");

                                CaptureImageTask captureImageTask = new CaptureImageTask();
                                captureImageTask.message = ("Capturing Image...");
                                captureImageTask.execute(new Void[0]);
                            }
                        }
                    } else {
                        // A full release during bulb does nothing, so the exposure continues until
                        // the next full press stops it.
                        if (!bulbActive) {
                            try {
                                shutterSemaphore.acquire();
                            } catch (InterruptedException ex) {
                                Timber.e(ex, "Failed to get shutter semaphore");
                            }

                            Timber.i("shutterRelease");

                            int mode = CRApplication.instance.mode;
                            // Checked again after acquiring, because the bulb state or the mode
                            // can change while this thread waits; in those cases the permit is
                            // handed straight back.
                            if (!bulbActive && mode != 3 && mode != 4) {
                                Timber.i("initiateCaptureRelease");
                                StopCaptureTask stopCaptureTask = new StopCaptureTask();
                                stopCaptureTask.message = ("Capturing Image...");
                                stopCaptureTask.execute(new Void[0]);
                            } else {
                                shutterSemaphore.release();
                            }
                        }
                    }
                } else {
                    // Half press touches neither the semaphore nor the mode; on unsupported
                    // cameras it only logs a warning.
                    if (input.pressed) {
                        Timber.i("Initiate shutter half press");

                        if (PtpLibrary.INSTANCE.PtpGenericInterface_SupportsHalfPress() == 0) {
                            Timber.w("Camera doesn't support half press");
                        } else {
                            HalfPressTask halfPressTask = new HalfPressTask();
                            halfPressTask.message = ("");
                            halfPressTask.execute(new Void[0]);
                        }
                    } else {
                        Timber.i("Release shutter half press");

                        if (PtpLibrary.INSTANCE.PtpGenericInterface_SupportsHalfPress() == 0) {
                            Timber.w("Camera doesn't support half press");
                        } else {
                            ReleaseHalfPressTask releaseHalfPressTask = new ReleaseHalfPressTask();
                            releaseHalfPressTask.message = ("");
                            releaseHalfPressTask.execute(new Void[0]);
                        }
                    }
                }
            }
        })).start();
    }

    /**
     * Applies the margins only when the view's layout params carry margins. Other params are left
     * untouched and no layout pass is requested.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) v.getLayoutParams()).setMargins(l, t, r, b);
            v.requestLayout();
        }
    }

    /**
     * Replaces both session lists with new empty ones and deletes the cache file, so onStart's
     * file.exists() test will not offer this session again. A delete that returns false is not
     * reported.
     */
    public final void clearSession() {
        Timber.i("clearSession");
        sessionObjectIds = new ArrayList<>();
        sessionObjectNames = new ArrayList<>();

        try {
            File file = new File(CRApplication.instance.getCacheDir() + "/sessionIds.bin");
            file.delete();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Drains pendingObjects in arrival order on a background thread. Each event is handed to
     * onEvent(PropertyEvent) on the main thread, and the loop waits for that call to finish before
     * taking the next. sessionState is set to 2 first, which lets onEvent pass through the event
     * currently at the head of the list.
     */
    public final void downloadPendingObjects() {
        Timber.d("download pending objects");
        sessionState = 2;

        new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    PropertyEvent pending;
                    synchronized (pendingLock) {
                        // The head is read but left in the list while it is processed. onEvent
                        // therefore finds pendingObjects.contains(event) true and downloads it
                        // instead of queueing it again. Events added meanwhile go to the tail and
                        // are drained by this same loop.
                        if (pendingObjects.size() > 0) {
                            pending = pendingObjects.get(0);
                        } else {
                            break;
                        }
                    }
                    Timber.d("Post event from pending: %s (0x%X)", pending.object.getFileName(), pending.object.objectId);
                    final PropertyEvent item = pending;
                    // The latch makes this thread wait for the main-thread call, so events are
                    // processed one at a time and the head is removed only after its onEvent call
                    // has returned.
                    final CountDownLatch done = new CountDownLatch(1);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                onEvent(item);
                            } finally {
                                done.countDown();
                            }
                        }
                    });
                    try {
                        done.await();
                    } catch (InterruptedException ex) {
                        // On interruption the flag is restored and the loop still removes the
                        // item, even if its main-thread call has not run yet.
                        Thread.currentThread().interrupt();
                    }

                    synchronized (pendingLock) {
                        pendingObjects.remove(pending);
                    }
                }
            }
        }).start();
    }

    /**
     * Asks the activity to rebuild the options menu so that onPrepareOptionsMenu runs again; does
     * nothing when the fragment is not attached.
     */
    public final void invalidateOptions() {
        Activity a = getActivity();
        if (a != null)
            a.invalidateOptionsMenu();
    }

    /**
     * Applies the client-mode preference. With client mode on and the server connection up, live
     * view or movie mode is turned off through events; recording blocks the switch by turning
     * client mode back off; and the connection-mode preference is cleared for the two vendors
     * checked. The property panel is hidden whenever client mode is on.
     */
    public final void updateConnectionState() {
        if (CameraPrefs.isClientMode()) {
            if (ServerConnection.isConnected()) {
                int mode = CRApplication.instance.mode;
                switch (mode) {
                    case 2:
                        EventBus.getDefault().post(new ToggleLiveViewEvent(
                                false));
                        break;
                    case 3:
                        EventBus.getDefault().post(new ToggleMovieModeEvent(false));
                        break;
                    case 4:
                        CameraUtils.showErrorMessage("Please stop video recording before turning on client mode");
                        CameraPrefs.setClientMode(false);
                        break;
                }
                PtpLibrary ptp = PtpLibrary.INSTANCE;
                if ((ptp.PtpGenericInterface_IsNikon() > 0 || ptp.PtpGenericInterface_IsFuji() > 0) &&
                        CameraPrefs.isConnectionMode()) {
                    JalveBexPreferencesFragment.setConnectionMode(false);
                }
            }
            propertiesLayout.setVisibility(View.GONE);
        } else {
            propertiesLayout.setVisibility(View.VISIBLE);
        }
        invalidateOptions();
    }

    /**
     * Moves the thumbnail selection by offset and returns true only when the target holder was
     * already bound and could be tapped. Example: with 5 items, selection 3 and offset 1, the
     * target is position 4; if its holder is off screen, a scroll listener retries the move once
     * scrolling starts and false is returned. Selection 4 with offset 1 gives 5, which is out of
     * range, so nothing happens.
     */
    public final boolean moveSelection(final int offset) {
        ThumbnailAdapter adapter = thumbnailAdapter;
        int selected = adapter.selectedPosition;
        PtpObject selectedObject = selected >= 0 && selected < adapter.items.size()
                ? adapter.items.get(adapter.selectedPosition).first : null;
        if (selectedObject == null)
            return false;

        int newPosition = thumbnailAdapter.selectedPosition + offset;
        if (newPosition >= thumbnailAdapter.getItemCount() || newPosition < 0)
            return false;

        // The range check above already keeps newPosition between 0 and count minus 1, so this
        // value equals newPosition.
        int scrollPosition = Math.min(thumbnailAdapter.getItemCount(), Math.max(0, newPosition));

        // findViewHolderForAdapterPosition gives null for positions without a laid-out view, which
        // is the case the scroll-and-retry path covers.
        ThumbnailAdapter.ThumbnailHolder holder = (ThumbnailAdapter.ThumbnailHolder) thumbnailStrip.findViewHolderForAdapterPosition(newPosition);
        if (holder == null) {
            thumbnailStrip.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // drop the scroll listeners, then retry the move
                    // Clearing the whole list removes every scroll listener on the strip, not
                    // only this one, so the retry runs once.
                    recyclerView.clearOnScrollListeners();
                    moveSelection(offset);
                }
            });

            thumbnailStrip.smoothScrollToPosition(scrollPosition);
            return false;
        }

        thumbnailStrip.smoothScrollToPosition(scrollPosition);
        holder.fireSingleTap();
        return true;
    }

    /**
     * TwoStepListener callback from imageFragment, wired in onCreateView: begin selects the next
     * thumbnail and end selects the previous one.
     */
    @Override
    public void begin() {
        moveSelection(1);
    }

    @Override
    public void end() {
        moveSelection(-1);
    }

    /**
     * Barcode and camera presets are always hidden, and rating, edit and crop are hidden at the
     * end whatever the earlier branch set. Of the image actions, only delete and share can show,
     * and only with a current image outside client mode.
     */
    @Override
    public void onPrepareOptionsMenu(final Menu menu) {
        MenuItem fullScreenItem = menu.findItem(R.id.mainMenuFullScreen);
        MenuItem deleteItem = menu.findItem(R.id.mainMenuDelete);
        MenuItem shareItem = menu.findItem(R.id.mainMenuShare);
        MenuItem ratingItem = menu.findItem(R.id.mainMenuRate);
        MenuItem editItem = menu.findItem(R.id.mainMenuEdit);
        MenuItem cropItem = menu.findItem(R.id.mainMenuCrop);
        MenuItem barcodeItem = menu.findItem(R.id.mainMenuBarcode);
        MenuItem cameraPresetsItem = menu.findItem(R.id.mainMenuCameraPresets);

        barcodeItem.setVisible(false);
        cameraPresetsItem.setVisible(false);

        if (CameraPrefs.isClientMode()) {
            deleteItem.setVisible(false);
            shareItem.setVisible(false);
            ratingItem.setVisible(false);
            editItem.setVisible(false);
            cropItem.setVisible(false);
        } else {
            deleteItem.setVisible(currentImagePath != null);
            shareItem.setVisible(currentImagePath != null);
            ratingItem.setVisible(currentImagePath != null);
        }

        if (fullScreen) {
            fullScreenItem.setIcon(R.drawable.ic_fullscreen_exit);
        } else {
            fullScreenItem.setIcon(R.drawable.ic_fullscreen);
        }

        ratingItem.setVisible(false);
        editItem.setVisible(false);
        cropItem.setVisible(false);

        // Delete and share are shown or hidden together above, so checking delete is enough to
        // re-enable both at full opacity.
        if (deleteItem.isVisible()) {
            CardContentsFragment.setMenuItemEnabledWithAlpha(deleteItem, true);
            CardContentsFragment.setMenuItemEnabledWithAlpha(shareItem, true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_main, menu);
    }

    /**
     * Handles the toolbar actions. It returns false for every item, so the call never reports the
     * item as consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.mainMenuFullScreen) {
            // Full screen hides the strip and the property panel together; in client mode the
            // panel stays hidden in both states.
            fullScreen = !fullScreen;
            int vis;
            if (fullScreen) {
                vis = View.GONE;
            } else {
                vis = View.VISIBLE;
            }
            thumbnailStripLayout.setVisibility(vis);

            if (!CameraPrefs.isClientMode()) {
                propertiesLayout.setVisibility(vis);
            } else {
                propertiesLayout.setVisibility(View.GONE);
            }
            invalidateOptions();
        } else if (id == R.id.mainMenuSettings) {
            Intent intent = new Intent(getContext(), JalveBexPreferencesActivity.class);
            startActivity(intent);
        } else if (id == R.id.mainMenuBarcode) {
            new BarcodeDialogFragment().show(getParentFragmentManager(), "BarcodeDialog");
        } else if (id == R.id.mainMenuDelete) {
            // With no current object, the stale menu is refreshed instead of acting. Otherwise
            // deletion waits for the user's confirmation in CameraUtils.confirmDeleteImage.
            if (currentObject == null) {
                invalidateOptions();
            } else {
                DeleteImageRunnable deleteImageRunnable = new DeleteImageRunnable(this);
                CameraUtils.confirmDeleteImage(currentObject.getInfo(), getContext(), deleteImageRunnable);
            }
        } else if (id == R.id.mainMenuShare) {
            // The share popup needs the viewer's view as its anchor, so nothing happens when that
            // view is gone. Of the share rows this code touches, only save-local and more stay
            // visible, and their clicks go to onClick below.
            View parent = imageFragment.getView();
            if (parent != null) {
                if (currentObject == null) {
                    invalidateOptions();
                } else {
                    View view = View.inflate(getContext(), R.layout.share_layout, null);

                    view.findViewById(R.id.shareSaveLocalLayout).setOnClickListener(this);
                    view.findViewById(R.id.shareJalveBexLayout).setOnClickListener(this);
                    view.findViewById(R.id.shareSdCardLayout).setOnClickListener(this);
                    view.findViewById(R.id.sharePrintLayout).setOnClickListener(this);
                    view.findViewById(R.id.shareMoreLayout).setOnClickListener(this);
                    view.findViewById(R.id.shareJalveBexLayout).setVisibility(View.GONE);
                    view.findViewById(R.id.sharePrintLayout).setVisibility(View.GONE);
                    view.findViewById(R.id.shareSdCardLayout).setVisibility(View.GONE);
                    view.findViewById(R.id.shareFtpLayout).setVisibility(View.GONE);
                    view.findViewById(R.id.shareDropboxLayout).setVisibility(View.GONE);

                    TextView titleTextView = (TextView) view.findViewById(R.id.shareFileTitleTextView);
                    titleTextView.setText("Share " + currentObject.getFileName());

                    TextView sizeTextView = (TextView) view.findViewById(R.id.shareFileSizeTextView);
                    // The byte count divided by 1,048,576 (1024 x 1024) gives mebibytes with two
                    // decimals; 5,242,880 bytes shows as "(5.00 MB)".
                    sizeTextView.setText(String.format("(%.2f MB)",
                            Float.valueOf(currentObject.getInfo().objectCompressedSize / 1.048576E06F)));

                    PopupWindow menuPopup = new PopupWindow(getContext());
                    menuPopup.setContentView(view);

                    // Converts 320 dp to pixels with the display density; at density 2 the popup
                    // is 640 px wide.
                    int popupWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320.0F, getResources().getDisplayMetrics()));
                    menuPopup.setWidth(popupWidth);
                    menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                    menuPopup.setFocusable(true);
                    menuPopup.showAtLocation(parent, Gravity.CENTER, 0, 0);
                }
            }
        } else if (id == R.id.mainMenuRate) {
            if (currentObject == null) {
                invalidateOptions();
            } else {
                RatingDialog ratingDialog = new RatingDialog();
                ratingDialog.showRatingDialog(currentObject, getParentFragmentManager());
            }
        } else if (id == R.id.mainMenuCameraPresets) {
            new CameraPresetsDialog().show(getParentFragmentManager(), "CameraPresetsDialog");
        }

        return false;
    }

    /**
     * Records the path and object shown in the viewer; null for both clears the selection. The
     * menu is rebuilt so that delete and share follow the new state.
     */
    public final void setCurrentImage(String path, PtpObject object) {
        Timber.i("new current image: %s", path);
        currentImagePath = path;
        currentObject = object;
        invalidateOptions();
    }

    /**
     * Overwrites sessionIds.bin with one serialized list: the id list when it has entries,
     * otherwise the name list. If both are empty, the file holds only the stream header, and a
     * later LoadSessionTask fails on readObject and reports "Failed to load session." Errors are
     * only printed.
     */
    public final void saveSessionIds() {
        try {
            File file = new File(CRApplication.instance.getCacheDir() + "/sessionIds.bin");

            FileOutputStream _fos = new FileOutputStream(file);
            ObjectOutputStream _oos = new ObjectOutputStream(_fos);
            if (sessionObjectIds != null && sessionObjectIds.size() > 0) {
                _oos.writeObject(sessionObjectIds);
            } else if (sessionObjectNames != null && sessionObjectNames.size() > 0) {
                _oos.writeObject(sessionObjectNames);
            }
            _oos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Switches movie mode on or off through MovieModeTask. That task posts BooleanHolderO with the
     * resulting state, which the handler below uses to continue a pending live view start.
     */
    public void toggleMovieMode(boolean toggle) {
        Timber.i("toggleMovieMode: %b", toggle);

        if (toggle && CRApplication.instance.mode == 2) {
            // Live view must end before movie mode can start. The pending flag makes the
            // BooleanHolderJ(false) handler call toggleMovieMode(true) once live view is off.
            startMovieModePending = true;
            final boolean start = false;

            LiveViewToggleTask liveViewTask = new LiveViewToggleTask(start);
            liveViewTask.message = ("Stopping movie mode...");
            liveViewTask.execute(new Void[0]);
        } else {
            // A direct movie request cancels any live view start that was waiting for movie mode
            // to end.
            startLiveViewPending = false;
            final boolean start = toggle;
            MovieModeTask movieTask = new MovieModeTask(start);
            if (start)
                movieTask.message = ("Starting movie mode...");
            else
                movieTask.message = ("Stopping movie mode...");
            movieTask.execute(new Void[0]);
        }
    }

    /**
     * Switches live view on or off through LiveViewToggleTask, whose BooleanHolderJ result resumes
     * a pending movie start. From mode 3 or 4, a start request first stops movie mode and returns.
     */
    public final void toggleLiveView(boolean toggle) {
        Timber.i("toggleLiveView: %b", toggle);

        if (toggle) {
            int mode = CRApplication.instance.mode;
            // Mode 4 is included, so a live view request during recording stops movie mode instead
            // of being refused.
            boolean isVideoMode = mode == 3 || mode == 4;

            if (isVideoMode) {
                // Movie mode must end before live view starts. The BooleanHolderO(false)
                // handler resumes with toggleLiveView(true).
                startLiveViewPending = true;
                final boolean start = false;
                MovieModeTask movieTask = new MovieModeTask(start);
                movieTask.message = ("Stopping movie mode...");
                movieTask.execute(new Void[0]);
                return;
            }
        }

        // Any live view request that reaches this point cancels a movie start that was waiting for
        // live view to end.
        startMovieModePending = false;
        final boolean start = toggle;
        LiveViewToggleTask liveViewTask = new LiveViewToggleTask(start);
        if (start)
            liveViewTask.message = ("Starting live view...");
        else
            liveViewTask.message = ("Stopping live view...");
        liveViewTask.execute(new Void[0]);
    }

    /**
     * Builds the view, sets the toolbar as the action bar, and wires the strip, viewer and status
     * widgets. Because the instance is retained, fields such as thumbnailAdapter and
     * pendingObjects survive view recreation and are created only when still null.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Timber.d("Create camera fragment view");

        View view = inflater.inflate(R.layout.camera_fragment, container, false);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        if (activity != null) {
            Toolbar toolbar = (Toolbar) view.findViewById(R.id.cameraToolbar);
            activity.setSupportActionBar(toolbar);

            // Toolbar height and margins scale with density: at density 3 the toolbar is 120 px
            // tall, with top margins of 30 px and side margins of 9 px.
            final float toolbarHeight = CRApplication.density * 40.0F;

            // These toolbar status views are hidden at creation; the LongPair handler still writes
            // to the card views stored further down.
            view.findViewById(R.id.toolbarJalveBexImageView).setVisibility(View.GONE);
            view.findViewById(R.id.toolbarJalveBexBatteryImageView).setVisibility(View.GONE);
            view.findViewById(R.id.toolbarJalveBexBatteryTextView).setVisibility(View.GONE);
            view.findViewById(R.id.toolbarJalveBexSdCardImageView).setVisibility(View.GONE);
            view.findViewById(R.id.toolbarJalveBexSdCardNumShotsTextView).setVisibility(View.GONE);

            int topMargin = (int) (10.0F * CRApplication.density);
            int side = (int) (CRApplication.density * 3.0F);
            setMargins(view.findViewById(R.id.toolbarCameraImageView), 0, topMargin, side, 0);
            setMargins(view.findViewById(R.id.toolbarCameraBatteryImageView), side, topMargin, side, 0);
            setMargins(view.findViewById(R.id.toolbarCameraModelTextView), side, topMargin, side, 0);
            setMargins(view.findViewById(R.id.toolbarNumShotsTextView), side, topMargin, side, 0);

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) toolbar.getLayoutParams();
            lp.height = Math.round(toolbarHeight);
            toolbar.setLayoutParams(lp);
        }

        // The semaphore is static, so it is created once and shared by all shutterPressed calls
        // across fragment instances.
        if (shutterSemaphore == null)
            shutterSemaphore = new Semaphore(1);

        setHasOptionsMenu(true);
        // Keeps this instance across configuration changes; the null checks below rely on that to
        // reuse the adapter and the pending list.
        setRetainInstance(true);

        thumbnailStrip = (CR_RecyclerView) view.findViewById(R.id.thumbnailStripRecyclerView);
        // One span with orientation 0 (horizontal) lays the thumbnails out as a single scrolling
        // row.
        thumbnailStrip.setLayoutManager(new GridLayoutManager(getContext(), 1, 0, false));

        // The RAW prompt below takes its dialog context from this weak reference, so it is built
        // only while the fragment still exists.
        final WeakReference<CameraFragment> fragmentRef = new WeakReference<>(this);
        if (thumbnailAdapter == null) {
            thumbnailAdapter = new ThumbnailAdapter();
            thumbnailAdapter.listener = new ThumbnailAdapter.ThumbnailClickListener() {
                @Override
                public void onDoubleTap2(ThumbnailAdapter.ThumbnailHolder holder, int position) {
                }

                // The selection is redrawn on the UI thread. Then movies are refused; RAW files
                // prompt before a full download unless quick RAW is on or the prompt was turned
                // off; and every other case posts DownloadImageEvent, which
                // onEvent(DownloadImageEvent) turns into an ImageDownloadTask.
                @Override
                public void onSingleTap(final ThumbnailAdapter.ThumbnailHolder holder, int position) {
                    CameraUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CameraFragment fragment = CameraFragment.this;
                            fragment.thumbnailAdapter.deselectAll(fragment.thumbnailStrip);
                            holder.setSelectedState(true);
                        }
                    });

                    if (holder.item.isMovie()) {
                        CameraUtils.showWarning(null, "Cannot view videos.");
                        holder.setSelectedState(false);
                    } else {
                        Fragment fragment = fragmentRef.get();

                        if (fragment != null && PtpLibrary.INSTANCE.PtpGenericInterface_IsRawFileName(holder.item.getFileName()) > 0
                                && !CameraPrefs.isQuickRaw()) {
                            Context applicationContext = CRApplication.instance.getApplicationContext();
                            boolean showRAWNag = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                                    .getBoolean(applicationContext.getString(R.string.PREF_NAG_RAW_DOWNLOAD), true);

                            if (showRAWNag) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getContext());
                                builder.setIcon(android.R.drawable.ic_dialog_alert);
                                builder.setTitle("View RAW Image?");
                                builder.setMessage("Are you sure you want to download and view the full RAW image? For fastest previews, please turn on Quick Raw or shoot RAW + JPG.");
                                builder.setPositiveButton("View", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        EventBus.getDefault().post(new DownloadImageEvent(
                                                holder.item));
                                    }
                                });
                                builder.setNegativeButton("Cancel", null);
                                // "Don't remind me" stores the preference as false and still
                                // starts the download, so later RAW taps skip the prompt.
                                builder.setNeutralButton("Don't remind me", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Context applicationContext = CRApplication.instance.getApplicationContext();
                                        PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
                                                .putBoolean(applicationContext.getString(R.string.PREF_NAG_RAW_DOWNLOAD), false).apply();
                                        EventBus.getDefault().post(new DownloadImageEvent(
                                                holder.item));
                                    }
                                });
                                builder.show();
                                return;
                            }
                        }

                        EventBus.getDefault().post(new DownloadImageEvent(holder.item));
                    }
                }
            };
        }
        thumbnailStrip.setAdapter(thumbnailAdapter);

        // The viewer is a child fragment found by id in the layout; setting twoStepListener routes
        // its begin and end callbacks to moveSelection.
        imageFragment = (ImageFragment) this.getChildFragmentManager().findFragmentById(R.id.imageFragment);
        imageFragment.twoStepListener = this;

        cardContentsButton = (ImageButton) view.findViewById(R.id.cardContentsButton);
        cardContentsButton.setOnClickListener(this);

        batteryImage = (ImageView) view.findViewById(R.id.toolbarCameraBatteryImageView);
        cameraModelText = (TextView) view.findViewById(R.id.toolbarCameraModelTextView);
        shotsText = (TextView) view.findViewById(R.id.toolbarNumShotsTextView);

        sdBatteryImage = (ImageView) view.findViewById(R.id.toolbarJalveBexBatteryImageView);
        sdBatteryText = (TextView) view.findViewById(R.id.toolbarJalveBexBatteryTextView);
        sdCardImage = (ImageView) view.findViewById(R.id.toolbarJalveBexSdCardImageView);
        sdCardShotsText = (TextView) view.findViewById(R.id.toolbarJalveBexSdCardNumShotsTextView);

        FrameLayout progressFrame = (FrameLayout) view.findViewById(R.id.progress_overlay);
        thumbnailStripLayout = (RelativeLayout) view.findViewById(R.id.thumbnailStripLayout);
        propertiesLayout = (RelativeLayout) view.findViewById(R.id.propertiesLayout);

        if (pendingObjects == null) {
            pendingObjects = new ArrayList<>();
        }

        // Paired with the unregister call in onDestroy; changes arrive in
        // onSharedPreferenceChanged.
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);

        return view;
    }

    /**
     * The EventBus registration test doubles as a first-start check. Registration is removed only
     * in onDestroy, so later starts of the same instance skip session setup and only drain
     * pendingObjects.
     */
    @Override
    public void onStart() {
        super.onStart();

        EventBus bus = EventBus.getDefault();
        boolean registered;
        synchronized (bus) {
            registered = bus.isRegistered(this);
        }

        if (!registered) {
            EventBus.getDefault().register(this);

            if (PropertyCache.instance == null) {
                // The property cache is loaded on its own thread when no cache instance exists
                // yet.
                new Thread(new PropertyLoader()).start();
            }

            // Counts sessions in preferences; the stored value is one more than the previous
            // count.
            int sessions = CameraPrefs.getNumberOfSessions() + 1;
            Context applicationContext = CRApplication.instance.getApplicationContext();
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putInt(applicationContext.getString(R.string.PREF_NUMBER_OF_SESSIONS), sessions).apply();

            PtpLibrary ptp = PtpLibrary.INSTANCE;

            // Reapplies the saved mirror-up preference at start when the camera supports it and is
            // in plain control mode 1.
            if (ptp.PtpGenericInterface_IsCanon() > 0 && ptp.PtpGenericInterface_SupportsMirrorUp() > 0 && CRApplication.instance.mode == 1) {
                boolean mirrorUp = CameraPrefs.isMirrorUp();
                MirrorUpTask mirrorUpTask = new MirrorUpTask(mirrorUp);
                mirrorUpTask.message = ("Setting mirror up mode...");
                mirrorUpTask.execute(new Void[0]);
            }

            Context applicationContext2 = CRApplication.instance.getApplicationContext();
            String lastSerialString = PreferenceManager.getDefaultSharedPreferences(applicationContext2).getString(applicationContext2.getString(R.string.PREF_CAMERA_SERIAL_CODE), "");
            String serialString = ptp.PtpGenericInterface_CameraSerialNumber();
            // Seconds since the epoch, compared with the stored session time; for example, a gap
            // of 7,200 s is under the 21,600 s (6 h) limit below.
            long time = System.currentTimeMillis() / 1000L;
            Context applicationContext3 = CRApplication.instance.getApplicationContext();
            long sessionTime = PreferenceManager.getDefaultSharedPreferences(applicationContext3).getLong(applicationContext3.getString(R.string.PREF_SESSION_TIME_SECONDS), 0L);

            File file = new File(CRApplication.instance.getCacheDir() + "/sessionIds.bin");

            // offer to restore a session of the same camera from the last 6 hours
            if (serialString != null && serialString.equalsIgnoreCase(lastSerialString) && (time - sessionTime) < 21600L && file.exists()) {
                // "Load Session" runs LoadSessionTask, which drains pending objects when it
                // finishes; Cancel clears the old session and drains at once. The dialog does not
                // block, so the serial and time below are saved before the user answers.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setMessage("Would you like to load the previous session?");
                builder.setPositiveButton("Load Session", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CameraFragment fragment = CameraFragment.this;
                        Timber.i("loadSession");
                        LoadSessionTask loadSessionTask = new LoadSessionTask(fragment);
                        loadSessionTask.message = ("Loading Session...");
                        loadSessionTask.execute(new Void[0]);
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clearSession();
                        downloadPendingObjects();
                    }
                });
                builder.show();
            } else {
                clearSession();
                downloadPendingObjects();
            }

            Context applicationContext4 = CRApplication.instance.getApplicationContext();
            // Saved after the comparison, so the next start compares against this camera and this
            // time.
            PreferenceManager.getDefaultSharedPreferences(applicationContext4).edit().putString(applicationContext4.getString(R.string.PREF_CAMERA_SERIAL_CODE), serialString).apply();
            CameraPrefs.setSessionTimeSeconds(time);

            // When the camera's live view selector is on video, a warning is shown half a second
            // later from a background thread.
            if (ptp.PtpGenericInterface_IsLiveViewSelectorSetToMovie() > 0) {
                (new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500L);
                        } catch (Exception ignored) {
                        }

                        CameraUtils.showWarning("Warning", "Please set the live view selector on the camera to stills. Certain controls will not work if it is set to video.");
                    }
                })).start();
            }
        } else {
            // Later starts of the same registered instance only resume pending downloads.
            downloadPendingObjects();
        }

        Timber.i("Camera Fragment started");
    }

    /**
     * Resets the static sessionState to 0, which makes onEvent(PropertyEvent) queue objects until
     * downloadPendingObjects runs again.
     */
    @Override
    public void onDestroy() {
        cardContentsButton.setOnClickListener(null);

        sessionState = 0;
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        EventBus.getDefault().unregister(this);

        Timber.d("Camera Activity destroyed");

        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
    }

    /**
     * Card contents first leaves live view or movie mode through events, and is refused during
     * recording. It then opens CardContentsActivity with image source 4 for the two vendors
     * checked and 2 otherwise.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cardContentsButton) {
            Timber.d("Card contents button selected");

            switch (CRApplication.instance.mode) {
                case 2:
                    EventBus.getDefault().post(new ToggleLiveViewEvent(false));
                    break;
                case 4:
                    CameraUtils.showWarning(null, "Cannot view card contents during video recording.");
                    return;
                case 3:
                    EventBus.getDefault().post(new ToggleMovieModeEvent(false));
                    break;
            }

            Intent intent = new Intent(getContext(), CardContentsActivity.class);

            int input = 2;
            PtpLibrary ptp = PtpLibrary.INSTANCE;
            if (ptp.PtpGenericInterface_IsSony() > 0 || ptp.PtpGenericInterface_IsFuji() > 0) {
                input = 4;
            }
            intent.putExtra("CardContentsImageSource", input);

            startActivity(intent);
        } else if (view.getId() == R.id.shareSaveLocalLayout) {
            Timber.d("Share/save button selected");

            // When hasStoragePermission returns false, nothing is saved from this click.
            if (CameraUtils.hasStoragePermission(this)) {
                CameraUtils.downloadAndSaveImage(currentObject, CRApplication.instance.getApplicationContext(), true, true);
            }

        } else if (view.getId() == R.id.shareMoreLayout) {
            if (CameraUtils.hasStoragePermission(this)) {
                File cameraImageFile = new File(this.currentImagePath);
                ImageTransfer.shareImage(this.getContext(), cameraImageFile);
            }
        } else if (view.getId() == R.id.shareFtpLayout) {
            ImageTransfer.uploadToFtp(currentImagePath);
        } else if (view.getId() == R.id.shareDropboxLayout) {
            Context context = getContext();
            String cameraFile = currentImagePath;
            Timber.i("dropboxFile %s", cameraFile);
            String dropboxAccessToken = PreferenceManager.getDefaultSharedPreferences(CRApplication.instance.getApplicationContext()).getString("dropboxToken", "");
            if (dropboxAccessToken != null) {
                dropboxAccessToken.length();
            }

            if (context == null) {
                ImageTransfer.DropboxUploadTask dropboxUploadTask = new ImageTransfer.DropboxUploadTask(cameraFile);

                File localFile = new File(cameraFile);
                if (!localFile.exists()) {
                    Timber.e("Failed to get file to upload to Dropbox.");
                    CameraUtils.showErrorMessage("Failed to get image file to upload to Dropbox.");
                }
                dropboxUploadTask.message = String.format("Uploading %s...", localFile.getName());
                dropboxUploadTask.actionListener = new CancelClickListener(dropboxUploadTask);
                dropboxUploadTask.progress = (int) localFile.length();

                dropboxUploadTask.execute(new Void[0]);
            }
        } else if (view.getId() == R.id.shareJalveBexLayout) {
            ImageTransfer.shareToClients(currentObject, true);
        } else if (view.getId() == R.id.shareSdCardLayout) {
            ImageTransfer.saveToSdCard(currentObject, true);
        } else if (view.getId() == R.id.sharePrintLayout) {
            File cameraImageFile = new File(currentImagePath);
            ImageTransfer.printImage(cameraImageFile.getAbsolutePath(), true);
        }
    }

    /**
     * Only request code 321 is handled. On a grant, the current object is saved: a movie through
     * DownloadVideoEvent, an image through downloadAndSaveImage. A denial or a null current object
     * does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Timber.d("onRequestPermissionResult returned %d", requestCode);

        if (requestCode == 321) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (currentObject != null) {
                    if (currentObject.isMovie()) {
                        // download video
                        EventBus.getDefault().post(new DownloadVideoEvent(currentObject));
                    } else {
                        CameraUtils.downloadAndSaveImage(currentObject, CRApplication.instance.getApplicationContext(), true, true);
                    }
                }
            }
        }
    }

    /**
     * Resets the flags that describe the active screen (visible, capture busy, focus, full screen)
     * and reapplies client mode. It also refreshes the camera name, battery and shot count from
     * cached properties.
     */
    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        hdrCapturing = false;
        focusActive = false;

        updateConnectionState();

        fullScreen = false;
        invalidateOptions();

        PtpLibrary ptp = PtpLibrary.INSTANCE;
        String cameraName = ptp.PtpGenericInterface_GetCameraName();
        if (cameraName != null) {
            // On narrow devices (under 400 by CameraUtils.getAbsoluteDeviceWidth), vendor prefixes
            // are stripped from the name so that it fits the toolbar.
            if (CameraUtils.getAbsoluteDeviceWidth() < 400.0F) {
                cameraName = cameraName.replace("Canon EOS ", "");
                cameraName = cameraName.replace("Canon", "");
                cameraName = cameraName.replace("DIGITAL", "");
            }
            cameraName = cameraName.replace("MODEL-NAME", "ILCE-1");
            cameraModelText.setText(cameraName);
        }

        // Posting the cached battery and shot properties makes the handlers below redraw the
        // toolbar without waiting for the camera to report a change.
        int batteryPropertyCode = ptp.PtpGetBatteryPowerPropertyCode();
        CameraProperty batteryProperty = CameraProperty.getSingleProperty(batteryPropertyCode);
        if (batteryProperty != null) {
            EventBus.getDefault().post(new SdCardHolder(batteryProperty));
        }

        int availableShotsPropertyCode = ptp.PtpGetAvailableShotsPropertyCode();
        CameraProperty prop = CameraProperty.getSingleProperty(availableShotsPropertyCode);
        if (prop != null) {
            EventBus.getDefault().post(new AvailableShotsHolder(prop));
        }

        int visibility = View.GONE;
        if (!CameraPrefs.isClientMode())
            visibility = View.VISIBLE;
        propertiesLayout.setVisibility(visibility);
    }

    /**
     * Maps preference keys to actions. Client mode reapplies the connection state; mirror-up and
     * the RAW-saving flag send a task to the camera when supported; and the card transfer settings
     * are resent for the two vendors checked, with a warning when auto transfer is toggled. Other
     * keys are ignored.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        if (s.equals(getString(R.string.PREF_CLIENT_MODE))) {
            updateConnectionState();
        } else if (s.equals(getString(R.string.PREF_MIRROR_UP))) {
            PtpLibrary ptp = PtpLibrary.INSTANCE;
            if (ptp.PtpGenericInterface_IsCanon() > 0 && ptp.PtpGenericInterface_SupportsMirrorUp() > 0) {
                boolean mirrorUp = CameraPrefs.isMirrorUp();
                MirrorUpTask mirrorUpTask = new MirrorUpTask(mirrorUp);
                mirrorUpTask.message = ("Setting mirror up mode...");
                mirrorUpTask.execute(new Void[0]);
            }
        } else if (s.equals(getString(R.string.PREF_SAVE_FUJI_RAW)) && PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
            boolean saveFujiRaw = CameraPrefs.isSaveFujiRaw();
            SetSkipRawsTask skipRawsTask = new SetSkipRawsTask(saveFujiRaw);
            skipRawsTask.message = ("Setting Fuji Skip RAWs flag...");
            skipRawsTask.execute(new Void[0]);
        } else if (s.equals(getString(R.string.PREF_SD_CARD_AUTO_TRANSFER)) ||
                s.equals(getString(R.string.PREF_SD_PREFIX)) || s.equals(getString(R.string.PREF_SD_KEYWORDS))) {

            if (s.equals(getString(R.string.PREF_SD_CARD_AUTO_TRANSFER))) {
                CameraUtils.showWarning("Warning", "Automatically copying to the ShutterLink 2 SD card will slow down the transfer of images to the mobile device.");
            }

            PtpLibrary ptp = PtpLibrary.INSTANCE;
            if (ptp.PtpGenericInterface_IsNikon() > 0 || ptp.PtpGenericInterface_IsCanon() > 0) {
                SdTransferConfigTask sdTransferConfigTask = new SdTransferConfigTask();
                sdTransferConfigTask.message = ("Configuring SD Transfer settings...");
                sdTransferConfigTask.execute(new Void[0]);
            }
        }
    }

    /**
     * Touch focus on the live view image. Each guard returns early: live view off (mode 1), no
     * touch focus support, or focus not set to auto for the two vendors checked. The tap is mapped
     * to image coordinates from 0 to 1, so a tap at the image centre gives (0.5, 0.5) and a tap
     * outside the image is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ImageViewPositionB event) {
        if (CRApplication.instance.mode == 1) {
            Timber.w("Can't focus live view when live view is off");
            return;
        }

        PtpLibrary ptp = PtpLibrary.INSTANCE;
        if (ptp.PtpGenericInterface_CanTouchFocus() == 0) {
            Timber.w("Camera does not support touch focus");
            CameraUtils.showErrorMessage("Camera does not support touch focus.");
            return;
        }

        if ((ptp.PtpGenericInterface_IsCanon() > 0 && ptp.PtpGenericInterface_IsFocusAuto() == 0)
                || (ptp.PtpGenericInterface_IsNikon() > 0 && ptp.PtpNikonInterface_IsAutoFocus((byte) 1) == 0)) {
            Timber.w("Focus must be set to auto");
            CameraUtils.showErrorMessage("Focus must be set to auto on the lens/camera to touch focus.");
            return;
        }

        PointF touchPoint = CameraUtils.mapViewPointToImage(new PointF(event.x, event.y),
                event.imageView);
        if (touchPoint.x < 0.0F || touchPoint.y < 0.0F || touchPoint.x > 1.0F ||
                touchPoint.y > 1.0F) {
            Timber.d("Touch point outside of image");
            return;
        }

        TouchFocusTask touchFocusTask = new TouchFocusTask(touchPoint);
        touchFocusTask.message = ("Setting Focus...");
        touchFocusTask.execute(new Void[0]);
    }

    /**
     * Cycles the live view zoom around the tapped point. For one vendor, a continuous-AF focus
     * mode blocks it, and taps outside the image are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ImageViewPosition event) {
        if (CRApplication.instance.mode == 1) {
            return;
        }

        PtpLibrary ptp = PtpLibrary.INSTANCE;
        if (ptp.PtpGenericInterface_IsSony() > 0) {
            // focus mode property, value for continuous AF
            CameraProperty focusProp = CameraProperty.getSingleProperty(20490);
            if (focusProp != null && focusProp.intValue == 32772) {
                CameraUtils.showErrorMessage("Cannot zoom when focus mode is AF-C.");
                return;
            }
        }

        PointF clickPoint = new PointF(event.x, event.y);

        PointF touchPoint = CameraUtils.mapViewPointToImage(clickPoint, event.imageView);
        if (touchPoint.x < 0.0F || touchPoint.y < 0.0F || touchPoint.x > 1.0F || touchPoint.y > 1.0F) {
            Timber.d("Touch point outside of image");
            return;
        }

        ptp.PtpGenericInterface_GetLastLiveViewOrientation();

        // The next zoom level comes from the current one. 0 goes to 100; 100 goes to 200 when the
        // 200% preference is on and the camera has that level, otherwise back to 0; any other
        // level returns to 0. So the cycle is 0, 100, 0 or 0, 100, 200, 0.
        int zoomLevel = 100;
        byte currentZoom = ptp.PtpGenericInterface_GetLiveViewZoomLevel((byte) 1);
        if (currentZoom != 0) {
            if (currentZoom == 100) {
                Context applicationContext = CRApplication.instance.getApplicationContext();
                boolean _200zoomPref = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                        .getBoolean(applicationContext.getString(R.string.PREF_LIVE_VIEW_200_PERCENT), false);

                if (_200zoomPref && ptp.PtpGenericInterface_Has200ZoomLevel() > 0) {
                    zoomLevel = 200;
                } else {
                    zoomLevel = 0;
                }
            } else {
                zoomLevel = 0;
            }
        }

        // ZoomLevelTask moves the zoom frame to the tap point only for level 100; other levels
        // keep the current position.
        ZoomLevelTask zoomLevelTask = new ZoomLevelTask(zoomLevel, touchPoint);
        zoomLevelTask.message = ("Setting zoom level...");
        zoomLevelTask.execute(new Void[0]);
    }

    /**
     * No thread mode is given, so this runs on the posting thread. A change from busy to idle
     * drains the objects queued while the capture ran.
     */
    @Subscribe
    public void onEvent(CaptureBusyEvent event) {
        hdrCapturing = event.busy;

        if (!hdrCapturing) {
            // download any pending objects
            downloadPendingObjects();
        }
    }

    /**
     * Handles a deletion notice. It removes the thumbnail, clears the viewer if the deleted object
     * is the current one, removes the object from the PTP cache and the session lists, and
     * rewrites the session file when a list changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventHolderY event) {
        Timber.d("Image 0x%X deleted notification", event.object.objectId);

        thumbnailAdapter.removeThumbnail(event.object);

        boolean deletedCurrent = false;
        if (currentObject != null) {
            if (event.object.objectId == currentObject.objectId)
                deletedCurrent = true;

            // Objects with id -1 are identified by name, so a match on id alone is not enough. For
            // example, both ids -1 with "A.JPG" against "B.JPG" is not a match.
            if (event.object.objectId == -1) {
                if (!event.object.getFileName().equalsIgnoreCase(currentObject.getFileName()))
                    deletedCurrent = false;
            }
        }

        if (deletedCurrent) {
            imageFragment.showImage(null, null);
            setCurrentImage(null, null);
        }

        PtpLibrary ptp = PtpLibrary.INSTANCE;

        ptp.PtpCache_DeleteObject(event.object.getInfo());
        boolean updateSession = false;
        // The id list is tried first, and the name list only if no id was removed, matching how
        // saveSessionIds writes one list or the other.
        if (sessionObjectIds != null && sessionObjectIds.remove(Integer.valueOf(event.object.objectId))) {
            updateSession = true;
        } else if (sessionObjectNames != null && sessionObjectNames.remove(event.object.getFileName())) {
            updateSession = true;
        }

        if (updateSession) {
            saveSessionIds();
        }

        // For the two vendors checked, card information is read again after a deletion.
        if (ptp.PtpGenericInterface_IsSony() > 0 || ptp.PtpGenericInterface_IsFuji() > 0) {
            Timber.i("Update ShutterLink SD Card info");
            SdCardInfoTask sdCardInfoTask = new SdCardInfoTask();
            sdCardInfoTask.execute(new Void[0]);
        }
    }

    /**
     * Video downloads need storage permission. The mode change and VideoDownloadTask run on a new
     * thread, and the download is abandoned if live view or movie mode cannot be turned off.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final DownloadVideoEvent event) {
        Timber.d("DownloadPtpVideoEvent: %s", event.object.getFileName());

        if (CameraUtils.hasStoragePermission(this)) {
            (new Thread(new Runnable() {
                @Override
                public void run() {
                    if (!CameraUtils.disableLiveViewOrMovie()) {
                        CameraUtils.showErrorMessage("Failed to turn off live view/movie mode.");
                        Timber.e("Failed to turn off live view/movie mode.");
                        return;
                    }

                    VideoDownloadTask videoDownloadTask = new VideoDownloadTask(event.object);
                    videoDownloadTask.execute(new Void[0]);
                }
            })).start();
        } else {
            Timber.e("Failed to verify storage permissions.");
        }
    }

    /**
     * Result of ImageDownloadTask: the file path and the object. It is ignored while the fragment
     * is not visible, in which case the current image stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(StringEventResult result) {
        if (visible) {
            imageFragment.showImage(result.text, result.event);
            setCurrentImage(result.text, result.event);
        }
    }

    /**
     * A null object clears the viewer and the selection. Otherwise live view or movie mode is
     * stopped first (recording refuses) and the image is downloaded; with auto view set to "ON",
     * the progress message is suppressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DownloadImageEvent event) {
        if (event.object == null) {
            Timber.d("Clear image");

            imageFragment.showImage(null, null);

            setCurrentImage(null, null);
            return;
        }

        Timber.d("DownloadImageEvent: %s", event.object.getFileName() != null ? event.object.getFileName() : "Invalid Filename");

        switch (CRApplication.instance.mode) {
            case 2:
                toggleLiveView(false);
                break;
            case 3:
                toggleMovieMode(false);
                break;
            case 4:
                CameraUtils.showErrorMessage("Cannot show images during movie recording.");
                return;
        }

        ImageDownloadTask imageDownloadTask = new ImageDownloadTask(event.object);
        if (!CameraPrefs.getAutoView().equalsIgnoreCase("ON")) {
            imageDownloadTask.message = String.format("Downloading %s...", event.object.getFileName());
        } else {
            imageDownloadTask.showProgress = false;
        }

        imageDownloadTask.execute(new Void[0]);
    }

    /**
     * Decides what happens to a newly reported object, in this order. A set CRApplication.ready
     * flag sends the object to FocalLengthTask and clears the flag. Capture busy or no session
     * queues it. During a drain (sessionState 2), an event not already in the non-empty list is
     * queued behind it. Otherwise the object is filtered and its thumbnail downloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PropertyEvent event) {
        Timber.d("ObjectAddedEvent: %s", event.object.getFileName());

        if (CRApplication.ready) {
            FocalLengthTask focalLengthTask = new FocalLengthTask(event.object);
            focalLengthTask.message = ("Getting focal length...");
            focalLengthTask.execute(new Void[0]);
            CRApplication.ready = false;
            return;
        }

        if (hdrCapturing || sessionState == 0) {
            Timber.d("Add %s to pending objects (0x%X)", event.object.getFileName(), event.object.objectId);
            synchronized (pendingLock) {
                pendingObjects.add(event);
            }
            return;
        }

        synchronized (pendingLock) {
            // Example: during a drain, the head event re-posted by downloadPendingObjects is
            // contained, so it falls through to download; a new camera event is not, so it is
            // appended. With sessionState 1 (session loading), this block queues nothing.
            if (pendingObjects.size() > 0 && !pendingObjects.contains(event)) {
                if (sessionState == 2) {
                    Timber.d("Add %s to pending objects 2 (0x%X)", event.object.getFileName(), event.object.objectId);
                    pendingObjects.add(event);
                    return;
                }
            }
        }

        boolean download = false;

        // Unless forceDownload is set, the thumbnail is skipped in four cases: the object has zero
        // size; a RAW object arrives while the camera's format setting includes JPG; a JPG arrives
        // while the format setting reports RAW; or the file name equals the last one handled. For
        // example, two events for the same name in a row download once.
        if (!event.forceDownload) {
            if (event.object != null) {
                try {
                    if (event.object.getInfo().objectCompressedSize == 0) {
                        Timber.d("skip download, zero size");
                    } else {
                        PtpLibrary ptp = PtpLibrary.INSTANCE;
                        short format = event.object.getObjectFormat();

                        if (ptp.PtpGenericInterface_IsRawFormat(format) > 0 && (ptp.PtpGenericInterface_IsImageFormatRawPlusJpg() > 0 || ptp.PtpGenericInterface_IsImageFormatJpg() > 0)) {
                            Timber.d("Skip RAW thumbnail download");
                        } else if (ptp.PtpGenericInterface_IsJpgFormat(format) > 0 && ptp.PtpGenericInterface_IsImageFormatRaw() > 0) {
                            Timber.d("Skip JPG thumbnail download");
                        } else if (CameraUtils.lastStatus == null || !CameraUtils.lastStatus.equalsIgnoreCase(event.object.getFileName())) {
                            CameraUtils.lastStatus = event.object.getFileName();
                            download = true;
                        } else {
                            Timber.d("Skip thumbnail download");
                        }
                    }
                } catch (Exception ex) {
                    Timber.e(ex.getLocalizedMessage());
                }
            }

            if (!download) {
                Timber.d("Skip thumbnail download");
                return;
            }
        }

        boolean autoShow;
        boolean showImageLocal = event.showImage;
        // With useAutoView, the new thumbnail is shown automatically when the auto view preference
        // is "On" and the object is not a movie. Otherwise the event's own showImage flag decides.
        if (event.useAutoView) {
            autoShow = CameraPrefs.getAutoView().equalsIgnoreCase("On") && (!event.object.isMovie());
        } else {
            autoShow = showImageLocal;
        }

        ThumbnailDownloadTask thumbnailDownloadTask = new ThumbnailDownloadTask(thumbnailAdapter, thumbnailStrip, event.object, autoShow);
        if (!CameraPrefs.getAutoView().equalsIgnoreCase("ON")) {
            thumbnailDownloadTask.message = String.format("Downloading %s thumbnail...", event.object.getFileName());
        } else {
            thumbnailDownloadTask.showProgress = false;
        }

        thumbnailDownloadTask.execute(new Void[0]);
    }

    /**
     * Uses the background thread mode. When the event is posted from a non-main thread, EventBus
     * calls this directly on that thread, so the lists are cleared before LoadSessionTask posts
     * the session objects.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(ClearSessionEvent event) {
        clearSession();
    }

    /**
     * Follows the camera's own current image when auto view is "Camera". If the object already has
     * a thumbnail, that thumbnail is tapped, after scrolling to it when its holder is not bound.
     * If not, its info is fetched on a background thread and a fresh PropertyEvent is posted when
     * the fetch returns PTP OK.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final EventHolderX event) {
        if (CameraPrefs.getAutoView().equalsIgnoreCase("Camera") && (currentObject == null || !currentObject.equals(event.object))) {
            ThumbnailAdapter adapter = thumbnailAdapter;
            PtpObject target = event.object;
            // Linear search for the object by equals; selectedIndex ends as -1 when the list is
            // null or holds no match.
            int selectedIndex = 0;
            while (true) {
                List<Pair<PtpObject, Bitmap>> items = adapter.items;
                if (items == null || selectedIndex >= items.size()) {
                    selectedIndex = -1;
                    break;
                }
                if (target.equals(adapter.items.get(selectedIndex).first)) {
                    break;
                }
                selectedIndex++;
            }

            if (selectedIndex >= 0) {
                thumbnailAdapter.deselectAll(thumbnailStrip);
                final ThumbnailAdapter.ThumbnailHolder holder = (ThumbnailAdapter.ThumbnailHolder) thumbnailStrip.findViewHolderForAdapterPosition(selectedIndex);
                if (holder == null) {
                    final int position = selectedIndex;
                    thumbnailStrip.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            ThumbnailAdapter.ThumbnailHolder thumbnailHolder = (ThumbnailAdapter.ThumbnailHolder) CameraFragment.this.thumbnailStrip.findViewHolderForAdapterPosition(position);
                            if (thumbnailHolder != null) {
                                thumbnailHolder.fireSingleTap();

                                // Only this listener is removed, and only once the holder is
                                // bound, so later scroll events keep trying until the tap fires.
                                CameraFragment.this.thumbnailStrip.removeOnScrollListener(this);
                            }
                        }
                    });

                    thumbnailStrip.scrollToPosition(position);
                    return;
                }
                holder.fireSingleTap();
                return;
            }

            (new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ObjectInfo2.ByReference objectInfo = new ObjectInfo2.ByReference();
                        objectInfo.objectId = event.object.objectId;
                        if (CameraUtils.getObjectInfo(objectInfo) == 8193) {
                            EventBus.getDefault().post(new PropertyEvent(new PtpObject(objectInfo), true, true));
                        }
                    } catch (Exception ignored) {
                    }
                }
            })).start();
        }
    }

    /**
     * Result of LiveViewToggleTask. True means live view is on, so the selection and current image
     * are cleared; false lets a movie start that was waiting for live view to end go ahead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolderJ event) {
        if (event.flag) {
            thumbnailAdapter.deselectAll(thumbnailStrip);
            setCurrentImage(null, null);
        } else {
            if (startMovieModePending)
                toggleMovieMode(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToggleLiveViewEvent event) {
        toggleLiveView(event.enable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ToggleMovieModeEvent event) {
        toggleMovieMode(event.enable);
    }

    /**
     * Result of MovieModeTask, handled like BooleanHolderJ: true clears the selection, false
     * resumes a pending live view start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolderO event) {
        if (event.flag) {
            thumbnailAdapter.deselectAll(thumbnailStrip);
            setCurrentImage(null, null);
        } else {
            if (startLiveViewPending)
                toggleLiveView(true);
        }
    }

    /**
     * Sends the autofocus choice from the event to the camera through FocusModeTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CaptureAfEvent event) {
        final boolean autofocus = event.autofocus;
        Timber.i("setCaptureAf: %b", autofocus);
        FocusModeTask focusModeTask = new FocusModeTask(autofocus);
        focusModeTask.message = ("Toggling Focus...");
        focusModeTask.execute(new Void[0]);
    }

    /**
     * Sticky subscription, so the most recent sticky event of this type is also delivered on
     * registration. The library converts the property value to a percentage, which is drawn as a
     * 120 x 120 icon.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final SdCardHolder sdCardHolder) {
        byte percentage = PtpLibrary.INSTANCE.PtpGenericInterface_BatteryPercentage(sdCardHolder.property.intValue);
        Timber.d("Battery percentage = %d", percentage);

        Bitmap bitmap = IconRenderer2.renderScaledIcon(new PointF(120.0F, 120.0F), percentage, false);
        batteryImage.setImageBitmap(bitmap);
    }

    /**
     * Shot counts are hidden entirely for one vendor. Below 5 the label turns red (4 is red, 5 is
     * white). A count of 0 schedules an error one second later on a timer thread, once, until a
     * nonzero count re-arms it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(final AvailableShotsHolder availableShotsHolder) {
        try {
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0) {
                shotsText.setVisibility(View.GONE);
                return;
            }
            String formattedShots = Integer.toString(availableShotsHolder.availableShots);
            Timber.d("Update shots label: %s", formattedShots);
            shotsText.setText("Shots: " + formattedShots);
            if (availableShotsHolder.availableShots < 5) {
                shotsText.setTextColor(Color.RED);
            } else {
                shotsText.setTextColor(Color.WHITE);
            }

            if (availableShotsHolder.availableShots == 0) {
                if (!zeroShotsWarningShown) {
                    Timer aTimer = new Timer();
                    TimerTask task = new TimerTask() {
                        @Override
                        public void run() {
                            CameraUtils.showErrorMessage("The camera's SD card may be full or missing.");
                        }
                    };

                    aTimer.schedule(task, 1000L);
                    zeroShotsWarningShown = true;
                }
            } else {
                zeroShotsWarningShown = false;
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ProgressIconEvent progressIconEvent) {
        new PointF(120.0F, 120.0F);
        throw null;
    }

    /**
     * True reports a card as inserted; false asks for fresh card information through
     * SdCardInfoTask.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final BooleanResult booleanResult) {
        if (booleanResult.value) {
            CameraUtils.showMessage("SD Card inserted into the ShutterLink");
        } else {
            Timber.i("Update ShutterLink SD Card info");
            SdCardInfoTask sdCardInfoTask = new SdCardInfoTask();
            sdCardInfoTask.execute(new Void[0]);
        }
    }

    /**
     * A zero card size dims the icon, clears the text and, for two vendors, shows the missing-card
     * error once. Otherwise, free space at or below 500,000,000 bytes is shown in red, and the
     * text uses decimal units. For example, 2,500,000,000 bytes shows "2.5 GB" and 800,000,000
     * shows "800 MB"; exactly 1,000,000,000 gives 1.0, which is not above 1, so it shows "1000
     * MB".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LongPair pair) {
        if (pair.cardSize == 0L) {
            sdCardImage.setAlpha(.5f);
            sdCardShotsText.setText("");
            if (!sdCardWarningShown) {
                PtpLibrary ptp = PtpLibrary.INSTANCE;
                if (ptp.PtpGenericInterface_IsSony() > 0 || ptp.PtpGenericInterface_IsFuji() > 0) {
                    CameraUtils.showErrorMessage("Unable to determine ShutterLink SD card status! An SD card is required to capture images.");
                    sdCardWarningShown = true;
                }
            }
        } else {
            sdCardWarningShown = false;
            sdCardImage.setAlpha(1f);
            if (pair.freeSpace <= 500000000L) {
                sdCardShotsText.setTextColor(Color.RED);
            } else {
                sdCardShotsText.setTextColor(Color.WHITE);
            }

            long freeSpace = pair.freeSpace;
            float gigBytes = freeSpace / 1E09F;
            if (gigBytes > 1.0F) {
                sdCardShotsText.setText(String.format("%.1f GB", Float.valueOf(gigBytes)));
            } else {
                sdCardShotsText.setText(String.format("%d MB", Integer.valueOf((int) (freeSpace / 1E06F))));
            }
        }
    }

    /**
     * Replaces the current tab fragment. The old one is removed in its own transaction, and the
     * new one goes to the tripod container, to the small focus container on phones, or to the
     * bottom-left container.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FragmentWrapper result) {
        Fragment fragment = result.fragment;
        Fragment oldFragment = tabFragment;
        if (oldFragment != null) {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.remove(oldFragment);
            fragmentTransaction.commit();
            tabFragment = null;
        }

        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (fragment instanceof TripodTabFragment) {
            fragmentTransaction.add(R.id.tabLayoutTripod, fragment);
        } else if (fragment instanceof FocusStackFragment && !CameraUtils.isTablet()) {
            fragmentTransaction.add(R.id.tabLayoutFocusSmall, fragment);
        } else {
            fragmentTransaction.add(R.id.tabLayoutBottomLeft, fragment);
        }
        fragmentTransaction.commit();

        tabFragment = fragment;
    }

    /**
     * Removes the given fragment and clears tabFragment, even when the given fragment is not the
     * one stored there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FragmentHolder result) {
        Fragment fragment = result.fragment;
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(fragment);
        fragmentTransaction.commit();

        tabFragment = null;
    }

    /**
     * The first capture feedback event opens a TimerFeedbackDialogFragment with the shot counts.
     * Later events update the existing dialog until AutomateCancelled dismisses it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CaptureFeedback event) {
        TimerFeedbackDialogFragment dialog = timerFeedbackDialog;
        if (dialog == null) {
            TimerFeedbackDialogFragment newDialog = new TimerFeedbackDialogFragment();
            timerFeedbackDialog = newDialog;
            short shotsTakenFeedback = event.shotsTakenFeedback;
            short numShots = event.numShots;
            FragmentManager fragmentManager = getChildFragmentManager();
            Timber.d("Show timer feedback dialog: %d of %d", (int) shotsTakenFeedback, (int) numShots);
            newDialog.currentShot = shotsTakenFeedback;
            newDialog.totalShots = numShots;
            newDialog.show(fragmentManager, "FocusStackFeedbackDlg");
        } else {
            short shotsTakenFeedback = event.shotsTakenFeedback;
            short numShots = event.numShots;
            dialog.currentShot = shotsTakenFeedback;
            dialog.totalShots = numShots;
            dialog.updateCounter();
        }
    }

    /**
     * No dialog is opened for an event that is already complete (shots taken equal to the total),
     * so a sequence reported in one event shows nothing. Otherwise the first event opens the
     * dialog and later ones update it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HdrBracket event) {
        Timber.d("HdrCaptureStruct event %d of %d", event.hdrShotsTakenFeedback, event.hdrNumShots);
        FocusStackDialog dialog = focusStackFeedbackDialog;
        if (dialog == null) {
            if (event.hdrShotsTakenFeedback == event.hdrNumShots)
                return;

            FocusStackFeedbackFragment newDialog = new FocusStackFeedbackFragment();
            focusStackFeedbackDialog = newDialog;
            short hdrShotsTakenFeedback = event.hdrShotsTakenFeedback;
            short hdrNumShots = event.hdrNumShots;
            FragmentManager fragmentManager = getChildFragmentManager();
            Timber.d("Show focus stack feedback dialog: %d of %d", (int) hdrShotsTakenFeedback, (int) hdrNumShots);
            newDialog.completedShots = hdrShotsTakenFeedback;
            newDialog.totalShots = hdrNumShots;
            newDialog.show(fragmentManager, "HdrFeedbackDialog");
        } else {
            dialog.setProgress(event.hdrShotsTakenFeedback, event.hdrNumShots);
        }
    }

    /**
     * End of an automated sequence: clears the busy flag, dismisses both feedback dialogs and
     * drains the objects that arrived during the sequence.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AutomateCancelled event) {
        Timber.d("HdrCaptureStruct complete");

        hdrCapturing = false;

        if (timerFeedbackDialog != null) {
            Timber.d("Dismiss mTimerFeedbackDialog");
            timerFeedbackDialog.dismiss();
            timerFeedbackDialog = null;
        }

        if (focusStackFeedbackDialog != null) {
            Timber.d("Dismiss mHdrFeedbackDialog");
            focusStackFeedbackDialog.dismiss();
            focusStackFeedbackDialog = null;
        }

        // download any pending objects
        downloadPendingObjects();
    }

    /**
     * Marks a capture sequence as running, so object events are queued until the sequence ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SequenceStartedEvent sequenceStartedEvent) {
        hdrCapturing = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SequenceEndedEvent sequenceEndedEvent) {
        hdrCapturing = false;
        downloadPendingObjects();
    }

    /**
     * Starts or stops movie recording while holding the live view lock. On PTP OK the mode moves
     * between 3 and 4 and a RecordingStateEvent is posted; otherwise the error code is shown.
     */
    public static class MovieRecordingTask extends MessageTask {
        public final boolean start;

        public MovieRecordingTask(boolean start) {
            this.start = start;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // The same lock is taken around the commands of the live view, zoom, focus and movie
            // tasks in this file, so those commands do not overlap one another.
            CameraUtils.acquireLiveViewLock();

            short result = start ? PtpLibrary.INSTANCE.PtpGenericInterface_StartRecordMovie()
                    : PtpLibrary.INSTANCE.PtpGenericInterface_StopRecordMovie();

            CameraUtils.liveViewLock.release();
            return new Pair<>(result, null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;
            hideProgress();
            if (result.first == 8193) {
                if (start) {
                    CRApplication.instance.mode = 4;
                    EventBus.getDefault().post(new RecordingStateEvent(3));
                } else {
                    CRApplication.instance.mode = 3;
                    EventBus.getDefault().post(new RecordingStateEvent(2));
                }
            } else if (start) {
                Timber.e("Failed to start movie recording 0x%X", result.first);
                CameraUtils.showResponseError("", "Failed to start movie recording", (Short) result.first);
            } else {
                Timber.e("Failed to stop movie recording 0x%X", result.first);
                CameraUtils.showResponseError("", "Failed to stop movie recording", (Short) result.first);
            }
        }
    }

    /**
     * Sets the live view zoom level, moving the zoom frame to the tap point first when the level
     * is 100. A failed position command returns before the zoom is changed.
     */
    public static class ZoomLevelTask extends MessageTask {
        public final int zoomLevel;
        public final PointF point;

        public ZoomLevelTask(int zoomLevel, PointF point) {
            this.zoomLevel = zoomLevel;
            this.point = point;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // Unlike the other tasks, this one releases the lock in onPostExecute on every path,
            // so the lock stays held until the main thread has handled the result.
            CameraUtils.acquireLiveViewLock();

            if (zoomLevel == 100) {
                PtpLibrary ptp = PtpLibrary.INSTANCE;
                short result2 = ptp.PtpGenericInterface_SetLiveViewPosition(point.x, point.y);
                if (result2 != 8193) {
                    Timber.e("Set live view position failed: %d", result2);
                    CameraUtils.showResponseError("", "Failed to set live view position", result2);
                    return new Pair<>(result2, null);
                }
            }

            short result3 = PtpLibrary.INSTANCE.PtpGenericInterface_SetLiveViewZoomLevel(zoomLevel);
            if (result3 != 8193) {
                Timber.e("Failed to set magnification: %d", result3);
                CameraUtils.showResponseError("", "Failed to set live view zoom level", result3);
            }

            return new Pair<>(result3, null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;

            CameraUtils.liveViewLock.release();

            hideProgress();

            // On success, for one vendor, a ZoomWaitRunnable is started on a new thread with this
            // task.
            if (result.first == 8193 && PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0) {
                (new Thread(new ZoomWaitRunnable(this))).start();
            }
        }
    }

    /**
     * Sends StopFocus under the live view lock and clears focusActive whatever the result;
     * failures are shown.
     */
    public static class StopFocusTask extends MessageTask {

        @Override
        public Object doInBackground(Object[] objects) {
            CameraUtils.acquireLiveViewLock();
            short result = PtpLibrary.INSTANCE.PtpGenericInterface_StopFocus();
            focusActive = false;
            CameraUtils.liveViewLock.release();
            return new Pair<>(result, null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;
            hideProgress();
            if (result.first != 8193) {
                Timber.e("Live view stop focus failed: %d", result.first);
                CameraUtils.showResponseError("", "Stop focus failed", (Short) result.first);
            }
        }
    }

    /**
     * Focuses at a tapped point. A focus still active from an earlier tap is stopped first. When
     * live view is zoomed, the point, given relative to the zoomed view, is converted to a
     * position on the whole frame before SetLiveViewPosition and Focus are sent.
     */
    public static class TouchFocusTask extends MessageTask {
        public final PointF point;

        public TouchFocusTask(PointF point) {
            this.point = point;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            Timber.d("starting focus stuff at position: %f, %f", point.x, point.y);

            CameraUtils.acquireLiveViewLock();

            if (focusActive) {
                short stopFocusResult = PtpLibrary.INSTANCE.PtpGenericInterface_StopFocus();
                if (stopFocusResult != 8193) {
                    Timber.e("Failed to stop focus: 0x%X", stopFocusResult);
                    CameraUtils.liveViewLock.release();
                    return new Pair<>(stopFocusResult, null);
                }
                focusActive = false;
            }

            PtpLibrary ptp = PtpLibrary.INSTANCE;

            if (ptp.PtpGenericInterface_GetLiveViewZoomLevel((byte) 1) != 0) {
                if (ptp.PtpGenericInterface_IsNikon() > 0) {
                    // The visible area is a rectangle of display size centred on the display
                    // centre; the point is placed in it and divided by the whole frame. Example:
                    // whole 6000 x 4000, centre (3000, 2000) and display 1000 x 600 give left 2500
                    // and top 1700, so a tap at (0, 0) becomes (2500/6000, 1700/4000) = (0.417,
                    // 0.425).
                    ViewfinderStatus viewfinderStatus = ptp.PtpNikonInterface_GetLastLiveViewInfo();

                    RectF selectedRect = new RectF(viewfinderStatus.displayCenterX - viewfinderStatus.displayWidth * 0.5f, viewfinderStatus.displayCenterY - viewfinderStatus.displayHeight * 0.5f,
                            viewfinderStatus.displayCenterX + viewfinderStatus.displayWidth * 0.5f, viewfinderStatus.displayCenterY + viewfinderStatus.displayHeight * 0.5f);
                    point.x = (selectedRect.left + selectedRect.width() * point.x) / viewfinderStatus.wholeWidth;
                    point.y = (selectedRect.top + selectedRect.height() * point.y) / viewfinderStatus.wholeHeight;
                } else if (ptp.PtpGenericInterface_IsCanon() > 0) {
                    RectF selectedRect;
                    LiveViewInfo currentInfo = ptp.PtpEosInterface_GetLastLiveViewInfo();

                    // The visible rectangle depends on zoomAmount. At 10 it spans from origin plus
                    // 0.75 to origin plus 1.25 display sizes; at 5 from origin to origin plus one
                    // display size; otherwise the whole display from 0. Example at 5: origin
                    // (1000, 800), display 1000 x 600 and total 6000 x 4000 turn a centre tap into
                    // (1500/6000, 1100/4000) = (0.25, 0.275).
                    if (currentInfo.zoomAmount == 10) {
                        selectedRect = new RectF(currentInfo.selectedOriginX + 0.75f * currentInfo.displayWidth, currentInfo.selectedOriginY + 0.75f * currentInfo.displayHeight,
                                currentInfo.selectedOriginX + 1.25f * currentInfo.displayWidth, currentInfo.selectedOriginY + 1.25f * currentInfo.displayHeight);
                    } else if (currentInfo.zoomAmount == 5) {
                        selectedRect = new RectF(currentInfo.selectedOriginX, currentInfo.selectedOriginY,
                                currentInfo.selectedOriginX + currentInfo.displayWidth, currentInfo.selectedOriginY + currentInfo.displayHeight);
                    } else {
                        selectedRect = new RectF(0, 0, currentInfo.displayWidth, currentInfo.displayHeight);
                    }
                    point.x = (selectedRect.left + selectedRect.width() * point.x) / currentInfo.totalWidth;
                    point.y = (selectedRect.top + selectedRect.height() * point.y) / currentInfo.totalHeight;
                }
            }

            short result2 = ptp.PtpGenericInterface_SetLiveViewPosition(point.x, point.y);
            if (result2 != 8193) {
                Timber.e("Set live view position failed: %d", result2);
                CameraUtils.showResponseError("", "Failed to set live view position.", result2);
                CameraUtils.liveViewLock.release();
                return new Pair<>(result2, null);
            }

            short focusResult = ptp.PtpGenericInterface_Focus();
            CameraUtils.liveViewLock.release();
            return new Pair<>(focusResult, null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;
            hideProgress();
            // On success, cameras outside one vendor check are marked focusActive, and a
            // StopFocusRunnable is posted to run 3 seconds later. FocusCompletedEvent is posted
            // for every camera.
            if (result.first == 8193) {
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() == 0) {
                    focusActive = true;
                    new Handler().postDelayed(new StopFocusRunnable(this), 3000L);
                }

                EventBus.getDefault().post(new FocusCompletedEvent());
            } else {
                Timber.e("Live view focus failed: %d", result.first);
                CameraUtils.showResponseError("", "Live view focus failed", (Short) result.first);
            }
        }
    }

    /**
     * Enters or leaves movie mode. On entry, a busy reply is treated as success when a live view
     * frame can then be read; leaving first joins the live view loop. The result sets the mode (3
     * on entry, 1 on exit), starts or stops the loop, and posts BooleanHolderO.
     */
    public static class MovieModeTask extends MessageTask {
        public final boolean start;

        public MovieModeTask(boolean start) {
            this.start = start;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            short result2 = 8193;

            if (start) {
                if (standardFocus) {
                    PtpLibrary.INSTANCE.PtpGenericInterface_SetStandardLiveViewFocus();
                    standardFocus = false;
                }

                CameraUtils.acquireLiveViewLock();

                PtpLibrary ptp = PtpLibrary.INSTANCE;
                short startResult = ptp.PtpGenericInterface_StartMovieMode();

                // Example: StartMovieMode returns 8217 (busy) and the frame read returns 8193, so
                // result2 stays 8193 and entry counts as done. If the frame read fails, the busy
                // code is returned as the failure.
                if (startResult == 8217) {
                    DataBuffer dataBuffer = new DataBuffer();
                    IntBuffer imageSize = IntBuffer.allocate(1);
                    short imageResult;
                    if (ptp.PtpGenericInterface_IsFuji() > 0) {
                        byte shareFlags = 0;
                        if (CameraPrefs.isSharingEnabled() && CameraPrefs.isShareLiveView()) {
                            // The share flag byte is nonzero only when both sharing preferences
                            // are on, and 0 otherwise.
                            shareFlags = -95;
                        }
                        imageResult = ptp.Comms_GetLiveViewBuffer(dataBuffer, imageSize, shareFlags);
                    } else {
                        imageResult = ptp.PtpGenericInterface_GetLiveViewImage(dataBuffer, imageSize);
                    }
                    if (imageResult != 8193) {
                        result2 = startResult;
                    }
                } else {
                    result2 = startResult;
                }
            } else {
                // The loop thread is joined before the lock is taken, so it has ended before
                // StopMovieMode is sent.
                CameraFragment.stopLiveView();

                CameraUtils.acquireLiveViewLock();

                result2 = PtpLibrary.INSTANCE.PtpGenericInterface_StopMovieMode();
            }

            CameraUtils.liveViewLock.release();
            return new Pair<>(result2, null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;

            hideProgress();

            if (result.first == 8193) {
                if (start) {
                    CRApplication.instance.mode = 3;
                    CameraFragment.startLiveView();
                } else {
                    CRApplication.instance.mode = 1;
                    CameraFragment.stopLiveView();
                }
                EventBus.getDefault().post(new BooleanHolderO(start));
            } else {
                // On failure, the opposite of the request is posted. For example, a failed stop
                // posts true, which clears the selection in the handler.
                EventBus.getDefault().post(new BooleanHolderO(!start));
            }
            // -24572 is the mirror up failure, 20499 the capture mode property
            if (result.first == -24572) {
                CameraProperty capturePropertyModeProperty = CameraProperty.getSingleProperty(20499);
                if (capturePropertyModeProperty != null && capturePropertyModeProperty.intValue == 32786) {
                    Timber.e("Failed to start live view - mirror up");
                    CameraUtils.showErrorMessage("Cannot start movie modeview with capture mode set to mirror up.");
                }
            } else if (result.first != 8193) {
                Timber.e("Failed to start movie mode 0x%X", result.first);
                CameraUtils.showResponseError("", "Start movie mode command failed.", (Short) result.first);
            }
        }
    }

    /**
     * Sets the focus mode, with autofocus mapped to 0 and manual to 1. A sticky FocusState is
     * posted whatever the result, so subscribers refresh even after a failure.
     */
    public static class FocusModeTask extends MessageTask {
        public final boolean autoFocus;

        public FocusModeTask(boolean autoFocus) {
            this.autoFocus = autoFocus;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            int focusMode = !autoFocus ? 1 : 0;
            return new Pair<>(PtpLibrary.INSTANCE.PtpGenericInterface_SetFocusMode(focusMode), null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;
            hideProgress();
            if (result.first != 8193) {
                Timber.e("Failed to set focus mode: 0x%X", result.first);
                CameraUtils.showResponseError("", "Failed to set focus mode:", (Short) result.first);
            }
            EventBus.getDefault().postSticky(new FocusState());
        }
    }

    /**
     * Same flow as MovieModeTask, but with ToggleLiveView(1) and ToggleLiveView(0); it sets mode 2
     * on entry and 1 on exit and posts BooleanHolderJ.
     */
    public static class LiveViewToggleTask extends MessageTask {
        public final boolean start;

        public LiveViewToggleTask(boolean start) {
            this.start = start;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            short result2 = 8193;

            if (start) {
                if (standardFocus) {
                    PtpLibrary.INSTANCE.PtpGenericInterface_SetStandardLiveViewFocus();
                    standardFocus = false;
                }

                CameraUtils.acquireLiveViewLock();

                PtpLibrary ptp = PtpLibrary.INSTANCE;
                short startResult = ptp.PtpGenericInterface_ToggleLiveView(1);
                // Same busy fallback as MovieModeTask: a readable frame after a busy reply counts
                // as a successful start.
                if (startResult == 8217) {
                    DataBuffer dataBuffer = new DataBuffer();
                    IntBuffer imageSize = IntBuffer.allocate(1);
                    short imageResult;
                    if (ptp.PtpGenericInterface_IsFuji() > 0) {
                        byte shareFlags = 0;
                        if (CameraPrefs.isSharingEnabled() && CameraPrefs.isShareLiveView()) {
                            shareFlags = -95;
                        }
                        imageResult = ptp.Comms_GetLiveViewBuffer(dataBuffer, imageSize, shareFlags);
                    } else {
                        imageResult = ptp.PtpGenericInterface_GetLiveViewImage(dataBuffer, imageSize);
                    }
                    if (imageResult != 8193) {
                        result2 = startResult;
                    }
                } else {
                    result2 = startResult;
                }
            } else {
                CameraFragment.stopLiveView();

                CameraUtils.acquireLiveViewLock();

                result2 = PtpLibrary.INSTANCE.PtpGenericInterface_ToggleLiveView(0);
            }

            CameraUtils.liveViewLock.release();

            return new Pair<>(result2, null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;

            hideProgress();

            if (result.first == 8193) {
                if (start) {
                    CRApplication.instance.mode = 2;
                    CameraFragment.startLiveView();
                } else {
                    CRApplication.instance.mode = 1;
                    CameraFragment.stopLiveView();
                }
                EventBus.getDefault().post(new BooleanHolderJ(start));
            } else {
                EventBus.getDefault().post(new BooleanHolderJ(!start));
            }
            if (result.first == -24572) {
                CameraProperty prop = CameraProperty.getSingleProperty(20499);
                if (prop != null && prop.intValue == 32786) {
                    Timber.e("Failed to start live view - mirror up");
                    CameraUtils.showErrorMessage("Cannot start live view with capture mode set to mirror up.");
                }
            } else if (result.first != 8193) {
                Timber.e("Failed to start live view 0x%X", result.first);
                CameraUtils.showResponseError("", "Start live view command failed.", (Short) result.first);
            }
        }
    }

    /**
     * Restores a saved session. It sets sessionState to 1 and reads sessionIds.bin as names for
     * the two vendors checked and as ids otherwise. Only objects still present are kept, and a
     * PropertyEvent is posted for each, which downloads its thumbnail because state 1 is not
     * queued. onPostExecute drains pending objects whatever the result.
     */
    public static class LoadSessionTask extends MessageTask {
        public WeakReference<CameraFragment> fragmentRef;

        public LoadSessionTask(CameraFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public Object doInBackground(Object[] objects) {
            sessionState = 1;

            try {
                File file = new File(CRApplication.instance.getCacheDir() + "/sessionIds.bin");

                FileInputStream _fis = new FileInputStream(file);
                ObjectInputStream _ois = new ObjectInputStream(_fis);
                PtpLibrary ptp = PtpLibrary.INSTANCE;
                if (ptp.PtpGenericInterface_IsSony() > 0 || ptp.PtpGenericInterface_IsFuji() > 0) {
                    // The file must hold the list type this branch expects; the type is chosen
                    // here by vendor, while saveSessionIds chooses by which list is non-empty.
                    ArrayList<String> foundSessionObjects = (ArrayList<String>) _ois.readObject();

                    ArrayList<String> sdFiles = CameraUtils.getSdCardFilenames();

                    // Posted after the file has been read, because clearSession deletes it;
                    // ThumbnailDownloadTask then rebuilds the lists and the file as thumbnails
                    // arrive.
                    EventBus.getDefault().post(new ClearSessionEvent());

                    for (String name : foundSessionObjects) {
                        if (sdFiles.contains(name)) {
                            ObjectInfo2 oi = new ObjectInfo2();
                            // Id -1 marks a lookup by file name; the UTF-8 bytes of the name are
                            // copied into the fixed name field along with their length.
                            oi.objectId = -1;
                            byte[] filename = name.getBytes(Charset.forName("UTF-8"));
                            System.arraycopy(filename, 0, oi.fileName, 0, filename.length);
                            oi.fileNameLength = (short) filename.length;
                            ObjectInfo2.ByReference objectInfo = new ObjectInfo2.ByReference();
                            PtpLibrary cachePtp = PtpLibrary.INSTANCE;
                            // When the cache knows the name, the cached info is reused; otherwise
                            // a name-only object is added to the cache and posted with a different
                            // last flag.
                            if (cachePtp.PtpCache_GetObjectInfo(oi, objectInfo) > 0) {
                                EventBus.getDefault().post(new PropertyEvent(new PtpObject(objectInfo), false, false));
                                continue;
                            }
                            PtpObject object = new PtpObject(-1, name);
                            synchronized (RatingsEventHub.INSTANCE.lock) {
                            }
                            cachePtp.PtpCache_AddObjectInfoToCache(object.getInfo());
                            EventBus.getDefault().post(new PropertyEvent(object, false, true));
                        }
                    }
                } else {
                    ArrayList<Integer> foundSessionObjects = (ArrayList<Integer>) _ois.readObject();

                    DataBuffer objectHandles = new DataBuffer();
                    IntBuffer numHandles = IntBuffer.allocate(1);
                    // A failure to list the camera's handles ends the load with result 0 before
                    // the session lists are touched.
                    if (ptp.PtpGenericInterface_GetObjectHandles2(objectHandles, numHandles) != 8193) {
                        return new Pair<>((short) 0, null);
                    }

                    EventBus.getDefault().post(new ClearSessionEvent());

                    // numHandles gives how many ints to read from the native buffer.
                    int numSessionHandles = numHandles.get();
                    int[] sessionHandles = objectHandles.getValue().getIntArray(0L, numSessionHandles);

                    ArrayList<Integer> handles = new ArrayList<>();

                    // start loading from most recent
                    for (int x = sessionHandles.length - 1; x >= 0; x--) {
                        handles.add(Integer.valueOf(sessionHandles[x]));
                    }

                    // handles serves only as a membership test. Events are posted in the order of
                    // the saved list, and ids missing from the cache are skipped.
                    for (Integer id : foundSessionObjects) {
                        if (handles.contains(id)) {
                            Timber.d("Post ObjectAddedEvent from load session: 0x%X", id);
                            ObjectInfo2 info2 = new ObjectInfo2();
                            info2.objectId = id;
                            ObjectInfo2.ByReference info = new ObjectInfo2.ByReference();
                            if (PtpLibrary.INSTANCE.PtpCache_GetObjectInfo(info2, info) > 0) {
                                EventBus.getDefault().post(new PropertyEvent(new PtpObject(info), false, true));
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return new Pair<>((short) 0, null);
            }
            return new Pair<>((short) 8193, null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;
            hideProgress();
            if (result.first != 8193) {
                CameraUtils.showErrorMessage("Failed to load session.");
            }
            CameraFragment fragment = fragmentRef.get();
            if (fragment != null)
                fragment.downloadPendingObjects();
        }
    }

    /**
     * Sends the auto-transfer flag, the file prefix and the keywords preferences to the card
     * device. After a successful send it reads the card info, and warns when that request fails or
     * reports zero card size or zero free space.
     */
    public static class SdTransferConfigTask extends MessageTask {

        @Override
        public Object doInBackground(Object[] objects) {
            Context applicationContext = CRApplication.instance.getApplicationContext();
            int autoTransferEnabled = PreferenceManager.getDefaultSharedPreferences(applicationContext)
                    .getBoolean(applicationContext.getString(R.string.PREF_SD_CARD_AUTO_TRANSFER), false) ? 1 : 0;

            PtpLibrary ptp = PtpLibrary.INSTANCE;
            String sdPrefix = CameraPrefs.getSdPrefix();
            Context applicationContext2 = CRApplication.instance.getApplicationContext();
            short result = ptp.Comms_SD_SetTransferFlag((byte) autoTransferEnabled, sdPrefix,
                    PreferenceManager.getDefaultSharedPreferences(applicationContext2).getString(applicationContext2.getString(R.string.PREF_SD_KEYWORDS), ""));
            if (result == 8193) {
                LongBuffer freeSpaceBuffer = LongBuffer.allocate(1);
                LongBuffer cardSizeBuffer = LongBuffer.allocate(1);
                if (ptp.Comms_SD_GetInfo(freeSpaceBuffer, cardSizeBuffer) != 8193
                        || cardSizeBuffer.get(0) == 0L || freeSpaceBuffer.get(0) == 0L) {
                    Timber.e("Auto copy to SD card requires an SD card in the ShutterLink.");
                    CameraUtils.showErrorMessage("Auto copy to SD card requires an SD card in the ShutterLink.");
                }
            }

            return new Pair<>(result, null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;
            hideProgress();
            if (result.first != 8193) {
                CameraUtils.showResponseError("", "Failed to configure ShutterLink SD Card.", (Short) result.first);
            }
        }
    }

    /**
     * Inner class, unlike the other tasks, because a successful download records the object in the
     * fragment's session lists and rewrites the session file. The adapter and list view are held
     * weakly, and onPostExecute skips the UI when either is gone.
     */
    public final class ThumbnailDownloadTask extends MessageTask {
        public final WeakReference<ThumbnailAdapter> adapterRef;
        public final WeakReference<CR_RecyclerView> recyclerRef;
        public final PtpObject object;
        public final Boolean autoShow;

        public ThumbnailDownloadTask(ThumbnailAdapter thumbnailAdapter, CR_RecyclerView recyclerView, PtpObject object, boolean autoShow) {
            this.adapterRef = new WeakReference<>(thumbnailAdapter);
            this.recyclerRef = new WeakReference<>(recyclerView);
            this.object = object;
            this.autoShow = autoShow;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            PtpLibrary ptp = PtpLibrary.INSTANCE;

            // For one vendor, the orientation is read separately and stored in the object info
            // before it is cached.
            if (ptp.PtpGenericInterface_IsNikon() > 0) {
                ByteBuffer orientation = ByteBuffer.allocate(1);
                if (ptp.Comms_GetObjectOrientation(object.objectId, orientation) == 8193) {
                    object.getInfo().orientation = orientation.get(0);
                }
            }

            if (ptp.PtpCache_AddObjectInfoToCache(object.getInfo()) == 0)
                Timber.e("Failed to save object info to cache");

            ShortBuffer resultBuffer = ShortBuffer.allocate(1);

            ByteArrayInputStream inputStream = CameraUtils.downloadThumbnail(object.getInfo(), false, resultBuffer);

            short _result = resultBuffer.get(0);
            if (_result == 8193 && inputStream != null) {
                CameraFragment fragment = CameraFragment.this;
                if (object.objectId == -1) {
                    if (fragment.sessionObjectNames == null) {
                        fragment.sessionObjectNames = new ArrayList<>();
                    }
                    fragment.sessionObjectNames.add(object.getFileName());
                } else {
                    if (fragment.sessionObjectIds == null) {
                        fragment.sessionObjectIds = new ArrayList<>();
                    }
                    fragment.sessionObjectIds.add(Integer.valueOf(object.objectId));
                }
                // Each successful thumbnail rewrites the session file and moves the session time
                // forward, so the six-hour restore window counts from the last download.
                fragment.saveSessionIds();
                CameraPrefs.setSessionTimeSeconds(System.currentTimeMillis() / 1000L);
            }

            return new Pair<>(_result, inputStream);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, ByteArrayInputStream> result = (Pair<Short, ByteArrayInputStream>) objects;

            hideProgress();

            ThumbnailAdapter adapter = adapterRef.get();
            RecyclerView recyclerView = recyclerRef.get();
            if (adapter == null || recyclerView == null)
                return;

            ByteArrayInputStream stream = result.second;
            if (result.first != 8193) {
                Timber.e("Failed to download thumbnail: 0x%X", result.first);
                CameraUtils.showResponseError("", "Failed to download thumbnail.", result.first);
            } else if (stream == null) {
                Timber.e("Failed to download thumbnail: null stream");
                CameraUtils.showErrorMessage("Failed to download thumbnail.");
            } else {
                // The new thumbnail is selected only when autoShow is set and full screen is off.
                // In full screen with autoShow, the selection index is moved by hand (for example
                // from 2 to 5, notifying both rows) and the full image download is posted
                // directly.
                boolean select = this.autoShow;
                if (CameraFragment.this.fullScreen)
                    select = false;

                adapter.addThumbnail(BitmapFactory.decodeStream(stream), object, select);
                int position = adapter.getItemCount() - 1;
                recyclerView.scrollToPosition(position);

                if (CameraFragment.this.fullScreen && autoShow) {
                    int fromPosition = adapter.selectedPosition;
                    adapter.selectedPosition = position;
                    adapter.notifyItemChanged(fromPosition);
                    adapter.notifyItemChanged(adapter.selectedPosition);

                    if (object.isMovie()) {
                        CameraUtils.showWarning(null, "Cannot view videos.");
                    } else {
                        EventBus.getDefault().post(new DownloadImageEvent(object));
                    }
                }
            }
        }
    }

    /**
     * Reads the first 100,000 bytes of the object, then deletes the object from the camera. It
     * parses EXIF data from that chunk and passes the parsed FocalLength, or ImageDescription when
     * FocalLength is absent, to CRApplication.setSelectedIndex.
     */
    public static class FocalLengthTask extends MessageTask {
        public final PtpObject object;

        public FocalLengthTask(PtpObject object) {
            this.object = object;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            IntBuffer bytesReturned = IntBuffer.allocate(1);
            DataBuffer dataBuffer = new DataBuffer();
            short result = PtpLibrary.INSTANCE.Comms_GetPartialObject(object.getInfo(), 0, 100000, dataBuffer, bytesReturned, (byte) 0);
            Pair<Short, Object> pair;
            if (result != 8193) {
                Timber.e("Failed to download image chunk for lens focal length: 0x%X", result);
                CameraUtils.showResponseError("", "Failed to download image to determine lens focal length.", result);
                pair = new Pair<>(result, null);
            } else {
                int numBytes = bytesReturned.get(0);
                // A successful call that returned no bytes is reported like a failure with result
                // 0, and the object is not deleted.
                if (numBytes == 0) {
                    Timber.e("Failed to download image chunk for lens focal length: 0x%X", result);
                    CameraUtils.showResponseError("", "Failed to download image to determine lens focal length.", result);
                    pair = new Pair<>((short) 0, null);
                } else {
                    CameraUtils.deleteObject(object);
                    try {
                        ByteArrayInputStream stream = new ByteArrayInputStream(dataBuffer.getValue().getByteArray(0L, numBytes));
                        short format = object.getObjectFormat();
                        ExifInterface exif;
                        try {
                            // Objects with this format code are parsed with RawExifInterface, all
                            // others with ExifInterface.
                            if (format == -20216) {
                                exif = new RawExifInterface(stream);
                            } else {
                                exif = new ExifInterface(stream);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            exif = null;
                        }
                        String focalLength = exif.getAttribute("FocalLength");
                        CRApplication.setSelectedIndex(CameraUtils.parseIntValue(focalLength == null ? exif.getAttribute("ImageDescription") : focalLength));
                    } catch (NullPointerException ex) {
                        ex.printStackTrace();
                    }
                    // Once bytes have arrived, the result is 8193 whatever the EXIF parsing
                    // produced.
                    pair = new Pair<>((short) 8193, null);
                }
            }
            return pair;
        }

        @Override
        public void onPostExecute(Object objects) {
            hideProgress();
        }
    }

    /**
     * Downloads the full image to a local file and posts its path as a StringEventResult for the
     * viewer.
     */
    public static class ImageDownloadTask extends MessageTask {
        public final PtpObject object;

        public ImageDownloadTask(PtpObject object) {
            this.object = object;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            ShortBuffer result = ShortBuffer.allocate(1);
            String fn;
            short code;

            // Retries every second for as long as the camera answers busy (8217); for example, two
            // busy replies followed by OK finish after about 2 seconds of sleeping. Any other code
            // ends the loop.
            do {
                fn = CameraUtils.downloadImage(object.getInfo(), false, result);
                code = result.get(0);
                if (code == 8217) {
                    Timber.w("Camera busy for image download. Sleep and try again.");
                    SystemClock.sleep(1000L);
                }
            } while (code == 8217);

            return new Pair<>(code, fn);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;

            hideProgress();

            String fn = (String) result.second;

            // A successful result with a null or empty file name is reported as a failure.
            if (result.first != 8193) {
                CameraUtils.showResponseError("", "Failed to download image.", (Short) result.first);
            } else if (fn != null && !fn.isEmpty()) {
                EventBus.getDefault().post(new StringEventResult(fn, object));
            } else {
                CameraUtils.showErrorMessage("Failed to download image.");
            }
        }
    }

    /**
     * Saves a movie in chunks to a folder under the public Pictures directory, with a cancellable
     * progress dialog. It extends AsyncTask directly and manages its own dialog and output stream.
     */
    public static class VideoDownloadTask extends AsyncTask {
        public FileOutputStream outputStream;
        public WeakReference<WaitingDialogFragment> dialogRef;
        public final PtpObject object;
        public Boolean cancelled;

        public VideoDownloadTask(PtpObject object) {
            Timber.d("Download video %s", object.getFileName());
            this.object = object;
            cancelled = Boolean.FALSE;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            int size = object.getInfo().objectCompressedSize;
            IntBuffer bytesReturned = IntBuffer.allocate(1);
            DataBuffer dataBuffer = new DataBuffer();
            File basePath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "ShutterLink");
            basePath.mkdirs();
            File cameraImageFile = new File(basePath.getPath() + File.separator + object.getFileName());

            // Rejects file names that resolve outside the base folder, such as one starting with
            // "../", before any file is created.
            if (!isInsideFolder(basePath, cameraImageFile)) {
                Timber.e("Invalid video file name: %s", object.getFileName());
                CameraUtils.showErrorMessage("Failed to create local file.");

                return (short) 0;
            }

            int offset;
            try {
                outputStream = new FileOutputStream(cameraImageFile, false);
                offset = 0;
            } catch (FileNotFoundException ex) {
                Timber.e(ex, "Failed to create file: %s", cameraImageFile.getPath());
                CameraUtils.showErrorMessage("Failed to create local file.");

                return (short) 0;
            }

            Short result;
            // Example: a 5,000,000-byte movie is fetched as 2,097,152, 2,097,152 and 805,696
            // bytes, and a size of 0 ends at once with 8193. Cancellation is checked after each
            // fetch and after each write. A cancel, an empty chunk or a write error deletes the
            // partial file and returns 0; a failed chunk command returns its own code.
            while (true) {
                if (offset >= size) {
                    result = (short) 8193;
                    break;
                }
                // download in chunks of at most 2 MB
                int max = Math.min(2097152, size - offset);
                short chunkResult = PtpLibrary.INSTANCE.Comms_GetPartialObject(object.getInfo(), offset, max, dataBuffer, bytesReturned, (byte) 0);
                if (chunkResult != 8193) {
                    Timber.e("Failed to download video chunk: 0x%X", chunkResult);
                    CameraUtils.showResponseError("", "Failed to download video.", chunkResult);
                    result = chunkResult;
                    break;
                }

                if (cancelled) {
                    Timber.d("Video download cancelled");
                    cameraImageFile.delete();
                    result = (short) 0;
                    break;
                }

                int numBytes = bytesReturned.get(0);
                if (numBytes == 0) {
                    Timber.e("Empty data video chunk: 0x%X", chunkResult);
                    CameraUtils.showResponseError("", "Failed to download video data.", chunkResult);
                    cameraImageFile.delete();
                    result = (short) 0;
                    break;
                }

                new ByteArrayInputStream(dataBuffer.getValue().getByteArray(0L, numBytes));
                byte[] bytes = dataBuffer.getValue().getByteArray(0L, numBytes);
                try {
                    outputStream.write(bytes);
                } catch (IOException ex) {
                    Timber.e(ex, "Exception writing to stream.");
                    CameraUtils.showErrorMessage("Failed to write video data to local file.");
                    cameraImageFile.delete();
                    result = (short) 0;
                    break;
                }

                // The offset advances by the bytes actually returned, so a short chunk is followed
                // by a request for the rest; progress is reported as the total bytes written.
                offset += numBytes;

                publishProgress(new Integer[]{offset});

                if (cancelled) {
                    Timber.d("Video download cancelled");
                    cameraImageFile.delete();
                    result = (short) 0;
                    break;
                }
            }
            return result;
        }

        /**
         * Compares canonical paths, so ".." and links are resolved first. The separator suffix
         * makes a sibling such as "/a/bc/x" fail for folder "/a/b"; the folder itself also fails,
         * and an IOException counts as outside.
         */
        private static boolean isInsideFolder(File folder, File file) {
            try {
                String folderPath = folder.getCanonicalPath();
                String filePath = file.getCanonicalPath();
                return filePath.startsWith(folderPath + File.separator);
            } catch (IOException ex) {
                return false;
            }
        }

        @Override
        public void onPostExecute(Object objects) {
            if (dialogRef != null) {
                WaitingDialogFragment dialog = dialogRef.get();
                if (dialog != null)
                    dialog.dismiss();
            }

            // The catch also covers a stream that was never opened because the name check or file
            // creation failed.
            try {
                outputStream.close();
            } catch (Exception ex) {
                Timber.e(ex, "Exception closing stream.");
            }
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();

            final WaitingDialogFragment dialog = WaitingDialogFragment.newInstance(String.format("Downloading %s to storage ...", object.getFileName()),
                    object.getInfo().objectCompressedSize, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            VideoDownloadTask.this.cancelled = Boolean.TRUE;
                        }
                    });
            dialogRef = new WeakReference<>(dialog);
            EventBus.getDefault().post(dialog);
        }

        /**
         * The progress values are cumulative byte counts from doInBackground.
         */
        @Override
        public void onProgressUpdate(Object[] progress) {
            Integer[] p = (Integer[]) progress;
            super.onProgressUpdate(p);

            if (dialogRef != null) {
                WaitingDialogFragment dialog = dialogRef.get();
                if (dialog != null)
                    dialog.setProgress(p[0]);
            }
        }
    }

    /**
     * Deletes one object from the camera and shows the response code on failure.
     */
    public static class DeleteImageTask extends MessageTask {
        public final PtpObject object;

        public DeleteImageTask(PtpObject object) {
            this.object = object;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            return new Pair<>(CameraUtils.deleteObject(object), null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;
            hideProgress();
            if (result.first != 8193)
                CameraUtils.showResponseError("", "Failed to delete image. ", result.first);
        }
    }

    /**
     * Sends the mirror-up choice as 1 or 0 to ToggleMirrorUpMode; failures show the response code.
     */
    public static class MirrorUpTask extends MessageTask {
        public final boolean enable;

        public MirrorUpTask(boolean enable) {
            this.enable = enable;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            return new Pair<>(PtpLibrary.INSTANCE.PtpEosInterface_ToggleMirrorUpMode(enable ? (byte) 1 : (byte) 0, (byte) 1), null);
        }

        @Override
        public void onPostExecute(Object objects) {
            Pair<Short, Object> result = (Pair<Short, Object>) objects;
            hideProgress();
            if (result.first != 8193) {
                CameraUtils.showResponseError("", "Failed to toggle mirror up mode", result.first);
            }
        }
    }

    /**
     * Run when the session is closed outside mode 1: stops the live view loop and takes the camera
     * out of live view or movie mode (ending a recording first), so it is back in mode 1.
     */
    public static class CloseConnectionTask extends MessageTask {

        public CloseConnectionTask(boolean showProgress) {
            this.showProgress = showProgress;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            // The mode is read before the loop is stopped, and it decides the commands: mode 4
            // stops recording first, mode 2 turns live view off, and any other mode sends
            // StopMovieMode.
            int mode = CRApplication.instance.mode;
            CameraFragment.stopLiveView();

            CameraUtils.acquireLiveViewLock();
            PtpLibrary ptp = PtpLibrary.INSTANCE;
            if (mode == 4)
                ptp.PtpGenericInterface_StopRecordMovie();
            short result = mode == 2 ? ptp.PtpGenericInterface_ToggleLiveView(0) : ptp.PtpGenericInterface_StopMovieMode();
            CameraUtils.liveViewLock.release();

            // The mode is set to 1 whatever the camera answered.
            CRApplication.instance.mode = 1;
            return new Pair<>(result, null);
        }
    }
}
