/*
 * Binds a profile header row that holds a horizontal list of picks, a pick count and links to the
 * full pick list. The nested list adapter is built once per holder, with stable ids and item
 * holders whose text clicks call the presenter's onPickClicked. Each bind feeds the item's picks
 * into that adapter, writes its position as the count text, and decides whether overscrolling the
 * list opens the full list. The presenter's pickListUri is the target of the count, history and
 * overscroll navigation.
 */
package io.belvinor.android.podcast.app.personal.view.holder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.app.binding.PersonalEpisodePickHeaderBinding
import io.belvinor.android.podcast.app.binding.PickNormalBinding
import io.belvinor.android.podcast.app.pick.list.view.PickItemViewHolder
import io.belvinor.android.podcast.app.pick.holder.ItemCountPickHolder
import io.belvinor.android.podcast.app.profile.contract.ProfileDataSource
import io.belvinor.android.podcast.app.profile.data2.PickListItem
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.font.BarlowTypeface
import io.belvinor.android.podcast.utils.view.decoration.bindMarkRead
import io.belvinor.android.podcast.utils.view.adapter.builder.ItemBinder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.adapter.builder.RvMakeResult
import io.belvinor.android.podcast.utils.view.attachOverscroll
import io.belvinor.android.podcast.utils.view.detachOverscroll
import io.belvinor.android.sdk.ktx.display.screenWidth as getScreenWidth
import io.belvinor.android.podcast.utils.view.inflater
import io.belvinor.android.podcast.utils.view.throttleClicks
import router.startRouter

class PickViewHolder(
    private val binding: PersonalEpisodePickHeaderBinding,
    private val presenter: ProfileDataSource
) : RecyclerView.ViewHolder(binding.root), ItemBinder {

    private val adapter: RvMakeResult<PickWrapper> = RvBuilder(PickWrapper::class.java, binding.rvPickList).apply {
        model {
            setTitleGetter {
                it.id
            }
        }
        viewHolder {
            enableStableIds()
            // Each pick row wraps an ItemCountPickHolder that is given countProvider for the
            // list's item count.
            setFirstFactory { parent ->
                PickItemViewHolder(
                    ItemCountPickHolder(
                        PickNormalBinding.inflate(
                            binding.context.inflater,
                            parent,
                            false
                        ),
                        countProvider
                    )
                ).also {
                    it.setOnTextClick {
                        presenter.onPickClicked()
                    }
                }
            }
        }
        list {
            setHorizontal()
        }
    }.make()
    /**
     * Evaluated on every call, so item holders see the adapter's current size rather than the size
     * when they were created.
     */
    private val countProvider: () -> Int = { adapter.adapter.itemCount }

    init {
        setupListeners(binding)
        binding.root.bindMarkRead(binding.rvPickList)
        binding.pickCount.setTypeface(BarlowTypeface.getBarlowMedium(binding.root.context))
    }

    private fun bindShowAll(data: PickListItem) {
        // The show-all overscroll is only wired when position exceeds the number of loaded picks:
        // position 12 with 10 picks attaches it, while 10 with 10 detaches it, which matters
        // because holders are recycled across binds.
        if (data.position > data.picks.size) {
            binding.rvPickList.attachOverscroll(
                (getScreenWidth(binding.context) / 4).toFloat(),
                binding.ltShowAll,
                .84f
            ) {
                binding.context.startRouter(presenter.pickListUri())
            }
        } else {
            binding.rvPickList.detachOverscroll()
        }
    }

    private fun setupListeners(binding: PersonalEpisodePickHeaderBinding) {
        // The history label and the count both open the same pick list route, with clicks
        // throttled against rapid repeats.
        binding.pickedHistory.throttleClicks().doOnNext {
            binding.context.startRouter(presenter.pickListUri())
        }.subscribe()
        binding.pickCount.throttleClicks().doOnNext {
            binding.context.startRouter(presenter.pickListUri())
        }.subscribe()
    }

    override fun bind(data: Any) {
        (data as? PickListItem)?.also {
            adapter.model.requester().addAll(it.picks)
            binding.pickCount.text = it.position.toString()
            bindShowAll(it)
        }
    }
}
