/*
 * Click listener whose onClick has an empty body, so clicks are ignored.
 */
package app.camera.tools;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {}
}
