/*
 * SingleResponse typed to CommentTopState; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.CommentTopState

@Keep
class CommentTopStateResponse : SingleResponse<CommentTopState>()
