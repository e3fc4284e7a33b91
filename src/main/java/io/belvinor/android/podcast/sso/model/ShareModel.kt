/*
 * Data every share channel reads; picUrl is null unless an implementation overrides it.
 */
package io.belvinor.android.podcast.sso.model

interface ShareModel {
    val title: String
    val description: String
    val link: String
    val thumbnailUrl: String?
    val picUrl: String?
        get() = null
    val weiboModel: ShareContent
}
