/*
 * Shows, for one bound episode, exactly one of three controls: a play/pause button with progress
 * and buffering indicators, a buy label, or a lock icon, chosen by the purchase state resolved in
 * bindEpisode. Player updates reach the view through the PlayerStatePresenter callback, which
 * stores the state and redraws via refreshPlayState and then refreshVisibility. Playback progress
 * comes from a listener on the shared episode player that exists only while the view is attached:
 * attachment changes flow through playerListener into subscribePlayer and unsubscribePlayer. Every
 * click handler returns early until bindEpisode has set an episode, and ctrlPlayerMode keeps the
 * presenter and the attach listener on the same mode.
 */
package io.belvinor.android.podcast.app.player.view

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.podcast.cosmos.R as CosmosR
import com.ralrero.podcast.proto.ContentType
import router.startRouter
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PlayOrBuyContentBinding
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeDetailView.PurchaseState
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeButtonStateResolver
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeDescriptionHelper
import io.belvinor.android.podcast.app.episode.ui.presenter.EpisodeVHAttacher
import io.belvinor.android.podcast.app.player.control.PlayButtonState
import io.belvinor.android.podcast.app.player.control.PlayButtonView
import io.belvinor.android.podcast.app.player.control.PlayerStatePresenter
import io.belvinor.android.podcast.app.player.control.PlayingEpisodeChecker
import io.belvinor.android.podcast.app.player.control.PositionMapper
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playback.state.PlayerMode
import io.belvinor.android.podcast.app.player.episode.control.togglePlaying
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.tracking.buildBuyClickEvent
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.cosmos.shownotesUrl
import io.belvinor.android.podcast.app.singleton.event.EventEditor
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.app.singleton.service.router.view.openEpisodePay
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.app.episodetrack.EpisodeTracker2
import io.belvinor.android.podcast.app.tracking.play.PlayTracker
import io.belvinor.android.podcast.app.tracking.play.params.PlayTrackParams
import io.belvinor.android.podcast.model.getEid
import io.belvinor.android.podcast.model.getPodcastPid
import io.belvinor.android.podcast.model.getPodcastDarkColor
import io.belvinor.android.podcast.model.isPayEpisode
import io.belvinor.android.podcast.model.isPayPodcast
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.showToast as toast
import io.belvinor.android.podcast.utils.view.applyTint
import io.belvinor.android.podcast.utils.view.attachedState
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.sdk.ktx.res.ColorUtils

/**
 * 播放 / 购买按钮
 */
class PlayOrBuyView : FrameLayout {

    var useEpisodeColor = false
    var showLockPlay = false
    private var showBuffering = false
    var showBuyForPayEpi = false
    var goShownotesOnClickBuy = false
    private var episode: EpisodeWrapper? = null
    private var trackInfoBlock: (EventEditor.() -> Unit)? = null
    private var cancelPlayCallback: (() -> Unit)? = null

    /**
     * Resolved in bindEpisode; while null, none of the three controls is visible, because
     * refreshVisibility compares it against each state.
     */
    private var buyState: PurchaseState? = null

    /**
     * Last state pushed by the presenter; null until the first renderState, and refreshPlayState
     * treats null as paused.
     */
    private var playerState: PlayButtonState? = null
    /**
     * The setter copies the mode into the presenter and the attach listener, so that progress and
     * button state are filtered for the same mode as the clicks.
     */
    var ctrlPlayerMode: PlayerMode = PlayerMode.NORMAL
        set(value) {
            field = value
            playerController.requestedMode = value
            playerListener.requestPlayerMode = value
        }
    var onPlayCallback: () -> Unit = {}

    @DrawableRes
    private var playIconRes: Int =
        CosmosR.drawable.ic_single_episode_play_default

    @DrawableRes
    private var playNoBgIconRes: Int =
        CosmosR.drawable.ic_single_episode_play_no_bg

    @DrawableRes
    private var pauseNoBgIconRes: Int =
        CosmosR.drawable.ic_single_episode_pause_no_bg

    /**
     * Starts as the default theme color; bindEpisode replaces it with the podcast's dark color
     * when useEpisodeColor is set.
     */
    private var themeColor: Int = ResourceUtils.getColor(CosmosR.color.c_default_theme_color)

    private val binding: PlayOrBuyContentBinding =
        PlayOrBuyContentBinding.inflate(context.inflater, this)

