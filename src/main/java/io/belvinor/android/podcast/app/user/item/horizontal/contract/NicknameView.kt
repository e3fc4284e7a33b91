package io.belvinor.android.podcast.app.user.item.horizontal.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.widget.slicetext.builder.SliceBuilder

interface NicknameView {

    fun getPageName(): Pair<PageName, PageName>

    /**
     * UserCardPresenterImpl passes a user URL here to be opened.
     */
    fun openUrl(url: String)

    fun loadAvatar(path: String?)

    fun updateText(block: SliceBuilder.() -> Unit)

}
