/*
 * Renders a cover card: it loads the cover image, scales the cover, and shows or hides a framed
 * "chosen" state with a check icon. It also shows a badge, opens the podcast through the router,
 * and gives haptic feedback. setScale is the core of the class. When the card is attached to a
 * window, it animates every change. When it is not attached, it sets the final values at once, so
 * a detached card never plays a stale animation. The chosen frame gets a cyan gradient stroke
 * once, at construction.
 */
package io.belvinor.android.podcast.app.chooser.cover

import android.animation.Animator
import android.view.View
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.ViewHolderSubscribeCoverBinding
import io.belvinor.android.podcast.app.mine.podcast.card.contract.HostCardView
import io.belvinor.android.podcast.app.singleton.cosmos.podcastUrl
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.rxbinding.performHaptic
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.animation.NoOpAnimatorListener
import io.belvinor.android.podcast.utils.view.animation.TransitionAnimator
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds.gradientStrokeColor as strokeColor
import io.belvinor.android.podcast.utils.view.background.withDefaultGradientCornerRadius
import io.belvinor.android.sdk.glide.load
import io.belvinor.android.sdk.ktx.view.setScale
import router.startRouter

class CoverViewImpl(
    private val binding: ViewHolderSubscribeCoverBinding
) : HostCardView {

    /**
     * The cover, chosen frame and check icon are cached from the binding, because setScale reads
     * and writes them on every call.
     */
    private val cover = binding.ivCover
    private val chosenLayout = binding.layChosen
    private val checkedIcon = binding.ivChecked

    init {
        // Gives the chosen frame a 4-wide bright-cyan gradient stroke with the default gradient
        // corner radius, once per view instance.
        withDefaultGradientCornerRadius(
            strokeColor(R.color.bright_cyan)
        ).setWidth(4f).apply(chosenLayout)
    }

    override fun openPodcast(pid: String) {
        // Turns the podcast id into its URL with podcastUrl and starts the router from the
        // binding's context.
        binding.getContext().startRouter(pid.podcastUrl())
    }

    /**
     * Brings the cover and the chosen frame to the target scale and selection. Each part is
     * changed only if its current state differs, so repeated calls with the same values do
     * nothing.
     */
    override fun setScale(scale: Float, isSelected: Boolean) {
        // Attachment decides the mode: attached means the changes are animated, and detached means
        // the values are set immediately.
        val isViewAttached = binding.root.isAttachedToWindow

        // Only touch the cover when its scale actually changes
        val target1 = cover.takeIf { it.scaleX != scale }
        target1?.let {
            if (isViewAttached) {
                // Animates the cover to the new scale over 300 ms with the gentleRise
                // interpolator.
                it.animate()
                    .scaleX(scale)
                    .scaleY(scale)
                    .setDuration(300)
                    .setInterpolator(Interpolators.gentleRise)
                    .start()
            } else {
                // Clears any view Animation first, then sets the scale directly, because nothing
                // would be visible to animate.
                it.clearAnimation()
                it.setScale(scale)
            }
        }

        val expectedChosenAlpha = if (isSelected) 1f else 0f
        val expectedCheckedIconAlpha = if (isSelected) 1f else 0f

        // When not selected, the frame follows the cover's scale, so it shrinks along with the
        // cover. For example, scale 0.9 gives a frame scale of 0.9.
        val chosenScale = if (isSelected) 1f else scale
        // When selected, the check icon ends at full size and full opacity. When not selected, it
        // shrinks to 0 and fades out.
        val checkedIconScale = if (isSelected) 1f else 0f
        val checkedIconAlpha = if (isSelected) 1f else 0f

        // Update the chosen frame only when its state differs from the target
        val target2 = chosenLayout
            .takeIf { isSelected != (it.visibility == View.VISIBLE) ||
                    it.scaleX != chosenScale ||
                    checkedIcon.scaleX != checkedIconScale ||
                    checkedIcon.alpha != checkedIconAlpha
            }
        // Example: the card is selected while the frame is GONE. The visibility check differs, so
        // the frame and the icon are updated even if both scales already match.
        target2?.let {
            if (isViewAttached) {
                it.animate()
                    .scaleX(chosenScale)
                    .scaleY(chosenScale)
                    .alpha(expectedChosenAlpha)
                    .setInterpolator(Interpolators.gentleRise)
                    .setDuration(300)
                    .setListener(
                        object : NoOpAnimatorListener() {
                            // The frame becomes VISIBLE when a selecting animation starts, so its
                            // fade-in can be seen.
                            override fun onAnimationStart(animation: Animator) {
                                if (isSelected) {
                                    chosenLayout.visibility = View.VISIBLE
                                }
                            }

                            // The frame becomes GONE only after a deselecting animation ends, so
                            // the fade-out plays fully before the frame is hidden.
                            override fun onAnimationEnd(animation: Animator) {
                                if (!isSelected) {
                                    chosenLayout.visibility = View.GONE
                                }
                            }
                        }
                    )
                    .start()
                // The icon animates for 400 ms. When selecting, it starts 50 ms later than the
                // frame, so it pops in after the frame and settles at 450 ms, while the frame
                // settles at 300 ms. When deselecting, it starts immediately.
                checkedIcon.animate()
                    .scaleX(checkedIconScale)
                    .scaleY(checkedIconScale)
                    .alpha(expectedCheckedIconAlpha)
                    .setInterpolator(Interpolators.gentleRise)
                    .setStartDelay(if (isSelected) 50 else 0)
                    .setDuration(400)
                    .start()
            } else {
                // When the card is detached, beginTransition is called on the frame, and then the
                // visibility, scale and alpha are written directly instead of animated.
                TransitionAnimator.beginTransition(it)

                it.visibility = if (isSelected) View.VISIBLE else View.GONE
                chosenLayout.setScale(chosenScale)
                chosenLayout.alpha = expectedChosenAlpha

                // The check icon is snapped the same way: any view Animation is cleared, then its
                // scale and alpha are set to their final values.
                checkedIcon.clearAnimation()
                checkedIcon.setScale(checkedIconScale)
                checkedIcon.alpha = checkedIconAlpha
            }
        }
    }

    override fun setCoverUrl(url: String?) {
        // The url may be null. The image is center-cropped, with a light-gray color as the
        // placeholder.
        cover.load(url) {
            centerCrop()
            placeholder(R.color.light_gray)
        }
    }

    override fun setPilotVisible(isVisible: Boolean) {
        // Uses GONE rather than INVISIBLE, so a hidden badge takes up no layout space.
        binding.ivBadge.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setClickListener(block: (View) -> Unit) {
        // Does not register a listener itself. It hands the root view to the caller's block, which
        // attaches the handling.
        block(binding.root)
    }

    /**
     * Selection feedback here is only a haptic pulse. The visual change comes from setScale.
     */
    override fun showSelectedState() {
        binding.performHaptic()
    }

}