    /**
     * Created with the mode current at construction; later mode changes reach it only through the
     * ctrlPlayerMode setter.
     */
    private val playerListener = object : EpisodeVHAttacher(ctrlPlayerMode) {
        override fun onAttachChanged(attached: Boolean) {
            if (attached) {
                subscribePlayer()
            } else {
                unsubscribePlayer()
            }
        }
    }
    private val trackHelper = ViewPageTrackable(this)
    private val playerController: PlayerStatePresenter

    constructor(context: Context, attr: AttributeSet? = null, styleAttr: Int = 0) : super(
        context,
        attr,
        styleAttr
    ) {
        // Attributes are read before anything else, so the icon resources and flags used below
        // already hold their XML values.
        readAttributes(attr)
        if (!isInEditMode) {
            binding.layCtrl.ivPlayPause.scaleType = ImageView.ScaleType.FIT_CENTER
            bindControlClicks()
        } else {
            binding.layCtrl.root.visibility = View.VISIBLE
            binding.layCtrl.ivPlayPause.setImageResource(playIconRes)
        }
        // The presenter is created after the click bindings, and reset() runs at once so the view
        // starts from a known button state rather than waiting for a player event.
        playerController = PlayerStatePresenter(
            object : PlayButtonView {
                override fun renderState(playState: PlayButtonState) {
                    playerState = playState
                    refreshPlayState()
                }

            },
            ctrlPlayerMode
        ).also {
            it.reset()
        }
    }

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    private fun bindControlClicks() {
        binding.layCtrl.ivPlayPause.throttleClicks().doOnNext { handlePlayClick() }.subscribe()
        binding.tvBuy.throttleClicks().doOnNext { performBuy() }.subscribe()
        binding.ivLocked.throttleClicks().doOnNext {
            toast(CosmosR.string.please_buy_the_podcast_firstly)
        }.subscribe()
        // Attach and detach events drive the player subscription, so progress callbacks and
        // presenter binding exist only while the view is in a window.
        attachedState().doOnNext { playerListener.setViewAttached(it) }.subscribe()
    }

    private fun refreshPlayState() {
        val isBuffering = playerState == PlayButtonState.BUFFERING
        // A missing player state counts as paused, so a freshly bound view renders as not playing.
        val isPaused = playerState == PlayButtonState.PAUSE || playerState == null

        // The buffering animation shows only when the state is BUFFERING and the showBuffering
        // attribute is on.
        binding.layCtrl.ltBuffering.isGone = !(isBuffering && showBuffering)
        // The progress ring hides when buffering, when paused on an episode other than the one the
        // player holds, or whenever showBuffering is off. For example, PAUSE on the currently
        // playing episode with showBuffering on keeps it visible.
        binding.layCtrl.progressPlay.isGone =
            (isBuffering || (isPaused && !isCurrentEpisodePlaying)) || !showBuffering

        if (useEpisodeColor) {
            binding.layCtrl.progressPlay.setColor(themeColor)
            binding.layCtrl.ltBuffering.applyTint(themeColor)
        }

        // Visibility is refreshed after every state change, which also redraws the play/pause icon
        // in the NORMAL purchase state.
        refreshVisibility()
    }

