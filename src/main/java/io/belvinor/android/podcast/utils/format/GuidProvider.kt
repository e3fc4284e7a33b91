/*
 * Gives an identifier kept in persistence. On the first read that finds none, it creates a random
 * UUID and stores it.
 */
package io.belvinor.android.podcast.utils.format

import io.belvinor.android.podcast.utils.preference.PersistenceHolder
import java.util.UUID

object GuidProvider {
    val guid: String
        get() = PersistenceHolder.persistence.get(GUID_KEY, String::class.java).let {
            // An empty stored value is treated like a missing one and replaced by a new UUID.
            if (it.isNullOrEmpty()) {
                UUID.randomUUID().toString().also {
                    PersistenceHolder.persistence.put(GUID_KEY, it)
                }
            } else {
                it
            }
        }

    private const val GUID_KEY = "guid"
}
