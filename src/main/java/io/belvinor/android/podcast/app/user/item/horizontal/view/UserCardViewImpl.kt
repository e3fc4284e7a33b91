/*
 * Implements the nickname view on top of a horizontal user binding. It resolves page names from
 * the binding and routes URLs through the nickname view's context. It loads the avatar as a
 * circle-cropped bitmap with an avatar placeholder and renders nickname slices into the nickname
 * text.
 */
package io.belvinor.android.podcast.app.user.item.horizontal.view

import android.graphics.Bitmap
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.HorizontalUserBinding
import io.belvinor.android.podcast.app.user.item.horizontal.contract.NicknameView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import router.startRouter

class UserCardViewImpl(
    private val binding: HorizontalUserBinding
) : NicknameView {

    private val ivAvatar = binding.avatarImage
    private val stvNickname = binding.nicknameText

    /**
     * Page names are read from the binding each call rather than cached.
     */
    override fun getPageName(): Pair<PageName, PageName> = binding.getRootPageNames()

    /**
     * Starts a route from the nickname view's context.
     */
    override fun openUrl(path: String) {
        stvNickname.context.startRouter(path)
    }

    override fun loadAvatar(path: String?) {
        ivAvatar.load2<Bitmap>(path) {
            circleCrop()
            placeholder(R.drawable.placeholder_avatar)
        }
    }

    override fun updateText(block: SliceBuilder.() -> Unit) {
        stvNickname.buildSlices(block)
    }
}
