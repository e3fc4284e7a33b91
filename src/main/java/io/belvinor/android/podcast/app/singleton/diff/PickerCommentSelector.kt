/*
 * Returns a picker's comment value, which ContentComparator compares with ==, not through
 * commentEquals.
 */
package io.belvinor.android.podcast.app.singleton.diff

import io.belvinor.android.podcast.model.wrapper.model.EpisodeWrapperPicker

internal object PickerCommentSelector : Function1<EpisodeWrapperPicker, Any?> {
    override operator fun invoke(p1: EpisodeWrapperPicker): Any? = p1.comment
}
