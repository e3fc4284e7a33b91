/*
 * Abstract podcast detail header that carries out the PodcastView callbacks by writing titles,
 * description, tab colours, author avatars and pinned bar state into the views of one
 * PodcastDetailViews binding. Two pieces of state are kept between calls: the collapsed flag,
 * which showCount flips as the app bar scrolls, and a pending layout listener, which showDialog
 * uses to size the title once the view has a width. Subclasses supply the collapse threshold and
 * may override how the pinned bar views are shown or hidden.
 */
package io.belvinor.android.podcast.app.header

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.podcast.cosmos.R
import com.google.android.material.tabs.TabLayout
import io.belvinor.android.podcast.app.singleton.event.ContentTracker
import io.belvinor.android.podcast.app.singleton.event.getRootPageNames
import io.belvinor.android.podcast.app.track.ViewPageTrackable
import io.belvinor.android.podcast.app.podcast.detail.contract.PodcastView
import io.belvinor.android.podcast.app.podcast.header.view.PodcastDetailViews
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.sso.sharePodcast
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.rxbinding.getContext
import io.belvinor.android.podcast.utils.rxbinding.getFragment
import io.belvinor.android.podcast.utils.view.animation.fadeIn
import io.belvinor.android.podcast.utils.view.animation.fadeOut
import io.belvinor.android.podcast.utils.view.accessibility.addDescriptionPrefix as setPrefix
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder
import io.belvinor.android.podcast.utils.view.dialog.showChoiceDialog
import io.belvinor.android.podcast.utils.view.setRefreshProgress
import io.belvinor.android.widget.refresh.RefreshLayout
import io.belvinor.android.sdk.glide.load2
import io.belvinor.android.sdk.glide.transform.CircleBorderTransformation
import io.belvinor.android.sdk.ktx.res.ColorUtils
import io.belvinor.android.sdk.ktx.dimen.dpToPx
import io.belvinor.android.sdk.ktx.widget.makeStaticLayout
import io.belvinor.android.sdk.ktx.view.visibleIf
import router.startRouter as openPath
import android.graphics.Bitmap

