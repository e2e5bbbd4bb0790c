/*
 * Renders the file search result card in one of three states: no included paths, no matching
 * files, or a list of matches. Each card is inflated through data binding, blurred with the
 * launcher's blur handler and wrapped in a SearchResultViewHolder. Each bind records the latest
 * holder and the list adapter being shown, and sets that adapter to null whenever no list is
 * displayed.
 */
package app.files;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import action.ClickAction;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FileSearchResultCardBinding;


import kenneth.app.starlightlauncher.R;

import search.SearchResultAdapter;

import cysania.api.Launcher;
import cysania.api.SearchResult;

public final class FileSearchResultAdapter implements SearchResultAdapter {

    public final IncludedPaths includedPaths;
    public final Launcher launcher;

    /**
     * This is null until a bind shows matches, and any bind that shows an empty state resets it to
     * null.
     */
    public FileListAdapter adapter;
    public SearchResultViewHolder lastHolder;

    public FileSearchResultAdapter(IncludedPaths includedPaths, Launcher launcher) {
        this.includedPaths = includedPaths;
        this.launcher = launcher;
    }

    @Override
    public final SearchResultAdapter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        FileSearchResultCardBinding binding = (FileSearchResultCardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.file_search_result_card, parent, false, null);
        binding.card.blurWith(launcher.getBlurHandler());
        return new SearchResultViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(SearchResultAdapter.ViewHolder holder, SearchResult searchResult) {
        // A holder or result of another type is ignored, which leaves the card and both fields
        // unchanged.
        if (holder instanceof SearchResultViewHolder && searchResult instanceof FileSearchModule.SearchResult) {
            SearchResultViewHolder binder = (SearchResultViewHolder) holder;
            FileSearchModule.SearchResult rs = (FileSearchModule.SearchResult) searchResult;

            this.lastHolder = binder;

            // The path check runs before the result check, so an empty path set shows its message
            // even when the result carries files.
            if (includedPaths.getPaths().isEmpty()) {
                FileSearchResultCardBinding binding = binder.binding;
                binding.setNoIncludedPaths(true);
                binding.setNoResults(false);
                adapter = null;
            } else {
                if (rs.files.isEmpty()) {
                    FileSearchResultCardBinding binding = binder.binding;
                    binding.setNoIncludedPaths(false);
                    binding.setNoResults(true);
                    adapter = null;
                } else {
                    FileSearchResultCardBinding binding = binder.binding;
                    binding.setNoIncludedPaths(false);
                    binding.setNoResults(false);
                    RecyclerView recyclerView = binding.fileList;
                    Context context = recyclerView.getContext();
                    // Every bind with matches creates a new list adapter and a new layout manager.
                    recyclerView.setAdapter(adapter = new FileListAdapter(context, rs.files));

                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

                    View showMore = binding.showMoreButton;
                    // This uses the same limit as the list's five-row cap: 7 files show 5 rows
                    // plus the button, and 5 files show every row and hide the button.
                    showMore.setVisibility(rs.files.size() > 5 ? View.VISIBLE : View.GONE);
                    showMore.setOnClickListener(new ClickAction(this, 4));
                }
            }
        }
    }
}
