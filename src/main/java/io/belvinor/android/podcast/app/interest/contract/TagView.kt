/*
 * View contract that receives the ListStore holding the InterestTag items it shows.
 */
package io.belvinor.android.podcast.app.interest.contract

import io.belvinor.android.podcast.remote.model.InterestTag
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

interface TagView {

    fun attach(store: ListStore<InterestTag>)
}
