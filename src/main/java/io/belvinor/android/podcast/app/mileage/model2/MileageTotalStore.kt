/*
 * Fetches the total mileage once, at construction, and caches the result. Listeners added before
 * it arrives are called when it loads; later ones receive the cached total immediately.
 */
package io.belvinor.android.podcast.app.mileage.model2

import io.belvinor.android.podcast.remote.api.MileageApi
import io.belvinor.android.podcast.remote.model.MileageTotalData

internal class MileageTotalStore {
    private var total: MileageTotalData? = null
    private val listeners = mutableSetOf<(MileageTotalData) -> Unit>()

    init {
        fetchTotal()
    }

    private fun fetchTotal() {
        MileageApi.fetchTotalMileage()
            .doOnSuccess(::onTotalLoaded)
            .subscribe()
    }

    private fun onTotalLoaded(data: MileageTotalData) {
        total = data
        listeners.toList().forEach { it.invoke(data) }
    }

    fun addListener(listener: (MileageTotalData) -> Unit) {
        // Invoked before being added, so a late listener gets exactly one call.
        total?.let { listener.invoke(it) }
        listeners.add(listener)
    }
}
