package cysania.api

/**
 * What a search module found for [query]; [moduleId] names the module.
 */
open class SearchResult(val query: String, val moduleId: String)
