package com.jalvebex.jalvebex2.gui;

import static com.jalvebex.jalvebex2.CameraTestSupport.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import app.ptp.jna.PtpLibrary;
import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ExploreTest {
    static void p(String s) { System.out.println("DBG " + s); }
    static void w(String what, java.util.function.BooleanSupplier b) { try { waitFor(b); } catch (Throwable e) { p("TIMEOUT " + what); } }
    static Bitmap frame(ImageFragment f) { return f.liveViewImageView.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) f.liveViewImageView.getDrawable()).getBitmap() : null; }
    static void tap(View v, float x, float y, long at) {
        v.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(at, at + 30, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Before public void log() { org.robolectric.shadows.ShadowLog.stream = System.out; timber.log.Timber.uprootAll(); timber.log.Timber.plant(new timber.log.Timber.DebugTree()); }

    @Test
    public void liveView() throws Exception {
        CameraActivity c = connect("canon");
        ImageFragment img = c.cameraFragment.imageFragment;
        c.findViewById(R.id.liveViewToggleButton).performClick();
        w("lv on", () -> CRApplication.instance.mode == 2 && frame(img) != null);
        Bitmap first = frame(img);
        w("frame change", () -> frame(img) != first);
        p("mode " + CRApplication.instance.mode + " frames " + first + " " + frame(img) + " size " + (first == null ? 0 : first.getWidth()) + " vis " + img.liveViewImageView.getVisibility() + " sameAs " + (first != null && frame(img) != null && first.sameAs(frame(img))));
        View lv = img.liveViewImageView;
        android.graphics.RectF b = new android.graphics.RectF(); img.afOverlayView.path.computeBounds(b, true);
        p("af before " + b + " color " + Integer.toHexString(img.afOverlayView.paint.getColor()) + " vis " + img.afOverlayView.getVisibility());
        p("lv size " + lv.getWidth() + "x" + lv.getHeight());
        long t = SystemClock.uptimeMillis();
        tap(lv, lv.getWidth() / 2f, lv.getHeight() / 2f, t);
        tap(lv, lv.getWidth() / 2f, lv.getHeight() / 2f, t + 100);
        w("zoom", () -> PtpLibrary.INSTANCE.PtpGenericInterface_GetLiveViewZoomLevel((byte) 1) == 100);
        p("zoom " + PtpLibrary.INSTANCE.PtpGenericInterface_GetLiveViewZoomLevel((byte) 1) + " nudge vis " + img.leftNudgeButton.getVisibility());
        t = SystemClock.uptimeMillis() + 1000;
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        tap(lv, lv.getWidth() / 3f, lv.getHeight() / 3f, SystemClock.uptimeMillis());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        w("focus", () -> img.afOverlayView.getVisibility() == View.VISIBLE);
        Thread.sleep(500); shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        img.afOverlayView.path.computeBounds(b, true);
        p("af after " + b + " color " + Integer.toHexString(img.afOverlayView.paint.getColor()));
        p("af overlay " + img.afOverlayView.getVisibility() + " dialog " + dialogText());
        c.findViewById(R.id.liveViewToggleButton).performClick();
        w("lv off", () -> CRApplication.instance.mode == 1 && CameraFragment.liveViewThread == null);
        p("mode " + CRApplication.instance.mode + " lv vis " + img.liveViewImageView.getVisibility());
    }

    @org.junit.Ignore @Test
    public void movie() throws Exception {
        CameraActivity c = connect("nikon");
        ImageFragment img = c.cameraFragment.imageFragment;
        c.findViewById(R.id.movieToggleButton).performClick();
        w("movie on", () -> CRApplication.instance.mode == 3 && frame(img) != null);
        android.widget.TextView capture = c.findViewById(R.id.captureButton);
        p("mode " + CRApplication.instance.mode + " capture " + capture.getText());
        long t = SystemClock.uptimeMillis();
        capture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        capture.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 5, 5, 0));
        w("rec", () -> CRApplication.instance.mode == 4);
        Thread.sleep(1500);
        w("timer", () -> capture.getText().toString().startsWith("00:0") && !capture.getText().toString().equals("00:00"));
        p("rec mode " + CRApplication.instance.mode + " capture " + capture.getText() + " recinfo " + img.recordingInfoLayout.getVisibility());
        t = SystemClock.uptimeMillis();
        capture.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        capture.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 5, 5, 0));
        w("stop", () -> CRApplication.instance.mode == 3);
        w("movie thumb", () -> c.cameraFragment.thumbnailAdapter.getItemCount() > 0);
        p("after stop mode " + CRApplication.instance.mode + " capture " + capture.getText() + " thumbs " + c.cameraFragment.thumbnailAdapter.getItemCount() + " dialog " + dialogText());
        c.findViewById(R.id.movieToggleButton).performClick();
        w("movie off", () -> CRApplication.instance.mode == 1);
        p("off mode " + CRApplication.instance.mode + " capture " + capture.getText());
    }
}
