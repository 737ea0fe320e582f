/*
 * Same shape as ImageViewPosition, x and y floats plus an ImageView, but a separate message type.
 */
package app.messages;

import android.widget.ImageView;

public class ImageViewPositionB {
    public final float x;
    public final float y;
    public final ImageView imageView;
    public ImageViewPositionB(float x, float y, ImageView imageView) {
        this.x = x;
        this.y = y;
        this.imageView = imageView;
    }
}
