package kenneth.app.starlightlauncher.searching.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import cysania.api.SearchResult
import search.SearchResultAdapter

/**
 * Shows one result card per search module, in the order the modules first answered.
 */
class SearchResultView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val holders = mutableMapOf<SearchResultAdapter, SearchResultAdapter.ViewHolder>()

    init {
        orientation = VERTICAL
    }

    /**
     * Binds [result] into the module's card, creating the card on its first result.
     */
    fun showResult(adapter: SearchResultAdapter, result: SearchResult) {
        val holder = holders.getOrPut(adapter) {
            adapter.onCreateViewHolder(this).also { addView(it.view) }
        }
        adapter.onBindViewHolder(holder, result)
    }

    fun clearResults() {
        holders.clear()
        removeAllViews()
    }
}
