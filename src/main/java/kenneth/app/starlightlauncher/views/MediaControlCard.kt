package kenneth.app.starlightlauncher.views

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.SeekBar
import app.views.jobs.MediaProgressPoller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A card for the media that plays: while it has a [mediaController], [MediaProgressPoller] keeps
 * its progress bar at the playback position, and dragging the bar seeks.
 */
class MediaControlCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** The card's views, built in code. */
    class Binding(val progressBar: SeekBar)

    val binding = Binding(SeekBar(context))

    var isPolling = false

    /** Set while the bar is dragged and its seek is awaited; the poller clears it. */
    var isSeekPending = false

    private var poll: Job? = null

    var mediaController: MediaController? = null
        set(value) {
            field = value
            stopPolling()
            if (value != null) startPolling()
        }

    init {
        addView(binding.progressBar)
        binding.progressBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeekPending = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                mediaController?.transportControls?.seekTo(seekBar.progress.toLong())
            }
        })
    }

    private fun startPolling() {
        mediaController?.metadata?.getLong(MediaMetadata.METADATA_KEY_DURATION)
            ?.let { binding.progressBar.max = it.toInt() }
        isPolling = true
        poll = CoroutineScope(q8.PollSchedulers.DEFAULT).launch { MediaProgressPoller(this@MediaControlCard).invokeSuspend() }
    }

    private fun stopPolling() {
        isPolling = false
        poll?.cancel()
        poll = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (mediaController != null && poll == null) startPolling()
    }

    override fun onDetachedFromWindow() {
        stopPolling()
        super.onDetachedFromWindow()
    }
}
