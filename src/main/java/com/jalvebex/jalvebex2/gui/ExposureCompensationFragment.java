/*
 * Pairs an exposure scale view with a strip of white bracket markers. Callers set the range,
 * current value, spacing and stop offsets in the public fields, then call update to push them to
 * the view. bracketValues holds the bracket exposures that drawBrackets turns into markers, with
 * an edge arrow for any that fall off the strip. Markers are redrawn on resume, on reset and when
 * bracketing is switched on.
 */
package com.jalvebex.jalvebex2.gui;

import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import app.icon.render.IconRenderer2;

import com.jalvebex.jalvebex2.mini.R;

import java.util.ArrayList;

public class ExposureCompensationFragment extends Fragment {
    public ExposureCompensationView exposureView;
    public PropertyButton exposureButton;
    public float minExposure;
    public float maxExposure;
    public float exposureValue;
    public int spacing;
    public float leftStopOffset;
    public float rightStopOffset;
    public RelativeLayout bracketsLayout;
    public boolean autoBracketEnabled = true;
    /**
     * Bracket exposures in stops; drawBrackets rebuilds every marker from this list.
     */
    public ArrayList<Float> bracketValues = new ArrayList<>();
    /**
     * Markers currently in bracketsLayout, kept so the next redraw removes exactly these before
     * adding new ones; without it old markers would pile up.
     */
    public ArrayList<View> bracketViews = new ArrayList<>();
    public ImageView rightArrow;
    public ImageView leftArrow;
    public View manualBracketPanel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.exposure_compensation_fragment, container, false);

        exposureView = rootView.findViewById(R.id.exposureCompensationView);
        exposureButton = rootView.findViewById(R.id.exposureCompensationButton);
        bracketsLayout = rootView.findViewById(R.id.exposureBracketsLayout);
        rightArrow = rootView.findViewById(R.id.exposureBracketRightArrow);
        leftArrow = rootView.findViewById(R.id.exposureBracketLeftArrow);
        manualBracketPanel = rootView.findViewById(R.id.exposureManualBracketPanel);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Arrow icons are 30x30 renders, made again on each resume.
        rightArrow.setImageBitmap(IconRenderer2.renderTabIconTwo(new PointF(30, 30), false, true));
        leftArrow.setImageBitmap(IconRenderer2.renderTabIconOne(new PointF(30, 30), false, true));
        drawBrackets();
    }

    public void resetBrackets() {
        bracketValues.clear();
        drawBrackets();
    }

    public final void update() {
        exposureView.setCenterExposure(exposureValue);
        exposureView.setSpacing(spacing);
        exposureView.setMaxLeftStop(minExposure + leftStopOffset);
        exposureView.setMaxRightStop(maxExposure + rightStopOffset);

        // With brackets set, the compensation range is widened by the stop offsets, matching the
        // left and right limits sent just above.
        if (bracketValues.size() > 0) {
            exposureView.setMaxExposureComp(maxExposure + rightStopOffset);
            exposureView.setMinExposureComp(minExposure + leftStopOffset);
        } else {
            exposureView.setMaxExposureComp(maxExposure);
            exposureView.setMinExposureComp(minExposure);
        }
    }

    /**
     * Visibility is set after resetBrackets, so it overrides the INVISIBLE state drawBrackets
     * leaves the arrows in: the left arrow shows only when bracketing is on, the right arrow is
     * always gone.
     */
    public void setBracketingMode(boolean bracketsEnabled) {
        if (bracketsEnabled)
            resetBrackets();

        leftArrow.setVisibility(bracketsEnabled ? View.VISIBLE : View.GONE);
        rightArrow.setVisibility(View.GONE);
    }

    public void drawBrackets() {
        // Width is 0 before the strip is laid out, so no marker can be placed and nothing is
        // changed.
        if (bracketsLayout.getWidth() == 0)
            return;

        for (int index = 0; index < bracketViews.size(); index++) {
            View bracketView = bracketViews.get(index);
            bracketsLayout.removeView(bracketView);
        }
        bracketViews.clear();
        leftArrow.setVisibility(View.INVISIBLE);
        rightArrow.setVisibility(View.INVISIBLE);

        float compensationLength = 1.0f / spacing;
        for (int index = 0; index < bracketValues.size(); index++) {
            float bracketValue = bracketValues.get(index);
            // The strip covers six stops, three on each side of its middle. Position is the value
            // minus a small spacing-based shift, plus 3, in stops from the left edge. E.g. spacing
            // 3, value 1: 1 - (1/3 × 1/3)/2 + 3 ≈ 3.944 stops, about 394 px on a 600 px strip.
            float bracketPosition = bracketValue - ((bracketValue / 3) * compensationLength) / 2 + 3.0f;
            float bracketPositionPx = bracketPosition * (bracketsLayout.getWidth() / 6.0f);
            View bracketView = null;

            // Brackets outside the visible range are shown as an arrow at that edge
            if (bracketPositionPx < 2) {
                leftArrow.setVisibility(View.VISIBLE);
                rightArrow.setVisibility(View.GONE);
            } else if (bracketPositionPx > bracketsLayout.getWidth() - 2) {
                rightArrow.setVisibility(View.VISIBLE);
                leftArrow.setVisibility(View.GONE);
            } else {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
                bracketView = new View(getContext());
                // Each marker is 8 px wide and full height, with a left margin of position - 4 so
                // it is centred on the position.
                RelativeLayout.LayoutParams bracketLayoutParams = new RelativeLayout.LayoutParams(8, bracketsLayout.getHeight());
                bracketLayoutParams.setMargins(Math.round(bracketPositionPx - 4), 0, 0, 0);
                bracketView.setLayoutParams(bracketLayoutParams);
                bracketView.setBackgroundColor(Color.WHITE);
            }

            if (bracketView != null) {
                bracketsLayout.addView(bracketView);
                bracketViews.add(bracketView);
            }
        }
    }
}
