/*
 * Watches the visible range of a linear RecyclerView and reports the header's top offset and the
 * title visibility.
 */
package io.belvinor.android.podcast.app.subscribe.feed

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.decoration.addVisibleRangeListener

class HeaderScrollController {

  private var titleVisible: Boolean = false

  fun bind(
    rv: RecyclerView,
    headerDismissDisFunc: (headerView: View) -> Int?,
    onTitleVisibleChange: (visible: Boolean) -> Unit,
    onHeaderTopChange: (top: Int) -> Unit
  ) {
    rv.addVisibleRangeListener {
      // Needs a LinearLayoutManager, and any other layout manager makes the cast throw.
      val lm = rv.layoutManager as LinearLayoutManager
      val headerPos = lm.findFirstVisibleItemPosition()
      var state = headerPos > 0
      // The header counts as scrolled away once it moved up further than its dismiss distance
      lm.findViewByPosition(0)
        ?.also {
          onHeaderTopChange(it.top)
          val headerScroll = -it.top
          // Example: a top of -120 gives a scroll of 120, so with a distance of 100 the header
          // counts as dismissed. A null distance counts as 0.
          val headerDismissDis = headerDismissDisFunc(it) ?: 0
          state = headerScroll > headerDismissDis
        }
        ?: run {
          // Int.MIN_VALUE means the header at position 0 is not laid out.
          onHeaderTopChange(Int.MIN_VALUE)
          state = true
        }
      if (titleVisible != state) {
        titleVisible = state
        // Reports only on change and passes the negated state, so true means the header is still
        // in place.
        onTitleVisibleChange(!titleVisible)
      }
    }
  }
}
