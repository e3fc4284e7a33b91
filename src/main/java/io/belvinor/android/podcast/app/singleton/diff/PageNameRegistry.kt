/*
 * Maps screen classes to tracking page names and hooks PageTracker so that page views are
 * reported. PageTracker receives the map as a lookup from an Activity or Fragment class to a
 * PageName value. The callback passed with it builds a screen-view event for each page view whose
 * info carries a specified page name, then leaves a breadcrumb with Looker.
 * TrackingInitializer.init calls registerPageTracking during startup, after DelegatingTracker is
 * configured.
 */
package io.belvinor.android.podcast.app.singleton.diff

import android.app.Application
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.looker.Looker
import io.belvinor.android.podcast.app.account.sms.index.view.SmsLoginActivity
import io.belvinor.android.podcast.app.account.wechat.view.WechatLoginActivity
import io.belvinor.android.podcast.app.browser.view.BrowserActivity
import io.belvinor.android.podcast.app.collection.view.MyCollectionActivity
import io.belvinor.android.podcast.app.daily.view.DailyRecommendActivity
import io.belvinor.android.podcast.app.helper.bgpercheck.view.BackgroundExePermissionCheckerActivity
import io.belvinor.android.podcast.app.home.guide.view.GuideActivity
import io.belvinor.android.podcast.app.home.main.view.MainActivity
import io.belvinor.android.podcast.app.listentime.view.ListenTimeActivity
import io.belvinor.android.podcast.app.listpage.podcast.view.PodcastListActivity
import io.belvinor.android.podcast.app.notice.system.view.SystemNoticeActivity
import io.belvinor.android.podcast.app.pay.purchased.view.PurchasedListActivity
import io.belvinor.android.podcast.app.pay.recommend.view.RecommendPayListActivity
import io.belvinor.android.podcast.app.pay.transaction.view.TransactionListActivity
import io.belvinor.android.podcast.app.pay.wallet.view.WalletActivity
import io.belvinor.android.podcast.app.pick.post.view.EpisodePickPostActivity
import io.belvinor.android.podcast.app.picture.view.PictureBrowserActivity
import io.belvinor.android.podcast.app.record.select.view.RecordSelectActivity
import io.belvinor.android.podcast.app.record.square.view.PilotSquareActivity
import io.belvinor.android.podcast.app.record.studio.formal.view.FormalStudioActivity
import io.belvinor.android.podcast.app.record.studio.pilot.view.PilotStudioActivity
import io.belvinor.android.podcast.app.recorder.index.view.AudioRecordActivity
import io.belvinor.android.podcast.app.search.index.view.activity.SearchActivity
import io.belvinor.android.podcast.app.setting.about.view.AboutActivity
import io.belvinor.android.podcast.app.setting.accountsetting.moresetting.view.MoreAccountSettingActivity
import io.belvinor.android.podcast.app.setting.accountsetting.view.AccountSettingActivity
import io.belvinor.android.podcast.app.setting.downloadsetting.view.DownloadSettingActivity
import io.belvinor.android.podcast.app.setting.importpodcast.index.view.ImportPodcastActivity
import io.belvinor.android.podcast.app.setting.index.view.SettingActivity
import io.belvinor.android.podcast.app.setting.play.view.PlaySettingActivity
import io.belvinor.android.podcast.app.setting.private_.PrivacySettingActivity
import io.belvinor.android.podcast.app.setting.profile.view.EditProfileActivity
import io.belvinor.android.podcast.app.setting.push.index.PushSettingsActivity
import io.belvinor.android.podcast.app.setting.push.podpush.view.PodPushSettingActivity
import io.belvinor.android.podcast.app.setting.teenmode.view.TeenModeSettingActivity
import io.belvinor.android.podcast.app.singleton.event.applyPageInfo
import io.belvinor.android.podcast.app.singleton.event.isSpecified
import io.belvinor.android.podcast.app.singleton.event.resolvePageName
import io.belvinor.android.podcast.app.singleton.event.setScreenViewEvent
import io.belvinor.android.podcast.app.singleton.event.toPageName
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.subscribe.view.activity.SubscribeActivity
import io.belvinor.android.podcast.app.subscribe.feed.DiscoverFragment
import io.belvinor.android.podcast.app.episodeinbox.EpisodeInboxFragment
import io.belvinor.android.podcast.app.mine.profile.PersonalFragment
import io.belvinor.android.podcast.utils.tracker.PageTracker
import io.belvinor.android.podcast.utils.tracker.resolveEntity

/** Activity/Fragment 到 PageName 的映射，以及埋点初始化。 */
internal object PageNameRegistry {

