package io.belvinor.android.podcast.app.main.personal.contract

/**
 * The personal tab's rows, and its refresh each time the tab shows.
 */
interface MineProfilePresenter {
    fun onRecordClick()
    fun onSettingsClick()
    fun onSettingsLongClick()
    fun onNoticesClick()
    fun onFeedbackClick()
    fun onResume()
}
