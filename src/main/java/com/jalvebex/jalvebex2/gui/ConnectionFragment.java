/*
 * Builds the app's start screen and leads the user from it to a camera connection. onCreateView
 * inflates the layout, draws two white vector icons into bitmaps once their views have a size,
 * routes taps on four views to onClick, and queues a one-time rating prompt. Tapping connect, from
 * the button or from the showConnectDialog prompt, runs a ConnectTask that holds this fragment; an
 * EmptyMessageK event then opens CameraActivity on the main thread. The active flag and the
 * EventBus registration are both set in onResume and cleared in onPause, so paused fragments
 * neither react to events nor show the delayed prompt. onResume and onDestroy both stop the server
 * event loop and out-of-band thread, and onResume re-enables the connect button.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.draw.DrawHelper;
import app.camera.tools.CameraUtils;
import app.camera.tools.ServerConnection;
import app.camera.tools.NoOpClickListener;
import app.camera.control.ConnectTask;
import app.camera.control.ConnectionDismissListener;
import app.camera.control.ConnectClickListener;
import app.camera.control.MessageDialog;
import app.messages.EmptyMessageK;
import app.messages.IntHolder;
import app.ptp.jna.PtpLibrary;
import app.icon.render.ExifFlags;
import app.icon.render.IconRenderer2;
import app.icon.render.CameraPrefs;
import app.icon.render.AppRaterDismissListener;
import app.camera.tools.util.StartupRunnable;
import app.camera.tools.util.RateAppClickListener;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;
import com.jalvebex.jalvebex2.ratings.RatingsListActivity;

import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as click listener for its own views, so one onClick handles every tappable item on the
 * screen.
 */
