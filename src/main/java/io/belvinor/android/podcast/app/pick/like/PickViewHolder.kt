/*
 * RecyclerView holder for a pick card: it wraps the root view of styleHelper's holder and hands
 * bound PickWrapper data and text-click callbacks to one PickCardPresenter built per holder.
 */
package io.belvinor.android.podcast.app.pick.like

import io.belvinor.android.podcast.app.pick.holder.rootView
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.pick.holder.BasePickHolder
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class PickViewHolder(styleHelper: BasePickHolder) : RecyclerView.ViewHolder(styleHelper.holder.rootView),
    ItemBinder {

    private var contentBinder = PickCardPresenter(styleHelper, PickItemHolder(styleHelper.holder))

    fun setOnTextClick(callback: (String) -> Unit) {
        contentBinder.setCallback(callback)
    }

    override fun bind(data: Any) {
        // Data of any other type is ignored, so the previously bound pick stays shown.
        if (data is PickWrapper) {
            contentBinder.setPick(data)
        }
    }
}
