/*
 * Bottom sheet that shows one episode collection. onDialogReady builds the presenter through
 * CollectionDialogFactory over the sheet's list, and onShown asks it to refresh. If onShown runs
 * before onDialogReady, presenter is still null and nothing loads. createAnimationInfo returns a
 * page info tagged with the collection id, built on first use and reused afterwards.
 */
package io.belvinor.android.podcast.app.bottomsheet.epicoll.view

import android.app.Dialog
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.BottomSheetRecyclerBinding
import io.belvinor.android.podcast.app.bottomsheet.base.BottomSheetController
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionContract
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class CollectionDialog(private val epiCollId: String) : BottomSheetController() {

  private val pageInfo: PageInfo2 by lazy {
    object : PageInfo2 {
      override val id: String? = epiCollId

      override val pageName: PageName = PageName.EPISODE_COLLECTION_PAGE

      override val type: ContentType = ContentType.EPISODE_COLLECTION
      override val isTrackable: Boolean = true
    }
  }
  private var presenter: CollectionContract? = null

  override fun onShown() {
    presenter?.refresh()
  }

  override fun onDialogReady(dialog: Dialog, binding: BottomSheetRecyclerBinding) {
    // Each call builds a new presenter and adapter and replaces the previous presenter.
    presenter = CollectionDialogFactory().create(epiCollId, binding.list, dialog)
  }

  override fun createAnimationInfo(): PageInfo2 {
    return pageInfo
  }
}
