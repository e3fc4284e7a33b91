/*
 * Builds a completion view for a podcast and inflates it straight into a given container. The
 * createView method tints the Lottie animation with the podcast's dark color, loads its middle
 * image and starts playback. It then wires the complete button, but only when the podcast has a
 * pid. Tapping that button runs the dismiss callback first and then routes to the podcast's URL.
 */
package io.belvinor.android.podcast.app.verify.view

import android.view.View
import android.view.ViewGroup
import app.podcast.cosmos.R
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.jakewharton.rxbinding3.view.clicks
import router.startRouter
import io.belvinor.android.podcast.app.binding.ExchangeSuccessBinding
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.model.getDarkColorInt
import io.belvinor.android.podcast.model.getMiddleImageUrl
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.getViewInflater
import io.belvinor.android.podcast.utils.view.loadImageUrl
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius

class PodcastCompleteView {

    private fun bindComplete(
        binding: ExchangeSuccessBinding,
        pid: String,
        dismissBlock: () -> Unit
    ) {
        // Each tap calls dismissBlock and then starts the router with the pid's podcast URL, and
        // repeated taps repeat both steps.
        binding.tvComplete.clicks()
            .doOnNext { _ ->
                dismissBlock()
                binding.context.startRouter(pid.podcastUrl())
            }
            .subscribe()
    }

    private fun bindAnimation(binding: ExchangeSuccessBinding, podcast: Podcast) {
        // The color is computed once here, and all three value callbacks below return it.
        val color = getDarkColorInt(podcast)

        // Tint the star, body and header layers with the podcast's dark color
        binding.ltPodcast.addValueCallback(
            KeyPath("package_star", "theme_color_star", "star_fill"),
            LottieProperty.COLOR
        ) { return@addValueCallback color }
        binding.ltPodcast.addValueCallback(
            KeyPath("package_body", "theme_color_body", "body_fill"),
            LottieProperty.COLOR
        ) { return@addValueCallback color }
        binding.ltPodcast.addValueCallback(
            KeyPath("package_header", "Group 6", "Fill 1"),
            LottieProperty.COLOR
        ) { return@addValueCallback color }

        // With no middle image URL, the animation plays without loading an image.
        getMiddleImageUrl(podcast)?.let {
            binding.ltPodcast.loadImageUrl(it)
        }
        binding.ltPodcast.playAnimation()

        withDefaultCornerRadius(ShapeBackgrounds.roundRectFillColor(R.color.soft_orange))
            .apply(binding.tvComplete)
    }

    fun createView(
        container: ViewGroup,
        podcast: Podcast,
        dismissBlock: () -> Unit
    ): View {
        // Attach is true, so the root is already inside the container when it is returned.
        val binding = ExchangeSuccessBinding.inflate(
            container.getViewInflater(), container, true
        )

        bindAnimation(binding, podcast)

        // Without a pid, the complete button gets no click handler.
        podcast.pid?.let { bindComplete(binding, it, dismissBlock) }

        return binding.root
    }
}
