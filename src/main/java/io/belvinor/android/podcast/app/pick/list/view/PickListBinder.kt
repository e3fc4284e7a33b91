/*
 * Wires the pick-list screen. It hooks the hosting activity into the event bus and creates a
 * PickListLoader for the uid. It then builds the RecyclerView adapter with RvBuilder, configuring
 * the model, view holders and list before make(). Only after make() is the resulting store handed
 * back to the loader, so a text tap that deletes a pick acts on the live list.
 */
package io.belvinor.android.podcast.app.pick.list.view

import io.belvinor.android.podcast.app.binding.PickListBinding2
import io.belvinor.android.podcast.app.binding.PickNormalBinding
import io.belvinor.android.podcast.app.pick.like.PickViewHolder
import io.belvinor.android.podcast.app.pick.holder.StoryPickHolder
import io.belvinor.android.podcast.app.singleton.eventbus.EventBusHelper
import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.utils.format.ResourceUtils
import io.belvinor.android.podcast.utils.rxbinding.context
import io.belvinor.android.podcast.utils.rxbinding.getActivity
import io.belvinor.android.podcast.utils.view.adapter.builder.RvBuilder
import io.belvinor.android.podcast.utils.view.inflater

class PickListBinder(private val uid: String) {
  fun bind(binding: PickListBinding2) {
    // This step is skipped when no activity can be found from the binding.
    binding.getActivity()?.let { EventBusHelper.registerWithContext(it, it) }
    val loader: PickListLoader = PickListLoader(uid)

    binding.recyclerView.apply {
      val verticalMargin = ResourceUtils.dp2px(6)

      // The 6 dp top padding, together with clipToPadding off, lets items scroll through the gap
      // instead of being cut at it.
      setPadding(paddingLeft, verticalMargin, paddingRight, paddingBottom)
      clipToPadding = false
    }

    val builder = RvBuilder(PickWrapper::class.java, binding.recyclerView)
    builder.model {
      titleGetter { it.id }
      setModel(loader)
    }
    builder.vh {
      factory { p ->
        PickViewHolder(
          StoryPickHolder(
            PickNormalBinding.inflate(binding.context.inflater, p, false)
          )
        ).apply {
          // Each holder removes its own pick by id through the loader.
          setOnTextClick { pickId ->
            loader.removePick(pickId)
          }
        }
      }
    }
    builder.rv {
      setVisibleForMarkRead()
    }
    // Must follow make(). Until this runs, loader.removePick has no store and does nothing.
    loader.setAdapter(builder.make().model.requester)
  }
}
