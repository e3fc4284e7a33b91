/*
 * Holds a reaction's name and url, both nullable and null by default.
 */
package io.belvinor.android.podcast.remote.model

data class BulletinReaction(val name: String? = null, val url: String? = null)
