package io.belvinor.android.podcast.app.notice.pick

import androidx.annotation.DrawableRes
import io.belvinor.android.podcast.app.notice.contract.NoticeDetailView

/**
 * One kind of notice shown in a notice detail view: its title, story text and icon, and how it
 * fills the view.
 */
interface NoticeItem {

    val title: String

    val storyText: String?

    @get:DrawableRes
    val iconRes: Int

    fun bindView(view: NoticeDetailView)

    fun bindDefaultView(view: NoticeDetailView)
}
