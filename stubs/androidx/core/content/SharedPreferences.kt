// Stand-in for androidx.core's SharedPreferences.edit extension (core-ktx).
package androidx.core.content

import android.content.SharedPreferences

/** Runs action on an editor, then commits (synchronously) or applies the changes. */
inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    if (commit) editor.commit() else editor.apply()
}
