package io.belvinor.android.podcast.app.singleton.cosmos

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.podcast.cosmos.R
import app.uri.intent.withNewTaskFlag
import app.uri.model.UriRequest
import app.uri.router.PathHandler
import app.uri.router.UriPrefixHandler
import router.startRouter
import io.belvinor.android.looker.Looker
import io.belvinor.android.permission.PermissionRequester
import io.belvinor.android.podcast.app.collection.view.MyCollectionActivity
import io.belvinor.android.podcast.app.comment.view.comment.CommentRepliesActivity
import io.belvinor.android.podcast.app.comment.view.episode.EpisodeCommentActivity
import io.belvinor.android.podcast.app.daily.view.DailyRecommendActivity
import io.belvinor.android.podcast.app.debug.diagnose.NetInfoDiagnoseActivity
import io.belvinor.android.podcast.app.billboard.view.BillboardActivity
import io.belvinor.android.podcast.app.browser.view.BrowserActivity
import io.belvinor.android.podcast.app.helper.bgpercheck.view.BackgroundExePermissionCheckerActivity
import io.belvinor.android.podcast.app.home.guide.view.GuideActivity
import io.belvinor.android.podcast.app.home.index.view.HomeActivity
import io.belvinor.android.podcast.app.listentime.view.ListenTimeActivity
import io.belvinor.android.podcast.app.listpage.podcast.view.PodcastListActivity
import io.belvinor.android.podcast.app.listpage.user.view.UserListActivity
import io.belvinor.android.podcast.app.notice.system.view.SystemNoticeActivity
import io.belvinor.android.podcast.app.notice.view.NoticeActivity
import io.belvinor.android.podcast.app.pay.purchased.view.PurchasedListActivity
import io.belvinor.android.podcast.app.pay.recommend.view.RecommendPayListActivity
import io.belvinor.android.podcast.app.pay.transaction.view.TransactionListActivity
import io.belvinor.android.podcast.app.pay.wallet.view.WalletActivity
import io.belvinor.android.podcast.app.personal.view.PersonalActivity
import io.belvinor.android.podcast.app.pick.detail.view.EpisodePickDetailActivity
import io.belvinor.android.podcast.app.pick.list.view.EpisodePickListActivity
import io.belvinor.android.podcast.app.pick.post.view.EpisodePickPostActivity
import io.belvinor.android.podcast.app.playerpage.view.PlayerActivity
import io.belvinor.android.podcast.app.podcast.pay.view.PayPodActivity
import io.belvinor.android.podcast.app.podcast.view.PodcastActivity
import io.belvinor.android.podcast.app.qrcode.result.view.QrcodeResultActivity
import io.belvinor.android.podcast.app.qrcode.scan.view.ScanActivity
import io.belvinor.android.podcast.app.record.select.view.RecordSelectActivity
import io.belvinor.android.podcast.app.record.square.view.PilotSquareActivity
import io.belvinor.android.podcast.app.record.studio.formal.view.FormalStudioLauncher
import io.belvinor.android.podcast.app.record.studio.pilot.view.PilotStudioLauncher
import io.belvinor.android.podcast.app.recorder.index.view.AudioRecordActivity
import io.belvinor.android.podcast.app.recorder.index.view.RecorderPermissionHelper
import io.belvinor.android.podcast.app.search.index.view.activity.SearchActivity
import io.belvinor.android.podcast.app.setting.accountsetting.view.AccountSettingActivity
import io.belvinor.android.podcast.app.setting.history.view.ListeningHistoryActivity
import io.belvinor.android.podcast.app.setting.importpodcast.index.view.ImportPodcastActivity
import io.belvinor.android.podcast.app.setting.play.view.PlaySettingActivity
import io.belvinor.android.podcast.app.setting.private_.PrivacySettingActivity
import io.belvinor.android.podcast.app.setting.profile.view.EditProfileActivity
import io.belvinor.android.podcast.app.setting.push.index.PushSettingsActivity
import io.belvinor.android.podcast.app.setting.push.podpush.view.PodPushSettingActivity
import io.belvinor.android.podcast.app.setting.teenmode.view.startTeenModeSetting
import io.belvinor.android.podcast.app.shownote.view.ShownoteActivity
import io.belvinor.android.podcast.app.singleton.service.router.view.DialogContainerActivity
import io.belvinor.android.podcast.app.subscribe.view.activity.SubscribeActivity
import io.belvinor.android.podcast.app.teenmode.TeenModeManager
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.model.hasPilot
import io.belvinor.android.podcast.remote.api.PodcastApi2
import io.belvinor.android.podcast.remote.api.PodcasterApi
import io.belvinor.android.podcast.remote.http.ApiHosts
import io.belvinor.android.podcast.remote.gson.toJsonString
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.tracking.tracker
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivity
import io.reactivex.Single

