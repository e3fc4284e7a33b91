/*
 * Drives an episode show-notes screen by mapping each call of the EpisodeDetailView contract onto
 * views of one ActivityShownoteBinding. Colour, subscribe and pick state are written into views as
 * calls arrive. The fields themeColor, isLoading and showSubscribe are shared by setIconColor,
 * setLoading, setSubscribed and the subscribe tint, so the later call sees what the earlier one
 * stored. The show-notes web page loads only through refreshShownote, which runs once
 * setEpisodeProgress has subscribed to title text changes. Before each load it hands layout
 * heights and the theme colour to the hybrid bridge, and it hosts related episodes in a fragment
 * created once on that path.
 */
package io.belvinor.android.podcast.app.shownote.view

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.style.LeadingMarginSpan
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ActivityShownoteBinding
import io.belvinor.android.podcast.app.widget.blur.fadeOutBlur
import io.belvinor.android.podcast.app.widget.blur.showBlurOnView
import io.belvinor.android.podcast.app.episode.contract.EpisodeDetailView as IsEpisodeDetailView
import io.belvinor.android.podcast.app.relatedepisode.RelatedEpisodeFragment
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.pick.post.view.startPickPost
import io.belvinor.android.podcast.app.pilot.square.guide.view.PilotGuideDialog
import io.belvinor.android.podcast.app.singleton.event.ContentTracker
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.service.router.view.openEpisodePay
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.http.h5Url
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.User
import io.belvinor.android.podcast.sso.shareEpisode
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.showToast
import io.belvinor.android.podcast.utils.diagnose.buildNetDiagnoseUrl
import io.belvinor.android.podcast.utils.text.formatCapped as capRepresentation
import io.belvinor.android.podcast.utils.hybrid.handler.HybridPayloadShowNoteParams
import io.belvinor.android.podcast.utils.hybrid.handler.ShowNoteHandler
import io.belvinor.android.podcast.utils.hybridbridge.HybridRegistrar
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.dimenToPx
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getFragment
import io.belvinor.android.podcast.utils.view.accessibility.setLazyContentDescription as clickOrLongClickDescribe
import io.belvinor.android.podcast.utils.view.activity.ActivityLifecycleEvent
import io.belvinor.android.podcast.utils.view.activity.lifecycleEvents
import io.belvinor.android.podcast.utils.view.animation.fadeIn
import io.belvinor.android.podcast.utils.view.animation.fadeOut
import io.belvinor.android.podcast.utils.view.applyTint
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder
import io.belvinor.android.podcast.utils.view.dialog.showChoiceDialog
import io.belvinor.android.podcast.utils.view.measureTextHeight
import io.belvinor.android.podcast.utils.view.measureWidth
import io.belvinor.android.podcast.utils.view.playIfNotAnimating
import io.belvinor.android.podcast.utils.view.playSegment
import io.belvinor.android.podcast.utils.view.setAlphaByState
import io.belvinor.android.podcast.utils.view.setEnabledWithAlpha
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.roundRectFillAttr
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.empty.createDiagnosePlaceholder
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.graphics.withAlpha as applyAlphaPct
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.dimenToPx as dimenResToPx
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.updateMargins as setMargin
import io.belvinor.android.sdk.ktx.view.visibleIf
import io.belvinor.android.widget.slicetext.SliceTextHelper
import io.belvinor.android.widget.slicetext.builder.SliceBuilder
import io.belvinor.android.widget.slicetext.builder.buildSlices
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import router.startRouter
import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.view.detaches
import com.jakewharton.rxbinding3.widget.textChanges

/**
 * Implements the episode detail contract over a single binding; hybridRegister receives the
 * show-notes payload just before each web page load.
 */
