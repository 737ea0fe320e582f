package c.e.a.a;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.barteksc.pdfviewer.PDFView;

/**
 * Stand-in for the PDF viewer's gesture manager (see PDFView): drags scroll the pages while f is
 * set; a double tap does nothing, as the stand-in has no zoom.
 */
public class d_2 extends GestureDetector.SimpleOnGestureListener {
    public final PDFView view;
    public boolean f;
    public GestureDetector d;

    public d_2(PDFView view) {
        this.view = view;
        d = new GestureDetector(view.getContext(), this);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    /**
     * Flings are not handled here, while the library keeps scrolling after a fling and also
     * pinch-zooms.
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (f) {
            view.scrollPages(distanceX, distanceY);
        }
        return f;
    }
}
