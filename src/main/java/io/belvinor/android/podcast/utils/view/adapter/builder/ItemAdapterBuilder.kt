/*
 * Collects view-holder factories keyed by view type and turns them into a RecyclerView adapter
 * built through DefaultLoadMoreAdapter. Type 0 uses the first factory, type 1 the second, type 2
 * the status factory, and any other type a factory registered under its Int key. Configure the
 * builder before calling createAdapter. The created adapter reads the factories each time it
 * creates a holder, so later factory changes still reach it.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.decoration.empty.createEmptyHolderForGroup
import io.belvinor.android.podcast.utils.view.loadmore.adapter.DefaultLoadMoreAdapter
import io.belvinor.android.podcast.utils.view.loadmore.adapter.LoadMoreAdapterBuilder
import io.belvinor.android.podcast.utils.view.loadmore.adapter.StatusParentBuilder
import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable
import io.belvinor.android.podcast.utils.view.decoration.list.model.canonicalNameHash

class ItemAdapterBuilder {

  /**
   * JvmName on these setters keeps them from clashing on the JVM with setFirstFactory and
   * setSecondFactory below, which have the same signatures.
   */
  @set:JvmName("assignFirstFactory")
  var firstFactory: ((ViewGroup) -> RecyclerView.ViewHolder)? = null
  @set:JvmName("assignSecondFactory")
  var secondFactory: ((ViewGroup) -> RecyclerView.ViewHolder)? = null

  /**
   * Builds the status rows for view type 2. configureDefaultFactory and setDefaultFactory both
   * replace it, and whichever runs last wins.
   */
  private var defaultFactory: ((ViewGroup) -> RecyclerView.ViewHolder) = {
    StatusParentBuilder().build(it)
  }

  private val factoriesByType = mutableMapOf<Int, (ViewGroup) -> RecyclerView.ViewHolder>()

  private var hasStableIds = false

  fun configureDefaultFactory(block: ViewFactoryBuilder.() -> Unit) {
    // ViewFactoryBuilder.build throws unless block chose a factory.
    defaultFactory = ViewFactoryBuilder().apply(block).build()
  }

  /** The status rows (empty, error, loading) the default factory shows. */
  fun status(block: ViewFactoryBuilder.() -> Unit) = configureDefaultFactory(block)

  fun setFirstFactory(block: (ViewGroup) -> RecyclerView.ViewHolder) {
    firstFactory = block
  }

  fun firstFactory(block: (ViewGroup) -> RecyclerView.ViewHolder) = setFirstFactory(block)

  fun setSecondFactory(block: (ViewGroup) -> RecyclerView.ViewHolder) {
    secondFactory = block
  }

  /** Holders for rows of view type 0: items that name no type of their own. */
  fun factory(block: (ViewGroup) -> RecyclerView.ViewHolder) = setFirstFactory(block)

  /**
   * The ItemConfig is built inside the lambda, so block runs again for every status holder
   * created.
   */
  fun setDefaultFactory(block: ItemConfig.() -> Unit) {
    defaultFactory = { parent: ViewGroup ->
      StatusParentBuilder()
        .setLayoutSource()
        .buildWithConfig(
          parent,
          ItemConfig().apply(block).build()
        )
    }
  }

  /** The status row of a horizontal list, from the layout that [block] sets. */
  fun horiStatus(block: ItemConfig.() -> Unit) = setDefaultFactory(block)

  /**
   * A later call with the same type replaces the earlier factory. Types 0, 1 and 2 are matched
   * before this map is read, so factories stored under them are never used.
   */
  fun putFactory(type: Int, block: (ViewGroup) -> RecyclerView.ViewHolder) {
    factoriesByType[type] = block
  }

  fun registerFactory(
    keyModelClass: Class<out Identifiable>,
    block: (ViewGroup) -> RecyclerView.ViewHolder
  ) {
    // The key is the class's canonicalNameHash(), so this factory only serves a view type equal to
    // that value.
    putFactory(keyModelClass.canonicalNameHash(), block)
  }

  /**
   * Passes T's Java class to the overload above.
   */
  inline fun <reified T : Identifiable> registerFactory(
    noinline block: (ViewGroup) -> RecyclerView.ViewHolder
  ) = registerFactory(T::class.java, block)

  /**
   * Only feeds diffEnabled on the built adapter, which copies the flag once in createAdapter, so
   * call this first.
   */
  fun enableStableIds() {
    hasStableIds = true
  }

  fun createAdapter(
    rvPresenter: DiffAdapter<Any>
  ): RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val builder: LoadMoreAdapterBuilder<Any, RecyclerView.ViewHolder> = DefaultLoadMoreAdapter()
    return builder.apply {
      this.rvPresenter = rvPresenter
      // createFunc gets a reference to an anonymous object's construct, which looks up the
      // factories on each call. Example: viewType 7 with nothing registered, or type 0 with no
      // firstFactory, gets parent.createEmptyHolderForGroup().
      createFunc = object {
        fun construct(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
          return when (viewType) {
            0 ->
              firstFactory?.invoke(parent) ?: parent.createEmptyHolderForGroup()
            1 ->
              secondFactory?.invoke(parent) ?: parent.createEmptyHolderForGroup()
            2 ->
              defaultFactory.invoke(parent)
            else ->
              factoriesByType[viewType]?.invoke(parent) ?: parent.createEmptyHolderForGroup()
          }
        }
      }::construct
      // Holders that don't implement ItemBinder are created but never get their item.
      updateFunc = { holder, data -> (holder as? ItemBinder)?.bind(data) }
      diffEnabled = hasStableIds
    }.buildAdapter()
  }

}
