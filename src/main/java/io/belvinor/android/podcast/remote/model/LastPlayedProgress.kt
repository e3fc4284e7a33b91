/*
 * Kept holder that pairs eid and pid with a nullable progress and device name.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
data class LastPlayedProgress(val eid: String?, val pid: String?, val progress: Long?, val deviceName: String?)
