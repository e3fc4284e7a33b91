/*
 * A ScrollableWebView that can suppress action modes. A styleable boolean read once at
 * construction decides whether each action mode the parent starts is finished at once.
 */
package io.belvinor.android.podcast.widget.webview

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import io.belvinor.android.podcast.widget.R
import io.belvinor.android.sdk.ktx.res.useAttrs

class ShownoteView : ScrollableWebView {

  private var disableActionMode = false

  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
  ) : super(context, attrs, defStyleAttr) {
    // A missing attribute defaults to false, which leaves action modes working.
    useAttrs(attrs, R.styleable.widget_NestedWebView) {
      disableActionMode =
        getBoolean(R.styleable.widget_NestedWebView_widget_disableActionMode, false)
    }
  }

  override fun startActionMode(callback: ActionMode.Callback?): ActionMode? {
    // The mode is still created by super and then finished when suppression is on. The finished
    // mode is still returned to the caller.
    return super.startActionMode(callback)?.apply {
      if (disableActionMode) {
        finish()
      }
    }
  }

  /**
   * This typed overload gets the same treatment, so either entry point is suppressed.
   */
  override fun startActionMode(callback: ActionMode.Callback?, type: Int): ActionMode? {
    return super.startActionMode(callback, type)?.apply {
      if (disableActionMode) {
        finish()
      }
    }
  }
}
