/*
 * Decides whether two model objects show the same content by comparing a fixed list of fields
 * rather than whole-object equality. equalContent is the only public entry point. It matches both
 * arguments to one model kind, unwraps wrappers to their raw model, and passes them to a private
 * check for that kind. Each check chains fieldEquals calls with &&, one selector or property
 * reference per field, so the comparison stops at the first field that differs.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.model.wrapper.model.CommentWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapper
import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker
import io.belvinor.android.podcast.model.wrapper.model.PodcastWrapper
import io.belvinor.android.podcast.remote.model.Comment
import io.belvinor.android.podcast.remote.model.Episode
import io.belvinor.android.podcast.remote.model.Podcast
import io.belvinor.android.podcast.remote.model.User

/**
 * 对模型数据有 Wrapper 的做了处理
 */
object ContentComparator {

    /**
     * Pulls one field from each side and compares the two values with ==. A null side yields null,
     * so two null objects match. A null object also matches an object whose field is null: for
     * null against x where x.title is null, null == null gives true.
     */
    private fun <T : Any> fieldEquals(
        pair: Pair<T?, T?>,
        selector: (T) -> Any?
    ): Boolean {
        return pair.first?.let(selector) == pair.second?.let(selector)
    }

    /**
     * Either episode may be null, and two nulls pass every field check, so they count as equal.
     */
    private fun episodeEquals(episode1: Episode?, episode2: Episode?): Boolean {
        return with(episode1 to episode2) {
            fieldEquals(this, EpisodeTitleSelector) &&
                fieldEquals(this, EpisodePodcastImageSelector) &&
                fieldEquals(this, EpisodeDescriptionSelector) &&
                fieldEquals(this, EpisodeCommentCountSelector) &&
                fieldEquals(this, EpisodePlayCountSelector) &&
                fieldEquals(this, EpisodeDurationSecSelector) &&
                fieldEquals(this, EpisodeLikeCountSelector) &&
                fieldEquals(this, EpisodePubDateSelector) &&
                fieldEquals(this, Episode::collected)
        }
    }

    private fun podcastEquals(podcast1: Podcast?, podcast2: Podcast?): Boolean {
        return with(podcast1 to podcast2) {
            fieldEquals(this, PodcastTitleSelector) &&
                fieldEquals(this, PodcastDescriptionSelector) &&
                fieldEquals(this, PodcastSubscriptionStatusSelector) &&
                fieldEquals(this, PodcastPushSelector) &&
                fieldEquals(this, PodcastImageSelector) &&
                fieldEquals(this, PodcastLatestEpisodePubDateSelector) &&
                fieldEquals(this, PodcastSubscriptionCountSelector) &&
                fieldEquals(this, PodcastPilotSelector) &&
                fieldEquals(this, PodcastStatusSelector)
        }
    }

    /**
     * Takes non-null users, so null must be ruled out before the call; equalContent does this
     * through its is checks.
     */
    private fun userEquals(user1: User, user2: User): Boolean {
        return with(user1 to user2) {
            fieldEquals(this, UserNicknameSelector) &&
                fieldEquals(this, UserAvatarSelector) &&
                fieldEquals(this, UserBioSelector) &&
                fieldEquals(this, UserGenderSelector)
        }
    }

    private fun commentEquals(comment1: Comment, comment2: Comment): Boolean {
        // Authors are compared first through equalContent. If either author is null or of an
        // unhandled type, the comments count as different even when every other field matches.
        return equalContent(comment1.author, comment2.author) &&
            with(comment1 to comment2) {
                fieldEquals(this, CommentCreatedAtSelector) &&
                    fieldEquals(this, CommentTextSelector) &&
                    fieldEquals(this, CommentLikedSelector) &&
                    fieldEquals(this, CommentLikeCountSelector) &&
                    fieldEquals(this, CommentRepliesSelector) &&
                    fieldEquals(this, CommentThreadReplyCountSelector) &&
                    fieldEquals(this, CommentPinnedSelector) &&
                    fieldEquals(this, CommentPermissionsSelector)
            }
    }

    private fun pickerEquals(
        picker1: EpisodeWrapperPicker,
        picker2: EpisodeWrapperPicker
    ): Boolean {
        // The picker's three own fields are compared with ==, then the raw episodes inside
        // episodeWrapper. If both wrappers are null, the episode part passes.
        return with(picker1 to picker2) {
            fieldEquals(this, PickerCommentSelector) &&
                fieldEquals(this, PickerRecentAudiencesSelector) &&
                fieldEquals(this, PickerRecommendationSelector) &&
                episodeEquals(
                    picker1.episodeWrapper?.raw, picker2.episodeWrapper?.raw
                )
        }
    }

    /**
     * Returns true only when both arguments are the same handled kind and every listed field
     * matches. A null argument or mixed kinds, such as an EpisodeWrapper against an Episode, fall
     * through to else and give false.
     */
    fun equalContent(o1: Any?, o2: Any?): Boolean {
        return when {
            // A wrapper pair is unwrapped through raw and then uses the plain model's check, so it
            // gets the same answer as its raw pair.
            o1 is EpisodeWrapper && o2 is EpisodeWrapper -> {
                episodeEquals(o1.raw, o2.raw)
            }

            o1 is Episode && o2 is Episode -> {
                episodeEquals(o1, o2)
            }

            o1 is EpisodeWrapperPicker && o2 is EpisodeWrapperPicker -> {
                pickerEquals(o1, o2)
            }

            o1 is PodcastWrapper && o2 is PodcastWrapper -> {
                podcastEquals(o1.raw, o2.raw)
            }

            o1 is Podcast && o2 is Podcast -> {
                podcastEquals(o1, o2)
            }

            o1 is User && o2 is User -> {
                userEquals(o1, o2)
            }

            o1 is CommentWrapper && o2 is CommentWrapper -> {
                commentEquals(o1.raw, o2.raw)
            }

            o1 is Comment && o2 is Comment -> {
                commentEquals(o1, o2)
            }

            else -> false
        }
    }
}
