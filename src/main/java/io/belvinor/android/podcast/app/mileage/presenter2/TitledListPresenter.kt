package io.belvinor.android.podcast.app.mileage.presenter2

import io.belvinor.android.podcast.app.mileage.contract2.MileageListContract
import io.belvinor.android.podcast.app.mileage.contract2.MileageTitleLoader

/**
 * Passes title and theme color listeners straight through to the model.
 */
class TitledListPresenter(
    private val model: MileageListContract
) : MileageTitleLoader {

    /**
     * This is set at most once, when the model has a list to refresh. Later load() calls change
     * nothing.
     */
    private var loaded = false

    override fun setTitle(title: String?) {
        title?.let { model.setTitle(it) }
    }

    override fun load() {
        if (!loaded && model.refresh()) {
            loaded = true
        }
    }

    override fun addThemeColorListener(listener: (color: Int) -> Unit) {
        model.addThemeColorListener(listener)
    }
}
