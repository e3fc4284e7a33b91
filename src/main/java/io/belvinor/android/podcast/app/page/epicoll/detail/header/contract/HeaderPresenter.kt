/*
 * Declares the single call that fills the collection page header from one item.
 */
package io.belvinor.android.podcast.app.page.epicoll.detail.header.contract

import io.belvinor.android.podcast.app.bottomsheet.epicoll.model.CollectionItem

/**
 * 集合页头部
 */
interface HeaderPresenter {

    fun bindHeader(header: CollectionItem)
}
