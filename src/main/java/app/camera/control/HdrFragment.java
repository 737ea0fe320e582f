/*
 * Drives an HDR bracketing tab: the user picks the camera property to bracket (or a bulb
 * duration), a midpoint value, a step size and a shot count, then starts a repeated capture
 * through PtpLibrary native calls. onCreateView wires the views, applies defaults or saved
 * settings, and defers icon rendering and step-list filling to a layout callback that ends with
 * validateSettings and refreshControls. Spinner changes reach onItemSelected, which updates a
 * field and cascades through applyPropertySelection, populateValueSpinner, updateNumShotsSpinner
 * and updateHdrRangeText. The static savedState bundle carries the settings from saveState to the
 * next onCreateView. EventBus events refresh the controls, and startHdr runs its checks and an
 * optional drive-mode dialog before launching a background capture task.
 */
package app.camera.control;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.camera.tools.CameraUtils;
import app.messages.AutomateCancelled;
import app.messages.CameraHolderB;
import app.messages.FlagPair;
import app.messages.FragmentHolder;
import app.ptp.jna.HdrBracket;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.ptp.model.NamedValue;
import app.icon.render.CameraPrefs;
import app.icon.render.IconRenderer2;
import app.icon.render.MessageTask;
import app.draw.DrawHelper;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;
import com.sun.jna.Pointer;

import timber.log.Timber;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import androidx.appcompat.app.AlertDialog;

/**
 * One instance serves as the click listener for every row layout and both buttons, and as the
 * item-selected listener for all four spinners; the handlers tell the sources apart by view id.
 */
public class HdrFragment extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener
{
    /**
     * Static, so it outlives any single fragment instance. saveState writes it, onCreateView reads
     * it and then sets it to null, and getSavedPropertyCode reads it in between. A null value
     * means no pending settings.
     */
    static public Bundle savedState;

    public ConstraintLayout propertyLayout;
    public ImageView propertyImage;
    public Spinner propertySpinner;
    public ImageView numShotsImage;
    public Spinner numShotsSpinner;
    public ImageView midPointImage;
    public Spinner midPointSpinner;
    public TextView bulbDurationText;
    public ImageView stepSizeImage;
    public Spinner stepSizeSpinner;
    public ImageView spanImage;
    public TextView startValueText;
    public TextView endValueText;
    public TextView disabledText;

    /**
     * PTP code of the property being bracketed. In bulb mode refreshControls replaces it with the
     * bulb code, and the capture task then sends that code in place of the normal property.
     */
    public int propertyCode;
    /**
     * Midpoint value of the bracket, taken from the selected NamedValue. A value of -1 means none
     * is chosen yet, and populateValueSpinner then adopts the camera's current value.
     */
    public int propertyValue;
    /**
     * Number of frames sent to the capture. The shots spinner lists odd counts, and onItemSelected
     * maps list position p to 1 + 2p, so position 2 gives 5 shots.
     */
    public int numShots;
    /**
     * One-based step count in units of 1/stepsPerStop stop. For example, with stepsPerStop 3 a
     * stepSize of 2 means 2/3 stop between frames.
     */
    public int stepSize;
    /**
     * Steps per stop reported by the native library for propertyCode. A value of 1 or 2 selects
     * the whole or half-stop label set; any other value selects the third-stop set.
     */
    public int stepsPerStop;
    /**
     * Base bulb exposure in milliseconds, used only while the camera reports bulb mode.
     */
    public int bulbDurationMs;
    /**
     * Becomes true once the user answers the duplicate-shot dialog with a successful Change or
     * with Don't Change. Later startHdr calls then skip that dialog, and saveState persists the
     * flag.
     */
    public boolean ignoreDriveMode;
    /**
     * True only while this fragment holds CameraUtils.liveViewLock. onDestroyView and the
     * AutomateCancelled handler release the lock when the flag is set and then clear it, so the
     * lock is released once.
     */
    public boolean shutterHeld;

    /**
     * Gives other code the bracketed property without an instance: 0 when no bundle is pending,
     * otherwise the saved code, with 0 again if the key is absent.
     */
    static public int getSavedPropertyCode()
    {
        if(savedState == null)
        {
            return 0;
        }
        else
        {
            return savedState.getInt("HdrTabSelectedPropertyCode", 0);
        }
    }

