/*
 * Runs the camera-control panel. It inflates the buttons for exposure, focus, drive, metering,
 * image format, live view, movie and capture, then hides or swaps them according to what
 * PtpLibrary reports about the connected camera, and it draws several button icons in code. Camera
 * state arrives as sticky EventBus events handled on the main thread: most carry a CameraProperty,
 * which many handlers put on a PropertyButtonContainer, while others switch the live-view, movie
 * or recording layout or feed the exposure-compensation child fragment. User input goes the other
 * way: clicks post bus events or open property dialogs, and touches on the capture and half-press
 * buttons call CameraFragment.shutterPressed. onResume registers on the bus, attaches listeners
 * and starts a background tripod-head check, and onPause undoes the registration and listeners.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;

import app.camera.tools.CameraUtils;
import app.messages.CameraHolderA;
import app.messages.CameraHolderB;
import app.messages.CameraHolderU;
import app.messages.BoolPair;
import app.camera.core.events.RecordingStateEvent;
import core.common.app.events.ControlsEnabledEvent;
import app.messages.CameraHolderQ;
import app.messages.CameraHolderR;
import app.messages.CameraHolderS;
import app.messages.CameraHolderZZ;
import app.messages.FocusState;
import app.camera.core.events.CaptureAfEvent;
import app.messages.FragmentWrapper;
import app.messages.CameraHolderD;
import app.messages.CameraHolderE;
import app.messages.CameraHolderF;
import app.messages.BooleanHolderJ;
import app.messages.CameraHolderG;
import app.camera.core.events.ToggleLiveViewEvent;
import app.messages.MeteringModeHolder;
import app.messages.CameraHolderL;
import app.messages.CameraHolderM;
import app.messages.CameraHolderN;
import app.messages.CameraHolderO;
import app.messages.CameraHolderP;
import app.messages.PropertyD1AFHolder;
import app.messages.BooleanHolderO;
import app.messages.BooleanHolder;
import app.messages.CameraHolderT;
import app.camera.core.events.ToggleMovieModeEvent;
import app.messages.CameraHolderV;
import app.messages.ObjectInfoHolder;
import app.messages.CameraHolderH;
import app.messages.CameraHolderI;
import app.messages.WhiteBalanceHolder;
import app.ptp.jna.PtpLibrary;
import app.ptp.jna.TypedValue2;
import app.ptp.model.CameraProperty;
import app.tripod.TripodTabFragment;
import app.camera.control.DelayedButtonRefresh;
import app.camera.control.FocusStackFragment;
import app.camera.control.HdrFragment;
import app.camera.control.ImageFormatDialogFragment;
import app.camera.control.PropertyAdapterFragment;
import app.camera.control.PropertyGridDialog;
import app.camera.control.PropertySwitchDialog;
import app.camera.control.PropertyUpDownDialog;
import app.camera.control.RefreshPropertiesRunnable;
import app.camera.control.TimerTabFragment;
import core.common.app.util.StyleKit;
import app.icon.render.Direction;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.Arrays;
import java.util.concurrent.Semaphore;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as click listener for every property and toggle button and as touch listener for the
 * capture and half-press buttons, so one onClick and one onTouch dispatch by view id or by view
 * type.
 */
