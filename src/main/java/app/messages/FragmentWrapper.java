/*
 * Holds one androidx Fragment reference as an immutable message field.
 */
package app.messages;

import androidx.fragment.app.Fragment;

public class FragmentWrapper {
    final public Fragment fragment;

    public FragmentWrapper(Fragment fragment) {
        this.fragment = fragment;
    }
}
