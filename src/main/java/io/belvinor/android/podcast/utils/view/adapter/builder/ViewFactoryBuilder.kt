/*
 * Picks one status-row holder factory, used by ItemAdapterBuilder for view type 2. The factory
 * comes from a layout with a binding id, from a layout with animation and text ids, or from a view
 * supplier. Each add or set call replaces the previous choice, and build returns whichever was set
 * last.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import io.belvinor.android.podcast.utils.view.empty.createViewGroupFactory
import io.belvinor.android.podcast.utils.view.loadmore.adapter.StatusParentBuilder

class ViewFactoryBuilder {

  private var factory: ((ViewGroup) -> RecyclerView.ViewHolder)? = null

  fun setFactory(block: (ViewGroup) -> RecyclerView.ViewHolder) {
    factory = block
  }

  fun addPairItem(@LayoutRes layoutRes: Int, @IdRes bindingId: Int) {
    // A new StatusParentBuilder is made for every holder, inside the factory.
    setFactory {
      StatusParentBuilder()
        .setViewSource(layoutRes, bindingId)
        .build(it)
    }
  }

  fun addTripleItem(
    @LayoutRes layoutRes: Int,
    @IdRes lottieRes: Int,
    @IdRes textRes: Int
  ) {
    setFactory {
      StatusParentBuilder()
        .setViewSource(layoutRes, lottieRes, textRes)
        .build(it)
    }
  }

  fun addViewItem(getView: () -> View) {
    setFactory(createViewGroupFactory(getView))
  }

  fun build(): (ViewGroup) -> RecyclerView.ViewHolder {
    // Throws NullPointerException if no add or set call ran first.
    return factory!!
  }

}
