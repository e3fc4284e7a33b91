/*
 * Wires up a podcast page once its pid is known. It registers for bus events, then asks a resolver
 * for the pid. In the resolver callback it builds a subscribe-guide presenter, lays out the
 * header, and hands that presenter to PodcastPageBinder to get the page presenter. It then binds
 * the two tabs with both presenters and attaches a play bar. Until the resolver calls back, none
 * of the page views are bound, while the event subscription is active from the first call.
 */
package io.belvinor.android.podcast.app.podcast.view

import android.content.Context
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PodcastBinding
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.app.header.PodcastPidResolver
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailViews
import io.belvinor.android.podcast.app.subscribeguide.SubscribeGuidePresenter
import io.belvinor.android.podcast.app.singleton.eventbus.ContextProvider
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.widget.BlurPage
import io.belvinor.android.podcast.app.widget.BlurPageHolder
import io.belvinor.android.podcast.app.widget.blur.hideBlur
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.immersive.addTopPadding
import io.belvinor.android.podcast.utils.immersive.setPaddingToStatusBar
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import org.greenrobot.eventbus.Subscribe

class PodcastHeaderView(private val binding: PodcastBinding) : ContextProvider {

    private val registrar = PodcastPidResolver()

    override fun getContext(): Context = binding.context

    fun register() {
        EventBusHelper.register(this)

        registrar.resolvePid(binding) { pid ->
            binding.layoutPayPodcastActionBar.layActionBar.addTopPadding(
                DimenUtils.getDimensionPx(binding.context, R.dimen.action_bar_height)
            )

            val presenter = SubscribeGuidePresenter(pid)
                .apply {
                    // A refresh on this guide presenter closes the hosting activity; nothing
                    // happens if the binding has no activity.
                    addRefreshListener {
                        binding.getActivity()
                            ?.finish()
                    }
                    // utm_source is read from the launching intent and stays null when the extra
                    // is absent or there is no activity.
                    utmSource = (
                        binding.getActivity()
                            ?.intent
                            ?.getStringExtra("utm_source")
                    )
                }

            setupLayout(binding)

            val basePresenter = PodcastPageBinder()
                .createPresenter(presenter, binding)

            // The guide presenter acts as the tab model and the page presenter as the paging view.
            PodcastTabsBinder()
                .bind(presenter, basePresenter, PodcastDetailViews(binding))

            PlayBarFactory()
                .create(binding.root, binding.layPlayBar)
        }
    }

    @Subscribe
    fun onDismissBlur(event: BlurPageHolder) {
        // Only Bulletin blur pages are dismissed here; blur events for any other page are ignored.
        if (event.blurPage == BlurPage.Bulletin) {
            binding.getActivity()
                ?.hideBlur(300L)
        }
    }

    private fun setupLayout(binding: PodcastBinding) {
        binding.clRoot
            .setPaddingToStatusBar()
        binding.layHeaderRecommends
            .minimumHeight = DimenUtils.getDimensionPx(binding.context, R.dimen.action_bar_height)
    }
}
