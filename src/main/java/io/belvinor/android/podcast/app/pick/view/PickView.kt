/*
 * Describes the screen operations the pick presenter calls: showing content, dialogs and titles,
 * reflecting input length, submit state and the emotion icon, and closing.
 */
package io.belvinor.android.podcast.app.pick.view

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.utils.view.dialog.AlertDialogConfig

interface PickView {
    fun yesOrNoDialog(message: Int, block: AlertDialogConfig.() -> Unit)

    fun showContent()

    fun clearEmotion()

    /**
     * Positive once the text exceeds the limit: the characters over it.
     */
    fun setRemainingCount(remaining: Int)

    fun setInputTextSize(textSize: Int)

    fun finish()

    /**
     * The pair is passed as page names to the tracking events for close and reset clicks.
     */
    fun getPageNames(): Pair<PageName, PageName>

    fun setSubmitEnabled(enable: Boolean)

    fun setThemeColor(color: Int?)

    fun setTitle(title: String?)

    fun setIconUrl(iconUrl: String?)

    fun showInvalidIntent()
}
