/*
 * Bottom sheet that shows a podcast collection's list. When the dialog is ready,
 * PodCollListConfiger wires the sheet's recycler to the collection and returns the presenter.
 * ShareListCallback gives that presenter dismissal, clicks and page names. When the sheet is
 * shown, the presenter's dismissDialog runs if a presenter exists. PodCollListSource describes the
 * page as a trackable podcast-collection page keyed by the collection id.
 */
package io.belvinor.android.podcast.app.subscribe.share.list.view

import android.app.Dialog
import com.ralrero.podcast.proto.ContentType
import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.binding.BottomSheetRecyclerBinding
import io.belvinor.android.podcast.app.bottomsheet.base.BottomSheetController
import io.belvinor.android.podcast.app.collection.view2.CollectionDialog
import io.belvinor.android.podcast.utils.track.pageinfo.PageInfo2

class PodCollListView(private val collId: String) : BottomSheetController() {

    private var presenter: CollectionDialog? = null

    private val sourceLazy = lazy { PodCollListSource() }

    override fun createAnimationInfo(): PageInfo2 = sourceLazy.value

    override fun onShown() =
        presenter?.dismissDialog() ?: Unit

    override fun onDialogReady(dialog: Dialog, binding: BottomSheetRecyclerBinding) {
        presenter = PodCollListConfiger()
            .config(collId, binding.list, ShareListCallback(dialog, binding.root))
    }

    private inner class PodCollListSource : PageInfo2 {

        override val id: String
            get() = collId

        override val type: ContentType
            get() = ContentType.PODCAST_COLLECTION

        override val pageName: PageName
            get() = PageName.PODCAST_COLLECTION_PAGE

        override val isTrackable: Boolean
            get() = true
    }
}
