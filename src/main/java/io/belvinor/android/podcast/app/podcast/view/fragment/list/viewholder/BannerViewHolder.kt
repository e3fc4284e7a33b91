/*
 * Binds a BannerItem into a banner row. It loads the banner's large image with a rounded
 * placeholder and reports a view event the first time the item is bound. On tap it opens the
 * banner URL and reports a click. Both events carry the same content and page info and differ only
 * in event name. A missing URL or target id is sent as an empty string.
 */
package io.belvinor.android.podcast.app.podcast.view.fragment.list.viewholder

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.ralrero.podcast.proto.ContentType
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.PodEpisodeBannerHolderBinding
import io.belvinor.android.podcast.app.singleton.cosmos.openUrl
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent
import io.belvinor.android.podcast.app.subscribeguide.BannerItem
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.remote.model.Banner
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.sdk.glide.load2

class BannerViewHolder(private val binding: PodEpisodeBannerHolderBinding) :
    RecyclerView.ViewHolder(binding.root),
    ItemBinder {

    /**
     * Anything that is not a BannerItem, or whose banner is null, is ignored, so the row keeps
     * whatever it last showed.
     */
    override fun bind(data: Any) {
        if (data !is BannerItem) return

        val bannerUnit = data.banner ?: return
        val banner = bannerUnit.raw

        val pic = banner.image?.largePicUrl
        binding.ivPic.load2<Drawable>(pic) {
            roundRectPlaceholder(binding.ivPic.context)
        }

        // The view event is reported only once per banner item
        if (!bannerUnit.collapsed) {
            // The flag is set before tracking and lives on the item rather than the holder, so
            // rebinding the same item after it scrolls back skips the report.
            bannerUnit.collapsed = true
            trackBannerView(banner)
        }

        // Taps arrive through the RxBinding click stream, and each one runs onBannerClicked.
        binding.ivPic.clicks()
            .doOnNext {
                onBannerClicked(banner)
            }
            .subscribe()
    }

    private fun onBannerClicked(banner: Banner) {
        // A banner without a URL opens nothing, but tracking still runs, so the tap is still
        // counted as a click.
        banner.url?.let {
            binding.ivPic.context.openUrl(it)
        }
        trackBannerClick(banner)
    }

    private fun trackBannerClick(banner: Banner) {
        trackEvent {
            updateContentInfo {
                type = ContentType.BANNER
                url = banner.url ?: ""
            }
            updatePageInfo {
                type = ContentType.PODCAST
                id = banner.targetId ?: ""
            }
            addPageNames(this, binding.getRootPageNames())
            addClickEvent("banner_click")
        }
    }

    private fun trackBannerView(banner: Banner) {
        trackEvent {
            updateContentInfo {
                type = ContentType.BANNER
                url = banner.url ?: ""
            }
            updatePageInfo {
                type = ContentType.PODCAST
                id = banner.targetId ?: ""
            }
            addPageNames(this, binding.getRootPageNames())
            addViewEvent("banner_view")
        }
    }
}