public class ConnectionFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    public PtpLibrary.StopLiveViewCallback serverConnection;

    /**
     * Assigned in onCreateView and reset to an enabled "Connect" state in each onResume; onResume
     * relies on it already being set, which holds because the view is created before the fragment
     * resumes.
     */
    public Button connectButton;
    /**
     * True from view creation and from each onResume until onPause; the delayed rating prompt
     * checks it before building its dialog.
     */
    public boolean active=false;


    /***
     * Displays a prompt to the user that a connection needs to be established
     */
    public void showConnectDialog() {
        // Needs an attached fragment, because getContext() returns null otherwise and the builder
        // has no context to theme the dialog with.
        AlertDialog.Builder bld = new AlertDialog.Builder(getContext());
        bld.setTitle("Connect Camera to JalveBex");
        bld.setMessage("Connect the camera to the JalveBex with the correct USB cable and ensure that the camera is on and awake.");
        bld.setPositiveButton("Connect", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A new ConnectTask is made on every tap, holding this fragment, with its message
                // field set before execute starts it; this is the same start-up the connect button
                // uses in onClick.
                ConnectTask ct = new ConnectTask(ConnectionFragment.this);
                ct.message = "Connecting...";
                ct.execute(new Void[0]);
            }
        });
        bld.setNeutralButton("More Info", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // More Info swaps the text for a WebView showing a page bundled in the app's
                // assets, in a second dialog whose Connect and Cancel listeners each receive this
                // fragment.
                WebView wv = new WebView(getContext());
                wv.loadUrl("file:///android_asset/cameraConnectMini.html");
                wv.setClickable(true);
                AlertDialog.Builder b = new AlertDialog.Builder(getContext());
                b.setView(wv);
                b.setPositiveButton("Connect", new ConnectClickListener(ConnectionFragment.this));
                b.setNegativeButton("Cancel", new ConnectionDismissListener(ConnectionFragment.this));
                b.show();

            }
        });
        // The listener is empty because an AlertDialog closes itself after any of its buttons is
        // pressed, so Cancel needs no further work.
        bld.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        bld.show();
    }


   /**
    * Starts CameraActivity and then reports success. If the fragment is detached, getContext() is
    * null, so only an error message is shown and no activity starts. FLAG_ACTIVITY_NEW_TASK is the
    * flag Android requires when an activity is started from a context that is not itself an
    * activity.
    */
   public void openCameraActivity(){
       Context c = getContext();
       if (c==null) {
           CameraUtils.showErrorMessage("Fatal Error, please restart.");
           return;
       }

       Intent intent = new Intent(c, CameraActivity.class);
       intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
       getContext().startActivity(intent);
       CameraUtils.showMessage("Connected!");
   }


    /**
     * Builds the view, schedules drawing of both icons, wires the clickable views, starts
     * background start-up work and queues the rating prompt one second later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself; attaching here too would add it twice.
        View mainView = inflater.inflate(R.layout.connection_fragment,container,false);

        final ImageView cachedImagesView = (ImageView) mainView.findViewById(R.id.cachedImagesImageView);

        // draw the cached images icon once the view has its size
        ViewTreeObserver vto = cachedImagesView.getViewTreeObserver();
        // A global layout listener fires after measurement, when getWidth and getHeight are no
        // longer zero, so the bitmap can be sized to the view.
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            public void onGlobalLayout() {
                // Removing the listener first makes the icon draw only once; without it every
                // later layout pass would build a new bitmap and reassign it.
                cachedImagesView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The side is the smaller view dimension less 8 pixels, giving a square bitmap. A
                // 120 x 96 view gives 88. A 6 x 6 view gives -2, and any result of 0 or less falls
                // back to 100, so createBitmap never receives a non-positive size.
                int size = Math.min(cachedImagesView.getWidth(), cachedImagesView.getHeight()) - 8;
                float side = size <= 0 ? 100 : size;
                final PointF target = new PointF(side, side);

                final Resources res = getResources();
                final int color = IconRenderer2.BLANK;

                // A new ARGB_8888 bitmap starts fully transparent, so every pixel the paths do not
                // cover lets the layout's background show through.
                final Bitmap bm = Bitmap.createBitmap((int)target.x, (int)target.y, Bitmap.Config.ARGB_8888);
                final Canvas c = new Canvas(bm);
                final RectF baseRect = new RectF(0, 0, target.x, target.y);
                // The Paint and both Path objects are shared holders in
                // IconRenderer2.cachedImagesIcon rather than fresh objects, which is why each path
                // is reset before it is rebuilt.
                Paint paintTrue = IconRenderer2.cachedImagesIcon.paint;
                // Opaque white: alpha and all three colour channels at 255.
                int colorNEW = Color.argb(255,255,255,255);
                {
                    RectF bounds = IconRenderer2.cachedImagesIcon.bounds;
                    // The bounds are stored as fixed pixel offsets from baseRect's corner, while
                    // the path points below are passed to DrawHelper together with baseRect and
                    // its edges, tying the outline to the bitmap's size.
                    bounds.set(baseRect.left + 2.61F, baseRect.top + 44.2F, baseRect.left + 127.41F, baseRect.top + 117.0F);
                    Path p = IconRenderer2.cachedImagesIcon.outline;
                    p.reset();
                    DrawHelper.moveToScaled(baseRect, 0.34F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.93525F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.34F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.06475F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.0205F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.34F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.01825F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.363F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.02075F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.39125F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.84875F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.05325F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.0555F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.87675F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.062F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.9F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.106F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.9F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.9F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.8965F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.9415F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.9F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.94675F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.877F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.94925F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.84875F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.3855F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.9795F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.98175F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.3575F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.9795F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.34F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.93525F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.34F, baseRect.top));
                    // closeAndReset also takes paintTrue, so the fill style and white colour are
                    // set after it, where they are certain to be in effect for drawPath.
                    DrawHelper.closeAndReset(p, paintTrue, 1);
                    paintTrue.setStyle(Paint.Style.FILL);
                    paintTrue.setColor(colorNEW);
                    c.drawPath(p, paintTrue);
                }
                {
                    // The second shape uses the holder's separate frame path and bounds2, so the
                    // outline path from the first block is left as it was, and it is painted onto
                    // the same canvas after the first shape.
                    RectF bounds = IconRenderer2.cachedImagesIcon.bounds2;
                    bounds.set(baseRect.left + 9.23F, baseRect.top + 12.99F, baseRect.left + 120.84F, baseRect.top + 39.0F);
                    Path p = IconRenderer2.cachedImagesIcon.frame;
                    p.reset();
                    DrawHelper.moveToScaled(baseRect, 0.21825F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.9255F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.92425F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18725F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.91425F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.88775F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18F, baseRect.top));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.88775F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.58425F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.52975F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18F, baseRect.top));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.47525F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.46875F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18075F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.4275F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1365F, baseRect.top));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.39325F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.0995F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.40675F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.336F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1F, baseRect.top));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.2795F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.14775F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.14775F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1F, baseRect.top));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.10425F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.08875F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.09625F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.08475F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1415F, baseRect.top));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.081F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18325F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.07225F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.2845F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.071F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.3F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.3F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.9295F, baseRect.left));
                    // Its point repeats the moveTo start, so the outline ends where it began as
                    // the path is closed.
                    DrawHelper.lineToCloseAndReset(baseRect, 0.21825F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.9255F, baseRect.left), paintTrue, 1);
                    paintTrue.setStyle(Paint.Style.FILL);
                    paintTrue.setColor(colorNEW);
                    c.drawPath(p, paintTrue);
                }

                // Building the drawable with the fragment's Resources lets it take the display
                // density instead of treating the bitmap at default density.
                BitmapDrawable bd = new BitmapDrawable(res, bm);
                cachedImagesView.setImageDrawable(bd);
            }
        });

        final ImageView settingsView = (ImageView) mainView.findViewById(R.id.settingsImageView);
        // draw the settings icon once the view has its size
        ViewTreeObserver vto2 = settingsView.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener(){
            public void onGlobalLayout() {
                // As with the first icon, the listener removes itself so the settings icon is
                // drawn only once.
                settingsView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Same sizing rule as the cached images icon: the smaller side minus 8, or 100
                // when that is 0 or less.
                int size = Math.min(settingsView.getWidth(), settingsView.getHeight()) - 8;
                float side = size <= 0 ? 100 : size;
                final PointF target = new PointF(side, side);

                final Resources res = getResources();
                final int color = IconRenderer2.BLANK;
                final Bitmap bm = Bitmap.createBitmap((int)target.x, (int)target.y, Bitmap.Config.ARGB_8888);
                final Canvas c = new Canvas(bm);
                final RectF baseRect = new RectF(0, 0, target.x, target.y);
                Paint paintTrue = IconRenderer2.settingsIcon.paint;

                int colorNEW = Color.argb(255,255,255,255);
                {
                    RectF bounds = IconRenderer2.settingsIcon.bounds;
                    bounds.set(baseRect.left + 3.67F, baseRect.top + 3.67F, baseRect.left + 62.33F, baseRect.top + 62.33F);
                    Path p = IconRenderer2.settingsIcon.outline;

                    p.reset();
                    // One Path holds two contours: an outer outline of straight segments and
                    // curves closed by lineToScaledClose, then a separate round contour started by
                    // the moveTo further down.
                    DrawHelper.moveToScaled(baseRect, 0.58006F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.94444F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.41994F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.94444F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.40338F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.84444F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.83889F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.3813F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.82778F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.35921F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.81111F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.32609F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.24327F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.87222F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.12733F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.75556F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.18806F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.67222F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.64444F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1715F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.61667F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.16046F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.59444F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.15493F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.05556F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.58333F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.05556F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.42222F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.15493F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.40556F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.37778F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.16046F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.35556F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.1715F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.32778F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.18806F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.12733F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.24444F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.24327F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.12778F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.32609F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.18333F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.16667F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.35369F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.16111F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.37578F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.15F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.40338F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.41442F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.05556F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.57453F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.05556F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.5911F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.15556F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.16111F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.6187F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.17222F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.64079F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.18889F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.66839F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.75121F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.13333F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.86715F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.25F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.81194F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.33333F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.35556F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.82298F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.38333F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.83402F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.41111F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.84507F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.94444F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.42778F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.94444F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.59444F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.84507F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.61111F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.63889F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.83954F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.66111F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.8285F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.68889F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.81194F, baseRect.top));
                    DrawHelper.lineToScaled(baseRect, 0.87267F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.77222F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.75673F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.88889F, baseRect.left));
                    DrawHelper.lineToScaled(baseRect, 0.67391F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.82778F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.84444F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.64631F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.85556F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.6187F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.86111F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.59662F, baseRect.top));
                    DrawHelper.lineToScaledClose(baseRect, 0.58006F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.94444F, baseRect.left));
                    // A new moveTo starts the inner contour; four cubic curves through points at
                    // 0.5, 0.33333 and 0.66667 across the width trace a closed loop round the
                    // middle of the icon.
                    DrawHelper.moveToScaled(baseRect, 0.66287F, baseRect.top, p, DrawHelper.scaledWidth(baseRect, 0.5F, baseRect.left));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.40556F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.66287F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.33333F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.5911F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.33333F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.49724F, baseRect.top));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.33333F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.40338F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.40556F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.33161F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.5F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.33161F, baseRect.top));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.59444F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.33161F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.66667F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.40338F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.66667F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.49724F, baseRect.top));
                    p.cubicTo(DrawHelper.scaledWidth(baseRect, 0.66667F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.5911F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.59444F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.66287F, baseRect.top), DrawHelper.scaledWidth(baseRect, 0.5F, baseRect.left), DrawHelper.scaledHeight(baseRect, 0.66287F, baseRect.top));
                    p.close();
                    // Unlike the first icon, the shared paint is reset here, clearing any earlier
                    // style and colour before anti-aliasing and a 1.5 pixel stroke width are set.
                    paintTrue.reset();
                    paintTrue.setFlags(Paint.ANTI_ALIAS_FLAG);
                    float strokeWidth = 1.5F;
                    paintTrue.setStrokeWidth(strokeWidth);

                    c.save();

                    // STROKE draws only the lines of both contours, so the inner loop shows as a
                    // ring rather than being filled over.
                    paintTrue.setStyle(Paint.Style.STROKE);
                    // The white colour is handed to drawColoredPath rather than set on the paint
                    // in this method.
                    DrawHelper.drawColoredPath(paintTrue, colorNEW, c, p, paintTrue);

                    // The bitmap is wrapped and shown only after both contours have been drawn
                    // into it.
                    BitmapDrawable bd = new BitmapDrawable(res, bm);
                    settingsView.setImageDrawable(bd);

                }

            }
        });

       // The ratings entry starts hidden (GONE); the click listener attached to it below only
       // comes into play if it is made visible.
       View viewRatingsLayout = mainView.findViewById(R.id.viewRatingsLayout);
       viewRatingsLayout.setVisibility(View.GONE);

        // getActivity() is non-null here because onCreateView only runs while the fragment is
        // attached.
        ImageView logoView = (ImageView) mainView.findViewById(R.id.logoImageView);
        logoView.setImageDrawable(getActivity().getDrawable(R.drawable.jalvebex_mini_logo));

        // All four clickable views share this fragment as their listener, and onClick tells them
        // apart by view ID.
        connectButton = (Button) mainView.findViewById(R.id.connectButton);
        connectButton.setOnClickListener(this);
        View cachedImagesLayout = mainView.findViewById(R.id.cachedImagesLayout);
        cachedImagesLayout.setOnClickListener(this);
        View viewRatingsLayout1 = mainView.findViewById(R.id.viewRatingsLayout);
        viewRatingsLayout1.setOnClickListener(this);

        View settingsLayout = mainView.findViewById(R.id.settingsLayout);
        settingsLayout.setOnClickListener(this);

        CameraUtils.initCacheLocation();

        // setRetainInstance(true) keeps this fragment object across configuration changes such as
        // rotation, so its fields survive while onCreateView runs again for the new view.
        setRetainInstance(true);

        active=true;

        // StartupRunnable runs on a plain new thread so its work stays off the UI thread; nothing
        // in this method waits for it to finish.
        new Thread(new StartupRunnable()).start();

        // new Handler() binds to the calling thread's Looper; onCreateView runs on the main
        // thread, so the delayed task also runs there and may show a dialog.
        Handler handler = new Handler();

        // ask for an app rating after enough sessions, if still shown
        handler.postDelayed(new Runnable() {
            public void run() {
                    // Skipped if onPause ran during the 1 s delay, since onPause clears active.
                    if (ConnectionFragment.this.active) {
                        // c, the fragment's context, is used only to build the dialog, while
                        // preferences and strings are read through the application context, which
                        // stays valid whether or not the fragment is attached.
                        Context c = getContext();
                        Context ct = CRApplication.instance.getApplicationContext();
                        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ct);
                        // A missing preference counts as true, so the prompt is allowed until
                        // false is stored; the ExifFlags.rateJalveBex switch must also be true.
                        Boolean showAppRaterPref = prefs.getBoolean(ct.getString(R.string.PREF_SHOW_APP_RATER), true);
                        if (showAppRaterPref && ExifFlags.rateJalveBex) {
                            int sessions=CameraPrefs.getNumberOfSessions();
                            // Strictly more than 25, so the prompt first appears on the 26th
                            // session, and again on later view creations while these checks still
                            // pass.
                            if (sessions > 25) {
                                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(c);
                                alertDialogBuilder.setTitle("Rate JalveBex Mini");
                                alertDialogBuilder.setIcon(android.R.drawable.ic_dialog_info);
                                alertDialogBuilder.setMessage(DrawHelper.concat3("If you enjoy using ", "JalveBex Mini", ", please take a moment to rate it. Thanks for your support!"));
                                alertDialogBuilder.setPositiveButton("Rate", new RateAppClickListener(c));
                                // Remind Me Later has a null listener, so the dialog simply closes
                                // and nothing is stored; the same checks run again next time.
                                alertDialogBuilder.setNeutralButton("Remind Me Later", null);
                                // Rate goes to RateAppClickListener built on the fragment context,
                                // No, Thanks to AppRaterDismissListener.
                                alertDialogBuilder.setNegativeButton("No, Thanks", new AppRaterDismissListener());

                                alertDialogBuilder.show();
                            }
                        }
                    }
            }
        }, 1000);

        return mainView;
    }

    @Override
    public void onDestroy() {
        // The catch keeps an exception thrown while stopping from skipping super.onDestroy(),
        // which Android requires every fragment to call.
        try {
            ServerConnection.stopEventLoop();
            ServerConnection.stopOobThread();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Unregistering and clearing active mean no EmptyMessageK opens CameraActivity and no rating
     * prompt appears while the fragment is out of the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        active = false;
    }

    /**
     * Registers for events, then clears up any earlier connection before the user can connect
     * again: it closes the server connection, reports any stored disconnect reason, stops the
     * event loop and out-of-band thread, closes the connection once more and re-enables the
     * button.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Must stay paired with the unregister in onPause, since EventBus throws if the same
        // subscriber is registered twice.
        EventBus.getDefault().register(this);
        active=true;
        PtpLibrary.INSTANCE.CloseServerConnection();
        // report why the previous connection ended, if a reason was posted
        IntHolder ih = EventBus.getDefault().removeStickyEvent(IntHolder.class);
        // removeStickyEvent both returns and removes the stored IntHolder, so each reason is
        // reported only once; null means nothing was posted since the last check.
        if(ih!=null) {
            // 1 and 2 give separate messages for the camera link and the JalveBex link. 4 posts a
            // wait dialog through EventBus instead of an error message. Any other value gets the
            // generic text.
            if(ih.value==1){
                CameraUtils.showErrorMessage("Connection lost between camera and JalveBex");
            }
            else if(ih.value==2) {
                CameraUtils.showErrorMessage("Connection to JalveBex lost.");
            }
            else if(ih.value==4) {
                final Semaphore semlv = CameraUtils.liveViewLock;
                // The wait dialog is posted on the default EventBus rather than shown directly,
                // with a NoOpClickListener for its button.
                MessageDialog frag = MessageDialog.newInstance(1, null, "Please wait for JalveBex to finish turning on for firmware update to complete.", new NoOpClickListener(), null);
                EventBus.getDefault().post(frag);
            }
            else {
                CameraUtils.showErrorMessage("Connection lost.");
            }
        }

        // Stopping is repeated here as well as in onDestroy so a resumed fragment starts with
        // neither loop running; a failure is printed and does not stop the button reset below.
        try {
            ServerConnection.stopEventLoop();
            ServerConnection.stopOobThread();
        } catch (Exception e) {
            e.printStackTrace();
        }

        PtpLibrary.INSTANCE.CloseServerConnection();

        // Puts the button back into its idle enabled state after a connection attempt or a lost
        // connection.
        connectButton.setEnabled(true);
        connectButton.setText("Connect");
    }




    @Override
    public void onClick(View v)
    {
        // Dispatches by view ID among the four views registered in onCreateView; any other ID
        // falls to default and is ignored.
        switch (v.getId()) {
            case R.id.connectButton: {
                // Same connection start as the Connect button in showConnectDialog.
                ConnectTask ct = new ConnectTask(this);
                ct.message = "Connecting...";
                ct.execute(new Void[0]);
                break;
            }
            case R.id.cachedImagesLayout:{
                Intent intent = new Intent(this.getContext(), CardContentsActivity.class);
                intent.putExtra("CardContentsImageSource", 1);

                startActivity(intent);
                    break;
            }
            // Settings and ratings build their intents from getActivity(), while the cached images
            // case uses getContext(); for an attached fragment both refer to the host activity.
            case R.id.settingsLayout:
                Intent intent = new Intent(getActivity(), JalveBexPreferencesActivity.class);
                ConnectionFragment.this.startActivity(intent);
                break;
            case R.id.viewRatingsLayout:
                Intent ri = new Intent(getActivity(), RatingsListActivity.class);
                ConnectionFragment.this.startActivity(ri);
                break;


            default:
                break;
        }
    }


    /**
     * Delivered on the main thread whatever thread posted the EmptyMessageK, so openCameraActivity
     * can start an activity and show messages; it only arrives between onResume and onPause, while
     * the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMessageK event) {
        openCameraActivity();
    }



}
