/*
 * Reorders a loaded episode list into a square spiral that starts at the centre cell, and shows it
 * in a bottom sheet. The constructor registers a loaded listener on the model. On the first load
 * it gives the page the grid side and centre index. On each load with new content it sorts on the
 * io scheduler, shows the result on the main thread, then selects the tab at startIndex.
 * SpiralDirection's move places each next element, turning clockwise where it can.
 */
package io.belvinor.android.podcast.app.spiral

import io.reactivex.Single
import io.belvinor.android.podcast.app.pilot.square.contract.BottomSheetView
import io.belvinor.android.podcast.app.pilot.square.contract.EpisodeListApi
import io.belvinor.android.podcast.app.pilot.square.contract.EpisodeListView
import io.belvinor.android.podcast.app.singleton.event.addClickEvent
import io.belvinor.android.podcast.app.singleton.event.addPageNames
import io.belvinor.android.podcast.app.singleton.event.trackEvent as track
import io.belvinor.android.podcast.model.wrapper.model.EpisodeExtraWrapper
import kotlin.math.sqrt

class SpiralPresenter(private val page: EpisodeListApi, private val model: EpisodeListView) : BottomSheetView {

    /**
     * Written by spiralSort on the io thread and read on the main thread by selectTab; it stays 0
     * until the first sort.
     */
    private var startIndex = 0
    private var currentPage = 0
    /**
     * Returns whatever the loadPage callback last passed to setCurrentPage, 0 before that.
     */
    override val layoutId: Int get() = currentPage

    /**
     * Keeps loadPage to a single call per presenter, sized from the first loaded list.
     */
    private var firstLoad = true

    init {
        model.setOnLoadedListener { list, hasNewContent ->
            if (firstLoad) {
                val sideLength = sideLength(list)
                page.loadPage(sideLength, spiralOffset(sideLength)) { setCurrentPage(it) }
                firstLoad = false
            }
            if (hasNewContent) {
                // spiralSort also sets startIndex, which selectTab reads once the sort has
                // finished.
                val sort = Single.create<List<EpisodeExtraWrapper>> { it.onSuccess(spiralSort(list)) }
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                sort.doOnSuccess {
                    model.showList(it)
                    page.selectTab(startIndex)
                }.subscribe()
            } else {
                // Without new content the list is not re-sorted, and the tab from the last sort is
                // selected again.
                page.setSearchKey("暂时没有新内容")
                page.selectTab(startIndex)
            }
        }
    }

    /**
     * Clears the shown content and records a refresh click under the page's names.
     */
    override fun dismiss() {
        model.clearContent()
        track {
            addPageNames(page.pageNames)
            addClickEvent("refresh_click")
        }
    }

    fun setCurrentPage(e: Int) {
        this.currentPage = e
    }

    /**
     * With 9 items the 3x3 grid, read row by row, is list 6,7,8 / 5,0,1 / 4,3,2, so list[0] lands
     * at index 4.
     */
    private fun spiralSort(list: List<EpisodeExtraWrapper>): List<EpisodeExtraWrapper> {
        val sideLength = sideLength(list)
        startIndex = spiralOffset(sideLength)
        val spiral = ArrayList<EpisodeExtraWrapper?>(sideLength * sideLength)
        // Filling with nulls gives the list its full size, because fillSpiral sets cells by index
        // and capacity alone doesn't allow that.
        spiral.addAll(List(sideLength * sideLength) { null })
        fillSpiral(list, startIndex, sideLength(list), spiral)
        val sorted = spiral.filterNotNull().toMutableList()
        // sideLength rounds down, so with 10 items the grid holds nine and list[9] is appended
        // here after them.
        while (sorted.size < list.size) {
            sorted.add(list[sorted.size])
        }
        return sorted.filterNotNull()
    }

    /**
     * Floor of the square root: 10 items give 3, 16 give 4.
     */
    private fun sideLength(list: List<*>): Int = sqrt(list.size.toFloat()).toInt()

