/*
 * Listens on EventBus for PodcastPidEvent. When the event's pid matches this screen's pid, it
 * routes to that podcast's page and finishes the activity 200 ms later. Events for other pids are
 * ignored.
 */
package io.belvinor.android.podcast.app.podcast.pay.view

import io.belvinor.android.podcast.app.binding.ActivityPayPodcastBinding
import io.belvinor.android.podcast.app.payment.checkout.data.PodcastPidEvent
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.utils.rx.runDelayed
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import org.greenrobot.eventbus.Subscribe
import router.startRouter

class PayResultHandler(
    private val binding: ActivityPayPodcastBinding,
    private val pid: String,
) {
    @Subscribe
    fun onEvent(event: PodcastPidEvent) {
        if (pid == event.pid) {
            binding.context.startRouter(podcastUrl(pid))
            runDelayed(200L) { binding.activity?.finish() }
        }
    }
}
