/*
 * Returns a picker's recommendation value, which ContentComparator compares with == as a single
 * value.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker

internal object PickerRecommendationSelector : Function1<EpisodeWrapperPicker, Any?> {
    override operator fun invoke(p1: EpisodeWrapperPicker): Any? = p1.recommendation
}
