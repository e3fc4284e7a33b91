/*
 * Backs the presupposition model with remote calls. The title is the Single returned by
 * LottieApi.getDiscoveryTabLottie. Presets come from SearchApi.getPresets and reach the caller's
 * callback only through doOnSuccess, so the callback runs once per successful fetch.
 */
package io.belvinor.android.podcast.app.feature.presupposition.model

import io.reactivex.Single
import io.belvinor.android.podcast.app.feature.presupposition.contract.PresuppositionModel
import io.belvinor.android.podcast.remote.api.LottieApi
import io.belvinor.android.podcast.remote.api.SearchApi
import io.belvinor.android.podcast.remote.model.Presupposition

class PresuppositionModelImpl : PresuppositionModel {

    override fun observeTitle(): Single<String> = LottieApi.getDiscoveryTabLottie()

    override fun loadPresuppositions(block: (List<Presupposition>) -> Unit) {
        SearchApi.getPresets().doOnSuccess(block).subscribe()
    }
}
