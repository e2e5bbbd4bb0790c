package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * An implementation of a `fold` operation on a `CoroutineContext` that collects multiple
 * [ThreadContextElement] instances.
 *
 * This is used when `updateThreadContext` needs to handle a coroutine context that
 * contains more than one `ThreadContextElement`. It iterates through the context,
 * using the [ThreadContextElement.updateThreadContext] method on each element to capture its
 * old state and store it in a `ThreadContextState` object.
 */
object StateCollector : Function2<ThreadContextState, CoroutineContext.Element, ThreadContextState> {
    /**
     * The operation to be performed on each element of the `CoroutineContext`.
     *
     * @param state A `ThreadContextState` object that accumulates the `ThreadContextElement`
     * instances and their old values.
     * @param element The current `CoroutineContext.Element` being iterated over.
     * @return The updated `ThreadContextState` object.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: ThreadContextState, element: CoroutineContext.Element): ThreadContextState {
        // If the element is a ThreadContextElement, update its state and store the old value
        // and the element itself in the `state` object for later restoration.
        if (element is ThreadContextElement<*>) {
            // Update state in the accumulator
            val value = element.updateThreadContext(state.context)
            // Each value and its element share one index, and size is incremented only after both
            // writes, so values[i] always belongs to elements[i].
            state.values[state.size] = value
            state.elements[state.size++] = element as ThreadContextElement<Any?>
        }
        // The same state object is changed in place and passed on to the next element.
        return state
    }
}
