/*
 * Collects view-model widget events and applies each confirmed removal to the adapter's list, then
 * notifies the adapter. All other event types are ignored.
 */
package app.views.jobs

import app.widgets.WidgetEvent

class WidgetEventCollector(
    private val viewModel: WidgetListViewModel,
    private val adapter: WidgetListAdapter
) {
    suspend fun invokeSuspend() {
        viewModel.events.collect { event ->
            when (event) {
                is WidgetEvent.WidgetRemovedEvent -> {
                    // Removal events for widgets that the adapter did not mark as pending are
                    // skipped.
                    if (adapter.pendingRemovals.contains(event.widget.id)) {
                        // Removes by the event's position, not by id, so that position must still
                        // match the list.
                        adapter.widgets.removeAt(event.position)
                        adapter.pendingRemovals.remove(event.widget.id)
                        adapter.notifyRemoved(event.position)
                    }
                }
                else -> {
                }
            }
        }
    }
}
