/*
 * Holds one poll with its options, voter count, optional due date and whether the viewer voted.
 */
package io.belvinor.android.podcast.remote.model

import java.util.Date

data class Vote(
        val id: String?,
        val eid: String?,
        val title: String?,
        val isMultiChoice: Boolean = false,
        val dueAt: Date? = null,
        val voterCount: Int,
        val options: List<VoteOption> = emptyList(),
        val isVoted: Boolean
) {

  /**
   * Compares dueAt with the current time, so a vote with no due date never counts as finished.
   */
  fun isFinished(): Boolean = dueAt?.before(Date(System.currentTimeMillis())) ?: false

}
