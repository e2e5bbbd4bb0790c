// Stand-in for androidx.fragment.app.FragmentStateManager: holds the fragment it manages.
package androidx.fragment.app;

public class FragmentStateManager {
    /** The managed fragment. */
    public final Fragment c_4;

    public FragmentStateManager(Fragment fragment) {
        this.c_4 = fragment;
    }
}
