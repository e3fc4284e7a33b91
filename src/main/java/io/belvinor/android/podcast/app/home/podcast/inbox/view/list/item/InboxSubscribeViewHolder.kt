/*
 * Hosts a recommendation card built by RecommendCardBinder, which receives the close,
 * empty-subscribe and scroll-notify callbacks. The constructor dismisses the card as soon as the
 * controller exists; firstBind then lets the first bind pass without a second dismiss, and every
 * later bind dismisses again.
 */
package io.belvinor.android.podcast.app.home.podcast.inbox.view.list.item

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PodGuideSubscribeBinding
import io.belvinor.android.podcast.app.recommend2.RecommendCardBinder
import io.belvinor.android.podcast.app.recommend.RecommendViewControl
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder

class InboxSubscribeViewHolder(
    binding: PodGuideSubscribeBinding,
    closeBlock: (Boolean) -> Unit,
    addSubscribeEmptyBlock: () -> Unit,
    notifyRvScrolled: () -> Unit,
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private var firstBind = false

    private var controller: RecommendViewControl? = binding.run {
        RecommendCardBinder()
            .createPresenter(this, closeBlock, addSubscribeEmptyBlock, notifyRvScrolled)
            .apply {
                // This works only because firstBind is declared above controller, so its false
                // default is assigned before this block sets it to true.
                firstBind = true
                dismissRecommend()
            }
    }

    override fun bind(data: Any) {
        if (!firstBind) {
            controller?.dismissRecommend()
        } else {
            firstBind = false
        }
    }
}