class CosmosRouter : UriPrefixHandler(Uri.parse("cosmos://page.cos")) {

  /**
   * Each addPath pairs a path with an object that configures the PathHandler for it; a path can
   * hold a slash, as the two collection routes do. Several paths share one activity and differ
   * only by extras: discover, inbox and playlist all open HomeActivity, and web and webView both
   * open BrowserActivity.
   */
  init {
    addPath("search", SearchRoute)
    addPath("user", PersonalRoute)
    addPath("shownotes", ShownotesRoute)
    addPath("podcast", PodcastRoute)
    addPath("comments", CommentsRoute)
    addPath("web", WebRoute)
    addPath("discover", DiscoverRoute)
    addPath("inbox", InboxRoute)
    addPath("player", PlayerRoute)
    addPath("subscriptions", SubscriptionsRoute)
    addPath("comment", CommentRoute)
    addPath("profileEdit", ProfileEditRoute)
    addPath("importList", ImportListRoute)
    addPath("followerList", FollowerListRoute)
    addPath("followingList", FollowingListRoute)
    addPath("subscriptionList", SubscriptionListRoute)
    addPath("pickList", PickListRoute)
    addPath("pickCreate", PickCreateRoute)
    addPath("myNotification", MyNotificationRoute)
    addPath("listenHistory", ListenHistoryRoute)
    addPath("myCollection", MyCollectionRoute)
    addPath("wallet", WalletRoute)
    addPath("purchasedList", PurchasedListRoute)
    addPath("transactionList", TransactionListRoute)
    addPath("redeemCode", RedeemCodeRoute)
    addPath("accountSettings", AccountSettingsRoute)
    addPath("pushSettings", PushSettingsRoute)
    addPath("systemNotification", SystemNotificationRoute)
    addPath("collection/podcast", CollectionPodcastRoute)
    addPath("collection/episode", CollectionEpisodeRoute)
    addPath("playlist", PlaylistRoute)
    addPath("mileage", MileageRoute)
    addPath("payPodcast", PayPodcastRoute)
    addPath("scanQrcode", ScanQrcodeRoute)
    addPath("qrcodeResult", QrcodeResultRoute)
    addPath("backgroundPlayHelper", BackgroundPlayHelperRoute)
    addPath("guide", GuideRoute)
    addPath("payPodcastRecommendation", PayPodcastRecommendationRoute)
    addPath("webView", WebViewRoute)
    addPath("playSettings", PlaySettingsRoute)
    addPath("topList", TopListRoute)
    addPath("recordSelect", RecordSelectRoute)
    addPath("creatorStudio", CreatorStudioRoute)
    addPath("apron", ApronRoute)
    addPath("recorder", RecorderRoute)
    addPath("podcasterSystemNotification", PodcasterSystemNotificationRoute)
    addPath("allPushSettings", AllPushSettingsRoute)
    addPath("pick", PickRoute)
    addPath("editorpick", EditorPickRoute)
    addPath("privacySettings", PrivacySettingsRoute)
    addPath("announcement", AnnouncementRoute)
    addPath("netInfoDiagnose", NetInfoDiagnoseRoute)
  }

  /**
   * Returns true only when the prefix matches and the request is a safe route or teen mode is off.
   * The teen-mode check runs after the safe-route check, so safe routes open even in teen mode.
   */
  override fun matches(uriRequest: UriRequest): Boolean {
    val matches = super.matches(uriRequest)
    if (!matches) return false

    val path = uriRequest.uri.path
    val safeTrack = when {
      path == "/discover" ->
        true
      // A web link is safe only when its "url" field is a String containing ApiHosts.feedbackHost;
      // a missing field or a non-String value falls through to false.
      path == "/web" ->
        uriRequest.fields["url"]?.takeIf { it is String }?.let {
          (it as String).contains(ApiHosts.feedbackHost)
        } ?: false
      else -> false
    }
    // Safe routes return here, so they are neither tracked nor sent to the teen mode setting
    // screen.
    if (safeTrack) {
      return true
    }
    // In teen mode, every route except the safe ones opens the teen mode setting screen instead,
    // and this method then returns false.
    val isTeenMode = TeenModeManager.isTeenModeEnabled()

    if (isTeenMode) {
      uriRequest.context.startTeenModeSetting(true)
    }

    // The same flag controls tracking and the return value, so a tracked jump is always an
    // accepted one, and in teen mode nothing is tracked or opened.
    val track = !isTeenMode
    if (track) {
      val jumpUrl = uriRequest.uri.toString()
      tracker().track(jumpUrl)
      // The breadcrumb records the full jump URI, query included, under the "scheme" category.
      Looker.addBreadcrumbWith {
        category = "scheme"
        message = "jump url: $jumpUrl"
      }
    }

    return track
  }

