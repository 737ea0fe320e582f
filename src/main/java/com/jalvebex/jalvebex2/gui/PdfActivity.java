/*
 * Shows a PDF document, named by a fixed file name, in a PDFView. onCreate builds a configurator
 * for that file, applies its settings to the view and its gesture manager, then posts a runnable
 * built from the configurator. The activity passes itself into two of the configurator's fields.
 * flattenBookmarks walks a bookmark tree recursively.
 */
package com.jalvebex.jalvebex2.gui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import c.e.a.a.e_2;
import c.e.a.a.h.c_2;
import c.e.a.a.h.d_2;

import com.jalvebex.jalvebex2.mini.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.shockwave.pdfium.PdfDocument;

import java.util.List;

public class PdfActivity extends AppCompatActivity implements d_2, c_2 {
    public PDFView pdfView;
    public String fileName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_activity);

        pdfView = findViewById(R.id.pdfView);

        fileName = "Mini_UserGuide_Android.pdf";

        PDFView.b_2 configurator = pdfView.new b_2(new c.e.a.a.k.a_2(fileName), null);
        configurator.e = 0;
        configurator.b = true;
        configurator.f = false;
        configurator.d = this;
        configurator.g = true;
        configurator.c = this;
        configurator.h = new c.e.a.a.j.a_2(this);

        pdfView.v();

        // Apply the configuration to the view and start loading the document
        PDFView.a(pdfView, null);
        PDFView.d(pdfView, null);
        PDFView.e(pdfView, configurator.d);
        PDFView.f(pdfView, null);
        PDFView.g(pdfView, null);
        PDFView.h(pdfView, null);
        PDFView.i(pdfView, null);
        c.e.a.a.d_2 gestureManager = pdfView.i;
        gestureManager.f = configurator.b;
        gestureManager.d.setOnDoubleTapListener(gestureManager);
        PDFView.j(pdfView, configurator.e);
        // configurator.f is set to false above, so this call turns vertical swiping on.
        pdfView.setSwipeVertical(!configurator.f);
        pdfView.T = configurator.g;
        PDFView.k(pdfView, configurator.h);
        pdfView.U = true;
        PDFView.b(pdfView, 0);
        PDFView.c(pdfView, -1);
        // post queues the runnable on the view's message queue, so it runs on the UI thread only
        // after every setting above has been applied and onCreate has returned.
        pdfView.post(new e_2(configurator));
    }

    /**
     * Visits the bookmark tree depth first, recursing only into entries that have children and
     * adding one "-" to indent per level; a grandchild of the top list is reached with indent +
     * "--".
     */
    public void flattenBookmarks(List<PdfDocument.Bookmark> bookmarks, String indent) {
        for(PdfDocument.Bookmark child : bookmarks) {
            if(!child.getChildren().isEmpty()) {
                flattenBookmarks(child.getChildren(), indent + "-");
            }
        }
    }
}
