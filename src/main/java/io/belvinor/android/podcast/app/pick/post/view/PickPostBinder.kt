/*
 * Connects the pick-post layout to a PickPresenter. bind creates the view wrapper and a presenter
 * for the episode and the activity's intent, then routes the close, reset and publish clicks and
 * text input to presenter calls. The presenter is returned to the caller.
 */
package io.belvinor.android.podcast.app.pick.post.view

import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import android.view.KeyEvent
import android.view.View
import io.belvinor.android.podcast.app.binding.ActivityEpisodePickBinding
import io.belvinor.android.podcast.app.pick.presenter.PickPresenter
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.throttleClicks
import java.util.concurrent.TimeUnit

class PickPostBinder {
  private fun ActivityEpisodePickBinding.bindListeners(presenter: PickPresenter) {
    closeIcon.clicks()
      .doOnNext {
        presenter.onCloseClick()
      }
      .subscribe()

    resetLayout.throttleClicks()
      .doOnNext {
        // The reset control hides itself before the presenter resets the emotion.
        resetLayout.visibility = View.GONE
        presenter.onResetEmotion()
      }
      .subscribe()

    // consume the Enter key so no line break is inserted
    pickPostInput.setOnEditorActionListener { _, _, event ->
      if (event?.keyCode == KeyEvent.KEYCODE_ENTER) {
        true
      } else
        false
    }

    // Every change updates the count at once. onContentChanged only sees text that has stayed
    // unchanged for 500 ms, delivered on the main thread. textChanges also emits the current text
    // on subscription.
    pickPostInput.textChanges()
      .doOnNext(presenter::updateCharCount)
      .debounce(500L, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
      .doOnNext(presenter::onContentChanged)
      .subscribe()

    publishButton.throttleClicks()
      .doOnNext { presenter.submit() }
      .subscribe()
  }

  fun bind(binding: ActivityEpisodePickBinding, eid: String): PickPresenter {
    val view = PickPostViewImpl(binding)
    val presenter = PickPresenter(
      view,
      eid,
      binding.getActivity()?.intent
    )
    binding.bindListeners(presenter)
    return presenter
  }
}
