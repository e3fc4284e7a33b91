/*
 * Hosts a user list page: the args reader binds the inflated layout, then the page's id and page
 * name are copied into the tracking fields.
 */
package io.belvinor.android.podcast.app.listpage.user.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.ListPageBinding
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class UserListActivity : AppCompatActivity(),
  PageInfo2 {

  private val pageHelper =
    UserPageArgsReader()

  override var id: String? = null

  override var pageName: PageName = PageName.PAGE_NAME_UNSPECIFIED

  override val type: ContentType = ContentType.USER

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val binding = ListPageBinding.inflate(layoutInflater)
    setContentView(binding.root)
    pageHelper.bind(binding)
    // Read only after bind, which sets the model; with missing args it stays null and the defaults
    // remain.
    pageHelper.getPageModel()?.let {
      id = it.id
      pageName = it.pageName
    }
  }
}
