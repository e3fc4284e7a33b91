/*
 * Contract for anything that fills its views from one PodCollection.
 */
package io.belvinor.android.podcast.app.detail.contract

import io.belvinor.android.podcast.remote.model.PodCollection

interface PodCollectionBinder {
    fun bindPodCollection(podColl: PodCollection)
}
