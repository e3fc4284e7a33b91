/*
 * View contract for a push-setting row: cover, title, switch state.
 */
package io.belvinor.android.podcast.app.push.contract

interface PushView {
    fun setCoverUrl(url: String?)
    fun setTitle(title: String?)
    fun setPushChecked(check: Boolean)
}
