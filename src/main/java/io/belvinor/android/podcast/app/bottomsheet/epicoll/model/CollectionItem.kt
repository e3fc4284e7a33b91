package io.belvinor.android.podcast.app.bottomsheet.epicoll.model

import io.belvinor.android.podcast.remote.model.EpiColl
import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class CollectionItem(val coll: EpiColl? = null) : ListItem {

  /**
   * id2 comes from hashCode, which this class does not override.
   */
  override val id2: Int
    get() = hashCode()
}
