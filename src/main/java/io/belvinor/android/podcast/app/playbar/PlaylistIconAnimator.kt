/*
 * Plays a short "added to playlist" animation each time the selection manager reports a new
 * current episode. observeEpisode registers the listener and removes it when the image view
 * detaches. For each event, when the view's activity passes isCurrentActivity, the class cancels
 * any running animation and loads the episode artwork with rounded corners into the image view.
 * Once the bitmap is ready, it builds one combined AnimatorSet that pops the artwork in, then
 * slides and shrinks it away. If an anchor view was given, the set also pulses the anchor around
 * the moment the artwork arrives. runningAnimator is the only state carried between events, so an
 * accepted event interrupts the previous run.
 */
package io.belvinor.android.podcast.app.playbar

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.podcast.cosmos.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.jakewharton.rxbinding3.view.detaches
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.model.getImageUrl
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.performHaptic
import io.belvinor.android.podcast.utils.view.activity.findActivityFromView
import io.belvinor.android.podcast.utils.view.activity.isCurrentActivity
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.request.listener.NoOpRequestListener
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.res.dimenF
import io.belvinor.android.sdk.ktx.dimen.dpToPxF as toDpf

/**
 * 处理进入播放列表时的动画
 */
class PlaylistIconAnimator(
    private val ivPlaylistAnim: ImageView,
    private val anchorView: View? = null
) {

    /**
     * All delays count from the start of the combined set: the artwork appears from 100 ms and
     * slides and shrinks from 500 ms to 900 ms, while the anchor pulses from 600 ms and settles
     * back between 900 ms and 1300 ms.
     */
    companion object {
        private const val DURATION_INSERT_LEAF_LONG = 400L

        private const val DELAY_PLAY_BAR_PRESS_LONG = 100L
        private const val DELAY_PLAY_BAR_PRESS_SHORT = 600L

        private const val OFFSET_INSERT_LEAF_IN_X: Int = 10
        private const val OFFSET_INSERT_LEAF_IN_Y: Int = 68
    }

    /**
     * Holds the last started combined set so the next event can cancel it; it is not cleared when
     * the set finishes on its own.
     */
    private var runningAnimator: Animator? = null

    /**
     * Cancelling reaches the cancel listener in startAnimations, which hides the artwork and
     * re-dims the anchor.
     */
    private fun cancelRunningAnimator() {
        runningAnimator?.let {
            it.cancel()
            runningAnimator = null
        }
    }

    fun observeEpisode() {
        // addCurrentEpisodeListener returns the function that unregisters this listener, and
        // subscribeClick invokes it when the image view detaches.
        subscribeClick(
            SelectionManager.addCurrentEpisodeListener {
                playEpisodeAnimation(it)
            }
        )
    }

    // 点击后取消监听
    @SuppressLint("CheckResult")
    private fun subscribeClick(unwatch: () -> Unit) {
        // Every detach of the image view invokes unwatch; the returned subscription is not kept.
        ivPlaylistAnim.detaches()
            .subscribe {
                unwatch.invoke()
            }
    }

    private fun playEpisodeAnimation(wrapper: EpisodeWrapper) {
        // Episodes reported while isCurrentActivity is false for the hosting activity are dropped
        // without touching the running animation.
        findActivityFromView(ivPlaylistAnim)?.takeIf {
            it.isCurrentActivity
        }?.let {
            performInsertAnimation(wrapper)
        }
    }

    private fun performInsertAnimation(wrapper: EpisodeWrapper) {
        // Cancelling comes before the URL check, so an episode without an artwork URL still stops
        // and hides the previous animation.
        cancelRunningAnimator()
        val imageUrl = wrapper.getImageUrl() ?: return
        // The view stays hidden while the new bitmap loads and becomes visible only when the
        // fade-in child actually starts.
        ivPlaylistAnim.visibility = View.INVISIBLE
        loadImage(imageUrl)
    }

    private fun createFadeInAnimator(imageView: ImageView): Animator {
        return ObjectAnimator.ofFloat(imageView, "alpha", 0f, 1f).apply {
            // No duration is set here, so this child uses the animator default, delayed 100 ms
            // from the set's start.
            startDelay = DELAY_PLAY_BAR_PRESS_LONG
            interpolator = Interpolators.Overshoot
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Visibility is switched here rather than in resetImageState, so the view
                    // stays hidden during the 100 ms delay.
                    imageView.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
    }

    private fun createScaleInAnimator(imageView: ImageView): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(imageView, "scaleX", 0f, 1f),
                ObjectAnimator.ofFloat(imageView, "scaleY", 0f, 1f)
            )
            // Uses the same delay and overshoot as the fade, so scale and alpha pop in together
            // from zero size.
            startDelay = DELAY_PLAY_BAR_PRESS_LONG
            interpolator = Interpolators.Overshoot
        }
    }

    private fun createSlideAnimator(imageView: ImageView): Animator {
        val slideXAnimator = ObjectAnimator
            .ofFloat(
                imageView,
                "translationX",
                0f,
                imageView.context.toDpf(OFFSET_INSERT_LEAF_IN_X)
            )

        val slideYAnimator = ObjectAnimator
            .ofFloat(
                imageView,
                "translationY",
                0f,
                imageView.context.toDpf(OFFSET_INSERT_LEAF_IN_Y)
            )

        return AnimatorSet().apply {
            playTogether(slideXAnimator, slideYAnimator)
            // Starts at 500 ms (100 ms delay plus the 400 ms pop-in window) and moves the artwork
            // 10 dp right and 68 dp down, converted to pixels for the view's display.
            startDelay = DELAY_PLAY_BAR_PRESS_LONG + DURATION_INSERT_LEAF_LONG
            interpolator = Interpolators.AccelerateSharp
        }
    }

    private fun createScaleDownAnimator(imageView: ImageView): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(imageView, "scaleX", 1f, 0f),
                ObjectAnimator.ofFloat(imageView, "scaleY", 1f, 0f)
            )
            // Runs alongside the slide from 500 ms to 900 ms, so the artwork shrinks to nothing
            // while it moves.
            startDelay = DELAY_PLAY_BAR_PRESS_LONG + DURATION_INSERT_LEAF_LONG
            duration = DURATION_INSERT_LEAF_LONG
            interpolator = Interpolators.DecelerateSoft
        }
    }

    private fun loadImage(imageUrl: String) {
        // The bitmap loads straight into the animated view, so the animation shows the episode's
        // own artwork with the default corner radius.
        ivPlaylistAnim.load2<Bitmap>(imageUrl) {
            val radius = ivPlaylistAnim.context.dimenF(R.dimen.utils_default_corner_radius)
            transform(RoundedCornersTransformation(radius))

            // 在加载完图片后处理的逻辑
            listener(object : NoOpRequestListener<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    model: Any,
                    target: Target<Bitmap>,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // 在主线程中启动动画
                    ivPlaylistAnim.post {
                        // Glide calls request listeners before handing the bitmap to the target,
                        // so posting to the view's queue starts the animation only after the view
                        // holds the image, on the main thread.
                        startAnimations()
                    }
                    // The return value is left to the base listener; in Glide, returning true
                    // would stop the target from receiving the bitmap.
                    return super.onResourceReady(resource, model, target, dataSource, isFirstResource)
                }
            })
        }
    }
    /**
     * All children play together, so each start delay is an offset from the set's start, and the
     * latest-ending child fixes the total length.
     */
    private fun startAnimations() {
        // 将所有动画添加到一个列表
        val animatorList = mutableListOf(
            createFadeInAnimator(ivPlaylistAnim),
            createScaleInAnimator(ivPlaylistAnim),
            createSlideAnimator(ivPlaylistAnim),
            createScaleDownAnimator(ivPlaylistAnim)
        )

        // 如果锚点视图存在，将其动画添加到列表
        anchorView?.let {
            // Anchor animators are added only when an anchor was passed in; without one, the set
            // ends once the artwork finishes shrinking at about 900 ms.
            animatorList.addAll(
                listOf(
                    createPulseScaleAnimator(it),
                    createPulseFadeAnimator(it),
                    createScaleUpAnimator(it),
                    createFadeOutAnimator(it)
                )
            )
        }

        // 将动画列表的所有动画一并播放
        AnimatorSet().apply {
            playTogether(animatorList)
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Clears the translation and scale left by a previous, possibly cancelled run,
                    // so the slide starts from the original position, and puts the anchor into its
                    // dimmed resting state.
                    resetImageState(ivPlaylistAnim)
                    anchorView?.let { applyDimmedState(it) }
                }

                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // After a normal finish, the artwork is hidden and the anchor returns to half
                    // alpha at its original scale.
                    hideImageAndReset()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}

                override fun onAnimationCancel(animation: Animator) {
                    // Runs the same cleanup on cancel, so an interrupted run leaves neither a
                    // stray thumbnail nor an enlarged anchor.
                    hideImageAndReset()
                }

                override fun onAnimationRepeat(animation: Animator) {}
            })
            start()
            // Stored after start(), so the start listeners have already run before the next event
            // can cancel this set.
            runningAnimator = this
        }
    }

    private fun hideImageAndReset() {
        ivPlaylistAnim.visibility = View.INVISIBLE
        anchorView?.let { applyDimmedState(it) }
    }

    private fun resetImageState(imageView: ImageView) {
        imageView.translationX = 0f
        imageView.translationY = 0f
        imageView.alpha = 1f
        imageView.scaleX = 1f
        imageView.scaleY = 1f
    }

    // -- anchor view animation --

    private fun applyDimmedState(view: View) {
        // Half alpha is the anchor's resting look between runs; the pulse brings it to full alpha
        // and back to this value.
        view.alpha = 0.5f
        view.scaleX = 1f
        view.scaleY = 1f
    }

    private fun createPulseScaleAnimator(view: View): Animator {
        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 1.4f)
        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 1.4f)
        // The flag lives in this call's closure, so each run fires the haptic once, on the first
        // scaleY update after the 600 ms delay.
        var hapticTriggered = false
        scaleY.addUpdateListener {
            it.animatedValue as Float
            if (!hapticTriggered) {
                hapticTriggered = true
                view.performHaptic()
            }
        }
        return AnimatorSet().apply {
            playTogether(scaleX, scaleY)
            startDelay = DELAY_PLAY_BAR_PRESS_SHORT
            duration = 350
            interpolator = Interpolators.EmphasizedDecel
        }
    }

    private fun createPulseFadeAnimator(view: View): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f).apply {
            startDelay = DELAY_PLAY_BAR_PRESS_SHORT
            duration = 200
            interpolator = Interpolators.Linear
        }
    }

    private fun createScaleUpAnimator(view: View): Animator {
        return AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(view, "scaleX", 1.4f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 1.4f, 1f)
            )
            // Shrinks the anchor from 1.4 back to 1 between 900 ms and 1300 ms, starting 50 ms
            // before the 350 ms pulse ends at 950 ms.
            startDelay = DELAY_PLAY_BAR_PRESS_SHORT + 300
            duration = 400
            interpolator = Interpolators.StandardDecel
        }
    }

    private fun createFadeOutAnimator(view: View): Animator {
        return ObjectAnimator.ofFloat(view, "alpha", 1f, 0.5f).apply {
            // Mirrors the pulse fade: the anchor reaches full alpha by 800 ms, holds until 900 ms,
            // then fades back to half alpha by 1300 ms.
            startDelay = DELAY_PLAY_BAR_PRESS_SHORT + 300
            duration = 400
            interpolator = Interpolators.Linear
        }
    }
}
