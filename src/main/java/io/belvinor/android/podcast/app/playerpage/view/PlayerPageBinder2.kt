/*
 * Builds one PlayerProgressPresenter from a SeekViewBinding of the binding and passes that same
 * instance to the page presenter, view factory, seek bar binder and settings panel, so all of them
 * share one progress source. After the wiring, bind reports a widget-open event if the hosting
 * activity was launched with the widget extra.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.app.Activity
import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.playerpage.contract.PlayerActions
import io.belvinor.android.podcast.app.playback.ui.PlayerProgressPresenter
import io.belvinor.android.podcast.app.playback.ui.SeekViewBinding
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.addViewEvent
import io.belvinor.android.podcast.app.singleton.event.getPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.utils.rxbinding.getActivity

/**
 * 将播放页的各个组件绑定到同一个进度 presenter 上。
 */
class PlayerPageBinder2 {

  /**
   * Assigned in bind from PlayerPageBinder.createPresenter and stays null until bind runs.
   */
  private var pageController: PlayerActions? = null

  private fun handleWidgetIntent(activity: Activity) {
    val intent = activity.intent
    // The extra must be the string "true", so a missing extra or a boolean extra records nothing.
    if (intent.getStringExtra("isFromWidget") == "true") {
      track {
        addPageNames(activity.getPageNames())
        contentAddInfo {
          type = "player"
        }
        addViewEvent("open_from_widget")
      }
    }
  }

  fun bind(binding: PlayerBinding) {
    // pageController
    val playerProgressPresenter = PlayerProgressPresenter(SeekViewBinding(binding))
    // Every later step takes this presenter, so it has to be created before any of them.
    pageController = PlayerPageBinder().createPresenter(binding, playerProgressPresenter)

    PlayerViewFactory().createView(binding, playerProgressPresenter)

    // seekBar
    PlayerSeekBarBinder().create(binding, playerProgressPresenter)

    // layout
    PlayerLayoutHelper().bindLayout(binding)

    PlayerSettingsPanel().bind(binding, playerProgressPresenter)

    // 处理 widget intent
    binding.getActivity()?.let(this::handleWidgetIntent)
  }
}
