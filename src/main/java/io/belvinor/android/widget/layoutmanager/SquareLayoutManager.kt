package io.belvinor.android.widget.layoutmanager

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Point
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.ceil

class SquareLayoutManager constructor(
    val spanCount: Int = 3,
    private val initialIndex: Int = -1
) : RecyclerView.LayoutManager() {

    private var offsetX = 0L
    private var offsetY = 0L
    var cellHeight: Int = 0
        private set
    var cellWidth: Int = 0
        private set
    val rowCount: Int
        get() = ceil(itemCount / spanCount.toFloat()).toInt()
    private var centerX: Float = -1f
    private var centerY: Float = -1f
    private var anchorIndex = 0
    private var selectedIndex: Int = 0
    private var stepX: Float = -1f
    private var stepY: Float = -1f

    private var horizontalScrolling = false
    private var verticalScrolling = false
    private var spacing: Float = 0f
    private var scrollAnimator: ValueAnimator? = null

    private var snapEnabled = true
    private var centerOnLayout = true
    private var centerPending = true
    private var pageChangeListener: (position: Int) -> Unit = {}

    /**
     * Get the top offset on the vertical axis of the item corresponding to the specified index
     * @param index Index of item
     * @return Top offset on the vertical axis
     */
    private fun getItemY(index: Int): Float {
        return index / spanCount * (cellHeight + spacing) - Math.abs(offsetY)
    }

    /**
     * Get the left offset on the horizontal axis of the item corresponding to the specified index
     * @param index Index of item
     * @return Left offset on the horizontal axis
     */
    private fun getItemX(index: Int): Float {
        return index % spanCount * (cellWidth + spacing) - Math.abs(offsetX)
    }

    /**
     * Adjust the scrolling delta
     */
    private fun clampScroll(dy: Int, dx: Int): Point {
        var vresult = dy
        var hresult = dx
        if (dy < 0 && offsetY < 0) {
            offsetY = 0
            vresult = 0
        }
        if (dy > 0 && offsetY >= maxOffsetY) {
            offsetY = maxOffsetY.toLong()
            vresult = 0
        }
        if (dx < 0 && offsetX < 0) {
            offsetX = 0
            hresult = 0
        }
        if (dx > 0 && offsetX >= maxOffsetX) {
            offsetX = maxOffsetX.toLong()
            hresult = 0
        }
        return Point(hresult, vresult)
    }

    private fun measureWidth(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
    }

    private fun measureHeight(view: View): Int {
        val lp = view.layoutParams as RecyclerView.LayoutParams
        return getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
    }

    /**
     * Maximum offset of the coordinates on the horizontal axis
     */
    private val maxOffsetX: Float
        get() = if (0 == cellWidth || 0 == itemCount) {
            0f
        } else (cellWidth + spacing) * (spanCount - 1)

    /**
     * The offset of the coordinates on the horizontal axis of the first item in the center
     */
    private val centerOffsetX: Float
        get() = if (0 == cellWidth) {
            0f
        } else (width - cellWidth) / 2f

    /**
     * Maximum offset of the coordinates on the vertical axis
     */
    private val maxOffsetY: Float
        get() = if (0 == cellHeight || 0 == itemCount) {
            0f
        } else (cellHeight + spacing) * (rowCount - 1)

    /**
     * The offset of the coordinates on the vertical axis of the first item is centered
     */
    private val centerOffsetY: Float
        get() = if (0 == cellHeight) {
            0f
        } else (height - cellHeight) / 2f

    /**
     * Fill items on the layout and place them based on the current scroll offsets
     * @param recycler Recycler
     * @param dx Scroll distance on the horizontal axis
     * @param dy Scroll distance on the vertical axis
     * @return The scroll distances after clamping to the scroll range
     */
    private fun fillLayout(recycler: RecyclerView.Recycler, dx: Int, dy: Int): Point {
        val fillResult = clampScroll(dy, dx)
        // fillResult: rolling distance

        // scrap the attached views before refilling
        detachAndScrapAttachedViews(recycler)

        var x = 0f // keep drawing coordinates on the horizontal axis
        var y = 0f // keep drawing coordinates on the vertical axis


        // Measure the anchor item to get the item width/height.
        var frameView: View? = null
        var skipIndex = -1

        if (stepX == -1f) {
            // stepX == -1f means the layout was reset and the item size is measured again.
            skipIndex = anchorIndex
            frameView = recycler.getViewForPosition(skipIndex)
            measureChildWithMargins(frameView, 0, 0)
            cellHeight = measureHeight(frameView)
            cellWidth = measureWidth(frameView)
        }

        // Offsets beyond which the first row / column is no longer laid out from the centered position
        centerX = height / 2f + cellHeight / 2f
        centerY = width / 2f + cellWidth / 2f

        if (centerOnLayout && centerPending) {
            centerPending = false
            anchorIndex = rowCount / 2 * spanCount + spanCount / 2
            if (initialIndex != -1) {
                anchorIndex = initialIndex
            }
            pageChangeListener(anchorIndex)
            selectedIndex = anchorIndex
            val y = getItemY(anchorIndex)
            val x = getItemX(anchorIndex)
            offsetY += y.toLong()
            offsetX += x.toLong()
        }


        val rowStart: Int
        var blankOffsetY: Float

        if (offsetY >= centerX) {
            // stepX: distance between the tops of two rows
            y = spacing
            stepX = cellHeight + spacing
            // rowStart: first row to lay out
            rowStart = Math.floor(Math.abs(offsetY - centerX).toDouble() / stepX).toInt() + 1
            // blankOffsetY: part of the first row scrolled out of view
            blankOffsetY = Math.abs(offsetY - centerX) % stepX
        } else {
            y = centerOffsetY
            stepX = centerX
            rowStart = 0
            blankOffsetY = Math.abs(offsetY) % stepX
        }
        val columnStart: Int
        var blankOffsetX: Float
        if (offsetX >= centerY) {
            x = spacing
            stepY = cellWidth + spacing
            columnStart = Math.floor(Math.abs(offsetX - centerY).toDouble() / stepY).toInt() + 1
            blankOffsetX = Math.abs(offsetX - centerY) % stepY
        } else {
            x = centerOffsetX
            stepY = centerY
            columnStart = 0
            blankOffsetX = Math.abs(offsetX) % stepY
        }

        anchorIndex = rowStart * spanCount + columnStart
        y -= blankOffsetY

        // x0: horizontal start of every row
        val x0 = x - blankOffsetX
        x = x0

        val maxRowVisibleY = (Math.abs(offsetY) / (cellHeight + spacing)).toInt()
        val maxRowVisibleX = (Math.abs(offsetX) / (cellWidth + spacing)).toInt()
        val maxVisibleChild = maxRowVisibleY * spanCount + maxRowVisibleX

        var itemCountRow = 1
        var childIndex = anchorIndex

        while (childIndex != -1) {
            val child = if (childIndex == skipIndex && frameView != null) frameView else recycler.getViewForPosition(
                childIndex
            )

            if (childIndex <= maxVisibleChild) {
                addView(child)
            } else {
                addView(child, 0)
            }

            measureChildWithMargins(child, 0, 0)
            val left = x.toInt()
            val top = y.toInt()
            val right = (left + measureWidth(child))
            val bottom = (top + measureHeight(child))

            val scale = 0.8f
            val ratioVertical =
                scale + (1f - scale) - Math.abs(height / 2 - (top + bottom) / 2).toFloat() / (height / 2) * (1 - scale)
            val ratioHorizontal =
                scale + (1f - scale) - Math.abs(width / 2 - (right + left) / 2).toFloat() / (width / 2) * (1 - scale)
            child.scaleX = Math.max(Math.min(ratioVertical, ratioHorizontal), scale)
            child.scaleY = Math.max(Math.min(ratioVertical, ratioHorizontal), scale)

            layoutDecoratedWithMargins(child, left, top, right, bottom)

            // Move to the start of the next row, or stop below the bottom edge
            val next = {
                y += cellHeight + spacing
                x = x0
                if (y > height - paddingBottom) {
                    childIndex = -1
                } else {
                    childIndex = anchorIndex + itemCountRow * spanCount
                    itemCountRow++
                }
            }

            if ((childIndex + 1) % spanCount != 0) {
                x += cellWidth + spacing
                if (x > width - paddingRight) {
                    next()
                } else {
                    childIndex++
                }
            } else {
                next()
            }
            if (childIndex >= itemCount) {
                childIndex = -1
            }
        }

        horizontalScrolling = false
        verticalScrolling = false
        return fillResult
    }

    /**
     * Animate scrolling to the item at the given index; the duration depends on the distance
     * @param index Index of item
     */
    private fun animateToIndex(index: Int) {
        cancelAnimation()
        val fromY = getItemY(index)
        val fromX = getItemX(index)
        val absY = Math.abs(fromY)
        val absX = Math.abs(fromX)
        val scaleY = absY / (cellHeight + spacing)
        val scaleX = absX / (cellWidth + spacing)
        var durationY: Long = 200
        durationY = Math.max((if (fromY <= cellHeight + spacing) durationY + 200 * scaleY else 400 * scaleY).toLong(), if (fromX <= cellWidth + spacing) (durationY + 200 * scaleX).toLong() else (400 * scaleX).toLong()).toLong()
        val animator = ValueAnimator.ofFloat(0f, durationY.toFloat())
        animator.duration = durationY
        animator.interpolator = DecelerateInterpolator()
        val duration = durationY
        val srcOffsetY = offsetY.toFloat()
        val destOffsetY = fromY
        val srcOffsetX = offsetX.toFloat()
        val destOffsetX = fromX

        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            offsetY = (srcOffsetY + destOffsetY / duration * value).toLong()
            offsetX = (srcOffsetX + destOffsetX / duration * value).toLong()
            requestLayout()
        }

        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                if (selectedIndex != index) {
                    pageChangeListener(index)
                    selectedIndex = index
                }
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
        scrollAnimator = animator
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(-2, -2)
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        if (snapEnabled) {
            SquareSnapHelper().attachToRecyclerView(view)
        }
    }

    override fun smoothScrollToPosition(view: RecyclerView, state: RecyclerView.State, position: Int) {
        scrollToIndex(position)
    }

    fun cancelAnimation() {
        if (scrollAnimator?.isStarted == true || scrollAnimator?.isRunning == true) {
            scrollAnimator?.cancel()
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        stepX = -1f
        stepY = -1f
        detachAndScrapAttachedViews(recycler)
        fillLayout(recycler, 0, 0)
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            cancelAnimation()
        }
    }

    fun setPageChangeListener(listener: (position: Int) -> Unit) {
        pageChangeListener = listener
    }

    fun scrollToIndex(index: Int) {
        if (index > -1 && index < itemCount) {
            animateToIndex(index)
        }
    }

    override fun canScrollHorizontally(): Boolean {
        return !verticalScrolling
    }

    override fun canScrollVertically(): Boolean {
        return !horizontalScrolling
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (dx == 0 || 0 == childCount) {
            return 0
        }

        horizontalScrolling = true
        val absDx = Math.abs(dx.toFloat())
        return if (absDx < 1e-8f) {
            0
        } else {
            offsetX = offsetX + dx
            fillLayout(recycler, dx, 0).x
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        if (dy == 0 || 0 == childCount) {
            return 0
        }

        verticalScrolling = true
        val absDy = Math.abs(dy.toFloat())
        return if (absDy < 1e-8f) {
            0
        } else {
            offsetY = offsetY + dy// 原先 offset y 加上 y 轴的卷动距离
            fillLayout(recycler, 0, dy).y// 填充 item
        }
    }
}
