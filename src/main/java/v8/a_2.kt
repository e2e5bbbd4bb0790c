package v8

/** A ring buffer: the slots [a] (a power of two, 16 to start), the head index [b] and the tail [c]. */
class a_2<T> {
	var a = arrayOfNulls<Any>(16)
	var b = 0
	var c = 0
}
