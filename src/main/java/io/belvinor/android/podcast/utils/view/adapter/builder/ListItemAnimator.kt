package io.belvinor.android.podcast.utils.view.adapter.builder

import android.animation.TimeInterpolator
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * The item animator of the builder's lists.
 */
class ListItemAnimator : DefaultItemAnimator() {

    var supportsChange: Boolean
        get() = supportsChangeAnimations
        set(value) {
            supportsChangeAnimations = value
        }

    private var interpolator: TimeInterpolator? = null

    /**
     * The interpolator of the add, remove, move and change animations; unset, the default one is
     * used.
     */
    fun setInterpolator(interpolator: TimeInterpolator) {
        this.interpolator = interpolator
    }

    private fun applyInterpolator(holder: RecyclerView.ViewHolder?) {
        val interpolator = interpolator ?: return
        holder?.itemView?.animate()?.interpolator = interpolator
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean =
        super.animateAdd(holder).also { applyInterpolator(holder) }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean =
        super.animateRemove(holder).also { applyInterpolator(holder) }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean =
        super.animateMove(holder, fromX, fromY, toX, toY).also { applyInterpolator(holder) }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder?,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean = super.animateChange(oldHolder, newHolder, fromX, fromY, toX, toY).also {
        applyInterpolator(oldHolder)
        applyInterpolator(newHolder)
    }
}
