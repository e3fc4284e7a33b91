package io.belvinor.android.podcast.app.user.item.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface CardView {

    fun setNickname(nickname: String)

    fun loadImage(path: String)

    fun loadAvatar(path: String?)

    /**
     * centered is nullable, so implementations must decide what a missing value means.
     */
    fun setCentered(centered: Boolean?)

    fun updateNickname(block: SliceBuilder.() -> Unit)

    fun getPageName(): Pair<PageName, PageName>

}
