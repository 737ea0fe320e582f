/*
 * Declares an empty fragment with no layout, fields or behaviour of its own.
 */
package com.jalvebex.jalvebex2.gui.editing;

import androidx.fragment.app.Fragment;

public class ImageEditingFragment extends Fragment {
}
