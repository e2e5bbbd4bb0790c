package cysania.search

import android.view.View
import android.view.ViewGroup
import cysania.api.SearchResult

/**
 * Shows a search module's results in the launcher's result list: the Kotlin form of
 * [search.SearchResultAdapter], which hands its calls to [createViewHolder] and [bindViewHolder].
 */
interface SearchResultAdapter : search.SearchResultAdapter {
    fun createViewHolder(parent: ViewGroup): ViewHolder

    fun bindViewHolder(holder: ViewHolder, searchResult: SearchResult)

    override fun onCreateViewHolder(parent: ViewGroup): search.SearchResultAdapter.ViewHolder = createViewHolder(parent)

    override fun onBindViewHolder(holder: search.SearchResultAdapter.ViewHolder, searchResult: SearchResult) =
        bindViewHolder(holder as ViewHolder, searchResult)

    open class ViewHolder(val root: View) : search.SearchResultAdapter.ViewHolder {
        override fun getView() = root
    }
}
