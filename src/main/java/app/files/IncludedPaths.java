/*
 * Keeps the set of included paths, which the constructor loads from the default shared preferences
 * under the key supplied by a PreferenceItem. savePaths writes the current set back, and getPaths
 * returns a list copy of it.
 */
package app.files;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class IncludedPaths {

    @SuppressLint("StaticFieldLeak")
    public static IncludedPaths instance;

    public final Context context;
    public final SharedPreferences preferences;
    public final PreferenceItem key;
    public final Set<String> paths;

    public IncludedPaths(Context context) {
        this.context = context;
        // This is the same file that PreferenceManager.getDefaultSharedPreferences opens.
        this.preferences = context.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(context), Context.MODE_PRIVATE);
        this.key = new PreferenceItem(context);

        Set<String> set = preferences.getStringSet(key.value, new LinkedHashSet<>());
        // This covers a null result so that paths is never null; a missing key already yields the
        // empty default.
        if (set == null) {
            set = new LinkedHashSet<String>();
        }
        paths = set;
    }

    public final void savePaths() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet(key.value, paths);
        // commit writes synchronously, so the set is stored by the time savePaths returns.
        editor.commit();
    }

    public final List<String> getPaths() {
        return CollectionsKt.toList(paths);
    }
}
