package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * The old thread-local values of the [n] [ThreadContextElement]s of [context], kept by
 * [StateCollector] for [restoreThreadContext]: values[i] belongs to elements[i].
 */
class ThreadContextState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any>(n)
    val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    var size = 0
}
