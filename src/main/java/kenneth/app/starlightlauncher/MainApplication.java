/*
 * Registers ThemeColors activity lifecycle callbacks, built from ThemeColorOptions with a default
 * builder, before calling the base onCreate, so they are in place before the base setup runs.
 */
package kenneth.app.starlightlauncher;

import base.MainApplicationBase;

import theming.ThemeColorOptions;
import theming.ThemeColors;

public final class MainApplication extends MainApplicationBase {
   @Override
   public final void onCreate() {
      int[] attributes = ThemeColors.themeAttributes;
      ThemeColorOptions.Builder builder = new ThemeColorOptions.Builder();
      ThemeColorOptions options = new ThemeColorOptions(builder);
      this.registerActivityLifecycleCallbacks(new ThemeColors.ActivityCallbacks(options));
      super.onCreate();
   }
}
