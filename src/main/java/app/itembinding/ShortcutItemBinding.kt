/*
 * Wraps one inflated shortcut_item row. Its four views are looked up once, at construction, and
 * each property setter stores the value and pushes it straight to its view. Reading a property
 * returns the last value set, not what the view currently shows. The constructor is private, so
 * instances come only from inflate.
 */
package app.itembinding

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import kenneth.app.starlightlauncher.R

/**
 * The views of one app-shortcut row (shortcut_item); each value set here shows on its view.
 */
class ShortcutItemBinding private constructor(val root: View) {
    /**
     * The !! makes construction throw NullPointerException if the inflated layout lacks any of
     * these ids; of the four views, only the shortcut icon view is public.
     */
    val shortcutIconView = root.findViewById<ImageView>(R.id.shortcut_item_icon)!!
    private val appIconView = root.findViewById<ImageView>(R.id.shortcut_item_app_icon)!!
    private val appLabelView = root.findViewById<TextView>(R.id.shortcut_item_app_label)!!
    private val shortcutLabelView = root.findViewById<TextView>(R.id.shortcut_item_label)!!

    var appIcon: Drawable? = null
        set(value) {
            field = value
            appIconView.setImageDrawable(value)
        }

    var appLabel: String? = null
        set(value) {
            field = value
            appLabelView.text = value
        }

    var shortcutIcon: Drawable? = null
        set(value) {
            field = value
            shortcutIconView.setImageDrawable(value)
        }

    var shortcutLabel: String? = null
        set(value) {
            field = value
            shortcutLabelView.text = value
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ShortcutItemBinding {
            // Inflating with attachToRoot false returns the layout's own root, so binding.root is
            // the row rather than parent; adding it happens separately, only when attach is true
            // and parent is non-null.
            val binding = ShortcutItemBinding(inflater.inflate(R.layout.shortcut_item, parent, false))
            if (attach) parent?.addView(binding.root)
            return binding
        }
    }
}
