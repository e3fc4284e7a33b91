/*
 * Lists what a podcast screen offers its presenter: messages, podcast content, page switching,
 * dialogs, user lists and counts, and a hook that passes filter listeners a choice list builder.
 */
package io.belvinor.android.podcast.app.podcast.detail.contract

import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.utils.view.dialog.ChoiceListBuilder

interface PodcastView {
  fun showMessage(message: String)
  fun showPodcast(podcast: Podcast)
  fun finish()
  fun showPage(page: Int)
  fun addFilterListener(badgeListener: (builder: ChoiceListBuilder) -> Unit)
  fun showDialog(title: String, description: String)
  fun showUsers(list: List<String>)
  fun showCount(count: Int)
  fun showUserList(uidList: List<String>, messageName: String, allowRank: Boolean)
}
