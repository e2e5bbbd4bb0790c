package search;

import android.view.View;
import android.view.ViewGroup;

import cysania.api.SearchResult;

/**
 * Shows a search module's results in the launcher's result list.
 */
public interface SearchResultAdapter {
    ViewHolder onCreateViewHolder(ViewGroup parent);

    void onBindViewHolder(ViewHolder holder, SearchResult searchResult);

    interface ViewHolder {
        View getView();
    }
}
