/*
 * Renders a follow-notice row through the UserCardView contract. The presenter sets the date, the
 * follow state and the profile. It reads page names both for the whole row and for the follow
 * button. Links open through the router with the avatar's context.
 */
package io.belvinor.android.podcast.app.user

import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ViewHolderNoticeFollowBinding
import io.belvinor.android.podcast.app.notice.contract.UserCardView
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter as openPath

class UserView(
    private val binding: ViewHolderNoticeFollowBinding
) : UserCardView {

    private val avatar = binding.ivAvatar
    private val titleView = binding.stvTitle
    private val bioView = binding.tvBio
    private val followView = binding.tvFollow
    private val publishTimeView = binding.tvPublishTime

    /**
     * Recomputed from the binding root on every read rather than cached.
     */
    override val pageNames: Pair<PageName, PageName> get() = binding.getRootPageNames()

    override fun openUrl(path: String) {
        openPath(avatar.context, path)
    }

    override fun setDate(time: String?) {
        publishTimeView.text = time
    }

    /**
     * Every call restyles the button completely, so a reused row switches correctly in either
     * direction. Following shows bright-cyan text on a light cyan fill; not following shows white
     * text on a solid cyan fill.
     */
    override fun setFollowing(followed: Boolean) {
        followView.apply {
            if (followed) {
                text = context.getString(R.string.following)
                setTextColor(ColorUtils.getColor(context, R.color.utils_bright_cyan))
                ShapeBackgrounds.roundRectFillAttr(
                    ColorUtils.getColor(context, R.color.utils_bright_cyan_ar10)
                ).withDefaultCornerRadius()
                    .apply(this)
            } else {
                text = context.getString(R.string.follow)
                setTextColor(ColorUtils.getColor(context, R.color.white))
                ShapeBackgrounds.roundRectFillAttr(
                    ColorUtils.getColor(context, R.color.utils_bright_cyan)
                ).withDefaultCornerRadius()
                    .apply(this)
            }
        }
    }

    override fun setProfile(
        avatarUrl: String?,
        bio: String?,
        slicesSetterBuilder: SliceBuilder.() -> Unit
    ) {
        // A zero border width gives a plain circular crop, and the placeholder shows while the
        // image loads.
        avatar.load(avatarUrl) {
            transform(CircleBorderTransformation(0))
            placeholder(R.drawable.placeholder_avatar)
        }
        bioView.text = bio
        // The title is rebuilt from the presenter's slice builder on each call.
        titleView.buildSlices(slicesSetterBuilder)
    }

    /**
     * Taken from the follow button itself, so it can differ from the row-level pageNames.
     */
    override val followPageNames: Pair<PageName, PageName>
        get() = followView.getPageNamesOfView()
}
