/*
 * Implements the pilot view over the dialog's layout binding and turns a loaded podcast into a
 * launch animation. showSuccess binds the podcast into a lazily inflated share card. It then
 * starts independent animations: the form views drift down and fade, the rocket rises with a side
 * shake and later climbs further, and the card shifts and its success icon scales in. These
 * animations are not chained; their order comes only from durations and start delays. Page
 * tracking marks PILOT_LAUNCH as appeared at construction and switches it to PILOT_LAUNCH_SUCCESS
 * on success.
 */
package io.belvinor.android.podcast.app.pilot.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.PathInterpolator
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import router.startRouter
import io.belvinor.android.podcast.app.binding.RecordPublishBinding
import io.belvinor.android.podcast.app.binding.ShareCardBinding
import io.belvinor.android.podcast.app.pilot.contract.PilotView
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addContentInfo
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.model.darkColorInt
import io.belvinor.android.podcast.model.middleImageUrl
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.time.formatDate
import io.belvinor.android.podcast.utils.track.entity.fromView
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.view.activity.findActivity
import io.belvinor.android.podcast.utils.view.animation.NoOpAnimatorListener
import io.belvinor.android.podcast.utils.view.animation.fadeIn
import io.belvinor.android.podcast.utils.view.animation.fadeOut
import io.belvinor.android.podcast.utils.view.measureHeight
import io.belvinor.android.podcast.widget.RotateImageView
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.glide.transform.RoundedCornersTransformation
import io.belvinor.android.sdk.ktx.graphics.withAlpha
import io.belvinor.android.sdk.ktx.dimen.dp2px
import io.belvinor.android.sdk.ktx.dimen.dpToPxF as dp2pxF
import io.belvinor.android.podcast.utils.immersive.getStatusBarHeight as importantForStatusBarsHeight
import java.util.Date

class PilotSuccessView(private val binding: RecordPublishBinding) : PilotView {

    /**
     * Form views moved together in fadeOutViews; the first one's top is the reference for their
     * drop distance.
     */
    private val views: Array<View> = arrayOf(
        binding.ivCancel,
        binding.ivLogo,
        binding.tvTitle,
        binding.tvTopTip,
        binding.layInput,
        binding.tvTipAddition
    )

    private val actionButtons: Array<ImageView> = arrayOf(
        binding.ivBtnLeft,
        binding.ivBtnRight
    )

    private val publishText: TextView = binding.tvPublish

    private val finishText: TextView = binding.tvFinish

    private val rocketView: ImageView = binding.ivRocket

    /**
     * Inflated on first use, which comes from bindPodcast; by lazy keeps later accesses on the
     * same binding instead of calling inflate again.
     */
    private val successCard by lazy { ShareCardBinding.bind(binding.laySuccessCard.inflate()) }

    /**
     * These getters read through successCard, so the first access to any of them triggers the
     * inflation.
     */
    private val coverView: RotateImageView
        get() = successCard.cover
    private val successIcon: ImageView
        get() = successCard.success
    private val pubDateView: TextView
        get() = successCard.pubDate
    private val titleView: TextView
        get() = successCard.title
    private val watermarkView: TextView
        get() = successCard.watermark

    private val bottomSpace: Space = binding.bottomSpace

    /**
     * Construction marks PILOT_LAUNCH as appeared; the presenter's onDismiss reports it gone
     * unless a load succeeded first.
     */
    init {
        trackPage(true, PageName.PILOT_LAUNCH)
    }

    /**
     * Hides the success icon at zero scale and alpha so animateSuccessCardIn can grow it. After
     * 1800 ms it shifts the whole card along Y by 108dp plus its measured height, over 800 ms.
     */
    private fun animateSuccessIcon() {
        successIcon.apply {
            scaleX = 0f
            scaleY = 0f
            alpha = 0f
        }
        successCard.apply {
            root.animate()
                .setInterpolator(PathInterpolator(.4f, 0f, 0f, 1f))
                .setDuration(800)
                .setStartDelay(1800)
                .translationYBy(context.dp2pxF(108) + root.measureHeight())
                .start()
        }
    }

