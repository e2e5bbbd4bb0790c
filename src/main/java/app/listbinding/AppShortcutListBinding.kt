/*
 * Inflates the app_shortcut_list card, whose root must be a Plate, and finds the LinearLayout that
 * holds the rows; inflate adds the card to parent only on request.
 */
package app.listbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import kenneth.app.starlightlauncher.R
import kenneth.app.starlightlauncher.api.view.Plate

/**
 * The app-shortcut result card (app_shortcut_list): a [Plate] whose [layout] holds the rows.
 */
class AppShortcutListBinding private constructor(val root: Plate) {
    val layout = root.findViewById<LinearLayout>(R.id.app_shortcut_list_layout)!!

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): AppShortcutListBinding {
            // The cast throws ClassCastException if the layout's root view is not a Plate.
            val binding = AppShortcutListBinding(inflater.inflate(R.layout.app_shortcut_list, parent, false) as Plate)
            if (attach) parent?.addView(binding.root)
            return binding
        }
    }
}
