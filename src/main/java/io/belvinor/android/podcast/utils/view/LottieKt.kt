package io.belvinor.android.podcast.utils.view

import com.airbnb.lottie.LottieAnimationView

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
