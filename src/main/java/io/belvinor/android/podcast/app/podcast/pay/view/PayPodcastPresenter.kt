/*
 * Sets up the paid-podcast detail screen from its view binding. bindPresenter registers this
 * object on the event bus and then asks the resolver for a pid. Only inside that callback does it
 * apply the action bar offsets, build the model, create the presenter and tab binding, add the
 * play bar and register a pay-result handler. Separately, the presenter listens for blur events
 * and removes the blur from its activity only when the event is for the bulletin page.
 */
package io.belvinor.android.podcast.app.podcast.pay.view

import android.content.Context
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityPayPodcastBinding
import io.belvinor.android.podcast.app.widget.BlurPage
import io.belvinor.android.podcast.app.widget.BlurPageHolder
import io.belvinor.android.podcast.app.widget.blur.hideBlur
import io.belvinor.android.podcast.app.podcastdetail.pay.model.PodcastDetailModel
import io.belvinor.android.podcast.app.header.PodcastPidResolver
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailViews
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.app.podcast.view.PodcastTabsBinder
import io.belvinor.android.podcast.app.singleton.eventbus.ContextProvider
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.immersive.applyTopMargin
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as dimenOf
import org.greenrobot.eventbus.Subscribe

class PayPodcastPresenter constructor(
        private val binding: ActivityPayPodcastBinding
) : ContextProvider {

    /**
     * Supplies the pid through resolvePid; all screen setup in bindPresenter waits on that
     * callback.
     */
    private val blurHelper = PodcastPidResolver()

    fun bindPresenter() {
        // Registration happens before the pid callback and does not depend on it, so onDismissBlur
        // is wired up first.
        EventBusHelper.register(this)
        blurHelper.resolvePid(binding) { pid ->
            // 设置 ActionBar，适配沉浸式状态栏
            val actionBar = binding.layoutPayPodcastActionBar.layActionBar
            actionBar.addTopPadding(binding.context.dimenOf(R.dimen.action_bar_height))
            adjustActionBar(binding)
            // The same model instance goes both to the detail presenter and to the tab binder, so
            // both work on the same pid data.
            val model = PodcastDetailModel(pid)
            PayPodBinder()
                    .createPresenter(model, binding)
                    .run {
                        // Inside run, this is the presenter returned by createPresenter. It is
                        // handed to the tab binder together with the model and the header views.
                        PodcastTabsBinder().enablePayPodcast()
                                .bind(
                                        model,
                                        this,
                                        PodcastDetailViews(binding)
                                )
                    }
            PlayBarFactory().create(
                    binding.payRootLayout,
                    binding.layPlayBar
            )
            // The handler gets the same pid and is registered on the event bus with the screen's
            // context, not with this presenter.
            PayResultHandler(binding, pid)
                    .let { EventBusHelper.registerWithContext(it, binding.context) }
        }
    }

    private fun adjustActionBar(binding: ActivityPayPodcastBinding) {
        binding.layoutPayPodcastHeader.actionBarSpace.applyTopMargin()
        // Minimum height is the action bar height plus the status bar height. For example, a 48px
        // bar and a 24px status bar give 72px.
        binding.layHeaderRecommends.minimumHeight =
                binding.context.dimenOf(R.dimen.action_bar_height) + binding.context.getStatusBarHeight()
    }

    @Subscribe
    fun onDismissBlur(event: BlurPageHolder) {
        // Blur events for any other page are ignored. If the binding yields no activity, nothing
        // is hidden.
        if (event.blurPage == BlurPage.Bulletin) {
            binding.activity?.hideBlur(300)
        }
    }

    override fun getContext(): Context = binding.context
}
