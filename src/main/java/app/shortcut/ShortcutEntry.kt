package app.shortcut

import android.content.pm.LauncherActivityInfo
import android.content.pm.ShortcutInfo

/**
 * One app shortcut in a search result, with the activity of the app that publishes it, if known.
 */
class ShortcutEntry(val shortcutInfo: ShortcutInfo, val activityInfo: LauncherActivityInfo?)
