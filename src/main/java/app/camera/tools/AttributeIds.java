/*
 * Holds one public, fixed array of integer attribute identifiers.
 */
package app.camera.tools;

public final class AttributeIds {
    public static final int[] styleableIds = {16842901, 16842904, 16842923, 16843293, 2130968851, 2130969283, 2130969458};
}
