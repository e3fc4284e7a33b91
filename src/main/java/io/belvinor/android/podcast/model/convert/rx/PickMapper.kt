/*
 * Wraps a single Pick through createPickWrapper, leaving the recommendation fields at their null
 * defaults.
 */
package io.belvinor.android.podcast.model.convert.rx

import io.belvinor.android.podcast.model.wrapper.model.PickWrapper
import io.belvinor.android.podcast.remote.model.Pick

internal object PickMapper : Function1<Pick, PickWrapper> {
  override fun invoke(pick: Pick): PickWrapper = createPickWrapper(pick)
}
