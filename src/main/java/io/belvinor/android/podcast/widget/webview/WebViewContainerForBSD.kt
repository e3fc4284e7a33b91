/*
 * Builds a bottom sheet dialog's content around a WebViewForBSD. Setup inflates the layout,
 * installs it as the sheet content, hooks the sheet's BottomSheetBehavior and records the web
 * view's vertical scroll. That scroll offset is shared state: while the page is scrolled, drags on
 * the sheet snap back to expanded, and hiding the sheet dismisses the dialog.
 */
package io.belvinor.android.podcast.widget.webview

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.R as MaterialR
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.belvinor.android.podcast.widget.R
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

/**
 * Wrapper holding the WebView for [ElegantBottomSheet].
 */
class WebViewContainerForBSD(context: Context, val bsd: ElegantBottomSheet) :
  FrameLayout(context) {

  lateinit var webView: WebViewForBSD
  private var scrollOffset: Int = 0

  init {
    // initView must run first, because the parent view and webView only exist after setContentView
    // and inflation.
    initView(context)
    attachBottomSheetBehavior()
    observeWebViewScroll()
  }

  private fun initView(context: Context) {
    inflate(context, R.layout.widget_bottom_sheet_webview, this)
    bsd.setContentView(this)
    bsd.window?.findViewById<View>(MaterialR.id.design_bottom_sheet)
      ?.setBackgroundResource(android.R.color.transparent)
    bsd.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    webView = findViewById(R.id.webView)
  }

  private fun attachBottomSheetBehavior() {
    // If the content has no View parent, no callback is attached and nothing reports the failure.
    val root = parent as? View ?: return
    val behavior = BottomSheetBehavior.from(root)
    behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onSlide(bottomSheet: View, slideOffset: Float) {}

      override fun onStateChanged(bottomSheet: View, newState: Int) {
        // For example, scrollOffset 250 forces a drag back to expanded. At 0 the sheet can be
        // dragged down normally.
        if (newState == BottomSheetBehavior.STATE_DRAGGING && scrollOffset > 0) {
          behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
          dismissSheet()
        }
      }
    })
  }

  private fun observeWebViewScroll() {
    webView.onScrollChangedCallback = object : WebViewForBSD.OnScrollChangedCallback {
      override fun onScrolled(l: Int, t: Int, oldl: Int, oldt: Int) {
        // Only the vertical offset t is kept; horizontal scroll is ignored.
        scrollOffset = t
      }
    }
  }

  fun dismissSheet() {
    // Any exception thrown by dismiss is swallowed.
    runCatching { bsd.dismiss() }
  }

  fun handleBackPress(callback: () -> Unit) {
    // Returns true after stepping back in the web history. When there is no history left, it runs
    // callback and returns false.
    bsd.setBackPressHandler {
      if (webView.canGoBack()) {
        webView.goBack()
        true
      } else {
        callback()
        false
      }
    }
  }

  fun loadUrlInSheet(url: String) {
    // A failure to show the sheet is swallowed, and the URL still loads.
    runCatching { bsd.show() }
    webView.loadUrl(url)
  }

  fun setRoundRadius(radius: Float) {
    webView.setRoundRadius(radius)
  }
}
