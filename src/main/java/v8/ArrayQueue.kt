package v8

/** A ring buffer: the slots [elements] (a power of two, 16 to start), the head and the tail. */
class ArrayQueue<T> {
	var elements = arrayOfNulls<Any>(16)
	var head = 0
	var tail = 0
}
