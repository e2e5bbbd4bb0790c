package adapters;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * Binding adapters for text views.
 */
public final class TextBindingAdapters {
    private TextBindingAdapters() {
    }

    /** Sets the text only when it differs, so an unchanged bind does not relayout the view. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
