package com.jalvebex.jalvebex2.gui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PdfActivityTest {

    @Test
    public void theGuideOpensFromItsAssetWithItsPages() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PdfActivity.class);
        PdfActivity activity = Robolectric.buildActivity(PdfActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Mini_UserGuide_Android.pdf has two pages (its page tree's /Count 2).
        assertEquals(2, activity.pdfView.pageCount);
    }
}
