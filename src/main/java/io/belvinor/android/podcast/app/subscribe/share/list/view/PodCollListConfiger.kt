/*
 * Wires a collection page into a RecyclerView. A CollectionPresenter for the id supplies the
 * items, CollectionPagePresenter links it to the view events, and RvBuilder assembles the model,
 * holders and layout. The list is a 3-column grid where view types 1 and 2 span the full row,
 * other items take one cell, and type-0 cells at the grid's corners get rounded corners.
 */
package io.belvinor.android.podcast.app.subscribe.share.list.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.ViewHolderPodCollBinding
import io.belvinor.android.podcast.app.binding.ViewHolderPodCollHeaderBinding
import io.belvinor.android.podcast.app.collection.item.CollectionPresenter
import io.belvinor.android.podcast.app.collection.page.CollectionPagePresenter
import io.belvinor.android.podcast.app.collection.view2.CollectionEvents
import io.belvinor.android.podcast.app.collection.view2.CollectionDialog
import io.belvinor.android.podcast.app.detail.contract.CornerPosition
import io.belvinor.android.podcast.app.subscribe.share.list.view.holder.PodCollItemHolder
import io.belvinor.android.podcast.app.subscribe.share.list.view.holder.RoundCornerItemHolder
import io.belvinor.android.podcast.model.getPid
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.sdk.ktx.dimen.dp

class PodCollListConfiger {
  /**
   * The returned object is pagePresenter, typed as CollectionDialog.
   */
  fun config(id: String, rvList: RecyclerView, view: CollectionEvents): CollectionDialog {
    val itemPresenter = CollectionPresenter(id)
    val pagePresenter = CollectionPagePresenter(itemPresenter, view)
    val builder = RvBuilder(PodcastWrapper::class.java, rvList)

    builder.model {
      setTitleGetter {
        it.getPid()
      }
      // Being a lambda, collectionItem is read whenever the builder asks for it, not at setup
      // time.
      setHeaderProvider {
        itemPresenter.collectionItem
      }
      setModel(itemPresenter)
      disableAutoRefresh()
    }

    builder.vh {
      setSecondFactory {
        val binding =
          ViewHolderPodCollHeaderBinding.inflate(it.inflater, it, false)
        PodCollItemHolder(binding, pagePresenter)
      }

      setFirstFactory {
        val binding =
          ViewHolderPodCollBinding.inflate(it.inflater, it, false)
        RoundCornerItemHolder(binding)
      }
    }

    builder.rv {
      setScrollListener {
        this.addItemDecoration(object : RecyclerView.ItemDecoration() {
          override fun getItemOffsets(
            outRect: Rect,
            itemView: View,
            parent: RecyclerView,
            state: RecyclerView.State
          ) {
            // True when the item's spanSize is 1, meaning a one-cell item. Such items get 1dp on
            // all sides, so two neighbours end up 2dp apart; other items get only 1dp left and
            // right. Params of another type compare as null, which gives false.
            val fullSpan =
              (itemView.layoutParams as? GridLayoutManager.LayoutParams)?.spanSize == 1
            val context = itemView.context
            outRect.set(
              context.dp(1),
              if (fullSpan) context.dp(1) else 0,
              context.dp(1),
              if (fullSpan) context.dp(
                1
              ) else 0
            )
          }
        })

        // The 19dp side padding, together with clipToPadding off, lets items scroll through the
        // padded area.
        this.setPadding(this.context.dp(19), this.paddingTop, this.context.dp(19), this.paddingBottom)
        this.clipToPadding = false
      }

      setVertCustomLayoutManager(object : GridLayoutManager(rvList.context, 3) {
        override fun layoutDecoratedWithMargins(child: View, left: Int, top: Int, right: Int, bottom: Int) {
          super.layoutDecoratedWithMargins(child, left, top, right, bottom)

          // 为网格四角的条目设置圆角
          val pos = rvList.getChildLayoutPosition(child)
          val itemType = rvList.adapter?.getItemViewType(pos)

          // Row and column come from pos - 1, which counts one leading item before the grid. The
          // last cell sits at itemCount - 1, so its row is (itemCount - 2) / 3. For example, with
          // itemCount 7, maxRow is 1, pos 4 gets BTM_LEFT and pos 6 gets BTM_RIGHT.
          if (itemType == 0) {
            val row = (pos - 1) / 3
            val col = (pos - 1) % 3
            val maxRow = ((rvList.adapter?.itemCount ?: 0) - 2) / 3
            val holder = rvList.getChildViewHolder(child)
            if (holder is RoundCornerItemHolder) {
              when {
                row == 0 && col == 0 -> holder.setRoundCorner(CornerPosition.TOP_LEFT)
                row == 0 && col == 2 -> holder.setRoundCorner(CornerPosition.TOP_RIGHT)
                row == maxRow && col == 0 -> holder.setRoundCorner(CornerPosition.BTM_LEFT)
                row == maxRow && col == 2 -> holder.setRoundCorner(CornerPosition.BTM_RIGHT)
              }
            }
          }
        }

        init {
          // Types 1 and 2 take all 3 spans, and every other type takes one cell.
          setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
              return when (rvList.adapter?.getItemViewType(position)) {
                1, 2 -> 3
                else -> 1
              }
            }
          })
        }
      })
    }

    // The item presenter is attached only after make(), because the requester exists only on the
    // built model.
    itemPresenter.attach(builder.make().model.requester)
    return pagePresenter
  }
}
