package io.belvinor.android.podcast.app.main.home.presenter

import android.content.Intent
import io.belvinor.android.podcast.app.main.home.contract.HomePresenter
import io.belvinor.android.podcast.app.main.home.contract.HomeView
import io.belvinor.android.podcast.app.main.home.state.LaunchState
import io.belvinor.android.podcast.remote.api.NoticeRepo
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Home tabs: selects the tab an intent asks for, shows the unread badge on the personal tab and,
 * after a sign-up, opens the interest guide.
 */
class UnreadBadgePresenter(private val view: HomeView) : HomePresenter {

    init {
        if (LaunchState.takeShowGuide()) {
            view.showContent()
        }
        loadUnread()
    }

    private fun loadUnread() {
        // Stops with the home view.
        NoticeRepo.getUnreadCount()
            .toObservable()
            .takeUntil(view.shownEvents())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.setUnreadVisible(it > 0) }, {})
    }

    override fun onPageSelected(position: Int) {
        view.selectTab(position)
        if (position == 2) {
            loadUnread()
        }
    }

    override fun onNewIntent(intent: Intent) {
        when (intent.getStringExtra("tab")) {
            "discover" -> view.selectTab(0)
            "inbox" -> view.selectTab(1)
        }
    }

    /**
     * Runs after an upgrade: shows what is new.
     */
    override fun onResume() {
        view.showGuide()
    }
}
