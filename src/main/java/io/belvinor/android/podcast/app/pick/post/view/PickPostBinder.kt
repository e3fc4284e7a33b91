package io.belvinor.android.podcast.app.pick.post.view

import android.view.KeyEvent
import android.view.View
import io.belvinor.android.podcast.app.binding.ActivityEpisodePickBinding
import io.belvinor.android.podcast.app.pick.presenter.PickPresenter
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.throttleClicks
import java.util.concurrent.TimeUnit

class PickPostBinder {
  private fun ActivityEpisodePickBinding.bindListeners(presenter: PickPresenter) {
    f.g.a.c.a.b(ivClose)
      .A {
        presenter.onCloseClick()
      }
      .h0()

    layResetIcon.throttleClicks()
      .A {
        layResetIcon.visibility = View.GONE
        presenter.onResetEmotion()
      }
      .h0()

    // consume the Enter key so no line break is inserted
    etPickPost.setOnEditorActionListener { _, _, event ->
      if (event.keyCode == KeyEvent.KEYCODE_ENTER) {
        true
      } else
        false
    }

    // updateCharCount runs on every emission, before the 500 ms step. onContentChanged runs only
    // after that step.
    f.g.a.d.a.c(etPickPost)
      .A(presenter::updateCharCount)
      .r(500L, TimeUnit.MILLISECONDS, h.b.x.c.a.c())
      .A(presenter::onContentChanged)
      .h0()

    tvPublish.throttleClicks()
      .A { presenter.submit() }
      .h0()
  }

  /**
   * The presenter gets the activity's intent, or null when the binding has no activity. Listeners
   * are bound afterwards because they call into the presenter.
   */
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
