/*
 * Collects RecyclerView setup options through setters and property aliases, and build() copies
 * them into a RecyclerConfig data class for a consumer to apply. Several members write the same
 * field: setRefreshLayout and refreshLayout(), setRvBlock, setScrollListener and configureList,
 * setVertCustomLayoutManager and layoutManager, and the snap helper adders. For each field the
 * last write before build() wins. Nullable options stay null, and flags stay false, until their
 * setter runs.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import io.belvinor.android.widget.refresh.RefreshLayout

class RecyclerConfigBuilder {
    private var rvBlock: ((RecyclerView) -> Unit)? = null
    /**
     * Null unless setOnNotify was called; passed through to the Result as is.
     */
    private var onNotify: (() -> Unit)? = null

    /**
     * Public, so it can also be assigned directly, beside the two setter functions.
     */
    var refreshLayout: RefreshLayout? = null
    private var onRefresh: (() -> Boolean)? = null

    private var horiGalleryConfigWidth: Int? = null
    private var vertCustomLayoutManager: RecyclerView.LayoutManager? = null
    private var visibleForMarkRead = false
    /**
     * Only ever set to true; null means no horizontal request was made.
     */
    private var horizontal: Boolean? = null
    /**
     * Appends in call order and keeps duplicates.
     */
    private val snapHelpers = mutableListOf<SnapHelper>()

    private var gridSpan: Int? = null
    private var horiGridSpan: Int? = null
    private var disableDefaultConfig = false
    private var horiFlowSpan: Int? = null
    private var disableBottomSpace: Boolean? = null

    /**
     * The property's generated setter and this function both compile to setRefreshLayout taking a
     * RefreshLayout on the JVM, so the rename avoids a signature clash.
     */
    @JvmName("setRefreshLayoutNonNull")
    fun setRefreshLayout(layout: RefreshLayout) {
        refreshLayout = layout
    }

    fun refreshLayout(layout: RefreshLayout?) {
        refreshLayout = layout
    }

    fun setRvBlock(block: (RecyclerView) -> Unit) {
        rvBlock = block
    }

    /** The block runs on the RecyclerView, where callers add their scroll listeners. */
    fun setScrollListener(block: RecyclerView.() -> Unit) = setRvBlock(block)

    fun setOnNotify(block: () -> Unit) {
        onNotify = block
    }

    /** Property form of setRvBlock: runs on the RecyclerView once it is set up. */
    var configureList: ((RecyclerView) -> Unit)?
        get() = rvBlock
        set(value) {
            rvBlock = value
        }

    /** Property form of setVertCustomLayoutManager. */
    var layoutManager: RecyclerView.LayoutManager?
        get() = vertCustomLayoutManager
        set(value) {
            vertCustomLayoutManager = value
        }

    fun disableBottomSpace() {
        disableBottomSpace = true
    }

    fun disableDefaultConfig() {
        disableDefaultConfig = true
    }

    /**
     * Wraps the block so the stored callback always returns false; calling setOnRefreshTrue later
     * replaces it, and the reverse also holds.
     */
    fun setOnRefreshFalse(onRefresh: () -> Unit) {
        this.onRefresh = {
            onRefresh.invoke()
            false
        }
    }

    /**
     * Same wrapping, but the stored callback always returns true.
     */
    fun setOnRefreshTrue(refresh: () -> Unit) {
        this.onRefresh = {
            refresh.invoke()
            true
        }
    }

    fun setGridSpan(span: Int) {
        gridSpan = span
    }

    fun setHoriFlowSpan(span: Int) {
        horiFlowSpan = span
    }

    fun setHoriGalleryConfigWidth(width: Int) {
        horiGalleryConfigWidth = width
    }

    fun setHoriGridSpan(span: Int) {
        horiGridSpan = span
    }

    fun setHorizontal() {
        horizontal = true
    }

    fun horizontal() = setHorizontal()

    /**
     * The snapHelpers list is passed by reference, so helpers added after build() also appear in
     * the returned config.
     */
    fun build(): RecyclerConfig {
        return RecyclerConfig(
            rvBlock,
            onNotify,
            refreshLayout,
            onRefresh,
            horiGalleryConfigWidth,
            vertCustomLayoutManager,
            visibleForMarkRead,
            horizontal,
            snapHelpers,
            gridSpan,
            horiGridSpan,
            disableDefaultConfig,
            horiFlowSpan,
            disableBottomSpace
        )
    }

    /**
     * Each call adds a new LinearSnapHelper, so two calls give two helpers.
     */
    fun addDefaultSnapHelper() = addSnapHelpers(LinearSnapHelper())

    fun addSnapHelpers(vararg helpers: SnapHelper) {
        // Appends every vararg element in order; an empty call adds nothing.
        snapHelpers += helpers
    }

    fun attachSnapHelper(helper: SnapHelper) = addSnapHelpers(helper)

    fun setVisibleForMarkRead() {
        visibleForMarkRead = true
    }

    fun setVertCustomLayoutManager(layoutManager: RecyclerView.LayoutManager) {
        vertCustomLayoutManager = layoutManager
    }

    data class RecyclerConfig(
        val rvBlock: ((RecyclerView) -> Unit)?,
        val onNotify: (() -> Unit)?,
        val refreshLayout: RefreshLayout?,
        val onRefresh: (() -> Boolean)?,
        val horiGalleryConfigWidth: Int?,
        val vertCustomLayoutManager: RecyclerView.LayoutManager?,
        val visibleForMarkRead: Boolean,
        val horizontal: Boolean?,
        val snapHelpers: List<SnapHelper>,
        val gridSpan: Int?,
        val horiGridSpan: Int?,
        val disableDefaultConfig: Boolean,
        val horiFlowSpan: Int?,
        val disableBottomSpace: Boolean?
    )
}
