package io.belvinor.android.podcast.sso.model

/**
 * The actions a share sheet hands each tapped target to.
 */
interface SharePresenter {
    fun shareImage()
    fun shareWechatSession()
    fun shareWechatTimeline()
    fun shareWeibo()
    fun shareJike()
    fun shareCopyLink()
    fun shareMore()
}