    /**
     * Builds the HDR tab view and restores any saved state.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Register us to get events when needed
        EventBus.getDefault().register(this);

        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View view = inflater.inflate(R.layout.hdr_tab_fragment, container, false);

        // wire up all the properties we need
        propertyLayout = view.findViewById(R.id.hdrPropertyLayout);
        // Kept as a field because refreshControls toggles its enabled state and reads isEnabled as
        // the marker that bulb mode has not yet been set up.
        propertyLayout.setOnClickListener(this);
        propertyImage = view.findViewById(R.id.hdrPropertyImageView);
        propertySpinner = view.findViewById(R.id.hdrPropertySpinner);

        // Each row's layout is clickable; onClick opens the matching spinner, or the duration
        // picker for the midpoint row in bulb mode. The property spinner gets no listener here;
        // refreshControls attaches one after it fills the list.
        view.findViewById(R.id.hdrNumShotsLayout).setOnClickListener(this);
        numShotsImage = view.findViewById(R.id.hdrNumShotsImageView);
        numShotsSpinner = view.findViewById(R.id.hdrNumShotsSpinner);
        numShotsSpinner.setOnItemSelectedListener(this);

        view.findViewById(R.id.hdrMidPointLayout).setOnClickListener(this);
        midPointImage = view.findViewById(R.id.hdrMidPointImageView);
        midPointSpinner = view.findViewById(R.id.hdrMidPointSpinner);
        bulbDurationText = view.findViewById(R.id.hdrBulbDurationTextView);
        midPointSpinner.setOnItemSelectedListener(this);

        view.findViewById(R.id.hdrStepSizeLayout).setOnClickListener(this);
        stepSizeImage = view.findViewById(R.id.hdrStepSizeImageView);
        stepSizeSpinner = view.findViewById(R.id.hdrStepSizeSpinner);
        stepSizeSpinner.setOnItemSelectedListener(this);

        startValueText = view.findViewById(R.id.hdrStartValueTextView);
        spanImage = view.findViewById(R.id.hdrSpanImageView);
        endValueText = view.findViewById(R.id.hdrEndValueTextView);

        view.findViewById(R.id.hdrStartButton).setOnClickListener(this);
        view.findViewById(R.id.hdrCloseButton).setOnClickListener(this);
        disabledText = view.findViewById(R.id.hdrDisabledTextView);

        // Icon sizes depend on measured view widths, which are only known after layout. The
        // listener removes itself first, so the rendering and list setup below run once per
        // created view. This runs on a later layout pass, after the defaults and restored state
        // further down have been applied and stepsPerStop has been queried.
        propertyImage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                propertyImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Icons are square, with a side equal to the property image view's width in
                // pixels.
                float iconWidth = propertyImage.getWidth() * 1.0F;
                PointF size = new PointF(iconWidth, iconWidth);

                // Property icon, stroked in red
                Bitmap propertyBitmap = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
                Canvas propertyCanvas = new Canvas(propertyBitmap);
                RectF bounds = new RectF(0.0F, 0.0F, size.x, size.y);
                // Paint, rect and path come from IconRenderer2's shared cache objects, so each one
                // is reset before use to clear what an earlier render left in it.
                Paint propertyPaint = IconRenderer2.PropertyIconCache.paint;
                int propertyColor = Color.argb(255, 255, 59, 48);
                RectF propertyRect = IconRenderer2.PropertyIconCache.rect;
                propertyRect.set(bounds.left + 23.67F, 23.67F + bounds.top, bounds.left + 136.33F, bounds.top + 136.33F);
                Path propertyPath = IconRenderer2.PropertyIconCache.path;
                propertyPath.reset();
                // Each point is given as a fraction of bounds through DrawHelper, so the outline
                // scales with the icon width rather than using fixed pixel positions.
                DrawHelper.moveToScaled(bounds, 0.56342F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.85208F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.43658F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.85208F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.42346F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.77286F, bounds.left));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.76846F, bounds.left), DrawHelper.scaledHeight(bounds, 0.40597F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.75966F, bounds.left), DrawHelper.scaledHeight(bounds, 0.38847F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.74646F, bounds.left), DrawHelper.scaledHeight(bounds, 0.36223F, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.29662F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.79487F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.20477F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.70245F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.25289F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.63643F, bounds.left));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.61443F, bounds.left), DrawHelper.scaledHeight(bounds, 0.23976F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.59242F, bounds.left), DrawHelper.scaledHeight(bounds, 0.23102F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.57482F, bounds.left), DrawHelper.scaledHeight(bounds, 0.22664F, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.14792F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.56602F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.14792F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.43839F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.22664F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.42518F, bounds.left));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.40318F, bounds.left), DrawHelper.scaledHeight(bounds, 0.23102F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.38557F, bounds.left), DrawHelper.scaledHeight(bounds, 0.23976F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.36357F, bounds.left), DrawHelper.scaledHeight(bounds, 0.25289F, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.20477F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.29755F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.29662F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.20513F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.36223F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.24914F, bounds.left));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.23594F, bounds.left), DrawHelper.scaledHeight(bounds, 0.3841F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.23154F, bounds.left), DrawHelper.scaledHeight(bounds, 0.40159F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.22273F, bounds.left), DrawHelper.scaledHeight(bounds, 0.42346F, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.43221F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.14792F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.55905F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.14792F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.57217F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.22714F, bounds.left));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.23154F, bounds.left), DrawHelper.scaledHeight(bounds, 0.59403F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.24034F, bounds.left), DrawHelper.scaledHeight(bounds, 0.61153F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.25354F, bounds.left), DrawHelper.scaledHeight(bounds, 0.6334F, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.699F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.20953F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.79085F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.30195F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.74711F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.36797F, bounds.left));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.38557F, bounds.left), DrawHelper.scaledHeight(bounds, 0.75586F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.40758F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76461F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.42958F, bounds.left), DrawHelper.scaledHeight(bounds, 0.77336F, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.85208F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.44279F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.85208F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.57482F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.77336F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.58802F, bounds.left));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.61003F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76898F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.62763F, bounds.left), DrawHelper.scaledHeight(bounds, 0.76024F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.64964F, bounds.left), DrawHelper.scaledHeight(bounds, 0.74711F, bounds.top));
                DrawHelper.lineToScaled(bounds, 0.79523F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.71565F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.70338F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.80807F, bounds.left));
                DrawHelper.lineToScaled(bounds, 0.63777F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.75966F, bounds.left));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.77286F, bounds.left), DrawHelper.scaledHeight(bounds, 0.6159F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.78167F, bounds.left), DrawHelper.scaledHeight(bounds, 0.59403F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.78607F, bounds.left), DrawHelper.scaledHeight(bounds, 0.57654F, bounds.top));
                // This closes the outer contour. The moveTo that follows starts a second closed
                // contour built from four cubic segments, and the stroke style draws both contours
                // as outlines.
                DrawHelper.lineToScaledClose(bounds, 0.56342F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.85208F, bounds.left));
                DrawHelper.moveToScaled(bounds, 0.62902F, bounds.top, propertyPath, DrawHelper.scaledWidth(bounds, 0.5F, bounds.left));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.42518F, bounds.left), DrawHelper.scaledHeight(bounds, 0.62902F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.36797F, bounds.left), DrawHelper.scaledHeight(bounds, 0.57217F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.36797F, bounds.left), DrawHelper.scaledHeight(bounds, 0.49781F, bounds.top));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.36797F, bounds.left), DrawHelper.scaledHeight(bounds, 0.42346F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.42518F, bounds.left), DrawHelper.scaledHeight(bounds, 0.3666F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.5F, bounds.left), DrawHelper.scaledHeight(bounds, 0.3666F, bounds.top));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.57482F, bounds.left), DrawHelper.scaledHeight(bounds, 0.3666F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.63203F, bounds.left), DrawHelper.scaledHeight(bounds, 0.42346F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.63203F, bounds.left), DrawHelper.scaledHeight(bounds, 0.49781F, bounds.top));
                propertyPath.cubicTo(DrawHelper.scaledWidth(bounds, 0.63203F, bounds.left), DrawHelper.scaledHeight(bounds, 0.57217F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.57482F, bounds.left), DrawHelper.scaledHeight(bounds, 0.62902F, bounds.top),
                        DrawHelper.scaledWidth(bounds, 0.5F, bounds.left), DrawHelper.scaledHeight(bounds, 0.62902F, bounds.top));
                propertyPath.close();
                // reset clears any settings the cached paint kept from earlier use. Flag value 1
                // is Paint.ANTI_ALIAS_FLAG, so the 1.5-pixel stroke is drawn antialiased.
                propertyPaint.reset();
                propertyPaint.setFlags(1);
                propertyPaint.setStrokeWidth(1.5F);
                propertyCanvas.save();
                propertyPaint.setStyle(Paint.Style.STROKE);
                DrawHelper.drawColoredPath(propertyPaint, propertyColor, propertyCanvas, propertyPath, propertyPaint);
                propertyImage.setImageDrawable(new BitmapDrawable(getResources(), propertyBitmap));

                // The number-of-shots icon comes ready-made from IconRenderer2 at the same square
                // size.
                numShotsImage.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderOrangeIcon(size)));

                // Mid point icon, filled in blue
                Bitmap midBitmap = Bitmap.createBitmap((int)size.x, (int)size.y, Bitmap.Config.ARGB_8888);
                Canvas midCanvas = new Canvas(midBitmap);
                RectF midBounds = new RectF(0.0F, 0.0F, size.x, size.y);
                Paint midPaint = IconRenderer2.MidPointIconCache.paint;
                int midColor = Color.argb(255, 90, 200, 250);
                RectF barRect = IconRenderer2.MidPointIconCache.barRect;
                // Each edge is floored to a whole pixel, so the filled bar's sides land on pixel
                // boundaries instead of blurring across two columns.
                barRect.set(midBounds.left + (float)Math.floor(DrawHelper.scaledWidth(midBounds, 0.475F, 0.5F)),
                        midBounds.top + (float)Math.floor(DrawHelper.scaledHeight(midBounds, 0.10625F, 0.5F)),
                        midBounds.left + (float)Math.floor(DrawHelper.scaledWidth(midBounds, 0.525F, 0.5F)),
                        midBounds.top + (float)Math.floor(DrawHelper.scaledHeight(midBounds, 0.89375F, 0.5F)));
                Path barPath = IconRenderer2.MidPointIconCache.barPath;
                barPath.reset();
                barPath.moveTo(barRect.left, barRect.top);
                barPath.lineTo(barRect.right, barRect.top);
                barPath.lineTo(barRect.right, barRect.bottom);
                DrawHelper.lineToAndClose(barPath, barRect.left, barRect.bottom, midPaint, 1);
                midPaint.setStyle(Paint.Style.FILL);
                midPaint.setColor(midColor);
                midCanvas.drawPath(barPath, midPaint);
                RectF arrowsRect = IconRenderer2.MidPointIconCache.arrowsRect;
                arrowsRect.set(13.0F + midBounds.left, 54.0F + midBounds.top, midBounds.left + 148.0F, midBounds.top + 106.0F);
                Path arrowsPath = IconRenderer2.MidPointIconCache.arrowsPath;
                arrowsPath.reset();
                // The second filled shape is built from two closed contours, each traced as
                // fractions of midBounds like the property icon, and both are filled in the same
                // blue as the bar.
                DrawHelper.moveToScaled(midBounds, 0.33753F, midBounds.top, arrowsPath, DrawHelper.scaledWidth(midBounds, 0.76595F, midBounds.left));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.76595F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.33753F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.925F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.4965F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.925F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.4965F, midBounds.top));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.90333F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.51817F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.76875F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.6625F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.76875F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.6625F, midBounds.top));
                DrawHelper.lineToScaled(midBounds, 0.63125F, midBounds.top, arrowsPath, DrawHelper.scaledWidth(midBounds, 0.73125F, midBounds.left));
                DrawHelper.lineToScaled(midBounds, 0.51875F, midBounds.top, arrowsPath, DrawHelper.scaledWidth(midBounds, 0.83125F, midBounds.left));
                DrawHelper.lineToScaled(midBounds, 0.51875F, midBounds.top, arrowsPath, DrawHelper.scaledWidth(midBounds, 0.63125F, midBounds.left));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.63125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.50423F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.63125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.48942F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.63125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.475F, midBounds.top));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.71473F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.475F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.7888F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.475F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.83125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.475F, midBounds.top));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.81374F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.45749F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.79029F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.43404F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.7705F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.41425F, midBounds.top));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.74864F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.39239F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.73125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.375F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.73125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.375F, midBounds.top));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.73125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.375F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.765F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.33848F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.76595F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.33753F, midBounds.top));
                DrawHelper.lineToScaledClose(midBounds, 0.33753F, midBounds.top, arrowsPath, DrawHelper.scaledWidth(midBounds, 0.76595F, midBounds.left));
                DrawHelper.moveToScaled(midBounds, 0.33752F, midBounds.top, arrowsPath, DrawHelper.scaledWidth(midBounds, 0.25626F, midBounds.left));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.25668F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.33792F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.28125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.375F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.28125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.375F, midBounds.top));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.28125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.375F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.21185F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.43816F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.175F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.475F, midBounds.top));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.175F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.475F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.2591F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.475F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.36875F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.475F, midBounds.top));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.36875F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.48942F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.36875F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.50423F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.36875F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.51875F, midBounds.top));
                DrawHelper.lineToScaled(midBounds, 0.51875F, midBounds.top, arrowsPath, DrawHelper.scaledWidth(midBounds, 0.175F, midBounds.left));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.21758F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.56148F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.28125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.60625F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.28125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.60625F, midBounds.top));
                DrawHelper.lineToScaled(midBounds, 0.65F, midBounds.top, arrowsPath, DrawHelper.scaledWidth(midBounds, 0.25625F, midBounds.left));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.25625F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.65F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.10292F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.51817F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.08125F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.4965F, midBounds.top));
                arrowsPath.cubicTo(DrawHelper.scaledWidth(midBounds, 0.1582F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.41956F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.25626F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.33749F, midBounds.top),
                        DrawHelper.scaledWidth(midBounds, 0.25625F, midBounds.left), DrawHelper.scaledHeight(midBounds, 0.3375F, midBounds.top));
                DrawHelper.lineToCloseAndReset(midBounds, 0.33752F, midBounds.top, arrowsPath, DrawHelper.scaledWidth(midBounds, 0.25626F, midBounds.left), midPaint, 1);
                midPaint.setStyle(Paint.Style.FILL);
                midPaint.setColor(midColor);
                midCanvas.drawPath(arrowsPath, midPaint);
                midPointImage.setImageDrawable(new BitmapDrawable(getResources(), midBitmap));

                // The step-size icon uses the shared size, but the span glyph is sized from
                // spanImage's own width, so size is replaced before rendering it.
                stepSizeImage.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderGreenIcon2(size)));
                size = new PointF(spanImage.getWidth() * 1.0F, spanImage.getWidth() * 1.0F);
                spanImage.setImageDrawable(new BitmapDrawable(getResources(), IconRenderer2.renderWhiteGlyph(size)));
                // Position i in each list stands for stepSize i + 1, and every list ends at 3
                // stops. For example, with stepsPerStop 3, position 4 is "1 2/3", which is
                // stepSize 5, or 5/3 stop.
                final ArrayList<String> labels = new ArrayList<>();
                if(stepsPerStop == 1)
                {
                    labels.add("1");
                    labels.add("2");
                    labels.add("3");
                }
                else if(stepsPerStop == 2)
                {
                    labels.add("1/2");
                    labels.add("1");
                    labels.add("1 1/2");
                    labels.add("2");
                    labels.add("2 1/2");
                    labels.add("3");
                }
                else
                {
                    labels.add("1/3");
                    labels.add("2/3");
                    labels.add("1");
                    labels.add("1 1/3");
                    labels.add("1 2/3");
                    labels.add("2");
                    labels.add("2 1/3");
                    labels.add("2 2/3");
                    labels.add("3");
                }
                try
                {
                    final ArrayAdapter<String> step = new ArrayAdapter<>(requireContext(), R.layout.hdr_spinner, labels);
                    step.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    stepSizeSpinner.setAdapter(step);
                    // Clamps a restored stepSize to the current list before selecting it. A saved
                    // 9 (thirds) against the 6-entry half-stop list becomes 6, which selects
                    // position 5, "3". onItemSelected later maps the position back with position +
                    // 1.
                    stepSize = Math.min(stepSize, labels.size());
                    stepSizeSpinner.setSelection(stepSize - 1);
                }
                catch(final Exception e)
                {
                    e.printStackTrace();
                }
                // Checks the camera mode first, then refreshControls sets up bulb or normal
                // controls; refreshControls calls validateSettings again at its end.
                validateSettings();
                refreshControls();
            }
        });
        // Consume touches on the view so they don't pass through the tab
        view.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });
        // Disabled text must intercept all touches so that they don't click/drag on the controls underneath
        // it.
        disabledText.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                return true;
            }
        });

        // Set some sensible defaults
        ignoreDriveMode = false;
        numShots = 1;
        stepSize = 1;
        propertyValue = -1;
        propertyCode = CameraProperty.getShutterSpeedPropertyCode();

        // Check for any previously saved state
        if(savedInstanceState != null && savedState == null)
        {
            savedState = savedInstanceState.getBundle("HdrTab");
        }

        if(savedState != null)
        {
            // Bundle.getInt without a default returns 0 for a missing key, so a bundle lacking a
            // key gives 0 for that setting.
            propertyCode = savedState.getInt("HdrTabSelectedPropertyCode");
            propertyValue = savedState.getInt("HdrTabSelectedPropertyValue");
            stepSize = savedState.getInt("HdrTabSelectedStepSize");
            numShots = savedState.getInt("HdrTabSelectedNumShots");
            bulbDurationMs = savedState.getInt("HdrTabBulbDurationMs");
            ignoreDriveMode = savedState.getBoolean("HdrTabIgnoreDriveMode");
        }
        // Cleared once consumed, so a later fresh view starts from defaults unless saveState runs
        // again. While the view lives, getSavedPropertyCode returns 0.
        savedState = null;
        shutterHeld = false;
        // Queried only after propertyCode has its final value for this view. The layout callback's
        // step labels and the bulb stop arithmetic both depend on it.
        stepsPerStop = PtpLibrary.INSTANCE.PtpGenericInterfaceStepsForStop(propertyCode);
        // A retained instance survives configuration changes, so these fields persist while
        // onCreateView builds a fresh view each time.
        setRetainInstance(true);

        // Return the final view
        return view;
    }

    /**
     * Splits milliseconds into minutes, seconds and remainder. For example, 75250 gives ms 250,
     * seconds 75, minutes 1 and seconds 15, printed as "01:15.250". Minutes are not capped, so
     * long durations print more than two digits.
     */
    public static String formatBulbDuration(int bulbMs)
    {
        int ms = bulbMs % 1000;
        int seconds = bulbMs / 1000;
        int minutes = seconds / 60;
        seconds = seconds - minutes * 60;
        return String.format("%02d:%02d.%d", minutes, seconds, ms);
    }

