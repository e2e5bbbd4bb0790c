package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * An implementation of a `fold` operation on a `CoroutineContext` that finds the first
 * [ThreadContextElement] instance in the context.
 *
 * This is used in the single-element case to efficiently find the one [ThreadContextElement]
 * to restore, without having to collect all elements into a [ThreadContextState] object.
 */
object FirstContextElement : Function2<ThreadContextElement<*>?, CoroutineContext.Element, ThreadContextElement<*>?> {
    /**
     * The operation to be performed on each element of the `CoroutineContext`.
     *
     * @param found The first `ThreadContextElement` that has been found so far, or null if none
     * have been found.
     * @param element The current `CoroutineContext.Element` being iterated over.
     * @return The first `ThreadContextElement` found. If the `found` parameter is not null,
     * it is returned as-is. Otherwise, if the current `element` is a `ThreadContextElement`, it
     * is returned. If the current `element` is not a `ThreadContextElement`, null is returned.
     */
    override fun invoke(found: ThreadContextElement<*>?, element: CoroutineContext.Element): ThreadContextElement<*>? = when {
        // If an element has already been found, return it. Otherwise, if the current element is a ThreadContextElement, return it. Otherwise, return null.
        found != null -> found
        // The fold visits elements in context order, and the found branch keeps the first hit. So
        // this returns the same element ElementCounter kept for the single-element fast path.
        element is ThreadContextElement<*> -> element
        else -> null
    }
}
