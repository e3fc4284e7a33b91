/*
 * Callback contract through which episode title data is handed to a filter.
 */
package io.belvinor.android.podcast.app.filter.contract

import io.belvinor.android.podcast.app.subscribeguide.PodEpiTitleData

interface FilterListener {
    fun bindTitleData(titleData: PodEpiTitleData)
}