    /**
     * With one shot or fewer there is no range to show, so both labels are blanked. Otherwise the
     * end labels come from the native library, in bulb or property form.
     */
    public final void updateHdrRangeText()
    {
        String startValue;
        String endValue;
        // Update the range label
        if(numShots <= 1)
        {
            startValueText.setText("");
            endValueText.setText("");
        }
        else
        {
            PtpLibrary ptp = PtpLibrary.INSTANCE;
            if(ptp.PtpGenericInterface_IsBulbMode() > 0)
            {
                // Converts steps to stops for the native bulb calculation. For example, stepSize 2
                // with stepsPerStop 3 gives 0.667 stop per frame.
                float totalStops = (float)stepSize / (float)stepsPerStop;
                Pointer bulbDurations = ptp.PtpGenericInterface_CalculateBulbDuration(bulbDurationMs, totalStops, numShots);
                if(bulbDurations == null)
                {
                    Timber.e("Failed to get bulb durations");
                    startValueText.setText("");
                    endValueText.setText("");
                    return;
                }
                // Reads numShots ints from the native buffer, so the buffer must hold at least
                // that many values. The first and last durations become the start and end labels.
                int[] bulbValues = bulbDurations.getIntArray(0L, numShots);
                startValue = formatBulbDuration(bulbValues[0]);
                endValue = formatBulbDuration(bulbValues[numShots - 1]);
            }
            else
            {
                // Both calls pass the same inputs and differ only in the last argument: 2 produces
                // the start label and 1 the end label.
                startValue = ptp.PtpGenericInterface_GetEndHdrValue(propertyCode, propertyValue, stepSize, numShots, (byte)0, (byte)2);
                endValue = ptp.PtpGenericInterface_GetEndHdrValue(propertyCode, propertyValue, stepSize, numShots, (byte)0, (byte)1);
            }
            startValueText.setText(startValue);
            endValueText.setText(endValue);
        }
    }

