/*
 * Shows one user's pick list: the user id comes from the "id" extra and goes to PickListBinder,
 * which fills the list. The same id feeds the PageInfo properties and the title label, and id
 * reports an empty string until a uid is set. The @Subscribe method closes the blur only when the
 * event names the pick page.
 */
package io.belvinor.android.podcast.app.pick.list.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.podcast.cosmos.R
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import network.service.ServiceLocator
import io.belvinor.android.podcast.app.binding.PickListBinding2
import io.belvinor.android.podcast.app.widget.BlurPage
import io.belvinor.android.podcast.app.widget.BlurPageHolder
import io.belvinor.android.podcast.app.widget.blur.hideBlur
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo
import org.greenrobot.eventbus.Subscribe

class EpisodePickListActivity : AppCompatActivity(), PageInfo {

  private var uid: String? = null

  override val pageName: Any
    get() = PageName.PICK_ALL
  override val type: Any
    get() = ContentType.USER
  override val id: String
    get() = uid ?: ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = PickListBinding2.inflate(layoutInflater)
    setContentView(binding.root)

    // Without an "id" extra the layout still shows, but it gets no title and no data, and uid
    // stays null.
    intent.getStringExtra("id")?.let { uid ->
      this.uid = uid
      binding.layActionBar.setTitle(
        ResourceUtils.getFormattedString(
          R.string.personal_pick_formatter,
          resolveThirdPersonLabel(intent)
        )
      )
      PickListBinder(uid).bind(binding)
    }
  }

  // "\u6211" (me) when the list belongs to the signed-in user, otherwise the given third person
  private fun resolveThirdPersonLabel(intent: Intent): String =
    intent.extras?.let { extras ->
      if (ServiceLocator.account.isSelf(uid)) "\u6211" else extras.getString("third_person")
    } ?: "TA"

  @Subscribe
  fun onDismissBlur(event: BlurPageHolder) {
    if (event.blurPage == BlurPage.Pick) {
      hideBlur(this, 300L)
    }
  }
}
