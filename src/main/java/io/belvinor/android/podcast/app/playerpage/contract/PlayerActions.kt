package io.belvinor.android.podcast.app.playerpage.contract

/**
 * What the player page's views ask of its presenter (PlayerPresenter), wired by PlayerPageBinder.
 */
interface PlayerActions {
  fun closePage()
  fun togglePlay()
  fun showEpisodeInfo()
  fun onCommentClick()
  fun onShareClick()
  fun showPlaylistEpisode()
  fun onEpisodeActionClick()
  fun rewind()
  fun onVisibilityChanged(visible: Boolean)
  fun forward5Min()
  fun forward30Sec()
  fun onPlaylistOpen()
  fun updateProgress()
  fun onLikeClick()
  fun onResume()
  fun backward5Min()
  fun onUnlockClick()
}
