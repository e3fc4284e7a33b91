/*
 * SingleResponse typed to PlaybackRateBackup; @Keep protects it from code shrinking.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep
import io.belvinor.android.podcast.remote.model.PlaybackRateBackup

@Keep
class PlaybackRateBackupResponse : SingleResponse<PlaybackRateBackup>()
