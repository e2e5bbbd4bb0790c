package app.files

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import java.util.Collections
import kenneth.app.cysania.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import cysania.api.Launcher
import cysania.api.SearchModule

class FileSearchModule(context: Context) : SearchModule(context) {
    private val ioDispatcher = Dispatchers.IO
    private val moduleInfo = ModuleInfo(
        context.getString(R.string.file_search_module_name),
        context.getString(R.string.file_search_module_display_name),
        context.getString(R.string.file_search_module_description))

    /**
     * Both are set in attach; calling search or getAdapter before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var preferences: IncludedPaths
    private lateinit var adapter: FileSearchResultAdapter

    /**
     * Attaches this [SearchModule] to a [Launcher] instance.
     *
     * @param launcher represents a [Launcher] instance
     */
    override fun attach(launcher: Launcher) {
        val context = launcher.context
        // Shared instance, created from the application context on first use
        var instance = IncludedPaths.instance
        // The shared instance is built from the application context, so it is not tied to any
        // single launcher's context.
        if (instance == null) {
            instance = IncludedPaths(context.applicationContext)
            IncludedPaths.instance = instance
        }
        preferences = instance
        adapter = FileSearchResultAdapter(instance, launcher)
    }

    /**
     * Detaches this [SearchModule] from a [Launcher] instance.
     */
    override fun detach() {
        // Intentionally left empty
    }

    /**
     * Returns the adapter used for displaying the [SearchResult] of this module.
     *
     * @return the [SearchResultAdapter] of this module
     */
    override fun getAdapter() = adapter

    /**
     * Returns the [ModuleInfo] of this [SearchModule].
     *
     * @return a [ModuleInfo] instance that contains information regarding this [SearchModule]
     */
    override fun getModuleInfo() = moduleInfo

    /**
     * Searches the saved paths for files whose names match [filter].
     *
     * @param query the search query to act on
     * @param filter a [Regex] that file names are matched against.
     * @return a [SearchResult] containing the matching files
     */
    override suspend fun search(query: String, filter: Regex): SearchResult {
        val files = preferences.getPaths()
        // With no saved paths, no directory is read and no job is started.
        if (files.isEmpty()) {
            return SearchResult(query, listOf())
        } else {
            return SearchResult(query, collectAllFilesInPaths(files, filter))
        }
    }

    /**
     * Recursively iterates over the specified directory and returns all the files.
     *
     * @param dir the [DocumentFile] representing the directory
     * @param filter the [Regex] that file names are matched against.
     *
     * @return a [List] of files whose names match [filter]
     */
    private fun listMatchingFiles(dir: DocumentFile, filter: Regex): List<DocumentFile> {
        val files = ArrayList<DocumentFile>()
        // Subdirectories are searched recursively; only files, never directories, are matched
        // against the filter.
        for (file in dir.listFiles()) {
            if (file.isDirectory()) {
                files.addAll(listMatchingFiles(file, filter))
            } else {
                val name = file.getName()
                // Files with no name are skipped. containsMatchIn matches anywhere in the name, so
                // "re" matches "report.pdf".
                if (name != null && filter.containsMatchIn(name)) {
                    files.add(file)
                }
            }
        }
        return files
    }

    /**
     * Lists the matching files under every path concurrently on [ioDispatcher] and waits for all of them.
     */
    private suspend fun collectAllFilesInPaths(paths: Collection<String>, filter: Regex): List<DocumentFile> {
        // Several jobs add to this list at the same time on IO threads, so it must be
        // synchronized.
        val files = Collections.synchronizedList(ArrayList<DocumentFile>())
        val jobs = arrayListOf<Deferred<Any>>()
        paths.forEach { path ->
            val uri = Uri.parse(path)
            // If fromTreeUri returns null, the !! fails inside the job and await rethrows it.
            val dir = DocumentFile.fromTreeUri(context, uri)
            jobs += CoroutineScope(currentCoroutineContext() + ioDispatcher).async {
                files.addAll(listMatchingFiles(dir!!, filter))
            }
        }

        // Waiting on every job makes the list complete before it is returned; a failed job's
        // exception is rethrown here.
        jobs.forEach { it.await() }
        return files
    }

    class SearchResult(query: String, @JvmField val files: List<DocumentFile>) : cysania.api.SearchResult(query, id)

    companion object {
        private const val id = "example.app.cysania.filesearchmodule"
    }
}
