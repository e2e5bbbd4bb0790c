/*
 * An event-loop dispatcher base that counts its users and keeps a queue of resume tasks for
 * unconfined dispatch. useCount packs two counts into one Long through delta. dispatchUnconfined
 * appends tasks to a ring buffer, and processUnconfinedEvent runs them one per call from its head.
 * shutdown is the hook that subclasses override.
 */
package q8

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
	var useCount = 0L

	var shared = false

	open fun shutdown() {}

	/**
	 * An unconfined use counts 1 shl 32 = 4294967296, so those uses sit above the low 32 bits
	 * where other uses count by 1.
	 */
	fun delta(unconfined: Boolean): Long {
		return if (unconfined) {
			1L shl 32
		} else {
			1
		}
	}

	/**
	 * Example: useCount 4294967297 (one unconfined use, one other) gives true, while 5 gives
	 * false.
	 */
	fun isUnconfinedLoopActive(): Boolean {
		return useCount >= delta(true)
	}

	fun incrementUseCount(unconfined: Boolean) {
		useCount += delta(unconfined)
		if (!unconfined) shared = true
	}

	var unconfinedQueue: v8.ArrayQueue<ResumeTask<*>>? = null

	fun dispatchUnconfined(task: ResumeTask<*>) {
		val queue = this.unconfinedQueue ?: v8.ArrayQueue<ResumeTask<*>>().also { unconfinedQueue = it }
		val elements = queue.elements
		val tail = queue.tail
		elements[tail] = task
		// Masking with size - 1 wraps the index only when the array's length is a power of two;
		// with 16 slots, tail 15 becomes 0.
		queue.tail = (tail + 1) and (elements.size - 1)
		val head = queue.head
		if (queue.tail == head) {
			// The ring buffer is full: double its capacity
			val size = elements.size
			val grown = arrayOfNulls<Any>(size shl 1)
			elements.copyInto(grown, startIndex = head)
			queue.elements.copyInto(grown, destinationOffset = queue.elements.size - queue.head, endIndex = queue.head)
			queue.elements = grown
			queue.head = 0
			queue.tail = size
		}
	}

	fun processUnconfinedEvent(): Boolean {
		val queue = unconfinedQueue ?: return false
		var task: ResumeTask<*>? = null
		val head = queue.head
		if (head != queue.tail) {
			val elements = queue.elements
			val element = elements[head]
			// The slot is cleared so that the queue no longer refers to the task it hands out.
			elements[head] = null
			queue.head = (head + 1) and (elements.size - 1)
			task = element as ResumeTask<*>
		}
		// Returns false when there is no queue or it is empty, so a caller can loop until false.
		if (task == null) return false
		task.run()
		return true
	}

	fun decrementUseCount() {
		useCount -= delta(true)
		// shutdown runs only when the count reaches zero and incrementUseCount was called at least
		// once with false.
		if (useCount > 0) return
		if (shared) {
			shutdown()
		}
	}
}
