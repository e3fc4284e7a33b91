/*
 * SingleResponse typed to PlayMedia; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.media.PlayMedia

@Keep
class PlayMediaResponse : SingleResponse<PlayMedia>()
