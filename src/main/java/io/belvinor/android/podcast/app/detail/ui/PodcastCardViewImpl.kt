/*
 * Renders a podcast card from a ViewHolderPodCollBinding. The cover URL and the chosen corner are
 * kept as fields, and the cover reloads whenever either changes. So setCoverUrl and setRoundCorner
 * may be called in any order, and the last load reflects both. Badge visibility, the accessibility
 * text and navigation are applied straight to the bound views.
 */
package io.belvinor.android.podcast.app.detail.ui

import android.graphics.Bitmap
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ViewHolderPodCollBinding
import io.belvinor.android.podcast.app.detail.contract.CornerPosition
import io.belvinor.android.podcast.app.detail.contract.PodcastCardView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.glide.placeholderColor
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as setLinkProvider
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.glide.transform.corners.CornerShape
import io.belvinor.android.sdk.ktx.dimen.getDimen
import router.startRouter

internal class PodcastCardViewImpl(private val binding: ViewHolderPodCollBinding) : PodcastCardView {

    private val coverView = binding.ivPic
    private val badgeView = binding.ivBadge

    private var coverUrl: String? = null

    /**
     * Null until setRoundCorner is called, so loads before then get no corner transform.
     */
    private var roundCorner: CornerPosition? = null

    /**
     * Computed from the binding on every access rather than stored.
     */
    override val pageName: Pair<PageName, PageName>
        get() = binding.getRootPageNames()

    // Rounds only the requested corner; without one a placeholder color is used
    private fun loadCover() {
        // coverUrl can still be null here, for example when setRoundCorner runs before
        // setCoverUrl; load2 receives it as is.
        coverView.load2<Bitmap>(coverUrl) {
            roundCorner?.run {
                transform(
                    RoundedCornersTransformation(
                        coverView.context.getDimen(R.dimen.utils_default_corner_radius),
                        when (this) {
                            CornerPosition.TOP_LEFT -> CornerShape().topLeft()
                            CornerPosition.TOP_RIGHT -> CornerShape().topRight()
                            CornerPosition.BTM_LEFT -> CornerShape().bottomLeft()
                            CornerPosition.BTM_RIGHT -> CornerShape().bottomRight()
                        }
                    )
                )
            } ?: placeholderColor()
        }
    }

    override fun openPath(path: String) {
        binding.getContext().startRouter(path)
    }

    override fun setBadgeVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden badge takes no layout space.
        badgeView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setCoverUrl(url: String?) {
        coverUrl = url
        loadCover()
    }

    override fun setRoundCorner(roundCorner: CornerPosition) {
        this.roundCorner = roundCorner
        loadCover()
    }

    override fun setLinkText(text: String?) {
        // The text is handed over as a lambda that captures it, not as a plain string.
        binding.root.setLinkProvider { text }
    }
}
