package app.views.jobs

import app.widgets.WidgetEvent
import kotlinx.coroutines.flow.MutableSharedFlow

/** Holds the widget list's state: the list's changes are sent as [events]. */
class WidgetListViewModel {
    val events = MutableSharedFlow<WidgetEvent>()
}
