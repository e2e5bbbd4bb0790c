package util;

import android.content.res.Resources;

import builtins.KotlinBuiltIns;

import typesystem.ConcreteType;
import typesystem.SupertypeEntry;

import typeutil.TypeUtils;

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

    /** The built-ins of a type: those of its constructor (the lower bound's, for a flexible type). */
    public static KotlinBuiltIns getBuiltIns(ConcreteType type) {
        return TypeUtils.lowerIfFlexible(type).constructor.getBuiltIns();
    }

    /** The type itself when it is simple; a flexible type is refused. */
    public static SupertypeEntry asSimpleType(ConcreteType type) {
        if (type instanceof SupertypeEntry) {
            return (SupertypeEntry) type;
        }
        throw new IllegalStateException("This should be a simple type: " + type);
    }
}
