/*
 * Holds one optional, mutable navigateTo string that is null by default.
 */
package io.belvinor.android.podcast.remote.model

class ImgShareInfo(var navigateTo: String? = null)
