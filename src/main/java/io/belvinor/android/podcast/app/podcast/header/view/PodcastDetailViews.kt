/*
 * Gathers the header, app bar, pager, tab, refresh and action bar views behind one type, so that
 * code such as PodcastDetailBinder can bind either of two generated layout bindings. Each
 * secondary constructor maps one layout's views onto the same primary fields.
 */
package io.belvinor.android.podcast.app.podcast.header.view

import androidx.viewbinding.ViewBinding
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.belvinor.android.podcast.app.binding.ActivityPayPodcastBinding
import io.belvinor.android.podcast.app.binding.PayPodcastActionBarBinding
import io.belvinor.android.podcast.app.binding.PodcastBinding
import com.google.android.material.appbar.AppBarLayout
import io.belvinor.android.widget.refresh.RefreshLayout

/**
 * raw keeps the binding the views came from. Every other field is a view or nested binding taken
 * from it.
 */
class PodcastDetailViews(
  val raw: ViewBinding,
  val ivAuthor1: ImageView,
  val ivAuthor2: ImageView,
  val ivAuthor3: ImageView,
  val tvAuthorship: TextView,
  val tvDescription: TextView,
  val layAppBar: AppBarLayout,
  val viewPager: ViewPager,
  val tabLayout: TabLayout,
  val layRefresh: RefreshLayout,

  val tvTitle: TextView,

  val layoutPayPodcastActionBar: PayPodcastActionBarBinding
) {

  /**
   * In this layout the header views sit in layoutPodcastHeader under ids that match the field
   * names.
   */
  constructor(binding: PodcastBinding) : this(
    binding,
    binding.layoutPodcastHeader.ivAuthor1,
    binding.layoutPodcastHeader.ivAuthor2,
    binding.layoutPodcastHeader.ivAuthor3,
    binding.layoutPodcastHeader.tvAuthorship,
    binding.layoutPodcastHeader.tvDescription,
    binding.layAppBar,
    binding.viewPager,
    binding.tabLayout,
    binding.layRefresh,

    binding.layoutPodcastHeader.tvTitle,

    binding.layoutPayPodcastActionBar
  )

  /**
   * This layout names its header views differently (authorAvatar1 to 3, authorshipText,
   * descriptionText, titleText). They are passed by position, so their order must follow the
   * primary constructor.
   */
  constructor(binding: ActivityPayPodcastBinding) : this(
    binding,
    binding.layoutPayPodcastHeader.authorAvatar1,
    binding.layoutPayPodcastHeader.authorAvatar2,
    binding.layoutPayPodcastHeader.authorAvatar3,
    binding.layoutPayPodcastHeader.authorshipText,
    binding.layoutPayPodcastHeader.descriptionText,

    binding.layAppBar,
    binding.viewPager,
    binding.tabLayout,
    binding.layRefresh,

    binding.layoutPayPodcastHeader.titleText,

    binding.layoutPayPodcastActionBar
  )
}
