/*
 * Sets up the shownote screen: it prepares the views and web view, records a widget-open event,
 * and, when the intent has an "id", builds a ShownotePresenter over an EpisodeDetailView, connects
 * click, scroll and web-height listeners to it, and starts loading the episode. Without an id the
 * activity is finished and no presenter is created. The presenter field is shared state: bind
 * assigns it, and the listeners and the episode loader read it. recommendCardOffset is written
 * when the web content reports its height and read on every scroll. bindListeners runs before
 * start, so the listeners are already attached when loaded episode data reaches the presenter.
 */
package io.belvinor.android.podcast.app.shownote.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.view.View
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentAddInfoKt
import com.jakewharton.rxbinding3.view.clicks
import io.belvinor.android.podcast.app.binding.ActivityShownoteBinding
import io.belvinor.android.podcast.app.episode.contract.EpisodeActionView
import io.belvinor.android.podcast.app.episode.popup.ShownotePresenter
import io.belvinor.android.podcast.app.episode.presenter.EpisodeSubscribePresenter
import io.belvinor.android.podcast.app.episode.ui.StatePresenterFactory
import io.belvinor.android.podcast.app.playbar.PlayBarFactory
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.app.webview.presenter.createHybridBridge
import io.belvinor.android.podcast.remote.api.error.getHttpStatusCode
import io.belvinor.android.podcast.utils.format.UserAgentUtils
import io.belvinor.android.podcast.utils.font.BarlowTypeface.getBarlowMedium
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight
import io.belvinor.android.podcast.utils.hybrid.handler.HeightUpdateHandler
import io.belvinor.android.podcast.utils.hybridbridge.HybridRegistrar
import io.belvinor.android.podcast.utils.hybridbridge.WebViewHelper
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.background.applyDefaultCornerBackground
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.utils.view.stripe.StripeDrawable
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.podcast.widget.webview.ScrollListener
import io.belvinor.android.podcast.widget.webview.ScrollState
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.updateMargins
import io.belvinor.android.webview.hybrid.HybridBridge
import kotlin.math.abs
import com.jakewharton.rxbinding3.view.longClicks

class ShownoteBinder {

  private var presenter: EpisodeActionView? = null
  /**
   * Until the web content reports its height, no scroll offset can reach Int.MAX_VALUE, so
   * scrolling keeps passing false to setLiked.
   */
  private var recommendCardOffset: Int = Int.MAX_VALUE // init offset

  private fun setupViews(
    binding: ActivityShownoteBinding,
    hybridRegistrar: HybridRegistrar
  ) = with(binding) {
    // The activity is passed as both arguments; nothing is registered if the binding has no
    // activity.
    getActivity()?.run { EventBusHelper.registerWithContext(this, this) }

    // setup status bar height
    arrayOf(layWVContainer, layAppBarContainer).forEach {
      // Both containers get a top margin equal to the status bar height, so their content starts
      // below the status bar.
      it.updateMargins(top = getStatusBarHeight(getContext()))
    }

    // setup stripes background
    vBackground.background = StripeDrawable()

    // setup play bar
    PlayBarFactory().create(
      rlPlaylistHost = rootLayout,
      barContainer = layPlayBar,
      edgeOffsetDp = getContext().dpToPx(8).toFloat()
    )

    // setup font
    appBarLayout.layComment.tvCommentCount.typeface = getBarlowMedium(getContext())

    // setup webview
    WebViewHelper.create(
      webView = wvShownote,
      userAgent = UserAgentUtils.userAgent,
      loadingView = ltLoading,
      onLoadFinished = ShowContentAction(this),
      registerCustomHandlers = RegisterHybridFunction(hybridRegistrar)
    )

    // setup soft background
    arrayOf(appBarLayout.tvBuy, toolbar.tvTitleBuy).forEach {
      it.applyDefaultCornerBackground(R.color.c_soft_orange)
    }

    tvBuyEpisode.applyDefaultCornerBackground(R.color.c_soft_orange)

    // setup price font
    tvPrice.typeface = getBarlowMedium(getContext())
  }

  private fun Activity.trackWidgetOpen() {
    // Only the exact string "true" counts; if the extra is missing, getStringExtra returns null
    // and nothing is tracked.
    if (intent.getStringExtra("isFromWidget") == "true") {
      track(TrackWidgetOpenAction(this))
    }
  }

