// Stand-in for androidx.fragment.app.FragmentManager: the logging switch and the back stack,
// handed on to the platform's android.app.FragmentManager that holds the fragments.
package androidx.fragment.app;

import android.util.Log;

import java.util.function.Supplier;

@SuppressWarnings("deprecation")
public class FragmentManager {
    private final Supplier<android.app.FragmentManager> platform;

    public FragmentManager(Supplier<android.app.FragmentManager> platform) {
        this.platform = platform;
    }

    /** Whether messages at this log level are logged. */
    public static boolean K(int level) {
        return Log.isLoggable("FragmentManager", level);
    }

    public void popBackStack() {
        platform.get().popBackStack();
    }
}
