package com.jalvebex.jalvebex2;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.PreferenceManager;

import app.camera.tools.CameraUtils;

import com.jalvebex.jalvebex2.gui.CameraActivity;
import com.jalvebex.jalvebex2.gui.CameraFragment;
import com.jalvebex.jalvebex2.gui.PropertyButtonContainer;
import com.jalvebex.jalvebex2.mini.R;

import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The steps every job test shares: a fresh stand-in camera, the start from the launcher intent on the
 * box's Wi-Fi, and Connect up to the camera screen. Usage: {@code CameraActivity a = connect("nikon");}
 * then click views of {@code a}, {@code waitFor(...)} what the user would see, read {@link #dialogText()};
 * end each test class with {@code @After public void end() { closeAll(); }}.
 */
public final class CameraTestSupport {
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Writes the stand-in's settings: a fresh camera (new serial) of the maker, plus "key=value" lines. */
    public static void camera(String maker, String... settings) throws Exception {
        StringBuilder conf = new StringBuilder("maker=" + maker + "\nserial=" + maker + System.nanoTime() + "\n");
        for (String line : settings) {
            conf.append(line).append('\n');
        }
        Files.write(Paths.get(System.getenv("PTPSTUB_CONFIG")), conf.toString().getBytes());
    }

    /** Starts the launcher activity as the host does, with the phone on the box's network (192.168.85.x). */
    public static MainActivity start() throws Exception {
        closeAll();
        // What a new process would start without, but the shared sandbox keeps: the file name of the last picture
        // (a fresh camera numbers from the start again), EventBus's main-thread poster left waiting for a message
        // the last test's end dropped, and FileProvider's roots in the last test's folders.
        CameraUtils.lastStatus = null;
        ReflectionHelpers.setField(ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        Application app = RuntimeEnvironment.getApplication();
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setInetAddress(InetAddress.getByName("192.168.85.20"));
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        return (MainActivity) open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** A fresh camera, the start, a tap on Connect (and "Camera" in the Nikon/Fuji workflow dialog): the camera screen once its shutter button shows the camera's value. */
    public static CameraActivity connect(String maker, String... settings) throws Exception {
        camera(maker, settings);
        MainActivity main = start();
        main.findViewById(R.id.connectButton).performClick();
        waitFor(() -> shownDialog(main) != null || shadowOf(main).peekNextStartedActivity() != null);
        if (shownDialog(main) != null) {
            shownDialog(main).getDialog().findViewById(R.id.workflowCameraButton).performClick();
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        }
        CameraActivity camera = (CameraActivity) open(shadowOf(main).getNextStartedActivity());
        PropertyButtonContainer shutter = camera.findViewById(R.id.shutterSpeedButton);
        waitFor(() -> showsValue(shutter));
        return camera;
    }

    /** A property button shows the camera's value, as text or as an icon. */
    public static boolean showsValue(PropertyButtonContainer button) {
        return button.getProperty() != null && (button.getText().length() > 0 || button.imageView.getDrawable() != null);
    }

    /** The host's start of the activity an intent names (e.g. the one the app just started): the one below pauses and stops. */
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<?> below = opened.isEmpty() ? null : opened.get(opened.size() - 1).pause();
        opened.add(Robolectric.buildActivity(type, intent).setup());
        if (below != null) {
            below.stop();
        }
        idle();
        return opened.get(opened.size() - 1).get();
    }

    /** The host's rebuild of the top activity, as on a rotation: the new instance, its fragments restored from saved state. */
    public static Activity rotate() {
        Activity activity = opened.get(opened.size() - 1).recreate().get();
        idle();
        return activity;
    }

    /** The host's part once the top activity finished (e.g. Close Session): it is destroyed and the one below comes back. */
    public static Activity back() {
        opened.remove(opened.size() - 1).close();
        ActivityController<?> below = opened.get(opened.size() - 1).restart().resume();
        idle();
        return below.get();
    }

    /**
     * Ends the live view loop and the activities opened here (their fragments leave the event bus, and the connection
     * screen's end stops the event loop and OOB reader): call it in each camera test class's {@code @After}, since
     * threads left running would read the one stand-in camera's events in the next class, whatever its sandbox.
     */
    public static void closeAll() {
        CameraFragment.stopLiveView();
        for (int i = opened.size() - 1; i >= 0; i--) {
            try {
                opened.remove(i).close();
            } catch (RuntimeException gone) {
                // already ended by the earlier test's own steps
            }
        }
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock keeping pace with real time, while background tasks, the event loop and the stand-in work, until done (10 s at most). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** One tap (e.g. selects a thumbnail, presses the shutter) or two (a double tap: opens), as a finger gives them. */
    public static void tap(View view, int taps) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < taps; i++, t += 100) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, 5, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** All text of the dialogs on screen (titles, messages, buttons), e.g. to check an error message. */
    public static String dialogText() {
        StringBuilder all = new StringBuilder();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            all.append(dialog.isShowing() ? text(dialog.getWindow().getDecorView()) : "");
        }
        return all.toString();
    }

    /** Sets a setting as the settings screen stores it, e.g. {@code preference(R.string.PREF_AUTO_VIEW, "On")}. */
    public static void preference(int key, Object value) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(context.getString(key), (Boolean) value).commit();
        } else {
            editor.putString(context.getString(key), value.toString()).commit();
        }
    }

    /** The view with this id in the dialogs on screen, latest first (e.g. a grid, picker or seek bar), or null. */
    public static <T extends View> T dialogView(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            T view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** Taps a button (DialogInterface.BUTTON_POSITIVE, _NEGATIVE or _NEUTRAL) of the alert on top. */
    public static void tapDialogButton(int which) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        int i = dialogs.size() - 1;
        while (!(dialogs.get(i).isShowing() && dialogs.get(i) instanceof AlertDialog)) {
            i--; // past dismissed ones and a task's waiting dialog
        }
        ((AlertDialog) dialogs.get(i)).getButton(which).performClick();
        idle();
    }

    private static String text(View view) {
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    private static DialogFragment shownDialog(FragmentActivity activity) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("WorkflowDialog");
    }
}
