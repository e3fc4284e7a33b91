package io.belvinor.android.podcast.app.mine.profile

import io.belvinor.android.podcast.app.debug.main.view.DebugActivity
import io.belvinor.android.podcast.app.main.personal.contract.MineProfilePresenter
import io.belvinor.android.podcast.app.personal.impl.PersonalDataSourceImpl
import io.belvinor.android.podcast.app.setting.index.view.SettingActivity
import io.belvinor.android.podcast.app.singleton.cosmos.feedbackUrl
import io.belvinor.android.podcast.remote.api.NoticeRepo
import io.reactivex.android.schedulers.AndroidSchedulers

internal class MineProfilePresenterImpl(
    private val view: MineProfileViewImpl
) : MineProfilePresenter {

    private val dataSource = PersonalDataSourceImpl()

    init {
        // Kept for the tab's life, which is the life of home.
        dataSource.observeUser { view.showUser(it) }
        dataSource.fetchWalletVisible { view.setWalletVisible(it) }
    }

    override fun onResume() {
        NoticeRepo.getUnreadCount()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ view.setUnreadCount(it) }, {})
    }

    override fun onRecordClick() {
        view.open("cosmos://page.cos/recordSelect")
    }

    override fun onSettingsClick() {
        view.open(SettingActivity::class.java)
    }

    override fun onSettingsLongClick() {
        view.open(DebugActivity::class.java)
    }

    override fun onNoticesClick() {
        view.open("cosmos://page.cos/myNotification")
    }

    override fun onFeedbackClick() {
        view.open(feedbackUrl(emptyMap()))
    }
}
