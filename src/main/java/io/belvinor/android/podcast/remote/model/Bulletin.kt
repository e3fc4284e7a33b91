package io.belvinor.android.podcast.remote.model

import java.util.Date

// 动态
data class Bulletin(
    val id: String? = null,
    val content: String? = null,
    val createdAt: Date? = null,
    val pictures: List<Image> = listOf(),
    val podcast: Podcast? = null,
    val uniqueVisitorCount: Int = 0,
    val offline: Boolean = false
)
