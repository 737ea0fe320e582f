/*
 * Immutable message that pairs an x and y float position with an ImageView.
 */
package app.messages;

import android.widget.ImageView;

public class ImageViewPosition {
    public final float x;
    public final float y;
    public final ImageView imageView;
    public ImageViewPosition(float x, float y, ImageView imageView) {
        this.x = x;
        this.y = y;
        this.imageView = imageView;
    }
}
