package c.e.a.a;

import com.github.barteksc.pdfviewer.PDFView;

import timber.log.Timber;

/**
 * Stand-in for the PDF viewer's loading step (see PDFView): opens the configured document.
 */
public class e_2 implements Runnable {
    public final PDFView.b_2 configurator;

    public e_2(PDFView.b_2 configurator) {
        this.configurator = configurator;
    }

    @Override
    public void run() {
        try {
            configurator.load();
        } catch (Exception e) {
            // The library reports load failures to its error listener instead of only logging
            // them.
            Timber.e(e, "Failed to open the PDF document");
        }
    }
}
