/*
 * Copies a collection item's picture URL, title and description onto its view.
 */
package io.belvinor.android.podcast.app.page.epicoll.detail.header.presenter

import io.belvinor.android.podcast.app.bottomsheet.epicoll.model.CollectionItem
import io.belvinor.android.podcast.app.page.epicoll.detail.header.contract.HeaderPresenter
import io.belvinor.android.podcast.app.page.epicoll.detail.header.contract.HeaderView

class HeaderPresenterImpl(private val view: HeaderView) : HeaderPresenter {

    override fun bindHeader(header: CollectionItem) {
        // A missing coll or background yields nulls, which are still passed on so the view decides
        // how to show their absence.
        view.showPicture(header.coll?.background?.middlePicUrl)
        view.showTitleAndDesc(header.coll?.title, header.coll?.description)
    }
}
