/*
 * View contract: shows the one-time tip and binds title data, reporting chosen filter lists.
 */
package io.belvinor.android.podcast.app.filter.contract

import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData

interface FilterView {
    fun showPopupTip(block: () -> Unit)
    fun bindTitleData(titleData: PodEpiTitleData, block: (List<String>) -> Unit)
}
