/*
 * Animates the pick-post layout to its resting state, using one shared easing for every animation.
 * showBackground fades in only the background, while playEntranceAnimations drives all listed
 * views to their end values together.
 */
package io.belvinor.android.podcast.app.pick.post.view

import android.view.ViewPropertyAnimator
import io.belvinor.android.podcast.app.binding.ActivityEpisodePickBinding
import io.belvinor.android.podcast.utils.view.animation.Interpolators

private fun ViewPropertyAnimator.applyInterpolator(): ViewPropertyAnimator {
  return apply {
    interpolator = Interpolators.gentleStop
  }
}

fun ActivityEpisodePickBinding.showBackground() {
  background.animate()
    .alpha(1f)
    .applyInterpolator()
    .setDuration(300)
    .start()
}

/**
 * Only end values are set, so what visibly moves depends on each view's alpha, scale and offset at
 * call time. Timeline in ms: background 0–300; close icon and emotion layout 0–400; pick title
 * 0–500 and episode title 50–550; emotion icon from 300; publish button 300–700; input 300–1000.
 */
fun ActivityEpisodePickBinding.playEntranceAnimations() {

  background.animate()
    .alpha(1f)
    .applyInterpolator()
    .setDuration(300)
    .start()

  closeIcon.animate()
    .alpha(1f)
    .applyInterpolator()
    .setDuration(400)
    .start()

  emotionLayout.animate()
    .scaleX(1f)
    .scaleY(1f)
    .applyInterpolator()
    .setDuration(400)
    .start()

  emotionIcon.animate()
    .alpha(1f)
    .applyInterpolator()
    .setDuration(400)
    .setStartDelay(300)
    .start()

  emotionIcon.animate()
    .scaleX(1f)
    .scaleY(1f)
    .applyInterpolator()
    .setDuration(100)
    .setStartDelay(300)
    .start()

  pickTitle.animate()
    .translationY(0f)
    .applyInterpolator()
    .setDuration(500)
    .start()

  episodeTitle.animate()
    .translationY(0f)
    .applyInterpolator()
    .setDuration(500)
    .setStartDelay(50)
    .start()

  publishButton.animate()
    .translationY(0f)
    .applyInterpolator()
    .setStartDelay(300)
    .setDuration(400)
    .start()

  pickPostInput.animate()
    .alpha(1f)
    .applyInterpolator()
    .setDuration(700)
    .setStartDelay(300)
    .start()
}
