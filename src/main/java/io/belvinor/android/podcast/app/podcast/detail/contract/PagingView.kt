/*
 * Declares the paging callbacks: progress, page, close and done listeners, a block handler and a
 * progress push.
 */
package io.belvinor.android.podcast.app.podcast.detail.contract

interface PagingView {
  fun setBlockHandler(block: (() -> Unit) -> Boolean)
  fun addProgressListener(listener: (progress: Int) -> Unit)
  fun addCloseListener(listener: () -> Unit)
  fun addDoneListener(listener: () -> Unit)
  fun showProgress(progress: Int)
  fun addPageListener(listener: (Int) -> Unit)
}
