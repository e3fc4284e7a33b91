/*
 * Base for pick card holders: subclasses build their PickViewHolder once, lazily on first use of
 * holder, and may override bind, onRecycle and likeability.
 */
package io.belvinor.android.podcast.app.pick.holder

import io.belvinor.android.podcast.model.wrapper.model.PickWrapper

abstract class BasePickHolder {

    protected abstract fun createViews(): PickViewHolder
    val holder: PickViewHolder by lazy { createViews() }

    open fun onRecycle() {}
    open fun bind(pickWrapper: PickWrapper) {}

    open fun isLikeable(): Boolean = true
}
