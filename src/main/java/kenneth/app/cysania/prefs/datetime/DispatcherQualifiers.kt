package kenneth.app.cysania.prefs.datetime

import javax.inject.Qualifier

/** Marks the injected main-thread CoroutineDispatcher. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class MainDispatcher

/** Marks the injected CoroutineDispatcher for blocking IO. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class IODispatcher
