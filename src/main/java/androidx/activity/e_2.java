package androidx.activity;

/**
 * Joins a message and a value (a helper that the shrinker shares between classes).
 */
public final class e_2 {
    private e_2() {
    }

    public static String e(String message, Object value) {
        return message + value;
    }
}
