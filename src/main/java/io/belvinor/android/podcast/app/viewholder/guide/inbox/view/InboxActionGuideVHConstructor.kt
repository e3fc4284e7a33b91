/*
 * Binds the swipe-action guide card and replays its animation whenever the view's host lifecycle
 * resumes. bind must run first: it sets the lateinit callback that onAppForegrounded invokes,
 * paints the background and links the close text to dismissSwipeGuide. The instance registers
 * itself as a lifecycle observer while the root view is attached and removes itself on detach, so
 * resume events reach it only while the card is attached.
 */
package io.belvinor.android.podcast.app.viewholder.guide.inbox.view

import com.jakewharton.rxbinding3.view.attaches
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.detaches
import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.InboxActionGuideBinding
import io.belvinor.android.podcast.app.inbox.guide.contract.GuideView
import io.belvinor.android.podcast.utils.view.background.ShapeBackgrounds
import io.belvinor.android.podcast.utils.view.background.withDefaultCornerRadius
import io.belvinor.android.podcast.utils.view.getViewLifecycle

class InboxActionGuideVHConstructor : LifecycleObserver {

    private lateinit var resumeCallback: () -> Unit

    @SuppressLint("CheckResult")
    fun bind(binding: InboxActionGuideBinding, presenter: GuideView) {
        // 在生命周期内管理的 callback
        resumeCallback = ResumeCallback(binding)
        tintBackground(binding)
        bindCloseButton(binding, presenter)

        binding.root.attaches().subscribe {
            // If the view has no lifecycle, no observer is added and resumes do not replay the
            // animation. A lifecycle that is already resumed delivers ON_RESUME to a newly added
            // observer, so attaching to a resumed screen plays the animation once.
            val lifecycle = binding.root.getViewLifecycle() ?: return@subscribe
            lifecycle.addObserver(this)
        }

        binding.root.detaches().subscribe {
            val lifecycle = binding.root.getViewLifecycle() ?: return@subscribe
            lifecycle.removeObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForegrounded() {
        resumeCallback.invoke()
    }

    @SuppressLint("CheckResult")
    private fun bindCloseButton(binding: InboxActionGuideBinding, presenter: GuideView) {
        binding.tvClose.clicks().subscribe { presenter.dismissSwipeGuide() }
    }

    @SuppressLint("CheckResult")
    private fun tintBackground(binding: InboxActionGuideBinding) {
        ShapeBackgrounds.roundRectFillColor(R.color.c_bright_cyan_ar5)
            .withDefaultCornerRadius()
            .apply(binding.root)
    }

    private class ResumeCallback(private val binding: InboxActionGuideBinding) : () -> Unit {
        override fun invoke() {
            binding.ltGuide.playAnimation()
        }
    }
}
