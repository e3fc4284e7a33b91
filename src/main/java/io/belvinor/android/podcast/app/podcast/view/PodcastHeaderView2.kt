/*
 * Drives the podcast detail header. It controls a subscribe button whose width, colors and
 * push-toggle animation follow the subscribed and push flags. A pinned copy of that button in the
 * action bar appears once the list scrolls past a threshold, and a recommendations panel expands
 * or collapses while shifting the app bar offset. setPlayingState snaps views straight to a new
 * state, while setMenuVisible and showPushAnim animate toward one. pendingWidthState and
 * pendingSubscribeState record an animation or delayed step still in flight, so a later
 * setPlayingState for the same target does not cut it short. themeColor, set by showPage, feeds
 * the recoloring done in updateColors.
 */
package io.belvinor.android.podcast.app.podcast.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import app.podcast.cosmos.R
import com.google.android.material.appbar.AppBarLayout
import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.belvinor.android.podcast.app.binding.PodcastBinding
import io.belvinor.android.podcast.app.podlist.contract2.DetailView
import io.belvinor.android.podcast.app.podlist.contract2.HomePresenter
import io.belvinor.android.podcast.app.podlist.contract.ListSource
import io.belvinor.android.podcast.app.podlist.ui.PodcastListBinder
import io.belvinor.android.podcast.app.header.PodcastHeaderView
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailViews
import io.belvinor.android.podcast.app.singleton.cosmos.payPodcastUrl
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.app.pilot.square.guide.view.PilotGuideDialog
import io.belvinor.android.podcast.utils.rxbinding.activity
import io.belvinor.android.podcast.utils.rxbinding.clickEvents
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.accessibility.updateContentDescription
import io.belvinor.android.podcast.utils.view.accessibility.addDescriptionSuffix
import io.belvinor.android.podcast.utils.view.restartProgress
import io.belvinor.android.podcast.utils.view.playSegment
import io.belvinor.android.podcast.utils.view.shape.Shape
import io.belvinor.android.podcast.utils.view.shape.rounded
import io.belvinor.android.podcast.utils.view.shape.setRoundedBackground
import io.belvinor.android.podcast.utils.view.applyTint
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.content.color
import io.belvinor.android.sdk.ktx.dimen.dimenToPx
import io.belvinor.android.sdk.ktx.dimen.dp2px
import io.belvinor.android.sdk.ktx.dimen.sp
import io.belvinor.android.sdk.ktx.graphics.lighten
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.view.setScale
import io.belvinor.android.sdk.ktx.view.updateSize
import io.belvinor.android.sdk.ktx.view.visibleIf
import java.util.concurrent.TimeUnit

/**
 * Both the base header and this class read the same binding; the base receives it wrapped in
 * PodcastDetailViews.
 */
