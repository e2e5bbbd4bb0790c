package cysania.api

import android.content.Context
import search.SearchResultAdapter

/**
 * A search module: the launcher attaches it, hands it each query and shows its results through
 * its adapter.
 */
abstract class SearchModule(val context: Context) {
    abstract fun attach(launcher: Launcher)

    abstract fun detach()

    abstract fun getAdapter(): SearchResultAdapter

    abstract fun getModuleInfo(): ModuleInfo

    abstract suspend fun search(query: String, filter: Regex): SearchResult

    class ModuleInfo(val name: String, val displayName: String, val description: String)
}
