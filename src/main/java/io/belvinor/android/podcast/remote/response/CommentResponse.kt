/*
 * SingleResponse typed to Comment; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.Comment

@Keep
class CommentResponse : SingleResponse<Comment>()
