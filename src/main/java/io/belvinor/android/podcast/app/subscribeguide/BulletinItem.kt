/*
 * Wraps one bulletin as a list item with a mutable selected flag; contentHash is the identity
 * hash, so changing selected does not change it.
 */
package io.belvinor.android.podcast.app.subscribeguide

import io.belvinor.android.podcast.remote.model.Bulletin
import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class BulletinItem(val bulletin: Bulletin) : Identifiable {
    var selected = false

    override fun contentHash(): Int = hashCode()
}
