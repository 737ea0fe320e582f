/*
 * A preference that stores an image path as a persisted string and shows a thumbnail for it in its
 * bound row. The initial value, restored instance state and direct calls all set the path through
 * setImagePath, which persists the string and refreshes the thumbnail when a view is bound. The
 * thumbnail is decoded from the path plus ".thumb" and downsampled by powers of two so it stays at
 * least as large as the device width. Instance state carries the path only when the preference is
 * not persistent.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import app.camera.tools.CameraUtils;

import com.jalvebex.jalvebex2.mini.R;

public class PreferenceImageOverlay extends Preference
{
    /**
     * Set from the stored or default value; set to null in memory, without persisting, when the
     * thumbnail fails to load.
     */
    public String imagePath;
    public ImageView imageView;

    public PreferenceImageOverlay(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * With restoreValue the path comes from the stored value, otherwise the default value is used.
     */
    @Override
    public void onSetInitialValue(boolean restoreValue, Object defaultValueObj) {
        // getPersistedString is given the current imagePath as its fallback, which is still null
        // on first load.
        setImagePath(restoreValue ? getPersistedString(imagePath) : (String) defaultValueObj);
    }

    public final void updateThumbnail()
    {
        BitmapDrawable drawable = null;

        try
        {
            // A null or empty path leaves drawable null, so the image view is cleared rather than
            // keeping an old thumbnail.
            if (imagePath != null && imagePath.length() > 0)
            {
                Bitmap b = loadSampledBitmap(Uri.parse(imagePath + ".thumb"), getContext());
                drawable = new BitmapDrawable(getContext().getResources(), b);
            }
        }
        catch (Exception e)
        {
            imagePath = null;
        }

        if (imageView != null)
        {
            imageView.setImageDrawable(drawable);
        }
    }

    public void setImagePath(String path)
    {
        imagePath = path;
        persistString(imagePath);

        imagePath = path;

        if (imageView != null)
        {
            updateThumbnail();
        }

        notifyDependencyChange(shouldDisableDependents());
        notifyChanged();
    }

    public static Bitmap loadSampledBitmap(Uri imageUri, Context cx) {
        try
        {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            bmOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(cx.getContentResolver().openInputStream(imageUri), null, bmOptions);

            int inSampleSize = 1;
            // The target is the device width in pixels, applied to both dimensions.
            int reqSize = Math.round(CameraUtils.getAbsoluteDeviceWidth());
            int height = bmOptions.outHeight;
            int width = bmOptions.outWidth;
            // For a 4000x3000 image and reqSize 1080: 1500 and 2000 are both at least 1080, so one
            // halving gives 2000x1500 and inSampleSize 2; next 750 is below 1080 and the loop
            // stops.
            while ((height / 2) >= reqSize && (width / 2) >= reqSize) {
                // Calculate the largest inSampleSize value that is a power of 2 and keeps both
                // height and width at least as large as the requested size.
                height /= 2;
                width /= 2;
                inSampleSize *= 2;
            }

            // A fresh Options object drops inJustDecodeBounds so the second pass decodes pixels; a
            // new stream is opened because the bounds pass already read the first one.
            bmOptions = new BitmapFactory.Options();
            bmOptions.inSampleSize = inSampleSize;
            return BitmapFactory.decodeStream(cx.getContentResolver().openInputStream(imageUri), null, bmOptions);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Any exception while opening or decoding yields null.
            return null;
        }
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder)
    {
        super.onBindViewHolder(holder);

        // The view is looked up on every bind because preference rows can be recycled, then the
        // thumbnail is drawn into it.
        imageView = (ImageView) holder.findViewById(R.id.preferenceImageOverlayImageView);

        updateThumbnail();
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index)
    {
        return a.getString(index);
    }


    @Override
    public void onRestoreInstanceState(Parcelable state)
    {
        // Only an exact ImageOverlaySavedState is unpacked; any other state goes straight to the
        // superclass.
        if (!state.getClass().equals(ImageOverlaySavedState.class))
        {
            super.onRestoreInstanceState(state);
            return;
        }

        ImageOverlaySavedState s = (ImageOverlaySavedState) state;

        super.onRestoreInstanceState(s.getSuperState());

        // Restoring goes through setImagePath, so the restored path is also persisted and the
        // thumbnail refreshed.
        setImagePath(s.imagePath);
    }

    @Override
    public Parcelable onSaveInstanceState()
    {
        final Parcelable superState = super.onSaveInstanceState();

        // When persistent, only the superclass state is saved.
        if (isPersistent())
        {
            return superState;
        }

        final ImageOverlaySavedState s = new ImageOverlaySavedState(superState);

        s.imagePath = imagePath;

        return s;
    }

    public static class ImageOverlaySavedState extends BaseSavedState
    {
        public String imagePath;

        public static final Parcelable.Creator<ImageOverlaySavedState> CREATOR = new Parcelable.Creator<ImageOverlaySavedState>() {
            @Override
            public ImageOverlaySavedState createFromParcel(Parcel in) {
                return new ImageOverlaySavedState(in);
            }

            @Override
            public ImageOverlaySavedState[] newArray(int size) {
                return new ImageOverlaySavedState[size];
            }
        };

        public ImageOverlaySavedState(Parcel source)
        {
            super(source);
            // Reads in the same order writeToParcel writes: superclass state first, then the path.
            imagePath = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(imagePath);
        }

        public ImageOverlaySavedState(Parcelable superState)
        {
            super(superState);
        }
    }

}
