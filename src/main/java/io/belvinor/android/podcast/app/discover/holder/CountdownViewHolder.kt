/*
 * Waits one second after the holder is created, then either builds a subscribe recommendation card
 * in this row or asks for the row to be closed. init queues the timer start on the root view,
 * onFinish creates the card presenter, and bind() dismisses the card. If bind() runs while dialog
 * is still null, it records the request in dismissed instead.
 */
package io.belvinor.android.podcast.app.discover.holder

import android.os.CountDownTimer
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PodGuideSubscribeBinding
import io.belvinor.android.podcast.app.recommend.RecommendViewControl
import io.belvinor.android.podcast.app.recommend.presenter2.SubscribeCallbacks
import io.belvinor.android.podcast.app.recommend2.RecommendCardBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class CountdownViewHolder(
    private val binding: PodGuideSubscribeBinding,
    private val closeBlock: () -> Unit,
    private val notifyRvScrolled: () -> Unit
) : RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    /**
     * Stays null until onFinish runs, and stays null for good if SubscribeCallbacks was already
     * active at that point.
     */
    private var dialog: RecommendViewControl? = null

    // Set when bind() runs before the card exists; applied once the card is created.
    private var dismissed: Boolean = false

    // After one second, creates the card unless SubscribeCallbacks is already active; otherwise closes the item.
    private val timer = object : CountDownTimer(1000, 1000) {
        override fun onFinish() {
            if (!SubscribeCallbacks.isActive()) {
                SubscribeCallbacks.setPaused(true)
                dialog = RecommendCardBinder().createPresenter(
                    binding,
                    closeBlock = { closeBlock() },
                    notifyRvScrolled = notifyRvScrolled
                )
                // A bind() that came during the one-second wait is applied now, and the flag is
                // cleared so it applies only once.
                if (dismissed) {
                    dialog?.dismissRecommend()
                    dismissed = false
                }
            } else {
                closeBlock()
            }
        }

        // No per-tick work; only onFinish acts.
        override fun onTick(millisUntilFinished: Long) = Unit
    }

    init {
        // The start is queued on the root view rather than called directly, so the countdown
        // begins only when that queued task runs.
        binding.root.post {
            timer.start()
        }
    }

    override fun bind(data: Any) {
        dialog?.dismissRecommend() ?: run {
            dismissed = true
        }
    }
}
