/*
 * Hosts the full-screen player page: it inflates PlayerBinding, shows its root and hands the
 * binding to a PlayerPageBinder2. It also serves as trackable page info naming the player page,
 * episode content type and the current episode's id.
 */
package io.belvinor.android.podcast.app.playerpage.view

import android.graphics.Color
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.PlayerBinding
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.immersive.setImmersiveStyle
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2
import io.belvinor.android.podcast.utils.view.activity.isGuardActive
import io.belvinor.android.podcast.utils.view.inflater

class PlayerActivity : AppCompatActivity(), PageInfo2 {

  private val presenter = PlayerPageBinder2()

  override val isTrackable: Boolean = true

  override fun onBackPressed() {
    // Back presses are swallowed while isGuardActive is true.
    if (!isGuardActive) {
      super.onBackPressed()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    applyStatusBarMode(1)
    setImmersiveStyle(Color.BLACK)
    PlayerBinding.inflate(inflater)
      .apply {
        setContentView(root)
        // Binding happens after setContentView, so the presenter works with views already in the
        // activity.
        presenter.bind(this)
      }
  }

  override val pageName: Any = PageName.PLAY

  override val id: String
    get() = PlayerManager.episodePlayer.currentEpisodeId().orEmpty()

  override val type: Any = ContentType.EPISODE
}