    /**
     * Switches the controls between bulb and normal layouts from the camera's current mode. The
     * bulb branch runs only while propertyLayout is still enabled, and disabling it marks the
     * switch as done. Repeated events in bulb mode therefore do not reset bulbDurationMs, and the
     * normal branch re-enables everything.
     */
    public final void refreshControls()
    {
        boolean bulbMode = false;
        final PtpLibrary ptp = PtpLibrary.INSTANCE;
        if(ptp.PtpGenericInterface_IsBulbMode() > 0)
        {
            bulbMode = true;
        }
        if(bulbMode && propertyLayout.isEnabled())
        {
            // When the camera cannot do bulb capture over USB, the overlay shows the reason and
            // the method returns before validateSettings, which could otherwise hide the overlay
            // again.
            if(ptp.PtpGenericInterface_IsBulbAvailable() == 0)
            {
                disabledText.setVisibility(View.VISIBLE);
                disabledText.setText("Camera does not support bulb mode capture over USB");
                return;
            }
            propertyCode = 0x1234; // property code used for bulb captures
            propertyLayout.setEnabled(false);
            propertySpinner.setEnabled(false);
            bulbDurationText.setVisibility(View.VISIBLE);
            midPointSpinner.setVisibility(View.INVISIBLE);

            final ArrayList<String> labels = new ArrayList<>();
            labels.add("Bulb Duration");
            try
            {
                final ArrayAdapter<String> property = new ArrayAdapter<>(requireContext(), R.layout.hdr_spinner, labels);
                property.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                propertySpinner.setAdapter(property);
                propertySpinner.setSelection(0);
            }
            catch(final Exception e)
            {
                e.printStackTrace();
            }

            // Entering bulb mode always starts from one second, shown as "00:01.0", and replaces
            // any restored duration. updateNumShotsSpinner then recomputes the shot limit for that
            // duration.
            bulbDurationMs = 1000;
            bulbDurationText.setText(formatBulbDuration(bulbDurationMs));
            updateNumShotsSpinner();
        }
        else if(!bulbMode)
        {
            propertyLayout.setEnabled(true);
            propertySpinner.setEnabled(true);
            bulbDurationText.setVisibility(View.GONE);
            midPointSpinner.setVisibility(View.VISIBLE);
            if(propertySpinner.getAdapter() == null || (propertySpinner.getAdapter() != null && propertySpinner.getAdapter().getCount() <= 1))
            {
                // fill the property list when it is empty or only holds the bulb entry
                final ArrayList<String> labels = new ArrayList<>();
                labels.add("Shutter Speed");
                labels.add("ISO");
                if(ptp.PtpGenericInterface_IsSony() == 0)
                {
                    labels.add("Aperture");
                }
                try
                {
                    final ArrayAdapter<String> property = new ArrayAdapter<>(requireContext(), R.layout.hdr_spinner, labels);
                    property.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    final Spinner propertySpinner = this.propertySpinner;
                    // The listener is detached while the adapter and its selection are replaced,
                    // then attached again. This is the only place the property spinner receives a
                    // listener, so property selections do nothing until this branch has run once.
                    propertySpinner.setOnItemSelectedListener(null);
                    this.propertySpinner.setAdapter(property);
                    // The camera property for propertyCode is matched to a label by name, ignoring
                    // case. No match keeps position 0 (Shutter Speed). A null property leaves the
                    // spinner's selection untouched.
                    CameraProperty cameraProperty = CameraProperty.getSingleProperty(propertyCode);
                    if(cameraProperty != null)
                    {
                        int pos = 0;
                        for(int i = 0; i < labels.size(); i++)
                        {
                            if(labels.get(i).equalsIgnoreCase(cameraProperty.name))
                            {
                                pos = i;
                                break;
                            }
                        }
                        propertySpinner.setSelection(pos);
                    }
                    propertySpinner.setOnItemSelectedListener(this);
                }
                catch(final Exception e2)
                {
                    e2.printStackTrace();
                }
            }
        }
        validateSettings();
    }

