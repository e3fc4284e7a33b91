package io.belvinor.android.podcast.app.main.home.contract

import io.reactivex.Observable

interface HomeView {
    fun showContent()
    fun setGuideHidden(hidden: Boolean)
    fun shownEvents(): Observable<Unit>
    fun selectTab(index: Int)
    fun setUnreadVisible(visible: Boolean)
    fun refreshTab(index: Int)
    fun showGuide()
}
