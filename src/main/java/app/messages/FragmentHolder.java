/*
 * Holds one androidx Fragment reference as an immutable message field.
 */
package app.messages;

import androidx.fragment.app.Fragment;

public class FragmentHolder {
    final public Fragment fragment;
    public FragmentHolder(Fragment fragment) {
        this.fragment = fragment;
    }
}
