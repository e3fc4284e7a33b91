/*
 * Shows one banner image in a RecyclerView item, opens its URL on tap, lets the user close it, and
 * reports view and click events. The constructor wires the close button and the visibility
 * listener once, and bind stores the current wrapper, loads the image and subscribes the image
 * click. The close and view callbacks read the wrapper field, so they always act on the most
 * recently bound banner. trackInternal gives every event the same page and banner context before
 * the specific event name is added.
 */
package io.belvinor.android.podcast.app.banner.viewholder

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.ralrero.podcast.proto.ContentType
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.HoriBannerItemBinding
import io.belvinor.android.podcast.app.singleton.cosmos.openUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.wrapper.model.ResBannerWrapper
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as setVoiceover
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.onVisible
import io.belvinor.android.sdk.glide.load2

class BannerViewHolder(
    private val binding: HoriBannerItemBinding,
    closeBlock: (ResBannerWrapper) -> Unit,
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    /**
     * Null until bind receives a ResBannerWrapper, so the close and visibility callbacks do
     * nothing before the first bind.
     */
    private var wrapper: ResBannerWrapper? = null

    init {
        // Close taps go through the wrapper field rather than a captured value, so after rebinding
        // closeBlock receives the current banner.
        binding.closeView.clicks().doOnNext { onCloseClick(closeBlock) }.subscribe()
        setupRootClick(binding)
    }

    private fun onCloseClick(closeBlock: (ResBannerWrapper) -> Unit) {
        // A close tap before the first bind returns without calling closeBlock.
        val w = wrapper ?: return
        closeBlock.invoke(w)
    }

    private fun setupRootClick(itemBinding: HoriBannerItemBinding) {
        // Reports the banner view only once per bound wrapper
        itemBinding.root.onVisible {
            // The selected flag lives on the wrapper, not the holder, so a recycled holder bound
            // to an unseen banner still reports it.
            wrapper?.takeUnless { it.selected }?.let {
                trackInternal(it) { addViewEvent("banner_view") }
                it.selected = true
            }
        }
    }

    /**
     * Adds page names, the banner type and id, and its position and URL (null becomes an empty
     * string), then runs block last to add the event kind.
     */
    private fun trackInternal(bannerWrapper: ResBannerWrapper, block: EventEditor.() -> Unit) {
        track {
            addPageNames(binding.getRootPageNames())
            addContentInfo(ContentType.BANNER, bannerWrapper.banner.id)
            contentInfo {
                content = bannerWrapper.banner.position ?: ""
                url = bannerWrapper.banner.url ?: ""
            }
            block.invoke(this)
        }
    }

    private fun openContentUrl(wrapper: ResBannerWrapper, imageView: ImageView) {
        // The click event is recorded even when the URL is null and nothing opens.
        wrapper.banner.url?.let {
            imageView.context.openUrl(
                it
            )
        }
        trackInternal(wrapper) { addClickEvent("banner_click") }
    }

    override fun bind(data: Any) {
        // Data of any other type is ignored, leaving the previous wrapper and image in place.
        val bannerWrapper = data as? ResBannerWrapper ?: return
        this.wrapper = bannerWrapper
        val imageView = binding.picView
        val image = bannerWrapper.banner.image
        imageView.load2<Drawable>(image) {
            roundRectPlaceholder(imageView.context)
        }
        imageView.setVoiceover { bannerWrapper.banner.voiceover }
        // Captures this bind's bannerWrapper, so a tap opens the banner shown at that bind.
        imageView.clicks().doOnNext { openContentUrl(bannerWrapper, imageView) }.subscribe()
    }
}
