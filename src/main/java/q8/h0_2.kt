package q8

abstract class h0_2 : s_2() {
	var f = 0L

	var g = false

	open fun shutdown() {}

	fun N(unconfined: Boolean): Long {
		return if (unconfined) {
			// One Long holds two counts: unconfined units in the high 32 bits, others as 1 each.
			// For example, 2 unconfined plus 3 others gives 2*2^32+3.
			1L shl 32
		} else {
			1
		}
	}

	fun Q(): Boolean {
		return f >= N(true)
	}

	fun P(unconfined: Boolean) {
		f += N(unconfined)
		if (!unconfined) g = true
	}

	var h: v8.a_2<c0_2<*>>? = null

	fun O(task: c0_2<*>) {
		val queue = this.h ?: v8.a_2<c0_2<*>>().also { h = it }
		val elements = queue.a
		val tail = queue.c
		elements[tail] = task
		// Masking wraps the index only because the array size is a power of two, e.g. size 16,
		// tail 15 -> 0.
		queue.c = (tail + 1) and (elements.size - 1)
		val head = queue.b
		// After doubling, the elements are in order from index 0, so head becomes 0 and tail
		// becomes the old size.
		if (queue.c == head) {
			// The ring buffer is full: double its capacity
			val size = elements.size
			val grown = arrayOfNulls<Any>(size shl 1)
			elements.copyInto(grown, startIndex = head)
			queue.a.copyInto(grown, destinationOffset = queue.a.size - queue.b, endIndex = queue.b)
			queue.a = grown
			queue.b = 0
			queue.c = size
		}
	}

	fun R(): Boolean {
		val queue = h ?: return false
		var task: c0_2<*>? = null
		val head = queue.b
		if (head != queue.c) {
			val elements = queue.a
			val element = elements[head]
			// Clearing the slot drops the queue's reference to the task.
			elements[head] = null
			queue.b = (head + 1) and (elements.size - 1)
			task = element as c0_2<*>
		}
		if (task == null) return false
		task.run()
		return true
	}

	fun M() {
		f -= N(true)
		// shutdown runs only when the count reaches zero and P was called at least once with
		// false.
		if (f > 0) return
		if (g) {
			shutdown()
		}
	}
}
