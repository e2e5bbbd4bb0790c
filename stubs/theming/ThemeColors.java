// Stand-in for Material's DynamicColors: activity callbacks that apply the options' theme overlay
// before each activity is created, on platforms with dynamic colour (Android 12 and later).
package theming;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

public final class ThemeColors {
    /** The theme attributes that dynamic colour replaces. */
    public static final int[] themeAttributes = {android.R.attr.colorPrimary, android.R.attr.colorAccent};

    private ThemeColors() {
    }

    public static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        public final ThemeColorOptions options;

        public ActivityCallbacks(ThemeColorOptions options) {
            this.options = options;
        }

        @Override
        public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
            // Only the SDK level is checked here; Material's DynamicColors also checks that the
            // device supports dynamic colour before applying the overlay.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && options.themeOverlay != 0) {
                activity.getTheme().applyStyle(options.themeOverlay, true);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
