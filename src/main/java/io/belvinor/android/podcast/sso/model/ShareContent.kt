/*
 * Text and optional picture that WeiboShareFactory builds the Weibo message from.
 */
package io.belvinor.android.podcast.sso.model

interface ShareContent {
    val picUrl: String?
    val content: String
}
