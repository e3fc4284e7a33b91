/*
 * Gathers paging and display settings for a list and turns them into a PagingList requester plus a
 * diffing adapter in build(). Requests go to the refresh model when one is set; otherwise they go
 * to the list function, whose (items, meta) pair is wrapped into a RequestResponse. The adapter
 * has a header only when a header provider was given, and both adapter variants pass each computed
 * view type through the position function. BuildResult carries the requester, the adapter and the
 * auto-refresh flag on to the caller.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.decoration.canScrollSafely
import io.belvinor.android.podcast.utils.view.decoration.list.model.DiffAdapter
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.belvinor.android.podcast.utils.view.decoration.list.model.LoadType
import io.belvinor.android.podcast.utils.view.paging.FooterAdapter
import io.belvinor.android.podcast.utils.view.paging.HeaderFooterAdapter
import io.belvinor.android.podcast.utils.view.paging.PagingList
import io.belvinor.android.podcast.utils.view.paging.RequestResponse
import io.reactivex.Single

class RvNoStatusBuilder<T>(private val clazz: Class<T>, private val recyclerView: RecyclerView) {

  private var _configFun: ((ListStore<T>) -> Unit)? = null
  private var diffCallback: DiffUtil.ItemCallback<Any> = ItemDiffCallback()
  private var autoRefresh: Boolean = true
  private var check: ((List<T>) -> Boolean)? = null
  private var header: (() -> ListItem)? = null
  /**
   * Returns null for every item by default; its current value is handed to the adapter as idGetter
   * when build() runs.
   */
  var titleGetter: ((T) -> String?) = { null }
  /**
   * By default emits an empty list with null meta, so a builder with no list function or model
   * loads nothing.
   */
  private var listFunction: (Any?) -> Single<Pair<List<T>, Any?>> =
    { Single.just(listOf<T>() to null) }
  /**
   * When set, this is used for every request instead of listFunction, so setModel has no effect on
   * loading after setRefreshModel.
   */
  private var refreshFunction: Function2<LoadType, Any?, Single<RequestResponse<T>>>? = null
  /**
   * By default returns the view type unchanged.
   */
  private var handleItemTypeFun: (Any, Int) -> Int = { _, vt -> vt }

  fun build(): BuildResult<T> {
    val requester = PagingList<T> {
      setSupervisor({ recyclerView.canScrollSafely() })
      setListFunc(refreshFunction ?: ::loadMorePage)
      setValidator(check)
    }
    // The configurator runs on the requester after its setup block above, and before the adapter
    // is made from its item list.
    _configFun?.invoke(requester)
    val rvPresenter = makePresenter(requester, header)
    return BuildResult(requester, rvPresenter, autoRefresh)
  }

  fun setPositionFunction(block: (Any, Int) -> Int) {
    this.handleItemTypeFun = block
  }

  fun positionFunction(block: (Any, Int) -> Int) = setPositionFunction(block)

  fun configRequester(block: ListStore<T>.() -> Unit) = setConfigurator(block)

  // Uses the header adapter only when a header provider has been set
  private fun makePresenter(
    requester: ListStore<T>,
    headerCreator: (() -> ListItem)?
  ): DiffAdapter<Any> {
    return if (headerCreator != null) {
      object : HeaderFooterAdapter<T>(
        clazz = clazz,
        getHeader = headerCreator,
        model = requester.itemList,
        diffItemCallback = diffCallback,
        idGetter = titleGetter
      ) {
        /**
         * handleItemTypeFun is read from the builder on each call, so a position function set
         * after build() still changes this adapter's view types.
         */
        override fun resolveViewType(data: Any): Int {
          val vt = super.resolveViewType(data)
          return handleItemTypeFun(data, vt)
        }
      }
    } else {
      object : FooterAdapter<T>(
        clazz = clazz,
        model = requester.itemList,
        diffItemCallback = diffCallback,
        idGetter = titleGetter
      ) {
        override fun resolveViewType(data: Any): Int {
          val vt = super.resolveViewType(data)
          return handleItemTypeFun(data, vt)
        }
      }
    }
  }

  fun setConfigurator(block: ListStore<T>.() -> Unit) {
    this._configFun = block
  }

  /** Property form of setConfigurator. */
  @set:JvmName("assignConfigurator")
  var configurator: (ListStore<T>.() -> Unit)?
    get() = _configFun
    set(value) {
      this._configFun = value
    }

  fun setDiffCallback(callback: DiffUtil.ItemCallback<Any>) {
    this.diffCallback = callback
  }

  fun disableAutoRefresh() {
    this.autoRefresh = false
  }

  fun setChecker(checker: (List<T>) -> Boolean) {
    this.check = checker
  }

  fun checker(checker: (List<T>) -> Boolean) = setChecker(checker)

  fun setHeader(header: ListItem) {
    // The same header instance is returned each time the provider is called.
    this.setHeaderProvider { header }
  }

  fun setHeaderProvider(get: () -> ListItem) {
    this.header = get
  }

  /** Property form of setHeaderProvider, for callers that assign the provider. */
  @set:JvmName("assignHeaderProvider")
  var headerProvider: (() -> ListItem)?
    get() = header
    set(value) {
      this.header = value
    }

  @JvmName("titleGetterOf")
  fun setTitleGetter(getter: (T) -> String?) {
    this.titleGetter = getter
  }

  fun titleGetter(getter: (T) -> String?) = setTitleGetter(getter)

  /**
   * Auto refresh is turned off as well, since any load would only produce the empty list.
   */
  fun useEmptyList() {
    setModel(EmptyListLoader())
    disableAutoRefresh()
  }

  fun setModel(model: PageLoader<T>) {
    setListFunction(model::loadPage)
  }

  /** Property form of setModel; the loader last assigned. */
  @set:JvmName("assignModel")
  var model: PageLoader<T>? = null
    set(value) {
      field = value
      // Assigning null clears the stored loader but keeps whichever list function was set before.
      value?.let(::setModel)
    }

  fun setListFunction(func: (Any?) -> Single<Pair<List<T>, Any?>>) {
    listFunction = func
  }

  fun setRefreshModel(model: PageLoader2<T>) {
    refreshFunction = model::loadPage
  }

  // Fallback request used when no refresh model has been set
  private fun loadMorePage(loadType: LoadType, meta: Any?): Single<RequestResponse<T>> {
    // The load type is ignored, so first loads and later pages both call listFunction with the
    // meta alone.
    return listFunction.invoke(meta).map(::toRecyclerItem)
  }

  private fun toRecyclerItem(pair: Pair<List<T>, Any?>): RequestResponse<T> {
    // The middle field is always null here, and the pair's second value becomes the response's
    // last argument.
    return RequestResponse(pair.first, null, pair.second)
  }

  class BuildResult<T>(
    val requester: ListStore<T>,
    val rvPresenter: DiffAdapter<Any>,
    val autoRefresh: Boolean
  ) {
    fun requester(): ListStore<T> = requester
  }

  class EmptyListLoader<T> : PageLoader<T> {
    override fun loadPage(page: Any?): Single<Pair<List<T>, Any?>> =
      Single.just(listOf<T>() to null)
  }
}
