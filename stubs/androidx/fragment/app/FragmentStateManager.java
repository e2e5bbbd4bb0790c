// Stand-in for androidx.fragment.app.FragmentStateManager: holds the fragment it manages.
package androidx.fragment.app;

public class FragmentStateManager {
    /** The managed fragment. */
    public final Fragment mFragment;

    public FragmentStateManager(Fragment fragment) {
        this.mFragment = fragment;
    }
}
