/*
 * Data for the dismissible guide card; calling closeCallback dismisses it.
 */
package io.belvinor.android.podcast.app.podcast.feed.card

import io.belvinor.android.podcast.utils.view.decoration.list.model.Identifiable

class CloseCardData(
  val closeCallback: () -> Unit
) : Identifiable
