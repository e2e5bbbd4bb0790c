package threadcontext

import app.files.PreferenceItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * A placeholder object used to indicate that no [ThreadContextElement] instances were found in the
 * coroutine context. This is an internal optimization to avoid unnecessary operations if there are
 * no thread context elements that require updating.
 */
val noThreadElements = PreferenceItem("NO_THREAD_ELEMENTS")

/**
 * Restores the thread-local state of the [ThreadContextElement] instances in the coroutine
 * context to the values that were stored in [oldState].
 *
 * When several elements were updated, they are restored in reverse order.
 */
fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    // If oldState is the noThreadElements placeholder, it means there were no ThreadContextElement
    // instances to update, so we can return.
    if (oldState === noThreadElements) return // early return if no thread context elements

    // Slow-path: we have multiple thread context elements
    // If oldState is a ThreadContextState, it means there were multiple thread elements, and their
    // old values were stored in a special context.
    if (oldState is ThreadContextState) {
        for (i in oldState.elements.indices.reversed()) {
            // Elements are restored last to first. This undoes the updates in the reverse of the
            // order StateCollector applied them.
            oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
        }
    }
    // Fast-path: there is only a single element
    // If there's only one thread element, oldState is a single value that needs to be restored.
    else {
        (context.fold(null, FirstContextElement) as ThreadContextElement<Any?>).restoreThreadContext(
            context, oldState
        )
    }
}

/**
 * Updates the thread-local state of the [ThreadContextElement] instances in the coroutine
 * context and returns the old values, to be passed to [restoreThreadContext] later.
 */
fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // Count the number of ThreadContextElement instances in the coroutine context
    val countOrElement = oldState ?: context.fold(0, ElementCounter)!!
    
    // If no thread elements are found, there's nothing to do.
    return when {
        // Returning the placeholder lets restoreThreadContext recognise this case by identity and
        // skip all work.
        countOrElement == 0 -> noThreadElements // no thread context elements
        // An Int here is always at least 2, because ElementCounter replaces a zero count with the
        // first element itself. One element yields that element, and two yield 2.
        countOrElement is Int -> // slow path -- use StateCollector
            // If there are multiple thread elements, use the StateCollector to iterate
            // through them and store their old values.
            context.fold(ThreadContextState(context, countOrElement), StateCollector)
        else -> {// statically checked only two types of oldState possible
            // The only non-Int result ElementCounter gives is a ThreadContextElement, and a
            // non-null oldState is taken to be one too.
            @Suppress("UNCHECKED_CAST")
            val element = countOrElement as ThreadContextElement<Any?>
            // Fast-path -- update single element
            element.updateThreadContext(context)
        }
    }
}
