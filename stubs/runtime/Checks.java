// Stand-in for Kotlin's runtime Intrinsics checks (kotlin.jvm.internal.Intrinsics), under the name
// the shrunk code uses, plus the overridable type-equality hook that type-checker contexts extend.
package runtime;

import typesystem.KotlinType;

public class Checks {
    public static void checkNotNullParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkParameterIsNotNull(Object value, String name) {
        checkNotNullParameter(value, name);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        checkNotNullExpressionValue(value, expression);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    public static void throwUninitializedProperty() {
        throw new IllegalStateException("lateinit property has not been initialized");
    }

    /** Whether two types are equal; contexts override it with their own rule. */
    public boolean equalTypes(KotlinType first, KotlinType second) {
        return areEqual(first, second);
    }
}
