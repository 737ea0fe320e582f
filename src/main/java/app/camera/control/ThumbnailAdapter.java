/*
 * Shows camera objects as thumbnails in a RecyclerView, where each entry in items pairs a
 * PtpObject with its bitmap. onBindViewHolder scales the bitmap by screen density and rotates it
 * by the object's orientation code. It also sets the filename, draws a format badge into a 24x24
 * bitmap and shows the star rating. Selection is held in selectedPosition, or in selectedPositions
 * when multiSelect is set; ThumbnailHolder.setSelectedState updates both the highlight and that
 * state, and removeThumbnail shifts stored positions after a removal. addThumbnail can queue a new
 * index in pendingPositions, so its first bind fires a single tap through the listener. The
 * adapter is registered with the default EventBus only while attached to a RecyclerView.
 */
package app.camera.control;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.Pair;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvebex.jalvebex2.CRApplication;
import com.jalvebex.jalvebex2.mini.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.camera.tools.CameraUtils;
import app.icon.render.IconRenderer2;
import app.messages.EmptyMessageC;
import app.ptp.jna.ObjectInfo2;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.PtpObject;
import app.draw.DrawHelper;
import timber.log.Timber;

public class ThumbnailAdapter extends RecyclerView.Adapter {
    /**
     * Backing list: an entry's index is its adapter position, first is the camera object and
     * second is the bitmap as it was added, unscaled and unrotated; getItemCount reports its size.
     */
    public List<Pair<PtpObject, Bitmap>> items = new ArrayList<>();
    /**
     * Positions whose next bind should fire a single tap instead of restoring the highlight;
     * addThumbnail adds them and onBindViewHolder removes each one once it is used.
     */
    public List<Integer> pendingPositions = new ArrayList<>();

