/*
 * Wraps a featureGroup string; isUserInterest is true only on an exact match with USER_INTEREST,
 * and false for null.
 */
package io.belvinor.android.podcast.remote.response

class NewbieFeatureGroup(
    var featureGroup: String? = null
) {

    val isUserInterest: Boolean
        get() = featureGroup == "USER_INTEREST"
}
