/*
 * Robolectric tests for a media card's progress polling, a widget-event collector, thread-context
 * elements, and an event loop's unconfined queue and use counting. The card test drives a shadowed
 * MediaController and moves the main looper forward one second per poll. The last two tests call
 * the context and loop methods directly, through small subclasses that record what happens.
 */
package app.views.jobs

import android.app.Application
import android.media.MediaMetadata
import android.media.session.MediaSession
import android.media.session.PlaybackState
import android.os.Looper
import app.widgets.AddedWidget
import app.widgets.WidgetEvent
import kenneth.app.starlightlauncher.views.MediaControlCard
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class JobsTest {
    @Test
    fun pollerFollowsPositionAndHoldsWhileSeekPending() {
        val context = RuntimeEnvironment.getApplication()
        val controller = MediaSession(context, "test").controller
        shadowOf(controller).setMetadata(
            MediaMetadata.Builder().putLong(MediaMetadata.METADATA_KEY_DURATION, 60_000).build()
        )
        // Each call replaces the controller's playback state, so the next poll reads this position
        // as current.
        fun play(position: Long) = shadowOf(controller).setPlaybackState(
            PlaybackState.Builder().setState(PlaybackState.STATE_PLAYING, position, 1f).build()
        )
        // Advances the main looper by a second, enough for the card's next poll to run.
        fun nextPoll() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val card = MediaControlCard(context)
        val bar = card.binding.progressBar
        play(5_000)
        card.mediaController = controller
        // Idling right after the controller is set already shows 5 000, before any one-second
        // wait.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(5_000, bar.progress)
        play(6_000)
        nextPoll()
        assertEquals(6_000, bar.progress)

        // While a seek is pending, a poll leaves the bar alone even though the controller still
        // reports 6 000, so the 30 000 set by hand survives.
        card.isSeekPending = true
        bar.progress = 30_000
        nextPoll()
        assertEquals(30_000, bar.progress)
        assertTrue(card.isSeekPending)
        // Once the controller reports 30 000, the value on the bar, the poll clears the pending
        // flag, and normal tracking resumes with 31 000.
        play(30_000)
        nextPoll()
        assertFalse(card.isSeekPending)
        play(31_000)
        nextPoll()
        assertEquals(31_000, bar.progress)

        // With no controller the bar stops following playback, so 40 000 never shows.
        card.mediaController = null
        play(40_000)
        nextPoll()
        assertEquals(31_000, bar.progress)
    }

    @Test
    fun collectorAppliesOnlyPendingRemovals() = runBlocking {
        val viewModel = WidgetListViewModel()
        val notified = mutableListOf<Int>()
        val adapter = WidgetListAdapter { notified += it }
        adapter.widgets += listOf(AddedWidget(1), AddedWidget(2), AddedWidget(3))
        // The entry 2 pairs with AddedWidget(2), not with the position 2 carried by the first
        // event, as the results below show.
        adapter.pendingRemovals += 2
        // Unconfined with UNDISPATCHED runs the collector on this thread until it first suspends,
        // so it is already collecting when the events are emitted.
        val collecting = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) {
            WidgetEventCollector(viewModel, adapter).invokeSuspend()
        }
        viewModel.events.emit(WidgetEvent.WidgetRemovedEvent(AddedWidget(3), 2))
        viewModel.events.emit(WidgetEvent.WidgetRemovedEvent(AddedWidget(2), 1))
        // Only the second event changes anything: widget 2 leaves position 1, its pending entry is
        // dropped, and 1 reaches the adapter's callback.
        collecting.cancel()
        assertEquals(listOf(AddedWidget(1), AddedWidget(3)), adapter.widgets)
        assertTrue(adapter.pendingRemovals.isEmpty())
        assertEquals(listOf(1), notified)
    }

    private class Local(val local: ThreadLocal<String>, val value: String, val log: MutableList<String>) :
        ThreadContextElement<String?> {
        /**
         * Each instance makes its own key, so the two Locals combined in the test sit side by side
         * in the context instead of the second replacing the first.
         */
        override val key = object : CoroutineContext.Key<Local> {}
        /**
         * Returns the value the thread held before; the restore step puts it back.
         */
        override fun updateThreadContext(context: CoroutineContext): String? =
            local.get().also { local.set(value) }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String?) {
            log += value
            local.set(oldState)
        }
    }

    @Test
    fun threadLocalsSetInsideAndRestoredLastToFirst() {
        val first = ThreadLocal<String>().apply { set("a") }
        val second = ThreadLocal<String>().apply { set("b") }
        val restored = mutableListOf<String>()
        val context = Local(first, "x", restored) + Local(second, "y", restored)
        val old = threadcontext.updateThreadContext(context, null)
        assertEquals(listOf("x", "y"), listOf(first.get(), second.get()))
        threadcontext.restoreThreadContext(context, old)
        assertEquals(listOf("a", "b"), listOf(first.get(), second.get()))
        // The restore log shows the elements undone in the reverse of the order they were
        // combined.
        assertEquals(listOf("y", "x"), restored)
    }

    private class Loop : q8.EventLoop() {
        var shutdowns = 0
        /**
         * Runs each block at once on the calling thread and only counts shutdown calls.
         */
        override fun dispatch(context: CoroutineContext, block: Runnable) = block.run()
        override fun shutdown() {
            shutdowns++
        }
    }

    @Test
    fun eventLoopRunsQueueInOrderAndShutsDownOnlyWhenSharedAndUnused() {
        val loop = Loop()
        val ran = mutableListOf<Int>()
        // Queues twenty resume tasks carrying 0 to 19; draining with processUnconfinedEvent until
        // it returns false resumes them in the order queued.
        repeat(20) { n -> loop.dispatchUnconfined(q8.ResumeTask(Continuation<Int>(EmptyCoroutineContext) { ran += it.getOrThrow() }, n)) }
        while (loop.processUnconfinedEvent()) {
        }
        assertEquals((0 until 20).toList(), ran)

        // Two unconfined uses and one release leave the loop active; the second release brings it
        // to zero uses, yet an unshared loop is not shut down.
        loop.incrementUseCount(true)
        loop.incrementUseCount(true)
        loop.decrementUseCount()
        assertTrue(loop.isUnconfinedLoopActive())
        loop.decrementUseCount()
        assertEquals(0, loop.shutdowns)
        loop.incrementUseCount(false)
        loop.incrementUseCount(true)
        loop.decrementUseCount()
        assertEquals(0, loop.shutdowns)
        // Only a loop marked shared is shut down once its last use is released.
        val shared = Loop().apply { this.shared = true }
        shared.incrementUseCount(true)
        shared.decrementUseCount()
        assertEquals(1, shared.shutdowns)
    }
}
