/*
 * Builds the home screen views, attaches the file and app-shortcut search modules, and starts a
 * search after every edit of the search box. Each edit cancels the previous search job, so a new
 * query replaces the running one. Modules are queried one after another on the main scope, in list
 * order. onDestroy detaches every module and cancels the scope.
 */
package kenneth.app.starlightlauncher

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.binding.LauncherViews
import app.files.FileSearchModule
import kenneth.app.starlightlauncher.appshortcutsearchmodule.AppShortcutSearchModule
import cysania.api.BlurHandler
import cysania.api.ColorScheme
import cysania.api.Launcher
import cysania.api.SearchModule
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The launcher's home screen. It hosts the search modules: what is typed in the search box is
 * handed to each of them, and their results show under the box.
 */
class MainActivity : Activity(), Launcher {
    lateinit var launcherViews: LauncherViews
    lateinit var searchModules: List<SearchModule>
    private val scope = MainScope()
    private var searchJob: Job? = null
    private val blurHandler = BlurHandler(0xCCFFFFFF.toInt())
    private val colorScheme = ColorScheme(0xFFF5F5F5.toInt(), 0xFF202020.toInt())

    override val context: Context
        get() = this

    override fun getBlurHandler() = blurHandler

    override fun getColorScheme() = colorScheme

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        launcherViews = LauncherViews(
            findViewById(R.id.option_menu),
            findViewById(R.id.overlay),
            findViewById(R.id.root_layout),
            findViewById(android.R.id.content),
            findViewById(R.id.launcher_icon),
            findViewById(R.id.widgets_panel)
        )
        // This list order is the order in which modules are searched and their results shown.
        searchModules = listOf(FileSearchModule(this), AppShortcutSearchModule(this))
        searchModules.forEach { it.attach(this) }
        launcherViews.widgetsPanel.binding.searchBox.binding.searchEditText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) = search(s.toString())
            })
    }

    /**
     * Hands [query] to every module and shows what each finds; an empty query clears the results.
     */
    private fun search(query: String) {
        // Cancelling before the empty check means clearing the box also stops the previous query's
        // job.
        searchJob?.cancel()
        val resultView = launcherViews.widgetsPanel.binding.searchResultView
        if (query.isEmpty()) {
            resultView.clearResults()
            return
        }
        // Escaping makes the query match literally, ignoring case: typing "a.b" matches "A.B" but
        // not "axb".
        val filter = Regex(Regex.escape(query), RegexOption.IGNORE_CASE)
        searchJob = scope.launch {
            // Each module's search finishes before the next one starts, and its result is shown as
            // soon as it returns, so an earlier module's results appear before a later module has
            // finished.
            for (module in searchModules) {
                resultView.showResult(module.getAdapter(), module.search(query, filter))
            }
        }
    }

    override fun onDestroy() {
        searchModules.forEach { it.detach() }
        // Cancelling the scope stops any search job still running once the modules are detached.
        scope.cancel()
        super.onDestroy()
    }
}
