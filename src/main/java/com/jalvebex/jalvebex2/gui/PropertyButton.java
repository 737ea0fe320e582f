/*
 * A button that keeps a link to the PropertyButtonContainer holding it, so a click handler given
 * the button as its view can reach the container and its property.
 */
package com.jalvebex.jalvebex2.gui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class PropertyButton extends AppCompatButton {

    public PropertyButtonContainer parentContainer;

    public PropertyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PropertyButtonContainer getParentContainer() {
        return parentContainer;
    }

    public void setParentContainer(PropertyButtonContainer container) {
        parentContainer = container;
    }

}
