/*
 * Loads one episode collection by id and turns it into list rows: the episodes, followed by a
 * PlaylistAddedState footer. Each load replaces the header item held in state and the episodes
 * list that addToPlaylist later reads, so addToPlaylist acts only on episodes from the last
 * completed load. The list store arrives through setModel. Until setModel is called, view is null,
 * so refresh and the footer update in addToPlaylist do nothing.
 */
package io.belvinor.android.podcast.app.bottomsheet.epicoll.model

import com.ralrero.podcast.proto.ContentType
import io.belvinor.android.podcast.app.bottomsheet.epicoll.contract.CollectionPresenter
import io.belvinor.android.podcast.app.playlist.guide.toStationAddInfo
import io.belvinor.android.podcast.app.playlist.memory.manager.SelectionManager
import io.belvinor.android.podcast.app.singleton.event.addPageInfo
import io.belvinor.android.podcast.app.singleton.event.buildEvent
import io.belvinor.android.podcast.model.convert.rx.wrapEpisodes
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.remote.api.PodCollectionApi
import io.belvinor.android.podcast.utils.view.adapter.builder.RvNoStatusBuilder
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.reactivex.Single

class CollectionPresenterImpl(private val id: String) : CollectionPresenter {

  private val episodes = arrayListOf<EpisodeWrapper>()
  /**
   * Before the first load, getCollection returns an item whose coll is null.
   */
  private var state = CollectionItem()

  private var model: RvNoStatusBuilder.BuildResult<Any>? = null
  private val view: ListStore<Any>?
    get() = model?.requester

  fun setModel(model: RvNoStatusBuilder.BuildResult<Any>) {
    this.model = model
  }

  override fun refresh() {
    view?.refresh()
  }

  override fun getCollection(): CollectionItem = state

  override fun addToPlaylist() {
    // Marks each held episode as added and passes the non-null add infos to SelectionManager. The
    // footer is then sent as a false state.
    episodes
      .onEach { it.playlistAdded = true }
      .mapNotNull { it.toStationAddInfo() }
      .also { SelectionManager.addInfos(it) }

    view?.addItem(PlaylistAddedState(false))
  }

  override fun loadPage(page: Any?): Single<Pair<List<Any>, Any?>> {
    return PodCollectionApi
      .getEpisodeCollection(id)
      .map {
        // The header item is swapped before the episodes are wrapped, so getCollection sees the
        // new collection first.
        state = CollectionItem(it)
        it.target
      }
      .wrapEpisodes()
      .map { eps ->
        val list = arrayListOf<Any>()
        list.addAll(eps)
        // The list is cleared before it is refilled, so a reload replaces the episodes instead of
        // appending duplicates.
        episodes.clear()
        episodes += eps

        // true while at least one loaded episode is not in the playlist yet
        list += PlaylistAddedState(eps.any { !it.playlistAdded })

        // Tags each episode's trackEvent with this collection's id as page info.
        eps.trackEpisodes()

        list to null
      }
  }

  private fun List<EpisodeWrapper>.trackEpisodes() {
    forEach {
      it.trackEvent = buildEvent {
        addPageInfo(ContentType.EPISODE_COLLECTION, id)
      }
    }
  }
}
