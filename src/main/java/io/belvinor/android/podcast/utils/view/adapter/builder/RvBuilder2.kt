/*
 * Collects a list model, a view-holder setup and an optional recycler configuration through DSL
 * blocks, then wires them onto one RecyclerView in build(). build() throws
 * IllegalArgumentException unless model() or configureModel() and vh() or setViewHolder() have run
 * first. The adapter is built from the model's presenter and set on the view. A ListBinder then
 * connects the model's requester, presenter and a loader. Finally the recycler configuration is
 * applied with a refresh hook, and the first load can start at once.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.adapter.builder.RecyclerConfigBuilder.RecyclerConfig
import io.belvinor.android.podcast.utils.view.recycler.binding.ListBinder

class RvBuilder2<T : Any>(private val recyclerView: RecyclerView) {

  private var modelBuilder: ListBuilder.ListBuilderResult<T>? = null
  private var vhBuilder: ViewHolderBuilder? = null
  private var decoratorBuilder: RecyclerConfig? = null

  private var adapterConfigurator: ((RecyclerView.Adapter<RecyclerView.ViewHolder>) -> Unit)? = null

  fun build(): RvNoStatusMakeResult<T> {
    val model =
            modelBuilder
                    ?: throw IllegalArgumentException(
                            "Please invoke model() before make()"
                    )

    val vhBuilder =
            vhBuilder
                    ?: throw IllegalArgumentException(
                            "Please invoke vh() before make()"
                    )

    val adapter = vhBuilder.build(model.rvPresenter)
    adapterConfigurator?.invoke(adapter)
    recyclerView.adapter = adapter

    val binder = ListBinder<T>()
    // The loader is created from the same recycler configuration that applyConfig receives below;
    // it may be null when configureDecorator was never called.
    val loader = createLoader<T>(recyclerView, decoratorBuilder)

    binder.bind(model.requester, model.rvPresenter, loader)
    // The lambda forwards (force, callback) to the model's refresh, so refreshes from the recycler
    // configuration run on the requester that the binder has just connected.
    applyConfig(recyclerView, decoratorBuilder) { force, callback ->
      model.requester.refresh(force, callback = callback)
    }
    // Runs only after binding and configuration are in place, and is skipped when the model was
    // built with auto refresh turned off.
    if (model.autoRefresh) {
      model.requester.refresh()
    }

    return RvNoStatusMakeResult(
            recyclerView,
            adapter,
            model
    )
  }

  fun configureModel(block: ListBuilder<T>.() -> Unit) {
    val builder = ListBuilder<T>(recyclerView)
    block.invoke(builder)
    // The model is built as soon as the block returns; a second call replaces it rather than
    // merging with it.
    modelBuilder = builder.build()
  }

  fun configureDecorator(block: RecyclerConfigBuilder.() -> Unit) {
    val builder = RecyclerConfigBuilder()
    block.invoke(builder)

    decoratorBuilder = builder.build()
  }

  fun setViewHolder(
    canSwipeRefresh: Boolean = false,
    block: ((ViewGroup) -> RecyclerView.ViewHolder)
  ) {
    configureViewHolder {
      setDefaultHolderCreator(block)
      if (canSwipeRefresh) {
        enableRefresh()
      }
    }
  }

  fun model(block: ListBuilder<T>.() -> Unit) = configureModel(block)

  fun vh(block: ViewHolderBuilder.() -> Unit) = configureViewHolder(block)

  fun rv(block: RecyclerConfigBuilder.() -> Unit) = configureDecorator(block)

  fun configureViewHolder(block: ViewHolderBuilder.() -> Unit) {
    // Each call starts a fresh ViewHolderBuilder, so vh(), configureViewHolder() and
    // setViewHolder() all replace any earlier holder setup.
    vhBuilder = ViewHolderBuilder().apply(block)
  }
}
