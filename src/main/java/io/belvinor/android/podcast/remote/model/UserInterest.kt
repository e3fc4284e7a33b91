/*
 * Carries a dismiss value, a flag for showing interest selection, and a mutable list of interest
 * tags.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class UserInterest(
    var dismiss: IdType? = null,
    var showUserInterestSelect: Boolean = false,
    var collections: MutableList<InterestTag> = mutableListOf()
)