public class PropertiesFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

    /**
     * Reassigned to the default bus in onResume just before registering; onPause unregisters from
     * the same instance.
     */
    public EventBus eventBus =  EventBus.getDefault();
    /**
     * lastButton is the tripod-head button; it is shown only when the tripod authentication
     * started in onResume succeeds and the head reports a non-negative battery level.
     */
    public ImageButton focusStackButton,  hdrButton,  timerButton, lastButton;
    public Button halfPressButton;
    /**
     * Its text doubles as a state display: Capture, Record, Stop, Mirror Up, or the mm:ss
     * recording timer.
     */
    public AppCompatButton captureButton;
    /**
     * Each container holds the CameraProperty it displays; onClick reads it back through the
     * clicked PropertyButton's parent container.
     */
    public PropertyButtonContainer autoExposureModeButton, shutterSpeedButton ,apertureButton , isoButton , whiteBalanceButton,
     driveModeButton, meteringModeButton, focusModeButton, imageFormatButton;
    public FrameLayout exposureCompensationFrameLayout;
    public ExposureCompensationFragment exposureCompensationFragment;
    public ToggleImageButton liveViewToggleButton, movieToggleButton, focusToggleButton;
    /**
     * The movie and live-view variants share a slot with a still-mode button; setMovieMode and
     * setLiveViewMode show one of each pair and hide the other on IsNikon bodies, and setMovieMode
     * also swaps focus mode on IsCanon bodies.
     */
    public PropertyButtonContainer movieApertureButton, movieShutterSpeedButton , movieIsoButton , liveViewDriveModeButton, movieFocusModeButton, liveViewFocusModeButton, movieMeteringModeButton;
    /**
     * Both Sony buttons are set only when the camera is Sony and are null otherwise. The null
     * checks in onPause, onResume and the Sony handlers rely on that, and they check only
     * sonyExposureCompensationButton because the two are assigned together.
     */
    public PropertyButtonContainer sonyExposureCompensationButton, sonyFocusAreaButton;

    /**
     * Non-null only while the recording timer runs; onEvent(BooleanHolder) creates it when the
     * flag turns true and clears it when the flag turns false.
     */
    public Handler timerHandler;
    /**
     * Seconds since the timer started, raised by one on each tick.
     */
    public int elapsedSeconds;
    /**
     * Reschedules itself every 1000 ms so the text advances once a second. For elapsedSeconds 75
     * it computes minutes 1 and seconds 15 and shows 01:15. It stops only when its handler's
     * callbacks are removed.
     */
    public final Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            elapsedSeconds++;
            int minutes = elapsedSeconds / 60;
            int seconds = elapsedSeconds - (minutes * 60);
            captureButton.setText(String.format("%02d:%02d", minutes, seconds));
            timerHandler.postDelayed(timerTask, 1000);
        }
    };
    /**
     * Set when an OLC exposure box arrives; while it is true, applyExposureValue ignores
     * compensation values reported by the camera. This class only ever sets it to true.
     */
    public boolean olcExposureActive;
    /**
     * Created for the first OLC exposure box and then reused, so each later box can cancel the
     * refresh that is still pending.
     */
    public Handler olcHandler;

    /**
     * Looks up every control in the inflated layout and applies the visibility rules that depend
     * only on the camera type. The icon and toggle buttons get this fragment as click listener
     * here; the property buttons get theirs in onResume. Icon drawing waits for a layout pass
     * because it needs real button sizes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View addedView = inflater.inflate(R.layout.properties_layout, container, false);
        // A retained instance keeps its field values when the activity is recreated, which is what
        // lets the next lines read the previous capture button's text.
        setRetainInstance(true);
        focusStackButton = (ImageButton) addedView.findViewById(R.id.focusStackButton);
        focusStackButton.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the button's space, so the row does not shift. onResume
        // repeats this check.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsIncrementalFocusSupported() > 0) {
            focusStackButton.setVisibility(View.VISIBLE);
        } else {
            focusStackButton.setVisibility(View.INVISIBLE);
        }
        hdrButton = (ImageButton) addedView.findViewById(R.id.hdrButton);
        hdrButton.setOnClickListener(this);
        timerButton = (ImageButton) addedView.findViewById(R.id.timerButton);
        timerButton.setOnClickListener(this);
        lastButton = (ImageButton) addedView.findViewById(R.id.lastButton);
        lastButton.setOnClickListener(this);
        halfPressButton = (Button) addedView.findViewById(R.id.halfPressButton);
        // On a retained instance captureButton still points at the old view, so its text, for
        // example a running 01:15 timer or Record, carries over to the new button; on first
        // creation the text falls back to Capture.
        String capturebuttonState = captureButton != null ? captureButton.getText().toString() : "Capture";
        captureButton = (AppCompatButton) addedView.findViewById(R.id.captureButton);
        captureButton.setText(capturebuttonState);
        liveViewToggleButton = (ToggleImageButton) addedView.findViewById(R.id.liveViewToggleButton);
        liveViewToggleButton.setOnClickListener(this);
        movieToggleButton = (ToggleImageButton) addedView.findViewById(R.id.movieToggleButton);
        movieToggleButton.setOnClickListener(this);
        focusToggleButton = (ToggleImageButton) addedView.findViewById(R.id.focusToggleButton);
        focusToggleButton.setOnClickListener(this);
        autoExposureModeButton = (PropertyButtonContainer) addedView.findViewById(R.id.autoExposureModeButton);
        shutterSpeedButton = (PropertyButtonContainer) addedView.findViewById(R.id.shutterSpeedButton);
        apertureButton = (PropertyButtonContainer) addedView.findViewById(R.id.apertureButton);
        isoButton = (PropertyButtonContainer) addedView.findViewById(R.id.isoButton);
        whiteBalanceButton = (PropertyButtonContainer) addedView.findViewById(R.id.whiteBalanceButton);
        driveModeButton = (PropertyButtonContainer) addedView.findViewById(R.id.driveModeButton);
        meteringModeButton = (PropertyButtonContainer) addedView.findViewById(R.id.meteringModeButton);
        focusModeButton = (PropertyButtonContainer) addedView.findViewById(R.id.focusModeButton);
        imageFormatButton = (PropertyButtonContainer) addedView.findViewById(R.id.imageFormatButton);
        // The compensation panel is a child fragment declared in the layout, so it is fetched from
        // the child fragment manager rather than by view id.
        exposureCompensationFragment = (ExposureCompensationFragment) getChildFragmentManager().findFragmentById(R.id.exposureCompensationFragment);
        movieApertureButton = (PropertyButtonContainer) addedView.findViewById(R.id.movieApertureButton);
        movieShutterSpeedButton = (PropertyButtonContainer) addedView.findViewById(R.id.movieShutterSpeedButton);
        movieIsoButton = (PropertyButtonContainer) addedView.findViewById(R.id.movieIsoButton);
        movieMeteringModeButton = (PropertyButtonContainer) addedView.findViewById(R.id.movieMeteringModeButton);
        liveViewDriveModeButton = (PropertyButtonContainer) addedView.findViewById(R.id.liveViewDriveModeButton);
        movieFocusModeButton = (PropertyButtonContainer) addedView.findViewById(R.id.movieFocusModeButton);
        liveViewFocusModeButton = (PropertyButtonContainer) addedView.findViewById(R.id.liveViewFocusModeButton);
        exposureCompensationFrameLayout = (FrameLayout) addedView.findViewById(R.id.exposureCompensationFrameLayout);
        // On IsSony cameras the compensation slider panel is removed and two property buttons take
        // its place. These fields are assigned only here.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0) {
            exposureCompensationFrameLayout.setVisibility(View.GONE);
            sonyExposureCompensationButton = (PropertyButtonContainer) addedView.findViewById(R.id.sonyExposureCompensationButton);
            sonyExposureCompensationButton.setVisibility(View.VISIBLE);
            sonyFocusAreaButton = (PropertyButtonContainer) addedView.findViewById(R.id.sonyFocusAreaButton);
            sonyFocusAreaButton.setVisibility(View.VISIBLE);
        }
        // Mirrorless bodies always use the live-view focus-mode button in place of the regular
        // one.
        if (PtpLibrary.INSTANCE.PtpNikonInterface_IsMirrorless() > 0) {
            focusModeButton.setVisibility(View.GONE);
            liveViewFocusModeButton.setVisibility(View.VISIBLE);
        }
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
            driveModeButton.setVisibility(View.GONE);
        }
        // The listener is never removed, so it runs on each global layout pass and redraws every
        // icon at the current size. Nothing is drawn while focusStackButton still measures zero in
        // either dimension.
        focusStackButton.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The icon is square and sized by the smaller side; for example, a 96 by
                        // 120 button gives a 96-pixel bitmap.
                        final int dim = Math.min(focusStackButton.getWidth(), focusStackButton.getHeight());
                        if (dim != 0) {
                            {
                                PointF measure = new PointF(dim, dim);
                                Resources resources = getResources();
                                int state = StyleKit.state;
                                Bitmap bitmap = Bitmap.createBitmap((int) measure.x, (int) measure.y, Bitmap.Config.ARGB_8888);
                                Canvas canvas = new Canvas(bitmap);
                                RectF frame = new RectF(0f, 0f, measure.x, measure.y);
                                Paint paint = StyleKit.CacheForFocusStack.paint;
                                Color.argb(200, 0, 90, 220);
                                int iconColor = Color.argb(255, 200, 200, 200);
                                // Handle
                                RectF handleRect = StyleKit.CacheForFocusStack.handleRect;
                                handleRect.set(frame.left + 53.53f, frame.top + 52.47f, frame.left + 95.93f, frame.top + 94.87f);
                                Path handlePath = StyleKit.CacheForFocusStack.handlePath;
                                handlePath.reset();
                                // The handle is a four-point parallelogram running from about
                                // (0.5, 0.5) to (0.9, 0.9) of the frame, with its two long edges
                                // 0.05 apart on each axis. Because every point is a fraction of
                                // the frame, it scales with dim.
                                handlePath.moveTo(frame.left + frame.width() * 0.505f, frame.top + frame.height() * 0.545f);
                                handlePath.lineTo(frame.left + frame.width() * 0.555f, frame.top + frame.height() * 0.495f);
                                handlePath.lineTo(frame.left + frame.width() * 0.905f, frame.top + frame.height() * 0.845f);
                                handlePath.lineTo(frame.left + frame.width() * 0.855f, frame.top + frame.height() * 0.895f);
                                handlePath.close();
                                paint.reset();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(iconColor);
                                canvas.drawPath(handlePath, paint);
                                // Ring
                                RectF ringRect = StyleKit.CacheForFocusStack.ringRect;
                                ringRect.set(frame.left + 12.72f, frame.top + 11.66f, frame.left + 64.66f, frame.top + 63.6f);
                                Path ringPath = StyleKit.CacheForFocusStack.ringPath;
                                ringPath.reset();
                                // The ring is two closed curves centred at (0.365, 0.355): an
                                // inner circle of radius 0.205 of the frame and an outer one of
                                // radius 0.245. They wind in opposite directions, so the default
                                // non-zero fill leaves the centre empty and paints only the
                                // 0.04-wide band between them.
                                ringPath.moveTo(frame.left + frame.width() * 0.365f, frame.top + frame.height() * 0.15f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.33163f, frame.top + frame.height() * 0.15f,
                                        frame.left + frame.width() * 0.30012f, frame.top + frame.height() * 0.15797f,
                                        frame.left + frame.width() * 0.27227f, frame.top + frame.height() * 0.17212f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.20565f, frame.top + frame.height() * 0.20597f,
                                        frame.left + frame.width() * 0.16f, frame.top + frame.height() * 0.27515f,
                                        frame.left + frame.width() * 0.16f, frame.top + frame.height() * 0.355f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.16f, frame.top + frame.height() * 0.46822f,
                                        frame.left + frame.width() * 0.25178f, frame.top + frame.height() * 0.56f,
                                        frame.left + frame.width() * 0.365f, frame.top + frame.height() * 0.56f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.47822f, frame.top + frame.height() * 0.56f,
                                        frame.left + frame.width() * 0.57f, frame.top + frame.height() * 0.46822f,
                                        frame.left + frame.width() * 0.57f, frame.top + frame.height() * 0.355f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.57f, frame.top + frame.height() * 0.24178f,
                                        frame.left + frame.width() * 0.47822f, frame.top + frame.height() * 0.15f,
                                        frame.left + frame.width() * 0.365f, frame.top + frame.height() * 0.15f);
                                ringPath.close();
                                ringPath.moveTo(frame.left + frame.width() * 0.61f, frame.top + frame.height() * 0.355f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.61f, frame.top + frame.height() * 0.49031f,
                                        frame.left + frame.width() * 0.50031f, frame.top + frame.height() * 0.6f,
                                        frame.left + frame.width() * 0.365f, frame.top + frame.height() * 0.6f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.22969f, frame.top + frame.height() * 0.6f,
                                        frame.left + frame.width() * 0.12f, frame.top + frame.height() * 0.49031f,
                                        frame.left + frame.width() * 0.12f, frame.top + frame.height() * 0.355f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.12f, frame.top + frame.height() * 0.26463f,
                                        frame.left + frame.width() * 0.16893f, frame.top + frame.height() * 0.18568f,
                                        frame.left + frame.width() * 0.24175f, frame.top + frame.height() * 0.14321f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.27795f, frame.top + frame.height() * 0.1221f,
                                        frame.left + frame.width() * 0.32006f, frame.top + frame.height() * 0.11f,
                                        frame.left + frame.width() * 0.365f, frame.top + frame.height() * 0.11f);
                                ringPath.cubicTo(frame.left + frame.width() * 0.50031f, frame.top + frame.height() * 0.11f,
                                        frame.left + frame.width() * 0.61f, frame.top + frame.height() * 0.21969f,
                                        frame.left + frame.width() * 0.61f, frame.top + frame.height() * 0.355f);
                                ringPath.close();
                                paint.reset();
                                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                                paint.setStyle(Paint.Style.FILL);
                                paint.setColor(iconColor);
                                canvas.drawPath(ringPath, paint);
                                // Passing the fragment's resources gives the drawable the display
                                // density.
                                BitmapDrawable icon = new BitmapDrawable(resources, bitmap);
                                focusStackButton.setImageDrawable(icon);
                            }
                            {
                                // The HDR and timer icons come from StyleKit, each squared to the
                                // smaller side of its own button rather than to the focus-stack
                                // button's size.
                                float ddim = Math.min(hdrButton.getWidth(), hdrButton.getHeight());
                                PointF measure = new PointF(ddim, ddim);
                                BitmapDrawable icon = new BitmapDrawable(getResources(), StyleKit.imageOfHdr(measure, false));
                                hdrButton.setImageDrawable(icon);
                            }
                            {
                                float ddim = Math.min(timerButton.getWidth(), timerButton.getHeight());
                                PointF measure = new PointF(ddim, ddim);
                                BitmapDrawable icon = new BitmapDrawable(getResources(), StyleKit.imageOfTimer(measure, false));
                                timerButton.setImageDrawable(icon);
                            }
                            {
                                // Each toggle gets a StateListDrawable with four StyleKit images,
                                // one for each combination of enabled and checked. The drawable
                                // uses the first entry whose state set matches, so the four sets
                                // must stay mutually exclusive. This block is skipped while the
                                // button has no size yet.
                                float ddim = Math.min(liveViewToggleButton.getWidth(), liveViewToggleButton.getHeight());
                                if (ddim > 0) {
                                    PointF measure = new PointF(ddim, ddim);
                                    StateListDrawable states = new StateListDrawable();
                                    int[] enabledAndPressed = {android.R.attr.state_enabled,
                                            android.R.attr.state_checked};
                                    states.addState(enabledAndPressed, new BitmapDrawable(getResources(), StyleKit.imageOfLiveView(measure, true, true)));
                                    int[] enabledAndNotPressed = {android.R.attr.state_enabled,
                                            -android.R.attr.state_checked};
                                    states.addState(enabledAndNotPressed, new BitmapDrawable(getResources(), StyleKit.imageOfLiveView(measure, true, false)));
                                    int[] notEnabledAndPressed = {-android.R.attr.state_enabled,
                                            android.R.attr.state_checked};
                                    states.addState(notEnabledAndPressed, new BitmapDrawable(getResources(), StyleKit.imageOfLiveView(measure, false, true)));
                                    int[] notEnabledAndNotPressed = {-android.R.attr.state_enabled,
                                            -android.R.attr.state_checked};
                                    states.addState(notEnabledAndNotPressed, new BitmapDrawable(getResources(), StyleKit.imageOfLiveView(measure, false, false)));
                                    liveViewToggleButton.setImageDrawable(states);
                                }
                            }
                            {
                                float ddim = Math.min(movieToggleButton.getWidth(), movieToggleButton.getHeight());
                                if (ddim > 0) {
                                    PointF measure = new PointF(ddim, ddim);
                                    StateListDrawable states = new StateListDrawable();
                                    int[] enabledAndPressed = {android.R.attr.state_enabled,
                                            android.R.attr.state_checked};
                                    states.addState(enabledAndPressed, new BitmapDrawable(getResources(), StyleKit.imageOfMovie(measure, true, true, true)));
                                    int[] enabledAndNotPressed = {android.R.attr.state_enabled,
                                            -android.R.attr.state_checked};
                                    states.addState(enabledAndNotPressed, new BitmapDrawable(getResources(), StyleKit.imageOfMovie(measure, true, false, true)));
                                    int[] notEnabledAndPressed = {-android.R.attr.state_enabled,
                                            android.R.attr.state_checked};
                                    states.addState(notEnabledAndPressed, new BitmapDrawable(getResources(), StyleKit.imageOfMovie(measure, false, true, true)));
                                    int[] notEnabledAndNotPressed = {-android.R.attr.state_enabled,
                                            -android.R.attr.state_checked};
                                    states.addState(notEnabledAndNotPressed, new BitmapDrawable(getResources(), StyleKit.imageOfMovie(measure, false, false, true)));
                                    movieToggleButton.setImageDrawable(states);
                                }
                            }
                            {
                                float ddim = Math.min(focusToggleButton.getWidth(), focusToggleButton.getHeight());
                                if (ddim > 0) {
                                    PointF measure = new PointF(ddim, ddim);
                                    StateListDrawable states = new StateListDrawable();
                                    // The focus toggle's entries also require the not-pressed
                                    // state. Its third StyleKit argument follows the checked flag,
                                    // whereas the movie icon passes true for every state.
                                    int[] enabledAndPressed = {android.R.attr.state_enabled,
                                            android.R.attr.state_checked,
                                        -android.R.attr.state_pressed
                                    };
                                    states.addState(enabledAndPressed, new BitmapDrawable(getResources(), StyleKit.imageOfFocus(measure, true, true, true)));
                                    int[] enabledAndNotPressed = {android.R.attr.state_enabled,
                                            -android.R.attr.state_checked,
                                            -android.R.attr.state_pressed
                                    };
                                    states.addState(enabledAndNotPressed, new BitmapDrawable(getResources(), StyleKit.imageOfFocus(measure, true, false, false)));
                                    int[] notEnabledAndPressed = {-android.R.attr.state_enabled,
                                            android.R.attr.state_checked,
                                            -android.R.attr.state_pressed
                                    };
                                    states.addState(notEnabledAndPressed, new BitmapDrawable(getResources(), StyleKit.imageOfFocus(measure, false, true, true)));
                                    int[] notEnabledAndNotPressed = {-android.R.attr.state_enabled,
                                            -android.R.attr.state_checked,
                                            -android.R.attr.state_pressed
                                    };
                                    states.addState(notEnabledAndNotPressed, new BitmapDrawable(getResources(), StyleKit.imageOfFocus(measure, false, false, false)));
                                    focusToggleButton.setImageDrawable(states);
                                }
                            }
                        }
                    }
                });
        return addedView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering first means no sticky handler touches these views while the fragment is
        // paused.
        eventBus.unregister(this);
        // Clears every listener that onResume attaches. Keep the two lists in step when adding a button.
        autoExposureModeButton.setOnClickListener(null);
        shutterSpeedButton.setOnClickListener(null);
        movieShutterSpeedButton.setOnClickListener(null);
        apertureButton.setOnClickListener(null);
        movieApertureButton.setOnClickListener(null);
        isoButton.setOnClickListener(null);
        movieIsoButton.setOnClickListener(null);
        movieMeteringModeButton.setOnClickListener(null);
        meteringModeButton.setOnClickListener(null);
        driveModeButton.setOnClickListener(null);
        liveViewDriveModeButton.setOnClickListener(null);
        whiteBalanceButton.setOnClickListener(null);
        imageFormatButton.setOnClickListener(null);
        focusModeButton.setOnClickListener(null);
        movieFocusModeButton.setOnClickListener(null);
        liveViewFocusModeButton.setOnClickListener(null);
        // exposureButton belongs to the child fragment found in onCreateView, so that lookup must
        // have succeeded before the fragment pauses or resumes.
        exposureCompensationFragment.exposureButton.setOnClickListener(null);
        liveViewToggleButton.setOnClickListener(null);
        movieToggleButton.setOnClickListener(null);
        focusToggleButton.setOnClickListener(null);
        halfPressButton.setOnTouchListener(null);
        captureButton.setOnTouchListener(null);
        if (sonyExposureCompensationButton != null) {
            sonyExposureCompensationButton.setOnClickListener(null);
            sonyFocusAreaButton.setOnClickListener(null);
        }
    }

    /**
     * Brings the fragment back into service. It registers on the bus, reattaches listeners,
     * reapplies the visibility rules that depend on capabilities and on the mode stored in
     * CRApplication, and starts the tripod-head check on a background thread.
     */
    @Override
    public void onResume() {
        super.onResume();
        eventBus = EventBus.getDefault();
        // Every subscriber here is sticky, so registering at once redelivers the most recent event
        // of each type, which fills the buttons again after a pause.
        eventBus.register(this);
        // Reattaches the listeners that onPause clears.
        autoExposureModeButton.setOnClickListener(this);
        shutterSpeedButton.setOnClickListener(this);
        movieShutterSpeedButton.setOnClickListener(this);
        apertureButton.setOnClickListener(this);
        movieApertureButton.setOnClickListener(this);
        isoButton.setOnClickListener(this);
        movieIsoButton .setOnClickListener(this);
        movieMeteringModeButton.setOnClickListener(this);
        meteringModeButton.setOnClickListener(this);
        driveModeButton.setOnClickListener(this);
        liveViewDriveModeButton.setOnClickListener(this);
        whiteBalanceButton.setOnClickListener(this);
        imageFormatButton.setOnClickListener(this);
        focusModeButton.setOnClickListener(this);
        movieFocusModeButton.setOnClickListener(this);
        liveViewFocusModeButton.setOnClickListener(this);
        exposureCompensationFragment.exposureButton.setOnClickListener(this);
        liveViewToggleButton.setOnClickListener(this);
        movieToggleButton.setOnClickListener(this);
        focusToggleButton.setOnClickListener(this);
             halfPressButton.setOnTouchListener(this);
        captureButton.setOnTouchListener(this);
        if (sonyExposureCompensationButton != null) {
            sonyExposureCompensationButton.setOnClickListener(this);
            sonyFocusAreaButton.setOnClickListener(this);
        }
        // Half press is shown only when the camera supports it and either IsCanon or IsFocusAuto
        // holds. When it is supported but neither holds, the visibility is left as it was.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_SupportsHalfPress() > 0) {
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0 || PtpLibrary.INSTANCE.PtpGenericInterface_IsFocusAuto() > 0) {
                halfPressButton.setVisibility(View.VISIBLE);
            }
        } else {
            halfPressButton.setVisibility(View.GONE);
        }
        // The stored mode restores the matching layout: 2 turns on the live-view layout, 3 the
        // movie layout, and 4 the recording state that shows Stop and locks both toggles.
        // Elsewhere in this class, modes 3 and 4 both count as movie mode.
        int mode = CRApplication.instance.mode;
        if (mode == 2) {
            setLiveViewMode(true);
        } else if (mode == 3) {
            setMovieMode(true);
        } else if (mode == 4) {
            setCaptureState(3);
        }
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsIncrementalFocusSupported() > 0) {
            focusStackButton.setVisibility(View.VISIBLE);
        } else {
            focusStackButton.setVisibility(View.INVISIBLE);
        }
        // On IsSony cameras HDR stays hidden unless the PREF_ALLOW_SONY_HDR preference is on; all
        // other cameras show it.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0 &&
                !PreferenceManager.getDefaultSharedPreferences(CRApplication.instance.getApplicationContext()).getBoolean(CRApplication.instance.getApplicationContext().getString(R.string.PREF_ALLOW_SONY_HDR), false)) {
            hdrButton.setVisibility(View.INVISIBLE);
        } else {
            hdrButton.setVisibility(View.VISIBLE);
        }
        // The toggles start from what the camera supports; setCaptureState and the
        // controls-enabled event change them later.
        movieToggleButton.setEnabled(PtpLibrary.INSTANCE.PtpGenericInterface_SupportsMovieRecording() > 0);
        liveViewToggleButton.setEnabled(PtpLibrary.INSTANCE.PtpGenericInterface_SupportsLiveView() > 0);
        // Runs the serial exchange off the main thread, then uses CameraUtils.runOnUiThread to
        // change the tripod button.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Cleared before each attempt, so a failed or thrown exchange leaves the head
                // marked as disconnected.
                Direction.headConnected = false;
                // Holding the Direction class lock keeps this exchange from overlapping any
                // other code that locks the same class.
                synchronized (Direction.class) {
                    try {
                        // Answer the tripod head's challenge: decrypt it, reverse the bytes and encrypt them again.
                        ByteBuffer challenge = ByteBuffer.allocate(16);
                        ByteBuffer response = ByteBuffer.allocate(16);
                        // A return of 1 means the library filled both 16-byte buffers. The
                        // response bytes act as the AES key for both cipher steps, and ECB with no
                        // padding works on exactly one 16-byte block, which is why 16 bytes are
                        // copied from each buffer.
                        if (1 == PtpLibrary.INSTANCE.Serial_GetAuthentication(challenge, response)) {
                            byte[] responseArr = Arrays.copyOfRange(response.array(), response.arrayOffset(), response.arrayOffset() + 16);
                            byte[] challengeArr = Arrays.copyOfRange(challenge.array(), challenge.arrayOffset(), challenge.arrayOffset() + 16);
                            SecretKeySpec sks = new SecretKeySpec(responseArr, "AES");
                            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
                            cipher.init(Cipher.DECRYPT_MODE, sks);
                            byte[] correctResponse = cipher.doFinal(challengeArr);
                            // AES/ECB/NoPadding on a single block returns 16 bytes. The loop maps
                            // index i to 15 - i, so byte 0 swaps with byte 15 and byte 7 with byte
                            // 8.
                            if (correctResponse.length >= 16) {
                                byte[] reversedResult = new byte[16];
                                for (int i = 0; i < 16; i++) {
                                    reversedResult[i] = correctResponse[16 - i - 1];
                                }
                                SecretKeySpec sks2 = new SecretKeySpec(responseArr, "AES");
                                Cipher cipher2 = Cipher.getInstance("AES/ECB/NoPadding");
                                cipher2.init(Cipher.ENCRYPT_MODE, sks2);
                                byte[] result = cipher2.doFinal(reversedResult);
                                // 0x2001 is the PTP OK response code; only that status marks the
                                // head as connected.
                                short status = PtpLibrary.INSTANCE.Serial_SendAuthentication(ByteBuffer.wrap(result), result.length);
                                if (0x2001 == status) {
                                    Direction.headConnected = true;
                                }
                            }
                        } else {
                            Timber.e("Serial authentication failed");
                        }
                    } catch (Exception e) {
                        // Any cipher or library exception is printed and leaves headConnected
                        // false, which hides the tripod button.
                        e.printStackTrace();
                    }
                }
                boolean showTripod = false;
                if (Direction.headConnected) {
                    IntBuffer batteryLevel = IntBuffer.allocate(1);
                    // A failed battery read is shown to the user and counted as level 0, which
                    // keeps the head connected; only a negative level clears headConnected.
                    short result2 = Direction.headConnected ? PtpLibrary.INSTANCE.Serial_GetTripodBattery(batteryLevel) : (short) 0;
                    int tripodBatteryLevel2;
                    if (result2 != 0x2001) {
                        CameraUtils.showResponseError("", "Failed to get tripod head battery level.", result2);
                        tripodBatteryLevel2 = 0;
                    } else {
                        tripodBatteryLevel2 = batteryLevel.get(0);
                    }
                    Direction.headConnected &= tripodBatteryLevel2 >= 0;
                    showTripod = Direction.headConnected;
                }
                final boolean showBattery = showTripod;
                CameraUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (showBattery) {
                            ImageButton button = lastButton;
                            // The tripod icon is drawn into a fixed 80 by 80 bitmap, whatever the
                            // button's size.
                            PointF measure = new PointF(80, 80);
                            int state = StyleKit.state;
                            Bitmap bitmap = Bitmap.createBitmap((int) measure.x, (int) measure.y, Bitmap.Config.ARGB_8888);
                            Canvas canvas = new Canvas(bitmap);
                            RectF frame = new RectF(0f, 0f, measure.x, measure.y);
                            Paint paint = StyleKit.CacheForTripod.paint;
                            Color.argb(200, 0, 90, 220);
                            int iconColor = Color.argb(255, 200, 200, 200);
                            // Head
                            RectF headRect = StyleKit.CacheForTripod.headRect;
                            // Edges are rounded to whole pixels with floor(x + 0.5). At width 80,
                            // 0.39623 gives 31.7, which rounds to 32, so the head spans x 32 to 49
                            // and y 5 to 14.
                            headRect.set(frame.left + (float) Math.floor(frame.width() * 0.39623f + 0.5f),
                                    frame.top + (float) Math.floor(frame.height() * 0.0566f + 0.5f),
                                    frame.left + (float) Math.floor(frame.width() * 0.61321f + 0.5f),
                                    frame.top + (float) Math.floor(frame.height() * 0.17925f + 0.5f));
                            Path headPath = StyleKit.CacheForTripod.headPath;
                            headPath.reset();
                            headPath.addRoundRect(headRect, 1f, 1f, Path.Direction.CW);
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(iconColor);
                            canvas.drawPath(headPath, paint);
                            // Center column
                            RectF columnRect = StyleKit.CacheForTripod.columnRect;
                            // The same rounding applies here: at 80 pixels the column covers x 38
                            // to 42 and y 7 to 51. It is drawn as a plain four-corner path.
                            columnRect.set(frame.left + (float) Math.floor(frame.width() * 0.48113f + 0.5f),
                                    frame.top + (float) Math.floor(frame.height() * 0.08491f + 0.5f),
                                    frame.left + (float) Math.floor(frame.width() * 0.5283f + 0.5f),
                                    frame.top + (float) Math.floor(frame.height() * 0.63208f + 0.5f));
                            Path columnPath = StyleKit.CacheForTripod.columnPath;
                            columnPath.reset();
                            columnPath.moveTo(columnRect.left, columnRect.top);
                            columnPath.lineTo(columnRect.right, columnRect.top);
                            columnPath.lineTo(columnRect.right, columnRect.bottom);
                            columnPath.lineTo(columnRect.left, columnRect.bottom);
                            columnPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(iconColor);
                            canvas.drawPath(columnPath, paint);
                            // Left leg
                            RectF leftLegRect = StyleKit.CacheForTripod.leftLegRect;
                            leftLegRect.set(frame.left + 16.96f, frame.top + 18.55f, frame.left + 54.59f, frame.top + 75.79f);
                            Path leftLegPath = StyleKit.CacheForTripod.leftLegPath;
                            leftLegPath.reset();
                            // The left leg is a thin quadrilateral from the top of the column (x
                            // 0.48 to 0.515, y 0.175) down to the lower left (x about 0.16 to
                            // 0.195, y about 0.7). The right leg mirrors it.
                            leftLegPath.moveTo(frame.left + frame.width() * 0.48f, frame.top + frame.height() * 0.175f);
                            leftLegPath.lineTo(frame.left + frame.width() * 0.16f, frame.top + frame.height() * 0.695f);
                            leftLegPath.lineTo(frame.left + frame.width() * 0.195f, frame.top + frame.height() * 0.715f);
                            leftLegPath.lineTo(frame.left + frame.width() * 0.515f, frame.top + frame.height() * 0.175f);
                            leftLegPath.lineTo(frame.left + frame.width() * 0.48f, frame.top + frame.height() * 0.175f);
                            leftLegPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(iconColor);
                            canvas.drawPath(leftLegPath, paint);
                            // Right leg
                            RectF rightLegRect = StyleKit.CacheForTripod.rightLegRect;
                            rightLegRect.set(frame.left + 52.47f, frame.top + 18.55f, frame.left + 90.1f, frame.top + 75.79f);
                            Path rightLegPath = StyleKit.CacheForTripod.rightLegPath;
                            rightLegPath.reset();
                            rightLegPath.moveTo(frame.left + frame.width() * 0.53f, frame.top + frame.height() * 0.175f);
                            rightLegPath.lineTo(frame.left + frame.width() * 0.85f, frame.top + frame.height() * 0.695f);
                            rightLegPath.lineTo(frame.left + frame.width() * 0.815f, frame.top + frame.height() * 0.715f);
                            rightLegPath.lineTo(frame.left + frame.width() * 0.495f, frame.top + frame.height() * 0.175f);
                            rightLegPath.lineTo(frame.left + frame.width() * 0.53f, frame.top + frame.height() * 0.175f);
                            rightLegPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(iconColor);
                            canvas.drawPath(rightLegPath, paint);
                            // Base arc
                            RectF baseRect = StyleKit.CacheForTripod.baseRect;
                            float baseLeft = frame.left + (float) Math.floor((frame.width() - 66.78f) * 0.5f + 0.11f) + 0.61f;
                            float baseTop = frame.top + (float) Math.floor((frame.height() - 13.78f) * 0.89655f + 0.18f) + 0.68f;
                            float baseRight = frame.left + (float) Math.floor((frame.width() - 66.78f) * 0.5f + 0.11f) + 0.61f + 66.78f;
                            baseRect.set(baseLeft, baseTop, baseRight,
                                    frame.top + (float) Math.floor((frame.height() - 13.78f) * 0.89655f + 0.18f) + 0.68f + 13.78f);
                            Path basePath = StyleKit.CacheForTripod.basePath;
                            basePath.reset();
                            // The base is a crescent. An upper curve runs from x 0.225 to 0.775
                            // and sags to y 0.875, a lower curve runs from x 0.815 back to 0.185
                            // and sags to y 0.91, and short straight steps at y 0.78 join them. At
                            // 80 pixels it spans roughly x 15 to 65 and y 62 to 73.
                            basePath.moveTo(frame.left + frame.width() * 0.225f, frame.top + frame.height() * 0.78f);
                            basePath.cubicTo(frame.left + frame.width() * 0.225f, frame.top + frame.height() * 0.78f,
                                    frame.left + frame.width() * 0.245f, frame.top + frame.height() * 0.875f,
                                    frame.left + frame.width() * 0.51f, frame.top + frame.height() * 0.875f);
                            basePath.cubicTo(frame.left + frame.width() * 0.775f, frame.top + frame.height() * 0.875f,
                                    frame.left + frame.width() * 0.775f, frame.top + frame.height() * 0.78f,
                                    frame.left + frame.width() * 0.775f, frame.top + frame.height() * 0.78f);
                            basePath.lineTo(frame.left + frame.width() * 0.815f, frame.top + frame.height() * 0.78f);
                            basePath.cubicTo(frame.left + frame.width() * 0.815f, frame.top + frame.height() * 0.78f,
                                    frame.left + frame.width() * 0.8f, frame.top + frame.height() * 0.91f,
                                    frame.left + frame.width() * 0.51f, frame.top + frame.height() * 0.91f);
                            basePath.cubicTo(frame.left + frame.width() * 0.22f, frame.top + frame.height() * 0.91f,
                                    frame.left + frame.width() * 0.185f, frame.top + frame.height() * 0.78f,
                                    frame.left + frame.width() * 0.185f, frame.top + frame.height() * 0.78f);
                            basePath.lineTo(frame.left + frame.width() * 0.225f, frame.top + frame.height() * 0.78f);
                            basePath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(iconColor);
                            canvas.drawPath(basePath, paint);
                            // Left foot
                            RectF leftFootRect = StyleKit.CacheForTripod.leftFootRect;
                            leftFootRect.set(frame.left + 16.36f, frame.top + 78.48f, frame.left + 29.8f, frame.top + 91.18f);
                            Path leftFootPath = StyleKit.CacheForTripod.leftFootPath;
                            leftFootPath.reset();
                            // Each foot is a six-point polygon near a leg's end. The right foot
                            // uses one minus each of the left foot's x values, e.g. 0.17431
                            // becomes 0.82569, so the two feet mirror each other.
                            leftFootPath.moveTo(frame.left + frame.width() * 0.17431f, frame.top + frame.height() * 0.74035f);
                            leftFootPath.lineTo(frame.left + frame.width() * 0.15431f, frame.top + frame.height() * 0.82035f);
                            leftFootPath.lineTo(frame.left + frame.width() * 0.18168f, frame.top + frame.height() * 0.86018f);
                            leftFootPath.lineTo(frame.left + frame.width() * 0.20431f, frame.top + frame.height() * 0.78535f);
                            leftFootPath.lineTo(frame.left + frame.width() * 0.28117f, frame.top + frame.height() * 0.79307f);
                            leftFootPath.lineTo(frame.left + frame.width() * 0.25321f, frame.top + frame.height() * 0.75162f);
                            leftFootPath.lineTo(frame.left + frame.width() * 0.17431f, frame.top + frame.height() * 0.74035f);
                            leftFootPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(iconColor);
                            canvas.drawPath(leftFootPath, paint);
                            // Right foot
                            RectF rightFootRect = StyleKit.CacheForTripod.rightFootRect;
                            rightFootRect.set(frame.left + 76.2f, frame.top + 78.48f, frame.left + 89.64f, frame.top + 91.18f);
                            Path rightFootPath = StyleKit.CacheForTripod.rightFootPath;
                            rightFootPath.reset();
                            rightFootPath.moveTo(frame.left + frame.width() * 0.82569f, frame.top + frame.height() * 0.74035f);
                            rightFootPath.lineTo(frame.left + frame.width() * 0.84569f, frame.top + frame.height() * 0.82035f);
                            rightFootPath.lineTo(frame.left + frame.width() * 0.81832f, frame.top + frame.height() * 0.86018f);
                            rightFootPath.lineTo(frame.left + frame.width() * 0.79569f, frame.top + frame.height() * 0.78535f);
                            rightFootPath.lineTo(frame.left + frame.width() * 0.71883f, frame.top + frame.height() * 0.79307f);
                            rightFootPath.lineTo(frame.left + frame.width() * 0.74679f, frame.top + frame.height() * 0.75162f);
                            rightFootPath.lineTo(frame.left + frame.width() * 0.82569f, frame.top + frame.height() * 0.74035f);
                            rightFootPath.close();
                            paint.reset();
                            paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                            paint.setStyle(Paint.Style.FILL);
                            paint.setColor(iconColor);
                            canvas.drawPath(rightFootPath, paint);
                            button.setImageBitmap(bitmap);
                            lastButton.setVisibility(View.VISIBLE);
                        } else {
                            // GONE means the button takes no space when no head passed the check.
                            lastButton.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * The aperture property goes straight to setProperty, without bindProperty's wait for layout
     * or its null check.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderA holder) {
        apertureButton.setProperty(holder.property);
    }

    /**
     * Besides showing the exposure mode, re-posts related properties so the handlers below
     * refresh. Compensation is always re-posted, and bracketing only when the mode is not manual.
     * On IsNikon bodies in manual mode, property 53681 is re-posted for onEvent(CameraHolderV).
     * Each one is posted only if getSingleProperty returns it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderB holderA) {
        autoExposureModeButton.setProperty(holderA.property);
        CameraProperty exposureProp = CameraProperty.getSingleProperty(CameraProperty.getExposureCompensationPropertyCode());
        if (exposureProp != null) {
            EventBus.getDefault().post(new CameraHolderS(exposureProp));
        }
        CameraProperty bracketingProp = CameraProperty.getSingleProperty(CameraProperty.getExposureBracketingPropertyCode());
        if (bracketingProp != null && PtpLibrary.INSTANCE.PtpGenericInterface_IsAutoExposureModeManual(holderA.property.intValue) == 0) {
            EventBus.getDefault().post(new CameraHolderR(bracketingProp));
        }
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0 && PtpLibrary.INSTANCE.PtpGenericInterface_IsAutoExposureModeManual(holderA.property.intValue) > 0) {
            CameraProperty exposureStatus = CameraProperty.getSingleProperty(53681);
            if (exposureStatus != null) {
                EventBus.getDefault().post(new CameraHolderV(exposureStatus));
            }
        }
    }

    /**
     * The single-button handlers below send one property to one container through bindProperty,
     * which tolerates null values and buttons not yet laid out.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderQ holderQ) {
        bindProperty(driveModeButton, holderQ.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderD holderQ) {
        bindProperty(imageFormatButton, holderQ.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(WhiteBalanceHolder holder) {
        bindProperty(whiteBalanceButton, holder.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(MeteringModeHolder holder) {
        bindProperty(meteringModeButton, holder.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderH holder) {
        bindProperty(shutterSpeedButton, holder.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderT holder) {
        bindProperty(movieShutterSpeedButton, holder.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderM holder) {
        bindProperty(movieApertureButton, holder.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PropertyD1AFHolder holder) {
        bindProperty(movieMeteringModeButton, holder.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderF holder) {
        bindProperty(liveViewDriveModeButton, holder.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderO holder) {
        bindProperty(movieFocusModeButton, holder.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderG holder) {
        bindProperty(liveViewFocusModeButton, holder.property);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderZZ holderZZ) {
        bindProperty(focusModeButton, holderZZ.property);
    }

    /**
     * On IsNikon bodies with auto ISO on, only property 53429 is shown, and it is marked writable
     * on the shared object. With auto ISO off, only the code from PtpGetIsoPropertyCode is shown.
     * Other cameras pass any ISO property through.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderE holderE) {
        CameraProperty isoProp = holderE.property;
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsAutoIso() > 0) {
                if (isoProp.propertyCode != 53429) {
                    return;
                } else {
                    isoProp.writeEnabled = true;
                }
            } else if (PtpLibrary.INSTANCE.PtpGetIsoPropertyCode() != isoProp.propertyCode) {
                return;
            }
        }
        bindProperty(isoButton, isoProp);
    }

    /**
     * Switches the ISO button to property 53429 when the holder's value is positive and to the
     * library's regular ISO code otherwise. Either one is read from CameraProperty's store, not
     * from the holder.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderU holderU) {
        if (holderU.property.intValue > 0) {
            isoButton.setProperty(CameraProperty.getSingleProperty(53429));
        } else {
            isoButton.setProperty(CameraProperty.getSingleProperty(PtpLibrary.INSTANCE.PtpGetIsoPropertyCode()));
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderP holder) {
        bindProperty(movieIsoButton, holder.property);
    }

    /**
     * Movie exposure compensation is applied only in modes 3 and 4; setMovieMode posts this event
     * with property 53675.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderN holderO) {
        int mode = CRApplication.instance.mode;
        if (mode == 3 || mode == 4) {
            applyExposureValue(PtpLibrary.INSTANCE.PtpGenericInterface_StopForExposureCompensationValue(holderO.property.intValue));
        }
    }

    /**
     * Pushes a stop value and the camera's limits into the compensation panel, calling update
     * after each field so the panel redraws on every change. The limits use the movie range when
     * the mode is 3 or 4 (flag 1) and the still range otherwise (flag 0). Bracket offsets are
     * symmetric, so a maximum bracket stop of 3 gives offsets of -3 and +3.
     */
    public final void applyExposureValue(float exposureStop) {
        Timber.d("exposure adjusted: %f", exposureStop);
        // While an OLC exposure box controls the panel, values reported by the camera are dropped.
        if (olcExposureActive) {
            return;
        }
        int mode = CRApplication.instance.mode;
        boolean isMovieMode = mode == 3 || mode == 4;
        exposureCompensationFragment.exposureValue = exposureStop;
        exposureCompensationFragment.update();
        exposureCompensationFragment.maxExposure = PtpLibrary.INSTANCE.PtpGenericInterface_MaxExposureCompensationStop(isMovieMode ? (byte) 1 : (byte) 0);
        exposureCompensationFragment.update();
        exposureCompensationFragment.minExposure = PtpLibrary.INSTANCE.PtpGenericInterface_MinExposureCompensationStop(isMovieMode ? (byte) 1 : (byte) 0);
        exposureCompensationFragment.update();
        exposureCompensationFragment.rightStopOffset = PtpLibrary.INSTANCE.PtpGenericInterface_MaxExposureBracketStop();
        exposureCompensationFragment.update();
        exposureCompensationFragment.leftStopOffset = -PtpLibrary.INSTANCE.PtpGenericInterface_MaxExposureBracketStop();
        exposureCompensationFragment.update();
        exposureCompensationFragment.spacing = PtpLibrary.INSTANCE.PtpGenericInterface_ExposureCompensationStepSize();
        exposureCompensationFragment.update();
    }

    /**
     * The text comes from the library's mirror-up query; the holder's own value is not read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderL holderO) {
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsMirrorUp() > 0) {
            captureButton.setText("Mirror Up");
        } else {
            captureButton.setText("Capture");
        }
    }

    /**
     * Draws bracket markers around the base stop. The library writes up to nine stops into the
     * buffer; a count outside 1 to 9 draws nothing, and a base stop of 0 only clears the old
     * brackets.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderR holderV) {
        if (exposureCompensationFragment.isVisible()) {
            float baseStop = PtpLibrary.INSTANCE.PtpGenericInterface_StopForExposureBracketValue(holderV.property.intValue);
            FloatBuffer ffb = FloatBuffer.allocate(9);
            exposureCompensationFragment.resetBrackets();
            if (baseStop != 0) {
                int bracketCount = PtpLibrary.INSTANCE.PtpGenericInterface_GetExposureBracketingStops(baseStop, ffb, (byte) 0);
                if (bracketCount > 0 && bracketCount <= 9) {
                    for (int i = 0; i < bracketCount; i++) {
                        exposureCompensationFragment.bracketValues.add(ffb.get(i));
                    }
                    exposureCompensationFragment.drawBrackets();
                }
            }
        } else {
            // The exposure panel isn't ready yet: post the event again shortly.
            final CameraHolderR holder = holderV;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Semaphore semaphore = CameraUtils.liveViewLock;
                    // Sleeping on a worker thread keeps the main thread free. The re-posted holder
                    // is delivered on the main thread again, so the handler retries every 500 ms
                    // until the panel becomes visible.
                    SystemClock.sleep(500);
                    EventBus.getDefault().post(holder);
                }
            }).start();
        }
    }

    /**
     * IsSony cameras bind the value to their own compensation button. Otherwise the slider panel
     * takes it, but only outside modes 3 and 4, where compensation arrives through
     * onEvent(CameraHolderN) instead. The property's writeEnabled flag decides whether the
     * compensation button is enabled.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderS holderS) {
        if (sonyExposureCompensationButton != null) {
            bindProperty(sonyExposureCompensationButton, holderS.property);
        } else if (exposureCompensationFragment.isVisible()) {
            if ((CRApplication.instance.mode != 3) && CRApplication.instance.mode != 4) {
                applyExposureValue(PtpLibrary.INSTANCE.PtpGenericInterface_StopForExposureCompensationValue(holderS.property.intValue));
                exposureCompensationFragment.autoBracketEnabled = holderS.property.writeEnabled;
                exposureCompensationFragment.exposureButton.setEnabled(exposureCompensationFragment.autoBracketEnabled);
            }
        } else {
            // The exposure panel isn't ready yet: post the event again shortly.
            final CameraHolderS holder = holderS;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Semaphore semaphore = CameraUtils.liveViewLock;
                    SystemClock.sleep(500);
                    EventBus.getDefault().post(holder);
                }
            }).start();
        }
    }

    /**
     * The status value reaches the panel only in still mode (mode neither 3 nor 4) and only while
     * the current auto exposure mode counts as manual.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderV holderV) {
        Timber.d("NikonExposureStatus received event");
        if ((CRApplication.instance.mode != 3) && CRApplication.instance.mode != 4) {
            CameraProperty exposureProperty = CameraProperty.getSingleProperty(CameraProperty.getAutoExposurePropertyCode());
            if (exposureProperty != null) {
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsAutoExposureModeManual(exposureProperty.intValue) != 0) {
                    int currValue = holderV.property.intValue;
                    // Reads the raw value as a signed byte in sixths of a stop: values from 128 up
                    // wrap to negatives, so 250 becomes -6 and shows -1.0, while 9 shows 1.5.
                    if (currValue >= 128) {
                        currValue -= 256;
                    }
                    float ev = ((float) currValue) / 6;
                    applyExposureValue(ev);
                }
            }
        }
    }

    /**
     * Dispatches by view id first and then by PropertyButton type. Toggles post their new checked
     * state. The focus-stack, timer, HDR and tripod buttons post a FragmentWrapper holding a new
     * tab fragment. Property buttons open a dialog chosen by camera type and property code.
     */
    @Override
    public void onClick(View clicked) {
        if (clicked.getId() == R.id.liveViewToggleButton) {
            EventBus.getDefault().post(new ToggleLiveViewEvent(liveViewToggleButton.isChecked()));
        } else
            if (clicked.getId() == R.id.movieToggleButton) {
                EventBus.getDefault().post(new ToggleMovieModeEvent(movieToggleButton.isChecked()));
            } else
                if (clicked.getId() == R.id.focusToggleButton) {
                    EventBus.getDefault().post(new CaptureAfEvent(focusToggleButton.isChecked()));
                } else
                    if (clicked.getId() == R.id.focusStackButton) {
                        FocusStackFragment fragment = new FocusStackFragment();
                        EventBus.getDefault().post(new FragmentWrapper(fragment));
                    } else
                        if (clicked.getId() == R.id.timerButton) {
                            TimerTabFragment fragment = new TimerTabFragment();
                            EventBus.getDefault().post(new FragmentWrapper(fragment));
                        } else
                            if (clicked.getId() == R.id.hdrButton) {
                                HdrFragment fragment = new HdrFragment();
                                EventBus.getDefault().post(new FragmentWrapper(fragment));
                            } else
                                if (clicked.getId() == R.id.lastButton) {
                                        TripodTabFragment fragment = new TripodTabFragment();
                                        EventBus.getDefault().post(new FragmentWrapper(fragment));

                                } else if (clicked.getId() == R.id.exposureCompensationButton) {
                                    CameraProperty exposureProp = CameraProperty.getSingleProperty(CameraProperty.getExposureCompensationPropertyCode());
                                    CameraProperty bracketingProp = CameraProperty.getSingleProperty(CameraProperty.getExposureBracketingPropertyCode());
                                    // IsNikon bodies in modes 3 and 4 use the movie compensation
                                    // property 53675 in place of the regular one.
                                    if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0 && (CRApplication.instance.mode == 3 || CRApplication.instance.mode == 4)) {
                                        exposureProp = CameraProperty.getSingleProperty(53675);
                                    }
                                    // The dialog needs a compensation property and, except on
                                    // IsFuji cameras, a bracketing property; without them the
                                    // click does nothing. It is shown on the child fragment
                                    // manager, unlike the property dialogs below.
                                    if (exposureProp != null && (bracketingProp != null || PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() != 0)) {
                                        PropertyAdapterFragment fragment = new PropertyAdapterFragment();
                                        Timber.d("Show exposure compensation/bracketing dialog");
                                        fragment.compensationProperty = exposureProp;
                                        fragment.bracketingProperty = bracketingProp;
                                        fragment.show(getChildFragmentManager(), "PropertiesFragment");
                                    }
                                }
                                else if (clicked instanceof PropertyButton) {
                                    PropertyButton clickedButton = (PropertyButton) clicked;
                                    // The container's property was set earlier by setProperty in
                                    // the event handlers; if it is still null, the user sees a
                                    // warning and no dialog opens.
                                    CameraProperty prop = clickedButton.getParentContainer().getProperty();
                                    if (prop == null) {
                                        CameraUtils.showWarning(null, "No property found for property button: " + clickedButton.getText());
                                    }
                                    else {
                                        // On IsNikon bodies, property 20487 re-reads its
                                        // description from the camera first, and the click is
                                        // dropped if the fresh copy is missing or has no options.
                                        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0 && prop.propertyCode == 20487) {
                                            PtpLibrary.INSTANCE.PtpGenericInterface_RefreshPropertyDescription(20487);
                                            prop = CameraProperty.getSingleProperty(20487);
                                            if (prop == null || prop.options.size() == 0) {
                                                return;
                                            }
                                        }
                                        // IsSony cameras other than the listed model codes edit
                                        // properties 20487 and 20496 with a step up/down dialog
                                        // instead of a grid.
                                        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0 && PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel() != -85 && PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel() != -80 &&
                                                PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel() != -76 && PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel() != -78 && PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel() != -85 && PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel() != -77 && PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel() != -79) {
                                            if (prop.propertyCode == 20487 || prop.propertyCode == 20496) {
                                                PropertyUpDownDialog dialog = new PropertyUpDownDialog();
                                                FragmentManager fragmentManager = getParentFragmentManager();
                                                Timber.d("Show property up down dialog for %s", prop.name);
                                                dialog.property = prop;
                                                dialog.show(fragmentManager, PropertyUpDownDialog.class.getName());
                                                return;
                                            }
                                        }
                                        // IsNikon bodies with auto ISO on open a switch dialog for
                                        // property 53332 when the 53429 ISO button is clicked.
                                        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0 && prop.propertyCode == 53429 && PtpLibrary.INSTANCE.PtpGenericInterface_IsAutoIso() > 0) {
                                            prop = CameraProperty.getSingleProperty(53332);
                                            PropertySwitchDialog dialog = new PropertySwitchDialog();
                                            FragmentManager fragmentManager = getParentFragmentManager();
                                            Timber.d("Show property switch dialog for %s", prop.name);
                                            dialog.property = prop;
                                            dialog.show(fragmentManager, PropertySwitchDialog.class.getName());
                                        }
                                        else {
                                            if (prop.options.size() == 0) {
                                                CameraUtils.showWarning(null, "No valid values found for " + prop.name);
                                            }
                                            // Image format gets its own grid dialog, and every
                                            // other property uses the generic grid dialog; both
                                            // are shown on the parent fragment manager.
                                            if (prop.propertyCode == CameraProperty.getImageFormatPropertyCode()) {
                                                ImageFormatDialogFragment dialog = new ImageFormatDialogFragment();
                                                FragmentManager fragmentManager = getParentFragmentManager();
                                                Timber.d("Show grid view for %s", prop.name);
                                                dialog.settings = prop;
                                                dialog.show(fragmentManager, "ImageFormatGridView");
                                            }
                                            else {
                                                PropertyGridDialog dialog = new PropertyGridDialog();
                                                FragmentManager fragmentManager = getParentFragmentManager();
                                                Timber.d("Show property dialog for %s", prop.name);
                                                dialog.property = prop;
                                                dialog.show(fragmentManager, "PropertiesGridView");
                                            }
                                        }
                                    }
                                }
    }

    /**
     * Starts or stops the recording timer shown on the capture button. Starting first cancels any
     * earlier handler's callbacks, so only one tick chain runs, and resets the count to 00:00.
     * Stopping restores the Capture text. Half press is disabled while the timer runs.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolder value) {
        if (value.flag) {
            captureButton.setText("00:00");
            if (timerHandler != null) {
                timerHandler.removeCallbacksAndMessages(null);
            }
            timerHandler = new Handler();
            elapsedSeconds = 0;
            // The first tick comes after one second, so 00:00 stays up for a full second before
            // 00:01.
            timerHandler.postDelayed(timerTask, 1000);
        } else {
            captureButton.setText("Capture");
            if (timerHandler != null) {
                timerHandler.removeCallbacksAndMessages(null);
                timerHandler = null;
            }
        }
        halfPressButton.setEnabled(!value.flag);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolderJ holder) {
        setLiveViewMode(holder.flag);
    }

    /**
     * On IsNikon bodies that are not mirrorless, swaps the drive-mode button for its live-view
     * version when property 53665 is supported, and the focus-mode button when 53345 is supported.
     * Other bodies keep their layout. The live-view toggle then mirrors the new state.
     */
    public final void setLiveViewMode(boolean liveViewMode) {
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0 && PtpLibrary.INSTANCE.PtpNikonInterface_IsMirrorless() == 0) {
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsPropertySupported(53665) > 0) {
                if (liveViewMode) {
                    driveModeButton.setVisibility(View.GONE);
                    liveViewDriveModeButton.setVisibility(View.VISIBLE);
                } else {
                    driveModeButton.setVisibility(View.VISIBLE);
                    liveViewDriveModeButton.setVisibility(View.GONE);
                }
            }
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsPropertySupported(53345) > 0) {
                if (liveViewMode) {
                    focusModeButton.setVisibility(View.GONE);
                    liveViewFocusModeButton.setVisibility(View.VISIBLE);
                } else {
                    focusModeButton.setVisibility(View.VISIBLE);
                    liveViewFocusModeButton.setVisibility(View.GONE);
                }
            }
        }
        liveViewToggleButton.setChecked(liveViewMode);
        if (CRApplication.instance.mode == 2 &&
                PtpLibrary.INSTANCE.PtpGenericInterface_IsFocusStackSupported() == 0 &&
                PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
            liveViewToggleButton.setEnabled(false);
        }
        liveViewToggleButton.setEnabled(true);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolderO holder) {
        setMovieMode(holder.flag);
    }

    /**
     * Swaps in the movie versions of the exposure buttons. IsNikon bodies always swap aperture,
     * shutter and ISO, swap focus mode when 53754 is supported and metering when 53679 is
     * supported. IsCanon bodies swap only focus mode. Other cameras change just the capture text,
     * the toggle and half press.
     */
    public void setMovieMode(boolean movieMode) {
        if (movieMode) {
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
                movieApertureButton.setVisibility(View.VISIBLE);

                apertureButton.setVisibility(View.GONE);
                movieShutterSpeedButton.setVisibility(View.VISIBLE);
                shutterSpeedButton.setVisibility(View.GONE);
                movieIsoButton.setVisibility(View.VISIBLE);
                isoButton.setVisibility(View.GONE);
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsPropertySupported(53754) > 0) {
                    focusModeButton.setVisibility(View.GONE);
                    movieFocusModeButton.setVisibility(View.VISIBLE);
                }
                // Posting 53675 makes onEvent(CameraHolderN) load the movie compensation into the
                // panel, provided the stored mode is already 3 or 4.
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsPropertySupported(53675) > 0) {
                    CameraProperty exposureProp = CameraProperty.getSingleProperty(53675);
                    EventBus.getDefault().post(new CameraHolderN(exposureProp));
                }
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsPropertySupported(53679) > 0) {
                    movieMeteringModeButton.setVisibility(View.VISIBLE);
                    meteringModeButton.setVisibility(View.GONE);
                }
            } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
                movieFocusModeButton.setVisibility(View.VISIBLE);
                focusModeButton.setVisibility(View.GONE);
            }
            captureButton.setText("Record");
        } else {
            if (PtpLibrary.INSTANCE.PtpGenericInterface_IsNikon() > 0) {
                movieIsoButton.setVisibility(View.GONE);
                isoButton.setVisibility(View.VISIBLE);
                movieApertureButton.setVisibility(View.GONE);
                apertureButton.setVisibility(View.VISIBLE);
                movieShutterSpeedButton.setVisibility(View.GONE);
                shutterSpeedButton.setVisibility(View.VISIBLE);
                // Leaving movie mode re-posts property 20496 as a compensation event, so
                // onEvent(CameraHolderS) restores the still value. The support check is made on
                // 53675.
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsPropertySupported(53675) > 0) {
                    CameraProperty exposureProp = CameraProperty.getSingleProperty(20496);
                    final CameraHolderS holderS = new CameraHolderS(exposureProp);
                    EventBus.getDefault().post(holderS);
                }
                if (PtpLibrary.INSTANCE.PtpGenericInterface_IsPropertySupported(53754) > 0) {
                    focusModeButton.setVisibility(View.VISIBLE);
                    movieFocusModeButton.setVisibility(View.GONE);
                }
                movieMeteringModeButton.setVisibility(View.GONE);
                meteringModeButton.setVisibility(View.VISIBLE);
            } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
                movieFocusModeButton.setVisibility(View.GONE);
                focusModeButton.setVisibility(View.VISIBLE);
            }
            captureButton.setText("Capture");
        }
        movieToggleButton.setChecked(movieMode);
        // Half press stays disabled for the whole of movie mode.
        halfPressButton.setEnabled(!movieMode);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(RecordingStateEvent holder) {
        setCaptureState(holder.state);
    }

    /**
     * State 3 shows Stop and locks both toggles so the mode can't change meanwhile. State 2 shows
     * Record and unlocks them, enabling the movie toggle only if the camera records movies. State
     * 1 shows Capture and leaves the toggles as they are. Any other value changes nothing.
     */
    public void setCaptureState(int state) {
        if (state == 3) {
            captureButton.setText("Stop");
            liveViewToggleButton.setEnabled(false);
            movieToggleButton.setEnabled(false);
        } else if (state == 2) {
            captureButton.setText("Record");
            liveViewToggleButton.setEnabled(true);
            movieToggleButton.setEnabled(PtpLibrary.INSTANCE.PtpGenericInterface_SupportsMovieRecording() > 0);
        } else if (state == 1) {
            captureButton.setText("Capture");
        }
    }

    /**
     * Only IsSony cameras have this button; other cameras ignore the event.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(CameraHolderI holderW) {
        if (sonyFocusAreaButton != null) {
            bindProperty(sonyFocusAreaButton, holderW.property);
        }
    }

    /**
     * Acts only on IsFuji cameras. Disabling locks every capture control. Enabling restores each
     * control according to camera support and posts a FocusState, so onEvent(FocusState) refreshes
     * the focus toggle.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ControlsEnabledEvent holder) {
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() == 0) {
            return;
        }
        if (holder.enabled) {
            captureButton.setEnabled(true);
            halfPressButton.setEnabled(true);
            timerButton.setEnabled(true);
            focusStackButton.setEnabled(PtpLibrary.INSTANCE.PtpGenericInterface_IsIncrementalFocusSupported() > 0);
            hdrButton.setEnabled(PtpLibrary.INSTANCE.PtpGenericInterface_IsHdrSupported() > 0);
            movieToggleButton.setEnabled(PtpLibrary.INSTANCE.PtpGenericInterface_SupportsMovieRecording() > 0);
            liveViewToggleButton.setEnabled(PtpLibrary.INSTANCE.PtpGenericInterface_SupportsLiveView() > 0);
            EventBus.getDefault().post(new FocusState());
        } else {
            captureButton.setEnabled(false);
            halfPressButton.setEnabled(false);
            timerButton.setEnabled(false);
            focusStackButton.setEnabled(false);
            hdrButton.setEnabled(false);
            movieToggleButton.setEnabled(false);
            liveViewToggleButton.setEnabled(false);
        }
    }

    /**
     * On IsFuji cameras the half-press button is visible only while the focus toggle is checked;
     * other cameras keep the visibility set in onResume.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(FocusState focusState) {
        focusToggleButton.setChecked(focusState.checked);
        focusToggleButton.setEnabled(focusState.enabled);
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0) {
            if (focusState.checked) {
                halfPressButton.setVisibility(View.VISIBLE);
            } else {
                halfPressButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends shutter presses on finger down and finger up. The first BoolPair value is true for the
     * capture button and false for half press, and the second is true on down. Returning true for
     * capture consumes the touch, so the button's own click and pressed handling don't run; half
     * press returns false and keeps them. Other actions, such as moves, send nothing.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getId() == R.id.captureButton) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                CameraFragment.shutterPressed(new BoolPair(true, true));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                CameraFragment.shutterPressed(new BoolPair(true, false));
            }
            return true;
        } else if (v.getId() == R.id.halfPressButton) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                CameraFragment.shutterPressed(new BoolPair(false, true));
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                CameraFragment.shutterPressed(new BoolPair(false, false));
            }
            return false;
        }
        return false;
    }

    /**
     * Applies an OLC box to the matching control: type 2 is shutter, 4 aperture, 8 ISO and 64
     * exposure compensation, and any other type does nothing. The labelled block lets the exposure
     * branch leave early without reaching the button update.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(ObjectInfoHolder boxHolder) {
        olcExposureBox:
        {
            PropertyButtonContainer button = null;
            TypedValue2 box = boxHolder.objectInfo;
            if (box.type == 2) {
                button = shutterSpeedButton;
            } else if (box.type == 4) {
                button = apertureButton;
            } else if (box.type == 8) {
                button = isoButton;
            } else if (box.type == 64) {
                // The values 99999 and -99999 are markers, not readings. Both centre the panel at
                // 0 with a range of -12 to +12; 99999 then shows the manual bracket panel, and
                // -99999 turns bracketing mode on.
                if (box.value == 99999 || box.value == -99999) {
                    olcExposureActive = true;
                    exposureCompensationFragment.exposureValue = 0;
                    exposureCompensationFragment.update();
                    exposureCompensationFragment.maxExposure = 12;
                    exposureCompensationFragment.update();
                    exposureCompensationFragment.minExposure = -12;
                    exposureCompensationFragment.update();
                    if (box.value == 99999) {
                        exposureCompensationFragment.resetBrackets();
                        exposureCompensationFragment.bracketsLayout.setVisibility(View.GONE);
                        exposureCompensationFragment.manualBracketPanel.setVisibility(View.VISIBLE);
                    } else {
                        exposureCompensationFragment.setBracketingMode(true);
                    }
                    break olcExposureBox;
                }
                // An ordinary exposure reading also takes over the panel, setting
                // olcExposureActive and a range of -12 to +12.
                float exposureAdjust = PtpLibrary.INSTANCE.PtpEosInterface_StopForExposureCompensationValue(box.value);
                Timber.d("OLC Exposure Meter: %f", exposureAdjust);
                olcExposureActive = true;
                exposureCompensationFragment.exposureValue = exposureAdjust;
                exposureCompensationFragment.update();
                exposureCompensationFragment.maxExposure = 12;
                exposureCompensationFragment.update();
                exposureCompensationFragment.minExposure = -12;
                exposureCompensationFragment.update();
                // Spacing is 2 when the value has a half stop and 3 otherwise. For 1.5, 15 - 10 =
                // 5 gives 2; for 1.3, 13 - 10 = 3 gives 3; for -0.5, 5 - 0 = 5 gives 2.
                if (((int) Math.abs(exposureAdjust * 10)) - Math.abs(((int) exposureAdjust) * 10) == 5) {
                    exposureCompensationFragment.spacing = 2;
                    exposureCompensationFragment.update();
                } else {
                    exposureCompensationFragment.spacing = 3;
                    exposureCompensationFragment.update();
                }
                // Model -27 hides both bracket panels. Other models schedule
                // RefreshPropertiesRunnable 3.5 s ahead, cancelling any pending run first, so the
                // refresh happens only after boxes stop arriving for that long.
                if (PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel() == -27) {
                    exposureCompensationFragment.setBracketingMode(false);
                    exposureCompensationFragment.bracketsLayout.setVisibility(View.GONE);
                    exposureCompensationFragment.manualBracketPanel.setVisibility(View.GONE);
                } else {
                    if (olcHandler != null) {
                        olcHandler.removeCallbacksAndMessages(null);
                    } else {
                        olcHandler = new Handler();
                    }
                    olcHandler.postDelayed(new RefreshPropertiesRunnable(PropertiesFragment.this), 3500);
                }
                break olcExposureBox;
            }
            if (button != null) {
                byte model = PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel();
                // Models -27, -26 and -28 accept every value; other models skip the values 0 and
                // -1.
                if (model == -27 || model == -26 || model == -28) {
                } else if (boxHolder.objectInfo.value == 0 || boxHolder.objectInfo.value == -1) {
                    Timber.w("Skip bad OLC info");
                    return;
                }
                int value = boxHolder.objectInfo.value;
                Timber.d("olcUpdate: 0x%X -> 0x%X", button.property.propertyCode, value);
                boolean safeUpdate = true;
                // A writable property returns early unless it is 53507 and its stored copy is
                // missing or 0; that single case updates through DelayedButtonRefresh on a new
                // thread. A read-only property shows the value immediately.
                if (button.property.writeEnabled) {
                    if (button.property.propertyCode == 53507) {
                        CameraProperty exposureModeProp = CameraProperty.getSingleProperty(53507);
                        if (exposureModeProp != null && exposureModeProp.intValue != 0) {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    safeUpdate = false;
                }
                if (safeUpdate) {
                    final int newValue = value;
                    final PropertyButtonContainer targetButton = button;
                    new Thread(new DelayedButtonRefresh(targetButton, newValue)).start();
                } else {
                    button.showValue(value);
                }
            }
        }
    }

    /**
     * Sets a property on a container once the button has been measured. While its width is 0, a
     * one-shot layout listener waits for the next pass, removes itself and then applies the
     * property. If the button or the property is null, it only logs an error.
     */
    public final void bindProperty(final PropertyButtonContainer button, final CameraProperty property) {
        if (button != null && property != null) {
            if (button.getWidth() == 0) {
                // Wait for the first layout pass before applying the property.
                button.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        button.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        button.setProperty(property);
                    }
                });
            } else {
                button.setProperty(property);
            }
        } else {
            Timber.e("Can't update null button/property");
        }
    }
}
