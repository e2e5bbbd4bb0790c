// Stand-in for androidx.preference.PreferenceFragmentCompat: a fragment that inflates R.xml
// preference files into its PreferenceScreen and shows them in a scrolling list.
package androidx.preference;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.AttributeSet;
import android.util.Xml;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import org.xmlpull.v1.XmlPullParser;

public abstract class PreferenceFragmentCompat extends Fragment {
    private PreferenceScreen preferenceScreen;

    public abstract void onCreatePreferences(Bundle savedInstanceState, String rootKey);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // rootKey is always null here; the library passes the fragment's ARG_PREFERENCE_ROOT
        // argument.
        onCreatePreferences(savedInstanceState, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        if (preferenceScreen != null) {
            preferenceScreen.list = list;
            preferenceScreen.notifyHierarchyChanged();
        }
        return scrollView;
    }

    public PreferenceScreen getPreferenceScreen() {
        return preferenceScreen;
    }

    public <T extends Preference> T findPreference(CharSequence key) {
        return preferenceScreen == null ? null : preferenceScreen.findPreference(key);
    }

    /**
     * Adds the preferences of an XML file (a PreferenceScreen root; elements named by class, short
     * names in androidx.preference) to this fragment's screen.
     */
    public void addPreferencesFromResource(int preferencesResId) {
        Context context = getContext();
        try (XmlResourceParser parser = getResources().getXml(preferencesResId)) {
            boolean root = true;
            for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                String name = parser.getName();
                AttributeSet attrs = Xml.asAttributeSet(parser);
                if (root) {
                    root = false;
                    if (preferenceScreen == null) {
                        preferenceScreen = new PreferenceScreen(context, attrs);
                    }
                    continue;
                }
                String className = name.indexOf('.') < 0 ? "androidx.preference." + name : name;
                // Every element after the root is added straight to the screen, so nesting is
                // flattened, whereas the library adds children to their enclosing group.
                preferenceScreen.addPreference((Preference) Class.forName(className)
                        .getConstructor(Context.class, AttributeSet.class)
                        .newInstance(context, attrs));
            }
        }
        catch (Exception e) {
            throw new InflateException("Cannot inflate preferences " + preferencesResId, e);
        }
    }
}
