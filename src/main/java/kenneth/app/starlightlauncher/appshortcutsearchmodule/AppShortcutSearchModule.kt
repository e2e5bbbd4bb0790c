package kenneth.app.starlightlauncher.appshortcutsearchmodule

import app.shortcut.ShortcutEntry

/**
 * The app-shortcut search module; AppShortcutAdapter shows its [ShortcutSearchResult]s.
 */
class AppShortcutSearchModule {
    /**
     * The app shortcuts found for [query], one [ShortcutEntry] each.
     */
    class ShortcutSearchResult(query: String, val entries: List<ShortcutEntry>) :
        cysania.api.SearchResult(query, id)

    companion object {
        private const val id = "kenneth.app.starlightlauncher.appshortcutsearchmodule"
    }
}
