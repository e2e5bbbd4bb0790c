/*
 * Adapts a file search card's binding to the search holder interface; the root view is captured
 * once, so getView returns that same view each time.
 */
package app.files;

import android.view.View;

import databinding.FileSearchResultCardBinding;

import search.SearchResultAdapter;

public final class SearchResultViewHolder implements SearchResultAdapter.ViewHolder {

    public final FileSearchResultCardBinding binding;

    public final View rootView;
    public SearchResultViewHolder(FileSearchResultCardBinding binding) {
        this.binding = binding;
        this.rootView = binding.getRoot();
    }

    @Override
    public final View getView() {
        return rootView;
    }
}
