package q8

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

/**
 * The poll scheduler: an event loop on [handler]'s looper. [scheduleResume] resumes a waiting
 * continuation after [interval] milliseconds.
 */
open class PollScheduler(private val handler: Handler, private val interval: Long) : EventLoop() {
	override fun dispatch(context: CoroutineContext, block: Runnable) {
		handler.post(block)
	}

	fun scheduleResume(continuation: CancellableContinuation<Unit>) {
		val resume = Runnable { runUnconfined(ResumeTask(continuation, Unit)) }
		handler.postDelayed(resume, interval)
		continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
	}

	// A task started while the loop runs another waits in the queue and runs after it, in order.
	private fun runUnconfined(task: ResumeTask<*>) {
		if (isUnconfinedLoopActive()) return dispatchUnconfined(task)
		incrementUseCount(true)
		try {
			task.run()
			while (processUnconfinedEvent()) {
			}
		} finally {
			decrementUseCount()
		}
	}
}
