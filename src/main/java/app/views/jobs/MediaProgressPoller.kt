package app.views.jobs

import kenneth.app.starlightlauncher.views.MediaControlCard
import kotlin.coroutines.ContinuationInterceptor
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Scheduled task to continuously poll the media session's current position and progress, and
 * update the [MediaControlCard]'s media progress bar.
 */
class MediaProgressPoller(private val mediaControlCard: MediaControlCard) {
    suspend fun invokeSuspend() {
        // isPolling is checked once per pass, so clearing it ends the loop after the current wait.
        while (mediaControlCard.isPolling) {
            val playbackState = mediaControlCard.mediaController?.playbackState
            // No controller or playback state skips this pass; the position is truncated to Int.
            playbackState?.position?.toInt()?.also {
                // Don't update the progress while a seek is pending
                if (mediaControlCard.isSeekPending) {
                    if (it == mediaControlCard.binding.progressBar.progress) {
                        // Clear the flag when the playback state has been updated
                        mediaControlCard.isSeekPending = false
                    }
                } else {
                    mediaControlCard.binding.progressBar.progress = it
                }
            }
            awaitNextPoll()
        }
    }

    private suspend fun awaitNextPoll() {
        // The loop continues only when the scheduler resumes this continuation; cancelling the
        // coroutine ends it here instead.
        suspendCancellableCoroutine<Unit> { continuation ->
            // Use the context's scheduler, falling back to the default one
            val scheduler = continuation.context[ContinuationInterceptor] as? q8.PollScheduler ?: q8.PollSchedulers.DEFAULT
            scheduler.scheduleResume(continuation)
        }
    }
}
