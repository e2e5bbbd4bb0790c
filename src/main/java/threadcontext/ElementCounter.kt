package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * An implementation of a `fold` operation on a `CoroutineContext` that counts the number of
 * [ThreadContextElement] instances.
 *
 * It is used by `updateThreadContext` when no previous state is given, to determine if there
 * are any thread-local elements that need to be updated. If the count is zero, the special
 * `noThreadElements` value can be used to avoid unnecessary context traversals.
 */
object ElementCounter : Function2<Any?, CoroutineContext.Element, Any?> {
    /**
     * The operation to be performed on each element of the `CoroutineContext`.
     *
     * @param countOrElement An `Int` representing the number of [ThreadContextElement] instances
     * found so far, or a single [ThreadContextElement] if it's the only one found. This allows
     * for optimization in the single-element case.
     * @param element The current `CoroutineContext.Element` being iterated over.
     * @return An `Int` representing the updated count, or the single [ThreadContextElement] if
     * only one has been found. If the element is not a [ThreadContextElement], it returns the
     * original `countOrElement` unchanged.
     */
    override fun invoke(countOrElement: Any?, element: CoroutineContext.Element): Any? = when {
        // If the element is not a ThreadContextElement, the accumulator is returned unchanged.
        element !is ThreadContextElement<*> -> countOrElement
        else -> // Anything that is not an Int (null or an element kept earlier) counts as one element.
            if (countOrElement as? Int == 0) element // The first element found is kept for the fast path.
            else ((countOrElement as? Int) ?: 1) + 1// Otherwise the count is incremented.
    }
}