    /**
     * Passes when the auto-exposure property reports manual mode, or when the camera reports bulb
     * mode. It then rejects app modes 3 and 4. On failure the overlay text is shown, and because
     * it consumes touches it blocks the controls underneath until a later call hides it.
     */
    public final boolean validateSettings()
    {
        final int mode = CRApplication.instance.mode;
        String message = null;
        final CameraProperty autoExposure = CameraProperty.getSingleProperty(CameraProperty.getAutoExposurePropertyCode());
        // Bulb mode passes this check even when the exposure mode is not reported as manual.
        if(!((autoExposure != null && PtpLibrary.INSTANCE.PtpGenericInterface_IsAutoExposureModeManual(autoExposure.intValue) != 0) || PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() != 0))
        {
            message = "Camera must be in manual mode";
        }
        else if(mode == 3 || mode == 4)
        {
            message = "Movie mode must be off.";
        }
        if(message == null)
        {
            disabledText.setVisibility(View.GONE);
            return true;
        }
        else
        {
            disabledText.setVisibility(View.VISIBLE);
            disabledText.setText(message);
            return false;
        }
    }

    /**
     * Rebuilds the number-of-shots list for the current property, step size
     * and bulb duration.
     */
    public final void updateNumShotsSpinner()
    {
        // invertHdr stays 0 here, so the odd-count loop builds the list. For example, maxSteps 7
        // yields "1", "3", "5" and "7". If numShots does not appear in the list, position stays 0,
        // and a maxSteps below 1 leaves the list empty.
        int position = 0;
        int maxSteps = 0;
        byte invertHdr = 0;
        PtpLibrary ptp = PtpLibrary.INSTANCE;
        if(ptp.PtpGenericInterface_IsBulbMode() > 0)
        {
            float totalStops = (float)stepSize / (float)stepsPerStop;
            // In bulb mode the limit depends on the base duration and the stops per frame.
            // Otherwise it depends on the property, its midpoint value and the step size.
            maxSteps = ptp.PtpGenericInterface_GetMaxNumberOfHdrBulbSteps(bulbDurationMs, totalStops, invertHdr);
        }
        else
        {
            maxSteps = ptp.PtpGenericInterface_GetMaxNumberOfHdrSteps(propertyCode, propertyValue, stepSize, invertHdr);
        }
        // Clamps numShots to the new limit. For example, numShots 5 with maxSteps 4 becomes 4;
        // since 4 is not listed, the spinner falls back to position 0.
        numShots = Math.min(numShots, maxSteps);

        final ArrayList<String> labels = new ArrayList<>();
        if(invertHdr == 0)
        {
            for(int i = 1; i <= maxSteps; i += 2)
            {
                labels.add(String.valueOf(i));
                if(numShots == i)
                {
                    position = labels.size() - 1;
                }
            }
        }
        else
        {
            for(int i = 1; i <= maxSteps; ++i)
            {
                labels.add(String.valueOf(i));
                if(numShots == i)
                {
                    position = labels.size() - 1;
                }
            }
        }

        try
        {
            final ArrayAdapter<String> step = new ArrayAdapter<>(requireContext(), R.layout.hdr_spinner, labels);
            step.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.numShotsSpinner.setAdapter(step);
            this.numShotsSpinner.setSelection(position);
        }
        catch(final Exception e)
        {
            e.printStackTrace();
        }
        // The range labels are refreshed because numShots may have just been clamped.
        updateHdrRangeText();
    }

