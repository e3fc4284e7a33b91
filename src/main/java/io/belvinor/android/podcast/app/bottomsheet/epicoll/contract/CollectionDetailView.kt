/*
 * Declares the view-side calls the collection presenter needs: the page name pair used for
 * tracking, opening a collection, and dismissing.
 */
package io.belvinor.android.podcast.app.bottomsheet.epicoll.contract

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.remote.model.EpiColl

interface CollectionDetailView {

  fun getPage(): Pair<PageName, PageName>

  fun openCollection(epiColl: EpiColl)

  fun close()
}
