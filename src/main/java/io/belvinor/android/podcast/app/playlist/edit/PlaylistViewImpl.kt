/*
 * Carries out PlaylistEditView on the inflated page binding. Showing and hiding slide layContent
 * through translationY with a ValueAnimator and dim the layRoot backdrop as it moves. When the
 * panel shows, the recycler appears and observers are notified only after the animation ends. When
 * it hides, this happens at once. Only one animation runs at a time: starting another cancels the
 * one in runningAnimator, whose onFinished still runs.
 */
package io.belvinor.android.podcast.app.playlist.edit

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PlaylistPageBinding
import io.belvinor.android.podcast.app.download.setting.model.DownloadSettingIntents
import io.belvinor.android.podcast.app.playlist.memory.api.PlaylistEditView
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.utils.format.ToastUtils
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.detachEvents
import io.belvinor.android.podcast.utils.track.entity.fromView
import io.belvinor.android.podcast.utils.track.pageinfo.toPageInfo
import io.belvinor.android.podcast.utils.tracker.track
import io.belvinor.android.podcast.utils.view.animation.Interpolators
import io.belvinor.android.podcast.utils.view.dialog.AlertDialogConfig
import io.belvinor.android.podcast.utils.view.dialog.showAlertDialogById
import io.belvinor.android.podcast.utils.view.text.clearText
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.view.visibleIf as selectView
import io.reactivex.Observable

class PlaylistViewImpl(
    val binding: PlaylistPageBinding
) : PlaylistEditView {

    override val pageName: Pair<PageName, PageName>
        get() = binding.getRootPageNames()

    override val dismissSignal: Observable<Unit>
        get() = binding.detachEvents()

    override fun showMessage(
        @StringRes resId: Int,
        builderBlock: AlertDialogConfig.() -> Unit
    ) {
        binding.context.showAlertDialogById(messageRes = resId, builderBlock = builderBlock)
    }

    override fun removeAt(position: Int) {
        ToastUtils.showToast(binding.context, position)
    }

    override fun setTitle(text: String) {
        binding.tvTitle.text = text
    }

    override fun clear() {
        binding.tvTitle.clearText()
    }

    override fun setMultiChoiceVisible(visible: Boolean) {
        binding.ivMultiChoice.isGone = visible
        binding.tvClose.isVisible = visible
        binding.layDeleteArea.isVisible = visible
    }

    override fun setEnabled(enabled: Boolean) {
        val context = binding.context
        context.startActivity(with(DownloadSettingIntents) { context.createIntent(enabled) })
    }

    override fun setPosition(position: Int) {
        // Posted, so the item change is applied on a later turn of the main message loop rather
        // than inside this call.
        binding.recyclerView.post {
            binding.recyclerView.adapter?.notifyItemChanged(position)
        }
    }

    override fun reset() {
        binding.recyclerView.scrollToPosition(0)
    }

    override fun setPanelVisible(visible: Boolean, callback: () -> Unit) {
        if (visible) {
            val target: () -> Unit = {
                callback()
                setRecyclerVisible(true)
            }
            // Before the first layout the content height is 0, so the animation would have no
            // distance to cover. It waits for layout and then starts from the full height, which
            // is just off its bottom edge.
            if (binding.layContent.isLaidOut) {
                animateContent(visible, onFinished = target)
            } else {
                // The listener removes itself on the first layout, so the show animation starts
                // only once.
                binding.layContent.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v.removeOnLayoutChangeListener(this)
                        animateContent(visible, startValue = binding.layContent.height.toFloat(), onFinished = target)
                    }
                })
            }
        } else {
            // On hide the recycler is hidden and observers are told at once. The callback waits
            // for the slide to end.
            animateContent(visible, onFinished = callback)
            setRecyclerVisible(false)
        }
        // A tracking event is sent for every call, whether the panel shows or hides.
        track(binding.root.fromView(visible, PageName.PLAY_LIST.toPageInfo()))
    }

    override fun setDeleteText(text: String?) {
        binding.tvDelete.selectView { text != null }?.text = text
    }

    private var runningAnimator: Animator? = null

    private fun animateContent(
        visible: Boolean,
        startValue: Float = binding.layContent.translationY,
        onFinished: () -> Unit
    ) {
        // The cancel must come before layRoot is made visible. A cancelled hide animation still
        // receives onAnimationEnd, which sets layRoot gone.
        runningAnimator?.cancel()
        // Hiding slides the content down by its own height. Showing returns it to 0. The start
        // defaults to the current translation, so a reversed animation continues from where the
        // cancelled one stopped.
        val endValue = if (visible) 0f else binding.layContent.height.toFloat()
        if (visible) {
            binding.layRoot.isVisible = true
        }
        // onFinished runs once, whether the animation ends or is cancelled
        var done = false
        val animator = ValueAnimator.ofFloat(startValue, endValue).apply {
            addUpdateListener { updateTranslation(it.animatedValue as Float) }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (!visible) {
                        binding.layRoot.isGone = true
                    }
                    // cancel() triggers both onAnimationCancel and onAnimationEnd, so both
                    // listeners can reach here.
                    if (!done) {
                        onFinished()
                        done = true
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}
            })
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                    if (!done) {
                        onFinished()
                        done = true
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
            })
            // Showing uses emphasizedStrong and hiding uses swiftOut, both over 500 ms.
            interpolator = if (visible) {
                Interpolators.emphasizedStrong
            } else {
                Interpolators.swiftOut
            }
            duration = 500L
        }
        animator.start()
        runningAnimator = animator
    }

    fun updateTranslation(translationY: Float) {
        binding.layContent.translationY = translationY
        val height = binding.layContent.height
        if (height > 0) {
            // The backdrop alpha is (1 − translation/height) clamped to 0..1, times 25.5. With
            // height 1000, a translation of 0 gives 25, 500 gives 12, and 1000 gives 0. A zero
            // height skips the update.
            val percent = translationY / height.toFloat()
            binding.layRoot.setBackgroundColor(
                ColorUtils.withAlpha(
                    Color.BLACK,
                    ((1f - percent).coerceIn(0f, 1f) * 25.5).toInt()
                )
            )
        }
    }

    private fun setRecyclerVisible(visible: Boolean) {
        binding.recyclerView.setVisible(visible)
        // Broadcasts the visibility to every listener tagged on the direct children of the content
        // view.
        binding.context.notifyObservers(visible)
    }
}
