/*
 * Mutable holder of a podcast's pid, title and image, all defaulting to null.
 */
package io.belvinor.android.podcast.remote.model

class CollectionPodInfo(var pid: String? = null, var title: String? = null, var image: Image? = null)
