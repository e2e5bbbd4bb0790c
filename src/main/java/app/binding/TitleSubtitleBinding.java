/*
 * Binds two strings, inherited as secondaryText and primaryText, to a secondary and a primary text
 * view. setSecondaryText sets bit 1 and setPrimaryText sets bit 2, each under the lock, then
 * requests a rebind. executeBindings takes and clears the bits and writes only the view whose mask
 * matches.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapters;
import kenneth.app.starlightlauncher.R;

public final class TitleSubtitleBinding extends TextPairBinding {
    public final TextView secondaryTextView;
    public final TextView primaryTextView;
    public long dirtyFlags = -1L;

    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 3, null);
        LinearLayout layout = (LinearLayout)bindings[0];
        layout.setTag(null);
        secondaryTextView = (TextView)bindings[1];
        secondaryTextView.setTag(null);
        primaryTextView = (TextView)bindings[2];
        primaryTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Only bit 4 is set, so the first executeBindings pass matches both masks below and
            // writes both views.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // Reading and clearing in one locked step keeps a bit set by a setter during the pass
            // for the next pass.
            dirtyFlags = 0;
        }
        String first = secondaryText;
        String second = primaryText;
        
        // Mask 6 covers bit 2 or 4 for the primary view, and mask 5 covers bit 1 or 4 for the
        // secondary view. Example: setPrimaryText("A") sets 2, 6 & 2 is nonzero and 5 & 2 is zero,
        // so only primaryTextView changes.
        long flag2 = 6 & flags;
        long flag1 = 5 & flags;
        if (flag1 != 0) {
            TextBindingAdapters.setText(secondaryTextView, first);
        }
        if (flag2 != 0) {
            TextBindingAdapters.setText(primaryTextView, second);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setPrimaryText(String text) {
        // The text is written before the bit is set, so a pass that sees bit 2 reads the new text.
        primaryText = text;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setSecondaryText(String text) {
        secondaryText = text;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

}
