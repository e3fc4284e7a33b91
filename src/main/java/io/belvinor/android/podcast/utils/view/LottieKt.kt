package io.belvinor.android.podcast.utils.view

import androidx.annotation.ColorInt
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath

/**
 * Plays the animation once from progress start to progress end (both 0..1).
 */
fun LottieAnimationView.playSegment(start: Float, end: Float) {
    setMinAndMaxProgress(start, end)
    playAnimation()
}

/**
 * Stops any running segment and shows the frame at progress.
 */
fun LottieAnimationView.restartProgress(progress: Float) {
    cancelAnimation()
    setMinAndMaxProgress(0f, 1f)
    this.progress = progress
}

/**
 * Shows the frame at progress, unless an animation is running; then it is left to finish.
 */
fun LottieAnimationView.playIfNotAnimating(progress: Float) {
    if (!isAnimating) {
        this.progress = progress
    }
}

@JvmName("playIfNotAnimatingFor")
fun playIfNotAnimating(view: LottieAnimationView, progress: Float) = view.playIfNotAnimating(progress)

/**
 * Tints every layer of the animation with color.
 */
fun LottieAnimationView.applyTint(@ColorInt color: Int) {
    addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER) { SimpleColorFilter(color) }
}
