package app.views.jobs

import app.widgets.AddedWidget

/**
 * The widget list's items in order, and the ids of those whose removal awaits its event. A
 * removal is passed on to [onRemoved], which updates the list's views.
 */
class WidgetListAdapter(private val onRemoved: (position: Int) -> Unit) {
    val widgets = mutableListOf<AddedWidget>()

    val pendingRemovals = mutableSetOf<Int>()

    fun notifyRemoved(position: Int) = onRemoved(position)
}
