/*
 * Data-binds the file search card. Two Boolean setters each mark a dirty bit, notify listeners and
 * schedule a rebind. executeBindings then turns the pair into the visibility of the two message
 * texts and the files container. The constructor maps six views from the root, finding the file
 * list and show-more button through VIEW_INDEXES, and sets INIT_FLAG so the first pass runs before
 * either setter is called.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import kenneth.app.starlightlauncher.R;
import kenneth.app.starlightlauncher.api.view.Plate;

/**
 * The file search card. Bit 1 tracks noIncludedPaths, bit 2 noResults, bit 4 the initial refresh.
 * The no-included-paths text wins over the no-results text; the file list shows when neither does.
 */
public final class FileSearchResultCardBinding extends ViewDataBinding {
    public static final int INIT_FLAG = 4;
    public static final SparseIntArray VIEW_INDEXES = new SparseIntArray();

    static {
        // These ids fix the file list and show-more button at positions 4 and 5 of the array that
        // mapBindings returns.
        VIEW_INDEXES.put(R.id.file_list, 4);
        VIEW_INDEXES.put(R.id.show_more_button, 5);
    }

    public final Plate card;
    public final TextView noIncludedPathsText;
    public final TextView noResultsText;
    public final LinearLayout filesContainer;
    public final RecyclerView fileList;
    public final View showMoreButton;
    public Boolean noIncludedPaths;
    public Boolean noResults;
    public long dirtyFlags;

    public FileSearchResultCardBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, VIEW_INDEXES);
        card = (Plate) bindings[0];
        card.setTag(null);
        noIncludedPathsText = (TextView) bindings[1];
        noIncludedPathsText.setTag(null);
        noResultsText = (TextView) bindings[2];
        noResultsText.setTag(null);
        filesContainer = (LinearLayout) bindings[3];
        filesContainer.setTag(null);
        fileList = (RecyclerView) bindings[4];
        // executeBindings never touches these two views, so their tags are not cleared.
        showMoreButton = (View) bindings[5];
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            dirtyFlags = INIT_FLAG;
        }
        requestRebind();
    }

    public void setNoIncludedPaths(Boolean noIncludedPaths) {
        this.noIncludedPaths = noIncludedPaths;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyChange();
        requestRebind();
    }

    public void setNoResults(Boolean noResults) {
        this.noResults = noResults;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        // Mask 7 covers both value bits and INIT_FLAG, so any change recomputes all three
        // visibilities together.
        if ((flags & 7) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset value counts as false: before
            // any setter runs, both texts are hidden and the files container shows.
            boolean noPaths = safeUnbox(noIncludedPaths);
            // Example: with noIncludedPaths true and noResults true, empty is false, so only the
            // no-included-paths text shows. With noIncludedPaths false and noResults true, only
            // the no-results text shows.
            boolean empty = !noPaths && safeUnbox(noResults);
            noIncludedPathsText.setVisibility(noPaths ? View.VISIBLE : View.GONE);
            noResultsText.setVisibility(empty ? View.VISIBLE : View.GONE);
            filesContainer.setVisibility(noPaths || empty ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
