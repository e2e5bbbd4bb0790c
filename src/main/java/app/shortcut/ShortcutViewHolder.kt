/*
 * Holds one shortcut-list container binding for reuse across binds.
 */
package app.shortcut

import app.listbinding.AppShortcutListBinding
import cysania.search.SearchResultAdapter.ViewHolder

class ShortcutViewHolder(val binding: AppShortcutListBinding) : ViewHolder(binding.root)
