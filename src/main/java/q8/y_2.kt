package q8

import android.os.Handler
import android.os.Looper

object y_2 {
	/** The default poll scheduler: on the main looper, once a second. */
	@JvmField
	val a = z_2(Handler(Looper.getMainLooper()), 1000L)
}
