/*
 * Maps the search box layout into the views SearchBarBinding holds. It binds no values, so its
 * binding pass only clears the pending flag. The public constructor maps five views through
 * VIEW_INDEXES and passes the array to the private constructor, which hands four of them to the
 * superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import kenneth.app.starlightlauncher.R;
import kenneth.app.starlightlauncher.api.view.IconButton;
import kenneth.app.starlightlauncher.api.view.Plate;

public final class SearchBoxBinding extends SearchBarBinding {
    /**
     * Maps layout ids to slots in the array from mapBindings. Slot 0 has no id entry here and is
     * cast to Plate. The static block below fills the map before any instance is built.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public long dirtyFlags = -1L;

    public SearchBoxBinding(DataBindingComponent bindingComponent, View root) {
        // The views must be mapped before super can run, so the array is built in this call and
        // passed to a second constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, VIEW_INDEXES));
    }

    private SearchBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Plate) bindings[0],
                (LinearLayout) bindings[1],
                (EditText) bindings[2],
                (IconButton) bindings[3]);
        // The loading indicator is only type-checked; no field keeps it.
        LinearProgressIndicator indicator = (LinearProgressIndicator) bindings[4];
        // Only the plate's tag is cleared; the views found by id are left as they are.
        plate.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // With no bound values there is only this one flag, and executeBindings just clears it.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // After this, hasPendingBindings returns false.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    static {
        VIEW_INDEXES.put(R.id.search_box_container, 1);
        VIEW_INDEXES.put(R.id.search_box_edit_text, 2);
        VIEW_INDEXES.put(R.id.search_box_right_side_btn, 3);
        VIEW_INDEXES.put(R.id.search_loading_indicator, 4);
    }

}
