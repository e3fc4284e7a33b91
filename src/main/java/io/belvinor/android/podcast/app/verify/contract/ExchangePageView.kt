/*
 * Declares what the exchange presenter needs from its screen: loading state, results and page
 * names.
 */
package io.belvinor.android.podcast.app.verify.contract

import com.ralrero.podcast.proto.PageName

interface ExchangePageView {

    fun setLoading(isLoading: Boolean)

    fun showResult(result: Any)

    fun getPageNames(): Pair<PageName, PageName>
}
