/*
 * Wraps a string preference value that is either given directly or read from the included-paths
 * key resource.
 */
package app.files;

import android.content.Context;

import kenneth.app.starlightlauncher.R;

public final class PreferenceItem {

    // 1 when built from a given value, 0 when built from the included paths key
    public final int kind;
    public final String value;

    public PreferenceItem(String value) {
        this.kind = 1;
        this.value = value;
    }

    @Override
    public String toString() {
        // Only the value-built kind prints its value, in angle brackets, so the value "docs"
        // prints as "<docs>".
        switch (kind) {
            case 1:
                return "<" + value + ">";
            default:
                return super.toString();
        }
    }

    public PreferenceItem(Context context) {
        this.kind = 0;
        this.value = context.getString(R.string.pref_key_included_paths);
    }
}
