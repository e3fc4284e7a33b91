/*
 * Tracks the current episode from a presenter's EpisodeUpdateSource and groups Rx disposables by
 * episode id. When a different episode arrives, every still-active disposable of the previous
 * episode is disposed before onEpisodeUpdated runs for the new one.
 */
package io.belvinor.android.podcast.app.playerpage.presenter

import android.os.Handler
import io.belvinor.android.podcast.app.episodeupdate.api.EpisodeUpdateSource
import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.model.eid
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.reactivex.disposables.Disposable

/**
 * 已知问题：由于 [disposables] 增删时没有加锁，请确保所有方法调用都在同一个线程里执行。
 */
abstract class EpisodeAwareBase(presenter: ClapPresenter) {
  abstract fun onEpisodeUpdated(episode: EpisodeWrapper)

  private var episode: EpisodeWrapper? = null

  private val disposables: MutableMap<String, MutableList<Disposable>> = mutableMapOf()

  init {
    // Observation starts only if playerInfo is already set when the object is built.
    presenter.playerInfo?.let(::observePlayer)
  }

  private fun observePlayer(source: EpisodeUpdateSource) {
    // Handler() binds to the constructing thread's Looper and defers subscribing until the
    // constructor and any subclass initialisers have run.
    Handler().post {
      source.observeEpisode()
        .doOnNext(::onEpisodeChanged)
        .subscribe()
    }
  }

  private fun disposeFor(id: String) {
    disposables.remove(id)
      ?.filter { !it.isDisposed }
      ?.forEach(Disposable::dispose)
  }

  private fun onEpisodeChanged(wrapper: EpisodeWrapper) {
    // Episodes are compared with equals, so a re-emitted equal episode neither cancels work nor
    // triggers a reload.
    if (wrapper != episode) {
      episode?.eid?.let(::disposeFor)
      episode = wrapper
      onEpisodeUpdated(wrapper)
    }
  }

  fun getEpisodeId(): String? {
    return episode?.eid
  }

  fun addDisposable(id: String, disposable: Disposable) {
    disposables.getOrPut(id) { mutableListOf() }.add(disposable)
  }
}
