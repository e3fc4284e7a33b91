/*
 * Pairs an action type with an optional extra click callback and a flag saying whether tapping
 * dismisses the sheet.
 */
package io.belvinor.android.podcast.app.episode.action

import android.view.ViewGroup
import io.belvinor.android.podcast.app.episode.ui.contract.EpisodeActionType
import io.belvinor.android.podcast.widget.dialog.ElegantBottomSheet

class ActionWrapper(
    val action: EpisodeActionType,
    val listener: ((ElegantBottomSheet?, ViewGroup) -> Unit)?,
    val dismissOnClick: Boolean
)
