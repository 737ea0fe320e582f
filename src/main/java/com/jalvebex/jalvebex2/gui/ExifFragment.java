/*
 * Inflates the EXIF panel and keeps its four text fields and two icons so callers can fill them;
 * clearExif blanks all six. The fields are set in onCreateView, so clearExif must not run before
 * the view exists.
 */
package com.jalvebex.jalvebex2.gui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.jalvebex.jalvebex2.mini.R;

public class ExifFragment extends Fragment {
    public TextView shutterSpeedView;
    public TextView apertureView;
    public TextView isoView;
    public TextView megaPixelsView;
    public ImageView meteringModeView;
    public ImageView whiteBalanceView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.exif_fragment, container, false);

        shutterSpeedView = rootView.findViewById(R.id.exifShutterSpeedTextView);
        apertureView = rootView.findViewById(R.id.exifApertureTextView);
        isoView = rootView.findViewById(R.id.exifIsoTextView);
        megaPixelsView = rootView.findViewById(R.id.exifMegaPixelsTextView);
        meteringModeView = rootView.findViewById(R.id.exifMeteringModeImageView);
        whiteBalanceView = rootView.findViewById(R.id.exifWhiteBalanceImageView);

        // The fragment instance is kept across configuration changes; its views are re-inflated
        // and these fields reassigned each time.
        setRetainInstance(true);
        return rootView;
    }

    public void clearExif() {
        shutterSpeedView.setText("");
        apertureView.setText("");
        isoView.setText("");
        megaPixelsView.setText("");
        meteringModeView.setImageDrawable(null);
        whiteBalanceView.setImageDrawable(null);
    }
}
