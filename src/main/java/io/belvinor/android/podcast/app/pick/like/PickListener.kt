/*
 * Callbacks for a pick changed elsewhere or removed.
 */
package io.belvinor.android.podcast.app.pick.like

import io.belvinor.android.podcast.model.wrapper.model.PickWrapper

interface PickListener {
    fun onPickChanged(pickWrapper: PickWrapper)

    fun onPickRecycled()
}
