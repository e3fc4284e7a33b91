/*
 * Adjusts the episode-pick post layout for the on-screen keyboard and binds the screen's presenter
 * for the given eid. The init block first registers a keyboard-visibility listener, then stores
 * the presenter returned by PickPostBinder().bind, which refresh later calls. Each keyboard change
 * calls updateMargins, which sets fixed dp-based margins on the emotion layout, publish button and
 * input.
 */
package io.belvinor.android.podcast.app.pick.post.view

import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import io.belvinor.android.podcast.app.binding.ActivityEpisodePickBinding
import io.belvinor.android.podcast.app.pick.presenter.PickPresenter
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.view.activity.observeKeyboardVisibility
import io.belvinor.android.sdk.ktx.dimen.dp2px as dp2Px

class PickPostLayoutController(
    private val binding: ActivityEpisodePickBinding,
    eid: String
) {

    /**
     * Assigned once in init from PickPostBinder().bind(binding, eid) and used only by refresh.
     */
    private val presenter: PickPresenter

    init {
        binding.getContext()
            .observeKeyboardVisibility { visible, height ->
                updateMargins(visible, height)
            }
        presenter = PickPostBinder().bind(binding, eid)
    }

    /**
     * Delegates entirely to the presenter's close-click handler, so refreshing does whatever
     * closing does there.
     */
    fun refresh() {
        presenter.onCloseClick()
    }

    // 当键盘唤起时 layout 上移
    private fun updateMargins(visible: Boolean, height: Int) {
        val context = binding.getContext()
        // While the keyboard is shown, the publish button sits above it: if dp2Px(15) yields 30
        // and the keyboard height is 800, the bottom margin is 830. The hidden branch ignores
        // height and applies fixed margins.
        if (visible) {
            binding.emotionLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = context.dp2Px(44)
            }
            binding.publishButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = context.dp2Px(15) + height
            }
            binding.pickPostInput.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = context.dp2Px(25)
            }
        } else {
            binding.emotionLayout.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = context.dp2Px(146)
            }
            binding.publishButton.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = context.dp2Px(77)
            }
            binding.pickPostInput.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = context.dp2Px(52)
            }
        }
    }
}
