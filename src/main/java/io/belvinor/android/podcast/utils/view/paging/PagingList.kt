/*
 * Keeps a paged list in step with a data source and a load-state display. Edits go through
 * exeOnListInternal, which changes the BufferedItemList and then picks an EMPTY or DONE status, or
 * replays the current one. Refresh, load-before and load-more requests are queued on
 * RequestController. Non-empty pages are copied on a computation thread and handed back on the
 * main thread before they are merged into itemList. A failed load sets errorOccurred and publishes
 * an error status that carries a retry action, and every status change is posted through
 * mainExecutor.
 */
package io.belvinor.android.podcast.utils.view.paging

import io.belvinor.android.podcast.utils.collection.replaceWith
import io.belvinor.android.podcast.utils.view.decoration.LoadState
import io.belvinor.android.podcast.utils.view.decoration.LoadStateHolder
import io.belvinor.android.podcast.utils.view.decoration.LoadStatus
import io.belvinor.android.podcast.utils.view.decoration.RequestController
import io.belvinor.android.podcast.utils.view.decoration.toLoadStatus
import io.belvinor.android.podcast.utils.view.decoration.list.impl.BufferedItemList
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListStore
import io.belvinor.android.podcast.utils.view.decoration.list.model.LoadType
import io.belvinor.android.sdk.ktx.collection.addIfNotNull
import io.belvinor.android.sdk.ktx.collection.swap
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PagingList<T>(paramBuilder: DataRequestBuilder<T>.() -> Unit) : ListStore<T> {

  companion object {

    private fun <T> DataRequest<T>.validate(data: List<T>): Boolean {
      // When the request has no validator, only a list with no items counts as empty. The result
      // chooses between EMPTY and the paging states.
      return validator?.invoke(data) ?: data.isEmpty()
    }

    private fun <T> emitIfNotEmpty(data: List<T>): Observable<List<T>> {
      // An empty page is emitted at once on the calling thread. A non-empty page takes the thread
      // hop.
      return if (data.isNotEmpty()) io.reactivex.Observable.create<List<T>> { emitter ->
        emitter.emitCopy(data)
      }.subscribeOn(Schedulers.computation())
              .observeOn(AndroidSchedulers.mainThread())
      else Observable.just(data)
    }

    // Copies the list off the main thread before handing it back.
    private fun <T> ObservableEmitter<List<T>>.emitCopy(data: List<T>) {
      val copy = ArrayList<T>()
      data.forEach { copy.addIfNotNull(it) }
      // Emits exactly one list and then completes, which is what singleOrError further down the
      // chain needs.
      onNext(copy.toList())
      onComplete()
    }

  }

  /**
   * Set by any failed load and cleared by the next emitted response or by a retry. While it is
   * set, edge scrolling cannot start loadBefore or loadMore again.
   */
  private var errorOccurred = false

  /**
   * Built once from the constructor's builder lambda; every load and every validation goes through
   * it.
   */
  private val delegate = DataRequestBuilder<T>().apply(paramBuilder).build()

  private val taskQueue = RequestController()

  private val listenerHolder = PagingListeners<T>()

  /**
   * listeners reads listenerHolder, so listenerHolder must be initialised above this line.
   */
  private val stateHolder = LoadStateHolder<T>(listeners)

  private val mainExecutor = DeferredActionQueue {
    delegate.modifySupervisor()
  }

  // Loads the adjacent page once fewer than 10 items remain before the edge.
  override val itemList = BufferedItemList<T>(mainExecutor::execute, listeners, {
    // The lambdas get a count near an edge. With 9 left a page is requested and with 10 it is not;
    // the first lambda prepends and the second appends.
    if (it < 10) {
      loadBefore()
    }
  }, {
    if (it < 10) {
      loadMore()
    }
  })

  override val listeners: PagingListeners<T>
    get() = listenerHolder

  override val items: List<T>
    get() = itemList.items.toList()

  override fun dispatchUpdate() {
    postRefresh()
  }

  override fun addAll(list: List<T>) {
    exeOnListInternal {
      // Replaces the whole content through replaceWith, the same path that replaceAll and setItems
      // use.
      replaceWith(list)
      true
    }
  }

  override fun add(element: T) {
    exeOnListInternal {
      add(element)
      true
    }
  }

  override fun setItems(list: List<T>) {
    addAll(list)
  }

  override fun add(index: Int, element: T) {
    exeOnListInternal {
      add(index, element)
      true
    }
  }

  override fun addItem(item: T) {
    exeOnListInternal {
      // Only an existing equal item is overwritten in place. An unknown item returns false, so
      // neither the state nor the list changes.
      val index = indexOf(item)
      if (index >= 0) {
        set(index, item)
        true
      } else false
    }
  }

  override fun removeIf(predicate: (T) -> Boolean) {
    exeOnListInternal { removeAll(predicate) }
  }

  override fun replaceAll(list: List<T>) {
    exeOnListInternal {
      replaceWith(list)
      true
    }
  }

  override fun remove(item: T, callback: () -> Unit) {
    exeOnListInternal(callback) { remove(item) }
  }

  override fun removeAll(list: List<T>, callback: () -> Unit) {
    exeOnListInternal(callback) { removeAll(list) }
  }

  override fun swapItems(start: Int, end: Int, callback: () -> Unit) {
    exeOnListInternal(callback) {
      // An index out of range returns false, which skips the state update and the callback.
      if (start !in this.indices || end !in this.indices) false
      else {
        swap(start, end)
        true
      }
    }
  }

  override fun refresh(forReload: Boolean,
                       clearBeforeLoad: Boolean,
                       callback: () -> Unit,
                       failCallback: () -> Unit) {
    refreshP {
      this.silent = forReload
      this.clearBeforeLoad = clearBeforeLoad
      onSuccess = callback
      onFail = failCallback
    }
  }

  override fun refreshP(block: ListStore.RefreshParam.() -> Unit) {
    val p = ListStore.RefreshParam()
    p.block()
    // Refresh always queues through requestObservable, while page loads use
    // requestObservableIfIdle.
    taskQueue.requestObservable {
      if (p.clearBeforeLoad) {
        itemList.replaceAll(emptyList()) { }
      }
      // LOADING is shown only for a non-silent refresh of a list that validates as empty. A silent
      // refresh that cleared the list shows the paging states instead.
      if (!p.silent && delegate.validate(itemList.items)) {
        setState(LoadState.LOADING) { }
      } else if (p.clearBeforeLoad) {
        setLoadStates { }
      }
      // The error handler in listInternal runs before p.onFail.
      listInternal(LoadType.REFRESH, p.keepDataOnError)
              .doOnError {
                p.onFail()
              }
              .doOnNext { list ->
                itemList.replaceAll(list) { l ->
                  if (delegate.validate(l)) {
                    // onSuccess is passed on to whichever status is set after the replacement.
                    setState(LoadState.EMPTY, p.onSuccess)
                  } else {
                    setLoadStates(p.onSuccess)
                  }
                }
              }
              .singleOrError()
    }
  }

  private fun exeOnListInternal(callback: () -> Unit = {},
                                block: MutableList<T>.() -> Boolean) {
    var updated = false
    // The block runs inside transform, and its result is captured so the second lambda can see it.
    // The second lambda receives the resulting list.
    itemList.transform({ updated = it.block() }) {
      // Returning false from the block means the callback is never invoked.
      if (updated) {
        val target = stateHolder.state?.status
        // If the list validates as empty and the status is null or DONE, the status becomes EMPTY;
        // if not empty and null or EMPTY, DONE. Anything else, such as adding an item during
        // LOAD_MORE_LOADING, just replays the current status.
        val newState = if (delegate.validate(it)) {
          if (target == null || target == LoadState.DONE) LoadState.EMPTY
          else null
        } else {
          if (target == null || target == LoadState.EMPTY) LoadState.DONE
          else null
        }
        if (newState != null) {
          setState(newState, callback)
        } else {
          postRefresh(callback)
        }
      }
    }
  }

  override fun clear() {
    exeOnListInternal {
      clear()
      true
    }
  }

  override fun isEmpty() = itemList.items.isEmpty()

  override fun canLoadBefore(): Boolean {
    return delegate.prependable
  }

  private fun loadBefore() {
    if (!delegate.prependable) return
    if (errorOccurred) return
    taskQueue.requestObservableIfIdle {
      listInternal(LoadType.LOAD_BEFORE).doOnNext {
        itemList.prependItems(it, {
          setLoadStates { }
        })
      }.singleOrError()
    }
  }

  private fun loadMore() {
    if (!delegate.appendable) return
    if (errorOccurred) return
    taskQueue.requestObservableIfIdle {
      listInternal(LoadType.LOAD_MORE).doOnNext {
        itemList.appendItems(it, {
          setLoadStates { }
        })
      }.singleOrError()
    }
  }

  private fun setError(target: LoadStatus, e: Throwable, retryAction: () -> Unit): LoadStatus {
    // The flag is cleared before retrying. Otherwise the guards in loadMore and loadBefore would
    // return at once.
    target.retryAction = {
      errorOccurred = false
      retryAction()
    }
    target.error = e
    return target
  }

  private fun listInternal(type: LoadType, keepDataOnError: Boolean = false): Observable<List<T>> {
    return delegate.load(type).toObservable()
            .doOnNext {
              // isLoadMore records whether this page came from the end of the list.
              errorOccurred = false
              listeners.isLoadMore = type == LoadType.LOAD_MORE
            }.flattenList()
            .doOnError {
              errorOccurred = true
              // A failed refresh empties the list unless the caller asked to keep its data.
              if (type == LoadType.REFRESH && !keepDataOnError) {
                itemList.replaceAll(emptyList()) { }
              }
              val status = when (type) {
                LoadType.REFRESH -> setError(LoadState.ERROR.toLoadStatus(), it) {
                  // The retry calls refresh with the interface's default arguments.
                  refresh()
                }
                LoadType.LOAD_MORE -> setError(LoadState.LOAD_MORE_ERROR.toLoadStatus(), it) {
                  loadMore()
                }
                LoadType.LOAD_BEFORE -> setError(LoadState.LOAD_BEFORE_ERROR.toLoadStatus(), it) {
                  loadBefore()
                }
              }
              setState(status) { }
            }
  }

  private fun Observable<List<T>>.flattenList(): Observable<List<T>> {
    // Every emitted page goes through emitIfNotEmpty.
    return flatMap { list ->
      emitIfNotEmpty(list)
    }
  }

  private fun setState(status: LoadStatus, onComplete: () -> Unit) {
    mainExecutor.execute {
      stateHolder.setState(status, onComplete)
    }
  }

  private fun setLoadStates(onComplete: () -> Unit) {
    val hasLoadMore = delegate.appendable
    val hasLoadBefore = delegate.prependable
    // With neither direction available, DONE is set. Otherwise a before status and then an after
    // status are posted, and both receive the same onComplete.
    if (!hasLoadMore && !hasLoadBefore) {
      setState(LoadState.DONE, onComplete)
    } else {
      if (hasLoadBefore) {
        setState(LoadState.LOAD_BEFORE_LOADING, onComplete)
      } else {
        setState(LoadState.LOAD_BEFORE_DONE, onComplete)
      }
      if (hasLoadMore) {
        setState(LoadState.LOAD_MORE_LOADING, onComplete)
      } else {
        setState(LoadState.LOAD_MORE_DONE, onComplete)
      }
    }
  }

  private fun setState(state: LoadState, onComplete: () -> Unit) {
    setState(state.toLoadStatus(), onComplete)
  }

  private fun postRefresh(
    onComplete: () -> Unit = {},
  ) {
    mainExecutor.execute {
      // Republishes the current status without changing it; dispatchUpdate and the
      // unchanged-status branch of exeOnListInternal use this.
      stateHolder.replayState(onComplete)
    }
  }
}
