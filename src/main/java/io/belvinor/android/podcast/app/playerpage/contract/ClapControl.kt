/*
 * Declares posting a clap and observing clap column heights plus the indices of clapped columns.
 */
package io.belvinor.android.podcast.app.playerpage.contract

import com.ralrero.podcast.proto.PageName
import io.reactivex.Observable

interface ClapControl {

  val isEnabled: Boolean

  fun postClap(pageNames: Pair<PageName, PageName>)

  fun get(): Observable<Pair<List<Float>, Set<Int>>>
}
