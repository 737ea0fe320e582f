package c.e.a.a.h;

/**
 * Stand-in for a PDF viewer listener (see com.github.barteksc.pdfviewer.PDFView); the stand-in
 * raises no events, so it has no methods.
 */
public interface d_2 {
}
