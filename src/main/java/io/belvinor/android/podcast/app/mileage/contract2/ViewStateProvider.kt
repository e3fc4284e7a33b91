/*
 * Exposes two view-state holders, a DelayedRunner store and a FloatHolder titleStore.
 */
package io.belvinor.android.podcast.app.mileage.contract2

import io.belvinor.android.podcast.app.mileage.presenter2.DelayedRunner
import io.belvinor.android.podcast.app.mileage.presenter2.FloatHolder

interface ViewStateProvider {

    val store: DelayedRunner

    val titleStore: FloatHolder
}
