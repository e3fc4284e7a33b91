/*
 * Extension helpers that give a RecyclerView its layout manager and item animator for each list
 * shape applyConfig can pick. setupLinearLayout, setupPlainList, setupGrid, setupHorizontal and
 * setupHorizontalGrid also install a ListItemAnimator with change animations turned off.
 * setupStaggeredGrid, setupHorizontalGallery and setupSquareLayout leave the animator as it is.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import io.belvinor.android.podcast.utils.view.decoration.setBottomPadding
import io.belvinor.android.widget.layoutmanager.SquareLayoutManager

fun RecyclerView.attachSnapHelper() {
    androidx.recyclerview.widget.PagerSnapHelper().attachToRecyclerView(this)
}

fun RecyclerView.setupLinearLayout(disableBottomSpace: Boolean = false) {
    layoutManager = LinearLayoutManager(context)
    disableChangeAnimations()

    if (!disableBottomSpace) {
        setBottomPadding()
    }
}

/**
 * Keeps whatever layout manager is already set, for callers that installed a custom one first.
 */
fun RecyclerView.setupPlainList(disableBottomSpace: Boolean) {
    disableChangeAnimations()

    if (!disableBottomSpace) {
        setBottomPadding()
    }
}

fun RecyclerView.setupGrid(spanCount: Int) {
    setGridLayout(spanCount)
    disableChangeAnimations()
}

fun RecyclerView.setupHorizontal() {
    setHorizontalLayout()
    disableChangeAnimations()
}

fun RecyclerView.setupHorizontalGrid(spanCount: Int) {
    setHorizontalGridLayout(spanCount)
    disableChangeAnimations()
}

fun RecyclerView.disableChangeAnimations() {
    itemAnimator = ListItemAnimator()
        .apply {
            supportsChangeAnimations = false
        }
}

fun RecyclerView.setupStaggeredGrid(
    spanCount: Int,
    orientation: Int
) {
    layoutManager = StaggeredGridLayoutManager(spanCount, orientation)
}

private fun RecyclerView.setGridLayout(spanCount: Int) {
    layoutManager = GridLayoutManager(context, spanCount)
}

fun RecyclerView.setupHorizontalGallery(width: Int) {
    setHorizontalLayout()
    attachSnapHelper()
    clipToPadding = false
    // The padding is set in post because measuredWidth is only known after layout. Each side gets
    // half the spare width so that one item sits centred. For example, a list 1080 px wide with
    // 800 px items gets 140 px on the left and on the right. clipToPadding = false lets the
    // neighbouring items show inside that padding.
    post {
        setPadding(
            (measuredWidth - width) / 2,
            paddingTop,
            (measuredWidth - width) / 2,
            paddingBottom
        )
    }
}

private fun RecyclerView.setHorizontalGridLayout(spanCount: Int) {
    layoutManager =
        GridLayoutManager(context, spanCount).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
}

fun RecyclerView.setHorizontalLayout() {
    layoutManager =
        LinearLayoutManager(context).also {
            it.orientation = LinearLayoutManager.HORIZONTAL
        }
}

/**
 * Installs the SquareLayoutManager, routes its page changes to onItemSelected, and returns the
 * manager to the caller.
 */
fun RecyclerView.setupSquareLayout(
    spanCount: Int,
    spacing: Int,
    onItemSelected: (Int) -> Unit
) =
    SquareLayoutManager(spanCount, spacing)
        .also {
            layoutManager = it
            it.setPageChangeListener(onItemSelected)
        }
