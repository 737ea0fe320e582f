package c.e.a.a.j;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Stand-in for the PDF viewer's scroll handle (see com.github.barteksc.pdfviewer.PDFView): a
 * label with the current page number at the view's right edge.
 */
public class a_2 {
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a_2(Context context) {
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.RIGHT);
    }

    /**
     * This only paints a label, while the library's default handle is a view that can be dragged.
     */
    public void draw(Canvas canvas, View view, int page, int pageCount) {
        paint.setColor(Color.GRAY);
        float x = view.getScrollX() + view.getWidth() - paint.getTextSize() / 2;
        float y = view.getScrollY() + paint.getTextSize() * 1.5f;
        canvas.drawText(page + " / " + pageCount, x, y, paint);
    }
}
