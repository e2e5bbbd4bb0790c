// Stand-in for Material's dynamic-colour options (DynamicColorsOptions): which theme overlay to
// apply where the platform offers dynamic colour.
package theming;

public final class ThemeColorOptions {
    public final int themeOverlay;

    public ThemeColorOptions(Builder builder) {
        this.themeOverlay = builder.themeOverlay;
    }

    public static final class Builder {
        /** 0 keeps each activity's own theme. */
        public int themeOverlay;
    }
}
