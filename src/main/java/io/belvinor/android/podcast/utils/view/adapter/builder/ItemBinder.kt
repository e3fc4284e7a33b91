/*
 * Contract for holders that want createAdapter's update step to hand them item data.
 */
package io.belvinor.android.podcast.utils.view.adapter.builder

interface ItemBinder {
  fun bind(item: Any)
}
