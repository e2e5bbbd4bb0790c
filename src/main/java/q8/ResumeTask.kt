package q8

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** A task that, when run, resumes [continuation] with [value]. */
class ResumeTask<T>(private val continuation: Continuation<T>, private val value: T) : Runnable {
	override fun run() = continuation.resume(value)
}
