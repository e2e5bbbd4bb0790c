/*
 * Abstract holder for the four views of a search bar: the plate, its container, the text field and
 * the right-side button. The constructor only stores the views it is given, and no data values are
 * bound, so there are no setters.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import kenneth.app.starlightlauncher.api.view.IconButton;
import kenneth.app.starlightlauncher.api.view.Plate;

public abstract class SearchBarBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS = 0;

    public final Plate plate;
    public final LinearLayout container;
    public final EditText searchEditText;
    public final IconButton rightSideButton;

    public SearchBarBinding(Object dataBindingInterface, View root, Plate plate,
                                         LinearLayout container, EditText searchEditText,
                                         IconButton rightSideButton) {
        // Zero observed fields, so nothing in this class triggers a rebind.
        super(dataBindingInterface, root, 0);
        this.plate = plate;
        this.container = container;
        this.searchEditText = searchEditText;
        this.rightSideButton = rightSideButton;
    }
}
