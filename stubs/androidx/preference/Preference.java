// Stand-in for androidx.preference.Preference: a keyed setting with a title and summary, shown as
// one row that reports clicks to its listener.
package androidx.preference;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Preference {
    public interface OnPreferenceClickListener {
        boolean onPreferenceClick(Preference preference);
    }

    private final Context context;
    private String key;
    private CharSequence title, summary;
    private OnPreferenceClickListener onPreferenceClickListener;
    private TextView titleView;
    private View view;

    public Preference(Context context) {
        this(context, null);
    }

    /** Reads android:key, android:title and android:summary from the preference XML. */
    public Preference(Context context, AttributeSet attrs) {
        this.context = context;
        if (attrs != null) {
            // Only the android: attributes are read here; the library also reads the app: forms of
            // key, title and summary.
            key = attribute(attrs, android.R.attr.key);
            title = attribute(attrs, android.R.attr.title);
            summary = attribute(attrs, android.R.attr.summary);
        }
    }

    private String attribute(AttributeSet attrs, int attr) {
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
        String value = values.getString(0);
        values.recycle();
        return value;
    }

    public Context getContext() {
        return context;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public OnPreferenceClickListener getOnPreferenceClickListener() {
        return onPreferenceClickListener;
    }

    public void setOnPreferenceClickListener(OnPreferenceClickListener listener) {
        onPreferenceClickListener = listener;
    }

    /** This preference's row, made once. */
    public final View getView(ViewGroup parent) {
        if (view == null) {
            view = onCreateView(parent);
        }
        return view;
    }

    protected View onCreateView(ViewGroup parent) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setText(title);
        row.addView(titleView);
        if (summary != null) {
            TextView summaryView = new TextView(context);
            summaryView.setText(summary);
            row.addView(summaryView);
        }
        row.setOnClickListener(v -> {
            // The listener's return value is ignored and no enabled check is made; in the library
            // a false return lets the click go on to the preference's intent or fragment.
            if (onPreferenceClickListener != null) {
                onPreferenceClickListener.onPreferenceClick(this);
            }
        });
        return row;
    }
}
