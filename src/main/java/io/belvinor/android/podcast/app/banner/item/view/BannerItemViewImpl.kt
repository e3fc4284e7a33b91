/*
 * Implements item view operations on a SearchBannerBinding. Images load into ivEpicoll with
 * rounded corners and a placeholder, URLs go to the router through the binding's context, and page
 * names come from the binding's root page names.
 */
package io.belvinor.android.podcast.app.banner.item.view

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.banner.item.contract.BannerItemView
import io.belvinor.android.podcast.app.binding.SearchBannerBinding
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import router.startRouter as routeUrl

class BannerItemViewImpl(private val binding: SearchBannerBinding) : BannerItemView {

    override fun loadImage(path: String) {
        binding.ivEpicoll.load(path) {
            // The corner radius is read from a dimension resource on each load, so it follows the
            // current context's resources.
            val r = DimenUtils.getDimen(binding.context, R.dimen.utils_default_corner_radius)
            transform(RoundedCornersTransformation(r))
            placeholder(R.drawable.placeholder_corner_3)
        }
    }

    override fun openUrl(url: String) {
        binding.context.routeUrl(url)
    }

    override fun getPageNames(): Pair<PageName, PageName> {
        return binding.getRootPageNames()
    }
}
