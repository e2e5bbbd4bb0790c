package app.widgets

/** A change to the widget list, sent by the list's view model. */
sealed class WidgetEvent {
    /** [widget] was removed from the list, where it stood at [position]. */
    data class WidgetRemovedEvent(val widget: AddedWidget, val position: Int) : WidgetEvent()
}

/** A widget on the list, known by its app widget id. */
data class AddedWidget(val id: Int)
