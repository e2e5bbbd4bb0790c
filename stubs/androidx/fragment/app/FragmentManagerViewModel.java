// Stand-in for androidx.fragment.app.FragmentManagerViewModel: the fragments kept across
// configuration changes.
package androidx.fragment.app;

import java.util.HashSet;

public class FragmentManagerViewModel {
    public final HashSet<Fragment> retained = new HashSet<>();

    /** Stops retaining the fragment. */
    public void removeRetainedFragment(Fragment fragment) {
        retained.remove(fragment);
    }
}
