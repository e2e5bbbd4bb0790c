/*
 * Shows app-shortcut search results as a list of tappable rows and starts the chosen shortcut
 * through LauncherApps. createViewHolder inflates the list container, applies the launcher's color
 * scheme and stores the parent's context. bindViewHolder then inflates one row per entry into that
 * container with that stored context, so createViewHolder must run before any bind. Tapping a row
 * passes the row's binding to launchShortcut.
 */
package app.shortcut

import android.content.Context
import android.content.pm.LauncherApps
import android.graphics.Rect
import android.os.Build
import android.os.Process
import android.view.LayoutInflater
import android.view.ViewGroup
import app.itembinding.ShortcutItemBinding
import app.listbinding.AppShortcutListBinding
import cysania.search.SearchResultAdapter
import cysania.search.SearchResultAdapter.ViewHolder
import cysania.api.Launcher
import cysania.api.SearchResult
import kenneth.app.starlightlauncher.R
import kenneth.app.starlightlauncher.appshortcutsearchmodule.AppShortcutSearchModule

class AppShortcutAdapter(val context: Context, private val launcher: Launcher) :
SearchResultAdapter {
    /**
     * Set only in createViewHolder; binding before any holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var parentContext: Context
    private val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps

    fun launchShortcut(shortcut: ShortcutEntry, binding: ShortcutItemBinding) {
        val target = shortcut.shortcutInfo
        val bounds = Rect()
        // The icon's on-screen rectangle becomes the source bounds handed to startShortcut.
        binding.shortcutIconView.getGlobalVisibleRect(bounds)
        launcherApps.startShortcut(
            target.getPackage(),
            target.id,
            bounds,
            null,
            Process.myUserHandle()
        )
    }

    override fun bindViewHolder(holder: ViewHolder, searchResult: SearchResult) {
        // Shortcut APIs need API 25, so on older versions the holder is left as it was.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return

        if (holder is ShortcutViewHolder && searchResult is AppShortcutSearchModule.ShortcutSearchResult) {
            // Holders are reused, so rows from an earlier result are cleared before new ones are
            // added.
            holder.binding.layout.removeAllViews()

            for (shortcut in searchResult.entries) {
                val layoutInflater = LayoutInflater.from(parentContext)
                // Passing true attaches each inflated row to the container, so rows appear in
                // entry order.
                val binding = ShortcutItemBinding.inflate(layoutInflater, holder.binding.layout, true)

                val activityInfo = shortcut.activityInfo

                // When activityInfo is null, both the app icon and the label stay null.
                binding.appIcon = activityInfo?.getIcon(context.resources.displayMetrics.densityDpi)
                binding.appLabel = activityInfo?.label?.toString()
                binding.shortcutIcon = launcherApps.getShortcutIconDrawable(
                    shortcut.shortcutInfo,
                    context.resources.displayMetrics.densityDpi
                )

                // The long label is preferred; a null long label falls back to the short label.
                binding.shortcutLabel =
                    shortcut.shortcutInfo.longLabel?.toString()
                        ?: shortcut.shortcutInfo.shortLabel.toString()

                binding.root.setOnClickListener {
                    launchShortcut(shortcut, binding)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        parentContext = parent.context

        val inflater = LayoutInflater.from(parent.context)
        val binding = AppShortcutListBinding.inflate(inflater, parent, false)

        binding.root.applyColors(launcher.getColorScheme())

        return ShortcutViewHolder(binding)
    }
}
