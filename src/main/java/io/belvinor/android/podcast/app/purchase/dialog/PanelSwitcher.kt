/*
 * Shows one payment panel at a time inside the dialog's container and keeps a separate background
 * view sized to it. The first call adds the view and sets the background height at once. Later
 * calls fade the old view out (removing it when the fade ends), fade the new one in, and animate
 * the background from its current height to the new measured height plus offset. Each call first
 * cancels any running height animation, so only the latest target height is applied.
 */
package io.belvinor.android.podcast.app.purchase.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import io.belvinor.android.podcast.app.binding.PayDialogBinding
import io.belvinor.android.podcast.app.payment.checkout.contract.ContentToggle
import io.belvinor.android.podcast.app.payment.checkout.contract.PayState
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.animation.fadeIn
import io.belvinor.android.podcast.utils.view.animation.fadeOut
import io.belvinor.android.podcast.utils.view.measureHeight
import io.belvinor.android.sdk.ktx.view.updateSize as setHeight

class PanelSwitcher(binding: PayDialogBinding) : ContentToggle {

    private val container = binding.layout

    private val backgroundView = binding.backgroundView

    private var currentType: PayState? = null
    private var currentView: View? = null

    private var animator: Animator? = null

    /**
     * Reports the most recently requested state, which is set before any view work.
     */
    override val type: PayState? get() = currentType

    override fun show(view: View, type: PayState, offset: Int) {
        currentType = type
        // Without this, an earlier height animation would keep writing heights after the new
        // target is chosen.
        cancelAnimator()
        // For example, a panel measuring 400 px with an offset of 24 gives a target of 424.
        val newHeight = view.measureHeight() + offset
        if (currentView == null) {
            container.addView(view, createLayoutParams())
            currentView = view
            backgroundView.setHeight(height = newHeight)
        } else {
            // This reads the current laid-out height. If an animation was cancelled mid-way, the
            // new one starts from wherever the old one stopped.
            val oldHeight = backgroundView.height
            // The outgoing view stays in the container until its 300 ms fade ends, so for a while
            // both panels overlap.
            currentView!!.fadeOut(300L) { container.removeView(it) }
            // The incoming view is added fully transparent and then faded in.
            view.alpha = 0f

            container.addView(view, createLayoutParams())
            currentView = view

            view.fadeIn(200L)

            // If the heights are equal, no animator is created and the field stays null.
            if (oldHeight != newHeight) {
                animator = ValueAnimator
                    .ofInt(oldHeight, newHeight).apply {
                        addUpdateListener {
                            backgroundView.setHeight(height = it.animatedValue as Int)
                        }
                        duration = 550
                        interpolator = Interpolators.SoftStart
                        start()
                    }
            }
        }
    }

    private fun cancelAnimator() {
        animator?.also {
            it.cancel()
            animator = null
        }
    }

    private fun createLayoutParams() =
        FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Bottom gravity makes the outgoing and incoming panels share the bottom edge while
            // they overlap.
            gravity = Gravity.BOTTOM
        }
}
