package cysania.search

import android.view.View
import android.view.ViewGroup
import cysania.api.SearchResult

/**
 * Shows a search module's results in the launcher's result list.
 */
interface SearchResultAdapter {
    fun createViewHolder(parent: ViewGroup): ViewHolder

    fun bindViewHolder(holder: ViewHolder, searchResult: SearchResult)

    open class ViewHolder(val root: View)
}