class PodcastHeaderView2(
    binding: PodcastBinding
) : PodcastHeaderView(PodcastDetailViews(binding)), DetailView {

  companion object {
    /**
     * Half of the push animation's progress range: the resting point for push on and the length of
     * each segment applyPushState plays.
     */
    private const val SLIDE_RADIO = 0.5F
    /**
     * Zero, used both as a start progress in applyPushState and as a fully transparent alpha in
     * setMenuVisible.
     */
    private const val DEF_ALPHA = 0F
  }

  private val binding = binding

  private val podcastImage = binding.layoutPodcastHeader.ivPodcast
  private val pinnedPodcastImage = binding.layoutPayPodcastActionBar.ivPodcastPined
  private val subscribeCountText = binding.layoutPodcastHeader.tvSubscribeCount
  private val subscribeTitleText = binding.layoutPodcastHeader.tvSubscribeTitle
  private val privateStateText = binding.layoutPodcastHeader.tvPrivateState
  private val subscribeLayout = binding.layoutPodcastHeader.subscribeLayout
  private val subscribeIcon = binding.layoutPodcastHeader.ivSubscribe
  private val subscribeText = binding.layoutPodcastHeader.tvSubscribe
  private val pinnedSubscribeText = binding.layoutPayPodcastActionBar.tvSubscribePined
  private val pushBackground = binding.layoutPodcastHeader.pushBackground
  private val pushAnimation = binding.layoutPodcastHeader.pushAnimation
  private val backIcon = binding.layoutPayPodcastActionBar.ivBack
  private val shareIcon = binding.layoutPayPodcastActionBar.ivShare
  private val moreIcon = binding.layoutPayPodcastActionBar.ivMore
  private val pilotText = binding.layoutPodcastHeader.tvPilot
  private val pilotLogo = binding.layoutPodcastHeader.ivPilotLogo
  private val recommendTipText = binding.layoutPodcastHeader.tvRecommendSubscribeTip
  private val recommendsContainer = binding.layoutPodcastRecommendPodcasts.recomContainer
  private val appBarLayout = binding.layAppBar

  /**
   * Starts at the default theme color; showPage replaces it and updateColors reads it, so any
   * recolor before showPage uses the default.
   */
  private var themeColor: Int = binding.context
      .color(R.color.default_theme_color)

  /**
   * Computed once on first use and cached; returned by getCollapseThreshold and folded into
   * bottomOffset.
   */
  private val contentTopOffset by lazy {
    binding.context.dp2px(22) + binding.context.sp(28)
  }
  /**
   * Tracks the last requested recommendations state, flipped as soon as the animation starts
   * rather than when it ends.
   */
  private var recommendsExpanded = false

  /**
   * Set by showCount; together with subscribed it decides whether the pinned subscribe text or the
   * more icon shows.
   */
  private var scrolledPastHeader = false

  /**
   * Mirrors the isPlaying argument of setPlayingState; updateColors and updateSubscribeVisibility
   * read it.
   */
  private var subscribed = false

  /**
   * Mirrors the push argument of setPlayingState; updateColors reads it to color the push toggle.
   */
  private var pushEnabled = false

  private var heightAnimator: Animator? = null
  /**
   * Target of a width animation started by setMenuVisible, or null when none is running;
   * setPlayingState skips its immediate width snap while this equals the new state.
   */
  private var pendingWidthState: Boolean? = null
  private var widthAnimator: Animator? = null

  /**
   * Last state given to applyPushState; setPlayingState compares against it to decide whether to
   * restart the push animation's progress.
   */
  private var pushState: Boolean? = null
  /**
   * Target of a delayed push step scheduled by showPushAnim, or null once it fires, is disposed or
   * none was scheduled; cleared through doFinally.
   */
  private var pendingSubscribeState: Boolean? = null
  private var subscribeTimer: Disposable? = null

  /**
   * Cancelling a running AnimatorSet fires its end listeners, so the set's onAnimationEnd clears
   * pendingWidthState here as well.
   */
  private fun cancelWidthAnimation() {
    widthAnimator?.let {
      it.cancel()
      widthAnimator = null
    }
  }

  /**
   * Disposing the timer also runs its doFinally, which clears pendingSubscribeState.
   */
  private fun cancelSubscribeTimer() {
    subscribeTimer?.run {
      if (!isDisposed) dispose()
      subscribeTimer = null
    }
  }
  /**
   * Assigned in init from the binding's click events; showEmpty hands out this same stream on
   * every call.
   */
  private val clickSubject: Observable<Unit>

  private val exposureTracker: PageTrackable

  init {
    // Initial cyan rounded background for both subscribe controls; updateColors later replaces the
    // button's and showPage the pinned text's.
    Shape.fromColorRes(R.color.bright_cyan).rounded().run {
      applyTo(subscribeLayout)
      applyTo(pinnedSubscribeText)
    }

    hideViews()

    // Both the scroll and subscribe flags are still false here, so the pinned text starts hidden
    // and the more icon shown.
    updateSubscribeVisibility()

    clickSubject = binding.clickEvents()
    exposureTracker = ViewPageTrackable(binding.root)
  }

  /**
   * Lazy because it reads getCollapseThreshold. For example, a threshold of 150 px plus 152 dp at
   * 456 px gives 606, so showCount treats positions below -606 as past the header.
   */
  private val bottomOffset by lazy {
    getCollapseThreshold() + binding.context.dp2px(152)
  }

  override fun updateSubscribeGuideState(show: Boolean, text: String?, color: Int?) {
    // Text and color are applied inside the safe-call block, so they are skipped whenever
    // visibleIf yields null. A null color leaves the previous styling; otherwise the text takes
    // the color, and a 12 percent alpha version of it fills a rounded background of radius 3.
    recommendTipText.visibleIf { show }
        ?.let {
          it.text = text
          color?.let { integer ->
            it.setTextColor(integer)
            it.setRoundedBackground(integer.withAlpha(0.12F), 3F)
          }
        }
  }

  override fun toggleRecommends(isExpand: Boolean, endCallback: () -> Unit) {
    // Repeated requests for the current state are ignored, and endCallback is not called for them.
    if (recommendsExpanded != isExpand) {
      recommendsExpanded = isExpand
      toggleRecommendsAnimation(isExpand, endCallback)
    }
  }

  override fun setPlayingState(isPlaying: Boolean, push: Boolean, subscribeCount: Int) {
    // isPlaying is stored as the subscribed flag and drives the subscribe text, icon, push views
    // and button colors below.
    subscribed = isPlaying
    pushEnabled = push
    updatePushAnimation(push)
    pinnedSubscribeText.isVisible = !isPlaying
    subscribeCountText.text = "$subscribeCount"
    subscribeCountText.addDescriptionSuffix(ResourceUtils.getString(R.string.users_already_subscribed))

    subscribeText.setText(if (isPlaying) R.string.already_subscribe else R.string.subscribe)
    subscribeIcon.isVisible = !isPlaying
    updateColors()

    // A delayed push step aimed at a target other than subscribed-and-push is dropped, while one
    // aimed at the same target is left to play. With nothing pending, null never matches, so any
    // stale timer is cleared.
    if (pendingSubscribeState != (isPlaying && push)) {
      cancelSubscribeTimer()
    }

    // pendingWidthState is null unless setMenuVisible is animating, so this normally snaps. It is
    // skipped only while an animation toward the same state is in flight, letting that finish. 69
    // dp is the subscribed width and 159 dp the unsubscribed one.
    if (isPlaying != pendingWidthState) {
      cancelWidthAnimation()
      subscribeLayout.minWidth = subscribeLayout.context.dp2px(if (isPlaying) 69 else 159)
      arrayOf(pushBackground, pushAnimation).forEach { it.isVisible = isPlaying }
      if (isPlaying) {
        // A hide animation from setMenuVisible leaves alpha and scale at 0, so they are restored
        // before the views show again.
        arrayOf(pushBackground, pushAnimation).forEach { it.alpha = 1F }
        pushBackground.setScale(1F)
      }
    }

    // Only while subscribed: jumps to 0.5 for push on or 0 for off. Skipped when the push state is
    // unchanged and isAnimating holds.
    if (isPlaying && (!pushAnimation.isAnimating || pushState != push)) {
      pushAnimation.restartProgress(if (push) SLIDE_RADIO else 0F)
    }

    // Runs after subscribed is updated, so the pinned text and more icon reflect the new state
    // together with the scroll flag.
    updateSubscribeVisibility()
  }

  private fun onSubscribeTick(push: Boolean) {
    applyPushState(push)

  }

  private fun clearPendingSubscribe() {
    pendingSubscribeState = null
  }

  private fun updateSubscribeVisibility() {
    // The pinned subscribe text and the more icon share a slot: exactly one of them is visible.
    val showPinned = scrolledPastHeader && !subscribed
    pinnedSubscribeText.isVisible = showPinned
    moreIcon.isVisible = !showPinned
  }

  private fun updateColors() {
    // Subscribed gives the button a lighten(25) theme background with theme-colored text;
    // otherwise it gets a theme background with white text. Push on styles the toggle the same
    // way: lighter background with a theme tint, else a theme background with a white tint.
    val isAccent = pushEnabled
    val bgColor = themeColor.lighten(25)

    Shape.fromColor(if (subscribed) bgColor else themeColor).rounded().applyTo(subscribeLayout)

    subscribeText.setTextColor((if (subscribed) themeColor else Color.WHITE))
    Shape.fromColor(if (isAccent) bgColor else themeColor).rounded().applyTo(pushBackground)
    pushAnimation.applyTint(if (isAccent) themeColor else Color.WHITE)
  }

  // Keeps the app bar offset taken when the animation starts.
  private class BehaviorHolder(val behavior: AppBarLayout.Behavior) {
    val initialOffset = behavior.topAndBottomOffset
  }

  private fun toggleRecommendsAnimation(isExpanded: Boolean, endCallback: () -> Unit) {

    // Full expanded height in pixels, read from a dimension resource.
    val show = recommendsContainer.context.dimenToPx(R.dimen.podcast_recommends_min_height)

    // Cancelling a running animator also fires its end listeners. An interrupted expand therefore
    // still sets its minimum height, switches to wrap content and calls its endCallback before the
    // new animation is built.
    heightAnimator?.cancel()

    // Null when the app bar's layout params are not CoordinatorLayout params or its behavior is
    // not an AppBarLayout.Behavior; then only the container height animates.
    val behaviorHolder = appBarLayout.let {
      (it.layoutParams as? CoordinatorLayout.LayoutParams)?.let { params ->
        val behavior = params.behavior
        if (behavior is AppBarLayout.Behavior) {
          BehaviorHolder(behavior)
        } else {
          null
        }
      }
    }
    // Expanding moves the app bar 33 dp up over the animation and collapsing moves it 33 dp down,
    // both from the offset captured above.
    val itemHeaderOffset = if (isExpanded) {
      -appBarLayout.context.dp2px(33)
    } else {
      appBarLayout.context.dp2px(33)
    }

    heightAnimator = if (isExpanded) {
      ValueAnimator.ofInt(0, show)
          .apply {
            addUpdateListener { anim ->
              val value = anim.animatedValue as Int
              recommendsContainer.updateSize(height = value)
              behaviorHolder?.let {
                // Linear in the animated fraction. With an initial offset of -100 and 33 dp at 99
                // px, expanding at fraction 0.5 gives -100 + 0.5 * -99 = -149.5, truncated to
                // -149.
                val offset = it.initialOffset + anim.animatedFraction * itemHeaderOffset
                it.behavior.setTopAndBottomOffset(offset.toInt())
              }
            }
            addListener(object : Animator.AnimatorListener {
              override fun onAnimationRepeat(animator: Animator?) {
              }

              override fun onAnimationEnd(animator: Animator?) {
                // Once expanded, the height switches to wrap content with the expanded size as a
                // floor, so the container can grow to fit its content but not shrink below that
                // size.
                recommendsContainer.let { it.minimumHeight = show }
                recommendsContainer.updateLayoutParams {
                  height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                endCallback.invoke()
              }

              override fun onAnimationCancel(animator: Animator?) {
              }

              override fun onAnimationStart(animator: Animator?) {

              }

            })
          }
    } else {
      // Collapse starts from the current laid-out height, which can exceed the minimum once wrap
      // content has applied.
      ValueAnimator.ofInt(recommendsContainer.height, 0)
          .apply {
            addListener(object : Animator.AnimatorListener {
              override fun onAnimationStart(animator: Animator?) {
                // The floor set by the last expand must be cleared first, or the container could
                // not shrink below it.
                recommendsContainer.minimumHeight = 0
              }

              override fun onAnimationRepeat(animator: Animator?) {

              }

              override fun onAnimationEnd(animator: Animator?) {

              }

              override fun onAnimationCancel(animator: Animator?) {
              }

            })
            addUpdateListener { anim ->
              val value = anim.animatedValue as Int
              recommendsContainer.updateSize(height = value)
              behaviorHolder?.let {
                val offset = it.initialOffset + anim.animatedFraction * itemHeaderOffset
                it.behavior.setTopAndBottomOffset(offset.toInt())
              }
            }
            addListener(object : Animator.AnimatorListener {
              override fun onAnimationRepeat(animator: Animator?) {
              }

              override fun onAnimationEnd(animator: Animator?) {
                endCallback.invoke()
              }

              override fun onAnimationCancel(animator: Animator?) {
              }

              override fun onAnimationStart(animator: Animator?) {

              }

            })
          }

    }.apply {
      // Expanding decelerates over 350 ms; collapsing accelerates over a shorter 250 ms.
      interpolator = if (isExpanded) Interpolators.StandardDecel else Interpolators.AccelerateSharp
      duration = if (isExpanded) 350L else 250L
      start()
    }
  }

  override fun createBannerViewModel(presenter: HomePresenter): ListSource =
      PodcastListBinder().create(binding.layoutPodcastRecommendPodcasts, presenter)

  override fun showPage(color: Int) {
    super.showPage(color)
    // Stored before updateColors runs, so the subscribe and push controls pick up the new color.
    themeColor = color
    listOf(backIcon, shareIcon, moreIcon).forEach {
      it.setColorFilter(color)
    }
    Shape.fromColor(color).rounded().applyTo(pinnedSubscribeText)

    updateColors()

    // Pilot text is styled only if it is already visible; if setLoadingEnabled shows it later, it
    // keeps whatever colors it had.
    if (pilotText.isVisible) {
      pilotText.setTextColor(color)
      color.withAlpha(0.12F).let {
        Shape.fromColor(it).rounded().applyTo(pilotText)
      }
    }
    // Unlike the text, the logo is always tinted and kept at 12 percent alpha.
    pilotLogo.setColorFilter(color)
    pilotLogo.alpha = .12F
  }

  override fun showLoading(show: Boolean) {
    // updateSubscribeVisibility also sets the more icon, so a later scroll or state change can
    // show it again during loading.
    arrayOf(moreIcon, subscribeTitleText, subscribeCountText).forEach {
      it.isVisible = !show
    }

    privateStateText.isVisible = show
  }

  override fun setLoadingEnabled(enable: Boolean) {
    pilotText.isVisible = enable
    pilotLogo.isVisible = enable
  }

  override fun setTitle(title: String) {
    // Shows the title as a toast rather than putting it in a view.
    ToastUtils.show(binding.context, title)
  }

  override fun showPushAnim(
      isAccent: Boolean,
      delayMs: Long
  ) {
    updatePushAnimation(isAccent)
    cancelSubscribeTimer()

    // With a positive delay, the push step runs on the main thread after delayMs, and
    // pendingSubscribeState holds its target until the timer fires or is disposed. With zero or a
    // negative delay it plays at once and nothing is pending.
    pendingSubscribeState = if (delayMs > 0) {
      subscribeTimer = Single.just(Unit)
          .delay(delayMs, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          .doOnSuccess { onSubscribeTick(isAccent) }
          .doFinally { clearPendingSubscribe() }
          .subscribe()
      isAccent
    } else {
      applyPushState(isAccent)
      null
    }
  }

  /**
   * The description names the action a tap would take: close push while it is on, open push while
   * it is off.
   */
  private fun updatePushAnimation(isAccent: Boolean) {
    pushAnimation.let {
      it.updateContentDescription {
        ResourceUtils.getString(if (isAccent) R.string.close_push else R.string.open_push)
      }
    }
  }

  private fun applyPushState(isAccent: Boolean) {
    pushState = isAccent

    // Push on plays progress 0 to 0.5; push off plays 0.5 to 1.0.
    val ratio = if (isAccent) DEF_ALPHA else SLIDE_RADIO
    pushAnimation.playSegment(ratio, ratio + SLIDE_RADIO)
  }

  override fun showEmpty(): Observable<Unit> {
    return clickSubject
  }

  override fun setDescription(description: String?) {
    // Runs only when an activity is reachable. It routes to the converted URL if one results, then
    // finishes the activity whether or not routing happened.
    binding.activity?.run {
      description?.payPodcastUrl()?.let { router.startRouter(this, it) }
      finish()
    }
  }

  override fun setFollowed(hasSubscribed: Boolean) {
    binding.layoutPodcastHeader.ivPayBadge.isVisible = hasSubscribed
  }

  override fun setMenuVisible(visible: Boolean) {
    cancelWidthAnimation()
    // Set after cancelling, because the cancelled set's end listener clears pendingWidthState and
    // would otherwise wipe this value.
    pendingWidthState = visible

    // Animates from the current min width, so an interrupted animation continues from where it
    // stopped.
    val widthAnim = ValueAnimator.ofInt(
        subscribeLayout.minWidth,
        subscribeLayout.context.dp2px(if (visible) 69 else 159)
    ).apply {
      addUpdateListener {
        subscribeLayout.minWidth = it.animatedValue as Int
      }
      interpolator = if (visible) Interpolators.Overshoot else Interpolators.Standard
      duration = 300
    }

    // The background scales and fades from its current values; showing waits 100 ms, while hiding
    // starts at once.
    val bgAnim = AnimatorSet().apply {
      playTogether(
          ObjectAnimator.ofFloat(
              pushBackground,
              "scaleX",
              pushBackground.scaleX,
              if (visible) 1F else 0F
          ),
          ObjectAnimator.ofFloat(
              pushBackground,
              "scaleY",
              pushBackground.scaleY,
              if (visible) 1F else 0F
          ),
          ObjectAnimator.ofFloat(
              pushBackground,
              "alpha",
              pushBackground.alpha,
              if (visible) 1F else 0F
          )
      )

      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
          pushBackground.visibility = View.VISIBLE
          if (visible) {
            pushBackground.setScale(0F)
            pushBackground.alpha = 0F
          }
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }
      })

      // Hiding ends with the background GONE; since cancel also fires end listeners, a cancelled
      // hide still sets GONE.
      if (!visible) {
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationRepeat(animator: Animator) {
          }

          override fun onAnimationStart(animator: Animator) {
          }

          override fun onAnimationEnd(animator: Animator) {
            pushBackground.visibility = View.GONE
          }

          override fun onAnimationCancel(animator: Animator) {
          }
        })
      }
      interpolator = Interpolators.standard
      startDelay = if (visible) 100L else 0L
      duration = 300
    }

    // Showing fades the push content in from 0 after 200 ms over 300 ms; hiding fades it from its
    // current alpha over 100 ms and then sets it GONE.
    val contentAnim = ObjectAnimator.ofFloat(
        pushAnimation,
        "alpha",
        if (visible) DEF_ALPHA else pushAnimation.alpha,
        if (visible) 1F else DEF_ALPHA
    ).apply {
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
          pushAnimation.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }
      })
      if (!visible) {
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationRepeat(animator: Animator) {
          }

          override fun onAnimationStart(animator: Animator) {
          }

          override fun onAnimationEnd(animator: Animator) {
            pushAnimation.visibility = View.GONE
          }

          override fun onAnimationCancel(animator: Animator) {
          }
        })
      }
      interpolator = Interpolators.standard
      startDelay = if (visible) 200L else 0L
      duration = if (visible) 300L else 100L
    }

    widthAnimator = AnimatorSet().apply {
      playTogether(widthAnim, bgAnim, contentAnim)
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
          // Clears the pending target so setPlayingState snaps widths again; this also runs when
          // the set is cancelled.
          pendingWidthState = null
        }

        override fun onAnimationCancel(animator: Animator) {
        }
      })
    }.apply { start() }
  }

  /**
   * The same cover goes into the header and the pinned action bar images, both with the default
   * corner radius and placeholder.
   */
  override fun setSubtitle(cover: String?) {
    podcastImage.run {
      load2<Bitmap>(cover) {
        transform(RoundedCornersTransformation(
            podcastImage.context.dimenToPx(R.dimen.utils_default_corner_radius).toFloat()))
        placeholder(R.drawable.placeholder_corner_3)
      }
    }

    pinnedPodcastImage.run {
      load2<Bitmap>(cover) {
        transform(RoundedCornersTransformation(
            podcastImage.context.dimenToPx(R.dimen.utils_default_corner_radius).toFloat()))
        placeholder(R.drawable.placeholder_corner_3)
      }
    }
  }

  override fun showCount(position: Int) {
    super.showCount(position)
    // The flag is set when -position exceeds bottomOffset, and visibility is recomputed only when
    // the flag flips.
    val isShown = -position > bottomOffset
    if (scrolledPastHeader != isShown) {
      scrolledPastHeader = isShown
      updateSubscribeVisibility()
    }
  }

  override fun showUsers(uidList: List<String>) {
    PilotGuideDialog().show(binding.context, uidList)
  }

  /**
   * Returns the tracker built in init over the binding's root view, the same instance on every
   * call.
   */
  override fun getPlayerState(): PageTrackable {
    return exposureTracker
  }

  override fun getPageName(): Pair<PageName, PageName> = binding.getRootPageNames()

  /**
   * Also forms the base of bottomOffset, which showCount compares scroll positions against.
   */
  override fun getCollapseThreshold(): Int {
    return contentTopOffset
  }

}
