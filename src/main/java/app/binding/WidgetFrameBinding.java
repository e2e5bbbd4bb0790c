/*
 * Maps a widget frame layout into the views WidgetItemBinding holds, plus an image and a
 * container, and binds the visible flag to five of them. setVisible sets bit 1 and asks for a
 * rebind. When bit 1 or the start-up bit 2 is set, executeBindings shows all five views or hides
 * them with GONE.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import kenneth.app.starlightlauncher.R;

public final class WidgetFrameBinding extends WidgetItemBinding {
    /**
     * Only widget_frame is matched by id, into slot 6; the other slots are not listed here.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public final ImageView imageView;
    public final LinearLayout container;
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.widget_frame, 6);
    }

    public WidgetFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, VIEW_INDEXES));
    }

    private WidgetFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 becomes leftFrame and slot 0 becomes rightFrame; slots 1 and 2 fill this class's
        // own fields below.
        super(bindingComponent, root,
                (TextView) bindings[4],
                (TextView) bindings[3],
                (FrameLayout) bindings[6],
                (FrameLayout) bindings[0],
                (ImageView) bindings[5]);

        // Tags are cleared on every mapped view except leftFrame, the one found by id.
        titleView.setTag(null);
        this.imageView = (ImageView) bindings[1];
        imageView.setTag(null);

        this.container = (LinearLayout) bindings[2];
        container.setTag(null);

        subtitleView.setTag(null);

        rightFrame.setTag(null);

        this.icon.setTag(null);

        root.setTag(R.id.dataBinding, this);

        synchronized (this) {
            // Bit 2 alone matches mask 3, so the first pass runs with visible still null. That
            // unboxes to false and hides all five views.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        Boolean visible = this.visible;
        
        long flag2 = 3 & flags;
        int visibility = 0;
        if (flag2 != 0) {
            boolean isVisible = ViewDataBinding.safeUnbox(visible);
            visibility = isVisible ? View.VISIBLE : View.GONE;
            if (flag2 != 0) {
                if (isVisible) {
                    flags |= 8;
                } else {
                    flags |= 4;
                }
            }
        }
        // leftFrame and rightFrame are not touched here and keep whatever visibility they have.
        if ((3 & flags) != 0) {
            this.titleView
                    .setVisibility(visibility);
            this.imageView.setVisibility(visibility);
            this.container.setVisibility(visibility);
            this.subtitleView
                    .setVisibility(visibility);
            this.icon
                    .setVisibility(visibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

}
