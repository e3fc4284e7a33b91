/*
 * Gathers a DSL's model, view-holder and list settings and wires them into a RecyclerView when
 * make is called. model and vh must both run before make, which otherwise throws
 * IllegalArgumentException; list is optional. Each setter replaces the result of any earlier call,
 * so only the last block of each kind counts. rv and viewHolder are aliases of list and vh.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.adapter.builder.RecyclerConfigBuilder.RecyclerConfig
import io.belvinor.android.podcast.utils.view.adapter.builder.RvNoStatusBuilder.BuildResult
import io.belvinor.android.podcast.utils.view.loadmore.adapter.StatusBinder
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListenerProvider

class RvBuilder<T>(
    private val modelClass: Class<T>,
    private val recyclerView: RecyclerView
) {

    private var modelConfig: BuildResult<T>? = null
    private var viewHolderConfig: ItemAdapterBuilder? = null
    private var listConfig: RecyclerConfig? = null
    private var adapterCallback: ((RecyclerView.Adapter<RecyclerView.ViewHolder>) -> Unit)? = null

    fun make(): RvMakeResult<T> {
        val model = modelConfig ?: throw IllegalArgumentException(
            "Please invoke model() before make()"
        )
        val vh = viewHolderConfig ?: throw IllegalArgumentException(
            "Please invoke vh() before make()"
        )

        val adapter = vh.createAdapter(model.rvPresenter)

        adapterCallback?.invoke(adapter)
        recyclerView.adapter = adapter

        // Status binding happens only when the presenter is a ListenerProvider. The loader's
        // updates then drive the refresh indicator and onNotify from listConfig.
        model.rvPresenter.let {
            if (it is ListenerProvider) {
                StatusBinder<T>()
                    .apply {
                        autoLoad = model.autoRefresh
                    }
                    .bind(
                        model.requester,
                        it,
                        createLoader(recyclerView, listConfig)
                    )
            }
        }

        // applyConfig runs after the adapter is attached. Its pull-to-refresh action forwards
        // forceReload and the finish block to requester.refresh.
        applyConfig(recyclerView, listConfig) { forceReload, callback ->
            model.requester.refresh(forReload = forceReload, callback = callback)
        }

        return RvMakeResult(recyclerView, adapter, model)
    }

    fun model(block: RvNoStatusBuilder<T>.() -> Unit) {
        modelConfig = RvNoStatusBuilder(
            modelClass,
            recyclerView
        )
            .also(block)
            .build()
    }

    /**
     * view holder for rv model
     */
    fun vh(block: ItemAdapterBuilder.() -> Unit) {
        viewHolderConfig = ItemAdapterBuilder().also(block)
    }

    fun viewHolder(block: ItemAdapterBuilder.() -> Unit) = vh(block)

    fun rv(block: RecyclerConfigBuilder.() -> Unit) = list(block)

    fun list(block: RecyclerConfigBuilder.() -> Unit) {
        listConfig = RecyclerConfigBuilder().also(block)
            .build()
    }
}
