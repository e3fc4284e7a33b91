/*
 * Drives the recommendation card's views for a RecommendAnimator caller: it animates the root's
 * height open and shut, fills cover, title and listen count from a RecommendedPodcast, and
 * restyles the subscribe button. animRecommend keeps one running ValueAnimator and the target
 * state, so a new call cancels the previous animation and a repeat of the current target does not
 * animate. getAnimator schedules a delayed callback on the subscribe button and returns a function
 * that removes it.
 */
package io.belvinor.android.podcast.app.recommend2

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.PodGuideSubscribeBinding
import io.belvinor.android.podcast.app.recommend.RecommendAnimator
import router.startRouter as openRoute
import io.belvinor.android.podcast.app.track.PageTrackable
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.glide.roundRectPlaceholder
import io.belvinor.android.podcast.model.getThumbnailImageUrl
import io.belvinor.android.podcast.remote.model.RecommendedPodcast
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.dimen.dimenToPx
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.view.setDrawables
import io.belvinor.android.sdk.ktx.view.setDrawablesRes
import io.belvinor.android.sdk.ktx.view.updateSize as setSize

/**
 * onAnimShowEnd： 动画播放完成
 */
class RecommendCardView(
    binding: PodGuideSubscribeBinding,
    private val onAnimShowEnd: () -> Unit,
) : RecommendAnimator {
    private val layout = binding.root

    private val cover = binding.podcastImage
    private val title = binding.podcastText
    private val listenCount = binding.listenCountText
    private val subscribeButton = binding.subscribeText
    /**
     * getPodcastInfo returns this same wrapper on every call.
     */
    private val coverHolder = ViewPageTrackable(cover)

    /**
     * Target state, not finished state: it flips before the animation starts, so a second call
     * with the same target during an animation returns early.
     */
    private var expanded = false
    private var animator: Animator? = null

    override fun animRecommend(
        expand: Boolean,
        delay: Long,
        onCollapsed: () -> Unit,
    ) {
        // A collapse request while already collapsed still runs onCollapsed at once; a repeated
        // expand just returns without calling onAnimShowEnd.
        if (expand == expanded) {
            if (!expand) {
                onCollapsed()
            }
            return
        }

        expanded = expand
        // Stops the previous animation so two animators never write the height together; Android
        // still calls onAnimationEnd after onAnimationCancel.
        animator?.cancel()

        val layoutHeight = layout.context.dimenToPx(R.dimen.recommends_subscribe_podcast)
        val currentAnimator = if (expand) {
            // Grows from 0 to the dimen height, e.g. 0 to 240 px over 350 ms after startDelay,
            // writing each frame into the root's layout height.
            ValueAnimator.ofInt(0, layoutHeight).apply {
                addUpdateListener {
                    val height = it.animatedValue as Int
                    layout.setSize(height = height)
                }

                addListener(object : Animator.AnimatorListener {
                    private var cancelled = false

                    // Skipped after a cancel; otherwise it pins the reached height as a minimum
                    // and switches to WRAP_CONTENT so content can grow past it, then sets the
                    // cover height and calls onAnimShowEnd.
                    override fun onAnimationEnd(animator: Animator) {
                        if (cancelled) return
                        layout.minimumHeight = layoutHeight
                        layout.layoutParams = layout.layoutParams.apply {
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        }

                        cover.layoutParams = cover.layoutParams.apply {
                            height =
                                cover.context.dimenToPx(R.dimen.recommends_subscribe_podcast_cover_size)
                        }

                        onAnimShowEnd()
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationCancel(animator: Animator) {
                        cancelled = true
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })

                interpolator = Interpolators.sharpEase
                duration = 350L
                startDelay = delay
            }.also { it.start() }
        } else {
            // Shrinks from the current measured height, e.g. 240 to 0 px over 250 ms.
            ValueAnimator.ofInt(layout.height, 0).apply {
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    // Resets minHeight to 0 as the collapse starts, before the first height frames
                    // are written.
                    override fun onAnimationStart(animator: Animator) {
                        layout.minHeight = 0
                    }
                })
                addUpdateListener {
                    val height = it.animatedValue as Int
                    layout.setSize(height = height)
                }
                // onCollapsed runs on end, which also follows a cancel, so it fires even when a
                // new expand interrupts the collapse.
                addListener(AnimatorEndListener(onCollapsed))
                interpolator = Interpolators.slowSettle
                duration = 250L
                startDelay = delay
            }.also { it.start() }
        }

        animator = currentAnimator
    }

    override fun getPodcastInfo(): PageTrackable = coverHolder

    override fun getAnimator(
        subscribed: Boolean,
        animateCallback: (Boolean) -> Unit,
    ): () -> Unit {
        // For subscribed, the label shows without an icon over a 10% alpha cyan fill; otherwise
        // the add icon with a 5 dp gap sits over solid cyan.
        subscribeButton.text = if (subscribed) "已订阅" else "订阅"
        subscribeButton.setTextColor(
            subscribeButton.context.getColor(
                if (subscribed) R.color.c_bright_cyan
                else R.color.white
            )
        )
        if (subscribed) {
            subscribeButton.setDrawables(null, marginPx = 0)
        } else {
            subscribeButton.setDrawablesRes(
                R.drawable.ic_show_add_subscription,
                marginPx = subscribeButton.context.dpToPx(5)
            )
        }

        if (subscribed) {
            ShapeBackgrounds.roundRectFillAttr(
                subscribeButton.context.getColor(R.color.c_bright_cyan).withAlpha(0.1f)
            )
        } else {
            ShapeBackgrounds.roundRectFillColor(R.color.c_bright_cyan)
        }.withDefaultCornerRadius()
            .apply(subscribeButton)

        // After 1000 ms the callback gets the opposite state, e.g. subscribed = true leads to
        // animateCallback(false).
        val runnable = Runnable {
            animateCallback(!subscribed)
        }
        subscribeButton.postDelayed(runnable, 1000)


        // Calling the returned function within the 1000 ms removes the pending runnable, so the
        // callback never runs.
        return { subscribeButton.removeCallbacks(runnable) }
    }

    /**
     * Opens the given path through the router from the cover's context; nothing is stored.
     */
    override fun bindPodcastId(path: String) {
        openRoute(cover.context, path)
    }

    /**
     * A null podcast or null fields leave title and listen count empty; the image load receives
     * the possibly null URL with a rounded placeholder.
     */
    override fun showPodcast(recommendedPodcast: RecommendedPodcast) {
        cover.load(recommendedPodcast.podcast?.getThumbnailImageUrl()) {
            roundRectPlaceholder(cover.context)
        }

        title.text = recommendedPodcast.podcast?.title ?: ""
        listenCount.text = recommendedPodcast.finishedEpisodeCountText ?: ""
    }

    /**
     * Only onAnimationEnd calls the callback; the other events do nothing.
     */
    class AnimatorEndListener(private val callback: () -> Unit) : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
            callback()
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationStart(animator: Animator) {
        }
    }
}