    private fun animateRocket() {
        // Final Y offset for the climb: upward by the rocket's measured height plus the status bar
        // height. For example, a 120px rocket and a 72px bar give -192.
        val correctTy = -(rocketView.run {
            measuredHeight.toFloat() + context.importantForStatusBarsHeight()
        })
        // Rise distance for the first stage. With bottomSpace.top at 1600px and 420dp equal to
        // 1260px at density 3, the rocket rises 340px. A top under 420dp gives a negative value,
        // so the rocket moves down instead.
        val distOffset = bottomSpace.top - bottomSpace.context.dp2px(420)

        val slowInterpolator = AccelerateDecelerateInterpolator()

        val ty2 = ObjectAnimator.ofFloat(
            rocketView, "translationY", 0f, -distOffset.toFloat()
        ).apply {
            duration = 1000
            interpolator = slowInterpolator
        }

        // Side-to-side shake while the rocket rises
        val animX = rocketView.context.dp2px(5)
        // Repeats without end, swinging between +5dp and -5dp, one leg every 300 ms.
        val tx0 =
            ObjectAnimator.ofFloat(rocketView, "translationX", animX.toFloat(), -animX.toFloat())
                .apply {
                    duration = 300
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    interpolator = slowInterpolator
                }

        AnimatorSet().apply {
            playTogether(ty2, tx0)
        }.start()

        // Second stage begins at 1500 ms, 500 ms after the rise ends, and continues from
        // -distOffset to correctTy.
        val acceleratedInterpolator = AccelerateDecelerateInterpolator()
        ObjectAnimator.ofFloat(rocketView, "translationY", -distOffset.toFloat(), correctTy).apply {
            duration = 1000
            startDelay = 1500
            interpolator = acceleratedInterpolator
            addListener(object : NoOpAnimatorListener() {
                // As the final climb begins, the action buttons fade, and the publish label gives
                // way to the finish label once its own fade completes.
                override fun onAnimationStart(animation: Animator) {
                    actionButtons.forEach {
                        it.fadeOut()
                    }
                    publishText.fadeOut {
                        // INVISIBLE keeps the label's layout space, so neighbouring views do not
                        // move when finishText appears.
                        it.visibility = View.INVISIBLE
                        finishText.fadeIn()
                    }
                }
            })
        }.start()
    }

    private fun bindPodcast(podcast: Podcast) {
        // A disabled view does not pass touches to its OnTouchListener, so this stops further
        // publish touches from starting another load.
        publishText.isEnabled = false
        actionButtons.forEach {
            it.isEnabled = false
        }

        watermarkView.apply {
            text = podcast.title
            val color = podcast.darkColorInt
            // Vertical gradient over one line height, from 14% to 0% alpha of the podcast's dark
            // color, so the watermark fades downward; invalidate redraws with the new shader.
            paint.shader = LinearGradient(
                0f, 0f, 0f, lineHeight.toFloat(),
                color.withAlpha(.14f), color.withAlpha(0f),
                Shader.TileMode.CLAMP
            )
            invalidate()
        }

        coverView.load(podcast.middleImageUrl) {
            it.transform(RoundedCornersTransformation(3f))
        }
        // The date shown is the current time, not a value taken from the podcast.
        pubDateView.text = Date().formatDate()
        titleView.text = podcast.title
        successIcon.setColorFilter(podcast.darkColorInt)
    }

    private fun animateSuccessCardIn() {
        successIcon.animate()
            .setInterpolator(PathInterpolator(.4f, 0f, .2f, 1f))
            .setDuration(700L)
            .setStartDelay(2300L)
            .alpha(1f).scaleX(1f).scaleY(1f)
            .start()
    }

    private fun fadeOutViews() {
        // Every form view drops by the same amount: the gap between the first view's top and
        // bottomSpace's top.
        val distOffset = bottomSpace.top - views.first().top
        views.forEach {
            it.animate()
                .setInterpolator(PathInterpolator(.65f, 0f, .43f, .9f))
                .setDuration(1500L)
                .alpha(0f)
                .translationYBy(distOffset.toFloat())
                .start()
        }
    }

    override fun showSuccess(podcast: Podcast) {
        // Binding first inflates the card, so it exists before the card animations touch it.
        bindPodcast(podcast)
        fadeOutViews()
        animateRocket()
        animateSuccessIcon()
        animateSuccessCardIn()

        track {
            addPageNames(binding.getRootPageNames())
            addContentInfo(ContentType.PODCAST, podcast.pid)
            addClickEvent("launch_pilot_podcast")
        }
        // Hands page tracking over from the launch page to the success page.
        trackPage(false, PageName.PILOT_LAUNCH)
        trackPage(true, PageName.PILOT_LAUNCH_SUCCESS)
    }

    override fun openPath(path: String) {
        binding.context.startRouter(path)
    }

    override fun close() {
        // Finishes the hosting activity when one is found from the binding's context; otherwise
        // nothing happens.
        binding.context.findActivity()?.finish()
    }

    override fun trackPage(appear: Boolean, pageName: PageName) {
        // Appearance and disappearance both go through one tracked event built from the root view
        // and the page info.
        track(binding.root.fromView(appear, pageName.toPageInfo()))
    }

    companion object
}
