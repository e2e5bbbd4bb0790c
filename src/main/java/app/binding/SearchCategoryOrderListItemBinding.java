package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import common.PairBindingBase;
import kenneth.app.starlightlauncher.R;

/**
 * Binds two values to two text views. Bit 4, set at construction, matches both masks in
 * executeBindings, so the first pass writes both views.
 */
public final class SearchCategoryOrderListItemBinding extends PairBindingBase {
    public final TextView secondText;
    public final TextView firstText;
    public long dirtyFlags = -1L;

    public SearchCategoryOrderListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] views = ViewDataBinding.mapBindings(bindingComponent, root, 3, null);
        ((LinearLayout) views[0]).setTag(null);
        secondText = (TextView) views[1];
        secondText.setTag(null);
        firstText = (TextView) views[2];
        firstText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change marked during the pass is kept for the
            // next pass.
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Both casts run before any flag test. A value that isn't a String fails here with
        // ClassCastException on every executeBindings pass, even when no view is updated.
        String second = (String) secondValue;
        String first = (String) firstValue;
        
        long flag2 = 6 & flags;
        long flag1 = 5 & flags;
        if (flag2 != 0) {
            TextBindingAdapters.setText(secondText,
                    first);
        }
        if (flag1 != 0) {
            TextBindingAdapters.setText(firstText,
                    second);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

}
