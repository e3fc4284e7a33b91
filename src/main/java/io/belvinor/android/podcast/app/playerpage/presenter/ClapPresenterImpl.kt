/*
 * Keeps clap chart data for the current episode and publishes it as column heights plus the
 * indices of clapped columns. An inner EpisodeAwareBase watches the presenter's episode source. On
 * each new episode it fetches counts and positions from ClapApi into pageCounts, and
 * refreshColumns turns these into 0..1 heights on clapSubject. postClap sends a clap at the
 * current playback second and, once the server completes, bumps the matching column locally.
 * Requests are registered per episode id, so a change of episode cancels them.
 */
package io.belvinor.android.podcast.app.playerpage.presenter

import com.ralrero.podcast.proto.PageName
import io.belvinor.android.podcast.app.player.PlayerManager
import io.belvinor.android.podcast.app.playerpage.contract.ClapControl
import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.app.singleton.event.toPageNumbers
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.hasClap
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.player.contract.PlayerPosition as Playing
import io.belvinor.android.podcast.remote.api.ClapApi
import io.belvinor.android.podcast.utils.time.toSeconds
import io.belvinor.android.podcast.utils.log.Logger2
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ClapPresenterImpl(presenter: ClapPresenter) : ClapControl {
  /**
   * The base class posts its subscription through a Handler, so onEpisodeUpdated runs after this
   * constructor finishes, when the fields declared below are already set.
   */
  private val view: EpisodeAwareBase = object : EpisodeAwareBase(presenter) {
    override fun onEpisodeUpdated(epiWrapper: EpisodeWrapper) {
      episode = epiWrapper
      loadClaps(epiWrapper.eid)
    }
  }

  private var episode: EpisodeWrapper? = null
    set(value) {
      field = value
    }

  /**
   * The first list holds clap counts per column and the second holds clapped column indices; it
   * stays null until the first successful fetch.
   */
  private var pageCounts: Pair<MutableList<Int>, MutableList<Int>>? = null

  private val clapSubject = PublishSubject.create<Pair<List<Float>, Set<Int>>>()

  /**
   * This is true while no episode is known yet.
   */
  override val isEnabled: Boolean
    get() = episode?.hasClap ?: true

  private fun loadClaps(eid: String?) {
    requestClaps(eid)
  }

  private fun addLocalClap(duration: Long, position: Long) {
    pageCounts?.takeIf { it.first.isNotEmpty() }?.let { (counts: MutableList<Int>, positions: MutableList<Int>) ->
      val columns = counts.size
      // Maps a second onto equal-width columns. For example, duration 600 with 10 columns gives
      // width 60, so position 125 lands in column 2; coerceIn sends positions past the end to the
      // last column.
      val index = (position / (duration.toFloat() / columns))
        .toInt()
        .coerceIn(0, columns - 1)
      ++counts[index]
      positions.add(index)
      refreshColumns()
    }
  }

  private fun notifyEmpty() {
    clapSubject.onNext(emptyList<Float>() to emptySet())
  }

  private fun refreshColumns() {
    // Heights are scaled by the largest count, at least 1, and clamped; e.g. counts [4, 2, 8] give
    // [0.5, 0.25, 1.0].
    pageCounts?.let { (counts: MutableList<Int>, positions: MutableList<Int>) ->
      (counts.maxOrNull() ?: 0).coerceAtLeast(1).let { max ->
        val columns: List<Float> = counts.map { (it.toFloat() / max).coerceIn(0f, 1f) }
        // Drops indices outside the current columns and collapses repeats, since one column can be
        // clapped several times.
        val clapped: Set<Int> = positions.toList().filter { it in columns.indices }.toSet()
        clapSubject.onNext(columns to clapped)
      }
    } ?: clapSubject.onError(IllegalStateException("columns can't be null"))
  }

  private fun requestClaps(eid: String?) {
    eid ?: return
    val position = PlayerManager.episodePlayer.callbacks.position
    // Duration is sent in seconds, the same unit postClap uses for its timestamp.
    val duration = position.durationMillis.toSeconds()
    ClapApi.getClaps(eid, duration)
      .doOnSuccess(::applyClaps)
      .doOnError(::onClapError)
      .subscribe()
      .let { view.addDisposable(eid, it) }
  }

  private fun applyClaps(result: Pair<List<Int>, List<Int>>) {
    val (counts: List<Int>, positions: List<Int>) = result
    // The lists are copied into mutable lists because addLocalClap increments counts and appends
    // positions in place.
    pageCounts = counts.toMutableList() to positions.toMutableList()
    refreshColumns()
  }

  private fun onClapError(e: Throwable) {
    // A failed fetch clears the chart by emitting empty lists instead of passing the error to
    // subscribers.
    notifyEmpty()
  }

  override fun postClap(pageNames: Pair<PageName, PageName>) {
    val position: Playing = PlayerManager.episodePlayer.callbacks.position
    // Posting needs both a known episode and a valid player position; otherwise nothing is sent
    // and the raw millisecond values are logged.
    val eid = view.getEpisodeId()?.takeIf { position.isPositionValid() }
    if (eid != null) {
      val timestamp = position.curPosMillis.toSeconds()
      val duration = position.durationMillis.toSeconds()
      ClapApi.createClap(eid, timestamp, duration, pageNames.toPageNumbers())
        .doOnComplete { addLocalClap(duration, timestamp) }
        .subscribe()
        .let { view.addDisposable(eid, it) }
    } else {
      Logger2.error(
        "clap bad request, eid=${view.getEpisodeId()}, " +
          "timestamp=${position.curPosMillis}, duration=${position.durationMillis}"
      )
    }
  }

  override fun get(): Observable<Pair<List<Float>, Set<Int>>> {
    // hide() keeps callers from casting back to the subject. As a PublishSubject it replays
    // nothing, so late subscribers wait for the next fetch or clap.
    return clapSubject
      .hide()
  }
}
