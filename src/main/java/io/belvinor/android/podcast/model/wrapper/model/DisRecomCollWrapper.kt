/*
 * Holds one recommended-episode section: its title, optional text and display type, and its
 * episode entries.
 */
package io.belvinor.android.podcast.model.wrapper.model

class DisRecomCollWrapper(
  val title: String,
  val description: String?,
  val displayType: String?,
  val lightBlueEndIndex: Int,
  val target: List<DisRecomEpiWrapper>
) {

  /**
   * This is an exact match, so a null displayType gives false.
   */
  fun isUserProfilePictureType(): Boolean = "EPISODE_USER_PROFILE_PICTURE" == displayType
}
