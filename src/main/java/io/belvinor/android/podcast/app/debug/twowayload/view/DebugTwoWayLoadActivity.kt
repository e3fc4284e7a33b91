/*
 * Debug screen that fills a RecyclerView with integers from PagedRequestSource, each shown by
 * NumberViewHolder in a centered TextView 100dp tall. Auto refresh is disabled, so the only
 * refresh starts by hand after the builder is made. Its callback finds the value 110 in the
 * differ's current list and scrolls it to the top. With the first page 100..120, 110 sits at index
 * 10.
 */
package io.belvinor.android.podcast.app.debug.twowayload.view

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.DebugTwoWayLoadBinding
import io.belvinor.android.podcast.utils.immersive.applyStatusBarMode
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.loadmore.adapter.getDiffer
import io.belvinor.android.podcast.utils.view.getInflater
import io.belvinor.android.sdk.ktx.dimen.dpToPx

class DebugTwoWayLoadActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    applyStatusBarMode(this, 0)
    val binding = DebugTwoWayLoadBinding.inflate(getInflater(this))
    setContentView(binding.root)
    setupList(binding)
  }

  private fun setupList(binding: DebugTwoWayLoadBinding) {
    RvBuilder(Int::class.javaObjectType, binding.recyclerView).apply {
      model {
        // Supplies the REFRESH, LOAD_BEFORE and LOAD_MORE pages for both directions.
        setRefreshModel(PagedRequestSource())
        disableAutoRefresh()
      }
      vh {
        setFirstFactory { parent ->
          NumberViewHolder(
            TextView(parent.context).apply {
              layoutParams = RecyclerView.LayoutParams(
                MATCH_PARENT, parent.context.dpToPx(100)
              )
              gravity = Gravity.CENTER
            }
          )
        }
      }
    }.make().model.requester.refresh(callback = {
      // Move item 110 to the top once the refresh has finished
      val list = binding.recyclerView
      list.getDiffer()?.currentList?.let { items ->
        val pos = items.indexOf(110)
        // Skips the scroll when 110 is not in the current list.
        if (pos < 0) return@let
        // scrollToPositionWithOffset exists only on LinearLayoutManager, so any other layout
        // manager skips the scroll.
        val manager = list.layoutManager as? LinearLayoutManager
          ?: return@let
        // An offset of 0 aligns the item's top edge with the list's top edge.
        manager.scrollToPositionWithOffset(pos, 0)
      }
    })
  }
}