    private fun tintLockIcon() {
        val bgColor = ColorUtils.withAlpha(themeColor, 0.1f)
        binding.ivLocked.run {
            setColorFilter(themeColor)
            // Reuses an existing ShapeDrawable background and otherwise creates an oval one;
            // either way the background is tinted with the theme color at 10% alpha, while the
            // icon itself takes the full theme color.
            background = (background as? ShapeDrawable)?.also {
                it.colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN)
            } ?: ShapeDrawable(OvalShape()).also {
                it.colorFilter = PorterDuffColorFilter(bgColor, PorterDuff.Mode.SRC_IN)
            }
        }
    }

    private fun refreshVisibility() {
        binding.layCtrl.root.isVisible = buyState == PurchaseState.NORMAL
        binding.tvBuy.isVisible = buyState == PurchaseState.BUY
        binding.ivLocked.isVisible = buyState == PurchaseState.LOCKED

        // Only NORMAL and LOCKED need extra drawing; BUY shows the label as laid out.
        when (buyState) {
            PurchaseState.NORMAL -> {
                refreshPlayPauseIcon()
            }
            PurchaseState.LOCKED -> {
                tintLockIcon()
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun refreshPlayPauseIcon() {
        val binding = binding.layCtrl

        // Only PAUSE shows the play icon; any other state, including null or BUFFERING, shows the
        // pause icon.
        val showPlay = playerState == PlayButtonState.PAUSE
        val isCurrentPlaying = isCurrentEpisodePlaying
        binding.ivPlayPause.apply {
            EpisodeDescriptionHelper.setPlayDescription(this, showPlay)
            setImageResource(
                if (showPlay) {
                    // The background-free play icon is used when this episode is the player's
                    // current one, and the full icon otherwise.
                    if (isCurrentPlaying) playNoBgIconRes else playIconRes
                } else {
                    pauseNoBgIconRes
                }
            )
            if (useEpisodeColor) {
                // The theme tint applies only to the full play icon of an episode that is not
                // current; other icons have their filter cleared.
                if (showPlay && !isCurrentPlaying) {
                    setColorFilter(themeColor)
                } else {
                    clearColorFilter()
                }
            }
        }
    }

    private fun subscribePlayer() {
        // The returned cancel function is kept so unsubscribePlayer can remove this exact listener
        // on detach.
        cancelPlayCallback = PlayerManager.episodePlayer.controller.addProgressListener(PositionMapper.wrapPosition(::onElapsed))
        playerController.bind()
    }

    private fun unsubscribePlayer() {
        // Invoking and then clearing the callback means a repeated detach does not cancel twice.
        cancelPlayCallback?.let {
            it.invoke()
            cancelPlayCallback = null
        }
        playerController.unbind()
    }

    /**
     * Builds the tracking parameters for a click-started play; the content id comes from the bound
     * episode field, not from the wrapper argument.
     */
    private fun createTrackBlock(wrapper: EpisodeWrapper): PlayTrackParams.() -> Unit = {
        epiWrapper = wrapper
        configPageInfo(trackHelper)
        isPlayBar = false
        startType = "click"
        track {
            addContentInfo(ContentType.EPISODE, episode?.getEid())
            trackInfoBlock?.invoke(this)
        }
    }

    private fun readAttributes(attr: AttributeSet?) {
        // The numeric indexes are positions in the PlayOrBuyView styleable array, and each default
        // matches the field's initial value. The array is recycled once all values are read.
        context.obtainStyledAttributes(attr, R.styleable.PlayOrBuyView).run {
            useEpisodeColor = getBoolean(7, false)
            showBuffering = getBoolean(6, true)
            playIconRes = getResourceId(
                2,
                CosmosR.drawable.ic_single_episode_play_default
            )
            playNoBgIconRes = getResourceId(
                3,
                CosmosR.drawable.ic_single_episode_play_no_bg
            )
            pauseNoBgIconRes = getResourceId(
                1,
                CosmosR.drawable.ic_single_episode_pause_no_bg
            )
            showLockPlay = getBoolean(5, false)
            showBuyForPayEpi = getBoolean(4, false)
            goShownotesOnClickBuy = getBoolean(0, false)
            recycle()
        }
    }

    private val isCurrentEpisodePlaying: Boolean
        get() = PlayerManager.episodePlayer.playingId() == episode?.getEid()

    private fun onElapsed(position: Long, duration: Long) {
        // Progress is applied only when the player's current mode is accepted by this view's mode,
        // so a view in one mode ignores playback in another.
        if (ctrlPlayerMode.accepts(PlayerManager.episodePlayer.currentMode())) {
            // The ratio is clamped to 0..1: position 30000 with duration 60000 gives 0.5, and a
            // position past the duration gives 1.
            val progress =
                (position.toDouble() / duration).toFloat().coerceIn(0F, 1F)
            binding.layCtrl.progressPlay.setProgress(progress)
        }
    }

    private fun handlePlayClick() {
        val epi = episode ?: return
        val trackBlock = createTrackBlock(epi)
        val player = PlayerManager.episodePlayer
        val isPlaying = player.isPlayingEpisode(epi, ctrlPlayerMode)
        // If this episode is already playing in this mode, a click toggles play/pause only when
        // PlayingEpisodeChecker.needsReload() is true, and otherwise does nothing. A different
        // episode starts from the beginning through playEpisode.
        if (isPlaying) {
            if (PlayingEpisodeChecker.needsReload()) {
                val play = player.controller.togglePlaying()
                PlayTracker.startTracking {
                    trackBlock()
                    playOrPause = play
                }
            }
        } else {
            playEpisode(epi, null)
        }
    }

    fun bindEpisode(episode: EpisodeWrapper) {
        this.episode = episode
        // The purchase state depends on the lock and buy flags, so those flags must be set before
        // bindEpisode for them to take effect.
        buyState = EpisodeButtonStateResolver.resolvePurchaseState(
            episode, showLockPlay, showBuyForPayEpi
        )
        themeColor = if (useEpisodeColor) episode.getPodcastDarkColor() else ResourceUtils.getColor(CosmosR.color.c_default_theme_color)
        playerListener.setEpisode(episode)
        // Visibility is redrawn before the play state so the lock icon and buy label update even
        // if the player state is unchanged.
        refreshVisibility()
        refreshPlayState()
    }

    fun setTrackInfoBlock(trackInfoBlock: EventEditor.() -> Unit) {
        this.trackInfoBlock = trackInfoBlock
    }

    fun performBuy() {
        val epi = episode ?: return

        // A paid episode either opens its show notes or opens the episode purchase page, depending
        // on goShownotesOnClickBuy. A paid podcast opens the podcast pay URL, and any other
        // episode does nothing.
        if (epi.isPayEpisode()) {
            if (goShownotesOnClickBuy) {
                // Navigation happens only when both the episode id and the generated URL are
                // non-null; the content click is tracked either way.
                epi.getEid()?.let { shownotesUrl(it)?.let { url -> context.startRouter(url) } }
                EpisodeTracker2.trackContentClick(epi, trackHelper, trackInfoBlock)
            } else {
                context.openEpisodePay(epi)
                EpisodeTracker2.trackBuy(epi, trackHelper) {
                    trackInfoBlock?.invoke(it)
                }
            }
        } else if (epi.isPayPodcast()) {
            epi.raw.podcast?.run {
                buildBuyClickEvent(this@PlayOrBuyView.getPageNamesOfView(), this) {
                    trackInfoBlock?.invoke(this)
                }
            }
            // The buy click event is built before the podcast pay URL is opened, and the pay page
            // opens only when the podcast id and URL exist.
            epi.getPodcastPid()?.let { payPodcastUrl(it)?.let { url -> context.startRouter(url) } }
        }
    }

    fun interceptPlayClick(shouldIntercept: () -> Boolean) {
        // shouldIntercept runs on each throttled click, and handlePlayClick runs only when it
        // returns false.
        binding.layCtrl.ivPlayPause.throttleClicks().doOnNext {
            if (!shouldIntercept()) handlePlayClick()
        }.subscribe()
    }

    override fun setClickable(clickable: Boolean) {
        super.setClickable(clickable)
        // The flag is copied to the three child controls because they take their own clicks
        // through throttleClicks, not through this frame.
        binding.layCtrl.ivPlayPause.isClickable = clickable
        binding.tvBuy.isClickable = clickable
        binding.ivLocked.isClickable = clickable
    }

    fun playEpisode(epi: EpisodeWrapper, position: Long?) {
        // The episode passed in is what plays; tracking and the playlist check below use the bound
        // episode field.
        PlayerManager.episodePlayer.play(epi) {
            autoPlay = true
            configTrack {
                episode?.let { wrapper -> createTrackBlock(wrapper).invoke(it) }
                it.playOrPause = true
            }
            playerMode = ctrlPlayerMode
            position?.let { initialPos = it }
        }
        // onPlayCallback runs right after play is requested, even if the player later fails to
        // start.
        onPlayCallback.invoke()
        val episode = episode
        // The selection manager is notified only in NORMAL mode, and only for a bound episode not
        // yet added to the playlist.
        if (ctrlPlayerMode == PlayerMode.NORMAL && episode != null && !episode.playlistAdded) {
            SelectionManager.notifyEpisode(episode)
        }
    }

    fun playIfNotPlaying() {
        val epi = episode ?: return
        val player = PlayerManager.episodePlayer
        // Both checks are needed: the episode must be the player's current one in this mode and
        // the controller must be actively playing; a paused current episode still goes through
        // handlePlayClick.
        val isPlaying = player.isPlayingEpisode(epi, ctrlPlayerMode) && player.controller.isPlaying()
        if (!isPlaying) {
            handlePlayClick()
        }
    }
}
