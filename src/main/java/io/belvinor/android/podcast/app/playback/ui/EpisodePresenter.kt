/*
 * Connects a clap view to a progress presenter. Column pairs from the clap feature go to the view,
 * and the presenter's progress and seek-color callbacks are mapped onto the view. Each observed
 * episode sets the view's range from its trial range, or 0..1 when it has none. Clapping shows the
 * done state first and posts the clap after a delay, or shows a toast when the feature is
 * disabled.
 */
package io.belvinor.android.podcast.app.playback.ui

import io.belvinor.android.podcast.app.playerpage.contract.ClapControl
import io.belvinor.android.podcast.app.playerpage.contract.ClapPresenter
import io.belvinor.android.podcast.app.playerpage.contract.ClapView
import io.belvinor.android.podcast.app.playerpage.contract.Releasable
import io.belvinor.android.podcast.app.playerpage.presenter.ClapPresenterImpl
import io.belvinor.android.podcast.model.getTrialProgressRange
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * ClapView 上的 presenter
 */
class EpisodePresenter(
    private val view: ClapView,
    presenter: ClapPresenter
) : Releasable {

    private val feature: ClapControl = ClapPresenterImpl(presenter)

    // time for clap view should constrain by episode trial time
    private var fraction = 0f

    init {
        feature.get()
            .doOnNext {
                view.setColumns(it.first, it.second)
            }
            .subscribe()
        // 刻度变换
        presenter.setOnProgress {
            // fraction stays 0 until the episode observer below first emits; after that it is the
            // trial range start, e.g. 0.2 for a trial range of 0.2..0.8.
            view.setBounds(fraction, it)
        }
        // Only the first of the two ints passed to the seek callback reaches the view; the second
        // is ignored.
        presenter.setOnSeek { all, _ ->
            view.setClapColor(all)
        }
        // playerInfo is read once, here; if it is null at construction, no range or fraction is
        // ever set from an episode.
        presenter.playerInfo
            ?.observeEpisode()
            ?.doOnNext { episode ->
                val (min, max) = episode.getTrialProgressRange() ?: 0f to 1f
                view.setRange(min, max)
                fraction = episode.getTrialProgressRange()?.first ?: 0f
            }
            ?.subscribe()
    }

    override fun clap() {
        if (feature.isEnabled) {
            view.showClapDone()
            // Only when the feature is enabled: the clap is posted 250 ms after showClapDone, on
            // the main thread.
            io.reactivex.Single.just(Unit)
                .delay(250L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnSuccess {
                    feature.postClap(view.pageNames)
                }
                .subscribe()
        } else {
            view.showToast("鼓掌功能暂不可用")
        }
    }
}
