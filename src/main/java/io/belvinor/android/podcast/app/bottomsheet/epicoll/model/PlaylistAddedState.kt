package io.belvinor.android.podcast.app.bottomsheet.epicoll.model

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class PlaylistAddedState(val added: Boolean) : Identifiable {

  /**
   * True and false hash differently, so the two footer states get distinct id values.
   */
  override val id: Long
    get() = added.hashCode().toLong()

  /**
   * The class hash, the key its view holder factory is registered under.
   */
  override val itemType: Int
    get() = classHash()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PlaylistAddedState) return false
    return id == other.id
  }

  override fun hashCode(): Int {
    return id.hashCode()
  }
}