  // Places the related-episode card below the web content of the given height.
  private fun ActivityShownoteBinding.updateRecommendCardPosition(
    position: Int
  ) {
    appBarLayout.root.post {
      // The position is in dp and is compared against the web view's bottom in px. For example,
      // 1000 dp at density 2 is 2000 px; with a bottom of 1500, height is 500, the bottom margin
      // becomes -500, and a 300 px card gives an offset of 500 - 30 = 470. Because the block is
      // posted, it reads the view sizes later than the handler call.
      val height = getContext().dpToPx(position) - wvShownote.bottom
      layRelatedEpi.updateMargins(bottom = -height)
      recommendCardOffset = height - layRelatedEpi.height / 10
    }
  }

  @SuppressLint("CheckResult")
  private fun bindListeners(
    binding: ActivityShownoteBinding,
    presenter: EpisodeActionView,
    hybridRegistrar: HybridRegistrar
  ): Unit = with(binding) {

    wvShownote.setScrollViewCallbacks(
      ShownoteScrollCallbacks(presenter, binding, this@ShownoteBinder)
    )
    // Each height report moves the card, and also passes true to setLiked once the web view can no
    // longer scroll down.
    hybridRegistrar.putExtra(HeightUpdateHandler::class.java) { it: Int ->
      updateRecommendCardPosition(it)
      presenter.setLiked(!wvShownote.canScrollVertically(1))
    }

    arrayOf(appBarLayout.ivEpisode, toolbar.ivTitleEpisode)
      .forEach { it.clicks().subscribe { presenter.openPodcast() } }

    arrayOf(appBarLayout.ivBack, toolbar.ivTitleBack)
      .forEach { it.clicks().subscribe { presenter.finish() } }

    appBarLayout.tvPodcast.clicks().subscribe { presenter.openPodcast() }

    arrayOf(appBarLayout.ivShare, toolbar.ivShare)
      .forEach { it.clicks().subscribe { presenter.shareEpisode() } }

    appBarLayout.ivMore.clicks().subscribe { presenter.showMoreOptions() }

    appBarLayout.layComment.root.clicks().subscribe { presenter.openComments() }

    // A short click passes true to addToPlaylist; a long click plays haptic feedback and passes
    // false.
    appBarLayout.ivAddTop.run {
      this.clicks().subscribe { presenter.addToPlaylist(true) }
      this.longClicks().subscribe {
        this.performHaptic()
        presenter.addToPlaylist(false)
      }
    }

    // This uses throttleClicks, where most buttons here use plain clicks.
    appBarLayout.ltPick.throttleClicks().subscribe { presenter.pick() }

    arrayOf(appBarLayout.tvSubscribe, toolbar.tvTitleSubscribe).forEach {
      it.clicks().subscribe {
        // The haptic always plays on the app bar's subscribe view, even when the toolbar copy was
        // tapped, and only when toggleSubscribe returns true.
        if (presenter.toggleSubscribe()) appBarLayout.tvSubscribe.performHaptic()
      }
    }

    arrayOf(appBarLayout.tvBuy, toolbar.tvTitleBuy).forEach {
      // doOnNext followed by an empty subscribe calls openPodcastPay for each click.
      it.clicks().doOnNext { presenter.openPodcastPay() }.subscribe()
    }

    appBarLayout.ivLocked.clicks().doOnNext { presenter.showBuyPodcastFirst() }.subscribe()

    binding.tvBuyEpisode.throttleClicks().doOnNext { presenter.buyEpisode() }.subscribe()
  }

