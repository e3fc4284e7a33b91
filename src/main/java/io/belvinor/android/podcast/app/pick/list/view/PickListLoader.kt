/*
 * Pages a user's pick history from PickApi and lets the list drop picks by id once the loader
 * holds the adapter's store.
 */
package io.belvinor.android.podcast.app.pick.list.view

import io.reactivex.Single
import io.belvinor.android.podcast.model.convert.rx.wrapPickPages
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.api.PickApi
import io.belvinor.android.podcast.utils.view.adapter.builder.PageLoader
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore

class PickListLoader(private val uid: String) : PageLoader<PickWrapper> {

  private var adapter: ListStore<PickWrapper>? = null

  override fun loadPage(lastObjectId: Any?): Single<Pair<List<PickWrapper>, Any?>> =
    PickApi.listHistoryPicks(uid, lastObjectId)
      .wrapPickPages()

  fun setAdapter(listStore: ListStore<PickWrapper>) {
    adapter = listStore
  }

  fun removePick(pickId: String) {
    // Removes every entry whose id matches, duplicates included; before setAdapter it does
    // nothing.
    adapter?.removeIf { it.id == pickId }
  }
}