    /**
     * Chooses the selection model: false uses selectedPosition, true uses selectedPositions. It
     * also changes the row layout params in onCreateViewHolder, so holders created before a change
     * keep their earlier params.
     */
    public boolean multiSelect = false;
    /**
     * Single-select position; -1 means nothing is selected.
     */
    public int selectedPosition = -1;
    /**
     * Multi-select positions in the order they were selected; setSelectedState checks contains
     * before adding, so repeated binds add no duplicates.
     */
    public List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Receives taps from holders; it may be null, and every call site checks it first.
     */
    public ThumbnailClickListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.thumbnail_layout, viewGroup, false);
        // In multi-select mode the row fills the parent's width and wraps its content's height,
        // replacing the inflated params.
        if (multiSelect)
            view.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ThumbnailHolder vh = new ThumbnailHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i)
    {
        // Positions outside items return before any binding or selection handling.
        if ((i < 0) || i >= items.size())
            return;

        ThumbnailHolder viewHolder2 = (ThumbnailHolder)viewHolder;
        Pair<PtpObject, Bitmap> item = items.get(i);
        // With no thumbnail view or no bitmap, everything up to the rating is skipped; the pending
        // and selection handling below still runs.
        if (viewHolder2.thumbnail != null)
        {
            viewHolder2.item = item.first;
            Bitmap thumb = item.second;
            if (thumb != null)
            {
                // Pixel size is the bitmap size times density, rounded: density 2.0 on a 160x120
                // bitmap gives 320x240, and 1.5 on width 101 gives 151.5, which rounds to 152.
                float scale = CRApplication.density;
                int bmWidth = Math.round(scale * thumb.getWidth());
                int bmHeight = Math.round(scale * thumb.getHeight());

                Matrix matrix = null;
                // Stays 0 when the object has no info, so no matrix is built and the bitmap is
                // only scaled.
                byte orientation = 0;
                ObjectInfo2 objInfo = viewHolder2.item.getInfo();
                if (objInfo != null)
                    orientation = objInfo.orientation;

                // EXIF orientation codes: 6 = 90, 3 = 180, 8 = 270 degrees
                if (orientation == 6)
                {
                    matrix = new Matrix();
                    matrix.postRotate(90);
                }
                else if (orientation == 3)
                {
                    matrix = new Matrix();
                    matrix.postRotate(180);
                }
                else if (orientation == 8)
                {
                    matrix = new Matrix();
                    matrix.postRotate(270);
                }

                // Scaling uses no filtering. Rotation is applied to the already scaled bitmap, and
                // a 90 or 270 degree matrix swaps the sides: 320x240 becomes 240x320.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(thumb, bmWidth, bmHeight, false);
                if (matrix != null)
                    scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);


                // In multi-select mode the image height is capped at 120 dp on tablets and 140 dp
                // otherwise, converted to pixels through density; at density 3 that is 360 or 420
                // px.
                if (viewHolder2.outerAdapter().multiSelect)
                {
                    if (CameraUtils.isTablet())
                        viewHolder2.thumbnail.setMaxHeight(Math.round(120.0f*CRApplication.density));
                    else
                        viewHolder2.thumbnail.setMaxHeight(Math.round(140.0f*CRApplication.density));
                }

                viewHolder2.thumbnail.setImageBitmap(scaledBitmap);
                viewHolder2.filename.setText(viewHolder2.item.getFileName());
                // Badge checks run in order (raw, then movie, then format 14349), and the first
                // match wins.
                PtpLibrary ptpLibrary = PtpLibrary.INSTANCE;
                // The native call returns an int, and any positive value counts as a match.
                if (ptpLibrary.PtpGenericInterface_IsRawFormat(viewHolder2.item.getObjectFormat()) > 0)
                {
                    // Red badge with the letter "R"
                    ImageView badge = viewHolder2.formatBadge;
                    Context c = viewHolder2.itemView.getContext();
                    // The badge is 24x24 pixels, fixed and not scaled by density.
                    PointF badgeSize = new PointF(24.0f, 24.0f);
                    int iconMode = IconRenderer2.BLANK;
                    Bitmap badgeBitmap = Bitmap.createBitmap((int)badgeSize.x, (int)badgeSize.y, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(badgeBitmap);
                    RectF frame = new RectF(0.0f, 0.0f, badgeSize.x, badgeSize.y);
                    // Paint, rect, path, text paint and layout helper are shared static objects of
                    // IconRenderer2.RawIcon; each is reset before use so nothing from the previous
                    // badge carries over.
                    Paint paint = IconRenderer2.RawIcon.paint;
                    int white = Color.argb(255, 255, 255, 255);
                    RectF rect = IconRenderer2.RawIcon.rect;
                    float left = frame.left;
                    // The rect is rounded to whole pixels: floor(24 + 0.5) = 24, so it spans 0,0
                    // to 24,24 and fills the bitmap.
                    rect.set(left, frame.top, (float)Math.floor(frame.width() + 0.5f) + left,
                            frame.top + (float)Math.floor(frame.height() + 0.5f));
                    Path rectPath = IconRenderer2.RawIcon.rectPath;
                    rectPath.reset();
                    // Rounded tile with a 2 px corner radius, filled red below.
                    rectPath.addRoundRect(rect, 2.0f, 2.0f, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFFF0000);
                    canvas.drawPath(rectPath, paint);
                    TextPaint textPaint = IconRenderer2.RawIcon.textPaint;
                    textPaint.reset();
                    textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setColor(white);
                    // The typeface is loaded from the app's assets on each bind of a raw item.
                    textPaint.setTypeface(Typeface.createFromAsset(c.getAssets(), "Arial Bold.ttf"));
                    textPaint.setTextSize(24.0f);
                    // Layout width equals the rect width, so ALIGN_CENTER centers the letter
                    // horizontally within the badge.
                    StaticLayout layout = IconRenderer2.RawIcon.textLayout.getLayout((int)rect.width(), Layout.Alignment.ALIGN_CENTER, "R", textPaint);
                    canvas.save();
                    // The clip keeps the 24 px glyph, whose line height can exceed the tile, from
                    // painting outside it.
                    canvas.clipRect(rect);
                    float textLeft = rect.left;
                    float textTop = rect.top;
                    // Vertical centering offset is (rect height minus layout height) / 2 plus top;
                    // a 28 px tall layout gives (24 - 28) / 2 = -2, moving the text up 2 px.
                    canvas.translate(textLeft, (rect.height() - layout.getHeight()) / 2.0f + textTop);
                    layout.draw(canvas);
                    // restore removes the clip and translation so the canvas is back in its plain
                    // state.
                    canvas.restore();
                    badge.setImageBitmap(badgeBitmap);
                    viewHolder2.formatBadge.setVisibility(View.VISIBLE);
                }
                else if (ptpLibrary.PtpGenericInterface_IsMovieFormat(viewHolder2.item.getObjectFormat()) > 0)
                {
                    // Blue badge with a white movie camera
                    ImageView badge = viewHolder2.formatBadge;
                    PointF badgeSize = new PointF(24.0f, 24.0f);
                    int iconMode = IconRenderer2.BLANK;
                    Bitmap badgeBitmap = Bitmap.createBitmap((int)badgeSize.x, (int)badgeSize.y, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(badgeBitmap);
                    RectF frame = new RectF(0.0f, 0.0f, badgeSize.x, badgeSize.y);
                    // Uses MovieIcon's own shared paint, rect and paths, reset the same way as the
                    // raw badge.
                    Paint paint = IconRenderer2.MovieIcon.paint;
                    Color.argb(255, 255, 255, 255);
                    RectF rect = IconRenderer2.MovieIcon.rect;
                    float left = frame.left;
                    rect.set(left, frame.top, (float)Math.floor(frame.width() + 0.5f) + left,
                            frame.top + (float)Math.floor(frame.height() + 0.5f));
                    Path rectPath = IconRenderer2.MovieIcon.rectPath;
                    rectPath.reset();
                    rectPath.addRoundRect(rect, 2.0f, 2.0f, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFF0000FF);
                    canvas.drawPath(rectPath, paint);
                    RectF playRect = IconRenderer2.MovieIcon.playRect;
                    float frameLeft = frame.left;
                    float frameTop = frame.top;
                    playRect.set(25.0f + frameLeft, 13.0f + frameTop, frameLeft + 37.0f, frameTop + 26.0f);
                    Path playPath = IconRenderer2.MovieIcon.playPath;
                    playPath.reset();
                    // Triangle vertices are given to DrawHelper as fractions of the frame, with x
                    // first and y second: (0.925, 0.325), (0.925, 0.65) and (0.625, 0.49189), a
                    // triangle pointing left on the tile's right side.
                    float playX1 = DrawHelper.scaledWidth(frame, 0.925f, frame.left);
                    DrawHelper.moveToScaled(frame, 0.325f, frame.top, playPath, playX1);
                    float playX2 = DrawHelper.scaledWidth(frame, 0.925f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.65f, frame.top, playPath, playX2);
                    float playX3 = DrawHelper.scaledWidth(frame, 0.625f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.49189f, frame.top, playPath, playX3);
                    float playX4 = DrawHelper.scaledWidth(frame, 0.925f, frame.left);
                    DrawHelper.lineToCloseAndReset(frame, 0.325f, frame.top, playPath, playX4, paint, 1);
                    // Style and color are set again after DrawHelper has received the paint, so
                    // the triangle is filled white whatever that call did to the paint.
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFFFFFFF);
                    canvas.drawPath(playPath, paint);
                    RectF bodyRect = IconRenderer2.MovieIcon.bodyRect;
                    float bodyLeft = frame.left + (float)Math.floor(DrawHelper.offsetWidth(frame, 19.0f, 0.19048f, 0.5f));
                    float bodyTop = frame.top + (float)Math.floor(DrawHelper.offsetHeight(frame, 27.0f, 0.46154f, 0.5f));
                    float bodyRight = frame.left + (float)Math.floor(DrawHelper.offsetWidth(frame, 19.0f, 0.19048f, 0.5f)) + 19.0f;
                    DrawHelper.setRectFromSum3(frame.top, (float)Math.floor(DrawHelper.offsetHeight(frame, 27.0f, 0.46154f, 0.5f)), 27.0f, bodyRect,
                            bodyLeft, bodyTop, bodyRight);
                    // Camera body outline: a rounded rectangle spanning about 0.1 to 0.575 of the
                    // width and 0.15 to 0.825 of the height. Each corner is two cubic curves,
                    // joined by short line segments and the straight sides.
                    Path bodyPath = IconRenderer2.MovieIcon.bodyPath;
                    bodyPath.reset();
                    float bodyX1 = DrawHelper.scaledWidth(frame, 0.53681f, frame.left);
                    DrawHelper.moveToScaled(frame, 0.15428f, frame.top, bodyPath, bodyX1);
                    float bodyX2 = DrawHelper.scaledWidth(frame, 0.539f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.15489f, frame.top, bodyPath, bodyX2);
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.55375f, frame.left), DrawHelper.scaledHeight(frame, 0.16104f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.56536f, frame.left), DrawHelper.scaledHeight(frame, 0.17435f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.57073f, frame.left), DrawHelper.scaledHeight(frame, 0.19125f, frame.top));
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.575f, frame.left), DrawHelper.scaledHeight(frame, 0.20673f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.575f, frame.left), DrawHelper.scaledHeight(frame, 0.2211f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.575f, frame.left), DrawHelper.scaledHeight(frame, 0.24986f, frame.top));
                    float bodyX3 = DrawHelper.scaledWidth(frame, 0.575f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.72514f, frame.top, bodyPath, bodyX3);
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.575f, frame.left), DrawHelper.scaledHeight(frame, 0.7539f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.575f, frame.left), DrawHelper.scaledHeight(frame, 0.76827f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.57127f, frame.left), DrawHelper.scaledHeight(frame, 0.78124f, frame.top));
                    float bodyX4 = DrawHelper.scaledWidth(frame, 0.57073f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.78375f, frame.top, bodyPath, bodyX4);
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.56536f, frame.left), DrawHelper.scaledHeight(frame, 0.80065f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.55375f, frame.left), DrawHelper.scaledHeight(frame, 0.81396f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.539f, frame.left), DrawHelper.scaledHeight(frame, 0.82011f, frame.top));
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.5255f, frame.left), DrawHelper.scaledHeight(frame, 0.825f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.51296f, frame.left), DrawHelper.scaledHeight(frame, 0.825f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.48787f, frame.left), DrawHelper.scaledHeight(frame, 0.825f, frame.top));
                    float bodyX5 = DrawHelper.scaledWidth(frame, 0.18713f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.825f, frame.top, bodyPath, bodyX5);
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.16204f, frame.left), DrawHelper.scaledHeight(frame, 0.825f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.1495f, frame.left), DrawHelper.scaledHeight(frame, 0.825f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.13819f, frame.left), DrawHelper.scaledHeight(frame, 0.82072f, frame.top));
                    float bodyX6 = DrawHelper.scaledWidth(frame, 0.136f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.82011f, frame.top, bodyPath, bodyX6);
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.12125f, frame.left), DrawHelper.scaledHeight(frame, 0.81396f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.10964f, frame.left), DrawHelper.scaledHeight(frame, 0.80065f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.10427f, frame.left), DrawHelper.scaledHeight(frame, 0.78375f, frame.top));
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.1f, frame.left), DrawHelper.scaledHeight(frame, 0.76827f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.1f, frame.left), DrawHelper.scaledHeight(frame, 0.7539f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.1f, frame.left), DrawHelper.scaledHeight(frame, 0.72514f, frame.top));
                    float bodyX7 = DrawHelper.scaledWidth(frame, 0.1f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.24986f, frame.top, bodyPath, bodyX7);
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.1f, frame.left), DrawHelper.scaledHeight(frame, 0.2211f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.1f, frame.left), DrawHelper.scaledHeight(frame, 0.20673f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.10373f, frame.left), DrawHelper.scaledHeight(frame, 0.19376f, frame.top));
                    float bodyX8 = DrawHelper.scaledWidth(frame, 0.10427f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.19125f, frame.top, bodyPath, bodyX8);
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.10964f, frame.left), DrawHelper.scaledHeight(frame, 0.17435f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.12125f, frame.left), DrawHelper.scaledHeight(frame, 0.16104f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.136f, frame.left), DrawHelper.scaledHeight(frame, 0.15489f, frame.top));
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.1495f, frame.left), DrawHelper.scaledHeight(frame, 0.15f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.16204f, frame.left), DrawHelper.scaledHeight(frame, 0.15f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.18713f, frame.left), DrawHelper.scaledHeight(frame, 0.15f, frame.top));
                    float bodyX9 = DrawHelper.scaledWidth(frame, 0.48787f, frame.left);
                    DrawHelper.lineToScaled(frame, 0.15f, frame.top, bodyPath, bodyX9);
                    bodyPath.cubicTo(DrawHelper.scaledWidth(frame, 0.51296f, frame.left), DrawHelper.scaledHeight(frame, 0.15f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.5255f, frame.left), DrawHelper.scaledHeight(frame, 0.15f, frame.top),
                            DrawHelper.scaledWidth(frame, 0.53681f, frame.left), DrawHelper.scaledHeight(frame, 0.15428f, frame.top));
                    // The path is closed before filling, so the last curve joins back to the
                    // starting point near (0.53681, 0.15428).
                    DrawHelper.closeAndReset(bodyPath, paint, 1);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFFFFFFFF);
                    // The body is drawn after the triangle, both white on the blue tile; the two
                    // only touch where x is between 0.575 and 0.625.
                    canvas.drawPath(bodyPath, paint);
                    badge.setImageBitmap(badgeBitmap);
                    viewHolder2.formatBadge.setVisibility(View.VISIBLE);
                }
                else if (viewHolder2.item.getObjectFormat() == 14349)
                {
                    // Green badge with the letter "T" for object format 0x380D
                    ImageView badge = viewHolder2.formatBadge;
                    Context c = viewHolder2.itemView.getContext();
                    PointF badgeSize = new PointF(24.0f, 24.0f);
                    int iconMode = IconRenderer2.BLANK;
                    Bitmap badgeBitmap = Bitmap.createBitmap((int)badgeSize.x, (int)badgeSize.y, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(badgeBitmap);
                    RectF frame = new RectF(0.0f, 0.0f, badgeSize.x, badgeSize.y);
                    // Step for step the same as the raw badge, but with TIFFIcon's shared objects,
                    // a green fill and the letter T.
                    Paint paint = IconRenderer2.TIFFIcon.paint;
                    int white = Color.argb(255, 255, 255, 255);
                    RectF rect = IconRenderer2.TIFFIcon.rect;
                    float left = frame.left;
                    rect.set(left, frame.top, (float)Math.floor(frame.width() + 0.5f) + left,
                            frame.top + (float)Math.floor(frame.height() + 0.5f));
                    Path rectPath = IconRenderer2.TIFFIcon.rectPath;
                    rectPath.reset();
                    rectPath.addRoundRect(rect, 2.0f, 2.0f, Path.Direction.CW);
                    paint.reset();
                    paint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(0xFF00FF00);
                    canvas.drawPath(rectPath, paint);
                    TextPaint textPaint = IconRenderer2.TIFFIcon.textPaint;
                    textPaint.reset();
                    textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                    textPaint.setColor(white);
                    textPaint.setTypeface(Typeface.createFromAsset(c.getAssets(), "Arial Bold.ttf"));
                    textPaint.setTextSize(24.0f);
                    StaticLayout layout = IconRenderer2.TIFFIcon.textLayout.getLayout((int)rect.width(), Layout.Alignment.ALIGN_CENTER, "T", textPaint);
                    canvas.save();
                    canvas.clipRect(rect);
                    float textLeft = rect.left;
                    float textTop = rect.top;
                    canvas.translate(textLeft, (rect.height() - layout.getHeight()) / 2.0f + textTop);
                    layout.draw(canvas);
                    canvas.restore();
                    badge.setImageBitmap(badgeBitmap);
                    viewHolder2.formatBadge.setVisibility(View.VISIBLE);
                }
                else
                {
                    // Hiding the badge for other formats keeps a recycled row from still showing
                    // the previous item's badge.
                    viewHolder2.formatBadge.setVisibility(View.GONE);
                }
                if (viewHolder2.item != null)
                {
                    // Ratings of 0 or below hide the stars; otherwise star n is lit when rating >=
                    // n. Rating 3 gives three lit and two off, and anything above 5 lights all
                    // five.
                    int rating = viewHolder2.item.getInfo().rating;
                    if (rating <= 0)
                    {
                        viewHolder2.ratingLayout.setVisibility(View.GONE);
                    }
                    else
                    {
                        viewHolder2.ratingLayout.setVisibility(View.VISIBLE);
                        viewHolder2.starOne.setBackgroundResource((rating >= 1)?R.drawable.ic_star:R.drawable.ic_star_off);
                        viewHolder2.starTwo.setBackgroundResource((rating >= 2)?R.drawable.ic_star:R.drawable.ic_star_off);
                        viewHolder2.starThree.setBackgroundResource((rating >= 3)?R.drawable.ic_star:R.drawable.ic_star_off);
                        viewHolder2.starFour.setBackgroundResource((rating >= 4)?R.drawable.ic_star:R.drawable.ic_star_off);
                        viewHolder2.starFive.setBackgroundResource((rating >= 5)?R.drawable.ic_star:R.drawable.ic_star_off);
                    }
                }
            }
        }
        // A queued position fires the listener instead of setting the highlight directly, and its
        // entry is removed so the tap fires only once.
        if (pendingPositions.contains(i))
        {
            viewHolder2.fireSingleTap();
            // Casting to Integer calls remove(Object), removing the value i rather than the
            // element at index i.
            pendingPositions.remove((Integer)i);
        }
        else
        {
            // Recycled holders carry stale highlight, so every bind sets it again from the
            // adapter's selection state, using getAdapterPosition rather than i. In single-select
            // mode a true state also rebinds the previously selected row.
            viewHolder2.setSelectedState(!multiSelect?(viewHolder2.getAdapterPosition() == selectedPosition):selectedPositions.contains(viewHolder2.getAdapterPosition()));
        }
        if (multiSelect)
        {
            int viewHeight = viewHolder2.itemView.getHeight();
        }
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
        // onEvent is delivered on the main thread only between this registration and the
        // unregister on detach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView)
    {
        EventBus.getDefault().unregister(this);
    }

    public void addThumbnail(Bitmap bitmap, PtpObject info, boolean selectAfterAdding)
    {
        // A null bitmap or object is logged and dropped without changing items or selection.
        if (bitmap == null || info == null)
        {
            Timber.e("Can't addThumbnail, invalid parameters");
            return;
        }
        Timber.d("addThumbnail: %s (0x%X)", info.getFileName(), info.getInfo().objectId);
        items.add(new Pair<PtpObject, Bitmap>(info, bitmap));
        // After the add, the new item's index is size - 1, for example 2 for the third item;
        // queuing it makes its first bind fire a single tap.
        if (selectAfterAdding)
            pendingPositions.add(items.size() - 1);
        // Only the single appended row is announced, so existing rows are not rebound.
        notifyItemRangeInserted(items.size() - 1, 1);
    }

    /**
     * Linear search using equals on each pair's object; only the first match is removed.
     */
    public void removeThumbnail(PtpObject item)
    {
        int index=0;
        while ((items != null) && (index < items.size()))
        {
            if (item.equals(items.get(index).first))
                break;
            index++;
        }
        // Item not found
        if ((items == null) || (index >= items.size()))
            return;
        // Single-select: the index is kept aligned with items after the removal. With selection 5,
        // removing 2 gives 4, removing 5 gives -1, and removing 7 leaves 5.
        if (!multiSelect)
        {
            if (selectedPosition == index)
            {
                selectedPosition = -1;
            }
            else if (selectedPosition > index)
            {
                selectedPosition--;
            }
        }
        else
        {
            // Multi-select: the removed index is dropped by value, then every later position moves
            // down by one; [1, 3, 6] with 3 removed becomes [1, 5].
            selectedPositions.remove((Integer)index);
            for (int i=0; i<selectedPositions.size(); i++)
            {
                if (selectedPositions.get(i) >= index)
                    selectedPositions.set(i, selectedPositions.get(i)- 1);
            }
        }
        // The list is changed only after the selection indices are adjusted, and then the single
        // removed row is announced.
        items.remove(index);
        notifyItemRangeRemoved(index, 1);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EmptyMessageC msg) {
        if (items.size() > 0) {
            Pair<PtpObject, Bitmap> item = items.get(0);
            Objects.requireNonNull(msg);
            throw null;
        }
    }

    /**
     * Only holders on screen are unhighlighted directly; rows off screen pick up the cleared state
     * when they are next bound.
     */
    public void deselectAll(RecyclerView recyclerView)
    {
        if (multiSelect)
        {
            // Iterate over a copy, deselecting a holder removes its position from the list
            for (Integer ix : new ArrayList<>(selectedPositions))
            {
                ThumbnailHolder holder = (ThumbnailHolder)recyclerView.findViewHolderForAdapterPosition(ix);
                if (holder != null)
                    holder.setSelectedState(false);
            }
            // Clearing after the loop also drops positions whose holders were off screen and
            // returned null.
            selectedPositions.clear();
        }
        else
        {
            // findViewHolderForAdapterPosition returns null for a row off screen or for -1, so
            // those cases only reset the field.
            ThumbnailHolder holder = (ThumbnailHolder)recyclerView.findViewHolderForAdapterPosition(selectedPosition);
            if (holder != null)
                holder.setSelectedState(false);
            int oldSelectedPosition = selectedPosition;
            selectedPosition = -1;
            // The old row is rebound so its highlight matches the cleared selectedPosition.
            notifyItemChanged(oldSelectedPosition);
        }
    }

    /**
     * Builds the list from selectedPositions only, in selection order, skipping any index outside
     * items; selectedPosition is not included.
     */
    public List<PtpObject> getSelectedItems()
    {
        List<PtpObject> ret = new ArrayList<>();
        for (Integer ix : selectedPositions)
        {
            if ((ix >= 0) && (ix < items.size()))
            ret.add(items.get(ix).first);
        }
        return ret;
    }

    /**
     * Holds one row's views and turns touches on the row into single- and double-tap callbacks on
     * the adapter's listener.
     */
    public class ThumbnailHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnail;
        public TextView filename;
        public ImageView formatBadge;
        public RelativeLayout ratingLayout;
        public ImageView starOne;
        public ImageView starTwo;
        public ImageView starThree;
        public ImageView starFour;
        public ImageView starFive;
        public View itemView;
        /**
         * Mirrors the highlight last set by setSelectedState.
         */
        public boolean selected = false;
        /**
         * The object bound to this row, assigned in onBindViewHolder.
         */
        public PtpObject item;

        public ThumbnailHolder(View itemView) {
            super(itemView);

            this.itemView = itemView;
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnailImageView);
            filename = (TextView) itemView.findViewById(R.id.thumbnailFilenameTextView);
            formatBadge = itemView.findViewById(R.id.thumbnailFormatBadgeImageView);
            ratingLayout = itemView.findViewById(R.id.thumbnailRatingLayout);
            starOne = itemView.findViewById(R.id.thumbnailStarOne);
            starTwo = itemView.findViewById(R.id.thumbnailStarTwo);
            starThree = itemView.findViewById(R.id.thumbnailStarThree);
            starFour = itemView.findViewById(R.id.thumbnailStarFour);
            starFive = itemView.findViewById(R.id.thumbnailStarFive);

            // onDown returns true so the detector receives the rest of the gesture.
            // onSingleTapConfirmed fires only once a double tap is ruled out, so a double tap does
            // not also report a single tap.
            final GestureDetector detector = new GestureDetector(itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent ev) {
                    // Fire the listener method
                    if (outerAdapter().listener != null)
                        outerAdapter().listener.onDoubleTap2(ThumbnailHolder.this, getAdapterPosition());
                    return true;
                }

                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (outerAdapter().listener != null)
                        outerAdapter().listener.onSingleTap(ThumbnailHolder.this, getAdapterPosition());
                    return true;
                }

            });
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The row consumes the events the detector accepts, so taps reach the listener
                    // only through the detector.
                    return detector.onTouchEvent(event);
                }
            });
        }

        // Reports a single tap on this holder to the listener
        public void fireSingleTap()
        {
            // Uses the same callback as a confirmed tap, so the listener cannot tell a queued
            // selection from a user's tap.
            if (outerAdapter().listener != null)
                outerAdapter().listener.onSingleTap(ThumbnailHolder.this, getAdapterPosition());
        }

        /**
         * Paints the background yellow or transparent, then updates the adapter's selection state
         * for the current mode.
         */
        public void setSelectedState(boolean selState)
        {
            selected = selState;
            if (selected)
                thumbnail.setBackgroundColor(0xFFFFFF00);
            else
                thumbnail.setBackgroundColor(0x00000000);

            final ThumbnailAdapter outerAdapter = outerAdapter();
            if (outerAdapter.multiSelect)
            {
                if (selected)
                {
                    // The contains check keeps the list free of duplicates when the same row is
                    // bound several times.
                    if (!outerAdapter.selectedPositions.contains((Integer)getAdapterPosition()))
                        ThumbnailAdapter.this.selectedPositions.add(getAdapterPosition());
                }
                else
                {
                    // The Integer cast removes the position by value, not the element at that
                    // index.
                    outerAdapter.selectedPositions.remove((Integer)getAdapterPosition());
                }
            }
            else if (selState)
            {
                int oldSelectedPosition = outerAdapter.selectedPosition;
                outerAdapter.selectedPosition = getAdapterPosition();
                // The old row is rebound to clear its highlight only when something else was
                // selected. Moving from 2 to 5 rebinds row 2, while selecting row 5 again triggers
                // nothing.
                if ((oldSelectedPosition >= 0) && (oldSelectedPosition != outerAdapter.selectedPosition))
                        outerAdapter.notifyItemChanged(oldSelectedPosition);
            }
            else if (outerAdapter.selectedPosition == getAdapterPosition())
            {
                // Deselecting clears selectedPosition only if this row was the selected one.
                outerAdapter.selectedPosition = -1;
            }
        }

        /**
         * Gives the holder and its gesture callbacks access to the enclosing adapter's listener
         * and selection fields.
         */
        final ThumbnailAdapter outerAdapter()
        {
            return ThumbnailAdapter.this;
        }
    }

    /**
     * Callbacks receive the holder and its getAdapterPosition value at the time of the tap.
     */
    public interface ThumbnailClickListener
    {
        void onSingleTap(ThumbnailHolder item, int position);
        void onDoubleTap2(ThumbnailHolder item, int position);
    }
}
