/*
 * Maps the widgets panel layout into the search box, result view and widget list that
 * SearchPanelBinding holds, plus an edit-mode header. It binds visible to switch between the
 * header and the search box. setVisible sets bit 1 and requests a rebind. When bit 1 or the
 * start-up bit 2 is set, executeBindings shows the header and hides the search box for true, and
 * does the reverse for false or null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import kenneth.app.starlightlauncher.R;
import kenneth.app.starlightlauncher.searching.views.SearchResultView;
import kenneth.app.starlightlauncher.views.SearchBox;
import kenneth.app.starlightlauncher.widgets.WidgetList;
import kenneth.app.starlightlauncher.widgets.widgetspanel.EditModeHeader;

public final class WidgetsPanelBinding extends SearchPanelBinding {
    /**
     * Slots 3 to 5 are found by id; slots 0 to 2 have no entry here.
     */
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    public final EditModeHeader editModeHeader;
    public long dirtyFlags = -1L;

    static {
        VIEW_INDEXES.put(R.id.widgets_panel_layout, 3);
        VIEW_INDEXES.put(R.id.widget_list, 4);
        VIEW_INDEXES.put(R.id.search_result_view, 5);
    }

    public WidgetsPanelBinding(DataBindingComponent bindingComponent, View root) {
        // The views must be mapped before super can run, so the array is built here and passed to
        // a second constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, VIEW_INDEXES));
    }

    private WidgetsPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SearchBox) bindings[1],
                (SearchResultView) bindings[5],
                (WidgetList) bindings[4]);
        // The panel layout is only type-checked; no field keeps it.
        LinearLayout panelLayout = (LinearLayout) bindings[3];
        ((FrameLayout) bindings[0]).setTag(null);
        this.editModeHeader = (EditModeHeader) bindings[2];
        editModeHeader.setTag(null);
        searchBox.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            // Bit 2 alone matches mask 3, so the first pass runs with visible null. That unboxes
            // to false, which hides the header and shows the search box.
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
        
        int searchBoxVisibility = 0;
        int editModeHeaderVisibility = 0;
        long flag1 = 3 & flags;
        if (flag1 != 0) {
            boolean isVisible = ViewDataBinding.safeUnbox(visible);

            if (flag1 != 0) {
                if (isVisible) {
                    flags |= 8;
                    flags |= 32;
                } else {
                    flags |= 4;
                    flags |= 16;
                }
            }
            editModeHeaderVisibility = isVisible ? View.VISIBLE : View.GONE;
            searchBoxVisibility = isVisible ? View.GONE : View.VISIBLE;
        }
        // searchResultView and widgetList are never changed by this pass.
        if (flag1 != 0) {
            editModeHeader.setVisibility(editModeHeaderVisibility);
            this.searchBox
                    .setVisibility(searchBoxVisibility);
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
