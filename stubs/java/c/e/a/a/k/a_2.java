package c.e.a.a.k;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the PDF viewer's asset document source (see com.github.barteksc.pdfviewer.PDFView):
 * reads the asset and counts its page objects ("/Type /Page", not "/Pages"). Pages kept in
 * compressed object streams are not seen.
 */
public class a_2 {
    static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public final String assetName;

    public a_2(String assetName) {
        this.assetName = assetName;
    }

    /**
     * The library's asset source has no such method: it hands the asset to Pdfium, which opens the
     * document.
     */
    public int countPages(Context context) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = context.getAssets().open(assetName)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
        }
        Matcher m = PAGE.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        int pages = 0;
        while (m.find()) {
            pages++;
        }
        return pages;
    }
}