    private fun fillSpiral(list: List<EpisodeExtraWrapper>, startIndex: Int, sideLength: Int, spiral: MutableList<EpisodeExtraWrapper?>) {
        // Row-major flat index to column and row: startIndex 4 on side 3 gives x=1, y=1.
        var x = startIndex.rem(sideLength)
        var y = startIndex / sideLength
        var direction = SpiralDirection.UP
        spiral[y * sideLength + x] = list.getOrNull(0)
        var index = 0
        loop@ for (element in list.subList(1, list.size)) {
            if (direction == SpiralDirection.EOF) break
            // move writes element into a free neighbour and returns the direction of that step;
            // the when below moves x or y onto that cell so the next move starts there.
            direction = direction.move(x, y, sideLength, spiral, element)
            index++
            when (direction) {
                SpiralDirection.UP -> y--
                SpiralDirection.RIGHT -> x++
                SpiralDirection.DOWN -> y++
                SpiralDirection.LEFT -> x--
                SpiralDirection.EOF -> break@loop
            }
        }
        // cells the spiral did not reach are filled in order from list[index] on
        spiral.forEachIndexed { cellIndex, cell ->
            if (cell == null) {
                spiral[cellIndex] = list[index]
                index++
            }
        }
    }

    // index of the cell at or next to the centre of the grid
    private fun spiralOffset(sideLength: Int) = if (sideLength.rem(2) == 0) {
        // Even side, for example 4: 16/2 - 2 = 6, which is row 1, column 2.
        sideLength * sideLength / 2 - sideLength / 2
    } else {
        // Odd side, for example 3: 9/2 = 4, which is row 1, column 1, the exact centre.
        sideLength * sideLength / 2
    }

    /**
     * Each direction first tries a clockwise turn (UP to RIGHT, RIGHT to DOWN, DOWN to LEFT, LEFT
     * to UP), then going straight, and returns EOF when both cells are taken or off the grid.
     */
    private enum class SpiralDirection {
        LEFT {
            override fun <T> move(x: Int, y: Int, sideLength: Int, spiral: MutableList<T?>, element: T): SpiralDirection {
                return if (isFreeCell(sideLength, spiral, x, y - 1)) {
                    spiral[sideLength * (y - 1) + x] = element
                    UP
                } else if (isFreeCell(sideLength, spiral, x - 1, y)) {
                    spiral[sideLength * y + x - 1] = element
                    LEFT
                } else {
                    EOF
                }
            }

        },
        UP {
            override fun <T> move(x: Int, y: Int, sideLength: Int, spiral: MutableList<T?>, element: T): SpiralDirection {
                return if (isFreeCell(sideLength, spiral, x + 1, y)) {
                    spiral[sideLength * y + x + 1] = element
                    RIGHT
                } else if (isFreeCell(sideLength, spiral, x, y - 1)) {
                    spiral[sideLength * (y - 1) + x] = element
                    UP
                } else {
                    EOF
                }
            }

        },
        RIGHT {
            override fun <T> move(x: Int, y: Int, sideLength: Int, spiral: MutableList<T?>, element: T): SpiralDirection {
                return if (isFreeCell(sideLength, spiral, x, y + 1)) {
                    spiral[sideLength * (y + 1) + x] = element
                    DOWN
                } else if (isFreeCell(sideLength, spiral, x + 1, y)) {
                    spiral[sideLength * y + x + 1] = element
                    RIGHT
                } else {
                    EOF
                }
            }

        },
        DOWN {
            override fun <T> move(x: Int, y: Int, sideLength: Int, spiral: MutableList<T?>, element: T): SpiralDirection {
                return if (isFreeCell(sideLength, spiral, x - 1, y)) {
                    spiral[sideLength * y + x - 1] = element
                    LEFT
                } else if (isFreeCell(sideLength, spiral, x, y + 1)) {
                    spiral[sideLength * (y + 1) + x] = element
                    DOWN
                } else {
                    EOF
                }
            }

        },
        EOF {
            // Once reached, EOF keeps returning itself and places nothing.
            override fun <T> move(x: Int, y: Int, sideLength: Int, spiral: MutableList<T?>, element: T) = EOF
        };

        abstract fun <T> move(x: Int, y: Int, sideLength: Int, spiral: MutableList<T?>, element: T): SpiralDirection

        /**
         * Both coordinates are range-checked first because the flat index alone would wrap: on
         * side 3, x=-1, y=1 gives index 2, a real cell in the row above.
         */
        protected fun <T> isFreeCell(sideLength: Int, spiral: MutableList<T?>, x: Int, y: Int) = x in 0 until sideLength && y in 0 until sideLength && spiral.getOrNull(y * sideLength + x) == null
    }
}
