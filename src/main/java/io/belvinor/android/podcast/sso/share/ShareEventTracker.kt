/*
 * Contract for recording share events and exposing the event data as bytes.
 */
package io.belvinor.android.podcast.sso.share

/**
 * 处理分享卡片/分享图片的分享埋点
 */
interface ShareEventTracker {
    val shareEventBytes: ByteArray
    fun trackEvent(event: String)
}
