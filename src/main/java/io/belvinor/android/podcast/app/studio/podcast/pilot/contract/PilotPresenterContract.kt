package io.belvinor.android.podcast.app.studio.podcast.pilot.contract

/**
 * Actions of the pilot (trial) podcast page, handled by PilotPresenter.
 */
interface PilotPresenterContract {

    fun onPageShown()

    fun onOpenDetail()

    fun onFollowClick()

    fun onShareClick()

    fun onDeleteClick()

    fun onTipsClick()

    fun onRetry()

    fun onSubscribeClick()

    fun onRemoveItem(id: String)

    fun onReload()

    fun onMoreClick()

    fun onShareEpisode()

    fun onRefreshClick()
}
