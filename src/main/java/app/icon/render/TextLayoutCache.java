package app.icon.render;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Keeps the last StaticLayout and builds a new one only when the width, alignment, text or paint
 * size settings differ from the last call. The layout draws with the caller's paint as it stands.
 */
public class TextLayoutCache {
    private StaticLayout layout;
    private int width;
    private Layout.Alignment alignment;
    private CharSequence text;
    private TextPaint paint;
    private final TextPaint measured = new TextPaint();

    public StaticLayout getLayout(int width, Layout.Alignment alignment, CharSequence text, TextPaint paint) {
        if (layout == null || width != this.width || alignment != this.alignment || !text.equals(this.text)
                || paint != this.paint || !paint.equalsForTextMeasurement(measured)) {
            this.width = width;
            this.alignment = alignment;
            this.text = text;
            this.paint = paint;
            measured.set(paint);
            layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).setAlignment(alignment).build();
        }
        return layout;
    }
}
