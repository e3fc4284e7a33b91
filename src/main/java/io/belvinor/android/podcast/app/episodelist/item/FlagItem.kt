/*
 * Boolean list item whose id hash follows the current flag value.
 */
package io.belvinor.android.podcast.app.episodelist.item

import io.belvinor.android.podcast.utils.view.decoration.list.model.ListItem

class FlagItem(var flag: Boolean = false) : ListItem {

  override fun getIdHash() = flag.hashCode()
}
