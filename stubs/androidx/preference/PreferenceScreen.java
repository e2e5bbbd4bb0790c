// Stand-in for androidx.preference.PreferenceScreen: the root list of preferences, shown in the
// list view that its fragment gives it.
package androidx.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.ArrayList;

public class PreferenceScreen extends Preference {
    private final ArrayList<Preference> preferences = new ArrayList<>();
    ViewGroup list;

    public PreferenceScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean addPreference(Preference preference) {
        preferences.add(preference);
        notifyHierarchyChanged();
        return true;
    }

    public boolean removePreference(Preference preference) {
        boolean removed = preferences.remove(preference);
        notifyHierarchyChanged();
        return removed;
    }

    @SuppressWarnings("unchecked")
    public <T extends Preference> T findPreference(CharSequence key) {
        for (Preference preference : preferences) {
            if (key.toString().equals(preference.getKey())) {
                return (T) preference;
            }
        }
        return null;
    }

    /** Shows the preferences again, in order, in the list view. */
    public void notifyHierarchyChanged() {
        if (list == null) {
            return;
        }
        list.removeAllViews();
        for (Preference preference : preferences) {
            list.addView(preference.getView(list));
        }
    }
}
