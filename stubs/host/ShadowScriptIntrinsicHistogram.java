import android.graphics.Bitmap;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.ScriptIntrinsicHistogram;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host stand-in for RenderScript's histogram intrinsic: counts the levels of the input allocation's
 * bitmap, per channel (R, G, B, A, as many as the output element has), into the 256 cells of the
 * output allocation set by setOutput.
 */
@Implements(ScriptIntrinsicHistogram.class)
public class ShadowScriptIntrinsicHistogram {

    @RealObject
    ScriptIntrinsicHistogram real;

    @Implementation
    protected void forEach(Allocation ain) {
        Allocation out = ReflectionHelpers.getField(real, "mOut");
        // This stub reads the input's bitmap field, so only a bitmap-backed allocation gets
        // counted; RenderScript counts the allocation's own data.
        Bitmap bitmap = ReflectionHelpers.getField(ain, "mBitmap");
        int channels = out.getType().getElement().getVectorSize();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        int[] counts = new int[256 * channels];
        for (int p : pixels) {
            int[] levels = {Color.red(p), Color.green(p), Color.blue(p), Color.alpha(p)};
            for (int c = 0; c < channels; c++) {
                counts[levels[c] * channels + c]++;
            }
        }
        ((ShadowAllocation) Shadow.extract(out)).cells = counts;
    }
}
