/*
 * Holds the subscription screen's presenter for a fragment and routes intents, edit-mode queries
 * and event-bus events to it. bindView registers on the bus, adjusts the top margin, and creates
 * the presenter only when the host activity has an intent. Until then, every forwarding method
 * does nothing.
 */
package io.belvinor.android.podcast.app.subscribe

import android.content.Intent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import io.belvinor.android.podcast.app.binding.PodShareBinding
import io.belvinor.android.podcast.app.user.migration.opml.model.ImportSuccessEvent
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.subscribe.contract.SubscribePresenter
import io.belvinor.android.podcast.app.subscribe.model.PodcastHolder
import io.belvinor.android.podcast.model.isSubscribed
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import org.greenrobot.eventbus.Subscribe

class SubscribeDelegate(private val fragment: Fragment) {

    private var presenter: SubscribePresenter? = null

    fun handleIntent(intent: Intent) {
        presenter?.handleIntent(intent)
    }

    /**
     * Returns whatever exitEditMode reports, or false when no presenter exists yet.
     */
    fun isInEditMode(): Boolean {
        return presenter?.exitEditMode() ?: false
    }

    fun unregisterBus() {
        EventBusHelper.unregister(this)
    }

    /**
     * The root is moved below the status bar only when its layout params support margins; if there
     * are no params, the root is left as it is.
     */
    private fun adjustTopMargin(binding: PodShareBinding) {
        binding.root.layoutParams?.let {
            if (it is ViewGroup.MarginLayoutParams) {
                it.topMargin = fragment.getStatusBarHeight()
            }
        }
    }

    fun bindView(binding: PodShareBinding) {
        EventBusHelper.register(this)
        adjustTopMargin(binding)
        val intent = fragment.activity?.intent
        if (intent != null) {
            presenter = SubscribeController().createPresenter(binding).also {
                it.handleIntent(intent)
            }
        }
    }

    @Subscribe
    fun onSubscribeChange(event: PodcastHolder) {
        val podcast = event.podcast
        // A subscribed podcast triggers a reload of the whole list, while any other podcast is
        // updated in place.
        presenter?.apply { if (podcast.isSubscribed()) refreshList() else updatePodcast(podcast) }
    }

    @Subscribe
    fun refreshList(event: ImportSuccessEvent) {
        presenter?.refreshList()
    }
}