  /**
   * Each route is an object that implements the function type by delegating to a lambda, so it can
   * be passed to addPath as a configurer. Search reuses an already-open SearchActivity by handing
   * it the intent; a new screen starts only when findActivity yields no SearchActivity.
   */
  internal object SearchRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.requirement { context, intent ->
      val activity = context.findActivity()
      (activity as? SearchActivity)?.handleIntent(intent) ?: run {
        // The new-task flag is set here because the context may not be an activity, as the null
        // case above shows.
        intent.withNewTaskFlag()
          .setClass(context, SearchActivity::class.java)
        context.startActivity(intent)
      }
    }
  }

  /**
   * Profile, show-notes, podcast and comment pages use optional login, so they can open without a
   * signed-in user.
   */
  internal object PersonalRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(PersonalActivity::class.java)
  }

  internal object ShownotesRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(ShownoteActivity::class.java)
  }

  internal object PodcastRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(PodcastActivity::class.java)
  }

  internal object CommentsRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(EpisodeCommentActivity::class.java)
  }

  /**
   * WebRoute and WebViewRoute have the same configuration; only the web path is treated as safe in
   * matches().
   */
  internal object WebRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(BrowserActivity::class.java)
  }

  internal object DiscoverRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(HomeActivity::class.java)
    /**
     * The "tab" extra tells HomeActivity which tab to show; InboxRoute differs only in its value.
     */
    path.addExtras("tab" to "discover")
  }

  internal object InboxRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(HomeActivity::class.java)
    path.addExtras("tab" to "inbox")
  }

  /**
   * No login call is made here, and the whole launch is delegated to openPlayer.
   */
  internal object PlayerRoute : (PathHandler) -> Unit by { path ->
    path.requirement(openPlayer)
  }

  internal object SubscriptionsRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(SubscribeActivity::class.java)
  }

  internal object CommentRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(CommentRepliesActivity::class.java)
  }

  internal object BackgroundPlayHelperRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(BackgroundExePermissionCheckerActivity::class.java)
  }

  internal object ProfileEditRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(EditProfileActivity::class.java)
  }

  internal object GuideRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(GuideActivity::class.java)
  }

  internal object ImportListRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(ImportPodcastActivity::class.java)
  }

  internal object PayPodcastRecommendationRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(RecommendPayListActivity::class.java)
  }

  internal object FollowerListRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(UserListActivity::class.java)
    /**
     * Follower and following lists share UserListActivity, and the "type" extra picks the list.
     */
    path.addExtras("type" to "follower")
  }

  internal object WebViewRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(BrowserActivity::class.java)
  }

  internal object FollowingListRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(UserListActivity::class.java)
    path.addExtras("type" to "following")
  }

  internal object SubscriptionListRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(PodcastListActivity::class.java)
  }

  internal object PlaySettingsRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(PlaySettingActivity::class.java)
  }

  internal object PickListRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(EpisodePickListActivity::class.java)
  }

  internal object TopListRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(BillboardActivity::class.java)
  }

  internal object PickCreateRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(EpisodePickPostActivity::class.java)
  }

  internal object RecordSelectRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(RecordSelectActivity::class.java)
  }

  internal object MyNotificationRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(NoticeActivity::class.java)
  }

  /**
   * Login is optional; openCreatorStudio fetches the podcast before deciding which studio to open.
   */
  internal object CreatorStudioRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.requirement(openCreatorStudio)
  }

  internal object ListenHistoryRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(ListeningHistoryActivity::class.java)
  }

  /**
   * Like PlayerRoute, this declares no login and leaves the launch to a companion lambda.
   */
  internal object ApronRoute : (PathHandler) -> Unit by { path ->
    path.requirement(openApron)
  }

  internal object MyCollectionRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(MyCollectionActivity::class.java)
  }

  internal object RecorderRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.requirement(openRecorder)
  }

  internal object WalletRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(WalletActivity::class.java)
  }

  /**
   * Login is required, but openPodcasterNotice ignores the incoming intent and always opens the
   * same tab.
   */
  internal object PodcasterSystemNotificationRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.requirement(openPodcasterNotice)
  }

  internal object PurchasedListRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(PurchasedListActivity::class.java)
  }

  internal object AllPushSettingsRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(PushSettingsActivity::class.java)
  }

  internal object TransactionListRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(TransactionListActivity::class.java)
  }

  internal object PickRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(EpisodePickDetailActivity::class.java)
  }

  internal object RedeemCodeRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(WalletActivity::class.java)
    /**
     * Redeem code reuses WalletActivity and sets this flag so that the voucher dialog shows on
     * arrival.
     */
    path.addExtras("wallet_need_show_voucher_dialog" to true)
  }

  internal object EditorPickRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(DailyRecommendActivity::class.java)
  }

  internal object AccountSettingsRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(AccountSettingActivity::class.java)
  }

  internal object PushSettingsRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(PodPushSettingActivity::class.java)
  }

  internal object PrivacySettingsRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(PrivacySettingActivity::class.java)
  }

  internal object SystemNotificationRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(SystemNoticeActivity::class.java)
  }

  internal object AnnouncementRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.requirement(openAnnouncement)
  }

  internal object CollectionPodcastRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(DialogContainerActivity::class.java)
    /**
     * Both collection routes open DialogContainerActivity; the "type" extra picks podcast or
     * episode collections.
     */
    path.addExtras("type" to "pod_collection")
  }

  internal object NetInfoDiagnoseRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(NetInfoDiagnoseActivity::class.java)
  }

  internal object CollectionEpisodeRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(DialogContainerActivity::class.java)
    path.addExtras("type" to "epi_collection")
  }

  internal object PlaylistRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(HomeActivity::class.java)
    /**
     * The playlist route passes "type", not the "tab" key used by DiscoverRoute and InboxRoute.
     */
    path.addExtras("type" to "playlist")
  }

  internal object MileageRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(ListenTimeActivity::class.java)
  }

  internal object PayPodcastRoute : (PathHandler) -> Unit by { path ->
    path.login().optional()
    path.setActivity(PayPodActivity::class.java)
  }

  internal object ScanQrcodeRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(ScanActivity::class.java)
  }

  internal object QrcodeResultRoute : (PathHandler) -> Unit by { path ->
    path.login().required()
    path.setActivity(QrcodeResultActivity::class.java)
  }

  companion object {

    /**
     * When an "id" extra is present, the seek URI is routed first and PlayerActivity is then
     * opened. When it is absent, the player page opens only if the episode player already holds an
     * episode; otherwise a toast is shown. For example, id "e1" with ts "90" routes a seek to 90,
     * then opens the player.
     */
    val openPlayer: (Context, Intent) -> Unit = { context, intent ->
      val id = intent.getStringExtra("id")
      if (!id.isNullOrEmpty()) {
        val ts = intent.getStringExtra("ts")
        // A missing ts, or a ts that is not a number, seeks to 0.
        val url = id.buildSeekEpisodeUri(ts?.toLongOrNull() ?: 0L)
        // This starts the seek through the router before the player page opens further down,
        // because needCheckPlayingEpisode is false whenever an id was given.
        context.startRouter(url)
      }

      val needCheckPlayingEpisode = id.isNullOrEmpty()
      if (needCheckPlayingEpisode && !PlayerManager.episodePlayer.hasEpisode()) {
        // This is reached only when no id was given and nothing is loaded, so opening the player
        // would show no episode.
        context.showToast(R.string.no_playing_episode)
      } else {
        context.startActivity(
          intent.setClass(context, PlayerActivity::class.java).withNewTaskFlag()
        )
      }
    }

    /**
     * Without an "id" extra nothing happens. Otherwise the podcast is fetched asynchronously, and
     * the studio opens only when the fetch succeeds.
     */
    val openCreatorStudio: (Context, Intent) -> Unit = { context, intent ->
      intent.getStringExtra("id")?.let { id ->
        PodcastApi2.getPodcast(id)
          .doOnSuccess { podcast -> openRecordStudio(context, id, podcast) }
          .subscribe()
      }
    }

    /**
     * The podcast's hasPilot value picks the pilot studio or the formal studio; both launchers
     * receive the same podcast id.
     */
    private fun openRecordStudio(context: Context, pid: String, podcast: Podcast) {
      if (podcast.hasPilot) {
        PilotStudioLauncher.start(context, pid)
      } else {
        FormalStudioLauncher.start(context, pid)
      }
    }

    /**
     * zip waits for both the podcast JSON and the pilot id before writing them into the intent as
     * extras and moving on to the permission check. Without an "id" extra nothing is fetched or
     * opened.
     */
    val openRecorder: (Context, Intent) -> Unit = { context, intent ->
      intent.getStringExtra("id")?.let { id ->
        Single.zip(
          // 如果传入了 pod_json，直接使用，不再请求 Podcast
          if (intent.hasExtra("pod_json")) {
            // The extra is passed through as it is, so whatever JSON the caller supplied reaches
            // the recorder unchanged.
            Single.just(intent.getStringExtra("pod_json"))
          } else {
            PodcastApi2.getPodcast(id)
              .map { pod -> pod.toJsonString() }
          },
          PodcasterApi.getPilotPodId(id)
        ) { podJson, pilotId ->
          intent.apply {
            putExtra("pod_json", podJson)
            // The pilot id is stored as JSON text, just as the podcast is, so the recorder
            // receives both extras in the same form.
            putExtra("pilot_id_json", pilotId.toJsonString())
          }
          context.openRecorderWithPermission(intent)
        }
          .subscribe()
      }
    }

    /**
     * The incoming intent is ignored; the notice screen always opens on tab index 1.
     */
    val openPodcasterNotice: (Context, Intent) -> Unit = { context, _ ->
      context.startActivity(
        Intent(context, NoticeActivity::class.java)
          .apply { putExtra("tabIndex", 1) }.withNewTaskFlag()
      )
    }

    /**
     * The "eids" extra is split on '+' into an array, so "a+b+c" becomes ["a","b","c"]; when it is
     * absent, a null array is stored.
     */
    val openApron: (Context, Intent) -> Unit = { context, intent ->
      context.startActivity(
        Intent(context, PilotSquareActivity::class.java)
          .apply {
            putExtra(
              "eids",
              intent.getStringExtra("eids")?.split('+')?.toTypedArray()
            )
          }.withNewTaskFlag()
      )
    }

    /**
     * The incoming extras are renamed for PodcastActivity: "pid" becomes its "id", and the
     * incoming "id" becomes "bulletin_id".
     */
    val openAnnouncement: (Context, Intent) -> Unit = { context, intent ->
      context.startActivity(
        Intent(context, PodcastActivity::class.java).apply {
          putExtra("id", intent.getStringExtra("pid"))
          putExtra("bulletin_id", intent.getStringExtra("id"))
        }.withNewTaskFlag()
      )
    }

    /**
     * When RECORD_AUDIO is already granted, the recorder starts at once. Otherwise the permission
     * is requested through a FragmentActivity found from this context, and the recorder starts
     * later from that callback, so granted stays false here. If the user chose never to be asked
     * again, a permission dialog is shown instead. Any other denial does nothing.
     */
    private fun Context.openRecorderWithPermission(intent: Intent) {
      val granted: Boolean
      if (PermissionRequester.isGranted(this, android.Manifest.permission.RECORD_AUDIO)) {
        granted = true
      } else {
        granted = false
        val fragmentActivity = findFragmentActivity()
        fragmentActivity?.let {
          PermissionRequester.create(it).run {
            requestPermission(android.Manifest.permission.RECORD_AUDIO)
              .doOnNext { permission ->
                if (permission.granted) {
                  startRecorderWithIntent(intent)
                } else if (permission.neverAsk) {
                  RecorderPermissionHelper.showPermissionDialog(this@openRecorderWithPermission)
                }
              }
              .subscribe()
          }
        }
        // With no FragmentActivity, no request can be made, so only a toast saying the recording
        // permission is missing is shown.
        if (fragmentActivity == null) {
          showToast("缺少录音权限")
        }
      }

      // This branch covers only a permission that was already granted; a grant obtained through
      // the request starts the recorder in startRecorderWithIntent instead.
      if (granted) {
        intent.withNewTaskFlag()
          .setClass(this, AudioRecordActivity::class.java)
        startActivity(intent)
      }
    }

    /**
     * Takes the same steps as the granted branch above, for use from the permission callback after
     * the user grants access.
     */
    private fun Context.startRecorderWithIntent(intent: Intent) {
      intent.withNewTaskFlag()
        .setClass(this, AudioRecordActivity::class.java)
      startActivity(intent)
    }
  }
}