    /**
     * Set the new property based on the passed in value.
     */
    public final void applyPropertySelection(final String newVal)
    {
        // Each label maps to its camera property. If the camera does not report that property, the
        // spinner and propertyCode stay unchanged, but the shot list is still rebuilt.
        // populateValueSpinner must run before propertyCode is updated, because it compares the
        // old code with the new one to decide whether to keep propertyValue.
        if(newVal.equals("ISO"))
        {
            final CameraProperty p = CameraProperty.getSingleProperty(CameraProperty.getIsoPropertyCode());
            if(p != null)
            {
                this.populateValueSpinner(p);
                this.propertyCode = p.propertyCode;
            }
        }
        else if(newVal.equals("Aperture"))
        {
            final CameraProperty p2 = CameraProperty.getSingleProperty(CameraProperty.getAperturePropertyCode());
            if(p2 != null)
            {
                this.populateValueSpinner(p2);
                this.propertyCode = p2.propertyCode;
            }
        }
        else if(newVal.equals("Shutter Speed"))
        {
            final CameraProperty p3 = CameraProperty.getSingleProperty(CameraProperty.getShutterSpeedPropertyCode());
            if(p3 != null)
            {
                this.populateValueSpinner(p3);
                this.propertyCode = p3.propertyCode;
            }
        }
        this.updateNumShotsSpinner();
    }

    public final boolean saveState()
    {
        // Returns false and leaves savedState unchanged when getView() is null, and then
        // onSaveInstanceState adds nothing to outState.
        if(this.getView() == null)
        {
            return false;
        }
        // A fresh bundle replaces any earlier one, so only the latest settings are kept. The key
        // names match the reads in onCreateView and getSavedPropertyCode.
        savedState = new Bundle();
        savedState.putInt("HdrTabSelectedPropertyCode", this.propertyCode);
        savedState.putInt("HdrTabSelectedPropertyValue", this.propertyValue);
        savedState.putInt("HdrTabSelectedStepSize", this.stepSize);
        savedState.putInt("HdrTabSelectedNumShots", this.numShots);
        savedState.putInt("HdrTabBulbDurationMs", this.bulbDurationMs);
        savedState.putBoolean("HdrTabIgnoreDriveMode", this.ignoreDriveMode);
        return true;
    }

