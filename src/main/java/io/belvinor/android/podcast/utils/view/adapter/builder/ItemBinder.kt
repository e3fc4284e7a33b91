package io.belvinor.android.podcast.utils.view.adapter.builder

/**
 * Receives each item's data when the adapter updates a holder; the item is untyped, so
 * implementations cast it themselves.
 */
interface ItemBinder {
  fun bind(item: Any) = bind2(item)

  /** The same, under the name part of the holders implement; bind hands the item on to it. */
  fun bind2(data: Any) {}
}
