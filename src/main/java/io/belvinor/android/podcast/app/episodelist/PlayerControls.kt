/*
 * Declares the controls a list screen uses to scroll and refresh, toggle action bar and list
 * visibility, manage tips and reset the header.
 */
package io.belvinor.android.podcast.app.episodelist

import io.reactivex.Observable

interface PlayerControls {
  fun scrollToTopAndRefresh()
  fun setActionBarVisible(visible: Boolean)
  fun observeAttached(): Observable<Boolean>
  fun setListVisible(visible: Boolean)
  fun requestTip(onShown: () -> Unit)
  fun hideTip()
  fun resetHeader()
  fun showTipIfNeeded()
}
