/*
 * Holds one non-null creatorCenter string, which has no default and must be supplied.
 */
package io.belvinor.android.podcast.remote.response

import androidx.annotation.Keep

@Keep
class ConfigurableDescription(

    var creatorCenter: String
)
