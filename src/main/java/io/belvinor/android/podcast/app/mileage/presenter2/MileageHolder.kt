/*
 * Gives the view state one DelayedRunner and one FloatHolder per holder instance.
 */
package io.belvinor.android.podcast.app.mileage.presenter2

import io.belvinor.android.podcast.app.mileage.contract2.ViewStateProvider

class MileageHolder : ViewStateProvider {

    override val store = DelayedRunner()

    override val titleStore = FloatHolder()
}