    /**
     * Fill the mid point spinner with the values of the given property.
     */
    public final void populateValueSpinner(final CameraProperty property)
    {
        // A property code of 0 is refused before anything changes, so the midpoint spinner keeps
        // its previous contents.
        int code = property.propertyCode;
        int position = 0;
        if(code == 0)
        {
            Timber.e("Can't set property values for null property");
            return;
        }
        // keep the current value only when it belongs to this property
        if(this.propertyCode != code || this.propertyValue < 0)
        {
            this.propertyValue = property.intValue;
        }
        ArrayList<NamedValue> values = property.options;
        // Finds the option whose value equals propertyValue. If none matches, position stays 0 and
        // the first option is selected.
        for(int i = 0; i < values.size(); i++)
        {
            NamedValue namedValue = values.get(i);
            if(this.propertyValue == namedValue.value)
            {
                position = i;
                break;
            }
        }
        try
        {
            // ArrayAdapter displays each NamedValue through its toString.
            final ArrayAdapter<NamedValue> valueAdapter = new ArrayAdapter<>(requireContext(), R.layout.hdr_spinner, property.options);
            valueAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.midPointSpinner.setAdapter(valueAdapter);
            this.midPointSpinner.setSelection(position);
        }
        catch(final Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState)
    {
        // The nested bundle is stored under "HdrTab", the key onCreateView reads back. Nothing is
        // added when saveState finds no view.
        if(this.saveState())
        {
            outState.putBundle("HdrTab", savedState);
        }
    }

    @Override
    public void onDestroyView()
    {
        // Saving comes first so the static bundle is ready for the next view. The EventBus
        // unregister pairs with the register in onCreateView, and a held live view lock is
        // released here so it does not outlive the view.
        this.saveState();
        EventBus.getDefault().unregister(this);
        if(this.shutterHeld)
        {
            CameraUtils.liveViewLock.release();
            this.shutterHeld = false;
        }
        super.onDestroyView();
    }


    @Override
    public void onClick(final View v)
    {
        if(v.getId() == R.id.hdrPropertyLayout)
        {
            // performClick opens the spinner's dropdown, so the whole row behaves as the spinner.
            this.propertySpinner.performClick();
            this.propertySpinner.getAdapter();
        }
        else if(v.getId() == R.id.hdrNumShotsLayout)
        {
            this.numShotsSpinner.performClick();
        }
        else if(v.getId() == R.id.hdrMidPointLayout)
        {
            if(PtpLibrary.INSTANCE.PtpGenericInterface_IsBulbMode() > 0)
            {
                // In bulb mode the midpoint row edits the base duration instead of a property
                // value. The duration is split the same way as in formatBulbDuration, so 75250 ms
                // opens the picker at 1 minute, 15 seconds and 250 ms.
                TimePickerListener listener = new TimePickerListener(this);
                int ms = bulbDurationMs;
                int milliseconds = ms % 1000;
                int seconds = ms / 1000;
                int minutes = seconds / 60;
                seconds = seconds - minutes * 60;
                DurationPickerDialogFragment duration = new DurationPickerDialogFragment();
                duration.setDuration(minutes, seconds, milliseconds);
                duration.title = "Bulb Duration";
                duration.showMilliseconds = true;
                duration.listener = listener;
                duration.show(this.getChildFragmentManager(), "DurationPickerFragment");
            }
            else
            {
                this.midPointSpinner.performClick();
            }
        }
        else if(v.getId() == R.id.hdrStepSizeLayout)
        {
            this.stepSizeSpinner.performClick();
        }
        else if(v.getId() == R.id.hdrStartButton)
        {
            this.startHdr();
        }
        else if(v.getId() == R.id.hdrCloseButton)
        {
            // The close button posts a FragmentHolder carrying this fragment on the EventBus
            // instead of acting directly.
            EventBus.getDefault().post(new FragmentHolder(this));
        }
    }

    /**
     * Auto ISO stops the start with an error. If the camera's own exposure bracketing is on,
     * StartHdrTask takes over. Otherwise a possible duplicate-shot setup prompts a dialog, and
     * only after that does the capture task run.
     */
    public final void startHdr()
    {
        final PtpLibrary ptp = PtpLibrary.INSTANCE;
        // HDR can't run with auto ISO
        if(PtpLibrary.INSTANCE.PtpGenericInterface_IsAutoIso() > 0)
        {
            CameraUtils.showErrorMessage("ISO cannot be set to Auto to do HDR.");
            return;
        }
        // the camera's own exposure bracketing is on
        if(ptp.PtpGenericInterface_IsExposureBracketingOn() > 0)
        {
            StartHdrTask task = new StartHdrTask(this);
            task.message = "Preparing HDR...";
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }
        else
        {
            // Current drive settings could take duplicate shots; offer to change them first
            if(!this.ignoreDriveMode && ptp.PtpGenericInterface_CouldDoubleShoot() > 0)
            {
                // The dialog needs a Context, which is null when the fragment is not attached, so
                // the start is abandoned with an error.
                final Context context = getContext();
                if(context == null)
                {
                    CameraUtils.showErrorMessage("Fatal Error. Please restart");
                    return;
                }
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
                String message = "Current settings could result in duplicate images being taken. Would you like to change drive mode from continuous to single shot to prevent this?";
                // A second vendor query switches to wording about burst count instead of drive
                // mode.
                if(ptp.PtpGenericInterface_IsNikon() > 0)
                {
                    message = "Current settings could result in duplicate images being taken. Would you like to change the number of burst shots to one to prevent this?";
                }
                dialogBuilder.setMessage(message);
                final DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id)
                    {
                        // Only status 0x2001 counts as success here. Any other status shows an
                        // error and leaves ignoreDriveMode false, so the next start asks again. On
                        // success the recursive startHdr call skips the dialog.
                        final short status = ptp.PtpGenericInterface_MitigateDoubleShoot();
                        if(status != 0x2001)
                        {
                            CameraUtils.showResponseError("", "Failed to mitigate double shoot.", status);
                        }
                        else
                        {
                            HdrFragment.this.ignoreDriveMode = true;
                            HdrFragment.this.startHdr();
                        }
                    }
                };
                dialogBuilder.setPositiveButton("Change", listener);
                final DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                    }
                };
                // Cancel only dismisses the dialog, leaving ignoreDriveMode false and starting
                // nothing.
                dialogBuilder.setNegativeButton("Cancel", cancelListener);
                final DialogInterface.OnClickListener listener2 = new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id)
                    {
                        // Don't Change leaves the camera as it is but sets the flag, so the
                        // recursive call goes straight to capture.
                        HdrFragment.this.ignoreDriveMode = true;
                        HdrFragment.this.startHdr();
                    }
                };
                dialogBuilder.setNeutralButton("Don't Change", listener2);
                dialogBuilder.show();
            }
            else
            {
                // A zero delay preference is replaced with 0.01 seconds before being sent, so 0
                // becomes 0.01 while 1.5 stays 1.5.
                float userDelay = CameraPrefs.getAdditionalDelayValue();
                float delayInSeconds = userDelay == 0.0F ? 0.01F : userDelay;

                // This local class captures ptp and delayInSeconds from startHdr. It runs on the
                // thread pool, and the progress message and hideProgress come from MessageTask.
                class CaptureTask extends MessageTask<Void, Void, Pair<Short, String>>
                {
                    @Override
                    public Pair<Short, String> doInBackground(final Void... params)
                    {
                        Pair<Short, String> result = null;
                        short status = 0x0000;
                        final int mode = CRApplication.instance.mode;
                        // Capture proceeds in app mode 1; or when the vendor query returns zero or
                        // less and the auto view preference is not "On"; or when
                        // disableLiveViewOrMovie returns true. Because of short-circuiting, that
                        // last call runs only when the first two tests fail. Otherwise -255 is
                        // returned, which onPostExecute reports as an error.
                        if(mode == 1 || (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() <= 0 && !CameraPrefs.getAutoView().equalsIgnoreCase("On")) || CameraUtils.disableLiveViewOrMovie())
                        {
                            // On Canon with auto view on outside mode 1, the live view lock is
                            // taken. shutterHeld records it so onDestroyView or AutomateCancelled
                            // releases it exactly once.
                            if(PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0 && mode != 1 && CameraPrefs.getAutoView().equalsIgnoreCase("ON"))
                            {
                                CameraUtils.acquireLiveViewLock();
                                HdrFragment.this.shutterHeld = true;
                            }
                            Timber.d("Sending property step capture message");
                            if(ptp.PtpGenericInterface_IsBulbMode() > 0)
                            {
                                // In bulb mode the bulb code and bulbDurationMs take the property
                                // and value slots. The normal call sends propertyCode and
                                // propertyValue instead, and all other arguments are identical.
                                status = ptp.Comms_SendRepeatImageCapture(0, 0.0F, 0.0F, 0.0F, 0x1234, bulbDurationMs, stepSize, numShots, (byte)0, delayInSeconds, (byte)1);
                            }
                            else
                            {
                                status = ptp.Comms_SendRepeatImageCapture(0, 0.0F, 0.0F, 0.0F, propertyCode, propertyValue, stepSize, numShots, (byte)0, delayInSeconds, (byte)1);
                            }
                            result = new Pair<>(status, null);
                        }
                        else
                        {
                            result = new Pair<>((short)-255, null);
                        }
                        return result;
                    }

                    @Override
                    public void onPostExecute(final Pair<Short, String> result)
                    {
                        hideProgress();
                        Timber.d("Start HDR response: 0x%X", result.first);
                        // -191 is reported as an automated sequence already running, and 0x2001 as
                        // success. Any other status, including the -255 from the background step,
                        // goes to the generic error.
                        if(result.first.shortValue() == -191)
                        {
                            Timber.e("Already performing automated process");
                            CameraUtils.showErrorMessage("HDR failed, already performing automated sequence. Turning the ShotLink off and back on may be necessary.");
                        }
                        else if(result.first.shortValue() == 0x2001)
                        {
                            CameraUtils.showMessage("HDR Initiated Successfully");
                            // On success an HdrBracket is posted with the planned shot count and
                            // zero shots taken so far.
                            final HdrBracket m = new HdrBracket();
                            m.hdrNumShots = (short)HdrFragment.this.numShots;
                            m.hdrShotsTakenFeedback = 0;
                            EventBus.getDefault().post(m);
                        }
                        else
                        {
                            Timber.e("Error starting HDR: 0x%X", result.first);
                            CameraUtils.showResponseError("", "HDR Failed: ", (Short)result.first);
                        }
                    }
                }
                CaptureTask t = new CaptureTask();
                t.message = "Initiating HDR...";
                t.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id)
    {
        // One listener serves four spinners, so the parent's id decides which setting changed. The
        // property entry goes through its label text.
        if(parent.getId() == this.propertySpinner.getId())
        {
            final String s = this.propertySpinner.getSelectedItem().toString();
            this.applyPropertySelection(s);
        }
        else if(parent.getId() == this.numShotsSpinner.getId())
        {
            // Inverts the odd-count list built in updateNumShotsSpinner. For example, position 0
            // gives 1 shot and position 3 gives 7.
            this.numShots = 1 + this.numShotsSpinner.getSelectedItemPosition() * 2;
            this.updateHdrRangeText();
        }
        else if(parent.getId() == this.midPointSpinner.getId())
        {
            // The shot limit depends on the midpoint, so the shot list is rebuilt after
            // propertyValue changes.
            this.propertyValue = ((NamedValue)this.midPointSpinner.getSelectedItem()).value;
            this.updateNumShotsSpinner();
        }
        else if(parent.getId() == this.stepSizeSpinner.getId())
        {
            // Position p means stepSize p + 1, matching the label lists. For example, position 2
            // in the third-stop list ("1") gives stepSize 3. The shot list is rebuilt because the
            // limit depends on the step.
            this.stepSize = position + 1;
            this.updateNumShotsSpinner();
        }
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent)
    {

    }


    /**
     * Delivered on the main thread, since refreshControls touches views; it re-checks bulb mode
     * and validity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final FlagPair flagPair)
    {
        refreshControls();
    }

    /**
     * When settings are valid, re-applies the current property so the midpoint list and shot limit
     * follow the camera's new values. Any code other than aperture or ISO, including the bulb
     * code, re-applies Shutter Speed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final CameraHolderB cameraWrapper)
    {
        // make sure the settings are good, then update the property if necessary
        if(validateSettings())
        {
            if(propertyCode == CameraProperty.getAperturePropertyCode())
            {
                applyPropertySelection("Aperture");
            }
            else if(propertyCode == CameraProperty.getIsoPropertyCode())
            {
                applyPropertySelection("ISO");
            }
            else
            {
                applyPropertySelection("Shutter Speed");
            }
        }
    }

    /**
     * Without a thread mode, EventBus uses its default posting mode, so this runs on the poster's
     * thread. The flag check and reset make sure the lock is released only once.
     */
    @Subscribe
    public void onEvent(AutomateCancelled cancelled)
    {
        // The flag is cleared after releasing, so a later onDestroyView does not release the lock
        // a second time.
        if(shutterHeld)
        {
            CameraUtils.liveViewLock.release();
            shutterHeld = false;
        }
    }
}
