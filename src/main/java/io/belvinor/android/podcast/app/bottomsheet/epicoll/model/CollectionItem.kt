package io.belvinor.android.podcast.app.bottomsheet.epicoll.model

import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class CollectionItem(val coll: EpiColl? = null) : ListItem {

  /**
   * id comes from hashCode, which this class does not override.
   */
  override val id: Long
    get() = hashCode().toLong()

  override val itemType: Int
    get() = classHash()
}
