package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Resource lookups that follow the given context's theme.
 */
public final class ResourceCompat {
    private ResourceCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
