/*
 * Android-facing side of the collection sheet, backed by the dialog and its RecyclerView. Page
 * names are read from the list view. Opening a collection passes it to shareEpiColl on the hosting
 * FragmentActivity, with a tracker built from that activity's page names. close dismisses the
 * dialog.
 */
package io.belvinor.android.podcast.app.bottomsheet.epicoll.view

import android.app.Dialog
import androidx.recyclerview.widget.RecyclerView
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionDetailView
import io.belvinor.android.podcast.app.singleton.event.ContentTracker
import io.belvinor.android.podcast.app.singleton.event.pageNames
import io.belvinor.android.podcast.app.singleton.event.pageNamesOfView
import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.sso.shareEpiColl
import io.belvinor.android.podcast.utils.view.activity.findFragmentActivityFromView
import io.belvinor.android.podcast.utils.view.dialog.dismissSafely

class CollectionDialogView(
  private val dialog: Dialog,
  private val recyclerView: RecyclerView
) : CollectionDetailView {

  override fun getPage(): Pair<PageName, PageName> {
    return recyclerView.pageNamesOfView
  }

  override fun openCollection(epiColl: EpiColl) {
    // If no FragmentActivity can be found from the view, openCollection does nothing.
    recyclerView.findFragmentActivityFromView()
      ?.also {
        val tracker = ContentTracker(it.pageNames).withEpisodeCollection(epiColl)
        it.shareEpiColl(epiColl, tracker)
      }
  }

  override fun close() {
    dialog.dismissSafely()
  }
}
