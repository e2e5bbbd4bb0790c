package util;

import android.content.res.Resources;

/**
 * Extension helpers used across the launcher.
 */
public final class Extensions {
    private Extensions() {
    }

    /** Converts density-independent pixels to pixels on this device. */
    public static int toPixels(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