abstract class PodcastHeaderView(
  private val binding: PodcastDetailViews
) : PodcastView {

  companion object {
    /**
     * Sets 28sp before measuring so the line count reflects the larger size; a title that wraps at
     * 28sp drops to 24sp and two lines, otherwise it stays at 28sp and one line.
     */
    private fun adjustTitleSize(view: TextView, text: String) {
      view.textSize = 28f
      val isTitleTwoLine = view.makeStaticLayout(text).lineCount > 1

      view.textSize = when {
        // A title that takes two lines gets a smaller size.
        isTitleTwoLine -> 24f
        else -> 28f
      }

      view.maxLines = if (!isTitleTwoLine) 1 else 2
    }

  }

  /**
   * Holds the listener still waiting to size the title, so a later showDialog can remove it before
   * it applies an older title.
   */
  private var layoutChangeListener: View.OnLayoutChangeListener? = null

  abstract fun getCollapseThreshold(): Int
  private var collapsed = false

  private val refreshLayout: RefreshLayout = binding.layRefresh

  private val titleView: TextView = binding.tvTitle

  private val pinnedTitleView: TextView = binding.layoutPayPodcastActionBar.tvTitlePined

  private val descriptionView: TextView = binding.tvDescription

  private val tabLayout: TabLayout = binding.tabLayout

  private val avatarView1: ImageView = binding.ivAuthor1

  private val avatarView2: ImageView = binding.ivAuthor2

  private val avatarView3: ImageView = binding.ivAuthor3

  private val authorshipView: TextView = binding.tvAuthorship

  /**
   * Shows or hides the pinned icon, title and subscribe views together; instantly switches between
   * VISIBLE and GONE with no animation, otherwise they fade.
   */
  protected open fun updateViewsVisibility(visible: Boolean, instantly: Boolean) {
    listOf(binding.layoutPayPodcastActionBar.ivPodcastPined, pinnedTitleView, binding.layoutPayPodcastActionBar.tvSubscribePined)
      .forEach { view ->
        when {
          instantly -> view.visibility = if (visible) View.VISIBLE else View.GONE
          visible -> view.fadeIn()
          else -> view.fadeOut()
        }
      }
  }

  protected fun isCollapsed() = collapsed

  protected fun hideViews() {
    updateViewsVisibility(false, true)
  }

  override fun showMessage(path: String) {
    binding.raw.getContext().openPath(path)
  }

  override fun showPodcast(podcast: Podcast) {
    binding.raw.getFragment()
      ?.sharePodcast(
        podcast,
        ContentTracker(
          binding.raw.getRootPageNames()
        ).withPodcast(
          podcast,
          ViewPageTrackable(binding.layAppBar)
        )
      )
  }

  override fun finish() {
    binding.raw.getActivity()?.finish()
  }

  override fun addFilterListener(block: ChoiceListBuilder.() -> Unit) {
    binding.raw.getActivity()?.let { activity ->
      activity.showChoiceDialog(block = block)
    }
  }

  override fun showDialog(
    title: String,
    description: String
  ) {
    // Sizing needs a measured width, so an unlaid-out view (width 0) defers adjustTitleSize to its
    // next layout change.
    val textView = titleView
    titleView.text = title
    // Drops any listener left by an earlier call so that only the newest title is sized.
    layoutChangeListener?.let {
      textView.removeOnLayoutChangeListener(it)
      layoutChangeListener = null
    }
    if (textView.width > 0) {
      adjustTitleSize(textView, title)
    } else {
      val listener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          view: View,
          left: Int, top: Int, right: Int, bottom: Int,
          oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
        ) {
          // Removes itself on the first layout so the resize runs once; the field may still
          // reference it, and removing it again later does nothing.
          textView.removeOnLayoutChangeListener(this)
          adjustTitleSize(textView, title)
        }
      }

      textView.addOnLayoutChangeListener(listener)
      layoutChangeListener = listener
    }
    pinnedTitleView.text = title
    descriptionView.text = description
  }

  override fun showCount(offset: Int) {
    // Offset grows more negative as the header scrolls away; with a threshold of 200, an offset of
    // -250 gives 250 > 200, so the header counts as collapsed.
    val nowCollapsed = -offset > getCollapseThreshold()

    // Only a change of state triggers the fade, so repeated offsets on the same side of the
    // threshold cause no repeated animation.
    if (collapsed != nowCollapsed) {
      collapsed = nowCollapsed
      updateViewsVisibility(collapsed, false)
    }
  }

  override fun showPage(color: Int) {
    // State lists are matched in order: the selected state takes the given color, and the empty
    // state set that follows matches every other tab.
    tabLayout.setTabTextColors(
      ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
        intArrayOf(
          color,
          ColorUtils.getColor(tabLayout.context, R.color.very_dark_violet)
        )
      )
    )
    tabLayout.setSelectedTabIndicatorColor(color)
    refreshLayout.setRefreshProgress(color)
  }

  override fun showUserList(
    avatars: List<String>,
    authorshipNames: String,
    podcasterVisible: Boolean
  ) {
    // Three fixed avatar slots are filled by index; a slot with no URL, or beyond the list's end,
    // gets null from getOrNull and is hidden rather than loaded.
    listOf(avatarView1, avatarView2, avatarView3)
      .forEachIndexed { i, it ->
        val avatar = avatars.getOrNull(i)
        // The load runs only on the non-null result of visibleIf, and the circle border is 2dp
        // when podcasterVisible is true, else 0.
        it.visibleIf { !avatar.isNullOrEmpty() }?.load2<Bitmap>(avatar) {
          val borderSize = when {
            podcasterVisible -> it.context.dpToPx(2)
            else -> 0
          }

          transform(CircleBorderTransformation(borderSize))
          placeholder(R.drawable.placeholder_avatar)
        }
      }

    authorshipView
      .visibleIf { authorshipNames.isNotEmpty() }
      ?.text = authorshipNames

    // The prefix is applied even when the authorship view is hidden for an empty name.
    authorshipView.setPrefix(ResourceUtils.getString(R.string.podcaster_prefix))

  }

}
