/*
 * Displays either a still image taken from the camera or the running stream of live view frames,
 * and draws the overlays for each: AF frame, electronic level, grid lines, histogram, EXIF panel,
 * sound meters, recording time, nudge arrows and a zoom bar. Live view frames arrive as
 * ByteStreamHolder events on an EventBus background thread. The semaphore lets one frame at a time
 * be posted to the main thread, where showLiveViewImage reads the camera-specific data, decodes
 * the JPEG and places every overlay. Stills go through showImage, which reads EXIF, extracts a JPG
 * from RAW files and hands a path to the scalable preview. currentImageInfo is the shared switch
 * between the two modes: showImage sets it and the live view switch handlers clear it.
 */
package com.jalvebex.jalvebex2.gui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SizeF;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import app.camera.tools.CameraUtils;
import app.messages.BooleanHolderJ;
import app.messages.BooleanHolderO;
import app.messages.ByteStreamHolder;
import app.messages.EmptyMessageC;
import app.messages.ImageViewPosition;
import app.messages.ImageViewPositionB;
import app.messages.PropertyD25DHolder;
import app.ptp.jna.LiveViewInfo;
import app.ptp.jna.ObjectInfo2;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.ptp.model.ObjectInfoHeader;
import app.ptp.model.PtpObject;
import app.camera.control.HideAfterDelayRunnable;
import app.camera.control.HistogramBitmapTask;
import app.camera.control.HistogramUpdateRunnable;
import app.camera.control.ZoomLensTask;
import app.draw.DrawHelper;
import app.icon.render.BlurShadowConfig;
import app.icon.render.CameraPrefs;
import app.icon.render.IconRenderer2;
import app.icon.render.MessageTask;
import app.icon.render.PropertyIcons;
import app.camera.core.util.TouchInterceptListener;
import app.icon.render.TwoStepListener;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;
import com.jalvebex.jalvebex2.util.TouchInterceptFrameLayout;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.concurrent.Semaphore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Shows still images and live view frames together with their overlays.
 */
