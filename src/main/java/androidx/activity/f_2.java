package androidx.activity;

/**
 * R8 helper: starts a StringBuilder with the given string.
 */
public final class f_2 {
    public static StringBuilder e(String string) {
        return new StringBuilder(string);
    }
}
