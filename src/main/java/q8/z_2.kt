package q8

import android.os.Handler
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.CoroutineContext

/**
 * The poll scheduler: an event loop on [handler]'s looper. [i] resumes a waiting continuation
 * after [interval] milliseconds.
 */
open class z_2(private val handler: Handler, private val interval: Long) : h0_2() {
	override fun dispatch(context: CoroutineContext, block: Runnable) {
		handler.post(block)
	}

	fun i(continuation: CancellableContinuation<Unit>) {
		val resume = Runnable { runUnconfined(c0_2(continuation, Unit)) }
		handler.postDelayed(resume, interval)
		continuation.invokeOnCancellation { handler.removeCallbacks(resume) }
	}

	// A task started while the loop runs another waits in the queue and runs after it, in order.
	private fun runUnconfined(task: c0_2<*>) {
		if (Q()) return O(task)
		P(true)
		try {
			task.run()
			while (R()) {
			}
		} finally {
			M()
		}
	}
}
