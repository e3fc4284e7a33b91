/*
 * Immutable optional share style and URL, both null by default.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao

data class WechatShareData(
    val style: String? = null,
    val url: String? = null
)
