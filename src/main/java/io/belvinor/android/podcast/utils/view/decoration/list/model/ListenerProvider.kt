/*
 * Contract for an object that exposes an ExtraItems instance as listeners.
 */
package io.belvinor.android.podcast.utils.view.decoration.list.model

import io.belvinor.android.podcast.utils.view.paging.ExtraItems

interface ListenerProvider {
    val listeners: ExtraItems
}
