package q8

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatcher base that the event loop ([h0_2]) builds on. */
abstract class s_2 : CoroutineDispatcher()
