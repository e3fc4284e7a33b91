/*
 * Profile list row holding a non-empty batch of picks and the position value taken from the pick
 * page.
 */
package io.belvinor.android.podcast.app.profile.data2

import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.utils.view.decoration.list.model.HashedItem

class PickListItem(val picks: List<PickWrapper>, val position: Int) : HashedItem
