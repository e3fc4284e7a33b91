package io.belvinor.android.podcast.sso.share

import io.belvinor.android.podcast.sso.model.ShareModel
import io.belvinor.android.podcast.utils.text.urlEncode

/**
 * 即刻的分享的跳转链接构造工具
 */
class JikeLinkBuilder(private val model: ShareModel) {

    @Suppress("MemberVisibilityCanBePrivate")
    fun buildLink(): String {
        // The link is URL-encoded so that its own query characters stay inside the outer link
        // parameter.
        val link = model.link.urlEncode()
        return "jike://page.jk/post?link=$link"
    }
}