    /**
     * Keys are Class objects, so a plain Map lookup matches only the exact class; a subclass of a
     * listed screen finds no entry unless the lookup walks up the hierarchy. Values are typed Any
     * so PageName entries pass straight to PageTracker. The list mixes activities with tab
     * fragments. When a class is listed more than once, mapOf keeps the last pair, so a change
     * takes effect only in the later occurrence.
     */
    private val pageNameByActivity: Map<Class<*>, Any> =
        mapOf(
            WechatLoginActivity::class.java to PageName.ACCOUNT_LOGIN_WECHAT,
            SmsLoginActivity::class.java to PageName.ACCOUNT_LOGIN_SMS,
            SubscribeActivity::class.java to PageName.PODCAST_SUBSCRIBE,
            ImportPodcastActivity::class.java to PageName.PODCAST_IMPORT,
            SettingActivity::class.java to PageName.SETTINGS,
            EditProfileActivity::class.java to PageName.PROFILE_EDIT,
            DownloadSettingActivity::class.java to PageName.SETTING_DOWNLOAD,
            AboutActivity::class.java to PageName.ABOUT_US,
            PodcastListActivity::class.java to PageName.SUBSCRIPTION_LIST,
            MyCollectionActivity::class.java to PageName.COLLECTION_LIST,
            PodPushSettingActivity::class.java to PageName.SETTING_PUSH,
            AccountSettingActivity::class.java to PageName.SETTING_ACCOUNT,
            MoreAccountSettingActivity::class.java to PageName.SETTING_ACCOUNT_MORE,
            SystemNoticeActivity::class.java to PageName.NOTIFICATIONS_SYSTEM,
            WalletActivity::class.java to PageName.PAY_WALLET,
            TransactionListActivity::class.java to PageName.PAY_RECORD,
            PurchasedListActivity::class.java to PageName.PAY_ITEMS,
            RecommendPayListActivity::class.java to PageName.PAY_PODCAST_RECOMMEND,
            ListenTimeActivity::class.java to PageName.PODCAST_LISTEN_DATA,
            MainActivity::class.java to PageName.SPLASH,
            RecordSelectActivity::class.java to PageName.PILOT_SELECT_PODCAST,
            PilotStudioActivity::class.java to PageName.PILOT_STUDIO,
            AudioRecordActivity::class.java to PageName.PILOT_RECORDING,
            PilotSquareActivity::class.java to PageName.PILOT_DISCOVER_PAGE,
            GuideActivity::class.java to PageName.NEW_USER_GUIDE_INTEREST,
            EpisodePickPostActivity::class.java to PageName.CREATE_PICK,
            EditProfileActivity::class.java to PageName.PROFILE_EDIT,
            DailyRecommendActivity::class.java to PageName.EDITOR_PICK_HISTORY,
            SearchActivity::class.java to PageName.SEARCH_ALL,
            PictureBrowserActivity::class.java to PageName.IMAGE_PAGE,
            FormalStudioActivity::class.java to PageName.PODCASTER_MANAGEMENT,
            BrowserActivity::class.java to PageName.WEB,
            PushSettingsActivity::class.java to PageName.SETTING_PUSH_ALL,
            TeenModeSettingActivity::class.java to PageName.SETTING_TEEN_MODE,
            PrivacySettingActivity::class.java to PageName.SETTING_PRIVACY,
            PlaySettingActivity::class.java to PageName.SETTING_PLAY,
            BackgroundExePermissionCheckerActivity::class.java to
                PageName.SETTING_PLAY_FAIL_INTRODUCTION,
            DiscoverFragment::class.java to PageName.TAB_DISCOVER,
            EpisodeInboxFragment::class.java to PageName.EPISODE_INBOX,
            PersonalFragment::class.java to PageName.TAB_ME,
        )

    /**
     * Registers the map and a per-page-view callback with PageTracker. The callback returns
     * nothing useful; reporting happens only as a side effect.
     */
    fun registerPageTracking(app: Application) {
        // The callback gets a tracked entity. When its info is null, or the info's page name is
        // not specified, the takeIf/let chain stops and neither an event nor a breadcrumb is
        // produced. For example, a screen whose info holds an unspecified page name is silently
        // skipped.
        PageTracker.init(app, pageNameByActivity) { entity ->
            entity.info?.takeIf { isSpecified(it.pageName) }?.let { info ->
                val currentPageName = info.pageName.toPageName()
                // trackEvent is imported under the alias track; the block configures the single
                // event it sends.
                track {
                    // Copies the page fields from the entity's info into the event before
                    // eventInfo adds the source and current page.
                    applyPageInfo(info)
                    eventInfo {
                        // The source page is resolved from the entity through resolveEntity, not
                        // from info, so it can name a different page than the current one.
                        sourcePageName = entity.resolveEntity().resolvePageName()
                        // The explicit this is required because the local val has the same name.
                        // Without it the line would try to reassign the local val and would not
                        // compile.
                        this.currentPageName = currentPageName
                        // Tags the event as a screen view once both page names are set.
                        setScreenViewEvent()
                    }
                }
                // The breadcrumb text is the string form of the converted page name, added after
                // the event is built.
                Looker.addBreadcrumb("$currentPageName")
            }
        }
    }
}
