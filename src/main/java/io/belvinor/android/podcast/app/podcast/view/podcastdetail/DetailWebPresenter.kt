/*
 * Shows a nested web view with a hidden retry status view stacked in the same container, and
 * implements WebContentView on top of them. setLoadingMore switches between the two views. The
 * page is told the web view's visible rectangle through a hybrid bridge message, but only while
 * the view's resumed tag is true and a bridge has been set. setWebViewEnabled sets that tag, and
 * setHybridBridge must run before any message can be sent.
 */
package io.belvinor.android.podcast.app.podcast.view.podcastdetail

import com.jakewharton.rxbinding3.view.clicks
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import app.podcast.cosmos.R
import io.belvinor.android.podcast.app.binding.NestedWebViewBinding
import io.belvinor.android.podcast.app.podlist.contract2.WebContentView
import io.belvinor.android.podcast.utils.hybridbridge.sendMessage
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.view.convertRectToPx
import io.belvinor.android.podcast.utils.view.getRelativeVisibleRect
import io.belvinor.android.podcast.utils.view.empty.createDiagnosePlaceholder as createStatusView
import io.belvinor.android.podcast.utils.view.throttleClicks
import io.belvinor.android.webview.hybrid.HybridBridge
import io.belvinor.android.widget.webview.NestedWebView

class DetailWebPresenter(private val binding: NestedWebViewBinding) : WebContentView {

  override val webView: NestedWebView = binding.webView

  private val container: FrameLayout = binding.frameLayout

  private lateinit var retryView: View

  /**
   * These buffers are reused on every visibility check, so no new objects are made per call.
   */
  private val visibleRect: Rect = Rect()
  private val location: IntArray = IntArray(2)

  var hybrid: HybridBridge? = null
    private set

  init {
    setupRetryView()
    // The tag starts false, so showVisibleArea sends nothing until setWebViewEnabled(true).
    webView.setTag(R.id.utils_webview_resumed, false)
  }

  override fun setLoadingMore(loadingMore: Boolean) {
    // True shows the web view and hides retry, false does the opposite; the two views are never
    // visible at once.
    retryView.visibility = if (loadingMore) {
      View.GONE
    } else {
      View.VISIBLE
    }

    webView.visibility = if (loadingMore) {
      View.VISIBLE
    } else {
      View.GONE
    }
  }

  override fun clearWebView() {
    webView.flingToBottom()
  }

  override fun hideLoading() {
    webView.reload()
  }

  override fun setWebViewEnabled(enabled: Boolean) {
    webView.setTag(R.id.utils_webview_resumed, enabled)
    // Enabling posts the measurement so it runs on a later pass of the view's queue, and disabling
    // at once reports a zero rectangle to the page.
    if (enabled) webView.post { showVisibleArea() } else dispatchIntersection(emptyRect)
  }

  override fun setHybridBridge(hybridBridge: HybridBridge?) {
    hybrid = hybridBridge
  }

  override fun loadUrl(url: String) {
    webView.loadUrl(url)
  }

  override fun reload() = showVisibleArea()

  // Reports the visible part of the web view to the page, only while resumed.
  fun showVisibleArea() {
    // Written as true == tag so that a missing or non-Boolean tag counts as not resumed.
    if (true == webView.getTag(R.id.utils_webview_resumed)) {
      val rect = webView.getRelativeVisibleRect(visibleRect, location)
      dispatchIntersection(rect.convertRectToPx(webView.context))
    }
  }

  private fun setupRetryView() {
    retryView = binding.context.createStatusView(
        R.drawable.illustration_status_no_connection,
        R.string.utils_rv_connection_fails,
        R.string.utils_retry,
        true
    ).let {
      // Throttled retry clicks reload the web view and then switch back from the retry view to the
      // web view.
      it.btn.throttleClicks().doOnNext {
        hideLoading()
        setLoadingMore(true)
      }.subscribe()
      it.diagnose.apply {
        // The diagnose button opens the network diagnosis page through the router.
        this.clicks().doOnNext {
          router.startRouter(context, "cosmos://page.cos/netInfoDiagnose")
        }.subscribe()
      }
      it.root
    }.also {
      // The status view is added hidden, on top of the web view in the same FrameLayout.
      it.visibility = View.GONE
      container.addView(it)
    }
  }

  private fun dispatchIntersection(rect: Rect) {
    // Without a bridge, visibility changes are dropped rather than queued.
    val h = hybrid ?: return
    h.sendMessage(HYBRID_CALLBACK_VISIBLE, rect)
  }

  companion object {

    private const val HYBRID_CALLBACK_VISIBLE = "rg_cos_intersection_change"
    private val emptyRect = Rect(0, 0, 0, 0)
  }
}
