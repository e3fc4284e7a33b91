/*
 * SingleResponse typed to PickStory; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.PickStory

@Keep
class PickDetectEmotionResponse : SingleResponse<PickStory>()
