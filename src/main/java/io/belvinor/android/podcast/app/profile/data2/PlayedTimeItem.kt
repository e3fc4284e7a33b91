/*
 * Played-time card row holding two time parts and episode picture URLs.
 */
package io.belvinor.android.podcast.app.profile.data2

import io.belvinor.android.podcast.utils.view.decoration.list.model.HashedItem

class PlayedTimeItem(val hours: Long, val minutes: Long, val picUrlList: List<String>) : HashedItem