public class ImageFragment extends Fragment implements
        View.OnClickListener,
        View.OnTouchListener,
        SharedPreferences.OnSharedPreferenceChangeListener,
        SubsamplingScaleImageView.OnStateChangedListener,
        SurfaceHolder.Callback,
        MediaPlayer.OnPreparedListener {

    public static final int DEFAULT_FLAGS = 0;

    /**
     * Scalable still-image view. onCreateView registers this fragment as its state listener, so
     * pans reach onCenterChanged and zoom changes reach onScaleChanged.
     */
    public CRImageView previewImageView;
    /**
     * Target of every decoded live view bitmap. When the rotate preference is on,
     * showLiveViewImage also rotates and scales this view. Its displayed image rect is the
     * reference that every AF frame and the grid lines are positioned against.
     */
    public ImageView liveViewImageView;
    public TextView filenameTextView;
    /**
     * Shows the SD prefix while barcode mode is on; only the preference handler changes it.
     */
    public TextView filenamePrefixTextView;
    /**
     * Preview zoom in percent, written only through updateScaleText.
     */
    public TextView scaleTextView;
    public ImageButton zoomCloserButton;
    public ImageButton zoomFartherButton;
    /**
     * Nullable because findViewById yields null when the inflated layout has no view with that id;
     * the same holds for the three zoom views below.
     */
    @Nullable
    public ImageView zoomBarImage;
    @Nullable
    public AppCompatSeekBar zoomSeekBar;
    @Nullable
    public ImageView zoomCloserImageView;
    @Nullable
    public ImageView zoomFartherImageView;
    /**
     * Grid overlay. showLiveViewImage fits it to the displayed image rect on every frame while
     * grid lines are enabled, and grid preference changes refresh it.
     */
    public GridLinesView gridLinesView;
    /**
     * Child fragment found in onCreateView. During live view it is updated from a new thread for
     * each frame; for stills HistogramBitmapTask builds it from the displayed file. It is cleared
     * when no still can be shown.
     */
    public HistogramFragment histogramFragment;
    /**
     * Child fragment whose views showImage fills from EXIF. It is cleared whenever live view takes
     * over, EXIF cannot be read or the Make attribute is empty.
     */
    public ExifFragment exifFragment;
    /**
     * Grey cover shown by the false branches of the two live view switch handlers. It is hidden
     * again by the next decoded frame or the next still.
     */
    public View imageDisabledOverlay;
    /**
     * Receives the per-frame level angle. It is shown only when the level preference is on and the
     * library reports level support.
     */
    public ElectronicLevelView electronicLevelView;
    /**
     * Ring image drawn once after the first layout; its visibility always follows
     * electronicLevelView.
     */
    public ImageView electronicLevelImageView;

    /**
     * Draws the AF rectangle, or the crosshairs while the IsSony live view is zoomed, in view
     * coordinates. showImage hides it, as does any vendor path that cannot place a frame.
     */
    public AfOverlayView afOverlayView;
    /**
     * Channel meters using 15 bins in the IsNikon branch and 23 in the IsCanon branch. They are
     * hidden whenever a frame leaves the bin count at 0.
     */
    public SoundBarView leftSoundBarView;
    public SoundBarView rightSoundBarView;
    public TextView recordingLeftTextView;
    public TextView recordingRightTextView;
    public TextView recordingTimeTextView;
    public RelativeLayout recordingInfoLayout;
    public View recordingLightView;
    /**
     * Visible only while the library reports a non-zero live view zoom level. Clicks go through
     * onClick to nudgeLiveViewPosition.
     */
    public ImageButton leftNudgeButton;
    public ImageButton topNudgeButton;
    public ImageButton rightNudgeButton;
    public ImageButton bottomNudgeButton;
    public ImageView imageViewOverlayImageView;
    /**
     * Baseline seconds latched from the first live view frame of a recording; later frames
     * subtract against it to get elapsed time. 0 means not yet latched. It is reset to 0 by any
     * frame that is not recording, and by IsCanon frames without usable info.
     */
    public double liveViewExposureSeconds = 0.0;
    /**
     * Rating stars are only ever hidden in this class, by the BooleanHolderJ live view switch.
     */
    public RelativeLayout imageRatingLayout;
    public ImageView imageRatingStarOne;
    public ImageView imageRatingStarTwo;
    public ImageView imageRatingStarThree;
    public ImageView imageRatingStarFour;
    public ImageView imageRatingStarFive;
    /**
     * Shown while a still decodes. It is hidden when the image loads or fails to load, and by the
     * first live view frame that follows.
     */
    public ProgressBar imageSpinner;
    /**
     * Receives swipe steps from the touch intercept listener set in onCreateView. It is not
     * assigned in this class and may be null, in which case swipes are still intercepted but
     * nothing is reported.
     */
    public TwoStepListener twoStepListener;
    /**
     * Preview scale in percent, recorded when an image finishes loading. updateScaleText shows the
     * user image overlay only while the current scale equals this value, so zooming hides the
     * overlay and returning to the loaded scale brings it back.
     */
    public int currentScalePercent;
    /**
     * Incremented once per zoom bar redraw on the main thread. It is volatile so the latest count
     * is visible from other threads as well.
     */
    public volatile int liveViewFrameCount = 0;

    /**
     * Path given to the last showImage call. It is kept with currentImageInfo so the layout
     * listener and the histogram and EXIF preference handlers can call showImage again with the
     * same arguments.
     */
    public String currentImagePath;
    /**
     * Non-null only while a still is on screen: showImage sets it and both live view switch
     * handlers set it back to null. The first-layout listener uses it to decide whether to re-show
     * an image.
     */
    public PtpObject currentImageInfo;

    /**
     * Created in onCreateView with one fair permit. It allows at most one live view frame pending on
     * the main thread.
     */
    public Semaphore liveViewSemaphore;

    /**
     * Asks the camera to shift the zoomed live view area one step. onClick supplies the direction:
     * 0 top, 1 bottom, 2 left, 3 right. The method is static and touches no fragment state. The
     * PTP call is made in the task's doInBackground, and onPostExecute checks the response, which
     * is wrapped as Pair(response, null).
     */
    public static void nudgeLiveViewPosition(byte direction) {

        @SuppressLint("StaticFieldLeak")
        class NudgeLiveViewTask extends MessageTask {
            @Override
            public Object doInBackground(Object[] params) {
                // pass opposite value to PTP.
                byte rotate = CameraPrefs.isRotateLiveview() ? (byte) 0 : (byte) 1;
                short response = PtpLibrary.INSTANCE.PtpGenericInterface_NudgeLiveViewPosition(direction, rotate);
                return new Pair<>(response, null);
            }

            @Override
            public void onPostExecute(Object o) {
                Pair<?, ?> result = (Pair<?, ?>) o;
                // Progress is hidden before the check, so it clears on failure as well as on
                // success.
                hideProgress();
                // Only the response code 0x2001 counts as success. Any other value is logged and
                // shown together with the code through showResponseError.
                if (((Short) result.first).shortValue() != 0x2001) {
                    Timber.e("Failed to adjust live view position");
                    CameraUtils.showResponseError("", "Failed to adjust live view position. ", (Short) result.first);
                }
            }
        }

        NudgeLiveViewTask message = new NudgeLiveViewTask();
        message.message = "";
        message.execute(new Void[0]);
    }

    /**
     * Hides the user-chosen overlay image, skipping the call when it is already gone. This happens
     * when the preview scale leaves its loaded value, while the camera's live view is zoomed, and
     * when loading the overlay fails.
     */
    public final void hideImageOverlay() {
        if (imageViewOverlayImageView.getVisibility() != View.GONE)
            imageViewOverlayImageView.setVisibility(View.GONE);
    }

    /**
     * Shows the current file name over the preview when the filename preference is on, and hides
     * it when the preference is off or no still is current. While the preview is not visible it
     * does nothing at all, so it only takes effect once showImage has made the preview visible.
     */
    public final void updateFilenameOverlay() {

        if (previewImageView.getVisibility() != View.VISIBLE)
            return;

        Context context = CRApplication.instance.getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

        boolean visible = prefs.getBoolean(context.getString(R.string.PREF_FILENAME_OVERLAY), false);
        if (visible && currentImageInfo != null) {
            filenameTextView.setText(currentImageInfo.getFileName());
            filenameTextView.setVisibility(View.VISIBLE);
        } else {
            filenameTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the overlay bitmap from the URI stored in preferences and shows it at the stored
     * opacity, decoding the image again on every call. Any exception on the way, from parsing,
     * opening or decoding the URI, hides the overlay instead of propagating.
     */
    public final void updateImageOverlay() {

        if (CameraPrefs.isImageOverlayEnabled()) {
            try {
                String imageOverlayImage = CameraPrefs.getImageOverlayImage();
                Uri mImageCaptureUri = Uri.parse(imageOverlayImage);
                Bitmap imageOverlay = MediaStore.Images.Media.getBitmap(requireContext().getContentResolver(), mImageCaptureUri);
                imageViewOverlayImageView.setImageBitmap(imageOverlay);
                Context context = CRApplication.instance.getApplicationContext();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                int defaultAlpha = 128; // half-alpha
                int imageOverlayOpacity = prefs.getInt(context.getString(R.string.PREF_IMAGE_OVERLAY_OPACITY), defaultAlpha);
                imageViewOverlayImageView.setImageAlpha(imageOverlayOpacity);
                showImageOverlay();
            } catch (Exception ex) {
                hideImageOverlay();
            }
        } else {
            hideImageOverlay();
        }
    }

    /**
     * Shows the preview zoom as a percentage. When the image overlay is enabled it also ties the
     * overlay to the scale: a value equal to currentScalePercent shows it, anything else hides it.
     * Example: an image loaded at 25, pinched to 50, hides the overlay; back at 25 it returns. A
     * scale of 0 clears the text but still makes the label visible.
     */
    public final void updateScaleText(int newScale) {

        // Returns quietly when the label has not been found yet.
        if (scaleTextView == null)
            return;

        if (CameraPrefs.isImageOverlayEnabled()) {
            if (newScale == currentScalePercent)
                showImageOverlay();
            else
                hideImageOverlay();
        }

        if (newScale == 0) {
            scaleTextView.setText("");
        } else {
            scaleTextView.setText(String.format("%d%%", newScale));
        }
        if (scaleTextView.getVisibility() != View.VISIBLE)
            scaleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Counterpart of hideImageOverlay. It only changes visibility, so the bitmap shown is whatever
     * updateImageOverlay last loaded.
     */
    public final void showImageOverlay() {
        if (imageViewOverlayImageView.getVisibility() != View.VISIBLE)
            imageViewOverlayImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Decodes one live view frame and refreshes everything drawn over it. It runs on the main
     * thread, posted from the ByteStreamHolder handler, which closes the stream afterwards. The
     * vendor branch comes first because it positions the stream for decoding and also fills the
     * orientation, level angle, recording flag, meter bins and elapsed seconds. After that the
     * method rotates the view, updates the level, crops IsCanon frames with zoomAmount 10, places
     * the AF frame, toggles nudge arrows, meters and recording time, and starts the histogram and
     * grid updates.
     */
    public final void showLiveViewImage(ByteArrayInputStream viewStream) {

        Timber.i("set live view image");
        // Clears a spinner that may still be showing from a still image load.
        if (imageSpinner.getVisibility() != View.GONE)
            imageSpinner.setVisibility(View.GONE);
        // If a still was on screen, the switch to live view is made by calling the BooleanHolderJ
        // handler directly. That handler drops currentImageInfo, hides the preview, labels, rating
        // and EXIF views, and refreshes the image overlay.
        if (liveViewImageView.getVisibility() != View.VISIBLE) {
            BooleanHolderJ holderJ = new BooleanHolderJ(true);
            onEvent(holderJ);
        }

        PtpLibrary library = PtpLibrary.INSTANCE;
        ObjectInfoHeader nikonHeader = null;
        LiveViewInfo canonLiveViewInfo = null;
        // Orientation takes the values 1, 3, 6 and 8 in the rotation code below. A frame that
        // reports none keeps 0, which falls into the no-rotation case.
        byte orientation = 0;
        int angle = 0;
        int seconds = 0;
        boolean isRecording = false;
        // sound bar bins, current and recent maximum level of each channel
        int leftBins = 0;
        int leftCurrent = 0;
        int leftMax = 0;
        int rightBins = 0;
        int rightCurrent = 0;
        int rightMax = 0;
        // Exactly one branch runs, chosen by the library's camera checks in the order IsNikon,
        // IsCanon, IsSony. Any other camera has its stream decoded from the current position with
        // all meters off and no recording flag.
        if (library.PtpGenericInterface_IsNikon() > 0) {
            try {
                // The header constructor reads from the same stream, so whatever it consumes is
                // not seen by the decoder below. A parse failure drops the frame before any image
                // or overlay changes.
                nikonHeader = new ObjectInfoHeader(viewStream);
            } catch (Exception ex) {
                Timber.e("Failed to parse Nikon live view header");
                ex.printStackTrace();
                return;
            }

            // The header's fields are used as they stand: the level angle comes from
            // thumbnailSize, the orientation is converted from sequenceNumber, and a positive
            // thumbnailFormat sets the recording flag.
            angle = nikonHeader.thumbnailSize;
            orientation = library.PtpNikonInterface_ConvertLiveViewOrientation(nikonHeader.sequenceNumber);
            isRecording = nikonHeader.thumbnailFormat > 0;
            int mode = CRApplication.instance.mode;
            // Only modes 3 and 4 read timing and audio from the header. Other modes leave seconds
            // and every bin count at 0, which hides the meters.
            if (mode == 3 || mode == 4) {
                // The first frame latches the header's imageSize, taken as milliseconds, into
                // liveViewExposureSeconds, and later frames count down from it. Example: imageSize
                // 600000 latches 600.0; a later frame with 540000 gives floor(600 − 540) = 60,
                // shown as 1:00.
                if (liveViewExposureSeconds < 0.001)
                    liveViewExposureSeconds = nikonHeader.imageSize / 1000.0f;
                // When associationType is -1 the meters stay off for this frame. Otherwise each
                // channel gets 15 bins, with its current level raised to at least 1 and its recent
                // maximum taken from the header.
                if (nikonHeader.associationType != -1) {
                    leftCurrent = Math.max(nikonHeader.associationType, 1);
                    leftMax = nikonHeader.colorMode;
                    rightCurrent = Math.max(nikonHeader.association, 1);
                    rightMax = nikonHeader.protectionStatus;
                    leftBins = 15;
                    rightBins = 15;
                }
                // nikon puts exposure seconds in header
                seconds = (int) Math.floor(liveViewExposureSeconds - nikonHeader.imageSize / 1000.0f);
            }

        } else if (library.PtpGenericInterface_IsCanon() > 0) {
            // The IsCanon info comes from the library's last parsed frame rather than from this
            // stream. Without it the frame is dropped.
            canonLiveViewInfo = library.PtpEosInterface_GetLastLiveViewInfo();
            if (canonLiveViewInfo == null) {
                Timber.e("null Canon live view info");
                return;
            }
            // The size is taken before canonLiveViewInfo may be set to null, because the skip
            // below needs it for every IsCanon frame.
            int liveViewImageSize = canonLiveViewInfo.calcSize();
            // Only imageType 1 supplies angle and orientation. Any other type nulls the info,
            // which turns off timing, meters, the crop and the IsCanon AF frame for this frame.
            // The AF code then falls into its IsSony and IsFuji checks, which draw nothing for
            // this camera.
            if (canonLiveViewInfo.imageType == 1) {
                angle = Math.round(canonLiveViewInfo.angle);
                orientation = library.PtpEosInterface_GetLiveViewOrientation(canonLiveViewInfo);
            } else {
                canonLiveViewInfo = null;
            }

            int mode = CRApplication.instance.mode;
            // With no usable info the baseline is reset to 0, which blanks the recording time
            // text.
            if (canonLiveViewInfo == null) {
                liveViewExposureSeconds = 0.0;
            } else if (mode == 3 || mode == 4) {
                // In mode 4 the first frame latches mSeconds/1000 + seconds as the baseline;
                // anything below 0.1 counts as unset. Example: 12 s and 500 ms latches 12.5, and a
                // later frame at 75 s 200 ms gives floor(75.2 − 12.5) = 62, shown as 1:02.
                if (mode == 4 && liveViewExposureSeconds < 0.1f)
                    liveViewExposureSeconds = canonLiveViewInfo.mSeconds / 1000.0 + canonLiveViewInfo.seconds;
                // Each reading is mapped to a bin with −round(v × −0.5475 − 21.823), spread over
                // 23 bins. A reading of 0 gives bin 22 and a reading of −40 gives bin 0.
                if (canonLiveViewInfo.leftVolumeCurrent != -1) {
                    // only set canon volume if we have valid reading
                    leftCurrent = -Math.round(canonLiveViewInfo.leftVolumeCurrent * -0.5475f - 21.823f);
                    leftMax = -Math.round(canonLiveViewInfo.leftVolumeRecentMax * -0.5475f - 21.823f);
                    rightCurrent = -Math.round(canonLiveViewInfo.rightVolumeCurrent * -0.5475f - 21.823f);
                    rightMax = -Math.round(canonLiveViewInfo.rightVolumeRecentMax * -0.5475f - 21.823f);
                    rightBins = 23;
                    leftBins = 23;
                }
                // Canon lists exposure seconds in Live View header
                if (mode == 4)
                    seconds = (int) Math.floor(canonLiveViewInfo.mSeconds / 1000.0 + canonLiveViewInfo.seconds - liveViewExposureSeconds);
            }
            // The recording flag follows the app mode alone. The skip below then moves the stream
            // past calcSize bytes so decoding starts at the image, and a short skip drops the
            // frame.
            isRecording = mode == 4;

            // avoid copying memory
            if (viewStream.skip(liveViewImageSize) != liveViewImageSize) {
                Timber.e("Failed to skip ahead in live view stream");
                return;
            }
        } else if (library.PtpGenericInterface_IsSony() > 0) {
            // The mark lets reset() return to this position after the peek, and again later when
            // the AF frame data is read from the same stream.
            if (viewStream.markSupported())
                viewStream.mark(0 /* not used anyway */);

            isRecording = CRApplication.instance.mode == 4;
            orientation = library.PtpGenericInterface_GetLastLiveViewOrientation();
            angle = library.PtpSonyInterface_GetLastLiveViewAngle();

            // see if we need to skip anything in the stream
            byte[] peek = new byte[2048];
            // Up to 2048 bytes are peeked and handed to the library, which returns how many
            // leading bytes to skip. The stream is then reset and skipped by that amount. If an
            // IOException is raised, the offset step is abandoned and decoding continues.
            try {
                viewStream.read(peek);
                ByteBuffer peekBuffer = ByteBuffer.wrap(peek);
                int sonyOffset = library.PtpSonyInterface_LiveViewOffset(peekBuffer, 2048);
                viewStream.reset();
                viewStream.skip(sonyOffset);
            } catch (IOException ex) {
                Timber.e(ex, "Failed to process Sony live view offset");
            }
        }

        // Decoding starts wherever the vendor branch left the stream. A null bitmap drops the
        // frame; the spinner and the mode switch above have already run by then.
        Bitmap bitmap = BitmapFactory.decodeStream(viewStream);
        if (bitmap == null) {
            Timber.w("Invalid live view image");
            return;
        }
        // With rotation on, the view itself is turned to match the camera orientation, and the
        // level angle is offset by the same amount. Orientations 6 and 8 scale the view by its
        // height/width ratio, but never below 2/3. Example: a 1920×1080 view gives 0.5625, so 2/3
        // is used, while a 1200×1000 view uses 0.833. Orientations 3, 1 and others keep a scale of
        // 1.
        if (CameraPrefs.isRotateLiveview()) {
            float scaleFactor = 2.0f / 3.0f;
            float rotationAngle;
            if (orientation == 6) {
                // angle is an int, so the compound assignment converts the float result back.
                // Example: an angle of 275 becomes 5.
                angle -= 270.0f;
                float aspectRatio = (float) liveViewImageView.getHeight() / liveViewImageView.getWidth();
                if (aspectRatio >= 2.0f / 3.0f) {
                    scaleFactor = aspectRatio;
                }
                rotationAngle = 90.0f;
            } else if (orientation == 8) {
                angle -= 90.0f;
                float aspectRatio = (float) liveViewImageView.getHeight() / liveViewImageView.getWidth();
                if (aspectRatio >= 2.0f / 3.0f) {
                    scaleFactor = aspectRatio;
                }
                rotationAngle = 270.0f;
            } else {
                if (orientation == 3) {
                    angle -= 180.0f;
                    rotationAngle = 180.0f;
                } else {
                    rotationAngle = 0.0f;
                }
                scaleFactor = 1.0f;
            }
            liveViewImageView.setRotation(rotationAngle);
            liveViewImageView.setScaleX(scaleFactor);
            liveViewImageView.setScaleY(scaleFactor);
        }
        // The level is shown only when the preference allows it and the library reports support.
        // Otherwise both the level view and its ring image are hidden.
        Context context = CRApplication.instance.getApplicationContext();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        boolean drawElectronicLevel = true;
        // getBoolean throws ClassCastException when the key holds another type; the catch keeps
        // the default of true in that case.
        try {
            drawElectronicLevel = prefs.getBoolean(context.getString(R.string.PREF_ELECTRONIC_LEVEL), true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (drawElectronicLevel && PtpLibrary.INSTANCE.PtpGenericInterface_SupportsElectronicLevel() > 0) {
            if (electronicLevelView.getVisibility() != View.VISIBLE)
                electronicLevelView.setVisibility(View.VISIBLE);
            if (electronicLevelImageView.getVisibility() != View.VISIBLE)
                electronicLevelImageView.setVisibility(View.VISIBLE);
            electronicLevelView.setAngle(angle);
        } else {
            if (electronicLevelView.getVisibility() != View.GONE)
                electronicLevelView.setVisibility(View.GONE);
            if (electronicLevelImageView.getVisibility() != View.GONE)
                electronicLevelImageView.setVisibility(View.GONE);
        }

        // When IsCanon info reports zoomAmount 10, a window half the bitmap's width and height is
        // cut out. With no selected frame width the window is centred: a 960×640 frame is cropped
        // at (240,160) to 480×320. Otherwise the origin starts at half the selected frame size and
        // is moved when the selection lies near an edge of the total area.
        if (canonLiveViewInfo != null && canonLiveViewInfo.zoomAmount == 10) {
            Point zoomOriginPoint;
            if (canonLiveViewInfo.selectedFrameWidth > 0) {
                zoomOriginPoint = new Point(canonLiveViewInfo.selectedFrameWidth / 2, canonLiveViewInfo.selectedFrameHeight / 2);
                if (canonLiveViewInfo.displayWidth > 0) {
                    // adjust origin if nudged toward edge
                    if (canonLiveViewInfo.selectedOriginY < canonLiveViewInfo.selectedFrameHeight / 2) {
                        zoomOriginPoint.y = canonLiveViewInfo.selectedOriginY;
                    } else {
                        // fromBottom is the distance from the bottom of the displayed area to the
                        // bottom of the total area. When it is below half a frame, the origin
                        // becomes displayHeight minus that distance. The x axis below uses
                        // fromRight the same way.
                        int fromBottom = canonLiveViewInfo.totalHeight - canonLiveViewInfo.displayHeight - canonLiveViewInfo.selectedOriginY;
                        if (fromBottom < canonLiveViewInfo.selectedFrameHeight / 2) {
                            zoomOriginPoint.y = canonLiveViewInfo.displayHeight - fromBottom;
                        }
                    }
                    if (canonLiveViewInfo.selectedOriginX < canonLiveViewInfo.selectedFrameWidth / 2) {
                        zoomOriginPoint.x = canonLiveViewInfo.selectedOriginX;
                    } else {
                        int fromRight = canonLiveViewInfo.totalWidth - canonLiveViewInfo.displayWidth - canonLiveViewInfo.selectedOriginX;
                        if (fromRight < canonLiveViewInfo.selectedFrameWidth / 2) {
                            zoomOriginPoint.x = canonLiveViewInfo.displayWidth - fromRight;
                        }
                    }
                }
            } else {
                zoomOriginPoint = new Point(bitmap.getWidth() / 4, bitmap.getHeight() / 4);
            }
            final Bitmap croppedBitmap = Bitmap.createBitmap(bitmap, zoomOriginPoint.x, zoomOriginPoint.y, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            if (croppedBitmap != null) {
                bitmap = croppedBitmap;
            }
        }

        // hide disabled overlay...
        imageDisabledOverlay.setVisibility(View.GONE);

        // The bitmap is set before the AF code below asks CameraUtils for this view's displayed
        // image rect.
        liveViewImageView.setImageBitmap(bitmap);
        // Source-space rectangle that the focus position is measured in; each vendor path defines
        // it differently.
        RectF firstRect;
        // The AF path depends on what survived above: a parsed IsNikon header, usable IsCanon
        // info, or neither. Each path builds the frame as (x, y, width, height), shifts left and
        // top by the displayed rect, and only then adds them to width and height to get right and
        // bottom. Doing the addition before the shift would leave right and bottom unshifted.
        if (nikonHeader != null) {

            if (liveViewImageView != null && afOverlayView != null) {

                // thumbnail rect from sensor, with aspect fill
                RectF r = new RectF(
                        (float) nikonHeader.thumbWidth - (nikonHeader.compressedSize * 0.5f),
                        (float) nikonHeader.thumbHeight - (nikonHeader.thumbFormat * 0.5f),
                        (float) nikonHeader.compressedSize,
                        (float) nikonHeader.thumbFormat);
                // r is a compressedSize × thumbFormat rectangle centred on (thumbWidth,
                // thumbHeight); these lines turn its width and height into right and bottom edges.
                // Example: centre (3000,2000) with size 600×400 gives 2700,1800 to 3300,2200.
                r.right += r.left;
                r.bottom += r.top;
                firstRect = r;

                // displayedImageRect is where the bitmap lands inside the view.
                // displayedImageRect2 has the same size but starts at 0,0, so mapped points come
                // out relative to the image; the shift into view coordinates happens later.
                RectF displayedImageRect = CameraUtils.getDisplayedImageRect(liveViewImageView);

                float displayedWidth = displayedImageRect.right - displayedImageRect.left;
                float displayedHeight = displayedImageRect.bottom - displayedImageRect.top;
                RectF displayedImageRect2 = new RectF(0.0f, 0.0f, displayedWidth, displayedHeight);

                PointF windowRectOrigin = new PointF();
                // Focus centre relative to r, taken from the header's imageDepth and bitDepth
                // fields.
                PointF focusRectOrigin = new PointF(nikonHeader.imageDepth - firstRect.left, nikonHeader.bitDepth - firstRect.top);

                byte nikonOrientation2 = PtpLibrary.INSTANCE.PtpNikonInterface_ConvertLiveViewOrientation(nikonHeader.sequenceNumber);
                // The point is normalised to 0–1 of the thumbnail size and turned about (0.5,
                // 0.5). Example for orientation 6: (0.2, 0.3) shifts to (−0.3, −0.2), rotates 90°
                // to (0.2, −0.3) and shifts back to (0.7, 0.2). Orientation 1, or the rotate
                // preference off, skips this step.
                if (CameraPrefs.isRotateLiveview() && nikonOrientation2 != 1) {

                    // If the image is rotated, rotate focus rect as well, relative to the thumbnail size

                    float xRatio = focusRectOrigin.x / (float) nikonHeader.compressedSize;
                    float yRatio = focusRectOrigin.y / (float) nikonHeader.thumbFormat;

                    PointF relativePoint = new PointF(xRatio, yRatio);
                    Matrix matrix = new Matrix();
                    matrix.setTranslate(-0.5f, -0.5f);
                    if (nikonOrientation2 == 6) {
                        matrix.postRotate(90f);
                    } else if (nikonOrientation2 == 3) {
                        matrix.postRotate(180f);
                    } else if (nikonOrientation2 == 8) {
                        matrix.postRotate(270f);
                    }
                    matrix.postTranslate(0.5f, 0.5f);
                    float[] mappedPoints = new float[]{relativePoint.x, relativePoint.y};
                    matrix.mapPoints(mappedPoints);

                    // use thumbnail ratio
                    focusRectOrigin.x = mappedPoints[0] * (float) nikonHeader.compressedSize;
                    focusRectOrigin.y = mappedPoints[1] * (float) nikonHeader.thumbFormat;
                }

                // The centre is mapped with CameraUtils.scalePointToRect from r to the
                // origin-based image rect. The size is mapped into containerRect, which always
                // takes the longer displayed side as its width, so portrait and landscape displays
                // give the same size.
                PointF focusPointOrigin = CameraUtils.scalePointToRect(focusRectOrigin, r, displayedImageRect2);
                RectF containerRect;
                if (displayedImageRect.width() > displayedImageRect.height())
                    containerRect = new RectF(0.0f, 0.0f, displayedImageRect.width(), displayedImageRect.height());
                else
                    containerRect = new RectF(0.0f, 0.0f, displayedImageRect.height(), displayedImageRect.width());
                PointF focusSizePoint = new PointF((float) nikonHeader.imageWidth, (float) nikonHeader.imageHeight);
                PointF focusSize = CameraUtils.scalePointToRect(focusSizePoint, firstRect, containerRect);
                windowRectOrigin.x = focusPointOrigin.x - focusSize.x * 0.5f;
                windowRectOrigin.y = focusPointOrigin.y - focusSize.y * 0.5f;
                RectF afFrame = new RectF(windowRectOrigin.x, windowRectOrigin.y, focusSize.x, focusSize.y);
                // Keeps the frame 5 px in from the left, top and right of the displayed image
                // before it is shifted into view coordinates.
                if (afFrame.left < 5)
                    afFrame.left = 5;
                if (afFrame.right > displayedImageRect.width() - 5)
                    afFrame.right = displayedImageRect.width() - 5;
                if (afFrame.top < 5)
                    afFrame.top = 5;
                if (afFrame.height() > displayedImageRect.height() - 5)
                    afFrame.bottom = displayedImageRect.height() - 5;
                afFrame.left += displayedImageRect.left;
                afFrame.top += displayedImageRect.top;
                afFrame.right += afFrame.left;
                afFrame.bottom += afFrame.top;
                afOverlayView.setRect(afFrame);
                // A positive pixelFormat draws yellow; failing that, a positive stillFlag draws
                // green; otherwise the frame is white.
                if (nikonHeader.pixelFormat > 0)
                    afOverlayView.setColor(Color.YELLOW);
                else if (nikonHeader.stillFlag > 0)
                    afOverlayView.setColor(Color.GREEN);
                else
                    afOverlayView.setColor(Color.WHITE);
                afOverlayView.setVisibility(View.VISIBLE);
            }

        } else if (canonLiveViewInfo != null) {
            if (liveViewImageView != null && afOverlayView != null) {
                // While zoomed (zoomAmount above 1), the source is the selected frame in total
                // coordinates. Otherwise it is the whole display area starting at 0,0.
                if (canonLiveViewInfo.zoomAmount > 1) {
                    firstRect = new RectF(
                            (float) canonLiveViewInfo.selectedOriginX,
                            (float) canonLiveViewInfo.selectedOriginY,
                            (float) (canonLiveViewInfo.selectedOriginX + canonLiveViewInfo.selectedFrameWidth),
                            (float) (canonLiveViewInfo.selectedOriginY + canonLiveViewInfo.selectedFrameHeight));
                } else {
                    firstRect = new RectF(0.0f, 0.0f, (float) canonLiveViewInfo.displayWidth, (float) canonLiveViewInfo.displayHeight);
                }

                RectF displayedImageRect = CameraUtils.getDisplayedImageRect(liveViewImageView);

                float displayedWidth = displayedImageRect.right - displayedImageRect.left;
                float displayedHeight = displayedImageRect.bottom - displayedImageRect.top;
                RectF displayedImageRect2 = new RectF(0.0f, 0.0f, displayedWidth, displayedHeight);

                PointF windowRectOrigin = new PointF();
                // Focus centre is the AF frame origin plus half its size, relative to firstRect.
                // Example: origin 400,300 with size 100×80, unzoomed, gives 450,340.
                PointF focusRectOrigin = new PointF(canonLiveViewInfo.afFrameOriginX + (0.5f * canonLiveViewInfo.afFrameWidth) - firstRect.left,
                        canonLiveViewInfo.afFrameOriginY + (0.5f * canonLiveViewInfo.afFrameHeight) - firstRect.top);

                byte canonOrientation2 = PtpLibrary.INSTANCE.PtpEosInterface_GetLiveViewOrientation(canonLiveViewInfo);
                // Same normalised rotation as the header path above, but relative to the display
                // size rather than the thumbnail size.
                if (CameraPrefs.isRotateLiveview() && canonOrientation2 != 1) {

                    // If the image is rotated, rotate focus rect as well.

                    float xRatio = focusRectOrigin.x / (float) canonLiveViewInfo.displayWidth;
                    float yRatio = focusRectOrigin.y / (float) canonLiveViewInfo.displayHeight;

                    PointF relativePoint = new PointF(xRatio, yRatio);
                    Matrix matrix = new Matrix();
                    matrix.setTranslate(-0.5f, -0.5f);
                    if (canonOrientation2 == 6) {
                        matrix.postRotate(90f);
                    } else if (canonOrientation2 == 3) {
                        matrix.postRotate(180f);
                    } else if (canonOrientation2 == 8) {
                        matrix.postRotate(270f);
                    }
                    matrix.postTranslate(0.5f, 0.5f);
                    float[] mappedPoints = new float[]{relativePoint.x, relativePoint.y};
                    matrix.mapPoints(mappedPoints);

                    focusRectOrigin.x = mappedPoints[0] * (float) canonLiveViewInfo.displayWidth;
                    focusRectOrigin.y = mappedPoints[1] * (float) canonLiveViewInfo.displayHeight;
                }

                PointF focusPointOrigin = CameraUtils.scalePointToRect(focusRectOrigin, firstRect, displayedImageRect2);
                RectF containerRect;
                if (displayedImageRect.width() > displayedImageRect.height())
                    containerRect = new RectF(0.0f, 0.0f, displayedImageRect.width(), displayedImageRect.height());
                else
                    containerRect = new RectF(0.0f, 0.0f, displayedImageRect.height(), displayedImageRect.width());
                // For the sideways orientations 6 and 8, the AF width and height are swapped so
                // the drawn frame matches the rotated image.
                PointF rawFocusSize;
                if (canonOrientation2 != 6 && canonOrientation2 != 8)
                    rawFocusSize = new PointF(canonLiveViewInfo.afFrameWidth, canonLiveViewInfo.afFrameHeight);
                else
                    rawFocusSize = new PointF(canonLiveViewInfo.afFrameHeight, canonLiveViewInfo.afFrameWidth);

                PointF focusSize = CameraUtils.scalePointToRect(rawFocusSize, firstRect, containerRect);

                windowRectOrigin.x = focusPointOrigin.x - focusSize.x * 0.5f;
                windowRectOrigin.y = focusPointOrigin.y - focusSize.y * 0.5f;
                RectF afFrame = new RectF(windowRectOrigin.x, windowRectOrigin.y, focusSize.x, focusSize.y);
                afFrame.left += displayedImageRect.left;
                afFrame.top += displayedImageRect.top;
                afFrame.right += afFrame.left;
                afFrame.bottom += afFrame.top;
                afOverlayView.setRect(afFrame);
                // afStatus 18 draws red and 17 draws green; every other status draws white.
                if (canonLiveViewInfo.afStatus == 18)
                    afOverlayView.setColor(Color.RED);
                else if (canonLiveViewInfo.afStatus == 17)
                    afOverlayView.setColor(Color.GREEN);
                else
                    afOverlayView.setColor(Color.WHITE);
                afOverlayView.setVisibility(View.VISIBLE);
            }

        } else {
            PtpLibrary library2 = PtpLibrary.INSTANCE;
            if (library2.PtpGenericInterface_IsSony() > 0) {

                Rect afFrameRect = new Rect(0, 0, 0, 0);

                // offset of the AF frame data in the live view data, if available
                int afFrameOffset;
                // When the library reports property 53980 as supported, the AF frame is read from
                // the frame data at an offset that depends on the camera model value. Otherwise
                // the offset stays 0 and the rect stays empty, so updateSonyFocusOverlay asks the
                // library for a position instead.
                if (library2.PtpGenericInterface_IsPropertySupported(53980) > 0) {
                    if (library2.PtpGenericInterface_CameraModel() == -80) {
                        afFrameOffset = 581;
                    } else {
                        afFrameOffset = 1093;
                    }
                } else {
                    afFrameOffset = 0;
                }
                SizeF sonyLiveViewSize;
                // The stream is reset to the mark set before the peek. Four little-endian 16-bit
                // values at byte offsets 0, 4, 8 and 12 are then read as left, top, width and
                // height. With an offset the coordinates are taken in a 2580×1900 space, without
                // one in 640×428.
                if (afFrameOffset > 0) {
                    viewStream.reset();
                    byte[] lengthBuffer = new byte[16];
                    viewStream.skip(afFrameOffset);
                    viewStream.read(lengthBuffer, 0, 16);
                    short firstInt = ByteBuffer.wrap(lengthBuffer, 0, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                    short secondInt = ByteBuffer.wrap(lengthBuffer, 4, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                    short thirdInt = ByteBuffer.wrap(lengthBuffer, 8, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();
                    short fourthInt = ByteBuffer.wrap(lengthBuffer, 12, 2).order(ByteOrder.LITTLE_ENDIAN).getShort();

                    // The shorts are sign-extended into ints, so a stored value above 32767
                    // becomes negative.
                    int left = firstInt;
                    int top = secondInt;
                    int width = thirdInt;
                    int height = fourthInt;
                    afFrameRect = new Rect(left, top, width + left, height + top);
                    sonyLiveViewSize = new SizeF(2580.0f, 1900.0f);
                } else {
                    sonyLiveViewSize = new SizeF(640.0f, 428.0f);
                }

                updateSonyFocusOverlay(sonyLiveViewSize, afFrameRect);
            } else if (library2.PtpGenericInterface_IsFuji() > 0 && liveViewImageView != null && afOverlayView != null) {

                // The AF frame is hidden whenever the library reports a non-zero zoom level.
                if (library2.PtpGenericInterface_GetLiveViewZoomLevel((byte) 0) != 0) {
                    afOverlayView.setVisibility(View.GONE);

                } else {

                    boolean hasFocus = library2.PtpFujiInterface_HasFocus() > 0;

                    FloatBuffer xPos = FloatBuffer.allocate(1);
                    FloatBuffer yPos = FloatBuffer.allocate(1);
                    FloatBuffer width = FloatBuffer.allocate(1);
                    FloatBuffer height = FloatBuffer.allocate(1);
                    // The library fills four one-element buffers with a normalised centre and
                    // size. Any response other than 0x2001 hides the frame.
                    short response = library2.PtpFujiInterface_GetLiveViewPosition(xPos, yPos, width, height);
                    if (response != 0x2001) {
                        Timber.e("Failed to get live view position: 0x%X", response);
                        afOverlayView.setVisibility(View.GONE);

                    } else {
                        RectF displayedImageRect = CameraUtils.getDisplayedImageRect(liveViewImageView);

                        // need to use normalized coordinates
                        PointF relativeOrigin = new PointF(xPos.get(), yPos.get());
                        // Example: centre (0.5, 0.5) and size (0.1, 0.1) on a 1600×900 image put
                        // the frame at 720,405 with a size of 160×90.
                        PointF focusRectOrigin = new PointF(displayedImageRect.width() * relativeOrigin.x, displayedImageRect.height() * relativeOrigin.y);

                        PointF focusRectSize = new PointF(displayedImageRect.width() * width.get(), displayedImageRect.height() * height.get());

                        PointF windowRectOrigin = new PointF(focusRectOrigin.x - focusRectSize.x * 0.5f, focusRectOrigin.y - focusRectSize.y * 0.5f);

                        // A frame reaching past the left or top edge of the image hides the
                        // overlay rather than being clipped.
                        if (windowRectOrigin.x < 0 || windowRectOrigin.y < 0) {
                            afOverlayView.setVisibility(View.GONE);
                        } else {
                            RectF afFrame = new RectF(windowRectOrigin.x, windowRectOrigin.y, focusRectSize.x, focusRectSize.y);
                            afFrame.left += displayedImageRect.left;
                            afFrame.top += displayedImageRect.top;
                            afFrame.right += afFrame.left;
                            afFrame.bottom += afFrame.top;
                            afOverlayView.setRect(afFrame);
                            if (hasFocus) {
                                afOverlayView.setColor(Color.GREEN);
                            } else {
                                afOverlayView.setColor(Color.WHITE);
                            }
                            afOverlayView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }

        // Nudge arrows are offered only while the camera reports a non-zero zoom level, and the
        // user image overlay is hidden meanwhile. At level 0 the arrows go and the overlay returns
        // if it is enabled.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_GetLiveViewZoomLevel((byte) 0) != 0) {
            leftNudgeButton.setVisibility(View.VISIBLE);
            topNudgeButton.setVisibility(View.VISIBLE);
            rightNudgeButton.setVisibility(View.VISIBLE);
            bottomNudgeButton.setVisibility(View.VISIBLE);
            hideImageOverlay();
        } else {
            leftNudgeButton.setVisibility(View.GONE);
            topNudgeButton.setVisibility(View.GONE);
            rightNudgeButton.setVisibility(View.GONE);
            bottomNudgeButton.setVisibility(View.GONE);
            if (CameraPrefs.isImageOverlayEnabled())
                showImageOverlay();
        }

        // update mic meters
        if (leftBins == 0) {
            leftSoundBarView.setVisibility(View.GONE);
            rightSoundBarView.setVisibility(View.GONE);
            recordingLeftTextView.setVisibility(View.GONE);
            recordingRightTextView.setVisibility(View.GONE);

        } else {
            // Visibility is switched only when the left bar is hidden, so all four views change
            // together; bin counts and levels are set on every frame.
            if (leftSoundBarView.getVisibility() != View.VISIBLE) {
                leftSoundBarView.setVisibility(View.VISIBLE);
                rightSoundBarView.setVisibility(View.VISIBLE);
                recordingLeftTextView.setVisibility(View.VISIBLE);
                recordingRightTextView.setVisibility(View.VISIBLE);
            }

            leftSoundBarView.setNumberOfBins(leftBins);
            leftSoundBarView.setCurrentBin(leftCurrent);
            leftSoundBarView.setMaxBin(leftMax);
            rightSoundBarView.setNumberOfBins(rightBins);
            rightSoundBarView.setCurrentBin(rightCurrent);
            rightSoundBarView.setMaxBin(rightMax);
        }

        if (isRecording) {
            if (recordingInfoLayout.getVisibility() != View.VISIBLE) {
                recordingInfoLayout.setVisibility(View.VISIBLE);
            }
            if (recordingLightView.getVisibility() != View.VISIBLE) {
                recordingLightView.setVisibility(View.VISIBLE);
                recordingTimeTextView.setVisibility(View.VISIBLE);
            }
            // Elapsed seconds are shown as minutes and seconds, so 125 becomes 2:05. The text is
            // blank while no baseline is latched, which includes IsSony, since that branch never
            // sets one.
            if (liveViewExposureSeconds > 0.0) {
                int minutes = seconds / 60;
                int seconds_ = seconds - minutes * 60;
                recordingTimeTextView.setText(String.format("%d:%02d", minutes, seconds_));
            } else {
                recordingTimeTextView.setText("");
            }
        } else {
            if (recordingInfoLayout.getVisibility() != View.GONE) {
                recordingInfoLayout.setVisibility(View.GONE);
            }
            // Resetting here makes the next recording latch a fresh baseline.
            liveViewExposureSeconds = 0.0;
            if (recordingLightView.getVisibility() != View.GONE) {
                recordingLightView.setVisibility(View.GONE);
                recordingTimeTextView.setVisibility(View.GONE);
            }
        }

        // The histogram runs on a new thread from the final bitmap, after any crop.
        if (CameraPrefs.isHistogramOverlay()) {
            // update histogram
            HistogramUpdateRunnable task = new HistogramUpdateRunnable(histogramFragment, bitmap);
            new Thread(task).start();
        }

        // Grid lines are fitted to the displayed image rect, rounded to whole pixels, on every
        // frame.
        if (CameraPrefs.isShowGridlines()) {
            RectF rect = CameraUtils.getDisplayedImageRect(liveViewImageView);
            Rect bounds = new Rect();
            rect.round(bounds);
            gridLinesView.setVisibility(View.VISIBLE);
            gridLinesView.setBounds(bounds);
            gridLinesView.refresh();
        }
    }

    /**
     * Places the AF frame for IsSony cameras, or centre crosshairs while the live view is zoomed,
     * and colours it from property 53779. sonyLiveViewSize is the coordinate space of the focus
     * position; afFrameRect is the frame parsed from the stream, or empty. A missing property, an
     * excluded focus area, a failed position query or a point outside the image hides the overlay
     * and returns early.
     */
    public final void updateSonyFocusOverlay(SizeF sonyLiveViewSize, Rect afFrameRect) {

        // The colour at the end depends on this property; when it is missing the overlay is hidden
        // and nothing else runs.
        CameraProperty sonyProperty = CameraProperty.getSingleProperty(53779);
        if (sonyProperty == null) {
            Timber.e("Failed to get Sony Has Focus Property");
            afOverlayView.setVisibility(View.GONE);
            return;
        }
        PtpLibrary library = PtpLibrary.INSTANCE;
        if (library.PtpGenericInterface_GetLiveViewZoomLevel((byte) 0) == 0) {
            CameraProperty sonyFocusArea = CameraProperty.getSingleProperty(53804);
            if (sonyFocusArea == null) {
                afOverlayView.setVisibility(View.GONE);
                return;
            }

            int focusArea = sonyFocusArea.intValue;
            // Focus area values 1, 2 and 3 draw no frame.
            if (focusArea == 1 || focusArea == 2 || focusArea == 3) {
                afOverlayView.setVisibility(View.GONE);
                return;
            }

            IntBuffer xPos = IntBuffer.allocate(1);
            IntBuffer yPos = IntBuffer.allocate(1);

            // The origin is the parsed frame's left and top when afFrameRect is not empty, and
            // otherwise the library's last live view position; a failed library call hides the
            // overlay.
            int mFocusAreaOriginX;
            int mFocusAreaOriginY;
            if (sonyFocusArea.intValue == 3) {
                // center point
                mFocusAreaOriginX = Math.round(sonyLiveViewSize.getWidth() / 2.0f);
                mFocusAreaOriginY = Math.round(sonyLiveViewSize.getHeight() / 2.0f);
            } else if (!afFrameRect.isEmpty()) {
                mFocusAreaOriginX = afFrameRect.left;
                mFocusAreaOriginY = afFrameRect.top;
            } else {
                if (library.PtpSonyInterface_GetLiveViewPosition(xPos, yPos) <= 0) {
                    Timber.e("Failed to get live view position");
                    afOverlayView.setVisibility(View.GONE);
                    return;
                }
                mFocusAreaOriginX = xPos.get();
                mFocusAreaOriginY = yPos.get();
            }

            // containerRect is the camera's coordinate space. The point is mapped from it into the
            // origin-based displayed image rect.
            RectF containerRect = new RectF(0.0f, 0.0f, sonyLiveViewSize.getWidth(), sonyLiveViewSize.getHeight());
            RectF displayedImageRect = CameraUtils.getDisplayedImageRect(liveViewImageView);
            RectF displayedImageRectTemp = new RectF(0.0f, 0.0f, displayedImageRect.width(), displayedImageRect.height());

            PointF windowRectOrigin = new PointF(mFocusAreaOriginX - containerRect.left, mFocusAreaOriginY - containerRect.top);

            byte orientation = library.PtpGenericInterface_GetLastLiveViewOrientation();
            // The point is rotated about the centre, as in the other paths, when the orientation
            // is not 1, but only if property 53980 is unsupported or the rotate preference is on.
            if (orientation != 1 && (library.PtpGenericInterface_IsPropertySupported(53980) == 0 || CameraPrefs.isRotateLiveview())) {
                // If the image is rotated, rotate focus rect as well.
                PointF relativePoint = new PointF(windowRectOrigin.x / sonyLiveViewSize.getWidth(), windowRectOrigin.y / sonyLiveViewSize.getHeight());
                Matrix matrix = new Matrix();
                matrix.setTranslate(-0.5f, -0.5f);
                if (orientation == 6) {
                    matrix.postRotate(90f);
                } else if (orientation == 3) {
                    matrix.postRotate(180f);
                } else if (orientation == 8) {
                    matrix.postRotate(270f);
                }
                matrix.postTranslate(0.5f, 0.5f);
                float[] mappedPoints = new float[]{relativePoint.x, relativePoint.y};
                matrix.mapPoints(mappedPoints);
                windowRectOrigin.x = sonyLiveViewSize.getWidth() * mappedPoints[0];
                windowRectOrigin.y = sonyLiveViewSize.getHeight() * mappedPoints[1];
            }

            // A mapped point at or beyond the image's left or top edge hides the frame.
            PointF imagePoint = CameraUtils.scalePointToRect(windowRectOrigin, containerRect, displayedImageRectTemp);
            if (imagePoint.x <= 0 || imagePoint.y <= 0) {
                afOverlayView.setVisibility(View.GONE);
                return;
            }

            PointF focusRectSize;
            // Without a parsed frame, a fixed size of 12% by 8% of the displayed image's longer
            // side is used: 1600×900 gives 192×128. With a parsed frame, its width and height are
            // mapped into the image the same way as the point.
            if (afFrameRect.isEmpty()) {
                RectF containerRect2;
                if (displayedImageRect.width() > displayedImageRect.height())
                    containerRect2 = new RectF(0.0f, 0.0f, displayedImageRect.width(), displayedImageRect.height());
                else
                    containerRect2 = new RectF(0.0f, 0.0f, displayedImageRect.height(), displayedImageRect.width());

                float maxXY = Math.max(containerRect2.width(), containerRect2.height());
                focusRectSize = new PointF(0.12f * maxXY, maxXY * 0.08f);
            } else {
                PointF focusSizePoint = new PointF(afFrameRect.width(), afFrameRect.height());
                focusRectSize = CameraUtils.scalePointToRect(focusSizePoint, containerRect, displayedImageRectTemp);
            }

            // The mapped point becomes the centre of the drawn frame.
            windowRectOrigin.x = imagePoint.x - focusRectSize.x * 0.5f;
            windowRectOrigin.y = imagePoint.y - focusRectSize.y * 0.5f;
            RectF afFrameRectTemp = new RectF(windowRectOrigin.x, windowRectOrigin.y, focusRectSize.x, focusRectSize.y);
            afFrameRectTemp.left += displayedImageRect.left;
            afFrameRectTemp.top += displayedImageRect.top;
            afFrameRectTemp.right += afFrameRectTemp.left;
            afFrameRectTemp.bottom += afFrameRectTemp.top;
            afOverlayView.setRect(afFrameRectTemp);
        } else {
            // Crosshairs are centred in the view with a half-size of one twentieth of its longer
            // side: 1920×1080 gives 96 px each way.
            PointF centerPoint = new PointF(liveViewImageView.getWidth() / 2.0f, liveViewImageView.getHeight() / 2.0f);
            float sizeXY = Math.max(liveViewImageView.getWidth(), liveViewImageView.getHeight()) / 20.0f;
            RectF crossHairs = new RectF(centerPoint.x - sizeXY, centerPoint.y + sizeXY, centerPoint.x + sizeXY, centerPoint.y - sizeXY);
            afOverlayView.setCrossHairs(crossHairs);
        }
        // A property value of 2 colours the frame green and any other value white. Both the frame
        // and the crosshair cases end by showing the overlay.
        if (sonyProperty.intValue == 2) {
            afOverlayView.setColor(Color.GREEN);
        } else {
            afOverlayView.setColor(Color.WHITE);
        }
        afOverlayView.setVisibility(View.VISIBLE);
    }

    /**
     * Show a PTP image on screen.
     * @param imagePath path of the image file
     * @param image the image file object
     */
    public void showImage(String imagePath, PtpObject image) {

        // displayPath starts as the file itself and is replaced by an extracted JPG for RAW files.
        // imagePath stays the original, for EXIF reading and for currentImagePath.
        String displayPath = imagePath;
        // Every live view overlay is hidden first, so none stays on top of the still; this also
        // happens when imagePath is null.
        liveViewImageView.setVisibility(View.INVISIBLE);
        gridLinesView.setVisibility(View.INVISIBLE);
        recordingInfoLayout.setVisibility(View.GONE);
        afOverlayView.setVisibility(View.GONE);
        electronicLevelView.setVisibility(View.GONE);
        electronicLevelImageView.setVisibility(View.GONE);

        leftNudgeButton.setVisibility(View.GONE);
        topNudgeButton.setVisibility(View.GONE);
        rightNudgeButton.setVisibility(View.GONE);
        bottomNudgeButton.setVisibility(View.GONE);

        currentImagePath = imagePath;
        // A null path clears the preview, the scale and file name labels, the histogram and the
        // EXIF panel, and returns.
        if (imagePath == null) {
            // just hide
            Timber.d("NULL image, hide image view");
            previewImageView.setVisibility(View.INVISIBLE);
            scaleTextView.setVisibility(View.GONE);
            filenameTextView.setVisibility(View.GONE);
            histogramFragment.clearGraphs();
            exifFragment.clearExif();
            return;
        }

        // decoder stays null whenever EXIF cannot be read, which leads to the EXIF panel being
        // cleared further down.
        ExifInterface decoder = null;
        try {
            // for extracted JPGs only the end of the file is read for EXIF data
            if (imagePath.contains(".ext.jpg") && !imagePath.toUpperCase().contains(".RAF")) {

                // A firmware version below 4 reads the last 156000 bytes, otherwise the last
                // 256000. Example: a 1,000,000-byte file read with 256000 skips 744000 bytes. A
                // file no longer than this window gets no decoder at all.
                int readBytes = CameraUtils.getFirmwareVersion(false) < 4 ? 156000 : 256000;

                File filepath = new File(imagePath);
                long fileLength = filepath.length();
                long readLength = readBytes;
                if (fileLength > readLength) {
                    FileInputStream fileStream = new FileInputStream(filepath);
                    long skip = filepath.length() - readLength;
                    if (fileStream.skip(skip) == skip) {
                        decoder = PropertyIcons.openDecoder(fileStream, image.getObjectFormat());
                    }
                    fileStream.close();
                    // The extracted JPG's pixel size is measured with inJustDecodeBounds, which
                    // reads only the header, and is written into the in-memory EXIF so the
                    // megapixel figure matches the displayed file.
                    if (decoder != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(imagePath, options);
                        int width = options.outWidth;
                        int height = options.outHeight;
                        decoder.setAttribute("PixelXDimension", Integer.toString(width));
                        decoder.setAttribute("PixelYDimension", Integer.toString(height));
                    }
                }
            } else {
                // Other files open a decoder over the whole file, chosen by the object format; a
                // failure only leaves decoder null.
                short objectFormat = image.getObjectFormat();
                try {
                    decoder = PropertyIcons.openDecoder(new FileInputStream(imagePath), objectFormat);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } catch (Exception ex) {
            Timber.e("Failed to load EXIF data from still image");
            ex.printStackTrace();
        }

        PtpLibrary library = PtpLibrary.INSTANCE;
        // For IsCanon and IsSony cameras, a non-empty FocalLength attribute is parsed to an int
        // and passed to CRApplication.setSelectedIndex; parse errors are only printed.
        if ((library.PtpGenericInterface_IsCanon() > 0 || library.PtpGenericInterface_IsSony() > 0)
                && decoder != null && !TextUtils.isEmpty(decoder.getAttribute("FocalLength"))) {
            try {
                String focalLength = decoder.getAttribute("FocalLength");
                if (focalLength != null) {
                    CRApplication.setSelectedIndex(CameraUtils.parseIntValue(focalLength));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // Set before the RAW step, so a failed extraction still leaves currentImageInfo pointing
        // at this image.
        currentImageInfo = image;
        if (decoder != null) {
            String pixelX = decoder.getAttribute("PixelXDimension");
            // Pixel dimensions that are missing or 0 in EXIF are filled from the PTP object info.
            if (TextUtils.isEmpty(pixelX) || pixelX.equals("0")) {
                decoder.setAttribute("PixelXDimension", Integer.toString(image.getInfo().imagePixWidth));
                decoder.setAttribute("PixelYDimension", Integer.toString(image.getInfo().imagePixHeight));
            }
            // The panel is filled only when the EXIF preference is on and a Make attribute is
            // present; an empty Make clears it.
            if (CameraPrefs.isExifOverlay()) {
                ExifFragment exifView = exifFragment;
                String make = decoder.getAttribute("Make");
                if (make != null && !make.isEmpty()) {
                    // Times below 1 s are shown as 1/N, so 0.004 gives 1/250. For the NIKON make,
                    // times from 0.4 s keep one decimal (0.625 gives 1/1.6), except about 0.5 s,
                    // which gives 1/2. From 1 s up, whole seconds and tenths are shown, so 2.5
                    // gives 2"5.
                    double exposureTime = decoder.getAttributeDouble("ExposureTime", 0.0);
                    String exposureText;
                    if (exposureTime < 1.0) {
                        if (make.toUpperCase().contains("NIKON") && exposureTime >= 0.4) {
                            if (Math.abs(exposureTime - 0.5) < 0.01) {
                                exposureText = String.format("1/%d", (int) Math.round(1.0 / exposureTime));
                            } else {
                                exposureText = String.format("1/%1.1f", 1.0 / exposureTime);
                            }
                        } else {
                            exposureText = String.format("1/%d", (int) Math.round(1.0 / exposureTime));
                        }
                    } else {
                        int wholeSeconds = (int) exposureTime;
                        int tenths = (int) Math.round(((float) exposureTime - wholeSeconds) * 10.0);
                        exposureText = String.format("%d\"%d", wholeSeconds, tenths);
                    }
                    exifView.shutterSpeedView.setText(exposureText);
                    double fNumber = decoder.getAttributeDouble("FNumber", 0.0);
                    exifView.apertureView.setText(String.format("f%.1f", fNumber));
                    int iso = decoder.getAttributeInt("ISOSpeedRatings", 0);
                    exifView.isoView.setText(String.format("ISO%d", iso));
                    int pixelWidth = decoder.getAttributeInt("PixelXDimension", 0);
                    // Example: 6000×4000 gives 24.0MP. A missing dimension makes the product 0 and
                    // blanks the text.
                    int pixelCount = decoder.getAttributeInt("PixelYDimension", 0) * pixelWidth;
                    if (pixelCount > 0) {
                        exifView.megaPixelsView.setText(String.format("%.1fMP", pixelCount / 1E06F));
                    } else {
                        exifView.megaPixelsView.setText("");
                    }

                    // map EXIF metering mode to the camera's property value
                    int meteringMode = decoder.getAttributeInt("MeteringMode", 0);
                    int meteringProperty;
                    if (make.toUpperCase().contains("NIKON")) {
                        meteringProperty = 20491;
                        if (meteringMode == 3) {
                            meteringMode = 4;
                        } else if (meteringMode == 5) {
                            meteringMode = 3;
                        }
                    } else if (make.toUpperCase().contains("CANON")) {
                        meteringProperty = 53511;
                        if (meteringMode == 2) {
                            meteringMode = 5;
                        } else if (meteringMode == 3) {
                            meteringMode = 1;
                        } else if (meteringMode == 5) {
                            meteringMode = 3;
                        } else if (meteringMode == 6) {
                            meteringMode = 4;
                        }
                    } else if (make.toUpperCase().contains("SONY")) {
                        meteringProperty = 20491;
                        if (meteringMode == 1) {
                            meteringMode = 32771;
                        } else if (meteringMode == 2) {
                            meteringMode = 32770;
                        } else if (meteringMode == 3) {
                            meteringMode = 4;
                        } else if (meteringMode == 5) {
                            meteringMode = 32769;
                        } else if (meteringMode == 255) {
                            meteringMode = 32774;
                        }
                    } else if (make.toUpperCase().contains("FUJI")) {
                        meteringProperty = 20491;
                    } else {
                        meteringProperty = 0;
                    }
                    // The icon is rendered at the metering view's current size, so a view not yet
                    // laid out passes 0×0.
                    Bitmap meteringBitmap = PropertyIcons.drawMeteringModeIcon(
                            new PointF(exifView.meteringModeView.getWidth(), exifView.meteringModeView.getHeight()),
                            meteringProperty, meteringMode, false, true, true);
                    exifView.meteringModeView.setImageBitmap(meteringBitmap);

                    // map EXIF white balance and light source to the camera's property value
                    int whiteBalance = decoder.getAttributeInt("WhiteBalance", 0);
                    int whiteBalanceProperty;
                    if (make.toUpperCase().contains("NIKON")) {
                        int lightSource = decoder.getAttributeInt("LightSource", 0);
                        if (lightSource == 0) {
                            whiteBalance = whiteBalance == 0 ? 2 : 32786;
                        } else if (lightSource == 14) {
                            whiteBalance = 5;
                        } else if (lightSource == 3) {
                            whiteBalance = 6;
                        } else if (lightSource == 4) {
                            whiteBalance = 7;
                        } else if (lightSource == 9) {
                            whiteBalance = 4;
                        } else if (lightSource == 10) {
                            whiteBalance = 32784;
                        } else if (lightSource == 11) {
                            whiteBalance = 32785;
                        } else {
                            whiteBalance = 2;
                        }
                        whiteBalanceProperty = 20485;
                    } else if (make.toUpperCase().contains("CANON")) {
                        whiteBalanceProperty = 53573;
                    } else if (make.toUpperCase().contains("SONY")) {
                        // A non-zero light source is mapped by the switch, and unlisted sources
                        // keep the EXIF white balance. With light source 0, white balance 1
                        // becomes 32786 and 0 becomes 2.
                        int lightSource = decoder.getAttributeInt("LightSource", 0);
                        if (lightSource != 0) {
                            switch (lightSource) {
                                case 1:
                                    whiteBalance = 4;
                                    break;
                                case 3:
                                    whiteBalance = 6;
                                    break;
                                case 4:
                                    whiteBalance = 7;
                                    break;
                                case 255:
                                    whiteBalance = 32800;
                                    break;
                                case 10:
                                    whiteBalance = 32784;
                                    break;
                                case 11:
                                    whiteBalance = 32785;
                                    break;
                                case 12:
                                    whiteBalance = 32772;
                                    break;
                                case 13:
                                    whiteBalance = 32771;
                                    break;
                                case 14:
                                    whiteBalance = 32770;
                                    break;
                                case 15:
                                    whiteBalance = 32769;
                                    break;
                                default:
                                    break;
                            }
                        } else if (whiteBalance == 1) {
                            whiteBalance = 32786;
                        } else if (whiteBalance == 0) {
                            whiteBalance = 2;
                        }
                        whiteBalanceProperty = 20485;
                    } else if (make.toUpperCase().contains("FUJI")) {
                        whiteBalanceProperty = 20485;
                    } else {
                        whiteBalanceProperty = 0;
                    }
                    Bitmap whiteBalanceBitmap = PropertyIcons.drawWhiteBalanceIcon(
                            new PointF(exifView.whiteBalanceView.getWidth(), exifView.whiteBalanceView.getHeight()),
                            whiteBalanceProperty, whiteBalance, false, true, true);
                    exifView.whiteBalanceView.setImageBitmap(whiteBalanceBitmap);
                } else {
                    Timber.w("Invalid EXIF");
                    exifView.clearExif();
                }
            }

        } else {
            exifFragment.clearExif();
        }

        // The orientation from the PTP object info is passed to the preview; it is 0 when there is
        // no info.
        ObjectInfo2 info = image.getInfo();
        byte orientation = info != null ? info.orientation : (byte) 0;

        PtpLibrary library2 = PtpLibrary.INSTANCE;
        // RAW files are shown through an extracted JPG. The cache is asked first, and extraction
        // runs only when the cache returns an empty path. A null result shows an error and hides
        // the preview, the scale label, the histogram and the EXIF panel.
        if (library2.PtpGenericInterface_IsRawFileName(imagePath) > 0) {
            // use the JPG extracted from the RAW file
            displayPath = library2.PtpCache_CachedExtractedImagePathForObjectInfo(image.getInfo());
            if (TextUtils.isEmpty(displayPath)) {
                displayPath = library2.PtpGenericInterface_ExtractJpgFromFileToCache(image.getInfo(), imagePath);
            }
            if (displayPath == null) {
                Timber.d("NULL extracted image, just hide image view");
                CameraUtils.showErrorMessage("Failed to extract image from RAW file.");
                previewImageView.setVisibility(View.INVISIBLE);
                scaleTextView.setVisibility(View.GONE);
                histogramFragment.clearGraphs();
                exifFragment.clearExif();
                return;
            }
        }

        // The histogram is built from displayPath, so for RAW files it uses the extracted JPG.
        if (CameraPrefs.isHistogramOverlay()) {
            HistogramBitmapTask task = new HistogramBitmapTask(histogramFragment, displayPath);
            task.execute(new Void[0]);
        }

        previewImageView.setImageFile(displayPath, orientation);
        imageDisabledOverlay.setVisibility(View.GONE);
        previewImageView.setVisibility(View.VISIBLE);

        // The scale label stays hidden until onImageLoaded writes the real scale.
        scaleTextView.setVisibility(View.GONE);

        // show image spinner until loaded
        imageSpinner.setVisibility(View.VISIBLE);

        // Setting the listener replaces any earlier one, so only the latest image's callbacks
        // update the scale and the spinner.
        previewImageView.setOnImageEventListener(new SubsamplingScaleImageView.OnImageEventListener() {

            @Override
            public void onReady() {
            }

            @Override
            public void onImageLoaded() {
                // Records the loaded scale (0.25 becomes 25), then calls updateScaleText with that
                // same value, which shows the image overlay if it is enabled.
                currentScalePercent = Math.round(previewImageView.getScale() * 100.0f);
                updateScaleText(currentScalePercent);
                imageSpinner.setVisibility(View.GONE);
            }

            // Preview and tile errors are only logged. Only a failed full image load hides the
            // spinner.
            @Override
            public void onPreviewLoadError(@NonNull Exception ex) {
                Timber.e(ex, "Preview Load Error");
            }

            @Override
            public void onImageLoadError(@NonNull Exception ex) {
                imageSpinner.setVisibility(View.GONE);
                Timber.e(ex, "Image Load Error");
            }

            @Override
            public void onTileLoadError(@NonNull Exception ex) {
                Timber.e(ex, "Tile Load Error");
            }

            @Override
            public void onPreviewReleased() {
            }

        });

        // show filename AFTER showing image
        updateFilenameOverlay();
        // show/hide image overlay
        updateImageOverlay();
    }

    /**
     * Finds and wires every view and builds the nudge arrow bitmaps. It sets up tap gestures and
     * the swipe interceptor, and defers both re-showing a retained image and drawing the level
     * ring until the first layout. It ends by creating the frame semaphore and registering for
     * preference changes.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // register for events unless already registered
        EventBus bus = EventBus.getDefault();
        boolean registered;
        synchronized (bus) {
            registered = bus.isRegistered(this);
        }
        // EventBus throws when the same subscriber registers twice, hence the isRegistered check.
        // A view recreated after onDestroyView registers again here.
        if (!registered) {
            EventBus.getDefault().register(this);
        }

        View v = inflater.inflate(R.layout.image_fragment, container, false);
        TouchInterceptFrameLayout imageLayout = v.findViewById(R.id.imageLayout);
        previewImageView = v.findViewById(R.id.crImageViewPreview);
        previewImageView.setOnStateChangedListener(this);
        liveViewImageView = v.findViewById(R.id.liveViewImageView);
        zoomCloserButton = v.findViewById(R.id.zoomCloserButton);
        zoomCloserButton.setOnTouchListener(this);

        // Both power zoom buttons get 70×70 icons, and onTouch turns presses on them into lens
        // zoom steps.
        PointF imageOverlaySize = new PointF(70f, 70f);
        zoomCloserButton.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.drawGrayIcon(imageOverlaySize)));

        zoomFartherButton = v.findViewById(R.id.zoomFartherButton);
        zoomFartherButton.setOnTouchListener(this);
        zoomFartherButton.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.drawDefaultIcon(imageOverlaySize)));

        RelativeLayout zoomButtonLayout = v.findViewById(R.id.zoomButtonLayout);
        // The power zoom buttons drive the Sony lens (CameraFragment.setLensZoom); the Canon lens has the seek bar below.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsSony() > 0 && PtpLibrary.INSTANCE.PtpGenericInterface_SupportsLensZoom() > 0)
            zoomButtonLayout.setVisibility(View.VISIBLE);

        // Filled only by the PropertyD25DHolder handler.
        zoomBarImage = v.findViewById(R.id.zoomBarImage);

        RelativeLayout canonLensZoomLayout = v.findViewById(R.id.canonLensZoomLayout);

        zoomSeekBar = v.findViewById(R.id.zoomSeekBar);
        zoomCloserImageView = v.findViewById(R.id.zoomCloserImageView);
        zoomFartherImageView = v.findViewById(R.id.zoomFartherImageView);

        // read current lens zoom level and set the seekbar
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0) {
            if (PtpLibrary.INSTANCE.PtpGenericInterface_SupportsLensZoom() > 0) {
                canonLensZoomLayout.setVisibility(View.VISIBLE);

                zoomSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        // On release, the bar's progress is sent as the zoom level by ZoomLensTask
                        // on a new thread, keeping that call off the main thread.
                        int zoomLevel = seekBar.getProgress();
                        boolean standardFocus = CameraFragment.standardFocus;
                        if (PtpLibrary.INSTANCE.PtpGenericInterface_SupportsLensZoom() != 0) {
                            final Runnable zoomTask = new ZoomLensTask(zoomLevel);
                            new Thread(zoomTask).start();
                        }
                    }
                });

                // The bar starts at the camera's current value of property 53333 when it is known;
                // otherwise it keeps the layout's progress.
                CameraProperty lensZoomProp = CameraProperty.getSingleProperty(53333);
                if (lensZoomProp != null) {
                    zoomSeekBar.setProgress(lensZoomProp.intValue);
                }
                PointF imageOverlaySize2 = new PointF(50f, 50f);
                zoomCloserImageView.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.drawGrayIcon(imageOverlaySize2)));
                zoomFartherImageView.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.drawDefaultIcon(imageOverlaySize2)));
            }
        }

        // gridlines
        gridLinesView = v.findViewById(R.id.liveViewGridLinesView);
        filenameTextView = v.findViewById(R.id.filenameTextView);
        filenamePrefixTextView = v.findViewById(R.id.filenamePrefixTextView);

        scaleTextView = v.findViewById(R.id.scaleTextView);
        // When CameraUtils.getDeviceWidth() is below 600, the histogram is resized to 140×100
        // scaled by density, with a 5 left and 20 top margin. Example: density 2 gives 280×200 px.
        histogramFragment = (HistogramFragment) getChildFragmentManager().findFragmentById(R.id.histogramFragment);
        if (CameraUtils.getDeviceWidth() < 600.0f) {
            // smaller histogram with margins on narrow devices
            int width = Math.round(CRApplication.density * 140f);
            int height = Math.round(CRApplication.density * 100f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
            int left = Math.round(CRApplication.density * 5f);
            int top = Math.round(CRApplication.density * 20f);
            params.setMargins(left, top, 0, 0);
            histogramFragment.getView().setLayoutParams(params);
        }
        exifFragment = (ExifFragment) getChildFragmentManager().findFragmentById(R.id.exifFragment);
        imageDisabledOverlay = v.findViewById(R.id.imageDisabledOverlay);
        electronicLevelView = v.findViewById(R.id.electronicLevel);
        electronicLevelImageView = v.findViewById(R.id.electronicLevelImageView);
        afOverlayView = v.findViewById(R.id.afOverlayView);
        leftSoundBarView = v.findViewById(R.id.leftSoundBarView);
        rightSoundBarView = v.findViewById(R.id.rightSoundBarView);
        recordingLeftTextView = v.findViewById(R.id.recordingLeftTextView);
        recordingRightTextView = v.findViewById(R.id.recordingRightTextView);
        recordingInfoLayout = v.findViewById(R.id.recordingInfoLayout);
        recordingLightView = v.findViewById(R.id.recordingLightView);
        recordingTimeTextView = v.findViewById(R.id.recordingTimeTextView);
        leftNudgeButton = v.findViewById(R.id.leftNudgeButton);
        topNudgeButton = v.findViewById(R.id.topNudgeButton);
        rightNudgeButton = v.findViewById(R.id.rightNudgeButton);
        bottomNudgeButton = v.findViewById(R.id.bottomNudgeButton);
        SurfaceView videoSurfaceView = v.findViewById(R.id.videoSurfaceView);
        imageViewOverlayImageView = v.findViewById(R.id.imageViewOverlayImageView);

        imageRatingLayout = v.findViewById(R.id.imageRatingLayout);
        imageRatingStarOne = v.findViewById(R.id.imageRatingStarOne);
        imageRatingStarTwo = v.findViewById(R.id.imageRatingStarTwo);
        imageRatingStarThree = v.findViewById(R.id.imageRatingStarThree);
        imageRatingStarFour = v.findViewById(R.id.imageRatingStarFour);
        imageRatingStarFive = v.findViewById(R.id.imageRatingStarFive);

        // The spinner starts hidden; showImage shows it while a still loads.
        imageSpinner = v.findViewById(R.id.imageSpinner);
        imageSpinner.setVisibility(View.GONE);

        // Nudge arrows are drawn into 40×40 bitmaps. Each of the four blocks reuses the Paint,
        // Path, shadow and bounds objects held by IconRenderer2 for its arrow, so the path is
        // reset before it is rebuilt from fractions of the square.
        imageOverlaySize = new PointF(40f, 40f);

        // nudge left
        ImageButton leftButton = leftNudgeButton;
        Resources leftResources = getResources();
        Bitmap leftBitmap = Bitmap.createBitmap((int) imageOverlaySize.x, (int) imageOverlaySize.y, Bitmap.Config.ARGB_8888);
        Canvas leftCanvas = new Canvas(leftBitmap);
        RectF leftRect = new RectF(0.0f, 0.0f, imageOverlaySize.x, imageOverlaySize.y);
        Paint leftPaint = IconRenderer2.nudgeLeftIcon.paint;
        BlurShadowConfig leftShadow = IconRenderer2.nudgeLeftIcon.shadow;
        leftShadow.update(Color.BLACK, 0.0f, 0.0f, 5.0f);
        RectF leftBounds = IconRenderer2.nudgeLeftIcon.bounds;
        float leftX = leftRect.left + (float) Math.floor(DrawHelper.offsetWidth(leftRect, 68.0f, 0.5f, 0.5f));
        float leftY = leftRect.top + (float) Math.floor((leftRect.height() - 117.0f) * 0.5f) + 0.5f;
        float leftRight = leftRect.left + (float) Math.floor(DrawHelper.offsetWidth(leftRect, 68.0f, 0.5f, 0.5f)) + 68.0f;
        DrawHelper.setRectFromSum(leftRect.top, (float) Math.floor((leftRect.height() - 117.0f) * 0.5f), 0.5f, 117.0f, leftBounds, leftX, leftY, leftRight);
        Path leftPath = IconRenderer2.nudgeLeftIcon.outline;
        leftPath.reset();
        float leftPointX = DrawHelper.scaledWidth(leftRect, 0.16f, leftRect.left);
        DrawHelper.moveToScaled(leftRect, 0.5f, leftRect.top, leftPath, leftPointX);
        leftPointX = DrawHelper.scaledWidth(leftRect, 0.84f, leftRect.left);
        DrawHelper.lineToScaled(leftRect, 0.11f, leftRect.top, leftPath, leftPointX);
        leftPointX = DrawHelper.scaledWidth(leftRect, 0.84f, leftRect.left);
        // The left arrow's path ends with lineToAndReset, while the up, right and down arrows end
        // with lineToCloseAndReset.
        DrawHelper.lineToAndReset(leftRect, 0.89f, leftRect.top, leftPath, leftPointX, leftPaint, 1);
        // Drawing order: the path is drawn in a full-alpha layer shifted by the shadow offset,
        // using a copy of the paint that carries the shadow. A second layer is then saved with
        // that paint in src-in mode, clearCanvas runs with the shadow colour, and the arrow is
        // filled white last.
        leftCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        leftCanvas.translate(leftShadow.offsetX, leftShadow.offsetY);
        Paint leftShadowPaint = IconRenderer2.nudgeLeftIcon.paint2;
        leftShadowPaint.set(leftPaint);
        leftShadow.applyTo(leftShadowPaint);
        leftCanvas.drawPath(leftPath, leftShadowPaint);
        leftShadowPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
        leftCanvas.saveLayer(null, leftShadowPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(leftCanvas, leftShadow.color);
        leftPaint.setStyle(Paint.Style.FILL);
        leftPaint.setColor(Color.WHITE);
        leftCanvas.drawPath(leftPath, leftPaint);
        leftButton.setImageDrawable(new BitmapDrawable(leftResources, leftBitmap));

        // nudge up
        ImageButton upButton = topNudgeButton;
        // Same steps as the left arrow, with a closed path and bounds computed from fractions of
        // the square.
        Resources upResources = getResources();
        Bitmap upBitmap = Bitmap.createBitmap((int) imageOverlaySize.x, (int) imageOverlaySize.y, Bitmap.Config.ARGB_8888);
        Canvas upCanvas = new Canvas(upBitmap);
        RectF upRect = new RectF(0.0f, 0.0f, imageOverlaySize.x, imageOverlaySize.y);
        Paint upPaint = IconRenderer2.nudgeUpIcon.paint;
        BlurShadowConfig upShadow = IconRenderer2.nudgeUpIcon.shadow;
        upShadow.update(Color.BLACK, 0.0f, 0.0f, 5.0f);
        IconRenderer2.nudgeUpIcon.bounds.set(upRect.left + (float) Math.floor(DrawHelper.scaledWidth(upRect, 0.04f, 0.5f)),
                upRect.top + (float) Math.floor(DrawHelper.scaledHeight(upRect, 0.16f, 0.5f)),
                upRect.left + (float) Math.floor(DrawHelper.scaledWidth(upRect, 0.96f, 0.5f)),
                upRect.top + (float) Math.floor(DrawHelper.scaledHeight(upRect, 1.06f, 0.5f)));
        Path upPath = IconRenderer2.nudgeUpIcon.outline;
        upPath.reset();
        float upPointX = DrawHelper.scaledWidth(upRect, 0.5f, upRect.left);
        DrawHelper.moveToScaled(upRect, 0.16f, upRect.top, upPath, upPointX);
        upPointX = DrawHelper.scaledWidth(upRect, 0.89837f, upRect.left);
        DrawHelper.lineToScaled(upRect, 0.835f, upRect.top, upPath, upPointX);
        upPointX = DrawHelper.scaledWidth(upRect, 0.10163f, upRect.left);
        DrawHelper.lineToScaled(upRect, 0.835f, upRect.top, upPath, upPointX);
        upPointX = DrawHelper.scaledWidth(upRect, 0.5f, upRect.left);
        DrawHelper.lineToCloseAndReset(upRect, 0.16f, upRect.top, upPath, upPointX, upPaint, 1);
        upCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        upCanvas.translate(upShadow.offsetX, upShadow.offsetY);
        Paint upShadowPaint = IconRenderer2.nudgeUpIcon.paint2;
        upShadowPaint.set(upPaint);
        upShadow.applyTo(upShadowPaint);
        upCanvas.drawPath(upPath, upShadowPaint);
        upShadowPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
        upCanvas.saveLayer(null, upShadowPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(upCanvas, upShadow.color);
        upPaint.setStyle(Paint.Style.FILL);
        upPaint.setColor(Color.WHITE);
        upCanvas.drawPath(upPath, upPaint);
        upButton.setImageDrawable(new BitmapDrawable(upResources, upBitmap));

        // nudge right
        ImageButton rightButton = rightNudgeButton;
        // Same steps as the left arrow, with the path closed.
        Resources rightResources = getResources();
        Bitmap rightBitmap = Bitmap.createBitmap((int) imageOverlaySize.x, (int) imageOverlaySize.y, Bitmap.Config.ARGB_8888);
        Canvas rightCanvas = new Canvas(rightBitmap);
        RectF rightRect = new RectF(0.0f, 0.0f, imageOverlaySize.x, imageOverlaySize.y);
        Paint rightPaint = IconRenderer2.nudgeRightIcon.paint;
        BlurShadowConfig rightShadow = IconRenderer2.nudgeRightIcon.shadow;
        rightShadow.update(Color.BLACK, 0.0f, 0.0f, 5.0f);
        RectF rightBounds = IconRenderer2.nudgeRightIcon.bounds;
        float rightX = rightRect.left + (float) Math.floor(DrawHelper.offsetWidth(rightRect, 68.0f, 0.5f, 0.5f));
        float rightY = rightRect.top + (float) Math.floor((rightRect.height() - 117.0f) * 0.5f) + 0.5f;
        float rightRight = rightRect.left + (float) Math.floor(DrawHelper.offsetWidth(rightRect, 68.0f, 0.5f, 0.5f)) + 68.0f;
        DrawHelper.setRectFromSum(rightRect.top, (float) Math.floor((rightRect.height() - 117.0f) * 0.5f), 0.5f, 117.0f, rightBounds, rightX, rightY, rightRight);
        Path rightPath = IconRenderer2.nudgeRightIcon.outline;
        rightPath.reset();
        float rightPointX = DrawHelper.scaledWidth(rightRect, 0.84f, rightRect.left);
        DrawHelper.moveToScaled(rightRect, 0.5f, rightRect.top, rightPath, rightPointX);
        rightPointX = DrawHelper.scaledWidth(rightRect, 0.16f, rightRect.left);
        DrawHelper.lineToScaled(rightRect, 0.11f, rightRect.top, rightPath, rightPointX);
        rightPointX = DrawHelper.scaledWidth(rightRect, 0.16f, rightRect.left);
        DrawHelper.lineToScaled(rightRect, 0.89f, rightRect.top, rightPath, rightPointX);
        rightPointX = DrawHelper.scaledWidth(rightRect, 0.84f, rightRect.left);
        DrawHelper.lineToCloseAndReset(rightRect, 0.5f, rightRect.top, rightPath, rightPointX, rightPaint, 1);
        rightCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        rightCanvas.translate(rightShadow.offsetX, rightShadow.offsetY);
        Paint rightShadowPaint = IconRenderer2.nudgeRightIcon.paint2;
        rightShadowPaint.set(rightPaint);
        rightShadow.applyTo(rightShadowPaint);
        rightCanvas.drawPath(rightPath, rightShadowPaint);
        rightShadowPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
        rightCanvas.saveLayer(null, rightShadowPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(rightCanvas, rightShadow.color);
        rightPaint.setStyle(Paint.Style.FILL);
        rightPaint.setColor(Color.WHITE);
        rightCanvas.drawPath(rightPath, rightPaint);
        rightButton.setImageDrawable(new BitmapDrawable(rightResources, rightBitmap));

        // nudge bottom
        ImageButton downButton = bottomNudgeButton;
        // Same steps as the left arrow, with a closed path.
        Resources downResources = getResources();
        Bitmap downBitmap = Bitmap.createBitmap((int) imageOverlaySize.x, (int) imageOverlaySize.y, Bitmap.Config.ARGB_8888);
        Canvas downCanvas = new Canvas(downBitmap);
        RectF downRect = new RectF(0.0f, 0.0f, imageOverlaySize.x, imageOverlaySize.y);
        Paint downPaint = IconRenderer2.nudgeDownIcon.paint;
        BlurShadowConfig downShadow = IconRenderer2.nudgeDownIcon.shadow;
        downShadow.update(Color.BLACK, 0.0f, 0.0f, 5.0f);
        RectF downBounds = IconRenderer2.nudgeDownIcon.bounds;
        float downLeft = downRect.left;
        float downTop = downRect.top;
        // These bounds are fixed numbers offset by the square's origin rather than derived from
        // its size.
        downBounds.set(16.5f + downLeft, 16.0f + downTop, downLeft + 133.5f, downTop + 83.0f);
        Path downPath = IconRenderer2.nudgeDownIcon.outline;
        downPath.reset();
        float downPointX = DrawHelper.scaledWidth(downRect, 0.11f, downRect.left);
        DrawHelper.moveToScaled(downRect, 0.16f, downRect.top, downPath, downPointX);
        downPointX = DrawHelper.scaledWidth(downRect, 0.5f, downRect.left);
        DrawHelper.lineToScaled(downRect, 0.83f, downRect.top, downPath, downPointX);
        downPointX = DrawHelper.scaledWidth(downRect, 0.89f, downRect.left);
        DrawHelper.lineToScaled(downRect, 0.16f, downRect.top, downPath, downPointX);
        downPointX = DrawHelper.scaledWidth(downRect, 0.11f, downRect.left);
        DrawHelper.lineToCloseAndReset(downRect, 0.16f, downRect.top, downPath, downPointX, downPaint, 1);
        downCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
        downCanvas.translate(downShadow.offsetX, downShadow.offsetY);
        Paint downShadowPaint = IconRenderer2.nudgeDownIcon.paint2;
        downShadowPaint.set(downPaint);
        downShadow.applyTo(downShadowPaint);
        downCanvas.drawPath(downPath, downShadowPaint);
        downShadowPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
        downCanvas.saveLayer(null, downShadowPaint, Canvas.ALL_SAVE_FLAG);
        DrawHelper.clearCanvas(downCanvas, downShadow.color);
        downPaint.setStyle(Paint.Style.FILL);
        downPaint.setColor(Color.WHITE);
        downCanvas.drawPath(downPath, downPaint);
        downButton.setImageDrawable(new BitmapDrawable(downResources, downBitmap));

        // All four arrows share onClick, which maps each id to a direction byte.
        leftNudgeButton.setOnClickListener(this);
        topNudgeButton.setOnClickListener(this);
        rightNudgeButton.setOnClickListener(this);
        bottomNudgeButton.setOnClickListener(this);

        Context context = getContext();
        // Taps on the live view post ImageViewPosition on a double tap and ImageViewPositionB on a
        // confirmed single tap, each with view coordinates and the view itself. In mode 1 every
        // callback returns false.
        GestureDetector.OnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (CRApplication.instance.mode == 1) {
                    return false;
                }
                EventBus.getDefault().post(new ImageViewPosition(
                        event.getX(),
                        event.getY(),
                        liveViewImageView));
                return true;
            }

            @Override
            public boolean onDown(MotionEvent event) {
                // returning false here makes us ignore the rest of the gestures, i.e. double tap, etc
                return CRApplication.instance.mode != 1;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent event) {
                if (CRApplication.instance.mode == 1) {
                    return false;
                }
                EventBus.getDefault().post(new ImageViewPositionB(
                        event.getX(),
                        event.getY(),
                        liveViewImageView));
                return true;
            }
        };

        // The detector's result is returned directly, so the view consumes touches only while the
        // detector tracks a gesture.
        final GestureDetector detector = new GestureDetector(context, onGestureListener);
        liveViewImageView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });

        // Minimum fling speed in pixels per second for this display; it tells a flick from a slow
        // release.
        final int minimumFlingVelocity = ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();

        // Sees each touch on the image layout before its children. A rightward drag of more than
        // 10 px, or a release moving right faster than the fling minimum, is taken from the
        // children. Example: down at 300 and a move to 315 is intercepted, while a move to 305 is
        // not.
        imageLayout.setOnInterruptTouchEventListener(new TouchInterceptListener() {

            public float startX;
            public VelocityTracker velocityTracker = null;

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                boolean handled = false;
                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = ev.getX();
                        // A tracker is obtained on each ACTION_DOWN, and the MOVE and UP cases use
                        // it, so a gesture must begin with DOWN on this layout.
                        velocityTracker = VelocityTracker.obtain();
                        velocityTracker.addMovement(ev);
                        handled = false;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        velocityTracker.addMovement(ev);
                        handled = ev.getX() - startX > 10;
                        break;

                    case MotionEvent.ACTION_UP:
                        velocityTracker.addMovement(ev);
                        // computeCurrentVelocity(1000) gives pixels per second, the same unit as
                        // the fling minimum.
                        velocityTracker.computeCurrentVelocity(1000);
                        handled = velocityTracker.getXVelocity() > minimumFlingVelocity;
                        break;
                }

                // A swipe steps through the images: rightward (taken over above) back, leftward by more than 10 px forward.
                if (twoStepListener != null && (handled || ev.getAction() == MotionEvent.ACTION_UP && startX - ev.getX() > 10)) {
                    if (handled) twoStepListener.end(); else twoStepListener.begin();
                }
                return handled;
            }
        });

        // The instance survives configuration changes, so currentImagePath and currentImageInfo
        // are still set when the new view's layout listener runs.
        setRetainInstance(true);

        // ensure image view is laid out before we load up previous images...
        previewImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first so the work below runs once per view, on the first layout pass,
                // when view sizes are known.
                previewImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Re-shows a still that was on screen before the view was recreated.
                if (currentImageInfo != null)
                    showImage(currentImagePath, currentImageInfo);

                // electronic level size depends on the live view image view width
                float length = liveViewImageView.getWidth() * 0.4f;
                // Before measurement the width is 0, so the ring falls back to 200 px; a 1080 px
                // wide view gives 432 px.
                if (length < 0.1f) {
                    length = 200f;
                }
                ImageView view = electronicLevelImageView;
                PointF size = new PointF(length, length);
                int color = IconRenderer2.BLANK;
                Bitmap bitmap = Bitmap.createBitmap((int) size.x, (int) size.y, Bitmap.Config.ARGB_8888);
                Canvas theCanvas = new Canvas(bitmap);
                RectF rect = new RectF(0.0f, 0.0f, size.x, size.y);
                Paint paint = IconRenderer2.levelIcon.paint;
                // Colors
                int colorFirstBlack0202 = Color.argb(128, 128, 128, 128);
                int colorFirstWhite0321 = Color.argb(255, 255, 255, 255);

                // This shadow config is shared by every part below; its offsets are applied with
                // translate before each shadow stroke.
                BlurShadowConfig ring = IconRenderer2.levelIcon.matrix;
                ring.update(Color.BLACK, 0.0f, 0.0f, 2.0f);

                // outer ring
                RectF bounds = IconRenderer2.levelIcon.bounds;
                // The level image is an outer ring built from two closed curves, then short marks
                // at the top, bottom, left and right, then four diagonal corner marks. Each part
                // is filled grey and then stroked white over a shadow layer, all on the one
                // canvas.
                float x1 = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 140.0f, 0.5f, 0.5f));
                float y0 = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 140.0f, 0.5f, 0.5f));
                float x2 = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 140.0f, 0.5f, 0.5f)) + 140.0f;
                DrawHelper.setRectFromSum3(rect.top,
                        (float) Math.floor(DrawHelper.offsetHeight(rect, 140.0f, 0.5f, 0.5f)),
                        140.0f,
                        bounds,
                        x1,
                        y0,
                        x2);
                Path path = IconRenderer2.levelIcon.outline;
                path.reset();
                float px3 = DrawHelper.scaledWidth(rect, 0.5f, rect.left);
                DrawHelper.moveToScaled(rect, 0.07667f, rect.top, path, px3);
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.41403f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.07667f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.33405f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.10229f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.26727f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.14632f, rect.top));
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.15244f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.22203f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.07667f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.35217f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.07667f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.5f, rect.top));
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.07667f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.7338f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.2662f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.92333f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.5f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.92333f, rect.top));
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.7338f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.92333f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.92333f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.7338f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.92333f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.5f, rect.top));
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.92333f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.2662f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.7338f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.07667f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.5f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.07667f, rect.top));
                path.close();
                px3 = DrawHelper.scaledWidth(rect, 0.96667f, rect.left);
                DrawHelper.moveToScaled(rect, 0.5f, rect.top, path, px3);
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.96667f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.75773f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.75773f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.96667f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.5f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.96667f, rect.top));
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.24227f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.96667f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.03333f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.75773f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.03333f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.5f, rect.top));
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.03333f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.34326f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.1106f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.20457f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.22913f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.11995f, rect.top));
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.3055f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.06542f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.399f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.03333f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.5f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.03333f, rect.top));
                path.cubicTo(DrawHelper.scaledWidth(rect, 0.75773f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.03333f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.96667f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.24227f, rect.top),
                        DrawHelper.scaledWidth(rect, 0.96667f, rect.left),
                        DrawHelper.scaledHeight(rect, 0.5f, rect.top));
                DrawHelper.closeAndReset(path, paint, 1);
                // we're filling on top of stroke
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, colorFirstBlack0202, theCanvas, path, paint);
                DrawHelper.setupStroke(paint, 1, 0.5f, 10.0f, theCanvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorFirstWhite0321);
                // Each part repeats one sequence: save a full-alpha layer, translate by the shadow
                // offset, stroke the path with a copy of the paint carrying the shadow, save a
                // src-in layer with that copy, then call drawPathOnColor with the shadow colour.
                theCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
                theCanvas.translate(ring.offsetX, ring.offsetY);
                Paint alphaPaint = IconRenderer2.levelIcon.paint2;
                alphaPaint.set(paint);
                ring.applyTo(alphaPaint);
                theCanvas.drawPath(path, alphaPaint);
                alphaPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
                theCanvas.saveLayer(null, alphaPaint, Canvas.ALL_SAVE_FLAG);
                DrawHelper.drawPathOnColor(theCanvas, ring.color, path, paint);

                // top line
                RectF r0522 = IconRenderer2.levelIcon.bounds2;
                float px2 = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 0.25f, 0.50083f, 0.5f));
                float py2 = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 16.75f, 0.0075f, 0.5f));
                float rx2 = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 0.25f, 0.50083f, 0.5f)) + 0.25f;
                DrawHelper.setRectFromSum3(rect.top,
                        (float) Math.floor(DrawHelper.offsetHeight(rect, 16.75f, 0.0075f, 0.5f)),
                        16.75f,
                        r0522,
                        px2,
                        py2,
                        rx2);
                Path p0522 = IconRenderer2.levelIcon.outline2;
                p0522.reset();
                float px1 = DrawHelper.scaledWidth(rect, 0.5f, rect.left);
                DrawHelper.moveToScaled(rect, 0.00667f, rect.top, p0522, px1);
                px1 = DrawHelper.scaledWidth(rect, 0.50167f, rect.left);
                DrawHelper.lineToAndReset(rect, 0.11833f, rect.top, p0522, px1, paint, 1);
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, colorFirstBlack0202, theCanvas, p0522, paint);
                DrawHelper.setupStroke(paint, 1, 1.5f, 10.0f, theCanvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorFirstWhite0321);
                theCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
                theCanvas.translate(ring.offsetX, ring.offsetY);
                alphaPaint = IconRenderer2.levelIcon.paint2;
                alphaPaint.set(paint);
                ring.applyTo(alphaPaint);
                theCanvas.drawPath(p0522, alphaPaint);
                alphaPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
                theCanvas.saveLayer(null, alphaPaint, Canvas.ALL_SAVE_FLAG);
                DrawHelper.drawPathOnColor(theCanvas, ring.color, p0522, paint);

                // bottom line
                RectF r07 = IconRenderer2.levelIcon.bounds3;
                float px = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 0.25f, 0.50083f, 0.5f));
                float py = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 16.75f, 0.99062f, 0.5f));
                float rx = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 0.25f, 0.50083f, 0.5f)) + 0.25f;
                DrawHelper.setRectFromSum3(rect.top,
                        (float) Math.floor(DrawHelper.offsetHeight(rect, 16.75f, 0.99062f, 0.5f)),
                        16.75f,
                        r07,
                        px,
                        py,
                        rx);
                Path p07 = IconRenderer2.levelIcon.outline3;
                p07.reset();
                px1 = DrawHelper.scaledWidth(rect, 0.5f, rect.left);
                DrawHelper.moveToScaled(rect, 0.88f, rect.top, p07, px1);
                px1 = DrawHelper.scaledWidth(rect, 0.50167f, rect.left);
                DrawHelper.lineToAndReset(rect, 0.99167f, rect.top, p07, px1, paint, 1);
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, colorFirstBlack0202, theCanvas, p07, paint);
                DrawHelper.setupStroke(paint, 1, 1.5f, 10.0f, theCanvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorFirstWhite0321);
                theCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
                theCanvas.translate(ring.offsetX, ring.offsetY);
                alphaPaint = IconRenderer2.levelIcon.paint2;
                alphaPaint.set(paint);
                ring.applyTo(alphaPaint);
                theCanvas.drawPath(p07, alphaPaint);
                alphaPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
                theCanvas.saveLayer(null, alphaPaint, Canvas.ALL_SAVE_FLAG);
                DrawHelper.drawPathOnColor(theCanvas, ring.color, p07, paint);

                // left line
                RectF r08 = IconRenderer2.levelIcon.bounds4;
                float left0 = rect.left;
                float py0 = rect.top + 75.0f;
                // The left mark's bounds use fixed pixel offsets (75 down, 1 to 17 across) rather
                // than the square's size; the right mark below does the same.
                r08.set(1.0f + left0, py0, left0 + 17.0f, py0);
                Path p08 = IconRenderer2.levelIcon.outline4;
                p08.reset();
                px1 = DrawHelper.scaledWidth(rect, 0.00667f, rect.left);
                DrawHelper.moveToScaled(rect, 0.50001f, rect.top, p08, px1);
                px = DrawHelper.scaledWidth(rect, 0.11333f, rect.left);
                DrawHelper.lineToScaled(rect, 0.50001f, rect.top, p08, px);
                px = DrawHelper.scaledWidth(rect, 0.11333f, rect.left);
                DrawHelper.lineToScaled(rect, 0.50001f, rect.top, p08, px);
                px = DrawHelper.scaledWidth(rect, 0.11333f, rect.left);
                DrawHelper.lineToAndReset(rect, 0.50001f, rect.top, p08, px, paint, 1);
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, colorFirstBlack0202, theCanvas, p08, paint);
                DrawHelper.setupStroke(paint, 1, 2.0f, 10.0f, theCanvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorFirstWhite0321);
                theCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
                theCanvas.translate(ring.offsetX, ring.offsetY);
                alphaPaint = IconRenderer2.levelIcon.paint2;
                alphaPaint.set(paint);
                ring.applyTo(alphaPaint);
                theCanvas.drawPath(p08, alphaPaint);
                alphaPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
                theCanvas.saveLayer(null, alphaPaint, Canvas.ALL_SAVE_FLAG);
                DrawHelper.drawPathOnColor(theCanvas, ring.color, p08, paint);

                // right line
                RectF r09 = IconRenderer2.levelIcon.bounds5;
                float left9 = rect.left;
                float py9 = rect.top + 75.0f;
                r09.set(133.0f + left9, py9, left9 + 149.0f, py9);
                Path p09 = IconRenderer2.levelIcon.outline5;
                p09.reset();
                float px9 = DrawHelper.scaledWidth(rect, 0.88667f, rect.left);
                DrawHelper.moveToScaled(rect, 0.50001f, rect.top, p09, px9);
                px = DrawHelper.scaledWidth(rect, 0.99333f, rect.left);
                DrawHelper.lineToScaled(rect, 0.50001f, rect.top, p09, px);
                px = DrawHelper.scaledWidth(rect, 0.99333f, rect.left);
                DrawHelper.lineToScaled(rect, 0.50001f, rect.top, p09, px);
                px = DrawHelper.scaledWidth(rect, 0.99333f, rect.left);
                DrawHelper.lineToAndReset(rect, 0.50001f, rect.top, p09, px, paint, 1);
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, colorFirstBlack0202, theCanvas, p09, paint);
                DrawHelper.setupStroke(paint, 1, 2.0f, 10.0f, theCanvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorFirstWhite0321);
                theCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
                theCanvas.translate(ring.offsetX, ring.offsetY);
                alphaPaint = IconRenderer2.levelIcon.paint2;
                alphaPaint.set(paint);
                ring.applyTo(alphaPaint);
                theCanvas.drawPath(p09, alphaPaint);
                alphaPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
                theCanvas.saveLayer(null, alphaPaint, Canvas.ALL_SAVE_FLAG);
                DrawHelper.drawPathOnColor(theCanvas, ring.color, p09, paint);

                // left top corner
                RectF r0 = IconRenderer2.levelIcon.bounds6;
                px = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 12.0f, 0.15942f, 0.5f));
                py = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 12.0f, 0.15942f, 0.5f));
                rx = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 12.0f, 0.15942f, 0.5f)) + 12.0f;
                DrawHelper.setRectFromSum3(rect.top,
                        (float) Math.floor(DrawHelper.offsetHeight(rect, 12.0f, 0.15942f, 0.5f)),
                        12.0f,
                        r0,
                        px,
                        py,
                        rx);
                Path path1 = IconRenderer2.levelIcon.outline6;
                path1.reset();
                float pxA = DrawHelper.scaledWidth(rect, 0.22667f, rect.left);
                DrawHelper.moveToScaled(rect, 0.22667f, rect.top, path1, pxA);
                pxA = DrawHelper.scaledWidth(rect, 0.14667f, rect.left);
                DrawHelper.lineToAndReset(rect, 0.14667f, rect.top, path1, pxA, paint, 1);
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, colorFirstBlack0202, theCanvas, path1, paint);
                DrawHelper.setupStroke(paint, 1, 1.5f, 10.0f, theCanvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorFirstWhite0321);
                theCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
                theCanvas.translate(ring.offsetX, ring.offsetY);
                alphaPaint = IconRenderer2.levelIcon.paint2;
                alphaPaint.set(paint);
                ring.applyTo(alphaPaint);
                theCanvas.drawPath(path1, alphaPaint);
                alphaPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
                theCanvas.saveLayer(null, alphaPaint, Canvas.ALL_SAVE_FLAG);
                DrawHelper.drawPathOnColor(theCanvas, ring.color, path1, paint);

                // right bottom corner
                RectF r1 = IconRenderer2.levelIcon.bounds7;
                px = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 12.0f, 0.84058f, 0.5f));
                py = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 12.0f, 0.84058f, 0.5f));
                rx = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 12.0f, 0.84058f, 0.5f)) + 12.0f;
                DrawHelper.setRectFromSum3(rect.top,
                        (float) Math.floor(DrawHelper.offsetHeight(rect, 12.0f, 0.84058f, 0.5f)),
                        12.0f,
                        r1,
                        px,
                        py,
                        rx);
                Path path2 = IconRenderer2.levelIcon.outline7;
                path2.reset();
                pxA = DrawHelper.scaledWidth(rect, 0.85333f, rect.left);
                DrawHelper.moveToScaled(rect, 0.85333f, rect.top, path2, pxA);
                pxA = DrawHelper.scaledWidth(rect, 0.77333f, rect.left);
                DrawHelper.lineToAndReset(rect, 0.77333f, rect.top, path2, pxA, paint, 1);
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, colorFirstBlack0202, theCanvas, path2, paint);
                DrawHelper.setupStroke(paint, 1, 1.5f, 10.0f, theCanvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorFirstWhite0321);
                theCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
                theCanvas.translate(ring.offsetX, ring.offsetY);
                alphaPaint = IconRenderer2.levelIcon.paint2;
                alphaPaint.set(paint);
                ring.applyTo(alphaPaint);
                theCanvas.drawPath(path2, alphaPaint);
                alphaPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
                theCanvas.saveLayer(null, alphaPaint, Canvas.ALL_SAVE_FLAG);
                DrawHelper.drawPathOnColor(theCanvas, ring.color, path2, paint);

                // right top corner
                RectF r2 = IconRenderer2.levelIcon.bounds8;
                px = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 12.0f, 0.84058f, 0.5f));
                py = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 12.0f, 0.15942f, 0.5f));
                rx = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 12.0f, 0.84058f, 0.5f)) + 12.0f;
                DrawHelper.setRectFromSum3(rect.top,
                        (float) Math.floor(DrawHelper.offsetHeight(rect, 12.0f, 0.15942f, 0.5f)),
                        12.0f,
                        r2,
                        px,
                        py,
                        rx);
                Path path3 = IconRenderer2.levelIcon.outline8;
                path3.reset();
                pxA = DrawHelper.scaledWidth(rect, 0.77333f, rect.left);
                DrawHelper.moveToScaled(rect, 0.22667f, rect.top, path3, pxA);
                pxA = DrawHelper.scaledWidth(rect, 0.85333f, rect.left);
                DrawHelper.lineToAndReset(rect, 0.14667f, rect.top, path3, pxA, paint, 1);
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, colorFirstBlack0202, theCanvas, path3, paint);
                DrawHelper.setupStroke(paint, 1, 1.5f, 10.0f, theCanvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorFirstWhite0321);
                theCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
                theCanvas.translate(ring.offsetX, ring.offsetY);
                alphaPaint = IconRenderer2.levelIcon.paint2;
                alphaPaint.set(paint);
                ring.applyTo(alphaPaint);
                theCanvas.drawPath(path3, alphaPaint);
                alphaPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
                theCanvas.saveLayer(null, alphaPaint, Canvas.ALL_SAVE_FLAG);
                DrawHelper.drawPathOnColor(theCanvas, ring.color, path3, paint);

                // left bottom corner
                RectF r3 = IconRenderer2.levelIcon.bounds9;
                px = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 12.0f, 0.15942f, 0.5f));
                py = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 12.0f, 0.84058f, 0.5f));
                rx = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 12.0f, 0.15942f, 0.5f)) + 12.0f;
                DrawHelper.setRectFromSum3(rect.top,
                        (float) Math.floor(DrawHelper.offsetHeight(rect, 12.0f, 0.84058f, 0.5f)),
                        12.0f,
                        r3,
                        px,
                        py,
                        rx);
                Path path4 = IconRenderer2.levelIcon.outline9;
                path4.reset();
                pxA = DrawHelper.scaledWidth(rect, 0.14667f, rect.left);
                DrawHelper.moveToScaled(rect, 0.85333f, rect.top, path4, pxA);
                pxA = DrawHelper.scaledWidth(rect, 0.22667f, rect.left);
                DrawHelper.lineToAndReset(rect, 0.77333f, rect.top, path4, pxA, paint, 1);
                paint.setStyle(Paint.Style.FILL);
                DrawHelper.drawColoredPathReset(paint, colorFirstBlack0202, theCanvas, path4, paint);
                DrawHelper.setupStroke(paint, 1, 1.5f, 10.0f, theCanvas);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(colorFirstWhite0321);
                theCanvas.saveLayerAlpha(null, 255, Canvas.ALL_SAVE_FLAG);
                theCanvas.translate(ring.offsetX, ring.offsetY);
                alphaPaint = IconRenderer2.levelIcon.paint2;
                alphaPaint.set(paint);
                ring.applyTo(alphaPaint);
                theCanvas.drawPath(path4, alphaPaint);
                alphaPaint.setXfermode(IconRenderer2.blendModes.srcInMode);
                theCanvas.saveLayer(null, alphaPaint, Canvas.ALL_SAVE_FLAG);
                DrawHelper.drawPathOnColor(theCanvas, ring.color, path4, paint);

                // CENTER keeps the bitmap at its own pixel size in the middle of the view. The
                // level's angle itself is set per frame in showLiveViewImage.
                view.setImageBitmap(bitmap);
                electronicLevelImageView.setScaleType(ImageView.ScaleType.CENTER);

            }
        });

        // create a semaphore for throttling callbacks from Live View...
        liveViewSemaphore = new Semaphore(1, true /* FIFO */);

        // preferences listener
        PreferenceManager.getDefaultSharedPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);

        return v;
    }

    /**
     * Unregisters from the bus so live view and zoom events stop reaching views that are being
     * torn down; the next onCreateView registers again.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // Undoes the preference listener registration made at the end of onCreateView.
        PreferenceManager.getDefaultSharedPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Pans here, and zoom changes in onScaleChanged, both refresh the preview's display rect.
     */
    @Override
    public void onCenterChanged(PointF pointF, int i) {
        previewImageView.updateDisplayRect();
    }

    /**
     * Maps the four nudge arrows to direction bytes; clicks on other views are ignored.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.leftNudgeButton) {
            nudgeLiveViewPosition((byte) 2);
        } else if (id == R.id.topNudgeButton) {
            nudgeLiveViewPosition((byte) 0);
        } else if (id == R.id.rightNudgeButton) {
            nudgeLiveViewPosition((byte) 3);
        } else if (id == R.id.bottomNudgeButton) {
            nudgeLiveViewPosition((byte) 1);
        }
    }

    /**
     * Sticky, so a refresh posted before this fragment registered is delivered on registration.
     * Draws a 200×40 zoom bar whenever the library returns a reading; a failed read draws nothing.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(PropertyD25DHolder event) {
        Timber.d("Refresh Zoom Bar display");
        // Three one-element buffers receive the bar count, the current bar index and the position
        // within that bar.
        IntBuffer zoomBarLength = IntBuffer.allocate(1);
        IntBuffer zoomBarCurrent = IntBuffer.allocate(1);
        IntBuffer zoomBarSpecial = IntBuffer.allocate(1);
        // A result above 0 means the buffers were filled.
        if (PtpLibrary.INSTANCE.PtpSonyInterface_CurrentZoomBar(zoomBarLength, zoomBarCurrent, zoomBarSpecial) > 0) {
            int barLength = zoomBarLength.get();
            int currentBar = zoomBarCurrent.get();
            int currentSpecial = zoomBarSpecial.get();
            // Each bar takes the fraction 1 / barLength, and currentSpecial (0..100) moves
            // within it. Example: length 4, bar 1, special 50 gives width 0.25 and x
            // = (0.125 + 0.25) * 124 + 34 = 80.5.
            float barSeparatorWidth = 1.0f / barLength;
            // x position of the zoom marker in the bar
            float markerX = (currentSpecial * barSeparatorWidth / 100.0f + currentBar * barSeparatorWidth) * 124.0f + 34.0f;

            // The marker is 8 px wide and its left edge moves between 34 and 158. This keeps it
            // between the dark end areas, drawn up to 17% and from 83% of the 200 px width.
            ImageView imageView = zoomBarImage;
            Resources res = getResources();
            Context context = getContext();
            PointF bitmapSize = new PointF(200.0f, 40.0f);
            int color = IconRenderer2.BLANK;
            Bitmap bitmap = Bitmap.createBitmap((int) bitmapSize.x, (int) bitmapSize.y, Bitmap.Config.ARGB_8888);
            Canvas theCanvas = new Canvas(bitmap);
            RectF rect = new RectF(0.0f, 0.0f, bitmapSize.x, bitmapSize.y);
            Paint paint = IconRenderer2.zoomBarIcon.paint;
            // Colors
            int colorFirstBlack0202 = Color.argb(128, 0, 0, 0);
            int colorFirstGray0003 = Color.argb(255, 100, 100, 100);
            int colorFirstWhite0321 = Color.argb(128, 255, 255, 255);

            // background
            RectF bounds = IconRenderer2.zoomBarIcon.bounds;
            float left = rect.left;
            bounds.set(left,
                    rect.top,
                    (float) Math.floor(rect.width() + 0.5f) + left,
                    rect.top + (float) Math.floor(rect.height() + 0.5f));
            // As with the other icons, the Path, Paint and bounds objects come from IconRenderer2
            // and are reset before reuse.
            Path path = IconRenderer2.zoomBarIcon.outline;
            path.reset();
            path.moveTo(bounds.left, bounds.top);
            path.lineTo(bounds.right, bounds.top);
            path.lineTo(bounds.right, bounds.bottom);
            DrawHelper.lineToAndClose(path, bounds.left, bounds.bottom, paint, 1);

            paint.setStyle(Paint.Style.FILL);
            DrawHelper.drawColoredPathReset(paint, colorFirstWhite0321, theCanvas, path, paint);

            DrawHelper.setupStroke(paint, 1, 1.0f, 10.0f, theCanvas);
            paint.setStyle(Paint.Style.STROKE);

            DrawHelper.drawColoredPath(paint, colorFirstGray0003, theCanvas, path, paint);

            // left area
            RectF r0522 = IconRenderer2.zoomBarIcon.bounds2;
            float left1 = rect.left;
            r0522.set(left1,
                    rect.top,
                    (float) Math.floor(DrawHelper.scaledWidth(rect, 0.17f, 0.5f)) + left1,
                    rect.top + (float) Math.floor(rect.height() + 0.5f));
            Path p0522 = IconRenderer2.zoomBarIcon.outline2;
            p0522.reset();
            p0522.moveTo(r0522.left, r0522.top);
            p0522.lineTo(r0522.right, r0522.top);
            p0522.lineTo(r0522.right, r0522.bottom);
            DrawHelper.lineToAndClose(p0522, r0522.left, r0522.bottom, paint, 1);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorFirstBlack0202);
            theCanvas.drawPath(p0522, paint);

            // left icon
            RectF r07 = IconRenderer2.zoomBarIcon.bounds3;
            float px = rect.left + (float) Math.floor(DrawHelper.offsetWidthBy(rect, 25.07f, 0.02631f, 0.1f)) + 0.6f;
            float py = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 19.73f, 0.5067f, 0.23f)) + 0.27f;
            float rx = DrawHelper.sumOfFour(rect.left, (float) Math.floor(DrawHelper.offsetWidthBy(rect, 25.07f, 0.02631f, 0.1f)), 0.6f, 25.07f);
            DrawHelper.setRectFromSum(rect.top,
                    (float) Math.floor(DrawHelper.offsetHeight(rect, 19.73f, 0.5067f, 0.23f)),
                    0.27f,
                    19.73f,
                    r07,
                    px,
                    py,
                    rx);
            Path p07 = IconRenderer2.zoomBarIcon.outline3;
            p07.reset();
            float pxpx = DrawHelper.scaledWidth(rect, 0.08535f, rect.left);
            DrawHelper.moveToScaled(rect, 0.37812f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.08604f, rect.left);
            DrawHelper.lineToScaled(rect, 0.37812f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.10736f, rect.left);
            DrawHelper.lineToScaled(rect, 0.75f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.12179f, rect.left);
            DrawHelper.lineToScaled(rect, 0.75f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.14838f, rect.left);
            DrawHelper.lineToScaled(rect, 0.25679f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.13252f, rect.left);
            DrawHelper.lineToScaled(rect, 0.25679f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.11427f, rect.left);
            DrawHelper.lineToScaled(rect, 0.64302f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.11372f, rect.left);
            DrawHelper.lineToScaled(rect, 0.64302f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.0928f, rect.left);
            DrawHelper.lineToScaled(rect, 0.25679f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.07858f, rect.left);
            DrawHelper.lineToScaled(rect, 0.25679f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.05773f, rect.left);
            DrawHelper.lineToScaled(rect, 0.64302f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.05719f, rect.left);
            DrawHelper.lineToScaled(rect, 0.64302f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.03894f, rect.left);
            DrawHelper.lineToScaled(rect, 0.25679f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.02301f, rect.left);
            DrawHelper.lineToScaled(rect, 0.25679f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.0496f, rect.left);
            DrawHelper.lineToScaled(rect, 0.75f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.06409f, rect.left);
            DrawHelper.lineToScaled(rect, 0.75f, rect.top, p07, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.08535f, rect.left);
            DrawHelper.lineToCloseAndReset(rect, 0.37812f, rect.top, p07, pxpx, paint, 1);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            theCanvas.drawPath(p07, paint);

            // right area
            RectF r09 = IconRenderer2.zoomBarIcon.bounds4;
            px = rect.left + (float) Math.floor(DrawHelper.scaledWidth(rect, 0.83f, 0.5f));
            py = rect.top;
            rx = rect.left + (float) Math.floor(rect.width() + 0.5f);
            float ry = rect.top + (float) Math.floor(rect.height() + 0.5f);
            r09.set(px, py, rx, ry);
            Path p09 = IconRenderer2.zoomBarIcon.outline4;
            p09.reset();
            p09.moveTo(r09.left, r09.top);
            p09.lineTo(r09.right, r09.top);
            p09.lineTo(r09.right, r09.bottom);
            DrawHelper.lineToAndClose(p09, r09.left, r09.bottom, paint, 1);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colorFirstBlack0202);
            theCanvas.drawPath(p09, paint);

            // right icon
            RectF r08 = IconRenderer2.zoomBarIcon.bounds5;
            px = rect.left + (float) Math.floor(DrawHelper.offsetWidth(rect, 15.13f, 0.94755f, 0.33f)) + 0.17f;
            py = rect.top + (float) Math.floor(DrawHelper.offsetHeight(rect, 19.73f, 0.5067f, 0.23f)) + 0.27f;
            rx = DrawHelper.sumOfFour(rect.left, (float) Math.floor(DrawHelper.offsetWidth(rect, 15.13f, 0.94755f, 0.33f)), 0.17f, 15.13f);
            DrawHelper.setRectFromSum(rect.top,
                    (float) Math.floor(DrawHelper.offsetHeight(rect, 19.73f, 0.5067f, 0.23f)),
                    0.27f,
                    19.73f,
                    r08,
                    px,
                    py,
                    rx);
            Path p08 = IconRenderer2.zoomBarIcon.outline5;
            p08.reset();
            pxpx = DrawHelper.scaledWidth(rect, 0.92138f, rect.left);
            DrawHelper.moveToScaled(rect, 0.75f, rect.top, p08, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.92138f, rect.left);
            DrawHelper.lineToScaled(rect, 0.32275f, rect.top, p08, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.95152f, rect.left);
            DrawHelper.lineToScaled(rect, 0.32275f, rect.top, p08, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.95152f, rect.left);
            DrawHelper.lineToScaled(rect, 0.25679f, rect.top, p08, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.87585f, rect.left);
            DrawHelper.lineToScaled(rect, 0.25679f, rect.top, p08, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.87585f, rect.left);
            DrawHelper.lineToScaled(rect, 0.32275f, rect.top, p08, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.90606f, rect.left);
            DrawHelper.lineToScaled(rect, 0.32275f, rect.top, p08, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.90606f, rect.left);
            DrawHelper.lineToScaled(rect, 0.75f, rect.top, p08, pxpx);

            pxpx = DrawHelper.scaledWidth(rect, 0.92138f, rect.left);
            DrawHelper.lineToCloseAndReset(rect, 0.75f, rect.top, p08, pxpx, paint, 1);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            theCanvas.drawPath(p08, paint);

            // zoom position marker
            RectF r06 = IconRenderer2.zoomBarIcon.bounds6;
            // The marker spans the full 40 px height.
            r06.set(markerX, 0.0f, 8.0f + markerX, 40.0f);

            Path p06 = IconRenderer2.zoomBarIcon.outline6;
            p06.reset();
            p06.moveTo(r06.left, r06.top);
            p06.lineTo(r06.right, r06.top);
            p06.lineTo(r06.right, r06.bottom);
            DrawHelper.lineToAndClose(p06, r06.left, r06.bottom, paint, 1);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.BLUE);
            theCanvas.drawPath(p06, paint);

            // The bar is shown on every refresh, and a new thread is then started with
            // HideAfterDelayRunnable, given this fragment and 3.0.
            imageView.setImageDrawable(new BitmapDrawable(res, bitmap));
            zoomBarImage.setVisibility(View.VISIBLE);

            // Incremented before the hide thread starts, so that thread can see the new count.
            liveViewFrameCount++;

            HideAfterDelayRunnable hideAfterDelayRunnable = new HideAfterDelayRunnable(this, 3.0f);
            new Thread(hideAfterDelayRunnable).start();
        }
    }

    /**
     * Press-and-hold zoom. ACTION_DOWN sends 1 for the closer button and −1 for the farther button
     * to CameraFragment.setLensZoom, and ACTION_UP sends 0. Returning true for every event on
     * these buttons keeps the gesture, so the release arrives here. Touches on other views return
     * false.
     */
    @Override
    public boolean onTouch(View v, MotionEvent motionEvent) {
        int zoomDirection;
        int id = v.getId();
        if (id == R.id.zoomCloserButton) {
            zoomDirection = 1;
        } else if (id == R.id.zoomFartherButton) {
            zoomDirection = -1;
        } else {
            return false;
        }

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            CameraFragment.setLensZoom((byte) zoomDirection);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            // stop zooming on release
            CameraFragment.setLensZoom((byte) 0);
        }
        return true;
    }

    /**
     * A true flag switches the screen to live view: the still's info is dropped, the preview,
     * labels, rating stars and EXIF panel go away, and the image overlay is refreshed. A false
     * flag greys the screen, but only while live view is showing. showLiveViewImage calls this
     * directly with a holder built from true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolderJ event) {
        if (event.flag) {
            // liveview image
            currentImageInfo = null;
            liveViewImageView.setVisibility(View.VISIBLE);
            filenameTextView.setVisibility(View.GONE);
            scaleTextView.setVisibility(View.GONE);
            previewImageView.setVisibility(View.GONE);
            imageRatingLayout.setVisibility(View.GONE);
            exifFragment.clearExif();
            updateImageOverlay();
        } else {
            // show grayed out
            if (liveViewImageView.getVisibility() == View.VISIBLE) {
                imageDisabledOverlay.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Like the BooleanHolderJ handler, but it leaves the rating layout and image overlay alone and
     * makes the preview INVISIBLE rather than GONE. A false flag greys the screen whether or not
     * live view is visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanHolderO event) {
        if (event.flag) {
            currentImageInfo = null;
            liveViewImageView.setVisibility(View.VISIBLE);
            filenameTextView.setVisibility(View.GONE);
            scaleTextView.setVisibility(View.GONE);
            previewImageView.setVisibility(View.INVISIBLE);
            exifFragment.clearExif();
        } else {
            // show grayed out
            imageDisabledOverlay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on an EventBus background thread. tryAcquire never waits: while the single permit is
     * held by a frame still queued or drawing, this frame is dropped, so slow drawing skips frames
     * instead of piling them up on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(final ByteStreamHolder event) {

        Timber.d("Got LiveViewImageEvent");

        if (!liveViewSemaphore.tryAcquire()) {
            // drop frame, GUI is busy
            Timber.d("Drop live view frame");
            return;
        }

        // use this to put data on the main thread for GUI updating
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {

            @Override
            public void run() {
                try {
                    ByteArrayInputStream stream = event.stream;
                    showLiveViewImage(stream);
                    event.stream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Timber.e(ex, "Exception showing Live View image on main thread");
                }
                // Released outside the try, so an exception while drawing cannot keep the permit
                // and stall all later frames.
                liveViewSemaphore.release();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMessageC event) {
        if (currentImageInfo != null) {
            throw new NullPointerException();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        Timber.d("start playing video");
        throw new NullPointerException();
    }

    /**
     * Scale callback from the preview. The scale is shown as a percentage (0.5 becomes 50) and,
     * through updateScaleText, also decides the image overlay's visibility.
     */
    @Override
    public void onScaleChanged(float v, int i) {
        updateScaleText(Math.round(v * 100.0f));
        previewImageView.updateDisplayRect();
    }

    /**
     * Dispatches on the changed key by comparing it with preference-name strings from resources.
     * Any exception, such as requireContext throwing while the fragment is detached, is caught and
     * printed.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try {
            if (key.equals(requireContext().getString(R.string.PREF_FILENAME_OVERLAY))) {
                updateFilenameOverlay();
            } else if (key.equals(getContext().getString(R.string.PREF_HISTOGRAM_OVERLAY))) {
                boolean histogramEnabled = CameraPrefs.isHistogramOverlay();
                // Turning the histogram on while a still is visible re-runs showImage with the
                // stored path and info so it is rebuilt. Turning it off, or any change with no
                // still shown, just clears it. The EXIF key below works the same way.
                if (histogramEnabled && previewImageView.getVisibility() == View.VISIBLE) {
                    // reload image if enabled, otherwise clear
                    showImage(currentImagePath, currentImageInfo);
                } else {
                    histogramFragment.clearGraphs();
                }
            } else if (key.equals(getContext().getString(R.string.PREF_EXIF_OVERLAY))) {
                boolean exifOverlay = CameraPrefs.isExifOverlay();
                if (exifOverlay && previewImageView.getVisibility() == View.VISIBLE) {
                    showImage(currentImagePath, currentImageInfo);
                } else {
                    exifFragment.clearExif();
                }
            } else if (key.equals(getContext().getString(R.string.PREF_SHOW_GRIDLINES))) {
                // Grid changes only refresh the view; its bounds are set per frame in
                // showLiveViewImage.
                gridLinesView.refresh();
            } else if (key.equals(getContext().getString(R.string.PREF_GRIDLINES_COLOR))
                    || key.equals(getContext().getString(R.string.PREF_NUM_GRIDLINES))) {
                gridLinesView.refresh();
            } else if (key.equals(getContext().getString(R.string.PREF_IMAGE_OVERLAY_ENABLED))
                    || key.equals(getContext().getString(R.string.PREF_IMAGE_OVERLAY_IMAGE))
                    || key.equals(getContext().getString(R.string.PREF_IMAGE_OVERLAY_OPACITY))) {
                // Any of the three overlay keys reloads the bitmap and opacity through
                // updateImageOverlay.
                updateImageOverlay();
            } else if (key.equals(getString(R.string.PREF_SD_PREFIX)) || key.equals(getString(R.string.PREF_BARCODE_MODE))) {
                Context context = CRApplication.instance.getApplicationContext();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                // The prefix label follows the barcode-mode preference: off hides it, on shows the
                // SD prefix from CameraPrefs. A change to either key re-evaluates both.
                boolean multiMode = prefs.getBoolean(context.getString(R.string.PREF_BARCODE_MODE), false);
                if (!multiMode) {
                    filenamePrefixTextView.setVisibility(View.GONE);
                } else {
                    filenamePrefixTextView.setVisibility(View.VISIBLE);
                    String prefix = CameraPrefs.getSdPrefix();
                    filenamePrefixTextView.setText(prefix);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
