package q8

import android.os.Handler
import android.os.Looper

object PollSchedulers {
	/** The default poll scheduler: on the main looper, once a second. */
	@JvmField
	val DEFAULT = PollScheduler(Handler(Looper.getMainLooper()), 1000L)
}
