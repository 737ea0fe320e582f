package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import c.e.a.a.d_2;
import c.e.a.a.h.c_2;
import c.e.a.a.j.a_2;

/**
 * Stand-in for the PDF viewer view of android-pdf-viewer (com.github.barteksc), which no registry
 * serves; only the members PdfActivity calls, under the names it uses. It is no renderer: it reads
 * the document's page count from the file and shows one plain outlined page per page, numbered,
 * one below the other (side by side when swiping is horizontal), scrolled by dragging.
 */
public class PDFView extends View {

    /** Gesture manager: scrolling and the double-tap listener. */
    public d_2 i;
    /** Copied from the configurator; kept for the caller, no page content is drawn here. */
    public boolean T;
    public boolean U;

    public int pageCount;
    int defaultPage;
    int spacing;
    int pageColor = Color.WHITE;
    boolean swipeVertical = true;
    a_2 scrollHandle;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        i = new d_2(this);
    }

    /**
     * The settings collected before loading; load() opens the document and shows its pages.
     */
    public class b_2 {
        public final c.e.a.a.k.a_2 source;
        public int e;
        public boolean b;
        public boolean f;
        public c.e.a.a.h.d_2 d;
        public boolean g;
        public c_2 c;
        public a_2 h;

        public b_2(c.e.a.a.k.a_2 source, String password) {
            // The password is dropped here, while the library passes it to Pdfium so that
            // encrypted documents can be opened.
            this.source = source;
        }

        public void load() throws java.io.IOException {
            // This runs at once on the calling thread, while the library decodes the document in
            // the background and reports the result to its listeners.
            pageCount = source.countPages(getContext());
            scrollToPage(defaultPage);
        }
    }

    /** Drops the shown document. */
    public void v() {
        pageCount = 0;
        scrollTo(0, 0);
        invalidate();
    }

    // The viewer's event listeners; this stand-in raises no events, so they are not kept.
    public static void a(PDFView view, Object listener) {}
    public static void d(PDFView view, Object listener) {}
    public static void e(PDFView view, Object listener) {}
    public static void f(PDFView view, Object listener) {}
    public static void g(PDFView view, Object listener) {}
    public static void h(PDFView view, Object listener) {}
    public static void i(PDFView view, Object listener) {}

    public static void j(PDFView view, int page) {
        view.defaultPage = page;
    }

    public static void k(PDFView view, a_2 handle) {
        view.scrollHandle = handle;
    }

    public static void b(PDFView view, int spacing) {
        view.spacing = spacing;
    }

    public static void c(PDFView view, int color) {
        view.pageColor = color;
    }

    public void setSwipeVertical(boolean vertical) {
        swipeVertical = vertical;
    }

    /** A4 proportions, filling the view's width (or height when pages lie side by side). */
    int pageStep() {
        // The document's own page sizes are never read here, while the library sizes each page
        // from the document.
        return (swipeVertical ? getWidth() * 297 / 210 : getHeight() * 210 / 297) + spacing;
    }

    public void scrollToPage(int page) {
        int offset = Math.max(0, Math.min(page, pageCount - 1)) * pageStep();
        scrollTo(swipeVertical ? 0 : offset, swipeVertical ? offset : 0);
        invalidate();
    }

    /** Scrolls by a drag, kept between the first and the last page. */
    public void scrollPages(float dx, float dy) {
        int max = Math.max(0, (pageCount - 1) * pageStep());
        int x = swipeVertical ? 0 : (int) Math.max(0, Math.min(max, getScrollX() + dx));
        int y = swipeVertical ? (int) Math.max(0, Math.min(max, getScrollY() + dy)) : 0;
        scrollTo(x, y);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return i.d.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int step = pageStep();
        int w = swipeVertical ? getWidth() : step - spacing;
        int h = swipeVertical ? step - spacing : getHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.max(12, w / 16f));
        for (int page = 0; page < pageCount; page++) {
            int left = swipeVertical ? 0 : page * step;
            int top = swipeVertical ? page * step : 0;
            paint.setColor(pageColor);
            canvas.drawRect(left, top, left + w, top + h, paint);
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(left, top, left + w - 1, top + h - 1, paint);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText("Page " + (page + 1) + " of " + pageCount, left + w / 2f, top + h / 2f, paint);
        }
        int currentPage = step > 0 ? (swipeVertical ? getScrollY() : getScrollX()) / step : 0;
        if (scrollHandle != null && pageCount > 0) {
            scrollHandle.draw(canvas, this, currentPage + 1, pageCount);
        }
    }
}
