// Stand-in for androidx.fragment.app.FragmentManager: its fragment books (mFragmentStore), the
// logging switch and the back stack, handed on to the platform's android.app.FragmentManager.
package androidx.fragment.app;

import android.util.Log;

import app.fragment.FragmentStore;

import java.util.function.Supplier;

@SuppressWarnings("deprecation")
public class FragmentManager {
    /** The books of this manager's fragments. */
    public final FragmentStore mFragmentStore = new FragmentStore(1);
    private final Supplier<android.app.FragmentManager> platform;

    public FragmentManager(Supplier<android.app.FragmentManager> platform) {
        this.platform = platform;
    }

    /** Whether messages at this log level are logged. */
    public static boolean isLoggingEnabled(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public void popBackStack() {
        platform.get().popBackStack();
    }
}
