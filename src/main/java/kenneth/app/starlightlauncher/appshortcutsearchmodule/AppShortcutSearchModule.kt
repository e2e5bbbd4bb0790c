package kenneth.app.starlightlauncher.appshortcutsearchmodule

import android.content.Context
import android.content.pm.LauncherApps
import android.content.pm.LauncherApps.ShortcutQuery
import android.os.Process
import app.shortcut.AppShortcutAdapter
import app.shortcut.ShortcutEntry
import cysania.api.Launcher
import cysania.api.SearchModule
import kenneth.app.starlightlauncher.R

/**
 * The app-shortcut search module: finds the shortcuts of the user's apps whose labels match the
 * query; AppShortcutAdapter shows its [ShortcutSearchResult]s.
 */
class AppShortcutSearchModule(context: Context) : SearchModule(context) {
    private val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
    private val moduleInfo = ModuleInfo(
        context.getString(R.string.app_shortcut_search_module_name),
        context.getString(R.string.app_shortcut_search_module_display_name),
        context.getString(R.string.app_shortcut_search_module_description))

    /** Set in attach; calling getAdapter before it throws UninitializedPropertyAccessException. */
    private lateinit var adapter: AppShortcutAdapter

    override fun attach(launcher: Launcher) {
        adapter = AppShortcutAdapter(context, launcher)
    }

    override fun detach() {
        // Intentionally left empty
    }

    override fun getAdapter() = adapter

    override fun getModuleInfo() = moduleInfo

    /**
     * Finds the dynamic, manifest and pinned shortcuts whose long label, else short label, [filter]
     * matches anywhere. Only the default home app may read shortcuts (getShortcuts throws for any
     * other), so without that permission the result has no entries.
     */
    override suspend fun search(query: String, filter: Regex): ShortcutSearchResult {
        if (!launcherApps.hasShortcutHostPermission()) return ShortcutSearchResult(query, listOf())
        val user = Process.myUserHandle()
        val shortcutQuery = ShortcutQuery().setQueryFlags(
            ShortcutQuery.FLAG_MATCH_DYNAMIC or ShortcutQuery.FLAG_MATCH_MANIFEST or ShortcutQuery.FLAG_MATCH_PINNED)
        val shortcuts = launcherApps.getShortcuts(shortcutQuery, user) ?: listOf()
        val entries = shortcuts
            .filter { filter.containsMatchIn(it.longLabel ?: it.shortLabel ?: "") }
            .map { ShortcutEntry(it, launcherApps.getActivityList(it.getPackage(), user).firstOrNull()) }
        return ShortcutSearchResult(query, entries)
    }

    /**
     * The app shortcuts found for [query], one [ShortcutEntry] each.
     */
    class ShortcutSearchResult(query: String, val entries: List<ShortcutEntry>) :
        cysania.api.SearchResult(query, id)

    companion object {
        private const val id = "kenneth.app.starlightlauncher.appshortcutsearchmodule"
    }
}