  fun bind(
    binding: ActivityShownoteBinding,
    intent: Intent
  ): EpisodeActionView? {
    // The binding must belong to an activity; otherwise !! throws before any setup.
    val activity = binding.getActivity()!!

    val hybridRegistrar = createHybridBridge(
      activity = activity,
      webView = binding.wvShownote
    )

    setupViews(binding, hybridRegistrar)

    // Runs after setupViews and before the id check, so widget opens are tracked even if the
    // screen then finishes.
    binding.getActivity()?.trackWidgetOpen()

    intent.getStringExtra("id")?.let { id ->
      val subscribePresenter = EpisodeSubscribePresenter().apply {
        // utm_source may be absent, so setEid can receive null.
        setEid(intent.getStringExtra("utm_source"))
      }
      val page = EpisodeDetailView(
        binding = binding,
        hybridRegister = hybridRegistrar
      )
      presenter = ShownotePresenter(
        view = page,
        model = subscribePresenter,
        eid = id,
        statePresenter = StatePresenterFactory().createStatePresenter(
          ivState = binding.appBarLayout.ivEpiState
        ),
      )
      // The field was assigned just above, so !! does not throw at this point.
      with(presenter!!) { bindListeners(binding, this, hybridRegistrar) }

      // This runs after bindListeners, so bindEpisode reaches a presenter whose listeners are
      // already attached.
      start(
        subscribePresenter = subscribePresenter,
        eid = id,
        binder = this,
        binding = binding,
        page = page,
      )
    } ?: run {
      binding.getActivity()?.finish()
    }

    // This is null when the intent had no "id".
    return presenter
  }

  private class ShowContentAction(
    private val binding: ActivityShownoteBinding
  ) : (String) -> Unit {
    /**
     * The note text is ignored; the call only shows the web view and the related card once loading
     * has finished.
     */
    override fun invoke(noteText: String) {
      binding.wvShownote.visibility = View.VISIBLE
      binding.layRelatedEpi.visibility = View.VISIBLE
    }
  }

  private class RegisterHybridFunction(
    private val registrar: HybridRegistrar
  ) : (HybridBridge) -> Unit {
    override fun invoke(it: HybridBridge) = registrar.registerHandlers(it)
  }

  private class TrackWidgetOpenAction(
    private val activity: Activity
  ) : (EventEditor) -> Unit {
    override fun invoke(it: EventEditor) {
      it.addPageNames(activity.getPageNames())
      // PlaylistTypeSetter sets the content type to "playlist" on the event.
      it.contentAddInfo(PlaylistTypeSetter)
      it.addViewEvent("open_from_widget")
    }

    object PlaylistTypeSetter : (ContentAddInfoKt.Dsl) -> Unit {
      override fun invoke(it: ContentAddInfoKt.Dsl) {
        it.type = "playlist"
      }
    }
  }

  private class ShownoteScrollCallbacks(
    private val presenter: EpisodeActionView,
    private val binding: ActivityShownoteBinding,
    private val binder: ShownoteBinder
  ) : ScrollListener {

    /**
     * Each call moves three views by the negated offset, for example 120 gives translationY -120.
     * The toolbar shows once the absolute offset reaches the episode image's measured height (for
     * example 96 px). setLiked gets true once the offset reaches recommendCardOffset.
     */
    override fun onOffsetChanged(offset: Int, dragging: Boolean, animated: Boolean) {
      // keep the background, app bar and related card in step with the web view scroll
      val offsetF = offset.toFloat()
      binding.vBackground.translationY = -offsetF
      binding.appBarLayout.root.translationY = -offsetF
      binding.layRelatedEpi.translationY = -offsetF

      presenter.setToolbarVisible(abs(offset) >= binding.appBarLayout.ivEpisode.measuredHeight)

      presenter.setLiked(offset >= binder.recommendCardOffset)
    }

    override fun onScrollStateChanged(scrollState: ScrollState) {}

    override fun onScrollEdgeReached() {}
  }

  companion object {
    /**
     * Loads the episode and passes each result to the presenter that is current at that moment. On
     * an HTTP 400 the activity finishes. For any other error, the connection-error view gets a
     * retry action that calls start again with a new subscription. The returned subscription is
     * not kept.
     */
    private fun start(
      subscribePresenter: EpisodeSubscribePresenter,
      eid: String,
      binder: ShownoteBinder,
      binding: ActivityShownoteBinding,
      page: EpisodeDetailView
    ) {
      subscribePresenter.loadEpisode(eid)
        .doOnNext { wrapper -> binder.presenter?.bindEpisode(wrapper) }
        .doOnError { throwable ->
          if (throwable.getHttpStatusCode() == 400) {
            binding.getActivity()?.finish()
          } else {
            page.showConnectionError(throwable) {
              start(subscribePresenter, eid, binder, binding, page)
            }
          }
        }
        .subscribe()
    }
  }
}