class EpisodeDetailView(
    private val binding: ActivityShownoteBinding,
    private val hybridRegister: HybridRegistrar
) : IsEpisodeDetailView {
    /**
     * Views are looked up once from the binding. Names with a toolbar prefix sit in the collapsed
     * toolbar and mirror an app-bar view, and most setters update both copies together.
     */
    private val toolbarLayout = binding.toolbar.root
    private val playOrBuyView = binding.appBarLayout.vPlay
    private val episodeImage = binding.appBarLayout.ivEpisode
    private val titleText = binding.appBarLayout.tvTitle
    private val podcastText = binding.appBarLayout.tvPodcast
    private val introText = binding.appBarLayout.tvIntroduction
    private val shownoteView = binding.wvShownote
    private val titleEpisodeImage = binding.toolbar.ivTitleEpisode
    private val toolbarPodcastTitle = binding.toolbar.tvPodcastTitle
    private val toolbarShareButton = binding.toolbar.ivShare
    private val shareButton = binding.appBarLayout.ivShare
    private val moreButton = binding.appBarLayout.ivMore
    private val subscribeText = binding.appBarLayout.tvSubscribe
    private val toolbarSubscribeText = binding.toolbar.tvTitleSubscribe
    private val commentLayout = binding.appBarLayout.layComment
    private val commentIcon = binding.appBarLayout.layComment.ivComment
    private val commentCountText = binding.appBarLayout.layComment.tvCommentCount
    private val addTopButton = binding.appBarLayout.ivAddTop
    private val backButton = binding.appBarLayout.ivBack
    private val toolbarBackButton = binding.toolbar.ivTitleBack
    private val pickAnimation = binding.appBarLayout.ltPick
    private val pilotText = binding.appBarLayout.tvPilot
    private val pilotLogo = binding.appBarLayout.ivPilotLogo

    /**
     * This stays the default until setIconColor supplies a colour. Anything that reads it
     * earlier gets the default.
     */
    private var themeColor = ColorUtils.resolveColor(binding.context, R.color.default_theme_color)
    /**
     * Written only by setSubscribed; while true, updateSubscribeVisibility hides both subscribe
     * texts.
     */
    private var isLoading = false
    /**
     * Written only by setLoading; while true it also hides both subscribe texts.
     */
    private var showSubscribe = false
    /**
     * Keeps showPilotGuide to at most one dialog per instance of this view.
     */
    private var podcastersShown = false
    /**
     * Subscription to title text changes made by setEpisodeProgress; disposePlayBar releases it
     * before every replacement.
     */
    private var playBarDisposable: Disposable? = null
    /**
     * Stays null until the first refreshShownote, so setCommentEnabled does nothing before then.
     */
    private var relatedEpiFragment: RelatedEpisodeFragment? = null

    /**
     * Emits Unit once the host activity reports DESTROY. Without an activity it falls back to an
     * Observable whose source never emits, so subscribers simply wait.
     */
    private val activityLifecycle: Observable<Unit> = binding.getActivity()
        ?.lifecycleEvents()
        ?.filter { it == ActivityLifecycleEvent.DESTROY }
        ?.map { }
        ?: Observable.create { }

    override val refreshSignal: Observable<Unit>
        get() = activityLifecycle

    /**
     * Each subscription registers fresh attach and detach listeners on the web view, emitting true
     * on attach and false on detach. No initial value is sent, and disposing the outer
     * subscription disposes both inner ones through setCancellable.
     */
    override val followStateSignal: Observable<Boolean> get() = Observable.create {
        val detachDisposable = shownoteView.detaches()
            .doOnNext { _ -> it.onNext(false) }
            .doOnError(it::onError)
            .subscribe()
        val attachDisposable = shownoteView.attaches()
            .doOnNext { _ -> it.onNext(true) }
            .doOnError(it::onError)
            .subscribe()
        it.setCancellable {
            detachDisposable.dispose()
            attachDisposable.dispose()
        }
    }

    /**
     * The episode is bound first so that layCtrl's visibility already reflects this episode when
     * it is copied to tvPlayWord.
     */
    override fun bindEpisode(wrapper: EpisodeWrapper, trackInfoBlock: EventEditor.() -> Unit) {
        playOrBuyView.bindEpisode(wrapper)
        // The word "Play" beside the play control shows with the control (not with Buy or the lock).
        binding.appBarLayout.root.findViewById<View>(R.id.tvPlayWord).isVisible =
            playOrBuyView.findViewById<View>(R.id.layCtrl).isVisible
        playOrBuyView.setTrackInfoBlock(trackInfoBlock)
    }

    override val pageInfoGetter: PageTrackable = ViewPageTrackable(binding.root)

    /**
     * show=true shows both follow texts and hides both subscribe texts. The boolean from
     * updateSubscribeVisibility is ignored here, so this path never re-tints the subscribe texts.
     */
    override fun setLoading(show: Boolean) {
        showSubscribe = show
        listOf(binding.appBarLayout.tvFollow, binding.toolbar.tvTitleFollow)
            .forEach { it.isVisible = show }
        updateSubscribeVisibility()
    }

    override fun showToast(textRes: Int) {
        binding.context.showToast(textRes)
    }

    /**
     * Tints every icon and text with the same colour, then stores it in themeColor. Later readers
     * of that field are the subscribe tint, the comment count, the pick post, the related-episode
     * fragment arguments and the show-notes colour string.
     */
    override fun setIconColor(iconColor: Int) {
        listOf(
            backButton, toolbarBackButton,
            shareButton, toolbarShareButton,
            moreButton, commentIcon, addTopButton
        ).forEach { it.setColorFilter(iconColor) }
        pickAnimation.applyTint(iconColor)
        podcastText.run {
            setTextColor(iconColor)
            TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(iconColor))
        }
        commentCountText.setTextColor(iconColor)
        themeColor = iconColor

        // isLoading is set by setSubscribed. While it is true the subscribe texts are hidden and
        // left untinted.
        if (!isLoading) tintSubscribeTexts()

        // The pilot badge is tinted only if it is visible at this moment. A badge shown later by
        // setPilotVisible keeps its earlier look until setIconColor runs again.
        pilotText.takeIf { it.isVisible }?.run {
            setTextColor(iconColor)
            withDefaultCornerRadius(roundRectFillAttr(iconColor.withAlpha(.12f)))
                .apply(this)
        }

        // The logo is tinted whatever its visibility, and its alpha is fixed at 0.12.
        pilotLogo.run {
            setColorFilter(iconColor)
            alpha = 0.12f
        }
    }

    @SuppressLint("CheckResult")
    override fun setCoverUrl(url: String?) {
        listOf(episodeImage, titleEpisodeImage)
            .forEach {
                it.load2(url) {
                    centerCrop()
                    transform(RoundedCornersTransformation(binding.context.dpToPx(3)))
                    placeholder(R.drawable.placeholder_corner_3)
                }
            }
    }

    override fun setPilotVisible(visible: Boolean) {
        pilotText.isVisible = visible
        pilotLogo.isVisible = visible
    }

    /**
     * Later calls are ignored even if they pass a different podcaster list.
     */
    override fun showPilotGuide(podcasters: List<User>) {
        if (podcastersShown.not()) {
            PilotGuideDialog().show(binding.context, userList = podcasters)
            podcastersShown = true
        }
    }

    /**
     * The same block is run once per text view, so it runs twice and must give the same slices
     * each time.
     */
    override fun setPodcastSlices(block: SliceBuilder.() -> Unit) {
        podcastText.buildSlices(block)
        toolbarPodcastTitle.buildSlices(block)
    }

    override fun setPicked(picked: Boolean) {
        // Picked plays to the end of the animation, unpicked to 0.6. This matches the segment
        // showPickAnimation plays.
        pickAnimation.playIfNotAnimating(if (picked) 1f else .6f)
        EpisodeDescriptionHelper.setLikeDescription(pickAnimation, picked)
    }

    /**
     * Pilot badge visibility is read at call time, so setPilotVisible must come first for the
     * indent to match the badge.
     */
    override fun setTitleSlices(block: SliceBuilder.() -> Unit) {
        val sliceBuilder = SliceBuilder(titleText)
        block(sliceBuilder)
        val text = with(SliceTextHelper) { sliceBuilder.getSlices().buildText() }
        if (pilotText.isVisible) {
            // Indent the first line so the title starts after the pilot badge
            text.setSpan(
                LeadingMarginSpan.Standard(
                    pilotText.measureWidth() + binding.context.dpToPx(4),
                    0
                ),
                0, text.length, 256
            )
        }
        titleText.text = text
    }

    override fun setTrialVisible(visible: Boolean) {
        binding.appBarLayout.tvTrial.isVisible = visible
    }

    /**
     * The icon and the lazily computed accessibility description switch together on the same added
     * flag.
     */
    override fun setPlaylistAdded(added: Boolean) {
        addTopButton.run {
            setImageResource(
                if (added) {
                    R.drawable.ic_single_episode_operation_in_playlist
                } else {
                    R.drawable.ic_single_episode_queue_next
                }
            )
            clickOrLongClickDescribe {
                ResourceUtils.getString(
                    if (added) {
                        R.string.already_added_in_playlist
                    } else {
                        R.string.add_to_playlist
                    }
                )
            }
        }
    }

    /**
     * Forwards the flag to the related-episode fragment's setLoading; this is a no-op when that
     * fragment has not been created.
     */
    override fun setCommentEnabled(enabled: Boolean) {
        relatedEpiFragment?.setLoading(enabled)
    }

    override fun hidePickAnimation() {
        pickAnimation.isInvisible = true
    }

    override fun setCollapsed(collapsed: Boolean) {
        // The add-to-top button takes the enabled-state alpha while expanded and the other alpha
        // while collapsed.
        addTopButton.setAlphaByState(!collapsed)
    }

    override fun shareEpisode(episodeWrapper: EpisodeWrapper) {
        // Nothing happens when the binding has no fragment. The tracker is built from the root
        // page names plus this view's page info.
        binding.getFragment()?.shareEpisode(
            episodeWrapper,
            ContentTracker(binding.getRootPageNames())
                .withEpisode(episodeWrapper, pageInfoGetter)
        )
    }

    /**
     * The price text is written only when visibleIf yields the layout.
     */
    override fun showBuyBar(visible: Boolean, price: String) {
        binding.layBuyEpi.visibleIf { visible }
            ?.apply { binding.tvPrice.text = price }

        // The play bar is raised by 8dp only while the buy bar shows, and sits flat otherwise.
        binding.layPlayBar.elevation = if (visible) {
            binding.context.dpToPx(8).toFloat()
        } else {
            0f
        }

        // The web view's bottom margin switches between the buy-bar height and the plain play-bar
        // height.
        shownoteView.setMargin(
            bottom = binding.context.dimenResToPx(
                if (visible) {
                    R.dimen.shownotes_play_bar_buy_epi_height
                } else {
                    R.dimen.play_bar_height
                }
            )
        )
    }

    /**
     * subscribed=true hides both subscribe texts. When they end up visible (neither flag set),
     * they are re-tinted with the current themeColor; when hidden, tinting is skipped.
     */
    override fun setSubscribed(subscribed: Boolean) {
        isLoading = subscribed
        if (updateSubscribeVisibility()) tintSubscribeTexts()
    }

    override fun finish() {
        binding.getActivity()?.finish()
    }

    override fun setToolbarVisible(visible: Boolean) {
        if (visible) {
            toolbarLayout.fadeIn()
        } else {
            toolbarLayout.fadeOut()
        }
    }

    override fun updateActionButtons(
        commentEnable: Boolean,
        shareVisible: Boolean,
        pickEnabled: Boolean
    ) {
        commentLayout.root.isClickable = commentEnable
        // The count uses themeColor when comments are enabled, and themeColor with
        // applyAlphaPct(0x33) when disabled.
        commentCountText.setTextColor(
            themeColor.takeIf { commentEnable } ?: themeColor.applyAlphaPct(0x33)
        )
        commentIcon.setEnabledWithAlpha(commentEnable)
        shareButton.isVisible = shareVisible
        toolbarShareButton.isVisible = shareVisible
        pickAnimation.setAlphaByState(pickEnabled)
    }

    override fun openEpisodePay(epiWrapper: EpisodeWrapper) {
        binding.context.openEpisodePay(epiWrapper)
    }

    /**
     * The description updates at once, while the animation starts 400ms later from its current
     * progress to the end. After showPickAnimation that means playing from 0.6 to 1.
     */
    override fun animatePicked() {
        EpisodeDescriptionHelper.setLikeDescription(pickAnimation, true)
        pickAnimation.postDelayed({ pickAnimation.playSegment(pickAnimation.progress, 1f) }, 400L)
    }

    /**
     * Any earlier subscription is dropped first. textChanges emits the current text on subscribe,
     * so a title that is already set triggers a refresh at once, and every later non-blank title
     * triggers another.
     */
    override fun setEpisodeProgress(episode: Episode?, progress: Int) {
        disposePlayBar()

        playBarDisposable = titleText.textChanges()
            .filter { it.isNotBlank() }
            .doOnNext {
                // Posted, so refreshShownote runs after the current text change has been handled
                // rather than inside it.
                titleText.post {
                    refreshShownote(episode)
                }
            }
            .subscribe()
    }

    override fun openUrl(url: String) {
        binding.context.startRouter(url)
    }

    override fun setCommentCount(count: Int) {
        // A count of 0 or below clears the text and uses the full icon. For example, 0 gives null
        // text, while 5 gives the capped representation of 5.
        val hasComment = count > 0
        commentCountText.text = count.takeIf { hasComment }?.capRepresentation()
        commentIcon.setImageResource(
            if (hasComment) {
                R.drawable.ic_single_episode_comment
            } else {
                R.drawable.ic_single_episode_comment_full
            }
        )
    }

    override fun showPickAnimation() {
        pickAnimation.isVisible = true
        // The view is made visible first, because hidePickAnimation hides it.
        pickAnimation.playSegment(0f, .6f)
    }

    override fun showChoiceDialog(block: ChoiceListBuilder.() -> Unit) {
        binding.context.showChoiceDialog(block = block)
    }

    override fun setIntroText(text: String?) {
        introText.text = text
    }

    override fun startPickPost(eid: String, title: String?) {
        // The current themeColor goes to the pick post screen. The blur is posted, so it is drawn
        // after that call returns, and fadeOutBlur later removes it.
        binding.context.startPickPost(eid, title, themeColor)
        binding.root.post { binding.root.showBlurOnView() }
    }

    /**
     * The placeholder is added only when the error layout is empty, so repeat calls reuse the
     * first one.
     */
    fun showConnectionError(throwable: Throwable, retryAction: () -> Unit) {
        binding.layError.apply {
            if (childCount == 0) {
                addView(
                    context.createDiagnosePlaceholder(
                        R.drawable.illustration_status_no_connection,
                        R.string.utils_rv_connection_fails,
                        R.string.utils_retry,
                        true,
                        context.dpToPx(150)
                    ).root
                )
            }
            findViewById<View>(R.id.tvBtn)
                ?.throttleClicks()
                ?.doOnNext {
                    // The error layout hides before retryAction runs, so a retry that fails again
                    // can show it anew.
                    isVisible = false
                    retryAction()
                }
                ?.subscribe()
            findViewById<View>(R.id.tvDiagnose)
                ?.throttleClicks()
                ?.doOnNext {
                    // The diagnose URL is built from the throwable's string form.
                    context.startRouter(buildNetDiagnoseUrl(throwable.toString()))
                }
                ?.subscribe()
            isVisible = true
        }
    }

    override fun fadeOutBlur() {
        binding.root.fadeOutBlur()
    }

    /**
     * Both subscribe texts show only when isLoading and showSubscribe are both false. The result
     * lets setSubscribed tint only visible texts.
     */
    private fun updateSubscribeVisibility(): Boolean {
        val visible = isLoading.not() && showSubscribe.not()
        subscribeText.isVisible = visible
        toolbarSubscribeText.isVisible = visible
        return visible
    }

    private fun refreshShownote(episode: Episode?) {
        // The fragment is created once. Its eid and theme colour are captured at creation, so
        // later changes do not reach it.
        if (relatedEpiFragment == null) {
            RelatedEpisodeFragment()
                .also {
                    it.arguments = Bundle().apply {
                        putString("eid", episode?.eid)
                        putInt("theme_color", themeColor)
                    }
                    relatedEpiFragment = it
                    binding.getFragment()?.run {
                        supportFragmentManager.beginTransaction().replace(R.id.layRelatedEpi, it).commit()
                    }
                }
        }

        binding.getActivity()?.run {
            // Header height is the three measured text heights plus 195dp. For example, 60 + 40 +
            // 80 px plus 390px at density 2 gives 570.
            val headHeight = titleText.measureTextHeight() +
                podcastText.measureTextHeight() +
                introText.measureTextHeight() +
                dpToPx(195)

            val playBarHeight = binding.dimenToPx(188)

            val eid = episode?.eid

            // Reload the show notes page only when its layout inputs or the episode changed
            if (lastHeaderHeight != headHeight ||
                lastPlayBarHeight != playBarHeight ||
                lastEid != eid
            ) {
                lastHeaderHeight = headHeight
                lastPlayBarHeight = playBarHeight
                lastEid = eid

                // Drop the alpha channel from the ARGB hex string
                val colorHex = "#" + Integer.toHexString(themeColor).substring(2..7)

                // The payload is put into the registrar before loadUrl, in the same pass that
                // records the new inputs.
                hybridRegister.putExtra(
                    ShowNoteHandler::class.java,
                    HybridPayloadShowNoteParams(
                        headHeight,
                        playBarHeight,
                        episode?.shownotes,
                        episode?.eid,
                        colorHex
                    )
                )
                shownoteView.loadUrl(h5Url("/hybrid-show-notes"))
            }
        }
    }

    /**
     * The field is cleared as well, so the next setEpisodeProgress starts from null.
     */
    private fun disposePlayBar() {
        playBarDisposable?.run {
            if (!isDisposed) {
                dispose()
            }
            playBarDisposable = null
        }
    }

    /**
     * Both subscribe texts get a rounded fill in whatever themeColor holds at call time.
     */
    private fun tintSubscribeTexts() = listOf(subscribeText, toolbarSubscribeText)
        .forEach {
            withDefaultCornerRadius(roundRectFillAttr(themeColor)).apply(it)
        }

    /**
     * Inputs of the last page load. The -1 and null starting values differ from any real header
     * height, which always includes 195dp, so the first refresh always loads.
     */
    private var lastHeaderHeight = -1
    private var lastPlayBarHeight = -1
    private var lastEid: String? = null

    companion object
}
