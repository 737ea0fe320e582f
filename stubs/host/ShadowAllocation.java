import android.renderscript.Allocation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in for RenderScript (Robolectric has no RenderScript driver; its own ShadowRenderScript
 * creates the context, elements, types and allocations): an allocation's cells as ints, written by
 * ShadowScriptIntrinsicHistogram and read back by copyTo, as HistogramFragment does.
 */
@Implements(Allocation.class)
public class ShadowAllocation {

    int[] cells = new int[0];

    @Implementation
    protected void copyTo(int[] d) {
        // Copies only the cells that fit, with no size check, unlike RenderScript's copyTo.
        System.arraycopy(cells, 0, d, 0, Math.min(cells.length, d.length));
    }
}
