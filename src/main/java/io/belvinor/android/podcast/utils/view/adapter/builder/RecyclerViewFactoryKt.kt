/*
 * Entry points that build and configure a RecyclerView list. applyConfig turns a RecyclerConfig
 * into a layout manager, then runs the caller's hook, mark-read visibility, snap helpers and
 * pull-to-refresh wiring, in that order. createLoader supplies the RecyclerViewDataSource that
 * StatusBinder updates; after each update it stops the refresh indicator unless loading continues,
 * and it fires onNotify. The createSimple, createGeneric and rv extensions run a builder block on
 * this RecyclerView and return what the builder makes.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.decoration.LoadState
import io.belvinor.android.podcast.utils.view.adapter.builder.RecyclerConfigBuilder.RecyclerConfig
import io.belvinor.android.podcast.utils.view.loadmore.adapter.RecyclerViewDataSource
import io.belvinor.android.podcast.utils.view.bindLottieRefresh
import io.belvinor.android.podcast.utils.view.finishRefresh
import io.belvinor.android.podcast.utils.view.setRefreshListener
import io.belvinor.android.widget.markread.MarkReadRecyclerView

fun applyConfig(
    view: RecyclerView,
    config: RecyclerConfig?,
    refreshAction: (forceReload: Boolean, finishBlock: () -> Unit) -> Unit
) {
    applyConfigDetails(
        view, config, refreshAction
    )
}

fun <T> createLoader(
    view: RecyclerView,
    config: RecyclerConfig?
): RecyclerViewDataSource<T> {
    return newLoader(view, config)
}

private fun applyConfigDetails(
    view: RecyclerView,
    config: RecyclerConfig?,
    refreshAction: (forceReload: Boolean, finishBlock: () -> Unit) -> Unit
) {
    // Layout options exclude each other and are tried in this order. For example, a config with
    // gridSpan = 3 and horizontal = true gets a 3-column grid, and the horizontal flag is ignored.
    // A null config falls to the last branch and gets a linear list with bottom padding.
    if (config?.horiFlowSpan != null) {
        view.setupStaggeredGrid(config.horiFlowSpan, RecyclerView.HORIZONTAL)
    } else if (config?.horiGridSpan != null) {
        view.setupHorizontalGrid(config.horiGridSpan)
    } else if (config?.gridSpan != null) {
        view.setupGrid(config.gridSpan)
    } else if (config?.horiGalleryConfigWidth != null) {
        view.setupHorizontalGallery(config.horiGalleryConfigWidth)
    } else if (config?.horizontal == true) {
        view.setupHorizontal()
    } else if (config?.vertCustomLayoutManager != null) {
        view.layoutManager = config.vertCustomLayoutManager
        view.setupPlainList(config.disableBottomSpace == true)
    } else if (config?.disableDefaultConfig != true) {
        view.setupLinearLayout(config?.disableBottomSpace == true)
    }

    // rvBlock runs after the layout manager is chosen, so it can adjust or replace it.
    config?.rvBlock?.invoke(view)

    if (config?.visibleForMarkRead == true) {
        (view as? MarkReadRecyclerView)?.setVisible(true)
    }

    config?.snapHelpers?.forEach {
        it.attachToRecyclerView(view)
    }

    config?.refreshLayout?.apply {
        bindLottieRefresh()
        setRefreshListener {
            // onRefresh returning true means the caller handled the pull itself. Any other result,
            // null included, runs refreshAction with forceReload set, and the list scrolls to
            // position 0 once refreshAction calls its finish block.
            if (config.onRefresh?.invoke() != true) {
                refreshAction(true) { view.scrollToPosition(0) }
            }
        }
    }
}

private fun <T> newLoader(
    view: RecyclerView,
    config: RecyclerConfig?
): RecyclerViewDataSource<T> = object : RecyclerViewDataSource<T>(view) {

    override fun update(
        list: List<T>,
        loadStatus: LoadState,
        callback: () -> Unit
    ) {
        super.update(list, loadStatus, callback)

        // Any state other than LOADING ends the pull-to-refresh animation.
        if (loadStatus != LoadState.LOADING) {
            config?.refreshLayout?.finishRefresh()
        }

        // onNotify fires after every update, including ones still in the LOADING state.
        config?.onNotify?.invoke()
    }
}

fun RecyclerView.createSimple(block: RvBuilder<Any>.() -> Unit): RvMakeResult<Any> {
    return RvBuilder(
        Any::class.java,
        this
    ).apply(block)
        .make()
}

/**
 * The same with the item type named by the caller; items are still checked against Any.
 */
@Suppress("UNCHECKED_CAST")
@JvmName("createSimpleTyped")
fun <T> RecyclerView.createSimple(block: RvBuilder<T>.() -> Unit): RvMakeResult<T> {
    return RvBuilder(
        Any::class.java as Class<T>,
        this
    ).apply(block)
        .make()
}

fun <T : Any> RecyclerView.createGeneric(block: RvBuilder2<T>.() -> Unit): RvNoStatusMakeResult<T> {
    return RvBuilder2<T>(this)
        .apply(block)
        .build()
}

/**
 * createSimple with the item type taken from the expected result type.
 */
fun <T> RecyclerView.rv(block: RvBuilder<T>.() -> Unit): RvMakeResult<T> = createSimple(block)
