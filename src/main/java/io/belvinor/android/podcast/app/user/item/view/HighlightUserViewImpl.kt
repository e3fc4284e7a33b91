/*
 * Implements CardView over a ViewHolderUserListBinding and turns presenter calls into view
 * changes. These cover routing to a path, bio text, a circle-cropped avatar with a placeholder,
 * and a styled follow button. They also cover a sliced nickname and the page-name pair read from
 * the follow button for tracking.
 */
package io.belvinor.android.podcast.app.user.item.view

import android.graphics.Bitmap
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ViewHolderUserListBinding
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.user.item.contract.CardView
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillColor
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.ktx.content.getCompatColor
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter

class HighlightUserViewImpl constructor(
    private val binding: ViewHolderUserListBinding,
) : CardView {

    private val nicknameView = binding.nickname
    private val bioView = binding.bio
    private val avatarView = binding.avatar
    private val followView = binding.followButton

    override fun openUrl(path: String) {
        startRouter(binding.context, path)
    }

    override fun setBio(bio: String) {
        bioView.text = bio
    }

    override fun loadAvatar(url: String?) {
        avatarView.load2<Bitmap>(url) {
            circleCrop()
            // shown until the avatar is loaded
            placeholder(R.drawable.placeholder_avatar)
        }
    }

    override fun setFollowing(isFollowing: Boolean?) {
        // A null isFollowing is the presenter's signal for no follow button, and the styling block
        // runs only on a non-null result of visibleIf.
        followView.visibleIf { isFollowing != null }?.apply {
            // Smart-casts isFollowing to Boolean for the branches below.
            isFollowing!!
            // Text colour, label and rounded fill all switch on the same flag. For example, true
            // gives following_text_color, the following string and following_color.
            setTextColor(
                followView.context.getCompatColor(
                    if (isFollowing) {
                        R.color.following_text_color
                    } else {
                        R.color.unfollow_text_color
                    }
                )
            )
            setText(if (isFollowing) R.string.following else R.string.follow)
            roundRectFillColor(
                if (isFollowing) {
                    R.color.following_color
                } else {
                    R.color.unfollow_color
                }
            ).withDefaultCornerRadius().applyTo(this)
        }
    }

    override fun updateNickname(block: SliceBuilder.() -> Unit) {
        // The block receives a SliceBuilder, on which the presenter adds plain and coloured text
        // pieces in order.
        nicknameView.buildSlices(block)
    }

    override fun getPageName(): Pair<PageName, PageName> {
        // The pair comes from the follow button's view, and the presenter passes it on for both
        // follow requests and click tracking.
        return followView.getPageNamesOfView()
    }
}
