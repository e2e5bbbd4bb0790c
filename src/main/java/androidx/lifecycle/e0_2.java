package androidx.lifecycle;

import android.view.View;

/**
 * Finds a view under a root (a helper that the shrinker shares between classes).
 */
public final class e0_2 {
    private e0_2() {
    }

    public static View h(View root, int id) {
        return root.findViewById(id);
    }
}
