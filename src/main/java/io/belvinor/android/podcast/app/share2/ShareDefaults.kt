/*
 * Fallback share title and description, read once from string resources when this object is first
 * accessed.
 */
package io.belvinor.android.podcast.app.share2

import app.podcast.cosmos.R
import io.belvinor.android.podcast.utils.format.ResourceUtils

internal object ShareDefaults {

    val shareTitle: String = ResourceUtils.getString(R.string.share_pods_default_title)

    val shareDesc: String = ResourceUtils.getString(R.string.share_pods_default_desc)
}
