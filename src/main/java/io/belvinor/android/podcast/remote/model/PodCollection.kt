/*
 * Fixes the element type of Collection to Podcast and adds no members.
 */
package io.belvinor.android.podcast.remote.model

import androidx.annotation.Keep

@Keep
class PodCollection : Collection<Podcast>()
