/*
 * Drives the player settings panel as a PlayerView by passing speed, timer, theme and title
 * updates to the views held by a PlayerBinding. It also runs two kinds of animation. One swaps the
 * common speed title for the podcast speed titles. The other slides and fades the whole panel in
 * or out when isVisible is set. Each animation is stored in a field, so a new request stops the
 * previous one before it starts. The visible flag changes as soon as it is requested, so isVisible
 * reports the target state even while the panel is still animating.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.core.animation.addListener

import app.podcast.cosmos.R

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ralrero.podcast.proto.PageName

import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.binding.PlayerSettingBinding
import io.belvinor.android.podcast.app.binding.StatusTitleBinding
import io.belvinor.android.podcast.app.playerpage.contract.PlayerView
import io.belvinor.android.podcast.app.playerpage.view.widget.speed.SpeedSettingView
import io.belvinor.android.podcast.app.playerpage.view.widget.timer.TimerSettingView
import io.belvinor.android.podcast.app.singleton.event.getPageNamesOfView
import io.belvinor.android.podcast.utils.format.ColorStateListUtils
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.click.ClickUtils
import io.belvinor.android.podcast.utils.view.playSegment
import io.belvinor.android.podcast.utils.view.restartProgress as setFrameProgress
import io.belvinor.android.podcast.utils.view.setMarkedProgramChecked
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.DimenUtils
import io.belvinor.android.widget.clearAnimator

import io.reactivex.Observable
import com.jakewharton.rxbinding3.view.detaches

class PlayerSettingPanel(binding: PlayerBinding) : PlayerView {

    /**
     * This holds the last requested state rather than what is on screen. It is set before the
     * animation starts.
     */
    private var visible: Boolean = false

    private val layRoot: PlayerSettingBinding
    private val speedSetting: SpeedSettingView
    private val timerSetting: TimerSettingView
    private val layTrimSilenceSetting: StatusTitleBinding
    private val layVoiceBoost: StatusTitleBinding
    private val lottieSettings: LottieAnimationView
    private val layApplySleepTimer: LinearLayout
    private val layApplyPod: LinearLayout
    private val laySpeedTitle: FrameLayout

    private val swApplySleepTimer: SwitchCompat
    private val swApplyPodcast: SwitchCompat

    private val tvSpeedPodcast: TextView
    private val tvTitlePodcastSpeed: TextView
    private val tvTitleCommonSpeed: TextView

    /**
     * 20dp converted to pixels, used as the horizontal offset when the speed titles swap.
     */
    private val translationDistance = DimenUtils.dpToPx(binding.getContext(), 20f)

    /**
     * This holds the running show/hide set so that a new request can cancel it first.
     */
    private var visibilityAnimator: Animator? = null
    /**
     * This holds the running title-swap set so that the next setPodcastSpeedMode call can clear
     * it.
     */
    private var switchAnimator: AnimatorSet? = null

    init {
        with(binding) {
            layRoot = laySetting
            speedSetting = laySetting.speedSetting
            timerSetting = laySetting.timerSetting
            layTrimSilenceSetting = laySetting.trimSilenceSetting
            layVoiceBoost = laySetting.voiceBoostSetting
            lottieSettings = ltSettings
            layApplySleepTimer = laySetting.applySleepTimerLayout
            swApplySleepTimer = laySetting.applySleepTimerSwitch
            swApplyPodcast = laySetting.applyPodSwitch
            layApplyPod = laySetting.applyPodLayout
            laySpeedTitle = laySetting.speedTitleLayout
            tvSpeedPodcast = laySetting.speedPodcastText
            tvTitlePodcastSpeed = laySetting.podcastSpeedTitle
            tvTitleCommonSpeed = laySetting.commonSpeedTitle
        }
        // The podcast switch track starts with the default theme color until setThemeColor
        // supplies another one.
        applySwitchTint(ColorUtils.getColor(binding.getContext(), R.color.default_theme_color))
    }

    /**
     * Page names come from the speed view.
     */
    override val pageNames: Pair<PageName, PageName>
        get() = getPageNamesOfView(speedSetting)

    override fun setOnTimerChanged(l: (Long) -> Unit) {
        timerSetting.setOnValueChangedListener(l)
    }

    override fun setSpeed(speed: Float, animate: Boolean) {
        speedSetting.setSpeed(speed, animate)
    }

    override fun setPodcastSpeedMode(subscribe: Boolean, animate: Boolean) {
        // Any running swap is passed to clearAnimator and dropped, so only one swap animator is
        // held at a time.
        switchAnimator?.run {
            clearAnimator(true)
            switchAnimator = null
        }
        if (animate) {
            // With subscribe=true, the common title slides from 0 to +20dp while fading from 1 to
            // 0. The podcast title slides from -20dp to 0 and fades in, and the podcast speed text
            // fades in. With subscribe=false every pair is reversed.
            val translateFromRight = if (subscribe) 0f else translationDistance
            val translateToRight = if (subscribe) translationDistance else 0f
            val translateFromLeft = if (subscribe) -translationDistance else 0f
            val translateToLeft = if (subscribe) 0f else -translationDistance

            switchAnimator = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(tvTitleCommonSpeed, "translationX", translateFromRight,
                        translateToRight),
                    ObjectAnimator.ofFloat(tvTitleCommonSpeed, "alpha", if (subscribe) 1f else 0f,
                        if (subscribe) 0f else 1f),
                    ObjectAnimator.ofFloat(tvTitlePodcastSpeed, "translationX", translateFromLeft,
                        translateToLeft),
                    ObjectAnimator.ofFloat(tvTitlePodcastSpeed, "alpha", if (subscribe) 0f else 1f,
                        if (subscribe) 1f else 0f),
                    ObjectAnimator.ofFloat(tvSpeedPodcast, "alpha", if (subscribe) 0f else 1f,
                        if (subscribe) 1f else 0f)
                )

                // All three texts are made visible at the start so that the outgoing and incoming
                // ones are both drawn during the cross-fade.
                addListener(onStart = {
                    listOf(tvTitleCommonSpeed, tvTitlePodcastSpeed, tvSpeedPodcast).forEach { view ->
                        view.visibility = View.VISIBLE
                    }
                })
                // At the end, the faded-out views are set to GONE. Their alpha and translation
                // stay where the animator left them.
                addListener(
                    onEnd = {
                        tvTitleCommonSpeed.visibility = if (subscribe) View.GONE else View.VISIBLE
                        tvTitlePodcastSpeed.visibility = if (subscribe) View.VISIBLE else View.GONE
                        tvSpeedPodcast.visibility = if (subscribe) View.VISIBLE else View.GONE
                    }
                )

                duration = 300
                interpolator = DecelerateInterpolator()
                start()
            }
        } else {
            // Only this branch sets the podcast switch state.
            swApplyPodcast.setMarkedProgramChecked(subscribe)
            // Alpha and translation are reset so that leftovers from an interrupted swap do not
            // remain.
            listOf(tvTitleCommonSpeed, tvTitlePodcastSpeed, tvSpeedPodcast).forEach { it.alpha = 1f }
            tvTitleCommonSpeed.translationX = 0f
            tvTitlePodcastSpeed.translationX = 0f
            tvTitlePodcastSpeed.visibility = if (subscribe) View.VISIBLE else View.GONE
            tvTitleCommonSpeed.visibility = if (subscribe) View.GONE else View.VISIBLE
            tvSpeedPodcast.visibility = if (subscribe) View.VISIBLE else View.GONE
        }
    }

    override val detaches: Observable<Unit>
        get() = timerSetting.detaches()

    override fun showRemaining(seconds: Long) {
        timerSetting.animateToSeconds(seconds)
    }

    override fun setThemeColor(color: Int) {
        // The same colour tints this track, the speed and timer views, and the podcast switch.
        swApplySleepTimer.trackTintList = ColorStateListUtils.createColorStateList(
            ColorUtils.getColor(speedSetting.context, R.color.c_white_ar10),
            color)
        speedSetting.setSpeedProgress(color)
        timerSetting.setProgressColor(color)
        applySwitchTint(color)
    }

    override fun setTimerActive(playing: Boolean) {
        // When playing, the Lottie segment from progress 0.16 to 1 repeats indefinitely. Otherwise
        // the animation is cancelled and progress returns to 0 through restartProgress, which is
        // imported as setFrameProgress.
        lottieSettings.run {
            repeatCount = if (playing) LottieDrawable.INFINITE else 0
            if (playing) {
                playSegment(0.16f, 1f)
            } else {
                cancelAnimation()
                setFrameProgress(0f)
            }
        }
    }

    override fun resetTimerMax() {
        timerSetting.resetMaxSeconds()
    }

    override fun clickSpeedSettingDelayed() {
        // The click is performed on the speed view 300 ms later through ClickUtils, using the
        // view's message queue.
        speedSetting.postDelayed({ ClickUtils.performClick(speedSetting) }, 300)
    }

    override fun setPauseOnEndChecked(checked: Boolean) {
        // The switch is assigned only when the requested state differs from the current one.
        swApplySleepTimer.takeUnless { it.isChecked == checked }?.isChecked = checked
    }

    override fun hideTimerHint() {
        timerSetting.hideHint()
    }

    override fun setTitle(title: String) {
        tvSpeedPodcast.text = title
    }

    /**
     * Setting this property does not store the value directly. It goes through
     * animateSettingVisibility, which ignores a repeated value.
     */
    override var isVisible: Boolean get() {
        return visible
    }

    set(value) {
        animateSettingVisibility(value)
    }

    /**
     * The podcast switch track is built from c_white_ar10 and the given color. The same pair is
     * also used for the sleep timer track in setThemeColor.
     */
    private fun applySwitchTint(@ColorInt color: Int) {
        val context = speedSetting.context
        swApplyPodcast.trackTintList = ColorStateListUtils.createColorStateList(
            ColorUtils.getColor(context, R.color.c_white_ar10),
            color
        )
    }

    /**
     * Repeating the current state does nothing, so a running animation is not restarted.
     */
    private fun animateSettingVisibility(value: Boolean) {
        if (visible == value) {
            return
        }

        visible = value
        // Cancelling fires the old set's onEnd. For an interrupted hide this sets the root to
        // GONE, and the new set's onStart makes it VISIBLE again.
        visibilityAnimator?.apply {
            cancel()
            visibilityAnimator = null
        }
        // When showing, alpha goes from 0 to 1 in 200 ms with no delay. When hiding, it fades from
        // the current alpha, which may be partway through an interrupted show, to 0 over 250 ms
        // after a 100 ms delay.
        val alphaAnimator = ObjectAnimator.ofFloat(
            layRoot.root, "alpha",
            if (value) 0f else layRoot.root.alpha,
            if (value) 1f else 0f
        ).apply { duration = if (value) 200 else 250 }
            .apply { startDelay = if (value) 0 else 100 }

        // Rows slide vertically by 300dp converted to pixels.
        val translateDistance = DimenUtils.dpToPx(layRoot.getContext(), 300f)

        // This list is reused in the start and end listeners to reset translation.
        val firstGroup = listOf<View>(
            speedSetting,
            laySpeedTitle,
            tvSpeedPodcast,
            layTrimSilenceSetting.root
        )

        // The slides are staggered. When showing, the delays are first group 150, apply-pod row
        // 200, second group 250 and sleep-timer row 300, each lasting 600 ms, so the last row
        // settles at 900 ms. When hiding, the delays are 150, 100, 50 and 0, each lasting 200 ms,
        // so the last slide and the fade both end at 350 ms.
        val animatorFirstGroup =
            AnimatorSet().apply {
                playTogether(
                    *firstGroup.map { view ->
                        ObjectAnimator.ofFloat(
                            view,
                            "translationY",
                            if (value) translateDistance else 0f,
                            if (value) 0f else translateDistance
                        )
                    }.toTypedArray()
                )
                startDelay = 150
                duration = if (value) 600 else 200
            }

        val animatorApplyPod = ObjectAnimator.ofFloat(
            this.layApplyPod,
            "translationY",
            if (value) translateDistance else 0f,
            if (value) 0f else translateDistance
        ).apply { startDelay = if (value) 200 else 100 }
         .apply { duration = if (value) 600 else 200 }

        val animatorSecondGroup = AnimatorSet().apply {
            playTogether(
                ObjectAnimator.ofFloat(
                    this@PlayerSettingPanel.timerSetting,
                    "translationY",
                    if (value) translateDistance else 0f,
                    if (value) 0f else translateDistance
                ),
                ObjectAnimator.ofFloat(
                    this@PlayerSettingPanel.layVoiceBoost.root,
                    "translationY",
                    if (value) translateDistance else 0f,
                    if (value) 0f else translateDistance
                )
            )
            startDelay = if (value) 250 else 50
            duration = if (value) 600 else 200
        }

        // Hide slides always start from 0, not from where an interrupted show left the rows.
        visibilityAnimator = AnimatorSet().apply {
            playTogether(
                alphaAnimator,
                animatorFirstGroup,
                animatorApplyPod,
                animatorSecondGroup,
                ObjectAnimator.ofFloat(
                    this@PlayerSettingPanel.layApplySleepTimer,
                    "translationY",
                    if (value) translateDistance else 0f,
                    if (value) 0f else translateDistance
                ).apply { startDelay = if (value) 300 else 0 }
                    .apply { duration = if (value) 600 else 200 }
            )
            // When showing, all eight sliding views are moved to the offset at the start.
            // Otherwise a row would sit at its resting place during its start delay before jumping
            // down.
            addListener(onStart = {
                layRoot.root.visibility = View.VISIBLE
                if (value) {
                    (listOf<View>(
                        timerSetting,
                        layVoiceBoost.root,
                        layApplySleepTimer,
                        layApplyPod
                    ) + firstGroup)
                        .forEach { view -> view.translationY = translateDistance }
                }
            })
            // onEnd also runs after cancel. A cancelled show therefore snaps every row to 0, and a
            // cancelled hide leaves the root GONE.
            addListener(
                onEnd = {
                    if (value) {
                        (listOf<View>(
                            timerSetting,
                            layVoiceBoost.root,
                            layApplySleepTimer,
                            layApplyPod
                        ) + firstGroup)
                            .forEach { view -> view.translationY = 0f }
                    } else {
                        layRoot.root.visibility = View.GONE
                    }
                })
            // The interpolator is set on the outer set, so it reaches the nested animators too.
            interpolator = if (value) Interpolators.BounceHint else Interpolators.snappy
            start()
        }
    }
}
