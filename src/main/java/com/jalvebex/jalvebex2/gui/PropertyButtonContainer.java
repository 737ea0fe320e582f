/*
 * A framed button that shows a camera property's value either as text or as an image. setProperty
 * picks the value and enabled state, with vendor-specific cases, and calls bindProperty, which
 * renders the value off the UI thread with PropertyIcons.formatValue and applies the result when
 * the task finishes. showValue briefly shows another value as text and sets suppressUpdates, which
 * makes pending render results and later setProperty calls leave the display alone until
 * restoreRunnable clears the flag and rebinds the latest property.
 */
package com.jalvebex.jalvebex2.gui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.camera.tools.CameraUtils;
import app.ptp.jna.PtpLibrary;
import app.ptp.model.CameraProperty;
import app.icon.render.PropertyIcons;

import com.jalvebex.jalvebex2.mini.R;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.nio.IntBuffer;

public class PropertyButtonContainer extends FrameLayout {

    /**
     * The inner button receives clicks and the enabled state; both constructors point it back at
     * this container.
     */
    public final PropertyButton button;
    public final ImageView imageView;
    public final TextView textView;

    public CameraProperty property;

    public PropertyButtonContainer(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.property_button, this, true);

        button = view.findViewById(R.id.propertyButton);
        button.setParentContainer(this);
        imageView = view.findViewById(R.id.propertyImage);
        textView = view.findViewById(R.id.propertyTextView);
    }

    public PropertyButtonContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.property_button, this, true);

        button = view.findViewById(R.id.propertyButton);
        button.setParentContainer(this);
        imageView = view.findViewById(R.id.propertyImage);
        textView = view.findViewById(R.id.propertyTextView);
    }

    public void bindProperty(CameraProperty cameraProp, int overrideValue, boolean brev) {
        property = cameraProp;
        final int value = overrideValue;
        final boolean highlighted = brev;
        final boolean enabled = cameraProp.writeEnabled;
        this.setEnabled(enabled);

        PointF size;


        // The rendering size is a square of the button's shorter side; before layout both sides
        // are 0, so the 100x100 fallback is used. A 120x80 button renders at 80x80, while property
        // code 0 uses the full 120x80.
        float barLength = (float)Math.min(button.getWidth(), button.getHeight());


        if (property.propertyCode == 0) {
            size = new PointF(button.getWidth(), button.getHeight());
        } else if (barLength > 0.1) {
            size = new PointF(barLength, barLength);
        } else {
            size = new PointF(100, 100);
        }

        @SuppressLint("StaticFieldLeak") class PropertyVisualTask extends AsyncTask<Void, Void, Object> {
            /**
             * Weak references let a task that finishes after the views are discarded return
             * without touching them.
             */
            private final WeakReference<PropertyButton> buttonRef;
            private final WeakReference<ImageView> imageRef;
            private final WeakReference<TextView> textRef;

            PropertyVisualTask(PropertyButton propButton, ImageView iv, TextView tv) {
                buttonRef = new WeakReference<>(propButton);
                imageRef = new WeakReference<>(iv);
                textRef = new WeakReference<>(tv);
            }

            @Override
            protected Object doInBackground(Void... params) {
                return PropertyIcons.formatValue(cameraProp, value, size, highlighted, enabled);
            }

            @Override
            protected void onPostExecute(Object cellLabelImage) {
                if (suppressUpdates) return; // a temporary value is being shown

                WeakReference<TextView> textReference = textRef;

                if (textReference == null) {
                    return;
                }

                TextView cellTextView = textReference.get();

                if (cellTextView == null) {
                    return;
                }

                WeakReference<PropertyButton> buttonReference = buttonRef;

                PropertyButton button = null;

                if (buttonReference == null || (button = buttonReference.get()) == null) {
                    return;
                }

                WeakReference<ImageView> imageReference = imageRef;

                ImageView imageView = null;

                if (imageReference == null || (imageView = imageReference.get()) == null) {
                    return;
                }

                if (cellLabelImage instanceof String) {
                    cellTextView.setText((String) cellLabelImage);
                    cellTextView.bringToFront();
                    // Highlight wins over the disabled gray; the enabled check reads the button
                    // when the task completes, so it reflects a setEnabled made after the task
                    // started.
                    if (highlighted) {
                        cellTextView.setTextColor(CameraUtils.getAccentColor());
                    } else if (!button.isEnabled()) {
                        cellTextView.setTextColor(Color.rgb(100, 100, 100));
                    } else {
                        cellTextView.setTextColor(Color.WHITE);
                    }

                    // Clearing the image keeps an earlier bitmap from showing behind the text.
                    imageView.setImageDrawable(null);
                } else if (cellLabelImage instanceof Bitmap) {
                    // Clearing the text likewise leaves only the bitmap visible.
                    cellTextView.setText(null);

                    BitmapDrawable d = new BitmapDrawable(getResources(), (Bitmap) cellLabelImage);

                    imageView.setImageDrawable(d);
                } else {
                    Timber.e("Unknown property visual type");
                }

            }
        }

        new PropertyVisualTask(button, imageView, textView).execute();
    }

    public boolean suppressUpdates = false;

    public void showValue(int value) {
        // The camera model code comes from the native PTP library; three codes are grouped under
        // the name fuji below.
        byte camera = PtpLibrary.INSTANCE.PtpGenericInterface_CameraModel();

        boolean fuji = (camera == -27) || (camera == -28) || (camera == -26);

        // For that group a 0 value ends the temporary display at once; for other cameras 0 and
        // 0xFFFF are ignored.
        if (fuji && (value == 0))
            restoreRunnable.run();
        else if (value == 0 || value == 0xFFFF) {
            Timber.i("Skip bad OLC info");
            return;
        } else {
            suppressUpdates = true;

            PointF size = new PointF(this.getWidth(), this.getHeight());

            // The cast requires formatValue to return a String for this property; a Bitmap result
            // would throw ClassCastException.
            String labelObj = (String) PropertyIcons.formatValue(getProperty(), value, size, false, false);

            setText(labelObj);

            if (!fuji) {
                android.os.Handler handler = new Handler(Looper.getMainLooper());
                if (restoreRunnable != null) {
                    handler.removeCallbacks(restoreRunnable);
                }
                // Other cameras return to the real value after 3500 ms; the fuji group waits for a
                // later 0 value instead.
                handler.postDelayed(restoreRunnable, 3500);
            }
        }
    }


    /**
     * Clears the flag and rebinds the property, which setProperty kept recording while suppressed,
     * so the newest value appears.
     */
    public final Runnable restoreRunnable = new Runnable() {
        @Override
        public void run() {
            suppressUpdates = false;
            setProperty(getProperty());
        }
    };


    public CameraProperty getProperty() {
        return property;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        button.setEnabled(enabled);

        if (enabled) {
            textView.setTextColor(CameraUtils.grayColor);
        } else {
            textView.setTextColor(Color.rgb(100, 100, 100));
        }
    }

    public void setHeight(int height) {
        // Only the inner frame is resized, not this container's own layout params.
        FrameLayout frame = findViewById(R.id.propertyButtonFrame);
        ViewGroup.LayoutParams lp = frame.getLayoutParams();
        lp.height = height;
        frame.setLayoutParams(lp);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Listeners receive the inner PropertyButton as the clicked view; its getParentContainer
        // leads back here.
        button.setOnClickListener(l);
    }

    public void setProperty(CameraProperty value) {
        if (value == null) {
            Timber.e("Can't set button to null property");
            return;
        }

        // While a temporary value shows, only the property is recorded, for restoreRunnable to
        // bind later.
        if (suppressUpdates) {
            property = value;

            return;
        }

        Timber.i("Update property button %s to %s (enabled = %b)", value.name, value.valueName, value.writeEnabled);

        int v = value.intValue;

        boolean enabled = value.writeEnabled;

        // For the fuji family and property 0xD018, the displayed value is replaced by the current
        // image format read into a one-int buffer, but only when the call returns 0x2001.
        if (PtpLibrary.INSTANCE.PtpGenericInterface_IsFuji() > 0 && value.propertyCode == 0xD018) {
            IntBuffer fmt = IntBuffer.allocate(1);

            if (PtpLibrary.INSTANCE.PtpFujiInterface_GetCurrentImageFormat(fmt) == 0x2001) {
                v = fmt.get();
            }
        } else if (PtpLibrary.INSTANCE.PtpGenericInterface_IsCanon() > 0 && (value.propertyCode == 0xD102 || value.propertyCode == 0xD101) && value.options.size() == 0) {
            enabled = false;
            v = 0;
            bindProperty(value, v, false);
            this.setEnabled(enabled);
            return;
        } else {
            // Property 0xD108 is shown disabled regardless of writeEnabled.
            if (value.propertyCode == 0xD108)
                enabled = false;
            else
                enabled = value.writeEnabled;
        }

        // bindProperty sets enabled from writeEnabled itself, so setEnabled must come after it to
        // apply the override computed above.
        bindProperty(value, v, false);
        this.setEnabled(enabled);
    }

    public void setText(String text) {
        textView.setText(text);
    }


    public void setTextSize(int textSize) {
        textView.setTextSize(textSize);
    }
}
