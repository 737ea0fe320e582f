package core.common.app.util;

import app.icon.render.IconRenderer2;

/**
 * The toolbar glyphs (imageOfHdr, imageOfTimer, imageOfLiveView, imageOfMovie, imageOfFocus), their
 * shared caches and state, drawn by IconRenderer2.
 */
public class StyleKit extends IconRenderer2 {
}
