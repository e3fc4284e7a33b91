/*
 * Holds a nullable URL and type, plus a non-null byte length.
 */
package io.belvinor.android.podcast.database.persistence.podcast.dao

data class EnclosureData(val url: String?, val type: String?, val lengthBytes: Long)
