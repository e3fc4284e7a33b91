/*
 * Hosts the show-note page. It inflates its layout, lets ShownoteBinder wire it up with the launch
 * intent, and keeps the returned EpisodeActionView. Later lifecycle callbacks and EventBus
 * EpisodeOptions events are forwarded to that object. Every call to it is null-safe because it is
 * only set in onCreate. The page reports its tracking name and event through PageInfo2.
 */
package io.belvinor.android.podcast.app.shownote.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ActivityShownoteBinding
import io.belvinor.android.podcast.app.episode.contract.EpisodeActionView
import io.belvinor.android.podcast.app.episode.event.EpisodeOptions
import io.belvinor.android.podcast.utils.immersive.ImmersiveUtils
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2
import io.belvinor.android.podcast.utils.view.activity.isGuardActive
import org.greenrobot.eventbus.Subscribe

class ShownoteActivity : AppCompatActivity(), PageInfo2 {

  private var presenter: EpisodeActionView? = null

  /**
   * This is null before onCreate finishes, and in that case no proto event is reported.
   */
  override val event get() = presenter?.getProtoEvent()

  override fun onBackPressed() {
    // Back navigation proceeds only when isGuardActive() returns false; otherwise the press is
    // swallowed.
    if (isGuardActive().not()) super.onBackPressed()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    ImmersiveUtils.setStatusBarMode(this, 0)

    ActivityShownoteBinding
      .inflate(layoutInflater)
      .also { setContentView(it.root) }
      .let {
        presenter = ShownoteBinder().bind(it, intent)
      }
  }

  /**
   * The like guide needs the presenter, so nothing is shown if onCreate has not set it.
   */
  override fun onEnterAnimationComplete() {
    // Runs after the enter transition, so the like guide shows once the page has finished animating in.
    presenter?.showLikeGuide(this)
  }

  override fun onResume() {
    super.onResume()

    presenter?.onResume(this)
  }

  @Suppress("UNUSED")
  @Subscribe
  fun onEvent(event: EpisodeOptions) {
    presenter?.onEpisodePicked(event)
  }

  override val pageName: Any = PageName.EPISODE_SHOWNOTE
  override val isTrackable: Boolean = true
}
